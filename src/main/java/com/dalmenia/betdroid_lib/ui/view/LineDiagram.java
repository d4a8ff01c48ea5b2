/*
 * Draws a horizontal bar split into two coloured parts whose widths follow the ratio of two
 * integer values, with a thin divider band between them, clipped to a rounded rectangle over a
 * translucent rounded background. New values go through updateValues or updateValuesImmediately
 * into the LEFT and RIGHT drawers. updateInternal turns the values into percentages, and
 * updateCoordinates turns those into a pixel split point and divider bounds that onDraw reads. All
 * pixel geometry depends on the width stored in onSizeChanged, which also creates the
 * DiagramAnimation, so start() only animates after the first size change. The animation moves the
 * split from its previous target to the new one by rewriting the shared split and divider fields
 * on each frame.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.jackson.ParticipantInfo;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.compat.Compat;

public class LineDiagram extends View implements Animatable {
    /**
     * Translucent grey fill of the rounded background drawable set up in init; the parts are drawn
     * over it.
     */
    public static final int BACKGROUND_COLOR = Color.argb(28, 124, 124, 124);
    /**
     * Starting colour of every Drawer; the constructors replace it for all three drawers right
     * away.
     */
    public static final int EMPTY_COLOR = Color.argb(51, 255, 255, 255);
    /**
     * Drawers for the left part, right part and divider band; each keeps its own colour, value and
     * percentage, while the pixel bounds passed to draw come from this view's fields.
     */
    private final Drawer LEFT;
    private final Drawer RIGHT;
    private final Drawer DIVIDER;
    /**
     * Outer x limits for the two side drawers, set in onSizeChanged to half a divider width beyond
     * each side, so when one side is zero its divider band falls outside the clip.
     */
    private float mLeftEdge;
    private float mRightEdge;
    /**
     * x range of the divider band, kept at mDiagramMidst minus and plus mDividerMidst; the left
     * part ends and the right part starts at these bounds.
     */
    private float mBufferLeft;
    private float mBufferRight;
    /**
     * Split point in pixels: updateCoordinates writes the target, and DiagramAnimation overwrites
     * it on each frame while moving toward that target.
     */
    private float mDiagramMidst;
    /**
     * Half the divider width: 1dp, or 0 after the divider is switched off.
     */
    private float mDividerMidst;
    /**
     * Pixels per percent (width / 100); zero until the first size change, so any split computed
     * before layout is recomputed there.
     */
    private float mPercentLength;
    private int mWidth = 0;
    private int mHeight = 0;

    private Mode mMode = Mode.BOTH;
    private boolean mDrawDivider = true;

    private RoundRectShape mShape;
    private RectF mRectangle;
    private final Path mStencil;
    private final Paint mPaint;
    /**
     * Eight equal corner radii of 1.9dp (x and y for each of four corners), shared by the
     * background shape and the clip path.
     */
    private float[] mRadii;

    private DiagramAnimation mAnimation;
    private long mAnimDuration = 1000L;

    /**
     * Each constructor repeats the same setup because the drawers, path and paint are final
     * fields: default participant colours for the two sides, a translucent black divider, a filled
     * anti-aliased paint with round joins and caps, then init.
     */
    public LineDiagram(final Context context) {
        super(context);
        LEFT = new Drawer();
        RIGHT = new Drawer();
        DIVIDER = new Drawer();
        Drawer.setColor(LEFT, ParticipantInfo.DEFAULT_COLORS[0]);
        Drawer.setColor(RIGHT, ParticipantInfo.DEFAULT_COLORS[1]);
        Drawer.setColor(DIVIDER, Color.argb(28, 0, 0, 0));
        mStencil = new Path();
        mPaint = new Paint();
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        init(context, null);
    }

    public LineDiagram(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        LEFT = new Drawer();
        RIGHT = new Drawer();
        DIVIDER = new Drawer();
        Drawer.setColor(LEFT, ParticipantInfo.DEFAULT_COLORS[0]);
        Drawer.setColor(RIGHT, ParticipantInfo.DEFAULT_COLORS[1]);
        Drawer.setColor(DIVIDER, Color.argb(28, 0, 0, 0));
        mStencil = new Path();
        mPaint = new Paint();
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        init(context, attributeSet);
    }

    public LineDiagram(final Context context, final AttributeSet attributeSet, final int defStyleInt) {
        super(context, attributeSet, defStyleInt);
        LEFT = new Drawer();
        RIGHT = new Drawer();
        DIVIDER = new Drawer();
        Drawer.setColor(LEFT, ParticipantInfo.DEFAULT_COLORS[0]);
        Drawer.setColor(RIGHT, ParticipantInfo.DEFAULT_COLORS[1]);
        Drawer.setColor(DIVIDER, Color.argb(28, 0, 0, 0));
        mStencil = new Path();
        mPaint = new Paint();
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        init(context, attributeSet);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LineDiagram(final Context context, final AttributeSet attributeSet, final int defStyleInt1, final int defStyleInt2) {
        super(context, attributeSet, defStyleInt1, defStyleInt2);
        LEFT = new Drawer();
        RIGHT = new Drawer();
        DIVIDER = new Drawer();
        Drawer.setColor(LEFT, ParticipantInfo.DEFAULT_COLORS[0]);
        Drawer.setColor(RIGHT, ParticipantInfo.DEFAULT_COLORS[1]);
        Drawer.setColor(DIVIDER, Color.argb(28, 0, 0, 0));
        mStencil = new Path();
        mPaint = new Paint();
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        init(context, attributeSet);
    }

    /**
     * These static accessors let the inner DiagramAnimation read and write the split fields; they
     * do not invalidate, so the caller must trigger the redraw.
     */
    public static void setBufferLeft(final LineDiagram dia, final float bufferLeft) {
        dia.mBufferLeft = bufferLeft;
    }

    public static void setBufferRight(final LineDiagram dia, final float bufferRight) {
        dia.mBufferRight = bufferRight;
    }

    public static long getAnimDuration(final LineDiagram dia) {
        return dia.mAnimDuration;
    }

    public static float getDiagramMidst(final LineDiagram dia) {
        return dia.mDiagramMidst;
    }

    public static void setDiagramMidst(final LineDiagram dia, final float diagramMidst) {
        dia.mDiagramMidst = diagramMidst;
    }

    public static float getDividerMidst(final LineDiagram dia) {
        return dia.mDividerMidst;
    }

    public static int getViewHeight(final LineDiagram dia) {
        return dia.mHeight;
    }

    private void init(final Context context, final AttributeSet attributeSet) {
        // Attributes come from the LineDiagram styleable with no default style; the mode attribute
        // is used as an index into Mode.values(), so reordering the enum constants changes what
        // existing layouts select.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LineDiagram, 0, 0);
        try {
            mMode = Mode.values()[typedArray.getInt(R.styleable.LineDiagram_diagram_mode, Mode.BOTH.ordinal())];
            Drawer.setValue(LEFT, mMode.mLeft);
            Drawer.setValue(RIGHT, mMode.mRight);
            // The width is still zero at this point, so the pixel split computed here is
            // provisional until onSizeChanged recalculates it.
            updateInternal();
        } finally {
            typedArray.recycle();
        }
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.9f, displayMetrics);
        mRadii = new float[] { applyDimension, applyDimension, applyDimension, applyDimension, applyDimension, applyDimension, applyDimension, applyDimension };
        mDividerMidst = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
        mRectangle = new RectF();
        // The same rectangle and radii later build mStencil in onSizeChanged, so the clipped parts
        // follow the rounded background.
        mShape = new RoundRectShape(mRadii, this.mRectangle, mRadii);
        final ShapeDrawable shapeDrawable = new ShapeDrawable(mShape);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setColor(LineDiagram.BACKGROUND_COLOR);
        shapeDrawable.setDither(true);
        Compat.setViewBackground(this, shapeDrawable);
        Compat.setLayerType(this);
    }

    /**
     * Converts percentages into a pixel split point. If only one side is zero, the point is pushed
     * past the edge so the other side fills the whole bar. Example: width 200, 30%/70% gives left=60,
     * right=140, |200-200|*0.5+60 = 60.
     */
    private void updateCoordinates() {
        final float left = Drawer.getPercentage(LEFT) * mPercentLength;
        final float right = Drawer.getPercentage(RIGHT) * mPercentLength;
        if (left == 0.0f && right != 0.0f) {
            mDiagramMidst = mLeftEdge;
        }
        else if (right == 0.0f && left != 0.0f) {
            mDiagramMidst = mRightEdge;
        }
        else {
            // When the percentages sum to 100 the absolute term is zero and the split is just the
            // left length; any rounding shortfall is shared evenly. Example: left 59.9, right
            // 139.9, width 200 gives 0.1 + 59.9 = 60.
            mDiagramMidst = Math.abs(right + left - mWidth) * 0.5f + left;
        }
        // The divider band is centred on the split point and is twice mDividerMidst wide.
        mBufferLeft = mDiagramMidst - mDividerMidst;
        mBufferRight = mDiagramMidst + mDividerMidst;
    }

    private void updateInternal() {
        // Equal values, including both zero, give an even split; for both zero this also keeps the
        // division below from using a zero sum.
        if (Drawer.getValue(LEFT) == Drawer.getValue(RIGHT)) {
            Drawer.setPercentage(LEFT, 50.0f);
            Drawer.setPercentage(RIGHT, 50.0f);
        }
        else {
            // onePercent is the sum divided by 100, so value/onePercent is that side's percentage. Example: 3 and 1
            // give onePercent=0.04, so 75% and 25%.
            final float onePercent = (Drawer.getValue(LEFT) + Drawer.getValue(RIGHT)) / 100.0f;
            Drawer.setPercentage(LEFT, Drawer.getValue(LEFT) / onePercent);
            Drawer.setPercentage(RIGHT, Drawer.getValue(RIGHT) / onePercent);
        }
        // Pixel coordinates are refreshed at once; when start() animates, the animation reads this
        // new split as its target.
        updateCoordinates();
    }

    public boolean isRunning() {
        return this.mAnimation.hasStarted() && !this.mAnimation.hasEnded();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Clipping to the rounded path first trims the side rectangles, which can extend past the
        // view edges, to the rounded corners.
        canvas.clipPath(mStencil);
        LEFT.draw(canvas, mPaint, mLeftEdge, mBufferLeft);
        RIGHT.draw(canvas, mPaint, mBufferRight, mRightEdge);
        // The divider is drawn last so it covers the seam between the two parts.
        if (mDrawDivider) {
            DIVIDER.draw(canvas, mPaint, mBufferLeft, mBufferRight);
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Geometry is rebuilt only on a real size change; the edges sit half a divider width
        // outside the view. Example: mDividerMidst 2px and width 200 give mLeftEdge -2 and
        // mRightEdge 202.
        if (this.mWidth != w || this.mHeight != h) {
            this.mWidth = w;
            this.mHeight = h;
            this.mLeftEdge = 0.0f - mDividerMidst;
            this.mRightEdge = w + mDividerMidst;
            this.mPercentLength = w / 100.0f;
            // Only right and bottom are set; left and top stay zero from construction.
            mRectangle.set(mRectangle.left, mRectangle.top, (float)w, (float)h);
            mShape.resize(mWidth, mHeight);
            // rewind clears the previous outline before the rounded rectangle for the new size is
            // added.
            mStencil.rewind();
            mStencil.addRoundRect(this.mRectangle, this.mRadii, Path.Direction.CW);
            updateCoordinates();
            // The animation is created once, after the first split is known, because its
            // constructor reads that split as its starting target.
            if (this.mAnimation == null) {
                this.mAnimation = new DiagramAnimation();
            }
        }
    }

    public void setAnimationDuration(final long mAnimDuration) {
        this.mAnimDuration = mAnimDuration;
        // Before the first size change no animation exists yet; it takes mAnimDuration when it is
        // created.
        if (this.mAnimation != null) {
            this.mAnimation.setDuration(this.mAnimDuration);
        }
    }

    public void setDividerColor(@ColorInt final int color) {
        Drawer.setColor(DIVIDER, color);
    }

    public void setDrawDivider(final boolean mDrawDivider) {
        this.mDrawDivider = mDrawDivider;
        // Switching the divider off makes the band zero wide, but the buffers and edges keep their
        // old values until the next updateCoordinates or size change.
        mDividerMidst = (this.mDrawDivider ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, this.getResources().getDisplayMetrics()) : 0.0f);
    }

    public void start() {
        if (this.mAnimation != null) {
            // Cancelling a running animation records where the split stopped, so the new run
            // starts from there instead of jumping.
            if (this.isRunning()) {
                stop();
            }
            // The new target split is written into mDiagramMidst before the animation begins;
            // DiagramAnimation picks it up in setStartTime.
            updateInternal();
            this.startAnimation(this.mAnimation);
        }
    }

    public void stop() {
        if (this.mAnimation != null) {
            this.mAnimation.cancel();
            this.mAnimation.reset();
        }
    }

    public void updateColors(@ColorInt final int leftColor, @ColorInt final int rightColor) {
        // The view is redrawn only when at least one colour actually changes.
        if (Drawer.getColor(LEFT) != leftColor || Drawer.getColor(RIGHT) != rightColor) {
            Drawer.setColor(LEFT, leftColor);
            Drawer.setColor(RIGHT, rightColor);
            this.invalidate();
        }
    }

    public void updateValues(final int leftValue, final int rightValue, final boolean animate) {
        // Without animation the values are only stored; percentages and the drawn split stay as
        // they were until start() or updateValuesImmediately runs.
        Drawer.setValue(LEFT, leftValue);
        Drawer.setValue(RIGHT, rightValue);
        if (animate) {
            this.start();
        }
    }

    public void updateValuesImmediately(final int leftValue, final int rightValue) {
        Drawer.setValue(LEFT, leftValue);
        Drawer.setValue(RIGHT, rightValue);
        // Percentages and split are recomputed synchronously without animating; a running
        // animation is not stopped and will overwrite the split on its next frame.
        this.updateInternal();
        this.invalidate();
    }

    /**
     * Initial left and right values applied in init: BOTH gives equal values and so an even split,
     * while LEFT and RIGHT put 0 and 100 in opposite order so that one side fills the bar.
     */
    public enum Mode
    {
        LEFT(0, 100),
        RIGHT(100, 0),
        BOTH(0, 0);

        final int mLeft;
        final int mRight;

        private Mode(final int mLeft, final int mRight) {
            this.mLeft = mLeft;
            this.mRight = mRight;
        }
    }

    /**
     * Holds one segment's colour, raw value and derived percentage (0 to 100 for non-negative
     * values after updateInternal); LineDiagram reads and writes them through the static
     * accessors.
     */
    public static final class Drawer
    {
        @ColorInt
        private int mColor;
        private float mPercentage;
        private int mValue;

        private Drawer() {
            this.mValue = 0;
            // Starts at 50 percent so a fresh diagram splits evenly.
            this.mPercentage = 50.0f;
            this.mColor = LineDiagram.EMPTY_COLOR;
        }

        public static int getColor(final Drawer dr) {
            return dr.mColor;
        }

        public static float getPercentage(final Drawer dr) {
            return dr.mPercentage;
        }

        public static int getValue(final Drawer dr) {
            return dr.mValue;
        }

        public static void setColor(final Drawer dr, final int mColor) {
            dr.mColor = mColor;
        }

        public static void setPercentage(final Drawer dr, final float mPercentage) {
            dr.mPercentage = mPercentage;
        }

        public static void setValue(final Drawer dr, final int mValue) {
            dr.mValue = mValue;
        }

        public void draw(final Canvas canvas, final Paint paint, final float left, final float right) {
            paint.setColor(mColor);
            // Fills the full clipped height between the given x bounds; the bounds may lie outside
            // the view and are cut by the clip.
            canvas.drawRect(left, 0.0f, right, (float)canvas.getClipBounds().bottom, paint);
        }
    }

    /**
     * Moves the split point from mFrom to mTo over the set duration with a decelerating
     * interpolator; mTo carries the last target, or the point where a cancel stopped, into the
     * next run.
     */
    public final class DiagramAnimation extends Animation
    {
        private float mDistance;
        private float mFrom;
        private float mTo;

        private DiagramAnimation() {
            // The starting target is read here, so the object must be built after the first split
            // is computed.
            this.mTo = LineDiagram.getDiagramMidst(LineDiagram.this);
            this.setInterpolator(BwinAnimationUtils.DECELERATE_INTERPOLATOR);
            this.setDuration(LineDiagram.getAnimDuration(LineDiagram.this));
        }

        public void applyTransformation(float interpolatedTime, final Transformation transformation) {
            super.applyTransformation(interpolatedTime, transformation);
            // Linear blend on the interpolated time: from 60 to 140 the distance is 80, so
            // interpolatedTime 0.5 puts the split at 100; the divider band is then re-centred and
            // the view redrawn.
            LineDiagram.setDiagramMidst(LineDiagram.this, this.mDistance * interpolatedTime + this.mFrom);
            LineDiagram.setBufferLeft(LineDiagram.this, LineDiagram.getDiagramMidst(LineDiagram.this) - LineDiagram.getDividerMidst(LineDiagram.this));
            LineDiagram.setBufferRight(LineDiagram.this, LineDiagram.getDiagramMidst(LineDiagram.this) + LineDiagram.getDividerMidst(LineDiagram.this));
            LineDiagram.this.invalidate();
        }

        public void cancel() {
            super.cancel();
            // Remembers where the split stopped, so the next setStartTime animates from this
            // point.
            this.mTo = LineDiagram.getDiagramMidst(LineDiagram.this);
        }

        public void setStartTime(final long startTime) {
            super.setStartTime(startTime);
            // The previous target becomes the new start, and the split just computed by
            // updateInternal becomes the new target.
            this.mFrom = this.mTo;
            this.mTo = LineDiagram.getDiagramMidst(LineDiagram.this);
            this.mDistance = this.mTo - this.mFrom;
        }

        public boolean willChangeBounds() {
            return false;
        }

        public boolean willChangeTransformationMatrix() {
            return true;
        }
    }
}
