// Stand-in for the engine's JSON object: org.json's, failing to parse with com.fr.json.JSONException.
package com.fr.json;

public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
    }

    public JSONObject(String source) throws JSONException {
        super(parse(source).toMap());
    }

    public static JSONObject create() {
        return new JSONObject();
    }

    private static org.json.JSONObject parse(String source) {
        try {
            return new org.json.JSONObject(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
