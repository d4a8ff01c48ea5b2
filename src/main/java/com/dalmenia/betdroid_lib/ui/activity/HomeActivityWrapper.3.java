package com.dalmenia.betdroid_lib.ui.activity;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.logging.AppLogger;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.environments.EnvPrefs;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PrePromptDialogConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.location.GpsLocationReceiver;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.pos.PlayStorePopUpContent;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.tracking.GTMTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.fragment.NevadaRateTheAppDialogFragment;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppDialogFragment;
import com.dalmenia.betdroid_lib.util.EnvironmentSwitcherPageHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.SessionExpiredHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.NevadaNativeLoginActvity;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.dalmenia.kibana.model.KibanaWebView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import web.WebContainer;
import java.util.ArrayList;

import retrofit2.Response;

public abstract class HomeActivityWrapper extends HomeActivity implements NetworkManager.ConnectionListener, NevadaEventListener, UpdateDataListener<SiteCoreData> {
    public static boolean isFromSettingsScreen = false;

    private String orignalUrl;
    private boolean isIdleWarnDlgShown;
    private boolean isIdleTimeoutLoginClicked;
    private boolean isStartedShowingIdleTimeDlg;
    private AlertDialog idleTimeOutDialog;
    AlertDialog logoutAlertDialog;
    private AlertDialog newLocationServiceInfoDialog;
    private AlertDialog newLocatServiceDialog;
    private SessionExpiredHelper mSessionExpiredHelper;
    private boolean isExplictDialgShown;
    private GpsLocationReceiver gpsLocationReceiver;

    public WebContainer webContainer;

    private ValueCallback<Uri[]> mUploadMessages;

    public static void setUploadMessages(HomeActivityWrapper activityWrapper, ValueCallback uploadMessages) {
        activityWrapper.mUploadMessages = uploadMessages;
    }

    public static void showNevadaRateApp(HomeActivity homeActivity) {
        if (!homeActivity.isDestroyed()) {
            NevadaRateTheAppDialogFragment fragment = new NevadaRateTheAppDialogFragment(homeActivity);
            homeActivity.getHomeFManager().showDialogFragment(fragment);
        }
    }

    public static void showRateApp(HomeActivity activity) {
        int appVersion = AppConfig.instance().getFeaturesConfig().getRateMyAppVersion();
        // Version 1 uses the dialog fragment; any other value uses the bottom sheet, which also
        // records the open event and clears the pending flag.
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

    private void openLocationServiceSettingsOrDismiss() {
        boolean isEnableLocationPopupblocker = AppConfig.instance().getGeneralConfig().isEnableLocationPopUpBlocker();

        if (isEnableLocationPopupblocker) {
            ActivityHelper.gotoLocationSerViceSettings(this);
        } else {
            // When the blocker is off the info dialog is just dismissed, so it must have been
            // created already.
            newLocationServiceInfoDialog.dismiss();
        }
    }

    private void requestLocationPermissionIfMissing() {
        if (!Utility.checkLocationPermission(this)) {
            Utility.checkAndRequestLocationPermission(this);
        }
    }

    private void requestLocationPermissionIfMissingRow() {
        if (!Utility.checkLocationPermission(this)) {
            Utility.checkAndRequestLocationPermission(this);
        }
    }

    private void openAppDetailsSettings() {
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK opens the system settings screen in its own task; the static flag lets the
        // return to this activity be recognised.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        isFromSettingsScreen = true;
        this.startActivity(i);
    }


    private void dismissLogoutDialog() {
        logoutAlertDialog.dismiss();
    }

    private void loadLobbyAfterStateSwitchUrl() {
        Logger.i(Logger.Type.state_switch, "loadLobbyAfterStateSwitchUrl");
        String lobbyurl;
        // Prefs are told of the state change before any URL is chosen, since the later Prefs reads
        // may depend on it.
        Prefs.onStateChanged();

        // The stadium state loads a fixed landing URL and stores it as the lobby; orignalUrl is
        // only updated in the other branch.
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
            webContainer.getWebView().loadUrl(SingleInitConfig.LANDING_URL);
            lobbyurl = SingleInitConfig.LANDING_URL;
            Prefs.setLobbyurl(BetdroidApplication.instance(), lobbyurl);
        } else {
            // A logged-in or registered user gets the plain base URL; otherwise tracking
            // parameters are appended when there are any, e.g. base "X" plus "?a=1" gives "X?a=1".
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
            // The stored lobby URL is the raw base URL, without the construction or tracking
            // parameters used for loading.
            lobbyurl = AppUrls.portal().getmWrapperBaseUrl();
            Prefs.setLobbyurl(BetdroidApplication.instance(), lobbyurl);
            orignalUrl = lobbyurl;
        }
        // Runs on both branches after the load has been started.
        waitTillLobbyLoad();
    }

