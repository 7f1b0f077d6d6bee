// Stand-in for what the engine's templates share: read from the plain template XML, with an ID and data sets.
package com.fr.base.io;

import com.fr.data.TableData;
import com.fr.data.TableDataSource;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BaseBook implements XMLable, TableDataSource {
    private String templateID;
    private List<TableData> tableDataList = new ArrayList<>();

    public void readStream(InputStream in) throws Exception {
        XMLableReader.create(in).readXMLObject(this);
    }

    public String getTemplateID() {
        return templateID;
    }

    @Override
    public TableData getTableData(String name) {
        for (TableData tableData : tableDataList) {
            if (tableData.getName().equals(name)) {
                return tableData;
            }
        }
        return null;
    }

    @Override
    public void readXML(XMLableReader reader) {
        if (!reader.isChildNode()) {
            templateID = reader.getAttrAsString("templateID", null);
        } else if ("TableData".equals(reader.getTagName())) {
            TableData tableData = new TableData();
            reader.readXMLObject(tableData);
            tableDataList.add(tableData);
        }
    }
}
