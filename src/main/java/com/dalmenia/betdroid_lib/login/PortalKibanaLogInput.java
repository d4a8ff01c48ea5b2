/*
 * Write-only log entry. Eight string fields are set one by one and read back only through
 * toString, which builds a new JSON object on each call.
 */
package com.dalmenia.betdroid_lib.login;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A log entry of the portal sent to Kibana. toString gives the JSON object that is posted.
 */
public class PortalKibanaLogInput {
    private String source;
    private String name;
    private String type;
    private String sourceURL;
    private String fileName;
    private String arguments;
    private String message;
    private String description;

    public void setSource(String source) {
        this.source = source;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The entry as a JSON object; unset values are left out.
     */
    @Override
    public String toString() {
        // With only source and message set, the output holds just those two keys, e.g.
        // {"source":"app","message":"timeout"}.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("source", source);
            json.putOpt("name", name);
            json.putOpt("type", type);
            json.putOpt("sourceURL", sourceURL);
            json.putOpt("fileName", fileName);
            json.putOpt("arguments", arguments);
            json.putOpt("message", message);
            json.putOpt("description", description);
        } catch (JSONException e) {
            // putOpt throws only for non-finite numbers; all values here are strings.
        }
        // An entry with nothing set gives "{}"; JSONObject escapes quotes and control characters
        // inside the values.
        return json.toString();
    }
}
