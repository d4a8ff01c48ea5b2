// The payment part of the Nevada mobile-service stand-in (MobileServiceStandIn), not the real service.
// MobileServiceStandIn.route hands it the logged-in player's Player/AppVersion, Player/Balance, Cashier/*,
// Sightline/*, PayNearMe/*, PayPal/* and VIPPreferred/* calls; it also serves, under /cashier/, the pages
// that its redirect data names (card, PayPal and PayNearMe payment, Play+ enrolment), as a browser posts
// them. Per player (the account of mobileservice.json, in memory): the wagering balance that every deposit
// and withdrawal moves (Player/Balance gives it), the Play+ card with its SSN and balance, the PayPal account,
// the VIP Preferred enrolment and bank accounts. Limits: configSettings (card, PayPal, PayNearMe) and the
// top-level "sightline" and "vipPreferred" keys; an amount outside them is refused, one over the money
// there is NSF. A card or PayPal deposit is pending until its page is posted, which credits it; Cashier/PXPTptcStatus
// gives a transaction's status with the message for that payment (its method and amount).
package com.dalmenia.stubs.mobileservice;

import static com.dalmenia.stubs.mobileservice.MobileServiceStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Cashier {
    private static final int COMPLETED = 6;
    /** transaction kind -> the payment's name in the status message */
    private static final Map<String, String> METHODS = Map.of("card", "card", "paypal", "PayPal", "paynearme", "PayNearMe", "playplus", "Play+");

    private final JsonObject data;
    private final String baseUrl;
    /** page token -> transaction (player, kind, amount, id, status, where the page goes next) */
    private final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Cashier(JsonObject data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
        JsonObject config = data.getAsJsonObject("configSettings");
        for (String name : config.keySet()) config.addProperty(name, config.get(name).getAsString().replace("{base}", baseUrl));
    }

    static boolean serves(String key) {
        return key.matches("\\w+ /ms/(Player/AppVersion|Player/Balance|(Cashier|Sightline|PayNearMe|PayPal|VIPPreferred)/\\w+)");
    }

    JsonElement route(String key, JsonObject account, JsonObject req) throws MobileServiceStandIn.Fault {
        JsonObject config = data.getAsJsonObject("configSettings");
        switch (key) {
            case "PUT /ms/Player/AppVersion":
                account.addProperty("appVersion", str(req, "AppVersion"));
                return new JsonObject();
            case "GET /ms/Player/Balance": {
                JsonObject reply = new JsonObject();
                reply.addProperty("Balance", account.get("balance").getAsDouble());
                return reply;
            }
            case "GET /ms/Cashier/CheckForOnlineFirstDeposit": // no deposit before the latest one
                return new JsonPrimitive(account.get("deposits").getAsInt() <= 1);
            case "POST /ms/Cashier/PXPRedirectData": {
                offered(account, "Deposit", "PXP" + str(req, "PaymentMethod"));
                double amount = within(num(req, "DepositAmount"), config, "MobilePXPCard.MinDeposit", "MobilePXPCard.MaxDeposit");
                JsonObject tx = pending(account, "card", amount);
                tx.addProperty("next", config.get("MobilePXPCard.ReturnUrl").getAsString() + "success?orderID=" + tx.get("id").getAsLong());
                JsonObject reply = new JsonObject();
                reply.addProperty("RedirectUrl", page(tx));
                reply.addProperty("RedirectValue", tx.get("token").getAsString());
                reply.addProperty("TptcId", tx.get("id").getAsLong());
                return reply;
            }
            case "POST /ms/Cashier/PXPTptcStatus": {
                JsonObject tx = transaction(account, req.get("TptcId").getAsLong());
                int status = tx.get("status").getAsInt();
                JsonObject reply = new JsonObject();
                reply.addProperty("Status", status);
                reply.addProperty("ISOFriendlyMessage", String.format(Locale.ROOT, "Your %s deposit of %.2f %s.", METHODS.get(tx.get("kind").getAsString()),
                        tx.get("amount").getAsDouble(), status == COMPLETED ? "has been processed" : "is being processed"));
                return reply;
            }
            case "GET /ms/Sightline/DepositInfo":
                return sightlineInfo(account, "Deposit");
            case "GET /ms/Sightline/WithdrawalInfo":
                return sightlineInfo(account, "Withdrawal");
            case "POST /ms/Sightline/Deposit": {
                JsonObject card = enrolled(account);
                if (!card.get("ssnLast4").getAsString().equals(str(req, "SsnLast4")))
                    throw new MobileServiceStandIn.Fault(400, "InvalidCredentials", "the last four digits of the SSN don't match");
                double amount = within(num(req, "DepositAmount"), data.getAsJsonObject("sightline"), "minDeposit", "maxDeposit");
                move(card, account, amount);
                JsonObject processor = new JsonObject();
                processor.add("GetSightlineDepositInfoResponseResp", sightlineInfo(account, "Deposit"));
                JsonObject reply = new JsonObject();
                reply.addProperty("Amount", amount);
                reply.add("ProcessorData", processor);
                return reply;
            }
            case "POST /ms/Sightline/Withdrawal": {
                JsonObject card = enrolled(account);
                move(account, card, within(num(req, "WithdrawalAmount"), data.getAsJsonObject("sightline"), "minWithdrawal", "maxWithdrawal"));
                JsonObject processor = new JsonObject();
                processor.add("SightlineWithdrawalInfoResponseResp", sightlineInfo(account, "Withdrawal"));
                JsonObject reply = new JsonObject();
                reply.add("ProcessorData", processor);
                return reply;
            }
            case "GET /ms/Sightline/PreEnrollmentFunding": {
                JsonObject fields = new JsonObject();
                fields.addProperty("tx", pending(account, "playplus", 0).get("token").getAsString());
                JsonObject reply = new JsonObject();
                reply.addProperty("EnrollFundStatus", "OK");
                reply.add("FormFields", fields);
                return reply;
            }
            case "POST /ms/Sightline/PostEnrollmentFunding": {
                if (transaction(account, req.get("TptcId").getAsLong()).get("status").getAsInt() != COMPLETED)
                    throw new MobileServiceStandIn.Fault(400, null, "Play+ enrolment not finished");
                JsonObject reply = new JsonObject();
                reply.add("DepositInfo", sightlineInfo(account, "Deposit"));
                reply.add("WithdrawalInfo", sightlineInfo(account, "Withdrawal"));
                return reply;
            }
            case "POST /ms/PayNearMe/DepositRedirect":
            case "POST /ms/PayPal/DepositRedirect": {
                boolean payPal = key.contains("PayPal");
                offered(account, "Deposit", payPal ? "PXPPaypal" : "PayNearMe");
                String prefix = payPal ? "MobilePayPal." : "MobilePayNearMe.";
                JsonObject tx = pending(account, payPal ? "paypal" : "paynearme", within(num(req, "Amount"), config, prefix + "MinDeposit", prefix + "MaxDeposit"));
                String notification = baseUrl + "/cashier/done";
                tx.addProperty("next", notification + "?tptcId=" + tx.get("id").getAsLong());
                JsonObject reply = new JsonObject();
                reply.addProperty("RedirectUrl", page(tx));
                reply.addProperty("NotificationUrl", notification);
                reply.addProperty("TptcId", tx.get("id").getAsLong());
                return reply;
            }
            case "GET /ms/PayPal/AccountInfo": {
                JsonObject payPal = account.getAsJsonObject("payPal");
                JsonObject reply = new JsonObject();
                reply.addProperty("PaypalPlayerId", account.get("playerId").getAsString());
                reply.addProperty("EmailAddress", payPal.get("email").getAsString());
                reply.addProperty("PaymentAccountId", payPal.get("accountId").getAsString());
                reply.addProperty("AvailableAmount", account.get("balance").getAsDouble());
                reply.addProperty("UserId", account.get("userName").getAsString());
                return reply;
            }
            case "POST /ms/PayPal/Withdraw": {
                offered(account, "Withdrawal", "PXPPaypal");
                if (!account.getAsJsonObject("payPal").get("accountId").getAsString().equals(str(req.getAsJsonObject("AccountInfo"), "PaymentAccountId")))
                    throw new MobileServiceStandIn.Fault(400, null, "not the player's PayPal account");
                move(account, null, within(num(req, "Amount"), config, "MobilePayPal.MinWithdraw", "MobilePayPal.MaxWithdraw"));
                return new JsonObject();
            }
            case "GET /ms/VIPPreferred/Info":
                return vipInfo(account);
            case "POST /ms/VIPPreferred/Enroll": {
                JsonObject vip = account.getAsJsonObject("vipPreferred");
                if (vip.get("enrolled").getAsBoolean()) throw new MobileServiceStandIn.Fault(400, null, "already enrolled");
                if (str(req, "DriversLicenseNumber").isEmpty() || str(req, "DriversLicenseState").isEmpty())
                    throw new MobileServiceStandIn.Fault(400, null, "driver's licence and state are required");
                addBankAccount(account, req);
                vip.addProperty("enrolled", true);
                return new JsonObject();
            }
            case "POST /ms/VIPPreferred/RegisterBankAccount":
                if (!account.getAsJsonObject("vipPreferred").get("enrolled").getAsBoolean())
                    throw new MobileServiceStandIn.Fault(400, null, "not enrolled in VIP Preferred");
                addBankAccount(account, req);
                return new JsonObject();
            case "POST /ms/VIPPreferred/Deposit":
                move(bankAccount(account, req), account, within(num(req, "Amount"), data.getAsJsonObject("vipPreferred").getAsJsonObject("DepositInfo"), "MinAmount", "MaxAmount"));
                return new JsonObject();
            case "POST /ms/VIPPreferred/Withdraw":
                move(account, bankAccount(account, req), within(num(req, "Amount"), data.getAsJsonObject("vipPreferred").getAsJsonObject("WithdrawalInfo"), "MinAmount", "MaxAmount"));
                return new JsonObject();
            default:
                throw new MobileServiceStandIn.Fault(404, null, "no such call: " + key);
        }
    }

    /** A page of /cashier/page?tx=TOKEN (the token also comes as the form's requestData or tx): card and PayPal
     * pay and credit the deposit, PayNearMe issues the slip, Play+ enrols the card; then on to the next URL. */
    void page(HttpExchange exchange) throws IOException {
        String form;
        try (InputStream in = exchange.getRequestBody()) {
            form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> fields = new java.util.HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String token = fields.containsKey("tx") ? fields.get("tx") : fields.getOrDefault("requestData", "");
        JsonObject tx = transactions.get(token);
        int status = 404;
        String next = null;
        if (tx != null && tx.get("status").getAsInt() != COMPLETED) {
            JsonObject account = tx.getAsJsonObject("account");
            switch (tx.get("kind").getAsString()) {
                case "card":
                case "paypal":
                    synchronized (account) {
                        account.addProperty("balance", account.get("balance").getAsDouble() + tx.get("amount").getAsDouble());
                        account.addProperty("deposits", account.get("deposits").getAsInt() + 1);
                    }
                    tx.addProperty("status", COMPLETED);
                    next = tx.get("next").getAsString();
                    break;
                case "paynearme":
                    next = tx.get("next").getAsString();
                    break;
                default: // playplus
                    account.getAsJsonObject("sightline").addProperty("status", "Enrolled");
                    tx.addProperty("status", COMPLETED);
                    next = fields.get("ReturnURL") + "?result=success&transactionID=" + tx.get("id").getAsLong();
            }
            status = 303;
            exchange.getResponseHeaders().set("Location", next);
        }
        byte[] out = ("<html><body>" + (next == null ? "No such payment." : "<a href=\"" + next + "\">Continue</a>") + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (var os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject pending(JsonObject account, String kind, double amount) {
        JsonObject tx = new JsonObject();
        tx.add("account", account);
        tx.addProperty("kind", kind);
        tx.addProperty("amount", amount);
        tx.addProperty("id", ids.incrementAndGet());
        tx.addProperty("status", 0);
        tx.addProperty("token", UUID.randomUUID().toString());
        transactions.put(tx.get("token").getAsString(), tx);
        return tx;
    }

    private String page(JsonObject tx) {
        return baseUrl + "/cashier/page?tx=" + tx.get("token").getAsString();
    }

    private JsonObject transaction(JsonObject account, long id) throws MobileServiceStandIn.Fault {
        for (JsonObject tx : transactions.values())
            if (tx.get("id").getAsLong() == id && tx.get("account") == account) return tx;
        throw new MobileServiceStandIn.Fault(404, null, "no such transaction " + id);
    }

    private static void offered(JsonObject account, String kind, String method) throws MobileServiceStandIn.Fault {
        for (JsonElement m : account.getAsJsonObject("cashier").getAsJsonArray(kind))
            if (m.getAsString().equals(method)) return;
        throw new MobileServiceStandIn.Fault(400, null, method + " is not offered to this player");
    }

    private static double within(double amount, JsonObject limits, String min, String max) throws MobileServiceStandIn.Fault {
        if (amount < limits.get(min).getAsDouble() || amount > limits.get(max).getAsDouble())
            throw new MobileServiceStandIn.Fault(400, null, String.format("the amount must be %.2f to %.2f", limits.get(min).getAsDouble(), limits.get(max).getAsDouble()));
        return amount;
    }

    /** Moves amount from one balance (an account's "balance", a card's or bank account's) to the other (null: out of the stand-in). */
    private static void move(JsonObject from, JsonObject to, double amount) throws MobileServiceStandIn.Fault {
        synchronized (Cashier.class) {
            String source = from.has("balance") ? "balance" : "AvailableAmount";
            if (amount > from.get(source).getAsDouble()) throw new MobileServiceStandIn.Fault(400, "NSF", "insufficient funds");
            from.addProperty(source, from.get(source).getAsDouble() - amount);
            if (to == null) return;
            String target = to.has("balance") ? "balance" : "AvailableAmount";
            to.addProperty(target, to.get(target).getAsDouble() + amount);
            if (to.has("deposits")) to.addProperty("deposits", to.get("deposits").getAsInt() + 1);
        }
    }

    private static JsonObject enrolled(JsonObject account) throws MobileServiceStandIn.Fault {
        JsonObject card = account.getAsJsonObject("sightline");
        if (!"Enrolled".equals(card.get("status").getAsString())) throw new MobileServiceStandIn.Fault(400, null, "not enrolled in Play+");
        return card;
    }

    private JsonObject sightlineInfo(JsonObject account, String kind) {
        JsonObject card = account.getAsJsonObject("sightline");
        JsonObject limits = data.getAsJsonObject("sightline");
        JsonObject info = new JsonObject();
        info.addProperty("Status", card.get("status").getAsString());
        info.addProperty("EnrollFundStatus", "OK");
        info.addProperty("Balance", card.get("balance").getAsDouble());
        info.addProperty("BalanceAsOf", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        JsonObject reply = new JsonObject();
        reply.add("SightlineInfo", info);
        reply.addProperty("Min" + kind, limits.get("min" + kind).getAsDouble());
        reply.addProperty("Max" + kind, limits.get("max" + kind).getAsDouble());
        return reply;
    }

    private JsonObject vipInfo(JsonObject account) {
        JsonObject vip = account.getAsJsonObject("vipPreferred");
        JsonObject reply = data.getAsJsonObject("vipPreferred").deepCopy();
        reply.addProperty("EnrollStatus", vip.get("enrolled").getAsBoolean() ? "Enrolled" : "NotEnrolled");
        reply.add("EnrollmentFormFields", new JsonObject());
        reply.add("BankAccounts", vip.getAsJsonArray("bankAccounts"));
        return reply;
    }

    /** A new bank account of the player (the bank named by its routing number in the "banks" key), at most four. */
    private void addBankAccount(JsonObject account, JsonObject req) throws MobileServiceStandIn.Fault {
        JsonArray banks = account.getAsJsonObject("vipPreferred").getAsJsonArray("bankAccounts");
        JsonElement bank = data.getAsJsonObject("banks").get(str(req, "CheckRoutingNumber"));
        if (bank == null) throw new MobileServiceStandIn.Fault(400, null, "unknown routing number");
        if (banks.size() >= 4) throw new MobileServiceStandIn.Fault(400, null, "at most 4 bank accounts");
        JsonObject entry = new JsonObject();
        entry.addProperty("VIPPreferredAccountNumber", "VIP" + account.get("playerId").getAsString() + "-" + (banks.size() + 1));
        entry.addProperty("AvailableAmount", bank.getAsJsonObject().get("available").getAsDouble());
        entry.addProperty("CheckRoutingNumber", str(req, "CheckRoutingNumber"));
        entry.addProperty("CheckAccountNumber", str(req, "CheckAccountNumber"));
        entry.addProperty("CheckBankName", bank.getAsJsonObject().get("name").getAsString());
        entry.addProperty("UserId", account.get("userName").getAsString());
        entry.addProperty("RequestTimeout", str(req, "RequestTimeout"));
        banks.add(entry);
    }

    private static JsonObject bankAccount(JsonObject account, JsonObject req) throws MobileServiceStandIn.Fault {
        String number = str(req.getAsJsonObject("AccountInfo"), "VIPPreferredAccountNumber");
        for (JsonElement e : account.getAsJsonObject("vipPreferred").getAsJsonArray("bankAccounts"))
            if (e.getAsJsonObject().get("VIPPreferredAccountNumber").getAsString().equals(number)) return e.getAsJsonObject();
        throw new MobileServiceStandIn.Fault(400, null, "not the player's VIP Preferred account");
    }

    private static double num(JsonObject o, String name) throws MobileServiceStandIn.Fault {
        try {
            return Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            throw new MobileServiceStandIn.Fault(400, null, "bad amount " + str(o, name));
        }
    }
}
