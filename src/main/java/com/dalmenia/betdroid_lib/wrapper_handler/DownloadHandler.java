/*
 * Keeps the Context passed in at construction. Its web message callback receives the JSON message
 * and performs no work.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Context;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class DownloadHandler extends WebMessageHandler {
    private Context mContext;

    public DownloadHandler(Context context) {
        mContext = context;
    }

    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject value) {
    }
}
