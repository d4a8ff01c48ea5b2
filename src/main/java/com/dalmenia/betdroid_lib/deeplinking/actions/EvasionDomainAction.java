/*
 * Deep-link action that loads a config from the host named in the "name" query parameter, stores
 * that host and its service URLs in Prefs, and opens the home screen. doInBackground fetches on
 * the worker thread and runExternalDeeplink applies the result on the main thread, so mConfigUrl
 * and mConfig carry data between the two. It returns false from waitConfigLoading, so it runs
 * without waiting for data preloading.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadTask;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ServicesConfig;

import java.util.ArrayList;

import app.logging.AppLogger;

/**
 * Loads the config from the host given in the "name" query parameter
 * and stores it as the available config host.
 */
class EvasionDomainAction extends AbstractAction {
    private String mConfigUrl;
    private DynaconConfigInfo mConfig;

    public EvasionDomainAction(Uri uri) {
        super(uri);
    }

    @Override
    public void doInBackground() {
        mConfigUrl = mUri.getQueryParameter("name");

        Uri tmpUri  = Uri.parse(mConfigUrl);
        if(tmpUri.getHost() == null) {
            mConfigUrl = "https://" + mConfigUrl;
        }

        // The loaded config may be null; runExternalDeeplink checks for that before storing
        // anything.
        mConfig = DynaconConfigLoadTask.loadConfigFile(DynaconConfigLoadTask.buildConfigUrl(mConfigUrl));
    }

    @Override
    public boolean isValidActionUri() {
        // The parent rule requires no path segments, and "name" must also be present, so
        // doInBackground never parses a null value.
        return super.isValidActionUri() && mUri.getQueryParameter("name") != null;
    }

    @Override
    public void runExternalDeeplink(Activity activity) {
        if (mConfig != null) {
            ServicesConfig servicesConfig = mConfig.servicesConfig;
            // A missing services config stores an empty host list. posApiUrl is null only if
            // getPosApiUrl itself returns null.
            ArrayList<String> posApiUrl = servicesConfig != null ? servicesConfig.getPosApiUrl() : new ArrayList<String>();
            
            Prefs.setLastDnsFileLoadTime(activity, System.currentTimeMillis());
            Prefs.setLastAvailableConfigHost(activity, mConfigUrl);
            if (posApiUrl != null) {
                Prefs.setDynamicConfigHosts(activity, posApiUrl);
            }

            // If a config load is in progress, it also receives the new host and URLs.
            if (DynaconConfigLoadTask.isRunning()) {
                DynaconConfigLoadTask.setSuccessEvasionDomainAndHosts(mConfigUrl, posApiUrl);
            }
        } else {
            AppLogger.log(AppLogger.LogCategory.AntiBlocking, "EvasionDomain is invalid. Impossible to receive valid config!");
        }

        // The home screen is opened whether or not the config loaded.
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        homeIntent.putExtra("close_left_side_menu", true);
        activity.startActivity(homeIntent);
    }

    @Override
    public boolean waitConfigLoading() {
        return false;
    }
}
