/*
 * Stores, in the default shared preferences, when a primer dialog was last shown and whether a
 * three-week duration flag applies. The caller supplies the date as an opaque string. When nothing
 * has been saved, the getters return a null date and false.
 */
package com.dalmenia.betdroid_lib.prefs.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class OsPrimerDialogPrefs {
    private final String THREEWEEKS_DURATION_KEY = "IsThreeWeeksDuration";
    private final String POPUP_LAST_SHOWN_DATE_KEY = "PopupLastShownDate";
    private final SharedPreferences sharedPreferences;

    public OsPrimerDialogPrefs(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getDialogLastShownDate() {
        return sharedPreferences.getString(POPUP_LAST_SHOWN_DATE_KEY, null);
    }

    public boolean isThreeWeekDuration() {
        return sharedPreferences.getBoolean(THREEWEEKS_DURATION_KEY, false);
    }

    /**
     * Both values go through one editor, so a single apply writes them together, asynchronously.
     */
    public void saveDialogShownDate(String date, boolean isThreeWeekDuration) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(POPUP_LAST_SHOWN_DATE_KEY, date);
        editor.putBoolean(THREEWEEKS_DURATION_KEY, isThreeWeekDuration);
        editor.apply();
    }

}
