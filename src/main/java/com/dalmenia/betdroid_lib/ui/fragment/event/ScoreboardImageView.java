/*
 * Draws a drawable scaled to cover the view's width and a separately set image height, then paints
 * one overlay color over the whole view with its alpha multiplied by an adjustable intensity.
 * Setting a resource loads the drawable and its intrinsic size. applyImageBoundsChange turns that
 * size, the view width, the image height and the base scale factor into one matrix, and it reruns
 * on layout and after each setter, so onDraw only applies the stored matrix. Both the image height
 * and the base factor start at 0, and a zero factor scales the image to nothing, so both setters
 * must be called before the image shows.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenia.betdroid_lib.R;

/**
 * The view which draws a scaled image and covers it with an overlay color of adjustable intensity
 */
public class ScoreboardImageView extends View {

    /**
     * Whether the centering translation on each axis is scaled by the base scale factor
     */
    private boolean mScaleXOffset = false;
    /**
     * With the Y flag on and the image scaled by height, the vertical term is base factor times
     * height minus the scaled image height, which cancels to a Y offset of 0 for any factor.
     */
    private boolean mScaleYOffset = true;

    /**
     * The drawn drawable.
     */
    private Drawable mDrawable;

    /**
     * The intrinsic size of the drawn drawable.
     */
    private int mDrawableWidth;
    private int mDrawableHeight;

    /**
     * The Drawable's matrix that defines how the image is mapped to
     * the view.
     */
    private Matrix mDrawMatrix;

    private float mOverlayColorIntensity;
    private int mOverlayColor;
    private int mImageDrawHeight; //height used for the image instead of the view height

    /**
     * Multiplies the cover scale: 1 gives a plain center crop, and larger values zoom in further.
     */
    private float mBaseScaleFactor;
    private int resourceId;
    private Paint mPaint;

    public ScoreboardImageView(Context context) {
        super(context);
        init(context);
    }

    public ScoreboardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScoreboardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mDrawMatrix = new Matrix();
        mPaint = new Paint();
        // The overlay color is read once here, and intensity 0 keeps the overlay invisible until
        // setOverlayColorIntensity is called.
        mOverlayColor = context.getResources().getColor(R.color.scoreboards_black_overlay);
        mOverlayColorIntensity = 0f;
    }

    public void setImageResource(int resourceId) {
        // The field starts at 0, so a first call with 0 loads nothing, and repeating the current
        // id skips reloading and redrawing.
        if (this.resourceId != resourceId) {
            this.resourceId = resourceId;
            updateImageDrawable(resourceId);
            invalidate();
        }
    }

    private void updateImageDrawable(int resourceId) {
        mDrawable = getContext().getResources().getDrawable(resourceId);
        mDrawableWidth = mDrawable.getIntrinsicWidth();
        mDrawableHeight = mDrawable.getIntrinsicHeight();

        // The new intrinsic size needs a new matrix before the next draw.
        applyImageBoundsChange();
    }

    private void applyImageBoundsChange() {
        if (null != mDrawable) {
            int dwidth = mDrawableWidth;
            int dheight = mDrawableHeight;

            int vwidth = getWidth();
            // The image is fitted to mImageDrawHeight rather than the view's own height.
            int vheight = mImageDrawHeight;

            //the image drawn by CENTER_CROP rule
            float aXScale;
            // Cross-multiplying compares aspect ratios without division: a 200x100 image in a
            // 300x300 area gives 60000 > 30000, so the image is wider and is scaled by height, 300
            // / 100 = 3 times the base factor, covering 600x300.
            if (dwidth * vheight > vwidth * dheight) {
                aXScale = (float) vheight / (float) dheight * mBaseScaleFactor;
            } else {
                aXScale = (float) vwidth / (float) dwidth * mBaseScaleFactor;
            }

            //the translation
            float xTranslate = ((mScaleXOffset ? mBaseScaleFactor: 1.0f) * (float)vwidth - (float)dwidth * aXScale) * 0.5f;
            // With base factor 1 the example above gives x = (300 - 600) / 2 = -150, centering the
            // 600 pixel wide image, and y = (300 - 300) / 2 = 0.
            float yTranslate = ((mScaleYOffset ? mBaseScaleFactor: 1.0f) * (float)vheight - (float)dheight * aXScale) * 0.5f;

            // Bounds stay at intrinsic size, so the matrix alone maps the image onto the view.
            mDrawable.setBounds(0, 0, dwidth, dheight);

            // setScale replaces the whole matrix, so repeated recalculations do not stack
            // translations.
            mDrawMatrix.setScale(aXScale, aXScale);
            mDrawMatrix.postTranslate((int)(xTranslate + 0.5f),
                    (int)(yTranslate + 0.5f));
        }
    }

    public void setImageDrawHeight(int imageHeight) {
        this.mImageDrawHeight = imageHeight;
        applyImageBoundsChange();
        invalidate();
    }

    public void setBaseScaleFactor(float baseScale) {
        this.mBaseScaleFactor = baseScale;
        applyImageBoundsChange();
        invalidate();
    }

    public void setOverlayColorIntensity(float overlayColorIntensity) {
        this.mOverlayColorIntensity = overlayColorIntensity;
        invalidate();
    }

    private int getResultOverlayColor(int overlayColor, float intensity) {
        // Only alpha is scaled: an overlay alpha of 200 at intensity 0.5 becomes 100, and
        // intensity 0 makes it fully transparent.
        int a = Math.round(Color.alpha(overlayColor) * intensity);
        int r = Color.red(overlayColor);
        int g = Color.green(overlayColor);
        int b = Color.blue(overlayColor);

        return Color.argb(a, r, g, b);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view width is only known after layout, and the cover scale depends on it.
        applyImageBoundsChange();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != mDrawable) {
            // Saving and restoring keeps the overlay rectangle in plain view coordinates,
            // untouched by the image matrix.
            canvas.save();

            if (null != mDrawMatrix) {
                canvas.concat(mDrawMatrix);
            }

            mDrawable.draw(canvas);
            canvas.restore();
        }

        mPaint.setColor(getResultOverlayColor(mOverlayColor, mOverlayColorIntensity));
        // The overlay spans the full view height, even when the image is fitted to a different
        // height.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }
}
