/*
 * Final set of four dialog strings; the constructor takes the text first and the title third,
 * which differs from the field order.
 */
package com.dalmenia.betdroid_lib.login;

/**
 * Texts of the terms-and-conditions dialog.
 */
public class TaCContent {

    public final String TaCTitle;
    public final String TaCText;
    public final String checkBoxText;
    public final String buttonText;

    public TaCContent(String TaCText, String checkBoxText, String TaCTitle, String buttonText) {
        this.TaCTitle = TaCTitle;
        this.TaCText = TaCText;
        this.checkBoxText = checkBoxText;
        this.buttonText = buttonText;
    }
}
