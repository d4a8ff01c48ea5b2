/*
 * Coordinates app start-up. onCreateApplication stores the application and its context in static
 * fields and sets up the tag manager. It then fetches the remote configuration on a background
 * executor and announces completion with a local broadcast posted through the application handler.
 * Most other methods read AppConfig and the stored country ID to decide whether regional features,
 * Play Store installs, tutorials or the slider prompter are allowed, using
 * checkAccessibleCountryList as the shared list test. Data produced by background work (site core
 * data, quick links, tournaments, region) reaches the application through its handler. The static
 * mApplication and mContext are assigned only in onCreateApplication, so methods that read them
 * need it to have run first.
 */
package com.dalmenia.betdroid_lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.data.DataPreloader;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.data.background_job.BackgroundJob;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigData;
import com.dalmenia.betdroid_lib.initialize.UpdateStatus;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInitInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadInitTask;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.LiveCasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VirtualTennisConfig;
import com.dalmenia.betdroid_lib.pos.ExecutorServiceHelper;
import com.dalmenia.betdroid_lib.pos.GeoLocationData;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.TutorialDataWrapper;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.logging.AsyncTask2;

public class SingleInitializeManager {

    protected static final String TAG = SingleInitializeManager.class.getName();

    /**
     * Static so the static feature checks can reach the application; null until
     * onCreateApplication assigns it.
     */
    protected static BetdroidApplication mApplication;
    /**
     * The application context, not an activity, so it can be held statically. It is used for
     * preferences, version lookups and local broadcast registration.
     */
    protected static Context mContext;

    /**
     * getInstance returns null until setInstance stores a manager; the last stored manager wins.
     */
    private static SingleInitializeManager instance;

    /**
     * Main-thread only because the backing ArrayList is not synchronized. Adding the same listener
     * twice keeps two entries.
     */
    @MainThread
    public void addSiteCoreListener(UpdateDataListener<SiteCoreData> listener) {
        mSiteCoreListeners.add(listener);
    }

    /**
     * Marks a dialog id as pending. Ids of zero or below are ignored, so callers can pass 0 for
     * none, and a repeated id just overwrites the same key.
     */
    private void addInitializeDialog(SparseBooleanArray dialogs, int id) {
        if( id > 0 ) {
            dialogs.put(id, true);
        }
    }
    protected List<UpdateDataListener<SiteCoreData>> mSiteCoreListeners = new ArrayList<>();

    protected Activity mCurrentActivity;

    protected SparseBooleanArray mInitializeDialogs;

    protected ArrayList<Integer> mAdditionalDialogs;

    /**
     * Returns defaultValue when countryID is null. Otherwise a found country is allowed in
     * white-list mode and blocked in any other mode. Example: list {"de","at"} with country "at"
     * gives true for WHITE_LIST and false for the other mode, and country "fr" flips both results.
     */
    public static boolean checkAccessibleCountryList( final String countryID,
                                                      final String[] countryList,
                                                      final BrandConfig.RegionsListMode listMode,
                                                      final boolean defaultValue ) {
        if( countryID != null ) {
            // Sorts the caller's array in place, so its order changes after the call. The search
            // compares Strings case-sensitively.
            Arrays.sort( countryList );
            // binary search works only on a sorted list
            int countryPosition = Arrays.binarySearch( countryList, countryID );

            boolean whiteListMode = listMode == BrandConfig.RegionsListMode.WHITE_LIST;
            if((countryPosition >= 0 && !whiteListMode)
                    || (countryPosition < 0 && whiteListMode)) {
                return false;
            }
            return true;
        }
        return defaultValue;
    }

    public static SingleInitializeManager getInstance() {
        return instance;
    }

