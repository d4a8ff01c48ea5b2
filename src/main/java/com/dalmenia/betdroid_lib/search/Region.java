/*
 * Region record tied to one Sport given at construction. Its sport id and icon are read from that
 * sport on each call rather than stored, so they change if the sport's data changes.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;

/**
 * A region (country) of one sport with its event count.
 */
public class Region implements AbstractContent {

    /**
     * Final and never null-checked: getSportID and getFontIcon both read from it, so a Sport must
     * be passed in.
     */
    private final Sport sport;
    /**
     * Null until setId runs; the setter takes a primitive, so it cannot be cleared afterwards.
     */
    private Long id;
    private String name;
    private String codeName;
    private int eventsCount;
    private boolean top;
    private BetSearchContentType contentType;

    public Region(Sport sport) {
        this.sport = sport;
    }

    public Long getSportID() { return sport.getId(); }

    public Long getId() { return id; }
    public void setId(long id) { this.id = id; }

    @Override
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String getFontIcon() { return sport.getFontIcon(); }

    /** Short country code, used to pick the region's flag. */
    public String getCodeName() { return codeName; }
    public void setCodeName(String codeName) { this.codeName = codeName; }

    public int getEventsCount() { return eventsCount; }
    public void setEventsCount(int eventsCount) { this.eventsCount = eventsCount; }

    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }

    public BetSearchContentType getContentType() { return contentType; }
    public void setContentType(BetSearchContentType contentType) { this.contentType = contentType; }
}
