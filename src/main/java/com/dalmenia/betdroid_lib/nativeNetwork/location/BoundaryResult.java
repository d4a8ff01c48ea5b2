/*
 * Where a position lies against the boundary.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.BoundaryResultDetails;

public enum BoundaryResult {
    Unknown, Inside, InsideNear, Near, Outside;

    /** The settings-screen option matching a boundary result; Unknown has none. */
    public static BoundaryResultDetails geBoundaryResultData(BoundaryResult boundaryResult) {
        // Unknown and null give null; the rest map by name, so BoundaryResultDetails must keep a
        // constant for each of these names or valueOf throws.
        if (boundaryResult == null || boundaryResult == Unknown) return null;
        return BoundaryResultDetails.valueOf(boundaryResult.name());
    }
}
