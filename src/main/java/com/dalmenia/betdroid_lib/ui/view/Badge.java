/*
 * A circular counter badge built as a FrameLayout. An oval ShapeDrawable forms the background, and
 * two stacked TextViews sit inside it: mCounter shows the current count, and mAnimated is used
 * during a change to fade the old text out while the new text fades in. State is split between
 * mCount (the number, never below 0 once set through setCount), mVisible (whether the badge is
 * logically shown) and mShow (whether it may be shown at all). appear, disappear, setCountAnimated
 * and setCountInstantly read and update these fields together. The overrides at the end block
 * making the view VISIBLE, and block starting animations, while the count is empty.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;
import com.dalmenia.betdroid_lib.ui.animation.AnticipateOvershootPulsingInterpolator;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.compat.Compat;
import com.dalmenia.betdroid_lib.ui.compat.FrameLayout;

/**
 * The class draws the badge circle from its background and lays out two text views on top of it.
 */
@SuppressWarnings("deprecation")
public class Badge extends FrameLayout {

    /**
     * mCounter holds the live count text; mAnimated is added after it, so it draws on top, and
     * carries the previous text only while it fades out.
     */
    private TextView mCounter;
    private TextView mAnimated;

    /**
     * A value of 0 or less counts as empty (see isEmpty).
     */
    private int mCount = 0;
    /**
     * mVisible is the logical state set by appear, disappear and setCountInstantly. It becomes
     * false as soon as disappear starts, even though the view stays on screen until the disappear
     * animation ends.
     */
    private boolean mVisible = false;
    /**
     * When mShow is false, appear and setCountInstantly refuse to make the badge visible, and
     * setCountAnimated sets the count without animating while the badge is hidden.
     */
    private boolean mShow = true;

    /**
     * mCenter stays null until onSizeChanged first runs with a positive width and height.
     */
    private Point mCenter;

    /**
     * Fades the new count text in over 200 ms during an animated count change.
     */
    private final Animation mTextAppear = new AlphaAnimation(0f, 1f);
    {
        mTextAppear.setDuration(200);
        mTextAppear.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
    }

    /**
     * Fades the old count text (on mAnimated) out over the same 200 ms, so the two texts
     * cross-fade.
     */
    private final Animation mTextDisappear = new AlphaAnimation(1f, 0f);
    {
        mTextDisappear.setDuration(200);
        mTextDisappear.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
    }

    /**
     * The constructors build these animations in the same way; only the super call and the init
     * arguments differ.
     */
    private final Animation mChangeCount;
    private final AnimationSet mAppear, mDisappear;

    /**
     * mPriority and mIsPostponed are only stored and returned by this class; nothing here reads
     * them.
     */
    private int mPriority;
    private boolean mIsPostponed;

