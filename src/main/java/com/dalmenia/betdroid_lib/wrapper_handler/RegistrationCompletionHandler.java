/*
 * Watches web-container messages for an event named "POST_REGISTRATION" in any letter case, and
 * then switches fingerprint login off in Prefs, using the held activity as the context. Every
 * other event is ignored, and isValidCCB returns false for every message.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.norvomex.bwinwebviewengine.WebContainerInterface;

import org.json.JSONObject;

public class RegistrationCompletionHandler extends WebContainerInterface {

   private HomeActivity mHomeActivity;

    public RegistrationCompletionHandler(HomeActivity mHomeActivity) {
        this.mHomeActivity = mHomeActivity;
    }

    @Override
    public boolean isValidCCB(String message) {
        // Returns false for any message string.
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {

        if(!isRegistrationDone(jsonObject))
            return;

       // Runs only after the event-name check passes. The activity passed to the constructor
       // serves as the context for the preference write.
       Prefs.setFingerprintLogin(mHomeActivity,false);


    }
    private boolean isRegistrationDone(JSONObject jsonObject)
    {
        try {


            // A missing eventName throws inside getString. The exception is caught and printed, so
            // the method returns false.
            if (jsonObject.getString("eventName").equalsIgnoreCase("POST_REGISTRATION")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
