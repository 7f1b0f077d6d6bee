/*
 * Writes the rows of a WorkbookDataCreator into one new .xlsx sheet, named by the creator, and
 * sends it to the given stream. A single shared instance holds no state, so calls from different
 * threads build separate workbooks.
 */
package com.fr.io.exporter.excel.direct;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes direct Excel exports as .xlsx.
 */
public class DirectExcelExportPool {
    private static final DirectExcelExportPool INSTANCE = new DirectExcelExportPool();

    public static DirectExcelExportPool getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the creator's rows as one sheet.
     *
     * @param creator the rows
     * @param out     where the .xlsx goes
     * @throws IOException if writing fails
     */
    public void export(WorkbookDataCreator creator, OutputStream out) throws IOException {
        // Try-with-resources closes the workbook after writing; the method never closes out, which
        // stays with the caller.
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet(creator.getSheetName());
            List<Object[]> rows = creator.getRows();
            for (int i = 0; i < rows.size(); i++) {
                Row row = sheet.createRow(i);
                Object[] values = rows.get(i);
                for (int j = 0; j < values.length; j++) {
                    Cell cell = row.createCell(j);
                    // Any Number becomes a numeric cell through doubleValue, so a Long 120 is
                    // stored as 120.0 and shows as "120".
                    if (values[j] instanceof Number) {
                        cell.setCellValue(((Number) values[j]).doubleValue());
                    } else if (values[j] != null) {
                        // A null value leaves the created cell blank; any other object is stored
                        // as its String.valueOf text.
                        cell.setCellValue(String.valueOf(values[j]));
                    }
                }
            }
            workbook.write(out);
        }
    }
}
