/*
 * Frame layout that lets a ViewTintHelper paint over its finished content: dispatchDraw draws the
 * children first and then hands the canvas to the helper, so whatever the helper draws lands on
 * top of them.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.ui.view.slidelayout.TintableView;
import com.dalmenia.betdroid_lib.ui.view.slidelayout.ViewTintHelper;

public class TintableFrameLayout extends FrameLayout implements TintableView {
    private ViewTintHelper viewTintHelper = new ViewTintHelper();

    public TintableFrameLayout(Context context) {
        super(context);
    }

    public TintableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        viewTintHelper.dispatchDraw(this, canvas);
    }

    @Override
    public void setTintIntensity(float intensity) {
        viewTintHelper.setTintIntensity(intensity);
        // Invalidating makes the new intensity appear on the next dispatchDraw pass.
        invalidate();
    }
}
