/*
 * Draws a penalty shoot-out scoreboard as two rows of five circular shot markers, one row per
 * team, and animates them as results arrive. Each call to update maps the result strings onto a
 * sliding window of five slots and sets the new states at once. It also builds one sequential
 * AnimatorSet that holds, in this order, the bookie-message resize, a one-slot shift, the result
 * pops and the pulse on the shot being taken. The set is started by startUpdateAnimation, at the
 * end of appear, or at once by appearInstantly. Update must run first, because it creates the
 * child views on its first call.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PenaltyShotsContainer extends LinearLayout {
    /**
     * Result codes from the feed: "0" is a scored shot and "1" a missed one. Any other value, a
     * null entry or an index past the end of the array shows as INACTIVE.
     */
    private static final String RESULT_WON = "0";
    private static final String RESULT_LOST = "1";
    private static final String RESULT_NONE = "2";
    /**
     * Number of slots visible per row; the window covers the absolute indexes mFirstCircleIndex up
     * to mFirstCircleIndex + 4.
     */
    private static final int CIRCLES_COUNT = 5;

    private LinearLayout mSecondTeamContainer;
    private LinearLayout mFirstTeamContainer;
    /**
     * Indexed by absolute shot number minus one, with room for 50 shots; slots are filled only
     * when they enter the window, so entries outside it may be null or already detached views.
     */
    private ShotView[] mFirstTeamShots;
    private ShotView[] mSecondTeamShots;

    /**
     * Absolute index of the leftmost visible slot. It is set once on the first update and later
     * raised by exactly one, at the end of each shift animation.
     */
    private int mFirstCircleIndex = 0;

    private boolean isInitialized;

    private boolean isAppearanceAnimationFinished;
    /**
     * Last bookie-message state applied, compared on each update to decide whether the resize
     * animation is needed.
     */
    private boolean hasBookieMessage;
    /**
     * Built by update and replaced on every call; nothing runs until one of the start paths starts
     * it.
     */
    private AnimatorSet mUpdateAnimation;

    public PenaltyShotsContainer(Context context) {
        super(context);
    }

    public PenaltyShotsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds both rows from mFirstCircleIndex. The two containers split the width equally through
     * weight 1. Each first-row shot gets a right margin of PADDING, and each second-row shot gets
     * a left margin instead, so the second row hugs the right edge. Clipping is turned off so
     * scaled and overshooting shots are not cut at the bounds.
     */
    public void initialize() {
        Context context = getContext();
        int padding = ShotView.PADDING;

        mFirstTeamContainer = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        mFirstTeamContainer.setLayoutParams(params);
        mFirstTeamShots = new ShotView[50];
        for (int i = mFirstCircleIndex; i < mFirstCircleIndex + CIRCLES_COUNT; i++) {
            mFirstTeamShots[i] = createShotView(context, 0, 0, padding);
            mFirstTeamContainer.addView(mFirstTeamShots[i]);
        }

        mSecondTeamContainer = new LinearLayout(getContext());
        params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mSecondTeamContainer.setLayoutParams(params);
        mSecondTeamContainer.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        mSecondTeamShots = new ShotView[50];
        for (int i = mFirstCircleIndex; i < mFirstCircleIndex + CIRCLES_COUNT; i++) {
            mSecondTeamShots[i] = createShotView(context, 0, padding, 0);
            mSecondTeamContainer.addView(mSecondTeamShots[i]);
        }

        addView(mFirstTeamContainer);
        addView(mSecondTeamContainer);

        setClipChildren(false);
        setClipToPadding(false);
        isInitialized = true;
    }

    /**
     * Only the first call initialises the view. It places the window straight at the computed
     * index and applies the bookie layout without animation, so no shift or resize plays then.
     */
    public void update(String[] firstTeamResults, String[] secondTeamResults, String servingIndicator, boolean hasBookieMessage) {
        int newFirstCircleIndex = calculateFirstCircleIndex(firstTeamResults, secondTeamResults);

        if(!isInitialized) {
            mFirstCircleIndex = newFirstCircleIndex;
            initialize();
            setBookieMessageState(hasBookieMessage);
            this.hasBookieMessage = hasBookieMessage;
        }

        List<Animator> updateAnimators = new ArrayList<>();

        ShotView activeStateView = null;
        // Walks the current, unshifted window; when a shift is pending, the new slot is filled
        // after this loop.
        for (int i = mFirstCircleIndex; i < mFirstCircleIndex + CIRCLES_COUNT; i++) {
            // determine all states for both rows
            ShotView.State firstTeamState = getResultState(firstTeamResults, i);
            ShotView.State secondTeamState = getResultState(secondTeamResults, i);

            // The serving team's next shot is the slot equal to its results count; e.g. 3 results
            // and indicator "1" highlight first-row index 3, labelled 4.
            if (i == firstTeamResults.length && servingIndicator.equals("1")) {
                activeStateView = mFirstTeamShots[i];
            } else if (i == secondTeamResults.length && servingIndicator.equals("2")) {
                activeStateView = mSecondTeamShots[i];
            }

            // collect animations for state changes of all elements and change them immediately
            Animator firstTeamAnim = mFirstTeamShots[i].getStateAnimator(firstTeamState);
            Animator secondTeamAnim = mSecondTeamShots[i].getStateAnimator(secondTeamState);
            if(firstTeamAnim != null) {
                updateAnimators.add(firstTeamAnim);
            }

            if(secondTeamAnim != null) {
                updateAnimators.add(secondTeamAnim);
            }

            // States change immediately; the queued animators only add scaling on top of the
            // already updated icon and colours.
            mFirstTeamShots[i].setState(firstTeamState);
            mSecondTeamShots[i].setState(secondTeamState);

            mFirstTeamShots[i].setNumber(i + 1);
            mSecondTeamShots[i].setNumber(i + 1);
        }

        // collect shifting animation
        if(mFirstCircleIndex != newFirstCircleIndex) {
            updateAnimators.add(0, getShiftAnimator(servingIndicator));
            int newIndex = mFirstCircleIndex + CIRCLES_COUNT;
            mFirstTeamShots[newIndex].setState(getResultState(firstTeamResults, newIndex));
            mSecondTeamShots[newIndex].setState(getResultState(secondTeamResults, newIndex));
        }

        if(this.hasBookieMessage != hasBookieMessage) {
            // Also inserted at index 0, so when both apply the resize plays before the shift.
            updateAnimators.add(0, getBookieMessageAnimator(hasBookieMessage));
            this.hasBookieMessage = hasBookieMessage;
        }

        // collect animation for highlighted shot
        final ShotView finalActiveStateView = activeStateView;
        if(finalActiveStateView != null) {
            updateAnimators.add(getActiveShotAnimator(finalActiveStateView));
        }

        mUpdateAnimation = new AnimatorSet();
        mUpdateAnimation.playSequentially(updateAnimators);
    }

    /**
     * Starts the set from the latest update; a fresh set is built each time, so calling this twice
     * without an update replays the same set.
     */
    public void startUpdateAnimation() {
        if(mUpdateAnimation != null) {
            mUpdateAnimation.start();
        }
    }

    /**
     * Moves the window only when both teams have more results than the window's end. Example:
     * window 0 ends at 5, and 6 and 6 results give max(6, 6) - 5 = 1. If only one team has passed
     * the end, the window stays.
     */
    private int calculateFirstCircleIndex(String[] firstTeamResults, String[] secondTeamResults) {
        int lastCircleIndex = mFirstCircleIndex + CIRCLES_COUNT;
        int firstCircleIndex = mFirstCircleIndex;
        if(firstTeamResults.length > lastCircleIndex && secondTeamResults.length > lastCircleIndex) {
            firstCircleIndex = Math.max(firstTeamResults.length, secondTeamResults.length) - CIRCLES_COUNT;
        }

        return firstCircleIndex;
    }

    /**
     * The switch compares strings by equals, and the null check keeps a null entry from reaching
     * it.
     */
    private ShotView.State getResultState(String[] results, int index) {
        String result = index < results.length && results[index] != null ? results[index] : RESULT_NONE;
        switch (result) {
            case RESULT_WON: return ShotView.State.WON;
            case RESULT_LOST: return ShotView.State.LOST;
        }
        return ShotView.State.INACTIVE;
    }

    /**
     * The view's state switches to ACTIVE only when the pulse actually starts, so a shot waiting
     * in the sequence keeps its INACTIVE look until its turn.
     */
    private Animator getActiveShotAnimator(final ShotView activeShotView) {
        Animator activeStateAnim = activeShotView.getStateAnimator(ShotView.State.ACTIVE);
        activeStateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                activeShotView.setState(ShotView.State.ACTIVE);
            }
        });
        return activeStateAnim;
    }

    /**
     * Prepares the slot just past the window, then chains: slide out the first slot, fade in the
     * new pair, and optionally start the serving pulse. The new views are not attached until the
     * slide ends.
     */
    private Animator getShiftAnimator(String servingIndicator) {
        final Context context = getContext();
        int padding = ShotView.PADDING;
        final int index = mFirstCircleIndex + CIRCLES_COUNT;

        mFirstTeamShots[index] = createShotView(context, index + 1, 0, padding);
        mFirstTeamShots[index].setState(ShotView.State.INACTIVE);

        mSecondTeamShots[index] = createShotView(context, index + 1, padding, 0);
        mSecondTeamShots[index].setState(ShotView.State.INACTIVE);

        List<Animator> shiftAnimators = new ArrayList<>();
        Animator removeAnimator = getRemoveFirstItemsAnimator();
        removeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Runs after the slide; mFirstCircleIndex still names the old first slot here and
                // is only raised at the end of this listener.
                mFirstTeamContainer.removeView(mFirstTeamShots[mFirstCircleIndex]);
                mSecondTeamContainer.removeView(mSecondTeamShots[mFirstCircleIndex]);

                // Dropping the first child moves the rest left by one slot, so the translation is
                // reset to cancel the slide and avoid a double shift.
                ViewHelper.setTranslationX(mFirstTeamContainer, 0);
                ViewHelper.setTranslationX(mSecondTeamContainer, 0);

                mSecondTeamContainer.addView(mSecondTeamShots[index]);
                mFirstTeamContainer.addView(mFirstTeamShots[index]);

                mFirstCircleIndex++;
            }
        });
        shiftAnimators.add(removeAnimator);

        AnimatorSet addingAnimator = new AnimatorSet();
        addingAnimator.playTogether(mFirstTeamShots[index].getAppearAnimator(), mSecondTeamShots[index].getAppearAnimator());
        shiftAnimators.add(addingAnimator);

        ShotView view = null;
        // The "1"/"2" indicator picks which row's new slot may pulse once it has appeared.
        if (servingIndicator.equals("1")) {
            view = mFirstTeamShots[index];
        } else if (servingIndicator.equals("2")) {
            view = mSecondTeamShots[index];
        }
        if (view != null) {
            final ShotView activeView = view;
            addingAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only pulses if update did not already give this slot a result.
                    if (activeView.mState == ShotView.State.INACTIVE) {
                        getActiveShotAnimator(activeView).start();
                    }
                }
            });
        }

        AnimatorSet shiftAnimator = new AnimatorSet();
        shiftAnimator.playSequentially(shiftAnimators);
        return shiftAnimator;
    }

    /**
     * Fades the first slot of each row while sliding both containers left by one slot width plus
     * its margin. It runs 100 ms shorter than a result pop, i.e. 400 ms.
     */
    private Animator getRemoveFirstItemsAnimator() {
        float shift = ShotView.SIZE + ShotView.PADDING;
        AnimatorSet removeAnim = new AnimatorSet();
        ObjectAnimator leftTeamDisappear = ObjectAnimator.ofFloat(mFirstTeamShots[mFirstCircleIndex], "alpha", 1.0f, 0.0f);
        ObjectAnimator leftTeamShift = ObjectAnimator.ofFloat(mFirstTeamContainer, "translationX", 0f, -shift);
        ObjectAnimator rightTeamDisappear = ObjectAnimator.ofFloat(mSecondTeamShots[mFirstCircleIndex], "alpha", 1.0f, 0.0f);
        ObjectAnimator rightTeamShift = ObjectAnimator.ofFloat(mSecondTeamContainer, "translationX", 0f, -shift);
        removeAnim.setDuration(ShotView.RESULT_ANIMATION_DURATION - 100);
        removeAnim.playTogether(leftTeamDisappear, leftTeamShift, rightTeamDisappear, rightTeamShift);
        return removeAnim;
    }

    /**
     * Staggers the fade-ins by a quarter of the 400 ms appear duration, so 100 ms per step. With
     * the window at 0, the first row starts at 0–400 ms and the second row at 500–900 ms. The
     * delay uses the absolute index, so a shifted window starts later.
     */
    public void appear() {
        setVisibility(VISIBLE);

        for (int i = mFirstCircleIndex; i < mFirstCircleIndex + CIRCLES_COUNT; i++) {
            Animator animator = mFirstTeamShots[i].getAppearAnimator();
            long delay = (long) (animator.getDuration() * 0.25);
            animator.setStartDelay(i * delay);
            animator.start();
        }

        for (int i = mFirstCircleIndex; i < mFirstCircleIndex + CIRCLES_COUNT; i++) {
            Animator animator = mSecondTeamShots[i].getAppearAnimator();
            long delay = (long) (animator.getDuration() * 0.25);
            animator.setStartDelay(CIRCLES_COUNT * delay + i * delay);
            // Only the last shot of the second row marks the appearance finished and then starts
            // the pending update animation.
            if(i == mFirstCircleIndex + CIRCLES_COUNT - 1) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAppearanceAnimationFinished = true;
                        if(mUpdateAnimation != null) {
                            mUpdateAnimation.start();
                        }
                    }
                });
            }
            animator.start();
        }
    }

    /**
     * Same end state as appear but with no animation: alpha is set to full and the update set
     * starts right away.
     */
    public void appearInstantly() {
        setVisibility(VISIBLE);

        for (int i = mFirstCircleIndex; i < mFirstCircleIndex + CIRCLES_COUNT; i++) {
            ViewHelper.setAlpha(mFirstTeamShots[i], 1f);
        }

        for (int i = mFirstCircleIndex; i < mFirstCircleIndex + CIRCLES_COUNT; i++) {
            ViewHelper.setAlpha(mSecondTeamShots[i], 1f);
        }
        isAppearanceAnimationFinished = true;
        if(mUpdateAnimation != null) {
            mUpdateAnimation.start();
        }
    }

    /**
     * Shrinking moves both rows up by 1.2 times the bookie message height and scales them from 1
     * to 0.8; growing reverses both. The translation names only a target, so it runs from the
     * current value.
     */
    private Animator getBookieMessageAnimator(boolean hasBookieMessage) {
        float bookieMessageSize = getResources().getDimension(R.dimen.event_details_bookie_message_height);
        int translation = hasBookieMessage ? (int)(-bookieMessageSize*1.2) : 0;
        float scaleFrom = hasBookieMessage ? 1 : 0.8f;
        float scaleTo = hasBookieMessage ? 0.8f : 1;

        AnimatorSet translate = new AnimatorSet();
        ObjectAnimator translateHome = ObjectAnimator.ofFloat(mFirstTeamContainer, "translationY", translation);
        ObjectAnimator translateAway = ObjectAnimator.ofFloat(mSecondTeamContainer, "translationY", translation);
        translate.setDuration(400);
        translate.playTogether(translateHome, translateAway);

        ViewHelper.setPivotX(mFirstTeamContainer, 0);
        // Rows scale toward their outer edges. The first row pivots at its left edge, and the
        // second row pivots at five slot widths plus one padding, e.g. 5 × (22 + 4) + 4 = 134 dp
        // in pixels.
        ViewHelper.setPivotX(mSecondTeamContainer, (ShotView.SIZE + ShotView.PADDING)*CIRCLES_COUNT + ShotView.PADDING);
        AnimatorSet scale = new AnimatorSet();
        ObjectAnimator scaleHomeX = ObjectAnimator.ofFloat(mFirstTeamContainer, "scaleX", scaleFrom, scaleTo);
        ObjectAnimator scaleHomeY = ObjectAnimator.ofFloat(mFirstTeamContainer, "scaleY", scaleFrom, scaleTo);
        ObjectAnimator scaleAwayX = ObjectAnimator.ofFloat(mSecondTeamContainer, "scaleX", scaleFrom, scaleTo);
        ObjectAnimator scaleAwayY = ObjectAnimator.ofFloat(mSecondTeamContainer, "scaleY", scaleFrom, scaleTo);
        scale.setDuration(400);
        scale.playTogether(scaleHomeX, scaleHomeY, scaleAwayX, scaleAwayY);

        AnimatorSet reduceAnimator = new AnimatorSet();
        reduceAnimator.playTogether(translate, scale);
        return reduceAnimator;
    }

    /**
     * Applies the same translation, pivots and scale as the animated version, but at once; it is
     * used on the first update.
     */
    private void setBookieMessageState(boolean hasBookieMessage) {
        float bookieMessageSize = getResources().getDimension(R.dimen.event_details_bookie_message_height);
        int translation = hasBookieMessage ? (int)(-bookieMessageSize*1.2) : 0;
        float scaleTo = hasBookieMessage ? 0.8f : 1;

        ViewHelper.setTranslationY(mFirstTeamContainer, translation);
        ViewHelper.setTranslationY(mSecondTeamContainer, translation);

        ViewHelper.setPivotX(mFirstTeamContainer, 0);
        ViewHelper.setPivotX(mSecondTeamContainer, (ShotView.SIZE + ShotView.PADDING)*CIRCLES_COUNT + ShotView.PADDING);
        ViewHelper.setScaleX(mFirstTeamContainer, scaleTo);
        ViewHelper.setScaleX(mSecondTeamContainer, scaleTo);
        ViewHelper.setScaleY(mFirstTeamContainer, scaleTo);
        ViewHelper.setScaleY(mSecondTeamContainer, scaleTo);
    }

    /**
     * Margins go onto the LinearLayout params set in the ShotView constructor, so they must not be
     * replaced before this call.
     */
    private ShotView createShotView(Context context, int number, int marginLeft, int marginRight) {
        ShotView shotView = new ShotView(context);
        shotView.setNumber(number);
        shotView.setMarginLeft(marginLeft);
        shotView.setMarginRight(marginRight);
        return shotView;
    }

    public boolean isAppearanceAnimationFinished() {
        return isAppearanceAnimationFinished;
    }

    /**
     * One circular marker. Its background, text colour and icon come from State. The shot number
     * is drawn by hand for the ACTIVE and INACTIVE states, and the text holds an icon glyph for
     * WON and LOST. Each view owns its animator sets and returns the same instances every time.
     */
    private static class ShotView extends FontIconTextView {
        private static final int APPEARANCE_ANIMATION_DURATION = 400;
        private static final int ACTIVE_ANIMATION_DURATION = 500;
        private static final int RESULT_ANIMATION_DURATION = 500;

        private AnimatorSet mAppearAnimator;
        private final AnimatorSet mActiveShotAnimator = new AnimatorSet();
        private final AnimatorSet mResultAnimator = new AnimatorSet();
        private State mState;
        private int mNumber;
        private Paint textPaint = new Paint();
        /**
         * Size of the hand-drawn number, separate from the 12 dip text size used for the icon
         * glyph.
         */
        private int textSize = UiHelper.getPixelForDp(getContext(), 10);

        /**
         * Computed once when the class loads, from the application context rather than any view
         * context.
         */
        public static final int SIZE = UiHelper.getPixelForDp(BetdroidApplication.instance(), 22);
        public static final int PADDING = UiHelper.getPixelForDp(BetdroidApplication.instance(), 4);

        public ShotView(Context context) {
            super(context);
            init();
        }

        private void init() {
            setLayoutParams(new LinearLayout.LayoutParams(SIZE, SIZE));
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Each shot starts invisible and stays so until its appear animator runs or
            // appearInstantly sets alpha to 1.
            ViewHelper.setAlpha(this, 0f);
            initAppearAnimator();
            initActiveAnimator();
            initResultAnimator();

            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(textSize);
        }

        /**
         * Result pop: scales from 0.8 to 1.3, then back to 1, over 500 ms each, so 1 s in all.
         */
        private void initResultAnimator() {
            AnimatorSet scaleUp = new AnimatorSet();
            ObjectAnimator resultXUP = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1.3f);
            ObjectAnimator resultYUP = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1.3f);
            scaleUp.setDuration(RESULT_ANIMATION_DURATION);
            scaleUp.playTogether(resultXUP, resultYUP);

            AnimatorSet scaleDown = new AnimatorSet();
            ObjectAnimator resultXDown = ObjectAnimator.ofFloat(this, "scaleX", 1.3f, 1f);
            ObjectAnimator resultYDown = ObjectAnimator.ofFloat(this, "scaleY", 1.3f, 1f);
            scaleDown.setDuration(RESULT_ANIMATION_DURATION);
            scaleDown.playTogether(resultXDown, resultYDown);

            mResultAnimator.playSequentially(scaleUp, scaleDown);
            mResultAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // A result replaces the serving pulse, so the endless pulse is stopped before
                    // the pop runs.
                    mActiveShotAnimator.end();
                    mActiveShotAnimator.cancel();
                }
            });
        }

        /**
         * Serving pulse: scale moves between 0.9 and 1.1 every 500 ms, reversing forever, so it
         * only stops when ended or cancelled.
         */
        private void initActiveAnimator() {
            ObjectAnimator resultXUP = ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1.1f);
            resultXUP.setRepeatMode(ValueAnimator.REVERSE);
            resultXUP.setRepeatCount(ValueAnimator.INFINITE);
            resultXUP.setDuration(ACTIVE_ANIMATION_DURATION);
            ObjectAnimator resultYUP = ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1.1f);
            resultYUP.setRepeatMode(ValueAnimator.REVERSE);
            resultYUP.setRepeatCount(ValueAnimator.INFINITE);
            resultYUP.setDuration(ACTIVE_ANIMATION_DURATION);

            mActiveShotAnimator.playTogether(resultXUP,resultYUP);
        }

        private void initAppearAnimator() {
            mAppearAnimator = new AnimatorSet();

            // Alpha starts at 0.3, not 0, and the overshoot interpolator with tension 3 makes the
            // scale bounce past 1 before it settles.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1.0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1f);
            mAppearAnimator.playTogether(alpha, scaleX, scaleY);
            mAppearAnimator.setInterpolator(new OvershootInterpolator(3f));
            mAppearAnimator.setDuration(APPEARANCE_ANIMATION_DURATION);
        }

        public Animator getAppearAnimator() {
            return mAppearAnimator;
        }

        public void setNumber(int number) {
            mNumber = number;
        }

        /**
         * Applies the look at once; icon is null for ACTIVE and INACTIVE, which leaves no text so
         * onDraw's number shows alone.
         */
        public void setState(State state) {
            mState = state;
            setBackgroundResource(state.backgroundRes);
            //noinspection deprecation
            setTextColor(getResources().getColor(state.textColorRes));
            setText(state.icon);
        }

        /**
         * Returns null on the first state a view gets, when the state is unchanged, or for
         * INACTIVE. Otherwise it returns the shared pulse or pop animator, so the caller must not
         * assume a new instance.
         */
        public Animator getStateAnimator(State state) {
            if(mState == null || mState == state) {
                return null;
            }

            switch (state){
                case INACTIVE:
                    break;
                case ACTIVE:
                    return mActiveShotAnimator;
                case WON:
                case LOST:
                    return mResultAnimator;
            }

            return null;
        }

        public void setMarginLeft(int marginLeft) {
            ((LinearLayout.LayoutParams)getLayoutParams()).leftMargin = marginLeft;
        }

        public void setMarginRight(int marginRight) {
            ((LinearLayout.LayoutParams)getLayoutParams()).rightMargin = marginRight;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Centres the number roughly by shifting it left and down by a third of its text size;
            // e.g. at 10 dp it moves about 3 dp each way.
            if(mState == State.ACTIVE || mState == State.INACTIVE) {
                textPaint.setColor(getResources().getColor(mState.textColorRes));
                canvas.drawText("" + mNumber, getWidth()/2 - textSize/3, getHeight()/2 + textSize/3, textPaint);
            }
        }

        /**
         * Each state pairs a background drawable, a colour resource and an optional icon-font
         * glyph. WON and LOST share the same background and differ only in colour and glyph.
         */
        enum State {
            WON(R.drawable.penalty_result, R.color.bet_won, "\uE72F"),
            LOST(R.drawable.penalty_result, R.color.bet_lost, "\uE730"),
            ACTIVE(R.drawable.penalty_active, R.color.white, null),
            INACTIVE(R.drawable.penalty_inactive, R.color.white_60, null);

            private int backgroundRes;
            private int textColorRes;
            private String icon;

            State(int backgroundRes, int textColorRes, String icon) {
                this.backgroundRes = backgroundRes;
                this.textColorRes = textColorRes;
                this.icon = icon;
            }
        }
    }
}
