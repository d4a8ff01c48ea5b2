/*
 * Groups a map config and a navigation config under one enable switch; each nested object is null
 * until its setter runs.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class OpenMapConfig {

    private boolean enable;
    private MapConfig mapConfig;
    private Navigation navigation;


    public MapConfig getMapConfig() {
        return mapConfig;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(final boolean enable) {
        this.enable = enable;
    }

    public void setMapConfig(final MapConfig mapConfig) {
        this.mapConfig = mapConfig;
    }

    public void setNavigation(final Navigation navigation) {
        this.navigation = navigation;
    }

    /**
     * Prints the two nested objects through their own toString; the enable flag is left out, and a
     * null nested object prints as "null".
     */
    @Override
    public String toString() {
        return "OpenMapConfig{" +
                "mapConfig=" + mapConfig +
                ", navigation=" + navigation +
                '}';
    }
}
