/*
 * Describes how to start navigation: a location flag that starts false and a URI prefix string
 * that setUri can replace.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class Navigation {

    private boolean location;
    private String uri = "geo:google.navigation:";

    public String getUri() {
        return uri;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(final boolean location) {
        this.location = location;
    }

    public void setUri(final String uri) {
        this.uri = uri;
    }

    /**
     * Used for logging; prints both fields as Navigation{location=..., uri='...'}.
     */
    @Override
    public String toString() {
        return "Navigation{" +
                "location=" + location +
                ", uri='" + uri + '\'' +
                '}';
    }
}
