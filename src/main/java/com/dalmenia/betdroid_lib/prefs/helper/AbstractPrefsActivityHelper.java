/*
 * Base for settings sub-screen helpers. Subclasses must implement onCreate, while onResume and
 * onPause do nothing unless overridden.
 */
package com.dalmenia.betdroid_lib.prefs.helper;

import android.preference.PreferenceActivity;

/**
 * Fills a settings sub screen: adds its preference sections when the screen is made and may react
 * to the screen's resume and pause.
 */
public abstract class AbstractPrefsActivityHelper {

    public abstract void onCreate(PreferenceActivity prefsActivity);

    public void onResume(PreferenceActivity prefsActivity) {
    }

    public void onPause(PreferenceActivity prefsActivity) {
    }
}
