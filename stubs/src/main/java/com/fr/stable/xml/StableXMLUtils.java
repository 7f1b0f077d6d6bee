// Stand-in for the engine's XML helpers: parameters as <Parameters><Parameter name=".." value=".."/></Parameters>.
package com.fr.stable.xml;

import com.fr.stable.ParameterProvider;

public class StableXMLUtils {

    public static void writeParameters(XMLPrintWriter writer, ParameterProvider[] parameters) {
        writer.startTAG("Parameters");
        for (ParameterProvider parameter : parameters) {
            writer.startTAG("Parameter").attr("name", parameter.getName()).attr("value", parameter.getValue()).end();
        }
        writer.end();
    }
}
