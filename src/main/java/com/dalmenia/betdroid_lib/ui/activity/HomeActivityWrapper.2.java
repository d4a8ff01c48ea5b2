package com.dalmenia.betdroid_lib.ui.activity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.environments.EnviromentActivity;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OSPrimersConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.location.LocationHelper;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.pos.ExecutorServiceHelper;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.PlayservicesUpdateHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.LogoutHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.NJAccountsCCBHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.WMIDHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.WebViewHelper;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import webcontainer.NativeLoginHandler;
import webcontainer.WebContainer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import org.json.JSONObject;

/**
 * Base for the home screen. It wires the web container's login, logout and OS-primer handlers, the
 * location flows, the idle and session timers and the splash handling.
 */
public abstract class HomeActivityWrapper extends HomeActivity
        implements NetworkManager.ConnectionListener,NevadaEventListener, UpdateDataListener<SiteCoreData> {

    public static boolean isFromNativeStateSwitcher = false;
    private LocationHelper locationHelper;
    private NJAccountsCCBHandler njAccountsCCBHandler;
    private AlertDialog newLocationPermitionDialog, newLocaPermiInfoDialog, newLocationServiceInfoDialog, newLocatServiceDialog;
    private long idleForegroundAndBackgroundTime = 0;

    private ValueCallback<Uri[]> mUploadMessages;

    public static boolean isFromSettingsScreen=false;
    public WebContainer webContainer;
    private OSPrimerHandler osPrimerHandler;

    private NovedaLocationServiceStartReceiver novedaLocationServiceStartReceiver;

    private boolean checkTimerRunning = false;

    private CountDownTimer countDownTimer;

    private RelativeLayout toolbarLayout;
    public IdleTimeoutTask idleTimeoutTask;
    private SessionTimeMonitorTask sessionTimeMonitorTask;

    private AppCompatTextView urlTitle, urlToShow;
    private LinearLayout mitidHeaderLayout;
    private String orignalUrl;

    /**
     * Returns the value stored under the key, or the default value when it is missing or empty.
     */
    private static String getOrDefault(Map<String, String> queryParams, String searchField, String defaultValue) {
        // Both lookups are needed because an empty value is treated like a missing key. With
        // {"lang": ""} and a default of "en", the method returns "en".
        if (queryParams.containsKey(searchField) && ! queryParams.get(searchField).isEmpty()) {
            return queryParams.get(searchField);
        }
        return defaultValue;
    }

    public static AlertDialog getNewLocatServiceDialog(HomeActivityWrapper wrapper) {
        return wrapper.newLocatServiceDialog;
    }

    public static AlertDialog getNewLocationPermitionDialog(HomeActivityWrapper wrapper) {
        return wrapper.newLocationPermitionDialog;
    }

    public static AlertDialog getNewLocationServiceInfoDialog(HomeActivityWrapper wrapper) {
        return wrapper.newLocationServiceInfoDialog;
    }

    public static NovedaLocationServiceStartReceiver getNovedaLocationServiceStartReceiver(HomeActivityWrapper wrapper) {
        return wrapper.novedaLocationServiceStartReceiver;
    }

    public static String getOrignalUrl(HomeActivityWrapper wrapper) {
        return wrapper.orignalUrl;
    }

    public static SessionTimeMonitorTask getSessionTimeMonitorTask(HomeActivityWrapper wrapper) {
        return wrapper.sessionTimeMonitorTask;
    }

    public static RelativeLayout getToolbarLayout(HomeActivityWrapper wrapper) {
        return wrapper.toolbarLayout;
    }

    public static void setCheckTimerRunning(HomeActivityWrapper wrapper, boolean checkTimerRunning) {
        wrapper.checkTimerRunning = checkTimerRunning;
    }

    public static void setIdleForegroundAndBackgroundTime(HomeActivityWrapper wrapper, long idleForegroundAndBackgroundTime) {
        wrapper.idleForegroundAndBackgroundTime = idleForegroundAndBackgroundTime;
    }

    private void handle(int[] grantResults, String[] permissions) {
    }

    /**
     * Receives one local broadcast and then unregisters itself. The location flow therefore starts
     * at most once per registration, and a repeat broadcast needs a fresh registration.
     */
    public class NovedaLocationServiceStartReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i(Logger.Type.HomeActivityWrapper, "start");
            startLocationAccessFlow(HomeActivityWrapper.this);

            LocalBroadcastManager.getInstance(HomeActivityWrapper.this).
                    unregisterReceiver(novedaLocationServiceStartReceiver);
        }
    }


    private void initPlayservicesUpdateTask() {

        EnablePlayServicesUpdate enablePlayServicesUpdate = AppConfig.instance().getFeaturesConfig().getEnablePlayServicesUpdate();

        if (enablePlayServicesUpdate != null)
            if (enablePlayServicesUpdate.isEnablePlayServices() && enablePlayServicesUpdate.isFcmIdError())    // fcm error detected and from playservices
                PlayservicesUpdateHelper.getInstance(this).checkPlayServicesVersion(enablePlayServicesUpdate, this);

    }

    private void initSingle(View view) {

        // Places the web view below the toolbar. Inserting it at index 0 puts it behind the other
        // children of the root layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.toolbar_layout);
        webContainer.getWebView().setLayoutParams(params);

        RelativeLayout rootLayout = view.findViewById(R.id.home_activity_root);
        mitidHeaderLayout = view.findViewById(R.id.mitid_header_layout);
        urlTitle = view.findViewById(R.id.urlTitle);
        urlToShow = view.findViewById(R.id.urlToShow);
        rootLayout.addView(webContainer.getWebView(), 0);
        setEnvironmentSettingsIcon();

    }

    private boolean isEnableMandatoryLocation() {
        return Prefs.isEnableMandatoryLocation(BetdroidApplication.instance());
    }

    private boolean isEpcotEnabled() {
        try {
            // Any failure reading the config, including a missing features config, is reported as
            // disabled.
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void uploadMessagesResult(Uri result) {

        // Without a pending file-chooser callback, the result is dropped.
        if (mUploadMessages == null)
            return;

        handleUploadMessages(result);

    }

    private void openWebViewAppInPlayStore() {
        WebViewHelper.openWebViewAppInPlayStore(this);
    }

    private NativeLoginHandler getNativeLoginHandler() {
        njAccountsCCBHandler=new NJAccountsCCBHandler(this);
        return njAccountsCCBHandler;
    }

    private LogoutHandler getLogoutHandler() {

        LogoutHandler logoutHandler = new LogoutHandler(this);

        LogoutHandler.LogoutSuccessListener logoutSuccessListener = new LogoutHandler.LogoutSuccessListener() {
            @Override
            public void onLogoutSuccess(JSONObject jsonData) {
                // Clears the idle warning flag first, so a new session can show that warning
                // again.
                setIsIdleWarnDlgShown(HomeActivityWrapper.this, false);
                FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
                // With the new idle timeout change, dialogs are always cancelled on logout.
                // Otherwise they are cancelled only when the logout was not a system timeout, so
                // the dialogs shown on timeout stay visible.
                if (featuresConfig != null && featuresConfig.getRealTimeValidationConfig() != null && featuresConfig.getRealTimeValidationConfig().isEnableNewIdleTimeoutChange()) {
                    cancelIdleSessionDialogsFor(HomeActivityWrapper.this);
                } else {
                    if (!logoutHandler.isSystemTimeOut()) {
                        cancelIdleSessionDialogsFor(HomeActivityWrapper.this);
                    }
                }
                if (BetdroidApplication.instance().getBrandConfig().isPopupDialogAfterLogoutRequired()) {
                    showLogoutDialog(getResources().getString(R.string.regulatory_msg_nj_apps));
                }

            }
        };

        logoutHandler.addLogoutSuccessListener(logoutSuccessListener);

        return logoutHandler;
    }

    private void checkAndRequestCustomNotificationDlg() {

        FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
        if (featuresConfig != null &&
                featuresConfig.getOsPrimersConfig() != null &&
                featuresConfig.getOsPrimersConfig().isEnableOSPrimersOnLaunch()) {

            Logger.e("os@@", "checkAndRequestCustomNotificationDlg-dialog-start");

            OSPrimersConfig osPrimersConfig = AppConfig.instance().getFeaturesConfig().getOsPrimersConfig();
            // The primer handler is created once per activity. It is registered with the container
            // only when one exists.
            if (osPrimerHandler == null) {
                osPrimerHandler = OSPrimerHandler.getInstance(this, webContainer);

                if (webContainer != null) {
                    osPrimerHandler.setWebContainer(webContainer);
                    webContainer.registerHandler(osPrimerHandler, false);
                }
            }

            String displayOsPrimer;

            String status = Utility.checkNotificationStatus();
            // When the notification status matches the configured settings-page value, the primer
            // is not shown. Any other status allows it, as long as app primers are enabled.
            if (status.equalsIgnoreCase(osPrimersConfig.getDisplaySettingsPage())) {
                displayOsPrimer = osPrimerHandler.displayOSPrimerNo;
            } else {
                displayOsPrimer = osPrimerHandler.displayOSPrimerYes;
            }

            if (osPrimersConfig.isEnableAppOSPrimers() && displayOsPrimer.equalsIgnoreCase("yes")) {
                osPrimerHandler.showOsPrimerOptInDialog(osPrimersConfig.getFirstAttemptDurationDays(),
                        osPrimersConfig.getSecondAttemptDurationDays());
            }
        }
    }

    private void checkRegionOnAppResume() {
        // Runs on a new thread. The configs are updated before the region check starts, so the
        // check sees the freshly fetched values.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppConfig.instance().updateConfigs(InitializeManager.getInstance().fetchDynaconConfig());
                startRegionCheckActivity(HomeActivityWrapper.this);
            }
        }).start();
    }

    public static double convertPixelsToDp(double px, Context context) {
        // The divisor converts dpi to a scale against the 160 dpi baseline. At 480 dpi the scale
        // is 3.0, so 300 px gives 100 dp.
        Log.e("Splash pixes height", "" + px / (context.getResources().getDisplayMetrics().densityDpi / 160.0));
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160.0);
    }

    private File createFileName() throws IOException {
        // The name carries the current time in milliseconds. createTempFile adds a unique part, so
        // two calls in the same millisecond still give different files.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private InterceptorLoginHandler getLoginHandler() {

        InterceptorLoginHandler loginHandler = new InterceptorLoginHandler(this);

        // Marks the user as logged in before the idle and session timers are scheduled. The WMID
        // handler is attached last, once the container knows about the login.
        InterceptorLoginHandler.LoginSuccessListener loginSuccessListener = jsonData -> {
            setExplictDialgShown(HomeActivityWrapper.this, false);
            Prefs.setLoggedIn("isLoggedIn");
            webContainer.onLoggedIn();
            idleTimeoutTask.setLoggedIn(true);
            idleTimeoutTask.scheduleIdleTimeoutTask();
            HomeActivityWrapper.getSessionTimeMonitorTask(HomeActivityWrapper.this).scheduleSessionTimeoutTask();
            webContainer.attachHandler(WMIDHandler.getInstance(HomeActivityWrapper.this, webContainer));
        };

        loginHandler.addLoginSuccessListener(loginSuccessListener);

        return loginHandler;
    }

    private void initSettingIconClickEvent(ImageView settingsIcon) {

        if (settingsIcon == null)
            return;

        settingsIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A long press opens the environment screen in a new task. A plain click is wired
                // only for apps that are not stand-alone.
                Intent in = new Intent(HomeActivityWrapper.this, EnviromentActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomeActivityWrapper.this.startActivity(in);

                return true;
            }
        });


        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp())
            settingsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isFromNativeStateSwitcher = false;
                }
            });
    }

    private void enableSettingsIcon(boolean isEnable, ImageView settingsIcon, LinearLayout rootSettingsIconLayout) {
        if (settingsIcon != null)
            settingsIcon.setVisibility(isEnable ? View.VISIBLE : View.GONE);

        if (rootSettingsIconLayout != null)
            rootSettingsIconLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    private void checkAndStartGeoPrePool() {

        // Location polling starts only for an interval above zero.
        if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() > 0) {
            locationHelper = LocationHelper.getInstance(this);
            Logger.e(Logger.Type.DynaconInit, "***********");
            locationHelper.startLocationPool(); // start location pooling at intervals
        }

        if (!isEnableMandatoryLocation() && ActivityHelper.isLocationServiceEnabled(this)) {
            showOSPrimersDilaog(); // if mandatory location disabled and location service enabled show os primers
        }

        // Nothing after this point runs while location services are off, including the beacon and
        // VelveTec primers.
        if (!ActivityHelper.isLocationServiceEnabled(this))
            return;

        if (AppConfig.instance().getFeaturesConfig().isEnableBeacons()) {
            if (Utility.checkAndRequestBluetoothPermission(this, true)) {
                Logger.e("os@@", "inside-bluetooth-748");
                if (BetdroidApplication.instance().getBrandConfig().isVelveTecRequired()) {
                    showOSPrimersDilaog(); // bluetooth permission granted and VelveTec required
                }
            }
        } else {
            if (isEnableMandatoryLocation())
                showOSPrimersDilaog(); // beacons disabled and mandatory location enabled
        }
    }

    private void deleteLottieDirectory() {
        BetdroidApplication.instance().getLottieSplashFile().delete();
        BetdroidApplication.instance().getLottieSplashFileDir().delete();
    }

    /**
     * Downloads only when an update is flagged and the saved version is strictly lower. If saved
     * is 3 and the offered version is 3, nothing happens.
     */
    private void checkForLottieUpdate(boolean isUpdateAvailable, String lottieSplashUrl, int lottieSplashVersion) {
        int lastSavedVersion = Prefs.getLottieSplashVersion(HomeActivityWrapper.this);

        if (isUpdateAvailable && lastSavedVersion < lottieSplashVersion) {
            try {
                // Deletes the old file before its directory, because a directory delete does not
                // remove a directory that still holds a file.
                deleteLottieDirectory();
                // Recreates the directory so the download can open its output file inside it.
                BetdroidApplication.instance().getLottieSplashFileDir().mkdirs();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the executor, not on this thread, so the network read does not
                        // block the caller.
                        downloadLottieSplashFromWrapper(HomeActivityWrapper.this, lottieSplashUrl.trim(), lottieSplashVersion);
                    }
                };
                ExecutorServiceHelper helper = new ExecutorServiceHelper(runnable);
                helper.executeTask();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Downloads the lottie splash file and stores its version once written
    private void downloadLottieSplash(String lottieSplashUrl, int lottieSplashVersion) {
        try {
            URL url = new URL(lottieSplashUrl);
            ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).connect();
            // Reads through the Firebase Performance wrapper so the request is measured. The
            // stream is read in 2048-byte chunks until read returns -1.
            DataInputStream inputStream = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
            DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(BetdroidApplication.instance()
                    .getLottieSplashFile().getPath()));
            byte[] buffer = new byte[2048];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            outputStream.close();
            UiHelper.setLottieSplasUpdateVersion(lottieSplashVersion);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void consumeLocation() {
        // Stadium state uses the Nevada location service. Every other state, and a null config,
        // goes through the regular geo flow.
        if (SingleInitConfig.instance() != null && SingleInitConfig.instance().checkCurrentStateIsStadium(this))
            startNevadaLocationService();
        else
            checkAndStartGeoPrePool();
    }

    /**
     * Blocks the calling thread until webContainer reports the lobby as loaded. Call it off the
     * main thread, because the hide calls are posted to the main looper and must be able to run
     * meanwhile.
     */
    private void dismissSplash() {
        final Handler appResumeHandler = new Handler(Looper.getMainLooper());
        try {
            // This first hide fires after the configured splash interval, even if the lobby is
            // still loading.
            appResumeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.e("showm", "HMW-3042");
                    hideSplashScreen(webContainer);
                }
            }, Prefs.getSplashDismissInterval(HomeActivityWrapper.this));
            boolean appCanBeClose = false;
            while (!appCanBeClose) {
                appCanBeClose = webContainer.isLobbyLoaded();
            }   // busy-wait until the lobby page is loaded
            Logger.e("showm", "exit--whileloop************");
            // A second hide runs once the lobby is loaded. The splash therefore goes away at
            // whichever of the two comes first.
            appResumeHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.e("showm", "HMW-3056");
                    hideSplashScreen(webContainer);
                }
            });
            Logger.i(Logger.Type.Performancre, "waitTillLobbyLoad === ended");
        } catch (Exception e) {
            Logger.e(Logger.Type.Exception, Log.getStackTraceString(e));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.e("showm", "HMW-3071");
                    hideSplashScreen(webContainer);
                }
            });
        }
    }

    private void gotoLocationPermissionSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Set before leaving, so the return from the app-details settings screen can be told apart
        // from other resumes.
        isFromSettingsScreen=true;
        startActivity(intent);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        DeepLinkHandler.getInstance().handleDeepLinkData(intent);
    }

    private void hanldeLocationPermissionResults(int[] grantResults) {
        // An empty result array, which a cancelled request produces, counts as denied. A denial
        // asks again for fine and coarse location under request code 2222.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Permission Granted //
            ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 2222);
            // Permission Denied //
        }
    }

    private void dismissLocationDialog() {
        if (newLocationPermitionDialog != null && newLocationPermitionDialog.isShowing())
            newLocationPermitionDialog.dismiss();

        if (newLocaPermiInfoDialog != null && newLocaPermiInfoDialog.isShowing())
            newLocaPermiInfoDialog.dismiss();

        if (newLocationServiceInfoDialog != null && newLocationServiceInfoDialog.isShowing())
            newLocationServiceInfoDialog.dismiss();
    }

    private void forceNavToLogin(int timeinMilliSec) {
        // Ticks every second, but onTick does nothing; only onFinish acts, showing the log-back-in
        // screen after the given milliseconds. Each call replaces the timer held in the field.
        countDownTimer = new CountDownTimer(timeinMilliSec, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                showNewLogBackIn();
            }
        };
        countDownTimer.start();
    }

    private void checkforTouchId24HoursRule() {
        // Fingerprint state is cleared only when touch ID is enabled, fingerprint login is on, the
        // configured timeout is above zero, and the auto-login session has timed out.
        if (Prefs.isEnableTouchID(BetdroidApplication.instance())) { // reset fingerprint login once the auto-login session timed out
            if (Prefs.isFingerprintLogin(this)) {
                long secondsAutoLogin = AppConfig.instance().getFeaturesConfig().getAutoClearCredentialsTimeout();
                if (secondsAutoLogin > 0 && Utility.isAutoLoginSessionTimeOut(this)) {
                    Prefs.setFingerprintLogin(this, false);
                    Prefs.clearlastLoginTime(this);
                    Prefs.dontShowAgainEnabled(this, false);
                }
            }
        }
    }

    /**
     * Prefers the non-empty Play Store popup text from the site data. A null data object, or a
     * null or empty text, falls back to the string resource with the same key.
     */
    private String getPopupContent(final SiteCoreData data, String key) {

        if (data != null) {
            String popupText = data.getPlayStorePopUpContent(key);
            if (popupText != null && !popupText.isEmpty())
                return popupText;
        }

        return StringResourcesService.getInstance().getString(key);
    }

    private void displayMITIDinChromeTab(boolean isDisplay, String title, String url) {

        // The texts are set only when the header layout was found in initSingle. Before that, the
        // call does nothing.
        if (mitidHeaderLayout != null) {
            mitidHeaderLayout.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
            urlTitle.setText(title);
            urlToShow.setText(url);
        }

    }

}
