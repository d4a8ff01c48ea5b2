/*
 * Page indicator for a view pager, built as a radio group of ViewPagerRadioButton dots, one per
 * page, with the current page checked. Colors and sizes are held here and copied into each dot
 * when the dots are built, so the setters must be called before fillPagerIndicator to affect new
 * dots. The dots are disabled, so the user cannot tap them, and the checked dot is moved from code
 * through setRadioButtonChecked.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * This class is a viewpager page indicator.
 */
public class ViewPagerRadioGroup extends RadioGroup {

    private int mButtonColor;
    private int mButtonColorActive;
    private int mButtonRadioHeight;
    private int mButtonRadioWidth;

    public ViewPagerRadioGroup(Context context) {
        super(context);
        init();
    }

    public ViewPagerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mButtonColor = getContext().getResources()
                .getColor(R.color.white_60);
        mButtonColorActive = Color.WHITE;
        mButtonRadioHeight = UiHelper.getPixelForDp(getContext(), 16);
        mButtonRadioWidth = UiHelper.getPixelForDp(getContext(), 24);
    }

    /**
     * Check whether the number of child indicator RadioButton should be changed
     * and add or remove the indicators depending on items quantity.
     *
     * @param itemsCount
     *            items quantity in view pager.
     * @param currentItem
     *            Position of visible page on view pager.
     */
    public void fillPagerIndicator(final int itemsCount, int currentItem) {
        // A single page hides the indicator. When the count already matches the child count,
        // nothing is rebuilt and the checked dot is not changed here; callers move it with
        // setRadioButtonChecked.
        if (itemsCount == 1) {
            this.removeAllViews();
            setVisibility(GONE);
        } else if (this.getChildCount() != itemsCount) {
            // Rebuilds every dot when the count changes. The group is hidden first and then passed
            // to the appear animation helper, and the current page is checked last, once all dots
            // exist. Example: going from 3 to 5 pages removes 3 dots and adds 5.
            setVisibility(GONE);
            this.removeAllViews();
            final int padding = UiHelper.getPixelForDp(getContext(), 10);
            for (int i = 0; i < itemsCount; i++) {
                ViewPagerRadioButton radio = new ViewPagerRadioButton(getContext());
                radio.setLayoutParams(new LayoutParams(mButtonRadioWidth, mButtonRadioHeight));
                radio.setRadioWidth(mButtonRadioWidth);
                radio.setRadioHeight(mButtonRadioHeight);
                radio.setColor(mButtonColor);
                radio.setColorActive(mButtonColorActive);
                radio.setPadding(padding, 0, padding, 0);
                radio.setEnabled(false);
                this.addView(radio);
            }
            BwinAnimationUtils.toAppearView(getContext(), this);
            setRadioButtonChecked(currentItem);
        }
    }

    public void setRadioButtonChecked(int position) {
        // Out-of-range positions give a null child and are ignored. Checking a dot inside the
        // radio group unchecks the dot that was checked before.
        RadioButton rb = ((RadioButton) this.getChildAt(position));
        if (rb != null) {
            rb.setChecked(true);
        }
    }

    public void setColor(int color) {
        mButtonColor = color;
    }

    public void setColorActive(int color) {
        mButtonColorActive = color;
    }

    public void setRadioHeight(int height) {
        mButtonRadioHeight = height;
    }

    public void setRadioWidth(int width) {
        mButtonRadioWidth = width;
    }

}
