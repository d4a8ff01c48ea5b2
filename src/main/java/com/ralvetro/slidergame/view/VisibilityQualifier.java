/*
 * Shows and hides a SliderGameView, either instantly through setVisibility or with a sideways
 * slide through updateVisibility, which also closes the view's pager when hiding. The inner
 * SliderAnimation builds the translate animations, taking the direction from the stored handler
 * position and the distance from a fixed dp offset. sliderIconEntryAnimation separately slides the
 * view up from below into place.
 */
package com.ralvetro.slidergame.view;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.pref.SliderGamePref;
import com.ralvetro.slidergame.utils.SliderGameUtils;

public class VisibilityQualifier {

    private SliderGameView sliderView;
    private SliderAnimation animation;

    public VisibilityQualifier(SliderGameView sliderView) {
        // A null view is rejected up front because every method dereferences it.
        if (null == sliderView) {
            throw new IllegalArgumentException("Slider game view has to be initialized.");
        }
        this.sliderView = sliderView;
        // SliderAnimation ignores its marker argument, so null is accepted here.
        this.animation = new SliderAnimation(null);
    }

    /**
     * Static accessor the inner SliderAnimation uses to reach this qualifier's view when computing
     * its offset.
     */
    public static SliderGameView getSliderView(VisibilityQualifier qualifier) {
        return qualifier.sliderView;
    }

    public boolean isVisible() {
        return sliderView.getVisibility() == View.VISIBLE;
    }

    private void show() {
        if (!isVisible()) {
            // Visibility is set before the animation starts so the slide-in is drawn; calling show
            // while already visible does nothing.
            sliderView.setVisibility(View.VISIBLE);
            sliderView.startAnimation(animation.getShowAnimation());
        }
    }

    private void hide() {
        if (isVisible()) {
            // INVISIBLE keeps the view's layout space. An open pager is closed without smoothing,
            // so closed listeners are notified at once rather than after a scroll.
            sliderView.setVisibility(View.INVISIBLE);
            sliderView.startAnimation(animation.getHideAnimation());

            if (sliderView.getPager() != null && sliderView.getPager().isOpened()) {
                sliderView.getPager().close(false);
            }
        }
    }

    public void setVisibility(boolean visible) {

        if (visible) {
            // Instant change with no animation and no pager close, unlike updateVisibility.
            sliderView.setVisibility(View.VISIBLE);
        } else {
            sliderView.setVisibility(View.INVISIBLE);
        }
    }

    public void updateVisibility(boolean visible) {
        if (visible) {
            show();
        } else {
            hide();
        }
    }

    public void sliderIconEntryAnimation() {

        // The start offset is the screen height minus the view's top. For example, a 1920 px
        // display with top 400 starts 1520 px down and rises to 0 over 2000 ms.
        int height = sliderView.getContext().getResources().getDisplayMetrics().heightPixels - sliderView.getTop();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sliderView, "translationY", height, 0);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }

    public class SliderAnimation {

        /**
         * Milliseconds, used for both the show and the hide slide.
         */
        private final static int DURATION = 300;

        public SliderAnimation(SliderAccessMarker marker) {
            this();
        }

        private SliderAnimation() {
        }

        private Animation createAnimation(boolean isVisible) {
            // The offset is 57 dp in pixels, negated for a left-side slider so it slides toward
            // its own edge. For example, 150 px on the left gives a show from -150 to 0 and a hide
            // from 0 to -150.
            int offset = getOffset();
            if (getSliderGameSide() == Side.LEFT) {
                offset = -offset;
            }

            float start;
            float end;

            if (isVisible) {
                start = offset;
                end = 0;
            } else {
                start = 0;
                end = offset;
            }

            TranslateAnimation animation = new TranslateAnimation(start, end, 0, 0);  // from, to, from, to
            animation.setDuration(DURATION);
            // Without fill-after, the translation is dropped when the animation ends, leaving the
            // view at its laid-out position.
            animation.setFillAfter(false);

            return animation;
        }

        private Side getSliderGameSide() {
            // A handler x of exactly 0 counts as the left side.
            return (SliderGamePref.INSTANCE.fetchHandlerPosition().x > 0) ? Side.RIGHT : Side.LEFT;
        }

        private int getOffset() {
            return SliderGameUtils.INSTANCE.getPixelForDp(VisibilityQualifier.getSliderView(VisibilityQualifier.this).getContext(), 57f);
        }

        public Animation getHideAnimation() {
            return createAnimation(false);
        }

        public Animation getShowAnimation() {
            return createAnimation(true);
        }
    }
}
