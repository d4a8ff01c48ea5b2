/*
 * Pairs an event with its starting selected state; both fields are final, so a different selection
 * needs a new instance rather than a setter.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui.event;

import com.dalmenia.betdroid_lib.search.Event;

/**
 * An event offered on the event live alerts screen and whether it starts selected.
 */
public class EventLiveAlertsData {

    private final Event event;
    private final boolean selected;

    public EventLiveAlertsData(Event event, boolean selected) {
        this.event = event;
        this.selected = selected;
    }

    public Event getEvent() { return event; }

    public boolean isSelected() { return selected; }
}
