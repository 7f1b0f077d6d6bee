// Stand-in for the engine's widget: its listeners; create gives the widget class of a template tag.
package com.fr.form.ui;

import com.fr.form.event.Listener;
import com.fr.form.ui.container.WLayout;
import com.fr.report.web.button.form.TreeNodeToggleButton;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;

public class Widget implements XMLable {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * The widget for a tag: Widget, TreeNodeToggleButton, Layout or ElementCase; null for other tags.
     */
    public static Widget create(String tagName) {
        switch (tagName) {
            case "Widget":
                return new Widget();
            case "TreeNodeToggleButton":
                return new TreeNodeToggleButton();
            case "Layout":
                return new WLayout();
            case "ElementCase":
                return new ElementCaseEditor();
            default:
                return null;
        }
    }

    public int getListenerSize() {
        return listeners.size();
    }

    public Listener getListener(int index) {
        return listeners.get(index);
    }

    @Override
    public void readXML(XMLableReader reader) {
        if (reader.isChildNode() && "Listener".equals(reader.getTagName())) {
            Listener listener = new Listener();
            reader.readXMLObject(listener);
            listeners.add(listener);
        }
    }
}
