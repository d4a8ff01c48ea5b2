/*
 * Mutable holder of the fee, counter and status of SMS notifications. A nested enum maps the type
 * of a setup result from the server to a string resource for its message.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.R;

/**
 * SMS bet notification terms of the account: fee, counter and status.
 */
public class SMSNotificationData {
    private double fee;
    private int smsCounter;
    private int status;

    /**
     * Result of setting up bet notifications.
     */
    public enum SetupResult {
        NoError(0),
        /**
         * Named as it stands; getSetupResult matches server types against this exact spelling, so
         * renaming it changes which strings match.
         */
        UknownError(R.string.betplacement_notification_setup_failed);

        /** String resource of the message shown for this result; 0 for none. */
        public final int mMessageID;

        SetupResult(int messageID) {
            this.mMessageID = messageID;
        }
    }

    /**
     * The result named by the server's type, UknownError for any other type.
     */
    public static SetupResult getSetupResult(String type) {
        // Matches on the constant name ignoring case, so "noerror" gives NoError; a null or
        // unknown type falls through to UknownError.
        for (SetupResult result : SetupResult.values()) {
            if (result.name().equalsIgnoreCase(type)) {
                return result;
            }
        }
        return SetupResult.UknownError;
    }

    public double getFee() {
        return fee;
    }

    /**
     * Stored as a binary double, so a fee such as 0.1 is not exact and needs rounding for display.
     */
    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getSMSCounter() {
        return smsCounter;
    }

    public void setSMSCounter(int smsCounter) {
        this.smsCounter = smsCounter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
