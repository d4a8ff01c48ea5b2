/*
 * Converts navigation actions to and from Parcelable through Parceler's Parcels.wrap and unwrap.
 */
package com.dalmenia.betdroid_lib.deeplinking.navigation;

import android.os.Parcelable;

import org.parceler.Parcels;

public class NavigationActions {
    /**
     * T is not checked here, so a wrong target type fails where the result is used.
     */
    public static <T> T deserialize(Parcelable parcelable) {
        return Parcels.unwrap(parcelable);
    }

    public static Parcelable serialize(NavigationAction navigationAction) {
        return Parcels.wrap(navigationAction);
    }
}
