/*
 * A flag and the user agent text, each set separately. The text stays null until its own setter
 * runs, whatever the flag says.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class CustomUserAgentConfig {

    private boolean enableUserAgent;
    private String userAgentValue;

    public boolean isEnableUserAgent() {
        return enableUserAgent;
    }

    public void setEnableUserAgent(boolean enableUserAgent) {
        this.enableUserAgent = enableUserAgent;
    }

    public String getUserAgentValue() {
        return userAgentValue;
    }

    public void setUserAgentValue(String userAgentValue) {
        this.userAgentValue = userAgentValue;
    }
}
