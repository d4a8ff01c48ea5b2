/*
 * Plain holder for a header and a message; both start null and change only through the setters,
 * which accept any value without checks.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * A help text from Sitecore: header and message.
 */
public class HelpData {
    private String headerText;
    private String message;

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
