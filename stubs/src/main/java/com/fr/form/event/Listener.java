// Stand-in for the engine's widget event listener: the script it runs.
package com.fr.form.event;

import com.fr.js.JavaScript;
import com.fr.js.JavaScriptImpl;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

public class Listener implements XMLable {
    private JavaScript action;

    public JavaScript getAction() {
        return action;
    }

    @Override
    public void readXML(XMLableReader reader) {
        if (reader.isChildNode() && JavaScript.XML_TAG.equals(reader.getTagName())) {
            action = new JavaScriptImpl();
            reader.readXMLObject(action);
        }
    }
}
