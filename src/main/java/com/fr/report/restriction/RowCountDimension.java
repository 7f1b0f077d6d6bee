/*
 * Holds a data set row count as the Integer metric that a restriction dealer compares with its
 * limit.
 */
package com.fr.report.restriction;

import com.fr.restriction.dimension.Dimension;

/**
 * 行数
 */
public class RowCountDimension implements Dimension<Integer> {
    private final Integer rowCount;

    public RowCountDimension(Integer rowCount) {
        this.rowCount = rowCount;
    }

    @Override
    public Integer getMetric() {
        return rowCount;
    }
}
