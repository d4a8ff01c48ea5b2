/*
 * Handles web messages that drive a push-notification opt-in prompt. When the feature is on and
 * the page sends an accepted event with a non-empty id, "inbox" makes it reply to the page with
 * whether to display the primer, and "promohome" may show a native opt-in dialog under day-based
 * repeat rules. The last-shown date and a duration flag live in OsPrimerDialogPrefs.
 * preparePreferencesForDialog copies them into fields that showOsPrimerOptInDialog and
 * savePreferanceforDialog both rely on, so saving assumes a show call ran first. The dialog button
 * callbacks dismiss the dialogs and may open the system notification settings.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OSPrimersConfig;
import com.dalmenia.betdroid_lib.prefs.helper.OsPrimerDialogPrefs;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.ui.dialog.OSPrimerConfirmPopUp;
import com.dalmenia.betdroid_lib.ui.dialog.OSPrimerOptInforPushDialog;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import com.dalmenia.betdroid_lib.util.Utility;

import app.logging.AppLogger;

import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class OSPrimerHandler extends WebMessageHandler {
    private static final String TAG = "OSPrimerHandler";
    private String currentDate;
    /**
     * Updated only when a last-shown date exists, so otherwise it keeps whatever an earlier call
     * left in it.
     */
    private long daysDifferance;
    /**
     * Shared handler, created on the first getInstance call and reused after that.
     */
    private static OSPrimerHandler instance;
    /**
     * Copy of the stored duration flag. True picks the first-attempt day threshold, false the
     * second, and it also decides which flag savePreferanceforDialog writes next.
     */
    private boolean threeWeekDurationFlag;
    private String PARAM_ID = "id";
    private static final String OS_PRIMIER_EVENT = "enableOSPrimer";
    private static final String OS_PRIMIER_OPENED = "OSPrimerSelected";
    private static final String OS_PRIMIER_EVENT_SENSITIVEPAGE = "SensitivePage";
    public OSPrimerOptInforPushDialog osPrimerOptInforPushDialog;
    private Context mContext;
    private OSPrimerConfirmPopUp dialogFragment;
    /**
     * Null or empty means no show date is stored, either because the dialog was never shown or
     * because the date was cleared.
     */
    private String prefPopUpLastShownDate = null;
    private WebContainer mWebContainer;
    private OsPrimerDialogPrefs osPrimerDialogPrefs;
    private HomeActivityWrapper mActivity;
    /**
     * These strings are what the page receives as displayOSPrimer; messageFromWeb picks the
     * opposite of the current notification status.
     */
    public String displayOSPrimerYes = "Yes";
    public String displayOSPrimerNo = "No";

    /**
     * This constructor sets only the context, so the prefs, activity and container stay null.
     */
    private OSPrimerHandler() {
        mContext = BetdroidApplication.instance();
    }

    private OSPrimerHandler(HomeActivityWrapper mActivity, WebContainer webContainer) {
        this.mContext = BetdroidApplication.instance();
        this.mActivity = mActivity;
        this.mWebContainer = webContainer;
        // The prefs helper is created only here, so only instances made through getInstance can
        // read or save dialog dates.
        osPrimerDialogPrefs = new OsPrimerDialogPrefs(mContext);
    }

    /**
     * Leaves osPrimerDialogPrefs and mWebContainer unset; the container can be supplied later
     * through setWebContainer.
     */
    public OSPrimerHandler(HomeActivityWrapper mActivity) {
        this.mContext = BetdroidApplication.instance();
        this.mActivity = mActivity;
    }

    /**
     * Accepts enableOSPrimer, SensitivePage or CCB_INITIALIZED in any case. A missing eventName
     * throws, is caught, and gives false.
     */
    private boolean OSPrimerEvent(JSONObject jsonObject) {
        String event = null;
        try {
            event = jsonObject.getString("eventName");
            if (!event.equalsIgnoreCase(OS_PRIMIER_EVENT) && !event.equalsIgnoreCase(OS_PRIMIER_EVENT_SENSITIVEPAGE) && !event.equalsIgnoreCase("CCB_INITIALIZED"))
                return false;
            else
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only for OSPrimerSelected in any case; a missing eventName gives false.
     */
    private boolean OSPrimerSelected(JSONObject jsonObject) {
        String event = null;
        try {
            event = jsonObject.getString("eventName");
            if (event.equalsIgnoreCase(OS_PRIMIER_OPENED))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean isValidCCB(String event) {
        return false;
    }

    /**
     * Later calls rebind the activity and container so the shared instance always targets the
     * current screen, while the prefs helper from the first creation is kept.
     */
    public static OSPrimerHandler getInstance(HomeActivityWrapper activity, WebContainer webContainer) {
        if (instance == null) {
            instance = new OSPrimerHandler(activity, webContainer);
        } else {
            instance.mActivity = activity;
            instance.mWebContainer = webContainer;
        }
        return instance;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        OSPrimersConfig osPrimersConfig = AppConfig.instance().getFeaturesConfig().getOsPrimersConfig();
        // Without a config nothing happens for this message, including the prefs reset at the end.
        if (osPrimersConfig == null)
            return;
        if (OSPrimerEvent(jsonObject)) {
            if (osPrimersConfig.isEnableAppOSPrimers()) {
                try {
                    JSONObject rootObj = jsonObject.getJSONObject("parameters");
                    String id = null;
                    // A missing or empty id skips both branches; a missing "parameters" object
                    // throws JSONException, which is caught below.
                    if (rootObj.has(PARAM_ID) && !TextUtils.isEmpty(rootObj.getString(PARAM_ID))) {
                        id = rootObj.getString(PARAM_ID);

                        // For example, if notifications are reported as "yes" (enabled),
                        // displayOSPrimer becomes "No", so the page is told not to show the primer
                        // and the native dialog is skipped.
                        String displayOSPrimer = Utility.checkNotificationStatus().equalsIgnoreCase("yes") ? displayOSPrimerNo : displayOSPrimerYes;
                        if (id.equalsIgnoreCase("inbox")) {
                            mWebContainer.sendToWeb("{\"eventName\": \"enableOSPrimer\" , \"parameters\" : {\"displayOSPrimer\" : \"" + displayOSPrimer + "\"}}");
                        } else if (id.equalsIgnoreCase("promohome")) {
                            // The native dialog is considered only while notifications are not
                            // reported as enabled.
                            if (osPrimersConfig.isEnableAppOSPrimers() && displayOSPrimer.equalsIgnoreCase("yes")) {
                                showOsPrimerOptInDialog(osPrimersConfig.getFirstAttemptDurationDays(),
                                        osPrimersConfig.getSecondAttemptDurationDays());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        // Checked independently of the branch above, so every message is tested for both events.
        if (OSPrimerSelected(jsonObject)) {
            if (osPrimersConfig.getDisplaySettingsPage().equalsIgnoreCase("yes")) {
                Utility.openNotificationSettings(mContext);
            }
        }
        // Runs for every message once a config exists.
        initializedTimerOnNotificationEnabled(osPrimerDialogPrefs);
    }

    /**
     * When notifications are enabled and a date is stored, this clears the date with flag false. A
     * later prompt then sees no date and shows at once, as on a first attempt.
     */
    private void initializedTimerOnNotificationEnabled(OsPrimerDialogPrefs osPrimerDialogPrefs) {
        if (osPrimerDialogPrefs != null && Utility.checkNotificationStatus().equalsIgnoreCase("yes")) {
            if (osPrimerDialogPrefs.getDialogLastShownDate() != null) {
                osPrimerDialogPrefs.saveDialogShownDate(null, false);
            }
        }
    }

    /**
     * Falls back to the shared dialog instance when the field is still null, then dismisses it.
     */
    private void osPrimerOptInforPushDialogClick() {
        if (osPrimerOptInforPushDialog == null) {
            osPrimerOptInforPushDialog = OSPrimerOptInforPushDialog.getInstance();
        }
        osPrimerOptInforPushDialog.dismiss();

    }

    public void doPositiveClickBottomDialog() {
        Utility.openNotificationSettings(mContext);
        osPrimerOptInforPushDialogClick();
    }

    public void doCloseClick() {
        osPrimerOptInforPushDialogClick();
    }

    /**
     * dialogFragment is assigned only in savePreferanceforDialog, so both confirm-popup callbacks
     * expect that call to have run.
     */
    public void doNegativeClick() {
        AppLogger.log(TAG, "Negative click!");
        dialogFragment.dismiss();
    }

    public void doPositiveClick() {
        AppLogger.log(TAG, "Positive click!");
        Utility.openNotificationSettings(mContext);
        dialogFragment.dismiss();
    }

    public void setWebContainer(WebContainer webContainer) {
        this.mWebContainer = webContainer;
    }

    private void preparePreferencesForDialog() {
        try {
            // currentDate uses the same pattern as the stored date, so a value saved from it can
            // later be parsed by getDifferenceInDays.
            currentDate = TimeHelper.getCurrentDateAndTimeInFormat("EEE MMM dd HH:mm:ss zzzz yyyy");
            threeWeekDurationFlag = osPrimerDialogPrefs.isThreeWeekDuration();
            prefPopUpLastShownDate = osPrimerDialogPrefs.getDialogLastShownDate();
            if (prefPopUpLastShownDate != null) {
                daysDifferance = TimeHelper.getDifferenceInDays("EEE MMM dd HH:mm:ss zzzz yyyy", prefPopUpLastShownDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If no date is stored, the dialog is shown at once. Otherwise it is shown only when the days
     * since the last show reach the threshold chosen by the flag. For example, with the flag true,
     * firstAttmeptDays 14 and a difference of 10, nothing is shown; at 14 days it is shown.
     */
    public void showOsPrimerOptInDialog(final int firstAttmeptDays, final int secondAttmeptDays) {
        osPrimerOptInforPushDialog = OSPrimerOptInforPushDialog.getInstance();
        AppLogger.logDebug("os@@", "showOsPrimerOptInDialog-iadded" + osPrimerOptInforPushDialog.isAdded() + "showOsPrimerOptInDialog-isivibsle" + osPrimerOptInforPushDialog.isVisible());
        // An already visible dialog is left alone, which avoids showing it twice.
        if (!osPrimerOptInforPushDialog.isVisible()) {

            AppLogger.logDebug("os@@", "showOsPrimerOptInDialog-not***visible");
            preparePreferencesForDialog();
            if (prefPopUpLastShownDate == null || prefPopUpLastShownDate.isEmpty()) {
                // new Handler() uses the calling thread's looper, so the show runs after the
                // current message is handled. Its transaction first removes the dialog fragment,
                // then show adds it under the tag "osPrimerOptIn" and commits.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        osPrimerOptInforPushDialog.show(mActivity.getSupportFragmentManager().beginTransaction().remove(osPrimerOptInforPushDialog), "osPrimerOptIn");
                    }
                });

            } else {
                if (threeWeekDurationFlag) {
                    if (daysDifferance >= firstAttmeptDays) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                osPrimerOptInforPushDialog.show(mActivity.getSupportFragmentManager().beginTransaction().remove(osPrimerOptInforPushDialog), "osPrimerOptIn");
                            }
                        });
                    }
                } else {
                    if (daysDifferance >= secondAttmeptDays) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                osPrimerOptInforPushDialog.show(mActivity.getSupportFragmentManager().beginTransaction().remove(osPrimerOptInforPushDialog), "osPrimerOptIn");
                            }
                        });
                    }
                }
            }
        }
        else
            AppLogger.logDebug("os@@", "showOsPrimerOptInDialog-visible");
    }

    /**
     * Uses the fields from the last preparePreferencesForDialog. A first show saves flag true, a
     * show under flag true saves false, and a show under flag false saves true, so later prompts
     * alternate between the two thresholds. It then closes the opt-in dialog and opens the confirm
     * popup.
     */
    public void savePreferanceforDialog() {
        if (prefPopUpLastShownDate == null || prefPopUpLastShownDate.isEmpty()) {
            osPrimerDialogPrefs.saveDialogShownDate(currentDate, true);
        } else {
            if (threeWeekDurationFlag)
                osPrimerDialogPrefs.saveDialogShownDate(currentDate, false);
            else
                osPrimerDialogPrefs.saveDialogShownDate(currentDate, true);
        }

        AppLogger.log(TAG, String.valueOf(threeWeekDurationFlag));
        osPrimerOptInforPushDialogClick();
        // This is the only place dialogFragment is set for the positive and negative callbacks.
        dialogFragment = OSPrimerConfirmPopUp.newInstance(mActivity);
        dialogFragment.show(mActivity.getSupportFragmentManager(), "osPrimer");

    }
}
