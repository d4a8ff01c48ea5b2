/*
 * Describes how to open a map: a location flag that starts true and a URI prefix that starts as
 * "geo:".
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class MapConfig {

    private boolean location = true;
    private String uri = "geo:";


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
     * Used for logging; prints both fields as Map{location=..., uri='...'}.
     */
    @Override
    public String toString() {
        return "Map{" +
                "location=" + location +
                ", uri='" + uri + '\'' +
                '}';
    }
}
