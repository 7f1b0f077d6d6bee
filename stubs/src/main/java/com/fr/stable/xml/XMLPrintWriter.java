// Stand-in for the engine's XML writer: chained tags and attributes on an XMLStreamWriter.
package com.fr.stable.xml;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import java.io.Writer;

public class XMLPrintWriter {
    private final XMLStreamWriter writer;

    private XMLPrintWriter(XMLStreamWriter writer) {
        this.writer = writer;
    }

    public static XMLPrintWriter create(Writer out) throws XMLStreamException {
        return new XMLPrintWriter(XMLOutputFactory.newInstance().createXMLStreamWriter(out));
    }

    public XMLPrintWriter startTAG(String tag) {
        try {
            writer.writeStartElement(tag);
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public XMLPrintWriter attr(String name, Object value) {
        try {
            writer.writeAttribute(name, String.valueOf(value));
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public XMLPrintWriter end() {
        try {
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void flush() throws XMLStreamException {
        writer.flush();
    }
}
