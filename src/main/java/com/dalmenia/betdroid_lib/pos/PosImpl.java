/*
 * Client for the account and betting HTTP services: it builds URLs, headers and XML or JSON
 * bodies, sends them through the HttpHelper singleton and turns the JSON replies into model
 * objects, mostly returning null, empty results or failure codes instead of throwing. Session
 * calls pass through requestJSON, which adds the PosSession tokens, makes up to two attempts while
 * no status arrives, writes a refreshed session token back into the session and reports each
 * outcome as an API event. Startup and post-login data come in batches: id and relative-URI pairs
 * are posted to Batch.svc/ and batchEntry picks each section out of the reply by the same id.
 */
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
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.kibana.model.KibanaAPIDetailsEvent;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.turbomanage.httpclient.HttpMethod;
import com.turbomanage.httpclient.ParameterMap;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import com.dalmenia.betdroid_lib.betslip.BetPlacementResponse;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo;
import com.dalmenia.betdroid_lib.betslip.MS2BetRequestInfo;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtectorInfo;
import com.dalmenia.betdroid_lib.betslip.betprotector.InsuranceFee;
import com.dalmenia.betdroid_lib.betslip.betprotector.InsuranceInfo;
import com.dalmenia.betdroid_lib.betslip.betprotector.PickInfo;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Base64;
import android.util.Log;
import androidx.annotation.Nullable;
import com.dalmenia.betdroid_lib.FontIcons;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.CasinoItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.environments.PosUrls;
import com.dalmenia.betdroid_lib.exceptions.ParserException;
import com.dalmenia.betdroid_lib.exceptions.TechnicalError;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.login.PortalKibanaLogInput;
import com.dalmenia.betdroid_lib.login.ReadOnlyPosSession;
import com.dalmenia.betdroid_lib.login.TaCContent;
import com.dalmenia.betdroid_lib.pos.bonuses.MyBonuses;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutParams;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponse;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseError;
import com.dalmenia.betdroid_lib.pos.earlypayout.EarlyPayout;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;
import com.dalmenia.betdroid_lib.pos.sitecore_data.DepositCTADetailsPageData;
import com.dalmenia.betdroid_lib.pos.tournament.CountdownData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentSportType;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentsEvents;
import com.dalmenia.betdroid_lib.regulations.CountryRegulationData;
import com.dalmenia.betdroid_lib.search.ComboRestriction;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.GameGroup;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;
import com.dalmenia.betdroid_lib.settings.UserSettings;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.EmailData;
import com.dalmenia.betdroid_lib.util.JsonUtils;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.betdroid_lib.util.RfcMessagingHelper;
import com.dalmenia.betdroid_lib.search.jackson.ResponseParserBatchStatistic;
import com.dalmenia.kibana.model.KibanaEnumType;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.AppSideMessages.SliderAppSideMessages;
import com.ralvetro.slidergame.model.SpainSessionSettingMessages.SessionSettingMessages;
import com.ralvetro.slidergame.model.bigwin.BigWinPopupContent;
import com.ralvetro.slidergame.model.rcpu.SGRCPUPopupContent;
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent;
import com.ralvetro.slidergame.model.slidemenu.SliderGamesErrorMessages;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements Pos on top of the SiteCore settings captured from AppConfig when the instance is
 * created. Later changes to AppConfig do not reach an existing instance.
 *
 *  Implementation of Pos interface.
 *
 * Pos backed by HTTP calls against the account, bets and betting URIs. Most getters swallow
 * failures and return null, an empty list or -1 instead of throwing; only getProtectionInfo,
 * getSLLQuestions and getScreenName pass errors on to the caller.
 */
public class PosImpl implements Pos {

    /**
     * Log tag for most Logger calls in this class; some calls log under Logger.Type values or
     * fixed strings instead, so filtering on this tag alone does not show every message written
     * here.
     */
    private static final String TAG = PosImpl.class.getCanonicalName();

    /**
     * Version segment exposed to other code. The constructor appends its own "/V3/" literal to
     * both base URLs, so changing this constant alone does not move the base URIs built by this
     * class.
     */
    public static final String API_VERSION = "/V3/";
    public static final String AWS_ANDROID = "/android";
    private static final String BALANCE_PATH = "Wallet.svc/Balance";
    private static final String QUICK_DEPOSIT_PATH = "Wallet.svc/QuickDeposit";
    /**
     * Relative verb of the batch endpoint. The XML <Batch> bodies of batchRequest and
     * getEventDetailsStatisticData and the JSON Entries body of jsonBatchRequest are all posted
     * here; the replies read by batchRequest and jsonBatchRequest are JSON Entries keyed by the
     * ids that were sent.
     */
    public static final String BATCH_PATH = "Batch.svc/";
    public static final String GEOLOCATION_PATH = "GeoLocation.svc/IP/";

    // Batch ids.
    private static final String BATCH_ID_BALANCE = "BALANCE";
    /**
     * Each value equals a literal id that appears twice below, once where an endpoint list is
     * built and once in the batchEntry lookup that reads the reply. The two literals must stay
     * identical, or the section is requested but never found in the reply.
     */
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
    /**
     * The value, not the constant name, is the batch id: this one is sent and looked up as
     * LOCALIZATION_STRINGS_FEEDBACK_PATH, and the alert-view one below as
     * LOCALIZATION_ALERT_VIEW_PATH.
     */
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
    /**
     * Built once when the class initialises, by asking BetdroidApplication for its configuration
     * artifact. The application instance must therefore exist before PosImpl is first loaded, and
     * an artifact that changes later is not seen by this constant.
     */
    public static final String DYNACON_CONFIG_PATH = "Common.svc/Configuration/" + BetdroidApplication.instance().getDynaconServiceArtifact();
    /**
     * Read from Prefs at class initialisation, so a base URL stored later only takes effect in a
     * new process.
     */
    public static final String AWS_BASE_URL = Prefs.getAntiEvasionBaseUrl(BetdroidApplication.instance());
    /**
     * Same pattern as DYNACON_CONFIG_PATH, fixed at class load, but built from the initial
     * artifact getter of BetdroidApplication.
     */
    public static final String DYNACON_INIT_CONFIG_PATH = "Common.svc/Configuration/" + BetdroidApplication.instance().getIntitDynaconServiceArtifact();

    /**
     * Base URIs ending in /V3/. requestJSON glues each verb on by plain string concatenation, so
     * base plus verb must already form the final path. apiURIAccount serves account, wallet,
     * content and notification calls, apiURIBets bets, settings and payouts, and bettingApiURI is
     * read only by getCoupons.
     */
    protected URI apiURIAccount;
    protected URI bettingApiURI;
    protected URI apiURIBets;

    /**
     * Sent as the access-id header by getHeadersMap, getHeadersMapPreLogin and
     * requestWithJSONData, and returned unchanged by getPartnerId.
     */
    protected String partnerID;
    /**
     * Read through getUserAgent each time headers are built, so a setUserAgent call affects every
     * request made after it.
     */
    protected String userAgent;

    /**
     * Captured once per instance. Content paths for tournaments, bottom bar, quick links, help
     * pages, cross sale, terms and the startup batch are all read from it, and a blank path makes
     * the matching method skip its request.
     */
    private SiteCoreConfig siteCoreConfig = AppConfig.instance().getSiteCoreConfig();

    private static final String SPAIN_MESSAGES = "SPAIN_MESSAGES";

    /**
     * Content-Type values handed to the POST helpers. The header only states the body's format;
     * the Accept header of session calls always asks for JSON regardless.
     */
    protected static final String CONTENT_TYPE_XML = "application/xml";
    protected static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * JSON keys of the reply that updateImgdgeVideolink fetches from the signed video URL: a
     * statusCode of 200 together with hlsUrl gives the stream, otherwise message and statusText
     * are joined into the error comment.
     */
    private static final String STATUSCODE_KEY = "statusCode";
    private static final String HLSURL_KEY = "hlsUrl";
    private static final String MSG_KEY = "message";
    private static final String STATUSTXT_KEY = "statusText";

    /**
     * Both base URIs get "/V3/" appended, so a bets base of X becomes X/V3/. With a bad bets URL,
     * apiURIAccount is already set but apiURIBets, partnerID and userAgent stay null, because the
     * exception skips the assignments after it.
     */
    public PosImpl(PosUrls posUrls, String userAgent)
    {
        try
        {
            apiURIAccount = new URI(posUrls.base_url_account + "/V3/");
            apiURIBets = new URI(posUrls.base_url_bets + "/V3/");
            partnerID = posUrls.partner_id;
            this.userAgent = userAgent;
        }
        catch (URISyntaxException e)
        {
            // an invalid account URL leaves the fields unset
        }
    }

