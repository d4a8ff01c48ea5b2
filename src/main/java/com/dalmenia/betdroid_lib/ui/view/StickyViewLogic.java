/*
 * Moves a view vertically as content scrolls, keeping its translation between 0 and a lower bound
 * that is never above 0. When scrolling stops midway, it animates the view to one end. Callers
 * feed scroll deltas into handleScrollYDelta and scroll start or stop into
 * handleScrollStateChanged. The current translation is shared by both and by the settle animation,
 * so later deltas continue from the animated value.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class StickyViewLogic {

    private int stickyViewSlideRange = 0;
    private int stickyViewTranslation;
    private int minStickyViewTranslation;

    private View stickyView;

    public StickyViewLogic(View stickyView, int slideRange) {
        this.stickyView = stickyView;
        this.stickyViewSlideRange = slideRange;
    }

    private void applyStickyViewTranslation(int translationTo) {
        stickyView.setTranslationY(translationTo);
        // The view is enabled only when it is fully in place at 0.
        stickyView.setEnabled(translationTo == 0);
    }

    private Animation buildFinishAnimation() {
        final int startTranslation = stickyViewTranslation;
        // Example with slide range -200: a translation of -60 is above -100 and returns to 0,
        // while -130 goes to the lower bound set by the last delta.
        final int endTranslation = stickyViewTranslation > (stickyViewSlideRange / 2) ? 0 : minStickyViewTranslation;
        final int targetTranslation = endTranslation - stickyViewTranslation;

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                stickyViewTranslation = (int) (startTranslation + interpolatedTime * targetTranslation);
                applyStickyViewTranslation(stickyViewTranslation);
            }
        };
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300);
        return animation;
    }

    public void handleScrollStateChanged(View view, boolean scrolling) {
        if (!scrolling) {
            // An animation starts only when scrolling stops away from 0 and away from the slide
            // range itself.
            if (stickyViewTranslation != 0 && stickyViewTranslation != stickyViewSlideRange) {
                view.startAnimation(buildFinishAnimation());
            }
        } else {
            // Scrolling again stops any running settle animation at its current value.
            view.clearAnimation();
        }
    }

    public void handleScrollYDelta(View view, int deltaYPx, int maxSlideAreaHeightPx) {
        // The lower bound is the larger of the slide range and min(0, the given height). Example:
        // range -200 and height -150 give -150, while any positive height gives 0. The translation
        // plus delta is then clamped between the bound and 0: from -60, a delta of -120 ends at
        // -150.
        int maxSlideAreaHeight = Math.max(stickyViewSlideRange, Math.min(0, maxSlideAreaHeightPx));
        this.minStickyViewTranslation = maxSlideAreaHeight;
        this.stickyViewTranslation = Math.max(maxSlideAreaHeight, Math.min(0, stickyViewTranslation + deltaYPx));
        applyStickyViewTranslation(stickyViewTranslation);
    }
}
