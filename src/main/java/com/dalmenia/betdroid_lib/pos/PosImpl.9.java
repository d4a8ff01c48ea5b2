package com.dalmenia.betdroid_lib.pos;

import android.content.Context;

import androidx.annotation.NonNull;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.exceptions.ParserException;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiteCoreConfig;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.settings.UserSettings;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.kibana.model.KibanaAPIDetailsEvent;
import com.dalmenia.kibana.model.KibanaEnumType;
import com.turbomanage.httpclient.HttpMethod;
import com.turbomanage.httpclient.ParameterMap;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pos backed by HTTP calls against the account, bets and betting URIs. Most getters swallow
 * failures and return null, an empty list or -1 instead of throwing; only getProtectionInfo,
 * getSLLQuestions and getScreenName pass errors on to the caller.
 */
public class PosImpl implements Pos {
    private static final String TAG;

    private SiteCoreConfig siteCoreConfig = AppConfig.instance().getSiteCoreConfig();

    protected URI apiURIAccount;
    protected URI bettingApiURI;
    protected URI apiURIBets;
    protected String partnerID;

    @NonNull
    public LoginResponse finalizeWorkflow(PosSession posSession) {
        LoginResponse loginResponse;
        try {
            // An empty body is treated like a failed request. Every failure becomes an error
            // LoginResponse, so this method never throws and never returns null.
            String response = requestJSON(posSession, "Authentication.svc/FinalizeWorkflow", "", HttpMethod.POST, apiURIAccount);
            Logger.e(TAG, "PosImpl : finalizeWorkFlow() JSON = " + response);

            if (response.isEmpty()) {
                throw new Exception("JSON responce is empty!");
            }
            loginResponse = makeLoginResponse(response);
        } catch (ResponseError e) {
            Logger.e(TAG, "In finalizeWorkFlow() method : ResponseError" + e);
            loginResponse = makeErrorLoginResponse(e);
        } catch (JSONException e) {
            Logger.e(TAG, "In finalizeWorkFlow() method : JSONException" + e);
            loginResponse = makeErrorLoginResponse(e);
        } catch (Exception e) {
            loginResponse = makeErrorLoginResponse(e);
        }
        return loginResponse;
    }

    @Override
    public Balance getBalance(PosSession session) throws NotLoggedInException {
        Balance balance = null;
        try {
            String response = sendGetRequest(session, "Wallet.svc/Balance", null, apiURIAccount);
            JSONObject json = new JSONObject(response);
            balance = parseBalanceData(json);
        } catch (JSONException | ResponseError e) {
            return null;
        }
        return balance;
    }

