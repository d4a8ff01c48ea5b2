/*
 * Streams a response's "sports" array into Sport objects, each with its regions and a flat list of
 * leagues. makeSport reads a sport's fields into locals first, because Sport needs its id and name
 * at construction and the JSON may list regions before them. Regions are therefore parsed against
 * a placeholder sport and rebuilt once the real sport exists. Sports accumulate in the instance
 * list across parse calls.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.Sport;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "sports" array of a response; makeSport reads one sport with its regions and leagues
 * and is shared with the bet search parsers.
 */
public class ResponseParserSports extends ResponseParserJackson {

    private final List<Sport> sports = new ArrayList<>();

    public List<Sport> getSports() {
        return sports;
    }

    @Override
    protected void onResponseItems(JsonParser jp) throws Exception {
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            // Only a "sports" field holding an array is read. A null or scalar "sports" and every
            // other field are skipped.
            if (fieldName.equals("sports") && jp.getCurrentToken() == JsonToken.START_ARRAY) {
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    sports.add(makeSport(jp));
                }
            } else {
                jp.skipChildren();
            }
        }
    }

    /**
     * The parser stands on the sport's START_OBJECT and is left on its END_OBJECT. Leagues listed
     * under a region are also added to the sport's leagues, with the region's id and name.
     */
    public static Sport makeSport(JsonParser jp) throws Exception {
        // The sport's fields wait in locals until its object ends. number_of_events defaults to 0
        // when absent.
        Long id = null;
        String name = null;
        Integer numEvents = 0;
        boolean top = false;
        List<Region> regions = new ArrayList<>();
        List<League> leagues = new ArrayList<>();
        // Each parsed region and the leagues found under it sit at the same index in these two
        // lists, so they can be paired after the loop.
        List<Region> pendingRegions = new ArrayList<>();
        List<List<League>> pendingRegionLeagues = new ArrayList<>();
        Sport sport = null;
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            if (fieldName.equals("id")) {
                id = jp.getLongValue();
            } else if (fieldName.equals("name")) {
                name = jp.getText();
            } else if (fieldName.equals("number_of_events")) {
                numEvents = jp.getIntValue();
            } else if (fieldName.equals("is_top")) {
                top = jp.getBooleanValue();
            } else if (fieldName.equals("leagues")) {
                // Leagues at the sport level go straight into the result list and never get a
                // region id or name.
                parseLeagues(jp, leagues, null);
            } else if (fieldName.equals("regions")) {
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    List<League> regionLeagues = new ArrayList<>();
                    pendingRegions.add(parseRegion(jp, regionLeagues));
                    pendingRegionLeagues.add(regionLeagues);
                }
            } else {
                jp.skipChildren();
            }
        }
        // The sport is built only now, so an id or name missing from the JSON stays null in it.
        sport = new Sport(id, name);
        sport.setNumEvents(numEvents);
        sport.setTop(top);
        for (int i = 0; i < pendingRegions.size(); i++) {
            Region parsed = pendingRegions.get(i);
            // Each region is copied onto a new Region owned by the real sport. Only the id, name,
            // code, event count and top flag carry over from the placeholder.
            Region region = new Region(sport);
            // A region without an id gets 0, so region.getId() is never null in the loop below.
            region.setId(parsed.getId() == null ? 0L : parsed.getId());
            region.setName(parsed.getName());
            region.setCodeName(parsed.getCodeName());
            region.setEventsCount(parsed.getEventsCount());
            region.setTop(parsed.isTop());
            regions.add(region);
            // Region leagues are appended after the sport-level ones, whatever the JSON order.
            // Example: leagues [A] and regions [R1 holding B and C] give A, B, C, with B and C
            // carrying R1's id and name.
            for (League league : pendingRegionLeagues.get(i)) {
                if (region.getId() != null) {
                    league.setRegionId(region.getId());
                }
                league.setRegionName(region.getName());
                leagues.add(league);
            }
        }
        // Every league gets the sport's name, even a null one. It gets the sport id only when an
        // id was read; otherwise it keeps its earlier sport id.
        for (League league : leagues) {
            if (id != null) {
                league.setSportId(id);
            }
            league.setSportName(name);
        }
        sport.setRegions(regions);
        sport.setLeagues(leagues);
        return sport;
    }

    private static Region parseRegion(JsonParser jp, List<League> leagues) throws Exception {
        // The Sport here is only a placeholder; makeSport copies the region onto the real sport
        // afterwards.
        Region region = new Region(new Sport(0L, null));
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            if (fieldName.equals("id")) {
                region.setId(jp.getLongValue());
            } else if (fieldName.equals("name")) {
                region.setName(jp.getText());
            } else if (fieldName.equals("code")) {
                region.setCodeName(jp.getText());
            } else if (fieldName.equals("number_of_events")) {
                region.setEventsCount(jp.getIntValue());
            } else if (fieldName.equals("is_top")) {
                region.setTop(jp.getBooleanValue());
            } else if (fieldName.equals("leagues")) {
                // This region's leagues are added to the caller's list, not attached to the region
                // itself.
                parseLeagues(jp, leagues, region);
            } else {
                jp.skipChildren();
            }
        }
        return region;
    }

    private static void parseLeagues(JsonParser jp, List<League> leagues, Region region) throws Exception {
        // The parser must stand on the leagues array's START_ARRAY, and each element must be an
        // object. Fields an element lacks keep League's defaults.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
            League league = new League();
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                jp.nextToken();
                if (fieldName.equals("id")) {
                    league.setId(jp.getLongValue());
                } else if (fieldName.equals("group_id")) {
                    league.setGroupId(jp.getLongValue());
                } else if (fieldName.equals("name")) {
                    league.setName(jp.getText());
                } else if (fieldName.equals("number_of_events")) {
                    league.setNumberOfEvents(jp.getIntValue());
                } else if (fieldName.equals("playable_count")) {
                    league.setPlayableCount(jp.getIntValue());
                } else if (fieldName.equals("is_top")) {
                    league.setTop(jp.getBooleanValue());
                } else {
                    jp.skipChildren();
                }
            }
            leagues.add(league);
        }
    }
}
