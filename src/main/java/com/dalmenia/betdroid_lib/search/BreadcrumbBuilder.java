/*
 * Turns a bet-search response into a BetSearchData: it picks the list the screen shows (sports,
 * regions, leagues, tournaments or events) and builds the breadcrumb trail of ContentDescription
 * items that leads to it. getBetSearchData branches first on content type (Live/Today/Soon,
 * LiveVideo, AZSports, TopEvents) and then on click type. In each branch it compares event and
 * region counts from the response with SMART_NAV_THRESHOLD to decide whether smart navigation may
 * skip a level. The buildFullBreadCrumb overloads funnel into one dispatcher that picks a
 * level-specific builder, and those builders assemble crumbs from the first sport, region, league
 * or tournament in the response. Most crumbs pass through item(), which turns off smart navigation
 * on them, and the last crumb of the trail receives the market filter id and a live-events flag
 * before the trail is stored.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchListType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.BetSearchResponseData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and one constant, so calls share no state here; the only shared state
 * read is in the CarouselProvider and BetdroidApplication singletons.
 */
public class BreadcrumbBuilder {
	/**
	 * Event count at or below which smart navigation jumps straight to the events list instead of
	 * showing another level. For example, a sport with 30 events goes to Events, while one with 31
	 * events stays on regions or leagues. It is package-private, so other classes in this package
	 * can read it.
	 */
	static final int SMART_NAV_THRESHOLD = 30;

	/**
	 * Turns off smart navigation on the crumb and returns the same object, so it can be used
	 * inline in array initialisers. The three overloads have the same body, and the compiler picks
	 * one by the static type of the argument.
	 */
	private static ContentDescription item(ContentDescMS2BetSearch description) {
		description.disableSmartNavigation();
		return description;
	}
	
	/**
	 * Overload for tournament crumbs; same effect as the other two.
	 */
	private static ContentDescription item(ContentDescTournament description) {
		description.disableSmartNavigation();
		return description;
	}

	/**
	 * General overload, used for crumbs typed only as ContentDescription, such as descriptions
	 * taken from the carousel provider.
	 */
	private static ContentDescription item(ContentDescription description){
		description.disableSmartNavigation();
		return description;
	}
	
	/**
	 * Overload without a tournament key: isClearBreadCrumb moves ahead of marketFilterId, and null
	 * is passed as the key, which only the TournamentLeagues branch reads.
	 */
	public static BetSearchData getBetSearchData(final BetSearchContentType contentType, final BetSearchResponseData betSearchData, boolean isSmartNavigation, final BetSearchTypeClick clickType, int marketFilterId, boolean isClearBreadCrumb) {
		return getBetSearchData(contentType, betSearchData, isSmartNavigation, clickType, isClearBreadCrumb, null, marketFilterId);
	}

