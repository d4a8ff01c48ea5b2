/*
 * Runs the app's startup sequence: it sets up crypto and the tag manager, loads the Dynacon config
 * on a worker thread, and then, either at once in state-switch mode or after the
 * first-data-preloaded broadcast, runs checks that collect startup dialog ids into a
 * SparseBooleanArray. Dialogs are shown one at a time in the priority order built by
 * prepareDialogs. mDialogIdToShow holds the next pending id and mDialogIdOnScreen the one showing,
 * and each close clears that id's flag and picks the next. Most results from worker threads are
 * posted to the application's handler before they touch dialog state or listeners. A periodical
 * task reloads the config and repeats the maintenance, region and version checks, while static
 * helpers decide region access from country lists and local broadcasts announce tutorial, slider
 * game and bet placement events.
 */
package com.dalmenia.betdroid_lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.crypt.CryptUtil;
import com.dalmenia.betdroid_lib.data.DataPreloader;
import com.dalmenia.betdroid_lib.data.InfoType;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.data.background_job.BackgroundJob;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigData;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigManager;
import com.dalmenia.betdroid_lib.initialize.UpdateStatus;
import com.dalmenia.betdroid_lib.initialize.loadtask.ConfigListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadTask;
import com.dalmenia.betdroid_lib.initialize.loadtask.LiveAlertsObtainListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.RegionListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.LiveCasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpdateSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VirtualTennisConfig;
import com.dalmenia.betdroid_lib.pos.ExecutorServiceHelper;
import com.dalmenia.betdroid_lib.pos.GeoLocationData;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.TutorialDataWrapper;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.CountryChangeAlertActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.BonusDialogBuilder;
import com.dalmenia.betdroid_lib.ui.dialog.ReminderDialog;
import com.dalmenia.betdroid_lib.ui.fragment.UpgradeDialogFragment;
import com.dalmenia.betdroid_lib.util.DayChangeManager;
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.kibana.model.KibanaEventTracker;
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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.logging.AsyncTask2;

/**
 * This class defines the initialize logic:
 * - which dialog box, when and where to show
 * - triggers when to start initialize request etc.
 * - defines when some screens, elements should be initialized
 */
public class InitializeManager {
    protected static final String TAG = InitializeManager.class.getName();

    /**
     * Code compares ids with "> 0" rather than with this value, so any id of zero or below counts
     * as "no dialog" in mDialogIdToShow and mDialogIdOnScreen.
     */
    public static final int DIALOG_UNDEFINED              = -1;
    /**
     * The tutorial is never shown through Activity.showDialog; tryToShowInitializeDialg turns this
     * id into the TRY_TO_SHOW_TUTORIAL local broadcast.
     */
    public  static final int DIALOG_TUTORIAL                = 25;

    /**
     * These numbers only identify dialogs for showDialog and onCreateDialog; their display
     * priority comes from the order in mInitializeDialogsOrder, not from their values.
     */
    protected static final int DIALOG_UPDATE_REQUIRED        = 1;
    protected static final int DIALOG_NO_AUTHORIZED          = 2;
    protected static final int DIALOG_UPDATE_OPTIONAL        = 3;
    protected static final int DIALOG_APP_NO_ALLOWED_IN_THIS_COUNTRY = 4;
    protected static final int DIALOG_WHAT_NEW_MESSAGE       = 22;
    protected static final int DIALOG_BONUS                  = 23;
    protected static final int DIALOG_MAINTENANCE_MESSAGE    = 24;


    /**
     * Local broadcast actions; receivers are attached with registerSliderShownReceiver and
     * registerSliderHiddenReceiver.
     */
    public static final String SLIDER_GAME_SHOWN = "slider_game_shown";
    public static final String SLIDER_GAME_HIDDEN = "slider_game_hidden";
    /**
     * Action broadcast by enableBetPlacement and listened for by receivers from
     * registerBetPlacementEnabled.
     */
    protected static final String BET_PLACEMENT_ENABLED = "bet_placement_enabled";

    /**
     * Action sent by tryToShowTutorial; nothing happens unless a receiver was registered with
     * registerTutorialReceiver.
     */
    protected static final String TRY_TO_SHOW_TUTORIAL = "try_to_show_tutorial";


    /**
     * The order of showing dialogs, from heighest to lowest
     **/
    protected int [] mInitializeDialogsOrder;

    /**
     * The list of dialogs where the there is now authorized means.
     * If one of this dialog shown - auto-login can't be performed.
     **/
    protected int [] mDialogsNoAuthorized;

    /**
     * The dialogs, that should be shown in polling mode
     **/
    protected SparseBooleanArray mInitializeDialogs;

    /**
     * The dialog id, that has to be shown
     **/
    protected int mDialogIdToShow = DIALOG_UNDEFINED;

    /**
     * The dialog id, on what is now shown.
     * If dialog is not shown = -1.
     **/
    protected int mDialogIdOnScreen = DIALOG_UNDEFINED;

    /**
     * The current activity, that should show Dialog
     **/
    protected Activity mCurrentActivity;

    /**
     * Holder filled by setInstance; getInstance never creates an object and returns null until a
     * value has been set.
     */
    private static InitializeManager instance;

    public static InitializeManager getInstance(){
        return instance;
    }

    public static void setInstance(InitializeManager value){
        instance = value;
    }

    public boolean isFromStateSwitch = false;

    /**
     * Copy-on-write lists let a listener remove itself from inside its own callback without
     * breaking the loop that is notifying it.
     */
    protected List<LiveAlertsObtainListener> mLiveAlertsObtainListeners = new CopyOnWriteArrayList<LiveAlertsObtainListener>();
    protected List<RegionListener> mRegionListeners = new CopyOnWriteArrayList<>();
    /**
     * Dialog ids requested through tryToShowAdditionalDialog before the first initialization pass
     * created mInitializeDialogs; initDialogs merges them in.
     */
    protected ArrayList<Integer> mAdditionalDialogs;
    protected List<UpdateDataListener<SiteCoreData>> mSiteCoreListeners = new ArrayList<>();

    /**
     * Static and set in onCreateApplication; static helpers such as
     * getDialogAccordingToNewAppVersion and isNeedShowTutorialDialog read mContext, so they need
     * onCreateApplication to have run first.
     */
    protected static BetdroidApplication mApplication;
    protected static Context mContext;

