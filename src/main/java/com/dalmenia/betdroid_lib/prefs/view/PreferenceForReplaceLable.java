package com.dalmenia.betdroid_lib.prefs.view;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenia.betdroid_lib.util.UiHelper;

public class PreferenceForReplaceLable extends Preference {
    public PreferenceForReplaceLable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PreferenceForReplaceLable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceForReplaceLable(Context context) {
        super(context);
    }

    @Override
    public void onBindView(View view) {
        // Only this key gets the label replacement, and its summary must be non-null. It runs
        // before super so the bound view shows the replaced text.
        if ("earlypayout_terms_and_conditions_for_early_payout".equals(getKey())) {
            setSummary(UiHelper.replaceLabel(getContext(), getSummary().toString()));
        }

        super.onBindView(view);
    }
}
