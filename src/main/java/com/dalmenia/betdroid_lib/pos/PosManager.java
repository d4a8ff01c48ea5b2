/*
 * Routes the app's point-of-sale requests through one shared instance to a Pos delegate set by
 * configure, which must run first because most methods use the delegate and some use the stored
 * Android context. Most methods read the current POS session from Session.instance() and pass it
 * to the delegate. When the delegate is null they return an empty or default object, false, an
 * empty string or null instead. Several operations are offered only when the delegate is a
 * PosImpl. Beyond forwarding, it turns cash-out responses into UI results, decides whether tax is
 * shown, and assembles the post-login AuthorizeData.
 */
package com.dalmenia.betdroid_lib.pos;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.BetPlacementResponse;
import com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.betslip.betprotector.InsuranceInfo;
import com.dalmenia.betdroid_lib.betslip.betprotector.PickInfo;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.earlypayout.CashOutErrorMessages;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.exceptions.ParserException;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AuthorizeData;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PortalKibanaLogInput;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.TaCContent;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutParams;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponse;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseError;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseResult;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseStatus;
import com.dalmenia.betdroid_lib.pos.tournament.TeaserData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;
import com.dalmenia.betdroid_lib.settings.UserSettings;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.util.EmailData;
import com.dalmenia.betdroid_lib.util.RfcMessagingHelper;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POS manager.
 * <p/>
 * Save delegate POS which processes all synchronous and asynchronous POS calls.
 * Call default play delegate (e.g. PosImpl) which actually does requests to POS.
 * <p/>
 * Instance of this class must be configured with Android context and POS delegate before using.
 */
public class PosManager {

    /**
     * Relative endpoints handed to PosImpl.callRcpuUpdate; callRcpuContinue and callRcpuQuit
     * differ only in which one they send.
     */
    public static final String RCP_CONTINUE_ENDPOINT = "ResponsibleGaming.svc/RealityCheck/RcpuContinue";
    public static final String RCP_QUIT_ENDPOINT = "ResponsibleGaming.svc/RealityCheck/RcpuQuit";

    protected final static String TAG = PosManager.class.getName();

    /**
     * Created eagerly when the class loads, so instance() never returns null, but its context and
     * delegate stay null until configure is called.
     */
    private static PosManager instance = new PosManager();

    /**
     * Checks tax display for the current global session and the user data held by the application.
     */
    public boolean isShowUserTax() {
        return isShowUserTax(Session.instance().getPosSession(), BetdroidApplication.instance().getUserData());
    }

    /**
     * Tax is shown only when the user's country matches the configured tax country, and the
     * geolocation is missing, has an empty country code or matches as well. For example, a
     * matching user country with no geolocation gives true; a matching user country with a
     * different geolocation code gives false; a null or different user country gives false.
     * Returns false without a delegate.
     */
    private boolean isShowUserTax(PosSession posSession, Userdata userdata) {
        if (delegate == null) {
            return false;
        }

        boolean isShowTax = false;

        // The allowed country is a string resource, read through the context stored by configure.
        String allowedTaxCountry = context.getString(R.string._tax_country);
        String userCountry = delegate.getUserCountry(posSession, userdata);

        if (userCountry != null && userCountry.equalsIgnoreCase(allowedTaxCountry)) {
            // Geolocation is fetched only after the user country has matched.
            GeoLocationData locationData = delegate.getGeoLocation(posSession);
            if (locationData == null ||
                    locationData.getCountryCode().length() == 0 ||
                    locationData.getCountryCode().equalsIgnoreCase(allowedTaxCountry)) {
                isShowTax = true;
            }
        }

        return isShowTax;
    }