    /**
     * mContext is assigned first because initTagManager and the worker below use it, and
     * prepareDialogs must run before any getDialogIdToSow or isDialogNoAuthorized call, since both
     * iterate arrays that it creates.
     */
    public void onCreateApplication(final BetdroidApplication application) {
        mApplication = application;
        mContext = application.getApplicationContext();

        // Initialize HTTPS support
        initializeHttps();

        // Prepare and sort Dialogs
        prepareDialogs();

        CryptUtil.initialize();

        // initialize GTM
        initTagManager();

        // force update config
        new ExecutorServiceHelper(new Runnable() {
            // Runs on a helper thread because fetchDynaconConfig blocks until a network connection
            // exists and the config job has finished.
            public void run() {
                // updateConfigs stores the loaded Dynacon info and returns the AppConfig that the
                // maintenance check reads.
                AppConfig  config = AppConfig.instance().updateConfigs(fetchDynaconConfig());
                // When maintenance is enabled, isNeedShowMaintenanceMessage has already queued the
                // maintenance dialog and finished initialization, so the remaining start steps are
                // skipped.
                if (isNeedShowMaintenanceMessage(config.getGeneralConfig().isEnableMaintenance(), new SparseBooleanArray())){
                    Logger.i(Logger.Type.singleApp,"****"+isNeedShowMaintenanceMessage(config.getGeneralConfig().isEnableMaintenance(), new SparseBooleanArray()));
                   return;
                }

                // In state-switch mode the startup checks run right after the config load on this
                // thread; otherwise they wait for the first-data-preloaded broadcast handled by
                // the receiver registered below.
                if(BetdroidApplication.instance().isStateSwitch())
                    startBackgroundInitialization();


                // The first data preload is started on the application's handler rather than on
                // this worker thread.
                if(!BetdroidApplication.instance().isStateSwitch){
                    mApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            DataPreloader.getInstance(mContext).startPreloadFirstData();
                        }
                    });
            }
            }
        }).executeTask();

        // The reminder dialog exists only when the brand config enables it; otherwise
        // mReminderDialog stays null and resetReminderDialog does nothing.
        if (application.getBrandConfig().isShowReminderDialog())

            mReminderDialog = new ReminderDialog();
        
        // The receiver unregisters itself before doing anything else, so a later preload broadcast
        // cannot start the startup checks a second time.
        DataPreloader.getInstance(application).registerReceiverFirstDataPreloaded(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DataPreloader.getInstance(application).unregisterReceiverDataPreloaded(this);

                // The startup checks run on a new thread, so the broadcast callback returns at
                // once.
                new Thread(new Runnable() {
                    @Override public void run() {
                        startBackgroundInitialization();
                    }
                }).start();
            }
        });
    }

    /**
     * Builds the Dialog for ids shown through Activity.showDialog and returns null for any id
     * without a case, such as the tutorial, no-authorized and country ids, which
     * tryToShowInitializeDialg handles in other ways.
     */
    public Dialog onCreateDialog(final Activity activity, final int id, Bundle args) {
        Dialog dialog = null;
        switch(id) {
            case DIALOG_UPDATE_REQUIRED: {
                // replaces betdroid variable by real application name
                String msg;
                try {
                    msg = LocaleHelper
                            .getString(activity, R.string.update_required);
                    msg = UiHelper.replaceAppName(activity ,msg);
                } catch(Exception e) {
                    msg = LocaleHelper.getString(activity, R.string.update_required);
                    msg = UiHelper.replaceAppName(activity, msg);
                }

                // Builds from the Play Market open the store and then force the app to exit; other
                // builds hand the required update to SystemHelper.updateNewVersion with true.
                // Neither button calls onInitializeDialogClose, so the required update stays as
                // the dialog on screen.
                if(isAppFromPlayMarket(mContext)) {
                    String okButtonString = LocaleHelper.getString(mContext, R.string.alert_dialog_button_update_now);
                    dialog = UiHelper.createDialog(activity, msg, new DialogInterface.OnClickListener() {
                        @Override public void onClick(final DialogInterface dialog, final int which) {
                            KibanaEventTracker.getInstance().logForceUpgradeOkButtonEvent();
                            Tracker.handleUpgradeOkButtonClick(true, false);
                            ActivityHelper.openPlayStore();
                            AppHelper.forceExitFromApp();
                        }
                    }, okButtonString);
                } else {
                    dialog = UiHelper.createDialog(activity, msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            KibanaEventTracker.getInstance().logForceUpgradeOkButtonEvent();
                            Tracker.handleUpgradeOkButtonClick(true, false);
                            SystemHelper.updateNewVersion(activity, true);
                        }
                    }, LocaleHelper.getString(mContext, R.string.alert_dialog_button_update_now));
                }
                break;
            }
            // Both buttons store the current time in Prefs; tryToShowInitializeDialg reads that
            // time and skips this dialog for one day afterwards.
            case DIALOG_UPDATE_OPTIONAL: {
                // replaces betdroid variable by real application name
                String msg = null;
                if(StringHelper.isEmptyString(msg)) {
                    try {
                        msg = LocaleHelper.getString(activity, R.string.update_required);
                        msg = UiHelper.replaceAppName(activity, msg);
                    } catch(Exception e) {
                        msg = LocaleHelper.getString(activity, R.string.update_required);
                        msg = UiHelper.replaceAppName(activity, msg);
                    }
                }

                // Same split as the required update: Play Market builds get the store link, and
                // other builds get SystemHelper.updateNewVersion with false.
                if(isAppFromPlayMarket(activity)) {
                    String okButtonString = LocaleHelper.getString(mContext, R.string.alert_dialog_button_update_now);
                    String cancelButtonString = LocaleHelper.getString(mContext, R.string.alert_dialog_button_later);

                    dialog = UiHelper.createDialog(activity, msg, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            KibanaEventTracker.getInstance().logSoftUpgradeOkButtonEvent();
                            Tracker.handleUpgradeOkButtonClick(false, false);
                            ActivityHelper.openPlayStore();
                            dialog.dismiss();
                            // Clears the optional-update flag and moves the queue on to the next
                            // dialog in priority order.
                            onInitializeDialogClose(id);
                            Prefs.setLastUpdateDialogDisplayed(activity, System.currentTimeMillis());
                        }
                    }, okButtonString, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            KibanaEventTracker.getInstance().logSoftUpgradeLaterButtonEvent();
                            Tracker.handleUpgradeCancelButtonClick(false);
                            dialog.dismiss();
                            onInitializeDialogClose(id);
                            Prefs.setLastUpdateDialogDisplayed(activity, System.currentTimeMillis());
                        }

                    }, cancelButtonString);
                } else {
                    dialog = UiHelper.createDialog(activity, msg,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    KibanaEventTracker.getInstance().logSoftUpgradeOkButtonEvent();
                                    Tracker.handleUpgradeOkButtonClick(false, false);
                                    SystemHelper.updateNewVersion(activity, false);
                                    Prefs.setLastUpdateDialogDisplayed(mContext, System.currentTimeMillis());
                                }
                            },
                            LocaleHelper
                                    .getString(mContext, R.string.alert_dialog_button_update_now), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    KibanaEventTracker.getInstance().logSoftUpgradeLaterButtonEvent();
                                    Tracker.handleUpgradeCancelButtonClick(false);
                                    dialog.dismiss();
                                    onInitializeDialogClose(id);
                                    Prefs.setLastUpdateDialogDisplayed(mContext, System.currentTimeMillis());
                                }

                            }, LocaleHelper.getString(mContext, R.string.alert_dialog_button_later));
                }
                break;
            }

            // The Epcot style is used only when the features config exists and enables it. Both
            // variants restart the home activity with CLEAR_TOP and a LOGOUT extra, and neither
            // calls onInitializeDialogClose, so the queue does not move past maintenance.
            case DIALOG_MAINTENANCE_MESSAGE: {
                String message = null;
                message = LocaleHelper
                        .getString(activity, R.string.maintenance_message);
                FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
                if(featuresConfig != null && featuresConfig.isEnableEpcotFeature()){
                    dialog = new EpcotAlertDialog.Builder(activity)
                            .message(message)
                            .positiveButton(LocaleHelper.getString(mCurrentActivity, R.string.ok))
                            .setListener(new DialogButtonClickListener() {
                                @Override
                                public void onPositiveButtonClick() {
                                    Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("LOGOUT", true);
                                    activity.startActivity(intent);
                                }
                            }).build().create();
                }else{
                    dialog = UiHelper.createMaintenanceDialog(activity, message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("LOGOUT", true);
                            activity.startActivity(intent);
                        }
                    });
                }
                break;
            }

            // Closing the bonus dialog advances the queue through onInitializeDialogClose.
            case DIALOG_BONUS: {
                dialog = BonusDialogBuilder.build(activity, new BonusDialogBuilder.OnDialogCloseListener() {
                        @Override
                        public void onDialogClosed() {
                            onInitializeDialogClose(id);
                        }
                    });

                break;
            }

            // With an empty message no dialog is built and the id is closed at once, so the queue
            // moves on and null is returned. When a dialog is built, its dismissal closes the id
            // and the current version code is stored, so getDialogAccordingToNewAppVersion does
            // not queue it again for this version.
            case DIALOG_WHAT_NEW_MESSAGE: {
                String message = null;

                if(!StringHelper.isEmptyString(message)) {
                    dialog = UiHelper.createDialog(activity, message, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override public void onDismiss(DialogInterface dialog) {
                            onInitializeDialogClose(id);
                        }
                    });
                    int versionCode = ActivityHelper.versionCode(mContext);
                    Prefs.setLastVersionCodeApp(mContext, versionCode);
                } else {
                    onInitializeDialogClose(id);
                }
                break;
            }
        }
        return dialog;
    }

    /**
     * Returns the first id in mInitializeDialogsOrder whose flag is true. For example, with flags
     * for DIALOG_BONUS (23) and DIALOG_UPDATE_OPTIONAL (3), it returns 3, because that id comes
     * earlier in the order. An id missing from the order array is never returned, even when its
     * flag is set.
     */
    public int getDialogIdToSow(SparseBooleanArray dialogs) {
        for(int id : mInitializeDialogsOrder) {
            if(dialogs.get(id, false)) {
                return id;
            }
        }

        return DIALOG_UNDEFINED;
    }

    /**
     * Ids of zero or below are ignored, so a check that returned DIALOG_UNDEFINED adds nothing to
     * the map.
     */
    private void addInitializeDialog(SparseBooleanArray dialogs, int id) {
        if(id > 0) {
            dialogs.put(id, true);
        }
    }

    /**
     * Merges the new flags into the existing map, and false values overwrite earlier true ones, so
     * a periodical pass can drop a dialog that is no longer needed. The pending id is recomputed
     * only when nothing is on screen, so a showing dialog is not replaced.
     */
    public void updateDialogs(int id, SparseBooleanArray dialogs) {
        if(mInitializeDialogs == null) {
            mInitializeDialogs = dialogs;
        } else {
            for (int i=0; i<dialogs.size(); i++) {
                int key = dialogs.keyAt(i);
                boolean value = dialogs.valueAt(i);
                mInitializeDialogs.put(key, value);
            }
        }

        if (mDialogIdOnScreen == DIALOG_UNDEFINED) {
            mDialogIdToShow = getDialogIdToSow(mInitializeDialogs);
        }
    }

    /**
     * Replaces the whole flag map. Pending additional ids are flagged and the next id is
     * recomputed from the map; without any, the caller's id is used, which
     * onFinishBackgroundInitialization computed from the same map.
     */
    public void initDialogs(int id, SparseBooleanArray dialogs) {
        mInitializeDialogs = dialogs;

        if (mAdditionalDialogs != null) {
            int cnt = mAdditionalDialogs.size();
            for (int i=0; i<cnt; i++) {
                int dialogId = mAdditionalDialogs.get(i);
                if (dialogId > 0) {
                    mInitializeDialogs.put(dialogId, true);
                }
            }
            mDialogIdToShow = getDialogIdToSow(mInitializeDialogs);
        } else {
            mDialogIdToShow = id;
        }

    }

    /**
     * Fixes the display priority from highest to lowest: maintenance, then country and
     * authorization blocks, then updates, what's new, tutorial and bonus.
     */
    public void prepareDialogs() {
        mInitializeDialogsOrder = new int[] {
                DIALOG_MAINTENANCE_MESSAGE,
                DIALOG_APP_NO_ALLOWED_IN_THIS_COUNTRY,
                DIALOG_NO_AUTHORIZED,
                DIALOG_UPDATE_REQUIRED,
                DIALOG_UPDATE_OPTIONAL,
                DIALOG_WHAT_NEW_MESSAGE,
                DIALOG_TUTORIAL,
                DIALOG_BONUS,
        };

        // A flag for any of these ids stops enableBackgroundAutoLogin from triggering auto-login.
        mDialogsNoAuthorized = new int[] {
                DIALOG_NO_AUTHORIZED,
                DIALOG_UPDATE_REQUIRED,
                DIALOG_MAINTENANCE_MESSAGE,
                DIALOG_APP_NO_ALLOWED_IN_THIS_COUNTRY,
        };
    }

    public boolean isDialogNoAuthorized(int id) {
        for(int i=0; i<mDialogsNoAuthorized.length; i++) {
            if(mDialogsNoAuthorized[i] == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unless Prefs marks the last AWS URL as successful, the POS account base URL of the current
     * environment is saved as the last available config host. Clearing mCurrentActivity keeps
     * dialogs off a paused activity, and the pending id waits in mDialogIdToShow for the next
     * resume.
     */
    public void onActivityPause(Activity curActivity) {
        if(!Prefs.isLastSuccessAWSURL(curActivity)) {
            EnvironmentConfigData currentEnvironmentConfig = EnvironmentConfigManager.getCurrentEnvironmentConfig(curActivity);
            Prefs.setLastAvailableConfigHost(curActivity,
                    currentEnvironmentConfig.getValue(currentEnvironmentConfig.tags.POS.baseUrlAccount));
        }

        Logger.i(Logger.Type.InitializeManager, "onActivityPause curActivity = " + curActivity);
        mCurrentActivity = null;
    }

    /**
     * A tutorial recorded as on screen is moved back to pending, so the resumed activity sends the
     * tutorial broadcast again to its own receivers.
     */
    public void onActivityResume(Activity curActivity) {
        Logger.i(Logger.Type.InitializeManager, "onActivityResume curActivity = " + curActivity);
        mCurrentActivity = curActivity;

        if(DIALOG_TUTORIAL == mDialogIdOnScreen){
            mDialogIdToShow = DIALOG_TUTORIAL;
            mDialogIdOnScreen = DIALOG_UNDEFINED;
        }

        if(mDialogIdToShow > 0) {
            tryToShowInitializeDialg();
        }
    }

    /**
     * A null map counts as having no blocking dialog.
     */
    public boolean hasDialogNoAuthorized(SparseBooleanArray dialogs) {
        if(dialogs != null){
            for(int dialogId : mDialogsNoAuthorized) {
                if(dialogs.get(dialogId, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows something only when an id is pending and the current activity exists and is not
     * finishing; otherwise the id stays pending until onActivityResume calls this again. The
     * pending id decides the route: broadcast, alert activity, upgrade fragment or showDialog.
     */
    public void tryToShowInitializeDialg() {
        if(mDialogIdToShow > 0) {
            if(mCurrentActivity != null) {
                if(!mCurrentActivity.isFinishing()) {
                    if (mDialogIdToShow == DIALOG_TUTORIAL){
                        this.tryToShowTutorial();
                    } else if (mDialogIdToShow == DIALOG_NO_AUTHORIZED){
                        // Both region blocks start CountryChangeAlertActivity from the application
                        // context, which is why FLAG_ACTIVITY_NEW_TASK is set; the two branches
                        // differ only in their tracking call.
                        Intent intent = new Intent(BetdroidApplication.instance(), CountryChangeAlertActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("error_message", R.string.error_region_not_allowed_ps);
                        intent.putExtra("error_button_text", R.string.site_re_direction_text);
                        BetdroidApplication.instance().startActivity(intent);
                        Tracker.handleNotAllowedCountryDialog();
                    } else if (mDialogIdToShow == DIALOG_APP_NO_ALLOWED_IN_THIS_COUNTRY) {
                        Intent intent = new Intent(BetdroidApplication.instance(), CountryChangeAlertActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("error_message", R.string.error_region_not_allowed_ps);
                        intent.putExtra("error_button_text", R.string.site_re_direction_text);
                        BetdroidApplication.instance().startActivity(intent);
                        Tracker.handleAppNotAllowedInCountryDialog();
                    }else if (mDialogIdToShow == DIALOG_UPDATE_REQUIRED) {
                        // The current activity must be a HomeActivity, because both upgrade
                        // branches cast to it and any other activity would throw
                        // ClassCastException.
                        new UpgradeDialogFragment((HomeActivity) mCurrentActivity, false).show((HomeActivity) mCurrentActivity);
                        Tracker.handleMandatoryUpdateDialog();
                    }else if (mDialogIdToShow == DIALOG_UPDATE_OPTIONAL) {
                        // A stored time of 0 means the optional dialog was never shown, so it is
                        // displayed. If it was last shown 10 hours ago, 36,000,000 ms is at most
                        // 86,400,000 ms, so the dialog is skipped.
                        long lastShownTime = Prefs.getLastUpdateDialogDisplayed(mContext);
                        long timePassedSinceLatestDialogShown = System.currentTimeMillis() - lastShownTime;
                        // One day is 86,400,000 ms, which fits in an int, so the cast loses
                        // nothing.
                        int optionalUpdateDialogCancelPeriod = (int) TimeUnit.DAYS.toMillis(1);
                        if (lastShownTime != 0 && timePassedSinceLatestDialogShown <= optionalUpdateDialogCancelPeriod) {
                            // The id is cleared and the optional flag is closed like a shown
                            // dialog, so the queue goes on to the next dialog.
                            mDialogIdToShow = DIALOG_UNDEFINED;
                            Logger.i(Logger.Type.Initialization, "Optional update dialog not displayed, cause only "
                                    + timePassedSinceLatestDialogShown/1000/60 + " minutes passed with period " + optionalUpdateDialogCancelPeriod);
                            onInitializeDialogClose(DIALOG_UPDATE_OPTIONAL);
                            return;
                        } else {
                            Logger.i(Logger.Type.Initialization, "Optional update dialog displayed, cause " + timePassedSinceLatestDialogShown/1000/60
                                    + " minutes passed with period " + optionalUpdateDialogCancelPeriod);
                            new UpgradeDialogFragment((HomeActivity) mCurrentActivity, true).show((HomeActivity) mCurrentActivity);
                        }
                    } else if (mDialogIdToShow == DIALOG_MAINTENANCE_MESSAGE){
                        mCurrentActivity.showDialog(mDialogIdToShow);
                        Tracker.handleApplicationDisabledDialog();
                    } else {
                        mCurrentActivity.showDialog(mDialogIdToShow);
                    }
                    // The shown id stays in mDialogIdOnScreen until onInitializeDialogClose resets
                    // it, and while it is set updateDialogs and tryToShowAdditionalDialog do not
                    // pick a new dialog.
                    mDialogIdOnScreen = mDialogIdToShow;
                    mDialogIdToShow   = -1;
                }
            }
        }
    }

    /**
     * Auto-login is triggered on the handler only when no id from mDialogsNoAuthorized is flagged,
     * so maintenance, region, retired-app and required-update states keep the user logged out.
     */
    public void enableBackgroundAutoLogin(SparseBooleanArray dialogs) {
        boolean hasDialog = hasDialogNoAuthorized(dialogs);
        if(!hasDialog) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mApplication.getAutoLoginTrigger().notifyBackgroundInitializationCompleted();
                }
            });
        }
    }

    /**
     * Called from worker threads, so the dialog map, display, auto-login and update status are all
     * changed inside a runnable posted to the handler. initDialogs must run before
     * tryToShowInitializeDialg so that the pending id is set.
     */
    public void onFinishBackgroundInitialization(final int id,
                                                 final UpdateStatus status,
                                                 final SparseBooleanArray dialogs) {
        final AppHelper appHelper = AppHelper.getInstance();
        final boolean isNeedInvalidateOptionsMenu = UpdateStatus.optional.equals(status);

        mApplication.getHandler().post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                // Dialogs
                initDialogs(id, dialogs);

                tryToShowInitializeDialg();
                enableBackgroundAutoLogin(dialogs);

                mApplication.setUpdateStatus(status);
                // Only an optional update status rebuilds the options menu of the current content
                // activity, if one exists.
                if(isNeedInvalidateOptionsMenu) {
                    if(appHelper.getCurrentContentActivity() != null) {
                        appHelper.getCurrentContentActivity().invalidateOptionsMenu();
                    }
                }
              UTAppState.onFinishBackgroundInitialization();

            }
        });
    }

    /**
     * Used by the periodical pass. A disabled app is routed to AppHelper's maintenance message;
     * otherwise the new flags are merged into the existing ones rather than replacing them.
     * Auto-login is not touched here.
     */
    public void onFinishBackgroundUpdateInitialization(final int id,
                                                       final UpdateStatus status,
                                                       final SparseBooleanArray dialogs,
                                                       final boolean applicationDisabled) {
        final AppHelper appHelper = AppHelper.getInstance();
        final boolean isNeedInvalidateOptionsMenu = UpdateStatus.optional.equals(status);

        mApplication.getHandler().post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                // Dialogs
                if (applicationDisabled) {
                    appHelper.tryToShowMaintenanceMessage();
                } else {
                    updateDialogs(id, dialogs);

                    tryToShowInitializeDialg();

                    mApplication.setUpdateStatus(status);
                    if (isNeedInvalidateOptionsMenu) {
                        if (appHelper.getCurrentContentActivity() != null) {
                            appHelper.getCurrentContentActivity().invalidateOptionsMenu();
                        }
                    }
                }
            }
        });
    }


    /**
     * Requires mInitializeDialogs to exist, that is, an initialization pass has run. The check
     * after tryToShowInitializeDialg sees -1 both when the queue is empty and when a next dialog
     * was just shown, so onCloseMainTutorial is skipped only while a next dialog stays pending
     * unshown.
     */
    public void onInitializeDialogClose(final int dialogId) {
        mDialogIdOnScreen = -1;
        mInitializeDialogs.put(dialogId, false); // remove shown dialog from mInitializeDialogs
        mDialogIdToShow = getDialogIdToSow(mInitializeDialogs);


        tryToShowInitializeDialg();
        if (0 >= mDialogIdToShow && null != mApplication.getRTC()) {
            mApplication.getRTC().onCloseMainTutorial();
        }
    }

    /**
     * Runs on a worker thread. A region block shows only that dialog and skips the update checks,
     * site core data, auto-login and the periodical task, while DayChangeManager is initialized in
     * both branches.
     */
    public void startBackgroundInitialization() {
        /**
         * 1. Check if the app 'enabled' and 'country protection' is switched off
         *     a) if not - show dialog and don't do anythings else
         */

        final SparseBooleanArray dialogs = new SparseBooleanArray();

        // check country protection
        int dialogIdAccordingToRegionCheck = getDialogAccordingToRegionCheck();
        if (dialogIdAccordingToRegionCheck > 0) {
            setCurrentDialogAndTryToShowIt(dialogIdAccordingToRegionCheck);
        } else {
            // check version for updates
            AppConfig config = AppConfig.instance();
            // getUpdateStatus also stores the update URL on the application as a side effect.
            UpdateStatus status = getUpdateStatus(config, isAppFromPlayMarket(mContext));

            // add dialog
            int dialogAccordingToUpdateStatus = getDialogAccordingToAppVersionCheck(status);
            addInitializeDialog(dialogs, dialogAccordingToUpdateStatus);

            // check for new version
            addInitializeDialog(dialogs, getDialogAccordingToNewAppVersion());

            // request site core
            SiteCoreData siteCoreData = PosManager.instance().getSiteCoreData();
            // initializeSiteCoreData posts its work to the handler and turns null data into an
            // empty SiteCoreData.
            initializeSiteCoreData(siteCoreData);

            addInitializeDialog(dialogs, getDialogAccordingToBonus());

            if(siteCoreData != null
                    && isNeedShowTutorialDialog(siteCoreData.getTutorials())) {
                addInitializeDialog(dialogs, DIALOG_TUTORIAL);
            }

            // Passes the highest-priority collected id together with the full map, then starts the
            // periodical external-config task, whose passes use getPeriodicalUpdateTask(false).
            onFinishBackgroundInitialization(getDialogIdToSow(dialogs), status, dialogs);

            // start periodical task to pull external config
            PeriodicalUpdateTaskHelper.getInstance().startPeriodicalUpdateTask(InfoType.external_config,
                    getPeriodicalUpdateTask(false));
        }


        DayChangeManager.getInstance(mContext).initialize();
    }

    /**
     * Returns at once when connected; otherwise it polls every 250 ms with no time limit, so
     * calling it on the main thread would freeze the UI until the network returns.
     */
    private void waitForNetworkConnectionAvailability() {
        NetworkManager networkManager = BetdroidApplication.instance().getNetworkManager();
        if (networkManager.isConnected()) {
            return;
        }
        do {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {

            }
        } while (!networkManager.isConnected());
    }

    /**
     * Blocks the caller until a connection exists and the load job has run; the result is whatever
     * the job holds afterwards, which the periodical task checks for null.
     */
    public DynaconConfigInfo fetchDynaconConfig() {
        waitForNetworkConnectionAvailability();

        BackgroundJob<DynaconConfigInfo> job = new DynaconConfigLoadTask(true);
        job.doUpdate();
        return job.getInfo();
    }

    /**
     * Each pass stops on missing info, on maintenance or on a region block; otherwise it adds the
     * version-check dialog and hands over to onFinishBackgroundUpdateInitialization. isForceUpdate
     * is only logged.
     */
    private PeriodicalUpdateTaskHelper.FetchInfoTask getPeriodicalUpdateTask(final boolean isForceUpdate) {
        return new PeriodicalUpdateTaskHelper.FetchInfoTask() {
            @Override
            public void onFinishLoad() {
                Logger.i(Logger.Type.other,"PeriodicalUpdateTask isForceUpdate = " + isForceUpdate);
                DynaconConfigInfo dynaconConfigInfo = (DynaconConfigInfo) getBackgroundJob().getInfo();
                if (dynaconConfigInfo == null) {
                    return;
                }
                AppConfig config = AppConfig.instance().updateConfigs(dynaconConfigInfo);
                // Update dynacon-related initialization data

                SparseBooleanArray dialogs = new SparseBooleanArray();

                if (isNeedShowMaintenanceMessage(config.getGeneralConfig().isEnableMaintenance(), dialogs)) {
                    return;
                }

                // Show region check dialog
                int dialogIdAccordingToRegionCheck = getDialogAccordingToRegionCheck();
                if (dialogIdAccordingToRegionCheck > 0) {
                    setCurrentDialogAndTryToShowIt(dialogIdAccordingToRegionCheck);
                    return;
                }

                //check version
                UpdateStatus updateStatus = getUpdateStatus(config, isAppFromPlayMarket(mContext));
                addInitializeDialog(dialogs, getDialogAccordingToAppVersionCheck(updateStatus));

                boolean isEnableApp = config.getGeneralConfig().isEnableApp();
                onFinishBackgroundUpdateInitialization(getDialogIdToSow(dialogs), updateStatus, dialogs, !isEnableApp);
            }
        };
    }

    /**
     * Checks update status
     */
    private UpdateStatus getUpdateStatus(AppConfig appConfig, boolean isApplicationFromPlayMarket) {
        int lastSupportedVersion = 0, latestVersion = 0;
        if (isApplicationFromPlayMarket) {
            latestVersion = appConfig.getPlayMarketConfig().getLatestVersionCode();
            lastSupportedVersion = appConfig.getPlayMarketConfig().getLastSupportedVersionCode();
        } else {
            latestVersion = appConfig.getGeneralConfig().getLatestVersionCode();
            lastSupportedVersion = appConfig.getGeneralConfig().getLastSupportedVersionCode();
        }

        int currentVersion = ActivityHelper.versionCode(mContext);
        mApplication.setUpdateUrl(appConfig.getGeneralConfig().getUpdateUrl().toString());

        Logger.i(Logger.Type.InitializeManager, "current version=" + currentVersion + ", latest available version=" + latestVersion);

        UpdateStatus updateStatus = UpdateStatus.not_required;
        UpdateSpecificFeatureConfig config = appConfig.getUpdateSpecificFeatureConfig();
        if (config != null && config.getLatestVersions() != null && config.getLatestVersions().size()>0){
            updateStatus = ActivityHelper.getAppSpecificUpdateStatus(BetdroidApplication.instance(), appConfig.getUpdateSpecificFeatureConfig());
            if (updateStatus !=UpdateStatus.not_required)
                return updateStatus;
        }

        if (currentVersion < latestVersion) {
            if (currentVersion < lastSupportedVersion) {
                updateStatus = UpdateStatus.required;
            } else {
                updateStatus = UpdateStatus.optional;
            }
        }
        Logger.i(Logger.Type.InitializeManager,
                "current version:" + latestVersion + ", app version:" + currentVersion);

        return updateStatus;
    }

    /**
     * Loads the tag manager container whose id comes from the current environment config, with the
     * bundled raw default as fallback; an empty id skips loading.
     */
    private void initTagManager() {
        final Context context = mContext;
        final TagManager mTagManager = TagManager.getInstance(context);
        mTagManager.setVerboseLoggingEnabled(true);

        EnvironmentConfigData currentEnvironmentConfig = EnvironmentManager.getCurrentEnvironmentConfig(context);
        String containerId = currentEnvironmentConfig.getValue(currentEnvironmentConfig.tags.GTM.containerId);
        Logger.i(Logger.Type.other,containerId + "________");
        if (!TextUtils.isEmpty(containerId)) {
            PendingResult<ContainerHolder> pending =
                    mTagManager.loadContainerPreferNonDefault(containerId,
                            R.raw.gtm_default_json);

            // The onResult method will be called as soon as one of the following happens:
            //     1. a saved container is loaded
            //     2. if there is no saved container, a network container is loaded
            //     3. the 2-second timeout occurs
            pending.setResultCallback(new ResultCallback<ContainerHolder>() {
                @Override
                public void onResult(ContainerHolder containerHolder) {

                }
            }, 2, TimeUnit.SECONDS);
        }
    }

    /**
     * All application setters run inside the posted runnable. Tournaments are replaced only when
     * the list is non-empty, and listeners are notified after setSiteCoreData, so they can read
     * the stored data.
     */
    public void initializeSiteCoreData(final SiteCoreData siteCoreData) {
        if(siteCoreData != null) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                mApplication.setCountryRegulationsData(siteCoreData.getCountryRegulations());
                mApplication.setTutorialData(siteCoreData.getTutorials());
                mApplication.setNoPointsConfigList(siteCoreData.getNoPointsConfig());

                List<TournamentData> tournaments = siteCoreData.getTournaments();
                if(tournaments != null && !tournaments.isEmpty()) {
                    CarouselProvider.instance().updateTournaments(tournaments);
                    mApplication.setTournamentsDataList(tournaments);
                }
                mApplication.setSiteCoreData(siteCoreData);

                notifySiteCoreListeners(siteCoreData);
                }
            });
        } else {
            // With no site core data, an empty SiteCoreData is stored and sent, so listeners get a
            // non-null value, as the @NonNull parameter requires.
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
     * Must be called on the main thread, because the list is a plain ArrayList that
     * notifySiteCoreListeners iterates there.
     */
    @MainThread
    public void addSiteCoreListener(UpdateDataListener<SiteCoreData> listener){
        mSiteCoreListeners.add(listener);
    }

    @MainThread
    public void removeSiteCoreListener(UpdateDataListener<SiteCoreData> listener){
        mSiteCoreListeners.remove(listener);
    }

    /**
     * @param siteCoreData not null
     */
    @MainThread
    public void notifySiteCoreListeners(@NonNull SiteCoreData siteCoreData) {
        // A listener must not add or remove site core listeners inside onDataReceived, because a
        // for-each over an ArrayList would then throw ConcurrentModificationException.
        for (UpdateDataListener<SiteCoreData> listener : mSiteCoreListeners){
            listener.onDataReceived(siteCoreData);
        }
    }

    public void initializeHttps() {
        HashMap<String, String[]> pins = new HashMap<String, String[]>(3);
        pins.put("media.content-host.example", new String[] {"WC9Yl1HaFeRUWSn5Ri1ZCMTTyss="});
        pins.put("api.brand-host.example", new String[] {"kiILLW0-wSMTXCYDQSNbKnszIn0"});
        pins.put("bettingapi.brand-host.example", new String[] {"zfqfpKDf28MLkQFYU0Cbp42etsQ"});
        Tuple.of(".mobileapi.labs-host.example", new String[] {"DEWQ-G3os_cL2yyUgL3VR7xyUwU"});
    }

    /**
     * applicationRetired maps to the no-authorized dialog; every other status not listed, such as
     * not_required or ignore, yields no dialog.
     */
    private int getDialogAccordingToAppVersionCheck(UpdateStatus status) {
        Logger.i(Logger.Type.InitializeManager, "UpdateStatus: " + status);
        int dialogId;
        switch (status) {
            case required:
                dialogId = DIALOG_UPDATE_REQUIRED;
                break;
            case optional:
                dialogId = DIALOG_UPDATE_OPTIONAL;
                break;
            case applicationRetired:
                dialogId = DIALOG_NO_AUTHORIZED;
                break;
            default:
                dialogId = DIALOG_UNDEFINED;
                break;
        }
        return dialogId;
    }

    /**
     * Queues the bonus dialog only when the application reports that the bonus is accessible.
     */
    private static int getDialogAccordingToBonus() {
        if(BetdroidApplication.instance().isBonusAccessible()){
            return DIALOG_BONUS;
        }
        return DIALOG_UNDEFINED;
    }

    /**
     * A stored version of 0 means none was saved, so a fresh install gets no what's new dialog.
     * With a stored 120 and a current 121 it is queued.
     */
    private static int getDialogAccordingToNewAppVersion() {
        int lastAppVersion = Prefs.getLastVersionCodeApp(mContext);
        int currentAppVersion = ActivityHelper.versionCode(mContext);
        int dialogId = DIALOG_UNDEFINED;
        if(lastAppVersion > 0 && currentAppVersion > lastAppVersion) {
           dialogId = DIALOG_WHAT_NEW_MESSAGE;
        }

        return dialogId;
    }

    /**
     * A disabled app is checked first, so it wins over the Play Market country check.
     */
    public static int getDialogAccordingToRegionCheck() {
        if (!AppConfig.instance().getGeneralConfig().isEnableApp()){
            return DIALOG_NO_AUTHORIZED;
        }
        if (isAppFromPlayMarketAndCountryNotAllowed()) {
            return DIALOG_APP_NO_ALLOWED_IN_THIS_COUNTRY;
        }
        return DIALOG_UNDEFINED;
    }

    private int isDialogMaintenanceMessage(boolean enableMaintenance){
        if(enableMaintenance){
            return DIALOG_MAINTENANCE_MESSAGE;
        }
        return DIALOG_UNDEFINED;
    }

    /**
     * Has side effects when maintenance is on: it flags the maintenance dialog in the given map
     * and finishes initialization with status ignore, which replaces the dialog map and skips
     * auto-login, since maintenance is a blocking id.
     */
    private boolean isNeedShowMaintenanceMessage(boolean enableMaintenance, SparseBooleanArray dialogs){
        int dialogIdToShow = isDialogMaintenanceMessage(enableMaintenance);
        if (dialogIdToShow == DIALOG_MAINTENANCE_MESSAGE) {
            addInitializeDialog(dialogs, dialogIdToShow);
            onFinishBackgroundInitialization(getDialogIdToSow(dialogs), UpdateStatus.ignore, dialogs);
            return true;
        }
        return false;
    }

    /**
     * Before the first initialization pass the id is only remembered in mAdditionalDialogs.
     * Afterwards it is flagged and shown at once if nothing is on screen, with priority still
     * decided by the order array.
     */
    public void tryToShowAdditionalDialog(final int id) {
        if (id <= 0) {
            return;
        }

        if (mInitializeDialogs != null) {
            mInitializeDialogs.put(id, true);
            if (mDialogIdOnScreen <= 0) {
                mDialogIdToShow = getDialogIdToSow(mInitializeDialogs);
                tryToShowInitializeDialg();
            }
        } else {
            if (mAdditionalDialogs == null) {
                mAdditionalDialogs = new ArrayList<Integer>();
            }
            mAdditionalDialogs.add(id);
        }
    }

    /**
     * Posted so that callers on worker threads change the pending id and show the dialog on the
     * handler's thread.
     */
    public void setCurrentDialogAndTryToShowIt(final int id) {
        mApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mDialogIdToShow = id;
                tryToShowInitializeDialg();
            }
       });
    }
    
    /**
     * The is_app_for_play_market resource flag returns true at once. Otherwise the installer
     * package is compared with the installers in the Play Market config, skipping null or empty
     * entries; any Throwable is logged and the result is false.
     */
    public static boolean isAppFromPlayMarket(final Context context) {
        boolean isAppForPlayMarket = BetdroidApplication.instance().getResources().getBoolean(R.bool.is_app_for_play_market);
        Logger.i(Logger.Type.InitializeManager, "isAppForPlayMarket=" + isAppForPlayMarket);
        if (isAppForPlayMarket) {
            return true;
        }

        try {
            PackageManager pm = context.getPackageManager();
            String installerPackageName = pm.getInstallerPackageName(context.getPackageName());

            if(AppConfig.instance().getPlayMarketConfig() != null) {
                ArrayList<String> possibleInstallers = AppConfig.instance().getPlayMarketConfig().getInstallers();
                Logger.i(Logger.Type.Initialization,
                        "InitializeManager.isAppFromPlayMarket installerPackageName=" + installerPackageName + " possibleInstallers.size=" + possibleInstallers.size());
                for(String permittedPackageName : possibleInstallers) {
                    Logger.i(Logger.Type.Initialization, "InitializeManager.isAppFromPlayMarket  requiredPackageName=" + permittedPackageName);
                    if(permittedPackageName != null && !permittedPackageName.isEmpty() &&
                            permittedPackageName.equals(installerPackageName)) {
                        Logger.i(Logger.Type.Initialization, "InitializeManager.isAppFromPlayMarket true");
                        return true;
                    }
                }
            }
        } catch(Throwable exc) {
            Logger.e(exc);
        }

        Logger.i(Logger.Type.Initialization, "InitializeManager.isAppFromPlayMarket false");
        return false;
    }

    /**
     * Builds not from the Play Market are never blocked by this country check.
     */
    public static boolean isAppFromPlayMarketAndCountryNotAllowed() {
        Context ctx = BetdroidApplication.instance().getApplicationContext();
        if (isAppFromPlayMarket(ctx)) {
            return !isCountryAllowedForAppFromPlayMarket();
        }
        return false;
    }

    /**
     * noGeoBlock grants access outright. An empty country list or a disabled Play Market config
     * denies it; otherwise the list decides, and an unknown region counts as denied.
     */
    public static boolean isCountryAllowedForAppFromPlayMarket() {
        if (ActivityHelper.noGeoBlock(BetdroidApplication.instance(), AppConfig.instance())) {
            Logger.i(Logger.Type.InitializeManager, "isCountryAllowedForAppFromPlayMarket: ");
            return true;
        }

        PlayMarketConfig config = AppConfig.instance().getPlayMarketConfig();
        String[] countries = config.getCountryList();
        if (countries.length == 0) {
            return false;
        }
        String region = BetdroidApplication.instance().getCountryID();
        return config.isEnabled() && checkAccessibleCountryList(region, countries, config.getListMode(), false);
    }

    /**
     * Check is region accessible against some predefined list
     * @return
     *  true - access is granted by region
     *  false - access is denied by the list and its mode
     *  isEnableCountries - in case the region is unknown
     */
    public static boolean checkAccessibleCountryList(String region, String[] regions,
                                                     BrandConfig.RegionsListMode accessMode, boolean isEnableCountries) {
        // Lowercases a copy of the list and sorts it, because Arrays.binarySearch needs a sorted
        // array; each entry must be non-null. A white list allows only listed regions, and any
        // other mode allows only unlisted ones. Example: "AT" against ["DE","at"] in white-list
        // mode finds index 0 in ["at","de"], so it returns true.
        if (region != null) {
            String[] regionList = new String[regions.length];
            for (int i = 0; i < regions.length; ++i) {
                regionList[i] = regions[i].toLowerCase();
            }
            Arrays.sort(regionList);

            int index = Arrays.binarySearch(regionList, region.toLowerCase());
            boolean isWhiteListMode = (accessMode == BrandConfig.RegionsListMode.WHITE_LIST);
            // The expression is false for a listed region in a non-white-list mode or an unlisted
            // region in white-list mode, and true in the other two cases.
            return !((index >= 0 && !isWhiteListMode) || (index < 0 && isWhiteListMode));
        }
        return isEnableCountries;
    }

    /**
     * Update QuickLinks data, asynchronously
     */
    public void updateQuickLinksAsync() {
        // Runs updateQuickLinks off the calling thread through AsyncTask2.
        new AsyncTask2<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                InitializeManager.this.updateQuickLinks();
                return null;
            }
        }.execute((Void)null);
    }

    /**
     * Update QuickLinks data
     */
    public void updateQuickLinks() {
        // The quick links are fetched on the calling thread and written into the site core data on
        // the handler; nothing happens if either value is null.
        final Map quickLinksData = PosManager.instance().getQuickLinks();
        final SiteCoreData siteCoreData = BetdroidApplication.instance().getSiteCoreData();

        if (quickLinksData != null) {
            if (siteCoreData != null) {
                mApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        siteCoreData.setHomePageQuickLinks(quickLinksData);
                    }
                });
            }
        }
    }

    /**
     * The country code is lowercased with Locale.ENGLISH, so the result does not depend on the
     * device language's case rules. Without geo data, a non-production environment gets a fixed
     * region id and production stores null, which makes the country list checks fall back to
     * denial. Region listeners are notified in every case.
     */
    public void updateRegion(GeoLocationData geoLocationData) {
            String regionId = null;
        if(geoLocationData != null) {
            mApplication.setIpAddressFromPos(geoLocationData.getResolvedIP());
            if(!StringHelper.isEmptyString(geoLocationData.getCountryCode())) {
                regionId = geoLocationData.getCountryCode().toLowerCase(Locale.ENGLISH);
            }
        } else {
            if(!EnvironmentManager.isProductionEnvironment()) {
                regionId = "at";
            }
        }
        mApplication.setCountryID(regionId);

        notifyRegionListeners();
    }

    /**
     * Region listeners are called on the handler, not on the thread that resolved the region.
     */
    public void notifyRegionListeners() {
        mApplication.getHandler().post(new Runnable() {
            @Override public void run() {
                for (RegionListener listener : mRegionListeners) {
                    listener.onRegionDefined();
                }
            }
        });
    }

    public void addRegionListener(RegionListener listener) {
        mRegionListeners.add(listener);
    }

    public void removeRegionListener(RegionListener listener) {
        mRegionListeners.remove(listener);
    }

    protected final List<ConfigListener> mConfigListeners = new CopyOnWriteArrayList<ConfigListener>();

    /** The brand configuration is known from the start, so a new listener gets it at once. */
    public void addConfigListener(ConfigListener listener) {
        // A listener already registered is neither added again nor called again.
        if (!mConfigListeners.contains(listener)) {
            mConfigListeners.add(listener);
            if (mApplication != null && mApplication.getBrandConfig() != null) {
                listener.onConfigObtained(mApplication.getBrandConfig());
            }
        }
    }

    public void removeConfigListener(ConfigListener listener) {
        mConfigListeners.remove(listener);
    }

    public void addLiveAlertsObtainListener(LiveAlertsObtainListener listener) {
        mLiveAlertsObtainListeners.add(listener);
    }

    /**
     * Unlike region listeners, live alert listeners are called directly on the caller's thread.
     */
    public void notifyLiveAlertsListeners() {
        for (LiveAlertsObtainListener listener : mLiveAlertsObtainListeners) {
            listener.onLiveAlertsLoaded();
        }
    }

    public void removeLiveAlertsObtainListener(LiveAlertsObtainListener listener) {
        mLiveAlertsObtainListeners.remove(listener);
    }

    /**
     * Tournaments are replaced on the handler only when the fetched list is non-empty, so an empty
     * result keeps the current carousel data.
     */
    public void updateSiteCoreSpecialTournamentsData() {
        final List<TournamentData> siteCoreSpecialTournamentsData = PosManager.instance().getSiteCoreSpecialTournamentData();

        if(siteCoreSpecialTournamentsData != null && !siteCoreSpecialTournamentsData.isEmpty()) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    CarouselProvider.instance().updateTournaments(siteCoreSpecialTournamentsData);
                    mApplication.setTournamentsDataList(siteCoreSpecialTournamentsData);
                }
            });
        }
    }

    public void updateCarouselTopSportsAsync(){
        new AsyncTask2<Void, Void, Void>(){
            @Override
            public Void doInBackground(Void... params) {
                updateCarouselTopSports();
                return null;
            }
        }.execute((Void)null);
    }

    //This is a placeholder
    public void updateCarouselTopSports(){
        //Nothing to do
    }

    /**
     * The receiver gets every TRY_TO_SHOW_TUTORIAL broadcast sent from tryToShowInitializeDialg.
     * Without a registered receiver the broadcast is lost, and the tutorial stays recorded as on
     * screen until onActivityResume re-queues it.
     */
    public void registerTutorialReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(TRY_TO_SHOW_TUTORIAL));
    }

    /**
     * LocalBroadcastManager.unregisterReceiver removes the receiver from all of its filters, so
     * the unregister methods here are interchangeable for one receiver.
     */
    public void unregisterTutorialReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    public void tryToShowTutorial() {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(TRY_TO_SHOW_TUTORIAL));
    }

    /**
     * Unlike live casino and virtual tennis, casino access has no enabled flag in this check: an
     * empty list denies access, and otherwise the list and the region decide.
     */
    public static boolean isCasinoRegionAccessible() {
        CasinoConfig config = AppConfig.instance().getCasinoConfig();
        String[] countries = config.getCountryList();
        if (countries.length < 1) {
            return false;
        }
        return checkAccessibleCountryList(BetdroidApplication.instance().getCountryID(), countries, config.getListMode(), false);
    }

    /**
     * Needs a non-empty country list, an enabled config and a region that passes the list; an
     * unknown region is denied.
     */
    public static boolean isLiveCasinoAccessible() {
        LiveCasinoConfig config = AppConfig.instance().getLiveCasinoConfig();
        String[] countries = config.getCountryList();
        if (countries.length == 0) {
            return false;
        }
        String region = BetdroidApplication.instance().getCountryID();
        return config.isEnabled() && checkAccessibleCountryList(region, countries, config.getListMode(), false);
    }

    /**
     * Same rule as live casino, applied to the virtual tennis config.
     */
    public static boolean isVirtualTennisAccessible() {
        VirtualTennisConfig config = AppConfig.instance().getVirtualTennisConfig();
        String[] countries = config.getCountryList();
        if (countries.length == 0) {
            return false;
        }
        String region = BetdroidApplication.instance().getCountryID();
        return config.isEnabled() && checkAccessibleCountryList(region, countries, config.getListMode(), false);
    }

    /**
     * Never shown in automation test mode. Otherwise the stored tutorial version must be
     * "first_start" or differ from the current version name; for example, a stored "5.2.0" against
     * an app at "5.3.0" passes, and matching tutorial data must then exist.
     */
    public static boolean isNeedShowTutorialDialog(List<TutorialDataWrapper> tutorialData) {
        if (UTAppState.isAutomationTestsMode.get()) {
            return false;
        }
        int[] keyVersion = ActivityHelper.getVersionNameSplitForDots(Prefs.getLastShownTutorialVersion(mContext));
        int[] appVersion = ActivityHelper.getVersionNameSplitForDots(ActivityHelper.versionName(mContext));

        boolean isFirstStart = Prefs.getLastShownTutorialVersion(mContext).equals("first_start");
        boolean isCurrentAppVersion = ActivityHelper.isArrayIdentical(appVersion, keyVersion);

        return (isFirstStart || !isCurrentAppVersion) && isHaveTutorialDataToShow(tutorialData);
    }

    /**
     * In automation test mode the prompter shows only if it was enabled there, and it also needs
     * the slider game config to allow it. It then shows on first start or when the stored version
     * differs from the current one.
     */
    public static boolean isNeedToShowSliderGamePrompter() {
        //switch off this feature if it was not turn on from UI in automationTest mode
        if (UTAppState.isAutomationTestsMode.get() && !UTAppState.isSliderGamePrompterEnabled.get()) {
            return false;
        }

        if (!AppConfig.instance().getSliderGameConfig().isShowPrompter()) {
            return false;
        }

        int[] keyVersion = ActivityHelper.getVersionNameSplitForDots(Prefs.getLastShownSliderGamePrompterVersion(mContext));
        int[] appVersion = ActivityHelper.getVersionNameSplitForDots(ActivityHelper.versionName(mContext));

        boolean isFirstStart = Prefs.getLastShownSliderGamePrompterVersion(mContext).equals("first_start");
        boolean isCurrentAppVersion = ActivityHelper.isArrayIdentical(appVersion, keyVersion);

        return isFirstStart || !isCurrentAppVersion;
    }

    /**
     * On first start a tutorial with the key "default", in any letter case, is needed; otherwise a
     * tutorial whose key has the same dot-split numbers as the app version name.
     */
    public static boolean isHaveTutorialDataToShow(List<TutorialDataWrapper> tutorialData) {
        if (tutorialData == null) {
            return false;
        }

        if (Prefs.getLastShownTutorialVersion(mContext).equals("first_start")) {
            for (TutorialDataWrapper tutorialWrapper : tutorialData) {
                if (tutorialWrapper.getKey().equalsIgnoreCase("default")) {
                    return true;
                }
            }
        } else {
            int[] appVersion = ActivityHelper.getVersionNameSplitForDots(ActivityHelper.versionName(mContext));

            for (TutorialDataWrapper tutorialWrapper : tutorialData) {
                int[] tutorialKeyVersion = ActivityHelper.getVersionNameSplitForDots(tutorialWrapper.getKey());
                if (ActivityHelper.isArrayIdentical(appVersion, tutorialKeyVersion)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void registerSliderShownReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(SLIDER_GAME_SHOWN));
    }

    public void unregisterSliderShownReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    public void registerSliderHiddenReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(SLIDER_GAME_HIDDEN));
    }

    public void unregisterSliderHiddenReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    /**
     * The flag is set before the broadcast, so receivers that read AppState.isBetPlacementEnabled
     * already see true.
     */
    public void enableBetPlacement() {
        AppState.isBetPlacementEnabled.set(true);
        Intent intent = new Intent(BET_PLACEMENT_ENABLED);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void registerBetPlacementEnabled(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(BET_PLACEMENT_ENABLED));
    }

    public void unregisterBetPlacementEnabled(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }


    //reminder dialog


    private ReminderDialog mReminderDialog;

    /**
     * Does nothing when the brand config did not enable the reminder dialog at start.
     */
    public void resetReminderDialog(){
        if (mReminderDialog != null) {
            mReminderDialog.resetDialog();
        }
    }

    private boolean isShowReminderDialog(){
        return (mReminderDialog != null
                && BetdroidApplication.instance().getBrandConfig().isShowReminderDialog());
    }

}
