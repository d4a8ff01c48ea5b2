/*
 * Extends ListPreference so that building its dialog view installs a change listener, which
 * reports the chosen odds format to CapptainSdkTracker before the value is stored.
 */
package com.dalmenia.betdroid_lib.prefs.helper;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;

public class CustomListPreference extends ListPreference {

    public CustomListPreference(Context context) {
        super(context);
    }

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateDialogView() {
        // register on preference change listener when dialog creating
        setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                //send analytics event about change odds type
                String oddTypeName = newValue.toString();
                // Maps "decimal" to "EU" and "fractional" to "UK"; every other value is reported
                // as "US".
                if (oddTypeName.equals("decimal"))
                    CapptainSdkTracker.handleOddsTypeActivated("EU");
                else if (oddTypeName.equals("fractional"))
                    CapptainSdkTracker.handleOddsTypeActivated("UK");
                else
                    CapptainSdkTracker.handleOddsTypeActivated("US");
                // Returning true lets the preference accept and persist the new value.
                return true;
            }
        });
        return super.onCreateDialogView();
    }
}
