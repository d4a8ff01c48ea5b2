/*
 * Handles web messages about login state and, when the page shows its login screen or reports that
 * nobody is signed in, starts either a fingerprint prompt or an automatic login with stored
 * credentials. messageFromWeb sorts each event with isLoginScreenActive, isLoggedInEvent and
 * isSessionLogout, and updates the shared InterceptorLoginHandler.isLoggedIn flag. It then gates
 * on canLogin before choosing the fingerprint path or the auto-login path. The fingerprint path
 * goes through checkFingerIdAccess, which shows FingerprintIdentifierDialogFragment with this
 * class as listener, and a successful authentication calls doAutoLogin to send a LOGIN message
 * back to the web. The touchIDActive field blocks a second dialog while one is considered open.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomUserAgentConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.login.fingerprint.FingerprintIdentifierDialogFragment;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebViewClient;
import com.dalmenia.kibana.model.KibanaAutoLoginEvent;
import com.dalmenia.kibana.model.KibanaBioMetricEvent;
import com.dalmenia.kibana.model.KibanaEventTracker;

import app.logging.AppLogger;
import geolocation.GeoLocationManager;

import app.webview.WebMessageHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FastLoginHandler extends WebMessageHandler implements FingerprintIdentifierDialogFragment.Listener
{
    private static final String TAG = "LoginFingerIDHandler";
    private HomeActivityWrapper mActivity;
    /**
     * True while a fingerprint dialog shown by checkFingerIdAccess is considered open. It is set
     * from the dialog's show result and cleared by onAuthenticationSuccess and
     * onAuthenticationError, but not by onBiometricFailure.
     */
    private boolean touchIDActive;

    public FastLoginHandler(HomeActivityWrapper activity)
    {
        this.mActivity = activity;
    }

    /**
     * Login is allowed outright when Prefs holds no restricted URLs; otherwise the shared
     * ParentWebViewClient decides, so the answer can change as the web view navigates.
     */
    private boolean canLogin()
    {
        if (Prefs.getRestrictedUrls(mActivity).isEmpty()) {
            return true;
        } else {
            ParentWebViewClient parentWebViewClient = ParentWebViewClient.getInstance();
            return parentWebViewClient.isCanLogin();
        }
    }

    public boolean isValidCCB(String event)
    {
        return false;
    }

    @Override
    public void onOpenLoginPage(String ccbAsJson)
    {
        // Forwards the given JSON string to the web unchanged.
        getWebContainerCallback().sendToWeb(ccbAsJson);
    }

    @Override
    public void messageFromWeb(JSONObject o)
    {

        // True only for an IS_LOGGED_IN event whose parameters.isLoggedIn is false, that is, when
        // the web reports that no user is signed in.
        boolean isLoggedIn = isLoggedInEvent(o);

        // Only three kinds of event get past this check: the login screen becoming active, a
        // not-signed-in report, and a system logout. Every other message is ignored.
        if (!isLoginScreenActive(o) && !isLoggedIn && !isSessionLogout(o))
        {
            return;
        }

        // A system logout only clears the shared logged-in flag and stops here, so it never
        // triggers a fingerprint prompt or an auto-login.
        if(isSessionLogout(o)){
            InterceptorLoginHandler.isLoggedIn = false;

            return;

        }

        // When the login screen appears, this block clears the shared flag, applies the configured
        // custom user agent to the web view if that is enabled, and stops geolocation updates. Any
        // failure here is printed and the flow continues.
        if (isLoginScreenActive(o))
        {
            try
            {
                InterceptorLoginHandler.isLoggedIn = false;
                if(mActivity!=null) {

                    CustomUserAgentConfig customUserAgentConfig = AppConfig
                            .instance().getFeaturesConfig()
                            .getCustomUserAgentConfig();

                    if (customUserAgentConfig != null
                            && customUserAgentConfig
                            .isEnableUserAgent())
                    {
                        mActivity.webContainer
                                .getWebView()
                                .getSettings()
                                .setUserAgentString(
                                        customUserAgentConfig
                                                .getUserAgentValue());
                        AppLogger.log("UA## set1###", mActivity.webContainer.getWebView().getSettings().getUserAgentString());
                    }

                }

                final GeoLocationManager geoLocationManager = BetdroidApplication.instance().getGeoLocationManager();
                if (geoLocationManager != null) {
                    geoLocationManager.stop();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        // This is the restricted-URL gate. Returning here also skips the finally block below, so
        // the opened-login-page flag keeps its value.
        if (!canLogin())
        {
            return;
        }

        try
        {
            // The fingerprint path needs three things: the login page was not marked as opened
            // explicitly, and both the touch ID pref and the fingerprint-login pref are on.
            if (!AutoLoginHelper.getInstance().isOpenedLoginPage() && Prefs.isEnableTouchID(mActivity) && Prefs.isFingerprintLogin(mActivity))
            {
                // check if the auto clear credentials setting is enabled
                if (AppConfig.instance().getFeaturesConfig()
                        .getAutoClearCredentialsTimeout() > 0
                        && Utility.isAutoLoginSessionTimeOut(mActivity))
                {
                    // clear the fingerprint
                    Prefs.setFingerprintLogin(mActivity, false);
                    // The timeout check runs only when a positive auto-clear timeout is
                    // configured. Once the session has timed out, the fingerprint pref, the last
                    // login time and the don't-show-again choice are reset, and no prompt is shown
                    // for this event.
                    Prefs.clearlastLoginTime(mActivity);
                    Prefs.dontShowAgainEnabled(mActivity, false);
                }
                else
                {

                    // The prompt is skipped while the idle-timeout dialog is showing. With no
                    // activity, the idle check is bypassed and the prompt is attempted directly.
                    if(mActivity != null) {
                        if (mActivity.getIdleTimeOutDialog() == null || (mActivity.getIdleTimeOutDialog() != null && !mActivity.getIdleTimeOutDialog().isShowing()))
                            checkFingerIdAccess();
                    }else {
                        checkFingerIdAccess();
                    }
                }
            }
            else if (Prefs.isEnableAutoLogin(mActivity) && Prefs.isAutoLogin(mActivity) && !isLoginScreenActive(o))
            {

                // Reaching here means the fingerprint conditions failed and both auto-login prefs
                // are on. Since login-screen events are excluded and system logouts returned
                // earlier, only the not-signed-in report arrives here, and it logs in without
                // touch ID.
                KibanaAutoLoginEvent.getInstance().setEnable("true");

                System.out
                        .println("#@finger-"
                                + AppConfig
                                .instance()
                                .getFeaturesConfig()
                                .getAutoClearCredentialsTimeout());
                doAutoLogin(false);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Always reset the opened-login-page flag
            AutoLoginHelper.getInstance().setOpenedLoginPage(false);
        }
    }

    /**
     * Shows the dialog only when all of these hold: the shared flag says nobody is logged in,
     * Fingerprint reports enabled, the fingerprint pref is on, credentials are stored, and no
     * dialog is active. The method returns touchIDActive, so it is also true while an earlier
     * dialog is still open.
     */
    public boolean checkFingerIdAccess()
    {
        boolean fingerPrintEnabledForApp = Fingerprint.instance().isEnabled();

        // Whether fingerprint login is turned on in the app
        boolean loginUsingFingerPrint = Prefs.isFingerprintLogin(mActivity);

        // Whether credentials are saved
        boolean hasCredentials = AutoLoginHelper.getInstance().hasCredentials();

        if (!InterceptorLoginHandler.isLoggedIn && fingerPrintEnabledForApp && loginUsingFingerPrint && hasCredentials &&
                touchIDActive == false)
        {
            FingerprintIdentifierDialogFragment fingerprintIdentifierDialogFragment =
                    new FingerprintIdentifierDialogFragment();

            fingerprintIdentifierDialogFragment.setListener(this);

            // Show touch ID dialog only when the idle timeout cross was not clicked
            if(!InterceptorLoginHandler.isIsIdleTmeoutCrossClick()) {
                touchIDActive = fingerprintIdentifierDialogFragment.show(mActivity);
            }

            // The idle-timeout cross flag is cleared whether or not it blocked the dialog, so one
            // cross click suppresses only one prompt.
            InterceptorLoginHandler.setIsIdleTmeoutCrossClick(false);
        }

        return touchIDActive;

    }

    @Override
    public void onAuthenticationSuccess()
    {
        // Records the biometric success on the activity and in the Kibana event fields, then sends
        // the credentials with isTouchIDEnabled true. Clearing touchIDActive afterwards lets a
        // later login event show the dialog again.
        mActivity.isBiometricTriggred = true;
        KibanaBioMetricEvent.getInstance().setAuthenticationStatus("true");
        KibanaBioMetricEvent.getInstance().setEnable("true");
        KibanaBioMetricEvent.getInstance().setIsBioMetricSupported("true");
        doAutoLogin(true);

        touchIDActive = false;
    }

    @Override
    public void onAuthenticationError(int errMsgId)
    {
        // Clearing the flag lets the next qualifying web event open a new fingerprint dialog.
        touchIDActive = false;
        Logger.e(Logger.Type.TouchId, "onAuthenticationError() called with: errMsgId = [" + errMsgId + "]");
        AppLogger.log(TAG, "onAuthenticationError() called with: errMsgId = [" + errMsgId + "]");
    }

    @Override
    public void onBiometricFailure() {
        Logger.e(Logger.Type.TouchId, "-FastloginHandler-BiometricFailure-errMsgId-"
        );
        // Only reports the failure. touchIDActive is left as it is, so checkFingerIdAccess opens
        // no new dialog until a success or an error clears it.
        KibanaEventTracker.getInstance().sendBioMetricKibanaEvent("false");
    }

    /**
     * Does nothing unless in-memory credentials and a web container callback both exist. The LOGIN
     * extra map carries the username, the password, the isTouchIDEnabled flag and, when a
     * non-empty date of birth is stored, birthDate. After sending, it starts the activity's
     * post-login timer with the configured no-response value.
     */
    private void doAutoLogin(boolean isTouchIdEnabled)
    {
        final Tuple.AB credentials = AutoLoginHelper.getInstance().getInMemoryCredentials();
        if (credentials != null && getWebContainerCallback() != null)
        {
            final Map<String, Object> extra = new HashMap<String, Object>();
            extra.put("username", credentials.a);
            extra.put("password", credentials.b);
            extra.put("isTouchIDEnabled", isTouchIdEnabled);
            String dob = Prefs.getDateOfBirth(mActivity);
            if (!TextUtils.isEmpty(dob)) {
                extra.put("birthDate", dob);
            }
            getWebContainerCallback().sendToWeb(CCBConstants.getFormattedCCBJson("LOGIN", extra));
            TrackerConfig trackerConfig = AppConfig.instance().getTrackerConfig();
            mActivity.startTimerPostLoginEvent(trackerConfig.getTimerForGATracker().getNoResponseTimerForGATracker());
        }
    }

    /**
     * Matches eventName without regard to case; a missing eventName throws and yields false.
     */
    private boolean isLoginScreenActive(JSONObject jsonObject)
    {

        try {
            if(jsonObject.getString("eventName").equalsIgnoreCase("Login_Screen_Active"))
                return true;
            else
                return false;
        }catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * A true isLoggedIn, a missing parameters object or a missing key all give false.
     */
    private boolean isLoggedInEvent(JSONObject jsonObject){

        boolean result = false;
        try
        {
            if (jsonObject.getString("eventName").equalsIgnoreCase(
                    "IS_LOGGED_IN"))
            {
                JSONObject jsonObjectPar = jsonObject
                        .getJSONObject("parameters");
                if (!jsonObjectPar.getBoolean("isLoggedIn"))
                    result = true;
                else
                    result = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = false;
        }

        return result;
    }


    /**
     * Returns true only for a LOGOUT whose parameters.systemLogout is true, so a LOGOUT with
     * systemLogout false does not count as a session logout.
     */
    private boolean isSessionLogout(JSONObject jsonObject){

        boolean result = false;
        try
        {
            if (jsonObject.getString("eventName").equalsIgnoreCase(
                    "LOGOUT"))
            {
                JSONObject jsonObjectPar = jsonObject
                        .getJSONObject("parameters");
                if (jsonObjectPar.getBoolean("systemLogout"))
                    result = true;
                else
                    result = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = false;
        }

        return result;
    }
}
