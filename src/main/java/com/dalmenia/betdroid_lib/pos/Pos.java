/*
 * Declares the operations a point-of-sale backend offers the app: login and session tokens,
 * balance and settings, content and configuration data, bet placement and bet history, and an
 * event watchlist. Most calls take a PosSession for the user; those that can fail in a way callers
 * must handle declare NotLoggedInException, ResponseError or JSONException, and the rest declare
 * no checked exceptions.
 */
package com.dalmenia.betdroid_lib.pos;

import android.content.Context;

import com.dalmenia.betdroid_lib.betslip.BetPlacementResponse;
import com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.betslip.betprotector.InsuranceInfo;
import com.dalmenia.betdroid_lib.betslip.betprotector.PickInfo;

import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PortalKibanaLogInput;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;
import com.dalmenia.betdroid_lib.settings.UserSettings;
import com.dalmenia.betdroid_lib.util.EmailData;

import org.json.JSONException;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface Pos {
    /**
     * Page size and start-index offset used for paging through getMyBets.
     */
    public static final int MYBETS_MAX_ITEMS_PER_PAGE = 50;
    public static final int MYBETS_START_INDEX_OFFSET = 1;
    /**
     * Request parameter name for the view scope and the two values defined for it.
     */
    public static final String PARAM_NAME_VIEW_SCOPE = "view";
    public static final String VIEW_SCOPE_MATCH      = "match";
    public static final String VIEW_SCOPE_FULL       = "full";

    /**
     * Declares NotLoggedInException, which every caller must catch or pass on.
     */
    Balance getBalance(PosSession session) throws NotLoggedInException;

    int getDocumentMaxSize(PosSession session);

    UserSettings getUserSettings(PosSession session) throws NotLoggedInException;

    /**
     * Reports its outcome as a boolean instead of throwing.
     */
    boolean setUserSettings(PosSession session, BettingSettings settings);

    String getPartnerId();

    /**
     * Takes plain credentials and no session, unlike most methods here.
     */
    LoginResponse login(String username, String password);

    void logout(PosSession session);

    PosData getQuickDepositData(PosSession posSession);

    PostLoginData getPostLoginData(PosSession posSession);

    PosData getPostLoginPosData(PosSession posSession);

    List<TournamentData> getSpecialTournamentsData(PosSession session);

    /**
     * The video id is a boxed Long, so a null value can be passed.
     */
    VideoData getVideoData(PosSession session, Long videoId, String callFrom, String url);

    List<CarouselItem> getBottomBarItems(PosSession session);

    /**
     * Takes a numeric partner id and no session, while getPartnerId returns the id as a String.
     */
    List<Coupon> getCoupons(int partnerId);

    List<Teaser> getLobbyPageTeasers(PosSession posSession);

    KYCData getKYCData(PosSession posSession);

    /**
     * The only method that needs an Android Context.
     */
    boolean postPortalKibanaLog(Context context, PortalKibanaLogInput log);

    SiteCoreData getSiteCoreData(PosSession session);

    Userdata addAdditionalInfoToUserData(PosSession posSession , Userdata userData);

    HelpData getTermsAndConditionsHelpSiteCoreData(PosSession posSession);

    SMSNotificationData getSMSNotificationInfo(PosSession posSession);

    /**
     * Returns the nested SetupResult type; the phone number parameter carries the country code
     * along with the number.
     */
    SMSNotificationData.SetupResult setupNotification(PosSession session, Userdata userData, NotificationOptions settings, final String phoneNumberWithCountryCode);

    /**
     * The acceptance time is passed as epoch-style milliseconds in a long.
     */
    boolean acceptTermsAndConditions(PosSession posSession, String sportRegulation, long timeInMillis);

    ClosureData getClosureData(PosSession posSession);

    GeoLocationData getGeoLocation(PosSession posSession);

    /**
     * Quick-link groups come back keyed by their QuickLinkGroup.Type.
     */
    Map<QuickLinkGroup.Type, QuickLinkGroup> getQuickLinks(PosSession posSession);

    ConfigSettingsData getConfigSettings(PosSession  session);

    List<LiveAlertSubscriptionParams> getLiveAlertListSubscriptions(PosSession posSession);

    boolean liveAlertSubscription(PosSession posSession, List<LiveAlertSubscriptionParams> params);

    /**
     * Headers are built for one request path at a time.
     */
    Map<String, String> getHeadersMap(PosSession posSession, String path);

    boolean isSessionTokensValid(PosSession session);

    void refreshSessionToken(PosSession session);

    /**
     * Looks up a public IP for the given host, while getPosPublicIp takes no argument.
     */
    String getPublicIp(String host);

    String getPosPublicIp();

    boolean postFavourites(PosSession session, UFSportsListMember[] favouritesList);

    String getUserCountry(PosSession posSession, Userdata userData);

    CrossSaleOfferData getCrossSaleOfferSiteCoreData(PosSession session);

    Date getUserRegistrationDate(PosSession posSession);

    String uploadFile(PosSession session, File file, String documentType, String fileName , String contentType);

    boolean sendEmail(PosSession session, EmailData emailData);

    /**
     * Declares both ResponseError and JSONException, so callers must handle a server error and a
     * malformed response.
     */
    BetPlacementResponse placeBet(PosSession session, MS2BetPlacementInfo info) throws ResponseError, JSONException;

    /** The bet placement status at the given href, as the server sends it. */
    String checkPendingBet(PosSession session, String href) throws ResponseError;

    /**
     * Fetches one page chosen by status and date filters, starting at startFrom.
     */
    List<PosBetSlip> getMyBets(PosSession session, MyBetsStatusFilter statusFilter, MyBetsDateFilter dateFilter, int startFrom) throws ResponseError;

    /**
     * Overload that fetches specific bets by their numbers, with no filters or paging.
     */
    List<PosBetSlip> getMyBets(PosSession session, List<String> betNumbers) throws ResponseError;

    /** The bet protector fees for the picks; null when they cannot be had. */
    InsuranceInfo getProtectionInfo(PosSession session, PickInfo[] picks);

    /**
     * Watchlist entries are addressed by event id; adding and removing both declare ResponseError.
     */
    void addEventToWatchlist(PosSession session, String eventId) throws ResponseError;

    void removeEventFromWatchlist(PosSession session, String eventId) throws ResponseError;

    /**
     * Returns the watched event ids as an array and also declares JSONException.
     */
    String[] getEventsIDsFromWatchlist(PosSession session) throws ResponseError, JSONException;
}
