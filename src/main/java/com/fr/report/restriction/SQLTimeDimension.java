/*
 * Carries a query's TimeoutExecution as its metric, so that a check can put a time limit on that
 * same object before it runs.
 */
package com.fr.report.restriction;

import com.fr.data.impl.TimeoutExecution;
import com.fr.restriction.dimension.Dimension;

/**
 * 执行时间
 */
public class SQLTimeDimension implements Dimension<TimeoutExecution> {
    private final TimeoutExecution timeout;

    public SQLTimeDimension(TimeoutExecution timeout) {
        this.timeout = timeout;
    }

    @Override
    public TimeoutExecution getMetric() {
        return timeout;
    }
}
