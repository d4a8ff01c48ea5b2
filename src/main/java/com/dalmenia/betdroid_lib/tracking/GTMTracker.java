/*
 * Sends analytics data to the Google Tag Manager data layer through a lazily created singleton
 * bound to the application context. Each public tracking method first pushes the shared context
 * (country ID, login state, language, screen size and orientation, label name), then its own
 * component values, then an event name through pushEvent. After each event, pushEvent nulls the
 * top-level groups so those values do not leak into the next event. Mini-game calls arrive as a
 * scope string plus a Bundle and are mapped to event names, and help taps also produce a page
 * view. Page views go through trackPageName, which remembers the last page name so that a repeated
 * view is dropped.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GTMTracker {

    /**
     * Keys beginning with User, Page, Browser or Component share their first segment with the
     * groups pushEvent nulls after each event, while the EVENT_ constants are values pushed under
     * the "event" key.
     */
    private static final String TIMESTAMP = "DebugVariables.Timestamp";
    private static final String BROWSER_SCREEN_RESOLUTION = "Browser.screenResolution";
    private static final String BROWSER_ORIENTATION = "Browser.orientation";
    private static final String PAGE_LANGUAGE = "Page.language";
    private static final String USER_WORKFLOW_ID = "User.workflowID";
    private static final String USER_SESSION_GEO_IP_COUNTRY = "User.Session.geoIPCountry";
    private static final String USER_IS_AUTHENTICATED = "User.isAuthenticated";
    private static final String PAGE_NAME = "Page.name";
    private static final String COMPONENT_LABEL_NAME = "Component.LabelName";
    private static final String EVENT_PAGE_VIEW = "Event.pageView";

    private static final String EVENT_SLIDER_GAME_SliderGameHandleOpened = "Event.SliderGameHandleOpened";
    private static final String COMPONENT_SLIDER_GAME_TYPE = "Component.SliderGameType";

    private static final String EVENT_RATE_THE_APP_OPEN = "Event.RateTheAppOpen";
    private static final String EVENT_RATE_THE_APP_CLOSE = "Event.RateTheAppClose";
    private static final String EVENT_RATE_THE_APP_LIKE = "Event.RateTheAppLike";
    private static final String EVENT_RATE_THE_APP_DISLIKE = "Event.RateTheAppDisLike";
    private static final String EVENT_RATE_THE_APP_SUBMIT = "Event.RateTheAppSubmit";
    private static final String EVENT_FEED_BACK_CLOSE = "Event.RateTheAppFbClose";

    private static final String DEBUG_VARIABLES = "DebugVariables";

    /**
     * Created on the first getInstance call; later calls return this same object and ignore their
     * Context argument.
     */
    private static GTMTracker instance;

    /**
     * Holds the application context, so the long-lived singleton does not keep alive an Activity
     * that was passed in.
     */
    private final Context mContext;
    private final DataLayer mDataLayer;

    /**
     * Last page name pushed by trackPageName, used to skip an immediate repeat of the same page;
     * it starts as null.
     */
    private String mLastPageName;

    /**
     * Extra user variables that pushCommonVariables re-pushes, but only while logged in and only
     * when this is non-null.
     */
    private Map<String, Object> mLastUserParams = null;

    private GTMTracker(Context context) {
        mContext = context.getApplicationContext();
        mDataLayer = TagManager.getInstance(mContext).getDataLayer();
    }

    public static GTMTracker getInstance(Context context) {
        if (instance == null)
            instance = new GTMTracker(context);
        return instance;
    }

    // Clears the given data layer keys by pushing null values for them.
    private void cleanDataLayer(String... varN) {
        HashMap<String, Object> uncodeMap = new HashMap<>();
        for (String var : varN) {
            uncodeMap.put(var, null);
        }
        // A single push carries every key, so all the named groups are cleared in one data layer
        // update.
        mDataLayer.push(uncodeMap);
    }

    /**
     * Maps a missing or null Bundle value to "", so callers can test for absence with isEmpty
     * alone.
     */
    private String getStringParam(Bundle params, String key) {
        String val = params.getString(key);
        return val == null ? "" : val;
    }

    /**
     * Pushes the context that every event carries; each tracking method calls this before pushing
     * its own values and its event name.
     */
    private void pushCommonVariables() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // A square screen, where width equals height, counts as PORTRAIT.
        String orientation = metrics.widthPixels > metrics.heightPixels ? "LANDSCAPE" : "PORTRAIT";

        // Authentication reflects the session login state alone.
        boolean isLoggedIn = Authorize.instance().isLoggedIn();
        String desktopCardName = mContext.getString(R.string.gtm_component_label_name);
        String currentlan = LocaleHelper.getCurrentLanguage();
        Logger.e(Logger.Type.Applanguage, "GTMTracker currentlan:::"+currentlan);
        String cur_lang;
        // Uses the app's chosen language when one is set, and otherwise the device locale; a
        // culture code such as "en-GB" is cut at the first hyphen to "en", and a code without a
        // hyphen passes through whole.
        if(TextUtils.isEmpty(currentlan)) {
            cur_lang = Locale.getDefault().getLanguage();
        }else{
            String[] cult_lang = currentlan.split("-");
            cur_lang = cult_lang[0];
        }
        Logger.e(Logger.Type.Applanguage, "GTMTracker cur_lang minus culture:::"+cur_lang);

        // A 1080 by 1920 screen gives "1080x1920", and a null label string is sent as "".
        mDataLayer.push(DataLayer.mapOf(
                USER_SESSION_GEO_IP_COUNTRY, BetdroidApplication.instance().getCountryID(),
                USER_IS_AUTHENTICATED, isLoggedIn,
                PAGE_LANGUAGE, cur_lang,
                BROWSER_SCREEN_RESOLUTION, String.format("%1dx%2d", metrics.widthPixels, metrics.heightPixels),
                BROWSER_ORIENTATION, orientation,
                COMPONENT_LABEL_NAME, desktopCardName == null ? "" : desktopCardName
        ));

        // A logged-out session never gets the stored user parameters re-pushed.
        if (isLoggedIn && mLastUserParams != null) {
            mDataLayer.push(mLastUserParams);
        }
    }

    /**
     * Each enum value maps to exactly one event name, and the common variables are pushed before
     * the switch runs.
     */
    public void onRateTheAppEvent(RateTheApp userEvent) {
        pushCommonVariables();

        switch (userEvent) {
            case RateTheAppOpen:
                pushEvent(EVENT_RATE_THE_APP_OPEN);
                break;
            case RateTheAppClose:
                pushEvent(EVENT_RATE_THE_APP_CLOSE);
                break;
            case RateTheAppLike:
                pushEvent(EVENT_RATE_THE_APP_LIKE);
                break;
            case RateTheAppDisLike:
                pushEvent(EVENT_RATE_THE_APP_DISLIKE);
                break;
            case RateTheAppSubmit:
                pushEvent(EVENT_RATE_THE_APP_SUBMIT);
                break;
            case RateTheAppFbClose:
                pushEvent(EVENT_FEED_BACK_CLOSE);
                break;
        }
    }

    public void onSliderGameOpenedByHandler(int gameId) {
        pushCommonVariables();

        // Sends empty error, error-description and bet values with this event, overwriting any
        // such values still in the data layer.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(COMPONENT_SLIDER_GAME_TYPE, gameId);
        paramsMap.put(COMPONENT_SLIDER_GAME_ERROR, "");
        paramsMap.put(COMPONENT_SLIDER_GAME_ERROR_DESC, "");
        paramsMap.put(COMPONENT_SLIDER_GAME_BET, "");
        mDataLayer.push(paramsMap);
        pushEvent(EVENT_SLIDER_GAME_SliderGameHandleOpened);
    }

    /**
     * The event is pushed first so that tags it fires can read the variables pushed just before
     * it; only then are the groups nulled, so they do not carry into the next event.
     */
    private void pushEvent(String eventName) {
        mDataLayer.push("event", eventName);
        cleanDataLayer("User", "Page", "Component", "Product", "Cart", "Browser");
    }

    public enum RateTheApp {
        RateTheAppOpen(0),
        RateTheAppClose(1),
        RateTheAppLike(2),
        RateTheAppDisLike(3),
        RateTheAppSubmit(4),
        RateTheAppFbClose(5);

        int userEvent;

        RateTheApp(int userEvent) {
            this.userEvent = userEvent;
        }
    }

    private static final String COMPONENT_SLIDER_GAME_BET = "Component.SliderGameBet";
    private static final String COMPONENT_SLIDER_GAME_ERROR = "Component.SliderGameError";
    private static final String COMPONENT_SLIDER_GAME_ERROR_DESC = "Component.SliderGameErrorDesc";
    private static final String EVENT_SLIDER_GAME_ERROR = "Event.SliderGameError";

    public void onMiniGameError(String scope, Bundle params) {
        String gameType = getStringParam(params, "GameType");
        String errId = getStringParam(params, "ErrorId");
        String errDesc = getStringParam(params, "ErrorDescription");

        // Nothing is pushed unless scope is non-null and GameType, ErrorId and ErrorDescription
        // are all present and non-empty; the scope value itself is never sent.
        if (scope != null && !gameType.isEmpty() && !errId.isEmpty() && !errDesc.isEmpty()) {
            pushCommonVariables();

            mDataLayer.push(DataLayer.mapOf(
                    COMPONENT_SLIDER_GAME_TYPE, gameType,
                    COMPONENT_SLIDER_GAME_ERROR, errId,
                    COMPONENT_SLIDER_GAME_ERROR_DESC, errDesc
            ));
            pushEvent(EVENT_SLIDER_GAME_ERROR);
        }
    }

    private static final String EVENT_SLIDER_GAME_ClearChipsTap = "Event.SliderGameClearChips";
    private static final String EVENT_SLIDER_GAME_DealTap = "Event.SliderGameDeal";
    private static final String EVENT_SLIDER_GAME_HelpTap = "Event.SliderGameHelp";
    private static final String EVENT_SLIDER_GAME_JoinGame = "Event.SliderGameJoinGame";
    private static final String EVENT_SLIDER_GAME_NewGameTap = "Event.SliderGameNewGame";
    private static final String EVENT_SLIDER_GAME_RebetTap = "Event.SliderGameRebet";
    private static final String EVENT_SLIDER_GAME_ResponsibleGamingTap = "Event.SliderGameResponsibleGaming";
    private static final String EVENT_SLIDER_GAME_SpinTap = "Event.SliderGameSpin";
    private static final String EVENT_SLIDER_GAME_UndoChipsTap = "Event.SliderGameUndoChips";
    private static final String EVENT_SLIDER_GAME_2xBetTap = "Event.SliderGame2xBet";

    /**
     * Maps a scope to a slider-game event. For example, scope "SpinTap" with GameType "20108" and
     * Bet "5" pushes Component.SliderGameBet "5" followed by Event.SliderGameSpin, while an
     * unknown scope or an empty GameType pushes nothing.
     */
    public void onMiniGameEvent(String scope, Bundle params) {
        String gameType = getStringParam(params, "GameType");

        String eventName = null;
        String pageName = null;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(COMPONENT_SLIDER_GAME_TYPE, gameType);

        // Only 2xBetTap, DealTap, RebetTap and SpinTap add the Bet value to the pushed map.
        if ("2xBetTap".equals(scope)) {
            paramsMap.put(COMPONENT_SLIDER_GAME_BET, getStringParam(params, "Bet"));
            eventName = EVENT_SLIDER_GAME_2xBetTap;
        } else if ("ClearChipsTap".equals(scope)) {
            eventName = EVENT_SLIDER_GAME_ClearChipsTap;
        } else if ("DealTap".equals(scope)) {
            paramsMap.put(COMPONENT_SLIDER_GAME_BET, getStringParam(params, "Bet"));
            eventName = EVENT_SLIDER_GAME_DealTap;
        } else if ("HelpTap".equals(scope)) {
            eventName = EVENT_SLIDER_GAME_HelpTap;
            // GameType is parsed as an int to pick a help page name. A non-numeric or empty
            // GameType throws, the exception is swallowed, and pageName stays null, just as it
            // does for an id not listed here.
            try {
                int gameId = Integer.valueOf(gameType);
                switch (gameId) {
                    case 80192:
                        pageName = "live_immersive_roulette_help_page";
                        break;
                    case 80346:
                        pageName = "melon_madness_deluxe_help_page";
                        break;
                    case 20108:
                        pageName = "roulette_help_page";
                        break;
                    case 20112:
                        pageName = "euroroulette_help_page";
                        break;
                    case 20207:
                    case 20208:
                        pageName = "blackjack_help_page";
                        break;
                    case 20216:
                    case 20223:
                        pageName = "perfect_blackjack_pro_help_page";
                        break;
                }
            } catch (Exception ignore) {
            }
        } else if ("JoinGame".equals(scope)) {
            eventName = EVENT_SLIDER_GAME_JoinGame;
        } else if ("NewGameTap".equals(scope)) {
            eventName = EVENT_SLIDER_GAME_NewGameTap;
        } else if ("RebetTap".equals(scope)) {
            paramsMap.put(COMPONENT_SLIDER_GAME_BET, getStringParam(params, "Bet"));
            eventName = EVENT_SLIDER_GAME_RebetTap;
        } else if ("ResponsibleGamingTap".equals(scope)) {
            eventName = EVENT_SLIDER_GAME_ResponsibleGamingTap;
        } else if ("SpinTap".equals(scope)) {
            paramsMap.put(COMPONENT_SLIDER_GAME_BET, getStringParam(params, "Bet"));
            eventName = EVENT_SLIDER_GAME_SpinTap;
        } else if ("UndoChipsTap".equals(scope)) {
            eventName = EVENT_SLIDER_GAME_UndoChipsTap;
        }

        // The event needs both a recognised scope and a non-empty GameType.
        if (eventName != null && !gameType.isEmpty()) {
            pushCommonVariables();

            mDataLayer.push(paramsMap);
            pushEvent(eventName);
        }

        // The help page view is tracked after the event push and independently of it, and
        // trackPageName still drops it when the same help page was the last one tracked.
        if (pageName != null) {
            trackPageName(pageName);
        }
    }

    /**
     * Returns true only when a page view was pushed; for example, the calls "home", "home", "help"
     * return true, false, true.
     */
    public boolean trackPageName(String pageName) {
        if (pageName == null) {
            Logger.e("GTMError", "trackPageName Error: page=null");
            return false;
        }

        if (pageName.equals(mLastPageName))
            return false;

        // The name is recorded before the push, and only when it differs from the last one.
        mLastPageName = pageName;
        pushCommonVariables();
        mDataLayer.push(PAGE_NAME, pageName);
        pushEvent(EVENT_PAGE_VIEW);
        return true;
    }
}
