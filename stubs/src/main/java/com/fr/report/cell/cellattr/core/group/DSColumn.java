// Stand-in for the engine's data column: a data set's column, its filter and its parameters.
package com.fr.report.cell.cellattr.core.group;

import com.fr.base.BaseXMLUtils;
import com.fr.stable.ParameterProvider;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

public class DSColumn implements XMLable {
    private String dsName;
    private String column;
    private String condition;
    private ParameterProvider[] parameters = new ParameterProvider[0];

    public String getCondition() {
        return condition;
    }

    public ParameterProvider[] getParameters() {
        return parameters;
    }

    @Override
    public void readXML(XMLableReader reader) {
        if (!reader.isChildNode()) {
            dsName = reader.getAttrAsString("dsName", "");
            column = reader.getAttrAsString("column", "");
            condition = reader.getAttrAsString("condition", null);
        } else if ("Parameters".equals(reader.getTagName())) {
            parameters = BaseXMLUtils.readParameters(reader);
        }
    }
}
