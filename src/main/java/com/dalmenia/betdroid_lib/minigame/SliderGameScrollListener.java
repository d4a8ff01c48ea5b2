/*
 * Callbacks from the slider game pager: scroll progress, scroll start, selection, and open and
 * close events.
 */
package com.dalmenia.betdroid_lib.minigame;

public interface SliderGameScrollListener {
    void onSliderGameScrolling(int position, float proportion, int offsetPixels);

    void onSliderGameStartScrolling();

    void onSliderGameSelected(boolean isSliderGame);

    void onSliderGameOpened();

    void onSliderGameClosed();
}
