// Stand-in for the app's betting API (sports data search and bet placement), not the real betting API. One HTTP server
// on loopback: it serves sports, regions, leagues, events with their markets and odds, results and scoreboards from
// the data file it ships (betting-data.json), filtered by the request, and hands the *.svc betting calls to BetBook.
package com.dalmenia.stubs.bettingapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers every request with JSON: handle collapses repeated slashes, strips a leading v3/ and
 * search/ from the path and lowercases the query keys, then sends any path containing .svc to the
 * BetBook (with the session and user token headers) and everything else to search, which turns a
 * path id into a sportid, regionid, leagueid or eventid filter and builds counts, an overview and
 * a page of events from the parsed data. An unknown path gives 404, and any RuntimeException while
 * answering gives 400, both as an errorCode/errorMessage object. All answers read one shared
 * JsonObject that finishEvent changes in place, so results, scoreboards and leg states follow once
 * an event is finished. startMillis anchors the clock: event start times are startsInMinutes after
 * it, and live minutes count on from it. Callers construct the server, call start for the base
 * URL, and call stop when done.
 */
public class BettingApiServer {
    static final String DATA_FILE = "stubs/com/dalmenia/stubs/bettingapi/betting-data.json";

    final JsonObject data;
    final long startMillis = System.currentTimeMillis();
    private final BetBook book;
    private HttpServer server;

