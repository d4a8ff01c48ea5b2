/*
 * Sorts lobby events into three fixed sections, each with a label resource and an icon string, and
 * keeps one list per section in a map.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LobbyPageEvents {
    public enum EventsGroup {
        /**
         * LIVE takes its icon from the brand config when the enum initializes, so the application
         * instance must exist before EventsGroup is first used.
         */
        LIVE     (R.string.lobby_section_live_events, BetdroidApplication.instance().getBrandConfig().getLiveIcon()),
        TOPBETS(R.string.top_event_group, "\ue66f"),
        COUNTRY_HIGHLIGHTS(R.string.hightlights_event_group, "\ue68f");

        EventsGroup(int name, String icon) {
            iconSymbol = icon;
            nameResId = name;
        }

        public final String iconSymbol;
        public final int nameResId;
    }

    private Map<EventsGroup, List<Event>> eventGroups = new HashMap<EventsGroup, List<Event>>(EventsGroup.values().length);

    /**
     * Returns null for a section that was never added to; otherwise returns the stored list
     * itself.
     */
    public List<Event> getEventsFor(EventsGroup eventsGroup) {
        return eventGroups.get(eventsGroup);
    }

    public void addEventsTo(EventsGroup eventsGroup, List<Event> events) {
        List<Event> eventsList = eventGroups.get(eventsGroup);
        if (eventsList == null) {
            eventsList = new ArrayList<Event>();
            eventGroups.put(eventsGroup, eventsList);
        }
        // Appends, so repeated calls accumulate and keep duplicates; a null events list throws
        // NullPointerException.
        eventsList.addAll(events);
    }
}
