/*
 * Caps the cell count of an imported Excel file: create wraps the count in a dimension, and check
 * fetches the current config on each call and throws a MemoryAlarmException when the count exceeds
 * the configured import maximum.
 */
package com.fr.report.restriction;

import com.fr.report.restriction.config.TempRestrictionConfig;
import com.fr.report.restriction.config.TempRestrictionConfigSelector;
import com.fr.restriction.MemoryAlarmException;
import com.fr.restriction.RestrictionDealer;
import com.fr.restriction.dimension.Dimension;

/**
 * 导入excel单元格数限制
 */
public class ImportExcelCellCountRestriction implements RestrictionDealer<Integer> {

    @Override
    public void check(Dimension<Integer> dimension) {
        TempRestrictionConfig config = TempRestrictionConfigSelector.getInstance();
        boolean isOpenExcelImportCellCountControl = config.isOpenExcelImportCellCountControl();
        if (!isOpenExcelImportCellCountControl) {
            return;
        }
        int maxExcelImportCellCount = config.getMaxExcelImportCellCount();
        // Only a count above the maximum fails, so an equal count passes; a null metric throws on
        // unboxing once the control is on.
        if (dimension.getMetric() > maxExcelImportCellCount) {
            throw MemoryAlarmException.createIfEmpty(config.getExcelImportCellCountOverMsg(), "Fine-Engine_Excel_Import_Cell_Count_Over_Message");
        }
    }

    @Override
    public Dimension<Integer> create(Integer cellCount) {
        return new ImportExcelCellCountDimension(cellCount);
    }
}
