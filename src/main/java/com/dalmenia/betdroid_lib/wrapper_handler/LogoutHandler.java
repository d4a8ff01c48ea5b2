/*
 * Handles a web "LOGOUT" message. It first resets login-related state in the application,
 * activity, preferences and InterceptorLoginHandler, then tells the activity to log out. For a
 * session-timeout logout (parameters.systemLogout is true), it either sets a flag read through
 * isSystemTimeOut or shows the idle-timeout dialog, depending on configuration. For a manual
 * logout, it may clear fingerprint login and the last login time, disable auto-login, stop
 * IP-change monitoring and geolocation, expire the Session and then notify registered listeners in
 * the order they were added.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.logging.AppLogger;

import geolocation.GeoLocationManager;

import app.webview.WebMessageHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles the Session logout .
 */
public class LogoutHandler extends WebMessageHandler {

    private HomeActivityWrapper mHomeActivityWrapper;

    /**
     * Set only by a system timeout while the new idle-timeout change is off. Nothing in this class
     * sets it back to false.
     */
    private boolean isSystemTimeOut = false;

    /**
     * Filled through addLogoutSuccessListener, which skips null. The same listener added twice is
     * notified twice.
     */
    private List<LogoutSuccessListener> logoutSuccessListeners = new ArrayList<>();

    public LogoutHandler(HomeActivityWrapper homeActivityWrapper) {
        this.mHomeActivityWrapper = homeActivityWrapper;


    }

    public interface LogoutSuccessListener {
        void onLogoutSuccess(JSONObject data);
    }

