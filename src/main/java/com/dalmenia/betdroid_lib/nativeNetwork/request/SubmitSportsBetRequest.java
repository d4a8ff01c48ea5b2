package com.dalmenia.betdroid_lib.nativeNetwork.request;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Position;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;
import com.google.gson.annotations.SerializedName;

/** Body of SubmitSportsBet. */
public class SubmitSportsBetRequest {
    @SerializedName("Wager")
    private Wager wager;
    @SerializedName("Position")
    private Position position;

    public void setWager(Wager wager) {
        this.wager = wager;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
