package com.dalmenia.betdroid_lib.ui.activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.SessionExpiredHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.FastLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import webcontainer.WebContainer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HomeActivityWrapper extends HomeActivity implements
        NetworkManager.ConnectionListener, NevadaEventListener, UpdateDataListener<SiteCoreData> {
    public WebContainer webContainer;

    public String timeOutmsg;
    public String timeOutmsgTitle;

    public String timeOutmsgButtonTitle;
    AlertDialog logoutAlertDialog;
    public String timeOutWarnMsg;
    public String timeOutWarnMsgTitle;
    public String timeOutWarnMsgButtonTitle;

    private CountDownTimer countDownTimer, countDownTimerForGA;
    private long timeLeftInMillis;
    private AlertDialog idleTimeOutDialog;

    private boolean isStartedShowingIdleTimeDlg;
    private boolean isIdleTimeoutLoginClicked;
    private SessionExpiredHelper mSessionExpiredHelper;
    private boolean mIsEventReadyLoginBack;
    private boolean checkTimerRunning;

    private FastLoginHandler mFastLoginHandler;

    public class IsValidState extends BroadcastReceiver {
        private IsValidState() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on the first delivery, whatever the action, so it
            // fires at most once per registration.
            BetdroidApplication.instance().unregisterReceiver(getIsValidState(HomeActivityWrapper.this));
            // Only the "is_valid_State" action marks the first dynacon load and builds the UI; any
            // other action just removes the receiver.
            if (intent.getAction().contentEquals("is_valid_State")) {
                BetdroidApplication.instance().isFirstDyna = true;
                initializeUI(HomeActivityWrapper.this);
                hideSplashScreen(webContainer);
            }
        }
    }

    /**
     * This broadcast will be start the Novada Location service
     */
    public class NovedaLocationServiceStartReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i(Logger.Type.HomeActivityWrapper, "start");
            startLocationAccessFlow(HomeActivityWrapper.this);
            // Unregistered after starting the location flow so later broadcasts do not start the
            // flow again.
            LocalBroadcastManager.getInstance(HomeActivityWrapper.this).unregisterReceiver(getNovedaLocationServiceStartReceiver(HomeActivityWrapper.this));
        }
    }

    public class NevadaApiExceptionHandlerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Nevada API exceptions will be handled here
            if (intent.hasExtra("ExceptionType")) {
                // The extra is cast to ApiFaultReason, so senders must put an ApiFaultReason under
                // "ExceptionType".
                ApiFaultReason fault = (ApiFaultReason) intent.getSerializableExtra("ExceptionType");
                navigateToHomeWithReason(HomeActivityWrapper.this, fault);
            }
        }
    }

    public class IdleTimeoutTask implements Runnable {

        /**
         * Millis before the timeout at which the user is warned.
         */
        private long idleWarn;
        /**
         * Idle time in millis after which the session times out.
         */
        private long idleTime;
        private Handler idleTimeOutHandler;
        private boolean warned;
        private AlertDialog idleTimeOutWarningDialog;
        private volatile boolean isLoggedIn;

        /**
         * Building the dialogs here needs the timeout text fields of the outer activity to be set
         * beforehand, because the builders read them at construction time.
         */
        public IdleTimeoutTask(final Context context, WebContainer webContainer, String titleOfNativeAlert, String msgOfNativeAlert) {
            this.idleTimeOutHandler = new Handler();
            // The warning dialog must be built before any dismiss call, because
            // dismissIdleWarnDialogs and dismissDialogs dereference idleTimeOutWarningDialog
            // without a null check.
            epcotEnabledIdleTimeWarningDialog(context);
            epcotEnabledTimeOutDialog(context);
            setIdleTimeOutDialog(getIdleTimeOutDialog2(HomeActivityWrapper.this));
            setIdleTimeOutWarnDialog(getIdleTimeOutWarnDialog2(HomeActivityWrapper.this));
        }


        /**
         * This method fetches the updated dynacon values for inactive session feature config.
         */
        private void setUpdatedDynaconData() {
            // The config values are in seconds and are stored as millis; for example, a timeout of
            // 600 gives idleTime 600000.
            this.idleWarn = TimeUnit.SECONDS.toMillis(AppConfig.instance().getFeaturesConfig().getIdleTimeoutWarnBefore());
            this.idleTime = TimeUnit.SECONDS.toMillis(AppConfig.instance().getFeaturesConfig().getIdleTimeout());
        }

        public void cancelIdleTimeoutTask() {
            // Resets the warned state along with removing the pending run, so the next schedule
            // starts from a fresh warning cycle.
            warned = false;
            idleTimeOutHandler.removeCallbacks(this);
        }

        public void dismissIdleWarnDialogs() {
            if (idleTimeOutWarningDialog.isShowing()) {
                ActivityHelper.dismissWithCheck(idleTimeOutWarningDialog);
            }
        }

        public void dismissIdleTimeOutDialogs() {
            if (getIdleTimeOutDialog2(HomeActivityWrapper.this).isShowing()) {
                ActivityHelper.dismissWithCheck(getIdleTimeOutDialog2(HomeActivityWrapper.this));
            }
        }

        public void dismissDialogs() {
            if (idleTimeOutWarningDialog.isShowing()) {
                ActivityHelper.dismissWithCheck(idleTimeOutWarningDialog);
            }
            if (getIdleTimeOutDialog2(HomeActivityWrapper.this).isShowing()) {
                ActivityHelper.dismissWithCheck(getIdleTimeOutDialog2(HomeActivityWrapper.this));
            }

        }

        public AlertDialog epcotEnabledTimeOutDialog(Context context) {
            EpcotAlertDialog.Builder builder = new EpcotAlertDialog.Builder(HomeActivityWrapper.this).message(timeOutmsg).positiveButton(LocaleHelper.getString(context, R.string.env_btn_ok))
                    .setListener(() -> {
                        KibanaEventTracker.getInstance().logIdleTimeout();
                        sliderLogout();
                        getIdleTimeOutDialog2(HomeActivityWrapper.this).dismiss();
                        setSessionLoggedOut(true);
                        checkforTouchId24HoursRuleFor(HomeActivityWrapper.this);
                        webContainer.sendEvent("{\"eventName\":\"LOGOUT\"}");
                        webContainer.sendSecondaryEvent("{\"eventName\":\"LOGOUT\"}");
                    });
            // This plain dialog is replaced a few lines below by the session-expired dialog, so
            // only the second one is kept.
            setIdleTimeOutDialog2(HomeActivityWrapper.this, builder.build().create());

            EpcotAlertDialog.Builder builderSessionExpired = new EpcotAlertDialog.Builder(HomeActivityWrapper.this).setListener(
                    () -> {
                        // With the new popup enabled, the positive button sends the user to login
                        // instead of logging out; the login screen opens at once only when the web
                        // side already reported ready.
                        if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                            setIsIdleTimeoutLoginClicked(HomeActivityWrapper.this, true);
                            if (getIsEventReadyLoginBack(HomeActivityWrapper.this)) {
                                showNewLogBackIn();
                            }
                            // The popup dismiss time from the inactive-session config is passed to
                            // the forced navigation to login.
                            forceNavToLoginFromWrapper(HomeActivityWrapper.this, AppConfig.instance().getFeaturesConfig().getInActiveSession().getPopUpDismissTime());
                        } else {
                            KibanaEventTracker.getInstance().logIdleTimeout();
                            getIdleTimeOutDialog2(HomeActivityWrapper.this).dismiss();
                            setSessionLoggedOut(true);
                            checkforTouchId24HoursRuleFor(HomeActivityWrapper.this);
                            webContainer.sendEvent("{\"eventName\":\"LOGOUT\"}");
                            webContainer.sendSecondaryEvent("{\"eventName\":\"LOGOUT\"}");
                        }

                    });

            // The same preference decides the layout: the new popup gets a title, an optional
            // close icon and a spannable message; otherwise it is a plain message with an OK
            // button.
            if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                builderSessionExpired.mSessionExpiredHelper(new SessionExpiredHelper()).title(timeOutmsgTitle)
                        .spannableMessage(timeOutmsg).showCancelIcon(getCancelIconStatus())
                        .isIdleTimeOutDialog(true)
                        .positiveButton(timeOutmsgButtonTitle)
                        .setCancelIVListener(() -> {
                            // The close icon logs the user out locally, like the legacy button,
                            // but sends no LOGOUT event to the web containers, and it marks the
                            // cross click for the login interceptor.
                            InterceptorLoginHandler.setIsIdleTmeoutCrossClick(true);
                            KibanaEventTracker.getInstance().logIdleTimeout();
                            getIdleTimeOutDialog2(HomeActivityWrapper.this).dismiss();
                            setSessionLoggedOut(true);
                            checkforTouchId24HoursRuleFor(HomeActivityWrapper.this);
                        });

            } else {
                builderSessionExpired.message(timeOutmsg).positiveButton(LocaleHelper.getString(context, R.string.env_btn_ok));
            }

            setIdleTimeOutDialog2(HomeActivityWrapper.this, builderSessionExpired.build().create());

            return getIdleTimeOutDialog2(HomeActivityWrapper.this);
        }

        public AlertDialog epcotEnabledIdleTimeWarningDialog(Context context) {

            EpcotAlertDialog.Builder builder = new EpcotAlertDialog.Builder(HomeActivityWrapper.this)
                    .setListener(() -> {
                        setIsIdleWarnDlgShown(HomeActivityWrapper.this, false);
                        KibanaEventTracker.getInstance().logIdleTimeoutWarning();
                        scheduleIdleTimeoutTask();
                        idleTimeOutWarningDialog.dismiss();
                    });
            if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                builder.mSessionExpiredHelper(new SessionExpiredHelper())
                        .spannableMessage(timeOutWarnMsg).title(timeOutWarnMsgTitle).showCancelIcon(getCancelIconStatus())
                        .positiveButton(timeOutWarnMsgButtonTitle).
                        setCancelIVListener(() -> {
                            setIsIdleWarnDlgShown(HomeActivityWrapper.this, false);
                            KibanaEventTracker.getInstance().logIdleTimeoutWarning();
                            scheduleIdleTimeoutTask();
                            idleTimeOutWarningDialog.dismiss();
                        });

            } else {
                builder.message(timeOutWarnMsg).positiveButton(LocaleHelper.getString(context, R.string.env_btn_ok));
            }

            idleTimeOutWarningDialog = builder.build().create();
            return idleTimeOutWarningDialog;
        }

        /**
         * Static accessors give the outer class read access to the task's private state.
         */
        public static boolean isTaskWarned(IdleTimeoutTask task) {
            return task.warned;
        }

        public static boolean isTaskLoggedIn(IdleTimeoutTask task) {
            return task.isLoggedIn;
        }

        public static void refreshDynaconData(IdleTimeoutTask task) {
            task.setUpdatedDynaconData();
        }

        /**
         * Replaces the "%s" placeholder in the dialog text with a timer.
         */
        private void setupDialogText(TextView dialogMessage, Context context) {
            SpannableString updatedMessage = SpannableString.valueOf(dialogMessage.getText().toString());
            // Only messages holding a "%s" placeholder get the live timer; any other text is left
            // unchanged.
            if (updatedMessage != null && updatedMessage.toString().contains("%s")) {
                SessionExpiredHelper sessionExpiredHelper = getSessionExpiredHelper(HomeActivityWrapper.this);
                sessionExpiredHelper.replaceStringWithTimer(dialogMessage, updatedMessage, context);

            }
        }

        public boolean isLoggedIn() {
            return isLoggedIn;
        }
    }

    public void showLogoutDialog(String message) {
        // An open logout dialog is dismissed first so that two logout dialogs are never stacked.
        if (logoutAlertDialog != null && logoutAlertDialog.isShowing()) {
            ActivityHelper.dismissWithCheck(logoutAlertDialog);
        }
        logoutAlertDialog = new EpcotAlertDialog.Builder(this).message(message)
                .positiveButton(LocaleHelper.getString(this, R.string.env_btn_ok))
                .setListener(() -> onLogoutDialogConfirmed()).build().create();
        ActivityHelper.showWithCheck(logoutAlertDialog);
        ActivityHelper.setDiaButtonColor(this, logoutAlertDialog, R.color.nj_dilaog_positive_color);
    }

    public void showNewLogBackIn() {
        // Stops the pending countdown before resetting the flags, so it cannot fire into the new
        // login flow.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (idleTimeOutDialog.isShowing())
            ActivityHelper.dismissWithCheck(idleTimeOutDialog);

        // Resets the idle-timeout login state so the next idle cycle starts clean.
        mIsEventReadyLoginBack = false;
        isIdleTimeoutLoginClicked = false;
        isStartedShowingIdleTimeDlg = false;
        // The web login screen is opened only when biometric login is either disabled in the
        // inactive-session config or not available on the device.
        if (!(AppConfig.instance().getFeaturesConfig().getInActiveSession().getTouchIdEnabled() && mFastLoginHandler.checkFingerIdAccess())) {
            Logger.i(Logger.Type.HomeActivityWrapper, "inside fingerprint checker");
            try {
                JSONObject logOutResponse = new JSONObject();
                logOutResponse.put("eventName", "OPEN_LOGIN_SCREEN");
                mFastLoginHandler.getWebContainerCallback().sendEvent(logOutResponse.toString());
                AutoLoginHelper.getInstance().setOpenedLoginPage(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public class OnAppLaunchCCBEventReceiver extends BroadcastReceiver {
        private OnAppLaunchCCBEventReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {

            // Every link is null-checked because the broadcast may come without an action.
            if (context != null && intent != null && intent.getAction() != null
                    && intent.getAction().contentEquals("deviceIdEventAction")) {
                if (AppConfig.instance().getTrackerConfig() != null &&
                        AppConfig.instance().getTrackerConfig().isEnableDeviceIdTrackingToGtm()) {
                    // The web engine must be initialized first, since the result is sent into the
                    // web container.
                    if (BetdroidApplication.instance().isWebEngineInitialized()) {
                        // The advertising ID lookup is blocking, so it runs on a worker thread and
                        // only the event send goes back to the UI thread.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BetdroidApplication.instance());
                                    if (adInfo != null) {
                                        {
                                            Map<String, String> queryParams = new HashMap<String, String>();
                                            queryParams.put("device_idfa", adInfo.getId());
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    webContainer.sendEvent(CCBConstants.getFormattedCCBJson("TRACK_DEVICE_IDFA", queryParams));
                                                }

                                            });
                                            // The device ID is marked as sent right after the send
                                            // is posted to the UI thread, before that send has
                                            // run.
                                            BetdroidApplication.instance().setDeviceIdSentToWeb(true);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        thread.start();
                    }
                }
            }
        }
    }

    public class OpenLoginPageReciever extends BroadcastReceiver {
        private OpenLoginPageReciever() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                Logger.i(Logger.Type.TouchId, "Broadcast received: " + action);
                // Only "touch_id_failed" forwards the CCB string from the "open_login_page" extra
                // to the web container; other actions are only logged.
                if (action.equals("touch_id_failed")) {
                    String OPEN_LOGIN_PAGE_CCB = intent.getExtras().getString("open_login_page");
                    Logger.i(Logger.Type.TouchId, "Open_login_page_CCB-- " + OPEN_LOGIN_PAGE_CCB);
                    webContainer.sendEvent(OPEN_LOGIN_PAGE_CCB);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
    public void startStadiumAuthentication(NetWorkCallBacks netWorkCallBacks) {
        ResponseHanlderService instance = ResponseHanlderService.getInstance(this);
        // The network service is set up before the locator API is given its callbacks.
        instance.initNetWorkService(true);
        instance.initLocatorApi(netWorkCallBacks);
    }


    public void startTimerPostLoginEvent(int idleTimeout) {
        // A second call while the countdown runs is ignored, so only one timer is live and
        // countDownTimerForGA is not overwritten with a timer that could no longer be cancelled.
        if (checkTimerRunning) return;
        // The argument is in seconds; for example, 30 becomes a 30000 ms countdown with a 1000 ms
        // tick interval.
        timeLeftInMillis = idleTimeout * 1000L;
        countDownTimerForGA = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The countdown ran out without being stopped, so the flag is cleared first and
                // then a login failure is reported to analytics.
                setCheckTimerRunning(HomeActivityWrapper.this, false);
                FirebaseEventHelper.handleBiometricTrackingFailureEvent("login_failure","9998","server response timed out");
            }
        }.start();
        // Set after start(); stopTimerPostLoginEvent and onFinish clear it, which lets the next
        // call start a fresh countdown.
        checkTimerRunning = true;
    }

    public void stopTimerPostLoginEvent() {
        if (countDownTimerForGA != null)
            countDownTimerForGA.cancel();
        // Cleared even when no timer was ever created, so a later startTimerPostLoginEvent is
        // never blocked.
        checkTimerRunning = false;
    }

    public void waitTillLobbyLoad() {

        // Runs on a worker thread so the splash handling does not block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HomeActivityWrapper.dismissSplashFromWrapper(HomeActivityWrapper.this);
            }
        }).start();
    }

    /**
     * Waits until the lobby is loaded in the invalid state, or the wait runs out,
     * and then hides the splash screen.
     **/
    public void waitTillLobbyLoadForInvalidState() {

        Thread splashTask = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Logger.i(Logger.Type.Performancre, "waitTillLobbyLoad === started");
                    //allow loading up to 8 seconds for maximum, else remove the splash
                    int count = 0;
                    // Polls the lobby flag at most 8 times (count 0 through 7), sleeping one
                    // second after each miss, so the splash stays up for about 8 seconds at most
                    // when the lobby never reports loaded.
                    while (count <= 7) {
                        if (webContainer.isInvalidStateLobbyLoaded) {
                            break;
                        }
                        Logger.i(Logger.Type.singleApp, "isInvalidStateLobbyLoaded-inside-Whileloop");
                        Thread.sleep(1 * 1000);
                        count++;
                    }
                    // The splash is hidden on the UI thread whether the loop ended early or ran
                    // out, so the splash never stays up waiting for a lobby that never loads.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.e("showm", "HMW-3098");
                            hideSplashScreen(webContainer);
                            Logger.i(Logger.Type.singleApp, "isInvalidStateLobbyLoaded-hideSplashScreen");
                        }
                    });
                } catch (Exception e) {
                    Logger.e(Logger.Type.Exception, Log.getStackTraceString(e));
                    // An interrupted sleep or any other failure still hides the splash, so the
                    // user is never left behind it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.e("showm", "HMW-3109");
                            hideSplashScreen(webContainer);
                        }
                    });
                }
            }
        });
        splashTask.start();

    }

}
