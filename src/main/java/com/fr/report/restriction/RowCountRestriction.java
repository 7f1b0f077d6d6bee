/*
 * Limits dataset rows: create wraps a row count in a dimension, and check rejects it against the
 * configured maximum whenever row control is enabled.
 */
package com.fr.report.restriction;

import com.fr.report.restriction.config.TempRestrictionConfig;
import com.fr.report.restriction.config.TempRestrictionConfigSelector;
import com.fr.restriction.MemoryAlarmException;
import com.fr.restriction.RestrictionDealer;
import com.fr.restriction.dimension.Dimension;

/**
 * 行数限制
 */
public class RowCountRestriction implements RestrictionDealer<Integer> {

    @Override
    public void check(Dimension<Integer> dimension) {
        TempRestrictionConfig config = TempRestrictionConfigSelector.getInstance();
        boolean isOpenRowControl = config.isOpenRowControl();
        if (!isOpenRowControl) {
            return;
        }
        int maxRowCount = config.getMaxDSRowCount();
        // With a maximum of 10000, a count of 10000 is accepted and 10001 throws; the config is
        // reread per call, so limit changes apply at once.
        if (dimension.getMetric() > maxRowCount) {
            throw MemoryAlarmException.createIfEmpty(config.getRowOverMsg(), "Fine-Engine_RowCount_Over_Message");
        }
    }

    @Override
    public Dimension<Integer> create(Integer rowCount) {
        return new RowCountDimension(rowCount);
    }
}
