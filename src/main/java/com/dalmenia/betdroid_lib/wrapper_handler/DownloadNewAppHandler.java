/*
 * Handles messages from the web container. When an event named "DownloadAppClicked" arrives and
 * carries a "parameters" object, it asks the application instance to show its foreground content
 * service, but only if user data has been saved. isValidCCB returns false for every message.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.util.Utility;
import com.norvomex.bwinwebviewengine.WebContainerInterface;

import org.json.JSONObject;

public class DownloadNewAppHandler extends WebContainerInterface {

    private Context mContext;

    public DownloadNewAppHandler(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isValidCCB(String message) {
        // Returns false whatever the message string is.
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {


        // Events with another eventName, or with no eventName at all, stop here because
        // isDownloadApk returns false for both.
        if(!isDownloadApk(jsonObject))
            return;

        try {
            // Throws when the event carries no parameters, which skips the service
            jsonObject.getJSONObject("parameters");
            showForegroundService();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private  boolean isDownloadApk(JSONObject jsonObject) {

        try {


            // The match ignores case, so "downloadappclicked" also passes. A missing eventName
            // makes getString throw, and the catch turns that into false.
            if (jsonObject.getString("eventName").equalsIgnoreCase("DownloadAppClicked")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void showForegroundService(){
        // Without saved user data the call does nothing, and the service is not started.
        if ( Utility.isUserDataSaved(mContext)){
            BetdroidApplication.instance().showForeGroundContentService(mContext);
        }

    }

}
