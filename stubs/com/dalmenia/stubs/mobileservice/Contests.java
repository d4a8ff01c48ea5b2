// Contest routes of the Nevada mobile-service stand-in, not the real service: MobileServiceStandIn's
// route hands every Contest/* call of a logged-in player here. Data: the "contests" of
// mobileservice.json (each with its legs, the games of a leg's play slip, and its prize pools with the
// entries' points) and the account's "entries" (each naming its contest and keeping the wagers
// submitted on it). ActiveEntries groups the player's entries of contests that are not closed, with
// the contest's current leg (the last one past New) and the wagers already on it; EntryDetails gives
// an entry's contest, current and previous legs and wagers; SportsPlaySlip the games of a leg (a game
// already picked on it is marked purchased); CreateSportsBet turns the picked game numbers into the
// wager to confirm, kept per entry; SubmitSportsBet files that wager with a ticket number. Both check
// the contest's rules: a closed contest or leg, or one past its cutoff, is refused (ContestClosed), so
// is a wager short of the leg's picks, off its slip or on both sides of a line (ContestLegPicksRequired),
// a leg already picked with ContestLegMaxPicksSubmitted, and a submission from outside the fence with
// InvalidPosition (with the position's validation). StandingsList lists the contests with pools;
// Standings ranks a pool's entries by points (equal points share a place).
package com.dalmenia.stubs.mobileservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

final class Contests {

    private final MobileServiceStandIn service;
    private final JsonArray contests;
    private long nextWagerId = 900;

    Contests(MobileServiceStandIn service, JsonArray contests) {
        this.service = service;
        this.contests = contests;
    }

