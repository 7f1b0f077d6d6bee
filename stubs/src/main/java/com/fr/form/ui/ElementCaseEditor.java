// Stand-in for the engine's form widget that holds an element case.
package com.fr.form.ui;

import com.fr.report.elementcase.TemplateElementCase;
import com.fr.report.worksheet.FormElementCase;
import com.fr.stable.xml.XMLableReader;

public class ElementCaseEditor extends Widget implements ElementCaseEditorProvider {
    private final FormElementCase elementCase = new FormElementCase();

    @Override
    public TemplateElementCase getElementCase() {
        return elementCase;
    }

    @Override
    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        elementCase.readXML(reader);
    }
}
