/*
 * Limits the rows written in one commit: create wraps the row count in a dimension, and check
 * compares it with the configured maximum, skipping the test entirely while the commit-row control
 * is off.
 */
package com.fr.report.restriction;

import com.fr.report.restriction.config.TempRestrictionConfig;
import com.fr.report.restriction.config.TempRestrictionConfigSelector;
import com.fr.restriction.MemoryAlarmException;
import com.fr.restriction.RestrictionDealer;
import com.fr.restriction.dimension.Dimension;

/**
 * 写入行数限制
 */
public class CommitRowCountRestriction implements RestrictionDealer<Integer> {

    @Override
    public void check(Dimension<Integer> dimension) {
        TempRestrictionConfig config = TempRestrictionConfigSelector.getInstance();
        boolean isOpenCommitRowCountControl = config.isOpenCommitRowCountControl();
        if (!isOpenCommitRowCountControl) {
            return;
        }
        int maxCommitRowCount = config.getMaxCommitRowCount();
        // Strictly greater: a maximum of 500 lets 500 rows through and rejects 501, and the
        // exception gets the configured message plus a locale key.
        if (dimension.getMetric() > maxCommitRowCount) {
            throw MemoryAlarmException
                    .createIfEmpty(config.getCommitRowCountOverMsg(), "Fine-Engine_Commit_Row_Count_Over_Message");
        }
    }

    @Override
    public Dimension<Integer> create(Integer commitRow) {
        return new CommitRowCountDimension(commitRow);
    }
}
