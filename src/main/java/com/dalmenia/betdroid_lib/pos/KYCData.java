/*
 * Holds two ints that whoever reads the account state sets; both default to 0 until set, and no
 * value is given a meaning here.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * Identity verification (KYC) state of the account.
 */
public class KYCData {
    /**
     * Kept as a raw int, with no mapping to named states in this class.
     */
    private int verificationStatus;
    private int verificationDaysLeft;

    public int getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(int verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public int getVerificationDaysLeft() {
        return verificationDaysLeft;
    }

    public void setVerificationDaysLeft(int verificationDaysLeft) {
        this.verificationDaysLeft = verificationDaysLeft;
    }
}
