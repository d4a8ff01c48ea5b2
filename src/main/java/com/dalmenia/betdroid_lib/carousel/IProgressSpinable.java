/*
 * Two callbacks, one to show and one to hide a screen lock.
 */
package com.dalmenia.betdroid_lib.carousel;

public interface IProgressSpinable {
    void onShowScreenLock();

    void onHideScreenLock();
}
