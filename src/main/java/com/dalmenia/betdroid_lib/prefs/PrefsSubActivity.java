/*
 * A preference screen that shows one of several help pages, chosen by a helper name passed as an
 * intent extra. The static show methods start it with a fixed name. onCreate loads a shared
 * header, resolves the helper through PrefsActivityHelperFactory and hands it the activity, and
 * finishes when the extra or the helper is missing. Pause and resume forward to AppHelper and to
 * the helper, and set AppState.applicationAlive to false or true.
 */
package com.dalmenia.betdroid_lib.prefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.prefs.helper.AbstractPrefsActivityHelper;
import com.dalmenia.betdroid_lib.tracking.Tracker;

public class PrefsSubActivity extends PreferenceActivity
{
    /**
     * Intent extra key whose value is the helper name looked up in the factory.
     */
    public static final String SUB_ACTIVITY_HELPER = "sub_activity_helper";

    private AbstractPrefsActivityHelper mHelper;


    public static void showResponsableGamingScreen(Activity activity) {
        showPrefsSubActivity(activity, "settings_responsable_gaming_helper");
    }

    public static void showEarlyPayoutHelp(Activity activity) {
        showPrefsSubActivity(activity, "earlypayout_settings_help_helper");
    }

    public static void showGeneralHelp(Activity activity) {
        showPrefsSubActivity(activity, "settings_general_help_helper");
    }

    /**
     * A null activity is ignored and nothing is started.
     */
    private static void showPrefsSubActivity(Activity activity, String helperName) {
        if (activity != null) {
            final Intent intent = new Intent(activity, PrefsSubActivity.class);
            intent.putExtra(SUB_ACTIVITY_HELPER, helperName);
            activity.startActivity(intent);
        }
    }

	@Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate so that it applies to the views the activity
        // creates.
        setTheme(R.style.Theme_Activity_Settings);
        super.onCreate(savedInstanceState);

        // The header is added first, so the helper's preferences follow it.
        addPreferencesFromResource(R.xml.settings_help_header);

        if (getIntent().hasExtra(SUB_ACTIVITY_HELPER)) {
            // For example, showEarlyPayoutHelp passes "earlypayout_settings_help_helper", and the
            // factory maps that name to a helper instance or to null.
            mHelper = PrefsActivityHelperFactory.getInstance().getHelper(getIntent().getExtras().getString(SUB_ACTIVITY_HELPER));
            if (mHelper != null) {
                mHelper.onCreate(PrefsSubActivity.this);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        AppHelper.getInstance().onPausePrefsActivity();

        mHelper.onPause(PrefsSubActivity.this);

        AppState.applicationAlive.set(false);
    }

    @Override
    public void onResume()
    {
        // AppHelper is notified before super.onResume, while onPause notifies it after
        // super.onPause.
        AppHelper.getInstance().onResumePrefsActivity(PrefsSubActivity.this);
        super.onResume();

        mHelper.onResume(PrefsSubActivity.this);

        AppState.applicationAlive.set(true);

        // The reminder dialog state is reset on every resume of this screen.
        InitializeManager.getInstance().resetReminderDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // The help page is reported each time the window regains focus, for example after a
            // dialog on top of it closes.
            Tracker.handleHelpPage(this);
        }
    }
}
