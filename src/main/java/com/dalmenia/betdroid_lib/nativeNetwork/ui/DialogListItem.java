/*
 * Holds a single country code string for a dialog list entry.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

public class DialogListItem {
    String countryCode;

    public DialogListItem(String countryCode) {
        this.countryCode = countryCode;
    }
}
