// Stand-in for the engine's .frm template: a root layout of widgets.
package com.fr.form.main;

import com.fr.base.io.BaseBook;
import com.fr.form.ui.ElementCaseEditorProvider;
import com.fr.form.ui.Widget;
import com.fr.form.ui.container.WLayout;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;

public class Form extends BaseBook {
    private WLayout container = new WLayout();

    public WLayout getContainer() {
        return container;
    }

    /**
     * The element case widgets anywhere in the form.
     */
    public List<ElementCaseEditorProvider> getElementCases() {
        List<ElementCaseEditorProvider> elementCases = new ArrayList<>();
        for (Widget widget : container.getAllWidgets()) {
            if (widget instanceof ElementCaseEditorProvider) {
                elementCases.add((ElementCaseEditorProvider) widget);
            }
        }
        return elementCases;
    }

    /**
     * Gives the widget to the gather, then each widget inside it.
     */
    public static void traversalFormWidget(Widget widget, WidgetGather gather) {
        gather.dealWith(widget);
        if (widget instanceof WLayout) {
            for (Widget child : ((WLayout) widget).getAllWidgets()) {
                gather.dealWith(child);
            }
        }
    }

    @Override
    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if ("Layout".equals(reader.getTagName())) {
            reader.readXMLObject(container);
        }
    }
}
