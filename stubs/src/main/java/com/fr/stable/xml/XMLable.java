// Stand-in for the engine's XML object type; the stand-in engine only reads, so writing nothing is the default.
package com.fr.stable.xml;

import java.io.Serializable;

public interface XMLable extends Cloneable, Serializable {

    void readXML(XMLableReader reader);

    default void writeXML(XMLPrintWriter writer) {
    }
}
