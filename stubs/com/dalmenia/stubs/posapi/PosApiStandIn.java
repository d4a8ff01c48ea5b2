// Stand-in for the app's POS API and its remote-config ("dynacon") service, not the real ones.
// A loopback HTTP server (com.sun.net.httpserver, JSON with gson) answering the paths PosImpl,
// PosImplLogin and the dynacon load tasks call under <base>/V3/: it checks the user name and
// password of the accounts in accounts.json, issues session/user/SSO tokens, checks them on later
// calls and expires them after the time it was started with, keeps each account's balance in the Wallet it was
// started with (StandInApplication gives it the betting API stand-in's, so bets and cash-outs there change the
// balance Wallet.svc/Balance answers; it opens there the balances of accounts.json and ties each session token to
// its account), last log-in/log-out times, accepted terms, live-score subscriptions, push devices, watchlist and uploaded documents
// (Upload.svc: none over the DocumentUploadMetadata maxSizePerDocument of accounts.json), and serves the
// Common.svc/Configuration/<artifact> documents of config.json with their URLs pointing back at
// this server, the SiteCore content items of sitecore.json under Sitecore.svc/<path> (config.json's SWSiteCore
// endpoint; asked one by one and in the app's batch), and answers the GeoLocation.svc detection cycle (initialize / location: WaitAndCheck where the
// caller's located country is the account's, else FetchLocation, then 403). Error replies are {"code": .., "message": ..} (read by pos.ResponseError); an
// unknown or expired token is HTTP 401, which the client turns into NotLoggedInException.
// The app reaches it through its settings: Prefs.setLastAvailableInitConfigHost /
// Prefs.setLastAvailableConfigHost(context, baseUrl()) for the config loads, and the config's
// posApiUrl (= baseUrl()) that EnvironmentManager.getPosApiUrl / getPosUrls hand to PosImpl.
package com.dalmenia.stubs.posapi;

import com.dalmenia.stubs.bettingapi.Wallet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves a loopback JSON HTTP API under /V3/. Every request goes through handle, which reads the
 * body, and dispatch, which routes on the upper-cased method plus the lower-cased path. Handlers
 * signal errors by throwing Failure, whose prepared reply is sent as-is; any other runtime error
 * becomes a 400. Batch requests re-enter dispatch once per GET entry and file each result under
 * its Reply root name. Sessions, SSO tokens and geolocation tokens link a request's headers to an
 * Account. Login, refresh, logout and expiry bind and unbind session tokens in the shared Wallet.
 * Configuration replies swap ${name} placeholders for setUrl values, and any placeholder left over
 * becomes baseUrl().
 */
public final class PosApiStandIn implements Closeable {

    /** The API version folder PosImpl and the config load tasks put after the base URL. */
    public static final String API_PREFIX = "/V3/";

    /** POS error codes of the replies (the login screen knows 600 and 655). */
    public static final int ERR_BAD_CREDENTIALS = 600;
    public static final int ERR_DATE_OF_BIRTH = 655;
    public static final int ERR_INVALID_TOKEN = 101;
    public static final int ERR_EXPIRED_TOKEN = 102;
    public static final int ERR_SCREEN_NAME_TAKEN = 1301;
    public static final int ERR_BAD_REQUEST = 400;
    public static final int ERR_NOT_FOUND = 404;

    private static final Pattern XML_ENTRY =
            Pattern.compile("<Entry\\s+id=\"([^\"]*)\"\\s+method=\"([^\"]*)\"\\s+relativeUri=\"([^\"]*)\"\\s*/>");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{[A-Za-z]+\\}");
    private static final Pattern TAC_ACCEPT = Pattern.compile("POST community\\.svc/tac/([^/]+)/accept");

    /** An account of accounts.json, with the state the server keeps for it. */
    private static final class Account {
        String userName, password, screenName, currency, firstname, lastname, email, country,
                mobileCountryCode, MobileNumber, dateOfBirth;
        int accountId;
        boolean realPlayer;
        long lastLogin, lastLogout;
        Map<String, Long> acceptedTaC = new HashMap<>();
        final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
        final Map<String, JsonObject> pushDevices = new LinkedHashMap<>();
        final Set<String> watchlist = new LinkedHashSet<>();
        final List<JsonObject> documents = new ArrayList<>();
    }

