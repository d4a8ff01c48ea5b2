package com.dalmenia.betdroid_lib.pos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.environments.PosUrls;
import com.dalmenia.betdroid_lib.exceptions.DataRefreshException;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.ReadOnlyPosSession;
import com.dalmenia.betdroid_lib.network.http.HttpHelper;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import com.dalmenia.betdroid_lib.pos.bonuses.MyBonuses;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponse;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseError;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields;
import com.dalmenia.betdroid_lib.pos.tournament.CountdownData;
import com.dalmenia.betdroid_lib.search.jackson.ResponseParser;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.turbomanage.httpclient.HttpMethod;
import com.turbomanage.httpclient.ParameterMap;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosImpl implements Pos
{
    private static final String TAG;

    protected URI apiURIAccount;
    protected URI apiURIBets;
    protected String partnerID;
    protected String userAgent;

    public PosImpl(PosUrls posUrls, String userAgent)
    {
        try
        {
            apiURIAccount = new URI(posUrls.base_url_account + "/V3/");
            partnerID = posUrls.partner_id;
            this.userAgent = userAgent;
        }
        catch (URISyntaxException e)
        {
            // an invalid account URL leaves the fields unset
        }
    }

    
    /**
     * Wraps any exception as a LoginResponse carrying a ResponseError with codes 600 and 2 and the
     * exception message, so login callers receive an error response instead of an exception.
     */
    public static LoginResponse makeErrorLoginResponse(Exception e)
    {
        LoginResponse lr = new LoginResponse();
        ResponseError lrError = new ResponseError(600, 2, e.getMessage(), "");
        lr.setResponseError(lrError);
        return lr;
    }

    /**
     * Only GET and POST send a request; for any other method no attempt is made and the call ends
     * in a connection error. For POST, body must not be null.
     */
    public String requestJSON(String requestName, String contentType, String body, HttpMethod method, @NonNull URI uri, ParameterMap params, ResponseParser parser)
            throws ResponseError
    {
        Map<String, String> headersMap = getHeadersMapGeneric(contentType, uri);
        try
        {
            URI uriWithParams = getURIWithParams(uri.toString(), params);
            HttpResponse response = null;
            // up to two attempts until the server answers with a status
            for (int attempts = 2; attempts > 0; attempts--)
            {
                if (method == HttpMethod.GET)
                {
                    response = HttpHelper.instance()
                            .performGet(uriWithParams.toString(), headersMap, null, parser, null);
                }
                else if (method == HttpMethod.POST)
                {
                    response = HttpHelper.instance()
                            .performPost(uriWithParams.toString(), contentType, body.getBytes(), headersMap, parser);
                }
                if (response != null && response.getStatus() != 0)
                {
                    break;
                }
            }
            // After both attempts, a missing response or a zero status is reported as a connection
            // error rather than as a server error.
            if (response == null || response.getStatus() == 0)
            {
                throw new HttpConnectionError("Network error!");
            }
            Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
            // Any status other than 200 becomes a ResponseError built from the response; an
            // invalid security token is raised as NotLoggedInException, so callers can tell a lost
            // session apart from other server errors.
            if (response.getStatus() != 200)
            {
                ResponseError responseError = new ResponseError(response);
                if (responseError.isCausedByInvalidSecurityToken())
                {
                    throw new NotLoggedInException(responseError.errorCode + " " + responseError.errorMessage);
                }
                throw responseError;
            }
            Map headers = response.getHeaders();
            if (headers.containsKey("x-bwin-session-token"))
            {
                String sessionToken = headers.get("x-bwin-session-token").toString();
                sessionToken.substring(1, sessionToken.length() - 1);
            }
            return response.getBodyAsString();
        }
        catch (ResponseError e)
        {
            throw e;
        }
        catch (HttpConnectionError e)
        {
            throw e;
        }
        catch (URISyntaxException e)
        {
            throw new HttpConnectionError(e);
        }
        catch (Exception e)
        {
            throw new DataRefreshException(e);
        }
    }

    
    /**
     * Each batch section that is absent or unparsable falls back: bonus and free spin counts
     * become 0 and the balance is parsed from null.
     */
    @NonNull
    private PosData ParsePostLoginPosDataResponse(HashMap<String, JSONObject> response)
    {
        PosData posData = new PosData();

        JSONObject obj = batchEntry(response, "MY_BONUSES", "Bonuses");
        // A present Bonuses object whose offers array is missing gives a null count, not 0,
        // because getBonusOffersCount returns null for a null array.
        posData.setMyBonusesCount((obj != null) ? getBonusOffersCount(obj.optJSONArray(MyBonuses.OFFERS)) : Integer.valueOf(0));

        obj = batchEntry(response, "MY_FREESPINS", "FreeSpinCount");
        posData.setMyFreeSpinsCount((obj != null) ? getFreeSpinsCount(obj) : Integer.valueOf(0));

        posData.setBalance(parseBalanceData(batchEntry(response, "BALANCE", "Balance")));

        return posData;
    }

    
    /**
     * Tokens are added only for a non-null session whose tokens report valid; otherwise the
     * headers map is left untouched.
     */
    public static void addTokensToHeader(PosSession session, Map<String, String> headersMap)
    {
        if (session != null)
        {
            ReadOnlyPosSession posTokens = session.getPosTokens();
            if (posTokens.isValid())
            {
                headersMap.put("x-bwin-session-token", posTokens.getSessionToken());
                headersMap.put("x-bwin-user-token", posTokens.getUserToken());
            }
        }
    }

    
    /**
     * Returns null when the prefix is missing, the name is missing, or the value under the name is
     * not a JSON object; parse errors are logged, not thrown.
     */
    public static JSONObject batchEntry(HashMap<String, JSONObject> response, String prefix, String name)
    {
        JSONObject resultObj = null;
        JSONObject obj = response.get(prefix);
        if (obj != null)
        {
            if (obj.has(name))
            {
                try
                {
                    resultObj = obj.getJSONObject(name);
                }
                catch (JSONException e)
                {
                    Logger.i(Logger.Type.Exception, (String.format("Parse JSON error: %s", e.getMessage()) + e));
                }
            }
        }
        return resultObj;
    }

    /**
     * Builds a batch body with one GET entry per tuple, using a as the id and b as the relative
     * URI. Values are inserted without JSON escaping, so they must not contain quotes or
     * backslashes. The comma is omitted after the last entry to keep the array valid; an empty
     * list gives an empty Entries array.
     */
    public static String buildJsonRequestBody(List<Tuple.AB> endpoints)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\n");
        sb.append("\"Entries\": [\n");
        for (int i = 0; i < endpoints.size(); i++)
        {
            Tuple.AB item = endpoints.get(i);
            sb.append("{ \"id\":\"");
            sb.append(item.a);
            sb.append("\",\n");
            sb.append("\"method\": \"GET\", \n");
            sb.append("\"relativeUri\":\"");
            sb.append(item.b);
            sb.append("\"\n");
            sb.append(" }");
            sb.append((i == endpoints.size() - 1) ? "" : ",");
            sb.append("\n");
        }
        sb.append("]\n");
        sb.append("}");
        return sb.toString();
    }

    private Tuple.AB[] getBatchRequestEndPoints()
    {
        List endpoints = new ArrayList<>();
        endpoints.add(Tuple.of("USER_SETTINGS", "Settings.svc/UserSettings"));
        endpoints.add(Tuple.of("CONFIG_SETTING", "ConfigSettings.svc/Constraints"));
        endpoints.add(Tuple.of("EP_CONSTRAINT", "EarlyPayout.svc/Constraint"));
        // The free bet entry carries the current language prefix as a query parameter.
        endpoints.add(Tuple.of("FREEBET", "FreeBets.svc/?lang=" + BwinLanguage.getLanguagePrefix()));
        endpoints.add(Tuple.of("BETPROTECTOR", "BetInsurance.svc/Configuration"));
        endpoints.add(Tuple.of("TAC", "Community.svc/TaC"));
        return (Tuple.AB[]) endpoints.toArray(new Tuple.AB[0]);
    }

    /**
     * Bonus and free spin entries are included only when their features are enabled; the balance
     * entry is always requested. Their ids match the prefixes read back in
     * ParsePostLoginPosDataResponse.
     */
    private Tuple.AB[] getPeriodicalPosBatchRequestEndPoints()
    {
        List endpoints = new ArrayList<>();
        if (AppConfig.instance().getFeaturesConfig().isEnableMyBonuses())
            endpoints.add(Tuple.of("MY_BONUSES", MyBonuses.SVC_OFFERS));

        if (AppConfig.instance().getFeaturesConfig().isEnableFreeSpins())
            endpoints.add(Tuple.of("MY_FREESPINS", "Wallet.svc/FreeSpins/Count"));

        endpoints.add(Tuple.of("BALANCE", "Wallet.svc/Balance"));

        return (Tuple.AB[]) endpoints.toArray(new Tuple.AB[0]);
    }

    /**
     * True only for a non-empty value, as judged by StringHelper.
     */
    private boolean checkUserDataParam(String val)
    {
        boolean result = !StringHelper.isEmptyString(val);
        return result;
    }

    
    /**
     * Key and value are inserted into the attribute text as given, with no XML escaping.
     */
    private String createSettingEntryXML(String key, String val)
    {
        String settingEntry = "<UserSetting key=\"" + key + "\" value=\"" + val + "\"/>";
        return settingEntry;
    }

    /**
     * Returns null for an empty map so no empty request is built; each entry becomes one Answer
     * element, in the map's iteration order.
     */
    private String getSLLAnswerXML(Map<String, String> answers)
    {
        if (answers.size() == 0)
            return null;

        StringBuilder sb = new StringBuilder();
        sb.append("<AccountRequest>");
        sb.append(" <Answers>");

        Iterator<String> iter = answers.keySet().iterator();
        while (iter.hasNext())
        {
            String k = iter.next();
            String v = answers.get(k);
            sb.append(String.format("<Answer id=\"%s\" answer=\"%s\"/>", k, v));
        }

        sb.append("</Answers>");
        sb.append(" </AccountRequest>");

        return sb.toString();
    }

    /**
     * A null response or any ResponseError yields null, as does a body that is not a JSON object;
     * NotLoggedInException is still passed to the caller.
     */
    private JSONObject fetchUserSettings(PosSession session) throws NotLoggedInException
    {
        String jsonResponse;
        try
        {
            jsonResponse = sendGetRequest(session, "/Settings.svc/UserSettings/", null, apiURIBets);
            if (jsonResponse == null)
            {
                return null;
            }
        }
        catch (ResponseError e)
        {
            return null;
        }

        JSONObject jsonObject;

        Logger.e(TAG, String.format("The user settings string: \n %s", jsonResponse));

        try
        {
            jsonObject = new JSONObject(jsonResponse);
        }
        catch (JSONException e)
        {
            Logger.e(TAG, "Invalid JSON response" + e);
            return null;
        }

        return jsonObject;
    }

    /**
     * Does nothing when either argument is null; every array element must be an object with string
     * Key and Value, or a JSONException is thrown.
     */
    public static void fillClaimValues(JSONArray array, ClaimValues values) throws JSONException
    {
        if (array != null && values != null)
        {
            for (int i = 0; i < array.length(); i++)
                values.put(array.getJSONObject(i).getString("Key"), array.getJSONObject(i).getString("Value"));
        }
    }

    /**
     * Same contract as fillClaimValues: null arguments are ignored and a malformed element throws
     * JSONException.
     */
    public static void fillPostLoginValues(JSONArray array, PostLoginValues values) throws JSONException
    {
        if (array != null && values != null)
        {
            for (int i = 0; i < array.length(); i++)
                values.put(array.getJSONObject(i).getString("Key"), array.getJSONObject(i).getString("Value"));
        }
    }

    
    /**
     * A ResponseError while fetching is turned into a RuntimeException, and a connection error is
     * rethrown with a fixed message. Every listed field is required: a missing key raises
     * JSONException, which is logged and turns the result into null.
     */
    private Userdata fillUserData(PosSession session, Userdata userdata, boolean refreshBalance) throws NotLoggedInException
    {
        String jsonReqString;

        try
        {
            jsonReqString = sendUserDataRequest(session);
            Logger.e(TAG, String.format("Userdata json: \n %s", jsonReqString));
        }
        catch (ResponseError e1)
        {
            throw new RuntimeException("could not connect to backend.");
        }
        catch (HttpConnectionError e1)
        {
            throw new HttpConnectionError("could not connect to backend.");
        }

        if (jsonReqString != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(jsonReqString);

                userdata.setFirstName(jsonObject.getString("firstname"));
                userdata.setLastName(jsonObject.getString("lastname"));
                userdata.seteMailAdress(jsonObject.getString("email"));
                // Mail notification is enabled exactly when a non-empty email address was read.
                userdata.setMailNotificationEnabled(checkUserDataParam(userdata.getEmailAdress()));

                userdata.setCountry(jsonObject.getString("country"));

                userdata.setPhoneCountryCode(jsonObject.getString("mobileCountryCode"));
                userdata.setDateOfBirth(parseOnDateData(jsonObject.getString("dateOfBirth")));
                boolean isCountryCodeAvailable = checkUserDataParam(userdata.getPhoneCountryCode());

                userdata.setPhoneNumber(jsonObject.getString("MobileNumber"));

                boolean isPhoneAvailable = checkUserDataParam(userdata.getPhoneNumber());

                // SMS notification needs both a non-empty phone number and a non-empty country
                // code.
                if (isPhoneAvailable && isCountryCodeAvailable)
                {
                    userdata.setSMSNotificationEnabled(true);
                }
                else
                    userdata.setSMSNotificationEnabled(false);

                // The balance is fetched only on request or when none is stored yet, which saves a
                // call on plain profile refreshes.
                if (refreshBalance || userdata.getBalance() == null)
                {
                    userdata.setBalance(getBalance(session));
                }
                return userdata;
            }
            catch (JSONException e)
            {
                Logger.e(TAG, "Error in JSON parsing for userdata" + e);
                return null;
            }
        }

        return null;
    }

    
    /**
     * Only the first payout status is read. Pending leaves only the type set, succeeded adds both
     * payout amounts, and failed collects each error type. An unknown type or any parse error is
     * reported as a failed payout with a single generic error.
     */
    private CashOutResponse getCashOutResponse(String str)
    {
        CashOutResponse cashOutResp = null;

        try
        {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray payOUtStatuses = jsonObject.getJSONArray("PayoutStatuses");

            JSONObject payoutStatuses = payOUtStatuses.getJSONObject(0);
            String type = payoutStatuses.getString("__type");

            cashOutResp = new CashOutResponse(type);

            if ("PayoutPending".equalsIgnoreCase(cashOutResp.getType()))
            {
                // Nothing to do for a pending payout.
            }
            else if ("PayoutSucceeded".equalsIgnoreCase(cashOutResp.getType()))
            {
                cashOutResp.setActualPayout(payoutStatuses.getDouble("ActualPayout"));
                cashOutResp.setExpectedPayout(payoutStatuses.getDouble("ExpectedPayout"));
            }
            else if ("PayoutFailed".equalsIgnoreCase(cashOutResp.getType()))
            {
                JSONArray jsonArrayErrors = payoutStatuses.getJSONArray("Errors");
                List<CashOutResponseError> cashOutErrors = new ArrayList<>();
                for (int i = 0; i < jsonArrayErrors.length(); i++)
                {
                    JSONObject object = jsonArrayErrors.getJSONObject(i);
                    CashOutResponseError cashOutResponseError = new CashOutResponseError();
                    String err_type = object.getString("__type");
                    cashOutResponseError.setType(err_type);
                    cashOutErrors.add(cashOutResponseError);
                }
                cashOutResp.setErrors(cashOutErrors);
            }
            else
            {
                CashOutResponseError cashOutResponseError = new CashOutResponseError();
                cashOutResponseError.setType("invalid_status_code_or_response_data_message");
                cashOutResp = new CashOutResponse("PayoutFailed", cashOutResponseError);
            }
        }
        catch (JSONException e)
        {
            CashOutResponseError cashOutResponseError = new CashOutResponseError();
            cashOutResponseError.setType("invalid_status_code_or_response_data_message");
            cashOutResp = new CashOutResponse("PayoutFailed", cashOutResponseError);
        }

        return cashOutResp;
    }

    /**
     * Returns null for a null array. Counts only offers that carry both isTncAccepted and
     * offerStatus, whose terms are not yet accepted, and whose status is ACTIVE or ISSUED. A parse
     * error stops the loop and returns the count reached so far.
     */
    @Nullable
    private Integer getBonusOffersCount(@Nullable JSONArray jsonArray)
    {
        if (jsonArray == null)
            return null;

        Integer bonusOffersCount = 0;
        try
        {
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                MyBonuses.Offer offer = new MyBonuses.Offer();
                if (jsonObj.has("isTncAccepted"))
                {
                    offer.setTncAccepted(jsonObj.getBoolean("isTncAccepted"));
                    if (jsonObj.has("offerStatus"))
                    {
                        offer.setStatus(jsonObj.getString("offerStatus"));
                        if (!offer.isTncAccepted())
                        {
                            switch (offer.getStatus())
                            {
                                case ACTIVE:
                                case ISSUED:
                                    bonusOffersCount++;
                                    break;
                            }
                        }
                    }
                }
            }
        }
        catch (JSONException e)
        {
            Logger.e(Logger.Type.Request, e.toString());
        }
        return bonusOffersCount;
    }

    /**
     * Returns null for a null object and 0 when count is missing or not an integer.
     */
    @Nullable
    private Integer getFreeSpinsCount(@Nullable JSONObject obj)
    {
        if (obj == null)
            return null;

        Integer count = 0;
        try
        {
            count = obj.getInt("count");
        }
        catch (JSONException e)
        {
            Logger.e(Logger.Type.Request, e.toString());
        }

        return count;
    }

    /**
     * Returns the Content of the first field whose Key is "strings", or null when no field
     * matches; missing Item or Fields throw JSONException.
     */
    private String getContentFromSitecoreResponse(JSONObject jsonObject) throws JSONException
    {
        String content = null;
        JSONObject it = jsonObject.getJSONObject("Item");
        JSONArray fields = it.getJSONArray("Fields");
        for (int i = 0; i < fields.length(); i++)
        {
            JSONObject field = fields.getJSONObject(i);
            if (field.getString("Key").equals("strings"))
            {
                content = field.getString("Content");
                break;
            }
        }
        return content;
    }

    /**
     * Follows only the first element at each level: sport, then region, league and event. Any
     * missing level or id gives null, as does the absence of the countdownevent field.
     */
    private CountdownData getCountdowndata(SitecoreFields sitecoreFields)
    {
        if (sitecoreFields.findField("countdownevent")) {
            CountdownData countdownData = new CountdownData();

            JSONArray functions;

            try {
                functions = new JSONArray(sitecoreFields.getFoundContent());
                JSONObject jsonObject = functions.getJSONObject(0);

                countdownData.setSportId(jsonObject.getLong("sportId"));

                jsonObject = jsonObject.getJSONArray("regions").getJSONObject(0);
                countdownData.setRegionId(jsonObject.getLong("regionId"));

                jsonObject = jsonObject.getJSONArray("leagues").getJSONObject(0);
                countdownData.setLeagueId(jsonObject.getLong("leagueId"));

                jsonObject = jsonObject.getJSONArray("events").getJSONObject(0);
                countdownData.setEventId(jsonObject.getLong("eventId"));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            return countdownData;
        }

        return null;
    }

    // builds the JSON subscription request from LiveAlertSubscriptionParams
    private String getJsonSubscriptionRequestAsString(List<LiveAlertSubscriptionParams> filtersAndTypesList)
    {
        // Any JSONException while building discards the whole request and returns null.
        JSONObject       __jsonRequest       = new JSONObject();
        JSONArray        __jsonRequestList   = new JSONArray();

        try
        {
            for (LiveAlertSubscriptionParams param : filtersAndTypesList)
            {
                JSONObject __jsonSubscription       = new JSONObject();

                List<Integer> cnsScoreIds = param.getCNSScoreIds();
                JSONArray __cnsScoreIds_json = new JSONArray();
                for (Integer sid : cnsScoreIds)
                    __cnsScoreIds_json.put(sid);

                // Each id that isIdAvailable rejects is sent as 0; the action is sent as its enum
                // ordinal, so reordering that enum changes the values sent.
                __jsonSubscription.put("sportId", isIdAvailable(param.getSportId()) ? param.getSportId().longValue() : 0L);
                __jsonSubscription.put("action", param.getAction().ordinal());
                __jsonSubscription.put("scores", __cnsScoreIds_json);

                JSONObject    __jsonEvent           = new JSONObject();
                // A null live flag counts as not live and is sent as 0.
                __jsonEvent.put("IdType", param.isEventLive() != null && param.isEventLive().booleanValue() ? 1 : 0); // 1 - live, 0 - not live
                __jsonEvent.put("Id", isIdAvailable(param.getEventId()) ? param.getEventId().longValue() : 0L);
                __jsonEvent.put("GroupId", isIdAvailable(param.getEventGroupId()) ? param.getEventGroupId().longValue() : 0L);

                __jsonSubscription.put("event", __jsonEvent);

                JSONObject __jsonLeague         = new JSONObject();
                __jsonLeague.put("IdType", param.isLeagueLive() != null && param.isLeagueLive().booleanValue() ? 1 : 0); // 1 - live, 0 - not live
                __jsonLeague.put("Id", isIdAvailable(param.getLeagueId()) ? param.getLeagueId().longValue() : 0L);
                __jsonLeague.put("GroupId", isIdAvailable(param.getLeagueGroupId()) ? param.getLeagueGroupId().longValue() : 0L);

                __jsonSubscription.put("league", __jsonLeague);

                __jsonRequestList.put(__jsonSubscription);
            }

            __jsonRequest.put("subscriptions", __jsonRequestList);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return null;
        }

        return __jsonRequest.toString();
    }
}
