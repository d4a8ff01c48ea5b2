/*
 * Font icon always drawn in the active icon color with a glow. setTextColor ignores its argument,
 * so even the inactive color set during FontIconView construction becomes active, and API 14 and
 * up adds a radius-8 shadow.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class TournamentIconView extends FontIconView {

    public TournamentIconView(Context context) {
        super(context);
    }

    public TournamentIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TournamentIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(CarouselView.ACTIVE_ICON_COLOR);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setShadowLayer(8.0f, 0.0f, 0.0f, CarouselView.ACTIVE_ICON_COLOR);
        }
    }
}
