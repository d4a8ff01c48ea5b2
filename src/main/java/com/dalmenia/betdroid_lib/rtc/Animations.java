/*
 * Static factories for the overlay's animators; none are started here. The dimmed background
 * scales between ten times and normal size around a pivot while fading. The button fades in. The
 * tooltip slides in from a side chosen by its arrow position, then moves back a short bounce
 * distance, and later slides and fades out. Each in-animator makes its view visible when it
 * starts, which matters because onStart leaves the pieces invisible.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

final class Animations {
    /**
     * Base duration in ms; the tooltip's in-set uses 250 and its out-set uses 100 (300 / 3).
     */
    private static  final long  DURATION        = 300;
    private static  final long  BG_DURATION_IN  = 300;
    private static  final long  BG_DURATION_OUT = 350;
    /**
     * At this scale the hole is ten times larger, so entering shrinks it onto the target and
     * leaving grows it away.
     */
    private static  final float BG_SCALE_FACTOR = 10f;
    private Animations() {
    }

    public static Animator createBgCircleInAnimator(View background, Point pivot) {
        // Pivot in the view's own coordinates, such as the target centre from
        // getLayoutWithHolePivotPoint.
        background.setPivotX(pivot.x);
        background.setPivotY(pivot.y);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(background, "scaleX", BG_SCALE_FACTOR, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(background, "scaleY", BG_SCALE_FACTOR, 1);
        ObjectAnimator   alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", 0, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(BG_DURATION_IN);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);

        return animatorSet;
    }

    public static Animator createBgCircleOutAnimator(View background, Point pivot) {
        background.setPivotX(pivot.x);
        background.setPivotY(pivot.y);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(background, "scaleX", 1, BG_SCALE_FACTOR);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(background, "scaleY", 1, BG_SCALE_FACTOR);
        ObjectAnimator   alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", 1, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(BG_DURATION_OUT);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);

        return animatorSet;
    }

    public static Animator createBgRectInAnimator(View background, Point pivot) {
        // Scales only vertically about pivot.y; pivot.x is not used.
        background.setPivotY(pivot.y);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(background, "scaleY", BG_SCALE_FACTOR, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(BG_DURATION_IN);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(scaleYAnimator, alphaAnimator);

        return animatorSet;
    }

    public static Animator createBgRectOutAnimator(View background, Point pivot) {
        background.setPivotY(pivot.y);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(background, "scaleY", 1, BG_SCALE_FACTOR);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", 1, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(BG_DURATION_OUT);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(scaleYAnimator, alphaAnimator);

        return animatorSet;
    }

    public static Animator createGotItBtnInAnimator(final View gotItButton) {
        // The alpha starts from 0, so the button is transparent when it becomes visible at the
        // start of the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(gotItButton, "alpha", 0, 1f);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                gotItButton.setVisibility(View.VISIBLE);
            }
        });

        return animator;
    }

    public static Animator createTooltipInAnimator(@NonNull HomeActivity aHomeActivity, @NonNull final ToolTipLayout toolTip) {
        // Both distances are read as pixel sizes from dimension resources.
        int slideDist = aHomeActivity.getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_anim_slide_dist);
        int bounceDist = aHomeActivity.getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_anim_bounce_dist);

        ObjectAnimator moveIn;
        ObjectAnimator moveOut;
        // Example with slide 40 and bounce 8: for UP the tooltip starts 48 px below, rises to 0
        // over 250 ms, then drops 8 px over 80 ms. RIGHT starts to the left (negative X), LEFT
        // starts to the right, and any other position starts above.
        switch (toolTip.calcArrowPosition()) {
            case UP: {
                moveIn = ObjectAnimator.ofFloat(toolTip, "translationY", slideDist + bounceDist, 0);
                moveOut = ObjectAnimator.ofFloat(toolTip, "translationY", 0, bounceDist);
                break;
            }
            case RIGHT: {
                moveIn = ObjectAnimator.ofFloat(toolTip, "translationX", -(slideDist + bounceDist), 0);
                moveOut = ObjectAnimator.ofFloat(toolTip, "translationX", 0, -bounceDist);
                break;
            }
            case LEFT: {
                moveIn = ObjectAnimator.ofFloat(toolTip, "translationX", slideDist + bounceDist, 0);
                moveOut = ObjectAnimator.ofFloat(toolTip, "translationX", 0, bounceDist);
                break;
            }
            default: {
                moveIn = ObjectAnimator.ofFloat(toolTip, "translationY", -(slideDist + bounceDist), 0);
                moveOut = ObjectAnimator.ofFloat(toolTip, "translationY", 0, -bounceDist);
                break;
            }
        }
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(toolTip, "alpha", 0f, 1f);

        AnimatorSet inAnimatorSet = new AnimatorSet();
        inAnimatorSet.setDuration(DURATION - 50);
        inAnimatorSet.setInterpolator(new AccelerateInterpolator());
        inAnimatorSet.playTogether(moveIn, fadeIn);
        inAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                toolTip.setVisibility(View.VISIBLE);
            }
        });

        moveOut.setInterpolator(new LinearInterpolator());
        moveOut.setDuration(80);

        AnimatorSet animatorSet = new AnimatorSet();
        // Slide-in with fade first, then the bounce step, 330 ms in total.
        animatorSet.playSequentially(inAnimatorSet, moveOut);

        return animatorSet;
    }

    public static Animator createTooltipOutAnimator(@NonNull HomeActivity aHomeActivity, @NonNull final ToolTipLayout toolTip) {
        int slideDist = aHomeActivity.getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_anim_slide_dist);

        ObjectAnimator slideOut;
        // Leaves toward the side the in-slide started from: UP moves down, RIGHT moves left, LEFT
        // moves right and any other position moves up, all over 100 ms while fading out.
        switch (toolTip.calcArrowPosition()) {
            case UP: {
                slideOut = ObjectAnimator.ofFloat(toolTip, "translationY", 0, slideDist);
                break;
            }
            case RIGHT: {
                slideOut = ObjectAnimator.ofFloat(toolTip, "translationX", 0, -slideDist);
                break;
            }
            case LEFT: {
                slideOut = ObjectAnimator.ofFloat(toolTip, "translationX", 0, slideDist);
                break;
            }
            default: {
                slideOut = ObjectAnimator.ofFloat(toolTip, "translationY", 0, -slideDist);
                break;
            }
        }

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(toolTip, "alpha", 1, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION / 3);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(slideOut, fadeOut);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Set to GONE after fading, so the tooltip no longer takes layout space or
                // touches.
                toolTip.setVisibility(View.GONE);
            }
        });
        return animatorSet;
    }
}
