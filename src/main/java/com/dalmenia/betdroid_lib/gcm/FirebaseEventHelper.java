/*
 * Builds Firebase Analytics event bundles for login, biometric login, registration, deposit, bet
 * placement, opt-in and push-notification flows, and logs them through one shared static
 * FirebaseAnalytics instance. init must run before the senders, because it assigns that instance
 * and they dereference it. Most public methods fill a Bundle with fixed category, action and label
 * strings. They then route it through sendEvent or sendNewBiometricEvent. Both of those check the
 * features-config flag and add appID, plus region for brands that are not standalone apps, before
 * logging. Several methods also set the Firebase user ID and user properties as a side effect.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseTrackingKeys;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;

import app.logging.AppLogger;

public class FirebaseEventHelper {
    private static final String TAG = "Firebaseevents";
    /**
     * Stays null until init assigns it, so a sender that reaches it before init fails with
     * NullPointerException.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Writes only a local log line, tagged with TAG joined to the event name, and only when Prefs
     * reports Firebase events enabled. Nothing is sent to Firebase here.
     */
    public static void checkFirebaseAnalyticsEnableOrNot(String event, String param) {
        BetdroidApplication app = BetdroidApplication.instance();
        if (Prefs.isFireBaseEventEnbaled(app)) {
            AppLogger.log(TAG + event, param);
        }
    }

    /**
     * screenState becomes the Firebase event name and actionEvent fills action_event; the other
     * fields are fixed login-screen values.
     */
    public static void handleBiometricDialogState(String screenState, String actionEvent) {
        // Milliseconds times 1000 gives microseconds since the epoch; for example, 1,500 ms
        // becomes 1,500,000.
        long ct = System.currentTimeMillis() * 1000;
        Bundle bundle = new Bundle();
        bundle.putLong("custom_timestamp", ct);
        bundle.putString("category_event", "login process");
        bundle.putString("action_event", actionEvent);
        bundle.putString("label_event", "login screen");
        bundle.putString("event_details", "login screen");
        bundle.putString("authentification_type", "login_biometric");
        // The event goes out only when a tracker config exists, it has a GA timer config, and that
        // timer enables new biometric events; otherwise the bundle is dropped. The other biometric
        // methods below use the same three-step gate.
        if (AppConfig.instance().getTrackerConfig() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker().getNewBiometricGAEvents())
            sendNewBiometricEvent(screenState, bundle);
    }

    /**
     * description becomes the event name, while returnCode and errorMessage are copied into
     * error_id and error_message unchanged.
     */
    public static void handleBiometricTrackingFailureEvent(String description, String returnCode, String errorMessage) {
        long ct = System.currentTimeMillis() * 1000;
        Bundle bundle = new Bundle();
        bundle.putLong("custom_timestamp", ct);
        bundle.putString("category_event", "login");
        bundle.putString("action_event", "failure");
        bundle.putString("label_event", "authentication failed");
        bundle.putString("error_id", returnCode);
        bundle.putString("error_message", errorMessage);
        bundle.putString("authentification_type", "login_biometric");
        if (AppConfig.instance().getTrackerConfig() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker().getNewBiometricGAEvents())
            sendNewBiometricEvent(description, bundle);
    }

    public static void handleBiometricTrackingSubmitEvent(String action) {
        long ct = System.currentTimeMillis() * 1000;
        Bundle bundle = new Bundle();
        // The remember_me user property is updated before the config gate, so it changes even when
        // the event itself is not sent.
        if (Prefs.getRememberMeEnabledFlag(BetdroidApplication.instance())) {
            firebaseAnalytics.setUserProperty("remember_me", "enabled");
        } else {
            firebaseAnalytics.setUserProperty("remember_me", "disabled");
        }
        bundle.putLong("custom_timestamp", ct);
        bundle.putString("category_event", "login process");
        bundle.putString("action_event", "click");
        bundle.putString("label_event", "login screen");
        bundle.putString("event_details", "login");
        bundle.putString("authentification_type", "login_biometric");
        bundle.putString("authentification_submission_type", "biometric");
        if (AppConfig.instance().getTrackerConfig() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker().getNewBiometricGAEvents())
            sendNewBiometricEvent(action, bundle);
    }

    /**
     * isLoggedIn is a boxed Boolean, so passing null throws NullPointerException when it is
     * unboxed. customerID is written to the bundle, the user property and the Firebase user ID.
     */
    public static void handleBiometricTrackingSuccessEvent(String label, Boolean isLoggedIn, String customerID) {
        long ct = System.currentTimeMillis() * 1000;
        Bundle bundle = new Bundle();
        if (isLoggedIn) {
            bundle.putString("prof_loggedin_event", "logged_in");
        } else {
            bundle.putString("prof_loggedin_event", "not_logged_in");
        }
        bundle.putLong("custom_timestamp", ct);
        bundle.putString("category_event", "login");
        bundle.putString("action_event", "attempt");
        bundle.putString("label_event", "success");
        bundle.putString("authentification_type", "login_biometric");
        bundle.putString("authentification_submission_type", "biometric");
        bundle.putString("prof_customerid_event", customerID);

        if (Prefs.getRememberMeEnabledFlag(BetdroidApplication.instance())) {
            firebaseAnalytics.setUserProperty("remember_me", "enabled");
        } else {
            firebaseAnalytics.setUserProperty("remember_me", "disabled");
        }

        // These user-level settings are applied whether or not the gated event below is sent.
        firebaseAnalytics.setUserProperty("prof_customerid", customerID);
        firebaseAnalytics.setUserId(customerID);
        if (AppConfig.instance().getTrackerConfig() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker().getNewBiometricGAEvents())
            sendNewBiometricEvent(label, bundle);
    }

    /**
     * Every other error code is ignored, so no event is sent for it.
     */
    public static void handleEventTrackingErrors(int errorCode) {
        // 13: negative button, 10: canceled by the user (BiometricPrompt error codes)
        if (errorCode == 13 || errorCode == 10) {
            handleBiometricDialogState("login_process", "close");
        }
    }

    /**
     * status becomes the event name. The customer ID and remember_me state are pushed to the
     * shared instance before the config gate.
     */
    public static void handleLoginInterceptorEvent(String status, String customerID) {
        long ct = System.currentTimeMillis() * 1000;
        Bundle bundle = new Bundle();

        bundle.putLong("custom_timestamp", ct);
        bundle.putString("category_event", "login process");
        bundle.putString("action_event", "success");
        bundle.putString("label_event", "authentication");
        bundle.putString("location_event", "biometric login flow");
        bundle.putString("event_details", "pre login interceptor");
        bundle.putString("authentification_type", "login_biometric");
        bundle.putString("authentification_submission_type", "biometric");
        bundle.putString("prof_loggedin_event", "logged_in");
        bundle.putString("prof_customerid_event", customerID);
        bundle.putLong("custom_timestamp", ct);

        firebaseAnalytics.setUserId(customerID);
        if (Prefs.getRememberMeEnabledFlag(BetdroidApplication.instance())) {
            firebaseAnalytics.setUserProperty("remember_me", "enabled");
        } else {
            firebaseAnalytics.setUserProperty("remember_me", "disabled");
        }
        firebaseAnalytics.setUserProperty("prof_customerid", customerID);
        if (AppConfig.instance().getTrackerConfig() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker() != null && AppConfig.instance().getTrackerConfig().getTimerForGATracker().getNewBiometricGAEvents())
            sendNewBiometricEvent(status, bundle);
    }

    /**
     * Fetches the FirebaseAnalytics instance for the context and turns collection on or off from
     * the stored Firebase-events preference. It also logs that preference value for diagnosis.
     */
    public static void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(Prefs.isFireBaseEventEnbaled(context));
        AppLogger.log(TAG + " DynaF", String.valueOf(Prefs.isFireBaseEventEnbaled(context)));
    }

    /**
     * Independent of init and of the shared analytics field; only the performance-collection
     * switch is set from its own preference.
     */
    public static void initFirebasePerformanceSDK(Context context) {
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(Prefs.getEnablePerformanceSDK(context));
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric account ID. An ID of
     * zero or below skips the event.
     */
    public static void sendBetPlacementEvent() {
        String accountID = BetdroidApplication.instance().getAccountID();
        if (AppConfig.instance().getTrackerConfig() != null) {
            FirebaseTrackingKeys ftKeys = AppConfig.instance().getTrackerConfig().getFtKeys();
            // Both the event name and the user-ID bundle key come from FirebaseTrackingKeys, so
            // nothing is sent when those keys are absent.
            if (Integer.parseInt(accountID) > 0 && ftKeys != null) {
                Bundle bundle = new Bundle();
                bundle.putString(ftKeys.getUserId(), accountID);
                firebaseAnalytics.setUserId(accountID);
                sendEvent(ftKeys.getSuccessful_bet(), bundle);
            }
        }
    }

    /**
     * Common tail for most events. It does nothing unless the features config enables Firebase
     * events. Otherwise it adds flavour and appID to the caller's bundle, and adds region only for
     * brands that are not standalone apps.
     */
    private static void sendEvent(String eventName, Bundle bundle) {
        if (AppConfig.instance().getFeaturesConfig().isEnableFirebaseEvents()) {
            bundle.putString("flavour", "");
            bundle.putString("appID", ActivityHelper.getBundleId(BetdroidApplication.instance()));
            if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                bundle.putString("region", Prefs.getLastStateCode(BetdroidApplication.instance()));
            }
            // Refreshes prof_customerid from the current account just before logging, whenever an
            // account ID is present.
            String accountID = BetdroidApplication.instance().getAccountID();
            if (!TextUtils.isEmpty(accountID))
                firebaseAnalytics.setUserProperty("prof_customerid", accountID);

            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Account IDs of zero or below are dropped. Otherwise the ID goes into the bundle as userId
     * and becomes the Firebase user ID before sendEvent applies its own flag check.
     */
    private static void sendEventForAccount(String eventName, int accountID, String currency) {
        if (accountID > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("currency", currency);
            bundle.putString("userId", String.valueOf(accountID));
            firebaseAnalytics.setUserId(String.valueOf(accountID));
            sendEvent(eventName, bundle);
        }
    }

    /**
     * Uses Firebase's standard login event name rather than a configured tracking key.
     */
    public static void sendLoginEvent(int accountID, String currencySymbol) {
        sendEventForAccount(FirebaseAnalytics.Event.LOGIN, accountID, currencySymbol);
    }

    /**
     * Unlike sendLoginEvent, the account ID arrives as a string and is parsed, so non-numeric
     * input throws NumberFormatException. The event name comes from the tracking keys when they
     * are configured and falls back to LOGIN_SUCCESS otherwise.
     */
    public static void sendLoginSuccessEvent(String mode, String accountId) {
        if (Integer.parseInt(accountId) > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", accountId);

            bundle.putString("authentification_submission_type", mode);

            AppLogger.logWithCategory(AppLogger.LogCategory.other, "Login success");
            TrackerConfig tc = AppConfig.instance().getTrackerConfig();
            if (tc != null && tc.getFtKeys() != null) {
                sendEvent(tc.getFtKeys().getLOGIN_SUCCESS(), bundle);
            } else {
                sendEvent("LOGIN_SUCCESS", bundle);
            }
        }
    }

    /**
     * Adds the same flavour, appID and region fields as sendEvent but does not refresh
     * prof_customerid. It also writes a debug line containing the full bundle.
     */
    private static void sendNewBiometricEvent(String eventname, Bundle bundle) {
        if (AppConfig.instance().getFeaturesConfig().isEnableFirebaseEvents()) {
            bundle.putString("flavour", "");
            bundle.putString("appID", ActivityHelper.getBundleId(BetdroidApplication.instance()));
            if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                bundle.putString("region", Prefs.getLastStateCode(BetdroidApplication.instance()));
            }
            firebaseAnalytics.logEvent(eventname, bundle);
            AppLogger.debug("BiometricEvents@@", "sending event " + eventname + "->>>" + bundle);
        }
    }

    /**
     * Uses the configured opt-in key as the event name when tracker keys exist, or the literal
     * biometrics_optin otherwise.
     */
    public static void sendOptInPopup(String optin_location_event, String optin_event_details) {
        Bundle bundle = new Bundle();
        bundle.putString("category_event", "biometrics");
        bundle.putString("action_event", "load");
        bundle.putString("label_event", "biometrics optin pop up");
        bundle.putString("location_event", optin_location_event);
        bundle.putString("event_details", optin_event_details);
        bundle.putString("position_event", "NA");
        TrackerConfig tc = AppConfig.instance().getTrackerConfig();
        if (tc != null && tc.getFtKeys() != null) {
            sendEvent(tc.getFtKeys().getBiometrics_optin(), bundle);
        } else {
            sendEvent("biometrics_optin", bundle);
        }
    }

    /**
     * The caller supplies the event name and label becomes action_event. The account ID is parsed,
     * so a non-numeric ID throws, and an ID of zero or below sends nothing.
     */
    public static void sendPromptNotificationEvents(String event_name, String label, String notification_event_details) {
        String accountID = BetdroidApplication.instance().getAccountID();
        if (Integer.parseInt(accountID) > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", accountID);

            bundle.putString("category_event", "push notification");
            bundle.putString("action_event", label);
            bundle.putString("label_event", "app event notifications");
            bundle.putString("event_details", notification_event_details);
            bundle.putString("location_event", "app notifications");
            bundle.putString("position_event", "not applicable");
            sendEvent(event_name, bundle);
        }
    }

    /**
     * Sent regardless of login state, with the event name taken from tracker keys or falling back
     * to register_click.
     */
    public static void sendRegisterClickEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("category_event", "registration");
        bundle.putString("action_event", "click");
        bundle.putString("label_event", "registration process");
        bundle.putString("event_details", "register");
        bundle.putString("location_event", "Registration");
        bundle.putString("position_event", "cta");

        TrackerConfig tc = AppConfig.instance().getTrackerConfig();
        if (tc != null && tc.getFtKeys() != null) {
            sendEvent(tc.getFtKeys().getRegister_click(), bundle);
        } else {
            sendEvent("register_click", bundle);
        }
    }

    /**
     * Arguments are currency then account ID, the reverse of sendLoginEvent; both delegate to
     * sendEventForAccount.
     */
    public static void sendRegistrationEvent(String currencySymbol, int accountID) {
        sendEventForAccount(FirebaseAnalytics.Event.SIGN_UP, accountID, currencySymbol);
    }

    /**
     * Skips sendEvent, so no appID or region fields are added; only the features flag gates the
     * call, and the bundle is logged exactly as the caller built it.
     */
    public static void sendSliderGameEvent(String event, Bundle bundle) {
        if (AppConfig.instance().getFeaturesConfig().isEnableFirebaseEvents()) {
            firebaseAnalytics.logEvent(event, bundle);
            AppLogger.log(TAG + event, bundle.toString() + "");
        }
    }

    /**
     * Nothing happens without an account ID or tracking keys. A first_deposit event, matched
     * case-insensitively, is sent only while the wrapper reports FTD as not yet triggered. Any
     * other event value takes the regular deposit path with just the user ID.
     */
    public static void sendSuccessfullDepositEvent(HomeActivityWrapper wrapper, Uri userUri) {
        String userId = BetdroidApplication.instance().getAccountID();
        if (!TextUtils.isEmpty(userId)) {
            firebaseAnalytics.setUserId(userId);
            String event = userUri.getQueryParameter("event");
            if (AppConfig.instance().getTrackerConfig() != null) {
                FirebaseTrackingKeys ftKeys = AppConfig.instance().getTrackerConfig().getFtKeys();
                Bundle bundle = new Bundle();
                if (ftKeys != null) {
                    if (StringHelper.isEqualsIgnoreCase(event, "first_deposit")) {
                        if (!wrapper.isFTDTriggered()) {
                            String amount = userUri.getQueryParameter("amount");
                            // A missing amount becomes 0.0 so Double.parseDouble gets a number;
                            // for example, amount=25.5 gives revenue 25.5, and no amount gives
                            // 0.0.
                            if (TextUtils.isEmpty(amount)) {
                                amount = "0.0";
                            }
                            String currency = userUri.getQueryParameter("currency");
                            bundle.putDouble(ftKeys.getRevenue(), Double.parseDouble(amount));
                            bundle.putString(ftKeys.getCurrency(), currency);
                            bundle.putString(ftKeys.getUserId(), userId);
                            sendEvent(ftKeys.getFtd(), bundle);
                            checkFirebaseAnalyticsEnableOrNot("FTD", userId);
                        }
                    } else {
                        bundle.putString(ftKeys.getUserId(), userId);
                        sendEvent(ftKeys.getDeposits(), bundle);
                        checkFirebaseAnalyticsEnableOrNot("alldipo", userId);
                    }
                }
            }
        }
    }

    /**
     * Overrides the preference-based setting that init applied, until init runs again.
     */
    public static void setEnableDisableEvent(boolean isCollectionEnable) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(isCollectionEnable);
    }
}
