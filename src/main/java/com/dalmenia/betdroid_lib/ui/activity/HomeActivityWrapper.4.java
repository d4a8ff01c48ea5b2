package com.dalmenia.betdroid_lib.ui.activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.BwinProvider;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.data.background_job.BackgroundJob;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadTask;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.ccb.NevadaCcbHandler;
import com.dalmenia.betdroid_lib.nativeNetwork.location.NevadaLocationService;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.AppInitilizedHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.ApplicationSettingsHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBInitlizeHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.DataMigrationHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.DepositEventHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.DeviceNotificationsHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.DownloadHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.FastLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.FeatureloadedHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.ForceHeaderHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GPayHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GameActiveHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GameCloseHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GameExitHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GetGeoLocationHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.KycProcessInitlizeHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.LanguageSwitchHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.LoginFailHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.LoginInterceptorHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;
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
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebChromeClient;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebViewClient;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.WebViewHelper;
import com.norvomex.bwinwebviewengine.BWinWebView;

import performance.PerformanceTiming;
import webcontainer.WebContainer;
import webcontainer.WebMessageHandler;
import java.util.List;
import org.json.JSONObject;

public abstract class HomeActivityWrapper extends HomeActivity implements NetworkManager.ConnectionListener, NevadaEventListener, UpdateDataListener<SiteCoreData> {

