/*
 * Coordinates the home activity's two fragment layers: an application-fragment stack shown over
 * the content, kept by ApplicationFragmentManager, and a content-fragment stack kept by
 * ContentFragmentManager, both built on the same container view. Navigation requests arrive
 * through the public methods and are routed to one of the two managers or to the activity. These
 * requests include carousel items, menu clicks, login redirects and dialogs. Post-login targets
 * travel as extras on the activity's intent: they are written before login is opened and cleared
 * when the login fragment leaves the application stack. onResume and onPause forward lifecycle
 * calls to the top fragments and register or unregister the slider-shown receiver, and a dialog
 * requested while the activity is stopped is held until onResumeFragments.
 */
package com.dalmenia.betdroid_lib.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.adapters.AbstractListAdapter;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.CasinoItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.InfoType;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.info.LiveInfo;
import com.dalmenia.betdroid_lib.freebet.FreebetOverviewFragment;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.fingerprint.FingerprintIdentifierDialogFragment;
import com.dalmenia.betdroid_lib.portal.Casino;
import com.dalmenia.betdroid_lib.slidergame.ScreenNameDialog;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.ui.activity.WebCasinoGamesActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.ui.dialog.Dialogs;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractBwinListFragment;
import com.dalmenia.betdroid_lib.ui.fragment.AccountInfoFragment;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;
import com.dalmenia.betdroid_lib.ui.fragment.Fragments;
import com.dalmenia.betdroid_lib.ui.fragment.InfoDialogFragment;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.fragment.TutorialFragment;
import com.dalmenia.betdroid_lib.ui.navigation.ENPController;
import com.dalmenia.betdroid_lib.ui.navigation.StackWrapper;
import com.dalmenia.betdroid_lib.util.PortalPageStarter;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.concurrent.TimeUnit;

import app.logging.AppLogger;

/**
 * Handles fragment management - switching, opening, creating etc.
 *
 */

public class HomeFragmentManager implements Casino.StateListener, ENPController.OnItemClickListener, StackWrapper.OnStackChangeListener {
    /**
     * Log tag passed to AppLogger.
     */
    private static final String TAG = "HomeFragmentManager";

    private HomeActivityWrapper mHomeActivity;
    private BetdroidApplication mApplication;
    private ApplicationFragmentManager mAppFragmentManager;
    private ContentFragmentManager mContentFragmentManager;
    /**
     * One-shot switch for removeApplicationFragments. That method clears the application stack
     * only while this is true and resets it to false, so callers set it through
     * setNeedToRemoveAppFragments right before each removal.
     */
    private boolean isNeedToRemoveAppFragments;
    /**
     * Holds at most one dialog requested while the activity was stopped; a second request while
     * stopped replaces the first. onResumeFragments shows it and then sets this back to null.
     */
    private AbstractDialogFragment mDialogFragmentToShowAfterActivityRestart;

    /**
     * Opens home if the activity is active.
     * Removed from handler mApplication.getHandler() on pause.
     */
    private Runnable mOpenSlideMenuTask;

    /**
     * Receiver of the slider shown broadcast
     */
    private BroadcastReceiver mSliderShownReceiver;

