/*
 * Tests MobileBookMark's XML reading, its defaults and the fallback of the bookmark name to the
 * widget name. It also checks writing back, equality and hashing over useBookMark, bookMarkName
 * and frozen, and the client JSON. It reuses JavaScriptImplTest's read and write helpers.
 */
package com.fr.form.ui.mobile;

import com.fr.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static com.fr.js.JavaScriptImplTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class MobileBookMarkTest {

    private static MobileBookMark read(String xml) throws Exception {
        return com.fr.js.JavaScriptImplTest.read(new MobileBookMark(), xml);
    }

    @Test
    public void readsAttributesWithDefaultsAndTheWidgetNameFallback() throws Exception {
        MobileBookMark mark = read("<MobileBookMark useBookMark=\"false\" bookMarkName=\"Top\" frozen=\"true\"/>");
        assertEquals("false Top true", mark.isUseBookMark() + " " + mark.getBookMarkName() + " " + mark.isFrozen());
        // An empty element reads as equal to a default-constructed object.
        assertEquals(new MobileBookMark(), read("<MobileBookMark/>"));
        // A WidgetName read after the element fills bookMarkName only when none was set; an
        // explicit name is kept.
        assertEquals("w1", read("<Widget><MobileBookMark/><WidgetName name=\"w1\"/></Widget>").getBookMarkName());
        assertEquals("Top", read("<Widget><MobileBookMark bookMarkName=\"Top\"/><WidgetName name=\"w1\"/></Widget>").getBookMarkName());
    }

    @Test
    public void writesBackFillsClientJsonAndComparesByAllThreeFields() throws Exception {
        MobileBookMark mark = read("<MobileBookMark useBookMark=\"false\" bookMarkName=\"Top\" frozen=\"true\"/>");
        MobileBookMark back = read(write(mark));
        assertEquals(mark, back);
        assertEquals(mark.hashCode(), back.hashCode());
        back.setFrozen(false);
        assertNotEquals(mark, back);
        JSONObject json = JSONObject.create();
        // The JSON holds useBookMark and bookMarkName only; frozen is left out.
        mark.mixinJSON(null, null, json);
        Map<String, Object> expected = new HashMap<>();
        expected.put("useBookMark", false);
        expected.put("bookMarkName", "Top");
        assertEquals(expected, json.toMap());
    }
}