    /**
     * Picks the Play Store or the general version thresholds and compares them with the installed
     * versionCode. Example with latest 105 and last supported 102: installed 100 gives required,
     * 103 gives optional, and 105 or higher gives not_required.
     */
    private UpdateStatus getUpdateStatus( AppConfig appConfig, boolean is_from_play_market ) {

        final int latestVersionCode;
        if( is_from_play_market ) {
            latestVersionCode = appConfig.getPlayMarketConfig().getLatestVersionCode();
        } else {
            latestVersionCode = appConfig.getGeneralConfig().getLatestVersionCode();
        }
        final int lastSupportedVersionCode;
        if( is_from_play_market ) {
            lastSupportedVersionCode = appConfig.getPlayMarketConfig().getLastSupportedVersionCode();
        } else {
            lastSupportedVersionCode = appConfig.getGeneralConfig().getLastSupportedVersionCode();
        }

        final int currentVersionCode = ActivityHelper.versionCode(mContext);

        Logger.i(Logger.Type.InitializeManager, "current version=" + currentVersionCode + ", latest available version=" + latestVersionCode);

        UpdateStatus result = UpdateStatus.not_required;

        if (currentVersionCode < latestVersionCode){
            result = (currentVersionCode < lastSupportedVersionCode) ? UpdateStatus.required : UpdateStatus.optional;
        }

        // This runs whichever thresholds were chosen, and always takes the URL from the general
        // config.
        mApplication.setUpdateUrl(appConfig.getGeneralConfig().getUpdateUrl().toString());

        Logger.i(Logger.Type.InitializeManager, "current version:" + latestVersionCode + ", app version:" + currentVersionCode);
        return result;
    }

    /**
     * Loads the Tag Manager container whose ID comes from the current environment config, and
     * returns early when that ID is empty. The result callback waits at most 2 seconds. Exceptions
     * are caught here so onCreateApplication goes on to the config fetch.
     */
    private void initTagManager() {
        try {
            final TagManager mTagManager;
            final PendingResult<ContainerHolder> pending;

            mTagManager = TagManager.getInstance(mContext);
            mTagManager.setVerboseLoggingEnabled(true);

            EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(mContext);
            String containerID = environmentConfigData.getValue(environmentConfigData.tags.GTM.containerId);

            Logger.i(Logger.Type.other, containerID + "" + "________");
            if (!TextUtils.isEmpty(containerID)) {
                // Prefers a saved or downloaded container and falls back to the bundled raw
                // default JSON.
                pending = mTagManager.loadContainerPreferNonDefault(containerID, R.raw.gtm_default_json);

            } else {
                return;
            }
            pending.setResultCallback(new ResultCallback<ContainerHolder>() {
                @Override
                public void onResult(ContainerHolder cHolder) {
                    cHolder.getContainer();
                }
            }, 2, TimeUnit.SECONDS);
        } catch (Exception e) {
        }
    }

    /**
     * True when the build resource is_app_for_play_market is set. Otherwise it is true only if the
     * installer package name equals an entry of the Play Store config's installer list. Any
     * throwable from the package manager or the config is logged and leaves the result false. The
     * passed context is used only for the installer query.
     */
    public static boolean isAppFromPlayMarket( final Context context ) {
        boolean result = false;
        final boolean isAppForPlayMarket = BetdroidApplication.instance().getResources().getBoolean( R.bool.is_app_for_play_market );
        Logger.i(Logger.Type.InitializeManager, "isAppForPlayMarket=" + isAppForPlayMarket);
        if( isAppForPlayMarket ) {
            result = true;
        } else {
            try {
                final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                final ArrayList<String> possibleInstallers = AppConfig.instance().getPlayMarketConfig().getInstallers();
                Logger.i(Logger.Type.Initialization, "InitializeManager.isAppFromPlayMarket installerPackageName=" + installerPackageName + " possibleInstallers.size=" + possibleInstallers.size());
                for( String requiredPackageName : possibleInstallers ) {
                    Logger.i(Logger.Type.Initialization, "InitializeManager.isAppFromPlayMarket  requiredPackageName=" + requiredPackageName);
                    // Null or empty configured names are skipped. A null installer name never
                    // matches, because equals returns false for a null argument.
                    if (requiredPackageName != null && !requiredPackageName.isEmpty() && requiredPackageName.equals(installerPackageName)) {
                        result = true;
                        Logger.i(Logger.Type.Initialization, "InitializeManager.isAppFromPlayMarket true");
                        break;
                    }
                }
            } catch (Throwable e) {
                Logger.e(e);
            }
        }
        if( !result ) {
            Logger.i(Logger.Type.Initialization, "InitializeManager.isAppFromPlayMarket false");
        }
        return result;
    }

    /**
     * True only when the install counts as a Play Store install and the country check fails; every
     * other install gets false.
     */
    public static boolean isAppFromPlayMarketAndCountryNotAllowed() {
        boolean result = false;
        if(isAppFromPlayMarket(BetdroidApplication.instance().getApplicationContext())) {
            result = !isCountryAllowedForAppFromPlayMarket();
        }
        return result;
    }

