/*
 * Describes a single event's detail page, identified by event id and partner id, optionally opened
 * on a specific market group. It can be built from raw ids, from a search Event, or from a parcel.
 * Only the ids and the initial market group survive parceling; the event-derived flags are kept in
 * memory only. The stable id used to identify the page is the event's global id.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.util.StringHelper;

public final class ContentDescEventDetail extends ContentDescription {
    /** Marker for "no event": tasks given it load nothing. */
    public static final ContentDescEventDetail Empty = new ContentDescEventDetail(0L, "", BwinConstants.MG_UNDEFINED_ID);

    /**
     * These three final ids are the only subclass values written to a parcel, in this order.
     */
    public final long eventId;
    public final String partnerId;
    public final long initialMarketGroupId;
    /**
     * Derived from partnerId and eventId unless the Event constructor supplies its own stable id;
     * returned as the content description stable id.
     */
    public final String eventGlobalId;
    /**
     * Only the Event-based constructors set this; every other constructor leaves it null.
     */
    public final Long sportId;
    /**
     * Defaults to true until an Event or setLive says otherwise.
     */
    private boolean live = true;

    /**
     * None of these three video and template settings is parceled, so they reset to their defaults
     * after a parcel or JSON round trip.
     */
    private boolean startVideoInstantly;
    private boolean requireLoginForVideo;

    private int marketTemplateId;

    public ContentDescEventDetail(long eventId, String partnerId, long marketGroupId) {
        super(ContentDescriptionType.event_detail);

        this.eventId = eventId;
        this.partnerId = partnerId;
        this.initialMarketGroupId = marketGroupId;
        // For example, eventId 42 and partner "p" produce getCacheID("p", "42").
        this.eventGlobalId = StringHelper.getCacheID(partnerId, Long.toString(eventId));
        this.sportId = null;
    }

    /** The event's page opening on no particular market group. */
    public ContentDescEventDetail(long eventId, String partnerId) {
        this(eventId, partnerId, BwinConstants.MG_UNDEFINED_ID);
    }

    public ContentDescEventDetail(Event event) {
        this(event, BwinConstants.MG_UNDEFINED_ID);
    }

    public ContentDescEventDetail(Event event, long initialMarketGroupId) {
        super(ContentDescriptionType.event_detail);

        this.eventId = event.getId();
        this.partnerId = event.getPartnerId();
        this.initialMarketGroupId = initialMarketGroupId;
        this.eventGlobalId = event.getInfoStableId();
        this.sportId = event.getSportId();
        this.live = event.isLive();
        this.startVideoInstantly = event.isVideoStartPlayAutomatically();
    }

    @Override
    public String getItemName() {
        // Event detail pages expose no item name or icon of their own.
        return null;
    }

    @Override
    public String getItemFontIcon() {
        return null;
    }

    @Override
    public void writeToAbstractParcel(AbstractParcel parcel) {
        super.writeToAbstractParcel(parcel);
        // Must stay in the same order as the reads in the parcel constructor.
        parcel.writeLong(eventId);
        parcel.writeString(partnerId);
        parcel.writeLong(initialMarketGroupId);
    }

    public ContentDescEventDetail(AbstractParcel parcel) {
        // The superclass consumes its own fields first; the dispatcher has already read the type
        // ordinal.
        super(ContentDescriptionType.event_detail, parcel);
        this.eventId = parcel.readLong();
        this.partnerId = parcel.readString();
        this.initialMarketGroupId = parcel.readLong();
        this.eventGlobalId = StringHelper.getCacheID(partnerId, Long.toString(eventId));
        // sportId is not in the stream, and live falls back to its default of true.
        this.sportId = null;
    }

    private ContentDescEventDetail(ContentDescEventDetail other) {
        super(ContentDescriptionType.event_detail);

        this.eventId = other.eventId;
        this.partnerId = other.partnerId;
        // The copy does not inherit the initial market group, so isDenyMarketGroupAutoSwitch
        // returns false on it.
        this.initialMarketGroupId = BwinConstants.MG_UNDEFINED_ID;
        this.eventGlobalId = other.eventGlobalId;
        this.sportId = other.sportId;
        this.live = other.live;
        this.startVideoInstantly = other.startVideoInstantly;
        this.requireLoginForVideo = other.requireLoginForVideo;
        this.marketTemplateId = other.marketTemplateId;
    }

    @Override
    public ContentDescEventDetail clone() {
        return new ContentDescEventDetail(this);
    }

    @Override
    public String getContentDescriptionStableId() {
        return eventGlobalId;
    }

    public boolean isLive() {
        return live;
    }

    /** A page opened on a given market group keeps it instead of switching to another group. */
    public boolean isDenyMarketGroupAutoSwitch() {
        return initialMarketGroupId != BwinConstants.MG_UNDEFINED_ID;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isStartVideoInstantly() {
        return startVideoInstantly;
    }

    public void setStartVideoInstantly(boolean startVideoInstantly) {
        this.startVideoInstantly = startVideoInstantly;
    }

    public boolean isRequireLoginForVideo() {
        return requireLoginForVideo;
    }

    public void setRequireLoginForVideo(boolean requireLoginForVideo) {
        this.requireLoginForVideo = requireLoginForVideo;
    }

    public int getMarketTemplateId() {
        return marketTemplateId;
    }

    public void setMarketTemplateId(int marketTemplateId) {
        this.marketTemplateId = marketTemplateId;
    }
}
