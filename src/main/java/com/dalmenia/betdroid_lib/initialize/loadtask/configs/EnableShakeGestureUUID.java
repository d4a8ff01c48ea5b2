/*
 * Holds the shake gesture switch and mail details: a sender object, a list of recipients and a
 * separate recipient string. Each is null or false until set.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class EnableShakeGestureUUID {

    private boolean enableShakeGesture;
    private FromEMailObject fromEMail;
    /**
     * The list has only a setter. The readable recipient value is toEmailString, which is set
     * independently, so setting the list alone does not change what getToEmailString returns.
     */
    private ArrayList<String> toEMail;
    private String toEmailString;

    public boolean isEnableShakeGesture() {
        return enableShakeGesture;
    }

    public void setEnableShakeGesture(boolean enableShakeGesture) {
        this.enableShakeGesture = enableShakeGesture;
    }

    public FromEMailObject getFromEMail() {
        return fromEMail;
    }

    public void setFromEMail(FromEMailObject fromEMail) {
        this.fromEMail = fromEMail;
    }

    public void setToEMail(ArrayList<String> toEMail) {
        this.toEMail = toEMail;
    }

    public String getToEmailString() {
        return toEmailString;
    }

    public void setToEmailString(String toEmailString) {
        this.toEmailString = toEmailString;
    }
}
