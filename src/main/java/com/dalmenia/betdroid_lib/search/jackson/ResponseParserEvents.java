/*
 * Streams a response's "events" array into Event objects with their participants, markets and
 * outcomes. The base class parse drives onResponseItems, which calls the static fillEvent for each
 * element. fillEvent hands nested arrays to parseParticipants and parseGames, and parseGames calls
 * parseGame and then parseResult. Each helper starts with the parser on an opening token and
 * leaves it on the matching closing token, so the caller's loop can simply continue with
 * nextToken.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import android.text.format.Time;

import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.GameGroup;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Result;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "events" array of a response; fillEvent reads one event object and is shared with the
 * bet search parsers.
 */
public class ResponseParserEvents extends ResponseParserJackson {

    /**
     * Filled only by onResponseItems and never cleared, so a second parse on the same instance
     * appends to the first response's events.
     */
    private final List<Event> events = new ArrayList<>();

    public List<Event> getEvents() {
        return events;
    }

    @Override
    protected void onResponseItems(JsonParser jp) throws Exception {
        // Walks the root object's fields. After the inner nextToken the parser stands on the
        // value, and skipChildren jumps past any field that is not an "events" array; for a scalar
        // or a null "events" it does nothing.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            if (fieldName.equals("events") && jp.getCurrentToken() == JsonToken.START_ARRAY) {
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    // Root events always keep every market, because the top results id turns off
                    // template filtering in parseGames. The video flag is set only after fillEvent
                    // returns, since it depends on the video fields read there.
                    Event event = fillEvent(jp, new Event(), true, MarketFilters.TOP_RESULTS.getId());
                    setIsVideoAvailable(event);
                    events.add(event);
                }
            } else {
                jp.skipChildren();
            }
        }
    }

    /**
     * Overload taking the filter enum. A null filter falls back to top results, so it keeps all
     * markets instead of failing.
     */
    public static Event fillEvent(JsonParser jp, Event event, boolean withGames, MarketFilters filter) throws Exception {
        return fillEvent(jp, event, withGames, (filter == null ? MarketFilters.TOP_RESULTS : filter).getId());
    }

    /**
     * The parser stands on the event's START_OBJECT and is left on its END_OBJECT. With withGames
     * the "games" array becomes the main market group, keeping the markets of the given template
     * (all of them for the top results filter); without it the markets are skipped.
     */
    public static Event fillEvent(JsonParser jp, Event event, boolean withGames, int marketFilterId) throws Exception {
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            // JSON nulls are skipped before the switch, so a setter is never called with a null
            // value and the event keeps whatever that field held before.
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
                continue;
            }
            switch (fieldName) {
                case "id": event.setId(jp.getLongValue()); break;
                case "partner_id": event.setPartnerId(jp.getText()); break;
                case "name": event.setName(jp.getText()); break;
                case "short_name": event.setEventShortName(jp.getText()); break;
                case "group_event_id": event.setEventGroupId(jp.getLongValue()); break;
                case "sport_id": event.setSportId(jp.getLongValue()); break;
                case "sport_name": event.setSportName(jp.getText()); break;
                case "region_id": event.setRegionId(jp.getLongValue()); break;
                case "region_name": event.setRegionName(jp.getText()); break;
                case "region_code": event.setRegionCodeName(jp.getText()); break;
                case "league_id": event.setLeagueId(jp.getLongValue()); break;
                case "league_group_id":
                    // A league group id also marks the event playable. An event without this
                    // field, or with it null, keeps its earlier playable value.
                    event.setLeagueGroupId(jp.getLongValue());
                    event.setPlayable(true);
                    break;
                case "league_name": event.setLeagueName(jp.getText()); break;
                case "start_time": {
                    // android.text.format.Time.set(long) takes milliseconds since the epoch, so
                    // start_time is read as epoch milliseconds.
                    Time time = new Time();
                    time.set(jp.getLongValue());
                    event.setStartTime(time);
                    break;
                }
                case "is_live": event.setLive(jp.getBooleanValue()); break;
                case "is_finished": event.setFinished(jp.getBooleanValue()); break;
                case "error_state": event.setErrorState(jp.getText()); break;
                case "highlights_rank": event.setHighlightsRank(jp.getIntValue()); break;
                case "open_markets_count": event.setOpenMarketsCount(jp.getIntValue()); break;
                case "video_id": event.setVideoId(jp.getText()); break;
                case "video_provider": event.setVideoProvider(jp.getText()); break;
                case "video_published": event.setVideoPublished(jp.getText()); break;
                case "statistics": event.setStatisticAvailable(jp.getBooleanValue()); break;
                case "league_statistics": event.setLeagueStatisticAvailable(jp.getBooleanValue()); break;
                case "live_statistics": event.setLiveStatisticAvailable(jp.getBooleanValue()); break;
                case "match_statistics": event.setMatchStatisticAvailable(jp.getBooleanValue()); break;
                case "cards_and_more": event.setCardsAndMoreAvailable(jp.getBooleanValue()); break;
                case "live_alerts": event.setLiveAlertsAvailable(jp.getBooleanValue()); break;
                case "more_options": event.setMoreOptionsAvailable(jp.getBooleanValue()); break;
                // parseParticipants expects the parser on the array's START_ARRAY, which the
                // nextToken before the switch has already reached.
                case "participants": event.setParticipants(parseParticipants(jp)); break;
                case "games":
                    // Without withGames the whole array is skipped unread, so the event gets no
                    // game group from this response.
                    if (withGames) {
                        event.addGameGroup(parseGames(jp, event, marketFilterId));
                    } else {
                        jp.skipChildren();
                    }
                    break;
                // Unknown fields are skipped whole, including nested objects and arrays, so new
                // server fields do not break parsing.
                default: jp.skipChildren(); break;
            }
        }
        return event;
    }

    private static List<Participant> parseParticipants(JsonParser jp) throws Exception {
        List<Participant> participants = new ArrayList<>();
        // Each array element must be an object. A participant is added even when name or
        // short_name is missing, with null in its place.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
            String name = null;
            String shortName = null;
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                jp.nextToken();
                if (fieldName.equals("name")) {
                    name = jp.getText();
                } else if (fieldName.equals("short_name")) {
                    shortName = jp.getText();
                } else {
                    jp.skipChildren();
                }
            }
            participants.add(new Participant(name, shortName));
        }
        return participants;
    }

    private static GameGroup parseGames(JsonParser jp, Event event, int marketFilterId) throws Exception {
        GameGroup group = new GameGroup(null, null, true);
        // Computed once per array. With a specific filter id, a game whose template_id equals that
        // id is kept and a game with any other id is dropped. With top results, every game is
        // kept.
        boolean allTemplates = marketFilterId == MarketFilters.TOP_RESULTS.getId();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
            // Every game is parsed in full even when it is then dropped, because the parser must
            // move past it to reach the next element.
            Game game = parseGame(jp, event);
            if (allTemplates || game.getMarketTemplateId() == marketFilterId) {
                group.addGame(game);
            }
        }
        return group;
    }

    private static Game parseGame(JsonParser jp, Event event) throws Exception {
        // The game is linked to its event before any field is read.
        Game game = new Game(event);
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            if (fieldName.equals("id")) {
                game.setId(jp.getLongValue());
            } else if (fieldName.equals("name")) {
                game.setName(jp.getText());
            } else if (fieldName.equals("template_id")) {
                game.setMarketTemplateId(jp.getIntValue());
            } else if (fieldName.equals("visible")) {
                game.setOnline(jp.getBooleanValue());
            } else if (fieldName.equals("results")) {
                // parseResult copies game.getId() at this point. The id stored on each result is
                // therefore the game's JSON id only when "id" comes before "results" in the
                // object.
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    game.getResultsList().add(new Result(parseResult(jp, game), game));
                }
            } else {
                jp.skipChildren();
            }
        }
        return game;
    }

    private static Result.Info parseResult(JsonParser jp, Game game) throws Exception {
        // The builder is seeded with the owning game's id, so results carry it without a field of
        // their own.
        Result.InfoBuilder builder = new Result.InfoBuilder().gameId(game.getId());
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            if (fieldName.equals("id")) {
                builder.id(jp.getLongValue());
            } else if (fieldName.equals("name")) {
                builder.name(jp.getText());
            } else if (fieldName.equals("short_name")) {
                builder.shortName(jp.getText());
            } else if (fieldName.equals("odds")) {
                // getText returns the text of a JSON number as well as of a string, so the odds
                // reach euOdds as text in either case.
                builder.euOdds(jp.getText());
            } else if (fieldName.equals("visible")) {
                builder.online(jp.getBooleanValue());
            } else {
                jp.skipChildren();
            }
        }
        return builder.build();
    }
}
