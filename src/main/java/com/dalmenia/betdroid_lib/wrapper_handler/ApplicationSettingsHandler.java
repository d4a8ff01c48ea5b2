package com.dalmenia.betdroid_lib.wrapper_handler;

import android.os.Bundle;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.crypt.CryptUtil;
import com.dalmenia.betdroid_lib.data.BwinProvider;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.TouchIdAutoClearDialogFragment;
import com.dalmenia.kibana.model.KibanaAutoLoginEvent;
import com.dalmenia.kibana.model.KibanaBioMetricEvent;

import app.webview.WebMessageHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers settings requests from the web side and stores changed settings in Prefs, echoing
 * sensitivity state back.
 */
public class ApplicationSettingsHandler extends WebMessageHandler {
    public static final String GET_APPLICATION_SETTINGS = "GET_APPLICATION_SETTINGS";
    public static final String SET_APPLICATION_SETTINGS = "SET_APPLICATION_SETTINGS";
    public static final String UPDATE_APPLICATION_SETTINGS = "UPDATE_APPLICATION_SETTINGS";

    public static final String SLIDER_GAMES_ENABLED = "sliderGamesEnabled";
    public static final String KEEP_ME_SIGNED_IN_ENABLED = "keepMeSignedInEnabled";
    public static final String IS_TOUCH_IDLOGIN_ENABLED = "isTouchIDLoginEnabled";
    public static final String DEVICE_TOUCH_SUPPORTED = "deviceTouchSupported";

    /**
     * Hold the last values seen in a sensitive-page event; both start false and persist across
     * messages.
     */
    private boolean sliderGameSensitive;
    private boolean notificationSensitive;

    private HomeActivity homeActivity;

