/*
 * Static helpers that append rows for sports overview screens to a list supplied by the caller:
 * filters, sports, top leagues, regions, league groups, highlights and events grouped under league
 * headers. Most fill methods add nothing for empty input; the rest add optional header rows built
 * from application string resources, followed by one row per item. Event grouping works in two
 * passes. groupEventByRegionAndLeague reorders events so that events of the same region and league
 * are contiguous, and getPlayableCounts counts playable events per title run in that same order.
 * The fill loops then read those counts by index as they emit each header. Some helpers reorder or
 * remove elements of the list they receive.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.favourites.UserFavourite;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.HeaderListItem;
import com.dalmenia.betdroid_lib.listitem.LeagueHeaderListItem;
import com.dalmenia.betdroid_lib.listitem.LeagueListItem;
import com.dalmenia.betdroid_lib.listitem.LeaguesGroupListItem;
import com.dalmenia.betdroid_lib.listitem.RegionListItem;
import com.dalmenia.betdroid_lib.listitem.SportListItem;
import com.dalmenia.betdroid_lib.listitem.filters.CountriesFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.FilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.LiveFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.LiveNowFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.SoonFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.TodayFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.TopEventsFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.TournamentsFilterListItem;
import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.search.SportMeasures;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListContentFiller {

    /**
     * Adds a Filters header, then one filter row for each counter above zero, in the order live,
     * soon, today, top, all; it adds nothing when the counters are null or empty. Each row gets
     * its own clone of contentDesc rather than a shared instance.
     */
    public static void fillFilters(BetSearchData.GroupCounters groupCounters, ContentDescMS2BetSearch contentDesc, List<GeneralListItem> itemsList) {
        if (groupCounters == null || groupCounters.isEmpty()) {
            return;
        }

        BetdroidApplication resources = BetdroidApplication.instance();

        String headerTitleFilters = resources.getString(R.string.sport_overview_filters);

        itemsList.add(new HeaderListItem(headerTitleFilters, "\ue6bb", false));

        if (groupCounters.live > 0) {
            String titleLiveFilter = resources.getString(R.string.sport_overview_live_now);
            itemsList.add(new LiveFilterListItem(contentDesc.clone(), titleLiveFilter, groupCounters.live));
        }
        if (groupCounters.soon > 0) {
            String titleSoonFilter = resources.getString(R.string.sport_overview_starting_soon);
            itemsList.add(new SoonFilterListItem(contentDesc.clone(), titleSoonFilter, groupCounters.soon));
        }
        if (groupCounters.today > 0) {
            String titleTodayFilter = resources.getString(R.string.home_tab_today);
            itemsList.add(new TodayFilterListItem(contentDesc.clone(), titleTodayFilter, groupCounters.today));
        }
        if (groupCounters.top > 0) {
            String titleTopTournamentsFilter = resources.getString(R.string.sport_overview_top_events);
            itemsList.add(new TopEventsFilterListItem(contentDesc.clone(), titleTopTournamentsFilter, groupCounters.top));
        }
        if (groupCounters.all > 0) {
            FilterListItem filter;
            // For tennis, the all-events row is labelled with the tennis measure name and is a
            // tournaments filter; for other sports it is the countries A-Z row. getSportId must be
            // non-null because intValue is called on it.
            if (contentDesc.getSportId().intValue() == Sports.Tennis.id) {
                String title = resources.getString(Sports.Tennis.measures.getNameStringID());
                filter = new TournamentsFilterListItem(contentDesc.clone(), title, groupCounters.all);
            } else {
                String title = resources.getString(R.string.regions_a_z_countries);
                filter = new CountriesFilterListItem(contentDesc.clone(), title, groupCounters.all);
            }
            itemsList.add(filter);
        }
    }

    public static void fillLiveNowFilter(BetSearchData data, ContentDescMS2BetSearch contentDesc, List<GeneralListItem> listItems) {
        // Only a count of exactly zero suppresses the row.
        int liveCount = data.getLiveNowCount();
        if (liveCount == 0) {
            return;
        }

        BetdroidApplication resources = BetdroidApplication.instance();
        String titleLiveFilter = resources.getString(R.string.sport_overview_live_now);
        listItems.add(new LiveNowFilterListItem(contentDesc.clone(), titleLiveFilter, liveCount));
    }

    /**
     * No header here, just one SportListItem per sport in list order.
     */
    public static void fillSports(List<Sport> sports, List<GeneralListItem> listItems) {

        if (sports == null || sports.isEmpty()) {
            return;
        }

        for (Sport sport : sports) {
            listItems.add(new SportListItem(sport));
        }
    }

    public static void fillTopLeagues(Long sportID, List<League> leagues, List<GeneralListItem> itemsList) {

        if (leagues == null || leagues.isEmpty()) {
            return;
        }

        SportMeasures measures = Sports.getSportByID(sportID).measures;
        BetdroidApplication resources = BetdroidApplication.instance();
        String sectionTitleTopLeagues = resources.getString(measures.getSectionStringID());
        // The header text is the sport's section string in upper case, with the icon from the same
        // measures.
        itemsList.add(new HeaderListItem(sectionTitleTopLeagues.toUpperCase(), measures.getIconID(), false));

        for (League league : leagues) {
            itemsList.add(new LeagueListItem(league, true));
        }
    }

    /**
     * extractTopRegions removes top regions from the caller's list, so afterwards regions holds
     * only the rest, which fillNonTopRegions then sorts in place. Example: [B(top), C, A] gives a
     * Top countries header and B, then an A-Z header with A and C; the caller's list ends as [A,
     * C].
     */
    public static void fillRegions(List<Region> regions, List<GeneralListItem> itemsList) {

        List<Region> topRegions = extractTopRegions(regions);

        fillTopRegions(topRegions, itemsList);

        fillNonTopRegions(regions, itemsList);
    }

    private static void fillTopRegions(List<Region> topRegions, List<GeneralListItem> itemsList) {

        if (topRegions.isEmpty()) {
            return;
        }

        String headerIcon = "\ue68f";
        BetdroidApplication resources = BetdroidApplication.instance();
        String headerText = resources.getString(R.string.regions_top_countries);
        itemsList.add(new HeaderListItem(headerText, headerIcon, false));

        for (Region region : topRegions) {
            itemsList.add(new RegionListItem(region));
        }
    }

    private static void fillNonTopRegions(List<Region> regions, List<GeneralListItem> itemsList) {

        // This runs on the list left after extraction, so it is empty when every region was a top
        // region.
        if (regions.isEmpty()) {
            return;
        }

        sortRegionsAlphabetically(regions);

        String headerIcon = "\ue68f";
        BetdroidApplication resources = BetdroidApplication.instance();
        String groupHeaderText = resources.getString(R.string.regions_a_z_countries);
        itemsList.add(new HeaderListItem(groupHeaderText, headerIcon, false));

        for (Region region : regions) {
            itemsList.add(new RegionListItem(region));
        }
    }

    /**
     * Sorts in place by getName using String.compareTo, so the order is case-sensitive and
     * uppercase names come before lowercase ones.
     */
    private static void sortRegionsAlphabetically(List<Region> regions) {
        Collections.sort(regions, new Comparator<Region>() {
            @Override
            public int compare(Region lhs, Region rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
    }

    private static List<Region> extractTopRegions(List<Region> regions) {

        List<Region> topRegions = new ArrayList<Region>();

        // Iterator.remove allows removal during iteration without ConcurrentModificationException;
        // the list passed in must support removal.
        Iterator<Region> i = regions.iterator();
        while (i.hasNext()) {
            Region region = i.next();
            if (region.isTop()) {
                topRegions.add(region);
                i.remove();
            }
        }

        return topRegions;
    }

    /**
     * Wraps all leagues, reordered by region, in one LeaguesGroupListItem; unlike most fills, it
     * adds the row even for an empty list.
     */
    public static void fillLeagues(List<League> leagues, List<GeneralListItem> itemsList) {
        List<League> sportGroups = groupLeagues(leagues, false);
        itemsList.add(new LeaguesGroupListItem(sportGroups));
    }

    /**
     * Stable grouping: the LinkedHashMap keeps groups in order of first appearance and items in
     * their original order within each group, then flattens them. Example: regions [X, Y, X] give
     * X, X, Y. With isTop the key is the league name instead; this class only passes false.
     */
    private static List<League> groupLeagues(List<League> events, boolean isTop) {

        Map<String, List<League>> groups = new LinkedHashMap<String, List<League>>();


        for (int i = 0; i < events.size(); i++) {
            League item = events.get(i);

            String groupName;
            if (isTop) {
                groupName = item.getName();
            } else {
                groupName = item.getRegionName();
            }


            if (groups.containsKey(groupName)) {
                List<League> sportGroup = groups.get(groupName);
                sportGroup.add(item);
            } else {
                List<League> regionList = new ArrayList<League>();
                regionList.add(item);
                groups.put(groupName, regionList);

            }
        }

        Set<String> keys = groups.keySet();
        Iterator<String> hmIterator = keys.iterator();

        List<League> sportGroup = new ArrayList<League>();

        while (hmIterator.hasNext()) {
            String key = hmIterator.next();
            List<League> l = groups.get(key);
            sportGroup.addAll(l);
        }

        return sportGroup;
    }

    /**
     * Highlights get a header plus event cards with the league link shown.
     */
    public static void fillHighlightsEvents(List<Event> events, List<GeneralListItem> itemsList) {
        if (events != null && !events.isEmpty()) {
            BetdroidApplication resources = BetdroidApplication.instance();
            String sectionTitleHighlights = resources.getString(R.string.sport_overview_highlights);
            itemsList.add(new HeaderListItem(sectionTitleHighlights, "\ue690", false));

            for (Event event : events) {
                EventCardListItem eventCardListItem = new EventCardListItem(event);
                eventCardListItem.setShowLeagueLink(true);
                itemsList.add(eventCardListItem);
            }
        }
    }

    /**
     * Emits a league header each time the title changes, then an event card for each event. For
     * player/team favourites the title is prefixed with the region and REGION_SPLIT, and the
     * playable counts are computed with the matching one-region flag, so the count order lines up
     * with the headers emitted here.
     */
    public static void fillFavouriteEvents(UserFavourite favourite, List<Event> events, List<GeneralListItem> listItems) {

        if (favourite != null && events != null && !events.isEmpty()) {
            String leagueTitle = "-"; // take name of league which not exist to id first header of league
            List<Event> eventsGroupByRegionAndLeague = groupEventByRegionAndLeague(events);
            List<Integer> actualPlayabledList = getPlayableCounts(eventsGroupByRegionAndLeague, favourite.getType() != UserFavourite.Favourite.PLAYER_TEAM);
            int counterActaualPlayabl = 0;
            for (Event event : eventsGroupByRegionAndLeague) {
                String region;
                String currentLeagueTitle = event.getLeagueName();
                if (favourite.getType() == UserFavourite.Favourite.PLAYER_TEAM) {
                    region = event.getRegionName();
                    currentLeagueTitle = region + LeagueHeaderListItem.REGION_SPLIT + currentLeagueTitle;
                }
                if (!leagueTitle.equals(currentLeagueTitle)){

                    // The nth header reads the nth count; this stays in range because both loops
                    // see a title change at the same events.
                    boolean isContainPlayableMatches = actualPlayabledList.get(counterActaualPlayabl) > 0;
                    counterActaualPlayabl++;
                    listItems.add(new LeagueHeaderListItem(currentLeagueTitle, false, event.getSportId(),
                            event.getLeagueId(), event.getLeagueGroupId(), isContainPlayableMatches));
                    leagueTitle = currentLeagueTitle;
                }
                listItems.add(new EventCardListItem(event));

            }
        }
    }

    /**
     * Reorders events so each region/league pair is contiguous, then adds a header whenever the
     * group title changes and an event card for every event. Events are numbered 0, 1, 2, ...
     * across the whole list, not per section.
     */
    public static void fillEvents(List<Event> events, List<GeneralListItem> itemsList) {

        List<Event> sportGroups = groupEventByRegionAndLeague(events);

        int counter = 0;
        String leagueTitle = null;
        boolean oneRegion = true;
        // With a single region the title is the league name alone; with several regions it is
        // region, REGION_SPLIT and league, so equal league names in different regions get separate
        // headers.
        if (isMoreThanOneRegionInListEvents(sportGroups)){
            oneRegion = false;
        }

        // When the first event is LiveVideo, the grouped list is re-sorted by sport name;
        // Collections.sort is stable, so the region/league order is kept within each sport.
        if (sportGroups.size() > 1){
            if (sportGroups.get(0).getContentType() == BetSearchContentType.LiveVideo){
                sortEventsBySportNameAlphabetically(sportGroups);
            }
        }

        // Counts are computed after any sort, over the same list and with the same title rule, so
        // index k matches the k-th header emitted below.
        List<Integer> actualPlayabledList = getPlayableCounts(sportGroups, oneRegion);

        int counterActaualPlayabl = 0;

        for (Event event : sportGroups) {

            String currentLeagueTitle;
            if (oneRegion){
                currentLeagueTitle = event.getLeagueName();
            }
            else{
                currentLeagueTitle = event.getRegionName() + LeagueHeaderListItem.REGION_SPLIT + event.getLeagueName();
            }

            // LiveVideo events are grouped under their sport name, which overrides the league
            // title.
            if (event.getContentType() == BetSearchContentType.LiveVideo){
                currentLeagueTitle = event.getSportName();
            }

            if (leagueTitle== null || !leagueTitle.equals(currentLeagueTitle)) {

                leagueTitle = currentLeagueTitle;
                boolean isLive = false;

                // The header is marked live when the content type is Live or LiveVideo, or when
                // the first event of the group is itself live.
                if (event.getContentType() == BetSearchContentType.Live
                        || event.getContentType() == BetSearchContentType.LiveVideo || event.isLive()) {
                    isLive = true;
                }

                boolean isContainPlayableMatches = true;
                if (event.getContentType() == BetSearchContentType.LiveVideo){
                     isContainPlayableMatches = false;
                }
                else{
                    isContainPlayableMatches = actualPlayabledList.get(counterActaualPlayabl) > 0;
                }

                // The index also advances for LiveVideo headers, which keeps it aligned with
                // getPlayableCounts, since that method records one count for each sport-name run
                // too.
                counterActaualPlayabl++;

                // LiveVideo groups get a plain header with the sport name; other groups get a
                // league header that shows only the league name, not the region-prefixed title.
                if (event.getContentType() == BetSearchContentType.LiveVideo){
                    itemsList.add(new HeaderListItem(leagueTitle, null, false));
                }
                else{
                    itemsList.add(new LeagueHeaderListItem(event.getLeagueName(), isLive, event.getSportId(),
                            event.getLeagueId(), event.getLeagueGroupId(), isContainPlayableMatches));
                }
            }
            event.setNumberInSection(counter);
            EventCardListItem item = new EventCardListItem(event);
            // The league link is shown only on LiveVideo cards, where the header names the sport
            // rather than the league.
            item.setShowLeagueLink(event.getContentType() == BetSearchContentType.LiveVideo);
            itemsList.add(item);
           counter++;
        }
    }

    /**
     * Returns one entry per title run: the number of playable events until the title changes,
     * using the same title rule as fillEvents. Example: titles A, A, B with playable flags yes,
     * no, yes give [1, 1]. A run's count is added when the next title starts (skipped before the
     * first run), and the last run is added after the loop, so an empty list returns [0].
     */
    private static List<Integer> getPlayableCounts(List<Event> sportEvents, boolean isOneRegion) {
        String title = null;
        List<Integer> result = new ArrayList<Integer>();
        int count = 0;
        boolean isFirstHeader = false;
        for (Event e : sportEvents){
            String groupTitle;
            if (isOneRegion){
                groupTitle = e.getLeagueName();
            }
            else{
                groupTitle = e.getRegionName() + LeagueHeaderListItem.REGION_SPLIT + e.getLeagueName();
            }

            if (e.getContentType() == BetSearchContentType.LiveVideo){
                groupTitle = e.getSportName();
            }

            if (title == null || !title.equals(groupTitle)){
                title = groupTitle;
                if (isFirstHeader){
                    result.add(count);
                }
                isFirstHeader = true;
                count = 0;
            }
            if (e.isPlayable()){
                count++;
            }
        }

        result.add(count);
        return result;

    }

    /**
     * Sorts in place by sport name; Collections.sort is stable, so equal sport names keep their
     * current order.
     */
    private static void sortEventsBySportNameAlphabetically(List<Event> events) {
        Collections.sort(events, new Comparator<Event>() {
            @Override
            public int compare(Event lhs, Event rhs) {
                return lhs.getSportName().compareTo(rhs.getSportName());
            }
        });
    }

    /**
     * Uses the same stable grouping as groupLeagues, keyed by region name, " / " and league name.
     * Example: events R1/L1, R2/L1, R1/L1 come out as the first, third and then second event.
     */
    private static List<Event> groupEventByRegionAndLeague(List<Event> events) {

        Map<String, List<Event>> groups = new LinkedHashMap<String, List<Event>>();

        for (int i = 0; i < events.size(); i++) {
            Event item = events.get(i);
            String groupName = item.getRegionName() + " / " + item.getLeagueName();
            if (groups.containsKey(groupName)) {
                List<Event> sportGroup = groups.get(groupName);
                sportGroup.add(item);
            } else {

                List<Event> regionList = new ArrayList<Event>();
                regionList.add(item);
                groups.put(groupName, regionList);

            }
        }

        Set<String> keys = groups.keySet();
        Iterator<String> hmIterator = keys.iterator();

        List<Event> sportGroup = new ArrayList<Event>();

        while (hmIterator.hasNext()) {
            String key = hmIterator.next();
            List<Event> l = groups.get(key);
            sportGroup.addAll(l);
        }

        return sportGroup;
    }


    /**
     * Compares each region name with the previous one, ignoring case, and returns true at the
     * first difference. A previous name for which StringHelper.isEmptyString holds is not
     * compared, so the check resumes from the next event.
     */
    private static boolean isMoreThanOneRegionInListEvents(List<Event> events) {

        if (events == null || events.isEmpty()) {
            return false;
        }

        String firstRegion = null;
        for (Event event : events) {
            String currentRegion = event.getRegionName();
            if (!StringHelper.isEmptyString(firstRegion) && !currentRegion.equalsIgnoreCase(firstRegion))
                return true;
            firstRegion = currentRegion;
        }
        return false;
    }

}
