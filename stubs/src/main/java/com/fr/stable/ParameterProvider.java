// Stand-in for the engine's parameter type.
package com.fr.stable;

public interface ParameterProvider {

    String getName();

    Object getValue();

    Object clone() throws CloneNotSupportedException;
}