    /**
     * An empty country list means no access. There is no enabled flag here, and a null country ID
     * yields false through the default value.
     */
    public static boolean isCasinoRegionAccessible() {
        CasinoConfig config = AppConfig.instance().getCasinoConfig();
        String[] listCountries = config.getCountryList();
        boolean result = false;
        if(listCountries.length >= 1) {
            String currentCountry = BetdroidApplication.instance().getCountryID();
            result = checkAccessibleCountryList(currentCountry, listCountries, config.getListMode(), false);
        }
        return result;
    }

    /**
     * noGeoBlock returns true before any Play Store config is read. Otherwise an empty country
     * list, a disabled config or a null country ID each give false.
     */
    public static boolean isCountryAllowedForAppFromPlayMarket() {
        if( ActivityHelper.noGeoBlock(BetdroidApplication.instance(), AppConfig.instance()) ) {
            Logger.i(Logger.Type.InitializeManager, "isCountryAllowedForAppFromPlayMarket: ");
            return true;
        }
        PlayMarketConfig config = AppConfig.instance().getPlayMarketConfig();
        String[] listCountries = config.getCountryList();
        boolean result = listCountries.length != 0;
        if( result ) {
            String currentCountry = BetdroidApplication.instance().getCountryID();
            result = config.isEnabled() && checkAccessibleCountryList(currentCountry, listCountries, config.getListMode(), false);
        }
        return result;
    }

