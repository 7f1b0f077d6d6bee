// Stand-in for the engine's cell position: a column and a row.
package com.fr.stable;

public class ColumnRow {
    public final int column;
    public final int row;

    public ColumnRow(int column, int row) {
        this.column = column;
        this.row = row;
    }
}
