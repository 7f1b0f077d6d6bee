// Stand-in for the engine's layout widget: the widgets it holds.
package com.fr.form.ui.container;

import com.fr.form.ui.Widget;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WLayout extends Widget {
    private final List<Widget> widgets = new ArrayList<>();

    public int getWidgetCount() {
        return widgets.size();
    }

    public Widget getWidget(int index) {
        return widgets.get(index);
    }

    /**
     * The widgets it holds, with those of the layouts inside it.
     */
    public Widget[] getAllWidgets() {
        List<Widget> all = new ArrayList<>();
        for (Widget widget : widgets) {
            all.add(widget);
            if (widget instanceof WLayout) {
                Collections.addAll(all, ((WLayout) widget).getAllWidgets());
            }
        }
        return all.toArray(new Widget[0]);
    }

    @Override
    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        Widget widget = reader.isChildNode() ? Widget.create(reader.getTagName()) : null;
        if (widget != null) {
            reader.readXMLObject(widget);
            widgets.add(widget);
        }
    }
}
