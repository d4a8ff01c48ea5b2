package com.dalmenia.betdroid_lib.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvetro.bridge.NotificationMessageCenter;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.location.GpsLocationReceiver;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.ccb.NevadaCcbHandler;
import com.dalmenia.betdroid_lib.nativeNetwork.location.NevadaLocationService;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.SessionExpiredHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.NJAccountsCCBHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.SensitivePageHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.ShareIntentHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.WebViewHelper;
import com.dalmenia.kibana.model.KibanaEventTracker;

import webcontainer.WebContainer;
import org.json.JSONObject;

/**
 * Executed or manages the java code of activity that are responsible for lifecycle management of the app.
 *
 */
public abstract class HomeActivityWrapper extends HomeActivity implements
        NetworkManager.ConnectionListener, NevadaEventListener, UpdateDataListener<SiteCoreData> {
    public WebContainer webContainer;
    public IdleTimeoutTask idleTimeoutTask;
    private boolean isFromOnCreate;
    private boolean isStartedShowingIdleTimeDlg;
    private SessionTimeMonitorTask sessionTimeMonitorTask;
    private NJAccountsCCBHandler njAccountsCCBHandler;
    private GpsLocationReceiver gpsLocationReceiver;
    private NevadaApiExceptionHandlerReceiver nevadaApiExceptionHandlerReceiver;
    private NevadaCcbHandler nevadaCcbHandler;
    private ValueCallback<Uri[]> mUploadMessages;
    private boolean mSliderGameOpened;
    private NevadaLocationService locationServices;
    private NovedaLocationServiceStartReceiver novedaLocationServiceStartReceiver;
    private boolean mIsEventReadyLoginBack;
    private IsValidState isValidState;
    private OpenLoginPageReciever openLoginPageReciever;
    private OnAppLaunchCCBEventReceiver onAppLaunchCCBEventRx;
    private AlertDialog newLocationServiceInfoDialog;
    private SessionExpiredHelper mSessionExpiredHelper;
    private Bundle savedInstanceState;


    public boolean isIsEventReadyLoginBack() {
        return mIsEventReadyLoginBack;
    }

    public class IsValidState extends BroadcastReceiver {

        private IsValidState() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver removes itself on the first broadcast of any action, so the UI is
            // initialized and the splash hidden at most once per registration.
            BetdroidApplication.instance().unregisterReceiver(getIsValidState(HomeActivityWrapper.this));
            if (intent.getAction().contentEquals("is_valid_State")) {
                BetdroidApplication.instance().isFirstDyna = true;
                initializeUI(HomeActivityWrapper.this);
                hideSplashScreen(webContainer);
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
                // Only touch_id_failed sends the login page CCB to the web. Errors, such as
                // missing extras, are caught and printed.
                if (action.equals("touch_id_failed")) {
                    String CCBPageURL = intent.getExtras().getString("open_login_page");
                    Logger.i(Logger.Type.TouchId, "Open_login_page_CCB-- " + CCBPageURL);
                    webContainer.sendCcbEvent(CCBPageURL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigObtained(final AppConfig config) {
        super.onConfigObtained(config);
        // Running timers take the new dynacon values at once instead of waiting to be recreated.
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
        // The refresh touches the web view, so it is posted to the UI thread whatever thread
        // delivered the config.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityHelper.refreshWebView(config, HomeActivityWrapper.this, webContainer);
            }

        });
    }

    @Override
    public void onConnected() {
        // A reload happens only after a real network change, and the flag is cleared so a later
        // reconnect without a change does not reload again.
        if (webContainer != null && BetdroidApplication.instance().isNetworkChanged()) {
            webContainer.getWebView().reload();
            BetdroidApplication.instance().setNetworkChanged(false);
            updateNetworkChangeToSliders();
        }
    }

    @TargetApi(21)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            if (requestCode == 1098) {
                // A file-chooser result only goes on when a pending upload callback exists;
                // without one it returns at once, which also skips the NJ handler, the later
                // request codes and super.onActivityResult.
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
            } else if (requestCode == 8888) {
                // The location-settings result is only passed on in the stadium state, because
                // locationServices is only used there.
                if (SingleInitConfig.instance()
                        .checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                    locationServices.onActivityResult(requestCode, resultCode, intent);
                }
            } else if (requestCode == 88888) {
                // Result codes other than OK and CANCELED are ignored for the location settings
                // prompt.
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
                        // After a refusal, the info dialog is shown again if one exists. Otherwise
                        // standalone builds show the OS primer instead.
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
        // The NJ accounts handler sees every result, whatever the request code, after the branches
        // above have run.
        if (njAccountsCCBHandler != null) {
            njAccountsCCBHandler.onActivityResult(requestCode, resultCode, intent);
        }

        // The results below are only handled when a result intent is present; a cancelled screen
        // that returns no intent is ignored.
        if(requestCode == 1074 && intent!=null){

            String formPostUrl = intent.getStringExtra("kyc_url");

            if(formPostUrl!=null)
                webContainer.getWebView().loadUrl(formPostUrl);
        }

        if (requestCode == 1231 && intent!=null) {
            // passes the captured document ids to the web
            Log.i("Onfido response", "captured data " + intent.getSerializableExtra("KYC_DATA"));
            // This calls toString on the KYC_DATA extra with no null check, so a result without
            // that extra throws here.
            Log.i("data","after storing in string"+intent.getSerializableExtra("KYC_DATA").toString());
            Log.i("data","Doctype"+intent.getStringExtra("Doc_Type"));

            // The JSON is built by string concatenation, so a missing extra shows up as the text
            // "null" inside the quoted value.
            webContainer.sendCcbEvent("{\"eventName\":\"OnfidoOncomplete\", \"parameters\":{\"FrontId\":\""+intent.getStringExtra("Front_id")+"\",\"BackId\":\"" + intent.getStringExtra("Back_id") + "\",\"Type\":\"" + intent.getStringExtra("Doc_Type") + "\"}}");


        }

        if(requestCode == 1000 && intent!=null){
            //takes gpay availablity status
            String data = (String) intent.getSerializableExtra("availabilitystatus");
            webContainer.sendGooglePayData(data);

        }

        if(requestCode == 1001 && intent!=null){
            //sends payment data
            String data = (String) intent.getSerializableExtra("gpayPaymentData");
            webContainer.sendGooglePayData(data);

        }

        // super is called last, after every branch except the early return for a missing upload
        // callback.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back handling goes in priority order: the slider game, then the NJ accounts handler,
        // then a sensitive overlay, then web history. The first one that consumes the press stops
        // the chain.
        if (mSliderGameOpened) {
            closeSliderGame();
            return;
        }
        if (njAccountsCCBHandler != null) {
            if (njAccountsCCBHandler.onBackPressed()) {
                return;
            }
        }
        // While a sensitive overlay is open, back is swallowed and does nothing.
        if (SensitivePageHandler.getInstance().isOverlayOpened()) {
            return;
        }
        if (webContainer != null && webContainer.handleBackPressed()) {
            return;
        } else {
            resetFlags(webContainer);
            // When nothing else consumes back, the whole process is ended rather than just
            // finishing the activity; flags are reset first so they are not left set.
            System.exit(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initializeSplashScreenView();
        Logger.e("showmm","HomeactivtiyWrapper-onCreate");
        this.savedInstanceState = savedInstanceState;
        homeActivityWrapper = this;
        mSessionExpiredHelper = new SessionExpiredHelper();
        // The web view is created and its controller set up before super.onCreate, so the base
        // class finds them ready when it runs.
        createWebView();
        WebViewHelper.initWebViewController(HomeActivityWrapper.this);
        // super.onCreate receives null instead of the saved bundle, so the base class always
        // starts fresh; the real bundle is kept in the savedInstanceState field for this class's
        // own use.
        super.onCreate(null);

        String currentAppName = getString(R.string.unity_brand_name);
        NotificationMessageCenter.INSTANCE.setAppName(currentAppName);
        if (BetdroidApplication.instance().getBrandConfig().isVelveTecRequired()) {
            NotificationMessageCenter.INSTANCE.setIsUSLabel(true);
            NotificationMessageCenter.INSTANCE.setCurrentState(Prefs.getLastStateCode(HomeActivityWrapper.this));
            NotificationMessageCenter.INSTANCE.setCurrentStateName(Prefs.getLastStateName(HomeActivityWrapper.this));
        }

        // A notification click value of 2 is moved to 3 on each creation.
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
        // When Android says a rationale should be shown for notifications, the click value is set
        // to 1, which replaces the change above.
        if (ActivityCompat.shouldShowRequestPermissionRationale(HomeActivityWrapper.this, Manifest.permission.POST_NOTIFICATIONS)) {
            Prefs.setNotificationClickValue(this, 1);
        }
        registerLoadLobbyReceiver();
        isFromOnCreate = true;
        WrapperAppsFlyerTracker.handleMainActivityOnCreate(AppConfig.instance().getBetSlipConfig().getDefaultCurrency());
        onAppLaunchCCBEventRx = new OnAppLaunchCCBEventReceiver();
        // The state-validation, login, location-start and fault receivers exist only in
        // non-standalone builds; in standalone builds those fields stay null.
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            isValidState = new IsValidState();
            openLoginPageReciever = new OpenLoginPageReciever();
            novedaLocationServiceStartReceiver = new NovedaLocationServiceStartReceiver();
            nevadaApiExceptionHandlerReceiver = new NevadaApiExceptionHandlerReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(openLoginPageReciever, new IntentFilter("touch_id_failed"));
            BetdroidApplication.instance().registerIsValidState(isValidState);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(onAppLaunchCCBEventRx,
                new IntentFilter("deviceIdEventAction"));
        BetdroidApplication.instance().getNetworkManager()
                .registerConnectionListener(this);
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            ResponseHanlderService.getInstance(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(nevadaApiExceptionHandlerReceiver, new IntentFilter("NEVADA_API_FAULT_EXCEPTION_HANLDER"));
            LocalBroadcastManager.getInstance(this).registerReceiver(novedaLocationServiceStartReceiver, new IntentFilter("NEVADA_LOCATION_SERVICE_START"));
        }
        callOnactivityResult();

    }

    public boolean isVenmoEnabled() {
        return Prefs.isEnableVenmoSDK(BetdroidApplication.instance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration is wrapped because some of these receivers may never have been
        // registered, such as in standalone builds, and unregistering an unknown receiver throws.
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

    @Override
    public void onDisconnected() {
        String tag = "internet";
        Logger.e(tag, "disconnectee");
        RemoveGeoQueueCalls();
    }

    // NevadaEvent handling logic
    @Override
    public void onEventMainThread(NevadaEvent event) {
        Logger.i(Logger.Type.Event, "evv" + event.toString());
        // Nevada events are acted on only in the stadium state; in any other state they are only
        // logged.
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
            if (event.getType() == NevadaEvent.EventType.POST_LOGIN) {
                Tracker.handleLoggedInStateChange(true);
                OnLoggedIn();
            } else if (event.getType() == NevadaEvent.EventType.FORGOT_PIN) {
                nevadaCcbHandler.sendForgotPinEvent();
            } else if (event.getType() == NevadaEvent.EventType.REGISTER) {
                // Registration waits until camera permission has been granted; while it is
                // missing, the request is made and no event is sent.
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
        // Non-standalone builds ignore new intents until the state has been validated.
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp() &&
                !SingleInitConfig.instance().isValidState()) {
            return;
        }
        // An intent carrying ExceptionType is treated as an API fault and is not handled as a
        // normal deep link.
        if (intent.hasExtra("ExceptionType")) {
            ApiFaultReason reason = (ApiFaultReason) intent.getSerializableExtra("ExceptionType");
            handleNavedaApiException(reason);
        } else {
            handleIntent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.i(Logger.Type.vanillaApp, "homeActivitywrapper-onpause");
        Logger.i(Logger.Type.vanillaApp, "intialcheck-" + AppConfig.instance().getGeneralConfig().isEnableVanillaCheck());
        Logger.i(Logger.Type.vanillaApp, "intialcheck-" + AppConfig.instance().getGeneralConfig().isEnableVanillaCheck());
        if (AppConfig.instance().getGeneralConfig().isEnableVanillaCheck()) {
            // With the vanilla check on, the balance refreshes only for a valid session on a URL
            // that is not vanilla-blocked. Otherwise it refreshes only when wallet refresh on
            // pause is enabled.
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
            // Location tracking is told the app is sleeping only when it is currently required.
            if (locationServices != null && locationServices.isLocationRequired()) {
                locationServices.appSleep();
            }
        }
    }

    public void locationHandleAfterPlayerLout() {
        if (locationServices != null) {
            locationServices.playerLogout();
        }
    }

    public boolean isStartedShowingIdleTimeDlg() {
        return isStartedShowingIdleTimeDlg;
    }

    public void kycMessageFromWeb(JSONObject message) {

    }

    /**
     * Listener to start the registered activity after stadium SDK
     * initialization
     */
    public class NovedaLocationServiceStartReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context localContext, Intent intent) {
            Logger.i(Logger.Type.HomeActivityWrapper, "start");
            // This receiver unregisters itself after one broadcast, so the location access flow
            // starts at most once per registration.
            startLocationAccessFlow(HomeActivityWrapper.this);
            LocalBroadcastManager.getInstance(HomeActivityWrapper.this)
                    .unregisterReceiver(getNovedaLocationServiceStartReceiver(HomeActivityWrapper.this));
        }
    }

    public class NevadaApiExceptionHandlerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context localContext, Intent intent) {
            if (intent.hasExtra("ExceptionType")) {
                ApiFaultReason reason = (ApiFaultReason) intent.getSerializableExtra("ExceptionType");
                navigateToHomeWithReason(HomeActivityWrapper.this, reason);
            }
        }
    }

    public void onReceiveTitle(WebView view, String title) {
        if (AppConfig.instance().getFeaturesConfig() != null &&
                AppConfig.instance().getFeaturesConfig().getMitidEnabledPackages().contains(getPackageName()) &&
                view.getUrl().startsWith(Utility.removeLastChar((String) AppConfig.instance().getPortalConfig().getAddressBarUrls().get(0)))) {
            displayMITIDinChromeTab(true, title, view.getUrl());
        } else {
            displayMITIDinChromeTab(false, title, view.getUrl());
        }
    }
}
