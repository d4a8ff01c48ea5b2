/*
 * Gson-filled login answer. playerSessionID is a primitive int that reads 0 when missing, and
 * player and balance are null when their keys are absent. The player's id sits one level down in
 * the nested Player class.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Balance;
import com.google.gson.annotations.SerializedName;

/** Answer of Player/Login: the player, the session and the balance. */
public class PlayerLoginBaseResponse {
    @SerializedName("UserName")
    private String userName;
    @SerializedName("PlayerSessionID")
    private int playerSessionID;
    @SerializedName("KycStatus")
    private String kycStatus;
    @SerializedName("Player")
    private Player player;
    @SerializedName("Balance")
    private Balance balance;

    public String getUserName() {
        return userName;
    }

    public int getPlayerSessionID() {
        return playerSessionID;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public Player getPlayer() {
        return player;
    }

    public Balance getBalance() {
        return balance;
    }

    /**
     * A static nested class, so it needs no enclosing instance; it maps only the Id key, Gson
     * drops any other keys, and a missing Id leaves a null Long.
     */
    public static class Player {
        @SerializedName("Id")
        private Long id;

        public Long getId() {
            return id;
        }
    }
}
