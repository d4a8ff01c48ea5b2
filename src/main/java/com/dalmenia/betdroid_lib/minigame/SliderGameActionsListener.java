/*
 * Listener interface with a single no-argument callback, onMissingScreenName.
 */
package com.dalmenia.betdroid_lib.minigame;

public interface SliderGameActionsListener {
    public void onMissingScreenName();
}
