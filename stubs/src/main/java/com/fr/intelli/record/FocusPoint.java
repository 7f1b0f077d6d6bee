// Stand-in for the platform's metric point: an id, a text, a source and a body.
package com.fr.intelli.record;

import org.json.JSONObject;

import java.util.Map;

public class FocusPoint {
    private final String id;
    private final String text;
    private final Original source;
    private final Map<String, Object> body;

    private FocusPoint(String id, String text, Original source, Map<String, Object> body) {
        this.id = id;
        this.text = text;
        this.source = source;
        this.body = body;
    }

    public static FocusPoint create(String id, String text, Original source, Map<String, Object> body) {
        return new FocusPoint(id, text, source, body);
    }

    @Override
    public String toString() {
        return id + " " + new JSONObject(body);
    }
}
