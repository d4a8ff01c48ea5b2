/*
 * Offers only getters, so every value comes straight from the parsed JSON, and any key missing
 * from it leaves its field null.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/**
 * The stadium-specific keys of the unified config for one app version, read with Gson (field names
 * are the JSON keys); StadiumStateConfig prefers them over its own top-level values.
 */
public class StadiumSpecificKeys {
    private ArrayList<String> androidPublicKeyHash;
    /**
     * A boxed Boolean, so JSON without this key gives null, which lets a caller tell an absent key
     * from false; assigning isEnablePublicPinning to a boolean unboxes null and throws
     * NullPointerException.
     */
    private Boolean enablePublicPinning;
    private String environment;
    private String androidLaunchUrl;
    private String url;
    private String version;

    public ArrayList<String> getAndroidPublicKeyHash() {
        return androidPublicKeyHash;
    }

    public Boolean isEnablePublicPinning() {
        return enablePublicPinning;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getAndroidLaunchUrl() {
        return androidLaunchUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
