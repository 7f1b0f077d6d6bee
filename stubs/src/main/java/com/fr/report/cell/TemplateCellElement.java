// Stand-in for the engine's cell: position, value (a "=" formula, text or data column), highlights, widget, hidden.
package com.fr.report.cell;

import com.fr.base.Formula;
import com.fr.form.ui.Widget;
import com.fr.report.cell.cellattr.core.group.DSColumn;
import com.fr.report.cell.cellattr.highlight.HighlightGroup;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

public class TemplateCellElement implements XMLable {
    private int column;
    private int row;
    private boolean hidden;
    private Object value;
    private HighlightGroup highlightGroup;
    private Widget widget;

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Object getValue() {
        return value;
    }

    public HighlightGroup getHighlightGroup() {
        return highlightGroup;
    }

    public Widget getWidget() {
        return widget;
    }

    @Override
    public void readXML(XMLableReader reader) {
        String tagName = reader.getTagName();
        if (!reader.isChildNode()) {
            column = reader.getAttrAsInt("c", 0);
            row = reader.getAttrAsInt("r", 0);
            hidden = reader.getAttrAsBoolean("hidden", false);
            String text = reader.getAttrAsString("value", null);
            value = text != null && text.startsWith("=") ? new Formula(text) : text;
        } else if ("Highlight".equals(tagName)) {
            if (highlightGroup == null) {
                highlightGroup = new HighlightGroup();
            }
            highlightGroup.add();
        } else if ("DSColumn".equals(tagName)) {
            DSColumn dsColumn = new DSColumn();
            reader.readXMLObject(dsColumn);
            value = dsColumn;
        } else {
            Widget child = Widget.create(tagName);
            if (child != null) {
                reader.readXMLObject(child);
                widget = child;
            }
        }
    }
}
