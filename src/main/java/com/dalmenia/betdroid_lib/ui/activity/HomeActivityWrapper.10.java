package com.dalmenia.betdroid_lib.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.location.PositionOnFileRequiredResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.location.PositionOnFileRequiredResult;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.kibana.model.KibanaEventTracker;

import webcontainer.WebContainer;
import webcontainer.WebMessageHandler;
import webcontainer.WebMessageListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HomeActivityWrapper extends HomeActivity implements NetworkManager.ConnectionListener, NevadaEventListener, UpdateDataListener<SiteCoreData> {

    public IdleTimeoutTask idleTimeoutTask = null;
    public WebContainer webContainer;


    public class IdleTimeoutTask implements Runnable {
        private Handler idleTimeOutHandler = new Handler();
        private long idleWarn;
        private long idleTime;
        private boolean warned;
        private AlertDialog idleTimeOutWarningDialog;
        /**
         * Volatile because login state can be written by a different thread than the handler
         * thread that reads it.
         */
        private volatile boolean isLoggedIn;

        public void scheduleIdleTimeoutTask() {
            setUpdatedDynaconData();
            // Clears any pending run first, so repeated scheduling keeps exactly one run queued
            // instead of stacking warnings.
            cancelIdleTimeoutTask();
            // Nothing is posted when either limit is zero or negative or the user is logged out;
            // the task then stays idle until scheduled again.
            if (idleWarn > 0 && idleTime > 0 && isLoggedIn) {
                setIdleForegroundAndBackgroundTime(HomeActivityWrapper.this, System.currentTimeMillis());
                // Posts the first run at idleTime minus idleWarn, so the warning appears idleWarn
                // before the full idle time. For example, idleTime 900000 and idleWarn 60000 give
                // a first run after 840000 ms and expiry one minute later.
                idleTimeOutHandler.postDelayed(this, idleTime - idleWarn);
            }
        }


        @Override
        public void run() {
            if (idleWarn > 0 && idleTime > 0) {
                // First run shows the warning, the following run expires the session
                long foregroundAndBackgroundTime = getIdleForegroundAndBackgroundTime(HomeActivityWrapper.this);
                // The stored stamp is in milliseconds and the configured idle timeout is in
                // seconds, hence the division by 1000. A stamp of zero means none was recorded,
                // and the run goes straight to expiry.
                boolean workInForeground = foregroundAndBackgroundTime != 0
                        && (System.currentTimeMillis() - foregroundAndBackgroundTime) / 1000 < AppConfig.instance().getFeaturesConfig().getIdleTimeout();
                // The warning is shown only once per cycle; the warned flag makes the re-posted
                // run fall into the expiry branch.
                if (workInForeground && !warned) {
                    warned = true;
                    // The session-time dialog is dismissed first so it does not sit on top of the
                    // idle warning.
                    getSessionTimeMonitorTask(HomeActivityWrapper.this).dismissDialog();
                    if (!idleTimeOutWarningDialog.isShowing() && isLoggedIn) {
                        showIdleTimeOutDialogs(idleTimeOutWarningDialog, true);
                        ActivityHelper.setDiaButtonColor(HomeActivityWrapper.this, idleTimeOutWarningDialog, R.color.nj_dilaog_positive_color);
                    }
                    // The second run comes idleWarn later, which is when the idle time is fully
                    // used up.
                    idleTimeOutHandler.postDelayed(this, idleWarn);
                } else {
                    // The flag is reset so that a later schedule starts again with a warning.
                    warned = false;
                    if (idleTimeOutWarningDialog.isShowing()) {
                        ActivityHelper.dismissWithCheck(idleTimeOutWarningDialog);
                    }
                    if (!getIdleTimeOutDialog2(HomeActivityWrapper.this).isShowing() && isLoggedIn) {
                        // Other idle dialogs are cancelled and the interceptor is told not to show
                        // its own idle dialog before the expiry dialog appears, so only one is on
                        // screen.
                        cancelIdleSessionDialogsFor(HomeActivityWrapper.this);
                        InterceptorLoginHandler.setIsEligibleIdleTimeoutDialg(false);
                        showIdleTimeOutDialogs(getIdleTimeOutDialog2(HomeActivityWrapper.this), false);
                        ActivityHelper.setDiaButtonColor(HomeActivityWrapper.this, getIdleTimeOutDialog2(HomeActivityWrapper.this), R.color.nj_dilaog_positive_color);
                    }
                }
            } else {
                // Limits that are zero or negative stop the cycle; nothing is re-posted from here.
                cancelIdleTimeoutTask();
            }
        }

        public void setLoggedIn(boolean loggedIn) {
            isLoggedIn = loggedIn;
        }
    }

    /**
     * For showing and restcheduling session timeout dialog
     */
    public class SessionTimeMonitorTask implements Runnable {

        private Handler handlerForAppSession = new Handler();
        private AlertDialog sessionMonitorDialog;
        private HomeActivity homeActivity;
        private int SESSION_TIME_IN_MILLISEC = 0;
        private long sessionTime;
        private boolean killMe = false;

        public SessionTimeMonitorTask(HomeActivity homeActivity) {
            this.homeActivity = homeActivity;
            final AlertDialog.Builder builder = new AlertDialog.Builder(homeActivity, R.style.Theme_AppCompat_Light_Dialog);
            sessionMonitorDialog = builder.setPositiveButton(LocaleHelper.getString(homeActivity, R.string.env_btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    KibanaEventTracker.getInstance().logSessionTimeout();
                    dialog.dismiss();
                }
            }).create();
        }


        private void rescheduleSessionTimeout() {
            // A session timeout of zero or less from config disables the monitor entirely.
            if (sessionTime <= 0) {
                return;
            }
            // Clears the kill flag so the next run can show the dialog again after an earlier
            // cancel.
            getSessionTimeMonitorTask(HomeActivityWrapper.this).startSessionTimeoutTask();
            // Adds up the elapsed session time, which is shown in the dialog. The int cast limits
            // the total to about 24 days before it overflows.
            SESSION_TIME_IN_MILLISEC = (int) (SESSION_TIME_IN_MILLISEC + sessionTime);
            handlerForAppSession.postDelayed(this, sessionTime);
        }

        public static void refreshSessionTimeoutFromDynacon(SessionTimeMonitorTask sessionTimeMonitor) {
            sessionTimeMonitor.setUpdatedDynaconData();
        }

        private void setUpdatedDynaconData() {
            sessionTime = TimeUnit.SECONDS.toMillis(AppConfig.instance().getFeaturesConfig().getSessionTimeout());
        }

        public void cancelSessionMonitorTask() {
            // Only sets the kill flag; a run that is already executing still checks it and then
            // returns without rescheduling.
            getSessionTimeMonitorTask(HomeActivityWrapper.this).killSessionTimeoutTask();
            handlerForAppSession.removeCallbacks(this);
            handlerForAppSession.removeCallbacksAndMessages(null);
        }

        public void dismissDialog() {
            if (sessionMonitorDialog.isShowing()) {
                ActivityHelper.dismissWithCheck(sessionMonitorDialog);
            }

        }

        public void killSessionTimeoutTask() {
            killMe = true;
        }

        public void startSessionTimeoutTask() {
            killMe = false;
        }

        public void scheduleSessionTimeoutTask() {
            setUpdatedDynaconData();
            // The displayed total restarts from zero on each fresh schedule.
            SESSION_TIME_IN_MILLISEC = 0;
            rescheduleSessionTimeout();
        }

        @Override
        public void run() {
            if (!killMe) {
                // The session dialog is skipped while the idle warning is up or the user is logged
                // out. It is then not rescheduled either, so the monitor stops until it is
                // scheduled again.
                if (idleTimeoutTask != null && !IdleTimeoutTask.isTaskWarned(idleTimeoutTask) && IdleTimeoutTask.isTaskLoggedIn(idleTimeoutTask)) {
                    // Hours come from the full total and minutes are taken modulo 60. For example,
                    // 5400000 ms shows as "1 h 30 m".
                    String sessionTimeInfoMessage = LocaleHelper.getString(homeActivity, R.string.session_time_info_text, TimeUnit.MILLISECONDS.toHours(SESSION_TIME_IN_MILLISEC) + " h "
                            + TimeUnit.MILLISECONDS.toMinutes(SESSION_TIME_IN_MILLISEC) % 60 + " m", new SimpleDateFormat("HH:mm a").format(Calendar.getInstance().getTime()));
                    sessionMonitorDialog.setMessage(sessionTimeInfoMessage);
                    // This replaces the default dialog with a new one on each run. Its listener
                    // dismisses whatever dialog the field holds at click time.
                    if (isEpcotEnabledFromWrapper(HomeActivityWrapper.this)) {
                        sessionMonitorDialog = new EpcotAlertDialog.Builder(HomeActivityWrapper.this)
                                .message(sessionTimeInfoMessage)
                                .positiveButton(LocaleHelper.getString(homeActivity, R.string.env_btn_ok))
                                .setListener(() -> {
                                    KibanaEventTracker.getInstance().logSessionTimeout();
                                    sessionMonitorDialog.dismiss();
                                }).build().create();
                    }
                    if (!sessionMonitorDialog.isShowing()) {
                        ActivityHelper.showWithCheck(sessionMonitorDialog);
                        ActivityHelper.setDiaButtonColor(HomeActivityWrapper.this, sessionMonitorDialog, R.color.nj_dilaog_positive_color);
                    }
                    // Re-posts itself every sessionTime, so the dialog returns periodically while
                    // the conditions hold.
                    rescheduleSessionTimeout();
                }
            }
        }
    }


    public class OneTimeCCBInitlizeHandler implements WebMessageListener {

        public OneTimeCCBInitlizeHandler(HomeActivityWrapper wrapper) {
        }

        public boolean isValidCCB(String url) {
            return false;
        }

        @Override
        public void messageFromWeb(JSONObject jsonObject) {
            // Ignores every message until CCB_INITIALIZED arrives.
            if (!isCCBinitlized(jsonObject)) {
                return;
            }
            Logger.i(Logger.Type.showm, getLocationHelper2(HomeActivityWrapper.this).getMainJson().toString());
            webContainer.sendToWeb(getLocationHelper2(HomeActivityWrapper.this).getMainJson().toString());
            // Removes itself after the first send, so the location JSON is sent to the web only
            // once.
            webContainer.removeWebMessageListener(this);
        }

        private boolean isCCBinitlized(JSONObject eventMsg) {
            try {
                String eventName = eventMsg.getString("eventName");
                // Matching ignores case. A missing eventName throws and is treated as a non-match.
                return eventName.equalsIgnoreCase("CCB_INITIALIZED");
            } catch (JSONException e) {
                e.printStackTrace();

            }catch (Exception e) {

            }
            return false;
        }

        @Override
        public void setWebContainerCallback(WebMessageListener.WebContainerCallback webContainerCallback) {

        }

        public WebMessageListener.WebContainerCallback getWebContainerCallback() {
            return null;
        }
    }


    public class FileChooserHandler implements WebContainer.FileChooser {

        private FileChooserHandler() {
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean handleFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Logger.i(Logger.Type.HomeActivityWrapper, "handleFileChooser");
            try {
                setUploadMessages(HomeActivityWrapper.this, filePathCallback);
                // In the stadium state the camera is opened directly instead of the image picker.
                if (SingleInitConfig.instance().checkCurrentStateIsStadium(HomeActivityWrapper.this)) {
                    openCamera();
                    Logger.i(Logger.Type.HomeActivityWrapper, "handleFileChooser is Nevada ");
                } else {
                    openImageChooserFor(HomeActivityWrapper.this);
                    Logger.i(Logger.Type.HomeActivityWrapper, "handleFileChooser is Not Nevada ");
                }
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                Logger.i(Logger.Type.HomeActivityWrapper, "handleFileChooser exception " + Arrays.toString(cause.getStackTrace()));
            }
            // Always reports the chooser as handled, even if opening it failed. The callback has
            // already been stored before that point.
            return true;
        }
    }

    public interface IGetLocalIpaddress {
        void fetchLocalIp(String ipAddress);
    }

    public class OneTimePageLoadHandler extends WebMessageHandler {

        private OneTimePageLoadHandler() {
        }

        public boolean isValidCCB(String url) {
            return false;
        }

        @Override
        public void messageFromWeb(JSONObject eventMsg) {
            try {
                String eventName = eventMsg.getString("eventName");
                // Acts only on APP_INITIALIZED, and only once a callback is set, since that
                // callback is used for the login post below.
                if (eventName.equalsIgnoreCase("APP_INITIALIZED") && getWebContainerCallback() != null) {
                    Logger.i(Logger.Type.showm, "OneTimePageLoadHandler");
                    // When an AppsFlyer deep link is present, the launch intent is not handled
                    // here.
                    if (WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer() != null) {
                        Logger.i(Logger.Type.Tracker, "homeacitiyonetimepagehandler");
                    } else {
                        handleIntentFromWrapper(HomeActivityWrapper.this);
                    }
                    try {
                        // The fingerprint is sent on the UI thread because the web container is
                        // touched there.
                        HomeActivityWrapper.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (webContainer != null) {
                                    webContainer.sendToWeb(CCBConstants.deviceFingerPrintInfo("fingerprint", webContainer.getCurrentUrl(), ""));

                                }
                            }
                        });
                    } catch(Exception e) {}


                    if (!Prefs.isEnableFastLoginBugFix(HomeActivityWrapper.this))
                        getWebContainerCallback().postToWeb(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));

                    BetdroidApplication.instance().setWebEngineInitialized(true);
                    LocalBroadcastManager.getInstance(HomeActivityWrapper.this).sendBroadcast(new Intent("deviceIdEventAction"));
                    // Removed after the first successful init so the setup steps above run only
                    // once.
                    webContainer.removeWebMessageHandler(this);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class LocationTimeoutRecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast may arrive off the main thread, while dialogs and the web bridge need
            // the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Tells the web side that the position-on-file check timed out before the user
                    // sees the dialog.
                    getNevadaCcbHandler(HomeActivityWrapper.this).sendSellBetEvent(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.TimedOut));
                    StringResourcesService stringService = StringResourcesService.getInstance();
                    EpcotAlertDialog.Builder dialogBuilder = new EpcotAlertDialog.Builder(HomeActivityWrapper.this);
                    dialogBuilder
                            .title(stringService.getString("GeoLocation.LocationTimeOut"))
                            .message(stringService.getString("GeoLocation.LocationTimeoutDescription"))
                            .positiveButton(LocaleHelper.getString(HomeActivityWrapper.this, R.string.ok)).build().show();
                }
            });
        }
    }


}
