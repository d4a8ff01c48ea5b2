/*
 * Asks for camera permission on the given Activity when the web sends KYC_PROCESS_INITALIZED with
 * parameters.needCameraAccess true. isKycInitilized checks the event and returns false on any
 * error. messageFromWeb then reads the flag and passes 501 to
 * Utility.checkAndRequestCameraPermissions.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.app.Activity;

import com.dalmenia.betdroid_lib.util.Utility;

import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class KycProcessInitlizeHandler extends WebMessageHandler {

    private Activity mActivity;

    public KycProcessInitlizeHandler(Activity mActivity){
        this.mActivity = mActivity;
    }

    public boolean isValidCCB(String s) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        if(isKycInitilized(jsonObject)){
            try {
                // The parameter is replaced by its parameters object. A missing parameters object
                // or needCameraAccess key throws JSONException, which is caught below, and no
                // request is made.
                jsonObject = jsonObject.getJSONObject("parameters");
                if(jsonObject.getBoolean("needCameraAccess")){
                    Utility.checkAndRequestCameraPermissions(mActivity, 501);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }


    /**
     * Matches the event name, spelled KYC_PROCESS_INITALIZED, without regard to case; a missing
     * eventName gives false.
     */
    private boolean isKycInitilized(JSONObject jsonObject) {
        boolean result;
        try {
            if(jsonObject.getString("eventName").equalsIgnoreCase("KYC_PROCESS_INITALIZED")){
                result = true;
            }else{
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
