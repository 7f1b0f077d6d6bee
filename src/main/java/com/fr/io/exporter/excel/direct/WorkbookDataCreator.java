package com.fr.io.exporter.excel.direct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of one direct Excel export, the header first.
 */
public class WorkbookDataCreator {
    private final String sheetName;
    private final List<Object[]> rows;

    private WorkbookDataCreator(String sheetName, List<Object[]> rows) {
        this.sheetName = sheetName;
        this.rows = rows;
    }

    /**
     * Runs the named data set with the model's parameters and keeps the chosen columns, or all.
     *
     * @param model what to export
     * @return the rows to write
     * @throws Exception if the data set is missing, fails or lacks a chosen column
     */
    public static WorkbookDataCreator build(DirectExcelExportModel model) throws Exception {
        List<Object[]> rows = model.getDataSource().getTableData(model.getDsName()).execute(model.getParameters());
        String[] columnNames = model.getColumnNames();
        if (columnNames == null) {
            return new WorkbookDataCreator(model.getDsName(), rows);
        }
        List<Object> header = Arrays.asList(rows.get(0));
        int[] indexes = new int[columnNames.length];
        for (int i = 0; i < columnNames.length; i++) {
            indexes[i] = header.indexOf(columnNames[i]);
            if (indexes[i] < 0) {
                throw new Exception("No column " + columnNames[i] + " in " + model.getDsName());
            }
        }
        List<Object[]> chosen = new ArrayList<Object[]>();
        for (Object[] row : rows) {
            Object[] values = new Object[indexes.length];
            for (int i = 0; i < indexes.length; i++) {
                values[i] = row[indexes[i]];
            }
            chosen.add(values);
        }
        return new WorkbookDataCreator(model.getDsName(), chosen);
    }

    public String getSheetName() {
        return sheetName;
    }

    public List<Object[]> getRows() {
        return rows;
    }
}
