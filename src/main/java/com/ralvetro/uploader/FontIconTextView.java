/*
 * Shows text in a font loaded from the app assets and draws it rotated about the view's center by
 * an angle that can be changed at run time.
 */
package com.ralvetro.uploader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontIconTextView extends TextView {

    private float rotationAngle;

    public FontIconTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public FontIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public FontIconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // The typeface is loaded from the asset file each time a view is constructed.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "client_font.ttf"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the rotation from affecting anything drawn on the canvas later.
        canvas.save();
        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        // invalidate makes the new angle show on the next draw.
        invalidate();
    }
}
