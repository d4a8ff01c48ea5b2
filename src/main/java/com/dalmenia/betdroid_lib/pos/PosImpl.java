package com.dalmenia.betdroid_lib.pos;

import androidx.annotation.NonNull;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.exceptions.DataRefreshException;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiteCoreConfig;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.network.http.HttpHelper;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreItems;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentsLeague;
import com.dalmenia.betdroid_lib.search.jackson.ResponseParser;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.kibana.model.KibanaAPIDetailsEvent;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.turbomanage.httpclient.HttpMethod;
import com.turbomanage.httpclient.ParameterMap;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosImpl implements Pos {

    private static final String TAG = PosImpl.class.getCanonicalName();

    public static final String API_VERSION = "/V3/";
    public static final String AWS_ANDROID = "/android";
    private static final String BALANCE_PATH = "Wallet.svc/Balance";
    private static final String QUICK_DEPOSIT_PATH = "Wallet.svc/QuickDeposit";
    public static final String BATCH_PATH = "Batch.svc/";
    public static final String GEOLOCATION_PATH = "GeoLocation.svc/IP/";

    // Batch ids.
    private static final String BATCH_ID_BALANCE = "BALANCE";
    private static final String BATCH_ID_FREEBET = "FREEBET";
    private static final String BATCH_ID_TAC = "TAC";
    private static final String BATCH_ID_QUICKDEPOSIT = "QUICKDEPOSIT";
    private static final String BATCH_ID_BETPROTECTOR = "BETPROTECTOR";
    private static final String BATCH_ID_MY_BONUSES = "MY_BONUSES";
    private static final String BATCH_ID_MY_FREESPINS = "MY_FREESPINS";
    private static final String BATCH_ID_USER_SETTINGS = "USER_SETTINGS";
    private static final String BATCH_ID_CONFIG_SETTING = "CONFIG_SETTING";
    private static final String BATCH_ID_EP_CONSTRAINT = "EP_CONSTRAINT";
    private static final String BATCH_SITECORE_TOURNAMENT = "TOURNAMENT";
    private static final String BATCH_SITECORE_COUNTRY_REGULATIONS = "COUNTRY_REGULATIONS";
    private static final String BATCH_SITECORE_NO_POINTS_CONFIG = "NO_POINTS_CONFIG";
    private static final String BATCH_SITECORE_TUTORIAL = "TUTORIAL";
    private static final String BATCH_SITECORE_BOTTOM_NAVIGATION_ITEMS = "BOTTOM_NAVIGATION_ITEMS";
    private static final String BATCH_SITECORE_STRING_RESOURCES = "STRING_RESOURCES";
    private static final String BATCH_SITECORE_DEPOSIT_CTA_DETAILS = "DEPOSIT_CTA_DETAILS";
    private static final String BATCH_SITECORE_HOME_PAGE_QUICK_LINKS = "HOME_PAGE_QUICK_LINKS";
    private static final String LOCALIZATION_STRINGS_BIG_WIN = "LOCALIZATION_STRINGS_BIG_WIN";
    private static final String LOCALIZATION_STRINGS_RTA_PATH = "LOCALIZATION_STRINGS_FEEDBACK_PATH";
    private static final String LOCALIZATION_STRINGS_ALERT_VIEW_PATH = "LOCALIZATION_ALERT_VIEW_PATH";
    private static final String LOCALIZATION_STRINGS_SESSION_SETTINGS_MSGS_PATH = "LOCALIZATION_STRINGS_SESSION_SETTINGS_MSGS_PATH";
    private static final String POPUP_CONTENT_PATH = "POPUP_CONTENT_PATH";
    private static final String PRE_PROMPT_DIALOG_CONTENT_PATH = "PRE_PROMPT_DIALOG_CONTENT_PATH";
    private static final String LOCALIZATION_STRINGS_SLIDER_GAMES_ERROR_MESSAGES_PATH = "LOCALIZATION_STRINGS_SLIDER_GAMES_ERROR_MESSAGES_PATH";
    private static final String LOCALIZATION_STRINGS_SLIDER_APP_SIDE_MSGS_PATH = "LOCALIZATION_STRINGS_SLIDER_APP_SIDE_MSGS_PATH";
    private static final String TOUCHID_FACEID_POPUP_KEY = "TOUCHID_FACEID_POPUP_CONTENT_PATH";
    private static final String TOUCH_ID_POPUP_QUICK_LINKS = "TOUCH_ID_QUICK_LINKS";
    private static final String US_COMPLIANCE_POPUP_CONTENT = "US_COMPLIANCE_POPUP_CONTENT";
    private static final String RCPU_TOASTER_POPUP_CONTENT = "RCPU_TOASTER_POPUP_CONTENT";
    private static final String RCPU_POPUP_CONTENT = "RCPU_POPUP_CONTENT";
    private static final String PLAY_STORE_POPUP_CONTENT = "PLAY_STORE_POPUP_CONTENT";
    private static final String OS_PRIMERS_POPUP_CONTENT = "OS_PRIMERS_POPUP_CONTENT";
    public static final String BATCH_GEOLOCATION_CONFIG = "GEOLOCATION_DATA";
    public static final String BATCH_DYNACON_CONFIG = "DYNACON_CONFIG";
    private static final String ANDROID_APP_STRINGS = "ANDROID_APP_STRINGS";
    public static final String DYNACON_CONFIG_PATH = "Common.svc/Configuration/" + BetdroidApplication.instance().getDynaconServiceArtifact();
    public static final String AWS_BASE_URL = Prefs.getAntiEvasionBaseUrl(BetdroidApplication.instance());
    public static final String DYNACON_INIT_CONFIG_PATH = "Common.svc/Configuration/" + BetdroidApplication.instance().getIntitDynaconServiceArtifact();

    protected URI apiURIAccount;
    protected URI bettingApiURI;
    protected URI apiURIBets;

    protected String partnerID;
    protected String userAgent;

    private SiteCoreConfig siteCoreConfig = AppConfig.instance().getSiteCoreConfig();

    private TournamentData getSpecialTournamentsData(JSONObject tournamentItem, SitecoreItems ltlSiteCoreItems, SitecoreItems globalSiteCoreItems) {
        try {
            TournamentData tournamentData = new TournamentData();
            tournamentData.setTournamentName(tournamentItem.getString("Name"));
            tournamentData.setTournamentKey(tournamentItem.getString("Key"));
            SitecoreFields tournamentFields = new SitecoreFields(tournamentItem);
            SitecoreItems leagueItems = new SitecoreItems(tournamentItem);

            TournamentParticipant singleParticipantLeft = null;
            TournamentParticipant singleParticipantRight = null;

            if (tournamentFields.findField("teamleft")) {
                // Only the first path is used when more than one team is given.
                String firstFieldPathValue = tournamentFields.getFoundContent().split("\\|")[0].trim();
                // Check in ltls first.
                if (ltlSiteCoreItems.findItemByPath(firstFieldPathValue)) {
                    JSONObject foundItem = ltlSiteCoreItems.getFoundItem();
                    singleParticipantLeft = getTournamentParticipant(foundItem);
                } else if (globalSiteCoreItems.findItemByPath(firstFieldPathValue)) {
                    JSONObject foundItem = globalSiteCoreItems.getFoundItem();
                    singleParticipantLeft = getTournamentParticipant(foundItem);
                }
            }

            if (tournamentFields.findField("teamright")) {
                // Only the first path is used when more than one team is given.
                String firstFieldPathValue = tournamentFields.getFoundContent().split("\\|")[0].trim();
                // Check in ltls first.
                if (ltlSiteCoreItems.findItemByPath(firstFieldPathValue)) {
                    JSONObject foundItem = ltlSiteCoreItems.getFoundItem();
                    singleParticipantRight = getTournamentParticipant(foundItem);
                } else if (globalSiteCoreItems.findItemByPath(firstFieldPathValue)) {
                    JSONObject foundItem = globalSiteCoreItems.getFoundItem();
                    singleParticipantRight = getTournamentParticipant(foundItem);
                }
            }

            List<TournamentsLeague> tournamentsLeagueList = new ArrayList<>();

            // Each '|'-separated league path that cannot be found among the tournament's own child
            // items is skipped without raising an error.
            if (tournamentFields.findFieldContent("pickleagues")) {
                String[] pickLeagues = tournamentFields.getFoundContent().split("\\|");
                for (String pickLeague : pickLeagues) {
                    if (leagueItems.findItemByPath(pickLeague)) {
                        JSONObject leagueItem = leagueItems.getFoundItem();
                        SitecoreFields leagueFields = new SitecoreFields(leagueItem);
                        TournamentsLeague tournamentsLeague = new TournamentsLeague();
                        // The league is added to the list before its fields are filled. If a later
                        // step throws, the whole tournament is dropped anyway by the catch at the
                        // end.
                        tournamentsLeagueList.add(tournamentsLeague);
                        tournamentsLeague.setGroupName(leagueItem.getString("Name"));

                        if (leagueFields.findField("leaguename")) {
                            tournamentsLeague.setTitleString(leagueFields.getFoundContent());
                        }

                        if (leagueFields.findField("leaguemain")) {
                            // Only the first root entry, its first region and that region's first
                            // league are read. Empty arrays or ids that are not numbers throw here
                            // and end the whole parse.
                            JSONObject rootItem = new JSONArray(leagueFields.getFoundContent()).getJSONObject(0);
                            JSONObject firstRegion = rootItem.getJSONArray("regions").getJSONObject(0);
                            JSONObject firstLeague = firstRegion.getJSONArray("leagues").getJSONObject(0);

                            String sportId = rootItem.getString("sportId");
                            String regionId = firstRegion.getString("regionId");
                            String leagueId = firstLeague.getString("leagueId");

                            tournamentsLeague.setMainSportId(Long.parseLong(sportId));
                            tournamentsLeague.setMainRegionId(Long.parseLong(regionId));
                            tournamentsLeague.setMainLeagueId(Long.parseLong(leagueId));
                        }

                        if (leagueFields.findField("leaguelive")) {
                            JSONObject rootItem = new JSONArray(leagueFields.getFoundContent()).getJSONObject(0);
                            JSONObject firstRegion = rootItem.getJSONArray("regions").getJSONObject(0);
                            JSONObject firstLeague = firstRegion.getJSONArray("leagues").getJSONObject(0);

                            String sportId = rootItem.getString("sportId");
                            String regionId = firstRegion.getString("regionId");
                            String leagueId = firstLeague.getString("leagueId");

                            tournamentsLeague.setLiveSportId(Long.parseLong(sportId));
                            tournamentsLeague.setLiveRegionId(Long.parseLong(regionId));
                            tournamentsLeague.setLiveLeagueId(Long.parseLong(leagueId));
                        }

                        List<TournamentParticipant> participants = new ArrayList<>();
                        tournamentsLeague.setParticipants(participants);

                        if (leagueFields.findFieldContent("regions")) {
                            String[] regions = leagueFields.getFoundContent().split("\\|");

                            // A region path found in both the ltl and the global items adds two
                            // participants. Only the global one is marked with type 1.
                            for (String region : regions) {
                                if (ltlSiteCoreItems.findItemByPath(region)) {
                                    JSONObject foundItem = ltlSiteCoreItems.getFoundItem();
                                    TournamentParticipant tournamentParticipant = getTournamentParticipant(foundItem);
                                    participants.add(tournamentParticipant);
                                }

                                if ((globalSiteCoreItems != null) && (globalSiteCoreItems.findItemByPath(region))) {
                                    JSONObject foundItem = globalSiteCoreItems.getFoundItem();
                                    TournamentParticipant tournamentParticipant = getTournamentParticipant(foundItem);
                                    tournamentParticipant.setType(1);
                                    participants.add(tournamentParticipant);
                                }
                            }
                        }
                    }
                }
            }
            tournamentData.setTournamentsLeagueList(tournamentsLeagueList);
            getTournamentInfo(tournamentData, tournamentFields);
            tournamentData.setCountdown(getCountdowndata(tournamentFields));

            // The single left and right participants are attached only when countdown data exists;
            // otherwise they are discarded.
            if (tournamentData.getCountdown() != null) {
                tournamentData.getCountdown().setParticipantLeft(singleParticipantLeft);
                tournamentData.getCountdown().setParticipantRight(singleParticipantRight);
            }
            // Teasers are built only when the feature flag is on, so with the flag off the teaser
            // stays unset.
            if (AppConfig.instance().getFeaturesConfig().isEnableTeasers()) {
                tournamentData.setTeaser(getTournamentTeaser(tournamentFields, leagueItems));
            }
            return tournamentData;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<TournamentData> getSpecialTournamentsData(PosSession session) {
        // With no special-tournament path configured, no request is sent and null is returned.
        String specialTournamentReqForSiteCore = siteCoreConfig.getSpecialTournament();
        if (StringHelper.isEmptyString(specialTournamentReqForSiteCore)) {
            return null;
        }
        ParameterMap requestParams = new ParameterMap();
        // The depth parameter is added on top of the mandatory sitecore parameters and can
        // override one with the same key.
        requestParams.add("depth", "3");
        String responseString = requestToSiteCore(session, specialTournamentReqForSiteCore, requestParams);
        // Null is returned both when the request fails and when nothing is configured, so callers
        // cannot tell these cases apart.
        return responseString != null ? parseSiteCoreSpecialTournamentsData(responseString) : null;

    }

    /**
     * Every error from the request is swallowed, so null here means that no content could be
     * fetched, whatever the cause.
     */
    private String requestToSiteCore(PosSession session, String path) {
        try {
            return sendGetRequest(session, path, null, this.apiURIAccount, getSiteCoreMandatoryParams());
        } catch (Exception exception) {
            // Failed requests yield no content.
        }
        return null;
    }

    private String requestToSiteCore(PosSession session, String path, ParameterMap params) {
        try {
            ParameterMap siteCoreParams = getSiteCoreMandatoryParams();
            // The caller's parameters are merged into the mandatory set, so a caller value
            // replaces a mandatory value under the same key.
            if (!params.isEmpty()) {
                siteCoreParams.putAll(params);
            }
            return sendGetRequest(session, path, null, this.apiURIAccount, siteCoreParams);
        } catch (Exception exception) {
            // Failed requests yield no content.
        }
        return null;
    }

    @NonNull
    public static LoginResponse makeErrorLoginResponse(JSONException exception) {
        BetdroidApplication app = BetdroidApplication.instance();
        LoginResponse response = new LoginResponse();
        response.setResponseError(new ResponseError(600, -1, app.getString(R.string.string_empty), ""));
        return response;
    }

    public static LoginResponse makeErrorLoginResponse(ResponseError error) {
        LoginResponse response = new LoginResponse();
        response.setResponseError(error);
        return response;
    }

    @Override
    public LoginResponse login(String xml, String apiVersion) {
        // With no current time given, the login helper receives null for it.
        return PosImplLogin.login(xml, apiVersion, apiURIAccount, partnerID, getUserAgent(), null);
    }

    public LoginResponse login(String xml, String apiVersion, Date currentTime) {
        return PosImplLogin.login(xml, apiVersion, apiURIAccount, partnerID, getUserAgent(), currentTime);
    }

    /**
     * Sends a GET to PoS.
     *
     * @param session  Holds the session token.
     * @param posVerb  Pos verb.
     * @param postBody Request body.
     * @return The response from PoS.
     * @throws ResponseError If there is a problem.
     */
    public String sendGetRequest(PosSession session, String posVerb, String postBody, URI uri) throws ResponseError {
        // GET requests still carry the "application/xml" content type through the same header path
        // as POSTs.
        return requestJSON(session, posVerb, "application/xml", postBody, HttpMethod.GET, uri, new ParameterMap(), null);
    }

    /**
     * Sends a GET to PoS.
     *
     * @param session  Holds the session token.
     * @param posVerb  Pos verb.
     * @param postBody Request body.
     * @param params   Query parameters.
     * @return The response from PoS.
     * @throws ResponseError If there is a problem.
     */
    public String sendGetRequest(PosSession session, String posVerb, String postBody, URI uri, ParameterMap params) throws ResponseError {
        return requestJSON(session, posVerb, "application/xml", postBody, HttpMethod.GET, uri, params, null);
    }

    /**
     * Sends a GET to PoS.
     *
     * @param session  Holds the session token.
     * @param posVerb  Pos verb.
     * @param postBody Request body.
     * @param parser   custom parser.
     * @return The response from PoS.
     * @throws ResponseError If there is a problem.
     */
    public String sendGetRequest(PosSession session, String posVerb, String postBody, URI uri, ParameterMap params, ResponseParser parser) throws ResponseError {
        return requestJSON(session, posVerb, "application/xml", postBody, HttpMethod.GET, uri, params, parser);
    }

    /**
     * Sends a POST to PoS using the session.
     *
     * @param session  Holds the session token.
     * @param posVerb  Pos verb.
     * @param xmlInfo  Content type.
     * @param postBody Request body.
     * @return The response from PoS.
     * @throws ResponseError If there is a problem.
     */
    public String sendPostRequest(PosSession session, String posVerb, String xmlInfo, String postBody, URI uri) throws ResponseError {
        // POST requests always go out with an empty parameter map, so any query string has to be
        // part of the verb.
        return requestJSON(session, posVerb, xmlInfo, postBody, HttpMethod.POST, uri, new ParameterMap(), null);
    }

    /**
     * Sends a POST to PoS using the session.
     *
     * @param session  Holds the session token.
     * @param posVerb  Pos verb.
     * @param xmlInfo  Content type.
     * @param postBody Request body.
     * @param parser   custom parser.
     * @return The response from PoS.
     * @throws ResponseError If there is a problem.
     */
    public String sendPostRequest(PosSession session, String posVerb, String xmlInfo, String postBody, URI uri, ResponseParser parser) throws ResponseError {
        return requestJSON(session, posVerb, xmlInfo, postBody, HttpMethod.POST, uri, new ParameterMap(), parser);
    }

    /**
     * Sends a POST using a given user ID and password.
     *
     * @param userID   User ID.
     * @param password Password.
     * @param postBody Request body.
     * @return The response from PoS.
     * @throws ResponseError If there is a problem.
     */
    public String sendPostRequest(String userID, String password, String postBody, URI uri) throws ResponseError {
        return requestJSON(userID, password, postBody, HttpMethod.POST, uri, new ParameterMap(), null);
    }

    private String requestJSON(PosSession session, String posVerb, String jsonInfo, String postBody, HttpMethod method, URI uri) throws ResponseError {
        return requestJSON(session, posVerb, jsonInfo, postBody, method, uri, new ParameterMap(), null);
    }

    private String requestJSON(PosSession session, String posVerb, String postBody, HttpMethod method, URI uri) throws ResponseError {
        return requestJSON(session, posVerb, "application/xml", postBody, method, uri, new ParameterMap(), null);
    }

    /**
     * Every outcome, whether success, HTTP error, network failure or bad URI, sends exactly one
     * API event from its own branch before returning or throwing.
     */
    public String requestJSON(PosSession session, String posVerb, String jsonInfo, String postBody, HttpMethod method, @NonNull URI uri, ParameterMap params, ResponseParser parser) throws ResponseError {
        try {
            Map<String, String> headerMap = getHeadersMap(session, jsonInfo);

            // The start time is taken before the request is built so that the logged duration also
            // covers every retry.
            long requestStartTime = System.currentTimeMillis();
            KibanaAPIDetailsEvent kibanaEventCaller = new KibanaAPIDetailsEvent();
            if (posVerb != null) {
                kibanaEventCaller.setRequestType(getKibanaAPIRequestType(posVerb));
            }
            try {
                // The verb is appended to the base URI as plain text, so the base must end with a
                // separator, for example ".../V3/" plus "Wallet.svc/Balance". The query parameters
                // are added afterwards.
                uri = PosImpl.getURIWithParams(uri.toString() + posVerb, params);
                if (uri != null) {
                    kibanaEventCaller.setRequestUrl(uri.toString());
                }
                HttpResponse response = null;
                // At most two attempts are made. A null response and a response with status 0 both
                // count as no answer and use up an attempt; any other status, including errors,
                // ends the loop at once.
                int tries = 2;
                // Status 0 means no response arrived; such a request is tried once more.
                while (tries > 0) {
                    if (method == HttpMethod.GET) {
                        response = HttpHelper.instance().performGet(uri.toString(), headerMap, null, parser, null);
                    } else if (method == HttpMethod.POST) {
                        // The body is sent as bytes in the platform default charset.
                        response = HttpHelper.instance().performPost(uri.toString(), jsonInfo, postBody.getBytes(), headerMap, parser);
                    }
                    if (response != null && response.getStatus() != 0) {
                        // The logged retry count is the number of failed attempts before this
                        // answer: "0" when the first try answers and "1" when only the second
                        // does.
                        kibanaEventCaller.setRetriesCount(String.valueOf(2 - tries));
                        break;
                    }
                    tries--;
                    // After two empty attempts the count ends at "2" and the loop exits with no
                    // usable response.
                    kibanaEventCaller.setRetriesCount(String.valueOf(2 - tries));
                }
                // Any real status other than 200 becomes a ResponseError, so only 200 counts as
                // success; other 2xx codes are treated as errors too.
                if (response != null && response.getStatus() != 0) {
                    Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
                    if (response.getStatus() == 200) {
                        // All OK.
                        kibanaEventCaller.setApiCallDuration(getKibanaApiCallDuration(requestStartTime, posVerb, kibanaEventCaller));
                        kibanaEventCaller.setResponseCode(response.getStatus() + "");
                        kibanaEventCaller.setResponseStatus("true");
                        KibanaEventTracker.getInstance().sendAPIEvent(kibanaEventCaller);
                        Map<String, ?> headers = response.getHeaders();
                        if (headers.containsKey("x-bwin-session-token")) {
                            String currentToken = headers.get("x-bwin-session-token").toString();
                            // The header value is read through its string form and its first and
                            // last characters are dropped; a form such as "[abc]" becomes the
                            // token "abc". A value shorter than two characters makes substring
                            // throw, which the general handler below turns into a
                            // DataRefreshException.
                            currentToken = currentToken.substring(1, currentToken.length() - 1);

                            // Save for next time.
                            if (session != null) {
                                // The refreshed token is stored on the session so the next request
                                // sends the current token; sessionless calls just drop it.
                                session.updateSessionToken(currentToken);
                            }
                        }
                        return response.getBodyAsString();
                    } else {
                        // Some error.
                        ResponseError error = new ResponseError(response);
                        kibanaEventCaller.setApiCallDuration(getKibanaApiCallDuration(requestStartTime, posVerb, kibanaEventCaller));
                        kibanaEventCaller.setResponseCode(String.valueOf(response.getStatus()));
                        kibanaEventCaller.setResponseStatus("false");
                        if (response.getBodyAsString() != null) {
                            kibanaEventCaller.setErrorMsg(response.getBodyAsString());
                        } else {
                            kibanaEventCaller.setErrorMsg("Error Code : " + error.errorCode + " " + error.errorMessage);
                        }
                        KibanaEventTracker.getInstance().sendAPIEvent(kibanaEventCaller);
                        // An invalid security token is raised as NotLoggedInException rather than
                        // as the plain ResponseError, so callers can tell an expired session apart
                        // from other server errors.
                        if (error.isCausedByInvalidSecurityToken()) {
                            throw new NotLoggedInException(error.errorCode + " " + error.errorMessage);
                        }
                        throw error;
                    }
                } else {
                    kibanaEventCaller.setApiCallDuration(getKibanaApiCallDuration(requestStartTime, posVerb, kibanaEventCaller));
                    kibanaEventCaller.setErrorMsg("Network error");
                    kibanaEventCaller.setResponseStatus("false");
                    KibanaEventTracker.getInstance().sendAPIEvent(kibanaEventCaller);
                    throw new HttpConnectionError("Network error!");
                }
            } catch (ResponseError e) {
                kibanaEventCaller.setResponseStatus("false");
                if (e.errorMessage != null) {
                    kibanaEventCaller.setErrorMsg(e.errorMessage);
                }
                kibanaEventCaller.setResponseCode(e.errorCode + "");
                kibanaEventCaller.setApiCallDuration(getKibanaApiCallDuration(requestStartTime, posVerb, kibanaEventCaller));
                KibanaEventTracker.getInstance().sendAPIEvent(kibanaEventCaller);
                throw e;
            } catch (HttpConnectionError e) {
                kibanaEventCaller.setResponseStatus("false");
                if (e.getMessage() != null) {
                    kibanaEventCaller.setErrorMsg(e.getMessage());
                }
                kibanaEventCaller.setApiCallDuration(getKibanaApiCallDuration(requestStartTime, posVerb, kibanaEventCaller));
                KibanaEventTracker.getInstance().sendAPIEvent(kibanaEventCaller);
                throw e;
            } catch (URISyntaxException e) {
                kibanaEventCaller.setResponseStatus("false");
                // When the URI could not be built no request URL was recorded, so the verb alone
                // is logged to show which call failed.
                if (kibanaEventCaller.getRequestUrl() == null && posVerb != null) {
                    kibanaEventCaller.setRequestUrl(posVerb);
                }
                if (e.getMessage() != null) {
                    kibanaEventCaller.setErrorMsg(e.getMessage());
                }
                kibanaEventCaller.setApiCallDuration(getKibanaApiCallDuration(requestStartTime, posVerb, kibanaEventCaller));
                KibanaEventTracker.getInstance().sendAPIEvent(kibanaEventCaller);
                throw new HttpConnectionError(e);
            } catch (Exception e) {
                kibanaEventCaller.setResponseStatus("false");
                if (kibanaEventCaller.getRequestUrl() == null && posVerb != null) {
                    kibanaEventCaller.setRequestUrl(posVerb);
                }
                if (e.getMessage() != null) {
                    kibanaEventCaller.setErrorMsg(e.getMessage());
                }
                kibanaEventCaller.setApiCallDuration(getKibanaApiCallDuration(requestStartTime, posVerb, kibanaEventCaller));
                KibanaEventTracker.getInstance().sendAPIEvent(kibanaEventCaller);
                throw new DataRefreshException(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