    /**
     * Both managers share the given container. The application manager also gets the application's
     * handler, and this object registers as its stack listener so that
     * onClassDisappearenceFromStack is called when fragments leave that stack.
     */
    public HomeFragmentManager(@NonNull HomeActivityWrapper homeActivity, @NonNull ViewGroup container) {
        mHomeActivity = homeActivity;
        mApplication = homeActivity.getBetdroidApplication();
        mAppFragmentManager = new ApplicationFragmentManager(homeActivity, container, mApplication.getHandler());
        mAppFragmentManager.setOnStackChangeListener(this);
        mContentFragmentManager = new ContentFragmentManager(homeActivity, container);

        // The task runs on the application handler, so the activity may no longer be active when
        // it fires; the isActive check keeps it from navigating then, and onPause also removes any
        // pending copy.
        mOpenSlideMenuTask = new Runnable() {
            @Override
            public void run() {
                if (mHomeActivity.isActive()) {
                    onHomeClick();
                }
            }
        };

        // Registered through InitializeManager in onResume and unregistered in onPause, so the
        // slider check runs from this broadcast only while the activity is resumed.
        mSliderShownReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Check required slider game
                checkRequiredSliderGame();
            }
        };
    }

    /**
     * Works only on the activity's intent extras. Without the type extra it returns at once. With
     * a valid session the type extra is removed, so later calls return early. With no valid
     * session and the login-required flag set, it only logs and keeps the extra, so the check runs
     * again on the next broadcast or onResumeFragments.
     */
    private void checkRequiredSliderGame() {
        Intent intent = mHomeActivity.getIntent();
        if (!intent.hasExtra("required_slidergame_type")) {
            // Game is not defined
            return;
        }

        intent.getIntExtra("required_slidergame_type", -1);

        if (Session.instance().isValid()) {
            intent.removeExtra("required_slidergame_type");
        } else if (intent.getBooleanExtra("slidergame_require_login", false)) {
            AppLogger.d(TAG, "checkRequiredSliderGame: Invalid session");
        }
    }

    /**
     * The top application fragment gets the first chance to consume back; only if its
     * onBackPressed returns false does the manager pop it. The peeked fragment is used without a
     * null check, and onActivityBackPressed calls this only after confirming the stack is not
     * empty.
     */
    private void handleBackForApplicationFragment() {
        NavigableFragment fragment = mAppFragmentManager.peekApplicationStackFragment();
        // Fragment handles "Back" action on it's own
        if (fragment.onBackPressed()) {
            return;
        }

        mAppFragmentManager.handleBackForApplicationFragment();
    }

    /**
     * Add new application fragment
     * @param fragment - fragment to add
     * @param direction - slide direction, NONE for no animation
     */
    public void addApplicationFragment(@NonNull NavigableFragment fragment, SlideDirection direction) {
        // An open dialog is dismissed before the new fragment goes in, using
        // dismissAllowingStateLoss so it does not throw after state is saved. The fingerprint
        // dialog is excluded, so the one that openLogin shows just before adding the login
        // fragment stays open.
        Fragment dialog = mHomeActivity.getCurrentDialogFragment();
        if (dialog != null && !(dialog instanceof FingerprintIdentifierDialogFragment)) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
        // Only whether to animate is passed on: NONE turns animation off, and every other
        // direction turns it on without forwarding which way.
        mAppFragmentManager.addApplicationFragment(fragment, !(direction == SlideDirection.NONE));
    }

    public void clearAppFragmentsStackExceptCurrent() {
        mAppFragmentManager.clearAppFragmentsStackExceptCurrent();
    }

    public void clearContentFragmentsStack() {
        mContentFragmentManager.clearContentFragmentsStack();
    }

    /**
     * Unlike the private back handler, this pops the top fragment directly and skips that
     * fragment's own onBackPressed.
     */
    public void closeCurrentApplicationFragment() {
        mAppFragmentManager.handleBackForApplicationFragment();
    }

    /**
     * Pops only when the top fragment's carousel type matches; an empty stack, which peeks as
     * null, or any other type leaves everything unchanged.
     */
    public void closeCurrentFragment(CarouselType type) {
        NavigableFragment fragment = mAppFragmentManager.peekApplicationStackFragment();
        if (fragment != null && fragment.getType() == type) {
            mAppFragmentManager.handleBackForApplicationFragment();
        }
    }

    public void disableContent(ContentDescriptionType type) {
        mContentFragmentManager.disableContent(type);
    }

    public void executeApplicationFragmentTask(Runnable task) {
        mAppFragmentManager.executeApplicationFragmentTask(task);
    }

    /**
     * Returns currently visible fragment
     * @return - current visible fragment
     */
    public NavigableFragment getCurrentVisibleFragment() {
        // The application fragment is checked first because it sits over the content; the content
        // fragment is returned only when no application fragment is current.
        NavigableFragment visibleFragment = (NavigableFragment) mHomeActivity.getCurrentApplicationFragment();

        if (visibleFragment == null) {
            visibleFragment = (NavigableFragment) mHomeActivity.getCurrentContentFragment();
        }

        return visibleFragment;
    }

    public MyAlertsComponent getMyAlertsComponent() {
        return mAppFragmentManager.getMyAlertsComponent();
    }

    public void onAccountInfoClick() {
        // Acts as a toggle: when account info is already on top, the click behaves like back;
        // otherwise a new instance is pushed with animation.
        if (mAppFragmentManager.peekApplicationStackFragment() instanceof AccountInfoFragment) {
            mHomeActivity.handleBackPressed();
        } else {
            mAppFragmentManager.addApplicationFragment(new AccountInfoFragment(), true);
        }
    }

    /**
     * Handles hardware back button click and in-app back button click
     */
    public boolean onActivityBackPressed() {
        // Returns true without doing anything else while the support fragment manager has
        // back-stack entries. Otherwise a non-empty application stack is popped and false is
        // returned; with an empty application stack the content manager handles back sliding LEFT,
        // and its result is returned.
        if (mHomeActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return true;
        }

        if (!mAppFragmentManager.isEmptyStack()) {
            handleBackForApplicationFragment();
        } else {
            return mContentFragmentManager.handleBackContentContainer(SlideDirection.LEFT);
        }
        return false;
    }

    public void onBetslipClick() {
        NavigableFragment fragment = mAppFragmentManager.peekApplicationStackFragment();
    }

    @Override
    public void onCasinoLogout() {
    }

    @Override
    public void onClassAppearenceInStack(Class<?> fragmentClass) {
    }

    @Override
    public void onClassDisappearenceFromStack(Class<?> fragmentClass) {
        // When the login fragment leaves the stack, every post-login extra listed here is removed
        // from the intent, so a later login does not replay an old redirect to a fragment, portal
        // action, casino game, slider game or browser.
        if (fragmentClass == LoginFragment.class) {
            // Remove intent extras
            mHomeActivity.getIntent().removeExtra("post_login_fragment");
            mHomeActivity.getIntent().removeExtra("post_login_fragment_arguments");
            mHomeActivity.getIntent().removeExtra("post_login_portal_action");
            mHomeActivity.getIntent().removeExtra("post_login_casino_game");
            mHomeActivity.getIntent().removeExtra("post_login_clear_app_fragments");
            mHomeActivity.getIntent().removeExtra("post_login_slider_game");
            mHomeActivity.getIntent().removeExtra("post_login_internal_browser");
        }
    }

    @Override
    public void onDisabled() {
        // When the casino controller reports it is disabled, casino content is disabled in the
        // content layer.
        disableContent(ContentDescriptionType.casino);
    }

    @Override
    public void onEnabled() {
    }

    public boolean onHardwareMenuButtonClick() {
        // Returns true only while the tutorial is the current application fragment; in every other
        // case it returns false.
        if (mHomeActivity.getCurrentApplicationFragment() instanceof TutorialFragment) {
            return true;
        }

        return false;
    }

    /**
     * Clears the content stack first. If any application fragments are open, they are removed as
     * well, and the list adapter of the top content fragment is refreshed. An open slider game is
     * then closed after a delay.
     */
    public void onHomeClick() {
        //clear the content stack
        mContentFragmentManager.clearContentFragmentsStack();
        CarouselProvider provider = CarouselProvider.instance();
        ContentDescription contentDescription = provider.getContentDescription(CarouselType.LOBBY);

        if (!mAppFragmentManager.isEmptyStack()) {
            // The flag must be set first, because removeApplicationFragments does nothing while it
            // is false.
            setNeedToRemoveAppFragments(true);
            removeApplicationFragments();

            //notify the top content fragment that the content may have changed
            Fragment topContentView = mHomeActivity.getCurrentContentFragment();
            // Only list fragments have an adapter to notify; other content fragments are skipped.
            if (topContentView instanceof AbstractBwinListFragment) {
                // A ListView with header or footer views returns its adapter wrapped in
                // HeaderViewListAdapter, so the wrapper is unwrapped to reach the app's own
                // AbstractListAdapter before notifying it.
                ListAdapter adapter = ((AbstractBwinListFragment) topContentView).getListView().getAdapter();

                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }

                if (adapter instanceof AbstractListAdapter) {
                    ((AbstractListAdapter) adapter).notifyDataSetChanged();
                }
            }
        }

        // new Handler() binds to the looper of the calling thread, and the slider game is closed
        // 600 ms after the click.
        if (mHomeActivity.isSliderGameOpened()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHomeActivity.closeSliderGame();
                }
            }, 600);
        }
    }

    /**
     * Method is implemented to handle click on an item from ENP, i.e. it's child
     *
     * @param description - ContentDescription stored inside ENPController
     */
    @Override
    public void onItemClick(@NonNull ContentDescription description) {
        // Sets the flag so that the next removeApplicationFragments call clears the application
        // stack, and turns off smart navigation on the clicked description.
        setNeedToRemoveAppFragments(true);

        description.disableSmartNavigation();

        int length = mHomeActivity.getENPController().getContent().length;
    }

    public void onMyAlertsClick() {
        mAppFragmentManager.onMyAlertsClick();
    }

    public void onMyBetsClick() {

    }

    public void onMyFreebetsClick() {
        // Toggle: back when the freebet overview is already on top, otherwise openMyFreebets,
        // which handles the logged-out case.
        if (mAppFragmentManager.peekApplicationStackFragment() instanceof FreebetOverviewFragment) {
            mHomeActivity.handleBackPressed();
        } else {
            openMyFreebets();
        }
    }

    public void onPause() {
        // Mirrors onResume by forwarding the pause to the top application fragment and, if it is
        // navigable, the content fragment. It then unregisters the slider receiver and the casino
        // listener, drops any pending open-menu task, and lastly pauses the content manager.
        NavigableFragment appFragment = mAppFragmentManager.peekApplicationStackFragment();
        if (appFragment != null) {
            appFragment.onActivityPause();
        }

        Fragment contentFragment = mHomeActivity.getCurrentContentFragment();
        if (contentFragment instanceof NavigableFragment) {
            ((NavigableFragment) contentFragment).onActivityPause();
        }

        InitializeManager.getInstance().unregisterSliderShownReceiver(mSliderShownReceiver);
        if (mHomeActivity.getBetdroidApplication().getCasinoController() != null) {
            mHomeActivity.getBetdroidApplication().getCasinoController().unregisterListener(this);
        }

        mApplication.getHandler().removeCallbacks(mOpenSlideMenuTask);

        mContentFragmentManager.onPause();
    }

    /**
     * Checks, whether the bundle contains post login portal page.
     * Performs it, if such exists
     * @param intent - bundle with the portal page name
     * @return - true if a portal page was started
     */
    public boolean onPostLoginPortalAction(Bundle intent) {
        // The page name is matched case-insensitively against the internal names of six portal
        // pages, and the first match starts that page and returns true. A name that differs from
        // DEPOSIT's internal name only in letter case still starts the deposit page, while a
        // missing or unknown name returns false.
        String portalPage = intent.getString("post_login_portal_page");
        if (portalPage != null) {
            // If we have a post-login action, start portal page
            if (portalPage.equalsIgnoreCase(PortalPageStarter.PortalPage.DEPOSIT.getInternalName())) {
                PortalPageStarter.deposit(mHomeActivity);
                return true;
            } else if (portalPage.equalsIgnoreCase(PortalPageStarter.PortalPage.DEPOSIT_LIMITS.getInternalName())) {
                PortalPageStarter.depositLimits(mHomeActivity);
                return true;
            } else if (portalPage.equalsIgnoreCase(PortalPageStarter.PortalPage.SELF_EXCLUSION.getInternalName())) {
                PortalPageStarter.selfExclusion(mHomeActivity);
                return true;
            } else if (portalPage.equalsIgnoreCase(PortalPageStarter.PortalPage.TRANSACTION_HISTORY.getInternalName())) {
                PortalPageStarter.transactionHistory(mHomeActivity);
                return true;
            } else if (portalPage.equalsIgnoreCase(PortalPageStarter.PortalPage.MY_BONUSES.getInternalName())) {
                PortalPageStarter.myBonuses(mHomeActivity);
                return true;
            } else if (portalPage.equalsIgnoreCase(PortalPageStarter.PortalPage.MY_BONUS_HISTORY.getInternalName())) {
                PortalPageStarter.myBonusHistory(mHomeActivity);
                return true;
            }
        }

        return false;
    }

    /**
     * The request for opening fragment is performed on this method.
     * Add or remove new screens for opening here.
     * @param item - requested carousel item
     */
    public final void onRequestEntity(@NonNull CarouselItem item) {
        // Seven types are treated as casino entries: each must be a CasinoItem, and its mValue is
        // used as the game id. VIRTUAL_TENNIS is tracked and then opened with the fixed id
        // "virtualtennis". LIVE passes a null sport, which falls back to the stored last live
        // sport. Any other type is ignored.
        switch (item.getType()) {
            case FAVOURITES:
            case TOP_SPORT:
            case TOURNAMENT:
            case TODAY:
            case LOBBY:
            case LIVE_CASINO:
            case CUSTOM_CASINO_GAME:
                CasinoItem casinoItem = (CasinoItem) item;
                openExternalWebGame(casinoItem.mValue);
                break;
            case SLIDER_GAME:
                SliderGameItem sliderGame = (SliderGameItem) item;
                openSliderGame(sliderGame.getGameId());
                break;
            case VIRTUAL_TENNIS:
                Tracker.handleVirtualTennisPage();
                openExternalWebGame("virtualtennis");
                break;
            case LIVE:
                openLivePage(null);
                break;
            case BETSLIP:
                onBetslipClick();
                break;
            default:
                break;
        }
    }

    public void onResume() {
        // Forwards the resume to the top application fragment and, if it is navigable, the current
        // content fragment, before re-registering the receiver that onPause removed.
        NavigableFragment appFragment = mAppFragmentManager.peekApplicationStackFragment();
        if (appFragment != null) {
            appFragment.onActivityResume();
        }

        Fragment contentFragment = mHomeActivity.getCurrentContentFragment();
        if (contentFragment instanceof NavigableFragment) {
            ((NavigableFragment) contentFragment).onActivityResume();
        }

        InitializeManager.getInstance().registerSliderShownReceiver(mSliderShownReceiver);
    }

    /**
     * This method is reached when "onResumeFragments" is called from the activity.
     * Shows a dialog fragment that was requested while the activity was stopped.
     */
    public void onResumeFragments() {
        // Check, if some slider game should be opened.
        checkRequiredSliderGame();

        // Reports the visible fragment to the activity after fragments resume, so the activity can
        // update for it; nothing is reported when no fragment is visible.
        NavigableFragment visibleFragment = getCurrentVisibleFragment();
        if (visibleFragment != null) {
            mHomeActivity.onFragmentChanged(visibleFragment);
        }

        // The pending dialog goes through showDialogFragment and the field is then cleared, so a
        // dialog held while stopped is handed over once.
        if (mDialogFragmentToShowAfterActivityRestart != null) {
            showDialogFragment(mDialogFragmentToShowAfterActivityRestart);
            mDialogFragmentToShowAfterActivityRestart = null;
        }
    }

    /**
     * When the visible fragment requires login and the session is invalid, its class name and
     * arguments are stored as the post-login target. Login then opens without animation or the
     * fingerprint dialog, after which login-related fragments are removed from the application
     * stack.
     */
    public void onResumingLoginRelatedFragments() {
        NavigableFragment visibleFragment = getCurrentVisibleFragment();
        if (visibleFragment != null && visibleFragment.isLoggedInRequired() && !Session.instance().isValid()) {
            Bundle args = ((Fragment) visibleFragment).getArguments();
            mHomeActivity.getIntent().putExtra("post_login_fragment", visibleFragment.getClass().getName());
            mHomeActivity.getIntent().putExtra("post_login_fragment_arguments", args);
            openLogin(SlideDirection.NONE, false, false);
            mAppFragmentManager.removeLoginRelatedFragmentsFromStack();
        }
    }

    public void onStartEnterFragment(ContentDescription[] contentStack, boolean withAnimation, boolean withEnp, int enpExpandedPosition) {
        ENPController enpController = mHomeActivity.getENPController();
        // The ENP closes only for a stack of at most one entry when its own content has at most
        // one entry or withEnp is set. For example, one description with withEnp false and three
        // ENP entries gives (false || false), so the ENP opens; any stack of two or more always
        // opens it.
        if (contentStack.length <= 1 && (enpController.getContent().length <= 1 || withEnp)) {
            enpController.close(withAnimation);
        } else {
            enpController.open(contentStack, withEnp, withAnimation, enpExpandedPosition);
            // enpController holds description objects with actual history flags
            contentStack = enpController.getContent();
        }
        pushFragmentDescriptions(contentStack);
    }

    /**
     * Opens the fragment for the given description, unless it is a live event detail.
     * @param description - description of the content to open
     * @param direction - slide direction
     */
    public void openApplicationFragment(ContentDescription description, SlideDirection direction) {
        // Check if it is ContentDescEventDetail (live or pre-live)
        if (description.type == ContentDescriptionType.event_detail) {

            // Event details are cast to read the live flag; a live event detail returns without
            // opening anything.
            ContentDescEventDetail descrEventDetail = (ContentDescEventDetail) description;

            if (descrEventDetail.isLive()) {
                return;
            }
        }

        // Only content already present in DataCache is opened; the cached info is marked for
        // forced update so the new fragment refreshes it, and nothing happens when the cache has
        // no entry.
        Info info = DataCache.get(description);

        if (info != null) {
            info.setForceUpdate(true);

            NavigableFragment event = FragmentFactory.instantiateFragmentNavigation(description);
            addApplicationFragment(event, direction);
        }
    }

    public void openApplicationFragmentsFromIntent() {
        mAppFragmentManager.openApplicationFragmentsFromIntent();
    }

    public void openCasinoGameById(final String casinoGameId) {
        // Nothing opens without user data.
        if (mApplication.getUserData() == null) {
            //we should not be here, but still...
            return;
        }

        // With an empty screen name, the game waits for a ScreenNameDialog. When a name is
        // obtained, it is stored and this method is called again 300 ms later on the application
        // handler, so the retry passes this check. Dismissing the dialog opens nothing.
        if (StringHelper.isEmptyString(mApplication.getUserData().getScreenName())) {
            ScreenNameDialog screenNameDialog = new ScreenNameDialog(mHomeActivity);
            screenNameDialog.setScreenNameListener(new ScreenNameDialog.ScreenNameListener() {
                @Override
                public void onDismiss() {
                }
                @Override
                public void onScreenNameObtained(String newScreenName) {
                    mApplication.getUserData().setScreenName(newScreenName);
                    mApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openCasinoGameById(casinoGameId);
                        }
                    }, 300);
                }
            });
            screenNameDialog.show();
            return;
        }

        // The game page URL built from the game id is passed to WebCasinoGamesActivity under the
        // transferred-url extra.
        Intent intent = new Intent(mHomeActivity, WebCasinoGamesActivity.class);
        intent.putExtra("intent.extra.transferred.url", AppUrls.casino().getCasinoGame(casinoGameId));
        mHomeActivity.startActivity(intent);
    }

    /**
     * Opens casino game - from carousel
     * @param casinoGameId - casino ID
     */
    public void openExternalWebGame(@NonNull String casinoGameId) {
        // When logged out, the game id is stored as the post-login casino game, and login opens
        // sliding down as a forward action with the fingerprint dialog allowed.
        if (mHomeActivity.isLoggedIn()) {
            openCasinoGameById(casinoGameId);
        } else {
            mHomeActivity.getIntent().putExtra("post_login_casino_game", casinoGameId);
            openLogin(SlideDirection.DOWN, false, true);
        }
    }

    public final void openFragment(@NonNull Fragments fragment) {
        // Always slides down. Fragment.instantiate creates the class through its public
        // no-argument constructor, and the result is cast to NavigableFragment.
        SlideDirection direction = SlideDirection.DOWN;
        NavigableFragment navigable = (NavigableFragment) Fragment.instantiate(mHomeActivity, fragment.mClass.getName());

        addApplicationFragment(navigable, direction);
    }

    public void openLivePage(Long sportId) {
        // No region, which falls back to the stored last region, and an empty league selection.
        openLivePage(sportId, null, new int[0]);
    }

    /**
     * Opens live page from E&P tab.
     * @param sportId null for Last Sport
     */
    public void openLivePage(Long sportId, Long regionId, int[] selectedLeagueIds) {
        // Null sport or region ids fall back to the last live values stored in Prefs.
        long lastLiveSport;
        if (sportId == null) {
            lastLiveSport = Prefs.getLastLiveSport(mHomeActivity);
        } else {
            lastLiveSport = sportId;
        }

        long lastLiveRegion;
        if (regionId == null) {
            lastLiveRegion = Prefs.getLastLiveRegion(mHomeActivity);
        } else {
            lastLiveRegion = regionId;
        }

        // Cached live pages are used only if their update ended less than 10,000 ms ago, measured
        // with System.nanoTime, so getUpdateTimeEnd has to be a nanoTime value. An update that
        // ended 4 s ago gives 4000 < 10000 and shows the page; one that ended 12 s ago does
        // nothing.
        LiveInfo liveInfo = (LiveInfo) DataCache.getInstance().get(InfoType.live_pages);
        // check freshness
        if (liveInfo != null && TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - liveInfo.getUpdateTimeEnd()) < 10000L) {
            showLivePage(lastLiveSport, lastLiveRegion, selectedLeagueIds);
        }
    }

    public void openMyBetDetailsPage(String controllerName) {
    }

    public boolean openLogin(SlideDirection direction, boolean isBackwardAction) {
        // Shorthand overload with the fingerprint dialog allowed and no arguments.
        return openLogin(direction, isBackwardAction, true);
    }

    public boolean openLogin(SlideDirection direction, boolean isBackwardAction, boolean showFingerprint) {
        return openLogin(direction, isBackwardAction, showFingerprint, null);
    }

    public boolean openLogin(SlideDirection direction, boolean isBackwardAction, boolean showFingerprint, Bundle args) {
        // Read before the fingerprint check so the decision below uses the fragment that was on
        // top when login was requested.
        NavigableFragment topFragment = (NavigableFragment) mHomeActivity.getCurrentApplicationFragment();

        // Show the fingerprint dialog if fingerprint login is needed and no login is running
        boolean isNeedUseFingerPrintLogin = AutoLoginHelper.getInstance().needUseFingerprintLogin();
        boolean isAutologinTriggered = BetdroidApplication.instance().getAutoLoginTrigger().isAutologinEventTriggered();
        boolean isFingerprintLoginInitiated = AutoLoginHelper.getInstance().willFingerprintLoginStarted();
        // The fingerprint dialog is shown only when all six conditions hold. The caller must allow
        // it, fingerprint login must be needed, and the autologin event must have fired.
        // Fingerprint login must not have started yet, and neither autologin nor a normal login
        // may be executing.
        if (showFingerprint && isNeedUseFingerPrintLogin && isAutologinTriggered
                && !isFingerprintLoginInitiated && !AutoLoginHelper.isAutologinExecuting.get() && !Authorize.instance().isLoginExecuting()) {
            AutoLoginHelper.getInstance().showFingerprintDialogFragment(mHomeActivity);
        }

        // With no login fragment on top, including an empty stack, a new one is created with the
        // given arguments and added, and true is returned. With login already on top, a backward
        // action acts as back, and otherwise the existing fragment receives the arguments through
        // onChangedContent; both of those paths return false.
        if (!(topFragment instanceof LoginFragment)) {
            // Create Login screen
            NavigableFragment infoFragment = FragmentFactory.instantiateLoginFragment(mHomeActivity.getApplicationContext());
            ((Fragment) infoFragment).setArguments(args);
            addApplicationFragment(infoFragment, direction);
            return true;
        } else {
            if (isBackwardAction) {
                mHomeActivity.handleBackPressed();
            } else {
                topFragment.onChangedContent(args);
            }
        }

        return false;
    }

    public ContentDescription[] peekContentStackDescription() {
        return mContentFragmentManager.getCurrentContentDescription();
    }

    public void pushFragmentDescriptions(ContentDescription[] contentStack) {
        mContentFragmentManager.pushFragmentDescriptions(contentStack);
    }

    public void pushListViewPositionToStack(Parcelable listViewState) {
        mContentFragmentManager.pushListViewPositionToStack(listViewState);
    }

    /**
     * Passes the logout message to the application fragments, if the activity is active
     */
    public void receiveLogoutMessage() {
        // The logout message reaches application fragments only while the activity is active.
        if (mHomeActivity.isActive()) {
            mAppFragmentManager.receiveLogoutMessage();
        }
    }

    /**
     * Remove all application fragments in stack
     */
    public void removeApplicationFragments() {
        // The flag is reset before removal, so each set flag allows exactly one clearing of the
        // application stack.
        if (isNeedToRemoveAppFragments) {
            isNeedToRemoveAppFragments = false;
            mAppFragmentManager.removeApplicationFragments();
        }
    }

    public void removePreviousAppFragment() {
        mAppFragmentManager.removePreviousFragment();
    }

    /**
     * Replaces bread crumb fragment
     *
     * @param breadCrumbFragmentContentStack - ContentStack for fragment
     * @param animDirection - direction of animation
     * @param changeEnp - flag which indicates that ENP menu item should be changed
     */
    public void replaceBreadCrumbFragment(ContentDescription[] breadCrumbFragmentContentStack, SlideDirection animDirection, boolean changeEnp) {
        mContentFragmentManager.replaceBreadCrumbFragment(breadCrumbFragmentContentStack, animDirection, changeEnp);
    }

    public void setNeedToRemoveAppFragments(boolean flag) {
        isNeedToRemoveAppFragments = flag;
    }

    public void showDialogFragment(Dialogs dlg, InfoDialogFragment.OnDismissInfoListener onDismissInfoListener) {
        showDialogFragment(InfoDialogFragment.newInstance(mHomeActivity.getResources(), dlg, onDismissInfoListener));
    }

    public synchronized void showDialogFragment(AbstractDialogFragment dialogFragment) {
        // While the activity is stopped, the dialog is stored for onResumeFragments instead of
        // being shown, replacing any dialog already pending.
        if (mHomeActivity.isStopped()) {
            mDialogFragmentToShowAfterActivityRestart = dialogFragment;
            return;
        }

        final FragmentManager fm = mHomeActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment prevDialogFragment = fm.findFragmentByTag("current_dialog_fragment");

        // A dialog whose tag already equals the shared dialog tag returns before any previous
        // dialog is removed, so showing the same instance again changes nothing.
        if (dialogFragment.getTag() != null) {
            if (dialogFragment.getTag().equalsIgnoreCase("current_dialog_fragment")) {
                return;
            }
        }

        // The previous dialog under the shared tag is removed, and executePendingTransactions
        // applies that removal at once, so the show call below does not meet an older fragment
        // with the same tag.
        if (prevDialogFragment != null) {
            ft.remove(prevDialogFragment);
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
            ft = fm.beginTransaction();
        }
        ft.addToBackStack(null);
        // DialogFragment.show commits its own transaction, adding the dialog under the shared tag
        // that the other methods look up.
        dialogFragment.show(fm, "current_dialog_fragment");
    }

    public void showLivePage(Long lastLiveSport, Long lastLiveRegion, int[] selectedLeagueIds) {
    }

    public void showMyBetDetailsFragment(String url) {
    }

    public synchronized void showDialogFragment(AbstractDialogFragment dialogFragment, String backStackName) {
        // Same flow as the single-argument overload, but the caller's name is used as the fragment
        // tag, and there is no early return for an already-tagged dialog. Both overloads
        // synchronize on this manager, so they never run at the same time.
        if (mHomeActivity.isStopped()) {
            mDialogFragmentToShowAfterActivityRestart = dialogFragment;
            return;
        }

        final FragmentManager fm = mHomeActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment prevDialogFragment = fm.findFragmentByTag(backStackName);

        if (prevDialogFragment != null) {
            ft.remove(prevDialogFragment);
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
            ft = fm.beginTransaction();
        }
        ft.addToBackStack(null);
        dialogFragment.show(fm, backStackName);
    }

    public void openSliderGame(int gameId) {
        // When logged out, the game id is stored as the post-login slider game, and login opens
        // sliding down through the two-argument overload, which allows the fingerprint dialog.
        if (!mHomeActivity.isLoggedIn()) {
            mHomeActivity.getIntent().putExtra("post_login_slider_game", gameId);
            openLogin(SlideDirection.DOWN, false);
            return;
        }

        StringHelper.isEmptyString(mApplication.getUserData().getScreenName());
    }

    public void openMyFreebets() {
        // Does nothing when the overview is already on top. When logged out, the overview class
        // name becomes the post-login fragment before login is opened.
        if (mAppFragmentManager.peekApplicationStackFragment() instanceof FreebetOverviewFragment) {
            return;
        }

        if(mHomeActivity.isLoggedIn()) {
            addApplicationFragment(new FreebetOverviewFragment(), SlideDirection.DOWN);
        } else {
            mHomeActivity.getIntent().putExtra("post_login_fragment", FreebetOverviewFragment.class.getName());
            openLogin(SlideDirection.DOWN, false, true);
        }
    }

    public void updateContentFragmentContainer() {
        mContentFragmentManager.updateContentFragmentContainer();
    }

    // ---- members the screens call on the manager ---------------------------------------------

    /** Runs the task once no application fragment transition is running. */
    public void executeFragmentTask(Runnable task) {
        mAppFragmentManager.executeApplicationFragmentTask(task);
    }

    public NavigableFragment peekApplicationStackFragment() {
        return mAppFragmentManager.peekApplicationStackFragment();
    }

    /** The application fragment shown over the content of the activity, or null. */
    public static Fragment getCurrentApplicationFragment(com.dalmenia.betdroid_lib.ui.activity.HomeActivity activity) {
        return activity.getCurrentApplicationFragment();
    }

    /** Opens the fragment in place of the top application fragment. */
    public void replaceApplicationFragment(@NonNull NavigableFragment fragment, SlideDirection direction) {
        // Whether a top fragment existed is recorded before the add, and removePreviousFragment is
        // called only in that case, so on an empty stack this is a plain add.
        boolean hadTop = !mAppFragmentManager.isEmptyStack();
        addApplicationFragment(fragment, direction);
        if (hadTop) {
            mAppFragmentManager.removePreviousFragment();
        }
    }

    /** Toggles the betting settings screen. */
    public void onBettingSettingsClick() {
        // Toggle: back when the settings screen is on top, otherwise a new settings fragment
        // slides down.
        if (mAppFragmentManager.peekApplicationStackFragment() instanceof com.dalmenia.betdroid_lib.ui.fragment.BettingSettingsFragment) {
            mHomeActivity.handleBackPressed();
        } else {
            addApplicationFragment(new com.dalmenia.betdroid_lib.ui.fragment.BettingSettingsFragment(), SlideDirection.DOWN);
        }
    }

    public void disableCasinoPage() {
        disableContent(ContentDescriptionType.casino);
    }

    public void removeLoginRelatedFragments() {
        mAppFragmentManager.removeLoginRelatedFragmentsFromStack();
    }

    public boolean showBreadCrumbFragment(ContentDescription description, boolean forceUpdate, SlideDirection slideDirection) {
        return mContentFragmentManager.showBreadCrumbFragment(description, forceUpdate, slideDirection);
    }

    /** Shows a top-level content screen (sports, lobby, casino) in the content area, as a breadcrumb root. */
    public void showContentFragment(ContentDescription description, SlideDirection slideDirection) {
        // Always forces an update of the shown content.
        mContentFragmentManager.showBreadCrumbFragment(description, true, slideDirection);
    }

    /** Shows the content of the breadcrumb's last item. */
    public void showBreadCrumbFragment(com.dalmenia.betdroid_lib.breadcrumb.BreadCrumbData breadCrumbData, SlideDirection slideDirection) {
        // A breadcrumb without a description is ignored. Otherwise application fragments are
        // cleared first, using the one-shot flag, so that the content shown with a forced update
        // is not hidden under them.
        ContentDescription description = breadCrumbData.getContentDescription();
        if (description != null) {
            setNeedToRemoveAppFragments(true);
            removeApplicationFragments();
            mContentFragmentManager.showBreadCrumbFragment(description, true, slideDirection);
        }
    }

    /** A swipe on the top screen started; the screen under it is already in place. */
    public void onStartSwiping() {
    }

    public void onSwipeCancelled() {
    }

    /** The swiped screen left; it is closed unless back already removed it. */
    public void onSwipeFinished(Fragment fragment) {
        // Compares by identity: if a back press already removed the swiped fragment, the top
        // differs and nothing is popped.
        if (mAppFragmentManager.peekApplicationStackFragment() == fragment) {
            mAppFragmentManager.handleBackForApplicationFragment();
        }
    }

    /** The fragment played its own removal animation; it is now taken away. */
    public void onEndRemovingAnimationFragment(Fragment fragment) {
        // The top navigable fragment is removed through the manager without a further animation,
        // so the application stack stays in step with what is shown. Any other fragment is removed
        // by a plain transaction.
        if (fragment instanceof NavigableFragment && mAppFragmentManager.peekApplicationStackFragment() == fragment) {
            mAppFragmentManager.removeCurrentFragmentInstantly();
        } else {
            removeFragment(mHomeActivity, fragment);
        }
    }

    public static void removeFragment(androidx.fragment.app.FragmentActivity activity, Fragment fragment) {
        // Does nothing for a null activity or fragment or a fragment not added. The removal
        // commits with state loss allowed, so it does not throw after the activity has saved its
        // state.
        if (activity == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /** Puts the fragment into the container with the direction's enter and exit animations. */
    public static void replaceFragment(android.app.Activity activity, int containerId, Fragment fragment,
                                       SlideDirection direction, String tag) {
        // Activities that are not FragmentActivity are skipped silently. Otherwise the container's
        // contents are replaced under the given tag, using the direction's enter and exit
        // animation resources, and committed with state loss allowed.
        if (!(activity instanceof androidx.fragment.app.FragmentActivity)) {
            return;
        }
        ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(direction.enterResID, direction.exitResID)
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }
}
