/*
 * Contract between a web container and its listeners: listeners receive parsed page messages, and
 * the nested callback lets them message the page, inject messages and load or read URLs.
 */
package com.norvomex.bwinwebviewengine;

import org.json.JSONObject;

public interface WebViewEventListener {

    void messageFromWeb(JSONObject jsonObject);
    boolean isValidCCB(String event);

    interface WebContainerCallback {

        void messageToWeb(String msg);

        void messageToNative(String msg);

        void loadURL(String url);

        String getURL();
    }

    void setWebContainerCallback(WebContainerCallback webContainerCallback);
    WebContainerCallback getWebContainerCallback();
}