    private static final class Session {
        final Account account;
        final String userToken;
        final String ssoToken;
        long expiresAt;

        Session(Account account, String userToken, String ssoToken, long expiresAt) {
            this.account = account;
            this.userToken = userToken;
            this.ssoToken = ssoToken;
            this.expiresAt = expiresAt;
        }
    }

    /** A reply: HTTP status, the name a batch entry files the body under, and the body. */
    private static final class Reply {
        final int status;
        final String root;
        final JsonObject body;

        Reply(int status, String root, JsonObject body) {
            this.status = status;
            this.root = root;
            this.body = body;
        }
    }

    /** A failed check: the error reply to send. */
    private static final class Failure extends Exception {
        final Reply reply;

        Failure(int status, int code, String message) {
            super(message);
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("message", message);
            reply = new Reply(status, "Error", body);
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final long tokenLifetimeMillis;
    private final Wallet wallet;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final JsonArray termsAndConditions;
    private final JsonObject documentUploadMetadata;
    private final JsonObject siteCoreItems;
    private volatile JsonObject config;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Account> ssoTokens = new ConcurrentHashMap<>();
    private final Map<String, String> urls = new ConcurrentHashMap<>();
    /** The geolocation cycle's current tokenId, by user token. */
    private final Map<String, String> geoTokens = new ConcurrentHashMap<>();

    private PosApiStandIn(HttpServer server, long tokenLifetimeMillis, Wallet wallet) throws IOException {
        this.server = server;
        this.tokenLifetimeMillis = tokenLifetimeMillis;
        this.wallet = wallet;
        JsonObject data = readJson("accounts.json");
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            Account account = gson.fromJson(element, Account.class);
            accounts.put(account.userName.toLowerCase(), account);
            wallet.open(account.userName, element.getAsJsonObject().get("balance").getAsBigDecimal());
        }
        termsAndConditions = data.getAsJsonArray("termsAndConditions");
        documentUploadMetadata = data.getAsJsonObject("documentUploadMetadata");
        config = readJson("config.json");
        siteCoreItems = readJson("sitecore.json").getAsJsonObject("items");
    }

    /**
     * Starts on the loopback interface (port 0 picks a free one). Session tokens stop working
     * tokenLifetimeMillis after they were issued or last refreshed. The balances are kept in wallet.
     */
    public static PosApiStandIn start(int port, long tokenLifetimeMillis, Wallet wallet) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PosApiStandIn api = new PosApiStandIn(http, tokenLifetimeMillis, wallet);
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    /** As above, with a wallet of its own (no betting API stand-in beside it). */
    public static PosApiStandIn start(int port, long tokenLifetimeMillis) throws IOException {
        return start(port, tokenLifetimeMillis, new Wallet());
    }

    /** The base URL the app's settings take (config host and POS API URL); paths go under /V3/. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    /** Points a ${name} of the config data (e.g. bettingApiUrl) at another stand-in; unset ones are baseUrl(). */
    public void setUrl(String name, String url) {
        urls.put(name, url);
    }

    /** Locates callers in this country (the geoLocation data's countryCode, e.g. "US"). */
    public void locateCallersIn(String countryCode) {
        config.getAsJsonObject("geoLocation").addProperty("countryCode", countryCode);
    }

    /**
     * Sets one key of a config artifact's feature (e.g. "SW:1", "SWGeneral", "enableMaintenance", true), adding the
     * key, and its feature, where config.json lacks them.
     */
    public void setConfigValue(String artifact, String feature, String key, Object value) {
        JsonArray features = config.getAsJsonObject("artifacts").getAsJsonObject(artifact).getAsJsonArray("features");
        JsonArray keys = named(features, feature, "{\"keys\": []}").getAsJsonArray("keys");
        named(keys, key, "{\"values\": [{}]}").getAsJsonArray("values").get(0).getAsJsonObject().add("value", gson.toJsonTree(value));
    }

