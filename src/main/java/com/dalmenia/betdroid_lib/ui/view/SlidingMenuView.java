/*
 * Gives the SlidingMenu library's menu a width derived from the screen rather than a fixed size.
 * Callers run setBehindWidthInPercents when they want it applied.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;

import com.slidingmenu.lib.SlidingMenu;

/** The app menu beside the home content: a SlidingMenu whose menu takes a share of the screen width. */
public class SlidingMenuView extends SlidingMenu {

    /** Share of the screen width the open menu covers. */
    private static final float BEHIND_WIDTH_PERCENT = 0.8f;

    public SlidingMenuView(Context context) {
        super(context);
    }

    /** Sizes the menu to BEHIND_WIDTH_PERCENT of the screen width. */
    public void setBehindWidthInPercents() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives an 864 px menu.
        setBehindWidth((int) (screenWidth * BEHIND_WIDTH_PERCENT));
    }
}
