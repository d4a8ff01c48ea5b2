/*
 * Icon text, text colour, alpha and animation operations that a carousel icon view must offer.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.view.animation.Animation;

public interface CarouselIcon {
    void setIconResource(String text);
    void setTextColor(final int textColor);
    void setAlpha(final float argument);
    void startAnimation(final Animation animation);
    int getCurrentTextColor();
}
