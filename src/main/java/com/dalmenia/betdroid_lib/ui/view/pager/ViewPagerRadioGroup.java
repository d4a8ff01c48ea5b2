/*
 * A RadioGroup used as a dot page indicator built from disabled ViewPagerRadioButtons.
 * fillPagerIndicator rebuilds the buttons only when the page count changes, and it hides the group
 * for a single page. setRadioButtonChecked marks the current page, and RadioGroup's own
 * exclusivity unchecks the previous one. The size, padding and color setters affect only buttons
 * created in a later rebuild.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class ViewPagerRadioGroup extends RadioGroup {

    private int mSize;
    private int mPadding;

    private int mButtonColor;
    
    private int mButtonColorActive;
    
    public ViewPagerRadioGroup(Context context) {
        super(context);
        init();
    }

    public ViewPagerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mButtonColor = getContext().getResources().getColor(R.color.white_20);
        
        mButtonColorActive = Color.WHITE;
        
        // The cast truncates to whole pixels. For example, at density 1.5 the size becomes 10
        // (from 10.5) and the padding 7 (from 7.5), giving 24-pixel buttons.
        mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());

        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    public void fillPagerIndicator(int count, int firstCheckedPosition) {

        // A single page gets no indicator at all.
        if (count == 1) {
            removeAllViews();
            setVisibility(GONE);
            return;
        }

        // A matching count leaves the existing buttons and their checked state untouched, and
        // firstCheckedPosition is then ignored.
        if (this.getChildCount() != count) {
            // The group stays hidden while it is rebuilt and is then passed to
            // BwinAnimationUtils.toAppearView.
            setVisibility(GONE);
            removeAllViews();
            for (int i = 0; i < count; i++) {
                Context context = getContext();
                ViewPagerRadioButton indicator = new ViewPagerRadioButton(context);
                indicator
                        .setLayoutParams(new FrameLayout.LayoutParams(mPadding * 2 + mSize, mPadding * 2 + mSize));
                indicator.setSize(mSize);
                indicator.setColor(mButtonColor);
                indicator.setColorActive(mButtonColorActive);
                indicator.setPadding(mPadding);
                // Disabled so taps cannot change the selection; only setRadioButtonChecked does.
                indicator.setEnabled(false);
                addView(indicator);
            }
            BwinAnimationUtils.toAppearView(getContext(), this);
            setRadioButtonChecked(firstCheckedPosition);
            invalidate();
        }
    }

    public void setRadioButtonChecked(int position) {
        RadioButton radioButton = (RadioButton) getChildAt(position);
        // Out-of-range positions give null from getChildAt and are ignored.
        if (radioButton != null) {
            radioButton.setChecked(true);
            radioButton.invalidate();
        }
    }

    public void setSize(int size) {
        // Takes dp and converts it, whereas setPadding stores its value unchanged as pixels.
        mSize = UiHelper.getPixelForDp(getContext(), size);
    }

    public void setPadding(int padding) {
        this.mPadding = padding;
    }

    public void setColor(int color) {
        mButtonColor = color;
    }
    
    public void setColorActive(int color) {
        mButtonColorActive = color;
    }
}
