/*
 * Plain mutable holder of six restriction switches, with a limit and a message for each except the
 * Cartesian one. One shared instance comes from TempRestrictionConfigSelector, and setters take
 * effect at the next check without any synchronization. Fields start as false, 0 and null until
 * set. RestrictionTest shows that each limit is inclusive: with a maximum of 100, a count of 100
 * passes and 101 is refused, and a refusal throws MemoryAlarmException carrying the matching
 * message.
 */
package com.fr.report.restriction.config;

/**
 * The report restriction settings; the dealers read them on every check.
 */
public class TempRestrictionConfig {
    // 单元格个数限制是否开启
    private boolean openCellControl;
    // 最大单元格个数
    private int maxDSCellCount;
    // 单元格个数超出提示
    private String cellOverMsg;
    // 行数限制是否开启
    private boolean openRowControl;
    // 最大行数
    private int maxDSRowCount;
    // 行数超出提示
    private String rowOverMsg;
    // 写入行数限制是否开启
    private boolean openCommitRowCountControl;
    // 最大写入行数
    private int maxCommitRowCount;
    // 写入行数超出提示
    private String commitRowCountOverMsg;
    // 导入excel单元格数限制是否开启
    private boolean openExcelImportCellCountControl;
    // 导入excel最大单元格数
    private int maxExcelImportCellCount;
    // 导入excel单元格数超出提示
    private String excelImportCellCountOverMsg;
    // 笛卡尔积限制是否开启
    private boolean openCartesianControl;
    // 执行时间限制是否开启
    private boolean openSQLTimeControl;
    // 最长执行时间，秒
    private int maxSQLTime;
    // 执行时间超出提示
    private String sqlTimeOverMsg;

    /**
     * When false, a cell count of any size passes and the maximum is not read.
     */
    public boolean isOpenCellControl() {
        return openCellControl;
    }

    public void setOpenCellControl(boolean openCellControl) {
        this.openCellControl = openCellControl;
    }

    /**
     * Inclusive upper bound, so a count equal to it passes.
     */
    public int getMaxDSCellCount() {
        return maxDSCellCount;
    }

    public void setMaxDSCellCount(int maxDSCellCount) {
        this.maxDSCellCount = maxDSCellCount;
    }

    /**
     * Becomes the refusal's exception message, as "Too many cells" does in RestrictionTest.
     */
    public String getCellOverMsg() {
        return cellOverMsg;
    }

    public void setCellOverMsg(String cellOverMsg) {
        this.cellOverMsg = cellOverMsg;
    }

    public boolean isOpenRowControl() {
        return openRowControl;
    }

    public void setOpenRowControl(boolean openRowControl) {
        this.openRowControl = openRowControl;
    }

    /**
     * Inclusive: with 10, a data set of 10 rows passes and 11 is refused.
     */
    public int getMaxDSRowCount() {
        return maxDSRowCount;
    }

    public void setMaxDSRowCount(int maxDSRowCount) {
        this.maxDSRowCount = maxDSRowCount;
    }

    /**
     * RestrictionTest shows that an empty message here falls back to a fixed text.
     */
    public String getRowOverMsg() {
        return rowOverMsg;
    }

    public void setRowOverMsg(String rowOverMsg) {
        this.rowOverMsg = rowOverMsg;
    }

    public boolean isOpenCommitRowCountControl() {
        return openCommitRowCountControl;
    }

    public void setOpenCommitRowCountControl(boolean openCommitRowCountControl) {
        this.openCommitRowCountControl = openCommitRowCountControl;
    }

    /**
     * Inclusive: with 5, submitting 5 rows passes and 6 is refused.
     */
    public int getMaxCommitRowCount() {
        return maxCommitRowCount;
    }

    public void setMaxCommitRowCount(int maxCommitRowCount) {
        this.maxCommitRowCount = maxCommitRowCount;
    }

    public String getCommitRowCountOverMsg() {
        return commitRowCountOverMsg;
    }

    public void setCommitRowCountOverMsg(String commitRowCountOverMsg) {
        this.commitRowCountOverMsg = commitRowCountOverMsg;
    }

    public boolean isOpenExcelImportCellCountControl() {
        return openExcelImportCellCountControl;
    }

    public void setOpenExcelImportCellCountControl(boolean openExcelImportCellCountControl) {
        this.openExcelImportCellCountControl = openExcelImportCellCountControl;
    }

    public int getMaxExcelImportCellCount() {
        return maxExcelImportCellCount;
    }

    public void setMaxExcelImportCellCount(int maxExcelImportCellCount) {
        this.maxExcelImportCellCount = maxExcelImportCellCount;
    }

    /**
     * RestrictionTest shows that null here falls back to a fixed text.
     */
    public String getExcelImportCellCountOverMsg() {
        return excelImportCellCountOverMsg;
    }

    public void setExcelImportCellCountOverMsg(String excelImportCellCountOverMsg) {
        this.excelImportCellCountOverMsg = excelImportCellCountOverMsg;
    }

    /**
     * Has no limit or message of its own: when true, any report that makes a Cartesian product is
     * refused with a fixed text.
     */
    public boolean isOpenCartesianControl() {
        return openCartesianControl;
    }

    public void setOpenCartesianControl(boolean openCartesianControl) {
        this.openCartesianControl = openCartesianControl;
    }

    /**
     * When false, the check leaves the TimeoutExecution without a limit, so a query runs as long
     * as it takes.
     */
    public boolean isOpenSQLTimeControl() {
        return openSQLTimeControl;
    }

    public void setOpenSQLTimeControl(boolean openSQLTimeControl) {
        this.openSQLTimeControl = openSQLTimeControl;
    }

    public int getMaxSQLTime() {
        return maxSQLTime;
    }

    public void setMaxSQLTime(int maxSQLTime) {
        this.maxSQLTime = maxSQLTime;
    }

    /**
     * RestrictionTest shows that an empty value falls back to a fixed text.
     */
    public String getSqlTimeOverMsg() {
        return sqlTimeOverMsg;
    }

    public void setSqlTimeOverMsg(String sqlTimeOverMsg) {
        this.sqlTimeOverMsg = sqlTimeOverMsg;
    }
}