	/**
	 * Main entry point. betSearchData must not be null, because its getters are called straight
	 * away. A content-type and click-type pair that no branch handles leaves the trail empty and
	 * the main list unset.
	 */
	public static BetSearchData getBetSearchData(final BetSearchContentType contentType, final BetSearchResponseData betSearchData, boolean isSmartNavigation, final BetSearchTypeClick clickType, boolean isClearBreadCrumb, String tournamentKey, int marketFilterId) {
		final BetSearchData data = new BetSearchData();
		// Market templates and sports are copied on every path, including the empty-response path
		// below.
		data.setMarketTemplates(betSearchData.getMarketTemplates());
		data.setSports(betSearchData.getSports());
		
		// Empty response: the list type becomes None and the trail is empty, while events,
		// filters, highlight events and video count are still passed on; the market filter id is
		// not applied on this path.
		if (betSearchData.isEmpty()) {
			data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
			data.setContentDescriptions(new ContentDescription[] {});
			data.setType(BetSearchListType.None);
			data.setFilters(betSearchData.getFilters());
			data.setEvents(betSearchData.getHighlightsEvents());
			data.setVideoCount(betSearchData.getVideoCount());
			return data;
		} else {
			// On the non-empty path, filters and highlight events are set up front; video count is
			// set later, and only by the sports-list branch of Live/Today.
			data.setFilters(betSearchData.getFilters());
			data.setEvents(betSearchData.getHighlightsEvents());
		}

		// Number of sports in the response; the Live/Today branch uses it to choose between a
		// single-sport trail and an A-Z sports crumb.
		final int sportsCount = betSearchData.getSports().size();
		final int regionsCount = betSearchData.getRegions().size();

		// Starts empty, so any branch that assigns no crumbs leaves an empty trail and no
		// destination crumb at the end.
		ContentDescription[] contentDescription = {};
		if (contentType == BetSearchContentType.Live || contentType == BetSearchContentType.Today || contentType == BetSearchContentType.Soon) {
			switch (clickType) {
			case Live:
			case Today:
				// First sport in the response, or null when the sports list is empty.
				final Sport sportForLivetodayResponse = getSportFromResponse(betSearchData);

				// Sums numEvents over every sport. For example, sports with 12 and 15 events give
				// 27, which is under the limit of 30, so the first smart case below applies.
				int totalEventsInAllSports = 0;
				for (Sport sport : betSearchData.getSports())
					totalEventsInAllSports += sport.getNumEvents().intValue();

				// The carousel type of the created crumbs follows the click type (Live or Today),
				// not the content type, so Soon content still gets one of these two.
				final CarouselType carouselType = clickType == BetSearchTypeClick.Live ? CarouselType.LIVE : CarouselType.TODAY;

				// First smart case: at least one sport and at most 30 events in total lead to the
				// events list. With one sport the trail is the sport crumb followed by one crumb
				// from buildBreadCrumbLiveTodayLevel; with several sports it is a single A-Z
				// sports crumb.
				if (isSmartNavigation && sportsCount >= 1 && totalEventsInAllSports <= SMART_NAV_THRESHOLD) {
					if (sportsCount == 1) {
						// Fetches the same first sport as sportForLivetodayResponse.
						Sport sport = getSportFromResponse(betSearchData);
						ContentDescMS2BetSearch cds = new ContentDescMS2BetSearch(sport);
						cds.setCarouselType(carouselType);
						cds.setBetSearchContentType(contentType);
						// The crumb carries the Sports click type while keeping the Live or Today
						// carousel type set above.
						cds.setClickType(BetSearchTypeClick.Sports);
						cds.setSportId(sport.getId());
						cds.setSportoverview(false);
						
						ContentDescription[] breadCrumbLiveToday = {item(cds)};
						// Smart navigation is on here, so this returns one crumb: the region when
						// the sport has a single region, otherwise a countries crumb. The final
						// trail therefore has two crumbs.
						ContentDescription[] livetodayCds = buildBreadCrumbLiveTodayLevel(sport, isSmartNavigation, contentType);
						contentDescription = getConcatenatedArray(breadCrumbLiveToday, livetodayCds);
					} else {
						// Several sports: a single crumb holding AZSports content with the Events
						// click type.
						contentDescription = new ContentDescription[1];
						ContentDescMS2BetSearch cds = new ContentDescMS2BetSearch(new AZSports());
						cds.setCarouselType(carouselType);
						cds.setBetSearchContentType(contentType);
						cds.setClickType(BetSearchTypeClick.Events);
						cds.setSportoverview(false);
						contentDescription[0] = item(cds);
					}
					data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				} else if (isSmartNavigation && sportsCount == 1 && totalEventsInAllSports > SMART_NAV_THRESHOLD) {
					Sport sport = sportForLivetodayResponse;
					
					if (sport.getRegions().size() == 1) {
						ContentDescMS2BetSearch cds = new ContentDescMS2BetSearch(sport);
						cds.setCarouselType(carouselType);
						cds.setBetSearchContentType(contentType);
						cds.setClickType(BetSearchTypeClick.Sports);
						cds.setSportId(sport.getId());
						cds.setSportoverview(false);
						// The sport has exactly one region in this branch, so the first region is
						// that region.
						Region region = getRegionFromSport(sport);
						ContentDescMS2BetSearch cdsSport = new ContentDescMS2BetSearch(region);
						cdsSport.setBetSearchContentType(contentType);
						cdsSport.setClickType(BetSearchTypeClick.Regions);
						cdsSport.setSportId(sport.getId());
						cdsSport.setRegionId(region.getId());
						cdsSport.setSportoverview(false);

						contentDescription = new ContentDescription[2];
						contentDescription[0] = item(cds);
						contentDescription[1] = item(cdsSport);

						data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
					} else {
						contentDescription = new ContentDescription[1];
						ContentDescMS2BetSearch cds = new ContentDescMS2BetSearch(sport);
						cds.setCarouselType(carouselType);
						cds.setBetSearchContentType(contentType);
						cds.setClickType(BetSearchTypeClick.Sports);
						cds.setSportId(sport.getId());
						cds.setSportoverview(false);
						contentDescription[0] = item(cds);
						// Too many events to list directly, so the sport's regions are shown under
						// the single sport crumb.
						data.setMainData(sport.getRegions(), BetSearchListType.Regions);
					}
				} else {
					// All other cases (smart navigation off, no sports, or several sports over 30
					// events in total) show the sports list with no crumbs and pass on the video
					// count.
					data.setMainData(betSearchData.getSports(), BetSearchListType.Sports);
					data.setVideoCount(betSearchData.getVideoCount());
				}
				break;

			case FilterLive:
			case FilterToday:
			case FilterSoon:
			case Sports:
				// Filter and Sports clicks are decided by the first sport in the response.
				final Sport sportForFilter = getSportFromResponse(betSearchData);
				// Events are listed when smart navigation is on and the sport has at most one
				// region or at most 30 events. For example, 3 regions and 20 events give Events,
				// while 3 regions and 40 events give the Regions list.
				if (isSmartNavigation && (sportForFilter.getRegions().size() <= 1 || sportForFilter.getNumEvents().intValue() <= SMART_NAV_THRESHOLD)) {
					// The sport-level crumb (region or countries) is built first; with
					// isClearBreadCrumb it is passed as the tail of the full trail, so the full
					// trail ends with it.
					contentDescription = buildBreadCrumbSportLevel(sportForFilter, isSmartNavigation, contentType);
					if (isClearBreadCrumb) {
						contentDescription = buildFullBreadCrumb(sportForFilter, isSmartNavigation, contentType, clickType, contentDescription);
					}
					data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				} else {
					// In the regions-list case, crumbs exist only when isClearBreadCrumb is set;
					// otherwise the trail stays empty.
					if (isClearBreadCrumb) {
						contentDescription = buildFullBreadCrumb(sportForFilter, isSmartNavigation, contentType, clickType);
					}
					data.setMainData(sportForFilter.getRegions(), BetSearchListType.Regions);
				}
				break;

			case FilterLiveNow:
				// FilterLiveNow always lists events whatever the counts. Its crumb is empty when
				// smart navigation is off, or when the sport has more than one region and more
				// than 30 events.
				contentDescription = buildBreadCrumbSportLevel(getSportFromResponse(betSearchData), isSmartNavigation, contentType);
				data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				break;

			case Regions:
				if (isClearBreadCrumb) {
					// contentDescription is still empty here, so the full trail gets no tail. The
					// dispatcher sends Live and Today to the live/today region builder and Soon to
					// the A-Z region builder.
					contentDescription = buildFullBreadCrumb(getSportFromResponse(betSearchData), isSmartNavigation, contentType, clickType, contentDescription);
				}
				data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				break;

			case Leagues:
				// Leagues always build the four-crumb trail sport, countries, region, league,
				// whether or not isClearBreadCrumb is set; the trail is empty when smart
				// navigation is off.
				contentDescription = buildFullBreadCrumbLeagueLevel(getSportFromResponse(betSearchData), clickType, contentType,
						isSmartNavigation);
				data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				break;

			case Events:
				// A plain events click gives the list with no crumbs.
				data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				break;

			default:
				break;
			}
		} else if (contentType == BetSearchContentType.LiveVideo) {
			// Only the LiveVideo click type is handled; any other click type leaves the main list
			// unset and the trail empty.
			switch (clickType) {
			case LiveVideo:
				final List<Event> videoEvents = new ArrayList<Event>();
				
				// Keeps the events that are not finished and flags each kept event to start its
				// video automatically. The flag is set on the event objects taken from the
				// response.
				for (final Event event : betSearchData.getEvents()) {
					if (!event.isEventFinishedForEventListOnly()) {
						videoEvents.add(event);
						event.setVideoStartPlayAutomatically(true);
					}
				}
				
				if (isClearBreadCrumb) {
					// The full trail is the Live root crumb followed by the live-video crumb, or
					// empty when smart navigation is off.
					contentDescription = buildFullBreadCrumb(isSmartNavigation, contentType, clickType);
				} else {
					contentDescription = new ContentDescription[0];
				}

				data.setMainData(videoEvents, BetSearchListType.Events);
				break;
			}
		} else if (contentType == BetSearchContentType.AZSports) {
			// Shared by several cases below, each of which reassigns it from the response.
			Sport sport;
			switch (clickType) {
			case Sports:
				sport = getSportFromResponse(betSearchData);
				// Null when the response has no sports; then the trail stays empty and no main
				// list is set.
				if (sport != null) {
					int sportEventCount = sport.getNumEvents().intValue();
					
					// Empty when smart navigation is off, or when the sport has more than 30
					// events and more than one region.
					contentDescription = buildBreadCrumbForSportLevel(sport, isSmartNavigation);
					
					if (isClearBreadCrumb) {
						// Prepends a sport-overview crumb, so a cleared trail starts at the sport.
						contentDescription = buildBreadCrumbLeftPart(sport, contentDescription);
					}

					// Without smart navigation the top leagues are shown. With it: 30 or fewer
					// events give Events; more than 30 in at most one region give Leagues with the
					// live count; anything else gives top leagues. For example, 50 events in one
					// region give Leagues.
					if( !isSmartNavigation ) {
						data.setMainData(betSearchData.getTopLeagues(), BetSearchListType.Sport);
						break;
					}else if( sport.getRegions().size() <= 1 || sportEventCount <= SMART_NAV_THRESHOLD)
					{
						if( sportEventCount <= SMART_NAV_THRESHOLD )
						{
							data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
							break;
						}
						else
						{
							data.setMainData(betSearchData.getLeagues(), BetSearchListType.Leagues);
							// The live-now count is the filters' live field.
							data.setLiveNowCount(betSearchData.getFilters().live);
							break;
						}
					}
					// Reached only with smart navigation on, more than one region and more than 30
					// events.
					data.setMainData(betSearchData.getTopLeagues(), BetSearchListType.Sport);
				}
				break;

			case Regions:
				final Sport sportFromResponse = getSportFromResponse(betSearchData);
				// This case counts the events in the response itself, not the sport's numEvents.
				final int regionEventsCount = betSearchData.getEvents().size();
				// For example, 25 events in the response with smart navigation on give the events
				// list, with either the full trail or the region-level trail.
				if (isSmartNavigation && regionEventsCount <= SMART_NAV_THRESHOLD) {
					contentDescription = isClearBreadCrumb
							? buildFullBreadCrumb(sportFromResponse, isSmartNavigation, contentType, clickType, contentDescription)
							: buildBreadCrumbForRegionLevel(sportFromResponse, isSmartNavigation);
					data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
					break;
				}
				if (isClearBreadCrumb) {
					contentDescription = buildFullBreadCrumb(sportFromResponse, isSmartNavigation, contentType, clickType, contentDescription);
				}
				// Over the limit or smart navigation off: the sport's leagues are shown with the
				// live count.
				data.setMainData(sportFromResponse.getLeagues(), BetSearchListType.Leagues);
				data.setLiveNowCount(betSearchData.getFilters().live);
				break;

			case Leagues:
				final Sport sportForLeagues = getSportFromResponse(betSearchData);

				// Builds the same four-crumb league trail as the Live/Today Leagues case.
				contentDescription = buildFullBreadCrumbLeagueLevel(sportForLeagues, clickType, contentType,
						isSmartNavigation);
				data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				break;

			case AZSpotrs:
				// Lists every sport in the response with no crumbs.
				data.setMainData(betSearchData.getSports(), BetSearchListType.Sports);
				break;

			case Sport:
				sport = getSportFromResponse(betSearchData);
				// When the trail is being cleared and the sport's id equals Sports.ESports.id, top
				// leagues are shown straight away with no crumbs.
				if (isClearBreadCrumb && sport != null && sport.getId().longValue() == Sports.ESports.id) {
					data.setMainData(betSearchData.getTopLeagues(), BetSearchListType.Sport);
					break;
				} else if (sport != null) {
					// Applies the same decision table as the Sports case, but no sport crumb is
					// prepended, even with isClearBreadCrumb.
					int eventCountInSportLevel = sport.getNumEvents().intValue();
					
					contentDescription = buildBreadCrumbForSportLevel(sport, isSmartNavigation);

					if( !isSmartNavigation ) {
						data.setMainData(betSearchData.getTopLeagues(), BetSearchListType.Sport);
						break;
					}else if( sport.getRegions().size() <= 1 || eventCountInSportLevel <= SMART_NAV_THRESHOLD)
					{
						if( eventCountInSportLevel <= SMART_NAV_THRESHOLD )
						{
							data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
							break;
						}
						else
						{
							data.setMainData(betSearchData.getLeagues(), BetSearchListType.Leagues);
							data.setLiveNowCount(betSearchData.getFilters().live);
							break;
						}
					}
					data.setMainData(betSearchData.getTopLeagues(), BetSearchListType.Sport);
				}
				break;

			case FilterAZCountries:
				// The response must contain a sport here, because its event and region counts are
				// read below without a null check.
				sport = getSportFromResponse(betSearchData);
				contentDescription = buildBreadCrumbForSportLevel(sport, isSmartNavigation);
				
				
				if (isClearBreadCrumb) {
					// The filter-level builder prepends a sport crumb and a countries filter crumb
					// to the sport-level crumbs.
					contentDescription = buildFullBreadCrumb(sport, isSmartNavigation, contentType, clickType, contentDescription);
				}

				int eventCountInSport = sport.getNumEvents().intValue();
				int regionCount = sport.getRegions().size();
				
				// Without smart navigation the regions are shown. With it: 30 or fewer events give
				// Events; more than 30 in at most one region give Leagues; anything else gives
				// Regions. For example, 40 events in 5 regions give Regions.
				if( !isSmartNavigation )
				{
					data.setMainData(sport.getRegions(), BetSearchListType.Regions);
					break;
				}else if( regionCount <= 1 || eventCountInSport <= SMART_NAV_THRESHOLD)
				{
					if( eventCountInSport <= SMART_NAV_THRESHOLD )
					{
						data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
						break;
					}
					else
					{
						data.setMainData(betSearchData.getLeagues(), BetSearchListType.Leagues);
						data.setLiveNowCount(betSearchData.getFilters().live);
						break;
					}
				}
				data.setMainData(sport.getRegions(), BetSearchListType.Regions);
				break;

			case FilterTournaments:
				// Always lists the tournaments with the live count; crumbs are built only when
				// clearing.
				sport = getSportFromResponse(betSearchData);

				if (isClearBreadCrumb) {
					contentDescription = buildFullBreadCrumb(sport, isSmartNavigation, contentType, clickType, contentDescription);
				}

				data.setMainData(betSearchData.getTournaments(), BetSearchListType.Tournaments);
				data.setLiveNowCount(betSearchData.getFilters().live);

				break;

			case Tournaments:
				sport = getSportFromResponse(betSearchData);
				// The first tournament in the response; its event count chooses between leagues
				// and events.
				final Tournament tournament = getTournamentFromResponse(betSearchData);
				final int tournamentEventsCount = tournament.getCountOfEvents();

				if (isClearBreadCrumb) {
					// Full trail: sport, tournaments filter, then the tournament, plus a league
					// crumb when the tournament has 30 or fewer events.
					contentDescription = buildFullBreadCrumb(sport, isSmartNavigation, contentType, clickType, contentDescription, tournament);
				}

				// Compares against the literal 30, the same value as SMART_NAV_THRESHOLD, without
				// checking isSmartNavigation. For example, 31 events give Leagues with the live
				// count, and 30 give Events.
				if (tournamentEventsCount > 30) {
					data.setMainData(betSearchData.getLeagues(), BetSearchListType.Leagues);
					data.setLiveNowCount(betSearchData.getFilters().live);
				} else {
					data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				}

				break;
				
			case TournamentLeagues:
				final Sport sportForTournamentLeague = getSportFromResponse(betSearchData);

				if (isClearBreadCrumb) {
					// The trail is found through tournamentKey in the application's tournament
					// data; a null key matches nothing and yields no crumbs.
					contentDescription = buildFullBreadCrumb(sportForTournamentLeague, isSmartNavigation, contentType, clickType, tournamentKey);
				}
				
				data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
				break;
			default:
				break;
			}
		} else if (contentType == BetSearchContentType.TopEvents) {
			// Crumbs are built only when clearing the trail, from a Sport made of the first
			// event's sport id and name rather than from the response's sports list.
			if (isClearBreadCrumb) {
				final Event event = getEventFromResponse(betSearchData);

				if (event != null) {
					final Sport topEventSport = new Sport(event.getSportId(), event.getSportName());
					// The click type is passed as received, so the dispatcher decides the level;
					// for example, FilterTopEvents leads to the filter-level trail.
					contentDescription = buildFullBreadCrumb(topEventSport, isSmartNavigation, contentType, clickType);
				}
			}
			// Top events always show the events list.
			data.setMainData(betSearchData.getEvents(), BetSearchListType.Events);
		}
		
		// The destination is the last crumb, or null when the trail is empty.
		ContentDescription destination = contentDescription.length > 0 ? contentDescription[contentDescription.length - 1] : null;
		// Only ContentDescMS2BetSearch destinations get the market filter id and live flag. For
		// example, filters.live 3 sets hasLiveEvent to true and 0 sets it to false; a tournament
		// crumb at the end is left as it is.
		if (destination instanceof ContentDescMS2BetSearch) {
			ContentDescMS2BetSearch bsDestination = (ContentDescMS2BetSearch) destination;
			bsDestination.setMarketFilterId(marketFilterId);
			bsDestination.setHasLiveEvent(betSearchData.getFilters().live > 0);
		}
		
		data.setContentDescriptions(contentDescription);
		return data;
	}

