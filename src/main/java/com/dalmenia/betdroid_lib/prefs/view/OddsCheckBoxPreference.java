package com.dalmenia.betdroid_lib.prefs.view;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;

/**
 * Checkbox preferences for the odds format list.
 */
public class OddsCheckBoxPreference extends CheckBoxPreference {

    /**
     * Holds at most the last two instances created. Constructing a third clears the list and
     * starts a new pair.
     */
    private static ArrayList<OddsCheckBoxPreference> checkboxes = new ArrayList<>();

    public OddsCheckBoxPreference(Context context) {
        super(context);
        addCheckBox(this);
    }

    public OddsCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCheckBox(this);
    }

    public OddsCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addCheckBox(this);
    }

    private void addCheckBox(OddsCheckBoxPreference addingCheckBox) {
        if (checkboxes.size() == 2)
            checkboxes.clear();
        checkboxes.add(addingCheckBox);
    }


    /**
     * Turns off every other checkbox in the pair. Nothing stops both being unchecked.
     */
    private void checkAnotherCheckBox(boolean value) {
        for (OddsCheckBoxPreference checkbox : checkboxes) {
            if (checkbox != getCheckBox()) {
                checkbox.setChecked(value);
            }
        }
    }

    private OddsCheckBoxPreference getCheckBox() {
        return this;
    }


    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Assumes the layout has the standard summary TextView. Its brand placeholder is replaced
        // on every bind, and it may wrap up to 12 lines.
        TextView summary = (TextView) view.findViewById(android.R.id.summary);
        String newSummaryText = UiHelper.replaceBrandName(getContext(), summary.getText().toString());
        summary.setText(newSummaryText);
        summary.setMaxLines(12);
    }

    @Override
    public void onClick() {
        super.onClick();
        // Only checking a box clears the other one.
        if (isChecked()) {
            checkAnotherCheckBox(false);
        }
    }
}
