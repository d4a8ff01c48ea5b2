/*
 * Application subclass that starts and then holds the app's process-wide state. onCreate reads the
 * brand keys first and then sets up Firebase, the AppsFlyer wrapper, the Kibana/Kinesis logger,
 * the event bus and push registration. A standalone brand runs local setup straight away. Other
 * brands either wait for a "start_intialization" local broadcast, which afterSingleInitDyancon
 * uses to resolve a state code before calling dynaconInit or the stadium path, or they skip the
 * wait when a unified last state is already stored. When AppConfig delivers a config,
 * onConfigObtained configures the POS client and the tracking endpoints, then posts content setup
 * to the main-thread handler. Everything else reaches this object through the static instance(),
 * which stays null until onCreate assigns it, along with image-cache helpers and bet slip session
 * state.
 */
package com.dalmenia.betdroid_lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import geolocation.GeoLocationManager;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.data.BwinContentProviderService;
import com.dalmenia.betdroid_lib.data.BwinProvider;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.DataPreloader;
import com.dalmenia.betdroid_lib.environments.jsonConfig.EnvJsonParser;
import com.dalmenia.betdroid_lib.eventbus.ApplicationEventBus;
import com.dalmenia.betdroid_lib.eventbus.GcmEvent;
import com.dalmenia.betdroid_lib.eventbus.GcmEventListener;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.flavours.Flavour;
import com.dalmenia.betdroid_lib.freebet.FreebetStorage;
import com.dalmenia.betdroid_lib.gcm.AppGcmHelper;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.initialize.UpdateStatus;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KensisConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KibanaEnableEventsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.MgmDataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.location.GpsLocationData;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.AutoLoginTrigger;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.portal.Casino;
import com.dalmenia.betdroid_lib.pos.Balance;
import com.dalmenia.betdroid_lib.pos.CrossSaleOfferData;
import com.dalmenia.betdroid_lib.pos.GeoLocationData;
import com.dalmenia.betdroid_lib.pos.MyFreeSpins;
import com.dalmenia.betdroid_lib.pos.NoPointsConfig;
import com.dalmenia.betdroid_lib.pos.NotLoggedInException;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.TutorialDataWrapper;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.pos.bonuses.MyBonuses;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.prefs.TrackerUtils;
import com.dalmenia.betdroid_lib.regulations.CountryRegulationData;
import com.dalmenia.betdroid_lib.rtc.RealTimeCommunication;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.slidergame.SliderGameAvailabilityImpl;
import com.dalmenia.betdroid_lib.tracking.AppTracker;
import com.dalmenia.betdroid_lib.tracking.BwinOtherLevelsTracker;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.AbstractWebViewActivity;
import com.dalmenia.betdroid_lib.util.AesUtility;
import com.dalmenia.betdroid_lib.util.AppDataStorage;
import com.dalmenia.betdroid_lib.util.AppMinimizeRestoreTracker;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.Colors;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.web.BrowserController;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.kibana.KibanaMessage;
import com.dalmenia.kibana.KibanaUtils;
import com.dalmenia.kibana.KinesisLogger;
import com.dalmenia.kibana.model.KibanaApp;
import com.dalmenia.kibana.model.KibanaBioMetricEvent;
import com.dalmenia.kibana.model.KibanaDevice;
import com.dalmenia.kibana.model.KibanaDeviceFingerPrint;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.dalmenia.kibana.model.KibanaNetwork;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import appkeys.NextPageConstructorMarker;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;

import geolocation.com.IpChangeReciever;
import geolocation.com.IpChangeRecieverAPI;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.List;
import java.util.Locale;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import org.json.JSONException;
import org.json.JSONObject;

import timing.AppStartTiming;

/**
 * One object per process, published through the static instance field. During onCreate it
 * registers itself on the event bus for GcmEvent callbacks and on AppConfig for both config and
 * language callbacks.
 */
