/*
 * An IconView whose text colour stays fixed: any call to setTextColor(int) ignores the colour
 * passed in. It applies the active carousel colour resolved from application resources instead,
 * plus a glow shadow of radius 8 in the same colour.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public class TournamentIconView extends IconView {
    private final int ACTIVE_COLOR = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_icon_active);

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
        super.setTextColor(ACTIVE_COLOR);
        setShadowLayer(8, 0, 0, ACTIVE_COLOR);
    }
}
