/*
 * Tests JavaScriptImpl's client script wrapping and JSON, and the round trip of its parameters
 * through XML. It also covers equality, deep cloning and which parameters analyzeCorrelative
 * passes on. The read and write helpers are public and static, and MobileBookMarkTest uses them
 * too.
 */
package com.fr.js;

import com.fr.json.JSONObject;
import com.fr.stable.ColumnRow;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

public class JavaScriptImplTest {
    private static final String XML = "<JavaScript content=\"FR.msg(1)\"><Parameters><Parameter name=\"a\" value=\"=A1+1\"/>"
            + "<Parameter name=\"b\" value=\"x\"/></Parameters></JavaScript>";

    /**
     * Fills the given object from the XML and returns that same object, so each caller passes a
     * fresh instance.
     */
    public static <T extends XMLable> T read(T object, String xml) throws Exception {
        XMLableReader.create(new ByteArrayInputStream(xml.getBytes("UTF-8"))).readXMLObject(object);
        return object;
    }

    public static String write(XMLable object) throws Exception {
        StringWriter out = new StringWriter();
        XMLPrintWriter writer = XMLPrintWriter.create(out);
        object.writeXML(writer);
        writer.flush();
        return out.toString();
    }

    @Test
    public void wrapsTheContentAsClientScript() throws Exception {
        JavaScriptImpl js = read(new JavaScriptImpl(), XML);
        // The content is wrapped in an FR.tc call with this and the saved arguments.
        String script = "var as=arguments; return FR.tc(function(){FR.msg(1)}, this, as)";
        assertEquals(script, js.createJS(null));
        JSONObject json = js.createJSONObject(null);
        assertEquals("10", json.get("version"));
        assertEquals(script, json.get("data"));
    }

    @Test
    public void parametersWriteBackCompareAndCloneDeeply() throws Exception {
        JavaScriptImpl js = read(new JavaScriptImpl(), XML);
        // The written XML is wrapped in a JavaScript element before it is read back.
        JavaScriptImpl back = read(new JavaScriptImpl(), "<JavaScript>" + write(js) + "</JavaScript>");
        assertArrayEquals(js.getParameters(), back.getParameters());
        assertEquals(js, back);
        JavaScriptImpl clone = (JavaScriptImpl) js.clone();
        assertEquals(js, clone);
        // The clone holds its own parameter objects, not the original's.
        assertNotSame(js.getParameters()[0], clone.getParameters()[0]);
        // Changing one parameter's value is enough to make the objects unequal.
        assertNotEquals(js, read(new JavaScriptImpl(), XML.replace("\"x\"", "\"y\"")));
    }

    @Test
    public void onlyFormulaParametersGoToTheCalculatorWithRelationsOn() throws Exception {
        List<String> statements = new ArrayList<>();
        boolean[] relation = {false};
        // Only the formula parameter "=A1+1" reaches the calculator, without its leading "=".
        // Relations are switched on during that call and off again afterwards.
        read(new JavaScriptImpl(), XML).analyzeCorrelative((columnRow, statement) -> statements.add(statement + " " + relation[0]),
                createRelation -> relation[0] = createRelation, new ColumnRow(0, 0));
        assertEquals(Collections.singletonList("A1+1 true"), statements);
        assertFalse(relation[0]);
    }
}