    /**
     * Code-only constructor; no XML attributes, so init falls back to the attribute defaults.
     */
    public Badge(Context context) {
        super(context);
        Animation alpha, scale;

        // changing count pulse
        mChangeCount = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // ZORDER_TOP draws the pulsing badge above other content while the animation runs.
        mChangeCount.setZAdjustment(Animation.ZORDER_TOP);
        // The pulse scales from 30% to full size around the badge's own center.
        mChangeCount.setInterpolator(new AnticipateOvershootPulsingInterpolator(1.0f, 1.0f));
        mChangeCount.setDuration(200);

        // appearing animation
        alpha = new AlphaAnimation(0f, 1f);
        alpha.setInterpolator(new DecelerateInterpolator());
        scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // use overshoot interpolator for that jelly effect
        scale.setInterpolator(new OvershootInterpolator(2.5f));
        // With shareInterpolator false, the alpha and scale parts each keep their own
        // interpolator. The duration set on the AnimationSet applies to both children.
        mAppear = new AnimationSet(false);
        mAppear.addAnimation(alpha);
        mAppear.addAnimation(scale);
        mAppear.setDuration(200);
        // disappearing animation
        alpha = new AlphaAnimation(1f, 0f);
        alpha.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
        scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new AnticipateInterpolator(2.5f));
        scale.setDuration(200);
        mDisappear = new AnimationSet(false);
        mDisappear.addAnimation(alpha);
        mDisappear.addAnimation(scale);
        // The 250 ms set on the AnimationSet is pushed to both children, so it takes the place of
        // the 200 ms set on the scale part.
        mDisappear.setDuration(250);
        // The view is hidden only when the disappear animation ends. Without this listener the
        // badge would snap back to full size and stay visible once the animation finished.
        mDisappear.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }
        });

        init(context, null, 0, 0);
    }

    /**
     * XML inflation constructor; attrs supply the Badge styleable values.
     */
    public Badge(Context context, AttributeSet attrs) {
        super(context, attrs);
        Animation alpha, scale;

        // changing count pulse
        mChangeCount = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mChangeCount.setZAdjustment(Animation.ZORDER_TOP);
        mChangeCount.setInterpolator(new AnticipateOvershootPulsingInterpolator(1.0f, 1.0f));
        mChangeCount.setDuration(200);

        // appearing animation
        alpha = new AlphaAnimation(0f, 1f);
        alpha.setInterpolator(new DecelerateInterpolator());
        scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // use overshoot interpolator for that jelly effect
        scale.setInterpolator(new OvershootInterpolator(2.5f));
        mAppear = new AnimationSet(false);
        mAppear.addAnimation(alpha);
        mAppear.addAnimation(scale);
        mAppear.setDuration(200);
        // disappearing animation
        alpha = new AlphaAnimation(1f, 0f);
        alpha.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
        scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new AnticipateInterpolator(2.5f));
        scale.setDuration(200);
        mDisappear = new AnimationSet(false);
        mDisappear.addAnimation(alpha);
        mDisappear.addAnimation(scale);
        mDisappear.setDuration(250);
        mDisappear.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }
        });

        init(context, attrs, 0, 0);
    }

    /**
     * Same as the other constructors, but lets a theme attribute supply default styling.
     */
    public Badge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Animation alpha, scale;

        // changing count pulse
        mChangeCount = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mChangeCount.setZAdjustment(Animation.ZORDER_TOP);
        mChangeCount.setInterpolator(new AnticipateOvershootPulsingInterpolator(1.0f, 1.0f));
        mChangeCount.setDuration(200);

        // appearing animation
        alpha = new AlphaAnimation(0f, 1f);
        alpha.setInterpolator(new DecelerateInterpolator());
        scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // use overshoot interpolator for that jelly effect
        scale.setInterpolator(new OvershootInterpolator(2.5f));
        mAppear = new AnimationSet(false);
        mAppear.addAnimation(alpha);
        mAppear.addAnimation(scale);
        mAppear.setDuration(200);
        // disappearing animation
        alpha = new AlphaAnimation(1f, 0f);
        alpha.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
        scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new AnticipateInterpolator(2.5f));
        scale.setDuration(200);
        mDisappear = new AnimationSet(false);
        mDisappear.addAnimation(alpha);
        mDisappear.addAnimation(scale);
        mDisappear.setDuration(250);
        mDisappear.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }
        });

        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Four-argument FrameLayout constructor, annotated for Lollipop.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Badge(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Animation alpha, scale;

        mChangeCount = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mChangeCount.setZAdjustment(Animation.ZORDER_TOP);
        mChangeCount.setInterpolator(new AnticipateOvershootPulsingInterpolator(1.0f, 1.0f));
        mChangeCount.setDuration(200);

        // appearing animation
        alpha = new AlphaAnimation(0f, 1f);
        alpha.setInterpolator(new DecelerateInterpolator());
        scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // use overshoot interpolator for that jelly effect
        scale.setInterpolator(new OvershootInterpolator(2.5f));
        mAppear = new AnimationSet(false);
        mAppear.addAnimation(alpha);
        mAppear.addAnimation(scale);
        mAppear.setDuration(200);
        // disappearing animation
        alpha = new AlphaAnimation(1f, 0f);
        alpha.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
        scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new AnticipateInterpolator(2.5f));
        scale.setDuration(200);
        mDisappear = new AnimationSet(false);
        mDisappear.addAnimation(alpha);
        mDisappear.addAnimation(scale);
        mDisappear.setDuration(250);
        mDisappear.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }
        });

        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // The TypedArray must be recycled, which the finally block does even if setup throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Badge, defStyleAttr, defStyleRes);
        try {
            // radius
            final float badgeRadius = a.getDimension(R.styleable.Badge_badgeRadius, 0f);
            // color of badge
            final int badgeColor = a.getColor(R.styleable.Badge_badgeColor, 0);

            // The shadow is on unless the layout sets badgeShadowEnabled to false.
            final boolean badgeShadowEnabled = a.getBoolean(R.styleable.Badge_badgeShadowEnabled, true);

            // create circle drawable
            final ShapeDrawable circle;
            if (badgeShadowEnabled) {
                // The shadow width is 7% of the radius. For example, with radius 20 px: shadow 1.4
                // px, the filled circle has radius 18.6 px, and the paint shadow is offset 0.7 px
                // down.
                circle = new ShapeDrawable(new OvalShadow(badgeRadius * 0.07f, badgeRadius));
                circle.getPaint().setShadowLayer(badgeRadius * 0.07f, 0.0f, badgeRadius * 0.07f / 2, Color.GRAY);
            } else {
                circle = new ShapeDrawable(new SimpleOval(badgeRadius));
            }

            // The color is set before the alpha, so the alpha from badgeColor is applied
            // explicitly to the paint.
            circle.getPaint().setColor(badgeColor);
            circle.getPaint().setAlpha(Color.alpha(badgeColor));
            circle.getPaint().setStyle(Paint.Style.FILL);
            // A software layer is used so the shadow layer set on the circle's paint is actually
            // rendered under hardware acceleration.
            ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, circle.getPaint());
            Compat.setViewBackground(this, circle);

            // Both text size and color default to 0 when the attributes are absent, so the layout
            // is expected to supply them.
            float countTextSize = a.getDimension(R.styleable.Badge_countTextSize, 0f);
            int countTextColor = a.getColor(R.styleable.Badge_countTextColor, 0);

            // Wrapping the context in the BadgeCounter style gives both text views the same
            // theme-based defaults.
            Context mTextContext = new ContextThemeWrapper(context, R.style.BadgeCounter);
            mCounter = new TextView(mTextContext, null, 0);
            mAnimated = new TextView(mTextContext, null, 0);
            // A monospace face gives every digit the same width, so old and new counts of equal
            // length overlap exactly during the cross-fade.
            mCounter.setTypeface(Typeface.MONOSPACE);
            mAnimated.setTypeface(Typeface.MONOSPACE);

            // Fixed ids let these children be found with findViewById.
            mCounter.setId(R.id.counter);
            mAnimated.setId(R.id.counter_anim);

            // set text size and color
            mCounter.setTextColor(countTextColor);
            mAnimated.setTextColor(countTextColor);

            mCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
            mAnimated.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);

            // the animated view stays hidden until a count change animates it
            mAnimated.setVisibility(INVISIBLE);

            // add text views to parent
            addView(mCounter);
            // Added last, so mAnimated draws over mCounter.
            addView(mAnimated);
        } catch (Exception e){
            // skip
        }
        finally {
            // always recycle typed array
            a.recycle();
        }
    }

    /**
     * Appear on view.
     */
    public final boolean appear() {
        // The badge appears only if it is logically hidden, allowed to show and has a count of at
        // least 1. The text is refreshed first, because setCount may have run while the badge was
        // hidden.
        if (!mVisible && mShow && !isEmpty()) {
            mCounter.setText(String.valueOf(mCount));
            // setVisibility(VISIBLE) succeeds here because isEmpty was already ruled out.
            setVisibility(VISIBLE);
            startAnimation(mAppear);
            // Returns true only when it actually started showing the badge; setCountAnimated
            // relies on this to skip the change pulse.
            mVisible = true;

            return true;
        }
        return false;
    }

    /**
     * Disappear from view.
     */
    public final boolean disappear() {
        // isShown checks that this view and all its ancestors are visible and attached. If they
        // are not, the animation would not be drawn, so the view is hidden directly.
        if (mVisible) {
            if (isShown()) {
                startAnimation(mDisappear);
            } else {
                setVisibility(INVISIBLE);
            }
            mVisible = false;

            return true;
        }
        return false;
    }

    /**
     * Center point of badge on the screen.
     */
    public @Nullable Point getCenter() {
        // The center is in screen coordinates, offset by the top of the visible window frame.
        return mCenter;
    }

    public int getCount() {
        return mCount;
    }

    public int getPriority() {
        return mPriority;
    }

    public void increaseCount(int count, boolean animated) {
        // The delta is added to the current count, so a negative delta lowers it. For example,
        // mCount 3 with increaseCount(-5, false) gives -2, which setCount clamps to 0 and the
        // badge hides.
        count += mCount;

        if(animated) {
            setCountAnimated(count);
        } else {
            setCountInstantly(count);
        }
    }

    public final boolean isEmpty() {
        // A count of 0 or less counts as empty.
        return mCount < 1;
    }

    public boolean isPostponed() {
        return mIsPostponed;
    }

    public boolean isShow() {
        return mShow;
    }

    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Zero sizes occur before layout; skipping them keeps the last valid center.
        if (w > 0 && h > 0) {
            int[] location = new int[2];
            Rect r = new Rect();

            getLocationOnScreen(location);
            getWindowVisibleDisplayFrame(r);

            // Example: location (100, 300), size 40x40, visible frame top 60 gives a center of
            // (120, 260).
            mCenter = new Point(location[0] + w/2, location[1] + h/2 - r.top);
        }
    }

    public void setBadgeColor(int color) {
        // Relies on the ShapeDrawable that init sets as the background; only the color changes,
        // the shape stays.
        ShapeDrawable circle = (ShapeDrawable) getBackground();
        circle.getPaint().setColor(color);
        invalidate();
    }

    /**
     * Set badge count.
     * This method doesn't affect visibility of the badge.
     * @param count
     */
    public final void setCount(int count) {
        // Non-positive counts show empty text and are stored as 0. For example, -2 gives "" and
        // mCount 0; 7 gives "7".
        String text = "";

        if (count > 0) {
            text = String.valueOf(count);
        } else {
            count = 0;
        }

        mCounter.setText(text);

        // Neither visibility nor mVisible changes here; callers decide that.
        mCount = count;
    }

    /**
     * Set count of items inside badge with a change animation.
     * If count is not positive, count will be reset and the badge disappears.
     * @param count
     */
    public final void setCountAnimated(int count) {
        // don't use animations while is hidden
        if (!mShow && !mVisible) {
            // set instantly
            setCount(count);
        } else {
            // The previous count and text are captured before mCount is overwritten, so the old
            // text can be faded out on mAnimated.
            if (count > 0) {
                int preCount = mCount;
                CharSequence oldText = mCounter.getText();
                // mCount must be updated before appear(), because appear checks isEmpty and writes
                // mCount into mCounter.
                mCount = count;

                // Start an appear animation when not visible, since the view must be shown for the animations to work.
                if (appear()) {
                    // appear() already animates the badge in
                } else if (preCount != count) { // Change the count only if it has changed.
                    // Clearing any running fades lets rapid successive changes restart cleanly
                    // instead of stacking.
                    mCounter.clearAnimation();
                    mAnimated.clearAnimation();

                    mCounter.setText(String.valueOf(count));
                    // mAnimated takes the old text and fades it out while mCounter fades the new
                    // count in.
                    mAnimated.setText(oldText);

                    mCounter.startAnimation(mTextAppear);
                    mAnimated.startAnimation(mTextDisappear);

                    // The whole badge pulses from 30% to full size on top of the text cross-fade.
                    startAnimation(mChangeCount);
                }
            } else {
                // A count of 0 or less resets to 0 and plays the disappear animation if the badge
                // is visible.
                mCount = 0;
                disappear();
            }
        }
    }

    /**
     * Set number of items inside badge immediately, without animation.
     * @param count
     */
    public final void setCountInstantly(int count) {
        // setCount clamps the value first, so isEmpty below sees the stored count.
        setCount(count);

        if (isEmpty()) {
            if (mVisible) {
                // Hides at once with no animation and keeps mVisible in step.
                setVisibility(INVISIBLE);
                mVisible = false;
            }
        } else {
            if (!mVisible && mShow) {
                // Shows only when allowed by mShow; the setVisibility override lets it through
                // because the count is not empty.
                setVisibility(VISIBLE);
                mVisible = true;
            }
        }
    }

    public void setCounterColor(int color) {
        mCounter.setTextColor(color);
        mAnimated.setTextColor(color);
    }

    /**
     * The flag is only stored; this class does not act on it.
     */
    public void setPostponed(boolean mIsPostponed) {
        this.mIsPostponed = mIsPostponed;
    }

    public void setPriority(int mPriority) {
        this.mPriority = mPriority;
    }

    /**
     * Set whether the badge may be shown. The current visibility is not changed.
     * @param show
     */
    public void setShow(boolean show) {
        mShow = show;
    }

    /**
     * The XOR is true only when the logical visibility differs from the requested one. Example:
     * mVisible false and show true calls appear, which can still refuse if the count is empty.
     */
    public void setShowAnimated(boolean show) {
        mShow = show;
        if (mVisible ^ show) {
            if (show) {
                appear();
            } else {
                disappear();
            }
        }
    }

    public void setTypeface(@Nullable Typeface tf) {
        mCounter.setTypeface(tf);
        mAnimated.setTypeface(tf);
    }

    /**
     * An inner class, so draw can read the badge's current size and center the circle in the view
     * rather than in the shape's bounds.
     */
    public class SimpleOval extends OvalShape {
        private float mRadius;

        public SimpleOval(float radius) {
            this.mRadius = radius;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void draw(Canvas canvas, Paint paint) {
            int vw = Badge.this.getWidth();
            int vh = Badge.this.getHeight();
            // Integer division rounds the center down; a width of 41 puts the center x at 20.
            canvas.drawCircle(vw / 2, vh / 2, this.mRadius, paint);
        }
    }

    /**
     * Draws a soft gray disk of radius centerXY, then the filled badge circle inset by
     * shadowRadius inside it.
     */
    public class OvalShadow extends OvalShape {

        private RadialGradient mRadialGradient;
        private final Paint mShadowPaint;
        private float mCenterXY;
        private float mShadowRadius;

        public OvalShadow(float shadowRadius, float centerXY) {
            super();
            this.mShadowRadius = shadowRadius;
            this.mShadowPaint = new Paint();
            this.mCenterXY = centerXY;

            // The gradient runs from gray to transparent over shadowRadius from the point
            // (centerXY, centerXY). CLAMP continues the last stop, which is transparent, beyond
            // that radius.
            mRadialGradient = new RadialGradient(this.mCenterXY, this.mCenterXY, this.mShadowRadius, new int[]{Color.GRAY, Color.TRANSPARENT}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            mShadowPaint.setDither(true);
            mShadowPaint.setAntiAlias(true);
            mShadowPaint.setShader(mRadialGradient);

        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = Badge.this.getWidth();
            final int viewHeight = Badge.this.getHeight();
            // Example: centerXY 20 and shadowRadius 1.4 draw a gradient disk of radius 20, then
            // the colored fill of radius 18.6.
            canvas.drawCircle((viewWidth / 2), (viewHeight / 2), mCenterXY, mShadowPaint);
            canvas.drawCircle((viewWidth / 2), (viewHeight / 2), mCenterXY - mShadowRadius, paint);
        }
    }

    @Override
    public void startAnimation(Animation animation) {
        // An empty badge that is not visible never starts an animation, which stops a hidden zero
        // count from flashing into view.
        if (isEmpty() && getVisibility() != VISIBLE) {
            return;
        }
        super.startAnimation(animation);
    }


    @Override
    public void startLayoutAnimation() {
        // Uses the same guard as startAnimation, for layout animations.
        if (isEmpty() && getVisibility() != VISIBLE) {
            return;
        }
        super.startLayoutAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        // A request for VISIBLE is ignored while the count is empty; INVISIBLE and GONE always
        // pass through.
        if (visibility != VISIBLE || !isEmpty()) {
            super.setVisibility(visibility);
        }
    }
}
