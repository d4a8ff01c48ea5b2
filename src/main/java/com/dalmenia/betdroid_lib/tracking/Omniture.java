/*
 * Sends analytics for bet placement and favourites to the Adobe ADMS measurement library through
 * one static engine, configured when the class loads with report suite, server, language, user
 * agent and country. Each public tracking method first loads per-event state onto that engine
 * (products, purchase ID, events, custom variables, channel) and then calls trackWithPageName,
 * which adds login, currency and account data and fires track(). That state lives on the shared
 * engine between calls, so the tracking methods lock on the engine object to keep one event's
 * setup and its track() call together. The bet methods, which this package's Tracker page-name
 * constants drive, map each slip mode to a page name and a products string.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.Bet;
import com.dalmenia.betdroid_lib.betslip.BetPlacementResponse;
import com.dalmenia.betdroid_lib.betslip.BetResponseInfo;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.betslip.MS2BetRequestInfo;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourite;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.Balance;
import com.dalmenia.betdroid_lib.pos.BetPlacementError;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class Omniture {

    /**
     * Shared measurement engine; every setter below writes into it, and those values stay in place
     * until overwritten by the next event.
     */
    private static ADMS_Measurement sOmniture;
    /**
     * Report suite ID read from a string resource when the class is initialised;
     * configureAppMeasurement passes it to configureMeasurement.
     */
    private static final String TRACKING_RSID = BetdroidApplication.instance().getString(R.string.omniture_tracking_rsid_live);
    private static final String TRACKING_SERVER = "tracking.example";

    public static final String PURCHASE = "purchase";
    public static final String BET_SLIP_TYPE = "betslip_type";
    public static final String SC_CHECKOUT = "scCheckout";
    public static final String TOTAL_STAKE = "total_stake";
    public static final String NUMBER_OF_BETS = "number_of_bets";
    public static final String STAKE_PER_BET = "stake_per_bet";
    public static final String SYSTEM_TYPE = "system_type";
    //Favorites support
    public static final String FAV_EVENT_ADD = "addFavourite";
    public static final String FAV_EVENT_REMOVE = "removeFavourite";
    public static final String FAV_EVENT_TAP = "onFavouriteTap";
    public static final String PAGE_NAME_FAVOURITE = "Favourite";
    public static final String PAGE_NAME_FAVOURITES = "Favourites";

    /**
     * Package name plus version name, built by getVersionString; trackWithPageName appends it to
     * each page name, and it stays "unknown_version" only until configuration runs.
     */
    private static String sVersion = "unknown_version";
    /**
     * Channel reported with each track() call; it stays Unknown until a tracking method sets it.
     */
    private static Channel sCurrentChannel = Channel.Unknown;

    static {
        configureAppMeasurement(BetdroidApplication.instance());
    }

    /**
     * Rebuilds the configuration only when the engine reference is null; otherwise returns the
     * engine built by the static initializer.
     */
    private static ADMS_Measurement sharedEngine() {
        if(null == sOmniture){
            configureAppMeasurement(BetdroidApplication.instance());
        }
        return sOmniture;
    }

    private static void configureAppMeasurement(BetdroidApplication ctx) {
        sVersion = getVersionString(ctx);
        sOmniture = ADMS_Measurement.sharedInstance(ctx.getApplicationContext());
        sOmniture.configureMeasurement(TRACKING_RSID, TRACKING_SERVER);
        sOmniture.setDebugLogging(false);
        sOmniture.setSSL(true);
        sOmniture.setCharSet("UTF-8");

        // Language prefix goes to both prop 1 and eVar 1, and the user agent does the same on slot
        // 8 below, so each value is reported as both a traffic and a conversion variable.
        String lang = BwinLanguage.getLanguagePrefix();
        sOmniture.setProp(1, lang);
        sOmniture.setEvar(1, lang);

        String ua = System.getProperty("http.agent");
        sOmniture.setProp(8, ua);
        sOmniture.setEvar(8, ua);

        String country = ctx.getCountryID();
        // A missing country ID is reported as "UNKNOWN"; upper-casing afterwards makes, for
        // example, "de" and "DE" report the same geo state and eVar 14.
        if (country == null) {
            country = "UNKNOWN";
        }
        country = country.toUpperCase();
        sOmniture.setGeoState(country);
        sOmniture.setEvar(14, country);
        sOmniture.setOnline();
    }

    private static String getVersionString(BetdroidApplication ctx) {
        String versionString = ctx.getPackageName();
        try {
            // Produces "<package>_<versionName>"; if the lookup throws, the string is just the
            // package name with no suffix.
            versionString += "_" + ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            handleException(e, "getVersionString()");
        } catch (Exception e) {
            handleException(e, "getVersionString()");
        }
        return versionString;
    }

    private static void setEvar(int evarNum, String value) {
        sOmniture.setEvar(evarNum, value);
    }

    private static void setEvents(String value) {
        sOmniture.setEvents(value);
    }

    //FAVORITES support
    private static void setFavourite(UFSportsListMember favourite){
        String prHeader = getFavouriteInfo(favourite);
        sOmniture.setProducts(prHeader);
    }

    //FAVORITES support
    private static void setFavouritesList(List<UFSportsListMember> favouritesList){
        StringBuilder headerList = new StringBuilder();
        // A null list clears the products variable, while a non-null list with no existing entries
        // reports the literal "NOITEMS" so an empty favourites list is still visible.
        if (favouritesList != null){
            UFSportsListMember fav;
            for (Iterator<UFSportsListMember> i = favouritesList.iterator(); i.hasNext();) {
                fav = i.next();
                // Entries whose isExist() is false are skipped entirely and add no comma.
                if (fav.isExist()) {
                    // Entries are separated by commas.
                    if (headerList.length() > 0) {
                        headerList.append(",");
                    }
                    headerList.append(getFavouriteInfo(fav));
                }
            }
            if (headerList.length() == 0){
                headerList.append("NOITEMS");
            }
            sOmniture.setProducts(headerList.toString());
        }else {
            sOmniture.setProducts(null);
        }
    }

    private static void setPurchaseID(String purchaseId) {
        if (purchaseId == null) {
            sOmniture.setPurchaseID(null);
        } else {
            Date now = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formatString = String.format("%s_%s", formatter.format(now), purchaseId);
            sOmniture.setPurchaseID(formatString);
        }
    }

    private static void setProductWithSingleBet(double stake, boolean isLiveBet) {
        // Stake is sent in whole cents, e.g. 2.5 becomes Math.round(250.0) = "250", and the bet's
        // live flag picks the LIVE or Mainbook product category.
        String prodStake = String.valueOf(Math.round(stake*100));
        if (isLiveBet) {
            sOmniture.setProducts(String.format("LIVE;LIVE/single/marketboard;1;%s", prodStake));
        } else {
            sOmniture.setProducts(String.format("Mainbook;Mainbook/single/marketboard;1;%s", prodStake));
        }
    }

    private static void setProductWithComboBet(List<? extends Bet.Info> bets) {
        int prodQty = bets.size();
        StringBuilder productString = new StringBuilder();
        for (int i=0; i<prodQty; i++) {
            Bet.Info bet = bets.get(i);
            // Each leg gets the stake in cents divided by the number of legs as a double, so a
            // 10.0 stake on 4 legs yields "250.0" per leg, with a decimal point, unlike the
            // single-bet string.
            String prodStake = String.valueOf((bet.getStake()*100)/prodQty);
            if (bet.isLive()) {
                productString.append(String.format("LIVE;LIVE/combo/marketboard;1;%s", prodStake));
            } else {
                productString.append(String.format("Mainbook;Mainbook/combo/marketboard;1;%s", prodStake));
            }
            if (i+1 < prodQty)
                productString.append(",");
        }
        // An empty bet list leaves no text, so products are cleared with null rather than set to
        // an empty string.
        if (productString.length() > 0) {
            sOmniture.setProducts(productString.toString());
        } else {
            sOmniture.setProducts(null);
        }
    }

    //FAVORITES support
    private static String getFavouriteInfo(UFSportsListMember fav) {
        String prodDetails;
        if (fav != null){
            String details = getDetailsFavourite(fav);
            if (details == null) {
                // Gives "FAVOURITE;<name>;" without details or
                // "FAVOURITE;<name>:<sport>_<region>;" with them; a null favourite gives null,
                // which setFavourite passes straight to setProducts.
                prodDetails = String.format("FAVOURITE;%s;", fav.getName());
            } else {
                prodDetails = String.format("FAVOURITE;%s:%s;",fav.getName(), details);
            }
        }else {
            prodDetails = null;
        }
        return prodDetails;
    }

    private static String getPurchaseForSingleBet(final BetResponseInfo bet) {
        StringBuilder purchaseId = new StringBuilder();
        // Result, game and event IDs are joined with no separator, in that order.
        purchaseId.append(bet.getResultID());
        purchaseId.append(bet.getGameID());
        purchaseId.append(bet.getEventID());
        return purchaseId.toString();
    }

    private static String getPurchaseForComboBet(List<BetResponseInfo> bets) {
        StringBuilder purchaseId = new StringBuilder();
        // Only event IDs are used for combo and system bets, joined in list order with no
        // separator.
        for (BetResponseInfo bet : bets) {
            purchaseId.append(bet.getEventID());
        }
        return purchaseId.toString();
    }

    //FAVORITES support
    private static String getDetailsFavourite(UFSportsListMember fav){
        String details = null;
        // Details exist only for LEAGUE favourites whose region and sport are both known; either
        // one being "-" leaves details null.
        if (fav.getType() == UserFavourite.Favourite.LEAGUE){
            String region = fav.getLocation();
            String sport = fav.getSportName();
            if (!region.equals("-") && !sport.equals("-")){
                details = String.format("%s_%s", sport, region);
            }
        }
        return details;
    }

    private static void setCurrentChannel(Channel channel) {
        sCurrentChannel = channel;
    }

    private static void trackWithPageName(final String pageName) {
        final BetdroidApplication ctx = BetdroidApplication.instance();
        final String pageURL = String.format("%s_%s", pageName, sVersion);
        String loginStatus;
        String currency;
        String accId;
        final Userdata userdata = ctx.getUserData();
        if (Authorize.instance().isLoggedIn() && null != userdata) {
            final Balance balance = userdata.getBalance();
            // A positive balance above 0.009 counts as "logged in", so 0.01 reports "logged in"
            // while 0.0 reports "Qualified"; logged-out users, or a missing userdata, report "N/A"
            // for currency and account.
            loginStatus = balance.getAmount() > 0.009 ? "logged in" : "Qualified";
            accId = String.valueOf(userdata.getAccountId());
            currency = balance.getCurrency();
        } else {
            loginStatus = "not logged in";
            currency = "N/A";
            accId = "N/A";
        }
        // Channel, app state, currency and eVars 2, 6 and 15 are set right before track() so they
        // go out with whatever products, events and purchase ID the caller set just before.
        sOmniture.setChannel(sCurrentChannel.toString());
        sOmniture.setAppState(pageName);
        sOmniture.setCurrencyCode(currency);
        sOmniture.setEvar(2, loginStatus);
        sOmniture.setEvar(6, accId);
        sOmniture.setEvar(15, pageURL);
        try {
            // Exceptions from track() are handed to handleException and do not reach the tracking
            // callers.
            sOmniture.track();
        } catch (ClassCastException e) {
            handleException(e, "on track event");
        } catch (Exception e) {
            handleException(e, "on track event");
        }
    }

    private static void handleException(@NonNull Exception e, @NonNull String message) {
    }


    public static void startActivity(final Activity activity) {
        try {
            sOmniture.startActivity(activity);
        } catch (Exception e) {
        }
    }

    public static void stopActivity() {
        try {
            sOmniture.stopActivity();
        } catch (Exception e) {
        }
    }
 
    //FAVORITES support
    public static void trackFavourite(UFSportsListMember fav, String events){
        // The lock is held on the engine across setup and track(), so another thread's tracking
        // call cannot replace products or events in between.
        synchronized (sOmniture) {
            sharedEngine();
            setCurrentChannel(Channel.Events);
            setFavourite(fav);
            setEvents(events);
            trackWithPageName(PAGE_NAME_FAVOURITE);
        }
    }

    //FAVORITES support
    public static void trackFavouritesList(List<UFSportsListMember> favouritesList){
        synchronized (sOmniture) {
            sharedEngine();
            setCurrentChannel(Channel.Events);
            setFavouritesList(favouritesList);
            // Events are cleared so an event string left by an earlier call, such as a favourite
            // add or remove, is not sent with the list page.
            setEvents(null);
            trackWithPageName(PAGE_NAME_FAVOURITES);
        }
    }

    /**
     * track initializing of bet placing
     * @param individualBetMode (type of bet)
     * @param betRequest (bet info)
     */
    static void trackPlaceBetInitialized(Betting.BetSlipMode individualBetMode, List<MS2BetRequestInfo> betRequest) {
        synchronized(sOmniture) {
            String pageName = null;
            switch (individualBetMode) {
                case SINGLE: {
                    // SINGLE mode reads only the first request, so the list must hold at least one
                    // element here; other entries are ignored.
                    final MS2BetRequestInfo firstBet = betRequest.get(0);
                    pageName = Tracker.PAGE_NAME_SINGLE_BET_SENT;
                    // Bets sent from a single slip are tagged by the bet's own live flag.
                    setProductWithSingleBet(firstBet.getStake(), firstBet.isLive());
                    break;
                }
                case MULTI:
                    pageName = Tracker.PAGE_NAME_MULTI_BET_SENT;
                    // MULTI and SYSTEM share the combo products format, differing only in page
                    // name.
                    setProductWithComboBet(betRequest);
                    break;
                case SYSTEM:
                    pageName = Tracker.PAGE_NAME_SYSTEM_BET_SENT;
                    setProductWithComboBet(betRequest);
                    break;
                // An unlisted mode leaves pageName null, which String.format in trackWithPageName
                // renders as "null" in the page URL, and products keep their previous value.
                default:
                    break;
            }
            sharedEngine();
            // Purchase ID is cleared so a checkout event is not tagged with the ID of an earlier
            // placed bet.
            setPurchaseID(null);
            setCurrentChannel(Channel.Events);
            setEvents(SC_CHECKOUT);
            trackWithPageName(pageName);
        }
    }

    /**
     * track successful bet placing
     */
    static void trackBetPlacementSuccess(BetPlacementResponse response) {
        synchronized(sOmniture) {
            final List<BetResponseInfo> firstBetResponse = response.getBetResponses();
            // Nothing is tracked when the response has no bet entries, so no purchase is reported
            // without IDs and stakes.
            if (null == firstBetResponse || firstBetResponse.size() < 1) {
                return;
            }
            String pageName = null;
            String purchaseId = null;
            switch (response.getBetPlacementMode()) {
                case SINGLE: {
                    final BetResponseInfo betInfo = firstBetResponse.get(0);
                    purchaseId = getPurchaseForSingleBet(betInfo);
                    pageName = Tracker.PAGE_NAME_SINGLE_BET_PLACED;
                    setProductWithSingleBet(betInfo.getStake(), betInfo.isLive());
                    break;
                }
                case MULTI:
                    purchaseId = getPurchaseForComboBet(firstBetResponse);
                    pageName = Tracker.PAGE_NAME_MULTI_BET_PLACED;
                    setProductWithComboBet(firstBetResponse);
                    break;
                case SYSTEM:
                    purchaseId = getPurchaseForComboBet(firstBetResponse);
                    pageName = Tracker.PAGE_NAME_SYSTEM_BET_PLACED;
                    setProductWithComboBet(firstBetResponse);
                    break;
                default:
                    break;
            }
            sharedEngine();
            setCurrentChannel(Channel.Events);
            // The purchase ID built above is stamped with the UTC time and sent together with the
            // purchase event.
            setPurchaseID(purchaseId);
            setEvents(PURCHASE);
            trackWithPageName(pageName);
        }
    }

    /**
     * track failed bet placing
     * @param response (error response)
     */
    static void trackBetPlacementFailed(BetPlacementResponse response) {
        synchronized(sOmniture) {
            final List<BetResponseInfo> firstBetResponse = response.getBetResponses();
            // A failure is tracked only when there is at least one bet response and at least one
            // error; otherwise the method returns before touching the engine.
            if (null == firstBetResponse || firstBetResponse.size() < 1) {
                return;
            }
            final List<BetPlacementError> errors = response.getErrors();
            if (null == errors || errors.size() < 1) {
                return;
            }
            String pageName = null;
            // Only the first error is reported; a null error or an empty type falls back to
            // "unknown_error".
            final BetPlacementError error = errors.get(0);
            String omniErrorCode = null;
            if (null != error) {
                omniErrorCode = error.getType();
            }
            if (StringHelper.isEmptyString(omniErrorCode)) {
                omniErrorCode = "unknown_error";
            }
            switch (response.getBetPlacementMode()) {
                case SINGLE: {
                    final BetResponseInfo betInfo = firstBetResponse.get(0);
                    pageName = Tracker.PAGE_NAME_SINGLE_BET_ERROR;
                    setProductWithSingleBet(betInfo.getStake(), betInfo.isLive());
                    break;
                }
                case MULTI:
                    pageName = Tracker.PAGE_NAME_MULTI_BET_ERROR;
                    setProductWithComboBet(firstBetResponse);
                    break;
                case SYSTEM:
                    pageName = Tracker.PAGE_NAME_SYSTEM_BET_ERROR;
                    setProductWithComboBet(firstBetResponse);
                    break;
                default:
                    break;
            }
            sharedEngine();
            setCurrentChannel(Channel.Events);
            setEvents(null);
            // The error code is carried in eVar 9, and events are cleared just before so no
            // earlier purchase or checkout event is sent with the failure page.
            setEvar(9, omniErrorCode);
            trackWithPageName(pageName);
        }
    }

    /**
     * Constant names are sent as the channel text through toString().
     */
    private enum Channel {
        Events,
        Betslip,
        Mybets,
        Account,
        Help,
        Unknown,
    }

}
