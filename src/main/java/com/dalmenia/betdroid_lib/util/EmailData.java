/*
 * Holds one outgoing message and turns it into the JSON request body: the recipient lists become
 * arrays, and sender, subject and body become strings.
 */
package com.dalmenia.betdroid_lib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * An e-mail sent through the POS mailing service (Mailing.svc/Send).
 */
public class EmailData {

    private final String[] to;
    private final String from;
    private final String subject;
    private final String body;
    /**
     * Starts empty so getJson always writes a cc array; setCc maps null back to empty.
     */
    private String[] cc = new String[0];

    public EmailData(String[] to, String from, String subject, String body) {
        this.to = to;
        this.from = from;
        this.subject = subject;
        this.body = body;
    }

    public void setCc(String[] cc) {
        this.cc = cc == null ? new String[0] : cc;
    }

    /** The request body of the mailing service. */
    public String getJson() throws JSONException {
        JSONObject json = new JSONObject();
        // to must not be null, because Arrays.asList throws on a null array.
        json.put("to", new JSONArray(Arrays.asList(to)));
        json.put("cc", new JSONArray(Arrays.asList(cc)));
        json.put("from", from);
        json.put("subject", subject);
        json.put("body", body);
        return json.toString();
    }
}
