/*
 * Builds the live-betting page data from one search call. parseLiveEventData splits the event list
 * into one LiveData per run of consecutive events with the same sport id, counting regions and
 * leagues as it goes and collecting the highlight-ranked events. addAdditinalPages then puts a
 * highlights group in front and a video group at the end. requestData finally attaches the
 * response's market templates to every group. Grouping depends on the order of the event list, so
 * a sport whose events are not adjacent yields several groups and several Sport entries.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.info.EventsData;
import com.dalmenia.betdroid_lib.data.info.LiveInfo;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.LiveData;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.search.Tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveBackgroundJob extends BackgroundJob<LiveInfo> {

	/**
	 * Market template ids passed unchanged to the live events search; set once, by the
	 * constructor.
	 */
	private int[] mMarketTemplateIds;

	public LiveBackgroundJob(int[] marketTemplateIds){
		mMarketTemplateIds = marketTemplateIds;
	}


    @Override
    public LiveInfo requestData() throws Exception {
		// Any exception from the search or from parsing propagates out of requestData.
		EventsData data = SearchManager.instance().getMS2LiveEvents(mMarketTemplateIds);
		List<LiveData> liveData = parseLiveEventData(data);
		addAdditinalPages(liveData);

		// This runs after addAdditinalPages so that the added highlights and video groups get the
		// templates as well.
		for (LiveData liveData1 : liveData) {
			liveData1.setMarketTemplates(data.getMarketTemplates());
		}

        return new LiveInfo(liveData);
    }

	/**
	 * An empty list gets no extra pages. Highlights and sports are read from the first group
	 * because parseLiveEventData gives every group the same two lists.
	 */
	private void addAdditinalPages(@NonNull List<LiveData> liveData) {
		if (liveData.isEmpty()) {
			return;
		}

		LiveData highlightsLiveData = new LiveData();
		highlightsLiveData.setId(BwinConstants.LIVE_PAGE_HIGHLIGHTS_GROUP_ID);
		highlightsLiveData.setName(BetdroidApplication.instance().getString(R.string.string_empty));
		// Grouping by sport keeps the rank order within each sport. Consecutive highlights of one
		// league then merge into a single League entry in the loop below.
		highlightsLiveData.setEvents(sortBySports(liveData.get(0).getHighlightsEvents()));
		highlightsLiveData.setSports(liveData.get(0).getSports());

		League league = null;
		for (Event highlightEvent : highlightsLiveData.getEvents()) {
			// The previous league is threaded through the loop with forceAppend false, so a run of
			// events sharing a league id adds to one entry's count.
			league = addLeagueToLiveData(highlightsLiveData, league, highlightEvent, false);
		}

		LiveData videoLiveData = new LiveData();
		videoLiveData.setId(BwinConstants.LIVE_PAGE_VIDEO_GROUP_ID);
		videoLiveData.setName(BetdroidApplication.instance().getString(R.string.string_empty));
		List<Event> videoEventsList = new ArrayList<>();
		for (LiveData liveGroup : liveData) {
			for (Event event : liveGroup.getEvents()) {
				if (event.isVideoAvailable()) {
					// The autoplay flag is set on a new Event, not on the instance held by the
					// sport group.
					Event videoEventCopy = new Event(event);
					videoEventCopy.setVideoStartPlayAutomatically(true);
					videoEventsList.add(videoEventCopy);
				}
			}
		}
		videoLiveData.setEvents(videoEventsList);
		for (Event videoEvent : videoEventsList) {
			// Null is passed as the previous league every time, so each video event gets its own
			// League entry with count 1, even when neighbours share a league.
			addLeagueToLiveData(videoLiveData, null, videoEvent, false);
		}

		// The resulting order is highlights, then the sport groups, then video. Each extra group
		// is added only if it has events.
		if (!highlightsLiveData.getEvents().isEmpty()) liveData.add(0, highlightsLiveData);
		if (!videoEventsList.isEmpty()) liveData.add(videoLiveData);
	}

	@NonNull
	private League addLeagueToLiveData(LiveData liveData, League league, Event event, boolean forceAppend) {
		// Merging looks only at the immediately previous league. For example, league ids A, A, B,
		// A give three entries with counts 2, 1, 1. forceAppend always starts a new entry.
		if (league != null && event.getLeagueId().equals(league.getId()) && !forceAppend) {
			league.setNumberOfEvents(league.getNumberOfEvents()+1);
		} else {
			league = new League();
			league.setName(event.getLeagueName());
			league.setId(event.getLeagueId());
			league.setGroupId(event.getLeagueGroupId());
			league.setRegionId(event.getReagionId());
			league.setRegionName(event.getRegionName());
			league.setSportId(event.getSportId());
			league.setSportName(event.getSportName());
			league.setNumberOfEvents(1);
			if (event.isPlayable()) {
				league.setPlayableCount(league.getPlayableCount() + 1);
			}
			liveData.getLeagues().add(league);
		}
		return league;
	}

	@NonNull
	private Region addRegionFromEventToLiveData(LiveData liveData, Sport sport, Region region, Event event, boolean forceAppend) {
		// On a match, the count is added to the region passed in (the previous call's result), not
		// to a region looked up by id.
		if (region != null && liveData.hasRegion(event.getReagionId()) && !forceAppend) {
			region.setEventsCount(region.getEventsCount() + 1);
		} else {
			region = new Region(sport);
			region.setId(event.getReagionId());
			region.setName(event.getRegionName());
			region.setCodeName(event.getRegionCodeName());
			region.setEventsCount(1);
			liveData.getRegions().add(region);
		}
		return region;
	}

	@NonNull
	private Region addRegionFromTournamentToLiveData(LiveData liveData, Sport sport, Region region, Event event, boolean forceAppend) {
		Tournament tournament = event.getTournament();
		if (region != null && liveData.hasRegion(tournament.getId()) && !forceAppend) {
			region.setEventsCount(region.getEventsCount() + 1);
		} else {
			region = new Region(sport);
			region.setName(tournament.getName());
			region.setCodeName(tournament.getName());
			region.setId(tournament.getId());
			region.setEventsCount(1);
			liveData.getRegions().add(region);
		}
		return region;
	}

	@NonNull
	private Region addRegionToLiveData(LiveData liveData, Sport sport, Region lastRegion, Event event, boolean forceAppend) {
		// Regions are always derived from the event's own region fields.
		return addRegionFromEventToLiveData(liveData, sport, lastRegion, event, forceAppend);
	}

	private List<LiveData> parseLiveEventData(EventsData data) {
        List<Event> events = data.getEvents();
        List<LiveData> liveGroups = new ArrayList<>();

		List<Sport> sports = new ArrayList<>();

		LiveData lastData = null;
		Region lastRegion = null;
		Sport lastSport = null;
		League lastLeague = null;

		List<Event> highlightsEvents = new ArrayList<>();

		for (Event event : events) {
			// A new group starts on the first event or when the sport id changes from the previous
			// event. Its Sport starts at 1 event, and forceAppend true gives it a fresh region and
			// league.
			if (lastData == null || !event.getSportId().equals(lastSport.getId())) {
				lastData = new LiveData();
				lastSport = new Sport(event.getSportId(), event.getSportName(), 1);
				sports.add(lastSport);
				lastData.setSport(lastSport);
				lastData.setId(event.getSportId());
				lastData.setName(event.getSportName());
				lastData.getEvents().add(event);
                lastRegion = addRegionToLiveData(lastData, lastSport, lastRegion, event, true);
				lastLeague = addLeagueToLiveData(lastData, lastLeague, event, true);
				liveGroups.add(lastData);
			} else {
				lastData.getEvents().add(event);
                lastRegion = addRegionToLiveData(lastData, lastSport, lastRegion, event, false);
				lastLeague = addLeagueToLiveData(lastData, lastLeague, event, false);
				// Counted only here, because the constructor above already counted the first
				// event.
				lastSport.setNumEvents(lastSport.getNumEvents() + 1);
			}

			// Add highlights events.
			if (event.getHighlightsRank() >= 0) {
				highlightsEvents.add(event);
			}

		}

        // Sort highlights events.
        Collections.sort(highlightsEvents, new Comparator<Event>() {
            @Override
            public int compare(Event lhs, Event rhs) {
                // Ascending rank, so a lower rank comes first.
                return lhs.getHighlightsRank() - rhs.getHighlightsRank();
            }
        });

		// Every group receives the same sports and highlights list instances.
		for (LiveData liveData : liveGroups) {
			liveData.setSports(sports);
			liveData.setHighlightsEvents(highlightsEvents);

			// A group with more than one region gets an extra region at index 0, with the
			// all-regions id. Its count equals the group's total number of events.
			if (!liveData.getId().equals(BwinConstants.LIVE_PAGE_HIGHLIGHTS_GROUP_ID)
					&& liveData.getRegions().size() > 1) {
				Region region = new Region(liveData.getSport());
				region.setName(BetdroidApplication.instance().getString(R.string.string_empty).toUpperCase());
				region.setCodeName(BetdroidApplication.instance().getString(R.string.string_empty).toUpperCase());
				region.setEventsCount(liveData.getNumberOfEvents());
				region.setId(BwinConstants.LIVE_REGION_ALL);
				liveData.getRegions().add(0, region);
			}
		}

        return liveGroups;
    }

	/**
	 * Stable grouping by the order in which each sport id first appears. For example, sport ids 5,
	 * 1, 5, 2 come out as 5, 5, 1, 2, and order within a sport is kept.
	 */
	private List<Event> sortBySports(List<Event> events) {
		List<Event> res = new ArrayList<>();
		LinkedHashMap<Integer, List<Event>> map = new LinkedHashMap<>();
		for (Event event : events) {
			int sportId = event.getSportId().intValue();
			List<Event> eventsList = map.get(sportId);
			if (eventsList == null) {
				eventsList = new ArrayList<>();
				map.put(sportId, eventsList);
			}
			eventsList.add(event);
		}
		for (Map.Entry<Integer, List<Event>> entry : map.entrySet()) {
			res.addAll(entry.getValue());
		}
		return res;
	}
}
