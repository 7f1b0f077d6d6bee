// Stand-in for the engine's parameter panel settings: the panel's layout.
package com.fr.main.parameter;

import com.fr.form.ui.container.WLayout;

public class ReportParameterAttr {
    private final WLayout parameterUI;

    public ReportParameterAttr(WLayout parameterUI) {
        this.parameterUI = parameterUI;
    }

    public WLayout getParameterUI() {
        return parameterUI;
    }
}
