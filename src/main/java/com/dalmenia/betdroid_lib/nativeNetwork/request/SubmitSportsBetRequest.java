/*
 * Write-only body whose wager, position and encrypted response are set independently. This class
 * requires none of them, and any left unset stays null.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.request;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Position;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;
import com.google.gson.annotations.SerializedName;

/** Body of SubmitSportsBet: the wager with the player's position, or the location SDK's encrypted answer when beacons are on. */
public class SubmitSportsBetRequest {
    @SerializedName("Wager")
    private Wager wager;
    @SerializedName("Position")
    private Position position;
    /**
     * Opaque text passed through as given; this class neither builds nor reads it.
     */
    @SerializedName("VelveTecEncryptedResponse")
    private String velveTecEncryptedResponse;

    public void setWager(Wager wager) {
        this.wager = wager;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setVelveTecEncryptedResponse(String velveTecEncryptedResponse) {
        this.velveTecEncryptedResponse = velveTecEncryptedResponse;
    }
}
