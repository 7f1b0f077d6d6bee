/*
 * Holds the cell count of an imported Excel file as the Integer metric that a restriction dealer
 * checks.
 */
package com.fr.report.restriction;

import com.fr.restriction.dimension.Dimension;

/**
 * 导入excel单元格数
 */
public class ImportExcelCellCountDimension implements Dimension<Integer> {
    private final Integer cellCount;

    public ImportExcelCellCountDimension(Integer cellCount) {
        this.cellCount = cellCount;
    }

    @Override
    public Integer getMetric() {
        return cellCount;
    }
}
