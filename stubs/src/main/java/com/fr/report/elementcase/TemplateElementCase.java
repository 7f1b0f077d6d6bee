// Stand-in for the engine's element case: its <C> cells and whether it freezes rows or columns.
package com.fr.report.elementcase;

import com.fr.report.cell.TemplateCellElement;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;

public class TemplateElementCase implements XMLable {
    private final List<TemplateCellElement> cells = new ArrayList<>();
    private boolean frozen;

    public boolean isFrozen() {
        return frozen;
    }

    public int getColumnCount() {
        return cells.stream().mapToInt(cell -> cell.getColumn() + 1).max().orElse(0);
    }

    public int getRowCount() {
        return cells.stream().mapToInt(cell -> cell.getRow() + 1).max().orElse(0);
    }

    public TemplateCellElement getTemplateCellElement(int column, int row) {
        for (TemplateCellElement cell : cells) {
            if (cell.getColumn() == column && cell.getRow() == row) {
                return cell;
            }
        }
        return null;
    }

    @Override
    public void readXML(XMLableReader reader) {
        if (!reader.isChildNode()) {
            frozen = reader.getAttrAsBoolean("frozen", frozen);
        } else if ("C".equals(reader.getTagName())) {
            TemplateCellElement cell = new TemplateCellElement();
            reader.readXMLObject(cell);
            cells.add(cell);
        }
    }
}
