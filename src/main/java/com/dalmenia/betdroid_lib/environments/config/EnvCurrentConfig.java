/*
 * Loads the current environment config and the user's saved edits for it on first use, then
 * reapplies those edits. Every public method is synchronized and calls loadCurrentConfigIfNeed
 * first. Once loaded, the config data, the parsed saved pages and the matching saved page are kept
 * for later calls.
 */
package com.dalmenia.betdroid_lib.environments.config;

import android.content.Context;

import com.dalmenia.betdroid_lib.environments.EnvPrefs;
import com.dalmenia.betdroid_lib.environments.config_holder.ConfigPageHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.HoldersXml;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemStringValue;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInitInfo;

import java.util.List;

public class EnvCurrentConfig {

    private final Context mAppContext;
    private EnvironmentConfigData mConfigData;
    private List<ConfigPageHolder<ItemStringValue>> mSavedHolders;
    /**
     * The saved page whose header name equals the current environment's name. It stays null when
     * no saved page matches, and then every apply step is skipped.
     */
    private ConfigPageHolder<ItemStringValue> mSavedHolder = null;

    public EnvCurrentConfig(Context appContext) {
        mAppContext = appContext;
    }

    private synchronized void loadCurrentConfigIfNeed() {
        // Loading runs again only while either field is still null, so in the normal case the work
        // happens once per instance.
        if (mConfigData == null || mSavedHolders == null) {
            mConfigData = EnvironmentConfigManager.getCurrentEnvironmentConfig(mAppContext);
            mSavedHolders = HoldersXml.parseQuiet(EnvPrefs.getEditedData(mAppContext));
            // Every saved page is compared by header name. When several match, the last one wins.
            for (ConfigPageHolder h : mSavedHolders) {
                if (mConfigData.getName().equals(h.Header.name.getValue())) {
                    mSavedHolder = h;
                }
            }

            if (mSavedHolder != null) {
                // Saved edits are written into the config data once, at load time, so
                // getEnvironmentConfig returns the config with the user's overrides already in it.
                EnvApply.applyToConfig(mSavedHolder, mConfigData);

            }


        }
    }

    public synchronized EnvironmentConfigData getEnvironmentConfig() {
        loadCurrentConfigIfNeed();
        return mConfigData;

    }

    /**
     * Pushes the saved edits into the given app config. It does nothing when no saved page matched
     * the current environment.
     */
    public synchronized void applySavedEnvironmentData(DynaconConfigInfo configInfo) {
        loadCurrentConfigIfNeed();
        if (mSavedHolder != null) {
            EnvApply.applyToApp(mSavedHolder, configInfo);

        }

    }

    /**
     * Same as the overload above but for the init-time config object.
     */
    public synchronized void applySavedEnvironmentData(DynaconConfigInitInfo configInfo) {
        loadCurrentConfigIfNeed();
        if (mSavedHolder != null) {
            EnvApply.applyToApp(mSavedHolder, configInfo);

        }

    }


}
