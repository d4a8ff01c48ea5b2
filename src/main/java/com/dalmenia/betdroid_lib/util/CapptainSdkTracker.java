/*
 * Reports app usage and failures to the Capptain agent through static hooks that the rest of the
 * app calls. Screens are recorded with startActivity, taps and outcomes with sendEvent, settings
 * and user facts with sendAppInfo, and network or server failures with sendError. Timed work is
 * recorded as startJob/endJob pairs that must use matching names. Most public methods build a
 * Bundle from their arguments and wrap the whole send in try/catch, passing any failure to
 * handleInnerException, so a tracking failure does not reach the caller. The state they share is
 * the application context captured at class load and the flag that pairs betslip-update start and
 * end.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.betslip.Bet;
import com.dalmenia.betdroid_lib.betslip.BetPlacementResponse;
import com.dalmenia.betdroid_lib.betslip.BetWrapper;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.favourites.UserFavourite;
import com.dalmenia.betdroid_lib.minigame.HostMessage;
import com.dalmenia.betdroid_lib.minigame.SliderGameHelper;
import com.dalmenia.betdroid_lib.pos.MyBetsDateFilter;
import com.dalmenia.betdroid_lib.pos.MyBetsStatusFilter;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.GameResult;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import com.ubikod.capptain.android.sdk.CapptainAgent;
import com.ubikod.capptain.android.sdk.reach.CapptainReachContent;
import com.ubikod.capptain.android.sdk.reach.CapptainReachInteractiveContent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and no instance is created here, so callers invoke the hooks directly on
 * the class.
 */
public class CapptainSdkTracker {

    /**
     * Read once, when the class is first loaded, so BetdroidApplication.instance() must already be
     * set up before any method here is first used. Methods that take their own Context parameter
     * shadow this field and give that context to the agent instead.
     */
    private static final Context context = BetdroidApplication.instance().getApplicationContext();
    /**
     * Set by handleBetslipUpdateStart and cleared by handleBetslipUpdateEnd. An end call with no
     * prior start therefore sends nothing, and a second end after one start also sends nothing.
     * volatile makes a write from one thread visible to a reader on another.
     */
    private static volatile boolean betslipUpdateStarted = false;

    /**
     * Reports a failure raised inside one of the tracking calls as a capptain_tracker_exception
     * event. If sending that event fails too, the new exception is dropped.
     */
    private static void handleInnerException(Exception e) {
        // This catch is the last stop: it does not call handleInnerException again, so a failing
        // agent cannot loop through the handlers.
        try {
            Bundle bundle = new Bundle();
            // Only stack frames go into the event, capped at 750 characters; the exception's class
            // and message are not included.
            bundle.putString("stack_trace", stackTraceOfException(e, 750));
            CapptainAgent.getInstance(context).sendEvent("capptain_tracker_exception", bundle);
        } catch (Exception innerException) {
            // Nothing further can be reported here.
        }
    }

