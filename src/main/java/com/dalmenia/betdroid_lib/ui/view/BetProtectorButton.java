/*
 * A LinearLayout row for the bet protector, whose three TextViews come from the inflated layout.
 * onFinishInflate binds them, sets the arrow glyph and colors the label and arrow black.
 * setProtectorState then sets the icon glyph, the icon color and the label text from a
 * BetProtectorState. setProtectorState needs the views bound, so it must run after inflation
 * finishes.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtection;

public class BetProtectorButton extends LinearLayout {
    private TextView mIcon, mLabel, mArrow;

    public BetProtectorButton(Context context) {
        // Neither constructor binds the child views; that happens in onFinishInflate.
        super(context, null);
    }

    public BetProtectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colors only the label and arrow; the icon color comes from the state.
     */
    private void setTextColor(int color) {
        mLabel.setTextColor(color);
        mArrow.setTextColor(color);
    }

    /**
     * The icon text and color come from the state's iconS and colorID.
     */
    public void setProtectorState(BetProtection.BetProtectorState state, int pickAmount, boolean hasProtection) {
        mIcon.setText(state.iconS);
        mIcon.setTextColor(ContextCompat.getColor(getContext(), state.colorID));
        // Without protection the label shows the generic betprotector string. Otherwise pickAmount
        // 1 uses the single-leg string, and for example 3 formats the plural string with 3.
        mLabel.setText(!hasProtection ? getResources().getString(R.string.betprotector) : pickAmount == 1
                ? getResources().getString(R.string.protector_protect_leg) : getResources().getString(R.string.protector_protect_legs, pickAmount));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // These ids must exist in the inflated children, or the fields stay null.
        mIcon = (TextView) findViewById(R.id.bet_protector_button_icon);
        mLabel = (TextView) findViewById(R.id.bet_protector_button_text);
        mArrow = (TextView) findViewById(R.id.bet_protector_arrow_icon);

        // The arrow is a fixed icon-font character.
        mArrow.setText("\uea51");

        // Label and arrow start black; the icon color is set later by setProtectorState.
        setTextColor(Color.BLACK);
    }
}
