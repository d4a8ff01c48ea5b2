/*
 * Answers the web page's isNotificationEnabled event while the push-notification CCB feature is
 * enabled. If notifications are on, it sends back an event with notificationEnabled "Yes" and the
 * request id. Otherwise it shows a dialog that offers to open the notification settings. The
 * dialog takes its texts from string resources, which site-core pop-up parameters may override.
 * Showing the dialog and tapping either button are tracked through Firebase when tracking keys
 * exist, and both buttons also log to Kibana. The dialog is kept in customAlertDialog so the
 * negative button can dismiss it.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import android.app.AlertDialog
import android.text.TextUtils
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseTrackingKeys
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.ui.dialog.CustomAlertDialog
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener
import com.dalmenia.betdroid_lib.util.Utility
import com.dalmenia.kibana.model.KibanaEventTracker
import app.webview.WebContainer
import app.webview.WebMessageHandler
import org.json.JSONException
import org.json.JSONObject

class DeviceNotificationsHandler(context: HomeActivityWrapper, mWebContainer: WebContainer) : WebMessageHandler() {
    private val TAG = "DeviceNotificationsHandler"

    private val mActivity: HomeActivityWrapper = context
    private val webContainer: WebContainer = mWebContainer;
    /**
     * Stores the last non-empty id and keeps it across messages, so a message without an id reuses
     * the previous one. Until an id arrives, id.toString() gives the text "null", and that text is
     * what gets quoted.
     */
    private var id: String? = null;
    private lateinit var customAlertDialog: AlertDialog;
    /**
     * These four keys are looked up in the OS primer pop-up parameters to override the dialog's
     * title, description, settings button and close button.
     */
    val MATCH_ALERT_SETTINGS = "match_alert_settings";
    val MATCH_ALERT_CLOSE = "match_alert_close";
    val MATCH_ALERTS = "match_alert_title";
    val MATCH_ALERT_DESC = "match_alert_description";

    /**
     * Matches the event name case-insensitively. If the eventName field is missing or any other
     * exception occurs, it returns false, and the message is ignored.
     */
    private fun isNotificationEvent(json: JSONObject): Boolean {
        return try {
            json.get("eventName").toString().equals("isNotificationEnabled",true);
        } catch (e: JSONException) {
            e.printStackTrace();
            false;
        } catch (e: Exception) {
            false;
        }
    }

    /**
     * Returns false for every input.
     */
    fun isValidCCB(json: String?): Boolean {
        return false
    }

    override fun messageFromWeb(json: JSONObject) {
        if (isNotificationEvent(json)) {
            if(AppConfig.instance().featuresConfig != null && AppConfig.instance().featuresConfig.isEnablePushNotificationCCB) {
                try {
                    // Only the exact string "Yes" counts as enabled; any other status leads to the
                    // settings prompt.
                    if (Utility.checkNotificationStatus() == "Yes") {
                        //Notifications already enabled
                        if (json.has("id") && !TextUtils.isEmpty(json.getString("id"))) {
                            id = json.getString("id")
                        }
                        // JSONObject.quote escapes the id and wraps it in quotes, so the
                        // hand-built JSON stays well formed.
                        webContainer.sendEvent("{\"eventName\":\"isNotificationEnabled\", \"parameters\":{\"notificationEnabled\":\"Yes\",\"id\":" + JSONObject.quote(id.toString()) + "}}")

                    } else {//notifications disabled: prompt the user to open the settings
                        val app = BetdroidApplication.instance().siteCoreData;
                        val playMarketConfig: PlayMarketConfig = AppConfig.instance().playMarketConfig
                        var title = mActivity.resources.getString(R.string.match_alert_title)
                        var message = mActivity.resources.getString(R.string.match_alert_description);
                        // The "%@" placeholder in the description is replaced with the brand name
                        // from the Play Market config.
                        message= message.replace("%@",playMarketConfig.brandName);
                        var setting: String =
                            mActivity.resources.getString(R.string.match_alert_settings);
                        var cancel: String = mActivity.resources.getString(R.string.match_alert_cancel);
                        // Each override applies only when its key is present and its value is
                        // non-empty. An overridden description also gets the brand-name
                        // substitution, so the placeholder works in remote text too.
                        if (app != null && app.osPrimersPopUpContent != null) {
                            var mParameters = app.getOsPrimersPopUpContent().getParameters();
                            if (mParameters.containsKey(MATCH_ALERTS) && (mParameters[MATCH_ALERTS]!!.isNotEmpty())) title = mParameters[MATCH_ALERTS]!!;
                            if (mParameters.containsKey(MATCH_ALERT_DESC) && (mParameters[MATCH_ALERT_DESC]!!.isNotEmpty())) message =
                                mParameters[MATCH_ALERT_DESC]!!.replace("%@",playMarketConfig.brandName);
                            if (mParameters.containsKey(MATCH_ALERT_SETTINGS) && (mParameters[MATCH_ALERT_SETTINGS]!!.isNotEmpty())) setting =
                                mParameters[MATCH_ALERT_SETTINGS]!!;
                            if (mParameters.containsKey(MATCH_ALERT_CLOSE) && (mParameters[MATCH_ALERT_CLOSE]!!.isNotEmpty())) cancel = mParameters.get(
                                MATCH_ALERT_CLOSE
                            )!!;
                        }
                        customAlertDialog =
                            CustomAlertDialog.Builder(mActivity).title(title).message(message)
                                .positiveButton(setting).negativeButton(cancel)
                                .setListener(object : DialogButtonClickListener {
                                    // Opens the device's notification settings, then logs the
                                    // click to Kibana and, when tracking keys exist, to Firebase.
                                    override fun onPositiveButtonClick() {
                                        Utility.openNotificationSettings(mActivity);
                                        KibanaEventTracker.getInstance()
                                            .logNFAlertsDialogGotoSettingsEvent()
                                        if (AppConfig.instance().trackerConfig != null) {
                                            val ftKeys: FirebaseTrackingKeys? =
                                                AppConfig.instance().trackerConfig.getFtKeys()
                                            if (ftKeys != null) {
                                                FirebaseEventHelper.sendPromptNotificationEvents(
                                                    ftKeys.getNotification_popup_click(),
                                                    "click",
                                                    "settings"
                                                )
                                            }
                                        }
                                    }

                                    // Sends the close event first and then dismisses the dialog
                                    // itself through the stored customAlertDialog reference.
                                    override fun onNegativeButtonClick() {
                                        if (AppConfig.instance().trackerConfig != null) {
                                            val ftKeys: FirebaseTrackingKeys? =
                                                AppConfig.instance().trackerConfig.getFtKeys()
                                            if (ftKeys != null) {
                                                FirebaseEventHelper.sendPromptNotificationEvents(
                                                    ftKeys.getNotification_popup_close(),
                                                    "close",
                                                    "cancel"
                                                )
                                            }
                                        }
                                        KibanaEventTracker.getInstance()
                                            .logNFAlertsDialogCloseEvent()
                                        customAlertDialog.dismiss()
                                    }
                                }).build().create()
                        customAlertDialog.show()
                        // The load event is sent right after show(), once per displayed dialog.
                        if (AppConfig.instance().trackerConfig != null) {
                            val ftKeys: FirebaseTrackingKeys? =
                                AppConfig.instance().trackerConfig.getFtKeys()
                            if (ftKeys != null) {
                                FirebaseEventHelper.sendPromptNotificationEvents(
                                    ftKeys.getNotification_popup_load(),
                                    "load",
                                    "pop up load"
                                )
                            }
                        }

                    }
                } catch (e: JSONException) {
                    // Catches JSONException from the id lookup in the enabled branch; when that
                    // lookup throws, the reply is never sent.
                    e.printStackTrace()
                }
            }
        }
    }
}
