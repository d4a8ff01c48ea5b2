// Stand-in for the Nevada (stadium) mobile service the app's nativeNetwork.ApiClient calls, not the
// real one. A loopback HTTP server (com.sun.net.httpserver, JSON with gson) with the data of
// mobileservice.json: GET /launch/<version>.json is the locator (its MobileServiceUrl points back at
// /ms on this server); under /ms: App/Init opens a session (ASP.NET_SessionId cookie), App/Authenticate
// needs that session and a challenge answer, App/StringResources and App/Config give the texts and
// settings, Player/Login checks the account number and PIN (a wrong pair is an ApiFaultException2
// InvalidCredentials), Player/ChangePassword checks the old PIN, Player/Logout ends the login,
// Player/CanRateApp answers whether the player may rate the app (the account's canRateApp), Player/AppRating
// takes the rate-the-app dialog's answer (a Like or Dislike is a rating: the player isn't asked again),
// Contest/* (the player's contest entries, picks and standings) is answered by Contests, Cashier/DepositOptions and
// Cashier/WithdrawalOptions tell which methods the player's account may use, and
// Location/ValidatePosition checks the position sent against the fence (distance to its centre).
// The payment calls (Player/AppVersion, Player/Balance, Cashier/*, Sightline/*, PayNearMe/*, PayPal/*,
// VIPPreferred/*) and the payment pages under /cashier/ are Cashier's.
// The app reaches it through its settings: the state's StadiumStateConfig launchApiUrl (launchUrl()).
package com.dalmenia.stubs.mobileservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MobileServiceStandIn implements Closeable {

    private static final String COOKIE = "ASP.NET_SessionId";

    private final HttpServer server;
    private final JsonObject data;
    /** session id -> logged-in account (JsonNull-free: an empty object until login). */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Boolean> authenticated = new ConcurrentHashMap<>();
    private Cashier cashier;
    private final Contests contests;

    private MobileServiceStandIn(HttpServer server) throws IOException {
        this.server = server;
        try (InputStream in = MobileServiceStandIn.class.getResourceAsStream("mobileservice.json")) {
            if (in == null) throw new IOException("missing data file mobileservice.json");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        contests = new Contests(this, data.getAsJsonArray("contests"));
    }

    /** Starts on the loopback interface (port 0 picks a free one). */
    public static MobileServiceStandIn start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MobileServiceStandIn api = new MobileServiceStandIn(http);
        http.createContext("/", api::handle);
        api.cashier = new Cashier(api.data, api.baseUrl());
        http.createContext("/cashier/", api.cashier::page);
        http.start();
        return api;
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    /** The launch API URL (the stadium state's launchApiUrl setting). */
    public String launchUrl() {
        return baseUrl() + "/launch";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    static final class Fault extends Exception {
        final int status;
        final JsonObject body = new JsonObject();

        Fault(int status, String reason, String message) {
            super(message);
            this.status = status;
            body.addProperty("ExceptionType", "ApiFaultException2");
            if (reason != null) body.addProperty("FaultReason", reason);
            body.addProperty("Message", message);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        String newSession = null;
        try {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String path = exchange.getRequestURI().getPath();
            String session = session(exchange.getRequestHeaders().getFirst("Cookie"));
            String key = exchange.getRequestMethod() + " " + path;
            if (key.startsWith("GET /launch/") && key.endsWith(".json")) {
                reply = locator(path.substring("/launch/".length(), path.length() - ".json".length()));
            } else if (key.equals("POST /ms/App/Init")) {
                newSession = UUID.randomUUID().toString().replace("-", "");
                sessions.put(newSession, new JsonObject());
                reply = appInit(json(body));
            } else {
                reply = route(key, session, body);
            }
        } catch (Fault fault) {
            status = fault.status;
            reply = fault.body;
        } catch (RuntimeException e) {
            status = 400;
            reply = new Fault(400, null, "bad request: " + e).body;
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (newSession != null) exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + newSession + "; path=/");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(String key, String session, String body) throws Fault {
        if (key.contains(" /ms/Contest/")) return contests.route(key, sessions.get(session), player(session), json(body));
        switch (key) {
            case "POST /ms/App/Authenticate": {
                open(session);
                if (json(body).get("ChallengeResp") == null) throw new Fault(401, "NotAuthorized", "challenge answer missing");
                authenticated.put(session, true);
                JsonObject reply = new JsonObject();
                reply.add("ConfigSettings", data.get("configSettings"));
                return reply;
            }
            case "POST /ms/App/StringResources": {
                app(session);
                JsonObject strings = data.getAsJsonObject("strings").deepCopy();
                for (String name : data.getAsJsonObject("strings").keySet())
                    strings.addProperty(name, strings.get(name).getAsString().replace("{base}", baseUrl()));
                return strings;
            }
            case "GET /ms/App/Config":
                app(session);
                return data.get("configSettings");
            case "POST /ms/Player/Login":
                return login(app(session), json(body));
            case "POST /ms/Player/Logout":
                player(session);
                sessions.put(session, new JsonObject());
                return new JsonObject();
            case "GET /ms/Player/CanRateApp":
                return new JsonPrimitive(player(session).get("canRateApp").getAsBoolean());
            case "POST /ms/Player/AppRating": {
                JsonObject account = player(session);
                if (!"Cancel".equals(str(json(body), "action"))) account.addProperty("canRateApp", false);
                return new JsonObject();
            }
            case "POST /ms/Player/ChangePassword": {
                JsonObject account = player(session);
                JsonObject req = json(body);
                if (!account.get("password").getAsString().equals(str(req, "OldPassword")))
                    throw new Fault(400, "InvalidCredentials", "old PIN is wrong");
                String pin = str(req, "NewPassword");
                if (pin.length() < 6) throw new Fault(400, "PasswordLength", "PIN too short");
                if (pin.equals(account.get("password").getAsString())) throw new Fault(400, "DuplicatePassword", "PIN unchanged");
                account.addProperty("password", pin);
                return loginReply(account);
            }
            case "GET /ms/Cashier/DepositOptions":
                return cashier(player(session), "Deposit");
            case "GET /ms/Cashier/WithdrawalOptions":
                return cashier(player(session), "Withdrawal");
            case "POST /ms/Location/ValidatePosition":
                return validatePosition(app(session), json(body).getAsJsonObject("Position"));
            default:
                if (Cashier.serves(key)) return cashier.route(key, player(session), json(body));
                throw new Fault(404, null, "no such call: " + key);
        }
    }

    private JsonObject locator(String version) {
        JsonObject reply = new JsonObject();
        reply.addProperty("AppId", "nevada-standin");
        reply.addProperty("AppVersion", version);
        reply.addProperty("MobileServiceUrl", baseUrl() + "/ms");
        reply.addProperty("ServerPublicKey", "");
        return reply;
    }

    private JsonObject appInit(JsonObject req) throws Fault {
        String platform = str(req, "AppPlatform");
        if (!"Android".equals(platform)) throw new Fault(400, null, "unknown platform " + platform);
        JsonObject reply = new JsonObject();
        String install = str(req, "InstallID");
        reply.addProperty("NewInstallID", install.isEmpty() ? UUID.randomUUID().toString() : install);
        String version = str(req, "AppVer");
        // Versions below the served one must update; the same or newer are supported (no status).
        if (!version.isEmpty() && compare(version, data.get("appVersion").getAsString()) < 0) {
            reply.addProperty("AppSupportStatus", "UpdReq");
        }
        reply.addProperty("ServerChallenge", UUID.randomUUID().toString());
        return reply;
    }

    private JsonObject login(JsonObject sessionState, JsonObject req) throws Fault {
        String user = str(req, "UserName");
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("userName").getAsString().equals(user)
                    && account.get("password").getAsString().equals(str(req, "Password"))) {
                sessionState.add("account", account);
                return loginReply(account);
            }
        }
        throw new Fault(400, "InvalidCredentials", "Invalid account number or PIN");
    }

    private JsonObject loginReply(JsonObject account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("UserName", account.get("userName").getAsString());
        reply.addProperty("PlayerSessionID", Math.abs(account.hashCode() % 100000));
        reply.addProperty("KycStatus", account.get("kycStatus").getAsString());
        JsonObject player = new JsonObject();
        player.addProperty("Id", account.get("playerId").getAsLong());
        reply.add("Player", player);
        JsonObject balance = new JsonObject();
        balance.addProperty("Balance", account.get("balance").getAsDouble());
        reply.add("Balance", balance);
        return reply;
    }

    private JsonObject cashier(JsonObject account, String kind) {
        JsonArray methods = account.getAsJsonObject("cashier").getAsJsonArray(kind);
        JsonObject reply = new JsonObject();
        for (String method : new String[]{"PXPPaypal", "Sightline", "PXPMasterCard", "PayNearMe", "PXPVIPPreferred", "PXPVisaCard"}) {
            boolean on = false;
            for (JsonElement m : methods) on |= m.getAsString().equals(method);
            reply.addProperty("Is" + method + "Enabled", on);
        }
        return reply;
    }

    JsonObject validatePosition(JsonObject sessionState, JsonObject position) throws Fault {
        if (position == null) throw new Fault(400, null, "no position");
        JsonObject fence = data.getAsJsonObject("fence");
        double lat1 = Math.toRadians(position.get("Latitude").getAsDouble());
        double lat2 = Math.toRadians(fence.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(fence.get("longitude").getAsDouble() - position.get("Longitude").getAsDouble());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double distance = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double accuracy = position.has("Accuracy") ? position.get("Accuracy").getAsDouble() : 0;
        double radius = fence.get("radius").getAsDouble();
        boolean inFence = distance <= radius;
        boolean accuracyValid = accuracy <= radius;
        JsonObject validation = new JsonObject();
        validation.addProperty("IsValid", inFence && accuracyValid);
        validation.addProperty("IsInFence", inFence);
        validation.addProperty("IsAccuracyValid", accuracyValid);
        validation.addProperty("IsAgeValid", true);
        validation.addProperty("FenceName", fence.get("name").getAsString());
        validation.addProperty("PointToBoundary", Math.abs(radius - distance));
        validation.addProperty("ReqAccuracy", radius);
        validation.addProperty("ValidFor", "00:0" + fence.get("validForSeconds").getAsInt() / 60 + ":00");
        JsonObject reply = new JsonObject();
        reply.add("Validation", validation);
        reply.addProperty("ValidationStored", inFence && accuracyValid);
        reply.addProperty("AdjustedAccuracy", accuracy);
        return reply;
    }

    private JsonObject open(String session) throws Fault {
        JsonObject state = session == null ? null : sessions.get(session);
        if (state == null) throw new Fault(401, "InvalidPlayerSession", "no session: call App/Init first");
        return state;
    }

    private JsonObject app(String session) throws Fault {
        JsonObject state = open(session);
        if (!authenticated.containsKey(session)) throw new Fault(401, "NotAuthorized", "app not authenticated");
        return state;
    }

    private JsonObject player(String session) throws Fault {
        JsonObject state = app(session);
        if (!state.has("account")) throw new Fault(401, "InvalidPlayerSession", "not logged in");
        return state.getAsJsonObject("account");
    }

    private static String session(String cookieHeader) {
        if (cookieHeader == null) return null;
        for (String part : cookieHeader.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
        }
        return null;
    }

    private static JsonObject json(String body) {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
