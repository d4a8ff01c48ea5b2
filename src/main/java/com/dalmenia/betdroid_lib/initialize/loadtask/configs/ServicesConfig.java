/*
 * Holds service endpoint URLs and a FeedDNSConfig as bean properties. The betting API URL is the
 * exception: the setter persists it through Prefs and the getter always reads it back from there,
 * so the field is never what callers see. The POS URL list starts empty rather than null.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;

import java.util.ArrayList;

public class ServicesConfig {

    private String betSearchUrl;
    private String bettingApiUrl;
    /**
     * Both this initialiser and the constructor assign a new empty list, so the list is non-null
     * after construction until setPosApiUrl is given null.
     */
    private ArrayList<String> posApiUrl = new ArrayList<>();
    private String publicApiUrl;
    private FeedDNSConfig feedDNS;

    public ServicesConfig(){
        posApiUrl = new ArrayList<>();
    }


    public String getBetSearchUrl() {
        return betSearchUrl;
    }

    public void setBetSearchUrl(String betSearchUrl) {
        this.betSearchUrl = betSearchUrl;
    }

    /**
     * Reads from Prefs, not from the bettingApiUrl field, so a value persisted earlier through
     * Prefs is what comes back even on a fresh instance.
     */
    public String getBettingApiUrl() {
        return Prefs.getUnifiedBettingApiUrl(BetdroidApplication.instance());
    }

    public void setBettingApiUrl(String bettingApiUrl) {
        // A null argument skips the Prefs write. The field becomes null, but getBettingApiUrl
        // keeps returning the previously stored URL.
        if (bettingApiUrl != null) {
            Prefs.setUnifiedBettingApiUrl(BetdroidApplication.instance(), bettingApiUrl);
        }
        this.bettingApiUrl = bettingApiUrl;
    }

    /**
     * Returns the live list, so callers that add to it change this config's contents.
     */
    public ArrayList<String> getPosApiUrl() {
        return posApiUrl;
    }

    public void setPosApiUrl(ArrayList<String> posApiUrl) {
        this.posApiUrl = posApiUrl;
    }

    public FeedDNSConfig getFeedDNS() { return feedDNS; }

    public void setFeedDNS(FeedDNSConfig feedDNS) { this.feedDNS = feedDNS; }

    public String getPublicApiUrl() {
        return publicApiUrl;
    }

    public void setPublicApiUrl(String publicApiUrl) {
        this.publicApiUrl = publicApiUrl;
    }
}
