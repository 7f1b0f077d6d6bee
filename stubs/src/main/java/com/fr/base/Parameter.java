// Stand-in for the engine's parameter: a name and a value.
package com.fr.base;

import com.fr.stable.ParameterProvider;

import java.util.Objects;

public class Parameter implements ParameterProvider, Cloneable {
    private final String name;
    private final Object value;

    public Parameter(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Parameter && Objects.equals(name, ((Parameter) obj).name) && Objects.equals(value, ((Parameter) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
