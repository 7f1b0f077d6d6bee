package com.fr.io.exporter.excel.direct;

import com.fr.data.TableDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * What a direct Excel export runs: the session's data source, the data set name, its parameters
 * and the columns to keep (all when none are set).
 */
public class DirectExcelExportModel {
    private TableDataSource dataSource;
    private String sessionID;
    private String dsName;
    private Map<String, Object> parameters = new HashMap<String, Object>();
    private String[] columnNames;

    public TableDataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(TableDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }
}
