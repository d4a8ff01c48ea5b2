/*
 * Shows and hides a SliderGameView, either at once through setVisibility or with a horizontal
 * slide through updateVisibility. The slide direction follows the handler position saved in
 * SliderPreferences, read again each time an animation is built.
 */
package com.dalmenia.slidergamelib;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.ralvetro.slidergame.model.slidemenu.Side;

class VisibilityQualifier {

    private SliderGameView sliderView;
    private SliderAnimation animation;

    public VisibilityQualifier(SliderGameView sliderView) {
        if (sliderView == null) {
            throw new IllegalArgumentException("Slider game view has to be initialized.");
        }

        this.sliderView = sliderView;
        animation = new SliderAnimation();
    }

    public void updateVisibility(boolean visible) {
        if (visible) {
            show();
        } else {
            hide();
        }
    }

    public void setVisibility(boolean visible) {
        if (visible) {
            sliderView.setVisibility(View.VISIBLE);
        } else {
            sliderView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isVisible() {
        return sliderView.getVisibility() == View.VISIBLE;
    }


    /**
     * The check keeps repeated calls from restarting the slide.
     */
    private void show() {
        if (!isVisible()) {
            sliderView.setVisibility(View.VISIBLE);
            sliderView.startAnimation(animation.getShowAnimation());
        }
    }

    /**
     * Hiding also closes the pager if it is open; the null check covers a view without one.
     */
    private void hide() {
        if (isVisible()) {
            sliderView.setVisibility(View.INVISIBLE);
            sliderView.startAnimation(animation.getHideAnimation());
            if (sliderView.getPager() != null) {
                if (sliderView.getPager().isOpened()) {
                    sliderView.getPager().close(false);
                }
            }
        }
    }


    private class SliderAnimation {
        private static final int DURATION = 300;


        public Animation getShowAnimation() {
            return createAnimation(true);
        }

        public Animation getHideAnimation() {
            return createAnimation(false);
        }


        /**
         * Example: with an offset of 150 px on the LEFT, showing slides from -150 to 0 and hiding
         * from 0 to -150; on the RIGHT the signs flip. Fill-after is off, so the view ends at its
         * layout position.
         */
        private Animation createAnimation(boolean isApperaring) {
            int offset = getOffset();
            if (getSliderGameSide() == Side.LEFT) {
                offset = -offset;
            }
            int fromX, toX;
            if (isApperaring) {
                fromX = offset;
                toX = 0;
            } else {
                fromX = 0;
                toX = offset;
            }
            Animation animation = new TranslateAnimation(fromX, toX, 0, 0);
            animation.setDuration(DURATION);
            animation.setFillAfter(false);
            return animation;
        }


        private Side getSliderGameSide() {
            Point handlerPosition = SliderPreferences.fetchHandlerPosition(sliderView.getContext());
            // Any saved x above 0 counts as right, so the default (0, 0) gives LEFT.
            return handlerPosition.x > 0 ? Side.RIGHT : Side.LEFT;
        }

        private int getOffset() {
            return Utils.getPixelForDp(sliderView.getContext(), 57);
        }
    }
}
