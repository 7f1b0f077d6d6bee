package com.fr.report.restriction;

import com.fr.restriction.TempRestrictionScene;

/**
 * Tips: This class is used to define report restriction scene
 */
public enum ReportRestrictionScene implements TempRestrictionScene {

    // 单元格数超出限制
    CELL_COUNT,
    // 导入excel单元格超出限制
    EXCEL_IMPORT_CELL_COUNT,
    // 写入行数超出限制
    COMMIT_ROW_COUNT,
    // 笛卡尔积
    CARTESIAN
}
