/*
 * Turns app events (screens shown, taps, logins, deposits, HTTP replies, mini-game events) into
 * tracking calls, mostly page names passed to TrackerHandler.sendBrowseEvent and a few also to
 * GTMTracker, plus user tags set on login and session close. Everything is static: callers invoke
 * a handleXXX method at the moment something happens, and most bodies wrap their work in try
 * blocks whose catch hands the exception to handleInnerException, so a tracking failure does not
 * reach the UI. The one piece of shared state links two calls in order:
 * handleBetSearchContentOverviewPage records the overview page name and fragment it sent, and
 * handlePageChangedOnHomeActivity later re-sends that name only when the same fragment is visible
 * again. handleHttpResponse chooses between the two response parsers by URL prefix, and init
 * registers a broadcast receiver for bet placement events.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.CasinoItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.carousel.item.TopSportCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.TournamentCarouselItem;
import com.dalmenia.betdroid_lib.content_description.BetSearchListType;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.environments.PosUrls;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import com.dalmenia.betdroid_lib.pos.Balance;
import com.dalmenia.betdroid_lib.pos.KYCData;
import com.dalmenia.betdroid_lib.pos.MyBetsDateFilter;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponse;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.ContentFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.util.Broadcast;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TimeHelper;

import java.io.Serializable;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tracker {

  /** Page names of the bet placement steps, per bet type. */
  public static final String PAGE_NAME_SINGLE_BET_SENT = "single_bet_sent_page";
  public static final String PAGE_NAME_MULTI_BET_SENT = "multi_bet_sent_page";
  public static final String PAGE_NAME_SYSTEM_BET_SENT = "system_bet_sent_page";
  public static final String PAGE_NAME_SINGLE_BET_PLACED = "single_bet_placed_page";
  public static final String PAGE_NAME_MULTI_BET_PLACED = "multi_bet_placed_page";
  public static final String PAGE_NAME_SYSTEM_BET_PLACED = "system_bet_placed_page";
  public static final String PAGE_NAME_SINGLE_BET_ERROR = "single_bet_error_page";
  public static final String PAGE_NAME_MULTI_BET_ERROR = "multi_bet_error_page";
  public static final String PAGE_NAME_SYSTEM_BET_ERROR = "system_bet_error_page";

  /**
   * Page name last sent by handleBetSearchContentOverviewPage, or null once a list type with no
   * page name was seen; handlePageChangedOnHomeActivity re-sends it.
   */
  private static String mLastOverviewPage;
  /**
   * hashCode of the fragment that was visible when mLastOverviewPage was stored, or -1 after a
   * reset; compared against the visible fragment so a stored name is only re-sent for that same
   * fragment.
   */
  private static int mLastOverviewPageId;

  /**
   * Read once when the class is initialised, so the application instance must already be available
   * the first time Tracker is touched; GTMTracker calls use it, while handlers that take their own
   * Context parameter shadow it.
   */
  private static final Context context = BetdroidApplication.instance().getApplicationContext();

  /**
   * Pairs each content kind with the event name string kept in eventName.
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
   * Caps a string at 255 characters; fromBegin keeps the first 255, otherwise the last 255 are
   * kept, e.g. a 300-character URL with fromBegin false becomes substring(45, 300). A null string
   * throws NullPointerException, which the calling method's try block catches.
   */
  private static String cutString(String string, boolean fromBegin) {
    if (string.length() > 255) {
      string = fromBegin ? string.substring(0, 255) :
        string.substring(string.length() - 255, string.length());
    }
    return string;
  }

  private static String gameTypeToPageName(String game) {
    // valueOf needs the exact constant name and throws IllegalArgumentException for any other
    // string (NullPointerException for null); handleMiniGameOpen has no try block, so such a throw
    // reaches its caller.
    SliderEnums.GameType gameType = SliderEnums.GameType.valueOf(game);
    switch (gameType) {
      case ivyslidereuroroulette:
        return "euroroulette_page";

      case ivyminislidereuroroulette:
        return "roulette_page";

      case ivysliderblackjack:
        return "blackjack_page";

      case ivypremiumblackjackprosp:
        return "premium_blackjack_prosp_page";

      case ivysliderperfectblackjackpro:
        return "perfect_blackjack_pro_page";

      case ivyamericanroulettepa:
        return "american_roulette_page";

      // Game types not listed here give null, which handleMiniGameOpen treats as "send nothing".
      default:
        return null;
    }
  }

  //region generateXXXBundle()
  private static Bundle generateBPOSErrorBundle(String url, int httpStatus, String type, String text) {

    // Returns null when both type and text are empty, so a response without any error detail
    // yields no bundle; otherwise the bundle always holds the status and URL and adds type and
    // text only when present.
    boolean typeIsEmpty = StringHelper.isEmptyString(type),
        textIsEmpty = StringHelper.isEmptyString(text);

    if (typeIsEmpty && textIsEmpty) {
      return null;
    }

    Bundle errorBundle = new Bundle();

    errorBundle.putInt("http_status_code", httpStatus);

    if (!typeIsEmpty) {
      errorBundle.putString("type", type);
    }

    if (!textIsEmpty) {
      errorBundle.putString("text", text);
    }

    // The URL is cut from the front (fromBegin false), keeping its last 255 characters, so the
    // path and query survive a long URL.
    errorBundle.putString("url", cutString(url, false));

    return errorBundle;
  }
  //endregion

  //region getXXXName()

  private static String getCapptainPosErrorMessage(int errorCode) {
    String eventName;
    // Only code 600 gets the authentication name; every other code, including 0 when the body had
    // no code, maps to the generic pos_error name.
    switch (errorCode) {
      case 600:
        eventName = "pos_authentication_error";
        break;
      default:
        eventName = "pos_error";
        break;
    }
    return eventName;
  }

  /**
   * Maps a carousel item to its page name; returns null for a null item and for TOP_SPORT, and
   * handleHomeTabSwitch sends nothing for null.
   */
  private static String getHomeTabName(CarouselItem item) {
    if (item == null) {
      return null;
    }
    String tabName = null;
    switch (item.getType()) {
      case LOBBY:
        tabName = "lobby_page";
        break;

      case LIVE:
        tabName = "live_page";
        break;

      case SPORTS:
        tabName = "sports_page";
        break;

      case TODAY:
        tabName = "today_page";
        break;

      case FAVOURITES:
        tabName = "favourites_page";
        break;

      case CASINO:
        tabName = "casino_page";
        break;

      case SEARCH:
        tabName = "finder_page";
        break;

      // TOP_SPORT keeps tabName null, so a tab switch to it sends no page event from here.
      case TOP_SPORT:
        /** see handleBottomBarTap */
        break;

      case PROMOTIONS:
        tabName = "promotions_page";
        break;

      case TOURNAMENT:
        // getTournamentName casts the item, so a TOURNAMENT item must be a TournamentCarouselItem
        // or a ClassCastException is thrown.
        String tourName = getTournamentName(item);
        if (tourName != null) {
          // Example: tournament name "World Cup" gives "tournament_world_cup_page"; with no name
          // the case falls through to the default branch.
          tabName = "tournament_" + tourName + "_page";
          break;
        }
        // no tournament name: fall back to the generic page name

      default:
        // Built from the upper-case enum constant name and the item name, e.g. type CUSTOM with
        // name "Poker" gives "CUSTOM_Poker_page"; a null item name is appended as the text "null".
        tabName = new StringBuilder(item.getType().name())
          .append('_')
          .append(item.getName())
          .append("_page")
          .toString();
    }
    return tabName;
  }

  /**
   * Switching on a null filter throws NullPointerException; filters other than ALL, TODAY and
   * YESTERDAY map to "undefined", and ALL is reported as "last_90".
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
        break;
    }
    return name;
  }

  private static String getTournamentName(CarouselItem tournamentCarouselItem) {
    String name = ((TournamentCarouselItem) tournamentCarouselItem).getTournamentName();
    // Every space becomes an underscore before lower-casing, e.g. "Champions League" becomes
    // "champions_league"; a null name stays null so getHomeTabName can fall back.
    return name != null ? name.replaceAll(" ", "_").toLowerCase() : null;
  }

  //endregion

  //region handleXXXActivityStart()/handleXXX()

  public static void handleAccountInfoActivityStart(Activity activity) {
    // Has no try block, so any exception from TrackerHandler reaches the caller; the activity
    // argument is not read.
    TrackerHandler.getInstance().sendBrowseEvent("account_page");
  }

  private static void handleAddLeagueToFavourites(String id, String name) {
    try {
      // Collects league id, name and the current language prefix; a failure in any step is
      // swallowed by the catch.
      Bundle leagueBundle = new Bundle();
      leagueBundle.putString("league_id", id);
      leagueBundle.putString("league_name", name);
      String lang = BwinLanguage.getLanguagePrefix();
      leagueBundle.putString("language", lang);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  private static void handleAddTeamToFavourites(String name) {
    try {
      Bundle teamBundle = new Bundle();
      teamBundle.putString("team_name", name);
      String lang = BwinLanguage.getLanguagePrefix();
      teamBundle.putString("language", lang);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleAddToBetslip(Result bet) {
    try {
      // Delegates the bet to TrackerHandler; handleAddToBetslipFromDeepLink makes the identical
      // call, so both entry points report the same way.
      TrackerHandler.getInstance().sendAddBetToBetSlipEvent(bet);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleAddToBetslipFromDeepLink(Result bet) {
    try {
      TrackerHandler.getInstance().sendAddBetToBetSlipEvent(bet);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleAddToFavourites(Favourite favourite) {
    // A null favourite is ignored; only LEAGUE and PLAYER_TEAM favourites are handled and any
    // other type does nothing.
    if (favourite == null) {
      return;
    }
    try {
      if (favourite.getType() == Favourite.Type.LEAGUE) {
        // getLeague().getId() must be non-null, otherwise the NullPointerException is caught below
        // and nothing is recorded.
        handleAddLeagueToFavourites(favourite.getLeague().getId().toString(), favourite.getLeague().getName());
      } else if (favourite.getType() == Favourite.Type.PLAYER_TEAM) {
        handleAddTeamToFavourites(favourite.getName());
      }
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleAnyOddsActivated(boolean activated) {
    try {
      Bundle anyOddsBundle = new Bundle();
      anyOddsBundle.putBoolean("accept_any_odds_activated", activated);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleAnyPayoutsActivated(boolean activated) {
    try {
      Bundle anyPayoutsBundle = new Bundle();
      anyPayoutsBundle.putBoolean("accept_any_payouts_tap", activated);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleAppNotAllowedInCountryDialog() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("app_not_allowed_in_this_country_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleApplicationDisabledDialog() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("application_disabled_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  /**
   * Pulls the first error of the first bet from a body shaped like
   * {"Bet":[{"Error":[{"type":..,"translatedErrorMessage":..}]}]} and passes type, text, status
   * and URL to generateBPOSErrorBundle.
   */
  public static void handleBPosResponse(String requestUrl, HttpResponse httpResponse) {
    try {
      int httpStatus = httpResponse.getStatus();

      String responseMessage = httpResponse.getBodyAsString();

      String errorType = "";
      String errorText = "";

      // An empty body skips parsing, leaving both strings empty.
      if (!StringHelper.isEmptyString(responseMessage)) {
        try {
          JSONObject jsonObject = new JSONObject(responseMessage);

          if (jsonObject.has("Bet")) {
            JSONArray bets = jsonObject.getJSONArray("Bet");
            if (bets.length() > 0) {
              JSONObject jsonItem = bets.getJSONObject(0);
              if (jsonItem.has("Error")) {
                JSONArray errors = jsonItem.getJSONArray("Error");
                if (errors.length() > 0) {
                  JSONObject json = errors.getJSONObject(0);
                  // Missing keys leave empty strings, which generateBPOSErrorBundle treats as
                  // absent.
                  errorType = json.has("type") ? json.getString("type") : "";
                  errorText = json.has("translatedErrorMessage") ? json.getString("translatedErrorMessage") : "";
                }
              }
            }
          }
        } catch (JSONException ignore) {
        }
      }
      // When parsing failed or found no error entry, type and text are both empty and
      // generateBPOSErrorBundle returns null.
      generateBPOSErrorBundle(requestUrl, httpStatus, errorType, errorText);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  /**
   * Sends an overview page name only when f is the fragment HomeActivity reports as visible, so
   * data arriving for a background fragment is not tracked; it also records the name for later
   * re-sending.
   */
  public static void handleBetSearchContentOverviewPage(Fragment f, BetSearchItemsInfo response) {
    try {
      FragmentActivity activity = f.getActivity();
      if (!(activity instanceof HomeActivity)) {
        return;
      }

      HomeActivity home = (HomeActivity) activity;
      NavigableFragment visible = null;
      try {
        // A failing lookup leaves visible null, and since f is non-null the equality check below
        // then returns without tracking.
        visible = home.getHomeFManager().getCurrentVisibleFragment();
      } catch (Exception ignored) {
      }

      // Reference comparison: the page must be the very fragment instance that is visible.
      boolean currentPageShouldBeTracked = (f == visible);
      if (!currentPageShouldBeTracked) {
        return;
      }

      ContentDescMS2BetSearch contentDescMS2BetSearch =
          (ContentDescMS2BetSearch) response.getContentDescription();

      BetSearchListType betSearchListType = response.getBetSearchListType();
      Long sportId = contentDescMS2BetSearch.getSportId();
      Long regionId = contentDescMS2BetSearch.getRegionId();
      Long leagueId = contentDescMS2BetSearch.getLeagueId();

      String name = null;
      if (betSearchListType == BetSearchListType.Sport) {
        name = "sport_overview_page";
      } else if (betSearchListType == BetSearchListType.Regions) {
        name = "regions_overview_page";
      } else if (betSearchListType == BetSearchListType.Leagues) {
        // Leagues lists are reported as a region page only when a positive region id is set and
        // the league id is null or non-positive: regionId 5 with leagueId null gives
        // region_overview_page, regionId 5 with leagueId 12 or regionId 0 gives
        // events_overview_page.
        name = regionId != null && regionId > 0L && (leagueId == null || leagueId <= 0L) ?
            "region_overview_page" : "events_overview_page";
      } else if (betSearchListType == BetSearchListType.Events) {
        name = "events_overview_page";
      } else if (betSearchListType == BetSearchListType.Tournaments) {
        name = "tournament_groups_overview_page";
      }

      // Storing the name with the fragment's hashCode lets handlePageChangedOnHomeActivity re-send
      // it when this fragment becomes visible again; visible equals f here, so it is non-null.
      if (name != null) {
        TrackerHandler.getInstance().sendBrowseEvent(name);
        mLastOverviewPageId = visible.hashCode();
        mLastOverviewPage = name;
      } else {
        // Resetting both values keeps an earlier overview name from being re-sent for a list type
        // that has no page name.
        mLastOverviewPageId = -1;
        mLastOverviewPage = null;
      }
    } catch (Exception ex) {
      handleInnerException(ex);
    }
  }

  public static void handleBlackListInfoPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("blacklisting_info_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleBottomBarTap(CarouselItem item, int index) {
    // Only taps at positions 3 and 4 go further.
    if (index != 3 && index != 4) {
      return;
    }
    // Each case casts item to the subclass matching its type, so item must be non-null and its
    // class must match its type; there is no try block, so a mismatch throws to the caller.
    switch (item.getType()) {
      case CASINO:
        CasinoItem casinoItem = (CasinoItem) item;
        break;
      case TOP_SPORT:
        TopSportCarouselItem topSportCarouselItem = (TopSportCarouselItem) item;
        Long sportId = topSportCarouselItem.getSportId();
        // String.valueOf on a null Long yields the text "null" rather than throwing.
        String name = String.valueOf(sportId);
        break;
      case CUSTOM_CASINO_GAME:
        CasinoItem customCasinoItem = (CasinoItem) item;
        break;
      case SLIDER_GAME:
        SliderGameItem sliderGameItem = (SliderGameItem) item;
        long sliderGameId = sliderGameItem.getGameId();
        name = String.valueOf(sliderGameId);
        break;
    }
  }

  public static void handleBrowserDeepLinkPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("browser_deep_link_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleCashOutTacAcceptTap(Context context) {
  }

  public static void handleCashOutTacHelpPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("cashout_tac_help_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleCashOutTacRejectTap(Context context) {
  }

  public static void handleCashoutAcceptAnyPayouts(boolean condition) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("accepted", condition);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleCashoutDetailsShow(Activity activity) {
  }

  public static void handleCashoutNoPageCheckbox(boolean selected) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("no_page", selected);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleCashoutTACActivityStart(Activity activity) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("cashout_tac_page");

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleCrossSaleOfferPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("cross_sale_offer_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleCurrentPageOnResume(HomeActivity activity) {
    try {
      // Re-runs the page-changed logic so the visible page is tracked again when HomeActivity
      // resumes.
      handlePageChangedOnHomeActivity(activity);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleDepositLimitsPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("deposit_limits_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleDepositLinkClick() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("deposit_withdraw_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleEighteenPlusPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("responsible_18plus_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleEmailActivated(boolean selected) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("email_activated", selected);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleEventDetailsActivityStart(Activity activity, Event event) {
    // Every event reports the same event_details_page name; the activity and event are not read.
    handleEventDetailsPage();
  }

  private static void handleEventDetailsPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("event_details_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleEventLiveAlertsFromMyBetsPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("mybet_live_alerts_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleEventLiveAlertsPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("event_live_alerts_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleExtendedOfferPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("extended_offer_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleFinderButtonClick(String text) {
    try {
      Bundle bundle = new Bundle();
      bundle.putString("search_text", text);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleForgottenPasswordWeb() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("forgot_password_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleForgottenUserIdWeb() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("forgot_username_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleFreebetHelpPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("freebet_help_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleFreebetOverviewPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("freebets_overview_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleFreebetTacPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("freebet_tac_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleFreebetsActivation(Context context, boolean isEnabled) {
  }

  public static void handleHelpAboutPage(Activity activity) {
    // This help page group calls TrackerHandler without a try block, unlike most handlers here, so
    // exceptions propagate to the caller.
    TrackerHandler.getInstance().sendBrowseEvent("help_about_page");
  }

  public static void handleHelpAccountPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_my_account_page");
  }

  public static void handleHelpAccountSettingsPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_account_settings_page");
  }

  public static void handleHelpBetsPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_bets_page");
  }

  public static void handleHelpContactPage() {
    TrackerHandler.getInstance().sendBrowseEvent("help_contact_page");
  }

  public static void handleHelpDepositPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_deposit_page");
  }

  public static void handleHelpEarlyPayoutPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_early_payout_page");
  }

  public static void handleHelpGeneralPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_general_page");
  }

  public static void handleHelpGeneralTermsConditionsPage() {
    TrackerHandler.getInstance().sendBrowseEvent("help_general_terms_conditions");
  }

  public static void handleHelpIT_AamsGenerale(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_aams_generale_page");
  }

  public static void handleHelpIT_AamsProtezioneDallaDipendenza(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_aams_protezione_dalla_dipendenza_page");
  }

  public static void handleHelpIT_AamsSicurezzaDelCliente(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_aams_sicurezza_del_cliente_page");
  }

  public static void handleHelpIT_AamsSicurezzaDelGioco(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_aams_sicurezza_del_gioco_page");
  }

  public static void handleHelpImprintPage() {
    TrackerHandler.getInstance().sendBrowseEvent("help_imprint_page");
  }

  public static void handleHelpMyBetsPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_my_bets_page");
  }

  public static void handleHelpOddsChangePage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_odds_change_page");
  }

  public static void handleHelpPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_page");
  }

  public static void handleHelpProtectorPage() {
    TrackerHandler.getInstance().sendBrowseEvent("help_protector_page");
  }

  public static void handleHelpRGPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_RG_page");
  }

  public static void handleHelpRegistrationPage(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("help_registration_page");
  }

  public static void handleHelpSpecialSportsRulesPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("help_special_sport_rules_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleHelpSportsBettingGeneralRemarksPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("help_betting_general_remarks_page");
    }
    catch (Exception ex) {
      handleInnerException(ex);
    }
  }

  public static void handleHigherOddsActivated(boolean selected) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("accept_higher_odds_activated", selected);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleHomeTabSwitch(CarouselItem item) {
    // Null items and items whose page name is null, such as TOP_SPORT, send nothing.
    if (item == null) {
      return;
    }

    String tabName = getHomeTabName(item);
    if (tabName == null) {
      return;
    }

    TrackerHandler.getInstance().sendBrowseEvent(tabName);
  }

  public static void handleHttpResponse(String requestUrl, HttpResponse httpResponse) {
    // Routes a response by URL prefix: the account base is tested first, so a URL matching both
    // bases goes to handlePosResponse. The emptiness checks matter because every string starts
    // with "", which would otherwise send every URL to the account parser. requestUrl must be
    // non-null, as this method has no try block.
    PosUrls posUrls = EnvironmentManager.getPosUrls(BetdroidApplication.instance());

    if (!TextUtils.isEmpty(posUrls.base_url_account) &&
        requestUrl.startsWith(posUrls.base_url_account)) {

      handlePosResponse(requestUrl, httpResponse);
    } else if (!TextUtils.isEmpty(posUrls.base_url_bets) &&
      requestUrl.startsWith(posUrls.base_url_bets)) {
      handleBPosResponse(requestUrl, httpResponse);
    }
  }

  /**
   * Every catch in this class ends here and the body does nothing with the exception, so changing
   * this method changes error handling for all handlers at once.
   */
  private static void handleInnerException(Exception e) {
    // tracking errors are swallowed
  }

  public static void handleKYCPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("kyc_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleLeagueLiveAlertsPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("league_live_alerts_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleLeagueOverviewActivityStart(Activity activity,
                                                       boolean isTournamentPage, long regionId,
                                                       long leagueId, String regionLeagueName) {
    // A null activity sends nothing; the tournament flag, ids and name are not used for the page
    // name.
    if (activity == null) {
      return;
    }

    TrackerHandler.getInstance().sendBrowseEvent("league_overview_page");
    return;
  }

  public static void handleLiveAlertCloseTap(Context context) {
  }

  public static void handleLiveAlertSettingsTap(Context context) {
  }

  public static void handleLiveAlertTap(Context context, String status, String eventId) {
    try {
      Bundle bundle = new Bundle();
      bundle.putString("message", status);
      bundle.putString("eventId", eventId);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleLoggedInStateChange(boolean loggedIn) {

    // The logged-in tag is set on both login and logout, while the last-login date is only written
    // on login, so after logout it keeps the previous login time.
    TrackerHandler.getInstance().setHasLoggedInTag(loggedIn);

    if (loggedIn) {
      TrackerHandler.getInstance().setLastLoginDateTag(TimeHelper.currentUnixTimeStamp());
    }
  }

  public static void handleLoginActivityStart(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("login_page");
  }

  public static void handleLoginBPOSException(Exception e) {
    try {
      Bundle bundle = new Bundle();
      // Stack trace is capped at 750 characters by stackTraceOfException.
      bundle.putString("stack_trace", stackTraceOfException(e, 750));
    } catch (Exception er) {
      handleInnerException(er);
    }
  }

  public static void handleLoginButtonClick(boolean isChecked) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("stay_signed", isChecked);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleLoginComplete(Context context, int userId) {
    // The context's application context must be a BetdroidApplication, otherwise the cast throws;
    // there is no try block here.
    final BetdroidApplication betdroidApplication = (BetdroidApplication) context.getApplicationContext();
    // The tracking id is the decimal user id, set before the device token is registered.
    TrackerHandler.getInstance().setTrackingId(Integer.toString(userId));
    // The device token is registered only while the marketing notification preference is enabled.
    if (Prefs.isMarketingNotificationEnabled(context)) {
      TrackerHandler.getInstance().registerDeviceWithToken(betdroidApplication.getGcmDeviceToken());
    }
  }

  public static void handleLoginCompleteResponse(LoginResponse response, KYCData kyc) {
  }

  public static void handleLoginEmptyErrorMessageFromPOS(@SuppressWarnings("UnusedParameters") Context context, String response) {
    try {
      Bundle loginEmptyErrorMessageFromPos = new Bundle();
      loginEmptyErrorMessageFromPos.putString("login_error_response", response);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleLoginError(LoginResponse response) {
  }

  public static void handleLoginException(Exception e) {
    try {
      Bundle bundle = new Bundle();
      bundle.putString("stack_trace", stackTraceOfException(e, 750));
    } catch (Exception er) {
      handleInnerException(er);
    }
  }

  public static void handleLoginHttpConnectionException(Exception e) {
    try {
      Bundle bundle = new Bundle();
      bundle.putString("stack_trace", stackTraceOfException(e, 750));
    } catch (Exception er) {
      handleInnerException(er);
    }
  }

  public static void handleLoginWorkflow(LoginResponse response) {
  }

  public static void handleMandatoryUpdateDialog() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("mandatory_update_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleMarketListItemClick(long id, String name) {
    try {
      Bundle bundle = new Bundle();
      bundle.putLong("market_group_id", id);
      bundle.putString("market_group_name", name);
      String lang = BwinLanguage.getLanguagePrefix();
      bundle.putString("language", lang);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleMarketTabClick(long id, String name) {
    try {
      Bundle bundle = new Bundle();
      bundle.putLong("market_group_id", id);
      bundle.putString("market_group_name", name);
      String lang = BwinLanguage.getLanguagePrefix();
      bundle.putString("language", lang);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleMiniGameOpen(String gameType) {
    // Unknown game types give null and nothing is sent; a known page name goes to both
    // TrackerHandler and GTMTracker.
    String pageName = gameTypeToPageName(gameType);
    if (pageName != null) {
      TrackerHandler.getInstance().sendBrowseEvent(pageName);
      GTMTracker.getInstance(context).trackPageName(pageName);
    }
  }

  public static void handleMyAlertsPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("mylive_alerts_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleMyBalanceUpdated(Balance balance) {
  }

  public static void handleMyBetsCardEventTap(Context context) {
  }

  public static void handleMyBetsCardFooterTap(Context context) {
  }

  public static void handleMyBetsCardLeagueTap(Context context) {
  }

  public static void handleMyBetsCardTap(Context context) {
  }

  public static void handleMyBetsCollapsedCardTap(Context context) {
  }

  public static void handleMyBetsDetailsCashoutTap(Context context) {
  }

  public static void handleMyBetsLiveAlertsTap(Context context) {
  }

  public static void handleMyBetsOverviewCashoutTap(Context context) {
  }


  public static void handleMyBetsPSQFPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("psqf_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleMyBonusHistoryWebActivityStart() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("my_bonus_history_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleMyBonusesWebActivityStart() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("my_bonuses_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleNetworkException(String requestUrl, Exception exception, int statusCode) {
    try {
      Bundle bundle = new Bundle();
      // Unlike the response handlers, the URL here keeps its first 255 characters (fromBegin
      // true).
      bundle.putString("url", cutString(requestUrl, true));

      if (exception != null) {
        bundle.putString("exception_class", exception.getClass().getName());
        // A null exception message makes cutString throw, the catch swallows it, and the remaining
        // fields are not added.
        bundle.putString("exception_message", cutString(exception.getMessage(), true));
        // Network stack traces get a smaller cap of 450 characters.
        bundle.putString("stack_trace", stackTraceOfException(exception, 450));
      }

      // Negative status codes mean no status was available and are left out; 0 and above are
      // recorded.
      if (statusCode >= 0) {
        bundle.putInt("http_status_code", statusCode);
      }

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleNotAllowedCountryDialog() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("not_allowed_country_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleOddsTypeActivated(String name) {
    try {
      Bundle bundle = new Bundle();
      bundle.putString("odds_type", name);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  /**
   * Decides which page name to send for whatever HomeActivity now shows; anything other than a
   * HomeActivity, or an open slider game, sends nothing.
   */
  public static void handlePageChangedOnHomeActivity(Activity activity) {
    try {
      if (!(activity instanceof HomeActivity)) {
        return;
      }

      HomeActivity homeActivity = (HomeActivity) activity;

      if (homeActivity.isSliderGameOpened()) {
        return;
      }

      NavigableFragment visiblePage = null;
      try {
        // A failing lookup leaves visiblePage null, and nothing is sent.
        visiblePage = homeActivity.getHomeFManager().getCurrentVisibleFragment();
      } catch (Exception ignored) {
      }

      if (visiblePage != null) {
        // ContentFragment pages are either skipped (favourites), re-sent from the stored overview
        // name, or tracked through the active carousel item; other fragments are matched to a
        // carousel item by their type.
        if (visiblePage instanceof ContentFragment) {

          // don't track changed "My favourites" page
          if (((ContentFragment) visiblePage).isFavouritePage()) {
            return;
          }

          // "Content Overview" page: re-send the last tracked overview page
          if (((ContentFragment) visiblePage).isBetSearchContentOverviewPage()) {
            // Re-sends only when the visible fragment has the hashCode stored by
            // handleBetSearchContentOverviewPage and a name was stored; any other overview
            // fragment sends nothing here.
            if (visiblePage.hashCode() == mLastOverviewPageId && mLastOverviewPage != null) {
              TrackerHandler.getInstance().sendBrowseEvent(mLastOverviewPage);
            }
            return;
          }

          // track page of active carousel item
          handleHomeTabSwitch(CarouselProvider.instance().getActiveCarouselItem());
        } else {
          // track page of carousel item by fragment's type
          CarouselItem carouselItem = CarouselProvider.instance().getItemByType(visiblePage.getType());
          // getItemByType may yield null, in which case handleHomeTabSwitch sends nothing.
          handleHomeTabSwitch(carouselItem);
        }
      }
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handlePaymentHistoryPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("payment_history_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  /**
   * Treats the response as an error when the status is not 200, the body carries a non-zero
   * "code", or it carries a non-empty "message". Example: status 200 with body
   * {"code":600,"message":"Session expired"} counts as an error, and the name chosen is
   * pos_authentication_error.
   */
  public static void handlePosResponse(String requestUrl, HttpResponse httpResponse) {
    try {
      String errorMessage = "";
      String responseMessage = httpResponse.getBodyAsString();
      int errorCode = 0;

      if (!StringHelper.isEmptyString(responseMessage)) {
        try {
          JSONObject jsonObject = new JSONObject(responseMessage);
          // A non-numeric "code" makes getInt throw before message is read, so errorCode stays 0
          // and errorMessage stays "".
          errorCode = jsonObject.has("code") ? jsonObject.getInt("code") : 0;
          // A missing "message" key sets null rather than "".
          errorMessage = jsonObject.has("message") ? jsonObject.getString("message") : null;
        } catch (JSONException ignore) {
        }
      }

      if (httpResponse.getStatus() != HttpURLConnection.HTTP_OK || errorCode != 0 || !StringHelper.isEmptyString(errorMessage)) {
        Bundle bundle = new Bundle();

        // The bundle always carries the HTTP status; error code and text are added only when
        // present.
        bundle.putInt("http_status_code", httpResponse.getStatus());
        if (errorCode != 0) {
          bundle.putInt("error_code", errorCode);
        }

        if (!StringHelper.isEmptyString(errorMessage)) {
          bundle.putString("text", errorMessage);
        }

        // URL keeps its last 255 characters, as in generateBPOSErrorBundle.
        bundle.putString("url", cutString(requestUrl, false));

        String name = getCapptainPosErrorMessage(errorCode);
      }
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handlePromotionTap(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("promotion_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handlePushNotificationActivated(boolean selected) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("app_notification_activated", selected);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleRegionOverviewActivityStart(Activity activity,
                                                       boolean isTournamentPage, long regionId,
                                                       long leagueId) {
    if (activity == null) {
      return;
    }

    TrackerHandler.getInstance().sendBrowseEvent("region_overview_page");
    return;
  }

  public static void handleRegisterActivityStart(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("registration_page");
  }

  public static void handleRegisterButtonClick() {
  }

  public static void handleRegisterButtonClickFromLoginActivity(View view) {
  }

  public static void handleRegulatoryPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("regulatory_page");
    } catch (Exception ex) {
      handleInnerException(ex);
    }
  }

  public static void handleRemoveFromFavourites(Favourite favourite) {

    if (favourite == null) {
      return;
    }

    try {
      if (favourite.getType() == Favourite.Type.LEAGUE) {
        handleRemoveLeagueFromFavourites(favourite.getLeague().getId().toString(), favourite.getLeague().getName());
      } else if (favourite.getType() == Favourite.Type.PLAYER_TEAM) {
        handleRemoveTeamFromFavourites(favourite.getName());
      }
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  private static void handleRemoveLeagueFromFavourites(String id, String name) {
    try {

      Bundle leagueBundle = new Bundle();
      leagueBundle.putString("league_id", id);
      leagueBundle.putString("league_name", name);
      String lang = BwinLanguage.getLanguagePrefix();
      leagueBundle.putString("language", lang);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  private static void handleRemoveTeamFromFavourites(String name) {
    try {
      Bundle teamBundle = new Bundle();
      teamBundle.putString("team_name", name);
      String lang = BwinLanguage.getLanguagePrefix();
      teamBundle.putString("language", lang);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleResponsibleGamingLimits() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("responsible_gaming_limits_page");
      // Sent to both TrackerHandler and GTMTracker with the same page name.
      GTMTracker.getInstance(context).trackPageName("responsible_gaming_limits_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleResponsibleGamingPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("responsible_gaming_page");
      // Same double send as handleResponsibleGamingLimits.
      GTMTracker.getInstance(context).trackPageName("responsible_gaming_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSelfExclusionPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("self_exclusion_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSessionCloseBalance(Balance balance) {
    // A null balance leaves the session-close balance tag unchanged.
    if (balance != null) {
      TrackerHandler.getInstance().setLastSessionCloseBalanceTag(balance.getAmount());
    }
  }

  public static void handleShowConfirmationActivated(boolean selected) {
    try {
      Bundle confirmationBundle = new Bundle();
      confirmationBundle.putBoolean("show_confirmation_page_activated", selected);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSkipBetplacementConfirmationParameterChange(Context context,
                                                                       boolean newValue) {
    try {
      Bundle skipBetplacementConfirmationBundle = new Bundle();
      skipBetplacementConfirmationBundle.putBoolean("skip_confirmation_on_bet_placement_activated", newValue);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSliderGameActivation(boolean activated) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("show_slidergame_activated", activated);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSliderGameActivityStart(Activity activity, int requestCode) {
    boolean isIvySliderGame = activity instanceof UnitySliderGameActivity;
  }

  public static void handleSliderGameError(String event, Bundle bundle) {
    try {
      // Errors go only to GTMTracker, while handleSliderGameEvent sends events to both trackers.
      GTMTracker.getInstance(context).onMiniGameError(event, bundle);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSliderGameEvent(String event, Bundle bundle) {
    try {
      // The same event name and bundle go to TrackerHandler first, then GTMTracker.
      TrackerHandler.getInstance().sendMiniGameEvent(event, bundle);
      GTMTracker.getInstance(context).onMiniGameEvent(event, bundle);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSliderGameHandleOpened(final int gameId) {
    // No try block, so an exception from GTMTracker reaches the caller.
    GTMTracker.getInstance(context).onSliderGameOpenedByHandler(gameId);
  }

  public static void handleSliderGameOpen(final int gameId) {
  }

  public static void handleSmsActivated(boolean selected) {
    try {
      Bundle smsBundle = new Bundle();
      smsBundle.putBoolean("sms_activated", selected);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSportOverviewActivityStart(Activity activity) {
    TrackerHandler.getInstance().sendBrowseEvent("sport_overview_page");
    return;
  }

  public static void handleStaySignedInCheckboxClick(View view, boolean isChecked) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("stay_signed", isChecked);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSuccessfulEarlyPayout(CashOutResponse cashoutResponse) {
  }

  public static void handleSuccessfullDeposit(Context context, Uri uri) {
    try {
      // Reads event, type, currency and amount from the deposit result URI's query parameters,
      // e.g. ?event=first_deposit&type=card&currency=EUR&amount=20.
      String event = uri.getQueryParameter("event");
      String paymentMethod = uri.getQueryParameter("type");
      String currencyCode = uri.getQueryParameter("currency");
      double depositAmount = StringHelper.safeConvertToDouble(uri.getQueryParameter("amount"));
      // Matching is case-insensitive, so "FIRST_DEPOSIT" also counts; any other event value does
      // nothing.
      boolean isDeposit = "deposit".equalsIgnoreCase(event);
      boolean isFirstDeposit = "first_deposit".equalsIgnoreCase(event);
      if (isDeposit || isFirstDeposit) {
        // The user balance is refreshed before the event is sent; the slider game balance is
        // fetched only when the application reports that slider games can be played.
        AppHelper.getInstance().updateUserBalance(false);
        if (BetdroidApplication.instance().hasPossibilityToPlaySliderGame()) {
          SliderGameUtils.INSTANCE.getGameBalanceAfterDeposit();
        }

        // The first-deposit flag travels with the event, so first deposits and later deposits go
        // through the same call.
        TrackerHandler.getInstance().sendSuccessfulDepositEvent(depositAmount, currencyCode, paymentMethod, isFirstDeposit);

      }
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleSuccessfullRegistration(int userId) {
    try {
      // The numeric user id is passed straight to TrackerHandler.
      TrackerHandler.getInstance().sendRegistrationEvent(userId);
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleTaxationPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("taxation_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleTeaserNativeLinkPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("teaser_native_link_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleTransactionHistoryPage(Context context) {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("transaction_history_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleUkLicenseInfoWebPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("uk_license_info_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleUpgradeCancelButtonClick(boolean isMandatory) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("is_mandatory_upgrade", isMandatory);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleUpgradeOkButtonClick(boolean isMandatory, boolean isFromMenu) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("is_mandatory_upgrade", isMandatory);
      bundle.putBoolean("is_from_menu", isFromMenu);

    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleVerifyMyAccountWebActivityStart() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("verify_my_account_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  public static void handleVideoOff(Event event, String isPaused) {
  }

  public static void handleVideoStart(Event event) {
  }

  public static void handleVirtualTennisPage() {
    TrackerHandler.getInstance().sendBrowseEvent("virtual_tennis_page");
  }

  public static void handleWorkflowTACPage() {
    TrackerHandler.getInstance().sendBrowseEvent("workflow_tac_page");
  }

  public static void handleWorkflowWebPage() {
    try {
      TrackerHandler.getInstance().sendBrowseEvent("workflow_page");
    } catch (Exception e) {
      handleInnerException(e);
    }
  }

  //endregion

  public static void init(Application app) {
    // Registers a receiver with the given application for the bet placement start and finish
    // broadcasts; events whose payload is null return at once.
    Broadcast.registerReceiver(app, new Broadcast.Receiver(Broadcast.Event.BET_PLACEMENT_STARTED,
        Broadcast.Event.BET_PLACEMENT_FINISHED) {
      @Override
      public void onActionDataReceive(@NonNull Broadcast.Event event, Serializable serializable) {
        if (serializable == null) {
          return;
        }
        switch (event) {
          case BET_PLACEMENT_STARTED:
            break;
          case BET_PLACEMENT_FINISHED: {
            break;
          }
        }
      }
    });
  }

  /**
   * Appends each stack frame and a newline, and once the text grows past maxLength cuts it to
   * exactly maxLength and stops, so the result never exceeds maxLength and its last frame may be
   * partial. With maxLength 750 and frames of about 80 characters, roughly nine or ten frames fit.
   * Only frames are included, not the message or cause, and an empty trace gives "".
   */
  private static String stackTraceOfException(Exception e, int maxLength) {
    StringBuilder builder = new StringBuilder();
    StackTraceElement[] stackTrace = e.getStackTrace();
    for (StackTraceElement element : stackTrace) {
      builder.append(element.toString());
      builder.append("\n");
      if (builder.length() > maxLength) {
        builder.setLength(maxLength);
        break;
      }
    }
    return builder.toString();
  }
}
