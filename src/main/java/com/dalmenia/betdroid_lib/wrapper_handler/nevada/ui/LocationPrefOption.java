/*
 * Pairs each location preference with a display label, and maps labels back to constants.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

public enum LocationPrefOption {

    Unknown("Unknown"),
    NoTracking ("Don't locate"),
    OnDemand("Locate on demand"),
    Track("Track location"),
    NotSpecified("Not specified");

    private String value;

    LocationPrefOption(String data) {
        this.value = data;
    }

    LocationPrefOption() {
    };

    /**
     * Matches against labels, not constant names, ignoring case. "track location" gives Track,
     * while "Track" falls back to Unknown.
     */
    public static LocationPrefOption valueOfString(String name) {
        for (LocationPrefOption e : values()) {
            if (e.getValue().equalsIgnoreCase(name)) return e;
        }
        return Unknown;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String name) {
        value = name;
    }
}
