/*
 * Streams a bet search response with Jackson into one BetSearchResponseData, which callers read
 * through getBetSearchDataResponse after parsing. onResponseItems walks the top-level object and
 * hands each known key to a helper: counts go to the filter totals, events and highlights to event
 * lists, overview and topleagues to sports, leagues and tournaments, and the template keys to the
 * market template map. Each helper expects the parser to be already on the value's opening token,
 * and it stops on the matching closing token so the caller's loop can go on. The constructor's
 * content type and market filter id, and the live and today flags, are stamped onto parsed
 * objects, so setLive and setToday must be called before parsing.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.data.BetSearchResponseData;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.pos.OptionTemplate;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.search.Tournament;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ResponseParserBetSearchCommonData extends ResponseParserJackson {

    private BetSearchResponseData betSearchResponseData;

    /**
     * isLive and isToday are copied onto each sport parsed in parseOveriew, so their setters only
     * have an effect before parsing starts.
     */
    private boolean isLive;

    private boolean isToday;
    /**
     * Passed to ResponseParserEvents.fillEvent for every event and highlight parsed.
     */
    private int marketFilterId;
    private BetSearchContentType betSearchContentType;

    public ResponseParserBetSearchCommonData(BetSearchContentType contentType, int marketFilterId) {
        betSearchResponseData = new BetSearchResponseData();
        betSearchContentType = contentType;
        this.marketFilterId = marketFilterId;
    }

    /**
     * Each pass reads a field name, steps onto its value and stores it as a filter count. Unknown
     * keys go through skipChildren, so a nested value cannot throw the loop out of step. Counts
     * missing from the response keep whatever the filters object already held.
     */
    private void parseCounts(JsonParser parser) throws IOException {
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String item = parser.getCurrentName();
            parser.nextToken();
            if (item.equals("live")) {
                betSearchResponseData.getFilters().live = parser.getIntValue();
            } else if (item.equals("top")) {
                betSearchResponseData.getFilters().top = parser.getIntValue();
            } else if (item.equals("soon")) {
                betSearchResponseData.getFilters().soon = parser.getIntValue();
            } else if (item.equals("today")) {
                betSearchResponseData.getFilters().today = parser.getIntValue();
            } else if (item.equals("coupons")) {
                betSearchResponseData.getFilters().coupons = parser.getIntValue();
            } else if (item.equals("all")) {
                betSearchResponseData.getFilters().all = parser.getIntValue();
            } else {
                parser.skipChildren();
            }
        }
    }

    /**
     * Each array element is filled by the shared event parser and tagged with this parser's
     * content type. Then setIsVideoAvailable runs, and the event is appended to the caller's list.
     */
    private void parseEvents(JsonParser parser, List<Event> eventsList) throws Exception {
        while (parser.nextToken() != JsonToken.END_ARRAY) {
            Event event = ResponseParserEvents.fillEvent(parser, new Event(), false, marketFilterId);
            event.setContentType(betSearchContentType);
            setIsVideoAvailable(event);
            eventsList.add(event);
        }
    }

    /**
     * Static so other parsers can reuse it. It expects an array of per-sport objects, and each
     * yields one list stored under its sport_id, or under 0 if sport_id is absent. The put happens
     * after the object closes, so sport_id may come before or after templates. A repeated sport id
     * replaces the earlier list.
     */
    public static void parseMarketTemplates(JsonParser parser, Map<Integer, List<MarketTemplate>> marketTemplates) throws IOException, JSONException {
        while (parser.nextToken() != JsonToken.END_ARRAY) { //array of templates by SportId
            List<MarketTemplate> sportTemplates = new ArrayList<MarketTemplate>();
            int sportId = 0;
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String item = parser.getCurrentName();
                parser.nextToken();
                if (item.equals("sport_id")) {
                    sportId = parser.getIntValue();
                } else if (item.equals("templates")) {
                    while (parser.nextToken() != JsonToken.END_ARRAY) { //array of MarketTemplate
                        MarketTemplate marketTemplate = new MarketTemplate();
                        while (parser.nextToken() != JsonToken.END_OBJECT) {
                            String fieldName = parser.getCurrentName();
                            parser.nextToken();
                            if (fieldName.equals("id")) {
                                marketTemplate.setId(parser.getIntValue());
                            } else if (fieldName.equals("name")) {
                                marketTemplate.setName(parser.getText());
                            } else if (fieldName.equals("option_names")) {
                                List<OptionTemplate> optionTemplates = new ArrayList<OptionTemplate>();
                                // Option numbers follow array position, so ["Home","Draw","Away"]
                                // becomes options 0, 1 and 2.
                                int optionNumber = 0;
                                while (parser.nextToken() != JsonToken.END_ARRAY) {
                                    optionTemplates.add(new OptionTemplate(optionNumber++, parser.getText()));
                                }
                                marketTemplate.setOptionTemplates(optionTemplates);
                            } else {
                                parser.skipChildren();
                            }
                        }
                        sportTemplates.add(marketTemplate);
                    }
                } else {
                    parser.skipChildren();
                }
            }
            marketTemplates.put(sportId, sportTemplates);
        }
    }

    /**
     * Called with all three lists for the main overview, and with null sports and tournaments for
     * top leagues. A null sports list only stops sports being added, so leagues are still
     * collected. A null tournaments list sends that key to skipChildren.
     */
    private void parseOveriew(JsonParser parser, List<Sport> sports, List<Tournament> tournaments, List<League> leagues) throws Exception {
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String item = parser.getCurrentName();
            parser.nextToken();
            if (item.equals("sports")) { // array of sports
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    Sport sport = ResponseParserSports.makeSport(parser);
                    sport.setLive(isLive);
                    sport.setToday(isToday);
                    sport.setContentType(betSearchContentType);
                    // Null regions or leagues fall back to the shared empty lists, so the tagging
                    // loops and addAll run zero times instead of failing.
                    List<Region> regions = sport.getRegions() == null ? EMPTY_REGIONS_LIST : sport.getRegions();
                    for (Region region : regions) {
                        region.setContentType(betSearchContentType);
                    }

                    List<League> leaguesList = sport.getLeagues() == null ? EMPTY_LEAGUES_LIST : sport.getLeagues();
                    for (League league : leaguesList) {
                        league.setContentType(betSearchContentType);
                    }

                    leagues.addAll(leaguesList);
                    if (sports != null)
                        sports.add(sport);
                }
                parser.skipChildren();
            } else if (item.equals("video_count")) {
                // Set from both the main and the top-leagues overview, so whichever is parsed last
                // decides the stored count.
                betSearchResponseData.setVideoCount(parser.getIntValue());
            } else if (item.equals("tournaments") && tournaments != null) {
                parseTournaments(parser, tournaments);
            } else {
                parser.skipChildren();
            }
        }
    }

    /**
     * Shared immutable empties that are only iterated and passed to addAll, never added to.
     */
    private static final List<Region> EMPTY_REGIONS_LIST = Collections.emptyList();

    private static final List<League> EMPTY_LEAGUES_LIST = Collections.emptyList();

    /**
     * Reads one tournament object and keeps id, name and number_of_events. All other fields are
     * skipped.
     */
    private Tournament parseTournament(JsonParser parser) throws IOException {
        Tournament tournament = new Tournament();
        while (parser.nextToken() != JsonToken.END_OBJECT) { //fields of tournament
            String item = parser.getCurrentName();
            parser.nextToken();
            if (item.equals("id")) {
                tournament.setId(parser.getIntValue());
            } else if (item.equals("name")) {
                tournament.setName(parser.getText());
            } else if (item.equals("number_of_events")) {
                tournament.setCountOfEvents(parser.getIntValue());
            } else {
                parser.skipChildren();
            }
        }
        return tournament;
    }

    private void parseTournaments(JsonParser parser, List<Tournament> tournaments) throws IOException {
        while (parser.nextToken() != JsonToken.END_ARRAY) {
            tournaments.add(parseTournament(parser));
        }
    }

    public BetSearchResponseData getBetSearchDataResponse() {
        return betSearchResponseData;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isToday() {
        return isToday;
    }

    /**
     * Top-level dispatcher. An unknown key is skipped whole, so later keys are still reached.
     */
    @Override
    public void onResponseItems(JsonParser parser) throws Exception {
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String item = parser.getCurrentName();
            parser.nextToken();
            if (item.equals("counts")) {
                parseCounts(parser);
            } else if (item.equals("events")) {
                parseEvents(parser, betSearchResponseData.getEvents());
            } else if (item.equals("topleagues")) { //Very similar to overview
                // topleagues wraps an object whose overview member is parsed like the main
                // overview. Only its leagues are kept, and they go into the top-leagues list.
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    String fieldName = parser.getCurrentName();
                    parser.nextToken();
                    if (fieldName.equals("overview")) {
                        parseOveriew(parser, null, null, betSearchResponseData.getTopLeagues());
                    } else {
                        parser.skipChildren();
                    }
                }


            } else if (item.equals("highlights")) {
                parseEvents(parser, betSearchResponseData.getHighlightsEvents());
            } else if (item.equals("overview")) {
                parseOveriew(parser, betSearchResponseData.getSports(), betSearchResponseData.getTournaments(), betSearchResponseData.getLeagues());
            } else if (item.equals("templates") || item.equals("events_templates") || item.equals("market_templates") || item.equals("highlights_templates")) {
                parseMarketTemplates(parser, betSearchResponseData.getMarketTemplates());
            } else {
                parser.skipChildren();
            }
        }
    }


    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setToday(boolean isToday) {
        this.isToday = isToday;
    }
}