    private void locationAccessflow() {
        // For the stadium state a fresh SiteCoreData with fixed location popup content replaces
        // any loaded one, so the dialogs built below read that content.
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(this)) {
            SiteCoreData siteCoreData = new SiteCoreData();
            BetdroidApplication.instance().setSiteCoreData(siteCoreData);
            BetdroidApplication.instance().getSiteCoreData().setPlayStorePopUpContent(new PlayStorePopUpContent(PlayStorePopUpContent.getLocationParametersForNevada()));
        }
        FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
        // Both branches run the same two init calls, so the flag and the SiteCore check do not
        // change behaviour here.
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
        // The receiver is built with the two dialogs just created, so both init calls above must
        // run first or it would hold null dialogs.
        gpsLocationReceiver = new GpsLocationReceiver(this, newLocationServiceInfoDialog, newLocatServiceDialog);
        // RECEIVER_NOT_EXPORTED keeps the receiver to broadcasts the system or this app sends; the
        // location-providers broadcast still arrives because it comes from the system.
        registerReceiver(gpsLocationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        if (!Utility.checkLocationPermission(this)) {
            initLocationPopUpFlow();
        } else {
            consumeLocation();
        }
    }

    private void locationAccessflowROW() {
        // A polling interval of zero or less skips the whole permission flow and only offers the
        // OS primer dialog.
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
                // The first ask uses the pre-prompt popup when config enables it, or the system
                // prompt otherwise; after a denial the system prompt is asked again only while no
                // rationale is due.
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
                // With permission already granted, the primer dialog needs location services on,
                // but geo pre-polling starts either way.
                if (ActivityHelper.isLocationServiceEnabled(this)) {
                    showOSPrimersDilaog();
                }
                checkAndStartGeoPrePool();
            }
        } else {
            showOSPrimersDilaog();
        }
    }

    private void locationDialogInit() {
        SiteCoreData siteCoreData = BetdroidApplication.instance().getSiteCoreData();
        String locationAppPermPopUpDescription = getPopupContent(siteCoreData, "location_app_perm_desc");
        String locationServicePopUpDescription = getPopupContent(siteCoreData, "location_service_popup_desc");
        epcotEnabledLocationPermissionDialog(siteCoreData, locationAppPermPopUpDescription);
        epcotEnabledLocationServiceDialog(siteCoreData, locationServicePopUpDescription);
    }

    private void locationInfoDialogInit() {
        SiteCoreData siteCoreData = BetdroidApplication.instance().getSiteCoreData();
        String locationAppBlockPermPopUpDescription = getPopupContent(siteCoreData, "location_app_perm_block_popup_desc");
        String locationAppBlockPermPopUpTitle = getPopupContent(siteCoreData, "location_app_perm_block_popup_title");
        String locationServiceBlockPopUpDescription = getPopupContent(siteCoreData, "location_service_block_popup_desc");
        String locationServiceBlockPopUpTitle = getPopupContent(siteCoreData, "location_service_block_popup_title");
        epcotEnabledLocationInfoDialog(siteCoreData, locationAppBlockPermPopUpTitle, locationAppBlockPermPopUpDescription);
        epcotEnabledLocationServiceInfoDialog(siteCoreData, locationServiceBlockPopUpTitle, locationServiceBlockPopUpDescription);
    }

    public static void setIdleTimeOutDialog2(HomeActivityWrapper homeActivityWrapper, AlertDialog idleTimeOutDialog) {
        homeActivityWrapper.idleTimeOutDialog = idleTimeOutDialog;
    }

    public static void setIsExplictDialgShown(HomeActivityWrapper homeActivityWrapper, boolean isExplictDialgShown) {
        homeActivityWrapper.isExplictDialgShown = isExplictDialgShown;
    }

    public static void setIsIdleWarnDlgShown(HomeActivityWrapper homeActivityWrapper, boolean isIdleWarnDlgShown) {
        homeActivityWrapper.isIdleWarnDlgShown = isIdleWarnDlgShown;
    }

    private void naviageToLogin() {
        Intent i = new Intent(this, NevadaNativeLoginActvity.class);
        startActivity(i);
    }

    private void navigateToHome(ApiFaultReason exceptionType) {
        Intent homeIntent = new Intent(this, this.getClass());
        homeIntent.putExtra("ExceptionType", exceptionType);
        // REORDER_TO_FRONT brings an existing instance of this activity forward, where it receives
        // the fault reason as a new intent.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(homeIntent);
    }

    public static void setIsIdleTimeoutLoginClicked(HomeActivityWrapper homeActivityWrapper, boolean isIdleTimeoutLoginClicked) {
        homeActivityWrapper.isIdleTimeoutLoginClicked = isIdleTimeoutLoginClicked;
    }

    private void onPostLoginForRateMyApp() {
        try {
            JsonObject putRequestObject = new JsonObject();
            putRequestObject.addProperty("AppVersion", ActivityHelper.versionName(this));
            // Both callbacks are empty, so the version update is sent without acting on its
            // result.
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
                        // The sheet is dismissed before the camera or gallery opens; errors in
                        // either are swallowed so a tap cannot crash the activity.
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

            mBottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the chooser must still answer the pending file-upload callback
                    // with null, or the web page's file input stays waiting and later picks fail.
                    if (getUploadMessages(HomeActivityWrapper.this) != null) {
                        getUploadMessages(HomeActivityWrapper.this).onReceiveValue(null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPermissionSettings(Activity activity){
        Intent appInfoIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        appInfoIntent.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivity(appInfoIntent);
    }

    public static void showRateAppBottomSheet(HomeActivity homeActivity) {
        // The shared instance keeps its tag once shown under the canonical class name, so a
        // matching tag means the sheet is already up and a second show is skipped.
        if (RateTheAppBottomSheetDialogFragment.getInstance().getTag() != null && RateTheAppBottomSheetDialogFragment.getInstance().getTag().equalsIgnoreCase(RateTheAppBottomSheetDialogFragment.class.getCanonicalName())) {
            return;
        }
        // Showing is deferred to a later looper pass rather than done inline, so callers
        // mid-transaction or mid-layout do not add a fragment while the fragment manager is busy.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The runnable is posted to the main looper, so the activity may have finished or
                // been destroyed by the time it runs; showing a fragment then would throw or leak.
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

    private void sendLogOutEvent() {
        // The logout events, idle-timeout flag and Kibana log are sent only when the new
        // inactive-session popup is enabled in prefs.
        if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
            // The same logout event goes both to the page and to the CCB channel.
            webContainer.postEvent("{\"eventName\":\"LOGOUT\"}");

            // sending logout Event to CCB
            webContainer.sendCCBJson("{\"eventName\":\"LOGOUT\"}");

            isStartedShowingIdleTimeDlg = true;

            KibanaEventTracker.getInstance().logIdleTimeout();

            setSessionLoggedOut(true);
            checkforTouchId24HoursRule();
        }
    }


    private void sendWebViewInfo(String webViewInfo) {
        KibanaWebView kibanaWebView = new KibanaWebView();
        kibanaWebView.setWebViewInfo(webViewInfo);
        KibanaEventTracker.getInstance().logWebViewInfo(kibanaWebView);
    }

    private void setDownloadListener() {
        if (webContainer.getWebView() != null) {
            webContainer.getWebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                    // Without storage write permission the download is dropped after the request
                    // is made; the user has to start it again once granted.
                    if (ContextCompat.checkSelfPermission(HomeActivityWrapper.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        Utility.checkAndRequestStoragePermissions(HomeActivityWrapper.this);
                    else {
                        try {
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.setMimeType(mimetype);
                            // The WebView's cookies and user agent are copied onto the request so
                            // the download manager fetches the file with the same session as the
                            // page.
                            String cookie = CookieManager.getInstance().getCookie(url);
                            request.addRequestHeader("cookie", cookie);
                            request.addRequestHeader("User-Agent", userAgent);
                            request.setDescription("Downloading file...");
                            // The file name is guessed from the URL, the content-disposition
                            // header and the MIME type.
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

    private void setEnableShakeGestureUUIDInPref() {
        try {
            Prefs.setEnableShakeGestureUUID(this, AppConfig.instance().getFeaturesConfig().getEnableShakeGestureUUID().isEnableShakeGesture());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEnvironmentSettingsIcon() {
        final ImageView btnEnv = (ImageView) findViewById(R.id.btn_envs);
        final LinearLayout mockEnvSettings = (LinearLayout) findViewById(R.id.env_settings_layout);
        EnvironmentSwitcherPageHelper.getInstance(this).setEnvironmentSettingsIcon(btnEnv, mockEnvSettings);

    }

    private void setEpcotEnabledInPref() {
        Prefs.setEpcotEnabled(this, isEpcotEnabled());
    }

    private void setStyleSpannableString(String content, AlertDialog dialog, Context mContext) {
        TextView txtMessage = (TextView) dialog.findViewById(android.R.id.message);
        // The message view exists only once the dialog has been shown; before that the styling is
        // skipped.
        if (txtMessage != null) {
            SpannableString str = mSessionExpiredHelper.spannableString(content, mContext);
            txtMessage.setText(str);
            txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            String spannableStringContent = str.toString();
            // A "%s" left in the text marks where a countdown is put, so only then is the timer
            // swap run.
            if (spannableStringContent.contains("%s")) {
                mSessionExpiredHelper.replaceStringWithTimer(txtMessage, str, mContext);
            }
        }
    }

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

    private void showEnvButtond(ImageView btnEnv, LinearLayout mockEnvSettings, ArrayList<String> buildNameList, ArrayList<String> brandNameList, String mBuildName, String mBrandName) {
        // The settings icon and logging are turned on only when both the trimmed build name and
        // brand name are in their allow lists.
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

    private void showOSPrimersDilaog() {
        // On Android 13 and above the custom notification dialog shows only when the stored click
        // value is exactly 3; older versions always show it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(Prefs.getNotificationClickValue(this) == 3) {
                checkAndRequestCustomNotificationDlg();
            }
        } else {
            checkAndRequestCustomNotificationDlg();
        }
    }

}