    @Override
    public List<CarouselItem> getBottomBarItems(PosSession session) {
        String url = siteCoreConfig.getBottomNavigationItems();
        if (!StringHelper.isEmptyString(url)) {
            ParameterMap params = new ParameterMap();
            params.c("depth", "3");

            String jsonResponse = requestToSiteCore(session, url, params);
            // A missing SiteCore response gives an empty list, so callers never get null here.
            return jsonResponse == null ? new ArrayList<>()
                    : parseBottomBarItems(jsonResponse);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public ClosureData getClosureData(PosSession session) {
        try {
            String response = sendGetRequest(session, "/Account.svc/ClosureDetails", null, apiURIAccount);
            JSONObject responseJson = new JSONObject(response);

            JSONArray closureDetailsJson = responseJson.getJSONArray("closureDetails");
            ClosureData.ClosureDetails[] closureDetailsArray = parseClosureDetailsArray(closureDetailsJson);

            // All three keys are required; a missing one throws and the whole result becomes null.
            // The constructor takes min before max, which is not the order they are read.
            int fixedMinClosureHours = responseJson.getInt("fixedMinClosureHours");
            int maxClosureDays = responseJson.getInt("maxClosureDays");
            int minClosureDays = responseJson.getInt("minClosureDays");

            return new ClosureData(closureDetailsArray, fixedMinClosureHours, minClosureDays, maxClosureDays);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ConfigSettingsData getConfigSettings(PosSession session) {
        try {
            ParameterMap params = new ParameterMap();
            String response = sendGetRequest(session, "/ConfigSettings.svc/Constraints/", null, apiURIBets, params);
            if (response != null) {
                JSONObject json = new JSONObject(response);
                return parseConfigSettings(json);
            }
        } catch (JSONException | ResponseError e) {
            return null;
        }
        return null;
    }

    @Override
    public List<Coupon> getCoupons(int sportId) {
        try {
            ParameterMap params = new ParameterMap();
            params.c("sportId", String.valueOf(sportId));
            params.c("lang", BwinLanguage.getLanguagePrefix());
            final String currentOddsFormatName = OddsFormatter.getCurrentOddsFormatName();
            params.c("oddsFormat", currentOddsFormatName);
            String countryID = BetdroidApplication.instance().getCountryID();
            // The country code is added only when it is non-empty.
            if (!StringHelper.isEmptyString(countryID)) {
                params.c("countryCode", countryID);
            }

            // Sent without a session, so coupons need no login.
            String response = sendGetRequest(null, "/V3/Coupon.svc/All/", null, bettingApiURI, params);

            return parseCoupons(response, currentOddsFormatName, sportId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public CrossSaleOfferData getCrossSaleOfferSiteCoreData(PosSession session) {
        String url = siteCoreConfig.getMoreApps();
        CrossSaleOfferData crossSaleOfferData = null;
        if (!StringHelper.isEmptyString(url)) {
            String response = requestToSiteCore(session, url);
            if (response != null) {
                crossSaleOfferData = this.parseCrossSaleOfferData(response);
            }
        }
        return crossSaleOfferData;
    }

    public Date getDefaultMyBetsFromDate(long currentTimeMillis) {
        // Goes back 89 whole days (89 × 86,400,000 = 7,689,600,000 ms) from the given time. The
        // caller supplies the clock so the result can be tested.
        return new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(89));
    }

    @Override
    public int getDocumentMaxSize(PosSession session) {
        try {
            String response = sendGetRequest(session, "/Upload.svc/DocumentUploadMetadata", "", apiURIAccount);
            JSONObject json = new JSONObject(response);
            return json.getInt("maxSizePerDocument");
        } catch (ResponseError e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        // -1 is returned for any failure, including a missing or non-integer "maxSizePerDocument".
        return -1;
    }

    public boolean getFreeBets(PosSession session, Context context, List<FreeBet> freeBets) {
        return false;
    }

    @Override
    public GeoLocationData getGeoLocation(PosSession session) {
        try {
            String response = sendGetRequest(session, "GeoLocation.svc/IP/", null, apiURIAccount);

            if (response == null) {
                Logger.e(TAG + " getGeoLocation", "geoLocation response == null");
                return null;
            }

            return parseGeoLocationData(response);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @NonNull
    public Map<String, String> getHeadersMap(PosSession posSession, String contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The access id and language come first, then addTokensToHeader adds the session tokens to
        // the same map before the content headers.
        headers.put("x-bwin-accessId", partnerID);
        headers.put("Accept-Language", BwinLanguage.getLanguagePrefix());

        addTokensToHeader(posSession, headers);

        headers.put("User-Agent", getUserAgent());
        headers.put("Content-Type", contentType);
        headers.put("Accept-Encoding", "gzip");
        // The client IP header takes whatever override EnvironmentManager currently returns.
        headers.put("x-bwin-client-ip", EnvironmentManager.getOverrideGeoIpAddress());

        return headers;
    }

    @NonNull
    public Map<String, String> getHeadersMapGeneric(String contentType, URI getURI) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent());
        headers.put("Content-Type", contentType);
        headers.put("Accept-Encoding", "gzip");
        headers.put("Accept", "*/*");
        // Origin is the full string form of the given URI.
        headers.put("Origin", getURI.toString());

        return headers;
    }

    @NonNull
    public Map<String, String> getHeadersMapInit(String contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", contentType);
        headers.put("Accept-Encoding", "gzip");

        return headers;
    }

    @NonNull
    public Map<String, String> getHeadersMapPreLogin(String contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("x-bwin-accessId", partnerID);
        headers.put("Content-Type", contentType);
        headers.put("Accept-Encoding", "gzip");

        return headers;
    }

    @Override
    public KYCData getKYCData(PosSession session) {
        String response = null;

        try {
            response = sendGetRequest(session, "/KYC.svc/KycStatus", null, apiURIAccount);
        } catch (Exception e) {
            Logger.e(TAG, String.format("KYC Data error: %s", e.getMessage()) + e);
        }

        return parseKycDataResponse(response);
    }

    // Extract Request API Name from Request Url
    public String getKibanaAPIRequestType(String url) {
        String requestType;

        // Checks run in order and the first substring match wins, anywhere in the URL, query
        // string included. A URL matching none of them is counted as Other.
        if (url.contains("Batch.svc/")) {
            requestType = KibanaEnumType.KibanaAPIRequestType.siteCore.name();
        } else if (url.contains("Wallet.svc/Balance")) {
            requestType = KibanaEnumType.KibanaAPIRequestType.wallet.name();
        } else if (url.contains("Notification.svc")) {
            requestType = KibanaEnumType.KibanaAPIRequestType.cns.name();
        } else if (url.contains("Mailing.svc")) {
            requestType = KibanaEnumType.KibanaAPIRequestType.feedBack.name();
        } else if (url.contains("Upload.svc")) {
            requestType = KibanaEnumType.KibanaAPIRequestType.uploadDocument.name();
        } else {
            requestType = KibanaEnumType.KibanaAPIRequestType.Other.name();
        }

        return requestType;
    }

    // Calculate Kibana API Call duration
    public String getKibanaApiCallDuration(long startTime, String url, KibanaAPIDetailsEvent kibanaAPIDetailsEvent) {
        String apiDuration = "";

        try {
            // A duration is reported only when this URL maps to the same request type as the
            // event; otherwise the result is the empty string. For example, startTime 1000 and a
            // current time of 1250 give "250".
            if (getKibanaAPIRequestType(url).equals(kibanaAPIDetailsEvent.getRequestType()))
                apiDuration = String.valueOf(System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return apiDuration;
    }

    @Override
    public List<LiveAlertSubscriptionParams> getLiveAlertListSubscriptions(PosSession session) {
        List<LiveAlertSubscriptionParams> liveAlertListSubscriptions;
        // Only the SPORTS product (case-insensitive) asks for subscriptions; any other product
        // gets null without a request.
        if (BetdroidApplication.instance().getBrandConfig().getPlayerMetricsProductName().equalsIgnoreCase("SPORTS")) {
            String result;
            try {
                result = sendGetRequest(session, "Notification.svc/Subscription/Livescore", null, apiURIAccount);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
                liveAlertListSubscriptions = parseLiveAlertListSubscriptionsResponse(result);
            } else {
                liveAlertListSubscriptions = null;
            }

        return liveAlertListSubscriptions;
    }

    @Override
    public List<Teaser> getLobbyPageTeasers(PosSession session) {
        try {
            BetdroidApplication application = BetdroidApplication.instance();
            final String url = application.getString(R.string.lobby_teasers_url);

            ParameterMap params = this.getSiteCoreMandatoryParams();
            String brand = "m2.";
            brand += BetdroidApplication.instance().getString(R.string.label_url);
            params.a("label", brand);

            String currentCountryCode = application.getCountryID();
            // The country is skipped only when it is null; an empty string is still sent.
            if (currentCountryCode != null) {
                params.a("country", currentCountryCode);
            }

            final int countTeasers = AppConfig.instance().getFeaturesConfig().getCountTeasers();
            params.a("count", String.valueOf(countTeasers));

            String response = sendGetRequest(session, url, null, apiURIAccount, params);
            // A null response gives null, while an exception gives an empty list, so callers may
            // see either.
            return response != null ? parseLobbyPageTeasers(response) : null;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    @Override
    public String getPartnerId() {
        return partnerID;
    }

    @Override
    public String getPosPublicIp() {
        try {
            String result = sendGetRequestPreLogin("GeoLocation.svc/IP/", null, apiURIAccount);
            Logger.e("ipaddress-api", result + "raw-response");
            JSONObject jsonObjectResult = new JSONObject(result);
            if (result != null) {
                if (jsonObjectResult.has("resolvedIP")) {
                    Logger.e("ipAddress-api", jsonObjectResult.getString("resolvedIP") + "-insideapi");
                    return jsonObjectResult.getString("resolvedIP");
                }
                else if (jsonObjectResult.has("message")) {
                    return StringHelper.getIpaddress(jsonObjectResult.getString("message"));
                }
            }
        } catch (Exception e) {
            Logger.e("ipaddress-api", e.toString() + "Exception");
            Logger.e(Logger.Type.Request, "Error while getUserRegistrationDate e=" + e.toString());
            Logger.e(e);
        }
        return null;
    }

    @Override
    public PostLoginData getPostLoginData(PosSession session) {
        // When the batch fails as a whole, login still goes on with default data, and the failure
        // is reported to the tracker instead of being thrown.
        HashMap<String, JSONObject> results = batchRequest(session, apiURIBets, getBatchRequestEndPoints());

        if (results == null) {
            Logger.e(TAG, "getPostLoginData: Error while get data from apiURIBets");
            Tracker.handleLoginBPOSException(new Exception("error while get data from apiURIBets"));
            return new PostLoginData(new UserSettings(BetdroidApplication.instance()),
                    new ConfigSettingsData(), false,
                    new ArrayList<FreeBet>(), false, false, new ArrayList<TermsAndConditionData>());
        }

        UserSettings userSettings = null;

        final JSONObject jsonUserSettings = batchEntry(results, "USER_SETTINGS", "Settings");
        if (jsonUserSettings != null) {
            userSettings = parseUserSettings(jsonUserSettings);
        }

        // Fallback when the USER_SETTINGS entry is missing or can't be parsed, so userSettings is
        // never null in the result.
        if (userSettings == null) {
            userSettings = new UserSettings(BetdroidApplication.instance());
        }

        // Config Settings
        ConfigSettingsData configSettingsData = null;

        // Unlike the whole-batch failure path, a missing CONFIG_SETTING entry leaves
        // configSettingsData null here rather than a default object.
        final JSONObject configSettingsJson = batchEntry(results, "CONFIG_SETTING", "BettingDomainConstraints");
        if (configSettingsJson != null) {
            configSettingsData = parseConfigSettings(configSettingsJson);
        }

        // EP_CONSTRAINT
        boolean isEPEnabled = false;

        final JSONObject EPConstraint = batchEntry(results, "EP_CONSTRAINT", "GetEarlyPayoutConstraintsResponse");
        // The has() check keeps the flag false when the key is absent. A value that isn't a
        // boolean is only logged and also leaves it false.
        if (EPConstraint != null && EPConstraint.has("EarlyPayoutIsAllowed")) {
            try {
                isEPEnabled = EPConstraint.getBoolean("EarlyPayoutIsAllowed");
            } catch (JSONException e) {
                Logger.e(TAG, String.format("Parse JSON error: %s", e.getMessage()) + e);
            }
        }

        // BetProtector
        boolean isBetProtectorEnabled = false;
        boolean isFreeBetEnabledForInsurance = false;

        final JSONObject betprotectorJson = batchEntry(results, "BETPROTECTOR", "UserInsuranceConfigurationResponse");
        if (betprotectorJson != null) {
            try {
                // Each flag is read only if present. An error on the first key skips the second,
                // so that flag keeps its false default.
                if (betprotectorJson.has("IsEnabled")) {
                    isBetProtectorEnabled = betprotectorJson.getBoolean("IsEnabled");
                }

                if (betprotectorJson.has("IsEnabledForFreebet")) {
                    isFreeBetEnabledForInsurance = betprotectorJson.getBoolean("IsEnabledForFreebet");
                }
            } catch (JSONException e) {
                Logger.e(TAG, String.format("Parse JSON error: %s", e.getMessage()) + e);
            }
        }

        // FreeBets: the array is only read, the list stays empty
        List<FreeBet> freeBets = new ArrayList<FreeBet>();

        final JSONObject freeBetsJson = batchEntry(results, "FREEBET", "FreeBetsResponse");
        if (freeBetsJson != null) {
            try {
                freeBetsJson.getJSONArray("FreeBetsResponse");
            } catch (JSONException e) {
                Logger.e(TAG, "Invalid JSON exception in parseFreeBets method" + e);
            }
        }


        // TaC
        final JSONObject termsAndConditionJson = batchEntry(results, "TAC", "TaCs");
        ArrayList<TermsAndConditionData> TacList = new ArrayList<TermsAndConditionData>();
        if (termsAndConditionJson != null) {
            try {
                JSONArray termsAndconditionArray = termsAndConditionJson.getJSONArray("TaCs");
                // Only non-empty arrays are parsed; otherwise TacList is returned empty.
                if (termsAndconditionArray != null && termsAndconditionArray.length() > 0) {
                    parseTermsAndConditionsArray(termsAndconditionArray, TacList);
                }
            } catch (JSONException e) {
                Logger.e(TAG, "Invalid JSON exception in parseFreeBets method" + e);
            }
        }

        return new PostLoginData(userSettings, configSettingsData, isEPEnabled,
                freeBets, isBetProtectorEnabled, isFreeBetEnabledForInsurance, TacList);
    }

    @Override
    public PosData getPostLoginPosData(PosSession session) {
        Tuple.AB<String, String>[] posApisEntryPoints = getPeriodicalPosBatchRequestEndPoints();
        // With no periodic endpoints configured, no request is made and null is returned.
        if (posApisEntryPoints.length > 0) {
            HashMap<String, JSONObject> batchResults = batchRequest(session, apiURIAccount, posApisEntryPoints);

            if (batchResults == null) {
                Logger.e(TAG, "getPostLoginPosData: Error while get data from apiURIAccount");
                return null;
            }

            return ParsePostLoginPosDataResponse(batchResults);
        }

        return null;
    }

    public String getProtectionInfo(PosSession session, JSONObject json) throws ResponseError {
        String response = null;

        try {
            // The body is the JSON object serialized as a string. A ResponseError is logged and
            // then rethrown unchanged.
            response = sendPostRequest(session, "BetInsurance.svc/Fees", "application/json", json.toString(), apiURIBets);
        } catch (ResponseError e) {
            Logger.e(TAG, "In getProtectionInfo() method : ResponseError" + e);
            throw e;
        }

        return response;
    }

    @Override
    public String getPublicIp(String api) {
        String result = null;
        try {
            // An empty base URI is used, so the full address comes from the api argument alone.
            URI uri = new URI("");
            result = sendGetRequestInit(api, "", uri);

            return result;
        } catch (ResponseError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public PosData getQuickDepositData(PosSession session) {
        List<Tuple.AB<String, String>> endPoints = new ArrayList<Tuple.AB<String, String>>();
        endPoints.add(Tuple.of("BALANCE", "Wallet.svc/Balance"));
        endPoints.add(Tuple.of("QUICKDEPOSIT", "Wallet.svc/QuickDeposit"));

        // The batch results come back keyed by the first element of each tuple, here BALANCE and
        // QUICKDEPOSIT.
        Tuple.AB<String, String>[] array = endPoints.toArray(new Tuple.AB[0]);
        HashMap<String, JSONObject> batchResults = this.batchRequest(session, apiURIAccount, array);
        if (batchResults == null) {
            Logger.e(TAG, "getQuickDepositData: Error while get data from apiURIAccount");
            return null;
        }

        return this.parseQuickDeposit(batchResults);
    }

    @Override
    public Map<QuickLinkGroup.Type, QuickLinkGroup> getQuickLinks(PosSession session) {
        Map<QuickLinkGroup.Type, QuickLinkGroup> quickLinks = null;

        String url = siteCoreConfig.getHomePageQuickLinks();
        if (!(StringHelper.isEmptyString(url))) {
            ParameterMap params = new ParameterMap();
            params.c("depth", "3");

            String response = requestToSiteCore(session, url, params);
            if (response != null) {
                quickLinks = parseQuickLinks(response);
            }
        }

        return quickLinks;
    }

    public SLLQuestions getSLLQuestions(PosSession session) throws ResponseError, HttpConnectionError {
        String response = null;

        try {
            // Both error types are logged and rethrown; only a successful response is parsed.
            response = requestJSON(session, "Account.svc/SllQuestions", null, HttpMethod.GET, apiURIAccount);
        }catch (ResponseError e) {
            Logger.e(TAG, "In getSLLQuestions() method : ResponseError" + e);
            throw e;
        }catch (HttpConnectionError e) {
            Logger.e(TAG, "In getSLLQuestions() method : HttpConnectionError" + e);
            throw e;
        }

        return parseOnSLLQuestions(response);
    }

    @Override
    public SMSNotificationData getSMSNotificationInfo(PosSession session) {
        try {
            String response = sendGetRequest(session, "BetPlacement.svc/Notification", null, apiURIBets);
            if (response != null) {
                JSONObject json = new JSONObject(response);
                SMSNotificationData data = new SMSNotificationData();
                // Any missing or mistyped field throws JSONException, and the whole result becomes
                // null rather than partly filled data.
                data.setFee(json.getDouble("fee"));
                data.setSMSCounter(json.getInt("smsCounter"));
                data.setStatus(json.getInt("smsCounterEnabled"));
                return data;
            }
        } catch (ResponseError e) {
            return null;
        } catch (JSONException e) {
            Logger.e(TAG, String.format("Parse JSON error: %s", e.getMessage()));
            return null;
        }
        return null;
    }

    public String getScreenName(PosSession session) throws HttpConnectionError, ResponseError, ParserException {
        String screenName = null;

        try {
            String response = sendGetRequest(session, "/Account.svc/ScreenName", null, apiURIAccount);

            // A null response yields a null name without an error. A malformed body is wrapped in
            // ParserException, so callers can tell it apart from transport and response errors.
            if (response != null) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    screenName = responseJson.getString("name");
                } catch (JSONException e) {
                    ParserException parserException = new ParserException(e);
                    throw parserException;
                }
            }
        } catch (HttpConnectionError e) {
            throw e;
        } catch (ResponseError e) {
            e.printStackTrace();
            throw e;
        }

        return screenName;
    }
}
