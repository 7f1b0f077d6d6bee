// Stand-in for the platform's restriction dimension type: holds one metric.
package com.fr.restriction.dimension;

public interface Dimension<T> {

    T getMetric();
}
