/*
 * Hosts the home screen's web page in a WebContainer and connects it to native Android flows for
 * login, location, notifications, file upload, payments and idle-session timing. onCreate calls
 * createWebView before the superclass; createWebView registers the page message handlers and may
 * load a first URL. setContentView then works out the lobby URL for the current state, reloads
 * only when it differs from orignalUrl, and waits on a background thread before hiding the splash.
 * Permission results, activity results, lifecycle callbacks and several broadcast receivers drive
 * those flows, and many of them answer the page through the container. The inner IdleTimeoutTask
 * and SessionTimeMonitorTask post to Handlers and share dialog fields and an idle timestamp kept
 * on the activity.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.location.GpsLocationReceiver;
import com.dalmenia.betdroid_lib.location.LocationHelper;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.ccb.NevadaCcbHandler;
import com.dalmenia.betdroid_lib.nativeNetwork.location.NevadaLocationService;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.BeaconServiceBase;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.BeaconServiceDroid;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.LicenseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.fragment.FastLoginDialogFragment;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.SessionExpiredHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.DeviceNotificationsHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.FastLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.NJAccountsCCBHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;

import app.webview.WebContainer;
import com.ralvetro.slidergame.fragments.SliderGameFragment;
import java.util.HashMap;

import retrofit2.Response;

import android.Manifest;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import app.logging.AppLogger;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.data.BwinProvider;
import com.dalmenia.betdroid_lib.data.background_job.BackgroundJob;
import com.dalmenia.betdroid_lib.environments.EnvPrefs;
import com.dalmenia.betdroid_lib.environments.EnviromentActivity;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadTask;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OSPrimersConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PrePromptDialogConfig;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.location.PositionOnFileRequiredResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.location.PositionOnFileRequiredResult;
import com.dalmenia.betdroid_lib.pos.ExecutorServiceHelper;
import com.dalmenia.betdroid_lib.pos.PlayStorePopUpContent;
import com.dalmenia.betdroid_lib.prefs.TrackerUtils;
import com.dalmenia.betdroid_lib.tracking.BwinOtherLevelsTracker;
import com.dalmenia.betdroid_lib.tracking.GTMTracker;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.fragment.NevadaRateTheAppDialogFragment;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppDialogFragment;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.SlidingMenuView;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;
import com.dalmenia.betdroid_lib.util.EnvironmentSwitcherPageHelper;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger.Type;
import com.dalmenia.betdroid_lib.util.PlayservicesUpdateHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.AppInitilizedHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.ApplicationSettingsHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBInitlizeHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.DataMigrationHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.DepositEventHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.DownloadHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.FeatureloadedHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.ForceHeaderHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GPayHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GameActiveHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GameCloseHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GameExitHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GetGeoLocationHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.KycProcessInitlizeHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.LanguageSwitchHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.LoginFailHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.LoginInterceptorHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.LogoutHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.OpenMapsHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.PasswordUpdateHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.RegistrationHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.RememberMeFailHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.SensitivePageHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.ShareIntentHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.SplashDismissHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.StateSwitcherHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.TrackingEventHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.TriggertGeoLocationHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.UploadDocHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.UserBalanceHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.ValidateCCBHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.WMIDHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.WrapperUrlLoadingHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.NevadaNativeLoginActvity;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebChromeClient;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebViewClient;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.WebViewHelper;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.dalmenia.kibana.model.KibanaWebView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonObject;
import com.norvomex.bwinwebviewengine.BWinWebView;
import com.ralvetro.bridge.NotificationMessageCenter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import lobby.LobbyReloadTimer;
import org.json.JSONException;
import org.json.JSONObject;
import com.norvomex.bwinwebviewengine.util.AppTimeStats;
import app.webview.WebMessageHandler;
import app.webview.WebObserver;

/**
 * Base for the home screen. It wires the web container's login, logout and OS-primer handlers, the
 * location flows, the idle and session timers and the splash handling.
 *
 * Executed or manages the java code of activity that are responsible for lifecycle management of the app.
 *
 * Activity layer that reacts to permission results, lifecycle callbacks and the lobby broadcast,
 * and drives the web container, idle-session dialogs and location checks; the concrete home screen
 * subclasses it.
 *
 * Home screen for the wrapper build. It picks the lobby URL for the current state, reloads the web
 * container only when that URL changes, sets up the idle and session timeout tasks, and shows the
 * idle timeout dialogs.
 */
public abstract class HomeActivityWrapper extends HomeActivity implements NetworkManager.ConnectionListener, NevadaEventListener, UpdateDataListener<SiteCoreData> {
    /**
     * Created in createWebView and used by nearly every method here. initSingle, called from
     * setContentView, dereferences it without a check, so createWebView has to have run first;
     * onCreate arranges this by calling it before super.onCreate.
     */
    public WebContainer webContainer;
    /**
     * Idle-timeout texts. initIdleSessions and setContentView fill them from string resources and
     * then from site-core parameters. IdleTimeoutTask's dialog builders read them when the task is
     * constructed, so changing a field later does not alter dialogs already built until the task
     * is rebuilt.
     */
    public String timeOutmsg;
    public String timeOutmsgTitle;
    public String timeOutmsgButtonTitle;

    /**
     * Text for an OK button. It is set from the touch/face-id popup parameters under "ok" when
     * that value is present and non-empty; otherwise it keeps its current value, which starts as
     * null.
     */
    public String okText;
    public String timeOutWarnMsg;
    public String timeOutWarnMsgTitle;
    public String timeOutWarnMsgButtonTitle;
    /**
     * Registered on the local broadcast manager in onCreate for non-standalone brands, and
     * unregistered in onDestroy.
     */
    private NevadaApiExceptionHandlerReceiver nevadaApiExceptionHandlerReceiver;
    private boolean isFTDTriggered;
    /**
     * Base lobby URL last chosen, before Utility.constructURL adds anything. createWebView seeds
     * it from Prefs, setContentView compares it case-insensitively with the URL for the current
     * state to decide on a reload, loadLobbyAfterStateSwitchUrl updates it, and the toolbar close
     * button reloads from it.
     */
    private String orignalUrl;
    private boolean isBiometricDisplayed;
    /**
     * True between onSliderOpened and onSliderClosed. While it is set, back closes the slider game
     * first, and onConnected also reloads the slider game after a network change.
     */
    private boolean mSliderGameOpened;
    private boolean isGameClosed;
    private boolean isEmptyTrackingUrlLoaded;
    private AppCompatTextView urlTitle;
    private AppCompatTextView urlToShow;
    /**
     * onCreate keeps the bundle it was given here, while the superclass receives null.
     */
    private Bundle savedInstanceState;
    private boolean isFromOnCreate;
    private LinearLayout mitidHeaderLayout;
    private RelativeLayout toolbarLayout;
    /**
     * timeLeftInMillis is the length of the post-login timer. checkTimerRunning blocks a second
     * startTimerPostLoginEvent until the timer finishes or stopTimerPostLoginEvent clears it.
     */
    private long timeLeftInMillis;
    private boolean checkTimerRunning;
    public boolean isBiometricTriggred;
    private boolean isLobbyLoadedStateSwitch = false;
    private SessionExpiredHelper mSessionExpiredHelper;
    /**
     * Wall-clock millis of the last scheduleIdleTimeoutTask call that posted, and zero before any.
     * IdleTimeoutTask.run compares the time elapsed since this stamp with the idle timeout to
     * choose between the warning path and the expiry path.
     */
    private long idleForegroundAndBackgroundTime = 0;
    private FastLoginHandler mFastLoginHandler;
    private NJAccountsCCBHandler njAccountsCCBHandler;
    /**
     * Written through setIsEventReadyLoginBack. When it is true, the session-expired button opens
     * login at once; showNewLogBackIn resets it.
     */
    private boolean mIsEventReadyLoginBack;
    private IsValidState isValidState;
    /**
     * Registered in onCreate for every brand, on the "deviceIdEventAction" local broadcast that
     * OneTimePageLoadHandler sends.
     */
    private OnAppLaunchCCBEventReceiver onAppLaunchCCBEventRx;
    private NovedaLocationServiceStartReceiver novedaLocationServiceStartReceiver;
    /**
     * Created in addObserversForNevada at the end of createWebView. The stadium event, fault and
     * location-timeout paths depend on createWebView having reached that point.
     */
    private NevadaCcbHandler nevadaCcbHandler;
    /**
     * Set in createWebView, or lazily in checkAndRequestCustomNotificationDlg; the OS primer
     * button callbacks forward to it.
     */
    private OSPrimerHandler osPrimerHandler;
    private LocationHelper locationHelper;
    private NevadaLocationService locationServices;
    /**
     * GetContent launcher that callOnactivityResult registers in onCreate. openGallery launches
     * it, and the chosen Uri goes to the pending chooser callback.
     */
    ActivityResultLauncher activityResultLauncher;
    /**
     * Receiver for location provider changes. Each locationAccessflow call creates and registers a
     * new one, and onDestroy unregisters it.
     */
    private GpsLocationReceiver gpsLocationReceiver;
    /**
     * Set when notification permission is denied while a rationale can still be shown. In that
     * case the permission handler returns early without starting location, and onResume runs
     * requestLocation once and then clears this flag.
     */
    private boolean isNotificationPermissionDenied = false;
    AlertDialog logoutAlertDialog;
    /**
     * Pending file-chooser callback stored by FileChooserHandler. The handling paths below answer
     * it with the chosen Uris or with null, which releases the page's file input; the success
     * paths also clear the field.
     */
    private ValueCallback<Uri[]> mUploadMessages;
    /**
     * File Uri of the temp image that openCamera created. It is returned to the chooser when the
     * camera result carries no data, because the camera writes into that file.
     */
    private Uri mCapturedImageURI = null;
    private IGetLocalIpaddress iGetLocalIpaddress;
    /**
     * Public task field. setContentView creates it and initIdleSessions creates it again. Within
     * this class, login, logout, user interaction and the session monitor all use it.
     */
    public IdleTimeoutTask idleTimeoutTask;
    private SessionTimeMonitorTask sessionTimeMonitorTask;
    /**
     * Explicit and warning idle dialogs kept on the activity, so onResume, onRestart and
     * showNewLogBackIn can check and close them. IdleTimeoutTask stores the explicit one here.
     */
    private AlertDialog idleTimeOutDialog;
    private AlertDialog idleTimeOutWarnDialog;
    /**
     * Under the new idle-timeout change, showIdleTimeOutDialogs shows nothing while this is true.
     * showIdleTimeOutExplicitDialog sets it and a login success clears it.
     */
    private boolean isExplictDialgShown;
    /**
     * Set when the session-expired button is pressed under the new popup; showNewLogBackIn clears
     * it.
     */
    private boolean isIdleTimeoutLoginClicked;
    /**
     * While this is true under the new inactive popup, onUserInteraction does not reschedule the
     * idle task. The warning's button, its cross icon and a successful logout clear it.
     */
    private boolean isIdleWarnDlgShown;
    /**
     * sendLogOutEvent sets this once an idle logout has been sent, and showNewLogBackIn clears it.
     */
    private boolean isStartedShowingIdleTimeDlg;
    /**
     * Location dialogs. locationDialogInit and locationInfoDialogInit build the four new* ones,
     * which are shown from button clicks, permission results and the GPS receiver.
     */
    private AlertDialog locationPermDialog;
    private AlertDialog locationPermInfoDialog;
    private AlertDialog newLocaPermiInfoDialog;
    private AlertDialog newLocatServiceDialog;
    private AlertDialog newLocationPermitionDialog;
    private AlertDialog newLocationServiceInfoDialog;


