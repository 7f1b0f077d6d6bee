/*
 * Holds whether a report makes a Cartesian product, as the Boolean metric a restriction dealer
 * checks.
 */
package com.fr.report.restriction;

import com.fr.restriction.dimension.Dimension;

/**
 * 是否笛卡尔积
 */
public class CartesianProductDimension implements Dimension<Boolean> {
    private final Boolean cartesian;

    public CartesianProductDimension(Boolean cartesian) {
        this.cartesian = cartesian;
    }

    @Override
    public Boolean getMetric() {
        return cartesian;
    }
}
