/*
 * Builds the general help screen through the superclass, then locates the early-payout help
 * preference and opens its dialog on every resume. Dismissing the dialog finishes the activity,
 * but the listener is set only on resume and cleared on pause, so a dismissal while the activity
 * is paused does not close it. If the preference is missing or has another type, the helper logs
 * this and finishes the activity.
 */
package com.dalmenia.betdroid_lib.prefs.helper;

import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.dalmenia.betdroid_lib.prefs.view.HelpDialogPreference;

import app.logging.AppLogger;

/**
 * <p/>
 * Helper for EarlyPayout Help page (showing HelpDialog).
 */
public class EarlyPayoutHelpHelper extends GeneralHelpHelper {

    private static final String TAG = EarlyPayoutHelpHelper.class.getCanonicalName();

    private HelpDialogPreference mEarlyPayoutHelpDialog;

    @Override
    public void onCreate(PreferenceActivity prefsActivity) {
        super.onCreate(prefsActivity);

        // This key exists only when the superclass added the early-payout section, that is, when
        // AppState.isAllowedEarlyPayout is true. A null result fails the instanceof check.
        Preference pref = prefsActivity.findPreference(GeneralHelpHelper.PREFERENCE_KEY_HELP_EARLYPAYOUT);
        if (pref instanceof HelpDialogPreference) {
            mEarlyPayoutHelpDialog = (HelpDialogPreference) pref;
        } else {
            AppLogger.d(TAG, "Error not found key=" + GeneralHelpHelper.PREFERENCE_KEY_HELP_EARLYPAYOUT);
            prefsActivity.finish();
        }
    }

    @Override
    public void onResume(final PreferenceActivity prefsActivity) {
        // The dialog is opened again on every resume, and the dismiss listener is attached after
        // it is shown.
        mEarlyPayoutHelpDialog.performShowDialog();
        mEarlyPayoutHelpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                prefsActivity.finish();
            }
        });
    }

    @Override
    public void onPause(PreferenceActivity prefsActivity) {
        mEarlyPayoutHelpDialog.setOnDismissListener(null);
    }
}
