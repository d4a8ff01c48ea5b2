/*
 * Sends player-metrics app events through GVCAndroidLibrary for the app's tracker interface, one
 * event per tracked action such as init, open, browse, login, deposit, bet placement and bet slip
 * additions. Each event-building method starts an AppEvent from the same identity: the name
 * identifier from getNameIdentifier, the product name, the Android id, the push token and the
 * front-end key chosen in init. It then adds action-specific fields chosen by the product name
 * CASINO, SPORTS or BINGO. Most events go through sendEvent, which stamps the application campaign
 * id, and then registerEvent, which switches the shared static endpoint when SingleInitConfig
 * reports the stadium state. frontEnd stays null until init runs, and updateState stores per-state
 * identities in Prefs that unRegister later replays as UNREGISTER events before pruning them.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.BetPlacementInfoModel;
import com.dalmenia.betdroid_lib.wrapper_handler.BetSlipResult;
import com.google.gson.Gson;
import com.gvc.playermetrics.android.sdk.GVCAndroidLibrary;
import com.gvc.playermetrics.android.sdk.beans.AppEvent;
import com.gvc.playermetrics.android.sdk.beans.AppInfo;
import com.gvc.playermetrics.android.sdk.beans.DeviceInfo;
import com.gvc.playermetrics.android.sdk.utils.Constants;
import com.gvc.playermetrics.android.sdk.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;

public class BwinOtherLevelsTracker extends BaseTracker {

    /**
     * Product names compared with getPlayerMetricsProductName to pick which product's fields an
     * event gets; CASINO and SPORTS must match exactly, BINGO is compared ignoring case.
     */
    public static final String SPORTS_2 = "SPORTS";
    public static final String CASINO = "CASINO";
    public static final String BINGO = "BINGO";
    private static final String TAG = BwinOtherLevelsTracker.class.getName();
    /**
     * Created eagerly when the class loads, so the constructor's call to
     * BetdroidApplication.instance() runs at that moment, not at the first getInstance call.
     */
    private static volatile BwinOtherLevelsTracker instance = new BwinOtherLevelsTracker();

    private BetdroidApplication betdroidApplication;
    /**
     * Shared, publicly writable endpoint passed to registerAppEvent; registerEvent replaces it
     * with the configured URL while the stadium state is active, and updateState snapshots its
     * current value.
     */
    public static String internalOlEndPoint;
    /**
     * Front-end key stamped on every event; null until init runs, then the tracker-config key, the
     * string resource as fallback, or the unified key in the stadium state.
     */
    private String frontEnd;

    public static final String KEY_CAMPAIGN_ID = "campaignId";
    public static final String ACTIVITY_EXTRA_PHASH = "p";

    /**
     * Application context, set only by init.
     */
    private Context context;
    /**
     * JSON keys read from each bet object in trackSuccessBetPlacement; their values are cast to
     * String before parsing.
     */
    private static String EVENTID = "eventId", LEAGUEID = "leagueId", SPORTNAME = "sportName", SPORTID = "sportId",
            LEAGUEGROUPID = "leagueGroupId";

    /**
     * Last page name sent by sendBrowseEvent, shared process-wide, used to drop immediate repeats.
     */
    private static String mLastPageName;

    /**
     * Stamps the application-wide campaign id onto the event before handing it to registerEvent; a
     * null event skips the stamp and is passed on unchanged.
     */
    private void sendEvent(AppEvent appEvent) {
        if (appEvent != null) {
            appEvent.setCampaignId(BetdroidApplication.instance().getCampaignId());
        }
        registerEvent(appEvent);
    }

    /** Sends the event as it is, campaign id included. */
    private void registerEvent(AppEvent appEvent) {
        // Checked on each send; once it swaps the endpoint, the new value stays in the static
        // field for every later send, including sends made after the stadium state ends.
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
            internalOlEndPoint = SingleInitConfig.getInstance().getConfigSettings().getMobileServiceAppIndigoUrl();
        }
        GVCAndroidLibrary.getInstance(betdroidApplication.getApplicationContext()).registerAppEvent(appEvent, internalOlEndPoint);
    }

    /**
     * Sends to an explicit endpoint with no stadium check and without touching internalOlEndPoint;
     * unRegister uses it to reach the endpoint each state was recorded with.
     */
    private void sendEvent(AppEvent appEvent, String endPoint) {
        if (appEvent != null) {
            appEvent.setCampaignId(BetdroidApplication.instance().getCampaignId());
        }
        GVCAndroidLibrary.getInstance(betdroidApplication.getApplicationContext()).registerAppEvent(appEvent, endPoint);
    }

    /**
     * Private, so the eagerly built instance returned by getInstance is the only one.
     */
    private BwinOtherLevelsTracker() {
        betdroidApplication = BetdroidApplication.instance();
    }

    public static BwinOtherLevelsTracker getInstance() {
        return instance;
    }

    /**
     * Builds the player identity sent with every event. In the stadium state with a logged-in
     * player and config settings, it joins the configured customer id value and the player id with
     * an underscore, e.g. value ABC and player 42 give ABC_42. Otherwise it reads the stored
     * identifier from Prefs. Any exception, such as a missing login response, returns null, and
     * events are then built with a null identifier.
     */
    private String getNameIdentifier() {
        try {
            if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance()) && SingleInitConfig.instance().getPlayerLoginResponse().getPlayer() != null
                    && SingleInitConfig.instance().getConfigSettings() != null) {
                return SingleInitConfig.instance().getConfigSettings().getMobileServiceAppAppsflyerCustomerIdVal() + "_" + SingleInitConfig.instance().getPlayerLoginResponse().getPlayer().getId();
            } else {
                return Prefs.getNameIdentifier(BetdroidApplication.instance());
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void init(Application application) {
        // Runs first so the library is initialised before the INIT event below is registered
        // through getInstance.
        GVCAndroidLibrary.init(application);
        this.context = betdroidApplication.getApplicationContext();

        if (!TextUtils.isEmpty(AppConfig.instance().getTrackerConfig().getIndigoFrontEndKey())) {
            frontEnd = AppConfig.instance().getTrackerConfig().getIndigoFrontEndKey();
        } else {
            frontEnd = context.getString(R.string.bwin_other_levels_frontend_key);
        }
        // Prefs receives the tracker-config or resource key before the stadium override, so in the
        // stadium state the stored id and the frontEnd field differ.
        Prefs.setIndigoFrontEndid(context, frontEnd);

        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
            frontEnd = SingleInitConfig.getInstance().getConfigSettings().getMobileServiceAppIndigoUnifiedFrontEndKey();
        }

        AppLogger.info("InternalOtherLevels", "init(Application application)");

        // Every call rebuilds and sends a full INIT event. The methods that re-run init (language,
        // token, country) each produce a fresh registration carrying the current language, token
        // and country.
        AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.INIT.name(), SystemHelper.getAndroidId(betdroidApplication),
                betdroidApplication.getGcmDeviceToken(), frontEnd);
        // Country is uppercased, e.g. gb becomes GB; a null country id leaves the field null.
        appEvent.setCountry(betdroidApplication.getCountryID() != null ? betdroidApplication.getCountryID().toUpperCase() : null);

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();

        if (pm != null && packageName != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(packageName, 0);
                // firstInstallTime is milliseconds since the epoch, sent as its decimal string; a
                // missing package only skips the install date.
                appEvent.setInstallDate(String.valueOf(packageInfo.firstInstallTime));
            } catch (PackageManager.NameNotFoundException e) {
                handleInnerException(e);
            }
        }

        String currentLangWithCulture = LocaleHelper.getCurrentLanguage();
        AppLogger.debug("Applanguage", "BwinOLTracker currentlan:::" + currentLangWithCulture);

        // Drops the region part, so en-GB becomes en; an empty current language falls back to the
        // device locale's language, and the result is lowercased either way.
        String currLangWithoutCulture = "";
        if (TextUtils.isEmpty(currentLangWithCulture)) {
            currLangWithoutCulture = Locale.getDefault().getLanguage();
        } else {
            String[] parts = currentLangWithCulture.split("-");
            currLangWithoutCulture = parts[0];
        }
        AppLogger.debug("Applanguage", "BwinOLTracker cur_lang minus culture:::" + currLangWithoutCulture);
        appEvent.setLanguage(currLangWithoutCulture.toLowerCase());
        appEvent.setPlatform(Utils.getInstance(context).getOsName());
        appEvent.setTimeZone(String.valueOf(Utils.getTimeZoneOffset()));


        // Device and app details are attached only to this INIT event; the other events carry the
        // shared identity plus their own fields.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceType(Utils.getInstance(context).getDeviceType());
        deviceInfo.setDeviceVersion(Utils.getInstance(context).getDeviceVersion());
        deviceInfo.setManufacturer(Utils.getInstance(context).getManufacturer());
        deviceInfo.setOsName(Utils.getInstance(context).getOsName());
        deviceInfo.setOsVersion(Utils.getInstance(context).getOsVersion());
        appEvent.setDeviceInfo(deviceInfo);

        AppInfo appInfo = new AppInfo();
        appInfo.setAppName(Utils.getInstance(context).getAppName());
        appInfo.setAppVersion(Utils.getInstance(context).getAppVersion());
        // Carries the application's version code as a string.
        appInfo.setAppVersionInt(String.valueOf(betdroidApplication.getAppVersionCode()));
        appEvent.setAppInfo(appInfo);

        // Sent straight to the library, bypassing sendEvent and registerEvent. No campaign id is
        // stamped and the stadium endpoint swap is not applied here, so the event goes to whatever
        // internalOlEndPoint holds at that moment.
        GVCAndroidLibrary.getInstance(context).registerAppEvent(appEvent, internalOlEndPoint);
    }

    /**
     * Re-runs init so a fresh INIT event carries the new language; any failure is swallowed
     * without a log.
     */
    @Override
    public void updateLanguage() {
        try {
            AppLogger.debug("Applanguage", "current lang change to indigo ::" + LocaleHelper.getCurrentLanguage());
            instance.init(instance.betdroidApplication);
        } catch (Exception e) {
        }
    }

    /**
     * Sends UPDATE_COUNTRY with the country uppercased; a null country throws inside the try and
     * nothing is sent.
     */
    @Override
    public void updateCountry(String country) {
        try {

            AppEvent appEvent = new AppEvent(getNameIdentifier(),
                    BetdroidApplication.instance().getPlayerMetricsProductName(),
                    Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.UPDATE_COUNTRY.name(),
                    SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);
            appEvent.setCountry(country.toUpperCase());
            sendEvent(appEvent);
        } catch (Exception e) {

        }
    }

    /**
     * Sends UPDATE_STATE, then stores under the state key the identity the device used, so
     * unRegister can later send UNREGISTER for that state. The record is written after sendEvent,
     * so in the stadium state it already holds the swapped endpoint.
     */
    @Override
    public void updateState(String state) {
        try {

            AppEvent appEvent = new AppEvent(getNameIdentifier(),
                    BetdroidApplication.instance().getPlayerMetricsProductName(),
                    Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.UPDATE_STATE.name(),
                    SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);
            appEvent.setState(state);
            sendEvent(appEvent);

            UnregisterIndigoModel unregisterIndigoModel = new UnregisterIndigoModel();
            unregisterIndigoModel.setGetGcmDeviceToken(betdroidApplication.getGcmDeviceToken());
            unregisterIndigoModel.setNameIdentifier(getNameIdentifier());
            unregisterIndigoModel.setFrontEnd(frontEnd);
            unregisterIndigoModel.setPlaMetricsEndPoint(internalOlEndPoint);
            Prefs.setIndigoUnregisteredList(BetdroidApplication.instance(), state, unregisterIndigoModel);
        } catch (Exception e) {
        }
    }

    /**
     * Only the token's presence matters: any non-null token re-runs init, which reads the token
     * from the application rather than from this argument.
     */
    @Override
    public void registerDeviceWithToken(String gcmToken) {

        try {
            if (gcmToken != null) {
                instance.init(instance.betdroidApplication);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Left empty; in this tracker, UNREGISTER events come only from unRegister.
     */
    @Override
    public void unRegisterDeviceWithToken(String gcmToken) {

    }

    /**
     * Re-runs init so the INIT event picks up the application's current country id.
     */
    @Override
    public void registerCountryCode() {
        try {
            instance.init(instance.betdroidApplication);
        } catch (Exception e) {
        }
    }

    @Override
    public void setLocation(Location location) {

    }

    /**
     * The public league hook does nothing; league data is set per bet by the private overload that
     * trackSuccessBetPlacement calls.
     */
    @Override
    public void trackLastBetLeague(Long eventId, Long leagueId) {

    }

    /**
     * Formats the balance with the inherited decimalFormat before sending SESSION_CLOSE_BALANCE;
     * failures go to handleInnerException.
     */
    @Override
    public void setLastSessionCloseBalanceTag(double balance) {
        try {

            AppEvent appEvent = new AppEvent(getNameIdentifier(),
                    BetdroidApplication.instance().getPlayerMetricsProductName(),
                    Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.SESSION_CLOSE_BALANCE.name(),
                    SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);
            appEvent.setLastSessionCloseBalance(decimalFormat().format(balance));
            sendEvent(appEvent);
        } catch (Exception e) {
            handleInnerException(e);
        }
    }

    /**
     * This and the other empty tag setters accept the call and send nothing.
     */
    @Override
    public void setLastBetOnBasketballTag(long eventID) {

    }

    @Override
    public void setLastBetOnVolleyballTag(long eventID) {

    }

    @Override
    public void setLastBetOnTennisTag(long eventID) {

    }

    @Override
    public void setLastEventIDBackedTag(long eventID) {

    }

    @Override
    public void setLastLoginDateTag(long lastLogin) {

    }

    @Override
    public void setLastBetOnOtherTag(long eventID) {

    }

    @Override
    public void setLastBetOnBlackJackTag(long gameId) {

    }

    @Override
    public void setLastRegistrationDateTag(long userId) {

    }

    /**
     * Sends LOG_IN with the flag as true or false in the current product's field; any other
     * product name sends the event without a flag. It has no try block, unlike most senders here,
     * so exceptions reach the caller.
     */
    @Override
    public void setHasLoggedInTag(boolean loggedIn) {
        AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.LOG_IN.name(),
                SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);
        if (BetdroidApplication.instance().getPlayerMetricsProductName().contentEquals(CASINO)){
            appEvent.setCasinoLogin(String.valueOf(loggedIn));
        } else if (BetdroidApplication.instance().getPlayerMetricsProductName().contentEquals(SPORTS_2)){
            appEvent.setSportsLogin(String.valueOf(loggedIn));
        }else if (BINGO.equalsIgnoreCase(BetdroidApplication.instance().getPlayerMetricsProductName())) {
            appEvent.setBingoLogin(String.valueOf(loggedIn));
        }
        sendEvent(appEvent);
    }

    @Override
    public void registerIntent(Intent intent) {

    }

    /**
     * Sends an OPEN event carrying only the shared identity fields.
     */
    @Override
    public void sendOpenEvent() {

        AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.OPEN.name(),
                SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);
        sendEvent(appEvent);
    }

    /**
     * Skips empty names and a name equal to the last one sent, so Home, Home, Live sends two
     * events. The name is recorded before the send, so a failed send still suppresses the next
     * identical call.
     */
    @Override
    public void sendBrowseEvent(String browseName) {
        if (TextUtils.isEmpty(browseName)) {
            return;
        }
        if (browseName.equals(mLastPageName)) {
            return;
        }
        mLastPageName = browseName;
        try {

            AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                    Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.BROWSE.name(),
                    SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

            if (BetdroidApplication.instance().getPlayerMetricsProductName().contentEquals(CASINO)) {
                appEvent.setCasinoBrowseCategory(browseName);
            } else if (BetdroidApplication.instance().getPlayerMetricsProductName().contentEquals(SPORTS_2)) {
                // SPORTS browse events also carry the constant SPORTS as their subcategory.
                appEvent.setSportsBrowseCategory(browseName);
                appEvent.setSportsBrowseSubCategory(SPORTS_2);
            } else if (BINGO.equalsIgnoreCase(BetdroidApplication.instance().getPlayerMetricsProductName())) {
                appEvent.setBingoBrowseCategory(browseName);
            }

            sendEvent(appEvent);

        } catch (Exception e) {
            handleInnerException(e);
        }
    }

    /**
     * Reports mini-game taps as a BET_CONFIRM event whose sport name is the game family. Only the
     * four listed tap names are considered, and the GameType bundle string picks BLACKJACK,
     * ROULETTE or OTHER from fixed code lists; e.g. SpinTap with GameType 80192 sends ROULETTE. An
     * empty GameType parses as 0, which matches no list, so nothing is sent. A non-numeric value,
     * or a null bundle with a listed tap name, throws and is handled.
     */
    @Override
    public void sendMiniGameEvent(String eventName, Bundle data) {

        // Built before the checks and discarded when no game family matches.
        AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                "BET_CONFIRM",
                SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

        try {

            String[] miniGameNames = new String[]{"2xBetTap", "DealTap", "RebetTap", "SpinTap"};
            String miniGameName = null;

            if (StringHelper.arrayContainsString(miniGameNames, eventName, true)) {
                String bundleGameType = data.getString("GameType");
                int gameType = StringHelper.isEmptyString(bundleGameType) ? 0 : Integer.parseInt(bundleGameType);
                if (gameType == 20207 || gameType == 20208 || gameType == 20216 || gameType == 20223) {
                    miniGameName = "BLACKJACK";
                } else if (gameType == 20108 || gameType == 20112 || gameType == 80192) {
                    miniGameName = "ROULETTE";
                } else if (gameType == 80346) {
                    miniGameName = "OTHER";
                }
            }

            if (miniGameName != null) {
                appEvent.setSportsBetPlacementSportName(miniGameName);
                sendEvent(appEvent);
            }

        } catch (Exception e) {
            handleInnerException(e);
        }
    }

    /**
     * Registration events always name the channel Mobile, in the current product's fields; any
     * other product sends the event with only the shared fields.
     */
    @Override
    public void sendRegistrationEvent(int userId) {
        try {

            AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                    Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.REGISTRATION.name(),
                    SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

            if (BetdroidApplication.instance().getPlayerMetricsProductName().contentEquals(CASINO)) {
                appEvent.setCasinoRegUserId(String.valueOf(userId));
                appEvent.setCasinoRegUserChannel("Mobile");
            } else if (BetdroidApplication.instance().getPlayerMetricsProductName().contentEquals(SPORTS_2)) {
                appEvent.setSportsRegUserId(String.valueOf(userId));
                appEvent.setSportsRegUserChannel("Mobile");
            }else if (BINGO.equalsIgnoreCase(BetdroidApplication.instance().getPlayerMetricsProductName())) {
                appEvent.setBingoRegUserId(String.valueOf(userId));
                appEvent.setBingoRegUserChannel("Mobile");
            }

            sendEvent(appEvent);
        } catch (Exception e) {
            handleInnerException(e);
        }
    }

    /**
     * Amounts are sent via String.valueOf, e.g. 10.5 stays 10.5 and 20 becomes 20.0. Only SPORTS
     * also records the payment method and the first-time flag, uppercased to TRUE or FALSE.
     */
    @Override
    public void sendSuccessfulDepositEvent(double amount, String currencySymbol, String paymentType, boolean isFirstTime) {
        try {

            AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                    Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.DEPOSIT.name(),
                    SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

            if (BetdroidApplication.instance().getPlayerMetricsProductName().contentEquals(CASINO)) {
                appEvent.setCasinoDepositAmount(String.valueOf(amount));
                appEvent.setCasinoDepositCurrency(currencySymbol);
            } else if (BetdroidApplication.instance().getPlayerMetricsProductName().contentEquals(SPORTS_2)) {
                appEvent.setSportsDepositAmount(String.valueOf(amount));
                appEvent.setSportsDepositCurrency(currencySymbol);
                appEvent.setSportsDepositMethod(paymentType);
                appEvent.setSportsFirstTimeDeposit(String.valueOf(isFirstTime).toUpperCase());
            } else if (BINGO.equalsIgnoreCase(BetdroidApplication.instance().getPlayerMetricsProductName())) {
                appEvent.setBingoDepositAmount(String.valueOf(amount));
                appEvent.setBingoDepositCurrency(currencySymbol);
            }

            sendEvent(appEvent);

        } catch (Exception e) {
            handleInnerException(e);
        }
    }

    /**
     * Expects a JSONObject with a bets array and sends one PLACED_BET event per bet. Ids are read
     * as strings and parsed; a missing sportId falls back to id 0, and missing league and league
     * group ids fall back to -1. Any exception ends the loop, so bets after a failing one are not
     * sent, and is only printed. Any other data type fails the cast and sends nothing.
     */
    @Override
    public void trackSuccessBetPlacement(Object data) {
        if (data != null) {
            try {
                JSONObject mainJsonData = (JSONObject) data;
                if (mainJsonData.has("bets")) {
                    JSONArray bets = mainJsonData.getJSONArray("bets");
                    for (int i = 0; i < bets.length(); i++) {
                        JSONObject aBet = (JSONObject) bets.get(i);

                        AppEvent appEvent = new AppEvent(getNameIdentifier(),
                                BetdroidApplication.instance().getPlayerMetricsProductName(),
                                Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.PLACED_BET.name(),
                                SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

                        String sportName = Sports.getSportByID(aBet.has(SPORTID) ? Long.parseLong((String) aBet.get(SPORTID)) : 0).name();
                        sportName = sportName.toUpperCase();
                        // A sport resolved to Unknown is reported as OTHER.
                        if (sportName.equalsIgnoreCase(Sports.Unknown.name())) {
                            sportName = "OTHER";
                        }

                        appEvent.setSportsBetPlacementSportName(sportName);
                        String eventIDBacked = aBet.has(EVENTID) ? aBet.getString(EVENTID) : "";
                        appEvent.setSportsBetPlacementEventIDBacked(eventIDBacked);

                        long leagueID = -1;
                        Long leagueGroupId = Long.valueOf("-1");
                        if (aBet.has(LEAGUEID)) {
                            leagueID = Long.valueOf((String) aBet.get(LEAGUEID));
                        }
                        if (aBet.has(LEAGUEGROUPID)) {
                            leagueGroupId = Long.valueOf((String) aBet.get(LEAGUEGROUPID));
                        }
                        // The whole bet JSON is attached as a string next to the extracted fields.
                        appEvent.setSportsBetPlacementBets(aBet.toString());
                        trackLastBetLeague(appEvent, Long.valueOf(leagueID), leagueGroupId);

                        sendEvent(appEvent);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps four league ids to fixed premier-league names; any other id, including the -1 default,
     * reports the league group id instead. For example, league 99 with group 7 sets 7, and a
     * missing group sets -1. A premier-league match leaves the league field unset, and equals
     * compares the boxed values rather than references.
     */
    private void trackLastBetLeague(AppEvent appEvent, Long leagueId, Long leagueGroupId) {
        Long BUNDESLIGA = Long.valueOf("43");
        Long LA_LIGA = Long.valueOf("16108");
        Long SERIE_A = Long.valueOf("42");
        Long LIGUE_1 = Long.valueOf("4131");

        if (BUNDESLIGA.equals(leagueId)) {
            appEvent.setSportsBetPlacementPremierLeague("Bundesliga");
        } else if (LA_LIGA.equals(leagueId)) {
            appEvent.setSportsBetPlacementPremierLeague("LaLiga");
        } else if (SERIE_A.equals(leagueId)) {
            appEvent.setSportsBetPlacementPremierLeague("SerieA");
        } else if (LIGUE_1.equals(leagueId)) {
            appEvent.setSportsBetPlacementPremierLeague("Ligue1");
        } else {
            appEvent.setSportsBetPlacementLeague(String.valueOf(leagueGroupId));
        }
    }

    /**
     * Only BetPlacementInfoModel data produces a BET_CONFIRM event, with the bet type and the
     * buildBetsInfoArray result as a JSON string; other types are ignored.
     */
    @Override
    public void sendBetConfirmationEvent(Object eventData) {
        try {

            AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                    Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.BET_CONFIRM.name(),
                    SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

            if (eventData instanceof BetPlacementInfoModel) {
                BetPlacementInfoModel betPlacementInfoModel = (BetPlacementInfoModel) eventData;
                appEvent.setSportsBetConfirmationBetType(betPlacementInfoModel.getBetType());
                appEvent.setSportsBetConfirmationBets(buildBetsInfoArray(betPlacementInfoModel.getBets()).toString());
                sendEvent(appEvent);
            }

        } catch (Exception e) {
            handleInnerException(e);
        }
    }

    /**
     * Sends BET_SLIP for a search Result or a BetSlipResult and ignores anything else. Both paths
     * fill the same event, market, result and sport id fields, but only the Result path adds a
     * sport name, and it takes its market id from getRealMarketId.
     */
    @Override
    public void sendAddBetToBetSlipEvent(Object betResultObj) {
        try {

            if (betResultObj instanceof Result) {
                Result result = (Result) betResultObj;

                AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                        Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.BET_SLIP.name(),
                        SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

                appEvent.setSportsBetSlipEventName(result.getEventName());
                appEvent.setSportsBetSlipEventId(String.valueOf(result.getEventID()));
                appEvent.setSportsBetSlipMarketName(result.getMarketName());
                appEvent.setSportsBetSlipMarketId(String.valueOf(result.getRealMarketId()));
                appEvent.setSportsBetSlipResultName(result.getName());
                appEvent.setSportsBetSlipResultId(String.valueOf(result.getId()));
                appEvent.setSportsBetSlipSportName(getSportName(result.getSportID()));
                appEvent.setSportsBetSlipSportId(String.valueOf(result.getSportID()));

                sendEvent(appEvent);
            } else if (betResultObj instanceof BetSlipResult) {
                BetSlipResult result = (BetSlipResult) betResultObj;

                AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                        Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.BET_SLIP.name(),
                        SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

                appEvent.setSportsBetSlipEventName(result.getEventName());
                appEvent.setSportsBetSlipEventId(String.valueOf(result.getEventId()));
                appEvent.setSportsBetSlipMarketName(result.getMarketName());
                appEvent.setSportsBetSlipMarketId(String.valueOf(result.getMarketId()));
                appEvent.setSportsBetSlipResultName(result.getResultName());
                appEvent.setSportsBetSlipResultId(String.valueOf(result.getResultId()));
                appEvent.setSportsBetSlipSportId(String.valueOf(result.getSportId()));

                sendEvent(appEvent);
            }

        } catch (Exception e) {
            handleInnerException(e);
        }
    }

    /**
     * Only basketball and volleyball get their own names; any other id gives OTHER. A null id
     * throws on unboxing, which the catch in sendAddBetToBetSlipEvent handles.
     */
    private String getSportName(Long sportId) {

        String sportName = "OTHER";

        if (sportId.longValue() == Sports.Basketball.id) {
            sportName = "BASKETBALL";
        } else if (sportId.longValue() == Sports.Volleyball.id) {
            sportName = "VOLLEYBALL";
        }

        return sportName;
    }

    @Override
    public void setLastBetOnRouletteTag(long gameId) {

    }

    @Override
    public void setLastBetOnSlotTag(long gameId) {

    }

    @Override
    public void setLastBetInPlayTag(boolean inPlay) {

    }

    @Override
    public void setLastBetOnFootballTag(long sportId) {

    }

    @Override
    public void setLastBetOnLeagueTag(Long leagueId) {

    }

    @Override
    public void setLastBetOnPremierLeagueTag(String premierLeagueName) {

    }


    @Override
    public void sendNotificationClickEvent(String campaignId) {
        AppLogger.debug("showmm", "BwinothelevelTracker.java-sendNotificationClickEvent");
        AppEvent appEvent = new AppEvent(getNameIdentifier(), BetdroidApplication.instance().getPlayerMetricsProductName(),
                Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.CLICKED.name(),
                SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), frontEnd);

        // The click keeps its own campaign id, so it skips sendEvent's application campaign id.
        appEvent.setCampaignId(campaignId);
        // registerEvent still applies the stadium endpoint swap to clicks.
        registerEvent(appEvent);

    }

    @Override
    public void sendNotificationDismissEvent(int n) {
    }

    /**
     * No tracking id is kept: this always returns null, and setTrackingId ignores its argument.
     */
    @Override
    public String getTrackingId() {
        return null;
    }

    @Override
    public void setTrackingId(String trackingId) {

    }

    @Override
    public void registerActivityOnPause(Activity activity) {

    }

    @Override
    public void registerActivityOnResume(Activity activity) {

    }

    /**
     * Replays the stored per-state records as UNREGISTER events and prunes them. Each event uses
     * the record's identifier, front end and endpoint, but the current device id and push token.
     */
    @Override
    public void unRegister() {
        try {

            HashMap<String, UnregisterIndigoModel> indigoUnregisterMap = Prefs.getIndigoUnregisteredMap(BetdroidApplication.instance());
            if (indigoUnregisterMap != null) {
                Iterator<Map.Entry<String, UnregisterIndigoModel>> itr = indigoUnregisterMap.entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry<String, UnregisterIndigoModel> entry = itr.next();
                    // Entries for states other than the last known one get unregistered and dropped
                    if (!entry.getKey().equalsIgnoreCase(Prefs.getLastStateCode(BetdroidApplication.instance()))) {
                        UnregisterIndigoModel unregisterIndigoModel = entry.getValue();

                        AppEvent appEvent = new AppEvent(unregisterIndigoModel.getNameIdentifier(),
                                BetdroidApplication.instance().getPlayerMetricsProductName(),
                                Constants.PRODUCT_OFFERINGS.SPORTS.EVENTS.UNREGISTER.name(),
                                SystemHelper.getAndroidId(betdroidApplication), betdroidApplication.getGcmDeviceToken(), unregisterIndigoModel.getFrontEnd());
                        appEvent.setState(entry.getKey().toUpperCase());
                        sendEvent(appEvent, unregisterIndigoModel.getPlaMetricsEndPoint());
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while walking the map.
                        itr.remove();
                    }
                }
                // The pruned map, holding only entries for the last state code, is written back as
                // JSON with apply, which saves asynchronously. If anything throws before this
                // write, the stored map is left as it was, so entries already sent are sent again
                // on the next call.
                Gson gson = new Gson();
                String json = gson.toJson(indigoUnregisterMap);
                SharedPreferences prefs = Prefs.getDefaultSharedPrefAppLevel(BetdroidApplication.instance());

                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("indigo_unregistered_list", json);

                edit.apply();
            }
        } catch (Exception e) {
            Logger.e("indigo@@", "excption---" + e);
        }
    }
}
