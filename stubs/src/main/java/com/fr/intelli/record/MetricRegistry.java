// Stand-in for the platform's metric store: logs each submitted point as one line.
package com.fr.intelli.record;

import com.fr.log.FineLoggerFactory;

public class MetricRegistry {
    private static final MetricRegistry METRIC = new MetricRegistry();

    public static MetricRegistry getMetric() {
        return METRIC;
    }

    public void submit(FocusPoint point) {
        FineLoggerFactory.getLogger().info(point.toString());
    }
}
