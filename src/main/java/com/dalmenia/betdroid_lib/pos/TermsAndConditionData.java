/*
 * Mutable record of one terms type: the type, its newest version number, and whether acceptance is
 * required and already given. The flags start false and latestVersion starts at 0 until set.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * State of one terms-and-conditions type for the user.
 */
public class TermsAndConditionData {
    private String type;
    private int latestVersion;
    private boolean mandatory;
    private boolean accepted;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}
