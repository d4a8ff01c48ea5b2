/*
 * Shared keys, substitution tokens, analytics labels, log tags and numeric codes for the slider
 * game, declared in an interface so a class can refer to them or implement the interface to use
 * them unqualified. Every field is implicitly public static final. Those set from String or
 * primitive literals are compile-time constants that javac copies into each class that uses them,
 * so changing a value means recompiling those classes. The Build-derived fields and the Double are
 * ordinary fields that are read when the interface is initialised. Several names share a value, so
 * a value comparison cannot tell those names apart.
 */
package com.ralvetro.slidergame.utils;

import android.os.Build;

public interface SliderGameConstants {
    public static final String ACTION_EVENT = "action_event";
    public static final String APP_INFO = "app_info";
    /**
     * Two delimiter styles appear, dollar-wrapped and brace-wrapped, and a replacer must match the
     * whole token including its delimiters. For example, LANG "{LANG}", LANG_SC "$LANG$" and
     * LANG_ID "$langId$" are three different strings, and String.replace is case-sensitive.
     */
    public static final String BASE_URL = "$BASE_URL$";
    public static final String BIGWIN_INTERCEPTOR_CLICK = "bigwin_interceptor_click";
    public static final String BIGWIN_INTERCEPTOR_LOAD = "bigwin_interceptor_load";
    public static final String BIG_BALANCE_PROMPT = "big balance prompt";
    public static final String BIG_WIN_ID = "bigwin_id";
    public static final String BISON_FURY = "bisonfury";
    /**
     * BLACKJACK and GA_BLACKJACK hold the same "blackjack" value, as ROULETTE and GA_ROULETTE do
     * with "roulette". A switch on strings cannot list both names of a pair as separate case
     * labels, because javac rejects duplicate labels.
     */
    public static final String BLACKJACK = "blackjack";
    /**
     * Game codes are plain ints with no enum around them, so any int compiles where one is
     * expected. BLACK_JACK, BLACK_JACK_ES, EURO_ROULETTE, MINI_ROULETTE, LIVE_ROULETTE,
     * MELON_MADNESS_DELUXE and both PERFECT_BLACK_JACK_PRO codes all differ, so a switch over them
     * compiles.
     */
    public static final int BLACK_JACK = 20207;
    public static final int BLACK_JACK_ES = 20208;
    public static final String BRAND = "{BID}";
    public static final String BRAND_ID = "$brandId$";
    public static final String BR_REGISTER_RTMS_WIN_LOSS_EVENTS = "BR_REGISTER_RTMS_WIN_LOSS_EVENTS";
    public static final String BR_REGISTER_SHOW_WIN_LOSS_SUMMARY = "BR_REGISTER_SHOW_WIN_LOSS_SUMMARY";
    public static final String BR_REGISTER_SLIDER_GAME_SWITCH = "BR_REGISTER_SLIDER_GAME_SWITCH";
    public static final String CASHIER = "cashier";
    public static final String CASHIER_URL = "{cashierUrl}";
    public static final String CASINO_GAME_SPIN = "casino_game_spin";
    public static final String CATEGORYEVENT = "category_event";
    public static final String CATEGORY_SUBTYPE = "category_subtype";
    public static final String CATEGORY_TYPE = "category_type";
    public static final String CHANNEL_ID = "{CID}";
    public static final String COLON = ":";
    public static final String DEPOSIT_LIMIT_VALUE = "deposit_limit_value";
    public static final String DEPOSIT_PROMPT = "deposit_prompt";
    public static final String DROP_DOWN_DISABLED = "drop down disabled";
    public static final String DROP_DOWN_ENABLED = "drop down enabled";
    public static final String ERROR = "error";
    public static final int EURO_ROULETTE = 20112;
    public static final String EVENT_DETAILS = "event_details";
    /**
     * Action codes form one distinct sequence across the interface: deposit 1, RG 2, Ontario
     * regulatory 3, UPDATE_APP_BALANCE_ACTION 4, GAME_HISTORY_ACTION 5, WITHDRAWL_ACTION 6. The
     * type codes use 101 to 103, so no action code equals a type code.
     */
    public static final int EZ_NAV_DEPOSIT_ACTION = 1;
    public static final int EZ_NAV_DEPOSIT_TYPE = 101;
    public static final int EZ_NAV_ONTARIO_IGAMING_REGULATORY_ACTION = 3;
    public static final int EZ_NAV_RG_ACTION = 2;
    public static final int EZ_NAV_RG_TYPE = 102;
    public static final String FRONTEND_ID = "{FID}";
    public static final String GAMBLING_CONTROLS = "gambling controls";
    public static final String GAMBLING_CONTROL_ERRORS = "gambling_control_errors";
    public static final String GAMBLING_CONTROL_EVENTS = "gambling_control_events";
    public static final String GAME_CATEGORY = "game_category";
    public static final String GAME_CONTAINER = "game_containerloc";
    public static final String GAME_CONTAINER_DESC = "game_containerdesc";
    public static final int GAME_DISPLAY_NAME_SIZE_LIMIT = 12;
    public static final int GAME_HISTORY_ACTION = 5;
    public static final int GAME_HISTORY_TYPE = 103;
    public static final String GAME_ID = "game_id";
    public static final String GAME_LAUNCH = "game_launch";
    public static final String GAME_LOG_DNS = "$gamelog_dns$";
    public static final String GAME_NAME = "game_name";
    public static final String GAME_PLAYING_STATUS = "game_playing_status";
    public static final String GAME_POSITION = "game_position";
    public static final int GAME_SERVER_RESPONSE_TIME_OUT = 15000;
    public static final String GAME_START = "start";
    public static final String GAME_STATUS = "game_status";
    /**
     * The values 1 and 2 are reused by the slider open/closed pair and both RCPU timer pairs, so
     * an int alone does not show which family it came from.
     */
    public static final int GAME_STATUS_IDLE = 1;
    public static final int GAME_STATUS_SPIN_PROGRESS = 2;
    public static final String GAME_TYPE = "game_type";
    public static final String GA_ADD_QUICK_GAMES = "add quick games";
    public static final String GA_AUTO_SPIN = "auto spin button";
    public static final String GA_BLACKJACK = "blackjack";
    public static final String GA_CASINO = "casino";
    public static final String GA_CLICK = "click";
    public static final String GA_CLOSE = "close";
    /**
     * This position is the string "0", not an int. Comparing it with a number needs a conversion,
     * and "0".equals(0) is false.
     */
    public static final String GA_CLOSE_ICON_POSITION = "0";
    public static final String GA_DEAL = "deal button";
    public static final String GA_DEPOSIT_CTA = "deposit";
    public static final String GA_DOUBLE_BET = "double bet button";
    public static final String GA_DOUBLE_BET_AND_DEAL = "double bet and deal button";
    public static final String GA_EXISTING = "Existing";
    public static final String GA_HEADER = "header";
    public static final String GA_HISTORY_CTA = "history";
    public static final String GA_HIT = "hit button";
    public static final String GA_IN_HOUSE = "inhouse";
    public static final String GA_LOAD = "load";
    public static final String GA_MAY_BE_LATER = "maybe later";
    public static final String GA_NAVIGATION = "navigation";
    public static final String GA_OVERLAY_NAVIGATION = "overlay navigation";
    public static final String GA_PLAYING = "playing";
    public static final String GA_QUICK_GAMES = "quick games";
    public static final String GA_QUICK_GAMES_ICON = "quick games icon";
    public static final String GA_QUICK_GAMES_POPUP = "quick games popup";
    public static final String GA_QUICK_GAME_POPUP_LOAD = "quickgame popup load";
    public static final String GA_QUICK_SPIN = "quick spin button";
    public static final String GA_REBET = "rebet button";
    public static final String GA_REBET_AND_DEAL = "rebet and deal button";
    public static final String GA_REBET_AND_SPIN = "rebet and spin button";
    public static final String GA_RG_CTA = "responsible gambling";
    public static final String GA_ROULETTE = "roulette";
    public static final String GA_SLIDER_ICON = "slider icon";
    public static final String GA_SLOTS = "slots";
    public static final String GA_SPIN_BUTTON = "spin button";
    public static final String GA_SPLIT = "split button";
    public static final String GA_STAND = "stand button";
    public static final String GA_SUB_NAVIGATION = "sub navigation";
    public static final String GA_SURRENDER = "surrender button";
    public static final String GA_UNITY_QUICK_GAMES = "unity quick games";
    public static final String GOT_IT = "got it";
    public static final String HIDE_BALANCE = "hide balance";
    public static final String INTENT_GAME_NAME = "INTENT_RTMS_WIN_LOSS_SHOW_HIDE";
    public static final String INTENT_RTMS_WIN_LOSS_MODEL = "INTENT_RTMS_WIN_LOSS_MODEL";
    public static final String KEEP_PLAYING = "keep playing";
    public static final String KPI_CATEGORY = "Slider";
    public static final int KPI_DEFAULT_VALUE = -1;
    /**
     * Build fields are read from the running device, so these three are not compile-time constants
     * and are not inlined. The interface is initialised on the first read of one of them. Reading
     * a literal constant, such as KPI_OS_NAME, does not trigger that initialisation.
     */
    public static final String KPI_DEVICE_MANUFACTURER = Build.MANUFACTURER;
    public static final String KPI_DEVICE_MODEL = Build.MODEL;
    public static final String KPI_DEVICE_OS_VERSION = Build.VERSION.RELEASE;
    public static final String KPI_LOBBY_TYPE = "Native";
    public static final String KPI_OS_NAME = "Android";
    public static final String KPI_VENDOR_ID = "INHOUSE";
    public static final String LABEL_EVENT = "label_event";
    public static final String LANG = "{LANG}";
    public static final String LANG_ID = "$langId$";
    public static final String LANG_SC = "$LANG$";
    public static final String LAUNCH_SOURCE = "$yourteamname$";
    public static final int LIVE_ROULETTE = 80192;
    public static final String LOCATION_EVENT = "location_event";
    public static final String LOGOUT_EVENT = "LOGOUT";
    public static final String MAXIMUM_SESSION_LOSS_TOOL_TIP = "maximum session loss tool tip";
    /**
     * MAXIMUM_SESSION_LOSS_TOOL_TIP_OK, MAXIMUM_SESSION_TIME_TOOL_TIP_OK, SAFER_GAMING_TOOL_TIP_OK
     * and SPAIN_OK are all "ok", so a received label cannot tell these four sources apart.
     */
    public static final String MAXIMUM_SESSION_LOSS_TOOL_TIP_OK = "ok";
    public static final String MAXIMUM_SESSION_TIME_TOOL_TIP = "maximum session loss time tip";
    public static final String MAXIMUM_SESSION_TIME_TOOL_TIP_OK = "ok";
    public static final String MAX_LOSS_ERROR = "you must set up a loss limit";
    public static final String MAX_SESSION_LIMITS = "max session limits";
    public static final String MAX_SESSION_LOSS = "max session loss";
    public static final String MAX_SESSION_TIME = "max session time";
    public static final String MAX_TIME_ERROR = "you must set up a time limit";
    public static final int MELON_MADNESS_DELUXE = 80346;
    public static final int MINI_ROULETTE = 20108;
    /**
     * As a compile-time false constant, this is inlined into each class that reads it. Code
     * guarded by it keeps the value it was compiled with until that class is rebuilt.
     */
    public static final boolean MOCK_SLIDER_GAME_ENABLED = false;
    public static final int PERFECT_BLACK_JACK_PRO = 20216;
    public static final int PERFECT_BLACK_JACK_PRO_ES = 20223;
    public static final String PLAY_NOW = "play now";
    public static final String POSITION_EVENT = "position_event";
    public static final String POST_HIGH_BET_SETTLEMENT = "post high bet settlement";
    public static final String PRODUCT_ID = "{PID}";
    public static final String PRODUCT_TYPE = "product_type";
    public static final float QUICKGAME_POPUP_WIDTH = 370.0f;
    public static final String QUICK_GAME_ICON_CLICK = "quick_games_icon_click";
    public static final String QUICK_GAME_ICON_LOAD = "quick_games_icon_load";
    public static final String QUICK_GAME_NAVIGATION = "quick_games_navigation";
    public static final String QUICK_GAME_NAVIGATION_INTERACTION = "quick_games_navigation_interaction";
    public static final String QUICK_GAME_POPUP_CLICK = "quick_games_popup_click";
    public static final String QUICK_GAME_POPUP_LOAD = "quick_games_popup_load";
    public static final String QUICK_GAME_SCREEN_NAME_ANALYTICS = "sports";
    /**
     * The idle timer and the one-hour timer use the same 1 for started and 2 for stopped. The
     * caller must know which timer a code refers to.
     */
    public static final int RCPU_IDLE_TIMER_STARTED = 1;
    public static final int RCPU_IDLE_TIMER_STOPPED = 2;
    public static final int RCPU_ONE_HOUR_TIMER_STARTED = 1;
    public static final int RCPU_ONE_HOUR_TIMER_STOPPED = 2;
    public static final String RCP_CLOSE_GAME = "closeGame";
    public static final String RCP_GET_RCP_STATE = "getRcpState";
    public static final String RCP_KEEP_PLAYING = "keepPlaying";
    /**
     * "Active" and "Inactive" are capitalised, while RCP_STATUS_SUCCESS is lowercase "success",
     * identical to SUCCESS. String.equals is case-sensitive, so "active" would not match.
     */
    public static final String RCP_STATUS_ACTIVE = "Active";
    public static final String RCP_STATUS_INACTIVE = "Inactive";
    public static final String RCP_STATUS_SUCCESS = "success";
    public static final String REALTY_CHECK = "reality_check";
    public static final String REALTY_CHECK_POPUP_WITH_WINNINGS = "reality check pop-up with winnings";
    public static final String REALTY_CHECK_POPUP_WITH_WINNINGS_DISPLAYED = "reality check pop-up with winnings - displayed";
    public static final long RETROFIT_TIMEOUT = 20;
    public static final String RG_SETTINGS_REMAINDER = "rg settings remainder";
    public static final String ROULETTE = "roulette";
    public static final String SAFER_GAMBLING = "safer gambling";
    public static final String SAFER_GAMING_TOOL_TIP = "safer gaming tool tip";
    public static final String SAFER_GAMING_TOOL_TIP_OK = "ok";
    public static final String SESSION_BREAK_ERROR = "if session break is set to on, you must select a time period";
    /**
     * This is a single literal containing " | " separators, not built from MAX_LOSS_ERROR,
     * MAX_TIME_ERROR and SESSION_BREAK_ERROR. Editing those three leaves this string unchanged.
     */
    public static final String SESSION_ERROR = "max loss error | max time error | session break error";
    public static final String SESSION_KEY = "$sessionKey$";
    public static final String SESSION_LIMIT_EXHAUSTED = "session limits exhausted";
    /**
     * Despite the shared name, this lowercase label is a different string from
     * RTMSEventTypes.TIME_LIMIT_NEAR, which is "SESSION_LIMIT_REMINDER". An equals check between
     * the two returns false.
     */
    public static final String SESSION_LIMIT_REMINDER = "session limits remainder";
    public static final String SESSION_SETTINGS = "session settings";
    public static final String SESSION_SETTINGS_DISMISS = "session settings dismiss";
    public static final int SESSION_SETTINGS_SUCCESS_CODE = 0;
    public static final int SESSION_SETTINGS_SUCESS_RESPONSE_ID = 2042;
    /**
     * A boxed Double created by Double.valueOf is not a compile-time constant, so it is not
     * inlined. It is unboxed when used in arithmetic. Comparing it with == against another Double
     * compares references, not values.
     */
    public static final Double SLIDER_WINDOW_ANIMATION_DURATION = Double.valueOf(0.6d);
    public static final String SHOW_BALANCE = "show balance";
    /**
     * Opened is 1 and closed is 2, although closed is declared first. Callers must not rely on
     * declaration order.
     */
    public static final int SLIDER_CLOSED = 2;
    public static final int SLIDER_OPENED = 1;
    public static final String SPACE = " ";
    public static final String SPAIN_CANCEL = "cancel";
    public static final String SPAIN_CLOSE = "close";
    public static final String SPAIN_OK = "ok";
    public static final String SPAIN_START = "start";
    public static final String SPORTS = "sports";
    public static final String SSO = "{SSO}";
    public static final String STATE_NAME_PLACEHOLDER = "{state_name}";
    public static final String STATUS_FALSE = "false";
    public static final String STATUS_TRUE = "true";
    public static final String SUCCESS = "success";
    public static final String SWITCH_TOGGLE_OFF = "switch toggle off";
    public static final String SWITCH_TOGGLE_ON = "switch toggle on";
    /**
     * All four tags start with "##SG", the same tag HandlerFragment passes to AppLogger, so a log
     * filter on "##SG" matches both the general and the directional messages.
     */
    public static final String TAG_FROM_GAME_SERVER = "##SG from gameserver";
    public static final String TAG_FROM_UNITY = "##SG from unity";
    public static final String TAG_TO_GAME_SERVER = "##SG to gameserver";
    public static final String TAG_TO_UNITY = "##SG to unity";
    public static final String UNITY_ARGS_NAME = "args";
    public static final String UNITY_EVENT_NAME = "type";
    public static final String UNITY_QUICK_GAMES = "unity quick games";
    public static final int UPDATE_APP_BALANCE_ACTION = 4;
    public static final String USERID = "{USERID}";
    public static final String USER_ID = "user_id";
    public static final String USER_ID_GH = "$userId$";
    public static final String WHY_DO_I_NEED_TO_SET_THESE_LIMITS = "why do i need to set these limits";
    /**
     * The signs are one-character Strings, not chars. Concatenating them, for example
     * WIN_LOSS_PLUS_SIGN + 5 giving "+5", produces text rather than char arithmetic.
     */
    public static final String WIN_LOSS_NEG_SIGN = "-";
    public static final String WIN_LOSS_PLUS_SIGN = "+";
    public static final int WITHDRAWL_ACTION = 6;
}
