/*
 * Holds the event id, market group and template ids and three flags as public fields, and is made
 * parcelable through Parceler annotations.
 */
package com.dalmenia.betdroid_lib.ui.fragment.arguments;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EventFragmentArguments {

    public static final String EXTRA_KEY = "event_fragment_arguments";

    public long eventId;
    public long marketGroupId;
    public int marketTemplateId;
    public boolean playVideo;
    public boolean requireLoginForVideo;
    public boolean denyMarketGroupAutoSwitch;

    /**
     * requireLoginForVideo and denyMarketGroupAutoSwitch stay false with this constructor.
     */
    public EventFragmentArguments(long eventId, long marketGroupId, int marketTemplateId, boolean playVideo) {
        this.eventId = eventId;
        this.marketGroupId = marketGroupId;
        this.marketTemplateId = marketTemplateId;
        this.playVideo = playVideo;
    }

    /**
     * Parceler's no-argument constructor, which the wrapper's read uses to create an empty
     * instance before filling its fields.
     */
    @ParcelConstructor
    public EventFragmentArguments() {
    }
}
