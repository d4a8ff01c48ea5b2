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
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.SessionExpiredHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.DeviceNotificationsHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.FastLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.NJAccountsCCBHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;

import web.WebContainer;
import java.util.HashMap;

import retrofit2.Response;

public abstract class HomeActivityWrapper extends HomeActivity implements NetworkManager.ConnectionListener, NevadaEventListener, UpdateDataListener<SiteCoreData> {
    public WebContainer webContainer;
    public String timeOutmsg;
    public String timeOutmsgTitle;
    public String timeOutmsgButtonTitle;

    public String okText;
    public String timeOutWarnMsg;
    public String timeOutWarnMsgTitle;
    public String timeOutWarnMsgButtonTitle;
    private NevadaApiExceptionHandlerReceiver nevadaApiExceptionHandlerReceiver;
    private boolean isFTDTriggered;
    private String orignalUrl;
    private boolean isBiometricDisplayed;
    private boolean mSliderGameOpened;
    private boolean isGameClosed;
    private boolean isEmptyTrackingUrlLoaded;
    private AppCompatTextView urlTitle;
    private AppCompatTextView urlToShow;
    private Bundle savedInstanceState;
    private boolean isFromOnCreate;
    private LinearLayout mitidHeaderLayout;
    private RelativeLayout toolbarLayout;
    private long timeLeftInMillis;
    private boolean checkTimerRunning;
    public boolean isBiometricTriggred;
    private boolean isLobbyLoadedStateSwitch = false;
    private SessionExpiredHelper mSessionExpiredHelper;
    private long idleForegroundAndBackgroundTime = 0;
    private FastLoginHandler mFastLoginHandler;
    private NJAccountsCCBHandler njAccountsCCBHandler;
    private boolean mIsEventReadyLoginBack;
    private IsValidState isValidState;
    private OnAppLaunchCCBEventReceiver onAppLaunchCCBEventRx;
    private NovedaLocationServiceStartReceiver novedaLocationServiceStartReceiver;
    private NevadaCcbHandler nevadaCcbHandler;
    private OSPrimerHandler osPrimerHandler;
    private LocationHelper locationHelper;
    private NevadaLocationService locationServices;
    ActivityResultLauncher activityResultLauncher;
    private GpsLocationReceiver gpsLocationReceiver;
    private boolean isNotificationPermissionDenied = false;
    AlertDialog logoutAlertDialog;
    private ValueCallback<Uri[]> mUploadMessages;
    private Uri mCapturedImageURI = null;
    private IGetLocalIpaddress iGetLocalIpaddress;
    public IdleTimeoutTask idleTimeoutTask;
    private SessionTimeMonitorTask sessionTimeMonitorTask;
    private AlertDialog idleTimeOutDialog;
    private AlertDialog idleTimeOutWarnDialog;
    private boolean isExplictDialgShown;
    private boolean isIdleTimeoutLoginClicked;
    private boolean isIdleWarnDlgShown;
    private boolean isStartedShowingIdleTimeDlg;
    private AlertDialog locationPermDialog;
    private AlertDialog locationPermInfoDialog;
    private AlertDialog newLocaPermiInfoDialog;
    private AlertDialog newLocatServiceDialog;
    private AlertDialog newLocationPermitionDialog;
    private AlertDialog newLocationServiceInfoDialog;