    /** Puts back config.json's config (a new app's start begins with it). */
    public void resetConfig() throws IOException {
        config = readJson("config.json");
    }

    /** The element of a config array with this name; a new one (the template, named) added where there is none. */
    private static JsonObject named(JsonArray array, String name, String template) {
        for (JsonElement e : array) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        JsonObject added = JsonParser.parseString(template).getAsJsonObject();
        added.addProperty("name", name);
        array.add(added);
        return added;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private JsonObject readJson(String name) throws IOException {
        try (InputStream in = PosApiStandIn.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing data file " + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (!path.startsWith(API_PREFIX)) {
                throw new Failure(404, ERR_NOT_FOUND, "no such service: " + path);
            }
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String query = exchange.getRequestURI().getRawQuery();
            reply = dispatch(exchange.getRequestMethod(), path.substring(API_PREFIX.length()) + (query == null ? "" : "?" + query),
                    exchange.getRequestHeaders(), body, exchange.getRemoteAddress().getAddress().getHostAddress());
        } catch (Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            reply = new Failure(400, ERR_BAD_REQUEST, "bad request: " + e.getMessage()).reply;
        }
        byte[] out = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs one request; relativeUri is the path after /V3/ with its query. */
    private Reply dispatch(String method, String relativeUri, Headers headers, String body, String callerIp) throws Failure {
        int q = relativeUri.indexOf('?');
        String verb = (q < 0 ? relativeUri : relativeUri.substring(0, q)).replaceAll("^/+|/+$", "");
        Map<String, String> params = parseQuery(q < 0 ? "" : relativeUri.substring(q + 1));
        String key = method.toUpperCase() + " " + verb.toLowerCase();
        if (key.startsWith("GET common.svc/configuration/") || key.equals("GET common.svc/configuration")) {
            return configuration(verb.length() > "Common.svc/Configuration".length()
                    ? decode(verb.substring("Common.svc/Configuration/".length())) : "");
        }
        if (key.startsWith("GET sitecore.svc/")) {
            return siteCore(decode(verb.substring("Sitecore.svc/".length())));
        }
        if (TAC_ACCEPT.matcher(key).matches()) {
            return acceptTaC(session(headers), decode(verb.split("/")[2]), json(body));
        }
        switch (key) {
            case "POST batch.svc":
                return batch(body, headers, callerIp);
            case "GET geolocation.svc/ip":
                return geoLocation(headers, callerIp);
            case "POST geolocation.svc/detection/initialize":
                return detectLocation(session(headers), null);
            case "GET geolocation.svc/detection/location":
                return detectLocation(session(headers), params.get("tokenId"));
            case "POST authentication.svc/login":
                return login(json(body));
            case "POST authentication.svc/autologin":
                return autoLogin(json(body));
            case "GET authentication.svc/refresh":
                return refresh(headers);
            case "POST authentication.svc/logout":
                return logout(headers);
            case "GET account.svc/userdata":
                return userData(session(headers).account);
            case "GET wallet.svc/balance":
                return balance(session(headers).account);
            case "GET account.svc/checkscreenname":
                return checkScreenName(session(headers).account, params.get("name"));
            case "GET community.svc/tac":
                return termsAndConditions(session(headers).account);
            case "GET notification.svc/subscription/livescore":
                return liveScoreSubscriptions(session(headers).account);
            case "POST notification.svc/subscription/livescore":
                return subscribeLiveScore(session(headers).account, json(body));
            case "GET watchlist.svc/events":
                return watchlist(session(headers).account, null, false);
            case "POST watchlist.svc/events/add":
                return watchlist(session(headers).account, string(json(body), "eventId"), true);
            case "POST watchlist.svc/events/remove":
                return watchlist(session(headers).account, string(json(body), "eventId"), false);
            case "POST notification.svc/subscription":
                return registerPushDevice(session(headers).account, json(body));
            case "GET upload.svc/documentuploadmetadata":
                session(headers);
                return new Reply(200, "DocumentUploadMetadata", documentUploadMetadata.deepCopy());
            case "POST upload.svc/document":
                return uploadDocument(session(headers).account, json(body));
            default:
                throw new Failure(404, ERR_NOT_FOUND, "no such service: " + method + " " + verb);
        }
    }

    // ---- batch ----------------------------------------------------------------------------

    /** Batch.svc/: a JSON {"Entries":[{id, method, relativeUri}]} or XML <Batch><Entry .../></Batch> body. */
    private Reply batch(String body, Headers headers, String callerIp) {
        Map<String, String[]> entries = new LinkedHashMap<>();
        if (body.trim().startsWith("<")) {
            Matcher m = XML_ENTRY.matcher(body);
            while (m.find()) {
                entries.put(m.group(1), new String[]{m.group(2), m.group(3).replace("&amp;", "&")});
            }
        } else {
            for (JsonElement e : json(body).getAsJsonArray("Entries")) {
                JsonObject entry = e.getAsJsonObject();
                entries.put(entry.get("id").getAsString(),
                        new String[]{entry.get("method").getAsString(), entry.get("relativeUri").getAsString()});
            }
        }
        JsonArray results = new JsonArray();
        for (Map.Entry<String, String[]> entry : entries.entrySet()) {
            Reply reply;
            try {
                if (!"GET".equalsIgnoreCase(entry.getValue()[0])) {
                    throw new Failure(405, ERR_BAD_REQUEST, "batch entries are GET requests");
                }
                reply = dispatch("GET", entry.getValue()[1], headers, "", callerIp);
            } catch (Failure failure) {
                reply = failure.reply;
            }
            JsonObject result = new JsonObject();
            result.addProperty("id", entry.getKey());
            result.add(reply.root, reply.body);
            results.add(result);
        }
        JsonObject out = new JsonObject();
        out.add("Entries", results);
        return new Reply(200, "Batch", out);
    }

    // ---- config service -------------------------------------------------------------------

    /** Common.svc/Configuration/<artifact>: the artifact's features, its URLs resolved against this server. */
    private Reply configuration(String artifact) throws Failure {
        JsonObject document = config.getAsJsonObject("artifacts").getAsJsonObject(artifact);
        if (document == null) {
            throw new Failure(404, ERR_NOT_FOUND, "no configuration artifact '" + artifact + "'");
        }
        String text = gson.toJson(document);
        for (Map.Entry<String, String> url : urls.entrySet()) {
            text = text.replace("${" + url.getKey() + "}", url.getValue());
        }
        text = PLACEHOLDER.matcher(text).replaceAll(Matcher.quoteReplacement(baseUrl()));
        return new Reply(200, "Configuration", JsonParser.parseString(text).getAsJsonObject());
    }

    /**
     * Sitecore.svc/<path>: the content item at that path of sitecore.json (paths ignore case) as {"Item": ..}, which a
     * batch files under "Items"; an unknown path is 404.
     */
    private Reply siteCore(String path) throws Failure {
        JsonElement item = siteCoreItems.get(path.toLowerCase());
        if (item == null) {
            throw new Failure(404, ERR_NOT_FOUND, "no content item '" + path + "'");
        }
        JsonObject reply = new JsonObject();
        reply.add("Item", item.deepCopy());
        return new Reply(200, "Items", reply);
    }

    /** GeoLocation.svc/IP/: the caller's address (or the client-IP override it sends) and its location. */
    private Reply geoLocation(Headers headers, String callerIp) {
        JsonObject geo = config.getAsJsonObject("geoLocation").deepCopy();
        String override = headers.getFirst("x-bwin-client-ip");
        geo.addProperty("resolvedIP", override == null || override.trim().isEmpty() ? callerIp : override.trim());
        return new Reply(200, "GeoLocation", geo);
    }

    /**
     * GeoLocation.svc/detection/initialize and detection/location?tokenId=: real-money play is
     * allowed where the caller's located country (the geoLocation data) is the account's country.
     * Then the next check is in 1 s (WaitAndCheck); elsewhere the device must locate itself
     * (FetchLocation with a licence and a one-time key), and a check of that cycle is refused
     * with 403. A tokenId this session was not given is 400.
     */
    private Reply detectLocation(Session session, String tokenId) throws Failure {
        if (tokenId != null && !tokenId.equals(geoTokens.get(session.userToken))) {
            throw new Failure(400, ERR_BAD_REQUEST, "unknown tokenId");
        }
        boolean allowed = session.account.country.equalsIgnoreCase(string(config.getAsJsonObject("geoLocation"), "countryCode"));
        if (tokenId != null && !allowed) {
            throw new Failure(403, 403, "Gameplay with RealMoney not allowed");
        }
        String token = UUID.randomUUID().toString();
        geoTokens.put(session.userToken, token);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("tokenId", token);
        JsonObject reply = new JsonObject();
        if (allowed) {
            reply.addProperty("command", "WaitAndCheck");
            attributes.addProperty("timeForNextCall", 1000);
        } else {
            reply.addProperty("command", "FetchLocation");
            attributes.addProperty("timeOnServer", "/Date(" + System.currentTimeMillis() + ")/");
            attributes.addProperty("otp", UUID.randomUUID().toString());
            attributes.addProperty("licenseCode", "licence-" + session.account.accountId);
            attributes.addProperty("userId", String.valueOf(session.account.accountId));
            attributes.addProperty("mobileNumber", session.account.MobileNumber);
        }
        reply.add("Attributes", attributes);
        return new Reply(200, "GeoLocation", reply);
    }

    // ---- authentication -------------------------------------------------------------------

    private Reply login(JsonObject request) throws Failure {
        Account account = accounts.get(string(request, "username").toLowerCase());
        if (account == null || !account.password.equals(string(request, "password"))) {
            throw new Failure(403, ERR_BAD_CREDENTIALS, "Invalid user name or password");
        }
        String dateOfBirth = string(request, "dateOfBirth");
        if (!dateOfBirth.isEmpty() && !dateOfBirth.equals(account.dateOfBirth)) {
            throw new Failure(403, ERR_DATE_OF_BIRTH, "Date of birth does not match");
        }
        String ssoToken = UUID.randomUUID().toString();
        ssoTokens.put(ssoToken, account);
        return openSession(account, ssoToken, string(request, "language"));
    }

    private Reply autoLogin(JsonObject request) throws Failure {
        String ssoToken = string(request, "ssoToken");
        Account account = ssoTokens.get(ssoToken);
        if (account == null) {
            throw new Failure(401, ERR_INVALID_TOKEN, "Invalid SSO token");
        }
        return openSession(account, ssoToken, string(request, "language"));
    }

    /** The login reply PosImpl.makeLoginResponse reads; lastLoginUTC is the previous log-in. */
    private synchronized Reply openSession(Account account, String ssoToken, String language) {
        String sessionToken = UUID.randomUUID().toString();
        Session session = new Session(account, UUID.randomUUID().toString(), ssoToken,
                System.currentTimeMillis() + tokenLifetimeMillis);
        sessions.put(sessionToken, session);
        wallet.bindToken(sessionToken, account.userName);
        JsonObject reply = new JsonObject();
        reply.add("Balance", balance(account).body);
        JsonArray claims = new JsonArray();
        claims.add(claim("http://api.ralvetro.com/v3/user/realplayer", String.valueOf(account.realPlayer)));
        claims.add(claim("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier", account.userName));
        reply.add("ClaimValues", claims);
        reply.add("PostLoginValues", new JsonArray());
        reply.addProperty("lastLoginUTC", date(account.lastLogin));
        reply.addProperty("lastLogoutUTC", date(account.lastLogout));
        reply.addProperty("userName", account.userName);
        reply.addProperty("accountId", account.accountId);
        reply.addProperty("sessionToken", sessionToken);
        reply.addProperty("ssoToken", ssoToken);
        reply.addProperty("userToken", session.userToken);
        reply.addProperty("language", language);
        reply.addProperty("screenName", account.screenName);
        reply.addProperty("workflowType", 0);
        account.lastLogin = System.currentTimeMillis();
        return new Reply(200, "Login", reply);
    }

    /** Authentication.svc/Refresh: a new session token with a new lifetime; the old one stops working. */
    private Reply refresh(Headers headers) throws Failure {
        Session session = session(headers);
        sessions.remove(headers.getFirst("x-bwin-session-token"));
        wallet.unbindToken(headers.getFirst("x-bwin-session-token"));
        session.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        String sessionToken = UUID.randomUUID().toString();
        sessions.put(sessionToken, session);
        wallet.bindToken(sessionToken, session.account.userName);
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionToken", sessionToken);
        return new Reply(200, "Refresh", reply);
    }

    /** Authentication.svc/Logout: ends the session and its SSO token, and notes the log-out time. */
    private Reply logout(Headers headers) throws Failure {
        Session session = session(headers);
        sessions.remove(headers.getFirst("x-bwin-session-token"));
        wallet.unbindToken(headers.getFirst("x-bwin-session-token"));
        ssoTokens.remove(session.ssoToken);
        session.account.lastLogout = System.currentTimeMillis();
        return new Reply(200, "Logout", new JsonObject());
    }

    /** The session of the x-bwin-session-token / x-bwin-user-token headers, if valid and not expired. */
    private Session session(Headers headers) throws Failure {
        String sessionToken = headers.getFirst("x-bwin-session-token");
        Session session = sessionToken == null ? null : sessions.get(sessionToken);
        if (session == null || !session.userToken.equals(headers.getFirst("x-bwin-user-token"))) {
            throw new Failure(401, ERR_INVALID_TOKEN, "Invalid security token");
        }
        if (System.currentTimeMillis() >= session.expiresAt) {
            sessions.remove(sessionToken);
            wallet.unbindToken(sessionToken);
            throw new Failure(401, ERR_EXPIRED_TOKEN, "Security token expired");
        }
        return session;
    }

    // ---- account and wallet ---------------------------------------------------------------

    private Reply userData(Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("firstname", account.firstname);
        reply.addProperty("lastname", account.lastname);
        reply.addProperty("email", account.email);
        reply.addProperty("country", account.country);
        reply.addProperty("mobileCountryCode", account.mobileCountryCode);
        reply.addProperty("MobileNumber", account.MobileNumber);
        reply.addProperty("dateOfBirth",
                date(LocalDate.parse(account.dateOfBirth).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()));
        reply.addProperty("screenName", account.screenName);
        return new Reply(200, "UserData", reply);
    }

    private synchronized Reply balance(Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("accountBalance", wallet.balance(account.userName));
        reply.addProperty("accountCurrency", account.currency);
        return new Reply(200, "Balance", reply);
    }

    /** Account.svc/CheckScreenName?name=: free when no other account uses it (ignoring case). */
    private Reply checkScreenName(Account caller, String name) throws Failure {
        if (name == null || name.trim().isEmpty()) {
            throw new Failure(400, ERR_BAD_REQUEST, "Screen name missing");
        }
        for (Account account : accounts.values()) {
            if (account != caller && name.trim().equalsIgnoreCase(account.screenName)) {
                throw new Failure(409, ERR_SCREEN_NAME_TAKEN, "Screen name already in use");
            }
        }
        return new Reply(200, "CheckScreenName", new JsonObject());
    }

    // ---- terms and notifications ----------------------------------------------------------

    /** Community.svc/TaC: each terms document with whether this account accepted its latest version. */
    private synchronized Reply termsAndConditions(Account account) {
        JsonArray list = new JsonArray();
        for (JsonElement element : termsAndConditions) {
            JsonObject tac = element.getAsJsonObject().deepCopy();
            Long accepted = account.acceptedTaC.get(tac.get("self").getAsString());
            tac.addProperty("Accepted", accepted != null && accepted >= tac.get("LatestVersion").getAsLong());
            list.add(tac);
        }
        JsonObject reply = new JsonObject();
        reply.add("TaCs", list);
        return new Reply(200, "TaCs", reply);
    }

    /** Community.svc/Tac/<id>/Accept with {"version": n}: notes the accepted version of that document. */
    private synchronized Reply acceptTaC(Session session, String tacId, JsonObject request) throws Failure {
        for (JsonElement element : termsAndConditions) {
            if (element.getAsJsonObject().get("self").getAsString().equalsIgnoreCase(tacId)) {
                if (!request.has("version")) {
                    throw new Failure(400, ERR_BAD_REQUEST, "version missing");
                }
                session.account.acceptedTaC.put(element.getAsJsonObject().get("self").getAsString(),
                        request.get("version").getAsLong());
                return new Reply(200, "TaC", new JsonObject());
            }
        }
        throw new Failure(404, ERR_NOT_FOUND, "no terms '" + tacId + "'");
    }

    private synchronized Reply liveScoreSubscriptions(Account account) {
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        account.subscriptions.values().forEach(list::add);
        reply.add("subscription", list);
        return new Reply(200, "Subscription", reply);
    }

    /** Notification.svc/Subscription/Livescore: keeps the latest subscription per sport, event and league. */
    private synchronized Reply subscribeLiveScore(Account account, JsonObject request) throws Failure {
        if (!request.has("subscriptions")) {
            throw new Failure(400, ERR_BAD_REQUEST, "subscriptions missing");
        }
        for (JsonElement element : request.getAsJsonArray("subscriptions")) {
            JsonObject s = element.getAsJsonObject();
            account.subscriptions.put(s.get("sportId").getAsLong() + "/" + id(s, "event") + "/" + id(s, "league"), s);
        }
        return liveScoreSubscriptions(account);
    }

    /** Notification.svc/Subscription: registers (or re-registers) a device for push messages. */
    private synchronized Reply registerPushDevice(Account account, JsonObject request) throws Failure {
        if (string(request, "deviceToken").isEmpty() || string(request, "deviceId").isEmpty()) {
            throw new Failure(400, ERR_BAD_REQUEST, "deviceToken and deviceId are needed");
        }
        account.pushDevices.put(string(request, "deviceId"), request);
        return new Reply(200, "Subscription", new JsonObject());
    }

    // ---- document upload ------------------------------------------------------------------

    /**
     * Upload.svc/Document with {name, documentTypeId, source, comments, data (base64)}: keeps the document for the
     * account; one without a type or data is 400, one over maxSizePerDocument KB is 413.
     */
    private synchronized Reply uploadDocument(Account account, JsonObject request) throws Failure {
        if (string(request, "documentTypeId").isEmpty() || string(request, "data").isEmpty()) {
            throw new Failure(400, ERR_BAD_REQUEST, "documentTypeId and data are needed");
        }
        if (Base64.getMimeDecoder().decode(string(request, "data")).length
                > documentUploadMetadata.get("maxSizePerDocument").getAsInt() * 1024) {
            throw new Failure(413, 413, "Document over maxSizePerDocument");
        }
        account.documents.add(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("documentId", account.documents.size());
        return new Reply(200, "Document", reply);
    }

    // ---- helpers --------------------------------------------------------------------------

    private static JsonObject json(String body) {
        return body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    /** Watchlist.svc/Events[/Add|/Remove]: adds or removes eventId (when given), answers {"eventIds": [..]}. */
    private synchronized Reply watchlist(Account account, String eventId, boolean add) throws Failure {
        if (eventId != null && eventId.isEmpty()) {
            throw new Failure(400, ERR_BAD_REQUEST, "eventId missing");
        }
        if (eventId != null) {
            if (add) {
                account.watchlist.add(eventId);
            } else {
                account.watchlist.remove(eventId);
            }
        }
        JsonArray ids = new JsonArray();
        account.watchlist.forEach(ids::add);
        JsonObject reply = new JsonObject();
        reply.add("eventIds", ids);
        return new Reply(200, "Watchlist", reply);
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static long id(JsonObject subscription, String part) {
        return subscription.has(part) ? subscription.getAsJsonObject(part).get("Id").getAsLong() : 0L;
    }

    private static JsonObject claim(String key, String value) {
        JsonObject claim = new JsonObject();
        claim.addProperty("Key", key);
        claim.addProperty("Value", value);
        return claim;
    }

    /** The POS date form PosImpl.parseOnDateData reads: /Date(ms)/. */
    private static String date(long millis) {
        return "/Date(" + millis + ")/";
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }
}
