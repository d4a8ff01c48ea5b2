/*
 * Fields are filled by Gson by reflection; any id missing from the JSON stays 0 and any name stays
 * null.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

/** The web page's add-to-bet-slip tracking payload (read by Gson from its parameters). */
public class BetSlipResult {
    private String eventName;
    private long eventId;
    private String marketName;
    private long marketId;
    private String resultName;
    private long resultId;
    private long sportId;

    public String getEventName() {
        return eventName;
    }

    public long getEventId() {
        return eventId;
    }

    public String getMarketName() {
        return marketName;
    }

    public long getMarketId() {
        return marketId;
    }

    public String getResultName() {
        return resultName;
    }

    public long getResultId() {
        return resultId;
    }

    public long getSportId() {
        return sportId;
    }
}
