// Stand-in for the engine's cell conditions: how many there are.
package com.fr.report.cell.cellattr.highlight;

public class HighlightGroup {
    private int size;

    public void add() {
        size++;
    }

    public int size() {
        return size;
    }
}
