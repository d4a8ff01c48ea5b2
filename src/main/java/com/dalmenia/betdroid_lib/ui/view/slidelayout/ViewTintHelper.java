/*
 * Stores a clamped intensity and paints it on request. The owning view has to call dispatchDraw
 * after drawing its children, because the layer only covers what was drawn before it.
 */
package com.dalmenia.betdroid_lib.ui.view.slidelayout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the tint of a TintableView: a black layer over the whole view whose opacity follows the
 * intensity, up to MAX_TINT_ALPHA at intensity 1.
 */
public class ViewTintHelper {

    private static final int MAX_TINT_ALPHA = 153;

    private final Paint paint = new Paint();
    private float intensity;

    public ViewTintHelper() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setTintIntensity(float intensity) {
        // Clamping keeps the alpha within 0 to MAX_TINT_ALPHA for any input.
        this.intensity = Math.max(0f, Math.min(1f, intensity));
    }

    public void dispatchDraw(View view, Canvas canvas) {
        if (intensity <= 0f) {
            return;
        }
        // Example: intensity 0.5 gives alpha 76, which is 153 times 0.5 truncated.
        paint.setAlpha((int) (MAX_TINT_ALPHA * intensity));
        canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), paint);
    }
}
