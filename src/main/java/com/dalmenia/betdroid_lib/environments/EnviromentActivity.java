/*
 * Lets the user browse the environment configurations page by page, with a tab strip kept in step,
 * edit them, and apply one, usually followed by a process restart. Each onResume reloads the
 * configs through EnvironmentConfigManager and builds the page model in EnvPages. It then rebuilds
 * the pager and tabs and restores the stored environment and its tag switches from EnvPrefs. Pager
 * position n, tab n, EnvPages page n and configs.get(n) all refer to the same environment, so that
 * order must not change. onPause writes the selection back unless the user cancelled, and leaving
 * after a change offers a restart that first clears cached preferences.
 */
package com.dalmenia.betdroid_lib.environments;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.envdialogs.DialogsLauncherActivity;
import com.dalmenia.betdroid_lib.environments.config.ConfigTemplates;
import com.dalmenia.betdroid_lib.environments.config.EnvPageData;
import com.dalmenia.betdroid_lib.environments.config.EnvPages;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigData;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigManager;
import com.dalmenia.betdroid_lib.environments.config_holder.AbstractConfigHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ConfigPageHolder;
import com.dalmenia.betdroid_lib.eventbus.GcmEvent;
import com.dalmenia.betdroid_lib.eventbus.GcmEventListener;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.betdroid_lib.util.UiHelper;

import timing.NextPageConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dalmenia.betdroid_lib.flavours.Flavour;
import app.logging.AppLogger;

public class EnviromentActivity extends FragmentActivity implements TextWatcher, EnvTabsView.OnTabSelectListener, GcmEventListener {

    public static final String TAG = "EnviromentActivity";

    /**
     * Static list replaced on every loadConfigs and exposed through getConfigs; its order defines
     * the index of every page and tab.
     */
    private static List<EnvironmentConfigData> configs;
    protected String currentEnvName;
    private int previousCopyIndex = -1;
    /**
     * Index of the environment restored at resume, compared with each newly selected page to set
     * envChanged; it is -1 when the stored name matches no config.
     */
    private int lunchEnvironment;
    /**
     * Set once the user declines the restart dialog; after that, back leaves without asking and
     * onPause stops saving.
     */
    private boolean isCancel = false;

    private EnviromentPagerAdapter mEnvPagerAdapter;
    private ViewPager mViewPager;
    private EnvTabsAdapter tabsAdapter;
    private EnvTabsView tabsView;
    private TextView app_launch_time_txt;
    private Button registerOnGcm;
    private Button deleteEnv;
    private Button copyEnv;
    private Button restartEnv;
    private Button check_dialogs;
    /**
     * True while the selected page differs from lunchEnvironment; onBackPressed uses it to decide
     * whether to prompt.
     */
    private boolean envChanged;

    /**
     * Resolves the selected environment to an index, using 0 when the name is not found. For each
     * optional string tag it reads the switch state from that page, at the index a fresh
     * ConfigPageHolder gives for the tag's full name. It then stores the name and the (full name,
     * enabled) pairs in EnvPrefs, saves all configs and saves the XML of every edited value.
     */
    private void applyEnvironment() {
        int curPos = findIndexByEnvName(currentEnvName);
        if (curPos < 0) {
            curPos = 0;
        }

        EnvironmentConfigData newConfig = configs.get(curPos);
        EnvPageData page = EnvPages.getInstance().getPages().get(curPos);

        Context appContext = getApplicationContext();
        AbstractConfigHolder tagsHolder = ConfigPageHolder.create();
        List<Tuple.AB<String, Boolean>> list = new ArrayList<Tuple.AB<String, Boolean>>();
        for (ConfigTemplates.StringItemOptional item : newConfig.tags.stringItemsOptional) {
            // This index must match the one restoreStateAfterLoadConfig used when it wrote the
            // state into the page, so both methods take it from ConfigPageHolder.
            final int itemIdx = tagsHolder.getItemHolder(item.getFullName()).getIndex();
            list.add(Tuple.of(item.getFullName(), page.isValueEnabled(itemIdx)));
        }
        EnvPrefs.setCurrentEnv(appContext, currentEnvName, list);
        EnvironmentConfigManager.saveCustomConfig(getApplicationContext(), configs);
        EnvPrefs.setEditedData(appContext, EnvPages.getInstance().buildAllEditedValuesXml());
    }

