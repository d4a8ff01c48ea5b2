/*
 * Wraps one event together with the rows shown for it. The one-argument constructor passes an
 * immutable empty list, so such a page starts with no rows.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.Event;

import java.util.Collections;
import java.util.List;

/**
 * An event detail page: the event and the rows of its selected market group.
 */
public class EventInfo extends ListItemsInfo<GeneralListItem> {

    private final Event event;

    public EventInfo(Event event) {
        this(event, Collections.<GeneralListItem>emptyList());
    }

    public EventInfo(Event event, List<GeneralListItem> items) {
        super(items);
        this.event = event;
    }

    public Event getEvent() { return event; }
}
