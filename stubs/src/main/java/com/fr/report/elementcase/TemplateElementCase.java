// Stand-in for the engine's element case: its <C> cells and whether it freezes rows or columns.
package com.fr.report.elementcase;

import com.fr.report.cell.TemplateCellElement;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.util.HashMap;
import java.util.Map;

public class TemplateElementCase implements XMLable {
    // 单元格，按"列,行"查找
    private final Map<String, TemplateCellElement> cells = new HashMap<>();
    private boolean frozen;

    public boolean isFrozen() {
        return frozen;
    }

    public int getColumnCount() {
        return cells.values().stream().mapToInt(cell -> cell.getColumn() + 1).max().orElse(0);
    }

    public int getRowCount() {
        return cells.values().stream().mapToInt(cell -> cell.getRow() + 1).max().orElse(0);
    }

    public TemplateCellElement getTemplateCellElement(int column, int row) {
        return cells.get(column + "," + row);
    }

    @Override
    public void readXML(XMLableReader reader) {
        if (!reader.isChildNode()) {
            frozen = reader.getAttrAsBoolean("frozen", frozen);
        } else if ("C".equals(reader.getTagName())) {
            TemplateCellElement cell = new TemplateCellElement();
            reader.readXMLObject(cell);
            cells.putIfAbsent(cell.getColumn() + "," + cell.getRow(), cell);
        }
    }
}
