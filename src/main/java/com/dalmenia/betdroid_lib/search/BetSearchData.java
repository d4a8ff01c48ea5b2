/*
 * Mutable container that a bet search screen fills and reads. The main list is untyped and paired
 * with a BetSearchListType; setMainData sets both together so they stay in step. Highlights,
 * sports, content descriptions and filter counters start empty rather than null, while market
 * templates stay null until set. The breadcrumb trail is built afresh on each call from the
 * content descriptions.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.breadcrumb.BreadCrumbItem;
import com.dalmenia.betdroid_lib.content_description.BetSearchListType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A bet search page ready to show: the main list (sports, regions, leagues, tournaments or events,
 * told by its type), the highlights above it, the filter counters and the breadcrumb trail.
 */
public class BetSearchData {

    /** Numbers of events behind each filter of a sport overview. */
    public static class GroupCounters {
        public int live;
        public int soon;
        public int today;
        public int top;
        public int coupons;
        public int all;

        /**
         * True only when all six counters are exactly 0; a single negative or positive count makes
         * it false.
         */
        public boolean isEmpty() {
            return live == 0 && soon == 0 && today == 0 && top == 0 && coupons == 0 && all == 0;
        }
    }

    /**
     * Starts as an empty list with type None, so a fresh instance reads as an empty page.
     */
    private List<?> mainData = new ArrayList<>();
    private BetSearchListType type = BetSearchListType.None;
    private List<Event> highlights = new ArrayList<>();
    private List<Sport> sports = new ArrayList<>();
    /**
     * The one collection field with no default; getMarketTemplates returns null until it is set.
     */
    private Map<Integer, List<MarketTemplate>> marketTemplates;
    /**
     * Empty by default so getBreadCrumbItems works before anything is set. setContentDescriptions
     * must not be given null, since that method reads the array's length.
     */
    private ContentDescription[] contentDescriptions = new ContentDescription[0];
    private GroupCounters filters = new GroupCounters();
    private int videoCount;
    private int liveNowCount;

    /** The main list; its element type follows getType(). */
    public List<?> getMainData() { return mainData; }

    /**
     * Sets list and type in one call; setType alone can leave the type out of step with the list.
     */
    public void setMainData(List<?> mainData, BetSearchListType type) {
        this.mainData = mainData;
        this.type = type;
    }

    public BetSearchListType getType() { return type; }
    public void setType(BetSearchListType type) { this.type = type; }

    public List<Event> getHighlights() { return highlights; }
    /**
     * Returns the same list as getHighlights, and setEvents replaces it for both.
     */
    public List<Event> getEvents() { return highlights; }
    public void setEvents(List<Event> highlights) { this.highlights = highlights; }

    public List<Sport> getSports() { return sports; }
    public void setSports(List<Sport> sports) { this.sports = sports; }

    public Map<Integer, List<MarketTemplate>> getMarketTemplates() { return marketTemplates; }
    public void setMarketTemplates(Map<Integer, List<MarketTemplate>> marketTemplates) { this.marketTemplates = marketTemplates; }

    public ContentDescription[] getContentDescriptions() { return contentDescriptions; }
    public void setContentDescriptions(ContentDescription[] contentDescriptions) { this.contentDescriptions = contentDescriptions; }

    /** The breadcrumb trail, one item per content description. */
    public BreadCrumbItem[] getBreadCrumbItems() {
        // A new array on every call. For example, three descriptions give three items in the same
        // order, and none gives an empty array.
        BreadCrumbItem[] items = new BreadCrumbItem[contentDescriptions.length];
        for (int i = 0; i < contentDescriptions.length; i++) {
            items[i] = new BreadCrumbItem(contentDescriptions[i]);
        }
        return items;
    }

    public GroupCounters getFilters() { return filters; }
    /**
     * Replaces the non-null default as given; a null here is returned as null by getFilters.
     */
    public void setFilters(GroupCounters filters) { this.filters = filters; }

    public int getLiveNowCount() { return liveNowCount; }
    public void setLiveNowCount(int liveNowCount) { this.liveNowCount = liveNowCount; }

    public int getVideoCount() { return videoCount; }
    public void setVideoCount(int videoCount) { this.videoCount = videoCount; }
}
