// Stand-in for the engine's XML helpers: reads what StableXMLUtils.writeParameters writes.
package com.fr.base;

import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;

public class BaseXMLUtils {

    /**
     * Reads the Parameter children of the Parameters element; a value starting with "=" is a formula.
     */
    public static Parameter[] readParameters(XMLableReader reader) {
        List<Parameter> parameters = new ArrayList<>();
        reader.readXMLObject(child -> {
            if (child.isChildNode() && "Parameter".equals(child.getTagName())) {
                String value = child.getAttrAsString("value", "");
                parameters.add(new Parameter(child.getAttrAsString("name", ""), value.startsWith("=") ? new Formula(value) : value));
            }
        });
        return parameters.toArray(new Parameter[0]);
    }
}
