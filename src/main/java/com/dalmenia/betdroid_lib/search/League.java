/*
 * Mutable league record filled through setters, and one of the content kinds listed under
 * AbstractContent. Its icon comes from its sport id, and its event counts decide whether it has
 * content.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

/**
 * A league with the sport and region it belongs to and how many (playable) events it has.
 */
public class League implements AbstractContent {

    /**
     * The boxed ids stay null until set; the setters take primitives, except setGroupId, which can
     * store null again.
     */
    private Long id;
    private Long groupId;
    private String name;
    private Long sportId;
    private String sportName;
    private Long regionId;
    private String regionName;
    private int numberOfEvents;
    /**
     * Kept apart from numberOfEvents, so the two counts can differ and neither is checked against
     * the other.
     */
    private int playableCount;
    private boolean live;
    private boolean top;
    private BetSearchContentType contentType;

    public Long getId() { return id; }
    public void setId(long id) { this.id = id; }

    /** Id shared by the leagues that are one league in several partners' offers; may be null. */
    public Long getGroupId() { return groupId; }
    public void setGroupId(Long groupId) { this.groupId = groupId; }

    @Override
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String getFontIcon() {
        // Without a sport id the icon is an empty string rather than a lookup; otherwise the id is
        // narrowed to int to pick the sport glyph.
        return sportId == null ? "" : FontIconSelector.getSportCharAsString(sportId.intValue());
    }

    public Long getSportId() { return sportId; }
    public void setSportId(long sportId) { this.sportId = sportId; }

    public String getSportName() { return sportName; }
    public void setSportName(String sportName) { this.sportName = sportName; }

    public Long getRegionId() { return regionId; }
    public void setRegionId(long regionId) { this.regionId = regionId; }

    public String getRegionName() { return regionName; }
    public void setRegionName(String regionName) { this.regionName = regionName; }

    public int getNumberOfEvents() { return numberOfEvents; }
    public void setNumberOfEvents(int numberOfEvents) { this.numberOfEvents = numberOfEvents; }

    public int getPlayableCount() { return playableCount; }
    public void setPlayableCount(int playableCount) { this.playableCount = playableCount; }

    /**
     * Uses only numberOfEvents, so a league with events but a playableCount of 0 still returns
     * true.
     */
    public boolean isContainEvents() { return numberOfEvents > 0; }

    public boolean isLive() { return live; }
    public void setLive(boolean live) { this.live = live; }

    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }

    public BetSearchContentType getContentType() { return contentType; }
    public void setContentType(BetSearchContentType contentType) { this.contentType = contentType; }
}
