package com.dalmenia.betdroid_lib.util;

/**
 * In order to inform about the finishing operations.
 */
public interface OnActionEndListener {
    /**brief Method is called when operations is finished. */
    void onActionEnd();
}