	/**
	 * Overload with no sport, used for LiveVideo, whose builder needs no sport; it passes an empty
	 * tail.
	 */
	private static ContentDescription[] buildFullBreadCrumb(boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType) {
		
		return buildFullBreadCrumb(null, isSmartNavigation, contentType, clickType, new ContentDescription[0]);
	}
	
	/**
	 * Overload with a sport and an empty tail.
	 */
	private static ContentDescription[] buildFullBreadCrumb(Sport sport, boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType) {
		
		return buildFullBreadCrumb(sport, isSmartNavigation, contentType, clickType, new ContentDescription[0]);
	}

	/**
	 * Overload for TournamentLeagues: empty tail, no tournament, just the key.
	 */
	private static ContentDescription[] buildFullBreadCrumb(Sport sport, boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType, String tournamentKey) {
		return buildFullBreadCrumb(sport, isSmartNavigation, contentType, clickType, new ContentDescription[0], null, tournamentKey);
	}

	/**
	 * Overload with a tail but no tournament or key.
	 */
	private static ContentDescription[] buildFullBreadCrumb(Sport sport, boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType, ContentDescription[] additional) {
		return buildFullBreadCrumb(sport, isSmartNavigation, contentType, clickType, additional, null);
	}
	
	/**
	 * Overload with a tournament but no key.
	 */
	private static ContentDescription[] buildFullBreadCrumb(Sport sport, boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType, ContentDescription[] additional, Tournament tournament) {
		return buildFullBreadCrumb(sport, isSmartNavigation, contentType, clickType, additional, tournament, null);
	}
	
	/**
	 * Dispatcher: each click type maps to one builder. Only the Sports and filter builders append
	 * the `additional` tail; tournament is read only for Tournaments, and tournamentKey only for
	 * TournamentLeagues. Any other click type yields an empty trail.
	 */
	private static ContentDescription[] buildFullBreadCrumb(Sport sport, boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType, ContentDescription[] additional, Tournament tournament, String tournamentKey) {
		switch (clickType) {
		case Sports:
			return buildFullBreadCrumbForLiveTodaySportLevel(sport, isSmartNavigation, contentType, clickType, additional);
			
		case LiveVideo:
			return buildFullBreadCrumbForLiveVideoLevel(isSmartNavigation, contentType, clickType);
			
		case Regions:
			// Live and Today get the live/today region trail; any other content type, such as
			// AZSports or Soon, gets the A-Z region trail.
			if ((BetSearchContentType.Live == contentType) || (BetSearchContentType.Today == contentType)) {
				return buildFullBreadCrumbForLiveTodayRegionLevel(sport, isSmartNavigation, contentType, clickType);
			} else {
				return buildFullBreadCrumbForRegionLevel(sport, isSmartNavigation, contentType, clickType);
			}
			
		case Tournaments:
			return buildFullBreadCrumbForTournamentLevel(sport, isSmartNavigation, tournament);
			
		case FilterAZCountries:
		case FilterLive:
		case FilterSoon:
		case FilterTopEvents:
		case FilterToday:
		case FilterTournaments:
			return buildFullBreadCrumbFilterLevel(sport, contentType, clickType, additional);
			
		case TournamentLeagues:
			return buildFullBreadCrumbForTournamentLeaguesLevel(sport, isSmartNavigation, tournamentKey);
		
		default:
			return new ContentDescription[0];
		}

	}

	/**
	 * Region-level trail, built only with smart navigation on and a sport of at most 30 events;
	 * otherwise empty. It starts with a countries crumb, adds the region crumb when the sport has
	 * exactly one region, and ends with the league crumb when there is exactly one league, else a
	 * generic leagues crumb. For example, 1 region and 2 leagues give countries, region, leagues.
	 */
	private static ContentDescription[] buildBreadCrumbForRegionLevel(final Sport sport, boolean isSmartNavigation) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
		
