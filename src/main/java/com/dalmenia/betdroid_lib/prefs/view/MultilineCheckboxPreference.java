package com.dalmenia.betdroid_lib.prefs.view;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * Checkbox preference whose title may wrap onto several lines instead of being cut off.
 */
public class MultilineCheckboxPreference extends CheckBoxPreference {

    public MultilineCheckboxPreference(Context context) {
        super(context);
    }

    public MultilineCheckboxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineCheckboxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onBindView(View view) {
        // The title view exists only after super has bound it.
        super.onBindView(view);
        UiHelper.makePreferenceTitleMultiline(view);
    }

}