    /**
     * Turns one tournament item into TournamentData. ltlSiteCoreItems and globalSiteCoreItems are
     * the lookup sets parseSiteCoreSpecialTournamentsData builds from its countries and clubs
     * items, while league paths are resolved among the tournament's own child items. Any
     * exception, from a missing Name or Key to a non-numeric id, returns null and so hides the
     * whole tournament from the caller's list.
     */
    private TournamentData getSpecialTournamentsData(JSONObject tournamentItem, SitecoreItems ltlSiteCoreItems, SitecoreItems globalSiteCoreItems) {
        try {
            TournamentData tournamentData = new TournamentData();
            tournamentData.setTournamentName(tournamentItem.getString("Name"));
            tournamentData.setTournamentKey(tournamentItem.getString("Key"));
            SitecoreFields tournamentFields = new SitecoreFields(tournamentItem);
            SitecoreItems leagueItems = new SitecoreItems(tournamentItem);

            TournamentParticipant singleParticipantLeft = null;
            TournamentParticipant singleParticipantRight = null;

            // The participant shown on each side of the countdown. If the path is found in neither
            // lookup set, that side stays null and the countdown later gets a null participant for
            // it.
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

            // Leagues keep the order of the pickleagues paths that resolve; a path that matches no
            // child item is skipped without error.
            List<TournamentsLeague> tournamentsLeagueList = new ArrayList<>();

            if (tournamentFields.findFieldContent("pickleagues")) {
                String[] pickLeagues = tournamentFields.getFoundContent().split("\\|");
                for (String pickLeague : pickLeagues) {
                    if (leagueItems.findItemByPath(pickLeague)) {
                        JSONObject leagueItem = leagueItems.getFoundItem();
                        SitecoreFields leagueFields = new SitecoreFields(leagueItem);
                        TournamentsLeague tournamentsLeague = new TournamentsLeague();
                        tournamentsLeagueList.add(tournamentsLeague);
                        tournamentsLeague.setGroupName(leagueItem.getString("Name"));

                        if (leagueFields.findField("leaguename")) {
                            tournamentsLeague.setTitleString(leagueFields.getFoundContent());
                        }

                        if (leagueFields.findField("leaguemain")) {
                            // Only element 0 of the leaguemain JSON, its first region and that
                            // region's first league are read; e.g.
                            // [{"sportId":"4","regions":[{"regionId":"7","leagues":[{"leagueId":"12"}]}]}]
                            // gives main ids 4, 7 and 12. The ids are read as strings and parsed
                            // with Long.parseLong, so a non-numeric id throws and drops the
                            // tournament.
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

                        // Same shape and same first-element rule as leaguemain, but filling the
                        // live sport, region and league ids.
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

                            // A region path can resolve in both sets and then adds two
                            // participants: the one from the ltl set with its default type and the
                            // global one marked with type 1. globalSiteCoreItems is null-checked
                            // here because the caller passes null when the clubs item is absent.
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
            // Titles, visibility flags, sport types and the main and live event sections come from
            // getTournamentInfo, which fills tournamentData in place and swallows its own JSON
            // errors.
            tournamentData.setTournamentsLeagueList(tournamentsLeagueList);
            getTournamentInfo(tournamentData, tournamentFields);
            tournamentData.setCountdown(getCountdowndata(tournamentFields));

            // The left and right participants are attached only when a countdownevent field parsed
            // into CountdownData; without one they are discarded.
            if (tournamentData.getCountdown() != null) {
                tournamentData.getCountdown().setParticipantLeft(singleParticipantLeft);
                tournamentData.getCountdown().setParticipantRight(singleParticipantRight);
            }
            // The teaser is looked up only when the teaser feature is enabled; otherwise the
            // tournament keeps no teaser even if pickteaser is configured.
            if (AppConfig.instance().getFeaturesConfig().isEnableTeasers()) {
                tournamentData.setTeaser(getTournamentTeaser(tournamentFields, leagueItems));
            }
            return tournamentData;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Makes on its own the same depth-3 request that the TOURNAMENT entry of the startup batch
     * makes. Returns null when no path is configured, the request fails or the reply does not
     * parse; otherwise only the tournaments that have a non-empty short title.
     */
    @Override
    public List<TournamentData> getSpecialTournamentsData(PosSession session) {
        String specialTournamentReqForSiteCore = siteCoreConfig.getSpecialTournament();
        if (StringHelper.isEmptyString(specialTournamentReqForSiteCore)) {
            return null;
        }
        ParameterMap requestParams = new ParameterMap();
        requestParams.add("depth", "3");
        String responseString = requestToSiteCore(session, specialTournamentReqForSiteCore, requestParams);
        return responseString != null ? parseSiteCoreSpecialTournamentsData(responseString) : null;

    }

    /**
     * Plain GET of a content path relative to apiURIAccount with only the mandatory parameters.
     * Every exception, network and login errors included, is swallowed into null, so callers
     * cannot tell a failed request from a reply that never came.
     */
    private String requestToSiteCore(PosSession session, String path) {
        try {
            return sendGetRequest(session, path, null, this.apiURIAccount, getSiteCoreMandatoryParams());
        } catch (Exception exception) {
            // Failed requests yield no content.
        }
        return null;
    }

    /**
     * Starts from the mandatory parameters and adds the caller's entries with putAll. params must
     * not be null, since isEmpty is called on it; the resulting exception would be swallowed and
     * reported as a null response.
     */
    private String requestToSiteCore(PosSession session, String path, ParameterMap params) {
        try {
            ParameterMap siteCoreParams = getSiteCoreMandatoryParams();
            if (!params.isEmpty()) {
                siteCoreParams.putAll(params);
            }
            return sendGetRequest(session, path, null, this.apiURIAccount, siteCoreParams);
        } catch (Exception exception) {
            // Failed requests yield no content.
        }
        return null;
    }

    /**
     * Wraps a parse failure as error code 600 with sub-code -1; the message is the app's
     * empty-string resource, so nothing from the exception reaches the caller.
     */
    @NonNull
    public static LoginResponse makeErrorLoginResponse(JSONException exception) {
        BetdroidApplication app = BetdroidApplication.instance();
        LoginResponse response = new LoginResponse();
        response.setResponseError(new ResponseError(600, -1, app.getString(R.string.string_empty), ""));
        return response;
    }

    /**
     * Wraps an existing ResponseError unchanged, keeping its codes and message for the caller.
     */
    public static LoginResponse makeErrorLoginResponse(ResponseError error) {
        LoginResponse response = new LoginResponse();
        response.setResponseError(error);
        return response;
    }

    /**
     * The login logic lives in PosImplLogin; this instance only supplies its account URI, partner
     * id and user agent, and passes no current time.
     */
    @Override
    public LoginResponse login(String xml, String apiVersion) {
        return PosImplLogin.login(xml, apiVersion, apiURIAccount, partnerID, getUserAgent(), null);
    }

    /**
     * As the login above, but forwarding currentTime to PosImplLogin.login.
     */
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
        // application/xml is only the Content-Type header here. requestJSON reads postBody only
        // for POST, so a body passed to any GET helper is never sent.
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
        // params become the query string through getURIWithParams; e.g. {name=abc} on verb
        // Account.svc/CheckScreenName gives Account.svc/CheckScreenName?name=abc after the base
        // URI.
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
        // The parser is handed to HttpHelper.performGet; whatever it collects stays in the parser
        // object for the caller to read.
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
        // xmlInfo is passed through as the Content-Type, so despite its name several callers send
        // application/json through it.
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
        // getEventDetailsStatisticData uses this overload and reads its result from the parser
        // afterwards rather than from the returned string.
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
        // Session-less POST through the generic requestJSON: userID goes in as the request name,
        // password becomes the Content-Type and postBody the body. No tokens are sent and none are
        // stored; postPortalKibanaLog calls it with an empty first argument and application/json.
        return requestJSON(userID, password, postBody, HttpMethod.POST, uri, new ParameterMap(), null);
    }

    /**
     * Shortcut with empty query parameters and no parser. autoLogin uses it with a null session,
     * so no tokens are sent and no refreshed token is stored.
     */
    private String requestJSON(PosSession session, String posVerb, String jsonInfo, String postBody, HttpMethod method, URI uri) throws ResponseError {
        return requestJSON(session, posVerb, jsonInfo, postBody, method, uri, new ParameterMap(), null);
    }

    /**
     * Fixed application/xml content type; logout, cancelWorkFlow, finalizeWorkflow,
     * postUserSettings and getSLLQuestions go through this shortcut.
     */
    private String requestJSON(PosSession session, String posVerb, String postBody, HttpMethod method, URI uri) throws ResponseError {
        return requestJSON(session, posVerb, "application/xml", postBody, method, uri, new ParameterMap(), null);
    }

    /**
     * Central session call. Headers come from getHeadersMap, the URL is uri plus posVerb plus the
     * query, and up to two attempts are made while no status arrives. A 200 returns the body and
     * stores any refreshed session token; another status becomes ResponseError, or
     * NotLoggedInException for an invalid security token; no status becomes HttpConnectionError; a
     * URI error HttpConnectionError; anything else DataRefreshException. Each outcome is reported
     * as an API event with duration, code and status.
     */
    public String requestJSON(PosSession session, String posVerb, String jsonInfo, String postBody, HttpMethod method, @NonNull URI uri, ParameterMap params, ResponseParser parser) throws ResponseError {
        try {
            Map<String, String> headerMap = getHeadersMap(session, jsonInfo);

            // Taken before the URL is built, so the reported duration covers both attempts and all
            // response handling.
            long requestStartTime = System.currentTimeMillis();
            KibanaAPIDetailsEvent kibanaEventCaller = new KibanaAPIDetailsEvent();
            // With a null posVerb the request type stays unset; getKibanaApiCallDuration then
            // throws inside on the null URL, catches it and reports an empty duration.
            if (posVerb != null) {
                kibanaEventCaller.setRequestType(getKibanaAPIRequestType(posVerb));
            }
            try {
                // e.g. a base ending in /V3/ plus "Wallet.svc/Balance" plus {lang=en} gives
                // …/V3/Wallet.svc/Balance?lang=en; the query values are not URL-encoded on the
                // way.
                uri = PosImpl.getURIWithParams(uri.toString() + posVerb, params);
                if (uri != null) {
                    kibanaEventCaller.setRequestUrl(uri.toString());
                }
                HttpResponse response = null;
                int tries = 2;
                // Status 0 means no response arrived; such a request is tried once more.
                while (tries > 0) {
                    // A method other than GET or POST sends nothing and leaves response null,
                    // which ends below as a network error.
                    if (method == HttpMethod.GET) {
                        response = HttpHelper.instance().performGet(uri.toString(), headerMap, null, parser, null);
                    } else if (method == HttpMethod.POST) {
                        // A POST needs a non-null postBody, since getBytes is called on it;
                        // String.getBytes uses the platform default charset, which is UTF-8 on
                        // Android.
                        response = HttpHelper.instance().performPost(uri.toString(), jsonInfo, postBody.getBytes(), headerMap, parser);
                    }
                    if (response != null && response.getStatus() != 0) {
                        // retriesCount records the empty attempts before the result: an answer on
                        // the first try logs 0, one on the second try logs 1, and two empty
                        // attempts leave 2 for the network-error report.
                        kibanaEventCaller.setRetriesCount(String.valueOf(2 - tries));
                        break;
                    }
                    tries--;
                    kibanaEventCaller.setRetriesCount(String.valueOf(2 - tries));
                }
                if (response != null && response.getStatus() != 0) {
                    Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
                    // Only 200 counts as success; any other status, including other 2xx codes, is
                    // turned into an error below.
                    if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                        // All OK.
                        kibanaEventCaller.setApiCallDuration(getKibanaApiCallDuration(requestStartTime, posVerb, kibanaEventCaller));
                        kibanaEventCaller.setResponseCode(response.getStatus() + "");
                        kibanaEventCaller.setResponseStatus("true");
                        KibanaEventTracker.getInstance().sendAPIEvent(kibanaEventCaller);
                        Map<String, ?> headers = response.getHeaders();
                        // The header value prints with one wrapping character at each end, as a
                        // one-element list does, and the substring strips them: "[abc]" becomes
                        // "abc".
                        if (headers.containsKey("x-bwin-session-token")) {
                            String currentToken = headers.get("x-bwin-session-token").toString();
                            currentToken = currentToken.substring(1, currentToken.length() - 1);

                            // Save for next time.
                            if (session != null) {
                                // autoLogin passes a null session, so a token returned on that
                                // path is not stored anywhere.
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
                        // An invalid security token is signalled with NotLoggedInException instead
                        // of the ResponseError itself.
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

    
    /**
     * For a JSONException argument Java picks the more specific overload above, so parse errors
     * get sub-code -1 with an empty message, while any other exception gets code 600, sub-code 2
     * and its own message.
     */
    public static LoginResponse makeErrorLoginResponse(Exception e)
    {
        LoginResponse lr = new LoginResponse();
        ResponseError lrError = new ResponseError(600, 2, e.getMessage(), "");
        lr.setResponseError(lrError);
        return lr;
    }

    /**
     * Session-less call to a full URI: getHeadersMapGeneric sets Origin to the target URI itself,
     * and requestName is not part of the URL. It uses the same two-attempt loop, status rules and
     * exception mapping as the session variant, but sends no API event and stores no session
     * token.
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
            // Checked after the loop, so both empty attempts end in a single HttpConnectionError,
            // which the catch below rethrows unchanged.
            if (response == null || response.getStatus() == 0)
            {
                throw new HttpConnectionError("Network error!");
            }
            Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
            // Same status rules as the session variant: anything but 200 throws, and an invalid
            // security token throws NotLoggedInException instead of the ResponseError.
            if (response.getStatus() != HttpURLConnection.HTTP_OK)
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
     * Missing MY_BONUSES or MY_FREESPINS entries count as 0, while a present bonus entry without
     * an offers array gives null from getBonusOffersCount. The balance stays null when the BALANCE
     * entry is missing or does not parse.
     */
    @NonNull
    private PosData ParsePostLoginPosDataResponse(HashMap<String, JSONObject> response)
    {
        PosData posData = new PosData();

        JSONObject obj = batchEntry(response, "MY_BONUSES", "Bonuses");
        posData.setMyBonusesCount((obj != null) ? getBonusOffersCount(obj.optJSONArray(MyBonuses.OFFERS)) : Integer.valueOf(0));

        obj = batchEntry(response, "MY_FREESPINS", "FreeSpinCount");
        posData.setMyFreeSpinsCount((obj != null) ? getFreeSpinsCount(obj) : Integer.valueOf(0));

        posData.setBalance(parseBalanceData(batchEntry(response, "BALANCE", "Balance")));

        return posData;
    }

    
    /**
     * Both tokens are added only when the session's token snapshot reports valid; a null session
     * or invalid tokens send the request without them.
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
     * Finds the batch entry by id, then its child object called name; e.g. for an entry
     * {"id":"BALANCE","Balance":{…}}, batchEntry(map, "BALANCE", "Balance") returns the inner
     * object. A missing id, a missing child or a child that is not an object all give null, the
     * last after an info log.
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
     * Hand-built JSON with values inserted as given, not escaped, so ids and URIs must not contain
     * quotes or backslashes. Two endpoints give {"Entries": [ {id, "method": "GET", relativeUri},
     * {…} ]}, with a comma after every entry except the last.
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

    /**
     * These ids are the keys getPostLoginData reads back with batchEntry; the free-bet entry
     * carries the language prefix as its lang query, and all entries go to apiURIBets.
     */
    private Tuple.AB[] getBatchRequestEndPoints()
    {
        List endpoints = new ArrayList<>();
        endpoints.add(Tuple.of("USER_SETTINGS", "Settings.svc/UserSettings"));
        endpoints.add(Tuple.of("CONFIG_SETTING", "ConfigSettings.svc/Constraints"));
        endpoints.add(Tuple.of("EP_CONSTRAINT", "EarlyPayout.svc/Constraint"));
        endpoints.add(Tuple.of("FREEBET", "FreeBets.svc/?lang=" + BwinLanguage.getLanguagePrefix()));
        endpoints.add(Tuple.of("BETPROTECTOR", "BetInsurance.svc/Configuration"));
        endpoints.add(Tuple.of("TAC", "Community.svc/TaC"));
        return (Tuple.AB[]) endpoints.toArray(new Tuple.AB[0]);
    }

    /**
     * MY_BONUSES and MY_FREESPINS are added only when their feature flags are on, but BALANCE is
     * always added, so the array is never empty.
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
     * True for a value StringHelper does not count as empty; fillUserData uses it to decide which
     * notifications are possible.
     */
    private boolean checkUserDataParam(String val)
    {
        return !StringHelper.isEmptyString(val);
    }

    
    /**
     * Attribute values are inserted as given, without escaping; e.g. ("betslipDefaultStake", "10")
     * gives <UserSetting key="betslipDefaultStake" value="10"/>.
     */
    private String createSettingEntryXML(String key, String val)
    {
        return "<UserSetting key=\"" + key + "\" value=\"" + val + "\"/>";
    }

    /**
     * Returns null for an empty map. Answers are HTML-encoded but ids are not, and a null answer
     * prints as the text null; e.g. {"3":"Tom & Jerry"} gives <Answer id="3" answer="Tom &amp;
     * Jerry"/> inside <Answers>. Entries follow the map's own iteration order.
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
            sb.append(String.format("<Answer id=\"%s\" answer=\"%s\"/>", k, v == null ? null : TextUtils.htmlEncode(v)));
        }

        sb.append("</Answers>");
        sb.append(" </AccountRequest>");

        return sb.toString();
    }

    /**
     * A ResponseError or a null body gives null, as does a reply that is not a JSON object; the
     * raw reply is logged at error level before parsing.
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
     * Each element must be an object with string Key and Value; a malformed element stops the loop
     * with JSONException after the pairs before it have already been stored.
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
     * Same Key and Value pairing as fillClaimValues, stored into the post-login values instead.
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
     * Fills and returns the Userdata it is given. The keys are read with getString, so a missing
     * one, MobileNumber included, makes the parse return null after the fields before it were
     * already set. A ResponseError surfaces as a plain RuntimeException and a connection error as
     * a new HttpConnectionError.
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
                // Mail notifications count as possible whenever the stored address is not empty.
                userdata.setMailNotificationEnabled(checkUserDataParam(userdata.getEmailAdress()));

                userdata.setCountry(jsonObject.getString("country"));

                userdata.setPhoneCountryCode(jsonObject.getString("mobileCountryCode"));
                userdata.setDateOfBirth(parseOnDateData(jsonObject.getString("dateOfBirth")));
                boolean isCountryCodeAvailable = checkUserDataParam(userdata.getPhoneCountryCode());

                userdata.setPhoneNumber(jsonObject.getString("MobileNumber"));

                boolean isPhoneAvailable = checkUserDataParam(userdata.getPhoneNumber());

                // SMS needs both the country code and the number; e.g. code "44" with an empty
                // number leaves SMS disabled.
                if (isPhoneAvailable && isCountryCodeAvailable)
                {
                    userdata.setSMSNotificationEnabled(true);
                }
                else
                    userdata.setSMSNotificationEnabled(false);

                // The balance is fetched with a separate Wallet call only when refreshBalance is
                // set or no balance is stored yet, so addAdditionalInfoToUserData keeps a balance
                // that is already there.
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
     * Only the first PayoutStatuses entry is read, and its __type picks the case: pending keeps
     * only the type, succeeded adds actual and expected payout, failed collects each error's
     * __type. An unknown type or any parse error becomes a PayoutFailed response with the single
     * error type invalid_status_code_or_response_data_message, the same fallback cashOutNow and
     * checkPendingPayOut use.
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
     * Counts offers whose terms are not accepted and whose status is ACTIVE or ISSUED; offers
     * without isTncAccepted or offerStatus are skipped. E.g. offers (not accepted, ACTIVE),
     * (accepted, ACTIVE) and (not accepted, ISSUED) give 2. A JSON error stops counting and
     * returns the count so far.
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
     * Reads the integer count; a missing or non-numeric count is logged and gives 0, while a null
     * object gives null.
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
     * Returns the Content of the first field keyed "strings" in the Item's Fields, or null when
     * there is none; a missing Item or Fields throws to the caller.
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
     * Follows element 0 at each level of the countdownevent JSON; e.g.
     * [{"sportId":4,"regions":[{"regionId":7,"leagues":[{"leagueId":12,"events":[{"eventId":99}]}]}]}]
     * gives sport 4, region 7, league 12, event 99. A missing level or id gives null, and so does
     * a tournament without the field.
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
        // Builds {"subscriptions":[…]}, one object per parameter set with sportId, action, scores
        // and an event and a league object. Any JSON error returns null, which
        // liveAlertSubscription turns into false without a request.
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

                // Absent or non-positive ids are sent as 0 through isIdAvailable; e.g. a sportId
                // of null or -1 goes out as 0.
                __jsonSubscription.put("sportId", isIdAvailable(param.getSportId()) ? param.getSportId().longValue() : 0L);
                // The action is sent as its enum ordinal, and
                // parseLiveAlertListSubscriptionsResponse maps it back with values()[n], so the
                // order of SubscriptionAction is part of the wire format.
                __jsonSubscription.put("action", param.getAction().ordinal());
                __jsonSubscription.put("scores", __cnsScoreIds_json);

                JSONObject    __jsonEvent           = new JSONObject();
                __jsonEvent.put("IdType", param.isEventLive() ? 1 : 0); // 1 - live, 0 - not live
                __jsonEvent.put("Id", isIdAvailable(param.getEventId()) ? param.getEventId().longValue() : 0L);
                __jsonEvent.put("GroupId", isIdAvailable(param.getEventGroupId()) ? param.getEventGroupId().longValue() : 0L);

                __jsonSubscription.put("event", __jsonEvent);

                JSONObject __jsonLeague         = new JSONObject();
                __jsonLeague.put("IdType", param.isLeagueLive() ? 1 : 0); // 1 - live, 0 - not live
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

    // Builds the (key, url) pairs requested from SiteCore in one batch.
    private List<Tuple.AB> getSiteCoreBatchRequestEndPoints() {
        // Each configured path becomes a relative URI carrying the mandatory parameters, mostly
        // with depth 3, as its query; if getURIWithParams fails the raw path is still added
        // without parameters. Blank paths are skipped, so the batch holds only configured items,
        // and getSiteCoreData reads each section back by the same id.
        List<Tuple.AB> list = new ArrayList<>();
        BetdroidApplication application = BetdroidApplication.instance();

        String endPoint = siteCoreConfig.getUpdateAppMessage();
        if (!StringHelper.isEmptyString(endPoint)) {
            try {
                // The string resources entry carries only the mandatory parameters and no depth.
                endPoint = getURIWithParams(endPoint, getSiteCoreMandatoryParams()).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("STRING_RESOURCES", endPoint));
        }

        endPoint = siteCoreConfig.getStartupTutorial();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            // Tutorials ask for depth 7, the deepest request here; parseTutorialFolder walks Item,
            // its Items and each of their Items with Fields.
            params.add("depth", "7");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("TUTORIAL", endPoint));
        }

        endPoint = siteCoreConfig.getSpecialTournament();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("TOURNAMENT", endPoint));
        }

        endPoint = siteCoreConfig.getNoPointInTennis();
        // Requested only when the brand enables the no-points configuration; getSiteCoreData
        // checks the same flag before reading the entry.
        if (application.getBrandConfig().isNoPointsConfigEnabled() && !StringHelper.isEmptyString(endPoint)) {
            try {
                endPoint = getURIWithParams(endPoint, getSiteCoreMandatoryParams()).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("NO_POINTS_CONFIG", endPoint));
        }

        String countryCode = application.getCountryID();
        endPoint = siteCoreConfig.getUKLicense();
        // Requested only for the country code "gb", matched case-insensitively, and at depth 2.
        // parseGeoLocationData is one place that sets the country ID, so before it has run the
        // code may be null and the entry is left out.
        if (!StringHelper.isEmptyString(endPoint)
                && countryCode != null
                && countryCode.equalsIgnoreCase("gb")) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "2");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("COUNTRY_REGULATIONS", endPoint));
        }

        endPoint = siteCoreConfig.getBottomNavigationItems();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("BOTTOM_NAVIGATION_ITEMS", endPoint));
        }

        endPoint = siteCoreConfig.getDepositCTATutorial();
        // The deposit CTA entry also needs its feature flag; without it getSiteCoreData gets no
        // entry and the details become null.
        if (AppConfig.instance().getFeaturesConfig().isEnableDepositCTA() &&
                !StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("DEPOSIT_CTA_DETAILS", endPoint));
        }

        endPoint = siteCoreConfig.getHomePageQuickLinks();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("HOME_PAGE_QUICK_LINKS", endPoint));
        }

        endPoint = siteCoreConfig.getTouchIdPopUp();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("TOUCH_ID_QUICK_LINKS", endPoint));
        }
        // The update pop-up content goes under POPUP_CONTENT_PATH, the id getSiteCoreData reads
        // for setUpdatePopUpContent.
        endPoint = siteCoreConfig.getUpdatePopUpContentROW();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();
            }
            list.add(Tuple.of("POPUP_CONTENT_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getTouchFaceIdUpdatePopUpContent();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("TOUCHID_FACEID_POPUP_CONTENT_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getUsCompliancePopUpContent();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("US_COMPLIANCE_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getPrePromptDialogContentPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("PRE_PROMPT_DIALOG_CONTENT_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getAndroidAppStrings();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("ANDROID_APP_STRINGS", endPoint));
        }

        endPoint = siteCoreConfig.getOsPrimersPopupContent();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("OS_PRIMERS_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getPlayStorePopUpContent();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("PLAY_STORE_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getRcpuPopUpContentPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("RCPU_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getRcpuToasterPopUpContentPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("RCPU_TOASTER_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getRateMyAppStringsPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_FEEDBACK_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getSliderAppSideMessagesPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_SLIDER_APP_SIDE_MSGS_PATH",
                    endPoint));
        }

        endPoint = siteCoreConfig.getSliderGamesErrorMessages();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_SLIDER_GAMES_ERROR_MESSAGES_PATH",
                    endPoint));
        }

        endPoint = siteCoreConfig.getSessionSettingMessagesPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
                // Logs the built URL under the SPAIN_MESSAGES tag; the big-win block below does
                // the same.
                Log.i(SPAIN_MESSAGES, "getSiteCoreBatchRequestEndPoints: " + endPoint);
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_SESSION_SETTINGS_MSGS_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getBigwinMessages();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
                Log.i(SPAIN_MESSAGES, "getSiteCoreBatchRequestEndPoints: " + endPoint);
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_BIG_WIN", endPoint));
        }

        endPoint = siteCoreConfig.getAlertViewPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_ALERT_VIEW_PATH", endPoint));
        }

        // Every id here must match a batchEntry lookup in getSiteCoreData; both sides spell the
        // same literal strings, which equal the values of the BATCH_ and LOCALIZATION_ constants
        // above.
        return list;
    }

    /**
     * Joins the ids with commas between view and the full-view query; e.g. view "events/" with ids
     * {"5","6"} gives "/Statistics.svc/events/5,6?view=full", and no ids gives
     * "/Statistics.svc/events/?view=full".
     */
    private String getStatisticUrl(String view, String[] eventIds) {
        StringBuilder eventsIdsString = new StringBuilder();
        for (int i = 0; i < eventIds.length; i++) {
            eventsIdsString.append(eventIds[i]);
            if (i < eventIds.length - 1) {
                eventsIdsString.append(",");
            }
        }
        return "/Statistics.svc/"
                + view
                + eventsIdsString.toString()
                + "?view=full";
    }

    /**
     * Appends key=value pairs joined by '&' in the map's iteration order, without URL encoding;
     * e.g. ("a/b", {lang=en, depth=3}) gives a/b?lang=en&depth=3 with the pairs in that map's
     * order. An empty map or an empty URL returns the URL unchanged.
     */
    public static String getStringUrlWithParams(String endPointUrl,
                                                ParameterMap params) {

        if (!params.isEmpty() && !endPointUrl.isEmpty()) {
            StringBuilder urlBuilder = new StringBuilder(endPointUrl);
            urlBuilder.append("?");

            int lastParamIndex = params.size() - 1;
            int paramIndex = 0;

            for (String key : params.keySet()) {
                String value = params.get(key);
                urlBuilder.append(key);
                urlBuilder.append("=");
                urlBuilder.append(value);
                if (paramIndex < lastParamIndex) {
                    urlBuilder.append("&");
                    paramIndex++;
                }
            }

            endPointUrl = urlBuilder.toString();
        }

        return endPointUrl;
    }

    /**
     * Flags count as true only for the content "1", so anything else, empty included, is false.
     * The two event sections are attached at the end, so a JSON error in sportstype leaves the
     * tournament without main and live event settings, because the empty catch ends the method
     * there.
     */
    private void getTournamentInfo(TournamentData tournamentData, SitecoreFields sitecoreFields) {
        try {
            if (sitecoreFields.findField("tournamenttitle")) {
                tournamentData.setTournamentTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("breadcrumbtitle")) {
                tournamentData.setShortTournamentTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("ishiddencountdown")) {
                tournamentData.setHideCountdown("1".equals(sitecoreFields.getFoundContent()));
            }
            if (sitecoreFields.findField("ishiddenleagues")) {
                tournamentData.setHideLeague("1".equals(sitecoreFields.getFoundContent()));
            }
            if (sitecoreFields.findField("leaguetitle")) {
                tournamentData.setLeagueTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("sportstype")) {
                JSONArray jsonSportList = new JSONArray(sitecoreFields.getFoundContent());
                List<TournamentSportType>  sportList = new ArrayList<>();
                // Each sport type entry may lack keys: a missing entityType or sport gives null
                // and a missing sportId gives 0.
                for (int j = 0; j < jsonSportList.length(); ++j) {
                    TournamentSportType tournamentSportType = new TournamentSportType();
                    JSONObject jsonSport = jsonSportList.getJSONObject(j);
                    tournamentSportType.setEntityType(jsonSport.has("entityType")?
                            jsonSport.getString("entityType") : null);
                    tournamentSportType.setSportName(jsonSport.has("sport")?
                            jsonSport.getString("sport") : null);
                    tournamentSportType.setSportId(jsonSport.has("sportId")?
                            jsonSport.getLong("sportId") : 0L);
                    sportList.add(tournamentSportType);
                }
                tournamentData.setTournamentTypes(sportList);
            }

            // Live and main sections are always created, even with none of their fields present,
            // so the tournament holds empty sections rather than null ones when parsing gets this
            // far.
            TournamentsEvents tournamentsEventsLive = new TournamentsEvents();
            TournamentsEvents tournamentsEventsMain = new TournamentsEvents();

            if (sitecoreFields.findField("titlemainbook")) {
                tournamentsEventsMain.setTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("maxamountofmainevents")) {
                tournamentsEventsMain.setCount(sitecoreFields.getFoundIntContent());
            }
            if (sitecoreFields.findField("ishiddenmainbook")) {
                tournamentsEventsMain.setHidden("1".equals(sitecoreFields.getFoundContent()));
            }

            if (sitecoreFields.findField("liveeventstitle")) {
                tournamentsEventsLive.setTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("maxamountofliveevents")) {
                tournamentsEventsLive.setCount(sitecoreFields.getFoundIntContent());
            }
            if (sitecoreFields.findField("ishiddenlive")) {
                tournamentsEventsLive.setHidden("1".equals(sitecoreFields.getFoundContent()));
            }
            if (sitecoreFields.findField("showinfiltersection")) {
                tournamentData.setShowInFilterSection("1".equals(
                        sitecoreFields.getFoundContent()));
            }
            if (sitecoreFields.findField("showinbreadcrumb")) {
                tournamentData.setShowInBreadcrumb("1".equals(
                        sitecoreFields.getFoundContent()));
            }
            tournamentData.setTournamentsEventsLive(tournamentsEventsLive);
            tournamentData.setTournamentsEventsMain(tournamentsEventsMain);
        }
        catch (JSONException e) {
        }
    }

    /**
     * Name, short name and region id are optional; a region id that is not an integer leaves the
     * participant's default region id.
     */
    private TournamentParticipant getTournamentParticipant(JSONObject participantItem) throws JSONException {
        SitecoreFields fields = new SitecoreFields(participantItem);

        TournamentParticipant participant = new TournamentParticipant();

        if (fields.findField("name")) {
            participant.setTitle(fields.getFoundContent());
        }

        if (fields.findField("shortname")) {
            participant.setShotTitle(fields.getFoundContent());
        }

        if (fields.findField("regionid")) {
            try {
                participant.setRegionId(Integer.parseInt(fields.getFoundContent()));
            } catch (NumberFormatException exp) {
                //parsing error
            }
        }
        return participant;
    }

    /**
     * pickteaser is a path resolved among the tournament's child items; a missing field, an
     * unresolved path or a parse error gives null.
     */
    private Teaser getTournamentTeaser(SitecoreFields fields, SitecoreItems items) {
        try {
            if ((fields.findField("pickteaser")) && (items.findItemByPath(fields.getFoundContent()))) {
                SitecoreFields teasedFields = new SitecoreFields(items.getFoundItem());
                return parseTournamentTeaser(teasedFields);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the URI from getStringUrlWithParams. The query is not encoded, so a value containing
     * a space or another character not allowed in a URI throws URISyntaxException, which the
     * request methods turn into HttpConnectionError.
     */
    public static URI getURIWithParams(String apiUri, ParameterMap params) throws URISyntaxException {

        if (!params.isEmpty() && !apiUri.isEmpty()) {
            String f = getStringUrlWithParams(apiUri, params);
            return new URI(f);

        } else {
            return new URI(apiUri);
        }
    }

    /**
     * True when the key is present and not JSON null; parseFreeBets uses it so that null values
     * leave defaults instead of throwing.
     */
    private boolean isFieldAvailable(JSONObject response, String tag) {
        if (response.has(tag) && !response.isNull(tag)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Positive and non-null counts as a real id; 0, negatives and null do not.
     */
    private boolean isIdAvailable(Long id) {
        return id != null && id > 0;
    }

    /**
     * A quick link is kept only with a title, a link and a link that
     * SystemHelper.getDeepLinkIntent can resolve to an intent in the application context; links
     * that resolve to nothing are dropped from the group.
     */
    private boolean isQuickLinkValid (QuickLink link) {
        if (!StringHelper.isEmptyString(link.getTitle()) && !StringHelper.isEmptyString(link.getLink()) &&
                SystemHelper.getDeepLinkIntent(BetdroidApplication.instance().getApplicationContext(), link.getLink()) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses getString, so any present value whose string form is not empty passes; nested objects
     * and arrays pass too, which is what lets event, league and scores be checked this way.
     */
    private boolean isValidField(JSONObject response, String tag) throws JSONException {
        if (response.has(tag) && ! StringHelper.isEmptyString(response.getString(tag))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * JSON counterpart of batchRequest: posts the buildJsonRequestBody text to Batch.svc/ as
     * application/json and maps every reply entry by its id, logging entries that carry an Error
     * but keeping them. Any failure, a ResponseError included, gives null, which getSiteCoreData
     * passes on. A null task list returns null without a request.
     */
    private HashMap<String, JSONObject> jsonBatchRequest(PosSession session, URI apiUri, List<Tuple.AB> taskList) {
        if (taskList == null) {
            return null;
        }

        HashMap<String, JSONObject> resultMap = null;
        try {
            String jsonResponse = sendPostRequest(session, "Batch.svc/", "application/json",
                    buildJsonRequestBody(taskList), apiUri);

            resultMap = new HashMap<>(taskList.size());
            JSONObject jsonResponseObject = new JSONObject(jsonResponse);
            JSONArray entries = jsonResponseObject.getJSONArray("Entries");

            for (int i = 0; i < entries.length(); i++) {
                JSONObject task = entries.getJSONObject(i);
                resultMap.put(task.getString("id"), task);

                if (task.has("Error")) {
                    Logger.e(TAG, "apiUri=" + apiUri + " id=" + task.getString("id") + " Error=" + task.getJSONObject("Error"));
                }
            }
            return resultMap;
        } catch (ResponseError error) {
        } catch (JSONException jex) {
            Logger.e(TAG, String.format("Parse JSON error: %s", jex.getMessage()) + jex);

        } catch (Exception exp) {
            Logger.e(TAG, exp.getMessage() + exp);

        }
        return null;
    }

    /**
     * Required keys are read with getString, getInt and getJSONObject, so a reply missing Balance,
     * lastLoginUTC, lastLogoutUTC, userName, accountId, any of the three tokens, language,
     * screenName or workflowType throws JSONException to the caller. ClaimValues and
     * PostLoginValues may be null, and accountCategoryId may be absent.
     */
    public static LoginResponse makeLoginResponse(final String jsonResponse) throws JSONException {
        LoginResponse result = new LoginResponse();
        JSONObject json = new JSONObject(jsonResponse);

        Userdata userdata = new Userdata();
        userdata.setBalance(parseBalanceData(json.getJSONObject("Balance")));

        if (!json.isNull("ClaimValues")) {
            fillClaimValues(json.getJSONArray("ClaimValues"), result.getClaimValues());
        }

        if (!json.isNull("PostLoginValues")) {
            fillPostLoginValues(json.getJSONArray("PostLoginValues"), result.getPostLoginValues());
        }

        userdata.setLastLogin(parseOnDateData(json.getString("lastLoginUTC")));
        userdata.setLastLogout(parseOnDateData(json.getString("lastLogoutUTC")));

        // A logout time after the epoch marks a manual logout; "/Date(0)/" parses to 0 and leaves
        // the flag unset.
        if (userdata.getLastLogout().getTime() > 0) {
            userdata.setLogoutManually(true);
        }

        userdata.setUserName(json.getString("userName"));

        if (json.has("accountCategoryId")) {
            userdata.setAccountCategory(json.getInt("accountCategoryId"));
        }

        userdata.setAccountId(json.getInt("accountId"));
        result.setAccountId(json.getInt("accountId"));
        result.setSessionToken(json.getString("sessionToken"));
        result.setSsoToken(json.getString("ssoToken"));
        result.setUserToken(json.getString("userToken"));
        result.setLanguage(json.getString("language"));

        String screenName = json.getString("screenName");
        result.setScreenName(screenName);
        userdata.setScreenName(screenName);

        // Both values come from claims keyed by their claim URIs; if getValue yields null,
        // Boolean.parseBoolean reads it as false, so an absent claim means not a real player.
        userdata.setRealPlayer(Boolean.parseBoolean(result.getClaimValues().getValue("http://api.ralvetro.com/v3/user/realplayer")));
        userdata.setNameIdentifier(result.getClaimValues().getValue("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier"));
        result.setUserName(json.getString("userName"));
        result.setWorkflowType(json.getInt("workflowType"));
        result.setUserData(userdata);
        return result;
    }

    /**
     * Wraps the reply's Item in UpdatePopUpContent; a reply without Item gives null.
     */
    private UpdatePopUpContent parseAndroidAppStrings(String response) {
        try {
            JSONObject app_update_json = new JSONObject(response);
            JSONObject item = app_update_json.getJSONObject("Item");
            return new UpdatePopUpContent(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null in, null out. A missing accountBalance or accountCurrency is logged and gives null,
     * while a missing owedAmount only leaves that field at its default; e.g.
     * {"accountBalance":12.5,"accountCurrency":"EUR"} gives 12.5 EUR. If owedAmount fails to parse
     * after the Balance was built, that Balance is still returned.
     */
    private static Balance parseBalanceData(JSONObject json) {
        Balance balance = null;
        if (json == null) {
            return null;
        }
        try {
            balance = new Balance(json.getDouble("accountBalance"), json.getString("accountCurrency"));
            if (json.has("owedAmount"))
                balance.setOwedAmount(json.getDouble("owedAmount"));
        } catch (JSONException e) {
            Logger.e(e);
        }
        return balance;
    }

    /**
     * Each child item's Key names the text, and each of its fields keyed "default" or the stored
     * mapping key supplies the content. Non-empty contents are applied in field order, so when
     * both fields match, the later one wins; unknown keys are ignored.
     */
    private BigWinPopupContent parseBigWinPopupContent(JSONObject response) {
        try {
            BigWinPopupContent bigWinPopupContent = new BigWinPopupContent();
            JSONObject item = response.getJSONObject("Item");
            JSONArray array = item.getJSONArray("Items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject it = array.getJSONObject(i);
                String key = it.getString("Key");
                JSONArray fields = it.getJSONArray("Fields");
                for (int j = 0; j < fields.length(); j++) {
                    JSONObject field = fields.getJSONObject(j);
                    if (field.getString("Key").equalsIgnoreCase("default")
                            || field.getString("Key").equalsIgnoreCase(Prefs.getSitecoreMappingKey(BetdroidApplication.instance()))) {
                        String content = field.getString("Content");
                        if (!content.isEmpty())
                            switch (key) {
                                case "bigthingsheadingtext":
                                    bigWinPopupContent.setBigThingsHeadingText(content);
                                    break;
                                case "bigthingstext":
                                    bigWinPopupContent.setBigThingsText(content);
                                    break;
                                case "bigthingcontinuebtn":
                                    bigWinPopupContent.setBigThingContinueBtn(content);
                                    break;
                                case "bigthingexitwidthdrawbtn":
                                    bigWinPopupContent.setBigThingExitWidthdrawBtn(content);
                                    break;
                            }
                    }
                }
            }
            return bigWinPopupContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Items lacking any of type, itemid, title or icon are skipped, as are unknown types;
     * CasinoGame and CasinoCategory become casino items and SliderGame a slider item. A slider
     * item's itemid is parsed as an integer, and a non-numeric one throws; the catch then returns
     * the items collected so far rather than an empty list.
     */
    private List<CarouselItem> parseBottomBarItems(String response) {
        List<CarouselItem> bottomBarCarouselItems = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject item = jsonObject.getJSONObject("Item");
            JSONArray jsonArray = item.getJSONArray("Items");
            for (int i = 0; i < jsonArray.length(); i++) {
                SitecoreFields content = new SitecoreFields(jsonArray.getJSONObject(i));
                CarouselType type = null;
                // Item type
                String itemType = content.getFieldContent("type");
                String itemId = content.getFieldContent("itemid");
                String title = content.getFieldContent("title");
                String icon = content.getFieldContent("icon");

                if (StringHelper.isEmptyString(itemType) || StringHelper.isEmptyString(itemId) || StringHelper.isEmptyString(title) || StringHelper.isEmptyString(icon)) {
                    continue;
                }

                if (itemType.equalsIgnoreCase("CasinoGame")) {
                    type = CarouselType.CUSTOM_CASINO_GAME;
                } else if (itemType.equalsIgnoreCase("CasinoCategory")) {
                    type = CarouselType.CASINO;
                } else if (itemType.equalsIgnoreCase("SliderGame")) {
                    type = CarouselType.SLIDER_GAME;
                }

                if (type != null) {
                    if (type == CarouselType.SLIDER_GAME) {
                        bottomBarCarouselItems.add(new SliderGameItem(Integer.parseInt(itemId), title, FontIcons.getSitecoreIcon(icon)));
                    } else {
                        bottomBarCarouselItems.add(new CasinoItem(type, title, BetdroidApplication.instance().getFontIcons().getCasinoIcon(icon), itemId));
                    }
                }
            }
            return bottomBarCarouselItems;
        } catch (Exception exp) {
            Logger.e(Logger.Type.Exception, " during parsing Bottom Bar Items. Response: ".concat(exp.getMessage()));
            return bottomBarCarouselItems;
        }
    }

    /**
     * Every field is required, and both dates are decoded with
     * TimeHelper.decodeDotNetDateToTimeObject; the result has the same length and order as the
     * input array.
     */
    private ClosureData.ClosureDetails[] parseClosureDetailsArray(JSONArray array) throws JSONException {

        ClosureData.ClosureDetails[] result = new ClosureData.ClosureDetails[array.length()];

        for (int i = 0 ; i < array.length() ; i++) {
            final JSONObject closureDetailsJSON = array.getJSONObject(i);
            final Time blockedOn = TimeHelper.decodeDotNetDateToTimeObject(closureDetailsJSON.getString("blockedOn"));
            final Time blockedTill = TimeHelper.decodeDotNetDateToTimeObject(closureDetailsJSON.getString("blockedTill"));
            final boolean isBlocked = closureDetailsJSON.getBoolean("isBlocked");
            final boolean isBlockedIndefinitely = closureDetailsJSON.getBoolean("isBlockedIndefinitely");
            final String productId = closureDetailsJSON.getString("productId");

            result[i] = new ClosureData.ClosureDetails(productId, isBlocked, isBlockedIndefinitely, blockedOn, blockedTill);
        }

        return result;
    }

    /**
     * Returns null when the article has no Key or one of its fields fails to parse; the image and
     * title link go through SitecoreUtil.
     */
    private CountryRegulationData parseCountryRegulation(JSONObject article) {
        CountryRegulationData data = new CountryRegulationData();
        try {
            data.setArticleKey(article.getString("Key"));

            SitecoreFields sitecoreFields = new SitecoreFields(article);
            if (sitecoreFields.findField("text")) {
                data.setText(sitecoreFields.getFoundContent());
            }

            if (sitecoreFields.findField("image")) {
                data.setImageURL(SitecoreUtil.getStringImgURL(sitecoreFields.getFoundContent()));
            }

            if (sitecoreFields.findField("titlelink")) {
                data.setTitleLink(SitecoreUtil.getTitleUrl(sitecoreFields.getFoundContent()));
            }
        } catch (JSONException exp) {
            data = null;
        }
        return data;
    }

    /**
     * Returns null when the reply has no Item and otherwise a list that holds the article only
     * when its text is not empty, so an empty list means an article without text.
     */
    private List<CountryRegulationData> parseCountryRegulationsData(JSONObject json) {
        List<CountryRegulationData> countryRegulations = null;
        try {
            JSONObject item = json.getJSONObject("Item");
            if (item != null) {
                countryRegulations = new ArrayList<>();
                CountryRegulationData advertisements = parseCountryRegulation(item);
                if (advertisements != null && !StringHelper.isEmptyString(advertisements.getText())) {
                    countryRegulations.add(advertisements);
                }
            }
        } catch (JSONException exp) {
        }
        return countryRegulations;
    }

    /**
     * Every event gets the coupon's sport id and a fixed partner id, and the presence of
     * leagueGroupId also marks it playable. Two participants are always added, with null names
     * when the player keys are absent. All markets go into one GameGroup, and groupName is passed
     * on to parseMarkets as the odds format.
     */
    private List<Event> parseCouponEvents(JSONArray eventsArray, String groupName, long categoryId) throws JSONException {
        List<Event> eventList = new ArrayList<>();
        for (int i = 0; i < eventsArray.length(); i++) {
            JSONObject eventItem = eventsArray.getJSONObject(i);
            Event event = new Event();
            event.setSportId(categoryId);
            event.setPartnerId("bwin");

            if (eventItem.has("date"))
                event.setStartTime(TimeHelper.decodeDotNetDateToTimeObject(eventItem.getString("date")));

            if (eventItem.has("id"))
                event.setId(eventItem.getLong("id"));

            if (eventItem.has("groupEventId"))
                event.setEventGroupId(eventItem.getLong("groupEventId"));

            if (eventItem.has("isLive"))
                event.setLive(eventItem.getBoolean("isLive"));

            if (eventItem.has("leagueId"))
                event.setLeagueId(eventItem.getLong("leagueId"));

            if (eventItem.has("leagueGroupId")) {
                event.setLeagueGroupId(eventItem.getLong("leagueGroupId"));
                event.setPlayable(true);
            }

            if (eventItem.has("leagueName"))
                event.setLeagueName(eventItem.getString("leagueName"));

            if (eventItem.has("name"))
                event.setName(eventItem.getString("name"));

            if (eventItem.has("shortName"))
                event.setEventShortName(eventItem.getString("shortName"));

            List<Participant> participantsList = new ArrayList<>();
            participantsList.add(parseParticipant(eventItem, "player1Name", "player1ShortName"));
            participantsList.add(parseParticipant(eventItem, "player2Name", "player2ShortName"));
            event.setParticipants(participantsList);

            if (eventItem.has("markets")) {
                event.addGameGroup(this.parseMarkets(eventItem.getJSONArray("markets"), event, groupName));
            }
            eventList.add(event);
        }
        return eventList;
    }

    /**
     * Every key is optional; a template without optionTemplates keeps whatever list MarketTemplate
     * starts with.
     */
    private List<MarketTemplate> parseCouponMarketTemplates(JSONArray marketTemplatesJson) throws JSONException {
        List<MarketTemplate> marketTemplateList = new ArrayList<>();

        for (int i = 0; i < marketTemplatesJson.length(); i++) {
            MarketTemplate marketTemplate = new MarketTemplate();

            JSONObject marketTemplateJson = marketTemplatesJson.getJSONObject(i);

            if (marketTemplateJson.has("id"))
                marketTemplate.setId(marketTemplateJson.getInt("id"));

            if (marketTemplateJson.has("name"))
                marketTemplate.setName(marketTemplateJson.getString("name"));

            if (marketTemplateJson.has("optionTemplates")) {
                JSONArray optionTemplatesJson = marketTemplateJson.getJSONArray("optionTemplates");
                List<OptionTemplate> optionTemplateList = new ArrayList<>();
                for (int j = 0; j < optionTemplatesJson.length(); j++) {
                    JSONObject optionTemplateJson = optionTemplatesJson.getJSONObject(j);
                    OptionTemplate optionTemplate = new OptionTemplate();

                    if (optionTemplateJson.has("id"))
                        optionTemplate.setId(optionTemplateJson.getInt("id"));

                    if (optionTemplateJson.has("name"))
                        optionTemplate.setName(optionTemplateJson.getString("name"));

                    optionTemplateList.add(optionTemplate);
                }

                marketTemplate.setOptionTemplates(optionTemplateList);
            }
            marketTemplateList.add(marketTemplate);
        }
        return marketTemplateList;
    }

    /**
     * Coupons without a title are dropped, and only those whose type ends up 1 are returned. A
     * JSON error stops the loop and returns the coupons collected so far, so a bad coupon also
     * hides every coupon after it.
     */
    private List<Coupon> parseCoupons(String jsonString, String groupName, long categoryId) {
        ArrayList<Coupon> coupons = new ArrayList<>();
        JSONObject jObj;
        try {
            jObj = new JSONObject(jsonString);
            JSONArray couponsJson = jObj.getJSONArray("coupons");

            for (int i = 0; i < couponsJson.length(); i++) {
                JSONObject couponObj = couponsJson.getJSONObject(i);

                String title = null;
                if (couponObj.has("title")) {
                    title = couponObj.getString("title");
                }

                if (!StringHelper.isEmptyString(title)) {
                    Coupon coupon = new Coupon(title);

                    if (couponObj.has("couponType"))
                        coupon.setType(couponObj.getInt("couponType"));

                    if (couponObj.has("events"))
                        coupon.setEvents(parseCouponEvents(couponObj.getJSONArray("events"), groupName, categoryId));

                    if (couponObj.has("icon"))
                        coupon.setIconUrl(SitecoreUtil.getStringImgURL(couponObj.getString("icon")));

                    if (couponObj.has("id"))
                        coupon.setId(couponObj.getInt("id"));

                    if (couponObj.has("isTopCoupon"))
                        coupon.setTop(couponObj.getBoolean("isTopCoupon"));

                    if (couponObj.has("longDescription"))
                        coupon.setLongDescription(couponObj.getString("longDescription"));

                    if (couponObj.has("marketTemplates"))
                        coupon.setMarketTemplates(parseCouponMarketTemplates(couponObj.getJSONArray("marketTemplates")));

                    if (couponObj.has("maximumEvents"))
                        coupon.setMaximumEvents(couponObj.getInt("maximumEvents"));

                    if (couponObj.has("minimumEvents"))
                        coupon.setMinimumEvents(couponObj.getInt("minimumEvents"));

                    if (couponObj.has("name"))
                        coupon.setName(couponObj.getString("name"));

                    if (couponObj.has("order"))
                        coupon.setOrder(couponObj.getInt("order"));

                    if (couponObj.has("shortDescription"))
                        coupon.setShortDescription(couponObj.getString("shortDescription"));

                    if (couponObj.has("sportId"))
                        coupon.setSportId(couponObj.getInt("sportId"));

                    if (couponObj.has("sportName"))
                        coupon.setSportName(couponObj.getString("sportName"));

                    if (couponObj.has("validFromUtc"))
                        coupon.setValidFrom(TimeHelper.decodeDotNetDateToTimeObject(couponObj.getString("validFromUtc")));

                    if (couponObj.has("validToUtc"))
                        coupon.setValidTo(TimeHelper.decodeDotNetDateToTimeObject(couponObj.getString("validToUtc")));

                    // Only coupons of type 1 reach the result; all other types are parsed in full
                    // and then discarded.
                    if (coupon.getType() == 1) {
                        coupons.add(coupon);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return coupons;
    }

    /**
     * Parse SLL questions response
     */
    //parse the JSON response from server
    private SLLQuestions parseOnSLLQuestions(String responseString) {
        // Maps question id to question text, so a repeated id keeps the last text. Returns null on
        // a parse error and also when there are no questions, so callers see an empty question set
        // the same way as a failure.
        int currentAttempts;
        int maxAttepmts;
        Map<String, String> questionMap = new HashMap<String, String>();

        try {
            JSONObject responseJson = new JSONObject(responseString);
            currentAttempts = responseJson.getInt("currentAttempts");
            maxAttepmts = responseJson.getInt("maxAttempts");
            JSONArray questionsArray = responseJson.getJSONArray("Questions");
            int questionCount = questionsArray.length();

            for (int i = 0; i < questionCount; i++) {
                questionMap.put(questionsArray.getJSONObject(i).getString("id"), questionsArray.getJSONObject(i).getString("question"));
            }
        } catch (JSONException e) {
            Logger.e(TAG, "In parseOnSLLQuestions() method : JSONException" + e);
            return null;
        }

        if (0 == questionMap.size()) {
            return null;
        }

        return new SLLQuestions(questionMap, currentAttempts, maxAttepmts);
    }

    /**
     * Parse the cross sale offer from the marketing content response
     *
     * @param jsonString   response from the server
     * @return CrossSaleOfferData, or null if title or link is missing
     */
    private CrossSaleOfferData parseCrossSaleOfferData(String jsonString) {

        // isnew is true only for "1". The link goes through SitecoreUtil.getTitleUrl, and a
        // failure there ends in null through the catch; a reply missing either title or link also
        // gives null.
        String title = null;
        String url = null;
        boolean isNewTag = false;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray itemArray = jsonObject.getJSONObject("Item").getJSONArray("Fields");

            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject item = itemArray.getJSONObject(i);
                if (item.getString("Key").equals("title")) {
                    title = item.getString("Content");
                }
                if (item.getString("Key").equals("link")) {
                    url = item.getString("Content");
                    url = SitecoreUtil.getTitleUrl(url);
                }
                if (item.getString("Key").equals("isnew")) {
                    isNewTag = "1".equals(item.getString("Content"));
                }
            }
            if ((null != title) && (null != url)) {
                return new CrossSaleOfferData(title, url, isNewTag);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "ResponseError" + ex);
        }
        return null;
    }

    /**
     * Fills the caller's list in place and returns false on the first parse error, keeping the
     * bets added before it. A bet is added only when it has both Id and Code. Dates are .NET-style
     * strings decoded to UTC milliseconds, and a bad date throws IllegalArgumentException, also
     * reported as false.
     */
    private boolean parseFreeBets(JSONObject jsonObject, long serverUTCTime, List<FreeBet> freeBets) {

        boolean areRequiredFieldsValid = true;

        try {

            JSONArray items = jsonObject.getJSONArray("FreeBetsResponse");

            for (int i = 0; i < items.length(); i++) {

                boolean isValidId = false;
                boolean isValidCode = false;
                FreeBet freeBet = new FreeBet(i);
                freeBet.setServerTime(serverUTCTime);
                JSONObject freeBetObject = items.getJSONObject(i);

                if (isFieldAvailable(freeBetObject, "Id")) {
                    freeBet.setId(freeBetObject.getLong("Id"));
                    isValidId = true;
                }

                if (isFieldAvailable(freeBetObject, "Code")) {
                    freeBet.setCode(freeBetObject.getLong("Code"));
                    isValidCode = true;
                }

                if (isFieldAvailable(freeBetObject, "Channel")) {
                    int typeId = freeBetObject.getInt("Channel");
                    FreeBet.ChannelType type = FreeBet.ChannelType.getTypeById(typeId);
                    freeBet.setChannel(type);
                }

                if (isFieldAvailable(freeBetObject, "Amount")) {
                    freeBet.setAmount(freeBetObject.getDouble("Amount"));
                }

                if (isFieldAvailable(freeBetObject, "CurrencyCode")) {
                    freeBet.setCurrency(freeBetObject.getString("CurrencyCode"));
                }

                if (isFieldAvailable(freeBetObject, "Target")) {
                    int typeId = freeBetObject.getInt("Target");
                    FreeBet.LeaguesType type = FreeBet.LeaguesType.getTypeById(typeId);
                    freeBet.setLeaguesType(type);
                }

                if (isFieldAvailable(freeBetObject, "OpenDate")) {
                    String openDate = freeBetObject.getString("OpenDate");
                    long openDateUtc = TimeHelper.decodeDotNetDateToUtcMiliseconds(openDate);
                    freeBet.setOpenDate(openDateUtc);
                }

                if (isFieldAvailable(freeBetObject, "ExpirationDate")) {
                    String expirationDate = freeBetObject.getString("ExpirationDate");
                    long expirationDateUtc = TimeHelper.decodeDotNetDateToUtcMiliseconds(expirationDate);
                    freeBet.setExpirationDate(expirationDateUtc);
                }

                if (isFieldAvailable(freeBetObject, "Sport")) {
                    JSONObject sportObject = freeBetObject.getJSONObject("Sport");
                    freeBet.setSport(new Sport(Long.valueOf(sportObject.getLong("Id")), sportObject.getString("Name")));
                }

                if (isFieldAvailable(freeBetObject, "Leagues")) {
                    JSONObject leaguesObject = freeBetObject.getJSONObject("Leagues");

                    if (isFieldAvailable(leaguesObject, "Items")) {
                        JSONArray leaguesArray = leaguesObject.getJSONArray("Items");
                        List<League> leagues = new ArrayList<>();

                        for (int j = 0; j < leaguesArray.length(); j++) {
                            JSONObject leaguesItemsObject = leaguesArray.getJSONObject(j);
                            League league = new League();
                            league.setId(leaguesItemsObject.getLong("Id"));
                            league.setLive(leaguesItemsObject.getBoolean("IsLive"));
                            league.setName(leaguesItemsObject.getString("Name"));

                            if (isFieldAvailable(leaguesItemsObject, "Region")) {
                                JSONObject regionObject = leaguesItemsObject.getJSONObject("Region");
                                league.setRegionId(regionObject.getLong("Id"));
                                league.setRegionName(regionObject.getString("Name"));
                            }

                            if (isFieldAvailable(leaguesItemsObject, "Sport")) {
                                JSONObject sportObject = leaguesItemsObject.getJSONObject("Sport");
                                league.setSportId(sportObject.getLong("Id"));
                                league.setSportName(sportObject.getString("Name"));
                            }

                            leagues.add(league);
                        }

                        // Compares each league's sport id with the first league's; e.g. sport ids
                        // 4, 4 and 7 mark the free bet as mixing sports, while 4, 4 and 4 do not.
                        if (leagues.size() > 0) {
                            League previousLeague = leagues.get(0);

                            for (League league : leagues) {
                                if (previousLeague.getSportId().intValue() != league.getSportId().intValue()) {
                                    freeBet.setIsSportsInLeaguesMixed(true);
                                }
                            }
                        }

                        freeBet.setLeagues(leagues);
                    }
                }

                if (isValidId && isValidCode) {
                    freeBets.add(freeBet);
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Invalid JSON exception in parseFreeBets method" + e);
            areRequiredFieldsValid = false;

        } catch (IllegalArgumentException ex) {
            Logger.e(TAG, "Ivalid date string in parseFreeBets() method" + ex);
            areRequiredFieldsValid = false;
        }

        return areRequiredFieldsValid;
    }

    @NonNull
    public static GeoLocationData parseGeoLocationData(String jsonString) {

        // Never returns null: a JSON error leaves the fields read so far and defaults for the
        // rest. Latitude and longitude are parsed from strings and default to NaN, and a
        // non-numeric value throws NumberFormatException to the caller.
        GeoLocationData geoLocationData = new GeoLocationData();

        try {
            final JSONObject geoLocationJson = new JSONObject(jsonString);
            geoLocationData.setAreaCode(geoLocationJson.has("areaCode") ? geoLocationJson.getString("areaCode") : null);
            geoLocationData.setCity(geoLocationJson.has("city") ? geoLocationJson.getString("city") : null);

            String countryCode = geoLocationJson.has("countryCode") ? geoLocationJson.getString("countryCode") : null;
            geoLocationData.setCountryCode(countryCode);
            Logger.e("noGeoBlock", "countryCode-" + countryCode);
            // Side effect of parsing: the country code, even a null one, is stored in
            // BetdroidApplication and in Prefs, and getSiteCoreBatchRequestEndPoints reads it back
            // to decide on country regulations.
            BetdroidApplication.instance().setCountryID(countryCode);
            Prefs.setCountry(BetdroidApplication.instance(), countryCode);
            geoLocationData.setCountryName(geoLocationJson.has("countryName") ? geoLocationJson.getString("countryName") : null);
            geoLocationData.setLatitude(geoLocationJson.has("latitude") ? Float.valueOf(geoLocationJson.getString("latitude")) : Float.NaN);
            geoLocationData.setLongitude(geoLocationJson.has("longitude") ? Float.valueOf(geoLocationJson.getString("longitude")) : Float.NaN);
            geoLocationData.setMetroCode(geoLocationJson.has("metroCode") ? geoLocationJson.getString("metroCode") : null);
            geoLocationData.setRegion(geoLocationJson.has("region") ? geoLocationJson.getString("region") : null);
            geoLocationData.setRegionCode(geoLocationJson.has("regionCode") ? geoLocationJson.getString("regionCode") : null);
            geoLocationData.setResolvedIP(geoLocationJson.has("resolvedIP") ? geoLocationJson.getString("resolvedIP") : null);
            geoLocationData.setZip(geoLocationJson.has("zip") ? geoLocationJson.getString("zip") : null);
            geoLocationData.setDomain(geoLocationJson.has("domain") ? geoLocationJson.getString("domain") : null);
            geoLocationData.setIsp(geoLocationJson.has("isp") ? geoLocationJson.getString("isp") : null);

        } catch (JSONException e) {
            Logger.e(TAG + " getGeoLocation", e.getLocalizedMessage() + e);
        }

        return geoLocationData;
    }

    /**
     * Parse KYC data from string response
     * @param jsonString
     * @return KYCData object
     */
    private KYCData parseKycDataResponse(String jsonString){
        // Both integers are required; a reply missing either of them gives null.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            KYCData kycData= new KYCData();
            kycData.setVerificationStatus(jsonObject.getInt("verificationStatus"));
            kycData.setVerificationDaysLeft(jsonObject.getInt("verificationDaysLeft"));
            return kycData;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Any JSON error gives null rather than a partial list. IdType 1 means live, as on the sending
     * side, and action is read as an ordinal of SubscriptionAction.
     */
    private List<LiveAlertSubscriptionParams> parseLiveAlertListSubscriptionsResponse(String jsonString) {

        if (null == jsonString) {
            return null;
        }

        List<LiveAlertSubscriptionParams> subscriptionData = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray itemsArray = jsonObject.getJSONArray("subscription");

            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject item = itemsArray.getJSONObject(i);
                LiveAlertSubscriptionParams params = new LiveAlertSubscriptionParams();

                if (isValidField(item, "action")) {
                    params.setAction(LiveAlertSubscriptionParams.SubscriptionAction.values()[item.getInt("action")]);
                }
                if (isValidField(item, "sportId")) {
                    params.setSportId(item.getLong("sportId"));
                }
                if (isValidField(item, "event")) {
                    JSONObject event = item.getJSONObject("event");

                    if (isValidField(event, "Id")) {
                        params.setEventId(event.getLong("Id"));
                    }
                    if (isValidField(event, "GroupId")) {
                        params.setEventGroupId(event.getLong("GroupId"));
                    }
                    if (isValidField(event, "IdType")) {
                        params.setEventLive(1 == event.getInt("IdType"));
                    }
                }
                if (isValidField(item, "league")) {
                    JSONObject league = item.getJSONObject("league");

                    if (isValidField(league, "Id")) {
                        params.setLeagueId(league.getLong("Id"));
                    }
                    if (isValidField(league, "GroupId")) {
                        params.setLeagueGroupId(league.getLong("GroupId"));
                    }
                    if (isValidField(league, "IdType")) {
                        params.setLeagueLive(1 == league.getInt("IdType"));
                    }
                }
                if (isValidField(item, "scores")) {

                    JSONArray scoreIds = item.getJSONArray("scores");
                    List<Integer> scoreIdsList = new ArrayList<>();
                    for (int j = 0; j < scoreIds.length(); j++) {
                        scoreIdsList.add(scoreIds.getInt(j));
                    }

                    params.setCNSScoreIds(scoreIdsList);
                }

                subscriptionData.add(params);
            }
        } catch (JSONException e) {
            Logger.e(TAG, String.format("Parse JSON error: %s", e.getMessage()) + e);
            subscriptionData = null;
        }

        return subscriptionData;
    }

    /**
     * @param result should contain only one page teaser data
     * @return list of Teaser objects with an image url, from the teasers in json
     */
    private List<Teaser> parseLobbyPageTeasers(String result) throws JSONException {

        // Teasers without an image URL are dropped, and a teaser that fails to parse is skipped
        // while the rest continue; only a reply without rotatingTeasers throws to the caller.
        JSONObject object = new JSONObject(result);
        JSONArray jsonArrayItems = object.getJSONArray("rotatingTeasers");
        List<Teaser> teaserList = new ArrayList<>();

        for (int i = 0; i < jsonArrayItems.length(); i++) {

            JSONObject jsonItem = jsonArrayItems.getJSONObject(i);

            try {
                Teaser teaser = parseTeaser(jsonItem);
                if (null != teaser.getImageUrl()) {
                    teaserList.add(teaser);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return teaserList;
    }

    /**
     * Get Markets from JSON array
     *
     * @param jsonEvent  markets in json format
     * @param event     event to get markets for
     * @param oddsFormat selected odds format
     */
    private GameGroup parseMarkets(final JSONArray jsonEvent, final Event event,
                                   final String oddsFormat)
            throws JSONException {
        // oddsFormat decides where formattedOdds goes: for "US" it becomes the US odds and UK odds
        // are derived from the decimal value, for "UK" the reverse, and for "EU" or an empty
        // formattedOdds both are derived. The odds string is always kept as the EU value and must
        // parse as a double. E.g. odds "2.5", format US and formattedOdds "+150" keep +150 as US
        // and format 2.5 for UK.
        String sign;
        GameGroup group = new GameGroup();
        for (int k = 0; k < jsonEvent.length(); k++) {

            Game game = new Game(event);
            JSONObject jsonMarket = jsonEvent.getJSONObject(k);

            if (jsonMarket.has("id")) {
                game.setId(jsonMarket.getLong("id"));
            }

            if (jsonMarket.has("name")) {
                game.setName(jsonMarket.getString("name"));
            }

            if (jsonMarket.has("marketTemplateId")) {
                game.setMarketTemplateId(jsonMarket.getInt("marketTemplateId"));
            }

            if (jsonMarket.has("marketType")) {
                String marketType = jsonMarket.getString("marketType");
                // Both ThreeWay and TwoWay markets set the same flag; any other marketType clears
                // it.
                game.set23Way(marketType.equals("ThreeWay") || marketType.equals("TwoWay"));
            }

            // A combo restriction is set only when both prevention values are present.
            if (jsonMarket.has("comboBetPrevention1") && jsonMarket.has("comboBetPrevention2")) {
                game.setComboRestriction(new ComboRestriction(jsonMarket.getInt("comboBetPrevention1"), jsonMarket.getInt("comboBetPrevention2")));
            }

            if (jsonMarket.has("options")) {
                final JSONArray jsonResults = jsonMarket.getJSONArray("options");
                for (int j = 0; j < jsonResults.length(); j++) {
                    final JSONObject jsonResult = jsonResults.getJSONObject(j);

                    Result.InfoBuilder infoBuilder = new Result.InfoBuilder();

                    if (jsonResult.has("id")) {
                        long result_id = jsonResult.getLong("id");
                        infoBuilder.id(result_id);
                    }

                    if (jsonResult.has("name")) {
                        String sif = jsonResult.getString("name");
                        infoBuilder.name(sif);
                    }

                    if (jsonResult.has("shortName")) {
                        String shortName = jsonResult.getString("shortName");
                        infoBuilder.shortName(shortName);
                    }

                    if (jsonResult.has("sign")) {
                        sign = jsonResult.getString("sign");
                        infoBuilder.signature(sign);
                    }

                    if (jsonResult.has("visible")) {
                        boolean online = jsonResult.getBoolean("visible");
                        infoBuilder.online(online);
                    }

                    if (jsonResult.has("odds")) {
                        String odds = jsonResult.getString("odds");

                        Double oddsD = Double.valueOf(odds);
                        infoBuilder.euOdds(odds);

                        String formattedOdds = jsonResult.optString("formattedOdds");
                        if (!StringHelper.isEmptyString(formattedOdds) && !oddsFormat.equals("EU")) {
                            if (oddsFormat.equals("US")) {
                                infoBuilder.usOdds(formattedOdds);
                                infoBuilder.ukOdds(OddsFormatter.getFormattedOddsUK(oddsD));
                            } else if (oddsFormat.equals("UK")) {
                                infoBuilder.ukOdds(formattedOdds);
                                infoBuilder.usOdds(OddsFormatter.getUSOdds(oddsD));
                            }
                        } else {
                            infoBuilder.ukOdds(OddsFormatter.getFormattedOddsUK(oddsD));
                            infoBuilder.usOdds(OddsFormatter.getUSOdds(oddsD));
                        }
                    }

                    final Result result = new Result(infoBuilder.build(), game);
                    game.getResultsList().add(result);
                }
            }

            if (jsonMarket.has("visible")) {
                game.setOnline(jsonMarket.getBoolean("visible"));
            }
            group.addGame(game);

        }
        return group;
    }

    /**
     * Parse no point scoring content
     */
    private List<NoPointsConfig> parseNoPointsConfig(JSONObject responseJson) {
        // The leagues and events fields hold JSON arrays inside their Content strings: league
        // entries give sport and league ids, event entries also an event id. Any parse error
        // discards everything and returns null.
        List<NoPointsConfig> noPointsConfigList = new ArrayList<>();
        try {
            JSONArray fieldArray = responseJson.getJSONObject("Item").getJSONArray("Fields");
            for (int i = 0; i < fieldArray.length(); i++) {

                if (fieldArray.getJSONObject(i).getString("Key").equals("leagues")) {
                    String content = fieldArray.getJSONObject(i).getString("Content");
                    JSONArray leagues = new JSONArray(content);
                    for (int j = 0; j < leagues.length(); j++) {
                        JSONObject object = leagues.getJSONObject(j);
                        NoPointsConfig noPointsConfig = new NoPointsConfig();
                        noPointsConfig.setSportId(object.getLong("sportId"));
                        noPointsConfig.setLeagueId(object.getLong("leagueId"));
                        noPointsConfigList.add(noPointsConfig);
                    }
                } else if (fieldArray.getJSONObject(i).getString("Key").equals("events")) {
                    String content = fieldArray.getJSONObject(i).getString("Content");
                    JSONArray leagues = new JSONArray(content);
                    for (int j = 0; j < leagues.length(); j++) {
                        JSONObject object = leagues.getJSONObject(j);
                        NoPointsConfig noPointsConfig = new NoPointsConfig();
                        noPointsConfig.setSportId(object.getLong("sportId"));
                        noPointsConfig.setLeagueId(object.getLong("leagueId"));
                        noPointsConfig.setEventId(object.getLong("eventId"));
                        noPointsConfigList.add(noPointsConfig);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return noPointsConfigList;
    }


    /**
     * Parse OS primers popup content
     */
    private OSPrimersPopUpContent parseOSPrimersPopupContentList(String response) {
        // Wraps the reply's Item in OSPrimersPopUpContent; a parse error is printed and gives
        // null.
        OSPrimersPopUpContent osPrimersPopUpContent = null;
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONObject itemObj = responseJson.getJSONObject("Item");

            osPrimersPopUpContent = new OSPrimersPopUpContent(itemObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return osPrimersPopUpContent;
    }

    /**
     * Parse onDate data from server response, for further usage
     */
    public static Date parseOnDateData(String onDateText) {
        // UTC format must be /Date(1454938160000)/ by context of android time, which is in milliseconds
        String onDateTextLong = "";
        // Detect to see if date info contains utc offset. (starts at index+7)
        if (onDateText.indexOf('+') == -1) {
            // e.g. "/Date(1000)/" loses its first 6 and last 2 characters and leaves "1000"
            // milliseconds, while "/Date(1000+0100)/" also drops the last 7 characters, so the
            // offset is discarded, not applied. Null or shorter input throws.
            onDateTextLong = onDateText.substring(6, onDateText.length() - 2);
        } else {
            onDateTextLong = onDateText.substring(6, onDateText.length() - 7);
        }
        return new Date(Long.valueOf(onDateTextLong));
    }

    /**
     * Each key is optional; a missing key gives a null name or short name in the Participant.
     */
    private Participant parseParticipant(JSONObject jsonObject, String firstKey, String secondKey) throws JSONException {
        String firstValue = jsonObject.has(firstKey) ? jsonObject.getString(firstKey) : null;
        String secondValue = jsonObject.has(secondKey) ? jsonObject.getString(secondKey) : null;
        return new Participant(firstValue, secondValue);
    }

    /**
     * Wraps the reply's Item in PrePromptDialogsContent; a parse error is printed and gives null.
     */
    private PrePromptDialogsContent parsePermissionPromptContentList(String response) {
        PrePromptDialogsContent prePromptDialogsContent = null;
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONObject itemObj = responseJson.getJSONObject("Item");
            prePromptDialogsContent = new PrePromptDialogsContent(itemObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return prePromptDialogsContent;
    }

    /**
     * Wraps the reply's Item in PlayStorePopUpContent; a parse error is printed and gives null.
     */
    private PlayStorePopUpContent parsePlayStoreContentList(String response) {
        PlayStorePopUpContent playStorePopUpContent = null;
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONObject itemObj = responseJson.getJSONObject("Item");
            playStorePopUpContent = new PlayStorePopUpContent(itemObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playStorePopUpContent;
    }

    /**
     * Each child item becomes one page, filled from its title, image and text fields; a bad image
     * value only leaves the image unset. A child without Name or Fields makes the whole result
     * null, and a null argument returns null at once.
     */
    @Nullable
    private List<DepositCTADetailsPageData> parseDepositCTADetailsItems( @Nullable JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        List<DepositCTADetailsPageData> depositCTADetailsPageData = new ArrayList<>();

        try {
            JSONArray itemsArray = jsonObject.getJSONObject("Item").getJSONArray("Items");
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject item = itemsArray.getJSONObject(i);
                DepositCTADetailsPageData data = new DepositCTADetailsPageData();
                data.setName(item.getString("Name"));

                JSONArray fields = item.getJSONArray("Fields");
                for (int k = 0; k < fields.length(); k++) {

                    JSONObject field = fields.getJSONObject(k);
                    if ("title".equalsIgnoreCase(field.getString("Key"))) {
                        data.setHeadline(field.getString("Content"));
                    } else if ("image".equalsIgnoreCase(field.getString("Key"))) {
                        String urlEnd = field.getString("Content");

                        try {
                            data.setImageUrl(SitecoreUtil.getStringImgURL(urlEnd));
                        } catch (JSONException e) {
                            /*ignore*/
                        }
                    } else if ("text".equalsIgnoreCase(field.getString("Key"))) {
                        data.setDescription(field.getString("Content"));
                    }
                }


                depositCTADetailsPageData.add(data);

            }

            return depositCTADetailsPageData;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Parses the special tournaments from a Sitecore response.
     *
     * @return The tournaments that have a short title, or null if the response
     *         has no participants item or cannot be parsed.
     */
    private List<TournamentData> parseSiteCoreSpecialTournamentsData(String sfJsonResponseSitecore) {
        // Returns null when the reply is not a JSON object or no child is keyed participants, even
        // if tournaments are present.
        List<TournamentData> activeTournamentsData = new ArrayList<TournamentData>();
        try {
            JSONObject json = new JSONObject(sfJsonResponseSitecore).getJSONObject("Item");
            JSONObject participants = null;
            List<JSONObject> specialTournaments = new ArrayList<JSONObject>();
            JSONArray itemsArray = json.getJSONArray("Items");
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject singleItem = itemsArray.getJSONObject(i);
                String key = singleItem.getString("Key");

                // The participants child supplies the lookup sets; only children whose Template is
                // sportstournament, matched case-insensitively, count as tournaments, so any other
                // child is ignored.
                if (key.equals("participants")) {
                    participants = singleItem;
                } else if (singleItem.getString("Template").equalsIgnoreCase("sportstournament")){
                    specialTournaments.add(singleItem);
                }
            }

            if (participants == null) {
                return null;
            }
            JSONArray participantsArray = participants.getJSONArray("Items");
            SitecoreItems sitecoreCountries = null;
            SitecoreItems sitecoreClubs = null;
            for (int i = 0; i < participantsArray.length(); i++) {
                JSONObject singleItem = participantsArray.getJSONObject(i);
                String key = singleItem.getString("Key");
                if (key.equals("countries")) {
                    // countries become the ltl set and clubs the global set passed to
                    // getSpecialTournamentsData; if a key is missing, that set stays null.
                    sitecoreCountries = new SitecoreItems(singleItem);
                } else if (key.equals("clubs")) {
                    sitecoreClubs = new SitecoreItems(singleItem);
                }
            }
            for (JSONObject specialTournament : specialTournaments) {
                TournamentData specialTournamentData = getSpecialTournamentsData(specialTournament, sitecoreCountries, sitecoreClubs);
                if (specialTournamentData != null) {
                    String title = specialTournamentData.getShortTournamentTitle();
                    if (title != null && !title.isEmpty()) {
                        activeTournamentsData.add(specialTournamentData);
                    }
                }
            }
        } catch (JSONException e) {
            return null;
        }

        return activeTournamentsData;
    }


    /**
     * Wraps the reply's Item in UpdatePopUpContent; a parse error is printed and gives null.
     */
    private UpdatePopUpContent parsePopUpContentList(String sitecoreJson){
        try {
            JSONObject jsonRoot = new JSONObject(sitecoreJson);
            JSONObject itemsArray = jsonRoot.getJSONObject("Item");
            return new UpdatePopUpContent(itemsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The quick-deposit flag keeps PosData's default when the entry or the flag is missing or not
     * a boolean, and the balance follows parseBalanceData's rules.
     */
    @NonNull
    private PosData parseQuickDeposit(HashMap<String, JSONObject> batchdata) {
        PosData posData = new PosData();

        //Parse QUICKDEPOSIT info
        JSONObject QuickDepositInfo = batchEntry(batchdata, "QUICKDEPOSIT", "QuickDepositInfo");
        if (QuickDepositInfo != null && QuickDepositInfo.has(
                "isQuickDepositAllowed")) {
            try {
                posData.setQuickDepositEnabled(QuickDepositInfo.getBoolean(
                        "isQuickDepositAllowed"));
            } catch (JSONException ignore) {
            }
        }

        //Parse BALANCE info
        JSONObject balanceInfo = batchEntry(batchdata, "BALANCE", "Balance");
        Balance balanceData = parseBalanceData(balanceInfo);
        posData.setBalance(balanceData);

        return posData;

    }

    /**
     * Groups keyed sportslinkgroup_top or fallback_top end in the TOP group,
     * sportslinkgroup_bottom or fallback_bottom in the BOTTOM group, and other keys are skipped. A
     * fallback group fills the fallback part of the same position's group. Any JSON error discards
     * everything and returns null.
     */
    @Nullable
    private Map<QuickLinkGroup.Type, QuickLinkGroup> parseQuickLinks(@Nullable String sitecoreJson) {
        if (sitecoreJson == null) {
            return null;
        }

        // Keeps the insertion order of the groups
        Map<QuickLinkGroup.Type, QuickLinkGroup> result = new LinkedHashMap<QuickLinkGroup.Type, QuickLinkGroup>();

        try {
            JSONObject jsonRoot = new JSONObject(sitecoreJson);
            JSONObject itemsArray = jsonRoot.getJSONObject("Item");

            JSONArray groups = itemsArray.getJSONArray("Items");

            for (int groupIndex = 0; groupIndex < groups.length(); groupIndex++) {
                JSONObject groupContent = groups.getJSONObject(groupIndex);
                String groupName = groupContent.getString("Key");

                if (StringHelper.isEmptyString(groupName)) {
                    continue;
                }

                // 1 = fallback bottom, 2 = fallback top, 3 = sports top, 4 = sports bottom
                int quickLinkType = 0;
                switch (groupName) {
                    case "sportslinkgroup_top":
                        quickLinkType = 3;
                        break;

                    case "sportslinkgroup_bottom":
                        quickLinkType = 4;
                        break;

                    case "fallback_top":
                        quickLinkType = 2;
                        break;

                    case "fallback_bottom":
                        quickLinkType = 1;
                        break;

                    default:
                        break;
                }

                if (quickLinkType <= 0) {
                    continue;
                }

                QuickLinkGroup.Type groupType;
                if (quickLinkType == 1 || quickLinkType == 4) {
                    groupType = QuickLinkGroup.Type.BOTTOM;
                } else {
                    groupType = QuickLinkGroup.Type.TOP;
                }

                QuickLinkGroup quickLinkGroup;
                // Reusing the stored group is what merges a fallback into the main group of the
                // same position; e.g. sportslinkgroup_top followed by fallback_top gives one TOP
                // group holding both parts.
                if (result.containsKey(groupType)) {
                    quickLinkGroup = result.get(groupType);
                } else {
                    quickLinkGroup = new QuickLinkGroup(groupType);
                }

                // Fill quick link group with properties values:
                JSONArray fieldsArray = groupContent.getJSONArray("Fields");

                for (int i = 0; i < fieldsArray.length(); i++) {
                    JSONObject singleField = fieldsArray.getJSONObject(i);

                    if ("sectiontitle".equalsIgnoreCase(singleField.getString("Key"))) {
                        String sectionTitle = singleField.getString("Content");

                        // Fallback groups write title, visibility and links into the fallback
                        // part, main groups into the group itself; "1" in visibleonlobby means
                        // visible.
                        if (quickLinkType == 2 || quickLinkType == 1) {
                            quickLinkGroup.getFallback().setTitle(sectionTitle);
                        } else {
                            quickLinkGroup.setTitle(sectionTitle);
                        }
                    }

                    if ("visibleonlobby".equalsIgnoreCase(singleField.getString("Key"))) {
                        String isVisible = singleField.getString("Content");

                        boolean isSmartServe = "1".equals(isVisible);

                        if (quickLinkType == 2 || quickLinkType == 1) {
                            quickLinkGroup.getFallback().setVisible(isSmartServe);
                        } else {
                            quickLinkGroup.setVisible(isSmartServe);
                        }
                    }
                }

                List<QuickLink> links = new ArrayList<>();

                JSONArray itemsItemsArray = groupContent.getJSONArray("Items");
                for (int i = 0; i < itemsItemsArray.length(); i++) {
                    JSONObject itemsItemContent = itemsItemsArray.getJSONObject(i);

                    QuickLink quickLink = new QuickLink();

                    // Fill quick link with properties values:
                    JSONArray itemsFieldsArray = itemsItemContent.getJSONArray("Fields");
                    for (int k = 0; k < itemsFieldsArray.length(); k++) {
                        JSONObject singleItemsField = itemsFieldsArray.getJSONObject(k);

                        if ("linktext".equalsIgnoreCase(singleItemsField.getString("Key"))) {
                            String linkTitle = singleItemsField.getString("Content");
                            quickLink.setTitle(linkTitle);
                        }

                        if ("link".equalsIgnoreCase(singleItemsField.getString("Key"))) {
                            String linkUrlWithProperties = singleItemsField.getString("Content");
                            // The same link content supplies both the target URL and the icon
                            // name; if either SitecoreUtil call fails, the link keeps what was set
                            // before and is then dropped by isQuickLinkValid when it has no link.
                            try {
                                quickLink.setLink(SitecoreUtil.getTitleUrl(linkUrlWithProperties));
                                quickLink.setIcon(SitecoreUtil.getIconName(linkUrlWithProperties));
                            } catch (JSONException ignored) {
                            }
                        }
                    }

                    if (isQuickLinkValid(quickLink)) {
                        links.add(quickLink);
                    }

                }

                //Add or update quick link group:
                if (quickLinkType == 2 || quickLinkType == 1) {
                    quickLinkGroup.getFallback().setQuickLinks(links);
                } else {
                    quickLinkGroup.setQuickLinks(links);
                }

                result.put(quickLinkGroup.getType(), quickLinkGroup);
            }
        } catch (JSONException ignored) {
            return null;
        }

        return result;
    }

    /**
     * Only fields keyed "default" are read, with no mapping-key override as in the big-win parser;
     * unknown item keys are ignored and a parse error gives null.
     */
    private SGRCPUPopupContent parseRCPUContent(JSONObject popupRCPUsJson) {
        try {
            SGRCPUPopupContent popupRCPUContent = new SGRCPUPopupContent();

            JSONObject itemsArray = popupRCPUsJson.getJSONObject("Item");
            JSONArray items = itemsArray.getJSONArray("Items");

            for (int i = 0; i < items.length(); i++) {
                JSONObject singleItem = items.getJSONObject(i);
                String content = singleItem.getString("Key");
                JSONArray fields = singleItem.getJSONArray("Fields");
                for (int j = 0; j < fields.length(); j++) {
                    JSONObject singleField = fields.getJSONObject(j);
                    if (singleField.getString("Key").equalsIgnoreCase("default")) {
                        String itemContent = singleField.getString("Content");
                        switch (content) {
                            case "nativercpcontent":
                                popupRCPUContent.setRcpContent(itemContent);
                                break;
                            case "continueplayingtext":
                                popupRCPUContent.setContinuePlayingText(itemContent);
                                break;
                            case "quittext":
                                popupRCPUContent.setQuitText(itemContent);
                                break;
                            case "headsuptext":
                                popupRCPUContent.setHeadsupText(itemContent);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            return popupRCPUContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the Item's strings field as key and value parameters through
     * SitecoreUtil.getAllKeysInParameters, and missing keys become empty strings. Null input, a
     * missing Item or strings that do not parse give null.
     */
    private SGRegulatoryPopupContent parseRCPUToasterPopupContent(JSONObject sitecoreStringsJson) {
        SGRegulatoryPopupContent toasterContent = null;

        String eznavSession = "";
        String kyNotVerPopupDesc = "";
        String titleHeading = "";
        String rcpContent = "";
        String leaveButton = "";
        String continueButton = "";
        String singleGameTitle = "";
        String singleGameDesc = "";
        String loadingText = "";


        try {
            if (sitecoreStringsJson != null) {
                JSONObject item = sitecoreStringsJson.getJSONObject("Item");
                final SitecoreFields fields = new SitecoreFields(item);

                final String items = fields.getFieldContent("strings");
                final HashMap<String, String> stringsMap = SitecoreUtil.getAllKeysInParameters(items);

                if (stringsMap != null) {
                    eznavSession = stringsMap.containsKey("eznav_session") ? stringsMap.get("eznav_session") : "";
                    kyNotVerPopupDesc = stringsMap.containsKey("kyc_unverified_popup_desc") ? stringsMap.get("kyc_unverified_popup_desc") : "";
                    titleHeading = stringsMap.containsKey("rcpu_toaster_title") ? stringsMap.get("rcpu_toaster_title") : "";
                    rcpContent = stringsMap.containsKey("rcpu_toaster_description") ? stringsMap.get("rcpu_toaster_description") : "";
                    leaveButton = stringsMap.containsKey("rcpu_toaster_leave_button") ? stringsMap.get("rcpu_toaster_leave_button") : "";
                    continueButton = stringsMap.containsKey("rcpu_toaster_continue_button") ? stringsMap.get("rcpu_toaster_continue_button") : "";
                    singleGameTitle = stringsMap.containsKey("single_game_instance_restriction_title") ? stringsMap.get("single_game_instance_restriction_title") : "";
                    singleGameDesc = stringsMap.containsKey("single_game_instance_restriction_desc") ? stringsMap.get("single_game_instance_restriction_desc") : "";
                    loadingText = stringsMap.containsKey("Loading") ? stringsMap.get("Loading") : "";

                    // The constructor takes the continue-button text before the leave-button text,
                    // the reverse of the order the variables are read above.
                    toasterContent = new SGRegulatoryPopupContent(eznavSession, kyNotVerPopupDesc, titleHeading, rcpContent, continueButton, leaveButton, singleGameTitle, singleGameDesc, loadingText);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return toasterContent;
    }

    /**
     * Wraps the reply's Item in RateMyAppContent; a parse error is printed and gives null.
     */
    private RateMyAppContent parseRateMyAppStringsContent(String sitecore) {
        try {
            JSONObject jsonRoot = new JSONObject(sitecore);
            JSONObject itemsArray = jsonRoot.getJSONObject("Item");
            return new RateMyAppContent(itemsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same field selection as the big-win parser: fields keyed "default" or the stored mapping
     * key, non-empty contents only. When several fields match one key, the last non-empty one
     * wins; unknown keys are ignored and a parse error gives null.
     */
    private SessionSettingMessages parseSessionSettingsMessages(JSONObject session) {

        SessionSettingMessages sessionSettingMessages;
        try {
            sessionSettingMessages = new SessionSettingMessages();

            JSONObject itemsArray = session.getJSONObject("Item");
            JSONArray items = itemsArray.getJSONArray("Items");

            for (int i = 0; i < items.length(); i++) {
                JSONObject singleItem = items.getJSONObject(i);
                String singleItemKey = singleItem.getString("Key");
                JSONArray fields = singleItem.getJSONArray("Fields");
                for (int j = 0; j < fields.length(); j++) {
                    JSONObject singleField = fields.getJSONObject(j);
                    if (singleField.getString("Key").equalsIgnoreCase("default") ||
                            singleField.getString("Key").equalsIgnoreCase(Prefs.getSitecoreMappingKey(BetdroidApplication.instance()))) {
                        String singleItemContent = singleField.getString("Content");
                        if (!singleItemContent.isEmpty()) {
                            switch (singleItemKey) {
                                case "play_now":
                                    sessionSettingMessages.setPlayNow(singleItemContent);
                                    break;
                                case "reload_game":
                                    sessionSettingMessages.setReloadGame(singleItemContent);
                                    break;
                                case "slotsession_exists_content":
                                    sessionSettingMessages.setSlotSessionExistsContent(singleItemContent);
                                    break;
                                case "slotsession_maxlimit_reached_header":
                                    sessionSettingMessages.setSlotSessionMaxLimitReachedHeader(singleItemContent);
                                    break;
                                case "slotsession_maxlimit_reached_content":
                                    sessionSettingMessages.setSlotSessionMaxLimitReachedContent(singleItemContent);
                                    break;
                                case "account_balance_text":
                                    Log.i(TAG, "parseSessionSettingsMessagesaccount: " + singleItemContent);
                                    sessionSettingMessages.setAccountBalanceText(singleItemContent);
                                    break;
                                case "balance_bonus_text":
                                    sessionSettingMessages.setBalanceBonusText(singleItemContent);
                                    break;
                                case "cancel":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setCancelMessage(singleItemContent);
                                    break;
                                case "responsible_gaming_reminder_content_slider_games":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setResponsibleGamingRemainderMessage(singleItemContent);
                                    break;
                                case "responsible_gaming_reminder_header":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setResponsibleGamingRemainderHeader(singleItemContent);
                                    break;
                                case "slotsession_limit_reached_header":
                                    Log.i(TAG, "parseSessionSettingsMessagesTH: " + singleItemContent);
                                    sessionSettingMessages.setSessionSettingTerminationHeader(singleItemContent);
                                    break;
                                case "slotsession_limit_reached_content":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setSessionSettingTerminationContent(singleItemContent);
                                    break;
                                case "slotsession_limit_near_header":
                                    Log.i(TAG, "parseSessionSettingsMessagesRH: " + singleItemContent);
                                    sessionSettingMessages.setSessionSettingReminderHeader(singleItemContent);
                                    break;
                                case "slotsession_limit_near_content":
                                    Log.i(TAG, "parseSessionSettingsMessagesRC: " + singleItemContent);
                                    sessionSettingMessages.setSessionSettingReminderContent(singleItemContent);
                                    break;
                                case "slotsession_break_header":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setSessionBreakReminderHeader(singleItemContent);
                                    break;
                                case "slotsession_break_content":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setSessionBreakReminderContent(singleItemContent);
                                    break;
                                case "slotsession_overlay_question1":
                                    sessionSettingMessages.setSlotSessionOverlayQuestion1(singleItemContent);
                                    break;
                                case "responsible_gaming_text":
                                    sessionSettingMessages.setResponsibleGamingText(singleItemContent);
                                    break;
                                case "max_session_loss_text":
                                    sessionSettingMessages.setMaxSessionLossText(singleItemContent);
                                    break;
                                case "max_session_time_text":
                                    sessionSettingMessages.setMaxSessionTimeText(singleItemContent);
                                    break;
                                case "session_break_header_text":
                                    sessionSettingMessages.setSessionBreakHeaderText(singleItemContent);
                                    break;
                                case "session_break_message_text":
                                    sessionSettingMessages.setSessionBreakMessageText(singleItemContent);
                                    break;
                                case "session_break_text1":
                                    sessionSettingMessages.setSessionBreakText1(singleItemContent);
                                    break;
                                case "session_breaktime_error_text":
                                    sessionSettingMessages.setSessionBreakTimeErrorText(singleItemContent);
                                    break;
                                case "session_info_header":
                                    sessionSettingMessages.setSessionInfoHeader(singleItemContent);
                                    break;
                                case "session_info_message_text1":
                                    sessionSettingMessages.setSessionInfoMessageText1(singleItemContent);
                                    break;
                                case "session_info_message_text2":
                                    sessionSettingMessages.setSessionInfoMessageText2(singleItemContent);
                                    break;
                                case "session_info_message_text3":
                                    sessionSettingMessages.setSessionInfoMessageText3(singleItemContent);
                                    break;
                                case "session_info_sectina_description":
                                    sessionSettingMessages.setSessionInfoSectionADescription(singleItemContent);
                                    break;
                                case "session_info_sectina_title":
                                    sessionSettingMessages.setSessionInfoSectionATitle(singleItemContent);
                                    break;
                                case "session_info_sectinb_description":
                                    sessionSettingMessages.setSessionInfoSectionBDescription(singleItemContent);
                                    break;
                                case "session_info_sectionb_title":
                                    sessionSettingMessages.setSessionInfoSectionBTitle(singleItemContent);
                                    break;
                                case "session_info_sectionc_description":
                                    sessionSettingMessages.setSessionInfoSectionCDescription(singleItemContent);
                                    break;
                                case "session_info_sectionc_title":
                                    sessionSettingMessages.setSessionInfoSectionCTitle(singleItemContent);
                                    break;
                                case "session_loss_error_text":
                                    sessionSettingMessages.setSessionLossErrorText(singleItemContent);
                                    break;
                                case "session_loss_info_content":
                                    sessionSettingMessages.setSessionLossInfoContent(singleItemContent);
                                    break;
                                case "session_loss_info_header":
                                    sessionSettingMessages.setSessionLossInfoHeader(singleItemContent);
                                    break;
                                case "session_time_error_text":
                                    sessionSettingMessages.setSessionTimeErrorText(singleItemContent);
                                    break;
                                case "session_time_info_content":
                                    sessionSettingMessages.setSessionTimeInfoContent(singleItemContent);
                                    break;
                                case "session_time_info_header":
                                    sessionSettingMessages.setSessionTimeInfoHeader(singleItemContent);
                                    break;
                                case "session_loss_info_ok_button":
                                    sessionSettingMessages.setSessionLossInfoOkButton(singleItemContent);
                                    break;
                                case "session_time_info_ok_button":
                                    sessionSettingMessages.setSessionTimeInfoOkButton(singleItemContent);
                                    break;
                                case "sessionloss_overlay_header":
                                    sessionSettingMessages.setSessionLossOverlayHeader(singleItemContent);
                                    break;
                                case "rcpu_ok_button":
                                    sessionSettingMessages.setSessionRCPUOkButton(singleItemContent);
                                    break;
                                case "rcpu_descriptiontext":
                                    sessionSettingMessages.setSessionRCPUDescriptionText(singleItemContent);
                                    break;
                                case "rcpu_header":
                                    sessionSettingMessages.setSessionRCPUHeader(singleItemContent);
                                    break;
                                case "rcpu_keepplaying":
                                    sessionSettingMessages.setSessionRCPUKeepPlaying(singleItemContent);
                                    break;
                                case "rcpu_stopplaying":
                                    sessionSettingMessages.setSessionRCPUStopPlaying(singleItemContent);
                                    break;
                                case "ok":
                                    sessionSettingMessages.setOk(singleItemContent);
                                    break;
                                case "got_it":
                                    sessionSettingMessages.setGotIt(singleItemContent);
                                    break;
                                case "start":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setStartText(singleItemContent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return sessionSettingMessages;
    }

    /**
     * Parse slider games content from JSON
     */
    private SliderAppSideMessages parseSliderAppMessages(JSONObject object){
        // Missing keys become empty strings. The arguments are positional, so adding a string
        // means adding it at the matching position of the SliderAppSideMessages constructor. A
        // null object, missing Item or unparsable strings give null.
        if(object != null){
            try {
                JSONObject item = object.getJSONObject("Item");
                SitecoreFields sitecoreFields = new SitecoreFields(item);
                String sliderGamesStrings = sitecoreFields.getFieldContent("strings");
                HashMap<String, String> stringsWithKeys = SitecoreUtil.getAllKeysInParameters(sliderGamesStrings);
                //create SliderAppSideMessages based on WebService response
                if(stringsWithKeys != null) {
                    return new SliderAppSideMessages(
                            stringsWithKeys.containsKey("Alert") ? stringsWithKeys.get("Alert") : "",
                            stringsWithKeys.containsKey("Cancel_Button_Title") ? stringsWithKeys.get("Cancel_Button_Title") : "",
                            stringsWithKeys.containsKey("Launch") ? stringsWithKeys.get("Launch") : "",
                            stringsWithKeys.containsKey("NO") ? stringsWithKeys.get("NO") : "",
                            stringsWithKeys.containsKey("stake_limit_dialog_title") ? stringsWithKeys.get("stake_limit_dialog_title") : "",
                            stringsWithKeys.containsKey("stake_limit_dialog_desc") ? stringsWithKeys.get("stake_limit_dialog_desc") : "",
                            stringsWithKeys.containsKey("stake_limit_dialog_positivebtn") ? stringsWithKeys.get("stake_limit_dialog_positivebtn") : "",
                            stringsWithKeys.containsKey("unfinishedGame_available") ? stringsWithKeys.get("unfinishedGame_available") : "",
                            stringsWithKeys.containsKey("unfinishedGame_in_progress") ? stringsWithKeys.get("unfinishedGame_in_progress") : "",
                            stringsWithKeys.containsKey("YES") ? stringsWithKeys.get("YES") : "",
                            stringsWithKeys.containsKey("Downloading") ? stringsWithKeys.get("Downloading") : "",
                            stringsWithKeys.containsKey("quick_games_popup_addQuickGamesBtn") ? stringsWithKeys.get("quick_games_popup_addQuickGamesBtn") : "",
                            stringsWithKeys.containsKey("quick_games_popup_closeBtn") ? stringsWithKeys.get("quick_games_popup_closeBtn") : "",
                            stringsWithKeys.containsKey("quick_games_popup_description") ? stringsWithKeys.get("quick_games_popup_description") : "",
                            stringsWithKeys.containsKey("quick_games_popup_mayBeLaterBtn") ? stringsWithKeys.get("quick_games_popup_mayBeLaterBtn") : "",
                            stringsWithKeys.containsKey("quick_games_popup_title") ? stringsWithKeys.get("quick_games_popup_title") : "",
                            stringsWithKeys.containsKey("blackjack_game_text") ? stringsWithKeys.get("blackjack_game_text") : "",
                            stringsWithKeys.containsKey("roulette_game_text") ? stringsWithKeys.get("roulette_game_text") : "",
                            stringsWithKeys.containsKey("bison_fury_text") ? stringsWithKeys.get("bison_fury_text") : "",
                            stringsWithKeys.containsKey("slot_game_text") ? stringsWithKeys.get("slot_game_text") : "",
                            stringsWithKeys.containsKey("deposit_text") ? stringsWithKeys.get("deposit_text") : "",
                            stringsWithKeys.containsKey("play_duration_title") ? stringsWithKeys.get("play_duration_title") : "",
                            stringsWithKeys.containsKey("history_text") ? stringsWithKeys.get("history_text") : "",
                            stringsWithKeys.containsKey("rcpu_message") ? stringsWithKeys.get("rcpu_message") : "",
                            stringsWithKeys.containsKey("keep_playing_text") ? stringsWithKeys.get("keep_playing_text") : "",
                            stringsWithKeys.containsKey("stop_playing_text") ? stringsWithKeys.get("stop_playing_text") : "",
                            stringsWithKeys.containsKey("big_win_description") ? stringsWithKeys.get("big_win_description") : "",
                            stringsWithKeys.containsKey("big_win_title") ? stringsWithKeys.get("big_win_title") : "",
                            stringsWithKeys.containsKey("cashier") ? stringsWithKeys.get("cashier") : "",
                            stringsWithKeys.containsKey("hour_text") ? stringsWithKeys.get("hour_text") : "",
                            stringsWithKeys.containsKey("hours_text") ? stringsWithKeys.get("hours_text") : "",
                            stringsWithKeys.containsKey("minute_text") ? stringsWithKeys.get("minute_text") : "",
                            stringsWithKeys.containsKey("minutes_text") ? stringsWithKeys.get("minutes_text") : "",
                            stringsWithKeys.containsKey("second_text") ? stringsWithKeys.get("second_text") : "",
                            stringsWithKeys.containsKey("seconds_text") ? stringsWithKeys.get("seconds_text") : "",
                            stringsWithKeys.containsKey("got_it_text") ? stringsWithKeys.get("got_it_text") : "",
                            stringsWithKeys.containsKey("big_win_close_text") ? stringsWithKeys.get("big_win_close_text") : "",
                            stringsWithKeys.containsKey("hour_short_text") ? stringsWithKeys.get("hour_short_text") : "",
                            stringsWithKeys.containsKey("min_short_text") ? stringsWithKeys.get("min_short_text") : ""

                    );
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parse slider error messages content from JSON
     */
    private SliderGamesErrorMessages parseSliderErrorMessagesContent(JSONObject object){
        // Only two error texts are read, each defaulting to an empty string; a null object,
        // missing Item or unparsable strings give null.
        if(object != null){
            try {
                JSONObject item = object.getJSONObject("Item");
                SitecoreFields sitecoreFields = new SitecoreFields(item);
                String sliderGamesStrings = sitecoreFields.getFieldContent("strings");
                HashMap<String, String> stringsWithKeys = SitecoreUtil.getAllKeysInParameters(sliderGamesStrings);
                //create SliderGamesErrorMessages based on WebService response
                if(stringsWithKeys != null) {
                    return new SliderGamesErrorMessages(
                            stringsWithKeys.containsKey("internal_error_slot_game_will_close_66149")?stringsWithKeys.get("internal_error_slot_game_will_close_66149"):"",
                            stringsWithKeys.containsKey("violating_law_with_wager_65350")?stringsWithKeys.get("violating_law_with_wager_65350"):""

                    );
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Keys that are absent or JSON null leave the Teaser's defaults. isPromotionalTeaser picks
     * PROMOTIONAL or EDITORIAL, and the native link supplies both the deep link and its text.
     */
    private Teaser parseTeaser(JSONObject object) throws JSONException {
        Teaser teaser = new Teaser();
        if (object.has("additionalInfo") && !object.isNull("additionalInfo")) {
            teaser.setInfoMessage(object.getString("additionalInfo"));
        }
        if (object.has("displayCountryLeague") && !object.isNull("displayCountryLeague")) {
            teaser.setShowLeagueName(object.getBoolean("displayCountryLeague"));
        }
        if (object.has("teaserEvent") && !object.isNull("teaserEvent")) {
            // teaserEvent holds a JSON array inside a string; only its first id is kept, and an
            // empty array leaves the event unset.
            JSONArray events = new JSONArray(object.getString("teaserEvent"));
            if (events.length() > 0) {
                teaser.setEventId(events.getLong(0));
            }
        }
        if (object.has("teaserImage") && !object.isNull("teaserImage")) {
            teaser.setImageUrl(SitecoreUtil.getStringImgURL(object.getString("teaserImage")));
        }
        if (object.has("teaserSubtitle") && !object.isNull("teaserSubtitle")) {
            teaser.setSubTitle(object.getString("teaserSubtitle"));
        }
        if (object.has("displayOdds") && !object.isNull("displayOdds")) {
            teaser.setShowOdds(object.getBoolean("displayOdds"));
        }
        if (object.has("isPromotionalTeaser") && !object.isNull("isPromotionalTeaser")) {
            teaser.setType(object.getBoolean("isPromotionalTeaser") ? Teaser.Type.PROMOTIONAL : Teaser.Type.EDITORIAL);
        }
        if (object.has("teaserTitle") && !object.isNull("teaserTitle")) {
            teaser.setTitle(object.getString("teaserTitle"));
        }
        if (object.has("authenticatedUsersOnly") && !object.isNull("authenticatedUsersOnly")) {
            teaser.setForAuthenticatedUsersOnly(object.getBoolean("authenticatedUsersOnly"));
        }
        if (object.has("teaserNativeLink") && !object.isNull("teaserNativeLink")) {
            JSONObject deepLink = object.getJSONObject("teaserNativeLink");
            if (deepLink.has("href") && !deepLink.isNull("href")) {
                teaser.setDeepLink(deepLink.getString("href"));
            }
            if (deepLink.has("link") && !deepLink.isNull("link")) {
                teaser.setDeepLinkText(deepLink.getString("link"));
            }
        }
        return teaser;
    }

    /*
    * Parse Terms and Condition Help content from POS
    */
    private HelpData parseTermsAndConditionHelp(String response) throws JSONException {
        // Reads the Item's text and title fields; when a key repeats, the last field wins, and a
        // reply without Item or Fields throws to the caller.
        HelpData helpData = new HelpData();
        JSONObject jsonObject = new JSONObject(response);
        JSONArray fields = jsonObject.getJSONObject("Item").getJSONArray("Fields");
        for(int k = 0; k < fields.length(); k++){
            JSONObject field = fields.getJSONObject(k);
            if(field.getString("Key").equals("text")){
                helpData.setMessage(field.getString("Content"));
            }

            if(field.getString("Key").equals("title")){
                helpData.setHeaderText(field.getString("Content"));
            }
        }
        return helpData;
    }

    /**
     * Appends to and returns the list it is given. A malformed entry stops the loop silently,
     * keeping the entries before it, and the type comes from the self key.
     */
    private List<TermsAndConditionData> parseTermsAndConditionsArray(JSONArray responseArray, List<TermsAndConditionData> termsList){
        try{
            for(int i=0;i<responseArray.length();i++){
                JSONObject object=responseArray.getJSONObject(i);
                TermsAndConditionData data=new TermsAndConditionData();
                data.setAccepted(object.getBoolean("Accepted"));
                data.setLatestVersion(object.getInt("LatestVersion"));
                data.setMandatory(object.getBoolean("Mandatory"));
                data.setType(object.getString("self"));
                termsList.add(data);
            }
        }catch(JSONException e){
        }
        return termsList;
    }

    // Parsing functionality for touch/face ID pop up content from sitecore server
    private UpdatePopUpContent parseTouchFaceIdPopUpContentList(String content){
        // Wraps the reply's Item in UpdatePopUpContent, like the update pop-up; a parse error is
        // printed and gives null.
        UpdatePopUpContent updatePopUpContent;
        JSONObject item;
        try {
            item = new JSONObject(content).getJSONObject("Item");
            updatePopUpContent = new UpdatePopUpContent(item);
            return updatePopUpContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //parsing functionality For Touch Id Pop Up content
    private TouchIdPopUpData parseTouchIdContentList(String content){
        // Wraps the reply's Item in TouchIdPopUpData; a parse error is printed and gives null.
        JSONObject item;
        TouchIdPopUpData touchIdPopUpData;
        try {
            item = new JSONObject(content).getJSONObject("Item");

            touchIdPopUpData = new TouchIdPopUpData(item);


            return touchIdPopUpData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Same teaser fields as parseTeaser but read from content fields, with "1" meaning true. An
     * empty ispromotionalteaser leaves the type unset rather than choosing EDITORIAL.
     */
    private Teaser parseTournamentTeaser(SitecoreFields fields) throws JSONException {
        Teaser teaser = new Teaser();
        if (fields.findField("additional info")) {
            teaser.setInfoMessage(fields.getFoundContent());
        }
        if (fields.findField("displaycountryleague")) {
            teaser.setShowLeagueName("1".equals(fields.getFoundContent()));
        }
        if (fields.findField("teaserevent")) {
            JSONArray menu = new JSONArray(fields.getFoundContent());
            // Descends through the first region, league and event of the first menu entry; any
            // missing level throws, and getTournamentTeaser turns that into no teaser.
            teaser.setEventId(menu.getJSONObject(0).getJSONArray("regions").getJSONObject(0).getJSONArray("leagues").getJSONObject(0).getJSONArray("events").getJSONObject(0).getLong("eventId"));
        }
        if (fields.findField("teaserimage")) {
            teaser.setImageUrl(SitecoreUtil.getStringImgURL(fields.getFoundContent()));
        }
        if (fields.findField("teasersubtitle")) {
            teaser.setSubTitle(fields.getFoundContent());
        }
        if (fields.findField("displayodds")) {
            teaser.setShowOdds("1".equals(fields.getFoundContent()));
        }
        if (fields.findField("ispromotionalteaser")) {
            if (!StringHelper.isEmptyString(fields.getFoundContent())) {
                teaser.setType("1".equals(fields.getFoundContent()) ? Teaser.Type.PROMOTIONAL : Teaser.Type.EDITORIAL);
            }
        }
        if (fields.findField("teasertitle")) {
            teaser.setTitle(fields.getFoundContent());
        }
        if (fields.findField("authenticatedusersonly")) {
            teaser.setForAuthenticatedUsersOnly("1".equals(fields.getFoundContent()));
        }
        if (fields.findField("teasernativelink")) {
            teaser.setDeepLink(SitecoreUtil.getTitleUrl(fields.getFoundContent()));
        }
        return teaser;
    }

    /**
     * Function that parses tutorial page items.
     * It also parses item key and returns it wrapped with tutorial items array
     * @param item ITEM json object
     * @return Wrapped TutorialData array
     */
    private TutorialDataWrapper parseTutorialData(JSONObject item) {
        // A page counts as non-empty once any known field is found. Any JSON error, including a
        // missing Key, gives null for the whole folder item.
        ArrayList<TutorialData> tutorialDataArray = new ArrayList<>();
        String key;
        try {
            key = item.getString("Key");
            JSONArray items = item.getJSONArray("Items");
            JSONObject itemObj;
            for (int i = 0; i < items.length(); i++) {               // here we get all tutorial pages
                itemObj = items.getJSONObject(i);
                TutorialData dataObj = new TutorialData();
                SitecoreFields fields = new SitecoreFields(itemObj);
                if (fields.findField("text")) {
                    dataObj.setMainText(fields.getFoundContent());
                    dataObj.setTutorialPageEmpty(false);
                }
                if (fields.findField("image")) {
                    dataObj.setImageUrl(SitecoreUtil.getStringImgURL(fields.getFoundContent()));
                    dataObj.setTutorialPageEmpty(false);
                }
                if (fields.findField("title")) {
                    dataObj.setTitle(fields.getFoundContent());
                    dataObj.setTutorialPageEmpty(false);
                }
                if (fields.findField("relatedfeature")) {
                    dataObj.setRelatedFeature(fields.getFoundContent());
                    dataObj.setTutorialPageEmpty(false);
                }
                if (fields.findField("isminigame")) {
                    dataObj.setSliderGame(fields.getFoundContent());
                    dataObj.setTutorialPageEmpty(false);
                }

                // Slider-game pages, as TutorialData reads isminigame, are kept only when the app
                // reports the tutorial slider page available. Pages tied to a feature are kept
                // only for LiveAlerts with live alerts enabled, so any other related feature drops
                // the page; pages without a feature are always kept.
                if (dataObj.isSliderGame()) {
                    if (BetdroidApplication.instance().isTutorialSliderGamePageAvailable()) {
                        tutorialDataArray.add(dataObj);
                    }
                } else {
                    if (!StringHelper.isEmptyString(dataObj.getRelatedFeature())) {
                        if (dataObj.getRelatedFeature().equals("LiveAlerts") && AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts()) {
                            tutorialDataArray.add(dataObj);
                        }
                    } else {
                        tutorialDataArray.add(dataObj);
                    }
                }
            }
        } catch (JSONException e) {
            return null;
        }


        return new TutorialDataWrapper(key, tutorialDataArray);
    }


    // Parsing functionality for US pop upContent content from sitecore server
    private UpdatePopUpContent parseUsCompliancePopUpContentList(String content){
        // Wraps the reply's Item in UpdatePopUpContent for the compliance pop-up; a parse error is
        // printed and gives null.
        UpdatePopUpContent updatePopUpContent;
        JSONObject item;
        try {
            item = new JSONObject(content).getJSONObject("Item");
            updatePopUpContent = new UpdatePopUpContent(item);
            return updatePopUpContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }


    // Parses the video response and rewrites the stream URL for Android playback
    private VideoData parseVideoResponse(String response) {
        // Error and Uri are required. On a parse failure the VideoData is still returned with
        // whatever was set before the failure, and getVideoData continues with it.
        VideoData data = new VideoData();
        JSONObject object = null;
        try {
            object = new JSONObject(response);
            data.setErrorType(object.getString("Error"));
            String videoUrl = object.getJSONObject("Uri").getString("<Url>k__BackingField");
            // The CDATA markers are stripped and fixed host and protocol fragments are swapped;
            // each replace acts on every occurrence and leaves the URL unchanged where its text is
            // absent.
            data.setVideoUrl(videoUrl
                    .replace("<![CDATA[","")
                    .replace("]]>","")
                    .replace("streamaccess.unas.tv/flash/3a","mobilestreamaccess.unas.tv/multistreaming/3")
                    .replace("protocol=hls","protocol=android_mp4")
                    .trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Single-attempt JSON POST to a full URL, since urlPart already holds the base. Headers match
     * getHeadersMap without the client-IP override. Unlike requestJSON, a non-200 status is
     * returned after its failure event instead of thrown, so callers must check it; no status
     * becomes HttpConnectionError and other failures TechnicalError.
     */
    private HttpResponse requestWithJSONData(PosSession session, String urlPart, String jsonBody) throws TechnicalError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", CONTENT_TYPE_JSON);
        headers.put("x-bwin-accessId", partnerID);
        headers.put("Accept-Language", BwinLanguage.getLanguagePrefix());
        PosImpl.addTokensToHeader(session, headers);
        headers.put("User-Agent", getUserAgent());
        headers.put("Content-Type", CONTENT_TYPE_JSON);
        headers.put("Accept-Encoding", "gzip");

        long timeStampStart = System.currentTimeMillis();
        KibanaAPIDetailsEvent apiDetailsEvent = new KibanaAPIDetailsEvent();
        if (urlPart != null) {
            apiDetailsEvent.setRequestType(this.getKibanaAPIRequestType(urlPart));
        }

        try {
            URI uri = getURIWithParams(urlPart, new ParameterMap());

            if (uri != null) {
                apiDetailsEvent.setRequestUrl(uri.toString());
            }
            HttpResponse response = HttpHelper.instance().performPost(uri.toString(), CONTENT_TYPE_JSON, jsonBody.getBytes(), headers, null);
            // A null response or status 0 throws here, and the catch below wraps it again in a new
            // HttpConnectionError after sending a second failure event.
            if (response == null || response.getStatus() == 0) {
                apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart,urlPart,apiDetailsEvent));
                apiDetailsEvent.setErrorMsg("Network error");
                apiDetailsEvent.setResponseStatus("false");
                KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
                throw new HttpConnectionError("Network error!");
            }
            else {
                Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
                if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                    apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart, urlPart, apiDetailsEvent));
                    apiDetailsEvent.setResponseStatus("true");
                    apiDetailsEvent.setResponseCode(String.valueOf(response.getStatus()));
                    KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);

                    Map<String, ?> responseHeader = response.getHeaders();
                    if (responseHeader.containsKey("x-bwin-session-token")) {
                        String rawToken = responseHeader.get("x-bwin-session-token").toString();
                        String sessionToken = rawToken.substring(1, rawToken.length() - 1);
                        // session must not be null when the reply carries the session-token
                        // header; the header value is unwrapped the same way as in requestJSON.
                        session.updateSessionToken(sessionToken);
                    }
                }
                else {
                    apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart, urlPart, apiDetailsEvent));
                    apiDetailsEvent.setResponseCode(response.getStatus()+"");
                    apiDetailsEvent.setResponseStatus("false");
                    if (response.getBodyAsString() != null) {
                        apiDetailsEvent.setErrorMsg(response.getBodyAsString());
                    }
                    KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
                }
            }

            return response;
        } catch (HttpConnectionError hce) {
            Logger.e(TAG, hce.getMessage() + hce);
            apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart,urlPart,apiDetailsEvent));
            apiDetailsEvent.setResponseStatus("false");
            apiDetailsEvent.setErrorMsg(hce.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
            throw new HttpConnectionError(hce);
        } catch (URISyntaxException e) {
            Logger.e(TAG, e.getMessage() + e);
            apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart,urlPart,apiDetailsEvent));
            apiDetailsEvent.setResponseStatus("false");
            apiDetailsEvent.setErrorMsg(e.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
            throw new HttpConnectionError(e);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage() + e);
            apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart,urlPart,apiDetailsEvent));
            apiDetailsEvent.setResponseStatus("false");
            apiDetailsEvent.setErrorMsg(e.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
            throw new TechnicalError(e);
        }
    }

    /**
     * The retry's own HttpConnectionError is not caught here and reaches fillUserData, which
     * rethrows it as a new HttpConnectionError.
     */
    private String sendUserDataRequest(PosSession session) throws ResponseError {
        String resultJSON = null;

        try {
            resultJSON = sendGetRequest(session, "Account.svc/UserData", null, apiURIAccount);
        } catch (HttpConnectionError hce) {
            // retry once after a short pause
            try {
                Thread.sleep(500);
            }catch (InterruptedException e) {}
            resultJSON = sendGetRequest(session, "Account.svc/UserData", null, apiURIAccount);
        }
        return resultJSON;
    }

    /**
     * Trims surrounding whitespace and passes null through unchanged.
     */
    private String stripWhitespace(String s) {
        if (s != null) {
            s = s.trim();
        }
        return s;
    }

    /**
     * GETs the signed URL. A reply with statusCode 200 and hlsUrl replaces the URL; otherwise the
     * code and a comment are stored, e.g. {"statusCode":403} gives error code 403 and "message:
     * empty, statusText: empty". An empty body stores the HTTP status, and any exception stores
     * 401.
     */
    private void updateImgdgeVideolink(VideoData data) {
        try {
            HttpResponse response = HttpHelper.instance().performGet(data.getVideoUrl(), null, null, null, true);
            String responseString = response.getBodyAsString();
            Logger.i(Logger.Type.other, String.format("The responseString string: %s", responseString));

            if (!StringHelper.isEmptyString(responseString)) {
                responseString = responseString.trim();

                JSONObject jsonObject = new JSONObject(responseString);

                int statusCode = jsonObject.getInt(STATUSCODE_KEY);
                if(statusCode == 200 && jsonObject.has(HLSURL_KEY)) {
                    data.setVideoUrl(jsonObject.getString(HLSURL_KEY).trim());
                } else {
                    data.setErrorCode(statusCode);

                    String errorComment = "message: ";
                    if(jsonObject.has(MSG_KEY)) {
                        errorComment += jsonObject.getString(MSG_KEY);
                    } else {
                        errorComment += "empty";
                    }
                    errorComment += ", ";
                    errorComment += "statusText: ";
                    if(jsonObject.has(STATUSTXT_KEY)) {
                        errorComment += jsonObject.getString(STATUSTXT_KEY);
                    } else {
                        errorComment += "empty";
                    }

                    data.setErrorComment( errorComment );
                }
            } else {
                data.setErrorCode(response.getStatus());
            }
        } catch (Exception e) {
            data.setErrorCode(401);
            e.printStackTrace();
        }
    }

    /**
     * GETs the signed URL and scans the XML for token elements; each one found sets URL, status
     * and comment, so the last token wins. status must be an integer string. Every failure is only
     * logged, leaving data as it was.
     */
    private void updateUNASVideolink(VideoData data) {
        XmlPullParserFactory factory;
        XmlPullParser parser;
        String responseString = null;
        try {
            HttpResponse response = HttpHelper.instance().performGet(data.getVideoUrl(), null, null, null, true);
            responseString = response.getBodyAsString().trim();
            Logger.e(Logger.Type.className, String.format("The responseString string: %s", responseString));
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(responseString));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // The attributes are read without namespace, and a missing status attribute makes
                // Integer.valueOf throw, which is only logged.
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("token")) {
                    data.setVideoUrl(parser.getAttributeValue(null, "url"));
                    data.setErrorCode(Integer.valueOf(parser.getAttributeValue(null, "status")));
                    data.setErrorComment(parser.getAttributeValue(null, "comment"));
                }

                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            Logger.e(Logger.Type.className, String.format("The responseString string: %s", responseString));
        }
        catch (IOException e) {
            Logger.e(Logger.Type.className, String.format("The response string not valid: %s", responseString));
        }
        catch (Exception e) {
            Logger.e(Logger.Type.className, String.format("The response string not valid: %s", responseString));
        }
    }

    /**
     * An HTML reply carries an error word before any <!-- comment: geoblocked maps to -1,
     * invalidkey and invalidpartnerid to -4, anything else to 1. The body is then still parsed as
     * XML, and the response must carry a Content-Type header, or the lookup throws and is only
     * logged.
     */
    private void updateVideoPerformlink(VideoData data) {
        XmlPullParserFactory factory;
        XmlPullParser parser;
        String responseString = null;
        try {
            HttpResponse response = HttpHelper.instance().performGet(data.getVideoUrl(), null, null, null, true);
            List<String> contentTypeHeaders = (List<String>) response.getHeaders().get("Content-Type");
            String contentType = contentTypeHeaders.get(0);
            responseString = response.getBodyAsString().trim();
            boolean is_html = contentType.equalsIgnoreCase("text/html");
            if (is_html) {
                String error_comment = responseString.split("<!--")[0].trim();
                data.setErrorComment(error_comment);
                if (error_comment.equalsIgnoreCase("geoblocked")) {
                    data.setErrorCode(-1);
                } else if (error_comment.equalsIgnoreCase("invalideventid")) {
                    data.setErrorCode(1);
                } else if (error_comment.equalsIgnoreCase("eventover")) {
                    data.setErrorCode(1);
                } else if (error_comment.equalsIgnoreCase("noencoder")) {
                    data.setErrorCode(1);
                } else if (error_comment.equalsIgnoreCase("invalidkey")) {
                    data.setErrorCode(-4);
                } else if (error_comment.equalsIgnoreCase("invalidpartnerid")) {
                    data.setErrorCode(-4);
                } else if (error_comment.equalsIgnoreCase("eventnotstarted")) {
                    data.setErrorCode(1);
                } else if (error_comment.equalsIgnoreCase("fairusebreach")) {
                    data.setErrorCode(1);
                } else {
                    data.setErrorCode(1);
                }
                Logger.e(Logger.Type.className, String.format("PosImpl.updateVideoPerformlink error: %s", error_comment));
            }
            boolean foundIphone = false;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();

            parser.setInput(new StringReader(responseString));
            int eventType = parser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT) {
                // The literals 2 and 4 equal XmlPullParser.START_TAG and XmlPullParser.TEXT. After
                // a playerAlias element whose text is the expected alias, the first
                // streamLaunchCode start tag's text becomes the URL and the loop stops.
                if (eventType == 2 && parser.getName().equals("playerAlias")) {
                    eventType = parser.next();
                    if (eventType == 4 && parser.getText().equals("iPhonewab")) {
                        foundIphone = true;
                    }
                }
                if (foundIphone && eventType == 2 && parser.getName().equals("streamLaunchCode")) {
                    eventType = parser.next();
                    data.setVideoUrl(parser.getText().trim());
                    break;
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            Logger.e(Logger.Type.className, String.format("The responseString string: \n %s", responseString));
        }
        catch (IOException e) {
            Logger.e(Logger.Type.className, String.format("The response string not valid: \n %s", responseString));
        }
        catch (Exception e) {
            Logger.e(Logger.Type.className, String.format("The response string not valid: \n %s", responseString));
        }
    }

    /**
     * Accept Terms And Conditions
     *
     * Parse the arguments into the json string { "version":versionId }
     *
     * @param session sessionToken - pos parameter
     * @param versionId - api parameter (TacVersion)
     * @return true or false is t&c was accepted successfully
     */
    @Override
    public boolean acceptTermsAndConditions(PosSession session, String tacId, long versionId) {
        // tacId is formatted into the path and versionId into the body, e.g. versionId 3 sends {
        // "version":3 }. Any exception other than ResponseError is logged and also leaves the
        // result false.
        boolean isTaCAccepted = false;
        try {
            sendPostRequest(session,
                    String.format("Community.svc/Tac/%s/Accept", tacId),
                    CONTENT_TYPE_JSON,
                    String.format("{ \"version\":%s }", versionId),
                    apiURIBets);
            isTaCAccepted = true;
        }
        catch (ResponseError re)  {
            Logger.e(Logger.Type.Request, "acceptTermsAndConditions ResponseError"+re.errorCode +" "+re.errorMessage);
            isTaCAccepted = false;
        }
        catch (Exception e) {
            Logger.e(e);
        }
        return isTaCAccepted;
    }

    @Override
    public Userdata addAdditionalInfoToUserData(PosSession session, Userdata userdata) {
        fillUserData(session, userdata, false);
        return userdata;
    }

    /**
     * Posts the SSO token and language as JSON without a session; a success reply is parsed like a
     * login by makeLoginResponse. Every failure is folded into an error LoginResponse instead of
     * being thrown, so the result is never null.
     */
    @NonNull
    public LoginResponse autoLogin(String ssoToken) {
        String resultJSON;
        LoginResponse response;

        String autoLoginRequestData = String.format(
                "{\"ssoToken\":\"%s\", \"language\":\"%s\"}",
                ssoToken, BwinLanguage.getLanguagePrefix());
        try {
            resultJSON = requestJSON(
                    null, "Authentication.svc/AutoLogin", CONTENT_TYPE_JSON, autoLoginRequestData, HttpMethod.POST, apiURIAccount);
            response = makeLoginResponse(resultJSON);
        }
        catch (JSONException e) {
            response = makeErrorLoginResponse(e);
        }
        catch (ResponseError re) {
            response = makeErrorLoginResponse(re);
        }
        catch (Exception e) {
            Logger.e(TAG, "In autoLogin method" + e);
            response = makeErrorLoginResponse(e);
        }

        return response;
    }

    /**
     * Batch send request
     * @return map - keys are entry ids, value is associated JSONData
     */
    public HashMap<String, JSONObject> batchRequest(PosSession session, URI apiUri, Tuple.AB<String,String>... uriPairs) {

        // XML variant of jsonBatchRequest: one <Entry id="…" method="GET" relativeUri="…"/> per
        // pair, e.g. (BALANCE, Wallet.svc/Balance) gives <Entry id="BALANCE" method="GET"
        // relativeUri="Wallet.svc/Balance"/>, with attribute values not escaped. The reply is read
        // as JSON Entries, and every failure, a ResponseError included, gives null.
        StringBuilder sbRequest = new StringBuilder();
        sbRequest.append("<Batch>");
        for (Tuple.AB<String,String> uriPair : uriPairs) {
            sbRequest.append("<Entry id=\"").append(uriPair.a).append("\" ")
            .append("method=\"GET\" ").append("relativeUri=\"")
            .append(uriPair.b).append("\"")
            .append("/>");
        }
        sbRequest.append("</Batch>");
        try {
            String responseString =
                    sendPostRequest(session, "Batch.svc/", "application/xml", sbRequest.toString(), apiUri);
            JSONObject wholeBatch = new JSONObject(responseString);

            HashMap<String, JSONObject> result = new HashMap<>(uriPairs.length);

            JSONArray entries = wholeBatch.getJSONArray("Entries");

            for (int i = 0; i < entries.length(); ++i) {
                JSONObject singleEntryObj = entries.getJSONObject(i);

                result.put(singleEntryObj.getString("id"), singleEntryObj);
                if (singleEntryObj.has("Error")) {
                    Logger.e(TAG, "apiUri="+apiUri + " id="+singleEntryObj.getString("id") + " Error=" + singleEntryObj.getJSONObject("Error"));
                }
            }
            return result;
        }
        catch (ResponseError re) {
        }
        catch (JSONException jsone) {
            Logger.e(TAG, String.format("Parse JSON error: %s", jsone.getMessage()) + jsone);
        }
        catch (Exception e) {
            Logger.e(TAG, e.getMessage() + e);
        }
        return null;
    }

    /**
     * Posts an empty JSON body; true whenever a body string came back. Connection and response
     * errors are rethrown, anything else gives false.
     */
    public boolean callRcpuUpdate(PosSession session, String endpoint) throws HttpConnectionError, ResponseError {

        boolean success = false;
        try {
            String responseString = sendPostRequest(session, endpoint, "application/json", "", apiURIAccount);

            if (responseString != null) {
                success = true;
            }
        } catch (HttpConnectionError hce) {
            throw hce;
        } catch (ResponseError re) {
            throw re;
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    /**
     * True only when the POST completes without a ResponseError, which is logged; other exceptions
     * propagate to the caller.
     */
    public boolean cancelWorkFlow(PosSession session) {
        boolean cancelSuccess = false;
        try {
            requestJSON(session, "Authentication.svc/CancelWorkflows", "", HttpMethod.POST, apiURIAccount);
            cancelSuccess = true;
        }
        catch(ResponseError e){
            Logger.e(TAG, "In cancelWorkFlow() method : ResponseError"+e);
        }
        return cancelSuccess;
    }

    /**
     * Any failure, a request error included, becomes a PayoutFailed response rather than an
     * exception, so the caller always gets a non-null result. E.g. bet 123 with value 4.5 sends
     * <Bet key="1"><BetNumber>123</BetNumber>…<ExpectedPayout>4.5</ExpectedPayout></Bet> inside
     * the PayoutRequest.
     */
    public CashOutResponse cashOutNow(PosSession session, CashOutParams data) {
        CashOutResponse mResponse = null;
        StringBuilder xmlSb = new StringBuilder();
        // Builds a single-bet payout request. Accepting any change selects AcceptAnyChanges;
        // otherwise only a higher payout is accepted.
        xmlSb.append("<PayoutRequest requestId=").append('"').append(data.getUUID()).append('"').append('>');
        xmlSb.append("<Bet key=").append('"').append('1').append('"').append('>');
        xmlSb.append("<BetNumber>").append(data.getBetNumber()).append("</BetNumber>");
        if (data.isAcceptAnyChanges()) {
            xmlSb.append("<AcceptanceMode>AcceptAnyChanges</AcceptanceMode>");
        } else {
            xmlSb.append("<AcceptanceMode>AcceptHigherPayoutAmount</AcceptanceMode>");
        }
        xmlSb.append("<ExpectedPayout>").append(data.getEarlyPayoutValue()).append("</ExpectedPayout>");
        xmlSb.append("</Bet>").append("</PayoutRequest>");

        try {
            mResponse = getCashOutResponse(sendPostRequest(session, "EarlyPayout.svc/?lang=" + BwinLanguage.getLanguagePrefix() + "&includeErrorMessages=true", CONTENT_TYPE_XML, xmlSb.toString(), apiURIBets));
        } catch (ResponseError e) {
            CashOutResponseError responseError = new CashOutResponseError();
            responseError.setType("invalid_status_code_or_response_data_message");
            mResponse = new CashOutResponse("PayoutFailed", responseError);
        } catch (Exception e) {
            CashOutResponseError responseError = new CashOutResponseError();
            responseError.setType("invalid_status_code_or_response_data_message");
            mResponse = new CashOutResponse("PayoutFailed", responseError);
        }

        return mResponse;
    }

    /**
     * Null or blank bet numbers are skipped and the rest trimmed; if none remain, no request is
     * made and null is returned. Any failure also gives null.
     */
    public List<EarlyPayout> checkPayoutByBetNumber(PosSession session, List<String> betNumberList) {

        StringBuilder xmlRequest = new StringBuilder();
        // forming xml request for bet numbers
        for(String betNumber : betNumberList){

            if(betNumber != null && !betNumber.trim().isEmpty()) {

                xmlRequest.append("<BetNumber>");
                xmlRequest.append(betNumber.trim());
                xmlRequest.append("</BetNumber>");
            }

        }
        if(xmlRequest.length() > 0){

            StringBuilder sb = new StringBuilder();
            sb.append("<CheckPossibleEarlyPayoutByBetNumber>")
                    .append(xmlRequest.toString())
                    .append("</CheckPossibleEarlyPayoutByBetNumber>");

            try {
                // sending request for getting payout details
                String responseString = sendPostRequest(session, "EarlyPayout.svc/CheckPayoutByBetNumber",
                        CONTENT_TYPE_XML, sb.toString(), apiURIBets);
                JSONObject responseJSON = new JSONObject(responseString);
                JSONArray earlyPayoutList = responseJSON.getJSONArray("EarlyPayouts");
                List<EarlyPayout> list = new ArrayList<>();

                // parsing response
                for(int i=0;i<earlyPayoutList.length();i++){

                    JSONObject jsonObject = earlyPayoutList.getJSONObject(i);

                    EarlyPayout payout = new EarlyPayout();
                    payout.setBetNumber(jsonObject.getString("betNumber"));
                    payout.setEarlyPayoutPossible(jsonObject.getBoolean("earlyPayoutPossible"));
                    payout.setEarlyPayoutValue(jsonObject.getDouble("earlyPayoutValue"));

                    // Each error overwrites the previous one, so a payout keeps only the last
                    // error type of its list.
                    JSONArray errorArray = jsonObject.getJSONArray("earlyPayoutErrors");
                    for(int j=0;j<errorArray.length();j++){

                        JSONObject errorObject = errorArray.getJSONObject(j);
                        payout.setErrorType(errorObject.getString("__type"));
                    }

                    list.add(payout);
                }

                return list;
            }catch (ResponseError re){
                Logger.e(TAG, "Exception in checkPayoutByBetNumber"+re);
            }catch (Exception e) {
                Logger.e(TAG, "Exception in checkPayoutByBetNumber" + e);
            }

        }

        return null;
    }

    /**
     * refId is appended to the path as given, and the reply is read by getCashOutResponse with the
     * same PayoutFailed fallback as cashOutNow.
     */
    public CashOutResponse checkPendingPayOut(PosSession session, String refId) {
        CashOutResponse mResponse = null;
        try {
            mResponse = getCashOutResponse(sendGetRequest(session,
                    "EarlyPayout.svc/" + refId + "?lang=" + BwinLanguage.getLanguagePrefix() + "&includeErrorMessages=true", null, apiURIBets));
        } catch (ResponseError e) {
            CashOutResponseError responseError = new CashOutResponseError();
            responseError.setType("invalid_status_code_or_response_data_message");
            mResponse = new CashOutResponse("PayoutFailed", responseError);
        } catch (Exception e) {
            CashOutResponseError responseError = new CashOutResponseError();
            responseError.setType("invalid_status_code_or_response_data_message");
            mResponse = new CashOutResponse("PayoutFailed", responseError);
        }
        return mResponse;
    }

    /**
     * Returns true whenever the GET succeeds; an unavailable name can only reach the caller as the
     * ResponseError the server status produces, never as false. The name is UTF-8 URL-encoded
     * here, and getStringUrlWithParams adds no further encoding.
     */
    public boolean checkScreenNameAvailability(PosSession session, String screenName) throws HttpConnectionError, ResponseError {
        String safeScreenName;
        try {
            safeScreenName = HttpHelper.getUTF8EncodedURL(screenName);
        } catch (UnsupportedEncodingException e) {
            throw new ResponseError(0, 0, e.getMessage(), "");
        }

        ParameterMap params = new ParameterMap();
        params.add("name", safeScreenName);
        sendGetRequest(session, "Account.svc/CheckScreenName", null, apiURIAccount, params);

        return true;
    }

    /**
     * An empty reply is turned into an error response with sub-code 2 through the generic
     * Exception branch, and a null reply also ends there; JSON errors get sub-code -1.
     */
    @NonNull
    public LoginResponse finalizeWorkflow(PosSession posSession) {
        LoginResponse loginResponse;
        try {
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

    /**
     * ResponseError and JSON errors give null; a connection error is not caught here and reaches
     * the caller.
     */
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

    /**
     * Never returns null: an unconfigured path or a failed request gives an empty list, and
     * parseBottomBarItems returns a list even when it fails partway.
     */
    @Override
    public List<CarouselItem> getBottomBarItems(PosSession session) {
        String url = siteCoreConfig.getBottomNavigationItems();
        if (!StringHelper.isEmptyString(url)) {
            ParameterMap params = new ParameterMap();
            params.c("depth", "3");

            String jsonResponse = requestToSiteCore(session, url, params);
            return jsonResponse == null ? new ArrayList<>()
                    : parseBottomBarItems(jsonResponse);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * All keys are required; any failure, network errors included, gives null.
     */
    @Override
    public ClosureData getClosureData(PosSession session) {
        try {
            String response = sendGetRequest(session, "/Account.svc/ClosureDetails", null, apiURIAccount);
            JSONObject responseJson = new JSONObject(response);

            JSONArray closureDetailsJson = responseJson.getJSONArray("closureDetails");
            ClosureData.ClosureDetails[] closureDetailsArray = parseClosureDetailsArray(closureDetailsJson);

            int fixedMinClosureHours = responseJson.getInt("fixedMinClosureHours");
            int maxClosureDays = responseJson.getInt("maxClosureDays");
            int minClosureDays = responseJson.getInt("minClosureDays");

            return new ClosureData(closureDetailsArray, fixedMinClosureHours, minClosureDays, maxClosureDays);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The whole reply is handed to parseConfigSettings, while getPostLoginData passes the
     * BettingDomainConstraints child of its batch entry; both must hold a Setting array.
     */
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

    /**
     * Coupons are fetched without a session, with sport, language, odds format and the country
     * when known. The odds format name also decides how parseMarkets fills US and UK odds, and any
     * failure gives null.
     */
    @Override
    public List<Coupon> getCoupons(int sportId) {
        try {
            ParameterMap params = new ParameterMap();
            params.c("sportId", String.valueOf(sportId));
            params.c("lang", BwinLanguage.getLanguagePrefix());
            final String currentOddsFormatName = OddsFormatter.getCurrentOddsFormatName();
            params.c("oddsFormat", currentOddsFormatName);
            String countryID = BetdroidApplication.instance().getCountryID();
            if (!StringHelper.isEmptyString(countryID)) {
                params.c("countryCode", countryID);
            }

            String response = sendGetRequest(null, "/V3/Coupon.svc/All/", null, bettingApiURI, params);

            return parseCoupons(response, currentOddsFormatName, sportId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when no path is configured, the request fails, or the reply lacks a title or
     * link.
     */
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

    /**
     * Goes back exactly 89 days, 7,689,600,000 ms, from the given time, so the result keeps the
     * time of day of the input rather than starting at midnight.
     */
    public Date getDefaultMyBetsFromDate(long currentTimeMillis) {
        return new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(89));
    }

    /**
     * Any failure gives -1, which callers can tell apart from a real size; the empty body passed
     * to the GET is never sent.
     */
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

        return -1;
    }

    public boolean getFreeBets(PosSession session, Context context, List<FreeBet> freeBets) {
        return false;
    }

    /**
     * Besides the GeoLocationData, parsing stores the country code in the application and in
     * Prefs; a null reply or any exception gives null.
     */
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

    /**
     * Header set for session calls: JSON accepted, access id, language, tokens when valid, user
     * agent, the given content type, gzip, and the client-IP override from EnvironmentManager.
     */
    @Override
    @NonNull
    public Map<String, String> getHeadersMap(PosSession posSession, String contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("x-bwin-accessId", partnerID);
        headers.put("Accept-Language", BwinLanguage.getLanguagePrefix());

        addTokensToHeader(posSession, headers);

        headers.put("User-Agent", getUserAgent());
        headers.put("Content-Type", contentType);
        headers.put("Accept-Encoding", "gzip");
        headers.put("x-bwin-client-ip", EnvironmentManager.getOverrideGeoIpAddress());

        return headers;
    }

    /**
     * Minimal headers for requests to other hosts: no access id, language or tokens, and Origin is
     * set to the target URI itself.
     */
    @NonNull
    public Map<String, String> getHeadersMapGeneric(String contentType, URI getURI) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent());
        headers.put("Content-Type", contentType);
        headers.put("Accept-Encoding", "gzip");
        headers.put("Accept", "*/*");
        headers.put("Origin", getURI.toString());

        return headers;
    }

    /**
     * Bare headers for requestJSONInit: no access id, tokens or user agent.
     */
    @NonNull
    public Map<String, String> getHeadersMapInit(String contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", contentType);
        headers.put("Accept-Encoding", "gzip");

        return headers;
    }

    /**
     * Pre-login headers: like the init set plus the access id, still without tokens or user agent.
     */
    @NonNull
    public Map<String, String> getHeadersMapPreLogin(String contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("x-bwin-accessId", partnerID);
        headers.put("Content-Type", contentType);
        headers.put("Accept-Encoding", "gzip");

        return headers;
    }

    /**
     * A request failure is logged and gives null, as does a reply without both KYC integers.
     */
    @Override
    public KYCData getKYCData(PosSession session) {
        String response = null;

        try {
            response = sendGetRequest(session, "/KYC.svc/KycStatus", null, apiURIAccount);
        } catch (Exception e) {
            Logger.e(TAG, String.format("KYC Data error: %s", e.getMessage()) + e);
        }

        return response == null ? null : parseKycDataResponse(response);
    }

    // Extract Request API Name from Request Url
    public String getKibanaAPIRequestType(String url) {
        // The first match wins in this order; e.g. "Notification.svc/Subscription/Livescore" maps
        // to cns, while "Wallet.svc/QuickDeposit" maps to Other because only the balance path
        // counts as wallet.
        String requestType;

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
        // Returns the elapsed milliseconds as text only when url maps to the request type the
        // event already holds; e.g. a start of 1,000 and a current time of 1,250 give "250".
        // Otherwise, or when url is null and the lookup throws, it returns an empty string.
        String apiDuration = "";

        try {
            if (getKibanaAPIRequestType(url).equals(kibanaAPIDetailsEvent.getRequestType()))
                apiDuration = String.valueOf(System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return apiDuration;
    }

    /**
     * Only the SPORTS product asks for subscriptions; other products, request failures and parse
     * failures all give null.
     */
    @Override
    public List<LiveAlertSubscriptionParams> getLiveAlertListSubscriptions(PosSession session) {
        List<LiveAlertSubscriptionParams> liveAlertListSubscriptions;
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

    /**
     * A null body gives null and any exception an empty list, so callers must handle both. The
     * label, built from "m2." and the label_url string, the country when known and the configured
     * teaser count go with the mandatory parameters.
     */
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
            if (currentCountryCode != null) {
                params.a("country", currentCountryCode);
            }

            final int countTeasers = AppConfig.instance().getFeaturesConfig().getCountTeasers();
            params.a("count", String.valueOf(countTeasers));

            String response = sendGetRequest(session, url, null, apiURIAccount, params);
            return response != null ? parseLobbyPageTeasers(response) : null;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    @Override
    public String getPartnerId() {
        return partnerID;
    }

    /**
     * Pre-login GET of the geolocation endpoint. resolvedIP is preferred, otherwise an address is
     * extracted from message by StringHelper.getIpaddress; anything else, or any failure, gives
     * null.
     */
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

    /**
     * A failed batch yields defaults rather than null: fresh UserSettings, empty config, flags off
     * and empty lists, with the failure reported to Tracker. Each section below parses on its own,
     * so a missing or bad entry resets only that section.
     */
    @Override
    public PostLoginData getPostLoginData(PosSession session) {
        HashMap<String, JSONObject> results = batchRequest(session, apiURIBets, getBatchRequestEndPoints());

        if (results == null) {
            Logger.e(TAG, "getPostLoginData: Error while get data from apiURIBets");
            Tracker.handleLoginBPOSException(new Exception("error while get data from apiURIBets"));
            return new PostLoginData(new UserSettings(BetdroidApplication.instance()),
                    new ConfigSettingsData(), false,
                    new ArrayList<FreeBet>(), false, false, new ArrayList<TermsAndConditionData>());
        }

        UserSettings userSettings = null;

        // Settings that are missing or fail to parse fall back to a fresh UserSettings, so the
        // result always carries settings.
        final JSONObject jsonUserSettings = batchEntry(results, "USER_SETTINGS", "Settings");
        if (jsonUserSettings != null) {
            userSettings = parseUserSettings(jsonUserSettings);
        }

        if (userSettings == null) {
            userSettings = new UserSettings(BetdroidApplication.instance());
        }

        // Config Settings
        ConfigSettingsData configSettingsData = null;

        final JSONObject configSettingsJson = batchEntry(results, "CONFIG_SETTING", "BettingDomainConstraints");
        if (configSettingsJson != null) {
            configSettingsData = parseConfigSettings(configSettingsJson);
        }

        // EP_CONSTRAINT
        boolean isEPEnabled = false;

        final JSONObject EPConstraint = batchEntry(results, "EP_CONSTRAINT", "GetEarlyPayoutConstraintsResponse");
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

        // FreeBets
        List<FreeBet> freeBets = new ArrayList<FreeBet>();

        final JSONObject freeBetsJson = batchEntry(results, "FREEBET", "FreeBetsResponse");
        if (freeBetsJson != null) {
            // Free bets are stamped with the device's current time as server time. Bets parsed
            // before a JSON error stay in freeBets, and the method's success flag does not change
            // what is returned.
            parseFreeBets(freeBetsJson, System.currentTimeMillis(), freeBets);
        }


        // TaC
        final JSONObject termsAndConditionJson = batchEntry(results, "TAC", "TaCs");
        ArrayList<TermsAndConditionData> TacList = new ArrayList<TermsAndConditionData>();
        if (termsAndConditionJson != null) {
            try {
                JSONArray termsAndconditionArray = termsAndConditionJson.getJSONArray("TaCs");
                if (termsAndconditionArray != null && termsAndconditionArray.length() > 0) {
                    // Fills TacList in place; a malformed entry keeps the entries before it.
                    parseTermsAndConditionsArray(termsAndconditionArray, TacList);
                }
            } catch (JSONException e) {
                Logger.e(TAG, "Invalid JSON exception in parseFreeBets method" + e);
            }
        }

        return new PostLoginData(userSettings, configSettingsData, isEPEnabled,
                freeBets, isBetProtectorEnabled, isFreeBetEnabledForInsurance, TacList);
    }

    /**
     * Null when the batch fails; the endpoint list always contains BALANCE, so a request is always
     * made.
     */
    @Override
    public PosData getPostLoginPosData(PosSession session) {
        Tuple.AB<String, String>[] posApisEntryPoints = getPeriodicalPosBatchRequestEndPoints();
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

    /**
     * Raw fee request: the ResponseError is logged and rethrown so the caller decides, unlike most
     * methods here.
     */
    public String getProtectionInfo(PosSession session, JSONObject json) throws ResponseError {
        String response = null;

        try {
            response = sendPostRequest(session, "BetInsurance.svc/Fees", "application/json", json.toString(), apiURIBets);
        } catch (ResponseError e) {
            Logger.e(TAG, "In getProtectionInfo() method : ResponseError" + e);
            throw e;
        }

        return response;
    }

    /**
     * Each pick is sent as {id, odds, taxRate} under picks, and each fee pairs a base cost with a
     * number of insured picks. isEnabled is required, and excludedGameTemplateIds is passed
     * through raw, possibly null. ResponseError or JSON errors give null; a connection error
     * reaches the caller.
     */
    @Override
    public InsuranceInfo getProtectionInfo(PosSession session, PickInfo[] picks) {
        try {
            JSONArray pickArray = new JSONArray();
            for (PickInfo pick : picks) {
                pickArray.put(new JSONObject().put("id", pick.getId()).put("odds", pick.getOdd()).put("taxRate", pick.getTaxRate()));
            }
            JSONObject reply = new JSONObject(getProtectionInfo(session, new JSONObject().put("picks", pickArray)));
            List<InsuranceFee> fees = new ArrayList<>();
            JSONArray feeArray = reply.getJSONArray("fees");
            for (int i = 0; i < feeArray.length(); i++) {
                fees.add(new InsuranceFee(feeArray.getJSONObject(i).getDouble("baseCost"), feeArray.getJSONObject(i).getInt("insuredPicks")));
            }
            return new InsuranceInfo(fees, reply.getBoolean("isEnabled"), picks, reply.opt("excludedGameTemplateIds"));
        } catch (ResponseError | JSONException e) {
            Logger.e(TAG, "bet protector fees not loaded" + e);
        }
        return null;
    }

    @Override
    public BetPlacementResponse placeBet(PosSession session, MS2BetPlacementInfo info) throws ResponseError, JSONException {
        // One request per slip: mode, stake, system sizes, free bet and the selections with
        // their odds; check mode only validates the stake asked for and places nothing.
        JSONObject json = new JSONObject();
        // SINGLE is sent as "single", MULTI as "combo", and any other mode as "system".
        json.put("mode", info.getBetPlacementMode() == Betting.BetSlipMode.SINGLE ? "single"
                : info.getBetPlacementMode() == Betting.BetSlipMode.MULTI ? "combo" : "system");
        // In check mode with a maximum stake, the maximum is sent as the stake; otherwise the
        // slip's own stake.
        json.put("stake", info.isCheckMode() && info.getMaxStake() != null ? info.getMaxStake().doubleValue() : info.getStake());
        json.put("checkMode", info.isCheckMode());
        if (info.getBetPlacementMode() == Betting.BetSlipMode.SYSTEM && info.getSystemType() != null) {
            JSONArray sizes = new JSONArray();
            // System sizes are the 1-based positions of non-zero counts in betsArray; e.g. {0, 3,
            // 1} sends [2, 3].
            for (int i = 0; i < info.getSystemType().betsArray.length; i++) {
                if (info.getSystemType().betsArray[i] > 0) sizes.put(i + 1);
            }
            json.put("system", sizes);
        }
        if (info.getFreeBet() != null) {
            json.put("freeBetId", String.valueOf(info.getFreeBet().getId()));
        }
        JSONArray selections = new JSONArray();
        for (MS2BetRequestInfo param : info.getParams()) {
            selections.put(new JSONObject().put("resultId", param.getResultID()).put("odds", param.getOdds()).put("stake", param.getStake()));
        }
        json.put("selections", selections);

        JSONObject reply = new JSONObject(sendPostRequest(session, "BetPlacement.svc", CONTENT_TYPE_JSON, json.toString(), apiURIBets));
        String type = reply.getString("type");
        // Fields other than type are read with optString and default to empty strings; a reply
        // without type throws JSONException to the caller.
        BetPlacementResponse response = new BetPlacementResponse(reply.optString("href"), reply.optString("pendingDelay"), type, reply.optString("betSlipNumber"));
        List<BetPlacementError> errors = new ArrayList<>();
        JSONArray errorArray = reply.optJSONArray("errors");
        for (int i = 0; errorArray != null && i < errorArray.length(); i++) {
            JSONObject e = errorArray.getJSONObject(i);
            BetPlacementError error = new BetPlacementError();
            error.setType(e.optString("__type"));
            // The server's translated message is used when present, otherwise the app's own string
            // for the error type.
            error.setTranslatedErrorMessage(e.optString("translatedErrorMessage", BetdroidApplication.instance().getString(Betting.getResponseErrorMessage(error.getType()))));
            if (e.has("optionId")) error.setOptionId(e.getLong("optionId"));
            if (e.has("newStakeHint")) error.setNewStakeHint(e.getDouble("newStakeHint"));
            errors.add(error);
        }
        response.setErrors(errors);
        // Succeeded and Failed map to SUCCESS and FAIL; any other type leaves the result null.
        // checkPendingBet GETs such an href relative to apiURIBets.
        response.setResponseResult("Succeeded".equalsIgnoreCase(type) ? BetPlacementResponse.ResponseResult.SUCCESS
                : "Failed".equalsIgnoreCase(type) ? BetPlacementResponse.ResponseResult.FAIL : null);
        response.parseBetInfo(info);
        return response;
    }

    /**
     * href is appended to apiURIBets as the verb, so it must be a path relative to that base.
     */
    @Override
    public String checkPendingBet(PosSession session, String href) throws ResponseError {
        return sendGetRequest(session, href, null, apiURIBets);
    }

    /**
     * from starts at local midnight today; YESTERDAY moves it back one day, ALL replaces it with
     * getDefaultMyBetsFromDate(now), and any other filter keeps today's midnight. It is sent as
     * epoch milliseconds with the start index and the page size.
     */
    @Override
    public List<PosBetSlip> getMyBets(PosSession session, MyBetsStatusFilter statusFilter, MyBetsDateFilter dateFilter, int startFrom) throws ResponseError {
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        if (dateFilter == MyBetsDateFilter.YESTERDAY) {
            from.add(Calendar.DAY_OF_YEAR, -1);
        } else if (dateFilter == MyBetsDateFilter.ALL) {
            from.setTime(getDefaultMyBetsFromDate(System.currentTimeMillis()));
        }
        return getMyBets(session, "status=" + statusFilter.getHttpRequestParameter() + "&from=" + from.getTimeInMillis()
                + "&startIndex=" + startFrom + "&maxItems=" + Pos.MYBETS_MAX_ITEMS_PER_PAGE);
    }

    @Override
    public List<PosBetSlip> getMyBets(PosSession session, List<String> betNumbers) throws ResponseError {
        // Bet numbers are joined with commas, e.g. ["1","2"] gives betNumbers=1,2.
        return getMyBets(session, "betNumbers=" + TextUtils.join(",", betNumbers));
    }

    /**
     * Each bet of the reply becomes a slip; its selections are results of the names and odds the
     * reply gives, its early payout data the reply's cash-out offer.
     */
    private List<PosBetSlip> getMyBets(PosSession session, String query) throws ResponseError {
        // Each bet must carry betNumber, mode, status, stake, possibleWinnings, payout, placedAt
        // and selections; a missing one ends the whole call with a ResponseError.
        List<PosBetSlip> slips = new ArrayList<>();
        // placedAt is an ISO-8601 UTC time; the fraction of a second after the seconds is not read.
        SimpleDateFormat placedAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Parsed in UTC, so the device time zone does not shift the placement time.
        placedAt.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            JSONArray bets = new JSONObject(sendGetRequest(session, "MyBets.svc?" + query, null, apiURIBets)).getJSONArray("Bets");
            for (int i = 0; i < bets.length(); i++) {
                JSONObject b = bets.getJSONObject(i);
                PosBetSlip slip = new PosBetSlip();
                slip.setNumber(b.getString("betNumber"));
                slip.setType(b.getString("mode"));
                // "single" and "system" map to their modes; any other mode string counts as MULTI.
                slip.setTypeID("single".equals(slip.getType()) ? Betting.BetSlipMode.SINGLE.typeID
                        : "system".equals(slip.getType()) ? Betting.BetSlipMode.SYSTEM.typeID : Betting.BetSlipMode.MULTI.typeID);
                slip.setState(b.getString("status"));
                slip.setStake(b.getDouble("stake"));
                slip.setMaxPayout(b.getDouble("possibleWinnings"));
                slip.setPayout(b.getDouble("payout"));
                slip.setFreeBet(b.has("freeBetId"));
                slip.setEarlyPayout(b.optBoolean("earlyPayoutPossible"));
                EarlyPayout earlyPayout = new EarlyPayout();
                earlyPayout.setBetNumber(slip.getNumber());
                earlyPayout.setEarlyPayoutPossible(slip.isEarlyPayout());
                // Missing cash-out data reads as not possible with value 0, and a free bet is
                // marked by the mere presence of freeBetId.
                earlyPayout.setEarlyPayoutValue(b.optDouble("earlyPayoutValue", 0));
                slip.setEarlyPayoutData(earlyPayout);
                slip.setConclusionDate(placedAt.parse(b.getString("placedAt")));
                slip.setBetProtectorInfo(new BetProtectorInfo());
                JSONArray selections = b.getJSONArray("selections");
                // Total odds are the product of the selection odds; e.g. 1.5 and 2.0 give 3.0.
                double totalOdds = 1;
                for (int j = 0; j < selections.length(); j++) {
                    JSONObject s = selections.getJSONObject(j);
                    Event event = new Event();
                    event.setId(s.getLong("eventId"));
                    event.setName(s.getString("eventName"));
                    Game market = new Game(event);
                    market.setName(s.getString("marketName"));
                    slip.add(new Result(new Result.InfoBuilder().id(s.getLong("resultId")).name(s.getString("optionName"))
                            .euOdds(s.getString("odds")).build(), market));
                    totalOdds *= s.getDouble("odds");
                }
                slip.setTotalOdds(totalOdds);
                slips.add(slip);
            }
        } catch (JSONException | ParseException e) {
            // Parse errors become a bare ResponseError, so callers handle them like server errors.
            throw new ResponseError();
        }
        return slips;
    }

    /**
     * requestJSONInit appends api to an empty base URI, so api must be a full URL; the empty
     * string passed as payload is ignored for a GET. Failures give null.
     */
    @Override
    public String getPublicIp(String api) {
        String result = null;
        try {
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

    /**
     * The two endpoints go in one batch against apiURIAccount; null when the batch fails.
     */
    @Override
    public PosData getQuickDepositData(PosSession session) {
        List<Tuple.AB<String, String>> endPoints = new ArrayList<Tuple.AB<String, String>>();
        endPoints.add(Tuple.of("BALANCE", "Wallet.svc/Balance"));
        endPoints.add(Tuple.of("QUICKDEPOSIT", "Wallet.svc/QuickDeposit"));

        Tuple.AB<String, String>[] array = endPoints.toArray(new Tuple.AB[0]);
        HashMap<String, JSONObject> batchResults = this.batchRequest(session, apiURIAccount, array);
        if (batchResults == null) {
            Logger.e(TAG, "getQuickDepositData: Error while get data from apiURIAccount");
            return null;
        }

        return this.parseQuickDeposit(batchResults);
    }

    /**
     * Null when no path is configured, the request fails or parsing fails.
     */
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

    /**
     * Request errors are logged and rethrown. A reply that does not parse, or that holds no
     * questions, gives null.
     */
    public SLLQuestions getSLLQuestions(PosSession session) throws ResponseError, HttpConnectionError {
        String response = null;

        try {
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

    /**
     * smsCounterEnabled is stored as the status integer; request failures and JSON errors give
     * null.
     */
    @Override
    public SMSNotificationData getSMSNotificationInfo(PosSession session) {
        try {
            String response = sendGetRequest(session, "BetPlacement.svc/Notification", null, apiURIBets);
            if (response != null) {
                JSONObject json = new JSONObject(response);
                SMSNotificationData data = new SMSNotificationData();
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

    /**
     * A JSON error becomes ParserException; a null body gives null.
     */
    public String getScreenName(PosSession session) throws HttpConnectionError, ResponseError, ParserException {
        String screenName = null;

        try {
            String response = sendGetRequest(session, "/Account.svc/ScreenName", null, apiURIAccount);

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

	/**
	 * Each entry's Items child is handed to its parser, which then reads Item inside it. A missing
	 * entry leaves that part null, except bottom navigation, which becomes an empty list.
	 * Slider-game content is also stored in the PGConnectionUtils singleton, null values included,
	 * so a refresh without an entry clears what was stored before.
	 */
	@Override
    public SiteCoreData getSiteCoreData(PosSession posSession) {
        HashMap<String, JSONObject> batchResult = jsonBatchRequest(posSession, apiURIAccount, getSiteCoreBatchRequestEndPoints());
        if (batchResult == null) {
            return null;
        }
        SiteCoreData siteCoreData = new SiteCoreData();
        batchEntry(batchResult, "STRING_RESOURCES", "Items");

        JSONObject tutorialsObject = batchEntry(batchResult, "TUTORIAL", "Items");
        // A missing tutorial entry gives null, and parseTutorialFolder returns null on any error
        // and otherwise only non-empty pages.
        siteCoreData.setTutorials(tutorialsObject == null ? null : parseTutorialFolder(tutorialsObject));

        JSONObject specialTournamentsObject = batchEntry(batchResult, "TOURNAMENT", "Items");
        siteCoreData.setTournaments(specialTournamentsObject == null ? null : parseSiteCoreSpecialTournamentsData(specialTournamentsObject.toString()));

        if (BetdroidApplication.instance().getBrandConfig().isNoPointsConfigEnabled()) {
            JSONObject noPointsObject = batchEntry(batchResult, "NO_POINTS_CONFIG", "Items");
            siteCoreData.setNoPointsConfig(noPointsObject == null ? null : parseNoPointsConfig(noPointsObject));
        }

        JSONObject countryRegulationsObject = batchEntry(batchResult, "COUNTRY_REGULATIONS", "Items");
        siteCoreData.setCountryRegulations(countryRegulationsObject == null ? null : parseCountryRegulationsData(countryRegulationsObject));

        JSONObject bottomNavigationItemsObject = batchEntry(batchResult, "BOTTOM_NAVIGATION_ITEMS", "Items");
        // Bottom navigation is never null: a missing entry gives an empty list.
        siteCoreData.setBottomNavigationItems(bottomNavigationItemsObject == null ? new ArrayList<>() : parseBottomBarItems(bottomNavigationItemsObject.toString()));
        
        siteCoreData.setDepositCTADetails(
                parseDepositCTADetailsItems(batchEntry(batchResult, "DEPOSIT_CTA_DETAILS", "Items"))
        );

        JSONObject quickLinksSeopObject = batchEntry(batchResult, "HOME_PAGE_QUICK_LINKS", "Items");
        siteCoreData.setHomePageQuickLinks(quickLinksSeopObject == null ? null : parseQuickLinks(quickLinksSeopObject.toString()));

        JSONObject touchIdObject = batchEntry(batchResult, "TOUCH_ID_QUICK_LINKS", "Items");
        siteCoreData.setTouchIdPopUpData(touchIdObject == null ? null : parseTouchIdContentList(touchIdObject.toString()));

        JSONObject updatePopUpObject = batchEntry(batchResult, "POPUP_CONTENT_PATH", "Items");
        siteCoreData.setUpdatePopUpContent(updatePopUpObject == null ? null : parsePopUpContentList(updatePopUpObject.toString()));

        JSONObject touchFaceIdPopUpObject = batchEntry(batchResult, "TOUCHID_FACEID_POPUP_CONTENT_PATH", "Items");
        siteCoreData.setTouchIdFaceIdPopUpContent(touchFaceIdPopUpObject == null ? null : parseTouchFaceIdPopUpContentList(touchFaceIdPopUpObject.toString()));

        JSONObject usCompliancePopUpObject = batchEntry(batchResult, "US_COMPLIANCE_POPUP_CONTENT", "Items");
        siteCoreData.setUsCompliancePopUpContent(usCompliancePopUpObject == null ? null : parseUsCompliancePopUpContentList(usCompliancePopUpObject.toString()));

        JSONObject prePromptDialogsObject = batchEntry(batchResult, "PRE_PROMPT_DIALOG_CONTENT_PATH", "Items");
        siteCoreData.setPrePromptDialogsContent(prePromptDialogsObject == null ? null : parsePermissionPromptContentList(prePromptDialogsObject.toString()));

        JSONObject androidStringsObject = batchEntry(batchResult, "ANDROID_APP_STRINGS", "Items");
        siteCoreData.setAndroidAppStrings(androidStringsObject == null ? null : parseAndroidAppStrings(androidStringsObject.toString()));

        JSONObject playStorePopUpObject = batchEntry(batchResult, "PLAY_STORE_POPUP_CONTENT", "Items");
        siteCoreData.setPlayStorePopUpContent(playStorePopUpObject == null ? null : parsePlayStoreContentList(playStorePopUpObject.toString()));

        JSONObject rcpuPopupObject = batchEntry(batchResult, "RCPU_POPUP_CONTENT", "Items");
        siteCoreData.setSGRCPUPopupContent(rcpuPopupObject == null ? null : parseRCPUContent(rcpuPopupObject));

        JSONObject osPrimersPopupObject = batchEntry(batchResult, "OS_PRIMERS_POPUP_CONTENT", "Items");
        siteCoreData.setOsPrimersPopUpContent(osPrimersPopupObject == null ? null : parseOSPrimersPopupContentList(osPrimersPopupObject.toString()));

        JSONObject rcpuToasterContentObj = batchEntry(batchResult, "RCPU_TOASTER_POPUP_CONTENT", "Items");
        SGRegulatoryPopupContent rcpuToasterContent = rcpuPopupObject == null ? null : parseRCPUToasterPopupContent(rcpuToasterContentObj);
        siteCoreData.setSGRegulatoryPopupContent(rcpuToasterContent);

        // Set after parsing, so the singleton receives the same objects siteCoreData holds.
        PGConnectionUtils pgConnectionUtils = PGConnectionUtils.INSTANCE;
        pgConnectionUtils.setSGRCPUPopupContent(siteCoreData.getSGRCPUPopupContent());
        pgConnectionUtils.setSGRegulatoryPopupContent(rcpuToasterContent);

        JSONObject rateMyAppStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_FEEDBACK_PATH", "Items");
        siteCoreData.setLocalizationStringsContent(rateMyAppStringsObject == null ? null : parseRateMyAppStringsContent(rateMyAppStringsObject.toString()));

        JSONObject sliderAppMessageStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_SLIDER_APP_SIDE_MSGS_PATH", "Items");
        siteCoreData.setSliderAppSideContent(sliderAppMessageStringsObject == null ? null : parseSliderAppMessages(sliderAppMessageStringsObject));
        pgConnectionUtils.setSliderAppSideMessages(siteCoreData.getSliderAppSideContent());

        JSONObject sessionSettingsStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_SESSION_SETTINGS_MSGS_PATH", "Items");
        siteCoreData.setSessionSettingsContent(sessionSettingsStringsObject == null ? null : parseSessionSettingsMessages(sessionSettingsStringsObject));
        pgConnectionUtils.setSessionSettingMessages(siteCoreData.getSessionSettingsContent());

        JSONObject bigWinMessagesStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_BIG_WIN", "Items");
        siteCoreData.setBigWinPopupContent(bigWinMessagesStringsObject == null ? null : parseBigWinPopupContent(bigWinMessagesStringsObject));
        pgConnectionUtils.setBigWinPopupContent(siteCoreData.getBigWinPopupContent());

        JSONObject sliderErrorMessagesStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_SLIDER_GAMES_ERROR_MESSAGES_PATH", "Items");
        siteCoreData.setSliderGamesErrorMessages(sliderErrorMessagesStringsObject == null ? null : parseSliderErrorMessagesContent(sliderErrorMessagesStringsObject));
        pgConnectionUtils.setSliderGamesErrorMessages(siteCoreData.getSliderGamesErrorMessages());

        return siteCoreData;
    }

    /**
     * Builds a fresh map on each call, so callers may add to it: language, fixed culture en-US,
     * environment sent as both environment and source when configured, IsKnown true once a last
     * username is stored, IsTablet from resources and OSVersion. The environment comes from
     * AppConfig's current content config, not from siteCoreConfig.
     */
    public ParameterMap getSiteCoreMandatoryParams() {
        ParameterMap requestParams = new ParameterMap();
        requestParams.add("lang", BwinLanguage.getLanguagePrefix());
        requestParams.add("culture", "en-US");
        String environment = AppConfig.instance().getSiteCoreConfig().getEnvironment();
        if (environment != null && !environment.isEmpty()) {
            requestParams.add("environment", environment);
            requestParams.add("source", environment);
        }

        Context context = BetdroidApplication.instance();
        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);

        requestParams.add("IsKnown", String.valueOf(!StringHelper.isEmptyString(Prefs.getLastUsername(context))));
        requestParams.add("IsTablet", String.valueOf(isTablet));
        requestParams.add("OSVersion", Build.VERSION.RELEASE);
        return requestParams;
    }

    /**
     * Fetched without a session; request errors propagate, and JsonUtils.TaCDataFromJson turns the
     * reply into TaCContent. No configured path gives null.
     */
    public TaCContent getTacContent() throws ResponseError, HttpConnectionError {
        String path = siteCoreConfig.getTaC();
        if (!StringHelper.isEmptyString(path)){
            String termsAndConditions = sendGetRequest(null, path, null, apiURIAccount, getSiteCoreMandatoryParams());
            return JsonUtils.TaCDataFromJson(termsAndConditions);
        }
        return null;
    }

    /**
     * Returns null when no path is configured, the request fails or the reply does not parse.
     */
    @Override
    public HelpData getTermsAndConditionsHelpSiteCoreData(PosSession posSession) {
        String relPath = siteCoreConfig.getTaC();
        if (!StringHelper.isEmptyString(relPath)) {
            String helpDataString = requestToSiteCore(posSession, relPath);
            if (helpDataString != null) {
                try {
                    return parseTermsAndConditionHelp(helpDataString);
                } catch (JSONException e) {
                        return null;
                    }
                }
            }
        return null;
    }

    /**
     * Contact help and bet-protection help differ only in the configured path passed to
     * getHelpSiteCoreData.
     */
    public HelpData getContactHelpSiteCoreData(PosSession posSession) {
        return getHelpSiteCoreData(posSession, siteCoreConfig.getContactHelp());
    }

    public HelpData getBetProtektorHelpSiteCoreData(PosSession posSession) {
        return getHelpSiteCoreData(posSession, siteCoreConfig.getBetProtektorHelp());
    }

    /**
     * A help item ("title" and "text" fields) at the given Sitecore path, read like the TaC help;
     * null when no path is configured, the request fails or the answer does not parse.
     */
    private HelpData getHelpSiteCoreData(PosSession posSession, String relPath) {
        if (!StringHelper.isEmptyString(relPath)) {
            String helpDataString = requestToSiteCore(posSession, relPath);
            if (helpDataString != null) {
                try {
                    return parseTermsAndConditionHelp(helpDataString);
                } catch (JSONException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * An RFC message item at the given Sitecore path: its fields are read by key (messageId,
     * allowStart, countryCode, region, messageTitle, messageText, showCount, showType); null when
     * the request fails or the item does not parse.
     */
    public RfcMessagingHelper.RfcMessageInfo fetchRfcMessageInfo(PosSession posSession, String messagePath) {
        String response = StringHelper.isEmptyString(messagePath) ? null : requestToSiteCore(posSession, messagePath);
        if (response == null) {
            return null;
        }
        try {
            RfcMessagingHelper.RfcMessageInfo info = new RfcMessagingHelper.RfcMessageInfo();
            JSONArray fields = new JSONObject(response).getJSONObject("Item").getJSONArray("Fields");
            for (int k = 0; k < fields.length(); k++) {
                JSONObject field = fields.getJSONObject(k);
                String content = field.getString("Content");
                switch (field.getString("Key")) {
                    // A messageId or showCount that is not a number makes the whole result null
                    // through the NumberFormatException catch; allowStart is true only for "true"
                    // in any case.
                    case "messageId": info.setMessageId(Long.parseLong(content)); break;
                    case "allowStart": info.setAllowStart(Boolean.parseBoolean(content)); break;
                    case "countryCode": info.setCountryCode(content); break;
                    case "region": info.setRegion(content); break;
                    case "messageTitle": info.setMessageTitle(content); break;
                    case "messageText": info.setMessageText(content); break;
                    case "showCount": info.setShowCount(Integer.parseInt(content)); break;
                    case "showType": info.setShowType(content); break;
                    default: break;
                }
            }
            return info;
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }

    /**
     * One batch asks for the parts requested: event statistics, league statistics and the running
     * ball connection of the event; ResponseParserBatchStatistic sorts the entries by id.
     */
    public EventDetailsStatisticsData getEventDetailsStatisticData(PosSession session, long eventId, long leagueId, boolean includeEventStatistics,
                                                                   boolean includeLeagueStatistics, boolean includeRunningBall) throws ResponseError {
        StringBuilder sbRequest = new StringBuilder("<Batch>");
        if (includeEventStatistics) {
            appendBatchEntry(sbRequest, ResponseParserBatchStatistic.EVENT_STATISTIC, getStatisticUrl("events/", new String[]{String.valueOf(eventId)}));
        }
        if (includeLeagueStatistics) {
            appendBatchEntry(sbRequest, ResponseParserBatchStatistic.LEAGUE_STATISTIC, getStatisticUrl("leagues/", new String[]{String.valueOf(leagueId)}));
        }
        if (includeRunningBall) {
            appendBatchEntry(sbRequest, ResponseParserBatchStatistic.RUNNING_BALL, "/RunningBall.svc/ConnectionInformation/" + eventId);
        }
        sbRequest.append("</Batch>");
        ResponseParserBatchStatistic parser = new ResponseParserBatchStatistic();
        // The returned string is not needed; the parser collects the entries while the response is
        // read, and the result comes from it. A request error propagates.
        sendPostRequest(session, BATCH_PATH, CONTENT_TYPE_XML, sbRequest.toString(), apiURIAccount, parser);
        return parser.getEventDetailsStatisticsData();
    }

    /**
     * Appends one <Entry …/> element; id and relativeUri are inserted without escaping.
     */
    private static void appendBatchEntry(StringBuilder sbRequest, String id, String relativeUri) {
        sbRequest.append("<Entry id=\"").append(id).append("\" method=\"GET\" relativeUri=\"")
                .append(relativeUri).append("\"/>");
    }

    /** Watchlist.svc/Events/Add: puts the event on the user's watchlist. */
    @Override
    public void addEventToWatchlist(PosSession session, String eventId) throws ResponseError {
        postWatchlistEvent(session, "Watchlist.svc/Events/Add", eventId);
    }

    /** Watchlist.svc/Events/Remove: takes the event off the user's watchlist. */
    @Override
    public void removeEventFromWatchlist(PosSession session, String eventId) throws ResponseError {
        postWatchlistEvent(session, "Watchlist.svc/Events/Remove", eventId);
    }

    /**
     * Sends {"eventId":"…"} with the id as a string; a JSON error becomes a bare ResponseError.
     */
    private void postWatchlistEvent(PosSession session, String path, String eventId) throws ResponseError {
        JSONObject body = new JSONObject();
        try {
            body.put("eventId", eventId);
        } catch (JSONException e) {
            throw new ResponseError();
        }
        sendPostRequest(session, path, CONTENT_TYPE_JSON, body.toString(), apiURIAccount);
    }

    /** Watchlist.svc/Events: the ids of the events on the user's watchlist ({"eventIds": [..]}). */
    @Override
    public String[] getEventsIDsFromWatchlist(PosSession session) throws ResponseError, JSONException {
        // Keeps the ids as strings, in reply order; request and JSON errors propagate.
        String response = sendGetRequest(session, "Watchlist.svc/Events", null, apiURIAccount);
        JSONArray ids = new JSONObject(response).getJSONArray("eventIds");
        String[] eventIds = new String[ids.length()];
        for (int i = 0; i < ids.length(); i++) {
            eventIds[i] = ids.getString(i);
        }
        return eventIds;
    }

    
    public String getUserAgent() {
		return userAgent;
	}

	/**
	 * Uses the stored country when present; otherwise fills the given Userdata, or a new one,
	 * through fillUserData, which changes the passed object and may throw. A failed parse leaves
	 * the country null.
	 */
	@Override
	public String getUserCountry(PosSession posSession, Userdata user) {
		String country = null;
		if (user != null && user.getCountry() != null) {
			country = user.getCountry();
		} else {
			if (user == null) {
				user = new Userdata();
			}
			fillUserData(posSession, user, false);
			country = user.getCountry();
		}
		return country;
	}

	
	/**
	 * Reads registrationDate in the /Date(ms)/ format; any failure is logged and gives null.
	 */
	@Override
	public Date getUserRegistrationDate(PosSession posSession) {
		Date registration = null;
		String response = null;
		try {
			response = sendGetRequest(posSession, "Account.svc/RegistrationDate", null, apiURIAccount);
			JSONObject jsonRegistration = new JSONObject(response);
			registration = parseOnDateData(jsonRegistration.getString("registrationDate"));
		} catch (Exception e) {
			Logger.e(Logger.Type.Request, "Error while getUserRegistrationDate e=" + e.toString());
			Logger.e(e);
		}
		return registration;
	}

	
	/**
	 * Null when fetching fails or the settings do not parse.
	 */
	@Override
	public UserSettings getUserSettings(PosSession posSession)
			throws NotLoggedInException {
		JSONObject json = fetchUserSettings(posSession);
		return (json != null) ? parseUserSettings(json) : null;
	}

	/**
	 * Signs a stream with the provider's Media.svc command, adding eventId only for providerUnas;
	 * an unknown provider sends nothing and gets null. The signed reply is parsed, then the
	 * provider's update method makes a second GET to the signed URL and may set an error code and
	 * comment instead.
	 */
	@Override
	public VideoData getVideoData(PosSession mPosSession, Long eventId, String streamId, String videoProvider) {
		String videoDataString = null;
		try {
			ParameterMap requestParams = new ParameterMap();
			requestParams.add("streamId", streamId);
			String relPath = null;
			if (videoProvider.equalsIgnoreCase(VideoData.providerPerform)) {
				relPath = "Media.svc/SignPerfomStreamCommand";
				videoDataString = sendGetRequest(mPosSession, relPath, null, apiURIBets, requestParams);
			} else if (videoProvider.equalsIgnoreCase(VideoData.providerUnas)) {
				requestParams.add("eventId", eventId.toString());
				relPath = "Media.svc/SignAkamaiUriCommandV2";
				videoDataString = sendGetRequest(mPosSession, relPath, null, apiURIBets, requestParams);
			} else if (videoProvider.equalsIgnoreCase(VideoData.providerImgdge)) {
				relPath = "Media.svc/SignImgUriCommand";
				videoDataString = sendGetRequest(mPosSession, relPath, null, apiURIBets, requestParams);
			} 
			
			Logger.e(TAG, String.format("PosImpl.getVideoData videoProvider: %s", videoProvider));
			if (videoDataString == null) {
				return null;
			}
		} catch (ResponseError re) {
			Logger.e(TAG, String.format("ResponseError message is:  %s", re));
			return null;
		} catch (HttpConnectionError hce) {
			Logger.e(TAG, String.format("HttpConnectionError message is:  %s", hce));
			return null;
		} catch (Exception e) {
			return null;
		}

		Logger.i(Logger.Type.Request, String.format("The Video Data string: %s", videoDataString));
		VideoData videoData = parseVideoResponse(videoDataString);
		videoData.setVideoProvider(videoProvider);
		if(videoProvider.equalsIgnoreCase(VideoData.providerPerform)){
			updateVideoPerformlink(videoData);
		} else if(videoProvider.equalsIgnoreCase(VideoData.providerUnas)){
			updateUNASVideolink(videoData);
		} else if(videoProvider.equalsIgnoreCase(VideoData.providerImgdge)){
			updateImgdgeVideolink(videoData);
		}
		
		return videoData;
	}

	/**
	 * True only for a JSON reply whose Status equals "ok" ignoring case; null, non-JSON or a
	 * missing Status gives false.
	 */
	public boolean isResponseStatusOk(String jsonResponse) {
		boolean isResponseOk = false;
		try {
			if (jsonResponse == null) {
				return false;
			}
			JSONObject responseAsJSON = new JSONObject(jsonResponse);
			String status = responseAsJSON.getString("Status");
			if (status.equalsIgnoreCase("ok")) {
				isResponseOk = true;
				Logger.e(Logger.Type.className, String.format("JSON response is: \n %s", jsonResponse));
			}
		} catch (Exception e) {
			Logger.e(Logger.Type.Exception, "Exception in isResponseStatusOk" + e);
		}
		return isResponseOk;
	}

	/**
	 * Same Refresh call as refreshSessionToken but reports the outcome; the new token is stored on
	 * success, and posSession must not be null.
	 */
	@Override
	public boolean isSessionTokensValid(PosSession posSession) {
		String response;
		try {
			response = sendGetRequest(posSession, "Authentication.svc/Refresh", null, apiURIAccount);
			Logger.e(TAG, "Validate sessionTokens: response received");
			JSONObject responseAsJSON = new JSONObject(response);
			String sessionToken = responseAsJSON.getString("sessionToken");
			posSession.updateSessionToken(sessionToken);
			return true;
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage() + e);
		}
		return false;
	}

	/**
	 * Only the SPORTS product subscribes; any failure, including an unbuildable request, gives
	 * false.
	 */
	@Override
	public boolean liveAlertSubscription(PosSession posSession, List<LiveAlertSubscriptionParams> liveAlertSubscriptionParamsList) {
		if (BetdroidApplication.instance().getBrandConfig()
				.getPlayerMetricsProductName().equalsIgnoreCase("SPORTS")) {
			String jsonRequest = getJsonSubscriptionRequestAsString(liveAlertSubscriptionParamsList);
			if (StringHelper.isEmptyString(jsonRequest)) {
				return false;
			}

			try {
				sendPostRequest(posSession, "Notification.svc/Subscription/Livescore", "application/json", jsonRequest, apiURIAccount);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Failures are only logged, so the caller cannot tell whether the server ended the session.
	 */
	@Override
	public void logout(PosSession posSession) {
		try {
			requestJSON(posSession, "Authentication.svc/Logout", "", HttpMethod.POST, apiURIAccount);
		} catch (Exception e) {
			Logger.e(TAG, "In logout() method : Exception" + e);
		}
	}

	
	/**
	 * Reads the first element of each known setting's Value array and ignores unknown names; e.g.
	 * {"name":"minimumStake","Value":[0.5]} sets a minimum stake of 0.5. Any JSON error returns
	 * null.
	 */
	public ConfigSettingsData parseConfigSettings (JSONObject json) {
		try {
			ConfigSettingsData configSettingsData = new ConfigSettingsData();
			JSONArray configSettingsArr = json.getJSONArray("Setting");
			for (int i = 0; i < configSettingsArr.length(); i++) {
				JSONObject jsonItem = configSettingsArr.getJSONObject(i);
				if (jsonItem.getString("name").equals("winningsTaxRate")) {					
					configSettingsData.setTaxRate(jsonItem.getJSONArray("Value").getDouble(0));
				} else if (jsonItem.getString("name").equals("winningsMinimumOdds")) {
					configSettingsData.setMinimumOdds(jsonItem.getJSONArray("Value").getDouble(0));
				} else if (jsonItem.getString("name").equals("minimumStake")) {
					configSettingsData.setMinimumStake(jsonItem.getJSONArray("Value").getDouble(0));
				}
			}
			return configSettingsData;
		} catch (JSONException e) {
			Logger.e(TAG, String.format("Parse JSON error: %s", e.getMessage()) + e);
			return null;
		}
	}

    /**
     * Pages flagged empty are dropped, and so are folder items left with no pages; any exception
     * gives null.
     */
    public List<TutorialDataWrapper> parseTutorialFolder(JSONObject response) {
        List<TutorialDataWrapper> result = new ArrayList<>();
        try {
            JSONObject jsonItem = response.getJSONObject("Item");
            List<JSONObject> jsonTutorialList = new ArrayList<>();
            JSONArray items = jsonItem.getJSONArray("Items");
            for (int i = 0; i < items.length(); i++) {
                jsonTutorialList.add(items.getJSONObject(i));
            }
            for (JSONObject jsonObject: jsonTutorialList) {
                TutorialDataWrapper tutorialDataWrapperItem = parseTutorialData(jsonObject);
                if (tutorialDataWrapperItem != null && tutorialDataWrapperItem.getTutorialDataList() != null && tutorialDataWrapperItem.getTutorialDataList().size() > 0) {
                    List<TutorialData> modifTutorial = new ArrayList<>();
                    for (TutorialData tutorialData : tutorialDataWrapperItem.getTutorialDataList()) {
                        if (!tutorialData.isTutorialPageEmpty()) {
                            modifTutorial.add(tutorialData);
                        }
                    }
                    if (!modifTutorial.isEmpty()) {
                        result.add(new TutorialDataWrapper(tutorialDataWrapperItem.getKey(), modifTutorial));
                    }
                }
            }

            return result;
        } catch (Exception e) {
            return null;
        }
    }

	/**
	 * Favourites are read first, then the key and value pairs, with "1" meaning true.
	 * acceptEPValueChanges must be an integer string and betslipAdditionalStakes splits on '|',
	 * e.g. "5|10|20" gives three stakes. Any exception discards the whole object and returns null.
	 */
	public UserSettings parseUserSettings(@NonNull JSONObject jsonUserSettings) {
		UserSettings userSettings = new UserSettings();
		try {		
			userSettings.setUserFavouritesList(UserFavourites.parseFavouritesList(jsonUserSettings));
		
			JSONArray settingsArray = jsonUserSettings.getJSONArray("UserSettings");
			for (int i = 0; i < settingsArray.length(); i++) {
				JSONObject jsonItem = settingsArray.getJSONObject(i);
				
				String key = jsonItem.getString("key");
				String value = jsonItem.getString("value");
				if (key.equals("mobileBetSlipNextButtonSkipDisplay")) {					
					boolean skipConfirm = value.equals("1");
					userSettings.setSkipBetPlacementConfirmation(skipConfirm);
				}
				if (key.equals("betslipNotification.betslipNotificationSMS")) {
					userSettings.getNotificationOptions().setSMSEnabled(value.equals("1"));
				}
				if (key.equals("betslipNotification.betslipNotificationEmail")) {
					userSettings.getNotificationOptions().setEmailEnabled(value.equals("1"));
				}
				if (key.equals("acceptEPValueChanges")) {
					userSettings.setAcceptAnyPayouts(Integer.valueOf(value));
				}
				if (key.equals("betslipAdditionalStakes")) {
					userSettings.getUserStakes().setPredefinedStakesAsStrings(value.split("\\|"));
				}
				if (key.equals("betslipDefaultStake")) {
					userSettings.getUserStakes().setDefaultStake(value);
				}
			}
							
		} catch (Exception e){
			Logger.e(Logger.Type.Exception, "parseUserSettings() Exception");
			return null;	
		}

		return userSettings;
	}

	/**
	 * Setting values are HTML-encoded but keys are not; all members go in one <Settings> document
	 * posted through postUserSettings.
	 */
	@Override
	public boolean postFavourites(PosSession posSession, UFSportsListMember[] listOfUFMembers) {	       
		StringBuilder formattedSetting = new StringBuilder();
        formattedSetting.append("<Settings>");
        for (UFSportsListMember member : listOfUFMembers) {        	
        	String value = member.getFavouriteString();        	
        	value = TextUtils.htmlEncode(value);
        	formattedSetting.append("<UserSetting key=\"" + member.getKey() + "\" value=\"" + value + "\"/>");
	    }
    	formattedSetting.append("</Settings>");
    	return postUserSettings(posSession, formattedSetting.toString());
	}

	/**
	 * Wraps the log's JSON in a one-element array and posts it to the logger URL from Prefs
	 * through the session-less sendPostRequest; success is a Status of ok.
	 */
	@Override
	public boolean postPortalKibanaLog(Context context, PortalKibanaLogInput kibanaLogList) {
		String response;
		try {
			JSONObject jsonObject = new JSONObject(kibanaLogList.toString());
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsonObject);
			response = sendPostRequest("", "application/json", jsonArray.toString(), new URI(Prefs.getKibanaLoggerUrl(context)));
		} catch (Exception e) {
			Logger.e(TAG, "Exception in postUserSettings" + e);
			return false;
		}
		return isResponseStatusOk(response);
	}

	/**
	 * Posts the XML to apiURIBets; success means a reply whose Status is ok, and any failure gives
	 * false.
	 */
	public boolean postUserSettings(PosSession posSession, String formattedSetting) {
		try {
			String response = requestJSON(posSession, "/Settings.svc/UserSettings/", formattedSetting, HttpMethod.POST, apiURIBets);
			return isResponseStatusOk(response);
		} catch (Exception e) {
            Logger.e(TAG, "Exception in postUserSettings" + e);
			return false;
		}
	}

	/**
	 * Stores the new token on success; every failure is only logged.
	 */
	@Override
	public void refreshSessionToken(PosSession posSession) {
		try {
			String response = sendGetRequest(posSession, "Authentication.svc/Refresh", null, apiURIAccount);
			Logger.e(TAG, "Refresh sessionToken: response received");
			JSONObject responseAsJSON = new JSONObject(response);
			String sessionToken = responseAsJSON.getString("sessionToken");
			posSession.updateSessionToken(sessionToken);

		} catch (Exception e) {
            Logger.e(TAG, e.getMessage() + e);
        }
	}

    /**
     * Only for the SPORTS product. The body carries the device token, the sub-label from the
     * feature config or the string-resource fallback, deviceType 3, the device id and the app
     * version code, inserted without escaping. Success is an HTTP 200 from requestWithJSONData,
     * which returns other statuses instead of throwing.
     */
    public boolean registerForPushNotifications(PosSession session, String token, String deviceId) {
        if (!BetdroidApplication.instance().getBrandConfig().getPlayerMetricsProductName().
                equalsIgnoreCase("SPORTS")) {
            return false;
        }

        try {
            boolean result;

            StringBuilder builder = new StringBuilder("{");
            builder.append("\"deviceToken\":\"" + token + "\",");
            builder.append("\"subLabel\":\"" + (!TextUtils.isEmpty(AppConfig.instance().getFeaturesConfig().getCnsSubLabel1()) ?
                    AppConfig.instance().getFeaturesConfig().getCnsSubLabel1() : BetdroidApplication.instance().getString(R.string.label_sub_name)) + "\",");
            builder.append("\"deviceType\":3,");
            builder.append("\"deviceId\":\"" + deviceId + "\",");
            builder.append("\"appVersionCode\":\"" + Prefs.getVersionCode(BetdroidApplication.instance()) + "\"");
            builder.append("}");

            HttpResponse response = requestWithJSONData(
                    session,
                    apiURIAccount.toString() + "Notification.svc/Subscription",
                    builder.toString());

            result = (response.getStatus() == HttpURLConnection.HTTP_OK);
            return result;
        } catch (HttpConnectionError e) {
            Logger.e(TAG, "In registerForPushNotifications method" + e);
            return false;
        } catch (TechnicalError e) {
            Logger.e(TAG, "In registerForPushNotifications method" + e);
            return false;
        }
    }

    //--------------------------Networking----------------------------------

    public String requestJSONInit(@NonNull String subUrl, final String contentType,
                                  final String payload, HttpMethod method,
                                  @NonNull URI apiURI, ParameterMap params,
                                  ResponseParser responseParser)
            throws ResponseError {

        // Bare client: init headers only, up to two attempts while no status arrives, no API
        // events, and no session token is read from the reply.
        Map<String, String> headerMap = getHeadersMapInit(contentType);


        try {
            URI uri = getURIWithParams(apiURI.toString() + subUrl, params);

            HttpResponse response = null;

            int count = 2;

            while (count > 0) {
                if (method == HttpMethod.GET) {
                    response = HttpHelper.instance().performGet(uri.toString(),
                            headerMap, null, responseParser, null);
                } else if (method == HttpMethod.POST) {
                    response = HttpHelper.instance().performPost(uri.toString(),
                            contentType, payload.getBytes(), headerMap, responseParser);
                }


                if (response != null && response.getStatus() != 0) {
                    break;
                }
                count--;
            }

            if (response == null || response.getStatus() == 0) {
                throw new HttpConnectionError("Network error!");
            }

            Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
            if (response.getStatus() != HttpURLConnection.HTTP_OK) {

                ResponseError re = new ResponseError(response);

                if (re.isCausedByInvalidSecurityToken()) {
                    throw new NotLoggedInException(re.errorCode + " " + re.errorMessage);
                } else {
                    throw re;
                }
            }

            response.getHeaders();

            return response.getBodyAsString();
        } catch (ResponseError re) {
            throw re;
        } catch (HttpConnectionError hce) {
            throw hce;
        } catch (URISyntaxException ex) {
            throw new HttpConnectionError(ex);
        } catch (Exception ex) {
            throw new DataRefreshException(ex);
        }
    }

    /**
     * Later requests pick up the new agent, since headers read it through getUserAgent each time.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String requestJSONPrelogin(@NonNull String subUrl, final String contentType,
                                      final String payload, HttpMethod method,
                                      @NonNull URI apiURI, ParameterMap params,
                                      ResponseParser responseParser)
            throws ResponseError {

        // Pre-login client: access id but no tokens, and up to four attempts while no status
        // arrives.
        Map<String, String> headerMap = getHeadersMapPreLogin(contentType);

        long startTime = System.currentTimeMillis();
        KibanaAPIDetailsEvent event = new KibanaAPIDetailsEvent();

        if (subUrl != null) {
            String requestType = getKibanaAPIRequestType(subUrl);
            event.setRequestType(requestType);
        }

        try {
            URI uri = getURIWithParams(apiURI.toString() + subUrl, params);
            if (uri != null) {
                event.setRequestUrl(uri.toString());
            }

            HttpResponse response = null;

            int count = 4;

            while (count > 0) {
                if (method == HttpMethod.GET) {
                    response = HttpHelper.instance().performGet(uri.toString(),
                            headerMap, null, responseParser, null);
                } else if (method == HttpMethod.POST) {
                    response = HttpHelper.instance().performPost(uri.toString(),
                            contentType, payload.getBytes(), headerMap, responseParser);
                }


                Logger.e("ipaddress-", response.toString() + "response-inside");

                if (response.getStatus() != 0) {
                    event.setRetriesCount(String.valueOf(2 - count));
                    break;
                }
                count--;
                event.setRetriesCount(String.valueOf(2 - count));

            }

            if (response == null || response.getStatus() == 0) {
                String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
                event.setApiCallDuration(apiCallDuration);
                event.setErrorMsg("Network error");
                event.setResponseStatus("false");
                KibanaEventTracker.getInstance().sendAPIEvent(event);
                throw new HttpConnectionError("Network error!");
            }

            Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
            if (response.getStatus() != HttpURLConnection.HTTP_OK) {


                // A 404 is treated as an answer: its body is returned like a 200 body, and no API
                // event is sent for it.
                if (response.getStatus() == HttpURLConnection.HTTP_NOT_FOUND) {
                    return response.getBodyAsString();
                }

                ResponseError re = new ResponseError(response);

                if (re.isCausedByInvalidSecurityToken()) {
                    throw new NotLoggedInException(re.errorCode + " " + re.errorMessage);
                } else {
                    String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
                    event.setApiCallDuration(apiCallDuration);
                    if (re.errorMessage != null) {
                        event.setErrorMsg(re.errorMessage);
                    }
                    event.setResponseStatus("false");
                    KibanaEventTracker.getInstance().sendAPIEvent(event);
                    throw re;
                }
            }
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("true");
            event.setResponseCode(String.valueOf(response.getStatus()));
            KibanaEventTracker.getInstance().sendAPIEvent(event);

            return response.getBodyAsString();
        } catch (ResponseError re) {
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("false");
            event.setErrorMsg(re.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            throw re;
        } catch (HttpConnectionError hce) {
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("false");
            event.setErrorMsg(hce.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            throw hce;
        } catch (URISyntaxException ex) {
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("false");
            event.setErrorMsg(ex.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            throw new HttpConnectionError(ex);
        } catch (Exception ex) {
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("false");
            event.setErrorMsg(ex.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            throw new DataRefreshException(ex);
        }
    }

    /**
     * Null email data throws IllegalArgumentException; otherwise true when the POST succeeds and
     * false on any failure.
     */
    @Override
    public boolean sendEmail(PosSession session, EmailData emailData) {
        if (emailData == null) {
            throw new IllegalArgumentException("Email data must be no empty");
        }
        try {
            sendPostRequest(session, "Mailing.svc/Send", "application/json",
                    emailData.getJson(), apiURIAccount);
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "Response error while sending email " + e);
            return false;
        }
    }

    /**
     * sessionCookie becomes the payload, which requestJSONInit ignores for a GET.
     */
    public String sendGetRequestInit(String url, String sessionCookie, URI apiURI) throws ResponseError {

        return requestJSONInit(url, "application/xml", sessionCookie, HttpMethod.GET,
                apiURI, new ParameterMap(), null);
    }

    /**
     * Same as sendGetRequestInit but through the pre-login client, with application/json as the
     * content type.
     */
    public String sendGetRequestPreLogin(String url, String sessionCookie, URI apiURI) throws ResponseError {

        return requestJSONPrelogin(url, "application/json", sessionCookie, HttpMethod.GET,
                apiURI, new ParameterMap(), null);
    }

    /**
     * Answers go to apiURIBets, while getSLLQuestions reads the questions from apiURIAccount; the
     * ResponseError is logged and rethrown.
     */
    public String sendSLLAnswers(PosSession session, Map<String, String> answersMap) throws ResponseError {

        String answer = getSLLAnswerXML(answersMap);

        try {
            return sendPostRequest(session, "Account.svc/SllQuestions", "application/xml",
                    answer, apiURIBets);
        } catch (ResponseError responseError) {
            Logger.e(TAG, "In sendSLLAnswers() method : ResponseError" + responseError);
            throw responseError;
        }

    }

    /**
     * The name is HTML-encoded into the attribute, e.g. "A&B" gives <ScreenName name="A&amp;B"/>.
     * Connection and response errors are rethrown; anything else gives false.
     */
    public boolean setScreenName(PosSession session, String screenName) throws HttpConnectionError, ResponseError {
        try {
            String xmlBody = String.format("<ScreenName name=\"%s\"/>",
                    screenName == null ? null : TextUtils.htmlEncode(screenName));
            String response = sendPostRequest(session, "/Account.svc/ScreenName",
                    "application/xml", xmlBody, apiURIAccount);

            return response != null;
        } catch (HttpConnectionError hce) {
            throw hce;
        } catch (ResponseError re) {
            throw re;
        } catch (Exception e) {
            return false;
        }
    }

    // -------------------------Betting Settings----------------------------------------

    @Override
    public boolean setUserSettings(PosSession session, BettingSettings userSettings) {

        // Writes all six settings in one <Settings> document with flags as "1" or "0";
        // parseUserSettings reads the same keys back, and the stake values go in unescaped.
        StringBuilder builder = new StringBuilder();

        String stakesXML = createSettingEntryXML("betslipDefaultStake", userSettings.getUserStakes().getDefaultStakeAsString());
        String predefinedStakesXML = createSettingEntryXML("betslipAdditionalStakes", userSettings.getUserStakes().getPredefinedStakesPosValue());
        String notificationSMSXML = createSettingEntryXML("betslipNotification.betslipNotificationSMS",
                userSettings.getNotificationOptions().isSMSEnabled() ? "1": "0");
        String notificationEmailXML = createSettingEntryXML("betslipNotification.betslipNotificationEmail",
                userSettings.getNotificationOptions().isEmailEnabled() ? "1": "0");
        // This value is written as "1" or "0", like the other flags here.
        String acceptAnyOddsXML = createSettingEntryXML("acceptEPValueChanges", userSettings.isAcceptAnyPayouts() ? "1" : "0");
        String skipBetPlacementOptions = createSettingEntryXML("mobileBetSlipNextButtonSkipDisplay",
                        userSettings.skipBetPlacementOptions() ? "1": "0");

        builder.append("<Settings>");
        builder.append(stakesXML);
        builder.append(predefinedStakesXML);
        builder.append(notificationSMSXML);
        builder.append(notificationEmailXML);
        builder.append(acceptAnyOddsXML);
        builder.append(skipBetPlacementOptions);

        builder.append("</Settings>");

        return postUserSettings(session, builder.toString());
    }

    // -------------------------Betting Notification----------------------------------------

    /**
     * @param sessionCookie betslipID
     */
    @Override
    public SMSNotificationData.SetupResult setupNotification(PosSession session, Userdata userdata,
                                                                              NotificationOptions notificationOptions,
                                                                              String sessionCookie) {

        // Builds the JSON by concatenation with the phone values unescaped; the operator pre-dial
        // is always empty and notifyPerResult false.
        try {
            String postJson = "{\"Notification\":{\"PushNotification\":{\"notifyPerBetSlip\":" + notificationOptions.isPushEnabled()
                                + ",\"notifyPerResult\":false},\"betSlipNumber\":" + "\""+ sessionCookie + "\","
                                + "\"countryPreDial\":\"" + userdata.getPhoneCountryCode() + "\","
                                + "\"operatorPreDial\":\"" + "" + "\","
                                + "\"subscriberNumber\":\"" + userdata.getPhoneNumber() + "\","
                                + "\"notifyViaEmail\":" + notificationOptions.isEmailEnabled() + ","
                                + "\"notifyViaSms\":" + notificationOptions.isSMSEnabled() + "}}";

            HttpResponse response = requestWithJSONData(session,
                    apiURIBets.toString() + "BetPlacement.svc/Notification",
                    postJson);


            // Non-200 replies reach this point too, because requestWithJSONData does not throw on
            // them. success true gives NoError, otherwise SMSNotificationData.getSetupResult maps
            // the type; parse or transport failures give UknownError.
            if (response != null) {
                JSONObject notificationResult = (new JSONObject(response.getBodyAsString())).getJSONObject("Notification");
                boolean isSuccess = notificationResult.getBoolean("success");
                String result = notificationResult.getString("type");
                if (isSuccess) {
                    return SMSNotificationData.SetupResult.NoError;
                } else {
                    return SMSNotificationData.getSetupResult(result);
                }
            }
            return SMSNotificationData.SetupResult.UknownError;
        } catch (HttpConnectionError ex) {
            return SMSNotificationData.SetupResult.UknownError;
        } catch (TechnicalError ex) {
            return SMSNotificationData.SetupResult.UknownError;
        } catch (JSONException ex) {
            return SMSNotificationData.SetupResult.UknownError;
        }

    }

    /**
     * @param document file document
     * @param documentTypeId document type id
     * @param source export source
     */
    @Override
    public String uploadFile(PosSession session, @NonNull File document,
                             String documentTypeId, String source, String comments) {

        // Returns "success", "no_connection", "file_not_found", "failed", or the server's error
        // code as text.
        JSONObject json = new JSONObject();
        try {

            // The whole file is held in memory as raw bytes and again as Base64 text, about 4/3 of
            // its size.
            byte[] binaryData = new byte[(int) document.length()];

            InputStream inputStream = new FileInputStream(document);
            inputStream.read(binaryData);
            inputStream.close();

            String encodedDocument = Base64.encodeToString(binaryData, Base64.DEFAULT);

            String documentName = document.getName();
            // Every character other than letters, digits, '.' and '-' becomes '_', e.g. "my
            // scan(1).pdf" becomes "my_scan_1_.pdf".
            String patterForReplace = "[^a-zA-Z0-9.-]";
            String newDocumentName = documentName.replaceAll(patterForReplace, "_");


            json.put("name", newDocumentName);
            json.put("documentTypeId", documentTypeId);
            json.put("source", source);
            json.put("comments", comments);
            json.put("data", encodedDocument);

            sendPostRequest(session, "/Upload.svc/Document", "application/json",
                    json.toString(), apiURIAccount);
            return "success";

        } catch (HttpConnectionError ex) {
            ex.printStackTrace();
            return "no_connection";
        } catch (JSONException e) {
            e.printStackTrace();
            return "failed";
        } catch (ResponseError responseError) {
            responseError.printStackTrace();
            return String.valueOf(responseError.errorCode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "file_not_found";
        } catch (IOException e) {
            e.printStackTrace();
            return "failed";
        } catch (NotLoggedInException ex) {
            ex.printStackTrace();
            return "failed";
        } catch (DataRefreshException ex) {
            ex.printStackTrace();
            return "failed";
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