    /**
     * Receives API fault broadcasts and returns the user home with the reported reason.
     */
    public class NevadaApiExceptionHandlerReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only intents carrying an ApiFaultReason under "ExceptionType" trigger navigation;
            // others are ignored.
            if(intent.hasExtra("ExceptionType"))
            {
                ApiFaultReason apiFaultReason = (ApiFaultReason) intent.getSerializableExtra("ExceptionType");
                navigateToHome(apiFaultReason);
            }

        }
    }
    public class IsValidState extends BroadcastReceiver {

        private IsValidState() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself on the first broadcast of any action, so the UI is initialised at
            // most once per registration.
            BetdroidApplication.instance().unregisterReceiver(isValidState);
            // getAction() is not null-checked; an intent without an action throws here, after the
            // receiver is already unregistered.
            if (intent.getAction().contentEquals("is_valid_State"))
            {
                // isFirstDyna is set before initializeUI so the UI setup sees the flag.
                BetdroidApplication.instance().isFirstDyna = true;
                initializeUI(HomeActivityWrapper.this);
                hideSplashScreen(webContainer);
            }
        }
    }

    private static final String TAG = "HomeActivityWrapper";
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimerForGA;
    private DeviceNotificationsHandler deviceNFHandler;
    private String fcmId;
    public String timeoutWarnMsgGambling;
    private static final int GPAY_AVAILABILITY_REQUEST_CODE = 1000;
    private static final int GPAY_INITIATE_PAYMENT_REQUEST_CODE = 1001;

    public static boolean isFromSettingsScreen = false;
    public static boolean isFromNativeStateSwitcher = false;
    private OpenLoginPageReciever openLoginPageReciever;
    public String accountLogoutPhoneNumber;

    public class OpenLoginPageReciever extends BroadcastReceiver {

        private OpenLoginPageReciever() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = null;
            try {
                action = intent.getAction();
                Logger.i(Logger.Type.TouchId, "Broadcast received: " + action);

                // action may be null; the resulting NullPointerException is absorbed by the catch
                // below, as is a missing extras bundle.
                if (action.equals("touch_id_failed")) {
                    String openLoginPage = intent.getExtras().getString("open_login_page");
                    Logger.i(Logger.Type.TouchId, "Open_login_page_CCB-- " + openLoginPage);
                    webContainer.openLoginPage(openLoginPage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class NovedaLocationServiceStartReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i(Logger.Type.HomeActivityWrapper,"start");
            // The location flow starts before this receiver unregisters itself, so it runs once
            // per registration.
            startLocationAccessFlow(HomeActivityWrapper.this);
            LocalBroadcastManager.getInstance(HomeActivityWrapper.this).unregisterReceiver(novedaLocationServiceStartReceiver);
        }

    }


    @Override
    public void onDataReceived(SiteCoreData data) {

        // On Android 13 and later location is requested only when notification permission is
        // already granted, judging by the helper's result; earlier versions request it directly.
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


        // These preference updates run on every data delivery, including a null one.
        setEpcotEnabledInPref();
        setEnableShakeGestureUUIDInPref();
        setUUIDEmailAddressInPref();

        // && binds tighter than ||, so a null fcmId always starts the Play services task, while an
        // empty one does so only when LocationHelper.isShown is still false; isShown is set first
        // so later calls skip it.
        if(fcmId == null || fcmId.isEmpty() && !LocationHelper.isShown) {
            LocationHelper.isShown = true;
            initPlayservicesUpdateTask();
        }


        if(webContainer != null){

            webContainer.enableCcbInjection(Prefs.isEnableCCBInjection(this));
        }

        if (AppConfig.instance().getFeaturesConfig().getLottieSplashUpdateConfiguration() != null) {
            checkForLottieUpdate(AppConfig.instance().getFeaturesConfig().getLottieSplashUpdateConfiguration().isUpdateRequired(),
                    AppConfig.instance().getFeaturesConfig().getLottieSplashUpdateConfiguration().getLottieFilePath(),
                    AppConfig.instance().getFeaturesConfig().getLottieSplashUpdateConfiguration().getUpdateVersion());

        }

        // The strings come from the application's cached SiteCore data, not from the data
        // argument, which serves only as a non-null gate.
        if (data != null){

            UpdatePopUpContent popUpContent = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();

            if (popUpContent != null){

                HashMap<String, String> androidStringsHashMap = popUpContent.getParameters();

                // Each string is stored only when present and non-empty, so an empty value keeps
                // the previously saved text.
                if (androidStringsHashMap.containsKey(ENABLE_WEBVIEW_TEXT)){

                    if (!androidStringsHashMap.get(ENABLE_WEBVIEW_TEXT).isEmpty()){

                        Prefs.setWebviewNotFoundDlgText(this, androidStringsHashMap.get(ENABLE_WEBVIEW_TEXT));
                    }
                }

                // This title value is written through the same setter as the dialog text above, so
                // when both are present the title overwrites the text.
                if (androidStringsHashMap.containsKey(ENABLE_WEBVIEW_DLG_TITLE)){

                    if (!androidStringsHashMap.get(ENABLE_WEBVIEW_DLG_TITLE).isEmpty()){

                        Prefs.setWebviewNotFoundDlgText(this, androidStringsHashMap.get(ENABLE_WEBVIEW_DLG_TITLE));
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

    public interface IGetLocalIpaddress {
        void fetchLocalIp(String localIp);
    }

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
    public static final int STATE_REQUEST_CODE = 111;
    public static final int STATE_RESULT_CODE = 222;
    public static final int IMAGE_CAPTURE_REQUEST_CODE = 3;
    public static final int CAMERA_FOLDER_REQUEST_CODE = 2;
    public static final int FILECHOOSER_RESULTCODE = 1098;
    public static final int LOCATION_REQ_CODE = 77;
    public static final int BLUETOOTH_REQ_CODE = 78;
    public static final int NOTIFICATION_REQ_CODE = 87;
    public static final int UNHANDLED_REQ_CODE = 501;


    private void handleUploadMessages(Uri uri) {
        try {

            // The array is built before the null check, so it may hold a single null entry; it is
            // passed on only when uri is non-null.
            Uri[] result = new Uri[]{uri};
            // A null uri is answered with null so the pending chooser is released rather than left
            // waiting; the reference is cleared only on success.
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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleUploadMessages(int requestCode, int resultCode, Intent intent) {

        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {

            try {
                // Without any picked data the captured camera image is returned
                if (intent == null || intent.getDataString() == null && intent.getClipData() == null) {
                    result = new Uri[]{mCapturedImageURI};

                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }

                    // A single data string takes precedence and replaces any URIs gathered from
                    // clip data above.
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The callback must always receive a value, null on cancel or failure, or the file chooser
        // cannot be opened again; it is cleared only after a successful result.
        if (mUploadMessages != null && result != null) {
            mUploadMessages.onReceiveValue(result);
            mUploadMessages = null;
        } else {
            // On failure the callback is answered with null but kept, unlike the success path,
            // which clears it.
            if (mUploadMessages != null)
                mUploadMessages.onReceiveValue(null);
        }
    }

    /**
     * These static helpers let code outside the class reach private members of a given wrapper
     * instance.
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

    private void OnLoggedIn(){

        nevadaCcbHandler.sendAfterLoginEvent();
        webContainer.loadUrl(SingleInitConfig.LANDING_URL);

        ConfigSettings settings = SingleInitConfig.instance().getConfigSettings();
        // Player login on the location service runs only when that service exists and reports that
        // location is required.
        if (locationServices != null && locationServices.isLocationRequired()){
            locationServices.playerLogin();
        }

        // settings is not null-checked; a missing ConfigSettings throws here, after the landing
        // URL has already been loaded.
        if (settings.isEnableRateMyApp()){
            onPostLoginForRateMyApp();
        }

        if (settings.isMobileServiceAppIsBeaconEnabled()) {
            try {
                // The license fetch is asynchronous; the beacon service receives the license
                // before the player login response.
                NetWorkService.getInstance(this).getVelveTecLicense(new NetWorkCallBacks() {
                    @Override
                    public void onSuccess(Response response) {
                        // A failed HTTP status and onFailure are both ignored, so the beacon
                        // service is left without a license.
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
                // Exceptions thrown while starting the request are only logged; e.getMessage() may
                // be null.
                Logger.i(Logger.Type.HomeActivityWrapper,e.getMessage());
            }

        }
    }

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
     * registerForActivityResult must be called before the activity is started, so this has to run
     * during creation.
     */
    private void callOnactivityResult() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> onGetContentResult(uri));
    }

    /**
     * Cancels the idle and session timers and their dialogs, and dismisses any fast login dialog
     * still showing.
     */
    private void cancelIdleSessionDialogs() {
        if (idleTimeoutTask != null) {
            // The task is marked logged out before it is cancelled.
            idleTimeoutTask.setLoggedIn(false);
            idleTimeoutTask.cancelIdleTimeoutTask();
            // The pref decides which dialog set is shown, so only the matching set is dismissed.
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
        Fragment fastLoginDialogFragment = getFastLoginDialogFragment();
        // The instanceof check also guards against a null fragment.
        if (fastLoginDialogFragment instanceof FastLoginDialogFragment) {
            ((DialogFragment) fastLoginDialogFragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Dismisses the dialog, then asks for location permission again if a rationale can still be
     * shown for fine or coarse location.
     */
    private void checkAndHandleDenyPermission(Dialog dialog) {
        dialog.dismiss();
        // Either fine or coarse location having a rationale counts as still askable.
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
            // NEW_TASK opens the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
