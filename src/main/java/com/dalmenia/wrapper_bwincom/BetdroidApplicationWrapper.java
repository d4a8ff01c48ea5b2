/*
 * Adapts the base application to this brand flavor. It installs the flavor's app helper,
 * initialize manager and brand config, registers an analytics tracker, and starts push handling
 * before base creation runs. Push credentials are passed on once a configuration is obtained.
 */
package com.dalmenia.wrapper_bwincom;

import com.dalmenia.betdroid.R;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.DortaTixConfig;

import dortatix.PushHelper;

import app.shell.BwinAppHelper;
import app.shell.AnalyticsTracker;

import com.dalmenia.wrapper_bwincom.brandconfig.BrandConfigWrapper;

public class BetdroidApplicationWrapper extends BetdroidApplication {

    @Override
    public void initializeBrandFlavor() {
        // Installs the flavor helper and a plain InitializeManager through their static
        // setInstance hooks.
        AppHelper.setInstance(new BwinAppHelper());
        InitializeManager.setInstance(new InitializeManager());
    }

    @Override
    public void newInitializeBrandFlavor() {
        mBrandConfig = new BrandConfigWrapper();
    }

    @Override
    public void onCreate() {
        // Tracker and push setup come before super.onCreate, so both are already in place when the
        // base onCreate runs.
        setTrackerHandler(new AnalyticsTracker());
        PushHelper.initialize(this, R.drawable.notification_small_icon);
        super.onCreate();
    }

    @Override
    public void onConfigObtained(AppConfig config) {
        // Base handling runs first; push credentials are set only when config, tracker config and
        // Dortatix config are all present.
        super.onConfigObtained(config);
        if (config != null && config.getTrackerConfig() != null) {
            DortaTixConfig dortatixConfig = config.getTrackerConfig().getDortatixConfig();
            if (dortatixConfig != null) {
                PushHelper.setCredentials(dortatixConfig.getDortatixCredentials(), dortatixConfig.getMobileCredentials());
            }
        }
    }

}
