/*
 * Recycler view that lets a ViewTintHelper paint over its drawn items: dispatchDraw has the base
 * class draw the visible children first, then passes the canvas to the helper so its output sits
 * on top.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.ui.view.slidelayout.TintableView;
import com.dalmenia.betdroid_lib.ui.view.slidelayout.ViewTintHelper;

public class TintableRecyclerView extends RecyclerView implements TintableView {
    private ViewTintHelper viewTintHelper = new ViewTintHelper();

    public TintableRecyclerView(Context context) {
        super(context);
    }

    public TintableRecyclerView(Context context, AttributeSet attrs) {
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
        // Invalidating makes the new intensity show up on the next dispatchDraw pass.
        invalidate();
    }
}