    JsonElement route(String key, JsonObject sessionState, JsonObject account, JsonObject req) throws MobileServiceStandIn.Fault {
        switch (key) {
            case "GET /ms/Contest/ActiveEntries":
                return activeEntries(account);
            case "POST /ms/Contest/EntryDetails": {
                JsonObject entry = entry(account, req.get("EntryId").getAsLong());
                JsonObject contest = contest(entry.get("ContestId").getAsLong());
                JsonObject current = currentLeg(contest);
                JsonArray previous = new JsonArray();
                for (JsonElement leg : contest.getAsJsonArray("legs"))
                    if (current != null && leg.getAsJsonObject().get("Leg").getAsInt() < current.get("Leg").getAsInt()) previous.add(leg(contest, leg.getAsJsonObject()));
                JsonObject reply = new JsonObject();
                reply.add("Contest", summary(contest));
                if (current != null) reply.add("CurrentLeg", leg(contest, current));
                reply.add("PreviousLegs", previous);
                reply.add("Wagers", entry.get("wagers"));
                return reply;
            }
            case "POST /ms/Contest/SportsPlaySlip": {
                JsonObject entry = entry(account, req.get("EntryId").getAsLong());
                JsonObject contest = contest(entry.get("ContestId").getAsLong());
                JsonObject leg = legOf(contest, req.get("Leg").getAsInt());
                List<Long> picked = picked(entry, leg.get("Leg").getAsInt());
                JsonArray games = new JsonArray();
                for (JsonElement e : leg.getAsJsonArray("games")) {
                    JsonObject game = e.getAsJsonObject().deepCopy();
                    game.addProperty("ContestId", contest.get("Id").getAsLong());
                    game.addProperty("Leg", leg.get("Leg").getAsInt());
                    boolean purchased = false;
                    for (JsonElement line : game.getAsJsonArray("Lines")) purchased |= picked.contains(line.getAsJsonObject().get("GameNumber").getAsLong());
                    for (JsonElement line : game.getAsJsonArray("Lines")) line.getAsJsonObject().addProperty("IsGamePurchased", purchased);
                    games.add(game);
                }
                JsonObject reply = new JsonObject();
                reply.add("Entry", entrySummary(entry, contest));
                reply.add("Leg", leg(contest, leg));
                reply.add("Games", games);
                return reply;
            }
            case "POST /ms/Contest/CreateSportsBet": {
                JsonObject entry = entry(account, req.get("EntryId").getAsLong());
                JsonObject contest = contest(entry.get("ContestId").getAsLong());
                if (contest.get("Id").getAsLong() != req.get("ContestId").getAsLong()) throw new MobileServiceStandIn.Fault(400, null, "entry is not in contest " + req.get("ContestId"));
                JsonObject leg = currentLeg(contest);
                if (leg == null) throw new MobileServiceStandIn.Fault(400, "ContestClosed", "The contest has not started.");
                JsonArray details = new JsonArray();
                String selections = req.get("Selections").getAsString();
                for (String number : selections.isEmpty() ? new String[0] : selections.split(",")) details.add(detail(leg, Long.parseLong(number.trim())));
                JsonObject wager = new JsonObject();
                wager.addProperty("Id", ++nextWagerId);
                wager.addProperty("ContestId", contest.get("Id").getAsLong());
                wager.addProperty("Leg", leg.get("Leg").getAsInt());
                wager.addProperty("ContestType", contest.get("ContestType").getAsString());
                wager.addProperty("EntryId", entry.get("Id").getAsLong());
                wager.add("Details", details);
                check(contest, leg, entry, wager);
                entry.add("created", wager);
                JsonObject reply = new JsonObject();
                reply.add("Wager", wager);
                return reply;
            }
            case "POST /ms/Contest/SubmitSportsBet": {
                JsonObject sent = req.getAsJsonObject("Wager");
                JsonObject entry = entry(account, sent.get("EntryId").getAsLong());
                JsonObject created = entry.getAsJsonObject("created");
                if (created == null || created.get("Id").getAsLong() != sent.get("Id").getAsLong())
                    throw new MobileServiceStandIn.Fault(400, null, "no wager " + sent.get("Id") + " to submit on this entry");
                JsonObject contest = contest(entry.get("ContestId").getAsLong());
                check(contest, legOf(contest, sent.get("Leg").getAsInt()), entry, created);
                JsonElement position = req.get("Position");
                JsonObject validation = service.validatePosition(sessionState, position == null || position.isJsonNull() ? null : position.getAsJsonObject());
                if (!validation.get("ValidationStored").getAsBoolean()) {
                    MobileServiceStandIn.Fault fault = new MobileServiceStandIn.Fault(400, "InvalidPosition", "Your position is outside the allowed area.");
                    fault.body.add("PositionValidation", validation);
                    throw fault;
                }
                entry.getAsJsonArray("wagers").add(created);
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                JsonObject reply = new JsonObject();
                reply.add("Wager", created);
                reply.addProperty("ETSN", String.format(Locale.US, "%d-%d-%06d", contest.get("Id").getAsLong(), entry.get("Id").getAsLong(), created.get("Id").getAsLong()));
                reply.addProperty("SoldDt", utc.format(new Date()));
                return reply;
            }
            case "GET /ms/Contest/StandingsList": {
                JsonArray listed = new JsonArray(), pools = new JsonArray();
                for (JsonElement e : contests) {
                    JsonObject contest = e.getAsJsonObject();
                    if (contest.getAsJsonArray("pools").size() == 0) continue;
                    listed.add(summary(contest));
                    for (JsonElement pool : contest.getAsJsonArray("pools")) pools.add(pool(contest, pool.getAsJsonObject()));
                }
                JsonObject reply = new JsonObject();
                reply.add("Contests", listed);
                reply.add("Pools", pools);
                return reply;
            }
            case "POST /ms/Contest/Standings":
                return standings(req.get("ContestPoolId").getAsLong());
            default:
                throw new MobileServiceStandIn.Fault(404, null, "no such call: " + key);
        }
    }