    /**
     * To check, if the event is a LOGOUT event
     */
    private boolean isLogoutEvent(JSONObject data) {
        try {
            return data.getString("eventName").equalsIgnoreCase("LOGOUT");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void addLogoutSuccessListener(LogoutSuccessListener logoutSuccessListener){

        if(logoutSuccessListener != null) {
            this.logoutSuccessListeners.add(logoutSuccessListener);
        }
    }

    public boolean isValidCCB(String url) {
        return false;
    }


    /**
     * to check if its a  logout by session timeout or not.
     *
     * @return true if session is logged out because of session timeout.
     */
    public boolean isSessionLogout(JSONObject data) {
        // A missing parameters object, a missing systemLogout key or a non-boolean value throws,
        // and the logout is then treated as not session-based.
        try {
            JSONObject param = data.getJSONObject("parameters");
            boolean systemLogout = param.getBoolean("systemLogout");

            if(systemLogout) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



    @Override
    public void messageFromWeb(JSONObject data) {

        if (!isLogoutEvent(data)) {
            return;
        }

        // These resets run before the timeout and manual branches split, so both kinds of logout
        // clear the post-login, FTD, remember-me and biometric state.
        BetdroidApplication.instance().setPostLoginReceived(false);
        if(mHomeActivityWrapper.isFTDTriggered()){
            mHomeActivityWrapper.setFTDTriggered(false);
        }
        /*When the logout event is captured,
         * set the RememberMe flag to false in Prefs
         * and reset the isLoggedIn check in InterceptorLoginHandler class */
        Prefs.setRememberMeEnabledFlag(BetdroidApplication.instance(), false);
        mHomeActivityWrapper.isBiometricTriggred=false;
        InterceptorLoginHandler.isLoggedIn = false;
        if (mHomeActivityWrapper != null ) {
            mHomeActivityWrapper.onLogOut();
        }

        // A system logout returns early, so it skips the VelveTec shutdown, session expiry and
        // listener notification below.
        if (isSessionLogout(data)) {
            FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
            // A null features config or null real-time validation config is treated as the new
            // idle-timeout change being off, which takes the flag path.
            if (featuresConfig == null || featuresConfig.getRealTimeValidationConfig() == null || !featuresConfig.getRealTimeValidationConfig().isEnableNewIdleTimeoutChange()) {
                AppLogger.i("us_touch_Id", "session-logoutHandler");
                isSystemTimeOut = true;
            } else {
                mHomeActivityWrapper.showIdleTimeOutExplicitDialog();
            }
            return;
        } else {
            if(mHomeActivityWrapper.getTouchIdAutoClearDialogFragment() != null){
                mHomeActivityWrapper.getTouchIdAutoClearDialogFragment().dismiss();
            }
			// A positive auto-clear timeout makes a manual logout clear fingerprint login and the
			// last login time. It does not when the session is already logged out, a geolocation
			// logout was requested, or single-account mode is on. Exceptions here are printed, and
			// the logout goes on.
			if(AppConfig.instance().getFeaturesConfig().getAutoClearCredentialsTimeout()>0) {
                try {
                    if (!mHomeActivityWrapper.isSessionLoggedOut() && !(BetdroidApplication.instance().getGeoLocationManager().isLogoutRequested()) && !(Prefs.isEnableSingleAccount(mHomeActivityWrapper))) {
                        Prefs.setFingerprintLogin(mHomeActivityWrapper, false);
                        Prefs.clearlastLoginTime(mHomeActivityWrapper);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
				//Clearing the fingerprint when there is no session logout and logout configuration is enabled
		       if (Prefs.isEnableVelveTec(BetdroidApplication.instance()) && !mHomeActivityWrapper.isSessionLoggedOut() && AppConfig.instance().getFeaturesConfig().isClearCredentialsOnManualLogout()&& BetdroidApplication.instance().getGeoLocationManager()!=null) {
                // This runs only when VelveTec is enabled, credentials are cleared on manual
                // logout, the session is not already logged out and a geolocation manager exists.
                if(!BetdroidApplication.instance().getGeoLocationManager().isLogoutRequested()){
                    Prefs.setFingerprintLogin(mHomeActivityWrapper, false);
                    Prefs.clearlastLoginTime(mHomeActivityWrapper);
                }
            }
           // With the new keep-me-logged-in feature enabled, a manual logout turns auto-login off.
           if (AppConfig.instance().getFeaturesConfig().isEnableNewKeepMeLoggedIn() && !isSessionLogout(data)) {
                Prefs.setAutoLogin(mHomeActivityWrapper, false);
            }
        }

        BetdroidApplication.instance().hasPossibilityToPlaySliderGame();

        /*If VelveTec is enabled, stop the IP change detection
         * and the geolocation manager. */
        if(Prefs.isEnableVelveTec(BetdroidApplication.instance())) {
            // IP-change monitoring is stopped only when beacons are off and IP-change polling is
            // on. If IP detection is enabled and a receiver exists, that receiver is unregistered.
            // Otherwise the IP service is stopped if it is running.
            if (!AppConfig.instance().getFeaturesConfig().isEnableBeacons() && AppConfig.instance().getFeaturesConfig().isiPChangeVelveTecPoll()) {
                if (AppConfig.instance().getFeaturesConfig().isEnableEntainIPDetection() && BetdroidApplication.instance().ipChangeReciever(mHomeActivityWrapper) != null) {
                    AppLogger.log(AppLogger.LogCategory.IPAddress,"logouthandle-unregister");
                    BetdroidApplication.instance().unregisterReceiver(BetdroidApplication.instance().ipChangeReciever(mHomeActivityWrapper));
                } else {
                    GeoLocationManager manager = BetdroidApplication.instance().getGeoLocationManager();
                    if (manager != null && manager.getVelveTecClient() != null && manager.getVelveTecClient().isMyIpServiceRunning()) {
                        manager.getVelveTecClient().stopMyIpService();
                    }
                }
            }
            if (BetdroidApplication.instance().getGeoLocationManager() != null) {
                BetdroidApplication.instance().getGeoLocationManager().stop();
            }
        }

        //set authorized status to false.
        Session.instance().setAuthorized(false);
        // expire the session.
        Session.instance().expire();

        //notify listeners about the logout
        onLogoutSuccess(data);
    }

    /**
     * Listeners are called on the caller's thread in the order they were added. An exception from
     * one listener is not caught here, so it stops the listeners after it and reaches the caller
     * of messageFromWeb.
     */
    public void onLogoutSuccess(JSONObject data) {

        for (LogoutSuccessListener logoutSuccessListener : logoutSuccessListeners) {
            logoutSuccessListener.onLogoutSuccess(data);
        }

    }

    /**
     * returns the value of isSystemTimeOut
     */

    public boolean isSystemTimeOut() {
        return isSystemTimeOut;
    }

}
