/*
 * Converts the dp size to pixels and draws a circle filling the square bitmap. It then draws the
 * glyph in the icon font, centred horizontally by the paint's alignment and vertically by the
 * glyph's measured bounds.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

/**
 * Draws a notification's large icon: a glyph of the app's icon font, in the icon colour, centred
 * on a filled circle of the background colour.
 */
public final class BigNotificationIconRenderer {

    /** Glyph height relative to the icon size. */
    static final float GLYPH_RATIO = 0.6f;

    private BigNotificationIconRenderer() {
    }

    public static Bitmap render(Context context, String glyph, int iconColor, int backColor, int sizeDp) {
        // Kept at 1 px or more, since createBitmap rejects a zero size.
        int size = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                context.getResources().getDisplayMetrics())));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
        back.setColor(backColor);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, back);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(iconColor);
        text.setTypeface(FontIconSelector.getUsedTypeface(context));
        text.setTextSize(size * GLYPH_RATIO);
        text.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        text.getTextBounds(glyph, 0, glyph.length(), bounds);
        // Subtracting the bounds' centre Y puts the glyph's ink, not its baseline, at the middle.
        // For example, bounds with top -30 and bottom 0 have centre -15, so the baseline sits 15
        // px below the middle.
        canvas.drawText(glyph, size / 2f, size / 2f - bounds.exactCenterY(), text);
        return bitmap;
    }
}