    /**
     * Maps the response type, compared ignoring case, to a status: PayoutPending to pending,
     * PayoutSucceeded to succeeded with the actual payout, and PayoutFailed to failed with error
     * text. Any other type returns a result with neither a message nor a status set.
     */
    private CashOutResponseResult getCashOutResponseResult(CashOutResponse response) {
        CashOutResponseResult result = new CashOutResponseResult();
        if ("PayoutPending".equalsIgnoreCase(response.getType())) {
            result.setResultMessage(UiHelper.replaceBrandName(context, context.getResources().getString(R.string.string_empty)));
            result.setResultStatus(CashOutResponseStatus.pending);
        } else if ("PayoutSucceeded".equalsIgnoreCase(response.getType())) {
            result.setResultMessage(context.getResources().getString(R.string.string_empty));
            result.setResultStatus(CashOutResponseStatus.succeeded);
            result.setActualPayout(response.getActualPayout());
            // On success the payout is tracked and the user's balance is fetched again; a
            // NotLoggedInException from updateBalance is not caught here.
            Tracker.handleSuccessfulEarlyPayout(response);
            updateBalance();
        } else if ("PayoutFailed".equalsIgnoreCase(response.getType())) {
            String messageBody;
            // Each error type becomes a localized message, with a blank line between messages, so
            // two errors give the first message, two newlines, then the second. With a null or
            // empty error list, the generic technical-error text is used.
            if (response.getErrors() != null && response.getErrors().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (CashOutResponseError error : response.getErrors()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append('\n');
                        stringBuilder.append('\n');
                    }
                    stringBuilder.append(CashOutErrorMessages.getMessage(context, error.getType()));
                }
                messageBody = stringBuilder.toString();
            } else {
                messageBody = context.getResources().getString(R.string.error_technicalError);
            }
            result.setResultMessage(messageBody);
            result.setResultStatus(CashOutResponseStatus.failed);
        }

