/*
 * Finds the smallest current size among the source and every registered view, then sends that size
 * to each view whose size differs.
 */
package com.dalmenia.betdroid_lib.ui.view;

import java.util.Map;

/**
 * Gives all linked views the smallest size any of them needs, so a row of buttons shows its
 * values at one size.
 */
public class TextAutoSizeManager extends TextSizeManager {

    @Override
    public void notifyObservers(FontFitTextView source) {
        float minSize = source.getTextSize();
        for (FontFitTextView view : observers.keySet()) {
            minSize = Math.min(minSize, view.getTextSize());
        }
        for (Map.Entry<FontFitTextView, onTextSizeChangeListener> entry : observers.entrySet()) {
            // Views already at the minimum are skipped, so their listeners are not called.
            if (entry.getKey().getTextSize() != minSize) {
                entry.getValue().onTextSizeChange(minSize);
            }
        }
    }
}
