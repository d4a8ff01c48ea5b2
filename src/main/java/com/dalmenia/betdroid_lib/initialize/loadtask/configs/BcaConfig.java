/*
 * Holds a base URL and two flags. Both flags start false and the URL starts null until the parsers
 * set them.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class BcaConfig {

    /**
     * Null until set, so any caller that builds requests from it must check it first.
     */
    private String baseUrl;
    private boolean enabledForBetslip;
    private boolean enabledForEventDetails;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setEnabledForBetslip(boolean enabledForBetslip) {
        this.enabledForBetslip = enabledForBetslip;
    }

    public void setEnabledForEventDetails(boolean enabledForEventDetails) {
        this.enabledForEventDetails = enabledForEventDetails;
    }
}
