// Stand-in for the platform's reflection helper: jOOR's Reflect.
package com.fr.invoke;

public class Reflect {

    public static org.joor.Reflect on(Object object) {
        return org.joor.Reflect.on(object);
    }
}
