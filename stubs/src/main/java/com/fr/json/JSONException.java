// Stand-in for the engine's JSON error, over org.json's.
package com.fr.json;

public class JSONException extends org.json.JSONException {

    public JSONException(String message) {
        super(message);
    }
}
