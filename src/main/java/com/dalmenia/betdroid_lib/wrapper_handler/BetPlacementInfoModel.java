/*
 * Gson fills the private fields by reflection, so only getters exist; bets come back as generic
 * maps and lists.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import java.util.List;

/** The web page's bet confirmation tracking payload (read by Gson from its parameters). */
public class BetPlacementInfoModel {
    private String betType;
    private List<Object> bets;

    public String getBetType() {
        return betType;
    }

    public List<Object> getBets() {
        return bets;
    }
}
