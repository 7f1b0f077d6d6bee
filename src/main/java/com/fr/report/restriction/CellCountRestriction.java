/*
 * Limits the number of cells: create wraps a count in a dimension, and check compares it with the
 * maximum from the current config, which is read fresh on every call.
 */
package com.fr.report.restriction;

import com.fr.report.restriction.config.TempRestrictionConfig;
import com.fr.report.restriction.config.TempRestrictionConfigSelector;
import com.fr.restriction.MemoryAlarmException;
import com.fr.restriction.RestrictionDealer;
import com.fr.restriction.dimension.Dimension;

/**
 * 单元格个数限制
 */
public class CellCountRestriction implements RestrictionDealer<Integer> {

    @Override
    public void check(Dimension<Integer> dimension) {
        TempRestrictionConfig config = TempRestrictionConfigSelector.getInstance();
        boolean isOpenCellControl = config.isOpenCellControl();
        if (!isOpenCellControl) {
            return;
        }
        int maxCellCount = config.getMaxDSCellCount();
        // The test is strictly greater, so with a maximum of 1000 a count of 1000 passes and 1001
        // throws; a null count fails on unboxing.
        if (dimension.getMetric() > maxCellCount) {
            throw MemoryAlarmException.createIfEmpty(config.getCellOverMsg(), "Fine-Engine_CellCount_Over_Message");
        }
    }

    @Override
    public Dimension<Integer> create(Integer cellCount) {
        return new CellCountDimension(cellCount);
    }
}