    private void copyEnvironmet() {
    }

    private void deleteEnvironmet() {
    }

    private void enableCopyButton(boolean enable) {
        copyEnv.setEnabled(enable);
        copyEnv.setClickable(enable);
    }

    private void enableDeleteButton(boolean enable) {
        deleteEnv.setEnabled(enable);
        deleteEnv.setClickable(enable);
    }

    private void enableRestartButton(boolean enable) {
        restartEnv.setEnabled(enable);
        restartEnv.setClickable(enable);
    }

    /**
     * Case-insensitive name match that returns the position indexOf gives for the first matching
     * config, or -1 when configs is null or nothing matches.
     */
    private int findIndexByEnvName(String envName) {
        if (configs != null) {
            for (EnvironmentConfigData conf : configs) {
                if (conf.getName().equalsIgnoreCase(envName)) {
                    return configs.indexOf(conf);
                }
            }
        }
        return -1;
    }

    /**
     * The pager's current item is the single source for the selected environment index.
     */
    private int getCurrentEnvIndex() {
        return mViewPager.getCurrentItem();
    }

    public static void setEnvChanged(EnviromentActivity act, boolean changed) {
        act.envChanged = changed;
    }

    public static int getLunchEnvironment(EnviromentActivity act) {
        return act.lunchEnvironment;
    }