    /**
     * A null list gives false. Once onCreateApplication has filled mContext, the stored
     * "first_start" marker means only a tutorial keyed "default" (in any case) counts. Otherwise a
     * tutorial counts when its key splits into the same number array as the installed version
     * name, e.g. key "4.2.0" against app version "4.2.0".
     */
    public static boolean isHaveTutorialDataToShow(List<TutorialDataWrapper> currentTutorial) {
        boolean result = false;
        if( currentTutorial == null ) {
            return false;
        }
        if(Prefs.getLastShownTutorialVersion(mContext).equals("first_start")) {
            for( TutorialDataWrapper tutorial : currentTutorial) {
                if( tutorial.getKey().equalsIgnoreCase("default") ) {
                    result = true;
                    break;
                }
            }
        } else {
            int [] current = ActivityHelper.getVersionNameSplitForDots(ActivityHelper.versionName(mContext));
            for( TutorialDataWrapper tutorial : currentTutorial ) {
                int [] check = ActivityHelper.getVersionNameSplitForDots(tutorial.getKey());
                if(ActivityHelper.isArrayIdentical(current, check)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Requires a non-empty country list, the config's enabled flag and a passing list check; a
     * null country ID yields false.
     */
    public static boolean isLiveCasinoAccessible() {
        LiveCasinoConfig liveCasinoConfig = AppConfig.instance().getLiveCasinoConfig();
        String[] listCountries = liveCasinoConfig.getCountryList();
        boolean result = listCountries.length != 0;
        if( result ) {
            String currentCountry = BetdroidApplication.instance().getCountryID();
            result = liveCasinoConfig.isEnabled() && checkAccessibleCountryList(currentCountry, listCountries, liveCasinoConfig.getListMode(), false);
        }
        return result;
    }

    /**
     * Always false in automation test mode. Otherwise the dialog is due on first start, or when
     * the last shown tutorial version differs from the installed one, and only if
     * isHaveTutorialDataToShow finds a matching entry.
     */
    public static boolean isNeedShowTutorialDialog(List<TutorialDataWrapper> currentTutorial) {
        if(UTAppState.isAutomationTestsMode.get()) {
            return false;
        }
        int [] lastShown = ActivityHelper.getVersionNameSplitForDots(Prefs.getLastShownTutorialVersion(mContext)) ;
        int [] current = ActivityHelper.getVersionNameSplitForDots(ActivityHelper.versionName(mContext));
        boolean firstStart = Prefs.getLastShownTutorialVersion(mContext).equals("first_start");
        boolean versionsSame = ActivityHelper.isArrayIdentical(current, lastShown);
        if ( (firstStart || !versionsSame) && isHaveTutorialDataToShow(currentTutorial)) {
            return true;
        }
        return false;
    }

    /**
     * In automation mode the prompter appears only when tests enable it explicitly, and the
     * config's show flag must be on as well. Then it is due on first start or whenever the
     * installed version differs from the version last recorded for the prompter, so a version
     * change makes it eligible again.
     */
    public static boolean isNeedToShowSliderGamePrompter() {
        if(UTAppState.isAutomationTestsMode.get() && !UTAppState.isSliderGamePrompterEnabled.get()) {
            return false;
        }
        if (!AppConfig.instance().getSliderGameConfig().isShowPrompter()) {
            return false;
        }

        int [] lastShown = ActivityHelper.getVersionNameSplitForDots(Prefs.getLastShownSliderGamePrompterVersion(mContext)) ;
        int [] current = ActivityHelper.getVersionNameSplitForDots(ActivityHelper.versionName(mContext));
        boolean firstStart = Prefs.getLastShownSliderGamePrompterVersion(mContext).equals("first_start");
        boolean versionsSame = ActivityHelper.isArrayIdentical(current, lastShown);

        if( firstStart || !versionsSame ) {
            return true;
        }

        return false;
    }

    /**
     * Same rule as the live casino check, applied to the virtual tennis config.
     */
    public static boolean isVirtualTennisAccessible() {
        VirtualTennisConfig virtualTennisConfig = AppConfig.instance().getVirtualTennisConfig();
        String[] listCountries = virtualTennisConfig.getCountryList();
        boolean result = listCountries.length != 0;
        if( result ) {
            String currentCountry = BetdroidApplication.instance().getCountryID();
            result = virtualTennisConfig.isEnabled() && checkAccessibleCountryList(currentCountry, listCountries, virtualTennisConfig.getListMode(), false);
        }
        return result;
    }

    public static void setInstance(SingleInitializeManager manager) { instance = manager; }

    /**
     * Returns at once when already connected. Otherwise it checks every 250 ms with no timeout, so
     * the calling thread blocks for as long as the device stays offline. An InterruptedException
     * only ends the current sleep and polling continues.
     */
    private void waitForNetworkConnectionAvailability() {
        // polls until the network manager reports a connection
        NetworkManager networkManager = BetdroidApplication.instance().getNetworkManager();
        if (networkManager.isConnected()) {
            return;
        }
        do {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
            }
        } while(!networkManager.isConnected());
    }

    public void enableBackgroundAutoLogin( SparseBooleanArray initializeDialogs ) {
    }

    /**
     * Blocks first on connectivity, then runs the load task synchronously through doUpdate and
     * returns the info it produced.
     */
    public DynaconConfigInitInfo fetchDynaconConfig() {
        // this blocking call should be called from background thread
        waitForNetworkConnectionAvailability();
        final BackgroundJob<DynaconConfigInitInfo> configInitInfoBackgroundJob = new DynaconConfigLoadInitTask(true);
        Logger.i(Logger.Type.Request, "fetchDynaconConfig()");
        configInitInfoBackgroundJob.doUpdate();
        return configInitInfoBackgroundJob.getInfo();
    }

    public void initializeHttps() {
        final String X_509_HASH_API_MEDIA = "WC9Yl1HaFeRUWSn5Ri1ZCMTTyss=";
        final String X_509_HASH_API_BWIN = "kiILLW0-wSMTXCYDQSNbKnszIn0";
        final String X_509_HASH_BETTING_API_BWIN = "zfqfpKDf28MLkQFYU0Cbp42etsQ";
        final String X_509_HASH_PATTERH_MOBILEAPI = "DEWQ-G3os_cL2yyUgL3VR7xyUwU";
        // Each host key maps to a one-element array of pin strings. The host with a leading dot is
        // built as a Tuple instead of a map entry.
        final Map<String, String[]> certificatePinnings = new HashMap<>(3);
        certificatePinnings.put("media.example", new String[] { X_509_HASH_API_MEDIA });
        certificatePinnings.put("api.example", new String[] { X_509_HASH_API_BWIN });
        certificatePinnings.put("bettingapi.example", new String[] { X_509_HASH_BETTING_API_BWIN });
        Tuple.of(".mobileapi.example", new String[] { X_509_HASH_PATTERH_MOBILEAPI });
    }

    /**
     * Safe to call from any thread in the sense that both branches post to the application
     * handler, so the setters and notifySiteCoreListeners run there. A null input is replaced by a
     * new empty SiteCoreData, so the application receives an object rather than null.
     */
    public void initializeSiteCoreData(SiteCoreData siteCoreData) {
        if( siteCoreData != null ) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Regulations, tutorials and no-points config are stored before
                    // setSiteCoreData, so they are already set when the site core data is
                    // replaced.
                    mApplication.setCountryRegulationsData( siteCoreData.getCountryRegulations() );
                    mApplication.setTutorialData(siteCoreData.getTutorials());
                    mApplication.setNoPointsConfigList(siteCoreData.getNoPointsConfig());
                    final List<TournamentData> tournaments = siteCoreData.getTournaments();
                    // A null or empty tournament list keeps the previously stored tournaments and
                    // carousel entries instead of clearing them.
                    if( tournaments != null && !tournaments.isEmpty() ) {
                        CarouselProvider.instance().updateTournaments(tournaments);
                        mApplication.setTournamentsDataList(tournaments);
                    }
                    mApplication.setSiteCoreData(siteCoreData);
                    notifySiteCoreListeners(siteCoreData);
                }
            });

        } else {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {

                    SiteCoreData siteCoreData = new SiteCoreData();
                    mApplication.setSiteCoreData(siteCoreData);
                    notifySiteCoreListeners(siteCoreData);
                }
            });
        }
    }

    /**
     * Called from within the handler runnables posted by initializeSiteCoreData.
     */
    @MainThread
    public void notifySiteCoreListeners(@NonNull final SiteCoreData siteCoreData) {

    }

    /**
     * Clears the current activity whatever activity is passed, so the pause of any activity drops
     * the reference.
     */
    public void onActivityPause (Activity activity) {
        Logger.i(Logger.Type.other, "onActivityPause curActivity = " + activity);
            mCurrentActivity = null;

    }

    /**
     * The static fields are assigned first because initTagManager and the later steps read
     * mContext. The config fetch runs as the ExecutorServiceHelper task because fetchDynaconConfig
     * blocks until the network is available.
     */
    public void onCreateApplication( final BetdroidApplication application ) {
        mApplication = application;
        mContext = mApplication.getApplicationContext();

        initializeHttps();
        initTagManager();

        final ExecutorServiceHelper backgroundTaskExecutor = new ExecutorServiceHelper(new Runnable() {
            @Override
            public void run() {
                // SingleInitConfig is updated before the broadcast is posted, so receivers of the
                // broadcast find the new configs already stored.
                final SingleInitConfig singleInitConfig = SingleInitConfig.instance();

                final DynaconConfigInitInfo configInitInfo = fetchDynaconConfig();
                singleInitConfig.updateConfigs(configInitInfo);
                Logger.i(Logger.Type.DynaconInit, "send-braocast-outside");
                mApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Receivers must match this exact action string and the
                        // "dynacon_init_completed" extra value.
                        final Intent intent = new Intent("start_intialization");
                        intent.putExtra("extra", "dynacon_init_completed");
                        Logger.i(Logger.Type.DynaconInit, "send-braocast-from SIngle");
                        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(intent);

                    }
                });

            }
        });
        backgroundTaskExecutor.executeTask();

        // Registered for the first preloaded-data broadcast. It unregisters itself at the start of
        // onReceive before starting its worker thread.
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DataPreloader.getInstance(application).unregisterReceiverDataPreloaded(this);

                final Thread firstPositionWorker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                firstPositionWorker.start();
            }
        };
        DataPreloader.getInstance(application).registerReceiverFirstDataPreloaded(receiver);
    }

    /**
     * Computes the optional-update flag on the calling thread. On the handler it then stores the
     * status, refreshes the options menu only for an optional update, and finally calls UTAppState
     * and enableBackgroundAutoLogin with the pending dialogs.
     */
    public void onFinishBackgroundInitialization( final int loadResult, final UpdateStatus updateStatus, final SparseBooleanArray initializeDialogs ) {
        final AppHelper appHelper = AppHelper.getInstance();
        final boolean isNeedInvalidateOptionsMenu = UpdateStatus.optional.equals(updateStatus);
        mApplication.getHandler().post(new Runnable() {

            @SuppressLint("NewApi")
            @Override
            public void run() {
                mApplication.setUpdateStatus(updateStatus);

                // The null check covers the case where no content activity is showing yet.
                if( isNeedInvalidateOptionsMenu && appHelper.getCurrentContentActivity() != null ) {
                    appHelper.getCurrentContentActivity().invalidateOptionsMenu();
                }
                UTAppState.onFinishBackgroundInitialization();
                enableBackgroundAutoLogin(initializeDialogs);
            }
        });
    }

    public void onFinishBackgroundUpdateInitialization( final int loadResult, final UpdateStatus updateStatus,
    final SparseBooleanArray initializeDialogs, final boolean isFromPlayMarket ) {
        final AppHelper appHelper = AppHelper.getInstance();
        final boolean isNeedInvalidateOptionsMenu = UpdateStatus.optional.equals(updateStatus);
    }



    /**
     * Removes only the first matching entry, so a listener added twice needs two calls.
     */
    @MainThread
    public void removeSiteCoreListener(UpdateDataListener<SiteCoreData> listener) {
        mSiteCoreListeners.remove(listener);
    }

    public void updateCarouselTopSports() {
    }
    /**
     * Runs updateCarouselTopSports from AsyncTask2's doInBackground instead of on the caller's
     * thread.
     */
    public void updateCarouselTopSportsAsync() {
        new AsyncTask2<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                updateCarouselTopSports();
                return null;
            }
        }.execute((Void)null);
    }

    /**
     * Reads the quick links from PosManager on the calling thread, then posts the write into the
     * current SiteCoreData to the handler. Nothing happens when either value is null, so links
     * read before any site core data is stored are dropped.
     */
    public void updateQuickLinks() {
        final Map quickLinksData = PosManager.instance().getQuickLinks();
        final SiteCoreData siteCoreData = BetdroidApplication.instance().getSiteCoreData();
        if( quickLinksData != null && siteCoreData != null ) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    siteCoreData.setHomePageQuickLinks( quickLinksData );
                }
            });
        }
    }

    /**
     * Runs updateQuickLinks from AsyncTask2's doInBackground, so the PosManager read happens
     * there.
     */
    public void updateQuickLinksAsync() {
        new AsyncTask2<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                updateQuickLinks();
                return null;
            }
        }.execute((Void)null);
    }
    /**
     * Stores the resolved IP and a lowercase country code. Locale.ENGLISH keeps the result
     * independent of the device locale; under a Turkish locale "IT" would otherwise lose its
     * dotted i. A location with an empty code, or a null location in production, sets the country
     * ID to null, which makes the country-list checks return false.
     */
    public void updateRegion(GeoLocationData geoLocationData) {
        String countryID = null;
        if(geoLocationData != null) {
            mApplication.setIpAddressFromPos(geoLocationData.getResolvedIP());
            if (!StringHelper.isEmptyString(geoLocationData.getCountryCode())) {
                countryID = geoLocationData.getCountryCode().toLowerCase(Locale.ENGLISH);
            }
        } else if ( !EnvironmentManager.isProductionEnvironment() ) {
            // outside production, fall back to Austria when no location is known
            countryID = "at";
        }

        mApplication.setCountryID(countryID);
    };

    /**
     * Unregisters from the local broadcast manager of the application context, as do the three
     * methods that follow. Each needs mContext, so onCreateApplication must have run.
     */
    public void unregisterBetPlacementEnabled(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(broadcastReceiver);
    }

    public void unregisterSliderHiddenReceiver(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(broadcastReceiver);
    }

    public void unregisterSliderShownReceiver(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(broadcastReceiver);
    }

    public void unregisterTutorialReceiver(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(broadcastReceiver);
    }

    /**
     * Replaces both the carousel tournaments and the application's tournament list with the
     * special tournaments, posting the writes to the handler. A null or empty result changes
     * nothing.
     */
    public void updateSiteCoreSpecialTournamentsData() {
        final List<TournamentData> specialTournamentsData = PosManager.instance().getSiteCoreSpecialTournamentData();
        // mapping Special -> main Tournaments
        if( specialTournamentsData != null && !specialTournamentsData.isEmpty() ) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {

                    CarouselProvider.instance().updateTournaments(specialTournamentsData);
                    mApplication.setTournamentsDataList(specialTournamentsData);

                }
            });
        }
    }
}
