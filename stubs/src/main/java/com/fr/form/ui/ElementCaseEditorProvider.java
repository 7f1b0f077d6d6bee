// Stand-in for the engine's type of form widgets that hold an element case.
package com.fr.form.ui;

import com.fr.report.elementcase.TemplateElementCase;

public interface ElementCaseEditorProvider {

    TemplateElementCase getElementCase();
}
