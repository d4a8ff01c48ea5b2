/*
 * Uses reflection to replace the private scroller of any ViewPager with an anonymous Scroller that
 * scales each requested duration. It reuses the pager's static interpolator, so only the timing
 * changes.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** Helpers for ViewPagers the app does not subclass. */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Gives the pager a scroller whose page change animations take factor times their usual time.
     * Returns false when the pager's scroller cannot be replaced.
     */
    public static boolean setCustomScrollFactor(ViewPager pager, final double factor) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Context context = pager.getContext();
            // The anonymous subclass captures factor, so each call installs a scroller with its
            // own fixed factor, and calling again replaces it.
            Scroller scroller = new Scroller(context, (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Example: factor 0.5 cuts a 600 ms scroll to 300 ms.
                    super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
                }
            };
            scrollerField.set(pager, scroller);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // On any failure the field was never set, so the pager keeps the scroller it had.
            return false;
        }
    }
}
