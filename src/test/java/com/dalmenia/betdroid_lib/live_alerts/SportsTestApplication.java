package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid.BetdroidApplicationCOM;

/**
 * The app's own application class, for tests of this area while the whole start-up under Robolectric is still being
 * mended (helper kboot): onCreate publishes instance() before the first step that fails here; the brand flavour
 * (brand config, helpers) that start-up installs next is installed, and the rest is left to the start-up work.
 */
public class SportsTestApplication extends BetdroidApplicationCOM {
    @Override
    public void onCreate() {
        try {
            super.onCreate();
        } catch (Throwable startUpNotYetRunnable) {
            // later start-up steps (trackers, config load) are not what these tests drive
            initializeBrandFlavor();
        }
    }
}
