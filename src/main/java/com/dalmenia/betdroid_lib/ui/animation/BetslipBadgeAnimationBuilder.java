/*
 * Static factories that build fresh badge animations on each call. Appearance fades in and pops
 * from zero size with an overshoot. Disappearance fades out and shrinks with a wind-up. A count
 * change rescales from zero through a custom pulsing interpolator. Every scale pivots on the
 * view's centre, and each set is built with shareInterpolator false so each component keeps its
 * own curve.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

public class BetslipBadgeAnimationBuilder {

    public static Animation buildBadgeAppearanceAnimation() {
        // Both components use 250 ms, so the fade and the scale finish together.
        int duration = 250;

        // false means the set does not impose one interpolator, so the decelerating fade and the
        // overshooting scale each keep their own.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(badgeAppearanceAnimationAlphaComponent(duration));
        animationSet.addAnimation(badgeAppearanceAnimationScaleComponent(duration));
        return animationSet;
    }

    private static Animation badgeAppearanceAnimationAlphaComponent(int duration) {
        AlphaAnimation component = new AlphaAnimation(0.0f, 1.0f);
        component.setInterpolator(new DecelerateInterpolator());
        component.setDuration(duration);
        return component;
    }

    private static Animation badgeAppearanceAnimationScaleComponent(int duration) {
        // Pivot values of 0.5 relative to self scale around the centre. A tension of 2.5 pushes
        // the badge past full size before it settles at 1.
        ScaleAnimation component = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        component.setInterpolator(new OvershootInterpolator(2.5f));
        component.setDuration(duration);
        return component;
    }

    public static Animation buildBadgeDisappearanceAnimation() {
        int duration = 250;

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(badgeDisappearanceAnimationAlphaComponent(duration));
        animationSet.addAnimation(badgeDisappearanceAnimationScaleComponent(duration));
        return animationSet;
    }

    private static Animation badgeDisappearanceAnimationAlphaComponent(int duration) {
        AlphaAnimation component = new AlphaAnimation(1.0f, 0.0f);
        component.setInterpolator(new AccelerateInterpolator());
        component.setDuration(duration);
        return component;
    }

    private static Animation badgeDisappearanceAnimationScaleComponent(int duration) {
        ScaleAnimation component = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The anticipate tension of 2.5 makes the badge grow slightly before it shrinks to
        // nothing.
        component.setInterpolator(new AnticipateInterpolator(2.5f));
        component.setDuration(duration);
        return component;
    }

    public static Animation buildBadgeCountChangeAnimation() {
        // A single 400 ms scale component is still wrapped in a set, so all three builders return
        // the same kind of object.
        int duration = 400;

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(badgeCountChangeAnimationScaleComponent(duration));
        return animationSet;
    }

    private static Animation badgeCountChangeAnimationScaleComponent(int duration) {
        ScaleAnimation component = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The scale from 0 to 1 gets its pulsing shape from this interpolator, built with the
        // arguments 1.4f and 1.0f.
        component.setInterpolator(new AnticipateOvershootPulsingInterpolator(1.4f, 1.0f));
        component.setDuration(duration);
        return component;
    }
}
