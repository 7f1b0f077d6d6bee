/*
 * Holds a cell count as the Integer metric that a restriction dealer compares with its limit.
 */
package com.fr.report.restriction;

import com.fr.restriction.dimension.Dimension;

/**
 * 单元格个数
 */
public class CellCountDimension implements Dimension<Integer> {
    private final Integer cellCount;

    public CellCountDimension(Integer cellCount) {
        this.cellCount = cellCount;
    }

    @Override
    public Integer getMetric() {
        return cellCount;
    }
}