    private DeviceNotificationsHandler deviceNFHandler;
    private NevadaLocationService locationServices;
    private FastLoginHandler mFastLoginHandler;
    private NevadaCcbHandler nevadaCcbHandler;
    private String orignalUrl;
    private OSPrimerHandler osPrimerHandler;
    public WebContainer webContainer;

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
        // Without Entain IP detection the IP service is polled, so it is stopped only if it exists
        // and is running. Otherwise a broadcast receiver was registered and is unregistered
        // instead.
        if (!AppConfig.instance().getFeaturesConfig().isEnableEntainIPDetection()) {
            if (BetdroidApplication.instance().getGeoLocationManager() != null && BetdroidApplication.instance().getGeoLocationManager().getMyIpService() != null) {
                if (BetdroidApplication.instance().getGeoLocationManager().getMyIpService().isMyIpServiceRunning()) {
                    BetdroidApplication.instance().getGeoLocationManager().getMyIpService().stopMyIpService();
                }
            }
        } else {
            if (BetdroidApplication.instance().ipChangeReciever(this) != null) {
                Logger.i(Logger.Type.HomeActivityWrapper, "homeactivty-onDestroy-unregister");
                // The receiver is fetched a second time; this assumes ipChangeReciever returns the
                // same registered instance on each call.
                BetdroidApplication.instance().unregisterReceiver(BetdroidApplication.instance().ipChangeReciever(this));
            }
        }
    }

    /**
     * While online, shows the region-blocked alert when the app is disabled or was installed from
     * Play in a disallowed country. Otherwise it closes that alert if it is the top activity.
     */
    private void startRegioncheckActivity() {
        try {
            if (BetdroidApplication.instance().getNetworkManager().isConnected()) {
                if (!AppConfig.instance().getGeneralConfig().isEnableApp() || InitializeManager.isAppFromPlayMarketAndCountryNotAllowed()) {
                    Intent intent = new Intent(this, CountryChangeAlertActivity.class);
                    // NEW_TASK with CLEAR_TOP and REORDER_TO_FRONT brings an existing alert screen
                    // forward instead of stacking a second one.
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
                        // Only the first app task's top activity is checked. No tasks leaves
                        // appname null, and then no intent is sent.
                        if (tasks != null && !tasks.isEmpty()) {
                            appname = tasks.get(0).getTaskInfo().topActivity.getClassName();
                        }

                        if (appname != null && appname.equals(CountryChangeAlertActivity.class.getName())) {
                            Intent intent = new Intent(this, CountryChangeAlertActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // CLEAR_TOP sends this intent to the running alert screen, and the
                            // extra tells it to close itself.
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
     * Reloads the Dynacon configuration on a new thread because doUpdate runs synchronously. If no
     * info comes back, the current config and region stay unchanged.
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

                // The region is updated before the configs are replaced, and the dialog type is
                // read only after all configs are set, so it reflects the new data.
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

                // The general config is set a second time with the same value.
                AppConfig.instance().setGeneralConfig(dynaconConfigInfo.generalConfig);

                final int alertType = InitializeManager.getDialogAccordingToRegionCheck();
                // Activity start and tracking are posted to the application's handler so they run
                // off the worker thread. Only the values captured before posting are used.
                BetdroidApplication.instance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Types 2 and 4 open the same alert screen with the same message; they
                        // differ only in the tracking event sent. Any other value shows nothing.
                        if (alertType == 2) {
                            // The application context is used here because it does not depend on
                            // this activity still being alive, which is why NEW_TASK is required.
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
     * Runs its body only when the installed version code differs from the stored one. The new code
     * is saved first, then rating, slider and counter state is reset for the new version.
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
                // The local DB refresh is optional; a null provider or a refresh failure does not
                // stop the version update, which has already been saved.
                if (BwinProvider.getInstance() != null) {
                    BwinProvider.getInstance().refreshLocalDB(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void addObservers(WebContainer webContainer);

    /**
     * Hook for risk-assessment messages from the web; it does nothing unless a subclass overrides
     * it.
     */
    public void InitiateRiskAssessmentHandler(JSONObject messageI) {
    }

    /**
     * The location service is always fetched and stored, but it is only started when the service
     * reports that location is required.
     */
    private void startNevadaLocationService() {
        locationServices = NevadaLocationService.getInstance(this);
        if (locationServices.isLocationRequired()) {
            Logger.e(Logger.Type.Location, "checkAndStartNevadaLocationService");
            locationServices.appStart();
        }
    }

    public void addObserversForNevada() {
        nevadaCcbHandler = new NevadaCcbHandler(HomeActivityWrapper.this);
        webContainer.addHandler(nevadaCcbHandler, true);
    }

    /**
     * Builds the WebView and its container, registers every web message handler, then works out
     * the start URL and loads it.
     */
    public void createWebView() {

        try {
            WebViewHelper.setEnableWebViewInspect(this);
            BWinWebView webView = new BWinWebView(HomeActivityWrapper.this);
            //Initializing a new WebContainer
            webContainer = new WebContainer(HomeActivityWrapper.this, webView);

            //Initial Webcontainer clients
            ParentWebViewClient parentWebViewClient = ParentWebViewClient.getInstance();
            // The view and chrome clients are shared instances, so init ties them to this activity
            // and container before they are attached to the WebView.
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

            mFastLoginHandler = new FastLoginHandler(this);
            webContainer.addHandler(mFastLoginHandler, true);
            // The state switcher and the risk-assessment hook exist only in apps that are not
            // standalone.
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
            webContainer.addHandler(new ForceHeaderHandler() {
                @Override
                public void onVisibilityChange(boolean toolbar, boolean backToolbar) {

                    // Toolbar visibility changes from the web are ignored while in the stadium
                    // state.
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

            // Subclass observers are added after the shared handlers and before the KYC, Onfido
            // and payment handlers.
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

            deviceNFHandler = new DeviceNotificationsHandler(this, webContainer);
            webContainer.addHandler(deviceNFHandler, true);

            GPayHandler gPayHandler = new GPayHandler(this);
            webContainer.addHandler(gPayHandler, true);

            // The handler is a shared instance, so the current container is set on it again in
            // case an earlier one was bound.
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

            // The Nevada CCB handler is added last, after all the other handlers and before the
            // URL loading and wrapper callbacks are set.
            addObserversForNevada();
            webContainer.setUrlLoadingHandler(WrapperUrlLoadingHandler.getInstance(this, webContainer));
            webContainer.setWrapperCallback(new HomeWrapperCallback(this));
            webContainer.setFileChooserHandler(new FileChooserHandler());
            setDownloadListener();
            // CCB injection follows the stored preference and is set before any URL is loaded.
            webContainer.setCcbInjectionEnabled(Prefs.isEnableCCBInjection(this));

            // Start from the stored lobby URL; a non-standalone app with no unified last-state
            // base URL and access id switches to the stored state-switch URL.
            orignalUrl=Prefs.getLobbyurl(BetdroidApplication.instance());
            if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp() && !Prefs.checkForUnifiedLastStateBaseUrlAndAccessID(HomeActivityWrapper.this)) {
                orignalUrl = Prefs.getStateSwitchUrl(BetdroidApplication.instance());
            }


            String strUrl=null;
            // An empty or null stored URL leaves strUrl null, so nothing is loaded into the
            // WebView below.
            if (!TextUtils.isEmpty(orignalUrl)) {
                // A URL containing "promo" is built by the state-switch builder and never gets
                // tracking parameters, whatever the login state.
                if (orignalUrl.contains("promo")) {
                    strUrl = Utility.constructURLStateSwitch(orignalUrl);
                } else if (Prefs.getIsLoggedIn().equalsIgnoreCase("isLoggedIn") || Prefs.isRegistrationDone().equalsIgnoreCase("isRegistration")) {
                    strUrl = Utility.constructURL(orignalUrl);
                } else {
                    // Only anonymous users get tracking parameters; an empty parameter string
                    // falls back to the plain URL so nothing stray is appended.
                    String trackingUrlParams = Utility.constructTrackingURL(false, HomeActivityWrapper.this);
                    if (!TextUtils.isEmpty(trackingUrlParams))
                        strUrl = Utility.constructURL(orignalUrl) + trackingUrlParams;
                    else
                        strUrl = Utility.constructURL(orignalUrl);
                }
            }
            Logger.e(Logger.Type.Performancre, "url getting loaded on webview preload before = " + strUrl+"  "+ SingleInitConfig.LANDING_URL);

            // A stadium state overrides every URL chosen above with the fixed landing URL; any
            // exception from the state check is swallowed so the URL already chosen is kept.
            try {
                if (SingleInitConfig.instance().checkCurrentStateIsStadium(this)) {
                    strUrl = SingleInitConfig.LANDING_URL;
                    Logger.e(Logger.Type.Performancre, "Landing Urlll = " + strUrl);

                }

            } catch (Exception e) {

            }
            // The timing start is stamped just before loadUrl so page-load measurements count only
            // the load itself.
            PerformanceTiming.startMillis = System.currentTimeMillis();
            Logger.e(Logger.Type.Performancre, "url getting loaded on webview preload= " + strUrl);
            if (!TextUtils.isEmpty(strUrl))
                webContainer.getWebView().loadUrl(strUrl);
        } catch (Exception e) {

            // Any exception while building the WebView or its handlers, including a missing
            // WebView install, ends up here, so the page is never loaded.
            WebViewHelper.handleWebViewNotInstalled(this, e);

        }
    }
}