public class BetdroidApplication extends MultiDexApplication implements GcmEventListener,
        AppConfig.ConfigListener, AppConfig.LanguageConfigListener {
    private String accountID;
    private String nvSessionId;
    private String currentState;
    /**
     * "NA" is the sentinel for "no usable state". Both isValidSate overloads treat it as invalid,
     * and handlingInvalidState writes it back.
     */
    private String currentStateCode = "NA";
    private BrowserController mBrowserController;
    private static AppTracker appTracker;
    private static String mAppsflyerDevKey;
    private static String mGoogleAnalyticsTrackingId;
    private NetworkManager mNetworkManager;
    private AppDataStorage dataStorage;
    private FreebetStorage freebetStorage;
    private ApplicationEventBus eventBus;
    /**
     * -1 means no orientation mode has been set yet. Only setOrientationMode changes it.
     */
    private int mOrientationMode = -1;
    private Handler mAppHandler;
    private boolean isNetworkAvlOnLaunch;
    private String campaignId;
    private boolean isWebEngineInitialized = false;
    protected BrandConfig mBrandConfig;
    private MyBonuses mMyBonuses;
    private MyFreeSpins mMyFreeSpins;
    private UpdateStatus updateStatus;
    private String updateUrl;
    /**
     * -1 until setWorkFlowType is called.
     */
    private int workFlowType = -1;
    private boolean isDeviceSupportGcm;
    private boolean isDeviceIdSentToWeb;
    private RealTimeCommunication mRTC;
    private AppMinimizeRestoreTracker mMinimizeTracker;
    private SettingsManager mSettingsManager;
    private Casino mCasino;
    private boolean isNetworkChanged;
    private Userdata userData;
    private List<CountryRegulationData> countryRegulationsData = null;
    private String ipAddressFromPOS;
    private List<TutorialDataWrapper> tutorialData;
    private Result lastResult;
    private Colors mColorTools;
    private String userRegisteredcountryID;
    private String countryID ;
    private String userName;
    private AutoLoginTrigger mAutoLoginTrigger;
    private boolean isFromInit;
    private boolean isFromLogin;
    private boolean isAppInitlized;
    private long serverTimeUTC;
    private List<TournamentData> tournamentsData;
    /** The tournament a specials deep link opened last. */
    private TournamentData tournamentData;
    /**
     * Assigned in onCreate after the brand keys are read and Firebase is initialised. Any
     * instance() call before that point returns null.
     */
    private static BetdroidApplication instance;
    private List<NoPointsConfig> noPointsConfig;
    private boolean isPostLoginReceived;
    private MgmDataConfig mgmDataConfig;
    private boolean isAppRefreshed;
    private GpsLocationData gpsLocationData;
    private GeoLocationManager geoLocationManager;
    private boolean isAppisInBackground;
    private FontIcons mFontIcons;
    private File splashFile, splashDir;
    private boolean isCCBInitilized;
    private CrossSaleOfferData mCrossSaleOfferData;

    private SiteCoreData siteCoreData ;

    /**
     * Read by onConfigObtained, which passes it to TrackerUtils.startOtherLevelStateTransition
     * and, for non-standalone brands, calls notifyStateSwitch while it is true.
     */
    public boolean isStateSwitch = false;
    private IpChangeReciever ipChangeReciever = null;
    private IpChangeRecieverAPI ipChangeRecieverAPI = null;
    private boolean isAppsflyerUrlLoaded = false;
    /**
     * Latches to true the first time a start broadcast carries the extra "dynacon_init_completed".
     * Nothing in this class resets it.
     */
    private boolean isDynaconInit = false;
    /**
     * Set by onConfigObtained once a config has arrived; exposed through isdynconAPIDone.
     */
    private boolean isDynaconApiDone;
    public boolean isFirstDyna = false;
    private boolean isAppLaunch = false;

    public boolean isHandleWmid;
    /**
     * True from onCreate until the first onConfigObtained. This guarantees the launch biometric
     * event is sent only once per process.
     */
    public boolean onCreated;

    /**
     * The message assembled by initiateKibanaLogger. The same object is handed to KinesisLogger.
     */
    private KibanaMessage kibanaMessage;

    /**
     * Static bridge used by the runnable that onConfigObtained posts, so content setup runs later
     * on the handler's thread rather than inside the listener call.
     */
    public static void initContentForConfig(BetdroidApplication app, AppConfig config) {
        app.initContentFunctionality(config);
    }

    /**
     * A single (standalone or version-pinned) app counts as valid at once. Otherwise the stored
     * last state code must be something other than "NA", and either SingleInitConfig or AppConfig
     * must report the state as valid.
     */
    public boolean isValidSate() {
        if (isSingleApp()) {
            return true;
        }
        // isSingleApp may have just written a version-specific default state code into Prefs. In
        // that case it has already returned true and this check is not reached.
        return !Prefs.getLastStateCode(BetdroidApplication.instance()).equalsIgnoreCase("NA") &&
                (SingleInitConfig.instance().isValidState() || AppConfig.instance().isValidState());


    }

    /**
     * A null or "NA" code is rejected before SingleInitConfig is asked. A region name that is
     * missing from the map therefore fails here rather than reaching the lookup.
     */
    private boolean isValidSate(String currentstateCode) {
        return currentstateCode != null && !currentstateCode.equalsIgnoreCase("NA") && SingleInitConfig.instance().isValidState(currentstateCode);

    }

    /**
     * Goes through registerOnGCM(boolean), which only registers when the device was found to
     * support Google Play services.
     */
    private void checkGcmRegistration() {
        registerOnGCM(true);
    }

    /**
     * Creates the bonus, free spin, data and freebet stores and the auto-login trigger, then
     * initialises tracking and push registration. Each call replaces these objects, and
     * afterSingleInitDyancon calls it on every start broadcast once the dynacon flag has latched.
     */
    private void comonNativeInit() {
        mMyBonuses = new MyBonuses(this);
        mMyFreeSpins = new MyFreeSpins();
        dataStorage = new AppDataStorage();
        freebetStorage = new FreebetStorage();
        mAutoLoginTrigger = new AutoLoginTrigger();
        firstInit();
    }

    /**
     * The parent of getCacheDir() is the app's private data directory. Every entry in it except
     * "lib" is passed to deleteFile.
     */
    public void clearApplicationData() {
        File cacheDirectory = getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    deleteFile(new File(applicationDirectory, fileName));
                }
            }
        }
    }

    /**
     * Walks the tree depth first. Directories are emptied, but the directories themselves are left
     * in place. The result is true only when every plain file was deleted. A null file counts as
     * success.
     */
    public static boolean deleteFile(File file) {
        boolean deletedAll = true;
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    // The recursive call comes before "&& deletedAll", so every child is still
                    // attempted after an earlier failure. With the operands swapped, the first
                    // false would short-circuit the rest.
                    deletedAll = deleteFile(new File(file, children[i])) && deletedAll;
                }
            } else {
                deletedAll = file.delete();
            }
        }

        return deletedAll;
    }

    /**
     * Runs after a valid state is known, or straight from onCreate for standalone brands. It needs
     * the InitializeManager singleton installed by initializeBrandFlavor. It adds the lifecycle
     * observer to the process lifecycle, which is done on the main thread: onCreate and
     * local-broadcast receivers both run there.
     */
    private void dynaconInit() {
        InitializeManager.getInstance().onCreateApplication(BetdroidApplication.this);
        DataCache.getInstance().onCreateApplication(BetdroidApplication.this);
        AutoLoginHelper.getInstance().loadCredentialsToInMemory();
        mFontIcons = new FontIcons(BetdroidApplication.this);
        mRTC = new RealTimeCommunication(BetdroidApplication.this);
        AppState.isLandscapeOrientationEnabled = false;
        AppLifecycleObserver appLifecycleObserver =  new AppLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }



    private void firstInit() {
        Tracker.init(BetdroidApplication.this);
        registerOnGCM(false);

    }

    /**
     * Default display options for the image loader: scale to the exact target size and keep
     * results in both the memory cache and the disk cache.
     */
    private DisplayImageOptions getDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Images go in an "imgcache" folder under the app's external Downloads directory. mkdir's
     * result is ignored, so an existing folder is simply reused.
     */
    private File getImageCacheDir() {
        File cacheDir = new File(BetdroidApplication.instance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "imgcache");
        cacheDir.mkdir();
        return cacheDir;
    }

    /**
     * Static holder filled by setTrackerHandler. It stays null until some caller sets it.
     */
    public static AppTracker getTrackerHandler() {
        return appTracker;
    }

    public static String getmAppsflyerDevKey() {
        return mAppsflyerDevKey;
    }

    /**
     * Resets both the in-memory and the stored state code to "NA" and notifies Prefs of the
     * change, then starts preloading the first data. The start receiver is not unregistered on
     * this path, so later start broadcasts reach afterSingleInitDyancon again.
     */
    private void handlingInvalidState() {
        setCurrentStateCode("NA");
        Prefs.setLastStateCode(BetdroidApplication.instance(), "NA");
        Prefs.onStateChanged();
        DataPreloader.getInstance(instance()).startPreloadFirstData();
    }

    /**
     * Called through the handler post in onConfigObtained. Each new config replaces the settings
     * manager and the casino controller built from the previous one.
     */
    @MainThread
    private void initContentFunctionality(AppConfig appConfig) {
        mSettingsManager = new SettingsManager(this, appConfig);
        mCasino = new Casino(this, appConfig);
    }

    public static BetdroidApplication instance() {
        return instance;
    }

    /**
     * Matches by fully qualified class name against the running services reported by
     * ActivityManager, and logs the outcome under the isMyServiceRunning log type.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Logger.i(Logger.Type.isMyServiceRunning, "true");
                return true;
            }
        }
        Logger.i(Logger.Type.isMyServiceRunning, "false");
        return false;
    }

    private boolean isSliderSupportedInVersion(){
        // The release version is the installed package's versionName. The minimum comes from the
        // slider game config, so AppConfig must already hold that config.
        String releaseBundleVersion = ActivityHelper.versionName(BetdroidApplication.instance());
        String minBundleVersion= AppConfig.instance().getSliderGameConfig().getMinimumBundleVersion();
        // Versions are compared numerically part by part, for example "5.10.2" is newer than
        // "5.9.9"; missing parts count as 0. The check is strictly greater, so an equal version
        // returns false.
        if(SliderGameAvailabilityImpl.compareVersions(releaseBundleVersion, minBundleVersion) > 0){
            return true;
        }else{
            return false;

        }

    }

    /**
     * The is_tablet resource flag decides first. Otherwise a device whose manufacturer string and
     * model string match the listed values also counts as a tablet. The model can match exactly or
     * by the "KF" prefix.
     */
    public static boolean isTablet(Context context) {
        if (context.getResources().getBoolean(R.bool.is_tablet)) {
            return true;
        } else if ((android.os.Build.MANUFACTURER.equals("Amazon"))
                && (android.os.Build.MODEL.equals("Kindle Fire")
                || android.os.Build.MODEL.startsWith("KF"))) {

            return true;
        } else
            return false;
    }


    /**
     * Static so the key can be stored in onCreate before instance is assigned. It is read there by
     * the AppsFlyer wrapper init.
     */
    public static void setAppsflyeDevkey(String value) {
        mAppsflyerDevKey = value;
    }

    public static void setGoogleAnalyticstrackingID(String value) {
        mGoogleAnalyticsTrackingId = value;
    }

    /**
     * Sends NEVADA_INIT on the application event bus. The bus is created in onCreate before any
     * path that can reach this method.
     */
    private void startStadiumAuthentication() {
        NevadaEvent nevadaEvent = new NevadaEvent(NevadaEvent.EventType.NEVADA_INIT);
        BetdroidApplication.instance().getEventBus().sendEvent(nevadaEvent);
    }

    /**
     * Reads the stored geolocation JSON. Gson returns null for missing input, which leaves the
     * network untouched. Otherwise the state becomes "region-code", for example region "North" and
     * code "N" give "North-N", and the coordinates become "latitude,longitude".
     */
    private void updateKibanaGeolocationData(KibanaNetwork kibanaNetwork) {
        String geoLocationInStringFormat = Prefs.getGeoLocationData(BetdroidApplication.this);
        GeoLocationData geoLocationData = new Gson().fromJson(geoLocationInStringFormat, GeoLocationData.class);
        if (geoLocationData != null && kibanaNetwork != null) {
            kibanaNetwork.setState(geoLocationData.getRegion() + "-" + geoLocationData.getRegionCode());
            kibanaNetwork.setCountry(geoLocationData.getCountryName());
            StringBuilder geoCoordinates = new StringBuilder();
            geoCoordinates.append(geoLocationData.getLatitude()).append(",").append(geoLocationData.getLongitude());
            kibanaNetwork.setCoordinates(geoCoordinates.toString());
        }
    }


    /**
     * Walks message, then fingerprint, then network, and stops silently at the first null. When
     * all three exist, the device IP replaces the "local-stored" pair that initiateKibanaLogger
     * wrote, the objects are set back, and the fingerprint is logged again.
     */
    private void updateKibanaNetworkIPAddress(String ipAddress) {
        if (ipAddress != null) {
            KibanaMessage kibanaMessage = KinesisLogger.getInstance().getKibanaMessage();
            if (kibanaMessage != null) {
                KibanaDeviceFingerPrint kibanaDeviceFingerPrint = kibanaMessage.getDeviceFingerPrint();
                if (kibanaDeviceFingerPrint != null) {
                    KibanaNetwork kibanaNetwork = kibanaDeviceFingerPrint.getNetwork();
                    if (kibanaNetwork != null) {
                        kibanaNetwork.setDeviceIP(ipAddress);
                        kibanaDeviceFingerPrint.setNetwork(kibanaNetwork);
                        kibanaMessage.setDeviceFingerPrint(kibanaDeviceFingerPrint);
                        KinesisLogger.getInstance().logDeviceFingerPrint();
                    }
                }
            }
        }
    }

    /**
     * Cycles the Kibana tracking id through 1 to max+1. With a max of 5, an id of 5 becomes 6, and
     * the next launch sees 6 > 5 and resets it to 1. It runs once per onCreate, as the last step.
     */
    private void updateUniqueId() {


        long sessionTrackingMaxCount = Prefs.getSessionTrackingMaxCount(BetdroidApplication.this);
        int id = Prefs.getKIbanaTrackUniqueId(BetdroidApplication.this);

        if (id <= sessionTrackingMaxCount) {
            Prefs.setKIbanaTrackUniqueId(BetdroidApplication.this, id + 1);

        } else {
            Prefs.setKIbanaTrackUniqueId(BetdroidApplication.this, 1);
        }
    }

    /**
     * Builds the key in the same URL-plus-size form that the loader uses, so getImageFromCache can
     * find it through findCacheKeysForImageUri. A null URL or bitmap is ignored.
     */
    public void addImageToCache(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            String key = MemoryCacheUtils.generateKey(url, new ImageSize(bitmap.getWidth(), bitmap.getHeight()));
            ImageLoader.getInstance().getMemoryCache().put(key, bitmap);
        }
    }

    /**
     * Handler for the "start_intialization" local broadcast. It does nothing until a broadcast has
     * carried the dynacon-completed extra. After that it runs native init and resolves the state:
     * first the stored state, then the resolved region code, then the region name mapped through
     * the unified config. It ends in dynaconInit, startStadiumAuthentication or
     * handlingInvalidState.
     */
    public void afterSingleInitDyancon(Intent intent, BroadcastReceiver receiver) {
        Logger.i(Logger.Type.Batch_request, "receive");
        // The resolved IP is stored before any state checks, so the Kibana and POS code reading
        // Prefs sees it even when the state turns out invalid.
        if (SingleInitConfig.instance().getGeoLocationData() != null && SingleInitConfig.instance().getGeoLocationData().getResolvedIP() != null) {
            Prefs.setIpAddress(BetdroidApplication.instance(), SingleInitConfig.instance().getGeoLocationData().getResolvedIP());
            Logger.i(Logger.Type.other,Prefs.getIpAddress(BetdroidApplication.instance()));
        }
        String actionOfTheIntent = intent.getAction();

        // Broadcasts with any other action fall straight through.
        if (actionOfTheIntent.equalsIgnoreCase("start_intialization")) {
            Logger.i(Logger.Type.Batch_request, "START_INTIALIZATION");
            Bundle extras = intent.getExtras();
            String controlValue = extras.getString("extra");
            if (controlValue != null && controlValue.equalsIgnoreCase("dynacon_init_completed")) {
                // The latch keeps later broadcasts that lack the extra running the init path too.
                isDynaconInit = true;
            }
            if (isDynaconInit) {
                Logger.i(Logger.Type.Batch_request, "isDynaconInit");
                // Native init comes before the state checks, so the stores and tracking exist on
                // every branch, including the invalid-state one.
                comonNativeInit();

                // A valid stored state skips geolocation entirely. On the stadium branch the
                // receiver stays registered; only the dynaconInit branch unregisters it first.
                if (isValidSate()) {
                    Logger.i(Logger.Type.Batch_request, "isValidSate-1");
                    if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                        startStadiumAuthentication();
                    } else {
                        Logger.i(Logger.Type.Batch_request, "isValidSate-2");
                        BetdroidApplication.instance().unregisterReceiver(receiver);
                        dynaconInit();
                    }
                } else if (SingleInitConfig.getInstance().getGeoLocationData() != null && SingleInitConfig.getInstance().getUnifiedDataConfig() != null) {
                    Logger.i(Logger.Type.Batch_request, "isValidSate-3");
                    Logger.i(Logger.Type.Batch_request, "country--" + SingleInitConfig.instance().getGeoLocationData().getCountryName() + "StateCode--" + SingleInitConfig.instance().getGeoLocationData().getRegionCode());
                    currentStateCode = SingleInitConfig.getInstance().getGeoLocationData().getRegionCode();
                    // The region code from geolocation is tried first. If valid,
                    // fetechStateWiseData persists it and continues.
                    if (isValidSate(currentStateCode)) {

                        Logger.i(Logger.Type.Batch_request, "isValidSate-4");
                        fetechStateWiseData(receiver);
                    } else { // fall back to mapping the resolved region name to a state code


                        currentState = SingleInitConfig.getInstance().getGeoLocationData().getRegion();
                        if (currentState != null) {
                            // Maps the region name to a code. A name missing from the map gives
                            // null, which fails isValidSate(String) and leads to
                            // handlingInvalidState.
                            currentStateCode = SingleInitConfig.getInstance().getUnifiedDataConfig().getMapRegionCode().get(currentState);
                            if (isValidSate(currentStateCode))
                            {


                                // On this branch the stadium check is made with the state name.
                                // fetechStateWiseData checks with the code instead.
                                if (SingleInitConfig.instance().checkCurrentStateIsStadium(currentState)) {
                                    startStadiumAuthentication();
                                } else {
                                    Logger.i(Logger.Type.Batch_request, "isValidSate-6");
                                    fetechStateWiseData(receiver);
                                }

                            } else {
                                Logger.i(Logger.Type.Batch_request, "isValidSate-7");
                                handlingInvalidState();
                            }
                        } else {
                            Logger.i(Logger.Type.Batch_request, "isValidSate-5");
                            handlingInvalidState();
                        }
                    }
                } else {
                    // Geolocation or unified config is missing, so no state can be derived.
                    handlingInvalidState();
                }

            }
        }


    }

    /**
     * Persists the code and notifies Prefs first, so later isValidSate calls and listeners see the
     * new state. It then unregisters the start receiver so no further broadcast re-enters, and
     * continues with stadium authentication or dynaconInit.
     */
    private void fetechStateWiseData(BroadcastReceiver receiver) {
        Prefs.setLastStateCode(BetdroidApplication.instance(), currentStateCode);
        Prefs.onStateChanged();
        BetdroidApplication.instance().unregisterReceiver(receiver);
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(currentStateCode)) {
            startStadiumAuthentication();
        } else {
            dynaconInit();
        }
    }

    public String getAPIConfigKey() {
        return "default";
    }

    public String getAccountID() {
        return accountID;
    }

    /**
     * Falls back to 0 when the package manager cannot find this package.
     */
    public int getAppVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            Logger.e(Logger.Type.Exception, e1.getMessage());
        }

        return 0;
    }

    /**
     * Chooses the AppsFlyer key set for the uppercased brand API key by comparing the literal
     * "prodMarket" with each Flavour constant's name. name() returns the constant's identifier, so
     * "beta", "prod" and "prodTest" fail and "prodMarket" matches, returning the Play Market key.
     * It is called in onCreate before instance exists and relies only on mBrandConfig.
     */
    public String getAppsflyerKey() {
        String keyId = mBrandConfig.getAPIConfigKey().toUpperCase();
        NextPageConstructorMarker brandConfig = NextPageConstructorMarker.getConfigByInput(keyId);

        if("prodMarket".equalsIgnoreCase(Flavour.beta.name())) {
            return brandConfig.getAppsFlyerDevKeyTest();
        } else if ("prodMarket".equalsIgnoreCase(Flavour.prod.name())
                || "prodMarket".equalsIgnoreCase(Flavour.prodTest.name())) {
            return brandConfig.getAppsFlyerDevKey();
        } else if ("prodMarket".equalsIgnoreCase(Flavour.prodMarket.name())
                || "prodMarket".equalsIgnoreCase(Flavour.prodMarketTest.name())) {
            return brandConfig.getAppsFlyerDevKeyPlayMarket();
        }

        return brandConfig.getAppsFlyerDevKeyTest();
    }

    public AutoLoginTrigger getAutoLoginTrigger() {
        return mAutoLoginTrigger;
    }

    public BrandConfig getBrandConfig() {
        return mBrandConfig;
    }

    public final BrowserController getBrowserController() {
        return mBrowserController;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Casino getCasinoController() {
        return mCasino;
    }

    public Colors getColorTools() {
        return mColorTools;
    }

    /**
     * Read fresh on every call, so a country saved to Prefs takes effect without calling
     * setCountryID.
     */
    public String getCountryID() {
        // prefer the country stored in preferences, fall back to the in-memory value
        String countryId  = Prefs.getCountry(BetdroidApplication.instance());
        return (TextUtils.isEmpty(countryId)) ? countryID : countryId;
    }

    public List<CountryRegulationData> getCountryRegulationsData() {
        return countryRegulationsData;
    }

    public CrossSaleOfferData getCrossSaleOfferData() {
        return mCrossSaleOfferData;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getCurrentStateCode() {
        return currentStateCode;
    }

    public AppDataStorage getDataStorage() {
        return dataStorage;
    }

    public String getDynaconServiceArtifact() {
        return mBrandConfig.getDynaconServiceArtifact();
    }

    public ApplicationEventBus getEventBus() {
        return eventBus;
    }

    public FontIcons getFontIcons() {
        return mFontIcons;
    }

    public FreebetStorage getFreebetStorage() {
        return freebetStorage;
    }

    public String getGcmDeviceToken() {
        return AppGcmHelper.getRegistrationId(getApplicationContext());
    }

    public GeoLocationManager getGeoLocationManager() {
        return geoLocationManager;
    }

    /**
     * Same lookup as getAppsflyerKey. Tracing the literal comparisons, "beta" does not match
     * "prodMarket" and Flavour.prodMarket does, so the production tracking id is returned. The
     * final fallback returns that same id.
     */
    public String getGoogleAnalyticsTrackingId() {
        String keyId = mBrandConfig.getAPIConfigKey().toUpperCase();
        NextPageConstructorMarker brandConfig = NextPageConstructorMarker.getConfigByInput(keyId);

        if("prodMarket".equalsIgnoreCase(Flavour.beta.name())) {
            return brandConfig.getGoogleAnalyticsTrackingIdTest();
        } else if ("prodMarket".equalsIgnoreCase(Flavour.prod.name())
                || "prodMarket".equalsIgnoreCase(Flavour.prodMarket.name())) {
            return brandConfig.getGoogleAnalyticsTrackingId();
        }

        return brandConfig.getGoogleAnalyticsTrackingId();
    }

    public GpsLocationData getGpsLocationData() {
        return gpsLocationData;
    }

    public Handler getHandler() {
        return mAppHandler;
    }

    /**
     * One URL can be cached under several sizes. The first matching key wins, and null is returned
     * when no key matches.
     */
    public Bitmap getImageFromCache(String url) {
        List<String> cacheKeys = MemoryCacheUtils.findCacheKeysForImageUri(url, ImageLoader.getInstance().getMemoryCache());
        Bitmap bitmap = null;
        if (!cacheKeys.isEmpty()) {
            bitmap = ImageLoader.getInstance().getMemoryCache().get(cacheKeys.get(0));
        }
        return bitmap;
    }

    public String getIntitDynaconServiceArtifact() {
        if (mBrandConfig.isStandAloneApp()) {
            return "";
        } else {
            return mBrandConfig.getIntitDynaconServiceArtifact();
        }
    }

    public String getIpAddressFromPos() {
        return ipAddressFromPOS;
    }

    public Result getLastResult() {
        return lastResult;
    }

    /**
     * Built lazily and kept. The path is cacheDir/lottie/<packageName>.json. Nothing here creates
     * the file or checks that it exists.
     */
    public File getLottieSplashFile() {
        if (splashFile == null) {

            splashFile = new File(BetdroidApplication.instance().getCacheDir() + File.separator + "lottie" + File.separator + BetdroidApplication.instance().getPackageName()+".json");
        }

        return splashFile;
    }

    /**
     * The same lottie folder that getLottieSplashFile places its file in. It is created lazily and
     * not made on disk here.
     */
    public File getLottieSplashFileDir() {
        if (splashDir == null) {
            splashDir = new File(BetdroidApplication.instance().getCacheDir() + File.separator + "lottie");
        }

        return splashDir;
    }

    public MgmDataConfig getMgmDataConfig() {
        return mgmDataConfig;
    }

    public AppMinimizeRestoreTracker getMinimizeTracker() {
        return mMinimizeTracker;
    }

    public MyBonuses getMyBonuses() {
        return mMyBonuses;
    }

    public MyFreeSpins getMyFreeSpins() {
        return mMyFreeSpins;
    }

    public NetworkManager getNetworkManager() {
        return mNetworkManager;
    }

    public List<NoPointsConfig> getNoPointsConfigs() {
        return noPointsConfig;
    }

    public String getNvSessionId() {
        return nvSessionId;
    }

    public int getOrientationMode() {
        return mOrientationMode;
    }

    public String getPlayerMetricsProductName() {
        return mBrandConfig.getPlayerMetricsProductName();
    }

    public RealTimeCommunication getRTC() {
        return mRTC;
    }

    public long getServerTimeUTC() {
        return serverTimeUTC;
    }

    public SettingsManager getSettingsManager() {
        return mSettingsManager;
    }

    @MainThread
    @Nullable
    public SiteCoreData getSiteCoreData() {
        return siteCoreData;
    }

    public List<TournamentData> getTournamentsDataList() {
        return tournamentsData;
    }

    public List<TutorialDataWrapper> getTutorialData() {
        return tutorialData;
    }

    public UpdateStatus getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    /**
     * Returns the stored object as is, which is null until setUserData runs. Callers such as
     * isScreenNameExists still handle the declared checked exception.
     */
    public Userdata getUserData() throws NotLoggedInException {
        return userData;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRegisteredcountryID() {
        return userRegisteredcountryID;
    }

    public int getWorkFlowType() {
        return workFlowType;
    }

    /**
     * A known ABI that does not start with "arm" rules the game out. For example, "arm64-v8a"
     * passes and "x86_64" fails, while a null ABI passes. The brand must then support slider games
     * and the config must enable them.
     */
    public boolean hasPossibilityToPlaySliderGame () {
        String cpuAbi = Build.CPU_ABI;
        if (cpuAbi != null && !cpuAbi.toLowerCase(Locale.ENGLISH).startsWith("arm")) {
            return false;
        }
        if(getBrandConfig().isSupportSliderGames() && AppConfig.instance().getSliderGameConfig().isEnable()){
            return true;
        }
        return false;
    }

    /**
     * Rebuilt on each call with the given activity, replacing any earlier manager.
     */
    public void initGeoLocationManager(Activity activity) {

        geoLocationManager = new GeoLocationManager(activity);
    }

    /**
     * Passes the static instance, so it must be called after onCreate. Each call replaces the
     * previous controller.
     */
    public void initialiseBrowserController(AbstractWebViewActivity activity) {
        mBrowserController = new BrowserController(instance, activity);
    }

    /**
     * Installs the AppHelper and InitializeManager singletons. onCreate calls this before
     * dynaconInit and getCurrentActivity use them.
     */
    public void initializeBrandFlavor() {
        AppHelper.setInstance(new AppHelper());
        InitializeManager.setInstance(new InitializeManager());
    }

    public void initializeUilLibrary() {
        // Create global configuration and initialize ImageLoader with this configuration
        Point screenSize = UiHelper.getScreenSize(this);
        // The shorter screen side sets the cache dimensions. On a 1080x1920 screen, size is 1080
        // and maxHeight is round(1080 / 2.5) = 432.
        int size = Math.min(screenSize.x, screenSize.y);
        int maxHeight = Math.round((float) size / 2.5f);
        // The budget holds five images of size by maxHeight at 4 bytes per pixel. For 1080 by 432
        // that is 1080 * 432 * 5 * 4 = 9,331,200 bytes.
        int memoryCacheSize = size * maxHeight * 5 * 4;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(size, maxHeight)
                .memoryCache(new LruMemoryCache(memoryCacheSize))
                .memoryCacheSize(memoryCacheSize)
                .threadPriority(1)
                .denyCacheImageMultipleSizesInMemory()
                .defaultDisplayImageOptions(getDisplayImageOptions())
                .diskCacheExtraOptions(size, maxHeight, null)
                .diskCache(new LimitedAgeDiskCache(getImageCacheDir(), 60 * 60 * 24L))
                .diskCacheSize(memoryCacheSize)
                .diskCacheFileCount(5)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Builds the Kinesis logger setup. Identity, stream and region come from stored config when
     * present, and from the built-in keys otherwise. The chosen identity id is written to the
     * SharedPreferences file named by the config. App, device and network descriptors are
     * assembled into a device fingerprint message. It uses instance() and the brand config, so
     * onCreate calls it only after both exist.
     */
    public void initiateKibanaLogger(Context context) {

        KensisConfig kensisConfig = AesUtility.getDefaultKibanaKeys();
        SharedPreferences kinesisPref = context.getSharedPreferences(kensisConfig.getAmazonSharedPref(), MODE_PRIVATE);
        SharedPreferences.Editor editor = kinesisPref.edit();

        KensisConfig kensisConfigDynacon = new Gson().fromJson(Prefs.getKenisisData(context), KensisConfig.class);
        KibanaEnableEventsConfig kibanaEnableDisableEvent = new Gson().fromJson(Prefs.getKibanaEnableEventsData(context), KibanaEnableEventsConfig.class);
        String identityId = kensisConfig.getIdentityId();
        // The stored identity replaces the built-in one only when a stored config exists and has a
        // non-null identity.
        if (kensisConfigDynacon != null && kensisConfigDynacon.getIdentityId() != null) {
            identityId = kensisConfigDynacon.getIdentityId();
        }
        editor.putString("identityId", identityId);
        editor.apply();

        String frontEndId = SystemHelper.getKibanaFrontEndId(BetdroidApplication.this);
        String baseOs = android.os.Build.VERSION.BASE_OS;
        String kibanaPithosFrontEndKey = getString(R.string.bwin_other_levels_frontend_key);

        KibanaApp app = new KibanaApp.Builder().setBrand(getString(R.string.kibana_unity_brand_name))
                .setBundleId(ActivityHelper.getBundleId(this)).setChannel("AW").setDbInfo("NA").setEnvironment("Prod")
                .setFlavour("prodMarket").setFrontEndID(frontEndId)
                .setIndigoFrontEndID(kibanaPithosFrontEndKey)
                .setUnityBrandName(getString(R.string.kibana_unity_brand_name)).setCNSSublabel(getString(R.string.label_sub_name))
                .setLabel(getString(R.string.label_name))
                .setProduct(instance().getBrandConfig().getPlayerMetricsProductName().toUpperCase())
                .setVersion(SystemHelper.getVersionInfo()).setVersionCode("" + getAppVersionCode()).build();

        KibanaDevice device = new KibanaDevice.Builder().setUuid(SystemHelper.getAndroidId(this))
                .setModel(Build.MODEL).setPlatform("Android").setType(Build.MANUFACTURER)
                .setVersion(ActivityHelper.getOSDetails()).setIsLowBattery(KibanaUtils.isDeviceBatteryLow(context))
                .setDisplay(Build.DISPLAY).setBASEOS(baseOs).build();
        KibanaNetwork network = new KibanaNetwork.Builder().setChannel(SystemHelper.getNetworkClass(BetdroidApplication.this))
                .setDeviceIP(SystemHelper.getLocalIpAddress(instance) + "-" + Prefs.getIpAddress(instance)).setISP(SystemHelper.getDeviceISP()).setVPNConnected(Utility.isVpnConnected(instance)).build();

        updateKibanaGeolocationData(network);

        KibanaDeviceFingerPrint finger = new KibanaDeviceFingerPrint.Builder().setDevice(device).setApp(app).setNetwork(network).build();

        String version = Prefs.isSessionTrackingEnable(instance()) ? "v4" : "v2";  // message version depends on whether session tracking is enabled

        KibanaMessage kibanaMsg = new KibanaMessage(version, finger, null);
        kibanaMessage = kibanaMsg;

        // Each setting falls back on its own. With no stored config, the stream and pool come from
        // the built-in keys, and logging plus both CCB event flags default to enabled.
        String stream_id = kensisConfigDynacon == null || kensisConfigDynacon.getStream() == null ? kensisConfig.getStream() : kensisConfigDynacon.getStream();
        boolean enabled = kensisConfigDynacon == null || kensisConfigDynacon.isEnabled();
        boolean enableFromCCB = kibanaEnableDisableEvent == null || kibanaEnableDisableEvent.isEnableFromCCB();
        boolean enableToCCB = kibanaEnableDisableEvent == null || kibanaEnableDisableEvent.isEnableToCCB();
        String pool_name = kensisConfigDynacon == null || kensisConfigDynacon.getRegionName() == null ? kensisConfig.getRegionName() : kensisConfigDynacon.getRegionName();

        // The logger is initialised before the message is attached, and the message then stays
        // shared with the kibanaMessage field.
        KinesisLogger.getInstance().init(context, identityId, stream_id, enabled, enableFromCCB, enableToCCB, pool_name);
        KinesisLogger.getInstance().setKibanaMessage(kibanaMsg);

    }

    /**
     * Lazily creates one receiver, locking on the application object. The first activity passed is
     * kept, and later calls return that receiver whatever activity they pass.
     */
    public IpChangeReciever ipChangeReciever(Activity activity) {

        synchronized (instance()) {
            if (ipChangeReciever == null) {
                ipChangeReciever = new IpChangeReciever(activity);
            }
        }
        return ipChangeReciever;
    }

    public boolean isAppInitlized() {
        return isAppInitlized;
    }

    public boolean isAppLaunch() {
        return isAppLaunch;
    }

    public boolean isAppRefreshed() {
        return isAppRefreshed;
    }

    public boolean isAppisInBackground() {
        return isAppisInBackground;
    }

    public boolean isAppsflyerUrlLoaded() {
        return isAppsflyerUrlLoaded;
    }

    /**
     * Case-insensitive comparison with the brand's product string. isCasinoProduct and
     * isSportsProduct do the same with their own values.
     */
    public boolean isBingoProduct() {
        return (productType().equalsIgnoreCase("bingo"));
    }

    public boolean isBonusAccessible() {
        return false;
    }

    public boolean isCCBInitilized() {
        return isCCBInitilized;
    }

    public boolean isCasinoProduct() {
        return (productType().equalsIgnoreCase("casino"));
    }

    public boolean isDeviceIdSentToWeb() {
        return isDeviceIdSentToWeb;
    }

    public boolean isDeviceSupportGcm() {
        return isDeviceSupportGcm;
    }

    public boolean isFromInit() {
        return isFromInit;
    }

    public boolean isFromLogin() {
        return isFromLogin;
    }

    public boolean isNetworkChanged() {
        return isNetworkChanged;
    }

    public boolean isPostLoginReceived() {
        return isPostLoginReceived;
    }

    public boolean isRegisteredOnGCM() {
        return AppGcmHelper.isRegistered(getApplicationContext());
    }

    /**
     * A standalone brand is always single. Otherwise the unified config may pin a default state to
     * this build's versionCode string. For example, versionCode 1234 with a "1234" entry stores
     * that entry's state as the last state code on every call and returns true.
     */
    public boolean isSingleApp() {
        if (instance().getBrandConfig().isStandAloneApp()) {
            return true;
        }
        if (SingleInitConfig.instance().getUnifiedDataConfig() != null
                && SingleInitConfig.instance().getUnifiedDataConfig().getVersionSpecificDefaultState() != null) {
            String versionCode = String.valueOf(ActivityHelper.versionCode(instance()));
            if (SingleInitConfig.instance().getUnifiedDataConfig().getVersionSpecificDefaultState().containsKey(versionCode)) {
                Logger.i(Logger.Type.Batch_request, "isSingleApp-if");
                Prefs.setLastStateCode(instance(),
                        SingleInitConfig.instance().getUnifiedDataConfig().getVersionSpecificDefaultState().get(versionCode));
                return true;
            }
        }
        return false;
    }

    public boolean isSportsProduct() {
        return (productType().equalsIgnoreCase("sports"));
    }

    public boolean isStateSwitch() {
        return isStateSwitch;
    }

    /**
     * The enable flag is checked twice in effect, since hasPossibilityToPlaySliderGame already
     * requires it. The extra condition is that the installed version is strictly newer than the
     * configured minimum.
     */
    public boolean isTutorialSliderGamePageAvailable() {
        return hasPossibilityToPlaySliderGame() && AppConfig.instance().getSliderGameConfig().isEnable() && isSliderSupportedInVersion();
    }

    public boolean isWebEngineInitialized() {
        return isWebEngineInitialized;
    }

    public boolean isdynconAPIDone() {
        return isDynaconApiDone;
    }

    public void newInitializeBrandFlavor() {


    }

    /**
     * The lobby broadcast reaches receivers added through registerLoadLobbyReceiver. For a stadium
     * state, the other-levels endpoint is switched to the config's mobile-service URL and stored,
     * and the tracker is told the country and state again.
     */
    public void notifyStateSwitch() {
        Intent intent = new Intent("load_lobby_url_after_state_switch");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.this)) {
            BwinOtherLevelsTracker.internalOlEndPoint = SingleInitConfig.getInstance().getConfigSettings().getMobileServiceAppIndigoUrl();
            Prefs.setLastBwinOtherLevelUrl(BetdroidApplication.instance(), BwinOtherLevelsTracker.internalOlEndPoint);
            TrackerHandler.getInstance().registerCountryCode();
            TrackerHandler.getInstance().trackUpdateCountry(BetdroidApplication.instance().getCountryID());
            TrackerHandler.getInstance().trackUpdateState(Prefs.getLastStateCode(BetdroidApplication.instance()));
            TrackerUtils.updateBwinOtherLevelsEndPoint(instance(), "com_dalmenia_betdroid_lib_key_bwin_other_levels_end_point", BwinOtherLevelsTracker.internalOlEndPoint);
        }
    }

    @Override
    public void onConfigObtained(final AppConfig config) {
        // Only the first config after onCreate sends the launch biometric event. If the app was
        // killed earlier, the stored terminate event is sent first.
        if(onCreated){
            if (Prefs.getAppKilledStatus(BetdroidApplication.this) ){
                retrieveBiometricAppTerminatePrefValues();
            }
            // The same shared event instance is filled by retrieveBiometricAppTerminatePrefValues,
            // so its terminate values are overwritten here after that event has been sent.
            KibanaBioMetricEvent kibanaBioMetricEvent = KibanaBioMetricEvent.getBiometricKeepMeLoggedInInstance();
            kibanaBioMetricEvent.setEnable(String.valueOf(Prefs.isFingerprintLogin(BetdroidApplication.this)));
            kibanaBioMetricEvent.setIsBioMetricSupported(String.valueOf(Fingerprint.instance().isEnabled()));
            kibanaBioMetricEvent.setIsLoggedIn(String.valueOf(InterceptorLoginHandler.isLoggedIn));
            kibanaBioMetricEvent.setAppStatus("launch");
            kibanaBioMetricEvent.setIsKeepMeLoggedInEnabled(String.valueOf(Prefs.getRememberMeEnabledFlag(BetdroidApplication.this)));
            // updateUniqueId has already run in onCreate, so id - 1 is the id held before this
            // launch. For example, 7 gives 6, but after a wrap to 1 it gives 0.
            kibanaBioMetricEvent.setBioUniqueID(String.valueOf(Prefs.getKIbanaTrackUniqueId(BetdroidApplication.this) - 1));
            KibanaEventTracker.getInstance().sendBioMetricEvent(true);
            onCreated = false;
        }
        UiHelper.setLanguageList(BetdroidApplication.instance, config.getFeaturesConfig());
        Logger.i(Logger.Type.showm,"onConfigObtained");
        isDynaconApiDone = true;
        // The POS API client gets the URLs of the config just obtained.
        PosManager.instance().configure(this, new PosImpl(EnvironmentManager.getPosUrls(this), System.getProperty("http.agent")));
        TrackerConfig trackerConfig = config.getTrackerConfig();
        Prefs.setFirebaseEventsEnabled(instance,config.getFeaturesConfig().isEnableFirebaseEvents());
        FirebaseEventHelper.setEnableDisableEvent(config.getFeaturesConfig().isEnableFirebaseEvents());
        String otherLevelUrl = Prefs.getLastBwinOtherLevelUrl(BetdroidApplication.instance);
        // The endpoint is rewritten only when the config's URL differs from the stored one.
        // TextUtils.equals handles nulls, and a missing tracker config keeps the stored URL.
        if (trackerConfig != null && !TextUtils.equals(otherLevelUrl, trackerConfig.getBwinOtherLevelsBaseUrl())) {
            otherLevelUrl = trackerConfig.getBwinOtherLevelsBaseUrl();
            BwinOtherLevelsTracker.internalOlEndPoint = otherLevelUrl;
            Prefs.setLastBwinOtherLevelUrl(BetdroidApplication.instance, otherLevelUrl);
            TrackerUtils.updateBwinOtherLevelsEndPoint(instance, "com_dalmenia_betdroid_lib_key_bwin_other_levels_end_point", BwinOtherLevelsTracker.internalOlEndPoint);
        }
        TrackerUtils.startOtherLevelStateTransition(isStateSwitch);
        // The handler was created on the main thread in onCreate before this listener was
        // registered, so mAppHandler is never null here. The settings manager and casino are
        // therefore built on the main thread after this call returns.
        mAppHandler.post(new Runnable() {
                             @Override
                             public void run() {
                                 initContentForConfig(BetdroidApplication.this, config);
                             }
                         }
        );

        if (!mBrandConfig.isStandAloneApp() && isStateSwitch) {
            notifyStateSwitch();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // The brand config must exist before the key lookups below. Both keys are read before
        // super.onCreate and before instance is assigned.
        mBrandConfig = new BrandConfig();
        newInitializeBrandFlavor();
        setAppsflyeDevkey(getAppsflyerKey());
        setGoogleAnalyticstrackingID(getGoogleAnalyticsTrackingId());
        super.onCreate();

        onCreated = true;
        FirebaseApp.initializeApp(this);
        // Start and init timestamps bracket the Firebase, tracker, logger and flavour setup that
        // follows.
        AppStartTiming.onCreateStartTime = System.currentTimeMillis();
        instance = BetdroidApplication.this;
        WrapperAppsFlyerTracker.getInstance().init(instance,mAppsflyerDevKey);
        FirebaseEventHelper.init(instance);
        FirebaseEventHelper.initFirebasePerformanceSDK(instance);
        EnvJsonParser.loadFallBackJsonData(instance.getResources());
        // Installs the singletons that later steps in this method use, including dynaconInit on
        // the standalone path.
        initializeBrandFlavor();
        // Runs after instance is set, because the logger setup reads the brand config through
        // instance().
        initiateKibanaLogger(instance);
        AppConfig.instance().addLanguageListener(this);

        if (!mBrandConfig.isStandAloneApp()) {
            SingleInitializeManager.setInstance(new SingleInitializeManager());

        }
        AppStartTiming.onCreateInitTime = System.currentTimeMillis();


        Prefs.updateAppIndentifier(this, "wrapper");

        // Records whether the network was up at launch. The field is not read again in this class.
        if (SystemHelper.checkInternetConnection(BetdroidApplication.instance)) {
            isNetworkAvlOnLaunch = true;
        } else {
            isNetworkAvlOnLaunch = false;
        }
        BwinLanguage.updateLocale(this);

        updateStatus = UpdateStatus.not_required;
        // A no-argument Handler binds to the current thread's looper, here the main one, so posts
        // from onConfigObtained run on the main thread.
        mAppHandler = new Handler();
        mNetworkManager = new NetworkManager(BetdroidApplication.this);
        this.eventBus = new ApplicationEventBus();
        this.eventBus.register(this);
        // Must be set before checkGcmRegistration, because registerOnGCM(boolean) reads it to
        // decide whether to register.
        this.isDeviceSupportGcm = AppGcmHelper.isGooglePlayServicesAvailable(getApplicationContext());
        checkGcmRegistration();

        // Added after the handler exists, because onConfigObtained posts to mAppHandler.
        AppConfig.instance().addConfigListener(this);


        // Non-standalone brands start single-init config loading here. Standalone brands run
        // native init and dynaconInit directly.
        if (!mBrandConfig.isStandAloneApp()) {
            Logger.i(Logger.Type.Performancre, "******Single-Dynaconcall");
            SingleInitializeManager.getInstance().onCreateApplication(instance);
        } else {
            comonNativeInit();
            dynaconInit();
        }

        if (!mBrandConfig.isStandAloneApp()) {
            // Without a stored unified last state URL and access id, the app waits for the start
            // broadcast. The receiver passes itself in so it can be unregistered once a state is
            // chosen.
            if (!Prefs.checkForUnifiedLastStateBaseUrlAndAccessID(BetdroidApplication.this)) {
                Logger.i(Logger.Type.Batch_request, "if");
                BetdroidApplication.this.registerReceiverForStartIntialization(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {

                        afterSingleInitDyancon(intent, this);
                    }
                });
            } else {
                Logger.i(Logger.Type.Batch_request, "else");
                comonNativeInit();
                Logger.i(Logger.Type.Performancre, "******Dynaconcall");


                if (SingleInitConfig.instance().checkCurrentStateIsStadium(currentState)) {
                    startStadiumAuthentication();
                } else {
                    dynaconInit();

                }
            }
        }
        // Runs last, so the tracking id advances once per process start whichever init path was
        // taken.
        updateUniqueId();
    }

    @Override
    public void onDynaconConfigCompletion(AppConfig config) {
        // Refreshes the language list and applies the locale again once dynacon config completes.
        UiHelper.setLanguageList(BetdroidApplication.instance, config.getFeaturesConfig());
        BwinLanguage.updateLocale(BetdroidApplication.instance);
    }

    @Override
    public void onEventMainThread(GcmEvent event) {
        // Only a finished registration is acted on, and only when the user allows marketing
        // notifications. The token then goes to the tracker.
        if (event.getType() == GcmEvent.EventType.REGISTRATION_FINISHED && Prefs.isMarketingNotificationEnabled(this)) {
            TrackerHandler.getInstance().registerDeviceWithToken(event.getDeviceToken());
        }
    }

    public String productType() {
        return mBrandConfig.getProduct();
    }

    /**
     * Runs only when this package appears in the config's package list. The provider's rows are
     * scanned for a TARGET_PACKAGE equal to this package with "_beta" removed, and that row's
     * decryptKey is returned. A row that throws is logged and skipped, and null means no match.
     */
    public String readDecryptValue() {
        if (instance().getPackageName() != null && AppConfig.instance().getAppPackagesList().contains(instance().getPackageName())) {
            Cursor c = getContentResolver().query(BwinProvider.getInstance().CONTENT_URI, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                do {
                    try {
                        if (c.getString(c.getColumnIndex("TARGET_PACKAGE")).equalsIgnoreCase(trimReceiverPackage(instance().getPackageName()))) {
                            return c.getString(c.getColumnIndex("decryptKey"));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (c.moveToNext());
            } else {
                Logger.i(Logger.Type.other, "No Records Found");
            }
        }
        return null;
    }

    public void registerIsValidState(BroadcastReceiver broadcastReceiver) {
        // Uses the in-process LocalBroadcastManager, so only local broadcasts with action
        // "is_valid_State" arrive.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("is_valid_State"));
    }

    public void registerLoadLobbyReceiver(BroadcastReceiver broadcastReceiver) {
        // Receives the broadcast that notifyStateSwitch sends.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("load_lobby_url_after_state_switch"));

    }

    public void registerOnGCM(boolean checkRegistration) {
        // A device without Google Play services has no push registration (as Authorize checks too).
        if (isDeviceSupportGcm) AppGcmHelper.registerOnGCM(getApplicationContext());
    }

    /**
     * Unlike the boolean overload, this registers without checking for Google Play services.
     */
    public void registerOnGCM() {
        AppGcmHelper.registerOnGCM(getApplicationContext());
    }

    public void registerReceiverForStartIntialization(BroadcastReceiver broadcastReceiver) {
        // Receivers added here are the ones afterSingleInitDyancon and fetechStateWiseData later
        // remove through the overridden unregisterReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("start_intialization"));

    }

    /**
     * Restores the biometric event stored when the app was terminated. Any field missing from the
     * JSON falls back to the current value, with appStatus defaulting to "terminated" and
     * bioUniqueID to id - 2. A parse failure is rethrown as an unchecked exception.
     */
    public void retrieveBiometricAppTerminatePrefValues() {
        String biometrickeepmeLoggedInjson = Prefs.getBiometricPreferences(this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(biometrickeepmeLoggedInjson);
            KibanaBioMetricEvent kibanaBioMetricEvent = KibanaBioMetricEvent.getBiometricKeepMeLoggedInInstance();
            kibanaBioMetricEvent.setEnable(jsonObject.optString("enable",String.valueOf(Prefs.isFingerprintLogin(BetdroidApplication.this))));
            kibanaBioMetricEvent.setIsLoggedIn(jsonObject.optString("isLoggedIn", String.valueOf(InterceptorLoginHandler.isLoggedIn)));
            kibanaBioMetricEvent.setIsBioMetricSupported(jsonObject.optString("isBioMetricSupported", String.valueOf(Fingerprint.instance().isEnabled())));
            kibanaBioMetricEvent.setIsKeepMeLoggedInEnabled(jsonObject.optString("isKeepMeLoggedInEnabled", String.valueOf(Prefs.getRememberMeEnabledFlag(BetdroidApplication.this))));
            kibanaBioMetricEvent.setAppStatus(jsonObject.optString("appStatus","terminated"));
            kibanaBioMetricEvent.setBioUniqueID(jsonObject.optString("bioUniqueID",String.valueOf(Prefs.getKIbanaTrackUniqueId(BetdroidApplication.this) - 2)));
            KibanaEventTracker.getInstance().sendBioMetricEvent(true);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setAppInitlized(boolean isAppInitlized) {
        this.isAppInitlized = isAppInitlized;
    }

    public void setAppLaunch(boolean appLaunch) {
        this.isAppLaunch = appLaunch;
    }

    public void setAppRefreshed(boolean isAppRefreshed) {
        this.isAppRefreshed = isAppRefreshed;
    }

    public void setAppisInBackground(boolean isAppisInBackground) {
        this.isAppisInBackground = isAppisInBackground;
    }

    public void setAppsflyerUrlLoaded(boolean isloaded) {
        this.isAppsflyerUrlLoaded = isloaded;
    }

    public void setCCBInitilized(boolean isCCBInitilized) {
        this.isCCBInitilized = isCCBInitilized;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public void setCountryRegulationsData(List<CountryRegulationData> countryRegulationsData) {
        this.countryRegulationsData = countryRegulationsData;
    }

    public void setCrossSaleOfferData(CrossSaleOfferData crossSaleOfferData) {
        this.mCrossSaleOfferData = crossSaleOfferData;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public void setCurrentStateCode(String currentStateCode) {
        this.currentStateCode = currentStateCode;
    }

    public void setDeviceIdSentToWeb(boolean deviceIdSentToWeb) {
        this.isDeviceIdSentToWeb = deviceIdSentToWeb;
    }

    public void setEnableScreenCapture(GeneralConfig mGeneralConfig) {
        Prefs.setEnableScreenCapture(instance, mGeneralConfig.isEnableScreenCapture());
    }

    public void setFromInit(boolean isFromInit) {
        this.isFromInit = isFromInit;
    }

    public void setFromLogin(boolean isFromLogin) {
        this.isFromLogin = isFromLogin;
    }

    public void setGeoLocationManager(GeoLocationManager geoLocationManager) {
        this.geoLocationManager = geoLocationManager;
    }

    public void setGpsLocationData(GpsLocationData gpsLocationData) {
        this.gpsLocationData = gpsLocationData;
    }


    /**
     * Besides storing the address, this rewrites the device IP in the Kibana fingerprint and logs
     * it again. A null address skips that update.
     */
    public void setIpAddressFromPos(String ipAddressFromPOS) {
        this.ipAddressFromPOS = ipAddressFromPOS;
        updateKibanaNetworkIPAddress(ipAddressFromPOS);
    }

    public void setLastResult(Result lastResult) {
        this.lastResult = lastResult;
    }

    public void setMgmDataConfig(MgmDataConfig mgmDataConfig) {
        this.mgmDataConfig = mgmDataConfig;
    }


    public void setNetworkAvlOnLaunch(boolean isNetworkAvlOnLaunch) {
    }

    public void setNetworkChanged(boolean isNetworkChanged) {
        this.isNetworkChanged = isNetworkChanged;
    }

    public void setNoPointsConfigList(List<NoPointsConfig> noPointsConfigList) {
        this.noPointsConfig = noPointsConfigList;
    }

    public void setNvSessionId(String nvSessionId) {
        this.nvSessionId = nvSessionId;
    }

    public void setOrientationMode(int mOrientationMode) {
        this.mOrientationMode = mOrientationMode;
    }

    public void setPostLoginReceived(boolean isPostLoginReceived) {
        this.isPostLoginReceived = isPostLoginReceived;
    }

    public void setServerTimeUTC(long serverTimeUTC) {
        this.serverTimeUTC = serverTimeUTC;
    }

    @MainThread
    public void setSiteCoreData(@NonNull SiteCoreData siteCoreData) {
        this.siteCoreData = siteCoreData;
    }

    public void setStateSwitch(boolean stateSwitch) {
        isStateSwitch = stateSwitch;
    }

    public void setTournamentData(TournamentData tournamentData) {
        this.tournamentData = tournamentData;
    }

    public void setTournamentsDataList(List<TournamentData> tournamentsData) {
        this.tournamentsData = tournamentsData;
    }

    public void setTrackerHandler(AppTracker trackerHandler) {
        BetdroidApplication.appTracker = trackerHandler;
    }

    public void setTutorialData(List<TutorialDataWrapper> tutorialData) {
        this.tutorialData = tutorialData;
    }

    public void setUpdateStatus(UpdateStatus updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    /**
     * The balance currency is remembered in Prefs, so it stays available after the user data is
     * replaced. A missing balance or currency leaves the stored value alone.
     */
    public void setUserData(Userdata pUserdata) {
        this.userData = pUserdata;
        if (pUserdata != null && pUserdata.getBalance() != null) {
            String currency = pUserdata.getBalance().getCurrency();
            if (currency != null) {
                Prefs.setLastUserCurrency(this,currency);
            }
        }

    }

    public void setUserName(String loggedInUserName) {
        this.userName = loggedInUserName;
    }

    public void setUserRegisteredcountryID(String registeredCountry) {
        this.userRegisteredcountryID = registeredCountry;
    }

    public void setWebEngineInitialized(boolean isWebEngineInitialized) {
        this.isWebEngineInitialized = isWebEngineInitialized;
    }

    public void setWorkFlowType(int workFlowType) {
        this.workFlowType = workFlowType;
    }

    public void setmBrowserController(BrowserController browserController) {
        this.mBrowserController = browserController;
    }


    public void showForeGroundContentService(Context context) {

        // Starts the service in the foreground only when no instance of it is already listed as
        // running.
        new BwinContentProviderService(context);
        Intent injectDezyIntent = new Intent(context, BwinContentProviderService.class);
        if (!isMyServiceRunning(BwinContentProviderService.class, context)) {
            context.startForegroundService(injectDezyIntent);
        }


    }

    /**
     * Removes every "_beta" occurrence, so "a.b_beta" becomes "a.b". A null name comes back
     * unchanged.
     */
    public String trimReceiverPackage(String packagename) {
        if (packagename != null && packagename.contains("_beta")) {
            return packagename.replace("_beta", "");
        } else
            return packagename;
    }

    public void unregisterOnGCM() {

    }

    /**
     * Routes to LocalBroadcastManager without calling super, so unregisterReceiver on the
     * application removes only local receivers, such as the start-initialization one.
     */
    @Override
    public void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    public void updatLobbyDomain(String lobbyDomain) {
        UiHelper.addLobbyUrlToDeeplink(BetdroidApplication.instance, lobbyDomain);
    }

    public void updateDeepLinkHosts(GeneralConfig mGeneralConfig) {
        try {
            // Any failure while setting the deep-link hosts is logged and swallowed, so config
            // handling carries on.
            UiHelper.setDeepLinkUrlHosts(BetdroidApplication.instance, mGeneralConfig);
        } catch (Exception e) {
            Logger.i(Logger.Type.showm, "line*-1527" + e.getMessage());
        }
    }


    /**
     * Updates the CCB event flags that initiateKibanaLogger first set. A missing tracker config or
     * events section leaves them unchanged.
     */
    public void updateEnableKibanaEvents(TrackerConfig kensis) {
        if(kensis != null) {
            KibanaEnableEventsConfig enableDisableEvents = kensis.getEnableKibanaEvents();
            if(enableDisableEvents != null) {
                KinesisLogger.getInstance().updateDynaconCCBEventFlag(
                        enableDisableEvents.isEnableFromCCB(), enableDisableEvents.isEnableToCCB());
            }
        }
    }

    public void updateEnabledSingleAccount(FeaturesConfig config) {
        UiHelper.enableSingleAccount(BetdroidApplication.instance, config);
    }

    public void updateKibanaAppLogger(TrackerConfig kensis) {
        // The logger and crash-log flags are updated only when a kensis config is present. The
        // session-tracking flag comes from the separate Kibana section.
        if(kensis != null && kensis.getAppLoggerConfig() != null) {
            KensisConfig kensisConfig = kensis.getAppLoggerConfig().getKensisConfig();
            if(kensisConfig != null) {
                KinesisLogger.getInstance().updateDynaconKibanaLoggerFlag(kensisConfig.isEnabled());
                KinesisLogger.getInstance().updateFirebaseCustomCrashAnalytics(kensis.getAppLoggerConfig().getFirebaseConfig().isEnabledCrashlyticsLogs());
            }
            if(kensis.getAppLoggerConfig().getKibanaConfig() != null) {
                KinesisLogger.getInstance().updateSessionTrackingEnabled(kensis.getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking());
            }
        }

    }

    // Session state of the bet slip, bet placements and slider game, kept by the application.

    private final java.util.Map<Integer, com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo> runningBetPlacements =
            new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Created on first use by the synchronized getBetSlip, so concurrent callers share one
     * instance.
     */
    private com.dalmenia.betdroid_lib.betslip.LocalBetSlip betSlip;
    private com.dalmenia.betdroid_lib.betslip.Bet lastGameResult;
    private final com.dalmenia.betdroid_lib.util.LastMyBet lastMyBet = new com.dalmenia.betdroid_lib.util.LastMyBet();
    private com.dalmenia.betdroid_lib.watchlist.WatchlistFacade watchlistFacade;
    /**
     * Volatile so a flag written on one thread is seen by readers on another without locking.
     */
    private volatile boolean fromFavourites;

    /** The activity in front, or null while none is shown. */
    public static Activity getCurrentActivity() {
        // Needs the AppHelper singleton installed by initializeBrandFlavor during onCreate.
        return AppHelper.getInstance().getCurrentActivity();
    }

    /** The bet placement with the given id while it still waits for its result; null otherwise. */
    public com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo findOpenBetSlip(Integer betPlacementId) {
        // The null check comes first because ConcurrentHashMap does not accept null keys in get.
        return betPlacementId == null ? null : runningBetPlacements.get(betPlacementId);
    }

    public void registerRunningBetPlacement(com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo info) {
        // Keyed by the placement's id, so registering a second placement with the same id replaces
        // the first. The info and its id must be non-null for the concurrent map.
        runningBetPlacements.put(info.getId(), info);
    }

    public void unregisterRunningBetPlacement(com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo info) {
        // A null info or id is ignored, so unregistering twice or unregistering something
        // incomplete does nothing.
        if (info != null && info.getId() != null) {
            runningBetPlacements.remove(info.getId());
        }
    }

    /**
     * The lock makes creation happen once. Later calls return the same slip.
     */
    public synchronized com.dalmenia.betdroid_lib.betslip.LocalBetSlip getBetSlip() {
        if (betSlip == null) {
            betSlip = new com.dalmenia.betdroid_lib.betslip.LocalBetSlip(this);
        }
        return betSlip;
    }

    /** The bet of the last game result the user picked; null before the first pick. */
    public com.dalmenia.betdroid_lib.betslip.Bet getLastGameResult() {
        return lastGameResult;
    }

    public void setLastGameResult(com.dalmenia.betdroid_lib.betslip.Bet lastGameResult) {
        this.lastGameResult = lastGameResult;
    }

    public com.dalmenia.betdroid_lib.util.LastMyBet getLastMyBet() {
        return lastMyBet;
    }

    /**
     * Lazily builds the single watchlist facade under the application object's lock.
     */
    public synchronized com.dalmenia.betdroid_lib.watchlist.WatchlistFacade getWatchlistFacade() {
        if (watchlistFacade == null) {
            watchlistFacade = new com.dalmenia.betdroid_lib.watchlist.WatchlistFacadeImpl(this);
        }
        return watchlistFacade;
    }

    /** Whether the bets now being picked come from the favourites tab. */
    public boolean isFromFavourites() {
        return fromFavourites;
    }

    public void setFromFavourites(boolean fromFavourites) {
        this.fromFavourites = fromFavourites;
    }

    /** Live alerts are offered when the config enables them. */
    public boolean isLiveAlertsAvailable() {
        return AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts();
    }

    /** True when the logged-in user has chosen a screen name (needed for the slider games). */
    public boolean isScreenNameExists() {
        // Any exception while reading the user data counts as no screen name.
        try {
            Userdata user = getUserData();
            return user != null && !TextUtils.isEmpty(user.getScreenName());
        } catch (Exception e) {
            return false;
        }
    }

    /** The slider game can be played here and the user has not switched it off. */
    public boolean isSliderGameAvailable() {
        // Adds the user's stored on/off choice to the device, brand and config checks in
        // hasPossibilityToPlaySliderGame.
        return hasPossibilityToPlaySliderGame() && Prefs.isSliderGameEnabled(this);
    }

    /** Where the user last left the slider game handle; null until it was moved once. */
    public Point getMiniGameHandlerPosition() {
        return Prefs.getSliderGameLastHandlerPosition();
    }

    /**
     * Stored in Prefs, so getMiniGameHandlerPosition returns the same point after a restart.
     */
    public void setSliderGameHandlerPosition(int x, int y) {
        Prefs.setSliderGameLastHandlerPosition(this, x, y);
    }
}