    private JsonObject activeEntries(JsonObject account) throws MobileServiceStandIn.Fault {
        JsonArray groups = new JsonArray();
        for (JsonElement e : account.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject contest = contest(entry.get("ContestId").getAsLong());
            if ("Closed".equals(contest.get("Status").getAsString())) continue;
            JsonObject group = null;
            for (JsonElement g : groups)
                if (g.getAsJsonObject().get("ContestId").getAsLong() == contest.get("Id").getAsLong()) group = g.getAsJsonObject();
            if (group == null) {
                group = new JsonObject();
                group.addProperty("ContestId", contest.get("Id").getAsLong());
                group.addProperty("ContestName", contest.get("Name").getAsString());
                JsonObject current = currentLeg(contest);
                if (current != null) group.add("CurrentLeg", leg(contest, current));
                group.add("Entries", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("Entries").add(entrySummary(entry, contest));
        }
        JsonObject reply = new JsonObject();
        reply.add("EntryGroups", groups);
        return reply;
    }

    /** The contest's rules for a wager on a leg of an entry. */
    private void check(JsonObject contest, JsonObject leg, JsonObject entry, JsonObject wager) throws MobileServiceStandIn.Fault {
        if (!"Active".equals(contest.get("Status").getAsString()) || !"Active".equals(leg.get("LegStatus").getAsString())
                || leg.get("PickCutoff").getAsString().compareTo(isoNow()) < 0)
            throw new MobileServiceStandIn.Fault(400, "ContestClosed", "Picks are closed for " + contest.get("Name").getAsString() + ", " + leg.get("LegDesc").getAsString() + ".");
        if (!picked(entry, leg.get("Leg").getAsInt()).isEmpty())
            throw new MobileServiceStandIn.Fault(400, "ContestLegMaxPicksSubmitted", "All picks for " + leg.get("LegDesc").getAsString() + " are already in.");
        List<Long> games = new ArrayList<>();
        int picks = 0;
        for (JsonElement d : wager.getAsJsonArray("Details")) {
            if ("CorrectTotalScore".equals(d.getAsJsonObject().get("Play").getAsString())) continue;
            picks++;
            long gameNumber = d.getAsJsonObject().get("GameNumber").getAsLong();
            JsonObject game = gameOf(leg, gameNumber);
            long pair = game.get("GameId").getAsLong() * 2 + (play(game, gameNumber).endsWith("Spread") ? 0 : 1);
            if (games.contains(pair)) throw new MobileServiceStandIn.Fault(400, "ContestLegPicksRequired", "Only one side of a line may be picked.");
            games.add(pair);
        }
        if (picks != leg.get("NumPicks").getAsInt())
            throw new MobileServiceStandIn.Fault(400, "ContestLegPicksRequired", leg.get("NumPicks").getAsInt() + " picks are required for " + leg.get("LegDesc").getAsString() + ".");
    }

    private static String isoNow() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date());
    }

    /** A pick of a game line: its description as the sportsbook prints it, pending until graded. */
    private static JsonObject detail(JsonObject leg, long gameNumber) throws MobileServiceStandIn.Fault {
        JsonObject game = gameOf(leg, gameNumber);
        String play = play(game, gameNumber);
        double points = 0;
        for (JsonElement line : game.getAsJsonArray("Lines"))
            if (line.getAsJsonObject().get("GameNumber").getAsLong() == gameNumber) points = line.getAsJsonObject().get("Points").getAsDouble();
        String side = play.equals("VSpread") ? game.get("VTeam").getAsString() + " " + (points == 0 ? "PK" : String.valueOf(points))
                : play.equals("HSpread") ? game.get("HTeam").getAsString() + " " + (points == 0 ? "PK" : String.valueOf(points))
                : game.get("VTeam").getAsString() + (play.equals("Over") ? " OV " : " UN ") + points;
        JsonObject detail = new JsonObject();
        detail.addProperty("Sport", game.get("Sport").getAsString());
        detail.addProperty("GameNumber", gameNumber);
        detail.addProperty("Play", play);
        detail.addProperty("Points", points);
        detail.addProperty("Description", gameNumber + ". " + side);
        detail.addProperty("DescriptionEx", game.get("VTeam").getAsString() + " vs " + game.get("HTeam").getAsString());
        detail.addProperty("Graded", false);
        detail.addProperty("Result", "Pending");
        return detail;
    }

    private static JsonObject gameOf(JsonObject leg, long gameNumber) throws MobileServiceStandIn.Fault {
        for (JsonElement game : leg.getAsJsonArray("games"))
            for (JsonElement line : game.getAsJsonObject().getAsJsonArray("Lines"))
                if (line.getAsJsonObject().get("GameNumber").getAsLong() == gameNumber) return game.getAsJsonObject();
        throw new MobileServiceStandIn.Fault(400, "ContestLegPicksRequired", "Game " + gameNumber + " is not on the " + leg.get("LegDesc").getAsString() + " slip.");
    }

    private static String play(JsonObject game, long gameNumber) {
        for (JsonElement line : game.getAsJsonArray("Lines"))
            if (line.getAsJsonObject().get("GameNumber").getAsLong() == gameNumber) return line.getAsJsonObject().get("Play").getAsString();
        return "";
    }

    /** The game numbers the entry's submitted wagers picked on a leg. */
    private static List<Long> picked(JsonObject entry, int leg) {
        List<Long> numbers = new ArrayList<>();
        for (JsonElement w : entry.getAsJsonArray("wagers"))
            if (w.getAsJsonObject().get("Leg").getAsInt() == leg)
                for (JsonElement d : w.getAsJsonObject().getAsJsonArray("Details")) numbers.add(d.getAsJsonObject().get("GameNumber").getAsLong());
        return numbers;
    }

