/*
 * Holds a number of rows to submit as the Integer metric that a restriction dealer checks.
 */
package com.fr.report.restriction;

import com.fr.restriction.dimension.Dimension;

/**
 * 写入行数
 */
public class CommitRowCountDimension implements Dimension<Integer> {
    private final Integer commitRow;

    public CommitRowCountDimension(Integer commitRow) {
        this.commitRow = commitRow;
    }

    @Override
    public Integer getMetric() {
        return commitRow;
    }
}