		if( sport != null )
		{
			Long sportId = sport.getId();
			
			if( sport.getNumEvents().intValue() <= SMART_NAV_THRESHOLD)
			{
				ContentDescMS2BetSearch azSportsDesc = new ContentDescMS2BetSearch(new CountriesContent());
				azSportsDesc.setBetSearchContentType(BetSearchContentType.AZSports);
				azSportsDesc.setClickType(BetSearchTypeClick.FilterAZCountries);
				azSportsDesc.setSportId(sportId);
				azSportsDesc.setSportoverview(false);
	
				ContentDescMS2BetSearch defaultLeaguesDesc = new ContentDescMS2BetSearch( new Leagues(sportId));
				defaultLeaguesDesc.setBetSearchContentType(BetSearchContentType.AZSports);
				defaultLeaguesDesc.setClickType(BetSearchTypeClick.Leagues);
				defaultLeaguesDesc.setSportId(sportId);
				// The region id comes from the sport's first region.
				defaultLeaguesDesc.setRegionId(getRegionFromSport(sport).getId());
				defaultLeaguesDesc.setSportoverview(false);
				
				// league is set only when the sport has exactly one league; otherwise it stays
				// null and the generic leagues crumb is used.
				League league = null;
				if (sport.getLeagues().size() == 1)
					league = getLeagueFromSport(sport);
				
				if( sport.getRegions().size() == 1 )
				{
					ContentDescMS2BetSearch regionDesc = new ContentDescMS2BetSearch(getRegionFromSport(sport));
					regionDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					regionDesc.setClickType(BetSearchTypeClick.Regions);
					regionDesc.setSportId(sportId);
					regionDesc.setSportoverview(false);

					if( league != null )
					{
						ContentDescMS2BetSearch leagueLevelDesc = new ContentDescMS2BetSearch(league);
						leagueLevelDesc.setBetSearchContentType(BetSearchContentType.AZSports);
						leagueLevelDesc.setClickType(BetSearchTypeClick.Leagues);
						leagueLevelDesc.setSportId(sportId);
						leagueLevelDesc.setLeagueId(league.getId());
						leagueLevelDesc.setLeagueGroupId(league.getGroupId());
						leagueLevelDesc.setLeagueName(league.getName());
						leagueLevelDesc.setPlayableCount(league.getPlayableCount());
						leagueLevelDesc.setRegionId(getRegionFromSport(sport).getId());
						leagueLevelDesc.setSportoverview(false);
						
						return new ContentDescription[] {item(azSportsDesc), item(regionDesc), item(leagueLevelDesc)};
					}
					else
						return new ContentDescription[] {item(azSportsDesc), item(regionDesc), item(defaultLeaguesDesc)};
				}
				else if( league != null )
				{
					ContentDescMS2BetSearch leagueLevelDesc = new ContentDescMS2BetSearch(league);
					leagueLevelDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					leagueLevelDesc.setClickType(BetSearchTypeClick.Leagues);
					leagueLevelDesc.setSportId(sportId);
					leagueLevelDesc.setRegionId(getRegionFromSport(sport).getId());
					leagueLevelDesc.setLeagueId(league.getId());
					leagueLevelDesc.setLeagueGroupId(league.getGroupId());
					leagueLevelDesc.setLeagueName(league.getName());
					leagueLevelDesc.setPlayableCount(league.getPlayableCount());
					leagueLevelDesc.setSportoverview(false);
					
					return new ContentDescription[] {item(azSportsDesc), item(leagueLevelDesc)};
				}
				else
					return new ContentDescription[] {item(azSportsDesc), item(defaultLeaguesDesc)};
			}
		}
	
