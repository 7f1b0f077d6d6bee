/*
 * Bounds SQL execution time: rather than throwing itself, check sets a timeout in seconds and an
 * exception on the wrapped execution.
 */
package com.fr.report.restriction;

import com.fr.data.impl.TimeoutExecution;
import com.fr.report.restriction.config.TempRestrictionConfig;
import com.fr.report.restriction.config.TempRestrictionConfigSelector;
import com.fr.restriction.MemoryAlarmException;
import com.fr.restriction.RestrictionDealer;
import com.fr.restriction.dimension.Dimension;

import java.util.concurrent.TimeUnit;

/**
 * 执行时间限制
 */
public class SQLTimeRestriction implements RestrictionDealer<TimeoutExecution> {

    @Override
    public void check(Dimension<TimeoutExecution> dimension) {
        TempRestrictionConfig config = TempRestrictionConfigSelector.getInstance();
        // With the control off the timeout becomes Integer.MAX_VALUE seconds, which overwrites any
        // earlier timeout and in effect removes the bound.
        int timeout = config.isOpenSQLTimeControl() ? config.getMaxSQLTime() : Integer.MAX_VALUE;
        dimension.getMetric().setTimeout(timeout, TimeUnit.SECONDS);
        // The exception is built anew on every check and set even when the control is off.
        MemoryAlarmException exception = MemoryAlarmException.createIfEmpty(config.getSqlTimeOverMsg(), "Fine-Engine_SQLTime_Over_Message");
        dimension.getMetric().setException(exception);
    }

    @Override
    public Dimension<TimeoutExecution> create(TimeoutExecution timeout) {
        return new SQLTimeDimension(timeout);
    }
}