    public ApplicationSettingsHandler(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    private void parseSensitiveEvent(JSONObject ccb) {
        try {
            // Both spellings of the event name are accepted; each flag changes only when its key
            // is present.
            if (ccb.getString("eventName").equalsIgnoreCase("SensitivePage") || ccb.getString("eventName").equalsIgnoreCase("SENSITIVE_PAGE")) {
                JSONObject jsonParam = ccb.getJSONObject("parameters");
                if (jsonParam.has("isSensitiveForPushNotifications")) {
                    notificationSensitive = jsonParam.getBoolean("isSensitiveForPushNotifications");
                }
                if (jsonParam.has("isSensitiveForSliderGames")) {
                    sliderGameSensitive = jsonParam.getBoolean("isSensitiveForSliderGames");
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveCredentailsEnablingtouchId()
    {
        CryptUtil.generateKeyIfNeed();
        // Nothing is stored when no key exists or the in-memory password is null, so the
        // credentials stay absent.
        if(CryptUtil.hasKey() && AutoLoginHelper.getInstance().getInMemoryCredentials().second != null)
        {
            String encrypedPassword = CryptUtil.packStrings(AutoLoginHelper.getInstance().getInMemoryCredentials().first, AutoLoginHelper.getInstance().getInMemoryCredentials().second);
            String hexData = CryptUtil.encrypt(encrypedPassword);


            Prefs.setEncryptedUserCredentials(homeActivity, hexData);

        }


    }

    public boolean isValidCCB(String ccbJson) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject ccb) {
        try {
            // Runs for every message, so sensitivity flags are updated before any settings event
            // is handled.
            parseSensitiveEvent(ccb);

            if (ccb.getString("eventName").equalsIgnoreCase(GET_APPLICATION_SETTINGS)) {
                // A setting is reported only when the feature is available, so the web side must
                // treat missing keys as unsupported.
                Map<String, Object> params = new HashMap<>();

                if (BetdroidApplication.instance().hasPossibilityToPlaySliderGame()) {
                    params.put(SLIDER_GAMES_ENABLED, Prefs.isSliderGameEnabled(homeActivity));
                }
                if (Prefs.isEnableAutoLogin(homeActivity)) {
                    params.put(KEEP_ME_SIGNED_IN_ENABLED, Prefs.isAutoLogin(homeActivity));
                }
                if(Prefs.isEnableTouchID(BetdroidApplication.instance())){
                    params.put(DEVICE_TOUCH_SUPPORTED, Fingerprint.instance().isEnabled());
                    params.put(IS_TOUCH_IDLOGIN_ENABLED, Prefs.isFingerprintLogin(homeActivity));
                }

                JSONObject ccbSetConfig = new JSONObject();
                ccbSetConfig.put("eventName", SET_APPLICATION_SETTINGS);
                ccbSetConfig.put("parameters", new JSONObject(params));
                getWebContainerCallback().sendMessage(ccbSetConfig.toString());

                // Sends an extra IS_LOGGED_IN message right after the settings reply when that
                // preference is on.
                if (Prefs.isEnableFastLoginBugFix(BetdroidApplication.instance())) {
                    getWebContainerCallback().sendMessage(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));
                }
            } // Event name END
            if (ccb.getString("eventName").equalsIgnoreCase(UPDATE_APPLICATION_SETTINGS)) {
                // A missing or non-object parameters value throws and is caught by the outer
                // handler, skipping all updates.
                JSONObject parameters = (JSONObject) ccb.get("parameters");
                // Cleared before the touch-ID check below, so its isFromLogin() test is always
                // false on this path.
                homeActivity.setFromLogin(false);
                if (parameters.has(SLIDER_GAMES_ENABLED)) {
                    Prefs.setSliderGameEnabled(homeActivity, parameters.getBoolean(SLIDER_GAMES_ENABLED));

                    if (getWebContainerCallback() != null) {
                        // Built by hand; both flags are booleans, so the text stays valid JSON.
                        String message = "{ \"eventName\": \"SENSITIVE_EVENT\", \"parameters\": " +
                                "{ \"" + "isSensitiveForPushNotifications" + "\":" + notificationSensitive + ", " +
                                "\"" + "isSensitiveForSliderGames" + "\":" + sliderGameSensitive + ", " +
                                "\"" + "isFromServer" + "\": false } }";
                        getWebContainerCallback().broadcastMessage(message);
                    }
                }
                if (parameters.has(KEEP_ME_SIGNED_IN_ENABLED)) {
                    Prefs.setAutoLogin(homeActivity, parameters.getBoolean(KEEP_ME_SIGNED_IN_ENABLED));
                    try {
                        KibanaAutoLoginEvent.getInstance().setEnable(String.valueOf(parameters.getBoolean(KEEP_ME_SIGNED_IN_ENABLED)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (parameters.has(IS_TOUCH_IDLOGIN_ENABLED)) {
                    try {

                        Prefs.setFingerprintLogin(homeActivity,parameters.getBoolean(IS_TOUCH_IDLOGIN_ENABLED));
                        // Credentials are stored only the first time touch-ID login turns on while
                        // none are saved.
                        if(Prefs.isFingerprintLogin(homeActivity) && Prefs.getEncryptedUserCredentials(homeActivity) == null)
                        {
                            saveCredentailsEnablingtouchId();
                        }

                        KibanaBioMetricEvent biometricEvent = KibanaBioMetricEvent.getInstance();
                        biometricEvent.setEnable(String.valueOf(parameters.getBoolean(IS_TOUCH_IDLOGIN_ENABLED)));
                        // Both biometric fields take the same requested value.
                        biometricEvent.setIsBioMetricSupported(String.valueOf(parameters.getBoolean(IS_TOUCH_IDLOGIN_ENABLED)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try{
                        // The auto-clear dialog opens only with a last login other than "0", a
                        // positive timeout and no dialog already held, so repeated updates do not
                        // stack dialogs.
                        if (parameters.getBoolean(IS_TOUCH_IDLOGIN_ENABLED) && !Prefs.getLastLoginDateTime(homeActivity).equalsIgnoreCase("0") && !homeActivity.isFromLogin() && AppConfig.instance().getFeaturesConfig().getAutoClearCredentialsTimeout() > 0 && homeActivity.getTouchIdAutoClearDialogFragment() ==null) {
                            //show fragment
                            homeActivity.setTouchIdAutoClearDialogFragment(new TouchIdAutoClearDialogFragment());
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "settings");
                            homeActivity.getTouchIdAutoClearDialogFragment().setArguments(bundle);
                            homeActivity.getTouchIdAutoClearDialogFragment().show(homeActivity.getSupportFragmentManager(), "fragmentnote");
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Runs after any update event, even one with no known keys.
                BwinProvider.getInstance().refreshLocalDB(homeActivity);
            } // UPDATE_APPLICATION_SETTINGS END
        }
        catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


}
