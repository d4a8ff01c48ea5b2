package com.dalmenia.betdroid_lib.betslip.keyboard;

/**
 * Simple listener to use for getting callbacks when user starts input using
 * custom keyboard, and finished it.
 */
public interface KeyboardListener {
    /**
     * Invoked when user starts keyboard input for some stake.
     * @param initialValue Initial stake value that user is going to edit.
     */
    abstract void onKeyboardStartInput(double initialValue);

    /**
     * Invoked when user finished keyboard input for some stake.
     * @param canceled Whether the input is canceled.
     * @param enteredValue Value that is entered.
     */
    abstract void onKeyboardEndInput(boolean canceled, double enteredValue);
}
