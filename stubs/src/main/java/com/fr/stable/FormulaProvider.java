// Stand-in for the engine's formula type.
package com.fr.stable;

public interface FormulaProvider {

    /**
     * The formula text without its leading "=".
     */
    String getPureContent();
}
