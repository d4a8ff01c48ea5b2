package com.dalmenia.betdroid_lib.pos;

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
        NoError,
        UknownError
    }

    /**
     * The result named by the server's type, UknownError for any other type.
     */
    public static SetupResult getSetupResult(String type) {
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
