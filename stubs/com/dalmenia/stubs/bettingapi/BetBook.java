// Stand-in for the betting API's *.svc calls (bet placement, my bets, early payout, free bets, bet insurance, user
// settings, constraints, batch), not the real betting API. It checks the stake against the account's Wallet balance
// (the one the POS API stand-in answers, of the account its session token names) and the limits of the data file,
// takes the stake, works out the return as the app's slip calculator does (single, combo, system), keeps the placed
// bets, settles them from the events' results and offers a cash-out.
package com.dalmenia.stubs.bettingapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BetBook {
    static final class Reply {
        final int status;
        final JsonObject body;
        Reply(int status, JsonObject body) { this.status = status; this.body = body; }
    }

    /** One placed bet: a single, a combo or a system bet. */
    private static final class Bet {
        String number, account, mode, status = "Open", freeBetId;
        List<long[]> legs = new ArrayList<>();      // {resultId}
        List<Double> odds = new ArrayList<>();      // odds at placement
        List<Integer> sizes = new ArrayList<>();    // system: combination sizes
        BigDecimal stake, unitStake, potential, payout = BigDecimal.ZERO;
        long placedAt;
    }

    private final BettingApiServer api;
    private final Wallet wallet;
    private final Map<String, Bet> bets = new LinkedHashMap<>();
    private final Map<String, List<String>> slips = new HashMap<>();
    private final Map<String, JsonObject> payouts = new HashMap<>();
    private final Set<String> usedFreeBets = new HashSet<>();
    private final Map<String, Map<String, String>> settings = new HashMap<>();
    private int nextNumber = 1;

    BetBook(BettingApiServer api, Wallet wallet) {
        this.api = api;
        this.wallet = wallet;
    }

    synchronized Reply handle(String method, String path, Map<String, String> q, String body, String sessionToken, String userToken) {
        String account = wallet.accountOf(sessionToken) != null ? wallet.accountOf(sessionToken) : wallet.accountOf(userToken);
        String p = path.replaceAll("/$", "");
        String lower = p.toLowerCase(Locale.ROOT);
        if (lower.equals("batch.svc")) return batch(method, body, account);
        if (lower.equals("configsettings.svc/constraints")) return ok(constraints());
        if (account == null) return new Reply(401, BettingApiServer.error("NotLoggedIn", "no valid session token"));
        if (lower.equals("betplacement.svc")) return ok(place(account, JsonParser.parseString(body).getAsJsonObject()));
        if (lower.equals("betplacement.svc/notification")) return ok(notification(method, body, account));
        if (lower.startsWith("betplacement.svc/")) return slipStatus(account, p.substring(p.indexOf('/') + 1));
        if (lower.equals("mybets.svc")) return ok(myBets(account, q));
        if (lower.equals("earlypayout.svc/constraint")) {
            JsonObject o = new JsonObject();
            o.addProperty("EarlyPayoutIsAllowed", api.data.getAsJsonObject("earlyPayout").get("allowed").getAsBoolean());
            return ok(o);
        }
        if (lower.equals("earlypayout.svc/checkpayoutbybetnumber")) return ok(checkPayouts(account, tags(body, "BetNumber")));
        if (lower.equals("earlypayout.svc") && method.equals("POST")) return ok(payout(account, body));
        if (lower.startsWith("earlypayout.svc/")) {
            JsonObject o = payouts.get(account + "/" + p.substring(p.indexOf('/') + 1));
            return o == null ? new Reply(404, BettingApiServer.error("NotFound", p)) : ok(o);
        }
        if (lower.equals("freebets.svc")) return ok(freeBets(account));
        if (lower.equals("betinsurance.svc/configuration")) {
            JsonObject ins = api.data.getAsJsonObject("insurance"), o = new JsonObject();
            o.addProperty("IsEnabled", ins.get("enabled").getAsBoolean());
            o.addProperty("IsEnabledForFreebet", ins.get("enabledForFreebet").getAsBoolean());
            return ok(o);
        }
        if (lower.equals("betinsurance.svc/fees")) {
            // Body {"picks":[{"id","odds","taxRate"}]}: one fee per number of insured picks, a share of the stake.
            int picks = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("picks").size();
            JsonObject ins = api.data.getAsJsonObject("insurance"), o = new JsonObject();
            JsonArray fees = new JsonArray();
            for (int k = 1; k <= picks; k++) {
                JsonObject f = new JsonObject();
                f.addProperty("baseCost", ins.get("feeRate").getAsBigDecimal().multiply(BigDecimal.valueOf(k)));
                f.addProperty("insuredPicks", k);
                fees.add(f);
            }
            o.addProperty("isEnabled", ins.get("enabled").getAsBoolean());
            o.add("fees", fees);
            return ok(o);
        }
        if (lower.equals("settings.svc/usersettings")) return ok(userSettings(method, body, account));
        return new Reply(404, BettingApiServer.error("NotFound", path));
    }

    private static Reply ok(JsonObject o) {
        return new Reply(200, o);
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static List<String> tags(String xml, String tag) {
        List<String> l = new ArrayList<>();
        Matcher m = Pattern.compile("<" + tag + ">\\s*([^<]*?)\\s*</" + tag + ">").matcher(xml);
        while (m.find()) l.add(m.group(1));
        return l;
    }

    // ---- placement ----

    private static JsonObject failed(String type, Long optionId, String detail) {
        JsonObject o = new JsonObject(), err = new JsonObject();
        o.addProperty("type", "Failed");
        err.addProperty("__type", type);
        if (optionId != null) err.addProperty("optionId", optionId);
        if (detail != null) err.addProperty("detail", detail);
        JsonArray errs = new JsonArray();
        errs.add(err);
        o.add("errors", errs);
        return o;
    }

    /**
     * Body: {"mode":"single"|"combo"|"system", "stake":n, "system":[sizes], "freeBetId":id,
     * "selections":[{"resultId":n, "odds":n, "stake":n}]}. A single slip makes one bet per selection (own stake, else
     * "stake"); a system bet stakes "stake" on every combination of each listed size.
     */
    private JsonObject place(String account, JsonObject req) {
        String mode = req.get("mode").getAsString().toLowerCase(Locale.ROOT);
        JsonArray sel = req.getAsJsonArray("selections");
        JsonObject limits = api.data.getAsJsonObject("limits");
        if (!List.of("single", "combo", "system").contains(mode)) return failed("InvalidMode", null, mode);
        if (sel.size() == 0 || sel.size() > limits.get("maxSelections").getAsInt() || (mode.equals("combo") && sel.size() < 2))
            return failed("InvalidNumberOfSelections", null, String.valueOf(sel.size()));
        Set<Long> eventsSeen = new HashSet<>();
        for (JsonElement s : sel) {
            long rid = s.getAsJsonObject().get("resultId").getAsLong();
            JsonObject[] o = api.option(rid);
            if (o == null || BettingApiServer.finished(o[0])) return failed("SelectionClosed", rid, null);
            double now = o[2].get("odds").getAsDouble();
            if (Double.compare(now, s.getAsJsonObject().get("odds").getAsDouble()) != 0) return failed("oddsChanged", rid, String.valueOf(now));
            if (!mode.equals("single") && !eventsSeen.add(o[0].get("id").getAsLong())) return failed("ComboPrevention", rid, null);
        }
        List<Integer> sizes = new ArrayList<>();
        if (mode.equals("system")) {
            for (JsonElement k : req.getAsJsonArray("system")) {
                if (k.getAsInt() < 1 || k.getAsInt() > sel.size()) return failed("InvalidSystem", null, k.getAsString());
                sizes.add(k.getAsInt());
            }
        }
        JsonObject freeBet = null;
        if (req.has("freeBetId")) {
            freeBet = findFreeBet(account, req.get("freeBetId").getAsString());
            if (freeBet == null || mode.equals("system") || (mode.equals("single") && sel.size() > 1)) return failed("FreeBetNotAvailable", null, req.get("freeBetId").getAsString());
        }
        List<Bet> made = new ArrayList<>();
        if (mode.equals("single")) {
            for (JsonElement s : sel) {
                JsonObject so = s.getAsJsonObject();
                BigDecimal stake = freeBet != null ? freeBet.get("value").getAsBigDecimal() : (so.has("stake") ? so : req).get("stake").getAsBigDecimal();
                made.add(newBet(account, "single", List.of(so), stake, sizes));
            }
        } else {
            List<JsonObject> legs = new ArrayList<>();
            sel.forEach(s -> legs.add(s.getAsJsonObject()));
            made.add(newBet(account, mode, legs, freeBet != null ? freeBet.get("value").getAsBigDecimal() : req.get("stake").getAsBigDecimal(), sizes));
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Bet b : made) {
            if (b.unitStake.doubleValue() < limits.get("minimumStake").getAsDouble()) return failed("stakeBelowMinimumLimit", null, limits.get("minimumStake").getAsString());
            if (b.stake.doubleValue() > limits.get("maximumStake").getAsDouble()) {
                JsonObject f = failed("stakeAboveMaximumLimit", null, null);
                f.getAsJsonArray("errors").get(0).getAsJsonObject().addProperty("newStakeHint", limits.get("maximumStake").getAsDouble());
                return f;
            }
            total = total.add(b.stake);
        }
        if (req.has("checkMode") && req.get("checkMode").getAsBoolean()) {
            JsonObject c = new JsonObject();
            c.addProperty("type", "Succeeded");
            return c;
        }
        if (freeBet != null) {
            double totalOdds = made.get(0).odds.stream().reduce(1.0, (a, c) -> a * c);
            if (totalOdds < freeBet.get("minOdds").getAsDouble()) return failed("FreeBetMinimumOdds", null, freeBet.get("minOdds").getAsString());
            for (long[] leg : made.get(0).legs) {
                String sport = api.leagueOf(api.option(leg[0])[0]).get("sportId").getAsString();
                if (!freeBet.getAsJsonArray("sportIds").toString().matches(".*\\b" + sport + "\\b.*")) return failed("FreeBetNotAvailable", leg[0], "sport");
            }
            usedFreeBets.add(account + "/" + freeBet.get("id").getAsString());
            made.get(0).freeBetId = freeBet.get("id").getAsString();
            made.get(0).potential = made.get(0).potential.subtract(made.get(0).stake);
        } else if (!wallet.take(account, total)) {
            return failed("insufficientFunds", null, wallet.balance(account).toPlainString());
        }
        String slip = "S" + (nextNumber++);
        List<String> numbers = new ArrayList<>();
        JsonArray betsOut = new JsonArray();
        BigDecimal potential = BigDecimal.ZERO;
        for (Bet b : made) {
            b.number = slip + "-" + (numbers.size() + 1);
            bets.put(b.number, b);
            numbers.add(b.number);
            betsOut.add(betJson(b));
            potential = potential.add(b.potential);
        }
        slips.put(slip, numbers);
        JsonObject o = new JsonObject();
        o.addProperty("type", "Succeeded");
        o.addProperty("betSlipNumber", slip);
        o.addProperty("pendingDelay", "1970-01-01 00:00:00.000");
        o.addProperty("stake", money(freeBet != null ? BigDecimal.ZERO : total));
        o.addProperty("possibleWinnings", money(potential));
        o.addProperty("balance", wallet.balance(account));
        o.add("bets", betsOut);
        return o;
    }

    private Bet newBet(String account, String mode, List<JsonObject> legs, BigDecimal unitStake, List<Integer> sizes) {
        Bet b = new Bet();
        b.account = account;
        b.mode = mode;
        b.placedAt = System.currentTimeMillis();
        b.unitStake = unitStake;
        b.sizes = sizes;
        for (JsonObject l : legs) {
            b.legs.add(new long[]{l.get("resultId").getAsLong()});
            b.odds.add(l.get("odds").getAsDouble());
        }
        int combos = 1;
        if (mode.equals("system")) {
            combos = 0;
            for (int k : sizes) combos += choose(b.odds.size(), k);
        }
        b.stake = unitStake.multiply(BigDecimal.valueOf(combos));
        b.potential = returnOf(b, null);
        return b;
    }

    private static int choose(int n, int k) {
        long r = 1;
        for (int i = 1; i <= k; i++) r = r * (n - k + i) / i;
        return (int) r;
    }

    /**
     * Return as the slip calculator works it out: single and combo give stake times the odds product; a system bet
     * adds, for each chosen size, every combination's odds product times the unit stake, each rounded to cents. With
     * won != null only combinations whose legs all won count (settlement).
     */
    private BigDecimal returnOf(Bet b, boolean[] won) {
        List<Integer> sizes = b.mode.equals("system") ? b.sizes : List.of(b.odds.size());
        BigDecimal sum = BigDecimal.ZERO;
        for (int k : sizes) {
            int[] c = new int[k];
            for (int i = 0; i < k; i++) c[i] = i;
            while (true) {
                BigDecimal prod = BigDecimal.ONE;
                boolean all = true;
                for (int i : c) {
                    prod = prod.multiply(new BigDecimal(b.odds.get(i).toString()));
                    all &= won == null || won[i];
                }
                if (all) sum = sum.add(money(prod.multiply(b.unitStake)));
                int i = k - 1;
                while (i >= 0 && c[i] == b.odds.size() - k + i) i--;
                if (i < 0) break;
                c[i]++;
                for (int j = i + 1; j < k; j++) c[j] = c[j - 1] + 1;
            }
        }
        return money(sum);
    }

    /** Settles an open bet once all the legs it needs are decided, crediting the payout. */
    private void settle(Bet b) {
        if (!b.status.equals("Open")) return;
        boolean[] won = new boolean[b.legs.size()];
        boolean open = false, anyLost = false;
        for (int i = 0; i < won.length; i++) {
            String s = api.legState(b.legs.get(i)[0]);
            won[i] = s.equals("Won");
            open |= s.equals("Open");
            anyLost |= s.equals("Lost");
        }
        if (!b.mode.equals("system") && anyLost) {
            b.status = "Lost";
        } else if (!open) {
            b.payout = returnOf(b, won);
            if (b.freeBetId != null && b.payout.signum() > 0) b.payout = b.payout.subtract(b.unitStake);
            b.status = b.payout.signum() > 0 ? "Won" : "Lost";
            wallet.credit(b.account, b.payout);
        }
    }

    private JsonObject betJson(Bet b) {
        JsonObject o = new JsonObject();
        o.addProperty("betNumber", b.number);
        o.addProperty("mode", b.mode);
        o.addProperty("status", b.status);
        o.addProperty("placedAt", java.time.Instant.ofEpochMilli(b.placedAt).toString());
        o.addProperty("stake", money(b.stake));
        o.addProperty("possibleWinnings", b.potential);
        o.addProperty("payout", money(b.payout));
        if (b.freeBetId != null) o.addProperty("freeBetId", b.freeBetId);
        if (b.mode.equals("system")) o.add("system", JsonParser.parseString(b.sizes.toString()));
        JsonArray legs = new JsonArray();
        for (int i = 0; i < b.legs.size(); i++) {
            JsonObject[] opt = api.option(b.legs.get(i)[0]);
            JsonObject l = new JsonObject();
            l.addProperty("resultId", b.legs.get(i)[0]);
            l.addProperty("eventId", opt[0].get("id").getAsLong());
            l.addProperty("eventName", BettingApiServer.name(opt[0]));
            l.addProperty("marketName", opt[1].get("name").getAsString());
            l.addProperty("optionName", opt[2].get("name").getAsString());
            l.addProperty("odds", b.odds.get(i));
            l.addProperty("state", api.legState(b.legs.get(i)[0]));
            legs.add(l);
        }
        o.add("selections", legs);
        return o;
    }

    private Reply slipStatus(String account, String slip) {
        List<String> numbers = slips.get(slip.replaceFirst("\\?.*", ""));
        if (numbers == null || !bets.get(numbers.get(0)).account.equals(account)) return new Reply(404, BettingApiServer.error("NotFound", slip));
        JsonObject o = new JsonObject(), st = new JsonObject();
        st.addProperty("type", "Succeeded");
        st.addProperty("betNumber", slip);
        JsonArray results = new JsonArray();
        for (String n : numbers)
            for (int i = 0; i < bets.get(n).legs.size(); i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", bets.get(n).legs.get(i)[0]);
                r.addProperty("concludedOdds", bets.get(n).odds.get(i));
                results.add(r);
            }
        st.add("Result", results);
        JsonArray arr = new JsonArray();
        arr.add(st);
        o.add("Bet", arr);
        return ok(o);
    }

    /**
     * status: all | open | won | lost | others (cashed out); from: placed at or after (epoch ms); startIndex (1-based)
     * and maxItems page the list; betNumbers: only these bets.
     */
    private JsonObject myBets(String account, Map<String, String> q) {
        String status = q.getOrDefault("status", "all");
        List<String> only = q.containsKey("betnumbers") ? List.of(q.get("betnumbers").split(",")) : null;
        int skip = Integer.parseInt(q.getOrDefault("startindex", "1")) - 1, max = Integer.parseInt(q.getOrDefault("maxitems", "50"));
        JsonArray arr = new JsonArray();
        for (Bet b : bets.values()) {
            if (!b.account.equals(account) || only != null && !only.contains(b.number)) continue;
            if (b.placedAt < Long.parseLong(q.getOrDefault("from", "0"))) continue;
            settle(b);
            String st = b.status.equals("CashedOut") ? "others" : b.status;
            if (!status.equalsIgnoreCase("all") && !status.equalsIgnoreCase(st)) continue;
            if (skip-- > 0 || arr.size() >= max) continue;
            JsonObject o = betJson(b);
            BigDecimal offer = offer(b, new String[1]);
            o.addProperty("earlyPayoutPossible", offer != null);
            if (offer != null) o.addProperty("earlyPayoutValue", offer);
            arr.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Bets", arr);
        return o;
    }

    // ---- early payout ----

    /**
     * Cash-out offer for an open single or combo: what the bet would return, divided by today's odds of the legs not yet
     * won, times the margin. Null with error[0] set when no offer is possible.
     */
    private BigDecimal offer(Bet b, String[] error) {
        settle(b);
        JsonObject ep = api.data.getAsJsonObject("earlyPayout");
        if (!ep.get("allowed").getAsBoolean()) { error[0] = "EarlyPayoutNotAllowed"; return null; }
        if (!b.status.equals("Open")) { error[0] = "BetAlreadySettled"; return null; }
        if (b.mode.equals("system") || b.freeBetId != null) { error[0] = "EarlyPayoutNotPossibleForBetType"; return null; }
        BigDecimal current = BigDecimal.ONE;
        for (long[] leg : b.legs) {
            if (api.legState(leg[0]).equals("Won")) continue;
            current = current.multiply(api.option(leg[0])[2].get("odds").getAsBigDecimal());
        }
        return money(b.potential.multiply(ep.get("margin").getAsBigDecimal()).divide(current, 6, RoundingMode.HALF_UP));
    }

    private JsonObject checkPayouts(String account, List<String> numbers) {
        JsonArray arr = new JsonArray();
        for (String n : numbers) {
            Bet b = bets.get(n);
            String[] error = {"BetNotFound"};
            BigDecimal offer = b != null && b.account.equals(account) ? offer(b, error) : null;
            JsonObject o = new JsonObject();
            o.addProperty("betNumber", n);
            o.addProperty("earlyPayoutPossible", offer != null);
            o.addProperty("earlyPayoutValue", offer != null ? offer.doubleValue() : 0);
            JsonArray errs = new JsonArray();
            if (offer == null) { JsonObject e = new JsonObject(); e.addProperty("__type", error[0]); errs.add(e); }
            o.add("earlyPayoutErrors", errs);
            arr.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("EarlyPayouts", arr);
        return o;
    }

    /** PayoutRequest XML: pays the current offer if the acceptance mode allows it against ExpectedPayout. */
    private JsonObject payout(String account, String xml) {
        Matcher rid = Pattern.compile("requestId=\"([^\"]*)\"").matcher(xml);
        String requestId = rid.find() ? rid.group(1) : "R" + (nextNumber++);
        Bet b = bets.get(tags(xml, "BetNumber").get(0));
        BigDecimal expected = new BigDecimal(tags(xml, "ExpectedPayout").get(0));
        boolean anyChange = tags(xml, "AcceptanceMode").get(0).equals("AcceptAnyChanges");
        String[] error = {"BetNotFound"};
        BigDecimal offer = b != null && b.account.equals(account) ? offer(b, error) : null;
        if (offer != null && !anyChange && offer.compareTo(expected) < 0) { offer = null; error[0] = "PayoutValueChanged"; }
        JsonObject st = new JsonObject();
        if (offer == null) {
            st.addProperty("__type", "PayoutFailed");
            JsonArray errs = new JsonArray();
            JsonObject e = new JsonObject();
            e.addProperty("__type", error[0]);
            errs.add(e);
            st.add("Errors", errs);
        } else {
            b.status = "CashedOut";
            b.payout = offer;
            wallet.credit(account, offer);
            st.addProperty("__type", "PayoutSucceeded");
            st.addProperty("ActualPayout", offer);
            st.addProperty("ExpectedPayout", expected);
        }
        JsonObject o = new JsonObject();
        JsonArray arr = new JsonArray();
        arr.add(st);
        o.add("PayoutStatuses", arr);
        payouts.put(account + "/" + requestId, o);
        return o;
    }

    // ---- free bets, settings, constraints, notification, batch ----

    private JsonObject findFreeBet(String account, String id) {
        for (JsonElement f : api.data.getAsJsonArray("freeBets"))
            if (f.getAsJsonObject().get("id").getAsString().equals(id) && !usedFreeBets.contains(account + "/" + id)) return f.getAsJsonObject();
        return null;
    }

    private JsonObject freeBets(String account) {
        JsonArray arr = new JsonArray();
        for (JsonElement f : api.data.getAsJsonArray("freeBets")) {
            JsonObject fo = f.getAsJsonObject();
            if (usedFreeBets.contains(account + "/" + fo.get("id").getAsString())) continue;
            JsonObject o = new JsonObject(); // under the names PosImpl.parseFreeBets reads
            o.add("Id", fo.get("id"));
            o.add("Code", fo.get("id"));
            o.add("Amount", fo.get("value"));
            o.addProperty("ExpirationDate", "/Date(" + (api.startMillis + fo.get("expiresInDays").getAsLong() * 86_400_000L) + ")/");
            arr.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("FreeBetsResponse", arr);
        return o;
    }

    /** GET lists the account's settings (data defaults, then what it posted); POST takes <UserSetting key value/>. */
    private JsonObject userSettings(String method, String body, String account) {
        Map<String, String> mine = settings.computeIfAbsent(account, a -> {
            Map<String, String> m = new LinkedHashMap<>();
            api.data.getAsJsonObject("userSettings").entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
            return m;
        });
        JsonObject o = new JsonObject();
        if (method.equals("POST")) {
            Matcher m = Pattern.compile("<UserSetting key=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(body);
            while (m.find()) mine.put(m.group(1), m.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "'").replace("&amp;", "&"));
            o.addProperty("Status", "ok");
            return o;
        }
        JsonArray arr = new JsonArray();
        mine.forEach((k, v) -> { JsonObject s = new JsonObject(); s.addProperty("key", k); s.addProperty("value", v); arr.add(s); });
        o.add("UserSettings", arr);
        return o;
    }

    private JsonObject constraints() {
        JsonArray arr = new JsonArray();
        api.data.getAsJsonObject("limits").entrySet().forEach(e -> {
            JsonObject s = new JsonObject();
            s.addProperty("name", e.getKey());
            JsonArray v = new JsonArray();
            v.add(e.getValue());
            s.add("Value", v);
            arr.add(s);
        });
        JsonObject o = new JsonObject();
        o.add("Setting", arr);
        return o;
    }

    /** GET: fee and counter; POST: a Notification choice for one of the account's slips. */
    private JsonObject notification(String method, String body, String account) {
        JsonObject sms = api.data.getAsJsonObject("smsNotification");
        if (!method.equals("POST")) return sms.deepCopy();
        JsonObject n = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("Notification");
        List<String> numbers = slips.get(n.get("betSlipNumber").getAsString());
        boolean known = numbers != null && bets.get(numbers.get(0)).account.equals(account);
        boolean smsRefused = n.get("notifyViaSms").getAsBoolean() && sms.get("smsCounterEnabled").getAsInt() == 0;
        JsonObject r = new JsonObject(), o = new JsonObject();
        r.addProperty("success", known && !smsRefused);
        r.addProperty("type", !known ? "BetSlipNotFound" : smsRefused ? "SmsNotEnabled" : "Ok");
        o.add("Notification", r);
        return o;
    }

    /** <Batch><Entry id method="GET" relativeUri/></Batch>: each entry answered as its own call, under its reply's root. */
    private Reply batch(String method, String body, String account) {
        Map<String, String> roots = Map.of("settings.svc/usersettings", "Settings", "configsettings.svc/constraints", "BettingDomainConstraints",
                "earlypayout.svc/constraint", "GetEarlyPayoutConstraintsResponse", "betinsurance.svc/configuration", "UserInsuranceConfigurationResponse",
                "freebets.svc", "FreeBetsResponse");
        JsonArray entries = new JsonArray();
        Matcher m = Pattern.compile("<Entry id=\"([^\"]*)\"\\s+method=\"([^\"]*)\"\\s+relativeUri=\"([^\"]*)\"").matcher(body);
        while (m.find()) {
            String uri = m.group(3).replaceFirst("^/", "");
            String p = uri.replaceFirst("\\?.*", "");
            Reply r = handleAs(account, m.group(2), p, uri);
            JsonObject e = new JsonObject();
            e.addProperty("id", m.group(1));
            if (r.status == 200) e.add(roots.getOrDefault(p.replaceAll("/$", "").toLowerCase(Locale.ROOT), "Body"), r.body);
            else e.add("Error", r.body);
            entries.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("Entries", entries);
        return ok(o);
    }

    private Reply handleAs(String account, String method, String p, String uri) {
        if (account == null) return handle(method, p, BettingApiServer.query(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : null), "", null, null);
        String token = "batch:" + account;
        wallet.bindToken(token, account);
        try {
            return handle(method, p, BettingApiServer.query(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : null), "", token, null);
        } finally {
            wallet.unbindToken(token);
        }
    }
}
