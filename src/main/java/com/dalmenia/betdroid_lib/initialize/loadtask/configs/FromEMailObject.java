/*
 * Pairs a mail id string with a mail token string; both are stored as given and stay null until
 * set.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class FromEMailObject {

    private String mailId;
    private String mailToken;

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public String getMailToken() {
        return mailToken;
    }

    public void setMailToken(String mailToken) {
        this.mailToken = mailToken;
    }
}
