// Stand-in for the formula engine's variable key: a named key.
package com.fr.stable.script;

public class CalculatorKey {
    private final String name;

    private CalculatorKey(String name) {
        this.name = name;
    }

    public static CalculatorKey createKey(String name) {
        return new CalculatorKey(name);
    }
}
