/*
 * Contract for registering listeners and pushing one parsed web message to all of them.
 */
package com.norvomex.bwinwebviewengine;

import org.json.JSONObject;

public interface Observable {

    void addObserver(WebViewEventListener webViewEventListener, boolean setCallback);
    void notifyObserver(JSONObject jObj);

}