    private JsonObject standings(long poolId) throws MobileServiceStandIn.Fault {
        for (JsonElement c : contests)
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("pools")) {
                JsonObject pool = p.getAsJsonObject();
                if (pool.get("Id").getAsLong() != poolId) continue;
                List<JsonObject> ranked = new ArrayList<>();
                for (JsonElement e : pool.getAsJsonArray("entries")) ranked.add(e.getAsJsonObject().deepCopy());
                ranked.sort((a, b) -> Double.compare(b.get("Points").getAsDouble(), a.get("Points").getAsDouble()));
                JsonArray places = new JsonArray();
                JsonObject place = null;
                for (int i = 0; i < ranked.size(); i++) {
                    JsonObject entry = ranked.get(i);
                    if (place == null || entry.get("Points").getAsDouble() != ranked.get(i - 1).get("Points").getAsDouble()) {
                        place = new JsonObject();
                        place.addProperty("Place", i + 1);
                        place.addProperty("MoreCount", 0);
                        place.add("Entries", new JsonArray());
                        places.add(place);
                    }
                    entry.addProperty("Place", place.get("Place").getAsInt());
                    place.getAsJsonArray("Entries").add(entry);
                }
                JsonObject reply = new JsonObject();
                reply.add("Pool", pool(c.getAsJsonObject(), pool));
                reply.add("Places", places);
                return reply;
            }
        throw new MobileServiceStandIn.Fault(400, null, "no pool " + poolId);
    }

    private JsonObject contest(long id) throws MobileServiceStandIn.Fault {
        for (JsonElement c : contests)
            if (c.getAsJsonObject().get("Id").getAsLong() == id) return c.getAsJsonObject();
        throw new MobileServiceStandIn.Fault(400, null, "no contest " + id);
    }

    private static JsonObject entry(JsonObject account, long id) throws MobileServiceStandIn.Fault {
        for (JsonElement e : account.getAsJsonArray("entries"))
            if (e.getAsJsonObject().get("Id").getAsLong() == id) return e.getAsJsonObject();
        throw new MobileServiceStandIn.Fault(400, null, "no entry " + id + " of this player");
    }

    /** The last leg past New, or null before the contest starts. */
    private static JsonObject currentLeg(JsonObject contest) {
        JsonObject current = null;
        for (JsonElement leg : contest.getAsJsonArray("legs"))
            if (!"New".equals(leg.getAsJsonObject().get("LegStatus").getAsString())) current = leg.getAsJsonObject();
        return current;
    }

    private static JsonObject legOf(JsonObject contest, int number) throws MobileServiceStandIn.Fault {
        for (JsonElement leg : contest.getAsJsonArray("legs"))
            if (leg.getAsJsonObject().get("Leg").getAsInt() == number) return leg.getAsJsonObject();
        throw new MobileServiceStandIn.Fault(400, "ContestLegPicksRequired", contest.get("Name").getAsString() + " has no leg " + number + ".");
    }

    private static JsonObject leg(JsonObject contest, JsonObject leg) {
        JsonObject reply = leg.deepCopy();
        reply.remove("games");
        reply.addProperty("ContestId", contest.get("Id").getAsLong());
        return reply;
    }

    private static JsonObject summary(JsonObject contest) {
        JsonObject reply = contest.deepCopy();
        reply.remove("legs");
        reply.remove("pools");
        return reply;
    }

    private static JsonObject pool(JsonObject contest, JsonObject pool) {
        JsonObject reply = pool.deepCopy();
        reply.remove("entries");
        reply.addProperty("ContestId", contest.get("Id").getAsLong());
        return reply;
    }

    private static JsonObject entrySummary(JsonObject entry, JsonObject contest) {
        JsonObject reply = entry.deepCopy();
        reply.remove("wagers");
        reply.remove("created");
        JsonObject current = currentLeg(contest);
        int wagers = 0;
        for (JsonElement w : entry.getAsJsonArray("wagers"))
            if (current != null && w.getAsJsonObject().get("Leg").getAsInt() == current.get("Leg").getAsInt()) wagers++;
        reply.addProperty("ExistingCurrentLegWagers", wagers);
        return reply;
    }
}