    /**
     * Builds a new adapter over the EnvPages pages on every resume. The page listener keeps
     * envChanged, currentEnvName, the delete button and the tab strip in step with swipes.
     * Example: restored at 1, a swipe to 2 sets envChanged true, and a swipe back to 1 sets it
     * false again.
     */
    private void initPager() {
        mEnvPagerAdapter = new EnviromentPagerAdapter(this, EnvPages.getInstance().getPages());
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(mEnvPagerAdapter);
        mViewPager.setWillNotCacheDrawing(true);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setEnvChanged(EnviromentActivity.this, position != lunchEnvironment);
                currentEnvName = configs.get(position).getName();
                updateDeleteButton(EnviromentActivity.this, configs.get(position).isEditable());
                updateTabPosition(EnviromentActivity.this, position);
            }
        });
    }

    private void initTabs() {
        tabsView = (EnvTabsView) findViewById(R.id.tabs_layout);
        tabsAdapter = new EnvTabsAdapter(getApplicationContext(), configs);
        tabsView.setAdapter(tabsAdapter);
        tabsView.setOnTabSelectorListener(new EnvTabsView.OnTabSelectListener() {

            @Override
            public int onTabSelected(int position) {
                // A tab tap moves both the pager and the tab strip; the pager then fires
                // onPageSelected, which updates the environment state.
                setAndSelectTabPosition(position);
                return 0;
            }
        });
    }

    /**
     * Runs once from onCreate. The GCM button label shows the stored environment name, or "Prod"
     * when none is stored.
     */
    private void initUI() {
        app_launch_time_txt = (TextView) findViewById(R.id.app_launch_time_txt);


        app_launch_time_txt.setText("" + NextPageConstructorMarker.launchTime);

        mViewPager = (ViewPager) findViewById(R.id.enviroment_tab_pager);
        registerOnGcm = (Button) findViewById(R.id.register_on_gcm_env_button);
        String selectedEnv = EnvPrefs.getCurrentEnvName(getApplicationContext());
        if (StringHelper.isEmptyString(selectedEnv)) {
            selectedEnv = "Prod";
        }
        String buttonTitle = getString(R.string.env_config_register_on_gcm);
        registerOnGcm.setText(buttonTitle + " (" + selectedEnv + ")");
        registerOnGcm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerOnGCM();
            }
        });

        deleteEnv = (Button) findViewById(R.id.delete_env_button);
        // The delete and copy buttons start hidden; only their enabled state is changed later.
        deleteEnv.setVisibility(View.GONE);

        copyEnv = (Button) findViewById(R.id.copy_env_button);
        copyEnv.setVisibility(View.GONE);

        restartEnv = (Button) findViewById(R.id.restart_env_button);
        // From Android S on, restartApp only closes the task instead of scheduling a relaunch, so
        // the button label says close and relaunch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            restartEnv.setText(R.string.env_config_close_relaunch);
        } else {
            restartEnv.setText(R.string.env_config_restart);
        }

        check_dialogs = (Button) findViewById(R.id.check_dialogs);

        if ("prodMarket".equalsIgnoreCase(Flavour.beta.name())) {
            check_dialogs.setVisibility(View.VISIBLE);
        } else {
            check_dialogs.setVisibility(View.GONE);
        }


        check_dialogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(EnviromentActivity.this, DialogsLauncherActivity.class);
                startActivity(intent);

            }
        });
    }


    public static void setIsCancel(EnviromentActivity act, boolean isCancel) {
        act.isCancel = isCancel;
    }

    public static void updateDeleteButton(EnviromentActivity act, boolean isEnable) {

        act.enableDeleteButton(isEnable);
    }

    public static void triggerRegisterOnGcm(EnviromentActivity act) {

        act.registerOnGCM();
    }

    private void loadConfigs() {
        configs = EnvironmentConfigManager.loadAllConfigs(getApplicationContext());
        AppLogger.d("way01", "EnviromentActivity.loadConfigs configs" + Arrays.toString(configs.toArray()));
        final EnvironmentConfigData activeConfig = EnvironmentConfigManager.getCurrentEnvironmentConfig(getApplicationContext());
        EnvPages.getInstance().init(configs, activeConfig.getName(), EnvPrefs.getEditedData(getApplicationContext()));
    }

    public static void updateTabPosition(EnviromentActivity act, int position) {

        act.setTabPosition(position);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.envsrc_activity);
        initUI();
    }

    /**
     * Moves the expandable list's group indicator near the right edge of the current page. Example
     * with offset 150: left is screenWidth minus the converted 150, and right is screenWidth minus
     * the converted 110. A current page view must exist; only a null adapter is checked.
     */
    private void moveIndicator(int offset) {
        if (mEnvPagerAdapter != null) {
            int screenWidth = mEnvPagerAdapter.getScreenWidth();
            ExpandableListView list = (ExpandableListView) getCurrentPage().findViewById(R.id.list_env_vars_list_view);
            list.setIndicatorBounds(screenWidth - mEnvPagerAdapter.GetDipsFromPixel(offset),
                    screenWidth - mEnvPagerAdapter.GetDipsFromPixel(offset - 40));
        }
    }

    public static List getConfigs() {

        return configs;
    }

    private void onEnvironmentChanged() {
        enableRestartButton(envChanged);
    }

    private void clearCookies() {
    }

    private void registerOnGCM() {
        ((BetdroidApplication) getApplication()).registerOnGCM(false);
    }

    /**
     * Applies the environment and clears the cached language lists, config hosts, lobby URL,
     * install ID and analytics settings, so the next launch fetches them again for the new
     * environment. It also resets the launch timer.
     */
    private void restartApp() {
        applyEnvironment();
        Prefs.clearUnifiedSupportedLangList(EnviromentActivity.this);
        Prefs.setDefaultLang(EnviromentActivity.this, null);
        Prefs.setUnifiedDefaultLang(EnviromentActivity.this, null);
        Prefs.clearSupportedLangList(EnviromentActivity.this);
        Prefs.removePreStoreReqValues(EnviromentActivity.this);
        Prefs.setLastAvailableInitConfigHost(EnviromentActivity.this, null);
        Prefs.setLobbyurl(EnviromentActivity.this, null);
        Prefs.setNewInstallID(EnviromentActivity.this, null);
        Prefs.setLastAvailableConfigHost(EnviromentActivity.this, null);
        Prefs.cleatKenisisData(EnviromentActivity.this);
        Prefs.clearKibanaEnableEventsData(EnviromentActivity.this);

        NextPageConstructorMarker.startTimeMillis = -1L;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            finishAffinity();
        } else {
            // schedule a relaunch of the app shortly after the process exits
            Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
            int mPendingIntentId = 0;
            // Below Android S, a launch intent fires through AlarmManager 250 ms after now. The
            // RTC type does not wake the device, and the delay lets the process exit first.
            PendingIntent mPendingIntent = PendingIntent.getActivity(EnviromentActivity.this, mPendingIntentId, mStartActivity,
                    PendingIntent.FLAG_IMMUTABLE);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 250, mPendingIntent);
        }
        // Kills the process in both branches, so nothing after this runs.
        System.exit(0);
    }

    /**
     * Must run after loadConfigs, initPager and initTabs, because it selects a tab and writes into
     * the pages. For each optional tag, the config's default is overridden by the stored
     * preference, and the result is written into the page at the holder index. This is the reverse
     * of applyEnvironment.
     */
    private void restoreStateAfterLoadConfig() {
        currentEnvName = EnvPrefs.getCurrentEnvName(getApplicationContext());
        if (currentEnvName == null) {
            // With nothing stored, the first config becomes the current environment.
            currentEnvName = configs.get(0).getName();
        }

        lunchEnvironment = findIndexByEnvName(currentEnvName);
        setAndSelectTabPosition(lunchEnvironment);

        // curPos falls back to 0 so the tag state still loads when the stored name is absent, even
        // though lunchEnvironment stays -1.
        int curPos = findIndexByEnvName(currentEnvName);
        if (curPos < 0) {
            curPos = 0;
        }

        EnvironmentConfigData newConfig = configs.get(curPos);
        EnvPageData page = EnvPages.getInstance().getPages().get(curPos);

        Context appContext = getApplicationContext();
        AbstractConfigHolder tagsHolder = ConfigPageHolder.create();
        for (ConfigTemplates.StringItemOptional item : newConfig.tags.stringItemsOptional) {
            final boolean defaultValue = newConfig.isValueEnabled(item);

            final int itemIdx = tagsHolder.getItemHolder(item.getFullName()).getIndex();
            boolean itemIsEnabled = EnvPrefs.isConfigItemEnabled(
                    appContext,
                    item,
                    defaultValue);
            page.setValueEnabled(itemIdx, itemIsEnabled);
        }
    }

    /**
     * The cancel button of the dialog sets isCancel and calls this method again, so the second
     * call goes to super and leaves.
     */
    @Override
    public void onBackPressed() {
        if (envChanged && !isCancel) {
            showRestartApplicationDialog();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        System.out.println("way01 EnviromentActivity.onConfigurationChanged ");
        super.onConfigurationChanged(newConfig);
        // Landscape and undefined orientations use the larger offset of 150, and portrait uses 50.
        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                moveIndicator(150);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                moveIndicator(50);
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                moveIndicator(150);
        }
        // Re-syncs the delete button and the tab with the pager after the configuration change.
        int currentEnvIndex = getCurrentEnvIndex();
        enableDeleteButton(configs.get(currentEnvIndex).isEditable());
        setTabPosition(currentEnvIndex);
    }

    /**
     * Saves before unregistering from the event bus. The unregister pairs with the register call
     * in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isCancel) {
            applyEnvironment();
        }
        ((BetdroidApplication) getApplication()).getEventBus().unregister(this);
    }

    /**
     * The order matters: configs load first, then pages and tabs are built over them, and then the
     * stored state is restored onto those pages.
     */
    @Override
    public void onResume() {
        System.out.println("way01 EnviromentActivity.onResume ");
        super.onResume();

        loadConfigs();
        initPager();
        initTabs();
        restoreStateAfterLoadConfig();

        int currentEnvIndex = getCurrentEnvIndex();
        enableDeleteButton(configs.get(currentEnvIndex).isEditable());

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ((BetdroidApplication) getApplication()).getEventBus().register(this);
    }

    /**
     * Every keystroke in the name field renames the current config immediately.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        saveEnvName(s);
    }

    private void setPagePosition(int position) {
        mViewPager.setCurrentItem(position);
    }

    private void setTabPosition(int position) {
        tabsView.selectTab(position);
    }

    public void afterTextChanged(Editable s) {
    }

    public void applyEnvRestartApp(View v) {
        applyEnvironment();
        clearCookies();
        restartApp();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public View getCurrentPage() {
        return mEnvPagerAdapter.getView(mViewPager.getCurrentItem());
    }

    @Override
    public int onTabSelected(final int position) {
        setPagePosition(position);
        return 0;
    }

    /**
     * Removes the page and, if it was the last one, steps back one position. Example: with 3 pages
     * left and currImgNo 3, the pager moves to 2.
     */
    public void removeView(View v) {
        int currImgNo = mEnvPagerAdapter.removeView(mViewPager, v);
        mEnvPagerAdapter.notifyDataSetChanged();
        if (currImgNo == mEnvPagerAdapter.getCount()) {
            currImgNo--;
        }
        mViewPager.setCurrentItem(currImgNo);
    }

    /**
     * Renames the config at the current pager index and updates currentEnvName, so
     * applyEnvironment can still find it by name. Empty text keeps the config's old name, while
     * the tab label shows the raw typed text.
     */
    public void saveEnvName(CharSequence s) {
        View tabView = tabsView.getTabViewAtIndex(getCurrentEnvIndex());
        if (tabView != null) {
            String value;
            if (StringHelper.isEmptyString(s.toString())) {
                value = configs.get(getCurrentEnvIndex()).getName();
            } else {
                value = s.toString();
            }

            final CharSequence newName = s;
            configs.get(getCurrentEnvIndex()).setName(value);
            currentEnvName = value;
            final TextView nametab = (TextView) tabView.findViewById(R.id.tab_name);
            // Posting queues the label update on the tab's UI message queue.
            nametab.post(new Runnable() {
                public void run() {
                    nametab.setText(newName);
                }
            });
        }
    }

    public void setAndSelectTabPosition(int position) {
        setPagePosition(position);
        setTabPosition(position);
    }

    /**
     * The positive button applies the environment and restarts. The cancel button marks the screen
     * as cancelled and then goes back.
     */
    private void showRestartApplicationDialog() {
        UiHelper.showDialog(this, getBaseContext().getString(R.string.apply_env_and_restart),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        applyEnvRestartApp(null);
                    }
                },
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setIsCancel(EnviromentActivity.this, true);
                        onBackPressed();
                    }
                },
                getBaseContext().getString(R.string.login_cancel_button_text));
    }

    /**
     * Shows a toast when GCM registration starts and when it finishes, with the success or failure
     * text; other event types are ignored.
     */
    @Override
    public void onEventMainThread(GcmEvent gcmEvent) {
        if (gcmEvent.getType() == GcmEvent.EventType.REGISTRATION_STARTED) {
            Toast.makeText(this, getString(R.string.env_config_gcm_regisration_started), Toast.LENGTH_SHORT).show();
        } else if (gcmEvent.getType() == GcmEvent.EventType.REGISTRATION_FINISHED) {
            int stringId = (gcmEvent.isSuccessfull() ? R.string.env_config_gcm_regisration_finished_successfully : R.string.env_config_gcm_regisration_finished_with_fail);
            String message = getString(stringId);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
