/*
 * Routes tracking events posted by the web layer to the analytics trackers and to app state.
 * messageFromWeb reads "eventName" and "parameters" from the message, then lets
 * dismissIdleTimeOutDialog close the idle-timeout dialog when the event matches the configured
 * login-back event. It then picks one branch by the upper-cased event name. Deposit, registration
 * and login fan out to the AppsFlyer wrapper, the Firebase helper and TrackerHandler. Logout and
 * the bet events go to TrackerHandler only. Registration and login also record the account id on
 * the application object.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.InActiveSession;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.google.gson.Gson;

import app.logging.AppLogger;
import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingEventHandler extends WebMessageHandler {

    private static final String TRACKING_DEPOSIT = "DEPOSIT";

    private static final String TRACKING_REGISTRATION = "REGISTRATION";

    private static final String TRACKING_LOGIN = "POST_LOGIN";

    private static final String TRACKING_LOGOUT = "LOGOUT";

    private static final String TRACKING_BET_SLIP = "BETSLIP";

    private static final String TRACKING_BET_PLACEMENT = "BETPLACEMENT";

    private static final String TRACKING_BET_CONFIRMATION = "BETCONFIRMATION";

    private static final String URL = "URL";

    private static final String ACCOUNT_ID = "accountId";

    private static final String ACCOUNT_CURRENCY = "accountCurrency";

    private static final String TIME_STAMP = "timeStamp";

    /**
     * Application context taken once in the constructor and passed to the AppsFlyer calls; the
     * activity reference is kept separately for activity-level state such as the first-deposit
     * flag and the idle dialog.
     */
    private Context mContext;

    private HomeActivityWrapper mHomeActivity;

    public TrackingEventHandler(HomeActivityWrapper activity) {
        this.mHomeActivity = activity;
        mContext = activity.getApplicationContext();
    }

    /**
     * Returns false for every url, whatever it contains.
     */
    public boolean isValidCCB(String url) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject data) {

        // Defaults used when a key is missing or null: an empty event name skips the switch below,
        // and an empty parameters object makes each branch fall back to its own defaults.
        String eventName = "";
        JSONObject parameters = new JSONObject();
        long timestamp = 0;
        double balance = 0;
        String accountCurrency = "";

        try {
            if (data.has("eventName") && !data.isNull("eventName")) {
                eventName = data.getString("eventName");
            }
            if (data.has("parameters") && !data.isNull("parameters")) {
                parameters = data.getJSONObject("parameters");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            AppLogger.logException(e);
            return;
        }

        //clearing logged in dialog
        if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
            dismissIdleTimeOutDialog(eventName);
        }

        Gson gson = new Gson();

        if (!TextUtils.isEmpty(eventName)) {
            // Matching is case-insensitive because the name is upper-cased first; names that match
            // no constant fall through the switch and do nothing.
            switch (eventName.toUpperCase()) {
                case TRACKING_DEPOSIT:

                    // A deposit is tracked only when parameters carry a non-null "URL"; otherwise
                    // this branch sends nothing and the first-deposit flag stays unchanged.
                    String URLs = "";
                    if (parameters.has(URL) && !parameters.isNull(URL)) {
                        try {
                            URLs = parameters.getString(URL);

                            WrapperAppsFlyerTracker.handleSuccessfullDeposit(mHomeActivity, mContext, Uri.parse(URLs));
                            FirebaseEventHelper.sendSuccessfullDepositEvent(mHomeActivity, Uri.parse(URLs));

                            // The flag is set for every deposit URL that reaches this point, not
                            // only first deposits.
                            mHomeActivity.setFTDTriggered(true);

                            Uri uri = Uri.parse(URLs);
                            String firstDepositEvent = uri.getQueryParameter("event");
                            String depositType = uri.getQueryParameter("type");
                            String depositCurrency = uri.getQueryParameter("currency");
                            String depositAmount = uri.getQueryParameter("amount");
                            double depositAmountDouble = StringHelper.safeConvertToDouble(depositAmount);

                            // For example, a URL whose query has event=FIRST_DEPOSIT, amount=25.5
                            // and currency=EUR gives isFirstDeposit true, because the comparison
                            // ignores case, and the amount is passed as 25.5.
                            boolean isFirstDeposit = "first_deposit".equalsIgnoreCase(firstDepositEvent);
                            TrackerHandler.getInstance().sendSuccessfulDepositEvent(depositAmountDouble, depositCurrency, depositType, isFirstDeposit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case TRACKING_REGISTRATION:
                    // Missing accountId leaves 0, so the application stores the account id "0" and
                    // the trackers receive 0.
                    int accountID = 0;
                    long lastRegistrationTimestamp = 0;

                    try {
                        if (parameters.has(TIME_STAMP) && !parameters.isNull(TIME_STAMP)) {
                            lastRegistrationTimestamp = parameters.getLong(TIME_STAMP);
                        }
                        if (parameters.has(ACCOUNT_CURRENCY) && !parameters.isNull(ACCOUNT_CURRENCY)) {
                            accountCurrency = parameters.getString(ACCOUNT_CURRENCY);
                        }
                        if (parameters.has(ACCOUNT_ID) && !parameters.isNull(ACCOUNT_ID)) {
                            accountID = parameters.getInt(ACCOUNT_ID);
                        }
                        // The account id is stored before any tracker call, so it is kept even if
                        // a later tracking call throws and is swallowed below.
                        BetdroidApplication.instance().setAccountID(String.valueOf(accountID));

                        WrapperAppsFlyerTracker.handleSuccessfullRegistration(mContext, accountCurrency, accountID);
                        FirebaseEventHelper.sendRegistrationEvent(accountCurrency, accountID);

                        TrackerHandler.getInstance().setLastRegistrationDateTag(lastRegistrationTimestamp);
                        TrackerHandler.getInstance().sendRegistrationEvent(accountID);
                    } catch (Exception e) {
                        // tracking failures are ignored
                    }
                    break;
                case TRACKING_LOGIN:
                    int accountId = 0;
                    try {
                        if (parameters.has(ACCOUNT_ID) && !parameters.isNull(ACCOUNT_ID)) {
                            accountId = parameters.getInt(ACCOUNT_ID);
                        }

                        if (parameters.has(ACCOUNT_CURRENCY) && !parameters.isNull(ACCOUNT_CURRENCY)) {
                            accountCurrency = parameters.getString(ACCOUNT_CURRENCY);
                        }

                        if (parameters.has(TIME_STAMP) && !parameters.isNull(TIME_STAMP)) {
                            timestamp = parameters.getLong(TIME_STAMP);
                        }
                        // As in registration, absent keys leave id 0, an empty currency and
                        // timestamp 0, and these defaults are still sent to every tracker.
                        BetdroidApplication.instance().setAccountID(String.valueOf(accountId));

                        WrapperAppsFlyerTracker.handleUserLogin(mContext, accountId, accountCurrency);
                        FirebaseEventHelper.sendLoginEvent(accountId, accountCurrency);
                        WrapperAppsFlyerTracker.handleMainActivityOnCreate(accountCurrency);
                        TrackerHandler.getInstance().setTrackingId(Integer.toString(accountId));
                        // The logged-in tag set here is the one the logout branch clears.
                        TrackerHandler.getInstance().setHasLoggedInTag(true);
                        TrackerHandler.getInstance().setLastLoginDateTag(timestamp);
                    } catch (Exception e) {
                        // tracking failures are ignored
                    }
                    break;
                case TRACKING_BET_SLIP:
                    // The raw parameters JSON is re-serialized and bound onto BetSlipResult by
                    // Gson field names.
                    BetSlipResult betSlipResult = gson.fromJson(parameters.toString(), BetSlipResult.class);
                    TrackerHandler.getInstance().sendAddBetToBetSlipEvent(betSlipResult);
                    break;
                case TRACKING_BET_PLACEMENT:
                    // Bet placement passes the JSONObject through unconverted, unlike the slip and
                    // confirmation branches.
                    TrackerHandler.getInstance().trackSuccessBetPlacement(parameters);
                    break;
                case TRACKING_BET_CONFIRMATION:
                    BetPlacementInfoModel betPlacementInfo = gson.fromJson(parameters.toString(), BetPlacementInfoModel.class);
                    TrackerHandler.getInstance().sendBetConfirmationEvent(betPlacementInfo);
                    break;
                case TRACKING_LOGOUT:
                    // The logged-in tag is cleared only when the app is not in the stadium state;
                    // in that state it is left as it was.
                    if (!SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                        TrackerHandler.getInstance().setHasLoggedInTag(false);
                    }
                    try {
                        // The close-balance tag is updated only when accountBalance is present and
                        // non-null, so a logout without it keeps the previous value.
                        if (parameters.has("accountBalance") && !parameters.isNull("accountBalance")) {
                            balance = parameters.getDouble("accountBalance");
                            TrackerHandler.getInstance().setLastSessionCloseBalanceTag(balance);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * when ever user logins dismiss the session idle time out dialog.
     */
    private void dismissIdleTimeOutDialog(String eventName) {
        /**
         * dimissing events listening to dyacon-
         * show dialog is triggered previouslly or not.
         */
        if (mHomeActivity.isStartedShowingIdleTimeDlg() && !TextUtils.isEmpty(eventName)) {
            // Either the features config or its in-active-session section can be absent; then no
            // dismiss event is configured and the comparison below fails.
            FeaturesConfig feature = AppConfig.instance().getFeaturesConfig();
            InActiveSession inActiveSessionFlag = null;
            String dyanconDismissEvent = null;
            if (feature != null
                    && (inActiveSessionFlag = feature.getInActiveSession()) != null) {
                dyanconDismissEvent = inActiveSessionFlag.getSendLoginBackEvent();
            }

            if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(dyanconDismissEvent) && dyanconDismissEvent.equalsIgnoreCase(eventName)) {

                // The ready flag is set whenever the event matches, even if the user never pressed
                // login in the dialog.
                mHomeActivity.setIsEventReadyLoginBack(true);
                //if user is clicked login in the idletime out dialog
                //then only dismiss
                if (mHomeActivity.isIdleTimeoutLoginClicked()) {
                    Dialog idleDialog = mHomeActivity.getIdleTimeOutDialog();
                    if (idleDialog != null && idleDialog.isShowing()) {
                        ActivityHelper.dismissWithCheck(idleDialog);
                        AppLogger.d("idletimeout@@", "dyanconDismissEvent-".concat(dyanconDismissEvent));

                        mHomeActivity.showNewLogBackIn();
                    }
                }
            }
        }
    }

}
