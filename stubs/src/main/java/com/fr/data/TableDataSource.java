// Stand-in for the engine's data set source: a template's data sets by name.
package com.fr.data;

public interface TableDataSource {

    TableData getTableData(String name);
}