    /**
     * Turns a local API fault broadcast into a new intent for this activity. onNewIntent reads the
     * same "ExceptionType" extra and passes it to handleNavedaApiException. Broadcasts without
     * that extra are ignored.
     */
    public class NevadaApiExceptionHandlerReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.hasExtra("ExceptionType"))
            {
                ApiFaultReason apiFaultReason = (ApiFaultReason) intent.getSerializableExtra("ExceptionType");
                navigateToHome(apiFaultReason);
            }

        }
    }
    /**
     * One-shot receiver for the state becoming valid. It unregisters itself from the application
     * before it looks at the action, so only the first delivery counts. On "is_valid_State" it
     * marks the first remote config as done, runs initializeUI on this activity and hides the
     * splash.
     */
    public class IsValidState extends BroadcastReceiver {

        private IsValidState() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            BetdroidApplication.instance().unregisterReceiver(isValidState);
            if (intent.getAction().contentEquals("is_valid_State"))
            {
                BetdroidApplication.instance().isFirstDyna = true;
                initializeUI(HomeActivityWrapper.this);
                hideSplashScreen(webContainer);
            }
        }
    }

    private static final String TAG = "HomeActivityWrapper";
    /**
     * Forced-login countdown started by forceNavToLogin. showNewLogBackIn cancels it, so its
     * onFinish does not run showNewLogBackIn a second time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Post-login timer started by startTimerPostLoginEvent and cancelled by
     * stopTimerPostLoginEvent.
     */
    private CountDownTimer countDownTimerForGA;
    /**
     * Device notifications handler, created and registered with the container in createWebView.
     */
    private DeviceNotificationsHandler deviceNFHandler;
    /**
     * Push token, read from the application at the end of setContentView. onDataReceived checks it
     * before starting the Play services check.
     */
    private String fcmId;
    public String timeoutWarnMsgGambling;
    /**
     * Request codes matched in onActivityResult. The string extra from each result is forwarded to
     * the page with sendGooglePayData.
     */
    private static final int GPAY_AVAILABILITY_REQUEST_CODE = 1000;
    private static final int GPAY_INITIATE_PAYMENT_REQUEST_CODE = 1001;

    /**
     * Static, so the value survives between instances. It is set just before the app details
     * settings open. When mandatory location is on, onResume checks and clears it, so the
     * permission is checked again when the user returns.
     */
    public static boolean isFromSettingsScreen = false;
    /**
     * The settings icon click clears this. When it is true and mandatory location is on, onResume
     * clears it and returns early, which skips the idle dialog, the location resume and the
     * geolocation restart.
     */
    public static boolean isFromNativeStateSwitcher = false;
    private OpenLoginPageReciever openLoginPageReciever;
    /**
     * Appended to both idle messages under the new inactive popup. It defaults to a string
     * resource and can be replaced by the "account_logout_phone_nunber" site-core parameter.
     */
    public String accountLogoutPhoneNumber;

    /**
     * Registered for non-standalone brands on the "touch_id_failed" local broadcast. It passes the
     * "open_login_page" extra unchanged to the page. Any exception, such as one from a broadcast
     * without extras, is caught and printed.
     */
    public class OpenLoginPageReciever extends BroadcastReceiver {

        private OpenLoginPageReciever() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = null;
            try {
                action = intent.getAction();
                Logger.i(Logger.Type.TouchId, "Broadcast received: " + action);

                if (action.equals("touch_id_failed")) {
                    String openLoginPage = intent.getExtras().getString("open_login_page");
                    Logger.i(Logger.Type.TouchId, "Open_login_page_CCB-- " + openLoginPage);
                    webContainer.sendEvent(openLoginPage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts locationAccessflow for this activity and then unregisters itself, so each
     * registration leads to one start.
     */
    public class NovedaLocationServiceStartReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i(Logger.Type.HomeActivityWrapper,"start");
            startLocationAccessFlow(HomeActivityWrapper.this);
            LocalBroadcastManager.getInstance(HomeActivityWrapper.this).unregisterReceiver(novedaLocationServiceStartReceiver);
        }

    }


    /**
     * Runs when site-core data is delivered; setContentView subscribed this activity. It starts
     * the location flow; on Android 13 and later it does so only when the notification permission
     * check returns true, and otherwise leaves it to the NOTIFICATION_REQ_CODE permission result,
     * which calls requestLocation. It then copies feature settings into Prefs, may start the Play
     * services check and the splash animation update, and stores the dialog texts shown when the
     * web view is missing.
     */
    @Override
    public void onDataReceived(SiteCoreData data) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if(Utility.checkAndRequestNotificationPermission(this,true))
            {
                requestLocation();
            }
        }
        else
        {
            requestLocation();
        }


        // These three copy features-config values into Prefs. Each one catches its own exceptions,
        // so a missing config section does not stop the others.
        setEpcotEnabledInPref();
        setEnableShakeGestureUUIDInPref();
        setUUIDEmailAddressInPref();

        if(fcmId == null || fcmId.isEmpty() && !LocationHelper.isShown) {
            LocationHelper.isShown = true;
            initPlayservicesUpdateTask();
        }


        // The container is null if createWebView threw before creating it. The CCB injection flag
        // is read from Prefs again here.
        if(webContainer != null){

            webContainer.enableCcbInjection(Prefs.isEnableCCBInjection(this));
        }

        // The splash animation update runs only when its configuration is present.
        // checkForLottieUpdate then compares versions before it downloads anything.
        if (AppConfig.instance().getFeaturesConfig().getLottieSplashUpdateConfiguration() != null) {
            checkForLottieUpdate(AppConfig.instance().getFeaturesConfig().getLottieSplashUpdateConfiguration().isUpdateRequired(),
                    AppConfig.instance().getFeaturesConfig().getLottieSplashUpdateConfiguration().getLottieFilePath(),
                    AppConfig.instance().getFeaturesConfig().getLottieSplashUpdateConfiguration().getUpdateVersion());

        }

        // The texts come from the application's site-core data, not from the data argument, which
        // only decides whether this block runs.
        if (data != null){

            UpdatePopUpContent popUpContent = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();

            if (popUpContent != null){

                // Each of the three texts is stored only when its key is present with a non-empty
                // value, so a missing key leaves the value Prefs already held.
                HashMap<String, String> androidStringsHashMap = popUpContent.getParameters();

                if (androidStringsHashMap.containsKey(ENABLE_WEBVIEW_TEXT)){

                    if (!androidStringsHashMap.get(ENABLE_WEBVIEW_TEXT).isEmpty()){

                        Prefs.setWebviewNotFoundDlgText(this, androidStringsHashMap.get(ENABLE_WEBVIEW_TEXT));
                    }
                }

                if (androidStringsHashMap.containsKey(ENABLE_WEBVIEW_DLG_TITLE)){

                    if (!androidStringsHashMap.get(ENABLE_WEBVIEW_DLG_TITLE).isEmpty()){

                        Prefs.setWebviewNotFoundDlgTitle(this, androidStringsHashMap.get(ENABLE_WEBVIEW_DLG_TITLE));
                    }
                }

                if (androidStringsHashMap.containsKey(ENABLE_WEBVIEW_DLG_BUTTON)){

                    if (!androidStringsHashMap.get(ENABLE_WEBVIEW_DLG_BUTTON).isEmpty()){

                        Prefs.setWebviewNotFoundDlgButton(this, androidStringsHashMap.get(ENABLE_WEBVIEW_DLG_BUTTON));
                    }
                }
            }
        }

    }

    /**
     * Callback for handing a local IP address string to a caller; this class keeps one in
     * iGetLocalIpaddress.
     */
    public interface IGetLocalIpaddress {
        void fetchLocalIp(String localIp);
    }

    /**
     * Keys of site-core popup parameters. onDataReceived reads the ENABLE_WEBVIEW keys through
     * these constants, but initIdleSessions and setContentView look up the idle-timeout keys by
     * identical literal strings. A renamed key therefore has to change in both places.
     */
    public static final String ACCOUNT_LOGOUT_PHONE_NUMBER = "account_logout_phone_nunber";
    public static final String ENABLE_WEBVIEW_DLG_BUTTON = "enable_webview_dialog_button";
    public static final String ENABLE_WEBVIEW_DLG_TITLE = "enable_webview_dialog_title";
    public static final String ENABLE_WEBVIEW_TEXT = "enable_webview_text";
    public static final String IDLE_TIMEOUT_MSG = "idle_timeout_msg";
    public static final String IDLE_TIMEOUT_MSG_BUTTON_TITLE = "new_inactive_pop_up_button_title";
    public static final String IDLE_TIMEOUT_MSG_TITLE = "new_inactive_pop_up_title";
    public static final String IDLE_TIMEOUT_NEW_MSG = "new_inactive_pop_up_message";
    public static final String IDLE_TIMEOUT_NEW_WARN_MSG = "new_inactive_warn_pop_up_inactive_message";
    public static final String IDLE_TIMEOUT_WARN_MSG = "idle_timeout_warn_msg";
    public static final String IDLE_TIMEOUT_WARN_MSG_BUTTON_TITLE = "new_inactive_warn_pop_up_button_title";
    public static final String IDLE_TIMEOUT_WARN_MSG_GAMBLING = "new_inactive_warn_pop_up_message";
    public static final String IDLE_TIMEOUT_WARN_MSG_TITLE = "new_inactive_warn_pop_up_title";
    public static final String OK = "ok";
    public static final String STATE_NAME = "state_name";
    /**
     * Request codes. The IMAGE_CAPTURE, CAMERA_FOLDER, LOCATION, NOTIFICATION and BLUETOOTH codes
     * are matched in onRequestPermissionsResult. FILECHOOSER_RESULTCODE is matched in
     * onActivityResult, and openCamera starts the capture with it.
     */
    public static final int STATE_REQUEST_CODE = 111;
    public static final int STATE_RESULT_CODE = 222;
    public static final int IMAGE_CAPTURE_REQUEST_CODE = 3;
    public static final int CAMERA_FOLDER_REQUEST_CODE = 2;
    public static final int FILECHOOSER_RESULTCODE = 1098;
    public static final int LOCATION_REQ_CODE = 77;
    public static final int BLUETOOTH_REQ_CODE = 78;
    public static final int NOTIFICATION_REQ_CODE = 87;
    public static final int UNHANDLED_REQ_CODE = 501;


    /**
     * Answers the pending chooser with a single Uri. A non-null Uri is delivered and the field is
     * cleared. A null Uri delivers null, and the field keeps its reference. Exceptions from the
     * callback are caught and printed.
     */
    private void handleUploadMessages(Uri uri) {
        try {

            Uri[] result = new Uri[]{uri};
            if (mUploadMessages != null && uri != null) {
                mUploadMessages.onReceiveValue(result);
                mUploadMessages = null;
            } else {
                if (mUploadMessages != null)
                    mUploadMessages.onReceiveValue(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the chooser result for a FILECHOOSER_RESULTCODE activity result. Only RESULT_OK
     * produces Uris; any other code, such as a cancelled camera, leaves the result null and the
     * chooser receives null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleUploadMessages(int requestCode, int resultCode, Intent intent) {

        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {

            try {
                // Without any picked data the captured camera image is returned
                if (intent == null || intent.getDataString() == null && intent.getClipData() == null) {
                    // Example: the camera returns RESULT_OK with no Intent, so the result is the
                    // file Uri that openCamera saved in mCapturedImageURI.
                    result = new Uri[]{mCapturedImageURI};

                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multi-select clip of three items gives an array of three Uris, in clip
                    // order.
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }

                    // Checked after the clip data, so when both are present the single data string
                    // replaces the clip array.
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The field is cleared after a successful answer. When the result is still null, the
        // callback receives null and the field stays as it is.
        if (mUploadMessages != null && result != null) {
            mUploadMessages.onReceiveValue(result);
            mUploadMessages = null;
        } else {
            if (mUploadMessages != null)
                mUploadMessages.onReceiveValue(null);
        }
    }

    /**
     * Static entry points that run this instance's private flows, so code holding only a
     * HomeActivityWrapper reference, such as the receivers and handlers here, can start them.
     */
    public static void startLocationAccessFlow(HomeActivityWrapper activityWrapper)
    {
        activityWrapper.locationAccessflow();
    }


    public static void navigateToLoginFromWrapper(HomeActivityWrapper activityWrapper)
    {
        activityWrapper.naviageToLogin();
    }


    public static void navigateToHomeWithReason(HomeActivityWrapper activityWrapper, ApiFaultReason e)
    {
        activityWrapper.navigateToHome(e);
    }


    public static void openImageChooserFor(HomeActivityWrapper activityWrapper)
    {
        activityWrapper.openImageChooser();
    }


    public static void startRegionCheckActivity(HomeActivityWrapper activityWrapper)
    {
        activityWrapper.startRegioncheckActivity();
    }

    /**
     * Runs for the stadium POST_LOGIN event. It sends the after-login event and loads the landing
     * URL, then tells the location service about the login when location is required. It reports
     * the app version when rate-my-app is enabled. When beacons are enabled, it fetches a license
     * before passing the player login to the beacon service.
     */
    private void OnLoggedIn(){

        nevadaCcbHandler.sendAfterLoginEvent();
        webContainer.loadUrl(SingleInitConfig.LANDING_URL);

        // The settings object is read without a null check, so SingleInitConfig has to hold config
        // settings by the time a login event arrives.
        ConfigSettings settings = SingleInitConfig.instance().getConfigSettings();
        if (locationServices != null && locationServices.isLocationRequired()){
            locationServices.playerLogin();
        }

        if (settings.isEnableRateMyApp()){
            onPostLoginForRateMyApp();
        }

        if (settings.isMobileServiceAppIsBeaconEnabled()) {
            try {
                // The request is asynchronous. The beacon service receives the license and the
                // login only for a successful response, and failures are ignored. Exceptions
                // thrown while starting the request are logged by their message.
                NetWorkService.getInstance(this).getVelveTecLicense(new NetWorkCallBacks() {
                    @Override
                    public void onSuccess(Response response) {
                        if (response.isSuccessful()){
                            LicenseResponse licenseResponse = (LicenseResponse)response.body();
                            BeaconServiceBase service = BeaconServiceDroid.getInstance();
                            service.setLicenseString(licenseResponse.License);
                            service.playerLogin(SingleInitConfig.getInstance().getPlayerLoginResponse());
                        }
                    }

                    @Override
                    public void onFailure(Object error) {

                    }
                });
            }catch (Exception e){
                Logger.i(Logger.Type.HomeActivityWrapper,e.getMessage());
            }

        }
    }

    /**
     * Static accessors and setters for private state. The inner task classes and listeners use
     * them through an explicit instance.
     */
    public static long getIdleForegroundAndBackgroundTime(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.idleForegroundAndBackgroundTime;
    }

    public static AlertDialog getIdleTimeOutDialog(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.idleTimeOutDialog;
    }

    public static AlertDialog getIdleTimeOutWarnDialog(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.idleTimeOutWarnDialog;
    }

    public static IsValidState getIsValidState(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.isValidState;
    }

    public static LocationHelper getLocationHelper(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.locationHelper;
    }

    public static boolean isEventReadyLoginBack(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.mIsEventReadyLoginBack;
    }

    public static SessionExpiredHelper getSessionExpiredHelper(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.mSessionExpiredHelper;
    }

    public static ValueCallback<Uri[]> getUploadMessages(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.mUploadMessages;
    }

    public static NevadaCcbHandler getNevadaCcbHandler(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.nevadaCcbHandler;
    }

    public static AlertDialog getNewLocaPermiInfoDialog(HomeActivityWrapper activityWrapper)
    {
        return activityWrapper.newLocaPermiInfoDialog;
    }

    /**
     * Activity-result launchers have to be registered before the activity is started. That is why
     * onCreate calls this, rather than openGallery doing it when it is needed.
     */
    private void callOnactivityResult() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> onGetContentResult(uri));
    }

    /**
     * Stops the idle and session timers and closes their dialogs, plus any fast-login dialog.
     * setLoggedIn(false) also keeps scheduleIdleTimeoutTask from posting again until the next
     * login sets it back.
     */
    private void cancelIdleSessionDialogs() {
        if (idleTimeoutTask != null) {
            idleTimeoutTask.setLoggedIn(false);
            idleTimeoutTask.cancelIdleTimeoutTask();
            // Under the new inactive popup only the warning dialog is closed here, so an explicit
            // timeout dialog stays up. Under the old popup both are closed.
            if (Prefs.getShowNewInActiveSessionPopUp(this)) {
                idleTimeoutTask.dismissIdleWarnDialogs();
            } else {
                idleTimeoutTask.dismissDialogs();
            }
        }
        if (sessionTimeMonitorTask != null) {
            sessionTimeMonitorTask.cancelSessionMonitorTask();
            sessionTimeMonitorTask.dismissDialog();
        }
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity
        // state has been saved.
        Fragment fastLoginDialogFragment = getFastLoginDialogFragment();
        if (fastLoginDialogFragment instanceof FastLoginDialogFragment) {
            ((DialogFragment) fastLoginDialogFragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Dismisses the given dialog. If either fine or coarse location still shows a rationale, it
     * asks for location permission again; when neither does, the else branch opens the app
     * settings.
     */
    private void checkAndHandleDenyPermission(Dialog dialog) {
        dialog.dismiss();
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                "android.permission.ACCESS_FINE_LOCATION");
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            showRationale = true;
        }
        Logger.e(Logger.Type.Permission, "done " + showRationale);
        if (showRationale) {
            Utility.checkAndRequestLocationPermission(this);
        } else {
            // Permission permanently denied: send the user to the app's system settings
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + getPackageName()));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Returns the value stored under the key, or the default value when it is missing or empty.
     */
    private static String getOrDefault(Map<String, String> queryParams, String searchField, String defaultValue) {
        // Example: with no "ok" key and the default "OK", "OK" is returned; a key mapped to
        // "Accept" returns "Accept".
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

    /**
     * The post-login timer's onFinish calls this to clear the running flag.
     */
    public static void setCheckTimerRunning(HomeActivityWrapper wrapper, boolean checkTimerRunning) {
        wrapper.checkTimerRunning = checkTimerRunning;
    }

    public static void setIdleForegroundAndBackgroundTime(HomeActivityWrapper wrapper, long idleForegroundAndBackgroundTime) {
        wrapper.idleForegroundAndBackgroundTime = idleForegroundAndBackgroundTime;
    }

    private void handle(int[] grantResults, String[] permissions) {
    }


    /**
     * Checks the Play services version only when the config enables the update and flags an FCM id
     * error. Without that config section nothing happens.
     */
    private void initPlayservicesUpdateTask() {

        EnablePlayServicesUpdate enablePlayServicesUpdate = AppConfig.instance().getFeaturesConfig().getEnablePlayServicesUpdate();

        if (enablePlayServicesUpdate != null)
            if (enablePlayServicesUpdate.isEnablePlayServices() && enablePlayServicesUpdate.isFcmIdError())    // fcm error detected and from playservices
                PlayservicesUpdateHelper.getInstance(this).checkPlayServicesVersion(enablePlayServicesUpdate, this);

    }

    /**
     * Places the web view below the toolbar and inserts it as the root's first child, so it draws
     * beneath the other children. It also looks up the mitid header views that
     * displayMITIDinChromeTab fills, and then sets up the environment settings icon.
     */
    private void initSingle(View view) {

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

    /**
     * Any exception from the config chain, such as a missing features config, is treated as
     * disabled.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns when no chooser is pending, so a late picker result is dropped instead of delivered.
     */
    private void uploadMessagesResult(Uri result) {

        if (mUploadMessages == null)
            return;

        handleUploadMessages(result);

    }

    // The content picked through activityResultLauncher goes to the pending file chooser callback.
    private void onGetContentResult(Uri uri) {
        uploadMessagesResult(uri);
    }

    private void openWebViewAppInPlayStore() {
        WebViewHelper.openWebViewAppInPlayStore(this);
    }

    /**
     * The handler is kept in njAccountsCCBHandler because onActivityResult and onBackPressed
     * forward to it.
     */
    private WebMessageHandler getNativeLoginHandler() {
        njAccountsCCBHandler=new NJAccountsCCBHandler(this);
        return njAccountsCCBHandler;
    }

    /**
     * Builds the logout handler and attaches a success listener. The listener clears the
     * warn-dialog flag, stops the idle and session timers, and shows a post-logout popup when the
     * brand requires one.
     */
    private LogoutHandler getLogoutHandler() {

        LogoutHandler logoutHandler = new LogoutHandler(this);

        LogoutHandler.LogoutSuccessListener logoutSuccessListener = new LogoutHandler.LogoutSuccessListener() {
            @Override
            public void onLogoutSuccess(JSONObject jsonData) {
                setIsIdleWarnDlgShown(HomeActivityWrapper.this, false);
                FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
                // With the new idle-timeout change, the timers stop on every successful logout.
                // Otherwise a logout that the handler marks as a system timeout keeps them, so the
                // timeout dialog already on screen stays up.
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

    /**
     * Offers the OS primer opt-in dialog at launch when config enables primers on launch. The
     * primer handler normally comes from createWebView; it is created and registered here only
     * when that field is still null.
     */
    private void checkAndRequestCustomNotificationDlg() {

        FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
        if (featuresConfig != null &&
                featuresConfig.getOsPrimersConfig() != null &&
                featuresConfig.getOsPrimersConfig().isEnableOSPrimersOnLaunch()) {

            Logger.e("os@@", "checkAndRequestCustomNotificationDlg-dialog-start");

            OSPrimersConfig osPrimersConfig = AppConfig.instance().getFeaturesConfig().getOsPrimersConfig();
            if (osPrimerHandler == null) {
                osPrimerHandler = OSPrimerHandler.getInstance(this, webContainer);

                if (webContainer != null) {
                    osPrimerHandler.setWebContainer(webContainer);
                    webContainer.registerHandler(osPrimerHandler, false);
                }
            }

            String displayOsPrimer;

            String status = Utility.checkNotificationStatus();
            // When notifications are already on, the primer is not shown. Otherwise it is, as long
            // as app primers are enabled.
            if (status.equalsIgnoreCase("yes")) {
                displayOsPrimer = osPrimerHandler.displayOSPrimerNo;
            } else {
                displayOsPrimer = osPrimerHandler.displayOSPrimerYes;
            }

            // The dialog is shown only when app primers are enabled and the chosen display value
            // equals "yes", ignoring case. The two attempt durations are passed straight from
            // config.
            if (osPrimersConfig.isEnableAppOSPrimers() && displayOsPrimer.equalsIgnoreCase("yes")) {
                osPrimerHandler.showOsPrimerOptInDialog(osPrimersConfig.getFirstAttemptDurationDays(),
                        osPrimersConfig.getSecondAttemptDurationDays());
            }
        }
    }

    /**
     * Refreshes the remote config and then runs the region check. Both run on a new worker thread,
     * so the config fetch does not run on the main thread.
     */
    private void checkRegionOnAppResume() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppConfig.instance().updateConfigs(InitializeManager.getInstance().fetchDynaconConfig());
                startRegionCheckActivity(HomeActivityWrapper.this);
            }
        }).start();
    }

    /**
     * dp = px / (densityDpi / 160). For example, 480 px on a 480 dpi screen gives 160 dp. The
     * value is logged before it is returned.
     */
    public static double convertPixelsToDp(double px, Context context) {
        Log.e("Splash pixes height", "" + px / (context.getResources().getDisplayMetrics().densityDpi / 160.0));
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160.0);
    }

    /**
     * Creates an empty file named like IMG_<millis><random digits>.jpg in the app's external
     * Pictures directory; deleteFiles empties that directory.
     */
    private File createFileName() throws IOException {
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Builds the login handler. Its success listener resets the explicit-dialog flag, records the
     * login in Prefs, informs the container, starts the idle and session timers, and attaches the
     * WMID handler. setLoggedIn(true) has to come before scheduleIdleTimeoutTask, which posts
     * nothing while the task is logged out.
     */
    private InterceptorLoginHandler getLoginHandler() {

        InterceptorLoginHandler loginHandler = new InterceptorLoginHandler(this);

        InterceptorLoginHandler.LoginSuccessListener loginSuccessListener = jsonData -> {
            setIsExplictDialgShown(HomeActivityWrapper.this, false);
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

    /**
     * A long press opens the environment screen in a new task. For non-standalone brands, a plain
     * click also clears isFromNativeStateSwitcher.
     */
    private void initSettingIconClickEvent(ImageView settingsIcon) {

        if (settingsIcon == null)
            return;

        settingsIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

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

    /**
     * Starts interval location polling when the configured interval is above zero. It then decides
     * whether to show the OS primer from the mandatory-location, beacon and VelveTec settings.
     * Polling starts even when location services are off.
     */
    private void checkAndStartGeoPrePool() {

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

        // With beacons, the primer depends on the Bluetooth check. When that check returns false,
        // VelveTec brands get the primer from the BLUETOOTH_REQ_CODE permission result instead.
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

    /**
     * Deletes the file before its directory, because File.delete does not remove a directory that
     * still has entries.
     */
    private void deleteLottieDirectory() {
        BetdroidApplication.instance().getLottieSplashFile().delete();
        BetdroidApplication.instance().getLottieSplashFileDir().delete();
    }

    /**
     * Example: saved version 3, configured version 4, update flag on. The old file and directory
     * are removed, the directory is recreated and the download runs as an ExecutorServiceHelper
     * task. With saved version 4, or with the update flag off, nothing happens.
     */
    private void checkForLottieUpdate(boolean isUpdateAvailable, String lottieSplashUrl, int lottieSplashVersion) {
        int lastSavedVersion = Prefs.getLottieSplashVersion(HomeActivityWrapper.this);

        if (isUpdateAvailable && lastSavedVersion < lottieSplashVersion) {
            try {
                deleteLottieDirectory();
                BetdroidApplication.instance().getLottieSplashFileDir().mkdirs();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        downloadLottieSplash(lottieSplashUrl.trim(), lottieSplashVersion);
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
        // Runs on the executor thread. The new version is recorded only after the whole file has
        // been written and flushed, so an IOException leaves the recorded version unchanged.
        try {
            URL url = new URL(lottieSplashUrl);
            ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).connect();
            DataInputStream inputStream = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
            DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(BetdroidApplication.instance()
                    .getLottieSplashFile().getPath()));
            // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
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


    /**
     * Stadium states use the stadium location service. All other states take the polling and
     * OS-primer path.
     */
    private void consumeLocation() {
        if (SingleInitConfig.instance() != null && SingleInitConfig.instance().checkCurrentStateIsStadium(this))
            startNevadaLocationService();
        else
            checkAndStartGeoPrePool();
    }

    /**
     * Runs on the thread that waitTillLobbyLoad starts. The first post hides the splash after the
     * configured dismiss interval, whatever the lobby state. Once the wait below ends, a second
     * post hides it from the main looper. If an exception occurs, the splash is hidden on the UI
     * thread instead.
     */
    private void dismissSplash() {
        final Handler appResumeHandler = new Handler(Looper.getMainLooper());
        try {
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

    /**
     * isFromSettingsScreen is set before leaving. With mandatory location on, onResume then
     * dismisses the location dialogs and checks the permission again on return.
     */
    private void gotoLocationPermissionSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        isFromSettingsScreen=true;
        startActivity(intent);
    }

    /**
     * Passes the activity's current intent to the deep-link handler; OneTimePageLoadHandler and
     * onNewIntent call this.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        DeepLinkHandler.getInstance().handleDeepLinkData(intent);
    }

    /**
     * When the first result is not a grant, asks for fine and coarse location again with request
     * code 2222.
     */
    private void hanldeLocationPermissionResults(int[] grantResults) {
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

    /**
     * Closes whichever of the permission, permission-info and service-info dialogs are showing.
     * The plain service dialog is left as it is.
     */
    private void dismissLocationDialog() {
        if (newLocationPermitionDialog != null && newLocationPermitionDialog.isShowing())
            newLocationPermitionDialog.dismiss();

        if (newLocaPermiInfoDialog != null && newLocaPermiInfoDialog.isShowing())
            newLocaPermiInfoDialog.dismiss();

        if (newLocationServiceInfoDialog != null && newLocationServiceInfoDialog.isShowing())
            newLocationServiceInfoDialog.dismiss();
    }

    /**
     * Counts down timeinMilliSec with one-second ticks and then runs showNewLogBackIn. For
     * example, 5000 opens the login after about five seconds, unless showNewLogBackIn has already
     * run and cancelled the timer.
     */
    private void forceNavToLogin(int timeinMilliSec) {
        countDownTimer = new CountDownTimer(timeinMilliSec, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                showNewLogBackIn();
            }
        };
        countDownTimer.start();
    }

    /**
     * Applies only when touch ID is enabled and fingerprint login is on. When the configured
     * auto-clear timeout is above zero and the auto-login session has timed out, fingerprint login
     * is switched off, the last login time is cleared and the don't-show-again flag is reset.
     */
    private void checkforTouchId24HoursRule() {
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
     * Prefers a non-empty site-core text for the key and otherwise falls back to
     * StringResourcesService. With null data, or with a key missing from site-core such as
     * "ok_button", the service's string is returned.
     */
    private String getPopupContent(final SiteCoreData data, String key) {

        if (data != null) {
            String popupText = data.getPlayStorePopUpContent(key);
            if (popupText != null && !popupText.isEmpty())
                return popupText;
        }

        return StringResourcesService.getInstance().getString(key);
    }

    /**
     * The header views are found in initSingle; until then this method does nothing.
     */
    private void displayMITIDinChromeTab(boolean isDisplay, String title, String url) {

        if (mitidHeaderLayout != null) {
            mitidHeaderLayout.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
            urlTitle.setText(title);
            urlToShow.setText(url);
        }

    }

    /**
     * Stores the chooser callback passed in by FileChooserHandler.
     */
    public static void setUploadMessages(HomeActivityWrapper activityWrapper, ValueCallback uploadMessages) {
        activityWrapper.mUploadMessages = uploadMessages;
    }

    /**
     * Does nothing for a destroyed activity; otherwise it shows the stadium rate-the-app dialog
     * through the home fragment manager.
     */
    public static void showNevadaRateApp(HomeActivity homeActivity) {
        if (!homeActivity.isDestroyed()) {
            NevadaRateTheAppDialogFragment fragment = new NevadaRateTheAppDialogFragment(homeActivity);
            homeActivity.getHomeFManager().showDialogFragment(fragment);
        }
    }

    /**
     * A configured rate-my-app version of 1 uses the dialog fragment; any other value uses the
     * bottom sheet. Both paths log the open event and clear the pending flag. On the dialog path,
     * an exception or OutOfMemoryError while showing leaves the flag pending.
     */
    public static void showRateApp(HomeActivity activity) {
        int appVersion = AppConfig.instance().getFeaturesConfig().getRateMyAppVersion();
        if (appVersion == 1) {
            try {
                activity.getHomeFManager().showDialogFragment(RateTheAppDialogFragment.getInstance());
                GTMTracker.getInstance(activity).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppOpen);
                Prefs.setRateAppPending(activity, false);
            } catch (OutOfMemoryError e) {
                AppLogger.logError(
                        "RateApp OOM",
                        e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showRateAppBottomSheet(activity);
            GTMTracker.getInstance(activity).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppOpen);
            Prefs.setRateAppPending(activity, false);

        }
    }

    /**
     * Positive button of the location-service info dialog. With the popup blocker on, location
     * settings open and the dialog is not dismissed here; otherwise the dialog only closes.
     */
    private void openLocationServiceSettingsOrDismiss() {
        boolean isEnableLocationPopupblocker = AppConfig.instance().getGeneralConfig().isEnableLocationPopUpBlocker();

        if (isEnableLocationPopupblocker) {
            ActivityHelper.gotoLocationSerViceSettings(this);
        } else {
            newLocationServiceInfoDialog.dismiss();
        }
    }

    /**
     * Requests location permission only when it is not held yet.
     */
    private void requestLocationPermissionIfMissing() {
        if (!Utility.checkLocationPermission(this)) {
            Utility.checkAndRequestLocationPermission(this);
        }
    }

    // OK on the educational location popup asks for the location permission if it is still missing.
    private void locationPopUpFlowOkClick() {
        requestLocationPermissionIfMissing();
    }

    private void requestLocationPermissionIfMissingRow() {
        if (!Utility.checkLocationPermission(this)) {
            Utility.checkAndRequestLocationPermission(this);
        }
    }

    // The ROW popup's OK does the same through the ROW permission request.
    private void locationPopUpFlowRowOkClick() {
        requestLocationPermissionIfMissingRow();
    }

    /**
     * Used by the Bluetooth denial dialog. Like gotoLocationPermissionSettings, it sets
     * isFromSettingsScreen and opens the app details screen in a new task.
     */
    private void openAppDetailsSettings() {
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        isFromSettingsScreen = true;
        this.startActivity(i);
    }


    private void dismissLogoutDialog() {
        logoutAlertDialog.dismiss();
    }

    // OK on the logout dialog only closes it.
    private void onLogoutDialogConfirmed() {
        dismissLogoutDialog();
    }

    /**
     * Runs from the lobby-load receiver after a state switch. Stadium states load the landing URL.
     * Other states load the wrapper base URL, adding tracking parameters only for users who are
     * neither logged in nor registered. The chosen base is saved as the lobby URL, and the
     * background wait that follows hides the splash.
     */
    private void loadLobbyAfterStateSwitchUrl() {
        Logger.i(Logger.Type.state_switch, "loadLobbyAfterStateSwitchUrl");
        String lobbyurl;
        Prefs.onStateChanged();

        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
            webContainer.getWebView().loadUrl(SingleInitConfig.LANDING_URL);
            lobbyurl = SingleInitConfig.LANDING_URL;
            Prefs.setLobbyurl(BetdroidApplication.instance(), lobbyurl);
        } else {
            // Logged-in or registered users get the plain URL; other users get tracking parameters
            // appended when Utility returns any.
            if (Prefs.getIsLoggedIn().equalsIgnoreCase("isLoggedIn") ||
                    Prefs.isRegistrationDone().equalsIgnoreCase("isRegistration")) {
                webContainer.getWebView().loadUrl(Utility.constructURL(AppUrls.portal().getmWrapperBaseUrl()));
            } else {
                String trackingParamsUrl = Utility.constructTrackingURL(false, this);
                String baseUrl = AppUrls.portal().getmWrapperBaseUrl();
                String url = !TextUtils.isEmpty(trackingParamsUrl)
                        ? Utility.constructURL(baseUrl) + trackingParamsUrl
                        : Utility.constructURL(baseUrl);
                webContainer.getWebView().loadUrl(url);
            }
            lobbyurl = AppUrls.portal().getmWrapperBaseUrl();
            Prefs.setLobbyurl(BetdroidApplication.instance(), lobbyurl);
            // orignalUrl is updated only on this non-stadium path, so a later comparison in
            // setContentView uses this base URL.
            orignalUrl = lobbyurl;
        }
        waitTillLobbyLoad();
    }

    /**
     * Strict location flow. In stadium state it first installs built-in location texts into a
     * fresh site-core object, so the dialogs have content. It builds the four location dialogs and
     * registers a provider-change receiver that holds two of them. It then shows the educational
     * popup when permission is missing, or consumes location when permission is held.
     */
    private void locationAccessflow() {
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(this)) {
            // Replaces the application's site-core data with a new object, so stadium state uses
            // these built-in texts rather than downloaded ones.
            SiteCoreData siteCoreData = new SiteCoreData();
            BetdroidApplication.instance().setSiteCoreData(siteCoreData);
            BetdroidApplication.instance().getSiteCoreData().setPlayStorePopUpContent(new PlayStorePopUpContent(PlayStorePopUpContent.getLocationParametersForNevada()));
        }
        FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
        if (featuresConfig != null && featuresConfig.getFirebaseFixes() != null &&
                featuresConfig.getFirebaseFixes().getSitecoreAvailabilityCheck() && BetdroidApplication.instance().getSiteCoreData() != null) {
            locationDialogInit();
            locationInfoDialogInit();
        } else {
            locationDialogInit();
            locationInfoDialogInit();
        }
        // Register broadcast for location enable disable
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.location.PROVIDERS_CHANGED");
        filter.addAction(Intent.CATEGORY_DEFAULT);
        gpsLocationReceiver = new GpsLocationReceiver(this, newLocationServiceInfoDialog, newLocatServiceDialog);
        // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps; the system's PROVIDERS_CHANGED
        // broadcast still arrives.
        registerReceiver(gpsLocationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        if (!Utility.checkLocationPermission(this)) {
            initLocationPopUpFlow();
        } else {
            consumeLocation();
        }
    }

    /**
     * Flow for standalone brands without mandatory location. With an interval configured and
     * permission missing: if it was never recorded as denied, the educational popup shows when the
     * pre-prompt config enables location, otherwise permission is requested directly; once
     * recorded as denied, it is requested only when checkLocationRequestPermissionRationale
     * returns false. With permission held, it shows the primer if services are on and starts
     * polling. With no interval, it only offers the primer.
     */
    private void locationAccessflowROW() {
        if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() > 0) {
            boolean locationenabled = false;

            FeaturesConfig featureConfig = AppConfig.instance().getFeaturesConfig();
            PrePromptDialogConfig prePromptDialogConfig = null;

            if (featureConfig != null) {
                prePromptDialogConfig = featureConfig.getPrePromptDialogConfig();
                if (prePromptDialogConfig != null) {
                    locationenabled = prePromptDialogConfig.isLocation();
                }
            }

            if (!Utility.checkLocationPermission(this)) {
                if (!Prefs.isLocationPermissionDenied(this)) {
                    if (locationenabled) {
                        initLocationPopUpFlowROW();
                    } else {
                        Utility.checkAndRequestLocationPermission(this);
                    }
                } else if (!Utility.checkLocationRequestPermissionRationale(this)) {
                    Utility.checkAndRequestLocationPermission(this);
                }

            } else {
                if (ActivityHelper.isLocationServiceEnabled(this)) {
                    showOSPrimersDilaog();
                }
                checkAndStartGeoPrePool();
            }
        } else {
            showOSPrimersDilaog();
        }
    }

    /**
     * Builds the permission and service dialogs without showing them. Their messages come from
     * site-core or the string service through getPopupContent.
     */
    private void locationDialogInit() {
        SiteCoreData siteCoreData = BetdroidApplication.instance().getSiteCoreData();
        String locationAppPermPopUpDescription = getPopupContent(siteCoreData, "location_app_perm_desc");
        String locationServicePopUpDescription = getPopupContent(siteCoreData, "location_service_popup_desc");
        epcotEnabledLocationPermissionDialog(siteCoreData, locationAppPermPopUpDescription);
        epcotEnabledLocationServiceDialog(siteCoreData, locationServicePopUpDescription);
    }

    /**
     * Builds the two blocked-state info dialogs in the same way; the negative buttons of the
     * dialogs built above show these.
     */
    private void locationInfoDialogInit() {
        SiteCoreData siteCoreData = BetdroidApplication.instance().getSiteCoreData();
        String locationAppBlockPermPopUpDescription = getPopupContent(siteCoreData, "location_app_perm_block_popup_desc");
        String locationAppBlockPermPopUpTitle = getPopupContent(siteCoreData, "location_app_perm_block_popup_title");
        String locationServiceBlockPopUpDescription = getPopupContent(siteCoreData, "location_service_block_popup_desc");
        String locationServiceBlockPopUpTitle = getPopupContent(siteCoreData, "location_service_block_popup_title");
        epcotEnabledLocationInfoDialog(siteCoreData, locationAppBlockPermPopUpTitle, locationAppBlockPermPopUpDescription);
        epcotEnabledLocationServiceInfoDialog(siteCoreData, locationServiceBlockPopUpTitle, locationServiceBlockPopUpDescription);
    }

    /**
     * Static setter that IdleTimeoutTask uses to store the explicit dialog on the activity.
     */
    public static void setIdleTimeOutDialog2(HomeActivityWrapper homeActivityWrapper, AlertDialog idleTimeOutDialog) {
        homeActivityWrapper.idleTimeOutDialog = idleTimeOutDialog;
    }

    public static void setIsExplictDialgShown(HomeActivityWrapper homeActivityWrapper, boolean isExplictDialgShown) {
        homeActivityWrapper.isExplictDialgShown = isExplictDialgShown;
    }

    public static void setIsIdleWarnDlgShown(HomeActivityWrapper homeActivityWrapper, boolean isIdleWarnDlgShown) {
        homeActivityWrapper.isIdleWarnDlgShown = isIdleWarnDlgShown;
    }

    /**
     * Opens the native login screen with a plain activity start.
     */
    private void naviageToLogin() {
        Intent i = new Intent(this, NevadaNativeLoginActvity.class);
        startActivity(i);
    }

    /**
     * Starts this same concrete class with the fault as an extra. REORDER_TO_FRONT brings an
     * instance already in the task to the front, so its onNewIntent receives the fault.
     */
    private void navigateToHome(ApiFaultReason exceptionType) {
        Intent homeIntent = new Intent(this, this.getClass());
        homeIntent.putExtra("ExceptionType", exceptionType);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(homeIntent);
    }

    public static void setIsIdleTimeoutLoginClicked(HomeActivityWrapper homeActivityWrapper, boolean isIdleTimeoutLoginClicked) {
        homeActivityWrapper.isIdleTimeoutLoginClicked = isIdleTimeoutLoginClicked;
    }

    /**
     * Sends the installed version name as AppVersion in a JSON body. The response and failures are
     * ignored, and exceptions are printed.
     */
    private void onPostLoginForRateMyApp() {
        try {
            JsonObject putRequestObject = new JsonObject();
            putRequestObject.addProperty("AppVersion", ActivityHelper.versionName(this));
            NetWorkService.getInstance(this).PlayerAppVersion_Put(putRequestObject, new NetWorkCallBacks() {
                @Override
                public void onSuccess(Response response) {
                }

                @Override
                public void onFailure(Object response) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a bottom sheet with camera and files options. Choosing one dismisses the sheet and
     * opens that picker. Cancelling the sheet answers the pending chooser with null, which
     * releases the page's file input.
     */
    private void openImageChooser() {
        try {
            final BottomSheetDialog mBottomSheetDialog;
            mBottomSheetDialog = new BottomSheetDialog(this);
            View chooserView = getLayoutInflater().inflate(R.layout.gvc_custom_file_chooser, null);
            mBottomSheetDialog.setContentView(chooserView);
            mBottomSheetDialog.show();

            ImageView cameraImage = (ImageView) chooserView.findViewById(R.id.gvc_camera);
            ImageView filesImage = (ImageView) chooserView.findViewById(R.id.gvc_files);
            cameraImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mBottomSheetDialog.dismiss();
                        openCamera();
                    } catch (Exception e) {}
                }
            });
            filesImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mBottomSheetDialog.dismiss();
                        openGallery();
                    } catch (Exception e) {}
                }
            });

            // Dismissing the sheet from a button does not fire this cancel listener, so only back
            // or an outside tap sends null here.
            mBottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (getUploadMessages(HomeActivityWrapper.this) != null) {
                        getUploadMessages(HomeActivityWrapper.this).onReceiveValue(null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the app details screen for any activity. Unlike the private helpers, it adds no
     * NEW_TASK flag and leaves isFromSettingsScreen alone.
     */
    public static void openPermissionSettings(Activity activity){
        Intent appInfoIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        appInfoIntent.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivity(appInfoIntent);
    }

    /**
     * Returns when the shared sheet instance already carries its class-name tag from an earlier
     * show. Otherwise the show is posted to this thread's looper and dropped if the activity is
     * finishing or destroyed by then.
     */
    public static void showRateAppBottomSheet(HomeActivity homeActivity) {
        if (RateTheAppBottomSheetDialogFragment.getInstance().getTag() != null && RateTheAppBottomSheetDialogFragment.getInstance().getTag().equalsIgnoreCase(RateTheAppBottomSheetDialogFragment.class.getCanonicalName())) {
            return;
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if(!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                    RateTheAppBottomSheetDialogFragment.getInstance().show(homeActivity.getSupportFragmentManager(), RateTheAppBottomSheetDialogFragment.class.getCanonicalName());
                }
            }
        });
    }

    public static void cancelIdleSessionDialogsFor(HomeActivityWrapper activityWrapper){
        activityWrapper.cancelIdleSessionDialogs();
    }

    private void requestLocation() {
        // Non-standalone apps, VelveTec standalone apps and those with mandatory location all
        // take the strict flow; only the rest use the ROW flow.
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp() || BetdroidApplication.instance().getBrandConfig().isVelvetecWithStandAlone()) {
            locationAccessflow();
        } else if (isEnableMandatoryLocation()) {
            locationAccessflow();
        } else {
            locationAccessflowROW();
        }
    }

    public static void checkforTouchId24HoursRuleFor(HomeActivityWrapper activityWrapper){
        activityWrapper.checkforTouchId24HoursRule();
    }

    /**
     * Sends APP_FOREGRND on the CCB channel only when the real-time validation config enables it.
     * onRestart calls this after sending its own foreground messages.
     */
    private void sendForegroundEventToCI() {
            FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
            boolean enableSendingForeGroundEventCI = false;
            if(featuresConfig != null
                    && featuresConfig.getRealTimeValidationConfig() != null 
                    && featuresConfig.getRealTimeValidationConfig().isEnableSendingForeGroundEventCI()){
                enableSendingForeGroundEventCI = true;
            }
            if(enableSendingForeGroundEventCI){
                webContainer.sendCCBJson(CCBConstants.getFormattedCCBJson("APP_FOREGRND", null));
            }
    }

    /**
     * Acts only under the new inactive-session popup. It posts LOGOUT to the page and the CCB
     * channel, marks the idle dialog as started, logs the idle timeout, marks the session logged
     * out and applies the touch-ID timeout rule. Under the old popup it does nothing, and the
     * dialog buttons do the logout instead.
     */
    private void sendLogOutEvent() {
        if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
            webContainer.postEvent("{\"eventName\":\"LOGOUT\"}");

            // sending logout Event to CCB
            webContainer.sendCCBJson("{\"eventName\":\"LOGOUT\"}");

            isStartedShowingIdleTimeDlg = true;

            KibanaEventTracker.getInstance().logIdleTimeout();

            setSessionLoggedOut(true);
            checkforTouchId24HoursRule();
        }
    }


    /**
     * Logs the web view version details that createWebView collects.
     */
    private void sendWebViewInfo(String webViewInfo) {
        KibanaWebView kibanaWebView = new KibanaWebView();
        kibanaWebView.setWebViewInfo(webViewInfo);
        KibanaEventTracker.getInstance().logWebViewInfo(kibanaWebView);
    }

    /**
     * Downloads started in the page go to the system DownloadManager. Before Android 10, a missing
     * storage permission only triggers a permission request, and nothing is queued.
     */
    private void setDownloadListener() {
        if (webContainer.getWebView() != null) {
            webContainer.getWebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                    // Before Android 10, without storage write permission the download is dropped
                    // after the request is made; the user has to start it again once granted.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                            && ContextCompat.checkSelfPermission(HomeActivityWrapper.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        Utility.checkAndRequestStoragePermissions(HomeActivityWrapper.this);
                    else {
                        try {
                            // The page's cookies and user agent are sent with the request, so a
                            // download behind a login uses the same session. The title is a file
                            // name guessed from the URL, content disposition and MIME type.
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.setMimeType(mimetype);
                            String cookie = CookieManager.getInstance().getCookie(url);
                            request.addRequestHeader("cookie", cookie);
                            request.addRequestHeader("User-Agent", userAgent);
                            request.setDescription("Downloading file...");
                            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            dm.enqueue(request);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * A missing shake-gesture config throws inside the chain and leaves the preference unchanged.
     */
    private void setEnableShakeGestureUUIDInPref() {
        try {
            Prefs.setEnableShakeGestureUUID(this, AppConfig.instance().getFeaturesConfig().getEnableShakeGestureUUID().isEnableShakeGesture());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The environment icon views come from the inflated layout, so this runs after the layout is
     * set, through initSingle.
     */
    private void setEnvironmentSettingsIcon() {
        final ImageView btnEnv = (ImageView) findViewById(R.id.btn_envs);
        final LinearLayout mockEnvSettings = (LinearLayout) findViewById(R.id.env_settings_layout);
        EnvironmentSwitcherPageHelper.getInstance(this).setEnvironmentSettingsIcon(btnEnv, mockEnvSettings);

    }

    private void setEpcotEnabledInPref() {
        Prefs.setEpcotEnabled(this, isEpcotEnabled());
    }

    /**
     * Replaces the dialog message with the helper's spannable text and makes its links clickable.
     * When the text contains "%s", the helper puts a timer there. The message view exists only
     * once the dialog has been created; without it nothing changes.
     */
    private void setStyleSpannableString(String content, AlertDialog dialog, Context mContext) {
        TextView txtMessage = (TextView) dialog.findViewById(android.R.id.message);
        if (txtMessage != null) {
            SpannableString str = mSessionExpiredHelper.spannableString(content, mContext);
            txtMessage.setText(str);
            txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            String spannableStringContent = str.toString();
            if (spannableStringContent.contains("%s")) {
                mSessionExpiredHelper.replaceStringWithTimer(txtMessage, str, mContext);
            }
        }
    }

    /**
     * Stores the shake-gesture email addresses and token. An exception partway through, such as
     * one from a missing from-address, is caught after the earlier values have already been saved.
     */
    private void setUUIDEmailAddressInPref() {
        FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
        if (featuresConfig != null) {
            try {
                if (featuresConfig.getEnableShakeGestureUUID() != null) {
                    Prefs.setUUIDToEmailAddress(this, featuresConfig.getEnableShakeGestureUUID().getToEmailString());
                    Prefs.setUUIDFromEmailAddress(this, featuresConfig.getEnableShakeGestureUUID().getFromEMail().getMailId());
                    Prefs.setUUIDFromEmailAddressToken(this, featuresConfig.getEnableShakeGestureUUID().getFromEMail().getMailToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the environment icon, enables logging and sets up the icon's clicks only when the
     * trimmed build name is in buildNameList and the trimmed brand name is in brandNameList.
     */
    private void showEnvButtond(ImageView btnEnv, LinearLayout mockEnvSettings, ArrayList<String> buildNameList, ArrayList<String> brandNameList, String mBuildName, String mBrandName) {
        if (mBuildName != null && buildNameList.contains(mBuildName.trim())) {
            if (mBrandName != null && brandNameList.contains(mBrandName.trim())) {
                Prefs.setIsSettingsiconEnabled(this, true);
                AppLogger.setLoggingEnabled(true);
                EnvPrefs.setMockEnvSettingsIcon(this, true);
                enableSettingsIcon(true, btnEnv, mockEnvSettings);
                initSettingIconClickEvent(btnEnv);
            }
        }
    }

    /**
     * On Android 13 and later the primer is considered only when the stored notification click
     * value is 3. Example: a denial while a rationale is due stores 1, a later denial without one
     * turns 1 into 2, and the next onCreate turns 2 into 3, after which the primer can appear. On
     * older versions it is always considered.
     */
    private void showOSPrimersDilaog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(Prefs.getNotificationClickValue(this) == 3) {
                checkAndRequestCustomNotificationDlg();
            }
        } else {
            checkAndRequestCustomNotificationDlg();
        }
    }

    /**
     * Called on teardown to stop IP-change polling. Nothing is stopped when beacons are enabled or
     * the IP-change VelveTec poll is off.
     */
    private void unRegisterIpchangeListeners() {
        if (AppConfig.instance().getFeaturesConfig().isEnableBeacons()) {
            return;
        }
        if (!AppConfig.instance().getFeaturesConfig().isiPChangeVelveTecPoll()) {
            return;
        }
        // With the IP detection flag off, the IP service is stopped if it is running. With the
        // flag on, the application's IP-change receiver is unregistered instead.
        if (!AppConfig.instance().getFeaturesConfig().isEnableEntainIPDetection()) {
            if (BetdroidApplication.instance().getGeoLocationManager() != null && BetdroidApplication.instance().getGeoLocationManager().getMyIpService() != null) {
                if (BetdroidApplication.instance().getGeoLocationManager().getMyIpService().isMyIpServiceRunning()) {
                    BetdroidApplication.instance().getGeoLocationManager().getMyIpService().stopMyIpService();
                }
            }
        } else {
            if (BetdroidApplication.instance().ipChangeReciever(this) != null) {
                Logger.i(Logger.Type.HomeActivityWrapper, "homeactivty-onDestroy-unregister");
                BetdroidApplication.instance().unregisterReceiver(BetdroidApplication.instance().ipChangeReciever(this));
            }
        }
    }

    /**
     * Runs only while the device is connected. If the app is disabled in config, or is a store
     * install in a country that is not allowed, the country alert opens over a cleared task.
     * Otherwise, if the country alert is the top activity of the first app task, it is started
     * again with finishCountryAlertScreen set. Exceptions are printed.
     */
    private void startRegioncheckActivity() {
        try {
            if (BetdroidApplication.instance().getNetworkManager().isConnected()) {
                if (!AppConfig.instance().getGeneralConfig().isEnableApp() || InitializeManager.isAppFromPlayMarketAndCountryNotAllowed()) {
                    Intent intent = new Intent(this, CountryChangeAlertActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("error_message", R.string.error_region_not_allowed_ps);
                    intent.putExtra("error_button_text", R.string.site_re_direction_text);
                    startActivity(intent);
                    Tracker.handleNotAllowedCountryDialog();
                }else {
                    //CHeck if CountryChange alert class is running.
                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

                    if (activityManager != null) {
                        String appname = null;
                        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
                        if (tasks != null && !tasks.isEmpty()) {
                            appname = tasks.get(0).getTaskInfo().topActivity.getClassName();
                        }

                        if (appname != null && appname.equals(CountryChangeAlertActivity.class.getName())) {
                            Intent intent = new Intent(this, CountryChangeAlertActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("finishCountryAlertScreen", true);
                            startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the remote config on a worker thread and copies every section into AppConfig. A null
     * result stops here and leaves the config as it was. The region alert type is then computed
     * and handled on the main handler.
     */
    public void checkForRegionChanges() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BackgroundJob<DynaconConfigInfo> dynaconLoadTask = new DynaconConfigLoadTask(true);
                dynaconLoadTask.doUpdate();
                DynaconConfigInfo dynaconConfigInfo = dynaconLoadTask.getInfo();

                if (dynaconConfigInfo == null) {
                    return;
                }

                InitializeManager.getInstance().updateRegion(dynaconConfigInfo.geoLocationData);
                AppConfig.instance().setTrackerConfig(dynaconConfigInfo.trackerConfig);
                AppConfig.instance().setCashierConfig(dynaconConfigInfo.cashierConfig);
                AppConfig.instance().setFeaturesConfig(dynaconConfigInfo.featuresConfig);
                AppConfig.instance().setFeedbackConfig(dynaconConfigInfo.feedbackConfig);
                AppConfig.instance().setGeneralConfig(dynaconConfigInfo.generalConfig);
                AppConfig.instance().setSiblingsConfig(dynaconConfigInfo.siblingsConfig);
                AppConfig.instance().setNoGeoblockConfig(dynaconConfigInfo.noGeoblockConfig);
                AppConfig.instance().setNoMobileSiteButtonConfig(dynaconConfigInfo.noMobileSiteButtonConfig);
                AppConfig.instance().setPortalConfig(dynaconConfigInfo.portalConfig);
                AppConfig.instance().setServicesConfig(dynaconConfigInfo.servicesConfig);
                AppConfig.instance().setSiteCoreConfig(dynaconConfigInfo.siteCoreConfig);
                AppConfig.instance().setSliderGameConfig(dynaconConfigInfo.sliderGameConfig);
                AppConfig.instance().setSensitivePageConfig(dynaconConfigInfo.sensitivePageConfig);
                AppConfig.instance().setSensitiveSliderGameConfig(dynaconConfigInfo.sensitiveSlideGameConfig);
                AppConfig.instance().setForceHeaderConfig(dynaconConfigInfo.forceHeaderConfig);
                AppConfig.instance().setPlayMarketConfig(dynaconConfigInfo.playMarketConfig);
                AppConfig.instance().setCustomChromeTabsConfig(dynaconConfigInfo.customChromeTabsConfig);

                AppConfig.instance().setGeneralConfig(dynaconConfigInfo.generalConfig);

                // Alert types 2 and 4 open the same country alert and differ only in the tracking
                // call; other values show nothing.
                final int alertType = InitializeManager.getDialogAccordingToRegionCheck();
                BetdroidApplication.instance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (alertType == 2) {
                            Intent intent = new Intent(BetdroidApplication.instance(), CountryChangeAlertActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("error_message", R.string.error_region_not_allowed);
                            intent.putExtra("error_button_text", R.string.site_re_direction_text);
                            BetdroidApplication.instance().startActivity(intent);
                            Tracker.handleNotAllowedCountryDialog();
                        } else if (alertType == 4) {
                            Intent intent = new Intent(BetdroidApplication.instance(), CountryChangeAlertActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("error_message", R.string.error_region_not_allowed);
                            intent.putExtra("error_button_text", R.string.site_re_direction_text);
                            BetdroidApplication.instance().startActivity(intent);
                            Tracker.handleAppNotAllowedInCountryDialog();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Runs once per new version code. It stores the code, resets the rating and slider flags,
     * updates the launch and cancel counters, clears rating feedback and refreshes the local
     * database. Because the code is stored, later launches of the same version skip this.
     */
    private void updateVersionChangePrefs() {
        int currentVC = ActivityHelper.versionCode(this);
        if (currentVC != Prefs.getVersionCode(this)) {
            Prefs.setVersionCode(this, currentVC);
            Prefs.setRatingGiven(this, false);
            Prefs.setSliderAnimated(this, false);
            Prefs.incrementLaunchCount(this, true);
            Prefs.incrementCancelCount(this, true);
            Prefs.clearRatingFeedback(this);

            try {
                if (BwinProvider.getInstance() != null) {
                    BwinProvider.getInstance().refreshLocalDB(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets a subclass register its own handlers. createWebView calls it after the shared handlers
     * and before the KYC, balance, payment and game handlers.
     */
    public abstract void addObservers(WebContainer webContainer);

    /**
     * Empty by default. For non-standalone brands, createWebView registers a handler that forwards
     * its page messages here, so a subclass overrides this to act on them.
     */
    public void InitiateRiskAssessmentHandler(JSONObject messageI) {
    }

    /**
     * Keeps the service in locationServices, which onPause, onResume, OnLoggedIn and
     * locationHandleAfterPlayerLout use. appStart runs only when location is required.
     */
    private void startNevadaLocationService() {
        locationServices = NevadaLocationService.getInstance(this);
        if (locationServices.isLocationRequired()) {
            Logger.e(Logger.Type.Location, "checkAndStartNevadaLocationService");
            locationServices.appStart();
        }
    }

    /**
     * Creates the stadium CCB handler used by the login, register, forgot-PIN, fault and timeout
     * paths, and registers it with the container.
     */
    public void addObserversForNevada() {
        nevadaCcbHandler = new NevadaCcbHandler(HomeActivityWrapper.this);
        webContainer.addHandler(nevadaCcbHandler, true);
    }

    /**
     * Called from onCreate before super.onCreate. It creates the engine web view and the
     * container, attaches the shared clients, and registers the page message handlers in a fixed
     * order. It installs the URL loading, callback, file chooser and download hooks, then loads a
     * first URL when one is found. Any exception goes to WebViewHelper.handleWebViewNotInstalled.
     */
    public void createWebView() {

        try {
            WebViewHelper.setEnableWebViewInspect(this);
            BWinWebView webView = new BWinWebView(HomeActivityWrapper.this);
            //Initializing a new WebContainer
            webContainer = new WebContainer(HomeActivityWrapper.this, webView);

            //Initial Webcontainer clients
            ParentWebViewClient parentWebViewClient = ParentWebViewClient.getInstance();
            parentWebViewClient.init(HomeActivityWrapper.this, webContainer);
            ParentWebChromeClient parentWebChromeClient = ParentWebChromeClient.getInstance();
            parentWebChromeClient.init(webContainer, this);

            //Setting ClientS
            webView.setWebChromeClient(parentWebChromeClient);
            webView.setWebViewClient(parentWebViewClient);
            sendWebViewInfo(CCBConstants.getWebViewVersionDetails(webView));

//load localised urls
            BwinLanguage.updateLocale(this);



            CCBInitlizeHandler ccbInitlizeHandler = new CCBInitlizeHandler(HomeActivityWrapper.this, webContainer);
            webContainer.addHandler(ccbInitlizeHandler, true);
            webContainer.addHandler(getLoginHandler(), false);
            webContainer.addHandler(getLogoutHandler(), false);

            // The geolocation trigger handler is added only for brands that need VelveTec.
            if (BetdroidApplication.instance().getBrandConfig().isVelveTecRequired()) {
                webContainer.addHandler(new TriggertGeoLocationHandler(HomeActivityWrapper.this), false);
            }
            //native login handler
            if (BetdroidApplication.instance().getBrandConfig().hasNativeLogin()) {
                webContainer.addHandler(getNativeLoginHandler(), true);
            }

            // Kept in a field because doOnRememberMeLoginFailed and showNewLogBackIn use it.
            mFastLoginHandler = new FastLoginHandler(this);
            webContainer.addHandler(mFastLoginHandler, true);
            // Non-standalone brands get a state switcher handler here and the risk-assessment
            // forwarding handler below.
            if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                StateSwitcherHandler stateSwitcherHandler = new StateSwitcherHandler(HomeActivityWrapper.this, webContainer);
                webContainer.addHandler(stateSwitcherHandler, true);
            }
            TrackingEventHandler trackingEventHandler = new TrackingEventHandler(HomeActivityWrapper.this);
            webContainer.addHandler(trackingEventHandler, false);
            ValidateCCBHandler validateCCBHandler = new ValidateCCBHandler(HomeActivityWrapper.this);
            webContainer.addHandler(validateCCBHandler, false);
            DownloadHandler downloadHandler = new DownloadHandler(HomeActivityWrapper.this);
            webContainer.addHandler(downloadHandler, false);
            if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                webContainer.addHandler(new WebMessageHandler() {
                    public boolean isValidCCB(String ccb) {
                        return false;
                    }

                    @Override
                    public void messageFromWeb(JSONObject jsonObject) {
                        InitiateRiskAssessmentHandler(jsonObject);

                    }
                }, true);
            }
            webContainer.addHandler(new UploadDocHandler(HomeActivityWrapper.this), true);
            // Outside stadium state, page requests show or hide the toolbar and its back button,
            // using the layout that setContentView stores.
            webContainer.addHandler(new ForceHeaderHandler() {
                @Override
                public void onVisibilityChange(boolean toolbar, boolean backToolbar) {

                    if (!SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance()))
                    {
                        getToolbarLayout(HomeActivityWrapper.this).setVisibility(toolbar ? View.VISIBLE : View.GONE);
                        View toolbarView = getToolbarLayout(HomeActivityWrapper.this).findViewById(R.id.toolbar_back);
                        toolbarView.setVisibility(backToolbar ? View.VISIBLE : View.GONE);
                    }


                }
            }, true);
            webContainer.addHandler(new DataMigrationHandler(this), true);
            webContainer.addHandler(DeepLinkHandler.getInstance(this), true);
            webContainer.addHandler(WMIDHandler.getInstance(this,webContainer), true);
            webContainer.addHandler(new ApplicationSettingsHandler(this), true);
            webContainer.addHandler(new LanguageSwitchHandler(this), false);
            webContainer.addHandler(new LoginFailHandler(this), false);
            webContainer.addHandler(new RememberMeFailHandler(this), false);
            webContainer.addHandler(new PasswordUpdateHandler(this), false);
            webContainer.addHandler(ShareIntentHandler.getInstance(this), true);
            webContainer.addHandler(new KycProcessInitlizeHandler(this), false);
            webContainer.addHandler(new AppInitilizedHandler(this, webContainer), false);

            webContainer.addHandler(new LoginInterceptorHandler(this), false);
            webContainer.addHandler(new FeatureloadedHandler(this, webContainer), false);
            webContainer.addHandler(new OpenMapsHandler(HomeActivityWrapper.this),false);

            // Subclass handlers are added at this point, after the shared handlers above and
            // before the ones that follow.
            addObservers(webContainer);

            webContainer.addHandler(new WebMessageHandler() {
                public boolean isValidCCB(String ccb) {
                    return false;
                }

                @Override
                public void messageFromWeb(JSONObject jsonObject) {
                    kycMessageFromWeb(jsonObject);
                }
            }, true);

            webContainer.addHandler(new WebMessageHandler() {
                public boolean isValidCCB(String ccb) {
                    return false;
                }

                @Override
                public void messageFromWeb(JSONObject jsonObject) {
                    onfidoMessage(jsonObject);
                }
            }, true);

            webContainer.addHandler(new UserBalanceHandler(this), true);

            webContainer.addHandler(new DepositEventHandler(this), true);

            // Kept in deviceNFHandler after it is registered.
            deviceNFHandler = new DeviceNotificationsHandler(this, webContainer);
            webContainer.addHandler(deviceNFHandler, true);

            GPayHandler gPayHandler = new GPayHandler(this);
            webContainer.addHandler(gPayHandler, true);

            // Stored so that checkAndRequestCustomNotificationDlg and the primer dialog button
            // callbacks reuse the same handler.
            osPrimerHandler = OSPrimerHandler.getInstance(this, webContainer);
            osPrimerHandler.setWebContainer(webContainer);
            webContainer.addHandler(osPrimerHandler, false);
            webContainer.addHandler(SensitivePageHandler.getInstance(this), true);
            webContainer.addHandler(new RegistrationHandler(this), false);

            webContainer.addHandler(new GameActiveHandler(this), false);
            webContainer.addHandler(new GetGeoLocationHandler(this, webContainer), false);
            webContainer.addHandler(new GameCloseHandler(this), false);
            webContainer.addHandler(new GameExitHandler(this), false);

            //initialize the onetime page load handler
            webContainer.addHandler(new OneTimePageLoadHandler(), true);
                        //initialize the splash dismis handler
            webContainer.addHandler(new SplashDismissHandler(this, webContainer), false);

            // Creates nevadaCcbHandler after the shared handlers are registered.
            addObserversForNevada();
            // Installs the URL loading, wrapper callback and file chooser hooks on the container;
            // FileChooserHandler is what fills mUploadMessages.
            webContainer.setUrlLoadingHandler(WrapperUrlLoadingHandler.getInstance(this, webContainer));
            webContainer.setWrapperCallback(new HomeWrapperCallback(this));
            webContainer.setFileChooserHandler(new FileChooserHandler());
            setDownloadListener();
            webContainer.setCcbInjectionEnabled(Prefs.isEnableCCBInjection(this));

            // Starting URL: the saved lobby URL. For non-standalone brands it is replaced by the
            // saved state-switch URL when checkForUnifiedLastStateBaseUrlAndAccessID returns
            // false.
            orignalUrl=Prefs.getLobbyurl(BetdroidApplication.instance());
            if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp() && !Prefs.checkForUnifiedLastStateBaseUrlAndAccessID(HomeActivityWrapper.this)) {
                orignalUrl = Prefs.getStateSwitchUrl(BetdroidApplication.instance());
            }


            String strUrl=null;
            // A URL containing "promo" is built with the state-switch constructor. Logged-in or
            // registered users get the plain constructor, and other users get tracking parameters
            // appended when there are any.
            if (!TextUtils.isEmpty(orignalUrl)) {
                if (orignalUrl.contains("promo")) {
                    strUrl = Utility.constructURLStateSwitch(orignalUrl);
                } else if (Prefs.getIsLoggedIn().equalsIgnoreCase("isLoggedIn") || Prefs.isRegistrationDone().equalsIgnoreCase("isRegistration")) {
                    strUrl = Utility.constructURL(orignalUrl);
                } else {
                    String trackingUrlParams = Utility.constructTrackingURL(false, HomeActivityWrapper.this);
                    if (!TextUtils.isEmpty(trackingUrlParams))
                        strUrl = Utility.constructURL(orignalUrl) + trackingUrlParams;
                    else
                        strUrl = Utility.constructURL(orignalUrl);
                }
            }
            Logger.e(Logger.Type.Performancre, "url getting loaded on webview preload before = " + strUrl+"  "+ SingleInitConfig.LANDING_URL);

            // Stadium state overrides all of the above with the landing URL; an exception here
            // keeps the earlier choice.
            try {
                if (SingleInitConfig.instance().checkCurrentStateIsStadium(this)) {
                    strUrl = SingleInitConfig.LANDING_URL;
                    Logger.e(Logger.Type.Performancre, "Landing Urlll = " + strUrl);

                }

            } catch (Exception e) {

            }
            // Load start time, kept for the app time stats.
            AppTimeStats.loadUrlInMillis = System.currentTimeMillis();
            Logger.e(Logger.Type.Performancre, "url getting loaded on webview preload= " + strUrl);
            // With no URL nothing loads here. An empty orignalUrl also makes setContentView take
            // its reload path.
            if (!TextUtils.isEmpty(strUrl))
                webContainer.getWebView().loadUrl(strUrl);
        } catch (Exception e) {

            WebViewHelper.handleWebViewNotInstalled(this, e);

        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    public void handleDisplayCutOut() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        String enabled = null;
        switch (attributes.layoutInDisplayCutoutMode) {
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES:
                enabled = "short_edge";
                break;
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER:
                enabled = "never";
                break;
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT:
                enabled = "default";
                break;
        }
        if (enabled != null) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
    }

    /**
     * Rebuilds the idle-timeout texts and both timer tasks; the lobby-load receiver calls it after
     * a state switch. Under the old popup the texts are localized strings, replaced by site-core
     * values that are not empty. Under the new popup each text is put together from pieces, and
     * each piece falls back to a resource when its site-core value is missing or empty.
     */
    public void initIdleSessions() {

        try {
            String original_timeoutWarnMsg = LocaleHelper.getString(this, R.string.time_out_warnmsg_original);
            String original_timeoutMsg = getResources().getString(R.string.time_out_msg_original);
            Logger.i(Logger.Type.HomeActivityWrapper, "access on setcontentview");
            if (!Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                timeOutWarnMsg = LocaleHelper.getString(this, R.string.idle_timeout_warn_msg);
                timeOutmsg = LocaleHelper.getString(this, R.string.idle_timeout_msg);
            } else {
                timeoutWarnMsgGambling = getResources().getString(R.string.timeout_warnmsg_gambling);
                accountLogoutPhoneNumber = getResources().getString(R.string.account_logout_phone_number);
                // Warning layout: the message, then " %s%@%@", then the gambling text and the
                // phone number. Example: "You are idle", "Play safe" and "123" give "You are idle
                // %s%@%@Play safe 123". The replace below turns that into "You are idle %s", two
                // line breaks and "Play safe 123", with %s left in place for a timer.
                timeOutWarnMsg = original_timeoutWarnMsg + " %s%@%@" + timeoutWarnMsgGambling + " " + accountLogoutPhoneNumber;
                timeOutmsg = original_timeoutMsg + " " + accountLogoutPhoneNumber;
                timeOutmsgTitle = getResources().getString(R.string.timeout_msg_title);
                timeOutmsgButtonTitle = getResources().getString(R.string.timeout_msg_button_title);
                timeOutWarnMsgButtonTitle = getResources().getString(R.string.timeout_warnmsg_button_title);
                timeOutWarnMsgTitle = getResources().getString(R.string.timeout_warnmsg_title);
            }
            if (BetdroidApplication.instance().getSiteCoreData() != null) {
                UpdatePopUpContent usCompliancePopUpContent = BetdroidApplication.instance().getSiteCoreData().getUsCompliancePopUpContent();
                if (usCompliancePopUpContent != null) {
                    HashMap<String, String> parameters = usCompliancePopUpContent.getParameters();

                    if (!Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                        if (parameters.containsKey("idle_timeout_warn_msg") && !parameters.get("idle_timeout_warn_msg").isEmpty()) {
                            timeOutWarnMsg = parameters.get("idle_timeout_warn_msg");
                        }
                        if (parameters.containsKey("idle_timeout_msg") && !parameters.get("idle_timeout_msg").isEmpty()) {
                            timeOutmsg = parameters.get("idle_timeout_msg");
                        }
                    } else {
                        //----------------------------warnmsg------------------------

                        timeOutWarnMsg = getOrDefault(parameters, "new_inactive_warn_pop_up_inactive_message", original_timeoutWarnMsg);
                        // Same layout as above, with each piece taken from site-core when present.
                        // The phone number is appended to both messages only after both have been
                        // built.
                        timeOutWarnMsg = timeOutWarnMsg + " %s%@%@";
                        timeOutWarnMsg = timeOutWarnMsg + getOrDefault(parameters, "new_inactive_warn_pop_up_message", timeoutWarnMsgGambling);

                        timeOutWarnMsgButtonTitle = getOrDefault(parameters, "new_inactive_warn_pop_up_button_title", timeOutWarnMsgButtonTitle);
                        timeOutWarnMsgTitle = getOrDefault(parameters, "new_inactive_warn_pop_up_title", timeOutWarnMsgTitle);

                        //----------------------------timeOutmsg------------------------
                        timeOutmsg = getOrDefault(parameters, "new_inactive_pop_up_message", original_timeoutMsg);
                        accountLogoutPhoneNumber = getOrDefault(parameters, "account_logout_phone_nunber", accountLogoutPhoneNumber);
                        timeOutmsg = timeOutmsg + " " + accountLogoutPhoneNumber;
                        timeOutWarnMsg = timeOutWarnMsg + " " + accountLogoutPhoneNumber;
                        timeOutmsgTitle = getOrDefault(parameters, "new_inactive_pop_up_title", timeOutmsgTitle);
                        timeOutmsgButtonTitle = getOrDefault(parameters, "new_inactive_pop_up_button_title", timeOutmsgButtonTitle);

                    }


                }

                // okText changes only when the touch/face-id popup has a non-empty "ok" value.
                UpdatePopUpContent touchFaceIdPopUpContent = BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent();
                if (touchFaceIdPopUpContent != null) {
                    HashMap<String, String> parameters = touchFaceIdPopUpContent.getParameters();
                    okText = getOrDefault(parameters, "ok", okText);
                }
            }
            // %@ marks a line break in both messages, and it is replaced only under the new popup.
            if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                timeOutmsg = timeOutmsg.replace("%@", "\n");
                timeOutWarnMsg = timeOutWarnMsg.replace("%@", "\n");
            }

            // Created after the texts are final, because the task's dialog builders read the text
            // fields when the task is constructed.
            idleTimeoutTask = new IdleTimeoutTask(this, webContainer, timeOutmsg, timeOutWarnMsg);
            sessionTimeMonitorTask = new SessionTimeMonitorTask(this);
        } catch (Exception e) {
            // On any exception only a log line is written, and the previous tasks, if there are
            // any, stay in use.
            Logger.e(Logger.Type.Crashlytics, "IdleTimeOut&SessionTimeout-Intilization");
        }

    }

    /**
     * Runs the superclass setup first and then the once-per-version preference reset.
     */
    @Override
    public void initializeUI(HomeActivityWrapper activityWrapper) {
        super.initializeUI(activityWrapper);
        updateVersionChangePrefs();
    }

    /**
     * Builds the sliding menu container with the home content and the app menu, and registers this
     * activity for its open and close callbacks. Sliding starts enabled only if the menu is
     * already showing.
     */
    public View initializeContentSingle() {
        SlidingMenuView mHStackView = new SlidingMenuView(this);
        mHStackView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHStackView.setMode(0);
        mHStackView.setTouchModeAbove(1);
        mHStackView.setTouchModeBehind(1);
        mHStackView.setShadowWidth(getPixelForDP(10.0f));
        mHStackView.setBehindWidthInPercents();
        mHStackView.setBehindScrollScale(0.15f);
        mHStackView.setFadeDegree(0.75f);
        mHStackView.setContent(R.layout.home_content);
        mHStackView.setMenu(R.layout.app_menu_layout);
        mHStackView.setOnClosedListener(this);
        mHStackView.setOnOpenedListener(this);
        mHStackView.setOnOpenListener(this);
        mHStackView.setOnCloseListener(this);
        mHStackView.setSlidingEnabled(mHStackView.isMenuShowing());

        ActivityHelper.initializeView(HomeActivityWrapper.this, mHStackView);

        return mHStackView;
    }


    /**
     * Deletes the files in the Pictures directory that createFileName writes camera captures into.
     */
    public void deleteFiles() {
        File destinationDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (destinationDirectory != null) {
            File[] files = destinationDirectory.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Sends the logout CCB first. Only when that succeeds does a NotAuthorized fault restart
     * stadium authentication, and once that succeeds too, native login opens. InvalidPlayerSession
     * only logs, and other reasons do nothing more.
     */
    public void handleNavedaApiException(ApiFaultReason reason) {
        nevadaCcbHandler.handlelogoutCCB(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                switch (reason) {
                    case NotAuthorized:
                        startStadiumAuthentication(new NetWorkCallBacks() {
                            @Override
                            public void onSuccess(Response response) {
                                navigateToLoginFromWrapper(HomeActivityWrapper.this);
                            }

                            @Override
                            public void onFailure(Object callBackObj) {

                            }
                        });
                        break;
                    case InvalidPlayerSession:
                        Logger.e(Logger.Type.other, "Sucess");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Object callBackObj) {

            }
        }, false);


    }

    /**
     * Asks Play services whether a low-power location request can be met. When settings need a
     * change, the system resolution dialog opens with request code 88888, which onActivityResult
     * handles. Other failures, and a resolution that cannot be started or is of the wrong type,
     * are ignored.
     */
    public void enableLocationservice() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            LocationSettingsResponse response = task.getResult(ApiException.class);
                        } catch (ApiException exception) {
                            // 6: resolution required, ask the user to turn location on
                            if (exception.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                                try {
                                    ((ResolvableApiException) exception).startResolutionForResult(HomeActivityWrapper.this, 88888);
                                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Falls back to showing the close icon when any link in the config chain is missing.
     */
    public boolean getCancelIconStatus() {
        try {
            return AppConfig.instance().getFeaturesConfig().getInActiveSession().getShowCloseButton();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * OS primer dialog button callbacks. Each one logs its click and forwards to the primer
     * handler; the later and close buttons both only save the dialog preference.
     */
    public void doPositiveClick() {
        KibanaEventTracker.getInstance().logOSPrimersDialogGotoSettingsEvent();
        osPrimerHandler.doPositiveClick();
    }

    public void doPositiveclickBottomDialog() {
        KibanaEventTracker.getInstance().logOSPrimersDialogAllowEvent();
        osPrimerHandler.doPositiveClickBottomDialog();
    }


    public void doNegativeClick() {
        KibanaEventTracker.getInstance().logOSPrimersDialogGotitEvent();
        osPrimerHandler.doNegativeClick();
    }

    public void doLaterClick() {
        KibanaEventTracker.getInstance().logOSPrimersDialogLaterEvent();
        osPrimerHandler.savePreferanceforDialog();
    }

    public void doCloseClick() {
        KibanaEventTracker.getInstance().logOSPrimersDialogCloseEvent();
        osPrimerHandler.savePreferanceforDialog();
    }

    public AlertDialog getIdleTimeOutWarnDialog() {
        return idleTimeOutWarnDialog;
    }

    public AlertDialog getIdleTimeOutDialog() {
        return idleTimeOutDialog;
    }

    public IdleTimeoutTask getIdleTimeoutTask() {
        return idleTimeoutTask;
    }

    public boolean isBiometricDisplayed() {
        return isBiometricDisplayed;
    }

    public boolean isEmptyTrackingUrlLoaded() {
        return isEmptyTrackingUrlLoaded;
    }

    public boolean isFTDTriggered() {
        return isFTDTriggered;
    }

    public boolean isGameClosed() {
        return isGameClosed;
    }

    public boolean isIdleTimeoutLoginClicked() {
        return isIdleTimeoutLoginClicked;
    }

    /**
     * With remember-me on and no fingerprint access, asks the page through the fast-login handler
     * to open its login screen and records that it was opened. A JSON error is printed.
     */
    public void doOnRememberMeLoginFailed() {
        if (Prefs.getRememberMeEnabledFlag(BetdroidApplication.instance()) && !mFastLoginHandler.checkFingerIdAccess()) {
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("eventName", "OPEN_LOGIN_SCREEN");
                mFastLoginHandler.getWebContainerCallback().postMessage(jobj.toString());
                AutoLoginHelper.getInstance().setOpenedLoginPage(true);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Builds, without showing, the dialog that asks the user to turn on location services; the
     * title argument becomes its message. Settings opens location settings, and cancel opens the
     * service info dialog. The dialog is stored in newLocatServiceDialog and is also handed to the
     * GPS receiver.
     */
    public AlertDialog epcotEnabledLocationServiceDialog(SiteCoreData data, String title) {
        newLocatServiceDialog = new EpcotAlertDialog.Builder(this)
                .message(title)
                .positiveButton(getPopupContent(data, "settings_button"))
                .negativeButton(getPopupContent(data, "cancel_button"))
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onNegativeButtonClick() {
                        getNewLocatServiceDialog(HomeActivityWrapper.this).dismiss();
                        ActivityHelper.showWithCheck(getNewLocationServiceInfoDialog(HomeActivityWrapper.this));

                    }

                    @Override
                    public void onPositiveButtonClick() {
                        getNewLocatServiceDialog(HomeActivityWrapper.this).dismiss();
                        ActivityHelper.gotoLocationSerViceSettings(HomeActivityWrapper.this);

                    }
                }).build().create();

        return newLocatServiceDialog;

    }

    /**
     * Same shape for the app permission. Settings opens the app details screen with
     * isFromSettingsScreen set, and cancel opens the permission info dialog.
     */
    public AlertDialog epcotEnabledLocationPermissionDialog(SiteCoreData data, String title) {
        newLocationPermitionDialog = new EpcotAlertDialog.Builder(this)
                .message(title)
                .positiveButton(getPopupContent(data, "settings_button"))
                .negativeButton(getPopupContent(data, "cancel_button"))
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onNegativeButtonClick() {
                        getNewLocationPermitionDialog(HomeActivityWrapper.this).dismiss();
                        ActivityHelper.showWithCheck(getNewLocaPermiInfoDialog(HomeActivityWrapper.this));

                    }

                    @Override
                    public void onPositiveButtonClick() {
                        getNewLocationPermitionDialog(HomeActivityWrapper.this).dismiss();
                        gotoLocationPermissionSettings();

                    }
                }).build().create();

        return newLocationPermitionDialog;

    }

    /**
     * Info dialog shown after the permission dialog is cancelled. With the popup blocker on, its
     * OK keeps sending the user to app settings; otherwise it closes the dialog.
     */
    public AlertDialog epcotEnabledLocationInfoDialog(SiteCoreData data, String title, String msg) {
        newLocaPermiInfoDialog = new EpcotAlertDialog.Builder(this)
                .title(title)
                .message(msg)
                .positiveButton(getPopupContent(data, "ok_button"))
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        if (AppConfig.instance().getGeneralConfig().isEnableLocationPopUpBlocker()) {
                            gotoLocationPermissionSettings();
                        } else {
                            getNewLocaPermiInfoDialog(HomeActivityWrapper.this).dismiss();

                        }

                    }
                }).build().create();

        return newLocaPermiInfoDialog;
    }

    /**
     * Info dialog for location services being off; its OK runs
     * openLocationServiceSettingsOrDismiss.
     */
    public AlertDialog epcotEnabledLocationServiceInfoDialog(SiteCoreData data, String title, String msg) {
        newLocationServiceInfoDialog = new EpcotAlertDialog.Builder(this)
                .title(title)
                .message(msg)
                .positiveButton(getPopupContent(data, "ok_button"))
                .setListener(() -> HomeActivityWrapper.this.openLocationServiceSettingsOrDismiss())
                .build().create();

        return newLocationServiceInfoDialog;

    }


    /**
     * Shows the educational location popup. The title, message and OK text each fall back to their
     * own string resource when site-core lacks them or has them empty. OK asks for the location
     * permission if it is still missing.
     */
    public void initLocationPopUpFlow() {

        String popUpDescription = "";
        String popUpTitle = "";
        String popUpOkText = "";
        AppConfig.instance().getGeneralConfig().isEnableShowLaterButton();

        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            if (BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent() != null) {
                popUpDescription = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_description");
                popUpTitle = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_title");
                popUpOkText = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_ok_button_text");
            }
        } else {
            Logger.e(Logger.Type.Sitecore, "Null");
        }

        String dialogDescription = TextUtils.isEmpty(popUpDescription) ?
                getString(R.string.educational_popup_desc) : popUpDescription;
        String dialogTitle = TextUtils.isEmpty(popUpTitle) ?
                getString(R.string.educational_popup_title) : popUpTitle;
        String dialogOkMsg = TextUtils.isEmpty(popUpOkText) ?
                getString(R.string.educational_popup_Ok) : popUpOkText;

        new EpcotAlertDialog.Builder(this)
                .title(dialogTitle)
                .message(dialogDescription)
                .positiveButton(dialogOkMsg)
                .setListener(() -> locationPopUpFlowOkClick())
                .build().show();
    }

    /**
     * Same popup for the flow used without mandatory location; its OK goes through the ROW
     * permission request.
     */
    public void initLocationPopUpFlowROW() {

        String popUpDescription = "";
        String popUpTitle = "";
        String popUpOkText = "";
        String popUpCancelText = "";
        AppConfig.instance().getGeneralConfig().isEnableShowLaterButton();

        if (BetdroidApplication.instance().getSiteCoreData() != null &&
                BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent() != null) {

            popUpDescription = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_description");
            popUpTitle = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_title");
            popUpOkText = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_ok_button_text");
            popUpCancelText = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_cancel_button_text");

        }

        final String dialogDescription = TextUtils.isEmpty(popUpDescription) ?
                getString(R.string.educational_popup_desc) : popUpDescription;
        final String dialogTitle = TextUtils.isEmpty(popUpTitle) ?
                getString(R.string.educational_popup_title) : popUpTitle;
        final String dialogOkMsg = TextUtils.isEmpty(popUpOkText) ?
                getString(R.string.educational_popup_Ok) : popUpOkText;
        final String dialogCancelMsg = TextUtils.isEmpty(popUpCancelText) ?
                getString(R.string.educational_popup_cancel) : popUpCancelText;

        new EpcotAlertDialog.Builder(this)
                .title(dialogTitle)
                .message(dialogDescription)
                .positiveButton(dialogOkMsg)
                .setListener(() -> locationPopUpFlowRowOkClick())
                .build().show();
    }

    public LocationHelper getLocationHelper() {
        return locationHelper;
    }


    public boolean isIsEventReadyLoginBack() {
        return mIsEventReadyLoginBack;
    }

    /**
     * When a new config arrives, both timers reread their timeouts and the web-view refresh count
     * is set once per fresh launch. The web view refresh is posted to the UI thread, so it runs
     * there whichever thread delivers the config.
     */
    @Override
    public void onConfigObtained(final AppConfig config) {
        super.onConfigObtained(config);
        if (idleTimeoutTask != null) {
            IdleTimeoutTask.refreshDynaconData(idleTimeoutTask);
        }
        if (sessionTimeMonitorTask != null) {
            SessionTimeMonitorTask.refreshSessionTimeoutFromDynacon(sessionTimeMonitorTask);
        }

        // To check whether it is a fresh Android App Launch or not
        if (!Prefs.isAPPFreshLaunch(this)) {

            // Updating the app's fresh launch to true.
            UiHelper.setWebViewRefreshCount(config.getFeaturesConfig());
            Prefs.setAPPFreshLaunch(this, true);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityHelper.refreshWebView(config, HomeActivityWrapper.this, webContainer);
            }

        });
    }

    /**
     * Reloads only when the application has flagged a network change, then clears that flag so
     * later connects do not reload again. An open slider game also reloads.
     */
    @Override
    public void onConnected() {
        if (webContainer != null && BetdroidApplication.instance().isNetworkChanged()) {
            webContainer.getWebView().reload();
            BetdroidApplication.instance().setNetworkChanged(false);
            updateNetworkChangeToSliders();
        }
    }

    // After a network change the web view is reloaded; an open slider game reloads its last game
    // as well, so it reconnects over the new network.
    private void updateNetworkChangeToSliders() {
        if (mSliderGameOpened) {
            SliderGameFragment.getInstance().reloadGame();
        }
    }

    /**
     * Dispatches activity results by request code. The first group runs inside a try. The native
     * login, KYC URL, document capture and GPay results are checked after it, and the superclass
     * receives the result last.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // The file chooser result reaches handleUploadMessages only while a chooser is
            // pending.
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (mUploadMessages == null) {
                    return;
                }
                if (mUploadMessages != null) {
                    handleUploadMessages(requestCode, resultCode, intent);
                }
            } else if (requestCode == 7) {
                if (resultCode == RESULT_OK) {
                    ShareIntentHandler.getInstance(this).getWebContainerCallback()
                            .sendCcbEvent(CCBConstants.getFormattedCCBJson("BetSharedSuccessfully", null));
                }
            } else if (requestCode == NevadaLocationService.REQUEST_CHECK_SETTINGS) {
                if (SingleInitConfig.instance()
                        .checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                    locationServices.onActivityResult(requestCode, resultCode, intent);
                }
            } else if (requestCode == 88888) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Logger.i(Logger.Type.HomeActivityWrapper, "User agreed to make required location settings changes.");
                        if (isEnableMandatoryLocation()) {
                            consumeLocation();
                        } else {
                            checkAndStartGeoPrePool();
                            if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                                showOSPrimersDilaog();
                            }
                        }
                        KibanaEventTracker.getInstance().logAppPermission("GpsEnabled");
                        break;

                    case Activity.RESULT_CANCELED:
                        Logger.i(Logger.Type.HomeActivityWrapper, "User chose not to make required location settings changes.");
                        if (newLocationServiceInfoDialog != null) {
                            ActivityHelper.showWithCheck(newLocationServiceInfoDialog);
                        } else if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                            showOSPrimersDilaog();
                        }
                        KibanaEventTracker.getInstance().logAppPermission("GpsDisabled");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Forwarded for every request code, including the ones handled above.
        if (njAccountsCCBHandler != null) {
            njAccountsCCBHandler.onActivityResult(requestCode, resultCode, intent);
        }

        // Loads the kyc_url extra into the web view when it is present.
        if(requestCode == 1074 && intent!=null){

            String formPostUrl = intent.getStringExtra("kyc_url");

            if(formPostUrl!=null)
                webContainer.getWebView().loadUrl(formPostUrl);
        }

        // Sends the front id, back id and document type extras to the page in one CCB event; the
        // values are concatenated into the JSON text.
        if (requestCode == 1231 && intent!=null) {
            // passes the captured document ids to the web
            Log.i("Onfido response", "captured data " + intent.getSerializableExtra("KYC_DATA"));
            Log.i("data","after storing in string"+intent.getSerializableExtra("KYC_DATA").toString());
            Log.i("data","Doctype"+intent.getStringExtra("Doc_Type"));

            webContainer.sendCcbEvent("{\"eventName\":\"OnfidoOncomplete\", \"parameters\":{\"FrontId\":\""+intent.getStringExtra("Front_id")+"\",\"BackId\":\"" + intent.getStringExtra("Back_id") + "\",\"Type\":\"" + intent.getStringExtra("Doc_Type") + "\"}}");


        }

        // Forwards the availability status extra to the page.
        if(requestCode == GPAY_AVAILABILITY_REQUEST_CODE && intent!=null){
            //takes gpay availablity status
            String data = (String) intent.getSerializableExtra("availabilitystatus");
            webContainer.sendGooglePayData(data);

        }

        if(requestCode == GPAY_INITIATE_PAYMENT_REQUEST_CODE && intent!=null){
            //sends payment data
            String data = (String) intent.getSerializableExtra("gpayPaymentData");
            webContainer.sendGooglePayData(data);

        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Back goes, in order, to closing the slider game, then the native login handler, then an open
     * sensitive-page overlay (where back is ignored), then the web container's own back handling.
     * If none of them takes it, the flags are reset and the process exits with System.exit(0).
     */
    @Override
    public void onBackPressed() {
        if (mSliderGameOpened) {
            closeSliderGame();
            return;
        }
        if (njAccountsCCBHandler != null) {
            if (njAccountsCCBHandler.onBackPressed()) {
                return;
            }
        }
        if (SensitivePageHandler.getInstance().isOverlayOpened()) {
            return;
        }
        if (webContainer != null && webContainer.handleBackPressed()) {
            return;
        } else {
            resetFlags(webContainer);
            System.exit(0);
        }
    }

    /**
     * Order matters here. The splash view, the session helper and the web container are created
     * before super.onCreate, which receives null so no saved state is restored. Notification
     * state, screen security, receivers and the network listener are then set up, and the result
     * launcher is registered last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initializeSplashScreenView();
        Logger.e("showmm","HomeactivtiyWrapper-onCreate");
        this.savedInstanceState = savedInstanceState;
        homeActivityWrapper = this;
        mSessionExpiredHelper = new SessionExpiredHelper();
        createWebView();
        WebViewHelper.initWebViewController(HomeActivityWrapper.this);
        super.onCreate(null);

        String currentAppName = getString(R.string.unity_brand_name);
        NotificationMessageCenter.INSTANCE.setAppName(currentAppName);
        if (BetdroidApplication.instance().getBrandConfig().isVelveTecRequired()) {
            NotificationMessageCenter.INSTANCE.setIsUSLabel(true);
            NotificationMessageCenter.INSTANCE.setCurrentState(Prefs.getLastStateCode(HomeActivityWrapper.this));
            NotificationMessageCenter.INSTANCE.setCurrentStateName(Prefs.getLastStateName(HomeActivityWrapper.this));
        }

        // A stored click value of 2 becomes 3 here, which lets showOSPrimersDilaog offer the
        // primer on Android 13 and later.
        if (Prefs.getNotificationClickValue(this) == 2) {
            Prefs.setNotificationClickValue(this, 3);
        }
        if (Prefs.isEnableVelveTec(BetdroidApplication.instance())) {
            try {
                if (Prefs.isEnableScreenCapture(HomeActivityWrapper.this)) {
                    // FLAG_SECURE blocks screenshots and screen recording of this window, but only
                    // when VelveTec and the screen-capture preference are both enabled.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // While the system would still show a notification rationale, the click value goes back to
        // 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(HomeActivityWrapper.this, Manifest.permission.POST_NOTIFICATIONS)) {
            Prefs.setNotificationClickValue(this, 1);
        }
        // Creates the lobby-load receiver that onDestroy unregisters.
        registerLoadLobbyReceiver();
        isFromOnCreate = true;
        WrapperAppsFlyerTracker.handleMainActivityOnCreate(AppConfig.instance().getBetSlipConfig().getDefaultCurrency());
        onAppLaunchCCBEventRx = new OnAppLaunchCCBEventReceiver();
        // Non-standalone brands get the valid-state, touch-ID failure, API fault and stadium
        // location receivers; onDestroy unregisters the touch-ID and fault receivers.
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            isValidState = new IsValidState();
            openLoginPageReciever = new OpenLoginPageReciever();
            novedaLocationServiceStartReceiver = new NovedaLocationServiceStartReceiver();
            nevadaApiExceptionHandlerReceiver = new NevadaApiExceptionHandlerReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(openLoginPageReciever, new IntentFilter("touch_id_failed"));
            BetdroidApplication.instance().registerIsValidState(isValidState);
        }
        // Registered for every brand; OneTimePageLoadHandler sends this action once the page has
        // initialised.
        LocalBroadcastManager.getInstance(this).registerReceiver(onAppLaunchCCBEventRx,
                new IntentFilter("deviceIdEventAction"));
        // Makes this activity receive onConnected and onDisconnected from the network manager.
        BetdroidApplication.instance().getNetworkManager()
                .registerConnectionListener(this);
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            ResponseHanlderService.getInstance(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(nevadaApiExceptionHandlerReceiver, new IntentFilter("NEVADA_API_FAULT_EXCEPTION_HANLDER"));
            LocalBroadcastManager.getInstance(this).registerReceiver(novedaLocationServiceStartReceiver, new IntentFilter("NEVADA_LOCATION_SERVICE_START"));
        }
        // Registered here, before the activity starts, as result launchers require.
        callOnactivityResult();

    }

    public boolean isVenmoEnabled() {
        return Prefs.isEnableVenmoSDK(BetdroidApplication.instance());
    }

    /**
     * Unregisters the GPS, lobby-load, touch-ID and fault receivers, then stops IP-change
     * listening; exceptions are printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(gpsLocationReceiver);
            BetdroidApplication.instance().unregisterReceiver(loadLobbyUrlReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(openLoginPageReciever);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(nevadaApiExceptionHandlerReceiver);
            /**
             * Stop All the listeners register for Ip change for Stadium
             */
            unRegisterIpchangeListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the network drops, calls RemoveGeoQueueCalls from the superclass.
     */
    @Override
    public void onDisconnected() {
        String tag = "internet";
        Logger.e(tag, "disconnectee");
        RemoveGeoQueueCalls();
    }

    // NevadaEvent handling logic
    @Override
    public void onEventMainThread(NevadaEvent event) {
        // Handles stadium events only; in other states every event is ignored. POST_LOGIN updates
        // tracking and runs OnLoggedIn. REGISTER sends its event only when camera permission is
        // already held. NEVADA_INIT starts authentication with no callback.
        Logger.i(Logger.Type.Event, "evv" + event.toString());
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
            if (event.getType() == NevadaEvent.EventType.POST_LOGIN) {
                Tracker.handleLoggedInStateChange(true);
                OnLoggedIn();
            } else if (event.getType() == NevadaEvent.EventType.FORGOT_PIN) {
                nevadaCcbHandler.sendForgotPinEvent();
            } else if (event.getType() == NevadaEvent.EventType.REGISTER) {
                if (Utility.checkAndRequestCameraPermissions(this)) {
                    nevadaCcbHandler.sendRegisterEvent();
                }
            } else if (event.getType() == NevadaEvent.EventType.NEVADA_INIT) {
                startStadiumAuthentication(null);
            } else if (event.getType() == NevadaEvent.EventType.OPEN_RATE_MYAPP) {
                showNevadaRateApp(this);
            }
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Non-standalone brands ignore new intents until the state is valid. A fault extra from
        // navigateToHome goes to handleNavedaApiException; any other intent is handled as a deep
        // link.
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp() &&
                !SingleInitConfig.instance().isValidState()) {
            return;
        }
        if (intent.hasExtra("ExceptionType")) {
            ApiFaultReason reason = (ApiFaultReason) intent.getSerializableExtra("ExceptionType");
            handleNavedaApiException(reason);
        } else {
            handleIntent();
        }
    }

    /**
     * On pause, refreshes the balance for a valid session. With the vanilla check on, this happens
     * only when the current URL is not vanilla-blocked; otherwise only when wallet refresh on
     * pause is enabled. In stadium state the location service is put to sleep.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.i(Logger.Type.vanillaApp, "homeActivitywrapper-onpause");
        Logger.i(Logger.Type.vanillaApp, "intialcheck-" + AppConfig.instance().getGeneralConfig().isEnableVanillaCheck());
        Logger.i(Logger.Type.vanillaApp, "intialcheck-" + AppConfig.instance().getGeneralConfig().isEnableVanillaCheck());
        if (AppConfig.instance().getGeneralConfig().isEnableVanillaCheck()) {
            if (!AppHelper.isVanillaBlocked(webContainer.getWebView().getUrl())
                    && Session.instance().isValid()) {
                AppHelper.getInstance().updateUserBalance(false);
            }
        } else if (Session.instance().isValid()
                && AppConfig.instance().getFeaturesConfig().isEnableWalletRefreshOnPause()) {
            AppHelper.getInstance().updateUserBalance(false);
        }
        if (SingleInitConfig.instance()
                .checkCurrentStateIsStadium(BetdroidApplication.instance())) {
            if (locationServices != null && locationServices.isLocationRequired()) {
                locationServices.appSleep();
            }
        }
    }

    /**
     * Tells the stadium location service about a player logout, if the service was started.
     */
    public void locationHandleAfterPlayerLout() {
        if (locationServices != null) {
            locationServices.playerLogout();
        }
    }

    public boolean isStartedShowingIdleTimeDlg() {
        return isStartedShowingIdleTimeDlg;
    }

    /**
     * Empty by default; createWebView registers a handler that forwards its page messages here for
     * subclasses.
     */
    public void kycMessageFromWeb(JSONObject message) {

    }

    /**
     * Shows the mitid header with the page title and URL when this package is listed for it and
     * the URL starts with the first address-bar URL after Utility.removeLastChar; otherwise the
     * header is hidden.
     */
    public void onReceiveTitle(WebView view, String title) {
        if (AppConfig.instance().getFeaturesConfig() != null &&
                AppConfig.instance().getFeaturesConfig().getMitidEnabledPackages().contains(getPackageName()) &&
                view.getUrl().startsWith(Utility.removeLastChar(AppConfig.instance().getPortalConfig().getAddressBarUrls().get(0)))) {
            displayMITIDinChromeTab(true, title, view.getUrl());
        } else {
            displayMITIDinChromeTab(false, title, view.getUrl());
        }
    }

    /**
     * Routes permission results by request code. The camera cases reopen the camera or answer the
     * chooser with null; the location, notification and Bluetooth cases move their own flows
     * forward.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case IMAGE_CAPTURE_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    KibanaEventTracker.getInstance().logAppPermission("CameraEnable");
                    Logger.e(Logger.Type.Permission, "Permission Granted.");
                } else {
                    if (mUploadMessages != null) {
                        mUploadMessages.onReceiveValue(null);
                        Logger.e(Logger.Type.Permission, "Permission Denied.");
                        KibanaEventTracker.getInstance().logAppPermission("CameraDenied");
                    }
                }
                break;
            }
            // With a single result, that one grant is needed; with two results, both have to be
            // granted.
            case CAMERA_FOLDER_REQUEST_CODE: {
                if (grantResults.length > 0) {
                    if (grantResults.length == 1) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // if we have atleast one permission, start the camera
                            openCamera();
                            KibanaEventTracker.getInstance().logAppPermission("CameraEnable");
                        } else {
                            if (mUploadMessages != null) {
                                mUploadMessages.onReceiveValue(null);
                            }
                            KibanaEventTracker.getInstance().logAppPermission("CameraDenied");
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                        KibanaEventTracker.getInstance().logAppPermission("CameraEnable");
                    } else {
                        if (mUploadMessages != null) {
                            mUploadMessages.onReceiveValue(null);
                        }
                        KibanaEventTracker.getInstance().logAppPermission("CameraDenied");
                    }
                } else {
                    mUploadMessages.onReceiveValue(null);
                }
                break;
            }
            case LOCATION_REQ_CODE:

                // On a grant, if location services are off the settings resolution is requested
                // first; otherwise location is consumed right away.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //location permission request is accepted
                    KibanaEventTracker.getInstance().logAppPermission("LocationEnable");
                    if (!ActivityHelper.isLocationServiceEnabled(this)) {
                        enableLocationservice();
                    } else {
                        consumeLocation();
                    }
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    //location permission request denied
                    KibanaEventTracker.getInstance().logAppPermission("LocationDenied");
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    boolean showRationale2 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    Logger.e(Logger.Type.Permission, "showRationale" + showRationale + " " + showRationale2);
                    // Brands that are standalone apps, not on VelveTec standalone and without
                    // mandatory location, record a permanent denial and show the primer dialog
                    // instead of asking again.
                    if (!BetdroidApplication.instance().getBrandConfig().isVelvetecWithStandAlone() && BetdroidApplication.instance().getBrandConfig().isStandAloneApp() && !isEnableMandatoryLocation()) {
                        if (!showRationale || !showRationale2) {
                            //Location request permission failed and never ask again was checked
                            Prefs.setLocationPermissionDenied(this);
                        }
                        showOSPrimersDilaog();
                    } else {
                        // Other brands: a due rationale asks for permission again. When no
                        // rationale is due and fine location is still denied, brands with
                        // mandatory location get the dialog that leads to settings.
                        if (showRationale || showRationale2) {
                            Utility.checkAndRequestLocationPermission(this);
                        } else {

                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                if (isEnableMandatoryLocation()) {
                                    Logger.e(Logger.Type.Permission, "set to never ask again");
                                    ActivityHelper.showWithCheck(newLocationPermitionDialog);
                                }
                            } else {
                                Logger.e(Logger.Type.Permission, "allowed");
                            }
                        }
                    }
                }
                break;
            case NOTIFICATION_REQ_CODE:
                // A grant, or a denial without a rationale, leads to requestLocation. A denial
                // that still shows a rationale sets the click value to 1 and returns, leaving the
                // location start to onResume through isNotificationPermissionDenied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    KibanaEventTracker.getInstance().logAppPermission("PNEnabled");
                    requestLocation();
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    KibanaEventTracker.getInstance().logAppPermission("PNDisabled");
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        boolean showRationaleNotifications = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
                        Logger.e("os@@", "showRationaleNotifications-" + showRationaleNotifications);
                        if (showRationaleNotifications) {
                            Prefs.setNotificationClickValue(this, 1);
                            isNotificationPermissionDenied = true;
                            return;
                        }
                    }
                    // Example: an earlier denial with a rationale stored 1. This denial, without a
                    // rationale, makes it 2, and the next onCreate turns 2 into 3.
                    if (Prefs.getNotificationClickValue(this) == 1)
                        Prefs.setNotificationClickValue(this, 2);
                    Logger.e("showm", "PN-else");
                    requestLocation();
                }
                break;
            case BLUETOOTH_REQ_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.e("os@@", "bluetooth-permissionGranted");
                    // Once Bluetooth is granted, VelveTec brands go on to the location primer.
                    if (BetdroidApplication.instance().getBrandConfig().isVelveTecRequired()) {
                        showOSPrimersDilaog();
                    }
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationaleConnect = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_CONNECT);
                    boolean showRationaleScan = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN);
                    Logger.e("os@@", "bluetooth-showRationaleConnect-" + showRationaleConnect + "-showRationaleScan-" + showRationaleScan);
                    if (showRationaleConnect || showRationaleScan) {
                        Utility.checkAndRequestBluetoothPermission(this, true);
                    } else {
                        String title = getPopupContent(BetdroidApplication.instance().getSiteCoreData(), "location_bluetooth_perm_tittle");
                        String message = getPopupContent(BetdroidApplication.instance().getSiteCoreData(), "location_bluetooth_perm_desc");
                        new EpcotAlertDialog.Builder(this).title(title).message(message).
                                positiveButton(LocaleHelper.getString(this, R.string.ok)).setListener(this::openAppDetailsSettings).build().show();
                    }
                }
        }
    }

    /**
     * On returning to the foreground, tells the page its login and foreground state; this is
     * skipped on vanilla-blocked URLs when that check is on. It may check for region changes,
     * re-shows an idle dialog that was open, and runs the region check, which non-standalone
     * brands run only in a valid state.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (webContainer != null) {
            if (AppConfig.instance().getGeneralConfig().isEnableVanillaCheck()) {
                if (!AppHelper.isVanillaBlocked(webContainer.getWebView().getUrl())) {
                    webContainer.sendMessage(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));
                    webContainer.sendMessage(CCBConstants.getFormattedCCBJson("APP_FOREGRND", null));
                }
            } else {
                webContainer.sendMessage(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));
                webContainer.sendMessage(CCBConstants.getFormattedCCBJson("APP_FOREGRND", null));
            }
            sendForegroundEventToCI();
            if (AppConfig.instance().getGeneralConfig().isEnableGeoCheckForReview()) {
                checkForRegionChanges();
            }
        }
        // A visible explicit idle dialog is closed along with the timers and shown again through
        // showIdleTimeOutDialogs. That method sends the logout event first, unless the explicit
        // dialog was already shown under the new idle change.
        if (idleTimeOutDialog != null && idleTimeOutDialog.isShowing()) {
            cancelIdleSessionDialogs();
            InterceptorLoginHandler.setIsEligibleIdleTimeoutDialg(false);
            showIdleTimeOutDialogs(idleTimeOutDialog, false);
        }
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            if (BetdroidApplication.instance().isValidSate()) {
                checkRegionOnAppResume();
            }
        } else {
            checkRegionOnAppResume();
        }
    }

    @Override
    public void onSliderClosed() {
        super.onSliderClosed();
        // The flag decides what back presses and network changes do; both slider callbacks reapply
        // the status bar colours from Prefs.
        mSliderGameOpened = false;
        ActivityHelper.setStatusBarColor(this, Color.parseColor(Prefs.getStatusTopColor(this)),Color.parseColor(Prefs.getStatusBottomColor(this)));
    }

    @Override
    public void onSliderOpened(boolean isGame) {
        super.onSliderOpened(isGame);
        mSliderGameOpened = true;
        ActivityHelper.setStatusBarColor(this, Color.parseColor(Prefs.getStatusTopColor(this)),Color.parseColor(Prefs.getStatusBottomColor(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("geocomplymanager", "onResume");

        // Completes the location start that a notification denial with a rationale deferred.
        if (isNotificationPermissionDenied) {
            requestLocation();
            isNotificationPermissionDenied = false;
        }
        BetdroidApplication.instance().setAppisInBackground(false);
        // With mandatory location, a return from a settings screen closes the location dialogs and
        // checks the permission again: if it is held, location is consumed; if it is missing, it
        // is requested.
        if (isEnableMandatoryLocation()) {
            if (isFromSettingsScreen) {
                isFromSettingsScreen = false;
                dismissLocationDialog();
                if (Utility.checkLocationPermission(this)) {
                    consumeLocation();
                } else {
                    Utility.checkAndRequestLocationPermission(this);
                }
            }
            isFromOnCreate = false;
            // Returning from the native state switcher skips the rest of onResume once.
            if (isFromNativeStateSwitcher) {
                isFromNativeStateSwitcher = false;
                return;
            }
        }

        // Same re-show of an open explicit idle dialog as in onRestart.
        if (idleTimeOutDialog != null && idleTimeOutDialog.isShowing()) {
            cancelIdleSessionDialogs();
            InterceptorLoginHandler.setIsEligibleIdleTimeoutDialg(false);
            showIdleTimeOutDialogs(idleTimeOutDialog, false);
        }

        // Resumes the stadium location service when it exists and requires location.
        if (isEnableMandatoryLocation()) {
            if (locationServices != null && locationServices.isLocationRequired()) {
                locationServices.appResume();
            }
        }
        // Foreground geolocation restarts only for logged-in users with VelveTec enabled.
        if (Prefs.isEnableVelveTec(BetdroidApplication.instance()) && InterceptorLoginHandler.isLoggedIn) {
            if (BetdroidApplication.instance().getGeoLocationManager() != null) {
                Logger.e(Logger.Type.Location, "foregroundGeolocationStart");
                BetdroidApplication.instance().getGeoLocationManager().startGeolocation(false);
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        // Records the app as killed, then stores a map of biometric and login flags as text.
        Prefs.saveAppKilledStatus(true, BetdroidApplication.instance());

        Map<String, String> mDebugInfo = new HashMap<>();
        mDebugInfo.put("enable", String.valueOf(Prefs.isFingerprintLogin(BetdroidApplication.instance())));
        mDebugInfo.put("isLoggedIn", String.valueOf(InterceptorLoginHandler.isLoggedIn));
        mDebugInfo.put("isBioMetricSupported", String.valueOf(Fingerprint.instance().isEnabled()));
        mDebugInfo.put("isKeepMeLoggedInEnabled", String.valueOf(Prefs.getRememberMeEnabledFlag(BetdroidApplication.instance())));
        mDebugInfo.put("appStatus", "terminated");
        // The unique id saved is the stored tracking id minus one.
        mDebugInfo.put("bioUniqueID", String.valueOf(Prefs.getKIbanaTrackUniqueId(this)-1));
        Prefs.saveBiometricPreferences(mDebugInfo.toString(), BetdroidApplication.instance());
    }

    /**
     * Every interaction restarts the idle countdown. Under the new popup this does not happen
     * while the warning dialog is up, so in that case only the warning's button or cross icon
     * restarts it.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
            if (idleTimeoutTask != null && !isIdleWarnDlgShown)
                idleTimeoutTask.scheduleIdleTimeoutTask();
        } else {
            if (idleTimeoutTask != null)
                idleTimeoutTask.scheduleIdleTimeoutTask();
        }
    }


    public void onfidoMessage(JSONObject jsonObject) {
    }

    /**
     * Runs only when camera permission is held. The permission check is given
     * IMAGE_CAPTURE_REQUEST_CODE, and that permission result calls openCamera again on a grant.
     * The capture target is a new temp file: the camera gets a FileProvider content Uri for it,
     * while mCapturedImageURI keeps the file Uri for the result. Any failure answers the chooser
     * with null.
     */
    public void openCamera() {
        if (Utility.checkAndRequestCameraPermissions(this, IMAGE_CAPTURE_REQUEST_CODE)) {
            try {
                File file = createFileName();
                mCapturedImageURI = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".ui.activity.GvcDocUploadFileprovider", file));
                Logger.i(Logger.Type.HomeActivityWrapper, getPackageName() + ".ui.activity.GvcDocUploadFileprovider");
                // Grants the camera app read access to the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            } catch (IOException e) {
                e.printStackTrace();
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                }
            }
        }
    }

    /**
     * Opens the content picker for any MIME type; a failure is caught and nothing is sent to the
     * chooser.
     */
    public void openGallery() {
        try {
            activityResultLauncher.launch("*/*");
        } catch (Exception e) {
        }
    }

    /**
     * Creates the receiver that runs after a state switch. It reloads the lobby, rebuilds the idle
     * texts and tasks, reapplies the status bar, tracking, Firebase and SSL config, and syncs the
     * logger prefs. It then unregisters itself from the application, also when an exception
     * occurs.
     */
    public void registerLoadLobbyReceiver() {
        loadLobbyUrlReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    Logger.i(Logger.Type.state_switch, "loadLobbyUrlReceiver--onReceive");
                    loadLobbyAfterStateSwitchUrl();
                    HomeActivityWrapper.this.initIdleSessions();
                    UiHelper.setStatusBarColor(HomeActivityWrapper.this);
                    UiHelper.setKensisiConfig(HomeActivityWrapper.this);
                    UiHelper.setFirebaseConfig(HomeActivityWrapper.this);
                    UiHelper.setSSLConfig(HomeActivityWrapper.this);
                    // sync the Kibana logger settings from the current config
                    if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getUrl()
                            != Prefs.getKibanaLoggerUrl(HomeActivityWrapper.this)) {
                        Prefs.setKibanaLoggerUrl(HomeActivityWrapper.this,
                                AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getUrl());
                    }
                    if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnabled()
                            != Prefs.isKIbanaLogerEnabled(HomeActivityWrapper.this)) {
                        Prefs.setEnableKibanaLogger(HomeActivityWrapper.this,
                                AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnabled());
                    }
                    if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking()
                            != Prefs.isSessionTrackingEnable(HomeActivityWrapper.this)) {
                        Prefs.setEnableSessionTracking(HomeActivityWrapper.this,
                                AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking());
                    }
                    if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getMax_session_count()
                            != Prefs.getSessionTrackingMaxCount(HomeActivityWrapper.this)) {
                        Prefs.SetSessionTrackingMaxCount(HomeActivityWrapper.this,
                                AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getMax_session_count());
                    }
                    BetdroidApplication.instance().unregisterReceiver(HomeActivityWrapper.this.loadLobbyUrlReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                    BetdroidApplication.instance().unregisterReceiver(HomeActivityWrapper.this.loadLobbyUrlReceiver);
                }
            }
        };
    }

    /**
     * Passes the text to the page unchanged.
     */
    public void sendRiskssessmentInfo(String s) {
        webContainer.sendMessage(s);
    }

    public void setBiometricDisplayed(boolean isBiometricDisplayed) {
        this.isBiometricDisplayed = isBiometricDisplayed;
    }


    /**
     * Runs when the layout is set. It subscribes to site-core data, inserts the web view, points
     * stadium tracking at the configured endpoint and picks the lobby URL for the current state.
     * The web view reloads only when that URL differs from orignalUrl, and in both cases a
     * background wait hides the splash. It then builds the idle texts and tasks, wires the
     * toolbar, syncs logger prefs and reads the push token.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void setContentView(View view) {

        Logger.e(Type.singleApp,"HomeactivtiyWrapper-setContentView");


        super.setContentView(view);

        // Subscribes this activity to site-core data, which arrives in onDataReceived.
        InitializeManager.getInstance().addSiteCoreListener(this);
        // Needs webContainer from createWebView; this puts its web view into the layout.
        initSingle(view);

        if (SingleInitConfig.instance().checkCurrentStateIsStadium(this)) {
            BwinOtherLevelsTracker.internalOlEndPoint = SingleInitConfig.getInstance().getConfigSettings().getMobileServiceAppIndigoUrl();
            Prefs.setLastBwinOtherLevelUrl(BetdroidApplication.instance(), BwinOtherLevelsTracker.internalOlEndPoint);
            TrackerHandler.getInstance().registerCountryCode();
            TrackerHandler.getInstance().trackUpdateCountry(BetdroidApplication.instance().getCountryID());
            TrackerHandler.getInstance().trackUpdateState(Prefs.getLastStateCode(BetdroidApplication.instance()));
            TrackerUtils.updateBwinOtherLevelsEndPoint(BetdroidApplication.instance(),
                    "com_dalmenia_betdroid_lib_key_bwin_other_levels_end_point",
                    BwinOtherLevelsTracker.internalOlEndPoint);
        }

        String url = "";
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar_layout);
        toolbarLayout.setVisibility(View.GONE);
        // For non-standalone brands in a valid state, the URL is the stadium landing URL or the
        // wrapper base URL. In an invalid state it is the state-switch URL, taken from unified
        // config after an app refresh and from Prefs otherwise. Standalone brands always use the
        // wrapper base URL.
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            // After an app refresh, the region code of the current geolocation becomes the last
            // state code.
            if (BetdroidApplication.instance().isAppRefreshed()) {
                Prefs.setLastStateCode(BetdroidApplication.instance(),SingleInitConfig.getInstance().getGeoLocationData().getRegionCode());
            }
            if (BetdroidApplication.instance().isValidSate()) {
                if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                    url = SingleInitConfig.LANDING_URL;
                } else {
                    url = AppUrls.portal().getmWrapperBaseUrl();
                    String lobby_url = Prefs.getLobbyurl(BetdroidApplication.instance());
                    Logger.e(Type.Performancre, "*******" + url);
                    Logger.e(Type.Performancre, "&&&&&&&" + lobby_url);
                }
            } else {
                url = null;
                String lobby_url = Prefs
                        .getLobbyurl(BetdroidApplication.instance());
                Logger.e(Type.Performancre, "*******-else" + url);
                Logger.e(Type.Performancre, "&&&&&&&-else" + lobby_url);
                if (BetdroidApplication.instance().isAppRefreshed()) {
                    url = SingleInitConfig.getInstance().getUnifiedDataConfig().getStateWitchUrl();
                } else {
                    url = Prefs
                            .getStateSwitchUrl(BetdroidApplication.instance());
                }
            }
            // The refresh flag is consumed here, so later layouts read the saved state-switch URL.
            if (BetdroidApplication.instance().isAppRefreshed()) {
                BetdroidApplication.instance().setAppRefreshed(false);
            }
        } else {
            url = AppUrls.portal().getmWrapperBaseUrl();
        }
        Logger.e(Type.Performancre, "*******-final url " + url);
        Logger.e(Type.Performancre, "Compare = " + orignalUrl + " " + url);
        // Same URL, ignoring case: no reload. The splash is hidden now if the lobby is loaded;
        // otherwise the code waits for it. Non-standalone brands in an invalid or stadium state
        // use the fixed 8-second wait, and the others use the lobby-loaded wait.
        if ((!TextUtils.isEmpty(orignalUrl) && orignalUrl
                .equalsIgnoreCase(url))) {

            Logger.e(Type.DynaconInit, "HomeactivtiyWrapper--first-else");
            if (!BetdroidApplication.instance().getBrandConfig()
                    .isStandAloneApp()) {
                if (!webContainer.isLobbyLoaded()) {
                    Logger.e(Type.Performancre, "lobby not loaded, need to wait");
                    if (BetdroidApplication.instance().isValidSate()) {
                        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                            waitTillLobbyLoadForInvalidState();
                        } else {
                            waitTillLobbyLoad();
                        }
                    } else {
                        waitTillLobbyLoadForInvalidState();
                    }
                } else {
                    Logger.e("showmm", "beforeHideSplash_screen");
                    hideSplashScreen(webContainer);
                }
            } else {
                if (!webContainer.isLobbyLoaded()) {
                    AppLogger.d("Performance", "lobby not loaded, need to wait");
                    waitTillLobbyLoad();

                } else {
                    AppLogger.d("Performance", "lobby loaded, call to hide splash screen");
                    hideSplashScreen(webContainer);
                }

            }
        } else {

            Logger.e(Type.DynaconInit, "HomeactivtiyWrapper--first-if");
            Logger.e(Type.Performancre,
                    "Lobby URL mismatch, trying to reload. URL = ");
            Logger.e(Type.Performancre, "Current URL = " + orignalUrl);
            Logger.e(Type.Performancre, "New URL = " + url);
            // Mismatch: marks the lobby unloaded and reloading, timestamps the reload and saves
            // the new URL. The load URL is then built the same way createWebView builds it, with
            // the stadium landing URL taking precedence.
            webContainer.setLobbyLoaded(false);
            webContainer.setLobbyReloading(true);
            // remember when the lobby reload started
            LobbyReloadTimer.isLobbyReloadingRequired = System
                    .currentTimeMillis();
            // save lobby url
            Prefs.setLobbyurl(HomeActivityWrapper.this, url);
            String reloadUrl = "";
            orignalUrl = url;
            if (url.contains("promo")) {
                reloadUrl = Utility.constructURLStateSwitch(orignalUrl);
            } else if (Prefs.getIsLoggedIn().equalsIgnoreCase("is"+ "LoggedIn")
                    || Prefs.isRegistrationDone().equalsIgnoreCase("is" +
                    "Reg" + "istration")) {
                reloadUrl = Utility.constructURL(orignalUrl);
            } else {
                String trackingData = Utility.constructTrackingURL(false, this);
                if (!TextUtils.isEmpty(trackingData)) {
                    reloadUrl = Utility.constructURL(orignalUrl)+
                            trackingData;
                } else {
                    reloadUrl = Utility.constructURL(orignalUrl);
                }
            }
            if (SingleInitConfig.instance().checkCurrentStateIsStadium(HomeActivityWrapper.this)) {
                reloadUrl = SingleInitConfig.LANDING_URL;
            }

            webContainer.getWebView().loadUrl(reloadUrl);

            // A promo URL in a valid state is marked unloaded again after loadUrl starts.
            if (reloadUrl.contains("promo") && BetdroidApplication.instance().isValidSate()) {
                webContainer.setLobbyLoaded(false);
            }

            // The splash wait is chosen the same way as on the no-reload path.
            if (!BetdroidApplication.instance().getBrandConfig()
                    .isStandAloneApp()) {

                if (BetdroidApplication.instance().isValidSate()) {
                    if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                        waitTillLobbyLoadForInvalidState();
                    } else {
                        waitTillLobbyLoad();
                    }
                } else {
                    waitTillLobbyLoadForInvalidState();
                }
            } else {

                waitTillLobbyLoad();
            }

        }

        // Same idle text assembly as initIdleSessions, so a change to the texts or keys belongs in
        // both places.
        try
        {
            String originalWarnMsg = LocaleHelper.getString(this, R.string.time_out_warnmsg_original);
            String originalTimeOutMsg = getResources().getString(R.string.time_out_msg_original);
            Logger.i(Type.HomeActivityWrapper,"access on setcontentview");
            if (!Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                timeOutWarnMsg = LocaleHelper.getString(this, R.string.idle_timeout_warn_msg);
                timeOutmsg =  LocaleHelper.getString(this, R.string.idle_timeout_msg);
            } else {
                timeoutWarnMsgGambling = getResources().getString(R.string.timeout_warnmsg_gambling);
                accountLogoutPhoneNumber = getResources().getString(R.string.account_logout_phone_number);
                timeOutWarnMsg = originalWarnMsg + " %s%@%@" + timeoutWarnMsgGambling + " " + accountLogoutPhoneNumber;
                timeOutmsg = originalTimeOutMsg + " " + accountLogoutPhoneNumber;
                timeOutmsgTitle = getResources().getString(R.string.timeout_msg_title);
                timeOutmsgButtonTitle = getResources().getString(R.string.timeout_msg_button_title);
                timeOutWarnMsgButtonTitle = getResources().getString(R.string.timeout_warnmsg_button_title);
                timeOutWarnMsgTitle = getResources().getString(R.string.timeout_warnmsg_title);

            }

            if (BetdroidApplication.instance().getSiteCoreData()!=null){

                UpdatePopUpContent updatePopUpContent = BetdroidApplication.instance().getSiteCoreData().getUsCompliancePopUpContent();
                if (updatePopUpContent!=null){
                    HashMap<String,String> hashMap = updatePopUpContent.getParameters();

                    if (!Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())){
                        if (hashMap.containsKey("idle_timeout_warn_msg")&&!hashMap.get("idle_timeout_warn_msg").isEmpty()) {
                            timeOutWarnMsg = hashMap.get("idle_timeout_warn_msg");
                        }
                        if (hashMap.containsKey("idle_timeout_msg")&&!hashMap.get("idle_timeout_msg").isEmpty()) {
                            timeOutmsg = hashMap.get("idle_timeout_msg");
                        }
                    }else {

                        timeOutWarnMsg = getOrDefault(hashMap, "new_inactive_warn_pop_up_inactive_message",originalWarnMsg);
                        timeOutWarnMsg+= " %s%@%@";
                        timeOutWarnMsg+= getOrDefault(hashMap, "new_inactive_warn_pop_up_message",timeoutWarnMsgGambling);
                        timeOutWarnMsgButtonTitle = getOrDefault(hashMap, "new_inactive_warn_pop_up_button_title",timeOutWarnMsgButtonTitle);
                        timeOutWarnMsgTitle = getOrDefault(hashMap, "new_inactive_warn_pop_up_title",timeOutWarnMsgTitle);
                        timeOutmsg = getOrDefault(hashMap, "new_inactive_pop_up_message",originalTimeOutMsg);
                        accountLogoutPhoneNumber = getOrDefault(hashMap,"account_logout_phone_nunber",accountLogoutPhoneNumber);
                        timeOutmsg += " " + accountLogoutPhoneNumber;
                        timeOutWarnMsg += " " + accountLogoutPhoneNumber;
                        timeOutmsgTitle = getOrDefault(hashMap,"new_inactive_pop_up_title",timeOutmsgTitle);
                        timeOutmsgButtonTitle = getOrDefault(hashMap,"new_inactive_pop_up_button_title",timeOutmsgButtonTitle);


                    }

                }

                UpdatePopUpContent touchFaceIdPopUpContent = BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent();
                if (touchFaceIdPopUpContent!=null){
                    HashMap<String,String> touchFaceIdMap = touchFaceIdPopUpContent.getParameters();
                    okText = getOrDefault(touchFaceIdMap, "ok",okText);
                }
            }
            if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())){
                timeOutmsg = timeOutmsg.replace("%@","\n");
                timeOutWarnMsg = timeOutWarnMsg.replace("%@","\n");

            }
            idleTimeoutTask = new IdleTimeoutTask(this, webContainer, timeOutmsg, timeOutWarnMsg);
            sessionTimeMonitorTask = new SessionTimeMonitorTask(this);
        } catch (Exception e) {
            Logger.e(Type.Crashlytics, "IdleTimeOut&SessionTimeout-Intilization");
        }

        // Toolbar back behaves like the system back. Close reloads orignalUrl through
        // constructURL, without tracking parameters, and hides the toolbar.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.toolbar_back) {
                    HomeActivityWrapper.this.onBackPressed();
                } else if (viewId == R.id.toolbar_close) {
                    String newUrl = Utility.constructURL(orignalUrl);
                    Logger.e(Type.Performancre, "onClick: URL = " + newUrl);
                    webContainer.getWebView().loadUrl(newUrl);
                    toolbarLayout.setVisibility(View.GONE);
                }
            }
        };
        FontIconTextView backButton = (FontIconTextView) toolbarLayout.findViewById(R.id.toolbar_back);
        backButton.setText("\ue978");
        backButton.setOnClickListener(listener);
        FontIconTextView closeButton = (FontIconTextView) toolbarLayout.findViewById(R.id.toolbar_close);
        closeButton.setOnClickListener(listener);
        closeButton.setText("\uea34");

        // Applies the shared UI config. Each logger preference below is rewritten when the config
        // value and the stored value compare unequal.
        UiHelper.setConfig(this);

        if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getUrl() != Prefs.getKibanaLoggerUrl(this)){
            Prefs.setKibanaLoggerUrl(this, AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getUrl());
        }

        if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnabled() != Prefs.isKIbanaLogerEnabled(this)){
            Prefs.setEnableKibanaLogger(this,AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnabled());
        }

        if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking()!=Prefs.isSessionTrackingEnable(this)){
            Prefs.setEnableSessionTracking(this,AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking());
        }

        if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getMax_session_count()!=Prefs.getSessionTrackingMaxCount(this)){
            Prefs.SetSessionTrackingMaxCount(this, AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getMax_session_count());
        }
        try{
            if(BetdroidApplication.instance().getBrandConfig().getProduct()== "sports"){
                Prefs.setCNSSUbLabelName(this, !TextUtils.isEmpty(AppConfig.instance().getFeaturesConfig().getCnsSubLabel1()) ?
                        AppConfig.instance().getFeaturesConfig().getCnsSubLabel1() :
                        BetdroidApplication.instance().getString(R.string.label_sub_name));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("CNSSubName",!TextUtils.isEmpty(AppConfig.instance().getFeaturesConfig().getFrontEndId()) ?
                AppConfig.instance().getFeaturesConfig().getCnsSubLabel1() :
                BetdroidApplication.instance().getString(R.string.label_sub_name));

        Log.e("frontEndID",!TextUtils.isEmpty(AppConfig.instance().getFeaturesConfig().getFrontEndId()) ?
                AppConfig.instance().getFeaturesConfig().getFrontEndId() :
                BetdroidApplication.instance().getString(R.string.bwin_other_levels_frontend_key));

        // Read after the layout is set, so onDataReceived can use it.
        fcmId = BetdroidApplication.instance().getGcmDeviceToken();
    }

    public void setEmptyTrackingUrlLoaded(boolean emptyTrackingUrlLoaded) {
        isEmptyTrackingUrlLoaded = emptyTrackingUrlLoaded;
    }

    public void setFTDTriggered(boolean isFTDTriggered) {
        this.isFTDTriggered = isFTDTriggered;
    }

    public void setGameClosed(boolean isGameClosed) {
        this.isGameClosed = isGameClosed;
    }

    public void setIdleTimeOutDialog(AlertDialog dialog) {
        idleTimeOutDialog = dialog;
    }

    public void setIdleTimeOutWarnDialog(AlertDialog dialog) {
        idleTimeOutWarnDialog = dialog;
    }

    public void setIdleTimeoutLoginClicked(boolean isClicked) {
        isIdleTimeoutLoginClicked = isClicked;
    }

    public void setIsEventReadyLoginBack(boolean isLaunch) {
        this.mIsEventReadyLoginBack = isLaunch;
    }

    public void setLobbyLoadedStateSwitch(boolean isLobbyLoadedStateSwitch) {
        this.isLobbyLoadedStateSwitch = isLobbyLoadedStateSwitch;
    }

    public void setLocationHelper(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    public void setStartedShowingIdleTimeDlg(boolean isStartedShowingIdleTimeDlg) {
        this.isStartedShowingIdleTimeDlg = isStartedShowingIdleTimeDlg;
    }

    /**
     * Show idletimeout warn and idletimeout explicit dialog safe <br/>
     * With the new idle timeout change, nothing is shown once the explicit
     * dialog has been shown.
     *
     * @param dialog the dialog to show
     * @param isWarnDialog true for the warn dialog, false for the explicit one
     */
    public void showIdleTimeOutDialogs(AlertDialog dialog, boolean isWarnDialog) {

        // An explicit dialog (isWarnDialog false) sends the logout event before it appears. A
        // warning only sets isIdleWarnDlgShown, which pauses the reschedule in onUserInteraction.
        if (AppConfig.instance().getFeaturesConfig().getRealTimeValidationConfig().isEnableNewIdleTimeoutChange()) {
            if (!isExplictDialgShown) {
                if (!isWarnDialog) {
                    sendLogOutEvent();
                } else {
                    isIdleWarnDlgShown = true;
                }
                ActivityHelper.showWithCheck(dialog);
            }
        } else {
            if (!isWarnDialog) {
                sendLogOutEvent();
            } else {
                isIdleWarnDlgShown = true;
            }
            ActivityHelper.showWithCheck(dialog);
        }

    }

    /**
     * Show idletimeout explicit dialog<br/>
     * <br/>
     * The idletimeout warn dialog is dismissed first; the explicit dialog
     * is shown only while it is eligible.
     */
    public void showIdleTimeOutExplicitDialog() {

        if (idleTimeOutDialog != null && !idleTimeOutDialog.isShowing()) {
            ActivityHelper.dismissWithCheck(idleTimeOutWarnDialog);

            // The eligibility flag is cleared after showing, so a second call shows nothing until
            // the flag is set again.
            if (InterceptorLoginHandler.isEligibleIdleTimeoutDilg()) {
                isExplictDialgShown = true;
                sendLogOutEvent();
                ActivityHelper.showWithCheck(idleTimeOutDialog);
                InterceptorLoginHandler.setIsEligibleIdleTimeoutDialg(false);
            }
        }
        // The button colour is applied whether or not the dialog was shown in this call.
        ActivityHelper.setDiaButtonColor(this,idleTimeOutDialog,R.color.nj_dilaog_positive_color);
    }

    /**
     * Idle countdown posted on a Handler bound to the thread that builds the task. After
     * scheduling, the first run fires at idleTime minus idleWarn, shows the warning and posts
     * itself again idleWarn later; the second run shows the explicit timeout dialog. Example: a
     * 900 s timeout with a 60 s warning gives the warning at 840 s and expiry at 900 s, and any
     * interaction or acknowledged warning starts the countdown over.
     */
    public class IdleTimeoutTask implements Runnable {

        /**
         * Millis before the timeout at which the user is warned.
         */
        private long idleWarn;
        /**
         * Idle time in millis after which the session times out.
         */
        private long idleTime;
        /**
         * Bound to the looper of the constructing thread; cancelIdleTimeoutTask removes this
         * task's posts from it.
         */
        private Handler idleTimeOutHandler;
        /**
         * True between the warning run and the expiry run.
         */
        private boolean warned;
        private AlertDialog idleTimeOutWarningDialog;
        /**
         * volatile, so a value written from another thread is seen by the handler thread.
         */
        private volatile boolean isLoggedIn;

        /**
         * Builds the warning and explicit dialogs from the activity's current text fields. The
         * duration fields stay zero until the config is read, which scheduleIdleTimeoutTask and
         * refreshDynaconData do.
         */
        public IdleTimeoutTask(final Context context, WebContainer webContainer, String titleOfNativeAlert, String msgOfNativeAlert) {
            this.idleTimeOutHandler = new Handler();
            epcotEnabledIdleTimeWarningDialog(context);
            epcotEnabledTimeOutDialog(context);
            setIdleTimeOutDialog(getIdleTimeOutDialog(HomeActivityWrapper.this));
            setIdleTimeOutWarnDialog(getIdleTimeOutWarnDialog(HomeActivityWrapper.this));
        }


        /**
         * This method fetches the updated dynacon values for inactive session feature config.
         */
        private void setUpdatedDynaconData() {
            // Config values are in seconds; for example, 60 becomes 60000 ms.
            this.idleWarn = TimeUnit.SECONDS.toMillis(AppConfig.instance().getFeaturesConfig().getIdleTimeoutWarnBefore());
            this.idleTime = TimeUnit.SECONDS.toMillis(AppConfig.instance().getFeaturesConfig().getIdleTimeout());
        }

        /**
         * Resetting warned means the next scheduled run begins with a warning again.
         */
        public void cancelIdleTimeoutTask() {
            warned = false;
            idleTimeOutHandler.removeCallbacks(this);
        }

        public void dismissIdleWarnDialogs() {
            if (idleTimeOutWarningDialog.isShowing()) {
                ActivityHelper.dismissWithCheck(idleTimeOutWarningDialog);
            }
        }

        public void dismissIdleTimeOutDialogs() {
            if (getIdleTimeOutDialog(HomeActivityWrapper.this).isShowing()) {
                ActivityHelper.dismissWithCheck(getIdleTimeOutDialog(HomeActivityWrapper.this));
            }
        }

        /**
         * Closes whichever of the warning and explicit dialogs is showing.
         */
        public void dismissDialogs() {
            if (idleTimeOutWarningDialog.isShowing()) {
                ActivityHelper.dismissWithCheck(idleTimeOutWarningDialog);
            }
            if (getIdleTimeOutDialog(HomeActivityWrapper.this).isShowing()) {
                ActivityHelper.dismissWithCheck(getIdleTimeOutDialog(HomeActivityWrapper.this));
            }

        }

        public AlertDialog epcotEnabledTimeOutDialog(Context context) {
            EpcotAlertDialog.Builder builder = new EpcotAlertDialog.Builder(HomeActivityWrapper.this).message(timeOutmsg).positiveButton(LocaleHelper.getString(context, R.string.env_btn_ok))
                    .setListener(() -> {
                        KibanaEventTracker.getInstance().logIdleTimeout();
                        sliderLogout();
                        getIdleTimeOutDialog(HomeActivityWrapper.this).dismiss();
                        setSessionLoggedOut(true);
                        checkforTouchId24HoursRuleFor(HomeActivityWrapper.this);
                        webContainer.sendEvent("{\"eventName\":\"LOGOUT\"}");
                        webContainer.sendSecondaryEvent("{\"eventName\":\"LOGOUT\"}");
                    });
            setIdleTimeOutDialog2(HomeActivityWrapper.this, builder.build().create());

            EpcotAlertDialog.Builder builderSessionExpired = new EpcotAlertDialog.Builder(HomeActivityWrapper.this).setListener(
                    () -> {
                        // New popup: the button sets the login-clicked flag, opens login at once
                        // if the page has signalled that it is ready, and starts a countdown of
                        // the configured dismiss time that ends in showNewLogBackIn. Old popup:
                        // the button logs out the page itself and closes the dialog.
                        if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                            setIsIdleTimeoutLoginClicked(HomeActivityWrapper.this, true);
                            if (isEventReadyLoginBack(HomeActivityWrapper.this)) {
                                showNewLogBackIn();
                            }
                            forceNavToLogin(AppConfig.instance().getFeaturesConfig().getInActiveSession().getPopUpDismissTime());
                        } else {
                            KibanaEventTracker.getInstance().logIdleTimeout();
                            getIdleTimeOutDialog(HomeActivityWrapper.this).dismiss();
                            setSessionLoggedOut(true);
                            checkforTouchId24HoursRuleFor(HomeActivityWrapper.this);
                            webContainer.sendEvent("{\"eventName\":\"LOGOUT\"}");
                            webContainer.sendSecondaryEvent("{\"eventName\":\"LOGOUT\"}");
                        }

                    });

            if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                builderSessionExpired.mSessionExpiredHelper(new SessionExpiredHelper()).title(timeOutmsgTitle)
                        .spannableMessage(timeOutmsg).showCancelIcon(getCancelIconStatus())
                        .isIdleTimeOutDialog(true)
                        .positiveButton(timeOutmsgButtonTitle)
                        .setCancelIVListener(() -> {
                            // The cross icon logs the session out natively and closes the dialog
                            // without sending LOGOUT to the page.
                            InterceptorLoginHandler.setIsIdleTmeoutCrossClick(true);
                            KibanaEventTracker.getInstance().logIdleTimeout();
                            getIdleTimeOutDialog(HomeActivityWrapper.this).dismiss();
                            setSessionLoggedOut(true);
                            checkforTouchId24HoursRuleFor(HomeActivityWrapper.this);
                        });

            } else {
                builderSessionExpired.message(timeOutmsg).positiveButton(LocaleHelper.getString(context, R.string.env_btn_ok));
            }

            setIdleTimeOutDialog2(HomeActivityWrapper.this, builderSessionExpired.build().create());

            return getIdleTimeOutDialog(HomeActivityWrapper.this);
        }

        /**
         * Builds the warning dialog. Its button, and under the new popup its cross icon, both
         * clear the warn flag and reschedule, so acknowledging the warning restarts the full idle
         * countdown.
         */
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
         * Static accessors that SessionTimeMonitorTask uses to skip its dialog while the idle task
         * is warning or logged out.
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
            if (updatedMessage != null && updatedMessage.toString().contains("%s")) {
                SessionExpiredHelper sessionExpiredHelper = getSessionExpiredHelper(HomeActivityWrapper.this);
                sessionExpiredHelper.replaceStringWithTimer(dialogMessage, updatedMessage, context);

            }
        }

        public boolean isLoggedIn() {
            return isLoggedIn;
        }

        /**
         * Rereads the durations, drops any pending run, and posts only when both durations are
         * above zero and the user is logged in. Example: 900 s and 60 s post the task 840000 ms
         * ahead and stamp the current time for run. If the warning is not shorter than the
         * timeout, the delay is zero or negative and the Handler runs the task at once.
         */
        public void scheduleIdleTimeoutTask() {
            setUpdatedDynaconData();
            cancelIdleTimeoutTask();
            if (idleWarn > 0 && idleTime > 0 && isLoggedIn) {
                setIdleForegroundAndBackgroundTime(HomeActivityWrapper.this, System.currentTimeMillis());
                idleTimeOutHandler.postDelayed(this, idleTime - idleWarn);
            }
        }


        /**
         * The warning path needs a recent stamp: the whole seconds since scheduling must be below
         * the idle timeout. Example: with a 900 s timeout, 840 s elapsed and no warning yet, it
         * shows the warning and posts again 60 s later. If the device slept and 950 s elapsed, the
         * run goes straight to expiry. Zero durations cancel the task.
         */
        @Override
        public void run() {
            if (idleWarn > 0 && idleTime > 0) {
                // First run shows the warning, the following run expires the session
                long foregroundAndBackgroundTime = getIdleForegroundAndBackgroundTime(HomeActivityWrapper.this);
                boolean workInForeground = foregroundAndBackgroundTime != 0
                        && (System.currentTimeMillis() - foregroundAndBackgroundTime) / 1000 < AppConfig.instance().getFeaturesConfig().getIdleTimeout();
                if (workInForeground && !warned) {
                    warned = true;
                    // Any session-length dialog is closed, so it does not sit over the warning.
                    getSessionTimeMonitorTask(HomeActivityWrapper.this).dismissDialog();
                    if (!idleTimeOutWarningDialog.isShowing() && isLoggedIn) {
                        showIdleTimeOutDialogs(idleTimeOutWarningDialog, true);
                        ActivityHelper.setDiaButtonColor(HomeActivityWrapper.this, idleTimeOutWarningDialog, R.color.nj_dilaog_positive_color);
                    }
                    idleTimeOutHandler.postDelayed(this, idleWarn);
                } else {
                    warned = false;
                    if (idleTimeOutWarningDialog.isShowing()) {
                        ActivityHelper.dismissWithCheck(idleTimeOutWarningDialog);
                    }
                    // Stops the timers and marks the user logged out before showing, so no further
                    // idle or session run fires while the timeout dialog is up.
                    if (!getIdleTimeOutDialog(HomeActivityWrapper.this).isShowing() && isLoggedIn) {
                        cancelIdleSessionDialogsFor(HomeActivityWrapper.this);
                        InterceptorLoginHandler.setIsEligibleIdleTimeoutDialg(false);
                        showIdleTimeOutDialogs(getIdleTimeOutDialog(HomeActivityWrapper.this), false);
                        ActivityHelper.setDiaButtonColor(HomeActivityWrapper.this, getIdleTimeOutDialog(HomeActivityWrapper.this), R.color.nj_dilaog_positive_color);
                    }
                }
            } else {
                cancelIdleTimeoutTask();
            }
        }

        public void setLoggedIn(boolean loggedIn) {
            isLoggedIn = loggedIn;
        }
    }

    /**
     * Replaces any visible logout dialog with a new one whose OK only closes it.
     */
    public void showLogoutDialog(String message) {
        if (logoutAlertDialog != null && logoutAlertDialog.isShowing()) {
            ActivityHelper.dismissWithCheck(logoutAlertDialog);
        }
        logoutAlertDialog = new EpcotAlertDialog.Builder(this).message(message)
                .positiveButton(LocaleHelper.getString(this, R.string.env_btn_ok))
                .setListener(() -> onLogoutDialogConfirmed()).build().create();
        ActivityHelper.showWithCheck(logoutAlertDialog);
        ActivityHelper.setDiaButtonColor(this, logoutAlertDialog, R.color.nj_dilaog_positive_color);
    }

    /**
     * Cancels the forced-login countdown, closes the idle dialog and resets the idle-login flags.
     * It then asks the page to open its login screen, except when inactive-session touch ID is
     * enabled and fingerprint access exists.
     */
    public void showNewLogBackIn() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (idleTimeOutDialog.isShowing())
            ActivityHelper.dismissWithCheck(idleTimeOutDialog);

        mIsEventReadyLoginBack = false;
        isIdleTimeoutLoginClicked = false;
        isStartedShowingIdleTimeDlg = false;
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

    /**
     * Receives the device-id action that OneTimePageLoadHandler sends. When device-id tracking is
     * enabled and the web engine is initialised, it reads the advertising id on a worker thread,
     * because Play services rejects that call on the main thread. It then sends TRACK_DEVICE_IDFA
     * to the page on the UI thread and records that the id was sent.
     */
    public class OnAppLaunchCCBEventReceiver extends BroadcastReceiver {
        private OnAppLaunchCCBEventReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {

            if (context != null && intent != null && intent.getAction() != null
                    && intent.getAction().contentEquals("deviceIdEventAction")) {
                if (AppConfig.instance().getTrackerConfig() != null &&
                        AppConfig.instance().getTrackerConfig().isEnableDeviceIdTrackingToGtm()) {
                    if (BetdroidApplication.instance().isWebEngineInitialized()) {
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BetdroidApplication.instance());
                                    if (adInfo != null) {
                                        {
                                            Map<String, Object> queryParams = new HashMap<String, Object>();
                                            queryParams.put("device_idfa", adInfo.getId());
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    webContainer.sendEvent(CCBConstants.getFormattedCCBJson("TRACK_DEVICE_IDFA", queryParams));
                                                }

                                            });
                                            // Marked as sent right after the event is posted,
                                            // before the page has run it.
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

    /**
     * Initialises the response handler's network service and locator API; the callback, which may
     * be null, goes to the locator initialisation.
     */
    public void startStadiumAuthentication(NetWorkCallBacks netWorkCallBacks) {
        ResponseHanlderService instance = ResponseHanlderService.getInstance(this);
        instance.initNetWorkService(true);
        instance.initLocatorApi(netWorkCallBacks);
    }


    /**
     * Starts a one-shot timer of idleTimeout seconds unless one is already running; for example,
     * 30 gives 30000 ms. If stopTimerPostLoginEvent is not called in time, onFinish clears the
     * flag and reports a biometric login failure for a server timeout.
     */
    public void startTimerPostLoginEvent(int idleTimeout) {
        if (checkTimerRunning) return;
        timeLeftInMillis = idleTimeout * 1000L;
        countDownTimerForGA = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                setCheckTimerRunning(HomeActivityWrapper.this, false);
                FirebaseEventHelper.handleBiometricTrackingFailureEvent("login_failure","9998","server response timed out");
            }
        }.start();
        checkTimerRunning = true;
    }

    public void stopTimerPostLoginEvent() {
        if (countDownTimerForGA != null)
            countDownTimerForGA.cancel();
        checkTimerRunning = false;
    }

    /**
     * Runs dismissSplash on a new thread, because it blocks until the lobby is loaded.
     */
    public void waitTillLobbyLoad() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                dismissSplash();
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
                    // count runs from 0 to 7 with one-second sleeps, so there are at most eight
                    // checks, about 8 s, before the splash is hidden anyway.
                    while (count <= 7) {
                        if (webContainer.isInvalidStateLobbyLoaded) {
                            break;
                        }
                        Logger.i(Logger.Type.singleApp, "isInvalidStateLobbyLoaded-inside-Whileloop");
                        Thread.sleep(1 * 1000);
                        count++;
                    }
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

    /**
     * For showing and restcheduling session timeout dialog
     */
    public class SessionTimeMonitorTask implements Runnable {

        /**
         * Handler bound to the looper of the constructing thread.
         */
        private Handler handlerForAppSession = new Handler();
        private AlertDialog sessionMonitorDialog;
        private HomeActivity homeActivity;
        /**
         * Total session length shown in the message, grown by one interval on each reschedule. It
         * is an int of millis, so it holds up to about 24.8 days.
         */
        private int SESSION_TIME_IN_MILLISEC = 0;
        private long sessionTime;
        /**
         * Set by cancelSessionMonitorTask, so a run already under way does nothing; cleared on
         * each reschedule.
         */
        private boolean killMe = false;

        /**
         * Builds a plain AlertDialog with an OK button; run may replace it with an
         * EpcotAlertDialog.
         */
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


        /**
         * Does nothing when the configured interval is zero or less. Example: with a 3600 s
         * interval, scheduling sets the total to 1 h and posts 3600000 ms ahead; each run shows
         * the total and posts again, with 2 h, 3 h and so on.
         */
        private void rescheduleSessionTimeout() {
            if (sessionTime <= 0) {
                return;
            }
            getSessionTimeMonitorTask(HomeActivityWrapper.this).startSessionTimeoutTask();
            SESSION_TIME_IN_MILLISEC = (int) (SESSION_TIME_IN_MILLISEC + sessionTime);
            handlerForAppSession.postDelayed(this, sessionTime);
        }

        public static void refreshSessionTimeoutFromDynacon(SessionTimeMonitorTask sessionTimeMonitor) {
            sessionTimeMonitor.setUpdatedDynaconData();
        }

        private void setUpdatedDynaconData() {
            sessionTime = TimeUnit.SECONDS.toMillis(AppConfig.instance().getFeaturesConfig().getSessionTimeout());
        }

        /**
         * Sets killMe on the activity's current task, then removes every post from this handler.
         */
        public void cancelSessionMonitorTask() {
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
            SESSION_TIME_IN_MILLISEC = 0;
            rescheduleSessionTimeout();
        }

        /**
         * Shows the session-length dialog only when the task is not killed, the idle task exists
         * and is not between warning and expiry, and the user is logged in. Only that branch
         * reschedules, so any other outcome stops the monitor until scheduleSessionTimeoutTask
         * runs again.
         */
        @Override
        public void run() {
            if (!killMe) {
                if (idleTimeoutTask != null && !IdleTimeoutTask.isTaskWarned(idleTimeoutTask) && IdleTimeoutTask.isTaskLoggedIn(idleTimeoutTask)) {
                    // Message arguments: the total time as hours plus the remaining minutes, so
                    // 5400000 ms gives "1 h 30 m", and the current time formatted as HH:mm a.
                    String sessionTimeInfoMessage = LocaleHelper.getString(homeActivity, R.string.session_time_info_text, new String[]{TimeUnit.MILLISECONDS.toHours(SESSION_TIME_IN_MILLISEC) + " h "
                            + TimeUnit.MILLISECONDS.toMinutes(SESSION_TIME_IN_MILLISEC) % 60 + " m", new SimpleDateFormat("HH:mm a").format(Calendar.getInstance().getTime())});
                    sessionMonitorDialog.setMessage(sessionTimeInfoMessage);
                    // With the feature enabled, a new EpcotAlertDialog replaces the field on every
                    // run.
                    if (isEpcotEnabled()) {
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
                    rescheduleSessionTimeout();
                }
            }
        }
    }


    /**
     * Observer that waits for a CCB_INITIALIZED message, then sends the location helper's main
     * JSON to the page and removes itself, so it fires once.
     */
    public class OneTimeCCBInitlizeHandler implements WebObserver {

        public OneTimeCCBInitlizeHandler(HomeActivityWrapper wrapper) {
        }

        public boolean isValidCCB(String url) {
            return false;
        }

        @Override
        public void messageFromWeb(JSONObject jsonObject) {
            if (!isCCBinitlized(jsonObject)) {
                return;
            }
            Logger.i(Logger.Type.showm, getLocationHelper(HomeActivityWrapper.this).getMainJson().toString());
            webContainer.sendToWeb(getLocationHelper(HomeActivityWrapper.this).getMainJson().toString());
            webContainer.removeWebMessageListener(this);
        }

        /**
         * Messages without an eventName are treated as not matching.
         */
        private boolean isCCBinitlized(JSONObject eventMsg) {
            try {
                String eventName = eventMsg.getString("eventName");
                return eventName.equalsIgnoreCase("CCB_INITIALIZED");
            } catch (JSONException e) {
                e.printStackTrace();

            }catch (Exception e) {

            }
            return false;
        }

        @Override
        public void setWebContainerCallback(WebObserver.WebContainerCallback webContainerCallback) {

        }

        public WebObserver.WebContainerCallback getWebContainerCallback() {
            return null;
        }
    }


    /**
     * Stores the page's chooser callback. In stadium state it then opens the camera directly;
     * otherwise it opens the camera/files sheet. It returns true in every case, including after an
     * exception that was only logged.
     */
    public class FileChooserHandler implements WebContainer.FileChooserHandler {

        private FileChooserHandler() {
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean handleFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Logger.i(Logger.Type.HomeActivityWrapper, "handleFileChooser");
            try {
                setUploadMessages(HomeActivityWrapper.this, filePathCallback);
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
            return true;
        }
    }

    /**
     * Runs once, on the first APP_INITIALIZED message while a callback is set. It handles the
     * launch intent as a deep link unless WrapperAppsFlyerTracker already holds a deep-link URL,
     * and sends the device fingerprint info. It may also ask for IS_LOGGED_IN, then marks the web
     * engine initialised, broadcasts the device-id action and removes itself.
     */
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
                if (eventName.equalsIgnoreCase("APP_INITIALIZED") && getWebContainerCallback() != null) {
                    Logger.i(Logger.Type.showm, "OneTimePageLoadHandler");
                    if (WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer() != null) {
                        Logger.i(Logger.Type.Tracker, "homeacitiyonetimepagehandler");
                    } else {
                        handleIntent();
                    }
                    try {
                        HomeActivityWrapper.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (webContainer != null) {
                                    webContainer.sendToWeb(CCBConstants.deviceFingerPrintInfo("fingerprint", webContainer.getWebView(), ""));

                                }
                            }
                        });
                    } catch(Exception e) {}


                    // IS_LOGGED_IN is requested here only when the fast-login preference flag is
                    // off.
                    if (!Prefs.isEnableFastLoginBugFix(HomeActivityWrapper.this))
                        getWebContainerCallback().postToWeb(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));

                    // Set before the broadcast because OnAppLaunchCCBEventReceiver checks it.
                    BetdroidApplication.instance().setWebEngineInitialized(true);
                    LocalBroadcastManager.getInstance(HomeActivityWrapper.this).sendBroadcast(new Intent("deviceIdEventAction"));
                    webContainer.removeWebMessageHandler(this);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * On a location timeout, posts to the main looper. It tells the page through the stadium CCB
     * handler that no position is on file because of a timeout, and shows a timeout dialog with
     * texts from the string service.
     */
    public class LocationTimeoutRecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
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
