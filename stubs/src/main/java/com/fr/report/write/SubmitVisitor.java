// Stand-in for the engine's submit visitor: built-in or custom.
package com.fr.report.write;

public class SubmitVisitor {
    private final boolean builtin;

    public SubmitVisitor(boolean builtin) {
        this.builtin = builtin;
    }

    public boolean isBuiltin() {
        return builtin;
    }
}
