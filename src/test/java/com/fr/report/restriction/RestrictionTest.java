/*
 * Drives each restriction dealer against the shared config singleton. At the limit a check passes,
 * one over it throws MemoryAlarmException with the configured or fallback message, and with the
 * control off larger values pass. Tests change the shared singleton, so each one sets every field
 * it relies on.
 */
package com.fr.report.restriction;

import com.fr.data.impl.TimeoutExecution;
import com.fr.report.restriction.config.TempRestrictionConfig;
import com.fr.report.restriction.config.TempRestrictionConfigSelector;
import com.fr.restriction.MemoryAlarmException;
import com.fr.restriction.RestrictionDealer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class RestrictionTest {
    private final TempRestrictionConfig config = TempRestrictionConfigSelector.getInstance();

    /**
     * create wraps the metric in its dimension. fail() throws an AssertionError, which the
     * MemoryAlarmException catch does not swallow.
     */
    private static <T> void assertRefused(RestrictionDealer<T> dealer, T metric, String message) {
        try {
            dealer.check(dealer.create(metric));
            fail();
        } catch (MemoryAlarmException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Checks that the limit is inclusive: max passes and max + 1 is refused.
     */
    private static void assertLimit(RestrictionDealer<Integer> dealer, int max, String message) {
        dealer.check(dealer.create(max));
        assertRefused(dealer, max + 1, message);
    }

    @Test
    public void cellCount() {
        config.setOpenCellControl(true);
        config.setMaxDSCellCount(100);
        config.setCellOverMsg("Too many cells");
        assertLimit(new CellCountRestriction(), 100, "Too many cells");
        config.setOpenCellControl(false);
        new CellCountRestriction().check(new CellCountDimension(101));
    }

    @Test
    public void rowCountFallsBackToTheKeyText() {
        config.setOpenRowControl(true);
        config.setMaxDSRowCount(10);
        // An empty message falls back to the fixed text.
        config.setRowOverMsg("");
        assertLimit(new RowCountRestriction(), 10, "The data set has more rows than allowed.");
        config.setOpenRowControl(false);
        new RowCountRestriction().check(new RowCountDimension(11));
    }

    @Test
    public void commitRowCount() {
        config.setOpenCommitRowCountControl(true);
        config.setMaxCommitRowCount(5);
        config.setCommitRowCountOverMsg("Too many rows to submit");
        assertLimit(new CommitRowCountRestriction(), 5, "Too many rows to submit");
        config.setOpenCommitRowCountControl(false);
        new CommitRowCountRestriction().check(new CommitRowCountDimension(6));
    }

    @Test
    public void importExcelCellCountFallsBackToTheKeyText() {
        config.setOpenExcelImportCellCountControl(true);
        config.setMaxExcelImportCellCount(5000);
        // A null message falls back to the fixed text too.
        config.setExcelImportCellCountOverMsg(null);
        assertLimit(new ImportExcelCellCountRestriction(), 5000, "The imported Excel file has more cells than allowed.");
        config.setOpenExcelImportCellCountControl(false);
        new ImportExcelCellCountRestriction().check(new ImportExcelCellCountDimension(5001));
    }

    @Test
    public void cartesianProductOnlyWithTheControlOpen() {
        CartesianProductRestriction dealer = new CartesianProductRestriction();
        config.setOpenCartesianControl(true);
        // With the control on, a report that makes no Cartesian product still passes.
        dealer.check(dealer.create(false));
        assertRefused(dealer, true, "The report makes a Cartesian product, which is not allowed.");
        config.setOpenCartesianControl(false);
        dealer.check(dealer.create(true));
    }

    @Test
    public void sqlTimeLimitsTheExecution() throws Exception {
        config.setMaxSQLTime(1);
        config.setSqlTimeOverMsg("");
        config.setOpenSQLTimeControl(false);
        TimeoutExecution unlimited = new TimeoutExecution();
        // With the control off, the check leaves this execution unlimited, so a 1.5 s task
        // finishes despite the 1 s maximum.
        new SQLTimeRestriction().check(new SQLTimeDimension(unlimited));
        assertEquals("done", unlimited.execute(() -> {
            Thread.sleep(1500);
            return "done";
        }));
        config.setOpenSQLTimeControl(true);
        TimeoutExecution limited = new TimeoutExecution();
        // With the control on, the check puts the 1 s limit on this same execution, so the 5 s
        // task is stopped and the empty message falls back to the fixed text.
        new SQLTimeRestriction().check(new SQLTimeDimension(limited));
        try {
            limited.execute(() -> {
                Thread.sleep(5000);
                return "done";
            });
            fail();
        } catch (MemoryAlarmException e) {
            assertEquals("The SQL query ran longer than allowed.", e.getMessage());
        }
    }
}
