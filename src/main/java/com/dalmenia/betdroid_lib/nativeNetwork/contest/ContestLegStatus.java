/*
 * Lists the leg statuses the server can report.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public enum ContestLegStatus {
    New, Active, ActiveClosed, Published, Graded;

    /** The status whose name matches ignoring case, or null for an unknown one. */
    public static ContestLegStatus fromName(String status) {
        // Unlike valueOf this never throws: a null or unknown name gives null, so callers must
        // check.
        for (ContestLegStatus legStatus : values()) {
            if (legStatus.name().equalsIgnoreCase(status)) {
                return legStatus;
            }
        }
        return null;
    }
}