    public BettingApiServer(Path dataFile, Wallet wallet) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        book = new BetBook(this, wallet);
    }

    /** The shipped data file, looked up from the working directory upwards (tests run in a module folder). */
    public static Path defaultDataFile() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.exists(dir.resolve(DATA_FILE))) return dir.resolve(DATA_FILE);
        }
        throw new IllegalStateException("betting-data.json not found above " + Paths.get("").toAbsolutePath());
    }

    /** Starts on a free loopback port and returns the base URL ("http://localhost:PORT", the app adds "/V3/") the app is pointed at. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("//+", "/").replaceFirst("^/", "");
            path = path.replaceFirst("(?i)^v3/", "").replaceFirst("(?i)^search/", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String reqBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.toLowerCase(Locale.ROOT).contains(".svc")) {
                BetBook.Reply r = book.handle(ex.getRequestMethod(), path, q, reqBody, ex.getRequestHeaders().getFirst("x-bwin-session-token"), ex.getRequestHeaders().getFirst("x-bwin-user-token"));
                status = r.status;
                body = r.body.toString();
            } else {
                JsonObject r = search(path, q);
                if (r == null) { status = 404; r = error("NotFound", path); }
                body = r.toString();
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error("BadRequest", String.valueOf(e.getMessage())).toString();
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static JsonObject error(String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", type);
        o.addProperty("errorMessage", message);
        return o;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- search ----

    /** sports | sport/{id} | region/{id} | league/{id} | events/ | events/{id} | results | scoreboards; null when unknown. */
    private JsonObject search(String path, Map<String, String> q) {
        String[] seg = path.split("/");
        String head = seg[0].toLowerCase(Locale.ROOT);
        String id = seg.length > 1 ? seg[1] : null;
        Map<String, String> f = new HashMap<>(q);
        if (id != null && !id.isEmpty()) {
            String key = head.equals("sport") ? "sportid" : head.equals("region") ? "regionid" : head.equals("league") ? "leagueid" : head.equals("events") ? "eventid" : null;
            if (key == null) return null;
            f.put(key, id);
        }
        if (f.containsKey("country") && !f.containsKey("regionid")) f.put("regionid", f.get("country"));
        switch (head) {
            case "sports": {
                JsonObject r = new JsonObject();
                r.add("counts", counts(f));
                r.add("overview", overview(filter(f, true)));
                return r;
            }
            case "sport": case "region": case "league": case "events": {
                List<JsonObject> found = filter(f, true);
                if (head.equals("events") && id != null && found.isEmpty()) return null;
                JsonObject r = new JsonObject();
                r.add("counts", counts(f));
                if (!head.equals("events")) r.add("overview", overview(found));
                r.add("events", page(found, f, true));
                return r;
            }
            case "results": {
                JsonArray results = new JsonArray();
                List<String> games = list(f.get("gameid"));
                List<String> options = list(f.get("resultid"));
                for (JsonObject e : events()) {
                    for (JsonElement m : e.getAsJsonArray("markets")) {
                        JsonObject mo = m.getAsJsonObject();
                        for (JsonElement r : mo.getAsJsonArray("results")) {
                            JsonObject ro = r.getAsJsonObject();
                            if (games.contains(mo.get("id").getAsString()) || options.contains(ro.get("id").getAsString())) {
                                JsonObject o = resultJson(e, mo, ro);
                                o.addProperty("game_id", mo.get("id").getAsLong());
                                o.addProperty("event_id", e.get("id").getAsLong());
                                String state = legState(ro.get("id").getAsLong());
                                if (!state.equals("Open")) o.addProperty("winning", state.equals("Won"));
                                results.add(o);
                            }
                        }
                    }
                }
                JsonObject r = new JsonObject();
                r.add("results", results);
                return r;
            }
            case "scoreboards": {
                JsonArray boards = new JsonArray();
                for (JsonObject e : filter(f, false)) {
                    JsonObject b = scoreboard(e);
                    if (b != null) { b.addProperty("event_id", e.get("id").getAsLong()); boards.add(b); }
                }
                JsonObject r = new JsonObject();
                r.add("scoreboards", boards);
                return r;
            }
            default:
                return null;
        }
    }

    List<JsonObject> events() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("events")) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> list(String csv) {
        List<String> l = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) l.add(s.trim().replaceFirst("^bwin_", ""));
        return l;
    }

    JsonObject byId(String array, long id) {
        for (JsonElement e : data.getAsJsonArray(array)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject leagueOf(JsonObject event) {
        return byId("leagues", event.get("leagueId").getAsLong());
    }

    long startsAt(JsonObject e) {
        return startMillis + e.get("startsInMinutes").getAsLong() * 60_000L;
    }

    static boolean finished(JsonObject e) {
        return e.has("finished") && e.get("finished").getAsBoolean();
    }

    static boolean live(JsonObject e) {
        return e.get("live").getAsBoolean() && !finished(e);
    }

    /** Which event kinds an event belongs to: live, today (starts within 24h, not live), soon (within 3h), main, all. */
    boolean isOfType(JsonObject e, String type) {
        long in = startsAt(e) - System.currentTimeMillis();
        switch (type) {
            case "live": return live(e);
            case "main": return !live(e) && !finished(e);
            case "today": return !live(e) && !finished(e) && in >= 0 && in < 24 * 3_600_000L;
            case "soon": return !live(e) && !finished(e) && in >= 0 && in < 3 * 3_600_000L;
            case "finished": return finished(e);
            default: return !finished(e);
        }
    }

    /** Events matching sportid, regionid, leagueid, eventid, q and (if withType) eventtype / live. */
    List<JsonObject> filter(Map<String, String> f, boolean withType) {
        List<String> sports = list(f.get("sportid")), regions = list(f.get("regionid")), leagues = list(f.get("leagueid")), ids = list(f.get("eventid"));
        String type = f.containsKey("eventtype") ? f.get("eventtype").toLowerCase(Locale.ROOT)
                : "true".equals(f.get("live")) ? "live" : "false".equals(f.get("live")) ? "main" : "all";
        String[] words = f.containsKey("q") ? f.get("q").toLowerCase(Locale.ROOT).trim().split("\\s+") : new String[0];
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events()) {
            JsonObject l = leagueOf(e);
            if (!sports.isEmpty() && !sports.contains(l.get("sportId").getAsString())) continue;
            if (!regions.isEmpty() && !regions.contains(l.get("regionId").getAsString())) continue;
            if (!leagues.isEmpty() && !leagues.contains(l.get("id").getAsString())) continue;
            if (!ids.isEmpty() && !ids.contains(e.get("id").getAsString())) continue;
            if (withType && ids.isEmpty() && !isOfType(e, type)) continue;
            String text = (name(e) + " " + l.get("name").getAsString()).toLowerCase(Locale.ROOT);
            if (!Arrays.stream(words).allMatch(text::contains)) continue;
            out.add(e);
        }
        return out;
    }

    private JsonObject counts(Map<String, String> f) {
        JsonObject c = new JsonObject();
        List<JsonObject> all = filter(f, false);
        for (String t : new String[]{"live", "today", "soon", "all"}) c.addProperty(t, all.stream().filter(e -> isOfType(e, t)).count());
        return c;
    }

    /** Sports with their regions and leagues, each with the number of the given events under it. */
    private JsonObject overview(List<JsonObject> found) {
        Map<Long, JsonObject> sports = new LinkedHashMap<>();
        for (JsonObject e : found) {
            JsonObject l = leagueOf(e);
            JsonObject s = sports.computeIfAbsent(l.get("sportId").getAsLong(), sid -> {
                JsonObject o = named(byId("sports", sid));
                o.add("regions", new JsonArray());
                o.add("leagues", new JsonArray());
                return o;
            });
            s.addProperty("count", s.get("count").getAsInt() + 1);
            bump(s.getAsJsonArray("regions"), byId("regions", l.get("regionId").getAsLong()), null);
            bump(s.getAsJsonArray("leagues"), l, l.get("regionId").getAsLong());
        }
        JsonArray arr = new JsonArray();
        sports.values().forEach(arr::add);
        JsonObject o = new JsonObject();
        o.add("sports", arr);
        return o;
    }

    private static JsonObject idName(JsonObject src) {
        JsonObject o = new JsonObject();
        o.addProperty("id", src.get("id").getAsLong());
        o.addProperty("name", src.get("name").getAsString());
        return o;
    }

    private static JsonObject named(JsonObject src) {
        JsonObject o = idName(src);
        o.addProperty("count", 0);
        return o;
    }

    private static void bump(JsonArray arr, JsonObject item, Long regionId) {
        for (JsonElement e : arr) {
            if (e.getAsJsonObject().get("id").getAsLong() == item.get("id").getAsLong()) {
                e.getAsJsonObject().addProperty("count", e.getAsJsonObject().get("count").getAsInt() + 1);
                return;
            }
        }
        JsonObject o = named(item);
        o.addProperty("count", 1);
        if (regionId != null) o.addProperty("region_id", regionId);
        arr.add(o);
    }

    private JsonArray page(List<JsonObject> found, Map<String, String> f, boolean withGames) {
        int size = f.containsKey("page_size") ? Integer.parseInt(f.get("page_size")) : found.size();
        int number = f.containsKey("page_number") ? Integer.parseInt(f.get("page_number")) : 1;
        List<String> templates = list(f.get("markettemplateid"));
        List<String> groups = list(f.get("groupid"));
        JsonArray arr = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(found.size(), number * size); i++) arr.add(eventJson(found.get(i), templates, groups, withGames));
        return arr;
    }

    static String name(JsonObject e) {
        return e.get("home").getAsString() + " - " + e.get("away").getAsString();
    }

    /** Event in the shape the field projection names: eventids, type, details, score_board, games. */
    JsonObject eventJson(JsonObject e, List<String> templates, List<String> groups, boolean withGames) {
        JsonObject l = leagueOf(e);
        JsonObject o = new JsonObject();
        JsonObject ids = new JsonObject();
        ids.addProperty("id", e.get("id").getAsLong());
        ids.addProperty("vendor", "bwin");
        o.add("eventids", ids);
        o.addProperty("type", live(e) ? "live" : "non_live");
        o.addProperty("live", live(e));
        JsonObject d = new JsonObject();
        d.addProperty("name", name(e));
        d.addProperty("short_name", name(e));
        d.add("sports", idName(byId("sports", l.get("sportId").getAsLong())));
        d.add("location", idName(byId("regions", l.get("regionId").getAsLong())));
        d.add("league", idName(l));
        d.addProperty("starts_at", java.time.Instant.ofEpochMilli(startsAt(e)).toString());
        JsonArray parts = new JsonArray();
        for (String side : new String[]{"home", "away"}) { JsonObject p = new JsonObject(); p.addProperty("name", e.get(side).getAsString()); parts.add(p); }
        d.add("participants", parts);
        d.addProperty("team_left", e.get("home").getAsString());
        d.addProperty("team_right", e.get("away").getAsString());
        d.addProperty("playable", !finished(e));
        d.addProperty("games_count", e.getAsJsonArray("markets").size());
        d.addProperty("group_id", e.get("id").getAsLong());
        o.add("details", d);
        JsonObject sb = scoreboard(e);
        if (sb != null) o.add("score_board", sb);
        if (withGames) {
            JsonArray games = new JsonArray();
            for (JsonElement m : e.getAsJsonArray("markets")) {
                JsonObject mo = m.getAsJsonObject();
                if (!templates.isEmpty() && !templates.contains(mo.get("templateId").getAsString())) continue;
                if (!groups.isEmpty() && !groups.contains(mo.get("groupId").getAsString())) continue;
                JsonObject g = new JsonObject();
                g.addProperty("id", mo.get("id").getAsLong());
                g.addProperty("name", mo.get("name").getAsString());
                g.addProperty("online", !finished(e));
                g.addProperty("market_group_id", mo.get("groupId").getAsLong());
                g.addProperty("market_template_id", mo.get("templateId").getAsLong());
                JsonArray rs = new JsonArray();
                for (JsonElement r : mo.getAsJsonArray("results")) rs.add(resultJson(e, mo, r.getAsJsonObject()));
                g.add("results", rs);
                games.add(g);
            }
            o.add("games", games);
        }
        return o;
    }

    private JsonObject resultJson(JsonObject e, JsonObject market, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.get("id").getAsLong());
        o.addProperty("name", r.get("name").getAsString());
        o.addProperty("odds", r.get("odds").getAsDouble());
        o.addProperty("online", !finished(e));
        return o;
    }

    /** Live events count their minute on from server start (capped at 90); finished ones keep their final board. */
    JsonObject scoreboard(JsonObject e) {
        if (!e.has("scoreboard")) return null;
        JsonObject s = e.getAsJsonObject("scoreboard");
        JsonObject o = new JsonObject();
        long minute = s.get("minute").getAsLong();
        if (live(e)) minute = Math.min(90, minute + (System.currentTimeMillis() - startMillis) / 60_000L);
        o.addProperty("period_name", s.get("period").getAsString());
        o.addProperty("time_string", minute + "'");
        o.addProperty("timer_visible", live(e));
        o.addProperty("state_final", finished(e));
        JsonObject scores = new JsonObject();
        scores.add("GOALS", s.getAsJsonArray("score"));
        o.add("scores", scores);
        return o;
    }

    /**
     * Ends an event as the feed would: final score and the winning option ids. Open bets on it settle (and pay into the
     * Wallet) the next time my bets or a cash-out check reads them.
     */
    public synchronized void finishEvent(long eventId, int home, int away, long... winners) {
        JsonObject e = byId("events", eventId);
        JsonObject sb = new JsonObject();
        sb.addProperty("period", "Full time");
        sb.addProperty("minute", 90);
        JsonArray score = new JsonArray();
        score.add(home);
        score.add(away);
        sb.add("score", score);
        JsonArray w = new JsonArray();
        for (long id : winners) w.add(id);
        e.add("scoreboard", sb);
        e.add("winners", w);
        e.addProperty("finished", true);
        e.addProperty("live", false);
    }

    // ---- lookups for the bet book ----

    /** {event, market, result} of an option id, or null. */
    JsonObject[] option(long resultId) {
        for (JsonObject e : events())
            for (JsonElement m : e.getAsJsonArray("markets"))
                for (JsonElement r : m.getAsJsonObject().getAsJsonArray("results"))
                    if (r.getAsJsonObject().get("id").getAsLong() == resultId)
                        return new JsonObject[]{e, m.getAsJsonObject(), r.getAsJsonObject()};
        return null;
    }

    /** Open while the event runs; Won or Lost once it is finished, by its winners list. */
    String legState(long resultId) {
        JsonObject[] o = option(resultId);
        if (o == null || !finished(o[0])) return "Open";
        for (JsonElement w : o[0].getAsJsonArray("winners")) if (w.getAsLong() == resultId) return "Won";
        return "Lost";
    }
}
