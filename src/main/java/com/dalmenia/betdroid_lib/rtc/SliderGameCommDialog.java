/*
 * Slider-game tutorial dialog: it draws a grey ring with a transparent circular hole on one
 * vertical edge of the anchor and shows a tooltip whose icon depends on that edge. Touches on the
 * anchor are forwarded. The first drag hides the got-it button and animates the overlay out, and a
 * release after a drag reports the action as performed. Closing dismisses at once if a drag
 * already hid the button.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;

public class SliderGameCommDialog extends AbstractTutorialDialog {
    /**
     * Set by the first ACTION_MOVE and never reset in this class, so the hide animation runs once,
     * and ACTION_UP reports the action only after a drag.
     */
    private boolean mIsActionMoveHappened = false;

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        final Rect rectangle = getViewRectangle();
        // The circle sits on the anchor's left edge when that edge is at 0, otherwise on its right
        // edge: left 0, right 200 gives cx 0, while left 50, right 250 gives cx 250.
        final float cx = rectangle.left == 0 ? 0 : rectangle.right;
        final float cy = rectangle.centerY() - mStatusBarHeight;
        // A rectangle 100 px tall gives radius 60; the grey circle is drawn at 62, leaving a 2 px
        // ring after the hole is cut.
        final float radius = (float) (rectangle.bottom - rectangle.top) * 0.6f;

        final int bgColor = ContextCompat.getColor(mHomeActivity, R.color.grey_1);
        paint.setColor(bgColor);
        canvas.drawCircle(cx, cy, 2 + radius, paint);

        paint.setColor(Color.TRANSPARENT);
        // SRC_OUT with a transparent source clears every pixel inside the inner circle, punching
        // the hole through the grey.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawCircle(cx, cy, radius, paint);
    }

    @Override
    public void setupAnchorView(View anchor) {
        anchor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN claims the gesture, so MOVE and UP events
                    // reach this listener.
                    case MotionEvent.ACTION_DOWN: {
                        notifyOnTouch(event);
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (!mIsActionMoveHappened) {
                            mIsActionMoveHappened = true;
                            getGotItButton().setVisibility(View.INVISIBLE);

                            final Animator bg = Animations.createBgCircleOutAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint());
                            final Animator tooltip = Animations.createTooltipOutAnimator(mHomeActivity, getToolTipLayout());
                            AnimatorSet hide = new AnimatorSet();
                            hide.playTogether(tooltip, bg);
                            hide.playTogether(bg);
                            hide.start();
                        }
                        notifyOnTouch(event);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        notifyOnTouch(event);
                        if (mIsActionMoveHappened) {
                            notifyActionPerformed();
                        }
                        return true;
                    }
                    // Any other action, such as a cancel, dismisses the dialog and leaves the
                    // event unconsumed.
                    default: {
                        dismiss();
                        return false;
                    }
                }
            }
        });
    }

    @Override
    public ToolTipLayout createToolTipView(View anchor) {
        // Uses the same left-edge test as drawShape, so the icon matches the side where the hole
        // is drawn.
        final String icon = getViewRectangle().left == 0 ? "\uE940" : "\uE93F";
        final String text = getString(R.string.string_empty);
        return new ToolTipLayout.Builder(mHomeActivity, anchor)
                .setTheme(ToolTipLayout.Theme.LIGHT)
                .setOffset(mHomeActivity.getPixelForDP(10))
                .setIcon(icon, R.color.grey_20)
                .setText(text)
                .build();
    }

    @Override
    public void animateOpen() {
        final Animator bgAnimator = Animations.createBgCircleInAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint());
        final Animator ttAnimator = Animations.createTooltipInAnimator(mHomeActivity, getToolTipLayout());
        final Animator gbAnimator = Animations.createGotItBtnInAnimator(getGotItButton());
        final AnimatorSet set = new AnimatorSet();
        set.playSequentially(bgAnimator, ttAnimator, gbAnimator);
        set.playSequentially(bgAnimator, gbAnimator);
        set.start();
    }

    @Override
    public void animateClose() {
        // An invisible button means a drag already played the hide animation, so the dialog is
        // dismissed without animating again.
        if (getGotItButton().getVisibility() == View.INVISIBLE) {
            dismiss();
            return;
        }

        final Animator bg = Animations.createBgCircleOutAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint());
        final Animator tooltip = Animations.createTooltipOutAnimator(mHomeActivity, getToolTipLayout());
        // Dismissal hangs on the background animator ending or being cancelled, so either outcome
        // removes the dialog; the button is hidden as soon as it starts.
        bg.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                dismiss();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getGotItButton().setVisibility(View.INVISIBLE);
            }
        });
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(tooltip, bg);
        set.playTogether(bg);

        set.start();
    }
}