        return result;
    }

    /**
     * Returns the shared instance; before configure it holds no delegate, so most methods give
     * their default results.
     */
    public static PosManager instance() {
        return instance;
    }

    private Context context;
    /**
     * Volatile so that a delegate set by configure on one thread is seen by calls made on other
     * threads.
     */
    private volatile Pos delegate;

    /**
     * Configure POS Manager
     *
     * @param applicationContext Android Context. Must pass Application context. Must not be null
     * @param delegate           POS delegate, must be sub type of {@link Pos}
     */
    public void configure(Context applicationContext, Pos delegate) {
        // Both fields are replaced on each call; passing a null delegate sends most methods back
        // to their default returns.
        this.context = applicationContext;
        this.delegate = delegate;
    }

    /**
     * Forwards the SMS setup and, when SMS is enabled in the options, refreshes the SMS data
     * stored in the user data. NotLoggedInException is rethrown; any other exception, including
     * one from the refresh, is reported as UknownError.
     */
    public SMSNotificationData.SetupResult setupNotification(NotificationOptions n, String number) {
        try {
            Session session = Session.instance();
            Userdata userData = BetdroidApplication.instance().getUserData();
            SMSNotificationData.SetupResult result = this.delegate.setupNotification(session.getPosSession(), userData, n, number);

            if (n.isSMSEnabled()) {
                updateSMSNotification();
            }

            return result;
        } catch (NotLoggedInException e) {
            throw e;
        } catch (Exception e) {
            return SMSNotificationData.SetupResult.UknownError;
        }
    }

    /**
     * Call Pos.acceptTermsAndConditions(...)
     */
    public boolean acceptTermsAndConditions(String tacId, long acceptedAt) {
        // Returns false when no delegate is configured; otherwise returns the delegate's answer
        // for the current session.
        if (this.delegate != null) {
            Session session = Session.instance();
            return this.delegate.acceptTermsAndConditions(session.getPosSession(), tacId, acceptedAt);
        }

        return false;
    }

    /**
     * Does nothing unless the session is valid and a delegate exists. The two steps are
     * independent. A NotLoggedInException in the account step is logged and the SMS step still
     * runs, while other exceptions there propagate. Any failure in the SMS step, or a null answer,
     * is logged or skipped and leaves the stored SMS data unchanged.
     */
    public void addAdditionalInfoToUserData(PosSession posSession, Userdata userdata) {
        if (posSession.isValid() && this.delegate != null) {
            try {
                this.delegate.addAdditionalInfoToUserData(posSession, userdata);
                // The registration date is set only after the additional-info call has returned
                // without throwing.
                userdata.setRegistrationDate(this.delegate.getUserRegistrationDate(posSession));
            } catch (NotLoggedInException e) {
                Log.e(TAG, "tryed to update account info, but user was not logged in", e);
            }

            try {
                SMSNotificationData smsNotificationData = this.delegate.getSMSNotificationInfo(posSession);

                if (null != smsNotificationData) {
                    userdata.setSMSNotificationData(smsNotificationData);
                }
            } catch (Exception e) {
                Log.e(TAG, "if exception happens we just pass empty data", e);
            }
        }
    }

    /**
     * Call Pos.autoLogin(authRequestToken)
     */
    public LoginResponse autoLogin(String accessToken) {
        // Token login is available only through PosImpl; with any other delegate, or none, an
        // empty LoginResponse is returned.
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).autoLogin(accessToken);
        }

        return new LoginResponse();
    }

    /**
     * Posts to the continue endpoint through PosImpl. A connection error or a non-PosImpl delegate
     * gives false, while ResponseError propagates.
     */
    public boolean callRcpuContinue() throws ResponseError {
        if (delegate != null && (delegate instanceof PosImpl)) {
            try {
                return ((PosImpl) delegate).callRcpuUpdate(Session.instance().getPosSession(), PosManager.this.RCP_CONTINUE_ENDPOINT);
            } catch (HttpConnectionError httpConnectionError) {
                return false;
            }
        }

        return false;
    }

    /**
     * Same as callRcpuContinue but with the quit endpoint.
     */
    public boolean callRcpuQuit() throws ResponseError {
        if (delegate != null && (delegate instanceof PosImpl)) {
            try {
                return ((PosImpl) delegate).callRcpuUpdate(Session.instance().getPosSession(), PosManager.this.RCP_QUIT_ENDPOINT);
            } catch (HttpConnectionError httpConnectionError) {
                return false;
            }
        }

        return false;
    }

    /**
     * Any exception, whether from the cast, the request or mapping the response, is turned into a
     * failed result whose message is the string_empty resource.
     */
    public CashOutResponseResult cashOutNow(CashOutParams cashOutParams) {
        try {
            return getCashOutResponseResult(((PosImpl) this.delegate).cashOutNow(Session.instance().getPosSession(), cashOutParams));
        } catch (Exception e) {
            CashOutResponseResult result = new CashOutResponseResult();
            result.setResultMessage(context.getResources().getString(R.string.string_empty));
            result.setResultStatus(CashOutResponseStatus.failed);
            return result;
        }
    }

    /**
     * Polls a pending payout by its id; exceptions are not caught here. Without a PosImpl
     * delegate, an empty result with no status is returned.
     */
    public CashOutResponseResult checkPendingCashOut(String payOutId) {
        if (this.delegate != null && (this.delegate instanceof PosImpl)) {
            PosSession session = Session.instance().getPosSession();
            return getCashOutResponseResult(((PosImpl) this.delegate).checkPendingPayOut(session, payOutId));
        }

        return new CashOutResponseResult();
    }

    /**
     * isLoggedIn already requires a delegate, so a missing delegate normally surfaces as
     * NotLoggedInException rather than the null return.
     */
    public BetPlacementResponse placeBet(MS2BetPlacementInfo info) throws NotLoggedInException, ResponseError, JSONException {
        if (!isLoggedIn()) {
            throw new NotLoggedInException();
        }
        if (this.delegate != null) {
            return this.delegate.placeBet(Session.instance().getPosSession(), info);
        }
        return null;
    }

    public BetPlacementResponse placeBetInCheckMode(MS2BetPlacementInfo info) throws NotLoggedInException, ResponseError, JSONException {
        // Check mode is set on the caller's own info object, so that object stays in check mode
        // after the call.
        info.setCheckMode(true);
        return placeBet(info);
    }

    /** The bet placement status at the given href, as the server sends it. */
    public String checkPendingBet(String href) throws ResponseError {
        if (this.delegate != null) {
            return this.delegate.checkPendingBet(Session.instance().getPosSession(), href);
        }
        return null;
    }

    /**
     * The filters and startFrom go to the delegate unchanged; without a delegate the result is an
     * empty list, not null.
     */
    public List<PosBetSlip> getMyBets(MyBetsStatusFilter statusFilter, MyBetsDateFilter dateFilter, int startFrom) throws ResponseError {
        if (this.delegate != null) {
            return this.delegate.getMyBets(Session.instance().getPosSession(), statusFilter, dateFilter, startFrom);
        }
        return new ArrayList<>();
    }

    public List<PosBetSlip> getMyBets(Context context, ArrayList<String> betNumbers) throws ResponseError {
        if (this.delegate != null) {
            return this.delegate.getMyBets(Session.instance().getPosSession(), betNumbers);
        }
        return new ArrayList<>();
    }

    public InsuranceInfo getProtectionInfo(PickInfo[] picks) {
        if (this.delegate != null) {
            return this.delegate.getProtectionInfo(Session.instance().getPosSession(), picks);
        }
        return null;
    }

    /**
     * False covers an unavailable name, a connection error and a non-PosImpl delegate alike, so
     * callers cannot tell them apart; ResponseError propagates.
     */
    public boolean checkScreenNameAvailability(String screenName) throws ResponseError {
        if (delegate != null && (delegate instanceof PosImpl)) {
            try {
                return ((PosImpl) delegate).checkScreenNameAvailability(Session.instance().getPosSession(), screenName);
            } catch (HttpConnectionError httpConnectionError) {
                return false;
            }
        }

        return false;
    }

    /**
     * Call Pos.finalizeWorkflow()
     */
    @NonNull
    public LoginResponse finalizeWorkflow() {
        // Without PosImpl, an empty LoginResponse is returned so the @NonNull promise holds.
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).finalizeWorkflow(Session.instance().getPosSession());
        }

        return new LoginResponse();
    }

    /**
     * Builds the post-login data from the login response and one delegate call for post-login
     * data. Additional info is added to the userdata before that same userdata goes into the tax
     * check. The tax rate is cleared before the config settings are stored. Without a delegate, an
     * empty AuthorizeData is returned.
     */
    @NonNull
    public AuthorizeData getAuthorizeData(LoginResponse loginResponse, PosSession posSession) {
        if (delegate != null) {

            // Supplies the bet-protector flags, user and config settings, the early-payout flag,
            // free bets and terms and conditions used below.
            final PostLoginData postLoginData = delegate.getPostLoginData(posSession);

            AuthorizeData data = new AuthorizeData();
            Userdata userdata = loginResponse.getUserData();

            // The flags are written onto the login response's own userdata object, which is the
            // same object the AuthorizeData receives.
            userdata.setBetProtectorEnabled(postLoginData.isBetProtectorEnabled);
            userdata.setBetProtectorEnabledForFreeBet(postLoginData.isBetProtectorEnabledForFreeBet);

            data.setPosSession(posSession);
            data.setUserName(loginResponse.getUserName());
            data.setUserData(userdata);
            data.setScreenName(loginResponse.getScreenName());
            data.setLanguage(loginResponse.getLanguage());
            // The name identifier is read from the standard identity name-identifier claim in the
            // login response.
            data.setNameIdentifier(loginResponse.getClaimValues().getValue("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier"));
            data.setUserSettings(postLoginData.userSettings);

            this.addAdditionalInfoToUserData(posSession, userdata);

            // If isShowUserTax method returns false, then clean user tax settings
            if (!isShowUserTax(posSession, userdata) && postLoginData.configSettings != null) {
                // The rate is cleared in place, so the config settings stored just below carry a
                // zero rate; null settings are left as they are.
                postLoginData.configSettings.setTaxRate(Empty.ZERO_DOUBLE);
            }

            data.setConfigSettings(postLoginData.configSettings);
            // The early-payout permission is stored on the global AppHelper, not in the returned
            // data.
            AppHelper.getInstance().setAllowedEarlyPayout(postLoginData.isAllowedEarlyPayout);
            data.setFreeBetList(postLoginData.freeBetList);

            // Live alert subscriptions are fetched with a second delegate call only when the brand
            // config enables the feature; otherwise that field is left unset.
            if (AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts()) {
                data.setLiveAlertSubscriptionData(delegate.getLiveAlertListSubscriptions(posSession));
            }

            data.setTacList(postLoginData.termsAndConditions);

            return data;
        }

        return new AuthorizeData();
    }

    /**
     * Call Pos.getBalance()
     *
     * @throws NotLoggedInException
     */
    public Balance getBalance() throws NotLoggedInException {
        // Without a delegate, a zero Balance is returned rather than null.
        if (this.delegate != null) {
            return this.delegate.getBalance(Session.instance().getPosSession());
        }
        return new Balance(0.0, "");
    }

    public List<CarouselItem> getBottomBarItems() {
        if (this.delegate != null) {
            return this.delegate.getBottomBarItems(Session.instance().getPosSession());
        }

        return new ArrayList<>();
    }

    /**
     * Uses the passed session, not the global one; the default is an empty closure list with zero
     * values.
     */
    public ClosureData getClosureData(PosSession posSession) {
        if (this.delegate != null) {
            return this.delegate.getClosureData(posSession);
        }

        return new ClosureData(new ClosureData.ClosureDetails[0], 0, 0, 0);
    }

    public ConfigSettingsData getConfigSettings() {
        if (this.delegate != null) {
            return this.delegate.getConfigSettings(Session.instance().getPosSession());
        }

        return new ConfigSettingsData();
    }

    /**
     * Call Pos.getCoupons(requestedNumber)
     *
     * @param requestedNumber
     */
    public List<Coupon> getCoupons(int requestedNumber) {
        // Coupons are requested without any session.
        if (this.delegate != null) {
            return this.delegate.getCoupons(requestedNumber);
        }

        return new ArrayList<Coupon>();
    }

    public CrossSaleOfferData getCrossSaleOfferSiteCoreData() {
        if (this.delegate != null) {
            return this.delegate.getCrossSaleOfferSiteCoreData(Session.instance().getPosSession());
        }

        return new CrossSaleOfferData("", "", false);
    }

    /**
     * Call Pos.getDocumentMaxSize(posSession)
     */
    public int getDocumentMaxSize() {
        if (this.delegate != null) {
            return this.delegate.getDocumentMaxSize(Session.instance().getPosSession());
        }

        return 0;
    }

    /**
     * The result, and any change to freeBetList, come from PosImpl; without it, false is returned
     * and the list is not touched.
     */
    public boolean getFreeBets(PosSession posSession, Context context, List<FreeBet> freeBetList) {
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).getFreeBets(posSession, context, freeBetList);
        }
        return false;
    }

    public Map<String, String> getHeadersMap(PosSession posSession, String value) {
        if (this.delegate != null) {
            return this.delegate.getHeadersMap(posSession, value);
        }

        return new HashMap<String, String>();
    }

    public GeoLocationData getGeoLocation() {
        if (this.delegate != null) {
            return this.delegate.getGeoLocation(Session.instance().getPosSession());
        }
        return new GeoLocationData();
    }

    public KYCData getKYCData() {
        if (this.delegate != null) {
            return this.delegate.getKYCData(Session.instance().getPosSession());
        }
        return new KYCData();
    }

    public List<LiveAlertSubscriptionParams> getLiveAlertListSubscriptions() {
        if (this.delegate != null) {
            return this.delegate.getLiveAlertListSubscriptions(Session.instance().getPosSession());
        }

        return new ArrayList<LiveAlertSubscriptionParams>();
    }

    public List<Teaser> getLobbyPageTeasers() {
        if (this.delegate != null) {
            return this.delegate.getLobbyPageTeasers(Session.instance().getPosSession());
        }
        return new ArrayList<>();
    }

    /**
     * The lobby teasers as TeaserData; null when the teaser request gave no answer.
     */
    public List<TeaserData> getLobbyPageTeaserData() {
        // Only a null from the delegate gives null. With no delegate, getLobbyPageTeasers returns
        // an empty list, so the result is then empty rather than null.
        List<Teaser> teasers = getLobbyPageTeasers();
        if (teasers == null) {
            return null;
        }
        List<TeaserData> teaserDataList = new ArrayList<>(teasers.size());
        // Fields are copied one for one; the info message becomes the description, and the deep
        // link and its text become the link URL and link text.
        for (Teaser teaser : teasers) {
            TeaserData teaserData = new TeaserData();
            teaserData.setTitle(teaser.getTitle());
            teaserData.setSubTitle(teaser.getSubTitle());
            teaserData.setDescription(teaser.getInfoMessage());
            teaserData.setImageURL(teaser.getImageUrl());
            teaserData.setEventId(teaser.getEventId());
            teaserData.setDisplayLeague(teaser.isShowLeagueName());
            teaserData.setDisplayOdds(teaser.isShowOdds());
            teaserData.setAuthenticatedUsersOnly(teaser.isForAuthenticatedUsersOnly());
            teaserData.setLinkURL(teaser.getDeepLink());
            teaserData.setLinkText(teaser.getDeepLinkText());
            teaserDataList.add(teaserData);
        }
        return teaserDataList;
    }

    /**
     * Statistics of an event and its league and the running ball connection, each only when asked
     * for; parts not asked for or not answered are null.
     */
    public EventDetailsStatisticsData getEventDetailsStatisticData(long eventId, long leagueId, boolean includeEventStatistics,
                                                                   boolean includeLeagueStatistics, boolean includeRunningBall) throws ResponseError {
        // Each include flag is passed through unchanged; without PosImpl, all three parts are
        // null.
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).getEventDetailsStatisticData(Session.instance().getPosSession(), eventId, leagueId,
                    includeEventStatistics, includeLeagueStatistics, includeRunningBall);
        }
        return new EventDetailsStatisticsData(null, null, null);
    }

    /**
     * Call Pos.getPartnerId()
     */
    public String getPartnerId() {
        if (this.delegate != null) {
            return this.delegate.getPartnerId();
        }
        return "";
    }

    public String getPosPublicIp() {
        if (delegate != null) {
            return delegate.getPosPublicIp();
        }

        return "";
    }

    public PosData getPostLoginPosData() {
        if (this.delegate != null) {
            return this.delegate.getPostLoginPosData(Session.instance().getPosSession());
        }
        return new PosData();
    }

    public String getPublicIP(String key) {
        if (this.delegate != null) {
            return this.delegate.getPublicIp(key);
        }

        return "";
    }

    public PosData getQuickDepositData() {
        if (this.delegate != null) {
            return this.delegate.getQuickDepositData(Session.instance().getPosSession());
        }

        return new PosData();
    }

    public Map<QuickLinkGroup.Type, QuickLinkGroup> getQuickLinks() {
        if (this.delegate != null) {
            return this.delegate.getQuickLinks(Session.instance().getPosSession());
        }

        return new HashMap<>();
    }

    public SLLQuestions getSLLQuestions() throws ResponseError, HttpConnectionError {
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).getSLLQuestions(Session.instance().getPosSession());
        }

        return new SLLQuestions(new HashMap<String, String>(), 0, 0);
    }

    public SMSNotificationData getSMSNotificationInfo() {
        if (this.delegate != null) {
            return this.delegate.getSMSNotificationInfo(Session.instance().getPosSession());
        }
        return new SMSNotificationData();
    }

    public String getScreenName() throws HttpConnectionError, ResponseError, ParserException {
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).getScreenName(Session.instance().getPosSession());
        }

        return "";
    }

    public SiteCoreData getSiteCoreData() {
        if (this.delegate != null) {
            return this.delegate.getSiteCoreData(Session.instance().getPosSession());
        }

        return new SiteCoreData();
    }

    public List<TournamentData> getSiteCoreSpecialTournamentData() {
        if (this.delegate != null) {
            return this.delegate.getSpecialTournamentsData(Session.instance().getPosSession());
        }
        return new ArrayList<>();
    }

    public TaCContent getTacContent() throws ResponseError, HttpConnectionError {
        if (this.delegate != null && (this.delegate instanceof PosImpl)) {
            return ((PosImpl) this.delegate).getTacContent();
        }
        // Unlike most methods here, a missing or non-PosImpl delegate is an error rather than a
        // default value.
        throw new ResponseError();
    }

    public HelpData getTermsAndConditionsHelpSiteCoreData() {
        if (this.delegate != null) {
            return this.delegate.getTermsAndConditionsHelpSiteCoreData(Session.instance().getPosSession());
        }

        return new HelpData();
    }

    public HelpData getContactHelpSiteCoreData() {
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).getContactHelpSiteCoreData(Session.instance().getPosSession());
        }

        return new HelpData();
    }

    public HelpData getBetProtektorHelpSiteCoreData() {
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).getBetProtektorHelpSiteCoreData(Session.instance().getPosSession());
        }

        return new HelpData();
    }

    /**
     * Fetches the RFC message item at the given Sitecore path; null when it cannot be had.
     */
    public RfcMessagingHelper.RfcMessageInfo fetchRfcMessageInfo(Context context, String messagePath) {
        // Returns null without PosImpl.
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).fetchRfcMessageInfo(Session.instance().getPosSession(), messagePath);
        }

        return null;
    }

    public UserSettings getUserSettings() {
        if (this.delegate != null) {
            // A logged-out user gets null, while a missing delegate gives an empty UserSettings,
            // so callers must handle both.
            return Authorize.instance().isLoggedIn() ? this.delegate.getUserSettings(Session.instance().getPosSession()) : null;
        }

        return new UserSettings();
    }

    public VideoData getVideoData(Event event) {
        if (this.delegate != null) {
            // The event is read only when a delegate exists; its id, video id and video provider
            // are passed on.
            return this.delegate.getVideoData(Session.instance().getPosSession(), event.getId(),event.getVideoId(), event.getVideoProvider());
        }

        return new VideoData();
    }

    public boolean isLoggedIn() {
        // True only with a configured delegate and a valid global session; placeBet relies on this
        // check.
        return delegate != null && Session.instance().isValid();
    }

    public boolean isMustAcceptTaC(Context context, int taCId) {
        return false;
    }

    public boolean isSessionTokensValid() {
        if (this.delegate != null) {
            return this.delegate.isSessionTokensValid(Session.instance().getPosSession());
        }

        return false;
    }

    public boolean liveAlertSubscription(List<LiveAlertSubscriptionParams> params) {
        if (this.delegate != null) {
            return this.delegate.liveAlertSubscription(Session.instance().getPosSession(), params);
        }

        return false;
    }

    /**
     * Call Pos.login(login, password)
     *
     * @param login
     * @param password
     */
    @NonNull
    public synchronized LoginResponse login(String login, String password, Date dateOfBirth) {
        // The method is synchronized, so two logins through this manager never run at once; the
        // date of birth is passed to PosImpl unchanged.
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).login(login, password, dateOfBirth);
        }
        return new LoginResponse();
    }

    /**
     * Call Pos.logout
     *
     * @param posSession
     */
    public void logout(PosSession posSession) {
        if (posSession == null || delegate == null) {
            return;
        }
        // The delegate receives a new PosSession built from the passed one, not the caller's
        // object itself.
        delegate.logout(new PosSession(posSession));
    }

    public boolean postFavourites(UFSportsListMember[] favourites) {
        // Relies on Authorize's login check rather than isLoggedIn in this class.
        if (Authorize.instance().isLoggedIn() && delegate != null) {
            return delegate.postFavourites(Session.instance().getPosSession(), favourites);
        }

        return false;
    }

    public void addEventToWatchlist(String eventId) throws ResponseError, HttpConnectionError {
        // With no delegate this throws ResponseError instead of returning quietly, as the other
        // two watchlist calls do.
        if (delegate != null) {
            delegate.addEventToWatchlist(Session.instance().getPosSession(), eventId);
            return;
        }
        throw new ResponseError();
    }

    public void removeEventFromWatchlist(String eventId) throws ResponseError, HttpConnectionError {
        if (delegate != null) {
            delegate.removeEventFromWatchlist(Session.instance().getPosSession(), eventId);
            return;
        }
        throw new ResponseError();
    }

    public String[] getEventsIDsFromWatchlist() throws ResponseError, HttpConnectionError, JSONException {
        if (delegate != null) {
            return delegate.getEventsIDsFromWatchlist(Session.instance().getPosSession());
        }
        throw new ResponseError();
    }

    public void postKibanaLog(Context context, PortalKibanaLogInput portalKibanaLogInput) {
        if (this.delegate != null) {
            this.delegate.postPortalKibanaLog(context, portalKibanaLogInput);
        }
    }

    public void refreshSessionToken() {
        // Requires both a delegate and a non-null global session.
        if (delegate != null && Session.instance().getPosSession() != null) {
            this.delegate.refreshSessionToken(Session.instance().getPosSession());
        }
    }

    public boolean registerForPushNotifications(PosSession posSession, String token) {
        boolean result = false;

        // Without PosImpl, or if anything inside the try throws, false is returned.
        if (delegate != null && (delegate instanceof PosImpl)) {
            try {
                String androidId = SystemHelper.getAndroidId(BetdroidApplication.instance());

                // The Android ID is SHA-512 hashed before sending; an empty ID is sent as an empty
                // string rather than hashed.
                String hashedAndroidId = StringHelper.isEmptyString(androidId) ? "" : SystemHelper.sha512Hash(androidId);

                result = ((PosImpl) delegate).registerForPushNotifications(posSession, token, hashedAndroidId);
            } catch (Exception e) {

            }
        }

        return result;
    }

    public boolean sendEmail(EmailData data) {
        if (delegate != null) {
            return delegate.sendEmail(Session.instance().getPosSession(), data);
        }

        return false;
    }

    public String sendSLLAnswers(Map<String, String> answerMap) throws ResponseError {
        // Returns an empty string without PosImpl; ResponseError from the call propagates.
        if (delegate != null && (delegate instanceof PosImpl)) {
            return ((PosImpl) delegate).sendSLLAnswers(Session.instance().getPosSession(), answerMap);
        }

        return "";
    }

    public boolean setScreenName(String screenName) throws ResponseError {
        if (delegate != null && (delegate instanceof PosImpl)) {
            try {
                return ((PosImpl) delegate).setScreenName(Session.instance().getPosSession(), screenName);
            } catch (HttpConnectionError httpConnectionError) {
                return false;
            }
        }

        return false;
    }

    public boolean setUserSettings(BettingSettings bettingSettings) {
        // Requires both a delegate and a logged-in user according to Authorize.
        if (this.delegate != null && Authorize.instance().isLoggedIn()) {
            return this.delegate.setUserSettings(Session.instance().getPosSession(), bettingSettings);
        }

        return false;
    }

    /**
     * Stores a freshly fetched balance on the application's user data; does nothing if the user
     * data or the delegate is missing.
     */
    public void updateBalance() throws NotLoggedInException {
        Userdata userData = BetdroidApplication.instance().getUserData();
        if (userData != null && this.delegate != null) {
            userData.setBalance(this.delegate.getBalance(Session.instance().getPosSession()));
        }
    }

    /**
     * Replaces the stored SMS data with a fresh fetch. Any failure other than
     * NotLoggedInException, or a missing delegate, stores null rather than keeping the old data.
     */
    public void updateSMSNotification() throws NotLoggedInException {
        Userdata userData = BetdroidApplication.instance().getUserData();
        if (userData != null) {
            SMSNotificationData result;


            try {
                result = null;
                if (delegate != null) {
                    result = this.delegate.getSMSNotificationInfo(Session.instance().getPosSession());
                }
            } catch (NotLoggedInException e) {
                throw e;
            } catch (Exception e) {
                result = null;
            }

            userData.setSMSNotificationData(result);
        }
    }

    /**
     * Returns an empty string without a delegate; otherwise returns whatever the upload returns
     * for the current session.
     */
    public String uploadFile(@NonNull File document, String description, String docTypeValue, String contentType) {
        String result = "";

        if (this.delegate != null) {
            result = this.delegate.uploadFile(Session.instance().getPosSession(), document, description, docTypeValue, contentType);
        }

        return result;
    }
}
