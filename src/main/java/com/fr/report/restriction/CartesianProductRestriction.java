/*
 * Guards against Cartesian products: create wraps a boolean flag in a dimension, and check reads
 * the current restriction config on every call, so toggling the control takes effect without
 * rebuilding the dealer.
 */
package com.fr.report.restriction;

import com.fr.locale.InterProviderFactory;
import com.fr.report.restriction.config.TempRestrictionConfig;
import com.fr.report.restriction.config.TempRestrictionConfigSelector;
import com.fr.restriction.MemoryAlarmException;
import com.fr.restriction.RestrictionDealer;
import com.fr.restriction.dimension.Dimension;

/**
 * 笛卡尔积限制
 */
public class CartesianProductRestriction implements RestrictionDealer<Boolean> {
    /**
     * Checks only when the control is open, and throws only when the metric is true; a null metric
     * fails on unboxing.
     */
    @Override
    public void check(Dimension<Boolean> dimension) {
        TempRestrictionConfig config = TempRestrictionConfigSelector.getInstance();
        boolean isControlOpen = config.isOpenCartesianControl();
        if (!isControlOpen) {
            return;
        }
        if (dimension.getMetric()) {
            // The localized text is looked up on each throw, and the same key is passed alongside
            // it to the exception.
            String message = InterProviderFactory.getProvider().getLocText("Fine-Core_Cartesian_Product_Message");
            throw new MemoryAlarmException(message, "Fine-Core_Cartesian_Product_Message");
        }
    }

    @Override
    public Dimension<Boolean> create(Boolean cartesian) {
        // A null flag is wrapped as given and only fails if check later runs with the control
        // open.
        return new CartesianProductDimension(cartesian);
    }
}
