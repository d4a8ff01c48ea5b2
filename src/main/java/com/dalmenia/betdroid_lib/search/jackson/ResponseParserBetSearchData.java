/*
 * Fills one BetSearchResponseData from a bet search response read through Jackson's streaming
 * parser. onResponseItems, overriding ResponseParserJackson, routes "counts" to fillCount, the
 * "data" sub-keys to fillEvents or fillLeagues, and "list" to fillLeagues. Every helper writes
 * into the same betSearchResponseData, which getBetSearchDataResponse returns. The content type
 * and market filter given at construction, and the live and today flags, are stamped onto the
 * parsed sports, regions, leagues and events, so the flags must be set before parsing.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.data.BetSearchResponseData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.Sport;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class ResponseParserBetSearchData extends ResponseParserJackson {

	private static final List<Region> EMPTY_REGIONS_LIST = Collections.emptyList();
	private static final List<League> EMPTY_LEAGUES_LIST = Collections.emptyList();

	/**
	 * Copied onto each Sport in fillLeagues as it is parsed, so a change after parsing does not
	 * reach sports already built.
	 */
	private boolean isLive;
	private boolean isToday;
	/**
	 * Created once per parser instance and never replaced, so every call to onResponseItems writes
	 * into it.
	 */
	private BetSearchResponseData betSearchResponseData = new BetSearchResponseData();
	private BetSearchContentType betSearchContentType;
	private MarketFilters filter;

	public ResponseParserBetSearchData(BetSearchContentType type, MarketFilters filter) {
		betSearchContentType = type;
		this.filter = filter;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

	public boolean isToday() {
		return isToday;
	}

	public void setToday(boolean isToday) {
		this.isToday = isToday;
	}

	@Override
	protected void onResponseItems(JsonParser jp) throws Exception {
		String fieldName;

		// Starts inside an object and ends on its matching END_OBJECT; each unknown key's value is
		// skipped whole, objects and arrays included.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			fieldName = jp.getCurrentName();
			// move from field name to field value
			jp.nextToken();
			if (fieldName.equals("counts")) {
				fillCount(jp);
			} else if (fieldName.equals("data")) {
				while (jp.nextToken() != JsonToken.END_OBJECT) {
					fieldName = jp.getCurrentName();
					// move from field name to field value
					jp.nextToken();
					if (fieldName.equals("topleagues")) {
						// Top leagues pass true, so their sports are not added to the sports list;
						// the "list" branch below passes false and does add them.
						fillLeagues(jp, betSearchResponseData.getTopLeagues(), true);
					} else if (fieldName.equals("highlights")) {
						fillEvents(jp, betSearchResponseData.getHighlightsEvents());
					} else if (fieldName.equals("all")) {
						fillEvents(jp, betSearchResponseData.getEvents());
					} else if (fieldName.equals("live")) {
						// The "all", "live", "today", "topbets" and "soon" arrays all append to
						// one events list in document order, e.g. {"live":[a,b],"soon":[c]} gives
						// a, b, c.
						fillEvents(jp, betSearchResponseData.getEvents());
					} else if (fieldName.equals("today")) {
						fillEvents(jp, betSearchResponseData.getEvents());
					} else if (fieldName.equals("topbets")) {
						fillEvents(jp, betSearchResponseData.getEvents());
					} else if (fieldName.equals("soon")) {
						fillEvents(jp, betSearchResponseData.getEvents());
					} else {
						jp.skipChildren();
					}
				}
			} else if (fieldName.equals("list")) {
				fillLeagues(jp, betSearchResponseData.getLeagues(), false);
			} else {
				jp.skipChildren();
			}
		}
	}

	/**
	 * Starts on the array's START_ARRAY; each element is handed to ResponseParserEvents.fillEvent
	 * with a fresh Event and the constructor's filter, and the Event it returns is the one tagged
	 * and added.
	 */
	private void fillEvents(JsonParser jp, List<Event> listForFill) throws Exception {
		while (jp.nextToken() != JsonToken.END_ARRAY) {
			Event eventToFill = new Event();
			Event filledEvent = ResponseParserEvents.fillEvent(jp, eventToFill, true, filter);
			filledEvent.setContentType(betSearchContentType);
			setIsVideoAvailable(filledEvent);
			listForFill.add(filledEvent);
		}
	}

	private void fillLeagues(JsonParser jp, List<League> listForFill, boolean ignoreSports) throws Exception {
		String fieldName;
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			fieldName = jp.getCurrentName();
			// move from field name to field value
			jp.nextToken();
			if (fieldName.equals("overview")) {
				while (jp.nextToken() != JsonToken.END_OBJECT) {
					fieldName = jp.getCurrentName();
					// move from field name to field value
					jp.nextToken();
					if (fieldName.equals("sports")) {
						while (jp.nextToken() != JsonToken.END_ARRAY) {
							Sport sport = ResponseParserSports.makeSport(jp);
							sport.setLive(isLive);
							sport.setToday(isToday);
							sport.setContentType(betSearchContentType);

							// A null regions or leagues list is replaced by an empty one so the
							// loops and addAll below need no null check.
							List<Region> tmpRegion = sport.getRegions() == null ? EMPTY_REGIONS_LIST : sport.getRegions();
							for (Region reg : tmpRegion) {
								reg.setContentType(betSearchContentType);
							}

							List<League> tmpLeagues = sport.getLeagues() == null ? EMPTY_LEAGUES_LIST : sport.getLeagues();
							for (League league : tmpLeagues) {
								league.setContentType(betSearchContentType);
							}

							// The sport's leagues go into the target list whether or not the sport
							// itself is kept.
							listForFill.addAll(tmpLeagues);
							if (!ignoreSports) {
								betSearchResponseData.getSports().add(sport);
							}

						}
						jp.skipChildren();
					} else if (fieldName.equals("video_count")) {
						// getIntValue needs a numeric token; a later "video_count" overwrites an
						// earlier one.
						betSearchResponseData.setVideoCount(jp.getIntValue());
					} else {
						jp.skipChildren();
					}
				}
			} else {
				jp.skipChildren();
			}
		}
	}

	/**
	 * Copies the "counts" object into the filter counters on the response data; an absent key
	 * leaves its counter unchanged, and each value must be a numeric token for getIntValue.
	 */
	private void fillCount(JsonParser jp) throws IOException {
		String fieldName;
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			fieldName = jp.getCurrentName();
			// move from field name to field value
			jp.nextToken();
			if (fieldName.equals("live")) {
				betSearchResponseData.getFilters().live = jp.getIntValue();
			} else if (fieldName.equals("top")) {
				betSearchResponseData.getFilters().top = jp.getIntValue();
			} else if (fieldName.equals("soon")) {
				betSearchResponseData.getFilters().soon = jp.getIntValue();
			} else if (fieldName.equals("today")) {
				betSearchResponseData.getFilters().today = jp.getIntValue();
			} else if (fieldName.equals("all")) {
				betSearchResponseData.getFilters().all = jp.getIntValue();
			} else {
				jp.skipChildren();
			}
		}
	}

	/**
	 * Returns the instance that parsing filled, not a copy.
	 */
	public BetSearchResponseData getBetSearchDataResponse() {
		return betSearchResponseData;
	}

}