    /**
     * The three login failure handlers differ only in event name, and each sends the first 750
     * characters of the stack trace. If building or sending the event throws, that new exception
     * is reported through handleInnerException and the original is not retried.
     */
    public static void handleLoginBPOSException(Exception e) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("stack_trace", stackTraceOfException(e, 750));
            CapptainAgent.getInstance(context).sendEvent("login_bpos_data_exception", bundle);
        } catch (Exception innerException) {
            // The original exception e is not sent again; only the failure of this send is
            // reported.
            handleInnerException(innerException);
        }
    }

    /**
     * Same shape as handleLoginBPOSException, sent under the HTTP-connection login event name.
     */
    public static void handleLoginHttpConnectionException(Exception e) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("stack_trace", stackTraceOfException(e, 750));
            CapptainAgent.getInstance(context).sendEvent("login_http_connection_exception", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Same shape as the other login handlers; used for login failures that are neither BPOS data
     * nor HTTP connection errors.
     */
    public static void handleLoginException(Exception e) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("stack_trace", stackTraceOfException(e, 750));
            CapptainAgent.getInstance(context).sendEvent("login_exception", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Uses the context passed in, not the static field, and sends the raw response text under
     * login_error_response with no length cap, unlike the trace-based handlers.
     */
    public static void handleLoginEmptyErrorMessageFromPOS(Context context, String login_error_response) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("login_error_response", login_error_response);
            CapptainAgent.getInstance(context).sendEvent("login_error_response_empty_message", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Joins the frames one per line and checks the length after each append, so the result is
     * never longer than maxLength and the last frame may be cut in the middle. With maxLength 750
     * and frames of about 60 characters, the thirteenth append reaches about 780, the builder is
     * cut back to 750, and the loop stops. An exception with no frames gives an empty string, and
     * the cause chain is not followed.
     */
    private static String stackTraceOfException(Exception e, int maxLength) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement elem : e.getStackTrace()) {
            builder.append(elem.toString()).append("\n");
            // The check runs after appending, so the cut may fall inside a frame or before its
            // newline; setLength only shortens here because the length is already above maxLength.
            if (builder.length() > maxLength) {
                builder.setLength(maxLength);
                break;
            }
        }
        return builder.toString();
    }

    /**
     * Stored as app info rather than an event, so it records the user's current opt-in state under
     * the key optin instead of a one-off action.
     */
    public static void enablePushNotificationsOnServer(boolean isOptIn) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("optin", isOptIn);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception e) {
            handleInnerException(e);
        }
    }

    /**
     * Both causes are optional. e may be null and httpCode may be negative to mean that no status
     * is known, and each part is added only when present. For a timeout with no reply, a call with
     * -1 gives a bundle with url and the exception fields but no http_status_code. The trace cap
     * here is 450, below the 750 used for the login events.
     */
    public static void handleNetworkException(String url, Exception e, int httpCode) {
        try {
            Bundle bundle = new Bundle();
            // Keeps the first 255 characters of the URL (cutString with true). A null URL is put
            // into the bundle as null.
            bundle.putString("url", cutString(url, true));
            if (e != null) {
                bundle.putString("exception_class", e.getClass().getName());
                bundle.putString("exception_message", cutString(e.getMessage(), true));
                bundle.putString("stack_trace", stackTraceOfException(e, 450));
            }
            // Zero counts as a known status and is sent, because only negative values are skipped.
            if (httpCode >= 0) {
                bundle.putInt("http_status_code", httpCode);
            }
            CapptainAgent.getInstance(context).sendError("network_error", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Decides whether a POS reply counts as an error. It is reported when the HTTP status is not
     * 200, when the JSON field code is nonzero, or when a message is present. A body that is not
     * JSON is ignored, so code stays 0 and message stays empty, and only the status decides. For
     * example, status 200 with {"code":0} sends nothing, while status 200 with
     * {"code":0,"message":"x"} sends pos_error with text x.
     */
    public static void handlePosResponse(String url, HttpResponse response) {
        try {
            // Starting values mean "no error". They survive an empty body and a parse failure,
            // because the inner catch leaves them as they are.
            int code = 0;
            String message = "";
            String body = response.getBodyAsString();
            if (!StringHelper.isEmptyString(body)){
                try{
                    JSONObject json = new JSONObject(body);
                    if (json.has("code")) {
                        // getInt throws JSONException if code holds something that is not a
                        // number. The inner catch then drops message as well, because it would
                        // have been read after this line.
                        code = json.getInt("code");
                    }
                    if (json.has("message")) {
                        message = json.getString("message");
                    } else {
                        // A reply without a message field leaves message null rather than the
                        // empty starting value.
                        message = null;
                    }
                } catch (JSONException e) {}
            }

            // Any one of the three signals is enough. Each extra field below is added only when it
            // carries information, so a plain non-200 reply sends just the status and the URL.
            if (response.getStatus() != HttpURLConnection.HTTP_OK || code != 0 || !StringHelper.isEmptyString(message)) {
                Bundle bundle = new Bundle();
                bundle.putInt("http_status_code", response.getStatus());
                if (code != 0)
                    bundle.putInt("error_code", code);
                if (!StringHelper.isEmptyString(message))
                    bundle.putString("text", message);
                // Keeps the last 255 characters of the URL (cutString with false), unlike
                // handleNetworkException, which keeps the first 255.
                bundle.putString("url", cutString(url, false));
                CapptainAgent.getInstance(context).sendError("pos_error", bundle);
            }
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Reads only the first error of the first bet, that is Bet[0].Error[0].type and
     * .translatedErrorMessage. A reply such as
     * {"Bet":[{"Error":[{"type":"T","translatedErrorMessage":"M"}]}]} gives type T and text M. If
     * any level is missing or an array is empty, both values stay empty and only a non-200 status
     * triggers a report.
     */
    public static void handleBPosResponse(String url, HttpResponse response) {
        try {
            int code = 0;
            String type = "";
            String message = "";
            String body = response.getBodyAsString();
            if (!StringHelper.isEmptyString(body)){
                try{
                    JSONObject json = new JSONObject(body);
                    // Each level is checked with has() and length() before it is read, so a
                    // well-formed reply without errors falls through quietly instead of throwing.
                    if (json.has("Bet")) {
                        JSONArray betInfoArr = json.getJSONArray("Bet");
                        if (betInfoArr.length() > 0) {
                            JSONObject betInfo = betInfoArr.getJSONObject(0);
                            if (betInfo.has("Error")) {
                                JSONArray betErrorArr = betInfo.getJSONArray("Error");
                                if (betErrorArr.length() > 0) {
                                    JSONObject betError = betErrorArr.getJSONObject(0);
                                    if (betError.has("type"))
                                        type = betError.getString("type");
                                    if (betError.has("translatedErrorMessage"))
                                        message = betError.getString("translatedErrorMessage");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {}
            }

            // Reports when the status is not 200 or when either error string is non-empty;
            // otherwise no event is sent.
            if (response.getStatus() != HttpURLConnection.HTTP_OK || !StringHelper.isEmptyString(type) || !StringHelper.isEmptyString(message)) {
                Bundle bundle = new Bundle();
                bundle.putInt("http_status_code", response.getStatus());
                if (code != 0)
                    bundle.putInt("error_code", code);
                if (!StringHelper.isEmptyString(type))
                    bundle.putString("type", type);
                if (!StringHelper.isEmptyString(message))
                    bundle.putString("text", message);
                // Keeps the URL's tail, as handlePosResponse does.
                bundle.putString("url", cutString(url, false));
                CapptainAgent.getInstance(context).sendError("bpos_error", bundle);
            }
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Caps a string at 255 characters. isFromStart keeps the head and otherwise keeps the tail.
     * For a 300-character string, true keeps characters 0 to 254 and false keeps characters 45 to
     * 299. Null and strings of 255 characters or fewer come back unchanged.
     */
    private static String cutString(String param, boolean isFromStart){
        if (param != null && param.length() > 255) {
            if (isFromStart) {
                param = param.substring(0, 255);
            } else {
                param = param.substring(param.length() - 255, param.length());
            }
        }
        return param;
    }

    /**
     * Records the quick bet page with sport, league and event details taken from the wrapper. bet
     * and bet.getEvent() must be non-null; otherwise the NullPointerException goes to
     * handleInnerException and no page view is sent.
     */
    public static void handleQuickBetActivityStart(Activity activity, BetWrapper bet) {
        try {
            Bundle bundle = new Bundle();
            // The numeric sport ID is turned into a name through Sports.getNameOfSport before it
            // is sent.
            bundle.putString("sport_name", Sports.getNameOfSport(bet.getSportID()));
            bundle.putBoolean("video", bet.getEvent().isVideoAvailable());
            bundle.putBoolean("live", bet.isLive());
            bundle.putLong("league_id", bet.getLeagueID());
            bundle.putString("league_name", bet.getLeagueName());
            bundle.putLong("event_id", bet.getEventID());
            bundle.putString("event_name", bet.getEventName());
            CapptainAgent.getInstance(context).startActivity(activity, "quick_bet_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * number_of_bets is the number of selections (the size of params), not the number of
     * combinations. System bets report the stake spread over the placed combinations plus the
     * system type name, while other modes report the total stake. For example, a system stake of
     * 12.0 over 4 combinations gives stake_per_bet 3.0.
     */
    public static void handleSuccessfullPlaceBet(MS2BetPlacementInfo info){
        try {
            Bundle bundle = new Bundle();
            int numberOfBets = info.getParams().size();
            if (info.getBetPlacementMode() == Betting.BetSlipMode.SYSTEM) {
                int numberOfBetsCombinations = info.getNumberOfPlacedBets();
                // This is float division, so a combination count of zero gives Infinity, or NaN
                // for a zero stake, instead of throwing.
                bundle.putFloat("stake_per_bet", info.getStake().floatValue() / numberOfBetsCombinations);
                bundle.putString("system_type", info.getSystemType().typeName);
            } else {
                bundle.putFloat("total_stake", info.getStake().floatValue());
            }
            bundle.putString("betslip_type", getNameOfBetslipMode(info.getBetPlacementMode()));
            bundle.putInt("number_of_bets", numberOfBets);
            CapptainAgent.getInstance(context).sendEvent("place_bet_tap", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * A null info is ignored. The event name comes from the Tracker constants for the bet mode,
     * and the extras are the comma-joined IDs of the sent selections. Unlike most methods here
     * nothing is caught, so an exception from the agent or from building the bundle reaches the
     * caller.
     */
    public static void handlePlaceBetInitialized(MS2BetPlacementInfo info) {
        if (info != null) {
            String pageName = null;
            // The switch has no default, so a mode other than the three listed leaves pageName
            // null, and a null mode throws when the switch runs.
            switch (info.getBetPlacementMode()) {
                case SINGLE:
                    pageName = Tracker.PAGE_NAME_SINGLE_BET_SENT;
                    break;
                case MULTI:
                    pageName = Tracker.PAGE_NAME_MULTI_BET_SENT;
                    break;
                case SYSTEM:
                    pageName = Tracker.PAGE_NAME_SYSTEM_BET_SENT;
                    break;
            }
            CapptainAgent.getInstance(context).sendEvent(pageName, createTrackBundle(info.getParams(), info.getLanguageCode()));
        }
    }

    /**
     * Same pattern as handlePlaceBetInitialized, but it uses the "placed" event names and the IDs
     * from the server's bet responses together with the response's language.
     */
    public static void handlePlaceBetSuccess(BetPlacementResponse info) {
        if (info != null) {
            String pageName = null;
            switch (info.getBetPlacementMode()) {
                case SINGLE:
                    pageName = Tracker.PAGE_NAME_SINGLE_BET_PLACED;
                    break;
                case MULTI:
                    pageName = Tracker.PAGE_NAME_MULTI_BET_PLACED;
                    break;
                case SYSTEM:
                    pageName = Tracker.PAGE_NAME_SYSTEM_BET_PLACED;
                    break;
            }
            CapptainAgent.getInstance(context).sendEvent(pageName, createTrackBundle(info.getBetResponses(), info.getLanguage()));
        }
    }

    /**
     * info must be non-null, because it is read directly with no check, and nothing is caught
     * here. The event name is picked from the "error" constants for the mode.
     */
    public static void handlePlaceBetFailed(BetPlacementResponse info){
        String pageName = null;
        switch (info.getBetPlacementMode()) {
            case SINGLE:
                pageName = Tracker.PAGE_NAME_SINGLE_BET_ERROR;
                break;
            case MULTI:
                pageName = Tracker.PAGE_NAME_MULTI_BET_ERROR;
                break;
            case SYSTEM:
                pageName = Tracker.PAGE_NAME_SYSTEM_BET_ERROR;
                break;
        }
        CapptainAgent.getInstance(context).sendEvent(pageName, createTrackBundle(info.getBetResponses(), info.getLanguage()));
    }

    /**
     * Builds four parallel comma-joined lists with one entry per bet in list order, so position i
     * in each string belongs to the same bet. Two bets with leagues 10 and 20 and events 100 and
     * 200 give league_id "10,20" and event_id "100,200". An empty list gives empty strings. A null
     * list throws in the loop.
     */
    private static Bundle createTrackBundle(List<? extends Bet.Info> params, String language){
        List<String> leagueId = new ArrayList<>();
        List<String> eventId = new ArrayList<>();
        List<String> marketId = new ArrayList<>();
        List<String> resultId = new ArrayList<>();

        for (Bet.Info bet: params){
            leagueId.add(String.valueOf(bet.getLeagueID()));
            eventId.add(String.valueOf(bet.getEventID()));
            // The market_id key carries each bet's game ID.
            marketId.add(String.valueOf(bet.getGameID()));
            resultId.add(String.valueOf(bet.getResultID()));
        }

        Bundle bundle = new Bundle();
        bundle.putString("league_id", TextUtils.join(",", leagueId));
        bundle.putString("event_id", TextUtils.join(",", eventId));
        bundle.putString("market_id", TextUtils.join(",", marketId));
        bundle.putString("result_id", TextUtils.join(",", resultId));
        bundle.putString("language", language);
        return bundle;
    }


    /**
     * A null favourite is ignored. League favourites send the league ID and name, player or team
     * favourites send only the name, and any other type sends nothing.
     */
    public static void handleAddToFavourites(UserFavourite favourite) {
        if (favourite == null) return;
        try {
            if (favourite.getType() == UserFavourite.Favourite.LEAGUE) {
                // getLeague() and its getId() must be non-null, or the NullPointerException is
                // caught below and nothing is sent.
                handleAddLeagueToFavourites(favourite.getLeague().getId().toString(), favourite.getLeague().getName());
            } else if (favourite.getType() == UserFavourite.Favourite.PLAYER_TEAM) {
                handleAddTeamToFavourites(favourite.getName());
            }
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Mirrors handleAddToFavourites with the remove events, and sends the same fields for each
     * type.
     */
    public static void handleRemoveFromFavourites(UserFavourite favourite) {
        if (favourite == null) return;
        try {
            if (favourite.getType() == UserFavourite.Favourite.LEAGUE) {
                handleRemoveLeagueFromFavourites(favourite.getLeague().getId().toString(), favourite.getLeague().getName());
            } else if (favourite.getType() == UserFavourite.Favourite.PLAYER_TEAM) {
                handleRemoveTeamFromFavourites(favourite.getName());
            }
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * The private favourite helpers each catch their own failures as well. They also add the
     * current language prefix so the same league can be told apart across languages.
     */
    private static void handleAddLeagueToFavourites(String leagueID, String leagueName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("league_id", leagueID);
            bundle.putString("league_name", leagueName);
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).sendEvent("add_favourite_league", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Same fields as the add variant, sent under remove_favourite_league.
     */
    private static void handleRemoveLeagueFromFavourites(String leagueID, String leagueName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("league_id", leagueID);
            bundle.putString("league_name", leagueName);
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).sendEvent("remove_favourite_league", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Teams are identified by name only, as no ID is sent for them.
     */
    private static void handleAddTeamToFavourites(String teamName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("team_name", teamName);
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).sendEvent("add_favourite_team", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Counterpart of handleAddTeamToFavourites under remove_favourite_team.
     */
    private static void handleRemoveTeamFromFavourites(String teamName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("team_name", teamName);
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).sendEvent("remove_favourite_team", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Begins the timed update_betslip_tap job, which handleBetslipUpdateEnd closes. Repeated
     * starts set the flag again and call startJob again.
     */
    public static void handleBetslipUpdateStart() {
        try {
            // The flag is set before startJob, so even if startJob throws, a later end call still
            // sends endJob.
            betslipUpdateStarted = true;
            CapptainAgent.getInstance(context).startJob("update_betslip_tap", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * endJob is sent only while a start is pending, and the flag is cleared first. Several end
     * calls after one start therefore end the job once.
     */
    public static void handleBetslipUpdateEnd() {
        try {
            if (betslipUpdateStarted) {
                betslipUpdateStarted = false;
                CapptainAgent.getInstance(context).endJob("update_betslip_tap");
            }
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * A null activity skips tracking. A null sport still records the page, but with an empty
     * bundle.
     */
    public static void handleSportOverviewActivityStart(Activity activity, Sport sport) {
        if (activity == null) return;
        try {
            Bundle bundle = new Bundle();
            if (sport != null) {
                bundle.putString("sport_name", Sports.getNameOfSport(sport.getId()));
                bundle.putBoolean("live", sport.isLive());
            }
            CapptainAgent.getInstance(context).startActivity(activity, "sport_overview_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Region details are added only when both sport and region are present. The region name is
     * looked up from the region ID after narrowing it to int, so getId() must be non-null.
     */
    public static void handleRegionActivityStart(Activity activity, Sport sport, Region region) {
        if (activity == null) return;
        try {
            Bundle bundle = new Bundle();
            if (sport != null && region != null) {
                bundle.putString("sport_name", Sports.getNameOfSport(sport.getId()));
                bundle.putBoolean("live", sport.isLive());
                bundle.putLong("region_id", region.getId());
                bundle.putString("region_name", RegionsHelper.regionIdToName(region.getId().intValue()));
            }
            CapptainAgent.getInstance(context).startActivity(activity, "region_overview_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * The details come from the activity's launch intent extras under these exact keys, so they
     * must match the keys the launching code writes. Missing extras give sport ID 0, live false
     * and null strings.
     */
    public static void handleLeagueOverviewActivityStart(Activity activity) {
        if (activity == null) return;
        try {
            Bundle bundle = new Bundle();
            Intent intent = activity.getIntent();
            if (intent != null) {
                bundle.putString("sport_name", Sports.getNameOfSport(intent.getLongExtra("intent.events_activity.extra_sport_id", 0L)));
                bundle.putBoolean("live", intent.getBooleanExtra("intent.events_activity.extra_is_live", false));
                bundle.putString("league_id", intent.getStringExtra("intent.events_activity.extra_leagueid"));
                bundle.putString("league_name", intent.getStringExtra("intent.events_activity.extra_league_name"));
                bundle.putString("language", BwinLanguage.getLanguagePrefix());
            }
            CapptainAgent.getInstance(context).startActivity(activity, "league_overview_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * No extras are sent; only the page view itself is recorded.
     */
    public static void handleCashoutDetailsShow(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "cashout_details_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * The amount is sent as a float next to the currency string as given.
     */
    public static void handleCashout(float cash, String currency) {
        try {
            Bundle bundle = new Bundle();
            bundle.putFloat("cash", cash);
            bundle.putString("currency", currency);
            CapptainAgent.getInstance(context).sendEvent("cashout_now_tap", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * A plain tap event with null extras.
     */
    public static void handleDepositLinkClick() {
        try {
            CapptainAgent.getInstance(context).sendEvent("deposit_withdraw_tap", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * A null betslip skips tracking. Event fields are added only for a single-type slip that holds
     * exactly one bet, and odds only when they are present. winnings and currency are passed
     * through as strings.
     */
    public static void handleMyBetDetailsActivityStart(Activity activity, PosBetSlip betslip) {
        if (betslip == null) return;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("betslip_id", betslip.getNumber());
            bundle.putString("bet_type", getBetType(betslip));
            bundle.putString("bet_status", getBetStatus(betslip));
            // Both checks are needed: a single-type slip with several bets has no single event to
            // report.
            if (betslip.getTypeID() == Betting.BetSlipMode.SINGLE.typeID && betslip.size() == 1) {
                Bet bet = betslip.iterator().next();
                bundle.putLong("event_id", bet.getEventID());
                bundle.putString("event_name", bet.getEventName());
            }
            // getTotalOdds() returns a boxed value, and checking it before unboxing avoids a
            // NullPointerException.
            if (betslip.getTotalOdds() != null) {
                double odds = betslip.getTotalOdds();
                bundle.putFloat("odds", (float) odds);
            }
            bundle.putString("winnings", betslip.getWinnings());
            bundle.putString("currency", betslip.getCurrency());
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).startActivity(activity, "mybet_details_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Maps the numeric type ID to a label. Single and multi must match exactly, while any ID at or
     * above the system type's ID counts as system, so every system variant shares one label. IDs
     * below system that match neither get the fallback label.
     */
    private static String getBetType(PosBetSlip betslip) {
        int typeID = betslip.getTypeID();
        if (typeID == Betting.BetSlipMode.SINGLE.typeID) {
            return Betting.BetSlipMode.SINGLE.name;
        }
        if (typeID == Betting.BetSlipMode.MULTI.typeID) {
            return Betting.BetSlipMode.MULTI.name;
        }
        if (typeID >= Betting.BetSlipMode.SYSTEM.typeID) {
            return Betting.BetSlipMode.SYSTEM.name;
        }
        return "uknown";
    }

    /**
     * Compares without regard to case and returns a fixed lowercase label, so "Won" and "WON" both
     * give won. A null state matches nothing, because equalsIgnoreCase(null) is false, and gets
     * the fallback label.
     */
    private static String getBetStatus(PosBetSlip betslip) {
        if ("open".equalsIgnoreCase(betslip.getState())) {
            return "open";
        }
        if ("won".equalsIgnoreCase(betslip.getState())) {
            return "won";
        }
        if ("lost".equalsIgnoreCase(betslip.getState())) {
            return "lost";
        }
        if ("canceled".equalsIgnoreCase(betslip.getState()))  {
            return "canceled";
        }
        return "uknown";
    }

    /**
     * Page view with no extras.
     */
    public static void handleAccountInfoActivityStart(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "account_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Page view with no extras.
     */
    public static void handleWatchlistActivityStart(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "watchlist_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Sent when a market group tab is chosen. It carries the same fields as
     * handleMarketListItemClick and differs only in event name.
     */
    public static void handleMarketTabClick(long marketGroupID, String marketGroupName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("market_group_id", marketGroupID);
            bundle.putString("market_group_name", marketGroupName);
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).sendEvent("market_group_selection_tap", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Sent when a market group is tapped in a list, with the same fields as the tab variant.
     */
    public static void handleMarketListItemClick(long marketGroupID, String marketGroupName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("market_group_id", marketGroupID);
            bundle.putString("market_group_name", marketGroupName);
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).sendEvent("market_group_tap", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Both filters must be non-null. A switch on a null enum throws, the exception is caught here,
     * and no page view is sent.
     */
    public static void handleMyBetsActivityStart(Activity activity, MyBetsStatusFilter statusFilter, MyBetsDateFilter dateFilter) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("by_status", getNameOfMyBetsStatusFilter(statusFilter));
            bundle.putString("by_date", getNameOfMyBetsDateFilter(dateFilter));
            CapptainAgent.getInstance(context).startActivity(activity, "mybets_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * CANCELLED is reported as others, and any constant not listed is reported as undefined.
     */
    private static String getNameOfMyBetsStatusFilter(MyBetsStatusFilter filter) {
        String name;
        switch (filter) {
            case ALL:
                name = "all";
                break;
            case OPEN:
                name = "open";
                break;
            case WON:
                name = "won";
                break;
            case LOST:
                name = "lost";
                break;
            case CANCELLED:
                name = "others";
                break;
            default:
                name = "undefined";
        }
        return name;
    }

    /**
     * ALL is reported as last_90. Constants not listed are reported as undefined.
     */
    private static String getNameOfMyBetsDateFilter(MyBetsDateFilter filter) {
        String name;
        switch (filter) {
            case ALL:
                name = "last_90";
                break;
            case TODAY:
                name = "today";
                break;
            case YESTERDAY:
                name = "yesterday";
                break;
            default:
                name = "undefined";
        }
        return name;
    }

    /**
     * The betslip type is optional and left out when the mode is null, because
     * getNameOfBetslipMode would throw on it. The bet count is always sent.
     */
    public static void handleBetslipActivityStart(Activity activity, Betting.BetSlipMode betslipMode, int betsInBetslip) {
        try {
            Bundle bundle = new Bundle();
            if (betslipMode != null) {
                bundle.putString("betslip_type", getNameOfBetslipMode(betslipMode));
            }
            bundle.putInt("number_of_bets", betsInBetslip);
            CapptainAgent.getInstance(context).startActivity(activity, "betslip_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Gives the lowercase label for each known mode; a null mode throws at the switch.
     */
    private static String getNameOfBetslipMode(Betting.BetSlipMode betslipMode) {
        String name;
        switch (betslipMode){
            case SINGLE:
                name = "single";
                break;
            case MULTI:
                name = "multi";
                break;
            case SYSTEM:
                name = "system";
                break;
            default:
                name = "uknown";
        }
        return name;
    }

    /**
     * The search text is sent as typed, with no length cap.
     */
    public static void handleFinderButtonClick(String searchText) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("search_text", searchText);
            CapptainAgent.getInstance(context).sendEvent("finder_search_tap", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * A null event, or one that holds only its ID, still records the page but with an empty
     * bundle, because the other fields would not be filled in.
     */
    public static void handleEventDetailsActivityStart(Activity activity, Event event) {
        try {
            Bundle bundle = new Bundle();
            if (event != null) {
                if (!event.containsEventIdOnly()) {
                    bundle.putString("sport_name", Sports.getNameOfSport(event.getSportId()));
                    bundle.putBoolean("video", event.isVideoAvailable());
                    bundle.putBoolean("live", event.isLive());
                    bundle.putLong("league_id", event.getLeagueId());
                    bundle.putString("league_name", event.getLeagueName());
                    bundle.putLong("event_id", event.getId());
                    bundle.putString("event_name", event.getName());
                }
            }
            CapptainAgent.getInstance(context).startActivity(activity, "event_details_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Unlike the other event pages, this sends the numeric sport_id rather than a sport name.
     */
    public static void handleStatisticActivityStart(Activity activity, Event event) {
        try {
            Bundle bundle = new Bundle();
            if (event != null) {
                bundle.putLong("league_id", event.getLeagueId());
                bundle.putString("league_name", event.getLeagueName());
                bundle.putLong("event_id", event.getId());
                bundle.putLong("sport_id", event.getSportId());
            }
            CapptainAgent.getInstance(context).startActivity(activity, "statistics_page", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Stored as app info, so it records the latest registration result for the user instead of a
     * separate event.
     */
    public static void handleRegistrationProcess(boolean result) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("registration_result", result);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Tap on play, sent as an event; the playback time itself is measured by the video_play job.
     */
    public static void handleVideoPlayClick() {
        try {
            CapptainAgent.getInstance(context).sendEvent("video_play_tap", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Starts the video_play job. handleVideoPlayStop must use the same name to close it, and there
     * is no flag guarding against repeated or unmatched calls.
     */
    public static void handleVideoPlayStart() {
        try {
            CapptainAgent.getInstance(context).startJob("video_play", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Closes the video_play job begun by handleVideoPlayStart.
     */
    public static void handleVideoPlayStop() {
        try {
            CapptainAgent.getInstance(context).endJob("video_play");
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * event must be non-null, otherwise the NullPointerException is caught and nothing is sent.
     */
    public static void handleShareEvent(Event event) {
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("event_id", event.getId());
            bundle.putString("event_name", event.getName());
            CapptainAgent.getInstance(context).sendEvent("share_event", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Sends the slip ID and the summary that getSummary(200) returns. getId() must be non-null.
     */
    public static void handleShareBetslip(PosBetSlip betslip) {
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("bet_id", betslip.getId().intValue());
            bundle.putString("bet_summary", betslip.getSummary(200).toString());
            CapptainAgent.getInstance(context).sendEvent("share_placed_bet", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Sends the full path from sport to result for the selection. result_name is filled only for a
     * GameResult; other bets send an empty string.
     */
    public static void handleAddToBetslip(Bet bet) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("live", bet.isLive());
            bundle.putString("sport_name", Sports.getNameOfSport(bet.getSportID()));
            bundle.putLong("league_id", bet.getLeagueID());
            bundle.putString("league_name", bet.getLeagueName());
            bundle.putLong("event_id", bet.getEventID());
            bundle.putString("event_name", bet.getEventName());
            bundle.putLong("market_id", bet.getMarketID());
            bundle.putString("market_name", bet.getMarketName());
            bundle.putLong("result_id", bet.getId());
            bundle.putString("result_name", bet instanceof GameResult ? ((GameResult) bet).getName() : "");
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).sendEvent("add_to_betslip", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Same fields as handleAddToBetslip, except that the result name is taken from a GameResult or
     * a BetWrapper and left out entirely when empty.
     */
    public static void handleRemoveFromBetslip(Bet bet) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("live", bet.isLive());
            bundle.putString("sport_name", Sports.getNameOfSport(bet.getSportID()));
            bundle.putLong("league_id", bet.getLeagueID());
            bundle.putString("league_name", bet.getLeagueName());
            bundle.putLong("event_id", bet.getEventID());
            bundle.putString("event_name", bet.getEventName());
            bundle.putLong("market_id", bet.getMarketID());
            bundle.putString("market_name", bet.getMarketName());
            bundle.putLong("result_id", bet.getId());

            String resultName = null;
            if (bet instanceof GameResult) {
                resultName = ((GameResult) bet).getName();
            } else if (bet instanceof BetWrapper) {
                resultName = ((BetWrapper) bet).getResultName();
            }
            if (!StringHelper.isEmptyString(resultName)) {
                bundle.putString("result_name", resultName);
            }
            bundle.putString("language", BwinLanguage.getLanguagePrefix());
            CapptainAgent.getInstance(context).sendEvent("remove_bet_from_betslip", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Maps a home tab to its page name. Tournament tabs are named from their tournament data. A
     * null type, a constant not listed, or a tournament without a name gives null.
     */
    private static String getHomeTabName(CarouselType carouselType) {
        if (carouselType == null) return null;

        String pageName = null;
        switch (carouselType) {
            case LOBBY:
                pageName = "lobby_page";
                break;
            case LIVE:
                pageName = "live_page";
                break;
            case SPORTS:
                pageName = "sports_page";
                break;
            case TODAY:
                pageName = "today_page";
                break;
            case FAVOURITES:
                pageName = "favourites_page";
                break;
            case CASINO:
                pageName = "casino_page";
                break;
            case SEARCH:
                pageName = "finder_page";
                break;
            case SPECIAL_TOURNAMENT_01:
            case SPECIAL_TOURNAMENT_02:
                // Both tournament constants share one branch, and the page name depends on the
                // tournament data each one carries.
                String tournamentName = getTournamentName(carouselType);
                if (tournamentName != null) {
                    // For a tournament named "World Cup" this gives "tournament_world_cup_page".
                    pageName = "tournament_" + tournamentName + "_page";
                }
                break;
        }
        return pageName;
    }

    /**
     * A null activity skips tracking. The name from getHomeTabName is passed on as it is, null
     * included.
     */
    public static void handleHomeTabSwitch(Activity activity, CarouselType carouselType) {
        if (activity == null) return;
        try {
            CapptainAgent.getInstance(context).startActivity(activity, getHomeTabName(carouselType), null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Replaces each space with an underscore and lowercases the result, so "World Cup" becomes
     * "world_cup". Other characters are kept. Null is returned when the tab carries no tournament
     * or the tournament has no name.
     */
    private static String getTournamentName(CarouselType carouselType){
        String tournamentName = null;
        TournamentData data = carouselType.getTournament();
        if (data != null) {
            tournamentName = data.getTournamentName();
            if (tournamentName != null) {
                // toLowerCase() without arguments follows the device's default locale.
                tournamentName = tournamentName.replaceAll(" ", "_").toLowerCase();
            }
        }
        return tournamentName;
    }

    /**
     * Page view with no extras.
     */
    public static void handleLoginActivityStart(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "login_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }

    }

    /**
     * Page view with no extras.
     */
    public static void handleRegisterActivityStart(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "registration_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Tap event with null extras.
     */
    public static void handleRegisterButtonClick(View view) {
        try {
            CapptainAgent.getInstance(context).sendEvent("register_tap", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Records the tap together with the stay-signed-in choice at that moment.
     */
    public static void handleLoginButtonClick(View view, boolean isStaySignedIn) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("stay_signed", isStaySignedIn);
            CapptainAgent.getInstance(context).sendEvent("login_tap", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Sent as app info rather than an event, so it keeps the current setting for the user each
     * time the box is toggled.
     */
    public static void handleStaySignedInCheckboxClick(View view, boolean isStaySignedIn) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("stay_signed", isStaySignedIn);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Separate event name, so a registration started from the login screen can be told apart from
     * register_tap.
     */
    public static void handleRegisterButtonClickFromLoginActivity(View view) {
        try {
            CapptainAgent.getInstance(context).sendEvent("register_from_login_tap", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Records the logged-in user ID as app info.
     */
    public static void handleLoginComplete(int userID) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("userid", userID);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * The help methods from here on follow one pattern: each records a page view with its own
     * fixed name and no extras.
     */
    public static void handleHelpPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpGeneralPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_general_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpContactPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "contact_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpImprintPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_imprint_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpRegistrationPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_registration_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpAccountPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_my_account_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpMyBetsPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_my_bets_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpOddsChangePage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_odds_change_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpDepositPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_deposit_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpRGPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_RG_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpAccountSettingsPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_account_settings_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpAboutPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_about_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpEarlyPayoutPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_early_payout_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpBetsPage(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_bets_page", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * The four handleHelpIT_ methods follow the same pattern, each with its own fixed page name.
     */
    public static void handleHelpIT_AamsGenerale(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_aams_generale", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpIT_AamsSicurezzaDelCliente(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_aams_sicurezza_del_cliente", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpIT_AamsSicurezzaDelGioco(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_aams_sicurezza_del_gioco", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleHelpIT_AamsProtezioneDallaDipendenza(Activity activity) {
        try {
            CapptainAgent.getInstance(context).startActivity(activity, "help_aams_protezione_dalla_dipendenza", null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * The settings hooks from here on each store one value as app info under a fixed key, so each
     * call overwrites the user's last reported value.
     */
    public static void handlePushNotificationActivated(boolean notificationReceived){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("app_notification_activated", notificationReceived);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }
    public static void handleEmailActivated(boolean emailActivated){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("email_activated", emailActivated);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }
    public static void handleSmsActivated(boolean smsActivated){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("sms_activated", smsActivated);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }
    public static void handleHigherOddsActivated(boolean higherOddsActivated){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("accept_higher_odds_activated", higherOddsActivated);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }
    public static void handleAnyOddsActivated(boolean anyOddsActivated){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("accept_any_odds_activated", anyOddsActivated);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * This key is stored as app info like the other settings, even though its name ends in _tap.
     */
    public static void handleAnyPayoutsActivated(boolean anyPayoutsActivated){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("accept_any_payouts_tap", anyPayoutsActivated);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Runs only when the conversion data has a media_source entry. That value is used as the event
     * name itself, with the campaign value as its only extra, so event names come from external
     * data. A value that is not a String throws ClassCastException, which is caught here.
     */
    public static void handleAppsFlyerConversion(Map<String, Object> conversionData){
        try {
            if (conversionData.containsKey("media_source")) {
                Bundle bundle = new Bundle();
                bundle.putString("campaign", (String) conversionData.get("campaign"));
                CapptainAgent.getInstance(context).sendEvent((String) conversionData.get("media_source"), bundle);
            }
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleShowConfirmationActivated(boolean showConfirmationActivated){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_confirmation_page_activated", showConfirmationActivated);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * The odds type string is stored as it is given.
     */
    public static void handleOddsTypeActivated(String OddsType){
        try {
            Bundle bundle = new Bundle();
            bundle.putString("odds_type", OddsType);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Sent as an event, unlike the settings hooks, so each tap is counted.
     */
    public static void handleCashoutAcceptAnyPayouts(boolean accepted){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("accepted", accepted);
            CapptainAgent.getInstance(context).sendEvent("cashout_accept_any_payouts_tap", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleCashoutNoPageCheckbox(boolean checked){
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("no_page", checked);
            CapptainAgent.getInstance(context).sendEvent("cashout_no_page_tap", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Records the upgrade prompt's OK tap, with whether the upgrade was mandatory and whether the
     * prompt came from the menu.
     */
    public static void handleUpgradeOkButtonClick(boolean isMandatory, boolean isMenuInitiated) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_mandatory_upgrade", isMandatory);
            bundle.putBoolean("is_from_menu", isMenuInitiated);
            CapptainAgent.getInstance(context).sendEvent("upgrade_ok_button_click", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    public static void handleUpgradeCancelButtonClick(boolean isMandatory) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_mandatory_upgrade", isMandatory);
            CapptainAgent.getInstance(context).sendEvent("upgrade_cancel_button_click", bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Stores the slider game setting as app info.
     */
    public static void handleMiniGameActivation(boolean sliderGameEnablingFlag) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_slidergame_activated", sliderGameEnablingFlag);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * All mini game names are built from SliderGameHelper.getCapptainName: "<name>_page" for the
     * page view, "open_<name>" for the open event and "<name>_play" for the play job.
     */
    public static void handleMiniGameActivityStart(Activity activity, int miniGameId) {
        try {
            String miniGameName =  getMiniGameNameById(miniGameId) + "_page";
            CapptainAgent.getInstance(context).startActivity(activity, miniGameName, null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }
    /**
     * Uses the "open_" prefix, so each game gets its own event name.
     */
    public static void handleMiniGameOpen(int miniGameId) {
        try {
            String miniGameName = "open_" + getMiniGameNameById(miniGameId);
            CapptainAgent.getInstance(context).sendEvent(miniGameName, null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Starts the play job. handleMiniGamePlayStop must get the same ID to build the same job name
     * and close it.
     */
    public static void handleMiniGamePlayStart(int miniGameId) {
        try {
            String jobName = getMiniGameNameById(miniGameId) + "_play";
            CapptainAgent.getInstance(context).startJob(jobName, null);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Rebuilds the job name from the ID in the same way as handleMiniGamePlayStart, so the pair
     * stays matched.
     */
    public static void handleMiniGamePlayStop(int miniGameId) {
        try {
            String jobName = getMiniGameNameById(miniGameId) + "_play";
            CapptainAgent.getInstance(context).endJob(jobName);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }

    }

    /**
     * Only goes through SliderGameHelper, so every mini game name above shares one source.
     */
    private static String getMiniGameNameById(int miniGameId) {
        return SliderGameHelper.getCapptainName(miniGameId);
    }

    /**
     * Forwards a tracking request from the hosted game to the agent call that matches its type.
     * sender serves as both the context and, for START_ACTIVITY, the activity. JOB_EVENT passes
     * jobEventName and name in that order, and END_JOB ignores dataMap. A null type throws at the
     * switch and is caught.
     */
    public static void handleBlackJackTrackData(Activity sender, HostMessage.Capptain.Type type, String name,
                                                String jobEventName, Map<String, String> dataMap) {
        try {
            switch (type) {
                case APP_INFO:
                    CapptainAgent.getInstance(sender).sendAppInfo(mapToBundle(dataMap));
                    break;
                case EVENT:
                    CapptainAgent.getInstance(sender).sendEvent(name, mapToBundle(dataMap));
                    break;
                case ERROR:
                    CapptainAgent.getInstance(sender).sendError(name, mapToBundle(dataMap));
                    break;
                case START_ACTIVITY:
                    CapptainAgent.getInstance(sender).startActivity(sender, name, mapToBundle(dataMap));
                    break;
                case START_JOB:
                    CapptainAgent.getInstance(sender).startJob(name, mapToBundle(dataMap));
                    break;
                case JOB_EVENT:
                    CapptainAgent.getInstance(sender).sendJobEvent(jobEventName, name, mapToBundle(dataMap));
                    break;
                case END_JOB:
                    CapptainAgent.getInstance(sender).endJob(name);
                    break;
            }
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Returns null for a null or empty map, so the agent then gets null extras instead of an empty
     * bundle. Otherwise every entry is copied as a string extra under its own key.
     */
    private static Bundle mapToBundle(Map<String, String> dataMap) {
        Bundle bundle = null;
        if (dataMap != null && !dataMap.isEmpty()) {
            bundle = new Bundle();
            Iterator<Map.Entry<String, String>> iterator = dataMap.entrySet().iterator();
            Map.Entry<String, String> next;
            while (iterator.hasNext()) {
                next = iterator.next();
                bundle.putString(next.getKey(), next.getValue());
            }
        }
        return bundle;
    }

    /**
     * Each constant carries the event name sent when the user opens or closes Reach content of
     * that kind.
     */
    public enum CapptainContentType {
        NOTIFICAITON("PushMessageActioned"),
        ANNOUNCEMENT("AnnouncementActioned");

        public final String eventName;

        CapptainContentType(String eventName) {
            this.eventName = eventName;
        }
    }

    /**
     * Reports that a Reach message was opened. It sends the same fields as
     * handleCapptainReachContentClose and differs only in userAction. type must be non-null,
     * because its eventName is read.
     */
    public static void handleCapptainReachContentOpen(CapptainReachInteractiveContent content, CapptainContentType type) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("pushID", messageIdOf(content));
            bundle.putString("messageType", messageTypeOf(content));
            bundle.putString("userAction", "open");
            // The account ID comes from the current user data, or "undefined" when no user data is
            // present.
            bundle.putString("accountID", getAccountId());
            CapptainAgent.getInstance(context).sendEvent(type.eventName, bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Counterpart of the open handler with userAction close.
     */
    public static void handleCapptainReachContentClose(CapptainReachInteractiveContent content, CapptainContentType type) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("pushID", messageIdOf(content));
            bundle.putString("messageType", messageTypeOf(content));
            bundle.putString("userAction", "close");
            bundle.putString("accountID", getAccountId());
            CapptainAgent.getInstance(context).sendEvent(type.eventName, bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    // The SDK keeps getId() non-public, so it is read via reflection.
    private static String messageIdOf(CapptainReachContent content) {
        // A null content gives an empty ID. getDeclaredMethod looks only at CapptainReachContent
        // itself, not its superclasses, and every listed reflection failure also gives an empty
        // string, so the event is still sent.
        if (content == null) {
            return "";
        } else {
            try {
                Method method = CapptainReachContent.class.getDeclaredMethod("getId");
                method.setAccessible(true);
                return (String)method.invoke(content);
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException methodNotFound) {
                return "";
            }
        }
    }

    /**
     * Gives "native-push" for content shown as a system notification, "in-app" otherwise, and an
     * empty string for null.
     */
    private static String messageTypeOf(CapptainReachInteractiveContent content) {
        return content == null ? "" :
                (content.isSystemNotification() ? "native-push"
                        : "in-app");
    }

    /**
     * Reads the user data at call time, so the value reflects whoever is logged in when the event
     * is sent.
     */
    private static String getAccountId(){
        Userdata userdata = BetdroidApplication.instance().getUserData();
        return userdata == null ? "undefined" : Integer.toString(userdata.getAccountId());
    }

    /**
     * Uses the context passed in and stores the setting as app info.
     */
    public static void handleSkipBetplacementConfirmationParameterChange(Context context, boolean val) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("skip_confirmation_on_bet_placement_activated", val);
            CapptainAgent.getInstance(context).sendAppInfo(bundle);
        } catch (Exception innerException) {
            handleInnerException(innerException);
        }
    }

    /**
     * Turns a tracking URL into an event. The event query parameter becomes the event name, and
     * type, currency and amount become string extras. Missing parameters give null values.
     */
    public static void handleBwinTrackingUrl(Context context, String url) {
        try {
            // Uri.parse does not validate. A null url or an opaque URI makes the following calls
            // throw, and the catch below takes it.
            Uri uri = Uri.parse(url);
            String event = uri.getQueryParameter("event");
            String purchaseType = uri.getQueryParameter("type");
            String currency = uri.getQueryParameter("currency");
            String amount = uri.getQueryParameter("amount");
            Bundle bundle = new Bundle();
            bundle.putString("type", purchaseType);
            bundle.putString("currency", currency);
            bundle.putString("amount", amount);
            CapptainAgent.getInstance(context).sendEvent(event, bundle);
        } catch (Exception exception) {
            handleInnerException(exception);
        }
    }

    /**
     * Sends the alert text and its event ID as given.
     */
    public static void handleLiveAlertTap(Context context, String data, String eventId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("message", data);
            bundle.putString("eventId", eventId);
            CapptainAgent.getInstance(context).sendEvent("live_alert_tap", bundle);
        } catch (Exception exception) {
            handleInnerException(exception);
        }
    }

    /**
     * Tap event with null extras, using the context passed in.
     */
    public static void handleLiveAlertSettingsTap(Context context) {
        try {
            CapptainAgent.getInstance(context).sendEvent("live_alert_settings_tap", null);
        } catch (Exception exception) {
            handleInnerException(exception);
        }
    }

    /**
     * Tap event with null extras, using the context passed in.
     */
    public static void handleLiveAlertCloseTap(Context context) {
        try {
            CapptainAgent.getInstance(context).sendEvent("live_alert_close_tap", null);
        } catch (Exception exception) {
            handleInnerException(exception);
        }
    }
    
    /**
     * The flag only chooses between two event names, and no extras are sent.
     */
    public static void handleFreebetsActivation(Context context, boolean freebetsActivated) {
        try {
            CapptainAgent.getInstance(context).sendEvent(
                    freebetsActivated ? "activate_freebets" : "deactivate_freebets", null);
        } catch (Exception exception) {
            handleInnerException(exception);
        }
    }
}
