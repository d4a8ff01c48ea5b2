/*
 * Gson fills the balance from the key "Balance"; when that key is absent it reads as 0.0.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** The player's wagering account balance. */
public class Balance {
    @SerializedName("Balance")
    private double balance;

    public double getBalance() {
        return balance;
    }
}
