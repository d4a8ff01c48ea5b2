/*
 * Keeps the casino section's state and builds the web view clients that drive its lobby and game
 * screens. The lobby client records every URL it sees before its first complete load into a shared
 * set. The game client closes its activity when a game page navigates to one of those URLs or to
 * the casino home path. Login, logout, config and region callbacks update flags that decide
 * whether the lobby reloads on the next onResumeLobby and whether the section is enabled. Game
 * screens register state listeners on resume and drop them on pause, and receive enable, disable
 * and logout events through them.
 */
package com.dalmenia.betdroid_lib.portal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.deeplinking.actions.DeepLinkActionFactory;
import com.dalmenia.betdroid_lib.initialize.loadtask.RegionListener;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.network.http.ApacheHttpClientCompat;
import com.dalmenia.betdroid_lib.slidergame.ScreenNameDialog;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.WebCasinoGamesActivity;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.navigation.ENPController;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.norvomex.bwinwebviewengine.BWinWebView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The constructor registers this object with the login, config and region singletons, so one
 * instance receives all three kinds of callback.
 */
public final class Casino implements LoginListener,
                                     AppConfig.ConfigListener,
                                     RegionListener,
                                     ENPController.OnItemClickListener {
    public  static final String NAME                = "casino";
    private static final String CATEGORY_LIVE_CASINO = "livecasino";
    private static final String DEFAULT_CATEGORY_ID = "allgames";
    /**
     * Default for mOnResumeReload until a config arrives; while true, every onResumeLobby reloads
     * the lobby.
     */
    public  static final boolean DEFAULT_ON_RESUME_RELOAD = true;
    public  static final String ON_RESUME_RELOAD_KEY = "enable_refresh";
    private static final String KEY_CATEGORY        = "category";
    private static final String PARAM_NAME_POKER    = "poker";
    /**
     * Appended once to the web view user agent by tuneWebView.
     */
    private static final String USER_AGENT_SUFFIX   =  " Wrapper";

    public interface StateListener {
        public void onCasinoLogout();
        public void onDisabled();
        public void onEnabled();
    }

    /**
     * Lobby web view of the resumed home screen; onPauseLobby sets it to null until the next
     * onResumeLobby.
     */
    private BWinWebView mCurrentWebView;
    private String mCurrentCategoryID = DEFAULT_CATEGORY_ID;
    private CarouselType mCurrentCarouselType;
    private boolean mOnResumeReload = DEFAULT_ON_RESUME_RELOAD;
    private final Handler mHandler;
    private final ContentDescription mDescription;
    /**
     * Host of the casino base URL, resolved on the first backToApp call and reused after that.
     */
    private String mCasinoBaseHost;
    private boolean mEnabled = false;
    private boolean isLoggedIn;
    /**
     * Set by login and logout so the next onResumeLobby reloads even when reload on resume is off;
     * it is cleared only when that reload actually runs.
     */
    private boolean mForceReloadLobby;
    /**
     * Follows the rule computed in onConfigObtained; when true, getLobbyURL adds poker=1.
     */
    private boolean mUsePokerParameter = false;
    private ScreenNameDialog mScreenNameDialog;
    /**
     * Category id mapped to its description, in insertion order; getContentDescription and
     * onItemClick read it.
     */
    private Map<String, ContentDescription> mCategoriesMap = new LinkedHashMap<>();
    private List<StateListener> mStateListeners = new ArrayList<>();
    /**
     * URIs the lobby client saw before its first complete load. Both clients test against this set
     * through belongsLobby. It is cleared on login and logout so lobbies from the previous session
     * no longer match.
     */
    private Set<Uri> mLobbiesURIs = new HashSet<>();

    public Casino(@NonNull BetdroidApplication application, @NonNull AppConfig config) {
        mHandler = application.getHandler();

        mDescription = new ContentDescription(ContentDescriptionType.casino);
        mDescription.setCarouselType(CarouselType.CASINO);
        mDescription.setItemFontIcon(application.getBrandConfig().getCasinoIcon());

        // Runs before any listener can be registered, so it only sets mEnabled and the carousel
        // item and notifies no one.
        updateAccessibility();

        Authorize.instance().addLoginListener(this);
        AppConfig.instance().addConfigListener(this);
        InitializeManager.getInstance().addRegionListener(this);
    }

    public CasinoPageClient createGameWebViewClient(@NonNull final AbstractActivity activity) {
        CasinoPageClient client;
        client = new CasinoPageClient(activity) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Checked on page start as well as in the URL override, so a page that starts
                // loading without passing through onShouldOverrideUrlLoading still closes the
                // game.
                Uri uri = Portal.buildNormalizedSchemeUri(url);
                // is url a lobby?
                if (belongsLobby(uri)) {
                    mActivity.finish();
                } else if (backToApp(uri)) {
                    mActivity.finish();
                }
            }

            @Override
            public boolean onShouldOverrideUrlLoading(final WebView view, final Uri uri, final String url) {
                // An expired session ends the game screen and consumes the navigation.
                if (Portal.sessionExpired(view.getContext(), url)) {
                    mActivity.finish();
                    return true;
                }

                if (belongsLobby(uri) || backToApp(uri)) {
                    mActivity.finish();
                    return true;
                }

                return super.onShouldOverrideUrlLoading(view, uri, url);
            }

            @Override
            public void onInterceptBwinUriScheme(WebView view, Uri uri) {
                // A custom-scheme link from the game goes to the home activity as a VIEW intent
                // carrying the URI, together with the post-login page extra from this activity's
                // launch intent; the game activity then finishes.
                Intent goToHome = new Intent(mActivity, AppHelper.getInstance().getHomeActivityClass());
                goToHome.setData(uri);
                goToHome.setAction(Intent.ACTION_VIEW);
                goToHome.putExtra("intent.extra.key.show_postlogin_page", mActivity.getIntent().getExtras().getString("intent.extra.key.show_postlogin_page"));
                mActivity.startActivity(goToHome);
                mActivity.finish();
            }
        };

        return client;
    }

    /**
     * While mCategoriesMap is empty, the single casino description built in the constructor stands
     * for the whole section.
     */
    public ContentDescription[] getContentDescription() {
        if (mCategoriesMap.isEmpty()) {
            return new ContentDescription[]{ mDescription };
        } else {
            return mCategoriesMap.values().toArray(new ContentDescription[mCategoriesMap.size()]);
        }
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public boolean isForceReloadLobby() {
        return mForceReloadLobby;
    }

    /**
     * Reloads the lobby URL into the current lobby view; does nothing when no lobby is resumed.
     */
    public void onClearedCookies() {
        reloadLobby(mCurrentWebView);
    }

    @Override
    public void onConfigObtained(@NonNull final AppConfig config) {
        // The work is posted to the application handler, so accessibility changes, listener
        // notifications and carousel updates run on that handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAccessibility();
                // This only changes what the next onResumeLobby does; a lobby already on screen is
                // not reloaded here.
                mOnResumeReload = config.getCasinoConfig().isEnableRefresh();
                // poker parameter only for M2 migrated portal when the brand asks for it
                boolean isSetUsePokerParam = config.getPortalConfig().isM2Migrated()
                        && BetdroidApplication.instance().getBrandConfig().isAddParamPokerToCasinoURL();
                // Exclusive-or is true only when the two values differ, so the net effect is
                // mUsePokerParameter = isSetUsePokerParam. For example, stored false and computed
                // true gives false ^ true = true, and the field becomes true.
                if (mUsePokerParameter ^ isSetUsePokerParam) { // if values are not equal
                    mUsePokerParameter = isSetUsePokerParam;
                }
            }
        });
    }

    @MainThread
    @Override
    public void onItemClick(@NonNull ContentDescription description) {
        // Clicks are ignored while the casino region is inaccessible.
        if (!mEnabled)
            return;

        // The first key whose description is equal and has the same item name wins, and
        // setCurrentCategoryID reloads the lobby with that category. An empty map or no match
        // changes nothing.
        for (String key : mCategoriesMap.keySet()) {
            if (description.equals(mCategoriesMap.get(key)) && description.getItemName().equals(mCategoriesMap.get(key).getItemName())) {
                setCurrentCategoryID(key);
                break;
            }
        }
    }

    /**
     * Stops this game screen's listener from receiving events while paused; onResumeGame adds it
     * back.
     */
    public void onPauseGame(StateListener listener, @NonNull WebView webView) {
        mStateListeners.remove(listener);

        // A null original URL means no page has loaded yet, so no page is notified and no balance
        // update runs.
        if (webView.getOriginalUrl() != null) {
            // run javascript 'app_hide_evt'
            callJavaScript(webView, "app_hide_evt");

            // update user balance
            AppHelper.getInstance().updateUserBalance(false);
        }
    }

    /**
     * Drops the lobby view reference so later callbacks don't load into a paused view, and resets
     * the category so the next lobby URL starts at allgames.
     */
    public void onPauseLobby() {
        mCurrentWebView = null;
        mCurrentCategoryID = DEFAULT_CATEGORY_ID;
    }

    @MainThread
    @Override
    public void onRegionDefined() {
        // New region data can change accessibility, so listeners are told if the casino becomes
        // enabled or disabled.
        updateAccessibility();
    }

    /**
     * The list allows duplicates, so each add here needs exactly one matching remove in
     * onPauseGame.
     */
    public void onResumeGame(StateListener listener, @NonNull WebView webView) {
        mStateListeners.add(listener);

        if (webView.getOriginalUrl() != null) {
            // run javascript 'app_unhide_evt'
            callJavaScript(webView, "app_unhide_evt");
        }
    }

    /**
     * The web view and carousel type given here decide where later reloads go and which URL
     * getLobbyURL builds.
     */
    public void onResumeLobby(@NonNull BWinWebView webView, @NonNull CarouselType carouselType) {
        mCurrentWebView = webView;
        mCurrentCarouselType = carouselType;

        // Live casino follows its own region check; every other carousel type follows mEnabled.
        final boolean accessible = mCurrentCarouselType != null && mCurrentCarouselType == CarouselType.LIVE_CASINO ?
                                        InitializeManager.isLiveCasinoAccessible() :
                                        mEnabled;

        // When the section is inaccessible nothing reloads and mForceReloadLobby stays set, so a
        // pending forced reload still happens on a later accessible resume.
        if (!accessible) {
            // region not accessible
            mCurrentWebView.loadUrl("");
            return;
        }

        // Reloads when the view has never loaded a page, when config asks for a reload on every
        // resume, or after login or logout set the force flag. The flag is cleared first so it
        // covers exactly one reload.
        if (mCurrentWebView.getOriginalUrl() == null || mOnResumeReload || mForceReloadLobby) {
            mForceReloadLobby = false;
            reloadLobby(mCurrentWebView);
        }
    }

    @Override
    public void receiveLoginFailMessage() {
        // Only the flag changes; the lobby, the recorded URIs and the history are kept after a
        // failed login.
        isLoggedIn = false;
    }

    @Override
    public void receiveLoginMessage() {
        // A new session makes the old lobby stale: the next resume reloads it, the recorded lobby
        // URIs are forgotten and the current view's back history is cleared.
        isLoggedIn = true;
        mForceReloadLobby = true;

        // clear history urls
        mLobbiesURIs.clear();

        // clear history of last game
        clearCurrentWebView();
    }

    @Override
    public void receiveLogoutMessage() {
        // Same reset as on login; registered game screens are also told about the logout.
        isLoggedIn = false;
        mForceReloadLobby = true;

        // clear history urls
        mLobbiesURIs.clear();

        // clear history of last game
        clearCurrentWebView();

        for (StateListener listener : mStateListeners) {
            listener.onCasinoLogout();
        }
    }

    public void registerListener(StateListener listener) {
        mStateListeners.add(listener);
    }

    /**
     * Always stores the id. The lobby reloads at once only while a lobby view is resumed;
     * otherwise the id waits for the next reload.
     */
    public void setCurrentCategoryID(@NonNull String categoryID) {
        mCurrentCategoryID = categoryID;

        if (mCurrentWebView != null) {
            // The lobby view's context must be a HomeActivity, or this cast throws.
            HomeActivity activity = (HomeActivity)mCurrentWebView.getContext();
            // Stopping first keeps the previous load from finishing after the new category URL is
            // requested.
            mCurrentWebView.stopLoading();
            mCurrentWebView.loadUrl(getLobbyURL(activity));
        }
    }

    public void setForceReloadLobby(boolean on) {
        mForceReloadLobby = on;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void tuneWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();

        // Add Wrapper suffix if needed
        if (!userAgent.endsWith(USER_AGENT_SUFFIX)) {
            userAgent += USER_AGENT_SUFFIX;
            settings.setUserAgentString(userAgent);
        }

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setContentDescription("CasinoWebView");
    }

    public void unregisterListener(StateListener listener) {
        mStateListeners.remove(listener);
    }

    /**
     * Builds the client for the lobby page. Its mLobbyLoaded flag belongs to this client instance
     * and starts false, so each new client blocks touches and records lobby URIs until its first
     * complete page load.
     */
    public CasinoPageClient createLobbyWebViewClient( HomeActivity activity) {

        CasinoPageClient client = new CasinoPageClient(activity) {
            private boolean mLobbyLoaded = false;
            // Returning true consumes the touch, so touches are swallowed until mLobbyLoaded turns
            // true and pass through to the page after that.
            private final View.OnTouchListener mTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View view, final MotionEvent motionEvent) {
                    return !mLobbyLoaded;
                }
            };

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);

                // Lobby is ready
                if (!mLobbyLoaded && view.getProgress() == 100) {
                    mLobbyLoaded = true;

                    view.setClickable(true);
                    view.setLongClickable(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // block touches on lobby page
                if (view.getOriginalUrl() == null) {
                    view.setOnTouchListener(mTouchListener);
                }

                Uri uri = Portal.buildNormalizedSchemeUri(url);
                // Every page that starts before the lobby is ready counts as part of the lobby, so
                // redirects during the first load are recorded for the game client too.
                if (!mLobbyLoaded && !belongsLobby(uri)) {
                    mLobbiesURIs.add(uri);
                }
            }

            @MainThread
            @Override
            public boolean onShouldOverrideUrlLoading(final WebView view, final Uri uri, final String url) {
                // For an expired session, the navigation is consumed and nothing else happens
                // here.
                if (Portal.sessionExpired( view.getContext(), url )) {
                    return true;
                }

                if (backToLobby(url)) {
                    reloadLobby(view);
                    return true;
                }

                // data: URLs are never loaded into the lobby.
                if (URLUtil.isDataUrl(url)) {
                    return true;
                }

                // Before the lobby is ready, an unknown URL is recorded as a lobby URI and handed
                // to the base client. After that, returning false lets the web view load it
                // without the base client's handling.
                if (!belongsLobby(uri)) {
                    if (!mLobbyLoaded) {
                        mLobbiesURIs.add(uri);
                    } else {
                        return false;
                    }
                }

                return super.onShouldOverrideUrlLoading(view, uri, url);
            }

            @Override
            public void onInterceptBwinExUriScheme(WebView view, Uri uri) {
                super.onInterceptBwinExUriScheme(view, uri);

                // block casino game launching until lobby is loaded
                if (!mLobbyLoaded) {
                    return;
                }

                final String action = uri.getQueryParameter("action");
                final String event  = uri.getQueryParameter("event");

                // Only two event/action pairs are accepted, compared without regard to case: lobby
                // with opengame, and promo with openpromotion. For example,
                // event=LOBBY&action=openGame opens a game; any other pair is logged.
                if (event != null && event.equalsIgnoreCase("lobby")
                        && (action != null && action.equalsIgnoreCase("opengame"))) {
                    openCasinoGame(uri);
                } else if (event != null && event.equalsIgnoreCase("promo")
                        && (action != null && action.equalsIgnoreCase("openpromotion"))) {
                    openPromo(uri);
                } else {
                    // wrong parameters of bwinexUriScheme
                    AppLogger.error(AppLogger.LogCategory.Web, "BwinExUriScheme Casino.onInterceptBwinExUriScheme wrong parameters of ExUriScheme=" + uri);
                }
            }

            /**
             *  Opens casino game.
             *  It supports two types of parameters: 'url' and 'gameId', in that order.
             *
             *  @param uri
             *      uri with parameters
             */
            private void openCasinoGame(final Uri uri) {
                final String fullGameUrl = uri.getQueryParameter("url");
                final String gameId      = uri.getQueryParameter("gameId");

                // Traced cases: url given and logged in goes through the screen-name check to the
                // game screen; gameId given and logged in builds the game URL from the id first;
                // gameId given and logged out starts the login flow carrying the id; neither value
                // is logged as an error.
                if (!StringHelper.isEmptyString(fullGameUrl)) {
                    if (isLoggedIn) {
                        if (checkScreenName( mActivity, fullGameUrl )) {
                            openCasinoGameByUrl(fullGameUrl);
                        }
                    } else {
                        AppLogger.error(AppLogger.LogCategory.Web, "Casino.onInterceptBwinExUriScheme Error: 'user is not logged in', ExUriScheme=" + uri);
                    }
                } else if (!StringHelper.isEmptyString(gameId)) {
                    if (isLoggedIn) {
                        final String fullGameUri = AppUrls.casino().getCasinoGame(gameId);
                        if (checkScreenName(mActivity, fullGameUri)) {
                            openCasinoGameByUrl( fullGameUri );
                        }
                    } else {
                        // A logged-out user reaches the home activity with the login fragment and
                        // the game id, so the game can follow the login.
                        openCasinoGameById( gameId );
                    }
                } else {
                    // wrong casino game parameters
                    AppLogger.error(AppLogger.LogCategory.Web, "Casino.onInterceptBwinExUriScheme wrong casino game parameters of ExUriScheme=" + uri);
                }
            }

            private void openPromo(final Uri uri) {
                // Does nothing while the my-promotions feature is off.
                if (!AppConfig.instance().getFeaturesConfig().isEnableMyPromotions())
                    return;

                final String product = uri.getQueryParameter("type");
                final String id = uri.getQueryParameter("id");

                // Rebuilds the link as an internal promotions deeplink, copying the type value (as
                // product) and the id only when present, and runs it against the home activity
                // that owns this client.
                final Uri.Builder builder = new Uri.Builder();
                builder.scheme("bwincpt").authority("promotions");

                if (product != null)
                    builder.appendQueryParameter("product", product);

                if (id != null)
                    builder.appendQueryParameter("id", id);

                DeepLinkActionFactory.getInstance(builder.build()).runInternalDeeplink(activity);
            }

        };

        return client;
    }

    /**
     * Linear scan that compares only the static parts of each recorded URI through
     * Portal.staticPartsEquals; an empty set gives false.
     */
    private boolean belongsLobby(@NonNull Uri uri) {
        for (Uri homeURI : mLobbiesURIs) {
            if (Portal.staticPartsEquals(homeURI, uri) )
                return true;
        }

        return false;
    }


    /**
     * Check homepage which goes back to app.
     *
     * @param uri
     *
     * @return true if url points to a homepage which goes back to wrapper.
     */
    private boolean backToApp(@NonNull Uri uri) {
        if (mCasinoBaseHost == null) {
            mCasinoBaseHost = Uri.parse(AppUrls.casino().baseUrl()).getHost();
        }

        // The host must equal the casino base host, ignoring case, and the path must be two
        // non-digit characters followed by /casino. For example, /en/casino matches, while
        // /en/casino/slots and /123/casino do not.
        return mCasinoBaseHost.equalsIgnoreCase( uri.getHost() )
                && Pattern.compile("^/\\D{2}/casino$").matcher( uri.getPath() ).matches();
    }


    /**
     *  clear history of current web view
     */
    private void clearCurrentWebView()
    {
        if (mCurrentWebView != null) {
            // stop loading
            mCurrentWebView.stopLoading();

            // Clearing the history keeps back navigation in the lobby view from reaching pages of
            // the previous session.
            mCurrentWebView.clearHistory();
        }
    }


    /**
     * Launches game, related to specified game id.
     * @param gameId
     *      valid game ID.
     */
    private void openCasinoGameById( String gameId ) {
        // The guards run in order (empty id, logged-in user, no lobby view, no activity); each one
        // logs and returns.
        if (StringHelper.isEmptyString(gameId)) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.openCasinoGameById 'gameId is undefined'");
            return;
        }

        // This path serves only logged-out users; logged-in users go through openCasinoGameByUrl
        // instead.
        if (isLoggedIn) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.openCasinoGameById 'user is logged in'");
            return;
        }

        if (mCurrentWebView == null) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.openCasinoGameById 'currentWebView is undefined'");
            return;
        }

        final Activity activity = (Activity)mCurrentWebView.getContext();
        if (activity == null) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.openCasinoGameById 'currentActivity is undefined'");
            return;
        }

        Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        intent.putExtra("required_fragment", LoginFragment.class.getName());
        intent.putExtra("post_login_casino_game", gameId);
        activity.startActivity(intent);
    }


    /**
     * Launches web page, related to specified url.
     *
     * @param gameUrl
     *      casino game URL.
     */
    private void openCasinoGameByUrl( String gameUrl ) {
        // Same guard order as openCasinoGameById, except that here the user must be logged in.
        if (StringHelper.isEmptyString(gameUrl)) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.openCasinoGameByUrl 'gameUrl is undefined'");
            return;
        }

        if (!isLoggedIn) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.openCasinoGameByUrl 'user is not logged in'");
            return;
        }

        if (mCurrentWebView == null) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.openCasinoGameByUrl 'currentWebView is undefined'");
            return;
        }

        // The lobby view's context supplies the activity that starts the game screen.
        final Activity activity = (Activity)mCurrentWebView.getContext();
        if (activity == null) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.openCasinoGameByUrl 'currentActivity is undefined'");
            return;
        }

        Intent intent = new Intent(activity, WebCasinoGamesActivity.class);
        intent.putExtra("intent.extra.transferred.url", gameUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Reload last lobby view.
     * @param webView
     */
    private void reloadLobby( @Nullable WebView webView ) {
        // A null view is ignored, which covers calls made while no lobby is resumed.
        if (webView != null)
            webView.loadUrl(getLobbyURL(webView.getContext()));
    }

    /**
     * Returns true only when the user already has a screen name. Otherwise it shows the dialog and
     * returns false, and the game opens later from the dialog callback, so callers must not open
     * it themselves on false.
     */
    private boolean checkScreenName(final Activity activity, @NonNull final String fullGameUrl) {
        if (!( activity instanceof HomeActivity )) {
            AppLogger.error(AppLogger.LogCategory.Web, "Casino.checkScreenName 'homeActivity is undefined'");
            return false;
        }

        final HomeActivity homeActivity = (HomeActivity)activity;
        final BetdroidApplication app = homeActivity.getBetdroidApplication();
        if (StringHelper.isEmptyString(app.getUserData().getScreenName())) {
            // One dialog is reused while it exists; onDismiss clears it so the next check creates
            // a new one.
            if (mScreenNameDialog == null)
                mScreenNameDialog = new ScreenNameDialog(homeActivity);

            // The listener is replaced on every call, so only the game URL from the latest check
            // opens once a name is entered.
            mScreenNameDialog.setScreenNameListener(new ScreenNameDialog.ScreenNameListener() {
                @Override
                public void onScreenNameObtained( String screenName ) {
                    app.getUserData().setScreenName( screenName );
                    // The name is stored first, so the posted openCasinoGameByUrl runs after the
                    // callback returns and sees a user who has a screen name.
                    app.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            openCasinoGameByUrl( fullGameUrl );
                        }
                    });
                }

                @Override
                public void onDismiss() {
                    mScreenNameDialog = null;
                }
            });
            mScreenNameDialog.show();
            return false;
        }
        return true;
    }

    /**
     * This method updates accessibility depending on current mapper settings.
     */
    private void updateAccessibility() {
        // The old value is kept so listeners hear only about changes: false to true sends
        // onEnabled, true to false sends onDisabled, and an unchanged value sends nothing. The
        // carousel item is updated on every call.
        boolean oldEnabled = mEnabled;
        mEnabled = InitializeManager.isCasinoRegionAccessible();
        CarouselProvider.instance().updateCasinoItem(mEnabled);

        // Notify all registered listeners
        if (oldEnabled && !mEnabled) {
            for (StateListener listener : mStateListeners) {
                listener.onDisabled();
            }
        } else if (!oldEnabled && mEnabled) {
            for (StateListener listener : mStateListeners) {
                listener.onEnabled();
            }
        }
    }

    /**
     * @return additional casino lobby URL parameters
     */
    private String getAdditionalParameters() {
        final List<Map.Entry<String, String>> additionalParameters = new LinkedList<>();

        if (mUsePokerParameter) {
            additionalParameters.add(new AbstractMap.SimpleEntry<String, String>( PARAM_NAME_POKER, "1"));
        }
        // The parameters are form-encoded as UTF-8; with the poker flag on, the list holds the
        // single pair poker=1.
        return ApacheHttpClientCompat.formatParams( additionalParameters, "UTF-8" );
    }

    /**
     * @return casino lobby URL
     */
    private String getLobbyURL( @NonNull Context context ) {
        final boolean isLiveCasino = mCurrentCarouselType != null && mCurrentCarouselType == CarouselType.LIVE_CASINO;

        // Live casino always uses the livecasino category and passes true; other types use the
        // current category id, which defaults to allgames.
        String casinoLobby  = AppUrls.casino().getCasinoLobby(
                isLiveCasino ?
                        CATEGORY_LIVE_CASINO :
                        mCurrentCategoryID,
            isLiveCasino);

        final String addParam = getAdditionalParameters();

        // The extra parameters are always joined with "&", so a lobby URL gets "&poker=1" when the
        // flag is on; the language parameter is then adjusted for the portal.
        casinoLobby += "&" + addParam;
        casinoLobby = AppHelper.getInstance().fixLangParamForPortal(casinoLobby);

        return   casinoLobby;
    }

    /**
     * When the loaded URL already has a category parameter, every category=value is replaced with
     * the new id (livecasino for the live carousel). For example, ...?category=slots&x=1 becomes
     * ...?category=allgames&x=1. Otherwise a fresh lobby URL is built.
     */
    private String getCategoryURL( @NonNull Context context, String categoryId ) {
        final String url = mCurrentWebView.getUrl();
        if (url != null && url.contains(KEY_CATEGORY)) {
            // Home web page already loaded, replace category on the fly
            if (mCurrentCarouselType == CarouselType.LIVE_CASINO) {
                categoryId = CATEGORY_LIVE_CASINO;
            }
            return url.replaceAll(KEY_CATEGORY + "=[^&]+", KEY_CATEGORY + "=" + categoryId);
        } else {
            // Load home web page
            return getLobbyURL(context);
        }
    }

    /**
     * Runs the named page function through evaluateJavascript as method + "();". For example,
     * app_hide_evt runs as app_hide_evt(); with no arguments, and its result is discarded.
     */
    private void callJavaScript(WebView webView, String method, String... params) {
        StringBuilder buf = new StringBuilder();
        buf.append("javascript:try{");
        buf.append(method);
        buf.append("(");
        for (int i = 0; i < params.length;) {
            String item = params[i];
            buf.append("'");
            buf.append(item);
            buf.append("'");
            if (++i < params.length) {
                buf.append(",");
            }
        }
        buf.append(")}catch(error){console.onError(error.message);}");
        webView.evaluateJavascript(method + "();", null);
    }
}
