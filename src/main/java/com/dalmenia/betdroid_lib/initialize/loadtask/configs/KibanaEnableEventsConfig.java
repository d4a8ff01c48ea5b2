/*
 * Holds the switches for event flow from and to CCB, and the set of event names opted out of it,
 * as filled by the config loader.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.Set;

public class KibanaEnableEventsConfig {

    private volatile boolean enableFromCCB;
    private volatile boolean enableToCCB;
    /**
     * Stays null until setOptOutCCBEvents runs; the set reference is stored as given.
     */
    private volatile Set<String> optOutCCBEvents;

    public Set<String> getOptOutCCBEvents() {
        return optOutCCBEvents;
    }

    public boolean isEnableFromCCB() {
        return enableFromCCB;
    }

    public boolean isEnableToCCB() {
        return enableToCCB;
    }

    public void setEnableFromCCB(final boolean enableFromCCB) {
        this.enableFromCCB = enableFromCCB;
    }

    public void setEnableToCCB(final boolean enableToCCB) {
        this.enableToCCB = enableToCCB;
    }

    public void setOptOutCCBEvents(final Set<String> optOutCCBEvents) {
        this.optOutCCBEvents = optOutCCBEvents;
    }
}
