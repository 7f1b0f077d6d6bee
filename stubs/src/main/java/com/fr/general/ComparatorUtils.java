// Stand-in for the engine's comparator helpers: arrays compare element by element.
package com.fr.general;

import java.util.Objects;

public class ComparatorUtils {

    public static boolean equals(Object obj1, Object obj2) {
        return Objects.deepEquals(obj1, obj2);
    }
}
