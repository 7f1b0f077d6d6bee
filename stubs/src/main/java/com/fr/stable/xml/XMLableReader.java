// Stand-in for the engine's XML reader: an element of a parsed document.
package com.fr.stable.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import java.io.InputStream;

public class XMLableReader {
    private final Element element;
    private final boolean childNode;

    private XMLableReader(Element element, boolean childNode) {
        this.element = element;
        this.childNode = childNode;
    }

    public static XMLableReader create(InputStream in) throws Exception {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // 解析错误只抛出，不另打印
        builder.setErrorHandler(new DefaultHandler());
        return new XMLableReader(builder.parse(in).getDocumentElement(), false);
    }

    /**
     * Calls readXML on this element, then once on each child element.
     */
    public void readXMLObject(XMLable obj) {
        obj.readXML(new XMLableReader(element, false));
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                obj.readXML(new XMLableReader((Element) node, true));
            }
        }
    }

    public boolean isChildNode() {
        return childNode;
    }

    public String getTagName() {
        return element.getTagName();
    }

    public String getAttrAsString(String name, String defaultValue) {
        return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
    }

    public boolean getAttrAsBoolean(String name, boolean defaultValue) {
        return element.hasAttribute(name) ? Boolean.parseBoolean(element.getAttribute(name)) : defaultValue;
    }

    public int getAttrAsInt(String name, int defaultValue) {
        return element.hasAttribute(name) ? Integer.parseInt(element.getAttribute(name)) : defaultValue;
    }
}
