/*
 * Gson fills the wager from the key "Wager"; it is null when the answer has none.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** Answer of CreateSportsBet: the wager to confirm. */
public class CreateSportsBetRes {
    @SerializedName("Wager")
    private Wager wager;

    public Wager getWager() {
        return wager;
    }
}
