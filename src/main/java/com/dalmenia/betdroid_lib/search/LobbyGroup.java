/*
 * Holder for one lobby section, whose Type decides the title resource and which of the setters get
 * used. Highlights sections use the event list, while live and upcoming sections use sport tabs
 * and market templates. Every field except the type stays null until set, and it is up to the
 * caller to read the right one.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;

import java.util.List;
import java.util.Map;

/**
 * One section of the lobby page: highlights as a plain event list, live and upcoming as sport tabs
 * with the market templates of each sport.
 */
public class LobbyGroup {

    /**
     * Each constant carries the string resource id used as its section title.
     */
    public enum Type {
        HIGHLIGHTS(R.string.hightlights_event_group),
        LIVE(R.string.lobby_section_live_events),
        UPCOMING(R.string.top_event_group);

        /** Title of the section, 0 for none. */
        public final int nameResId;

        Type(int nameResId) {
            this.nameResId = nameResId;
        }
    }

    private final Type type;
    private List<Event> highlightsEvents;
    private List<SportTab> sportTabs;
    private Map<Integer, List<MarketTemplate>> marketTemplates;
    /**
     * Boxed, so it stays null until set and callers must handle that before unboxing.
     */
    private Integer totalCount;

    public LobbyGroup(Type type) {
        this.type = type;
    }

    public Type getType() { return type; }

    public List<Event> getHighlightsEvents() { return highlightsEvents; }
    public void setHighlightsEvents(List<Event> highlightsEvents) { this.highlightsEvents = highlightsEvents; }

    public List<SportTab> getSportTabs() { return sportTabs; }
    public void setSportTabs(List<SportTab> sportTabs) { this.sportTabs = sportTabs; }

    /** Market templates keyed by sport id. */
    public Map<Integer, List<MarketTemplate>> getMarketTemplates() { return marketTemplates; }
    public void setMarketTemplates(Map<Integer, List<MarketTemplate>> marketTemplates) { this.marketTemplates = marketTemplates; }

    public Integer getTotalCount() { return totalCount; }
    public void setTotalCount(Integer totalCount) { this.totalCount = totalCount; }
}
