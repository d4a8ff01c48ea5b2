/*
 * Checks that a JSON message from the web layer names a known CCB event and carries every
 * parameter that event requires, and reports any gaps to the crash logger. messageFromWeb
 * serialises the incoming message and passes it to isValidCCB. That method parses out eventName
 * and parameters, picks the required-key set for the event and hands both to validateParams.
 * messageFromWeb discards the boolean result, so the only visible effect of a malformed message is
 * the logged report.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Context;
import android.text.TextUtils;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.tracking.FabricLogger;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import app.webview.WebMessageHandler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateCCBHandler extends WebMessageHandler {

    private final HomeActivity mHomeActivity;
    private Context mContext;

    public ValidateCCBHandler(HomeActivity homeActivity) {
        this.mHomeActivity = homeActivity;
        mContext = this.mHomeActivity.getApplicationContext();
    }

    /**
     * Returns true only when every required key is present with a non-blank string form. A null
     * params object is replaced by an empty one, so every required key is then reported. Missing
     * keys are listed in HashSet iteration order, not in the order of the caller's array: a
     * PRE_LOGIN event with empty parameters yields one report naming both userName and password in
     * either order.
     */
    private boolean validateParams(String eventName, JSONObject params, Set<String> requiredFieldsList) {

        String errorMesage = null;
        if (params == null) {
            params = new JSONObject();
        }

        for (String requiredField : requiredFieldsList) {
            try {
                // A key counts as missing when it is absent or when its String.valueOf form trims
                // to empty, so "" and "  " fail. An explicit JSON null is held as JSONObject.NULL,
                // whose string form is "null", so it passes this check.
                if (!params.has(requiredField) || (params.get(requiredField) == null || String.valueOf(params.get(requiredField)).trim().length() == 0)) {
                    if (errorMesage == null) {
                        errorMesage = "CCB Event : " + eventName + " has " + " malformed with missing keys : " + requiredField;
                    } else {
                        errorMesage = errorMesage + ", " + requiredField;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

                if (errorMesage == null) {
                    errorMesage = "CCB Event : " + eventName + " has " + "malformed with missing keys : " + requiredField;
                } else {
                    errorMesage = errorMesage + ", " + requiredField;
                }
                // A key whose lookup throws is reported at once with the message built so far, and
                // the same key is also kept in the final report below.
                FabricLogger.getInstance().logException(FabricLogger.LOGGER.CCB_CRASH, errorMesage);
            }
        }
        if (errorMesage != null) {
            // Only the names of the params keys are attached before the report, so the log shows
            // which fields arrived without their values.
            FabricLogger.getInstance().setCcbJson(String.valueOf(params.names()));
            FabricLogger.getInstance().logException(FabricLogger.LOGGER.CCB_CRASH, errorMesage);
            return false;
        }

        return true;
    }

    /**
     * Returns false when the text does not parse, when eventName is absent, null or empty, or when
     * it matches no case; otherwise it returns the result of validateParams. A missing parameters
     * object is passed on as null, so a known event without parameters fails on every required
     * key.
     */
    public boolean isValidCCB(String messageObject) {

        String eventName = null;

        JSONObject JsonObjectParams = null;

        try {
            JSONObject messageJson = new JSONObject(messageObject);

            if (messageJson.has("eventName") && !messageJson.isNull("eventName")) {
                eventName = messageJson.getString("eventName");
            }

            if (messageJson.has("parameters") && !messageJson.isNull("parameters")) {
                JsonObjectParams = messageJson.getJSONObject("parameters");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            AppLogger.log(AppLogger.LogCategory.Exception, "messageFromWeb: " + e);
        }

        // Matching is exact and case-sensitive, so "betplaced" falls to the default branch and
        // returns false.
        if (!TextUtils.isEmpty(eventName)) {
            switch (eventName) {

                case "RegistrationEvent":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"accountCurrency", "accountId", "language", "timeStamp"})));

                case "BetPlacement":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"betType", "bets", "currency", "isEachWaySelected", "isLive", "stake", "totalPickCount"})));


                case "POST_LOGIN":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"accountBalance", "accountCurrency", "accountId", "countryCode", "language", "nameIdentifier", "screenName", "sessionToken", "ssoToken", "timeStamp", "userToken", "workflowType"})));

                case "BetConfirmation":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"betType", "bets", "stake"})));

                case "BetPlaced":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"isSuccessful"})));

                case "BetSlip":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"eventId", "eventName", "marketId", "marketName", "resultId", "resultName", "sportId"})));


                case "PRE_LOGIN":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"userName", "password"})));

                case "IS_LOGGED_IN":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"isLoggedIn"})));
                case "REGISTRATION":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"accountId", "accountCurrency", "language", "timeStamp"})));
                case "SensitivePage":
                    return validateParams(eventName, JsonObjectParams, new HashSet<String>(Arrays.asList(new String[]{"action", "id", "isSensitiveForPushNotifications", "isSensitiveForSliderGames", "type"})));


                default:
            }
        }
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject message) {
        isValidCCB(message.toString());
    }
}