		return new ContentDescription[0];
	}

	/**
	 * Sport-level trail for A-Z. With 30 or fewer events it works like the region-level trail;
	 * with more than 30 events and exactly one region it is countries then region; more than 30
	 * events in several regions, smart navigation off, or a null sport give an empty trail. For
	 * example, 50 events in 1 region give [countries, region].
	 */
	private static ContentDescription[] buildBreadCrumbForSportLevel(final Sport sport, boolean isSmartNavigation) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
		
		if( sport != null )
		{
			Long sportId = sport.getId();
			
			if( sport.getNumEvents().intValue() <= SMART_NAV_THRESHOLD)
			{
				League league = null;
				if (sport.getLeagues().size() == 1)
					league = getLeagueFromSport(sport);
				
				if( sport.getRegions().size() == 1 )
				{
					ContentDescMS2BetSearch azSportsDesc = new ContentDescMS2BetSearch(new CountriesContent());
					azSportsDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					azSportsDesc.setClickType(BetSearchTypeClick.FilterAZCountries);
					azSportsDesc.setSportId(sportId);
					azSportsDesc.setSportoverview(false);
					
					ContentDescMS2BetSearch regionDesc = new ContentDescMS2BetSearch(getRegionFromSport(sport));
					regionDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					regionDesc.setClickType(BetSearchTypeClick.Regions);
					regionDesc.setSportId(sportId);
					// Unlike the region-level trail, this region crumb also gets its region id.
					regionDesc.setRegionId(sport.getRegions().get(0).getId());
					regionDesc.setSportoverview(false);

					if( league != null )
					{
						ContentDescMS2BetSearch leagueLevelDesc = new ContentDescMS2BetSearch(league);
						leagueLevelDesc.setBetSearchContentType(BetSearchContentType.AZSports);
						leagueLevelDesc.setClickType(BetSearchTypeClick.Leagues);
						leagueLevelDesc.setSportId(sportId);
						leagueLevelDesc.setRegionId(getRegionFromSport(sport).getId());
						leagueLevelDesc.setLeagueId(league.getId());
						leagueLevelDesc.setLeagueGroupId(league.getGroupId());
						leagueLevelDesc.setLeagueName(league.getName());
						leagueLevelDesc.setPlayableCount(league.getPlayableCount());
						leagueLevelDesc.setSportoverview(false);
						
						return new ContentDescription[] {item(azSportsDesc), item(regionDesc), item(leagueLevelDesc)};
					}
					else
					{
						ContentDescMS2BetSearch leaguesDesc = new ContentDescMS2BetSearch(new Leagues(sportId));
						leaguesDesc.setBetSearchContentType(BetSearchContentType.AZSports);
						leaguesDesc.setClickType(BetSearchTypeClick.Leagues);
						leaguesDesc.setSportId(sportId);
						leaguesDesc.setRegionId(getRegionFromSport(sport).getId());
						leaguesDesc.setSportoverview(false);
						
						return new ContentDescription[] {item(azSportsDesc), item(regionDesc), item(leaguesDesc)};
					}
				}
				else if( league != null )
				{
					ContentDescMS2BetSearch azSportsDesc = new ContentDescMS2BetSearch(new CountriesContent());
					azSportsDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					azSportsDesc.setClickType(BetSearchTypeClick.FilterAZCountries);
					azSportsDesc.setSportId(sportId);
					azSportsDesc.setSportoverview(false);
					
					ContentDescMS2BetSearch leagueLevelDesc = new ContentDescMS2BetSearch(league);
					leagueLevelDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					leagueLevelDesc.setClickType(BetSearchTypeClick.Leagues);
					leagueLevelDesc.setSportId(sportId);
					leagueLevelDesc.setLeagueId(league.getId());
					leagueLevelDesc.setLeagueGroupId(league.getGroupId());
					leagueLevelDesc.setLeagueName(league.getName());
					leagueLevelDesc.setPlayableCount(league.getPlayableCount());
					leagueLevelDesc.setSportoverview(false);
					
					return new ContentDescription[] {item(azSportsDesc), item(leagueLevelDesc)};
				}
				else				
				{
					ContentDescMS2BetSearch azSportsDesc = new ContentDescMS2BetSearch(new CountriesContent());
					azSportsDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					azSportsDesc.setClickType(BetSearchTypeClick.FilterAZCountries);
					azSportsDesc.setSportId(sportId);
					azSportsDesc.setSportoverview(false);
	
					// The generic leagues crumb gets no region id, since the sport spans several
					// regions in this branch.
					ContentDescMS2BetSearch leagueLevelDesc = new ContentDescMS2BetSearch( new Leagues(sportId));
					leagueLevelDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					leagueLevelDesc.setClickType(BetSearchTypeClick.Leagues);
					leagueLevelDesc.setSportId(sportId);
					leagueLevelDesc.setSportoverview(false);	
					
					return new ContentDescription[] {item(azSportsDesc), item(leagueLevelDesc)};
				}
			}
			else if( sport.getNumEvents().intValue() > SMART_NAV_THRESHOLD && sport.getRegions().size() == 1 )
			{
				ContentDescMS2BetSearch azSportsDesc = new ContentDescMS2BetSearch(new CountriesContent());
				azSportsDesc.setBetSearchContentType(BetSearchContentType.AZSports);
				azSportsDesc.setClickType(BetSearchTypeClick.FilterAZCountries);
				azSportsDesc.setSportId(sportId);
				azSportsDesc.setSportoverview(false);
				
				ContentDescMS2BetSearch regionDesc = new ContentDescMS2BetSearch(getRegionFromSport(sport));
				regionDesc.setBetSearchContentType(BetSearchContentType.AZSports);
				regionDesc.setClickType(BetSearchTypeClick.Regions);
				regionDesc.setSportId(sportId);
				regionDesc.setSportoverview(false);
				
				return new ContentDescription[] {item(azSportsDesc), item(regionDesc)};
			}
		}
	
		return new ContentDescription[0];
	}
	
	/**
	 * Prepends a sport-overview crumb, marked as a full breadcrumb, to existedRight. A null sport
	 * returns existedRight unchanged, which may itself be null; a null existedRight gives the
	 * single crumb.
	 */
	public static ContentDescription[] buildBreadCrumbLeftPart(final Sport sport, ContentDescription[] existedRight) {
		if( sport != null )
		{
			ContentDescMS2BetSearch cds = new ContentDescMS2BetSearch(sport);
			cds.setBetSearchContentType(sport.getContentType());
			cds.setClickType(BetSearchTypeClick.Sports);
			cds.setSportId(sport.getId());
			// TOP_SPORT when the carousel provider lists the sport as a top sport, otherwise null.
			cds.setCarouselType(CarouselProvider.instance().hasTopSport(sport.getId()) ? CarouselType.TOP_SPORT : null);
			cds.setSportoverview(true);
			cds.setFullBreadcrumb(true);
			
			ContentDescription[] result = { item(cds) };
			
			return existedRight != null ? getConcatenatedArray(result, existedRight) : result;
		}

		return existedRight;
	}

	/**
	 * Root trail for A-Z sports: takes the SPORTS carousel description and marks it as a full
	 * breadcrumb coming from A-Z, then marks every crumb in existedRight as coming from A-Z too.
	 * That description and every crumb in existedRight must be ContentDescMS2BetSearch, or the
	 * casts throw ClassCastException.
	 */
	public static ContentDescription[] buildBreadCrumbLeftPartForAZSports(ContentDescription[] existedRight) {
		ContentDescMS2BetSearch sportsDesc = (ContentDescMS2BetSearch) CarouselProvider.instance().getContentDescription(CarouselType.SPORTS);
		sportsDesc.setFullBreadcrumb(true);
		sportsDesc.setIsFromAZSports(true);
		ContentDescription[] result = {item(sportsDesc)};
		
		if (existedRight != null) {
			for (ContentDescription cds : existedRight)
				((ContentDescMS2BetSearch)cds).setIsFromAZSports(true);
			
			return getConcatenatedArray(result, existedRight);
		}
		
		return result;
	}
	
	/**
	 * Second crumb of a single-sport Live/Today trail: a region crumb with its id when the sport
	 * has exactly one region, otherwise a countries crumb; both get the Leagues click type. A null
	 * first region, smart navigation off or a null sport give an empty trail.
	 */
	private static ContentDescription[] buildBreadCrumbLiveTodayLevel(final Sport sport, boolean isSmartNavigation, BetSearchContentType contentType) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
			
		if( sport != null )
		{
			if( sport.getRegions().size() == 1 )
			{
				Region region = getRegionFromSport(sport);
				if( region == null )
					return new ContentDescription[0];
				
				ContentDescMS2BetSearch cdsA1 = new ContentDescMS2BetSearch(region);
				cdsA1.setBetSearchContentType(contentType);
				cdsA1.setClickType(BetSearchTypeClick.Leagues);
				cdsA1.setSportId(sport.getId());
				cdsA1.setRegionId(region.getId());
				cdsA1.setSportoverview(false);
				return new ContentDescription[] {item(cdsA1)};
			}
			else
			{
				CountriesContent countriesContent = new CountriesContent();
				ContentDescMS2BetSearch cdsA1 = new ContentDescMS2BetSearch(countriesContent);
				cdsA1.setBetSearchContentType(contentType);
				cdsA1.setClickType(BetSearchTypeClick.Leagues);
				cdsA1.setSportId(sport.getId());
				cdsA1.setSportoverview(false);
				return new ContentDescription[] {item(cdsA1)};
			}
		}
	
		return new ContentDescription[0];
	}
	
	/**
	 * Like buildBreadCrumbLiveTodayLevel, but returns an empty trail when the sport has more than
	 * one region and more than 30 events, and the countries crumb gets the Regions click type. For
	 * example, 3 regions and 20 events give one countries crumb.
	 */
	private static ContentDescription[] buildBreadCrumbSportLevel(final Sport sport, boolean isSmartNavigation, BetSearchContentType contentType) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
			
		if( sport != null ) {
			if( sport.getRegions().size() > 1 && sport.getNumEvents().intValue() > SMART_NAV_THRESHOLD)
				return new ContentDescription[0];
			
			if( sport.getRegions().size() == 1 ) {
				Region region = getRegionFromSport(sport);
				if( region == null )
					return new ContentDescription[0];
				
				ContentDescMS2BetSearch cdsA1 = new ContentDescMS2BetSearch(region);
				cdsA1.setBetSearchContentType(contentType);
				cdsA1.setClickType(BetSearchTypeClick.Leagues);
				cdsA1.setSportId(sport.getId());
				cdsA1.setRegionId(region.getId());
				cdsA1.setSportoverview(false);
				return new ContentDescription[] {item(cdsA1)};
			}
			else {
				CountriesContent countriesContent = new CountriesContent();
				ContentDescMS2BetSearch cdsA1 = new ContentDescMS2BetSearch(countriesContent);
				cdsA1.setBetSearchContentType(contentType);
				cdsA1.setClickType(BetSearchTypeClick.Regions);
				cdsA1.setSportId(sport.getId());
				cdsA1.setSportoverview(false);
				return new ContentDescription[] {item(cdsA1)};
			}
		}
	
		return new ContentDescription[0];
	}

	/**
	 * Countries crumb for the league trail: A-Z content with the FilterAZCountries click type.
	 */
	private static ContentDescMS2BetSearch buildCountriesItemDescriptionForLeagueLevel(Sport sport) {
		ContentDescMS2BetSearch countriesDesc = new ContentDescMS2BetSearch(new CountriesContent());
		countriesDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		countriesDesc.setClickType(BetSearchTypeClick.FilterAZCountries);
		countriesDesc.setSportId(sport.getId());
		countriesDesc.setSportoverview(false);
		return countriesDesc;
	}
	
	/**
	 * Crumb built on the sport whose abstract content is replaced by the filter-specific content
	 * for the click type.
	 */
	private static ContentDescMS2BetSearch buildFilterItemDescription(Sport sport, BetSearchContentType contentType, BetSearchTypeClick clickType) {
		ContentDescMS2BetSearch currentLevelDesc = new ContentDescMS2BetSearch(sport);
		currentLevelDesc.setAbstractContent(getAbstractContentForFilterType(clickType, sport.getId(), sport.getName()));
		currentLevelDesc.setBetSearchContentType(contentType);
		currentLevelDesc.setClickType(clickType);
		currentLevelDesc.setSportId(sport.getId());
		currentLevelDesc.setSportoverview(false);
		return currentLevelDesc;
	}

	/**
	 * Tournaments filter crumb: built on the sport with TournamentsContent and the
	 * FilterTournaments click type.
	 */
	private static ContentDescMS2BetSearch buildFilterTournamentsItemDescriptionForTournamentLevel(Sport sport) {
		ContentDescMS2BetSearch tournamentDesc = new ContentDescMS2BetSearch(sport);
		tournamentDesc.setAbstractContent(new TournamentsContent());
		tournamentDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		tournamentDesc.setClickType(BetSearchTypeClick.FilterTournaments);
		tournamentDesc.setSportId(sport.getId());
		tournamentDesc.setSportoverview(false);
		return tournamentDesc;
	}
	
	/**
	 * Trail of sport crumb, filter crumb, then the given tail. A null sport gives an empty trail
	 * and drops the tail as well.
	 */
	private static ContentDescription[] buildFullBreadCrumbFilterLevel(Sport sport, BetSearchContentType contentType, BetSearchTypeClick clickType, ContentDescription[] contentDescription) {
		
		if (sport != null) {
			ContentDescMS2BetSearch sportsDesc = buildSportItemDescriptionForFilterLevel(sport);
			ContentDescMS2BetSearch filterDesc = buildFilterItemDescription(sport, contentType, clickType);

			return ContentDescription.getConcatenatedArray(new ContentDescription[] {item(sportsDesc), item(filterDesc)}, contentDescription);
		} else {
			return new ContentDescription[0];
		}
	}

	/**
	 * Live/Today region trail: a Live or Today root crumb, then the sport crumb, then a crumb for
	 * the sport's first region. All three are returned only when both the sport and its first
	 * region exist; otherwise the trail is empty even though the root crumb was built.
	 */
	private static ContentDescription[] buildFullBreadCrumbForLiveTodayRegionLevel(final Sport sport, boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
			
		// The root crumb takes its name and icon from the LIVE or TODAY carousel item; any content
		// type other than Live counts as Today.
		ContentDescMS2BetSearch currentLevelDesc = new ContentDescMS2BetSearch();
		currentLevelDesc.setBetSearchContentType(contentType);
		currentLevelDesc.setFullBreadcrumb(true);
		
		if (BetSearchContentType.Live == contentType) {
			currentLevelDesc.setClickType(BetSearchTypeClick.Live);
			currentLevelDesc.setCarouselType(CarouselType.LIVE);
			currentLevelDesc.setItemName(CarouselProvider.instance().getItemByType(CarouselType.LIVE).getName());
			currentLevelDesc.setItemFontIcon(CarouselProvider.instance().getItemByType(CarouselType.LIVE).getIcon());
		} else {
			currentLevelDesc.setClickType(BetSearchTypeClick.Today);
			currentLevelDesc.setCarouselType(CarouselType.TODAY);
			currentLevelDesc.setItemName(CarouselProvider.instance().getItemByType(CarouselType.TODAY).getName());
			currentLevelDesc.setItemFontIcon(CarouselProvider.instance().getItemByType(CarouselType.TODAY).getIcon());
		}
		
		if( sport != null )
		{
			ContentDescMS2BetSearch defaultSportDesc = new ContentDescMS2BetSearch(sport);
			defaultSportDesc.setBetSearchContentType(contentType);
			defaultSportDesc.setClickType(BetSearchTypeClick.Sports);
			defaultSportDesc.setSportId(sport.getId());
			defaultSportDesc.setSportoverview(false);
			defaultSportDesc.setFullBreadcrumb(true);
			
			Region region = getRegionFromSport(sport);
			if( region != null )
			{
				ContentDescMS2BetSearch cdsA1 = new ContentDescMS2BetSearch(region);
				cdsA1.setBetSearchContentType(contentType);
				cdsA1.setClickType(clickType);
				// TOP_SPORT when the region's sport is a top sport in the carousel provider,
				// otherwise null.
				cdsA1.setCarouselType(CarouselProvider.instance().hasTopSport(region.getSportID()) ? CarouselType.TOP_SPORT : null);
				cdsA1.setSportId(region.getSportID());
				cdsA1.setRegionId(region.getId());
				cdsA1.setSportoverview(false);
				cdsA1.setUseSmartNavigation(true);

				return new ContentDescription[] {item(currentLevelDesc), item(defaultSportDesc), item(cdsA1)};
			}
		}
	
		return new ContentDescription[0];
	}
	
	/**
	 * Live/Today sport trail: root crumb, then the sport crumb with the click type passed in, then
	 * the tail. A null sport gives the root crumb followed by the tail.
	 */
	private static ContentDescription[] buildFullBreadCrumbForLiveTodaySportLevel(final Sport sport, boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType, ContentDescription[] contentDescription) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
			
		ContentDescMS2BetSearch currentLevelDesc = new ContentDescMS2BetSearch();
		currentLevelDesc.setBetSearchContentType(contentType);
		currentLevelDesc.setFullBreadcrumb(true);
		
		if (BetSearchContentType.Live == contentType) {
			currentLevelDesc.setClickType(BetSearchTypeClick.Live);
			currentLevelDesc.setCarouselType(CarouselType.LIVE);
			currentLevelDesc.setItemName(CarouselProvider.instance().getItemByType(CarouselType.LIVE).getName());
			currentLevelDesc.setItemFontIcon(CarouselProvider.instance().getItemByType(CarouselType.LIVE).getIcon());
		} else {
			currentLevelDesc.setClickType(BetSearchTypeClick.Today);
			currentLevelDesc.setCarouselType(CarouselType.TODAY);
			currentLevelDesc.setItemName(CarouselProvider.instance().getItemByType(CarouselType.TODAY).getName());
			currentLevelDesc.setItemFontIcon(CarouselProvider.instance().getItemByType(CarouselType.TODAY).getIcon());
		}
		
		if( sport != null )
		{
			ContentDescMS2BetSearch defaultSportDesc = new ContentDescMS2BetSearch(sport);
			defaultSportDesc.setBetSearchContentType(contentType);
			defaultSportDesc.setClickType(clickType);
			defaultSportDesc.setSportId(sport.getId());
			defaultSportDesc.setSportoverview(false);
			defaultSportDesc.setFullBreadcrumb(true);
			
			return ContentDescription.getConcatenatedArray(new ContentDescription[] {item(currentLevelDesc), item(defaultSportDesc)}, contentDescription);
		}
		else
			return ContentDescription.getConcatenatedArray(new ContentDescription[] {item(currentLevelDesc)}, contentDescription);
	}

	/**
	 * Fixed two-crumb trail: the Live root crumb from the LIVE carousel item, then the live-video
	 * crumb carrying the content type and click type passed in.
	 */
	private static ContentDescription[] buildFullBreadCrumbForLiveVideoLevel(boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
			
		ContentDescription[] crumbs = new ContentDescription[2];

		ContentDescMS2BetSearch defaultDesc = new ContentDescMS2BetSearch();
		defaultDesc.setBetSearchContentType(BetSearchContentType.Live);
		defaultDesc.setClickType(BetSearchTypeClick.Live);
		defaultDesc.setCarouselType(CarouselType.LIVE);
		defaultDesc.setItemName(CarouselProvider.instance().getItemByType(CarouselType.LIVE).getName());
		defaultDesc.setItemFontIcon(CarouselProvider.instance().getItemByType(CarouselType.LIVE).getIcon());
		defaultDesc.setFullBreadcrumb(true);

		ContentDescMS2BetSearch currentLevelDesc = new ContentDescMS2BetSearch();
		currentLevelDesc.setAbstractContent(new LiveVideoContent());
		currentLevelDesc.setClickType(clickType);
		currentLevelDesc.setBetSearchContentType(contentType);
		currentLevelDesc.setSportoverview(false);
		currentLevelDesc.setUseSmartNavigation(true);
		// Unlike the root crumb, the current level is explicitly not a full breadcrumb.
		currentLevelDesc.setFullBreadcrumb(false);

		crumbs[0] = item(defaultDesc);
		crumbs[1] = item(currentLevelDesc);
		
		return crumbs;
	}

	/**
	 * A-Z region trail: sport overview, countries, the sport's first region, then a league or
	 * leagues crumb when the sport has 30 or fewer events. Without a region it stops after
	 * countries. For example, 20 events in 1 region with 1 league give four crumbs ending with
	 * that league.
	 */
	private static ContentDescription[] buildFullBreadCrumbForRegionLevel(final Sport sport, boolean isSmartNavigation, BetSearchContentType contentType, BetSearchTypeClick clickType) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
		
		if( sport != null )
		{
			final Long sportId = sport.getId();
			
			ContentDescMS2BetSearch defaultSportDesc = new ContentDescMS2BetSearch(sport);
			defaultSportDesc.setBetSearchContentType(contentType);
			defaultSportDesc.setClickType(BetSearchTypeClick.Sport);
			defaultSportDesc.setSportId(sportId);
			defaultSportDesc.setCarouselType(CarouselProvider.instance().hasTopSport(sportId) ? CarouselType.TOP_SPORT : null);
			defaultSportDesc.setSportoverview(true);
			defaultSportDesc.setFullBreadcrumb(true);
			
			ContentDescMS2BetSearch azSportsDesc = new ContentDescMS2BetSearch(new CountriesContent());
			azSportsDesc.setBetSearchContentType(contentType);
			azSportsDesc.setClickType(BetSearchTypeClick.FilterAZCountries);
			azSportsDesc.setSportId(sportId);
			azSportsDesc.setSportoverview(false);
			
			Region region = getRegionFromSport(sport);
			if( region != null) {
				ContentDescMS2BetSearch regionDesc = new ContentDescMS2BetSearch(region);
				regionDesc.setBetSearchContentType(contentType);
				regionDesc.setClickType(clickType);
				regionDesc.setCarouselType(CarouselProvider.instance().hasTopSport(region.getSportID()) ? CarouselType.TOP_SPORT : null);
				regionDesc.setSportId(region.getSportID());
				regionDesc.setRegionId(region.getId());
				regionDesc.setSportoverview(false);
				regionDesc.setUseSmartNavigation(true);

				if( sport.getNumEvents().intValue() <= SMART_NAV_THRESHOLD)
				{
					ContentDescMS2BetSearch defaultLeaguesDesc = new ContentDescMS2BetSearch( new Leagues(sportId));
					defaultLeaguesDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					defaultLeaguesDesc.setClickType(BetSearchTypeClick.Leagues);
					defaultLeaguesDesc.setSportId(sportId);
					defaultLeaguesDesc.setRegionId(getRegionFromSport(sport).getId());
					defaultLeaguesDesc.setSportoverview(false);
					
					League league = null;
					if (sport.getLeagues().size() == 1)
						league = getLeagueFromSport(sport);
										
					// The specific league crumb needs exactly one region and exactly one league; a
					// single league spread over several regions still gets the generic leagues
					// crumb.
					if( sport.getRegions().size() == 1 && league != null )
					{
						ContentDescMS2BetSearch leagueLevelDesc  = new ContentDescMS2BetSearch(league);
						leagueLevelDesc.setBetSearchContentType(BetSearchContentType.AZSports);
						leagueLevelDesc.setClickType(BetSearchTypeClick.Leagues);
						leagueLevelDesc.setSportId(sportId);
						leagueLevelDesc.setLeagueId(league.getId());
						leagueLevelDesc.setLeagueGroupId(league.getGroupId());
						leagueLevelDesc.setLeagueName(league.getName());
						leagueLevelDesc.setPlayableCount(league.getPlayableCount());
						leagueLevelDesc.setRegionId(getRegionFromSport(sport).getId());
						leagueLevelDesc.setSportoverview(false);
						
						return new ContentDescription[] {item(defaultSportDesc), item(azSportsDesc), item(regionDesc), item(leagueLevelDesc) };
					}
					
					return new ContentDescription[] {item(defaultSportDesc), item(azSportsDesc), item(regionDesc), item(defaultLeaguesDesc)};
				}
				else
					return new ContentDescription[] {item(defaultSportDesc), item(azSportsDesc), item(regionDesc)};
			}
			return new ContentDescription[] {item(defaultSportDesc), item(azSportsDesc)};
		}
	
		return new ContentDescription[0];
	}

	/**
	 * Tournament-leagues trail: the tournament crumb, then a league crumb built from the sport's
	 * first league and first region. Any missing piece (smart navigation, matching tournament
	 * data, carousel item, sport, league or region) gives an empty trail.
	 */
	private static ContentDescription[] buildFullBreadCrumbForTournamentLeaguesLevel(final Sport sport, boolean isSmartNavigation, String tournamentKey) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
		
		TournamentData tournamentData = null;
		// The loop does not stop at a match, so when several entries share the key the last one
		// wins.
		for( TournamentData td : BetdroidApplication.instance().getTournamentsDataList() )
			if( td.getTournamentKey().equals(tournamentKey) )
				tournamentData = td;
		
		if( tournamentData != null )
		{
			final DefaultCarouselItem tournamentItem = CarouselProvider.instance().getTournamentItem(tournamentData.getTournamentKey());
			if( tournamentItem != null )
			{
				ContentDescription bsDescription = new ContentDescTournament(tournamentData);
				bsDescription.setCarouselType(CarouselType.TOURNAMENT);
				bsDescription.setItemName(tournamentItem.getName());
				bsDescription.setItemFontIcon(tournamentItem.getIcon());
				// Disabled directly rather than through item(), since this crumb is not a
				// ContentDescMS2BetSearch.
				bsDescription.disableSmartNavigation();
				bsDescription.setFullBreadcrumb(true);
				
				final League league = getLeagueFromSport(sport);
				final Region region = getRegionFromSport(sport);
				
				if( sport != null && league != null && region != null)
				{
					ContentDescMS2BetSearch cdLeague = new ContentDescMS2BetSearch(league);
					cdLeague.setFullBreadcrumb(true);
					cdLeague.setBetSearchContentType(BetSearchContentType.AZSports);
					cdLeague.setClickType(BetSearchTypeClick.Leagues);
					cdLeague.setSportId(sport.getId());
					cdLeague.setRegionId(region.getId());
					cdLeague.setLeagueId(league.getId());
					cdLeague.setSportoverview(false);
					cdLeague.setUseSmartNavigation(true);
					cdLeague.setTournamentContent(true);
					
					return new ContentDescription[] { bsDescription, item(cdLeague) };
				}
			}
		}
		return new ContentDescription[0];
	}
	
	/**
	 * Tournament trail: sport overview, tournaments filter, then the tournament. With 30 or fewer
	 * events the tournament crumb uses the FilterTournaments click type and is followed by a
	 * league crumb; above 30 it is a crumb with the Tournaments click type and no league crumb.
	 */
	private static ContentDescription[] buildFullBreadCrumbForTournamentLevel(Sport sport, boolean isSmartNavigation, Tournament tournament) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
		
		if (sport != null && tournament != null) {
			ContentDescMS2BetSearch sportsDesc = buildSportItemDescriptionForTournamentLevel(sport);
			ContentDescMS2BetSearch tournamentsFilterDesc = buildFilterTournamentsItemDescriptionForTournamentLevel(sport);

			int eventCount = tournament.getCountOfEvents();

			if (eventCount <= SMART_NAV_THRESHOLD) {
				ContentDescMS2BetSearch tournamentDesc = new ContentDescMS2BetSearch(sport);
				tournamentDesc.setAbstractContent(new TournamentContent(tournament.getName()));
				tournamentDesc.setBetSearchContentType(BetSearchContentType.AZSports);
				tournamentDesc.setClickType(BetSearchTypeClick.FilterTournaments);
				tournamentDesc.setSportId(sport.getId());
				tournamentDesc.setTournamentId(tournament.getId());
				tournamentDesc.setSportoverview(false);
				
				League league = null;
				if (sport.getLeagues().size() == 1) {
					// With a single league, the league crumb takes the league's own region id.
					league = getLeagueFromSport(sport);

					return new ContentDescription[] { item(sportsDesc), item(tournamentsFilterDesc),
														item(tournamentDesc), item(buildLeagueItemDecriptionForLeagueLevel(sport, league, league.getRegionId()))};
				} else {
					ContentDescMS2BetSearch defaultLeaguesDesc = new ContentDescMS2BetSearch(new Leagues(
							sport.getId()));
					defaultLeaguesDesc.setBetSearchContentType(BetSearchContentType.AZSports);
					defaultLeaguesDesc.setClickType(BetSearchTypeClick.Leagues);
					defaultLeaguesDesc.setTournamentId(tournament.getId());
					defaultLeaguesDesc.setSportId(sport.getId());
					defaultLeaguesDesc.setSportoverview(false);
					// The item name is taken from the string_empty resource.
					defaultLeaguesDesc.setItemName(BetdroidApplication.instance().getString(R.string.string_empty));
					
					return new ContentDescription[] { item(sportsDesc), item(tournamentsFilterDesc),
														item(tournamentDesc), item(defaultLeaguesDesc) };
				}
			} else {
				return new ContentDescription[] { item(sportsDesc), item(tournamentsFilterDesc), item(buildTournamentItemDescription(sport, tournament)) };
			}
		} else {
			return new ContentDescription[0];
		}
	}
	
	/**
	 * Four-crumb league trail: sport overview, countries, region, league. It needs a non-null
	 * sport with a first league and a first region, and smart navigation on; otherwise it is
	 * empty.
	 */
	private static ContentDescription[] buildFullBreadCrumbLeagueLevel(Sport sport, BetSearchTypeClick clickType,
			BetSearchContentType contentType, boolean isSmartNavigation) {
		if( !isSmartNavigation )
			return new ContentDescription[0];
		
		final League league = getLeagueFromSport(sport);
		final Region region = getRegionFromSport(sport);
		
		if(sport != null && league != null && region != null)
		{
			ContentDescription[] breadCrumb = new ContentDescription[4];
			
			ContentDescMS2BetSearch defaultSportDesc = buildSportItemDescriptionForLeagueLevel(sport);
			ContentDescMS2BetSearch countriesDesc = buildCountriesItemDescriptionForLeagueLevel(sport);
			ContentDescMS2BetSearch regionDesc = buildRegionItemDescriptionForLeagueLevel(sport, region);
			ContentDescMS2BetSearch leagueDesc = buildLeagueItemDecriptionForLeagueLevel(sport, league, region.getId());
			
			breadCrumb[0] = item(defaultSportDesc);
			breadCrumb[1] = item(countriesDesc);
			breadCrumb[2] = item(regionDesc);
			breadCrumb[3] = item(leagueDesc);
			return breadCrumb;
		}
	
		return new ContentDescription[0];
	}

	/**
	 * League crumb carrying the league's id, group id, name and playable count; callers pass
	 * either the sport's first region id or the league's own region id.
	 */
	private static ContentDescMS2BetSearch buildLeagueItemDecriptionForLeagueLevel(Sport sport, League league, Long regionId) {
		ContentDescMS2BetSearch leagueDesc = new ContentDescMS2BetSearch(league);
		leagueDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		leagueDesc.setClickType(BetSearchTypeClick.Leagues);
		leagueDesc.setSportId(sport.getId());
		leagueDesc.setRegionId(regionId);
		leagueDesc.setLeagueId(league.getId());
		leagueDesc.setLeagueGroupId(league.getGroupId());
		leagueDesc.setLeagueName(league.getName());
		leagueDesc.setPlayableCount(league.getPlayableCount());
		leagueDesc.setSportoverview(false);
		return leagueDesc;
	}

	/**
	 * Region crumb with the Regions click type and the region's id.
	 */
	private static ContentDescMS2BetSearch buildRegionItemDescriptionForLeagueLevel(Sport sport, Region region) {
		ContentDescMS2BetSearch regionDesc = new ContentDescMS2BetSearch(region);
		regionDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		regionDesc.setClickType(BetSearchTypeClick.Regions);
		regionDesc.setSportId(sport.getId());
		regionDesc.setRegionId(region.getId());
		regionDesc.setSportoverview(false);
		return regionDesc;
	}

	/**
	 * Sport-overview crumb for filter trails, with TOP_SPORT carousel type when the sport is a top
	 * sport.
	 */
	private static ContentDescMS2BetSearch buildSportItemDescriptionForFilterLevel(Sport sport) {
		ContentDescMS2BetSearch sportsDesc = new ContentDescMS2BetSearch(sport);
		sportsDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		sportsDesc.setClickType(BetSearchTypeClick.Sport);
		sportsDesc.setSportId(sport.getId());
		sportsDesc.setCarouselType(CarouselProvider.instance().hasTopSport(sport.getId()) ? CarouselType.TOP_SPORT : null);
		sportsDesc.setSportoverview(true);
		sportsDesc.setFullBreadcrumb(true);
		return sportsDesc;
	}
	
	/**
	 * Sport-overview crumb for the league trail; unlike the filter and tournament versions, it
	 * sets no carousel type.
	 */
	private static ContentDescMS2BetSearch buildSportItemDescriptionForLeagueLevel(Sport sport) {
		ContentDescMS2BetSearch defaultSportDesc = new ContentDescMS2BetSearch(sport);
		defaultSportDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		defaultSportDesc.setClickType(BetSearchTypeClick.Sport);
		defaultSportDesc.setSportId(sport.getId());
		defaultSportDesc.setSportoverview(true);
		defaultSportDesc.setFullBreadcrumb(true);
		return defaultSportDesc;
	}
	
	/**
	 * Sport-overview crumb for tournament trails, with TOP_SPORT carousel type when the sport is a
	 * top sport.
	 */
	private static ContentDescMS2BetSearch buildSportItemDescriptionForTournamentLevel(Sport sport) {
		ContentDescMS2BetSearch sportsDesc = new ContentDescMS2BetSearch(sport);
		sportsDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		sportsDesc.setClickType(BetSearchTypeClick.Sport);
		sportsDesc.setSportId(sport.getId());
		sportsDesc.setCarouselType(CarouselProvider.instance().hasTopSport(sport.getId()) ? CarouselType.TOP_SPORT : null);
		sportsDesc.setSportoverview(true);
		sportsDesc.setFullBreadcrumb(true);
		return sportsDesc;
	}

	/**
	 * Tournament crumb with the Tournaments click type, the tournament's name as content and its
	 * id.
	 */
	private static ContentDescMS2BetSearch buildTournamentItemDescription(Sport sport, Tournament tournament) {
		ContentDescMS2BetSearch tournamentDesc = new ContentDescMS2BetSearch(sport);
		tournamentDesc.setAbstractContent(new TournamentContent(tournament.getName()));
		tournamentDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		tournamentDesc.setClickType(BetSearchTypeClick.Tournaments);
		tournamentDesc.setSportId(sport.getId());
		tournamentDesc.setTournamentId(tournament.getId());
		tournamentDesc.setSportoverview(false);
		return tournamentDesc;
	}
	
	/**
	 * Maps each filter click type to its content object; any other click type gets a new Sport
	 * made from the given id and name.
	 */
	private static AbstractContent getAbstractContentForFilterType(BetSearchTypeClick clickType, long sportId, String sportName) {
		
		if (clickType == BetSearchTypeClick.FilterTournaments) {
			return new TournamentsContent();
		} else if (clickType == BetSearchTypeClick.FilterLive) {
			return new LiveContent();
		} else if (clickType == BetSearchTypeClick.FilterSoon) {
			return new SoonContent();
		} else if (clickType == BetSearchTypeClick.FilterToday) {
			return new TodayContent();
		} else if (clickType == BetSearchTypeClick.FilterTopEvents) {
			return new TopEventsContent();
		} else if (clickType == BetSearchTypeClick.FilterAZCountries) {
			return new CountriesContent();
		} else {
			return new Sport(sportId, sportName);
		}
	}

	/**
	 * Returns a new array holding the first array's items followed by the second's; neither may be
	 * null, though either may be empty. For example, lengths 1 and 2 give a new array of length 3.
	 */
	public static ContentDescription[] getConcatenatedArray(ContentDescription[] contentDescription1, ContentDescription[] contentDescription2) {
		ContentDescription[] contentDescription = new ContentDescription[contentDescription1.length + contentDescription2.length];
		
		System.arraycopy(contentDescription1, 0, contentDescription, 0, contentDescription1.length);
		System.arraycopy(contentDescription2, 0, contentDescription, contentDescription1.length, contentDescription2.length);
		
		return contentDescription;
	}

	/**
	 * The first event of the response, or null when the response, its list or that first element
	 * is null or the list is empty.
	 */
	private static Event getEventFromResponse(final BetSearchResponseData betSearchData) {
		Event result = null;
		if (betSearchData != null) {
			final List<Event> events = betSearchData.getEvents();
			if (events != null && events.size() > 0) {
				final Event event = events.get(0);
				if (event != null) {
					result = event;
				}
			}
		}
		return result;
	}

	/**
	 * Favourites trail: the FAVOURITES carousel description, marked as a full breadcrumb, followed
	 * by the given crumb; when the provider has none, just the given crumb.
	 */
	public static ContentDescription[] getFavoriteContentDescriptions(ContentDescription description) {
		ContentDescription eventsCd = CarouselProvider.instance().getContentDescription(CarouselType.FAVOURITES);
		if (eventsCd != null) {
			eventsCd.setFullBreadcrumb(true);
			return new ContentDescription[] { item(eventsCd), item(description) };
		} else {
			return new ContentDescription[] { item(description) };
		}
	}

	/**
	 * The sport's first league, or null when the sport, its list or that element is null or the
	 * list is empty.
	 */
	private static League getLeagueFromSport(final Sport sportResponse) {
		League result = null;
		if (sportResponse != null) {
			final List<League> leagues = sportResponse.getLeagues();
			if (leagues != null && leagues.size() > 0) {
				final League league = leagues.get(0);
				if (league != null) {
					result = league;
				}
			}
		}
		return result;
	}

	/**
	 * The sport's first region, or null in the same cases.
	 */
	private static Region getRegionFromSport(final Sport sportResponse) {
		Region result = null;
		if (sportResponse != null) {
			final List<Region> regions = sportResponse.getRegions();
			if (regions != null && regions.size() > 0) {
				final Region region = regions.get(0);
				if (region != null) {
					result = region;
				}
			}
		}
		return result;
	}

	/**
	 * The response's first sport, or null in the same cases.
	 */
	private static Sport getSportFromResponse(final BetSearchResponseData betSearchData) {
		Sport result = null;
		if (betSearchData != null) {
			final List<Sport> sports = betSearchData.getSports();
			if (sports != null && sports.size() > 0) {
				final Sport sport = sports.get(0);
				if (sport != null) {
					result = sport;
				}
			}
		}
		return result;
	}
	
	/**
	 * For a TOP_SPORT crumb, the top-sport item's description is prepended to it. Any other
	 * carousel type returns the crumb alone without passing it through item(), so its
	 * smart-navigation setting is left as it is.
	 */
	public static ContentDescription[] getTournamentContentDescriptionsForTopSport(ContentDescTournament contentDescription) {
		if (contentDescription.getCarouselType() == CarouselType.TOP_SPORT) {
			return new ContentDescription[] { item((ContentDescription) CarouselProvider.instance()
					.getTopSportItem(contentDescription.getSportId()).getContentDescription()), item(contentDescription) };
		}
		
		return new ContentDescription[] { contentDescription };
	}

	/**
	 * A sport id of -1 gives only the tournament crumb; any other id gets a sport crumb in front,
	 * with its icon from FontIconSelector and its name from the tournament description.
	 */
	public static ContentDescription[] getTournamentContentDescriptionsForAZSport(ContentDescTournament contentDescription) {
		final Long sportId = contentDescription.getSportId();
		
		if (sportId == -1)
			return new ContentDescription[] { item(contentDescription) };
		
		ContentDescMS2BetSearch sportDesc = new ContentDescMS2BetSearch();
		sportDesc.setBetSearchContentType(BetSearchContentType.AZSports);
		CarouselType carouselType = CarouselProvider.instance().hasTopSport(sportId) ? CarouselType.TOP_SPORT : null;
		// Falls back to SPORTS when the sport is not a top sport, where the other sport crumbs use
		// null.
		sportDesc.setCarouselType(carouselType == null ? CarouselType.SPORTS : carouselType);
		sportDesc.setClickType(BetSearchTypeClick.Sports);
		sportDesc.setItemFontIcon(FontIconSelector.getSportCharAsString(sportId.intValue()));
		sportDesc.setSportId(sportId);
		sportDesc.setItemName(contentDescription.getSportName());
		sportDesc.setSportoverview(false);
		sportDesc.setFullBreadcrumb(true);
		
		return new ContentDescription[] { item(sportDesc), item(contentDescription) };
	}
	
	/**
	 * The response's first tournament, or null when the response, its list or that element is null
	 * or the list is empty.
	 */
	private static Tournament getTournamentFromResponse(final BetSearchResponseData betSearchData) {
		Tournament result = null;
		if (betSearchData != null) {
			final List<Tournament> tournaments = betSearchData.getTournaments();
			if (tournaments != null && tournaments.size() > 0) {
				final Tournament tournament = tournaments.get(0);
				if (tournament != null) {
					result = tournament;
				}
			}
		}
		return result;
	}
}
