/*
 * Names the server's fault reasons and turns a fault into user-facing text, preferring a server
 * string keyed by the reason over the fault's raw message.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.api_fault;

import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

public enum ApiFaultReason {
    NotAuthorized, InvalidPlayerSession, InvalidPosition, ContestLegMaxPicksSubmitted, InvalidCredentials, PasswordHistory, PasswordLength, AccountLocked, AccountNoAW, AccountDisabled, DuplicatePassword, RgDepositLimitExceeded, PayPalAccountAlreadyMapped, NSF, PasswordExpired, EmailForceUpdate, LoginTokenRequired;

    /** The server text "Fault.Message.<reason>" where there is one, else the fault's own message. */
    public static String getErrorMessage(ApiFaultException2 fault) {
        if (fault.getFaultReason() != null) {
            // For example a PasswordExpired fault looks up "Fault.Message.PasswordExpired";
            // getString gives "" when no such string was loaded, which falls through to the
            // fault's message.
            String text = StringResourcesService.getInstance().getString("Fault.Message." + fault.getFaultReason().name());
            if (!text.isEmpty()) return text;
        }
        return fault.getMessage() != null ? fault.getMessage() : "";
    }
}
