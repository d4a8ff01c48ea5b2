/*
 * Maps the server's enrolment-blocking status text onto constants, falling back to Unknown.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.cashier;

/** The server's "EnrollFundStatus" when a Sightline enrolment cannot go ahead. */
public enum SightlineEnrollFundAccountStatus {
    Unknown, MissingVerifiedEmailAddress, MissingEmailAddress, Currency, UsResident;

    /** The status named by the key (case ignored); Unknown for a key naming none. */
    public static SightlineEnrollFundAccountStatus getFromKey(String key) {
        // Linear scan over values(): differently cased text such as "currency" still gives
        // Currency, and a null or unknown key gives Unknown.
        for (SightlineEnrollFundAccountStatus status : values()) {
            if (status.name().equalsIgnoreCase(key)) return status;
        }
        return Unknown;
    }
}
