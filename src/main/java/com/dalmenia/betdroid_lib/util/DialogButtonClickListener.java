/*
 * Callback pair for a dialog's two buttons.
 */
package com.dalmenia.betdroid_lib.util;

/**
 * Button callbacks of the app's alert dialogs. Only the positive button needs handling; the
 * negative one does nothing unless overridden.
 */
public interface DialogButtonClickListener {

    void onPositiveButtonClick();

    /**
     * Only one method is abstract, so a lambda can implement the interface.
     */
    default void onNegativeButtonClick() {
    }
}
