// Stand-in for the engine's formula: its text, starting with "=".
package com.fr.base;

import com.fr.stable.FormulaProvider;

public class Formula implements FormulaProvider {
    private final String content;

    public Formula(String content) {
        this.content = content;
    }

    @Override
    public String getPureContent() {
        return content.startsWith("=") ? content.substring(1) : content;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Formula && content.equals(((Formula) obj).content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        return content;
    }
}
