/*
 * onCreate prepares the shared prefs and utils, and a subclass then calls initSliderGame with its
 * SliderGameView to wire the pager, adapter, visibility qualifier and prompter. isInitialized
 * keeps open, close and scroll-listener calls inert until then. Whether the slider shows depends
 * on lastDisplayable, the authorization held by PGConnectionUtils and the availability object, all
 * combined in updateSliderVisibility. Events from the game (KYC, missing screen name, low balance,
 * cashier, URLs, analytics) fan out to every registered SliderEventListener in the order they were
 * added. Login and location readiness reach the game fragment through LiveData on the
 * activity-scoped SliderGameFragmentViewModel.
 */
package com.ralvetro.slidergame.activities;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.adapter.SliderAdapter;
import com.ralvetro.slidergame.fragments.SliderSessionSettingsOverlay;
import com.ralvetro.slidergame.model.slidemenu.PagerActionListener;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.model.slidemenu.SliderEventListener;
import com.ralvetro.slidergame.model.slidemenu.SliderGameAvailability;
import com.ralvetro.slidergame.model.slidemenu.SliderGameDisplayable;
import com.ralvetro.slidergame.model.slidemenu.SliderGameScrollListener;
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.GASpinEvent;
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent;
import com.ralvetro.slidergame.pref.SliderGamePref;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.ralvetro.slidergame.view.PrompterView;
import com.ralvetro.slidergame.view.SliderGameView;
import com.ralvetro.slidergame.view.SliderPager;
import com.ralvetro.slidergame.view.VisibilityQualifier;
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity hosting the Unity slider game: the pager (handler + game fragment) inside a
 * SliderGameView, the prompter, the slider's visibility and the events the game sends to the app.
 */
public class UnitySliderGameActivity extends AppCompatActivity implements SliderGameScrollListener,
        PagerActionListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener,
        SliderGameView.OnVisibilityChanged {

    /**
     * Never asks to show the slider; getLastDisplayable returns it before any displayable was set,
     * so callers need no null check.
     */
    private static final SliderGameDisplayable HIDDEN = () -> false;

    private SliderGameView sliderView;
    private SliderPager sliderPager;
    private SliderAdapter sliderAdapter;
    private VisibilityQualifier visibilityQualifier;
    private PrompterView prompter;
    private SliderGameAvailability availability;
    /**
     * Kept in registration order, holding no nulls and no duplicates by equals. Because the
     * fan-out loops use for-each over this ArrayList, a listener that removes itself inside its
     * own callback makes the iterator throw ConcurrentModificationException.
     */
    private final List<SliderEventListener> eventListeners = new ArrayList<>();
    /**
     * Null until updateSliderVisibility is first called. It is stored so that the no-argument
     * updateSliderVisibility can recompute visibility after the authorization changes, as onLogOut
     * does.
     */
    private SliderGameDisplayable lastDisplayable;
    private FrameLayout spainSettingsPage;
    private boolean isInitialized = false;
    /**
     * Toggled only by onOpenRTCDialog and onCloseRTCDialog. An override that skips super leaves
     * the flag stale.
     */
    private boolean mActiveRTC = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both singletons get the application context, which outlives this activity. The prefs
        // must be ready before initSliderGame reads the handler position through getSide.
        SliderGamePref.INSTANCE.init(getApplicationContext());
        SliderGameUtils.setContext(getApplicationContext());
    }

    /**
     * Wires the slider view: pager with its adapter, visibility qualifier and prompter. Until this
     * runs every open/close/visibility call is ignored.
     */
    protected void initSliderGame(SliderGameView sliderGameView, SliderGameAvailability sliderGameAvailability,
                                  SliderEventListener sliderEventListener) {
        sliderView = sliderGameView;
        sliderView.addVisibilityListener(this);
        addSliderEventListener(sliderEventListener);
        availability = sliderGameAvailability;
        sliderPager = sliderView.getPager();
        sliderAdapter = new SliderAdapter(getSupportFragmentManager(), 1);
        sliderPager.setAdapter(sliderAdapter);
        visibilityQualifier = new VisibilityQualifier(sliderView);
        prompter = sliderView.getPrompter();
        initPrompter();
        sliderPager.addActionUniqueListener(this);
        sliderPager.addScrollUniqueListener(this);
        // This runs after the adapter is created, because changeSide does nothing while
        // sliderAdapter is null. It restores the side saved with the last handler position.
        changeSide(getSide());
        // Set last, so the guarded methods never act on a half-wired pager.
        isInitialized = true;
    }

    /** The container the Spain session settings page is shown in. */
    protected void initSSpainSettinsPage(FrameLayout container) {
        // Until this is called, showSpainSettingsPage returns without doing anything.
        spainSettingsPage = container;
    }

    public SliderPager getSliderPager() {
        return sliderPager;
    }

    public SliderGameView getSliderView() {
        return sliderView;
    }

    public void addSliderEventListener(SliderEventListener listener) {
        // A null listener, or one already present by equals, is ignored, so each listener is told
        // of an event once.
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void removeSliderEventListener(SliderEventListener listener) {
        // Removing an absent or null listener has no effect.
        eventListeners.remove(listener);
    }

    public void addSliderScrollListener(SliderGameScrollListener listener) {
        // Before initialization the listener is dropped, not queued, so a caller that registers
        // early must register again after initSliderGame.
        if (isInitialized) {
            sliderPager.addScrollListener(listener);
        }
    }

    public void removeSliderScrollListener(SliderGameScrollListener listener) {
        if (isInitialized) {
            sliderPager.removeScrollListener(listener);
        }
    }

    public void openSliderGame() {
        if (isInitialized) {
            sliderPager.open();
        }
    }

    public void closeSliderGame() {
        if (isInitialized) {
            sliderPager.close(true);
        }
    }

    /** The minimize button of the game header closes the slider without animation. */
    public void onMinimizeSliderGame() {
        if (isInitialized) {
            sliderPager.close(false);
        }
    }

    /** Whether initSliderGame has wired the slider view. */
    public boolean isSliderInitialised() {
        return isInitialized;
    }

    /** The user is logged in and may play: the slider's game fragment gets the post-login event. */
    public void onUserLoginReady() {
        // ViewModelProvider(this) returns the activity-scoped instance the game fragment also
        // gets. postValue may be called from any thread and is delivered on the main thread; if
        // several posts happen before delivery, only the last value is dispatched.
        new ViewModelProvider(this).get(SliderGameFragmentViewModel.class).getPostLoginEventData().postValue(true);
    }

    /** The location check passed: the slider's game fragment may finish a login that waited on it. */
    public void onGeoLocationSuccess() {
        new ViewModelProvider(this).get(SliderGameFragmentViewModel.class).getVelveTecSuccess().postValue(true);
    }

    public boolean isSliderGameOpened() {
        // The isInitialized check comes first, so sliderPager is never read while it is still
        // null.
        return isInitialized && sliderPager.getVisibility() == View.VISIBLE && sliderPager.isOpened();
    }

    /** What was last asked to be displayed; "hidden" when nothing was asked yet. */
    public SliderGameDisplayable getLastDisplayable() {
        // Before any updateSliderVisibility call this returns HIDDEN, whose isShowSliderGame is
        // false.
        return lastDisplayable != null ? lastDisplayable : HIDDEN;
    }

    public void updateSliderVisibility() {
        updateSliderVisibility(lastDisplayable);
    }

    /**
     * Shows the slider only when the displayable asks for it, the user is authorized for the
     * slider and the availability says yes; a null displayable hides it.
     */
    public void updateSliderVisibility(SliderGameDisplayable displayable) {
        boolean isAvailable = false;
        // Stored even when null, so a later no-argument call keeps the slider hidden.
        lastDisplayable = displayable;
        if (displayable != null) {
            SliderAuthorize authorize = PGConnectionUtils.INSTANCE.getSliderAuthorize();
            // Every condition must hold. For example, a displayable that wants the slider while
            // the authorization is null gives false, and the slider is hidden.
            isAvailable = displayable.isShowSliderGame() && authorize != null && authorize.getSliderEnable()
                    && availability != null && availability.isAvailable();
        }
        // Before initSliderGame there is no qualifier, so nothing on screen changes.
        // lastDisplayable is still kept, and the no-argument call applies it once the view is
        // wired.
        if (visibilityQualifier != null) {
            visibilityQualifier.updateVisibility(isAvailable);
        }
    }

    public void changeSide(Side side) {
        if (sliderAdapter != null) {
            // A null side, or any value other than LEFT or RIGHT, leaves the adapter as it is.
            if (side == Side.LEFT) {
                sliderAdapter.toLeft();
            } else if (side == Side.RIGHT) {
                sliderAdapter.toRight();
            }
        }
    }

    public boolean isSliderHandlerCollapsed() {
        // Reports false before the adapter exists.
        return sliderAdapter != null && sliderAdapter.isHandlerCollapsed();
    }

    public void changeSliderHandlerState(boolean isCollapse) {
        if (sliderAdapter != null) {
            sliderAdapter.changeHandlerState(isCollapse);
        }
    }

    /** Shows the prompter animation on the side where the handler was last left. */
    public void prompt() {
        // The start hook runs before the animation. Its matching finish hook comes from
        // onUpdateVisibility(false) in the listener set up by initPrompter.
        if (prompter != null) {
            onSliderPromotionStart();
            prompter.show(getSide(), SliderGamePref.INSTANCE.fetchHandlerPosition());
        }
    }

    /**
     * Final, so subclasses read the flag but change it only through the two RTC dialog hooks.
     */
    public final boolean isActiveRTC() {
        return mActiveRTC;
    }

    @CallSuper
    public void onOpenRTCDialog() {
        mActiveRTC = true;
    }

    @CallSuper
    public void onCloseRTCDialog() {
        mActiveRTC = false;
    }

    @CallSuper
    protected void onSliderPromotionStart() {
    }

    @CallSuper
    protected void onSliderPromotionFinish() {
    }

    @CallSuper
    @UiThread
    public void onCollapsedStateChanged(boolean collapsed) {
    }

    @Override
    @CallSuper
    public void onShow(DialogInterface dialog) {
    }

    @Override
    @CallSuper
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    @CallSuper
    public void onSliderVisibilityChanged(int visibility) {
    }

    @Override
    public void onSliderOpened(boolean withHandler) {
    }

    @Override
    public void onSliderClosed() {
    }

    @Override
    public void onSliderStartScrolling() {
    }

    @Override
    public void onSliderScrolling(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void showKYCVerificationPendingDialog() {
        for (SliderEventListener listener : eventListeners) {
            listener.showKYCVerificationPendingDialog();
        }
    }

    @Override
    public void onMissingScreenName() {
        for (SliderEventListener listener : eventListeners) {
            // The activity's onMissingScreenName reaches listeners as onScreenNameMissed.
            listener.onScreenNameMissed();
        }
    }

    @Override
    public void onLowBalance() {
        for (SliderEventListener listener : eventListeners) {
            listener.onLowBalance();
        }
    }

    @Override
    public void onGameInitResponseError(String message) {
        for (SliderEventListener listener : eventListeners) {
            listener.onGameInitResponseError(message);
        }
    }

    /** Opens the Spain session settings page over the container given by initSSpainSettinsPage. */
    @Override
    public void showSpainSettingsPage() {
        // Returns early when no container was given, or when an overlay with this tag is already
        // in the fragment manager, so repeated calls never stack copies.
        if (spainSettingsPage == null
                || getSupportFragmentManager().findFragmentByTag(SliderSessionSettingsOverlay.Companion.getTAG()) != null) {
            return;
        }
        spainSettingsPage.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss commits even after the activity's state was saved, at the cost
        // that the transaction may not survive a restore. The back-stack entry lets Back pop the
        // overlay.
        getSupportFragmentManager().beginTransaction()
                .add(spainSettingsPage.getId(), new SliderSessionSettingsOverlay(), SliderSessionSettingsOverlay.Companion.getTAG())
                .addToBackStack(SliderSessionSettingsOverlay.Companion.getTAG())
                .commitAllowingStateLoss();
    }

    public void trackQuickGamesEvents(String eventName, QuickGamesEvent quickGamesEvent) {
        // One bundle is built and the same instance goes to every listener.
        Bundle data = SliderGameUtils.INSTANCE.getQuickGameEventDataBundle(quickGamesEvent);
        for (SliderEventListener listener : eventListeners) {
            listener.trackQuickGamesEvents(eventName, data);
        }
    }

    public void trackGameLaunchEvents(String eventName, GASpinEvent spinEvent) {
        // Launch events go through the listeners' trackQuickGamesEvents as well, with the bundle
        // built from the spin event.
        Bundle data = SliderGameUtils.INSTANCE.getSpinEventDataBundle(spinEvent);
        for (SliderEventListener listener : eventListeners) {
            listener.trackQuickGamesEvents(eventName, data);
        }
    }

    /** Opens a page (responsible gaming, history, deposit) the way the app opens slider links. */
    public void openUrl(String url) {
        for (SliderEventListener listener : eventListeners) {
            // Every URL is delivered through the listeners' loadHistory, whatever kind of page it
            // names.
            listener.loadHistory(url);
        }
    }

    /** Opens a game history or help page (same route as openUrl). */
    public void loadHistory(String url) {
        openUrl(url);
    }

    /** Opens the app's cashier. */
    public void openCashier() {
        for (SliderEventListener listener : eventListeners) {
            listener.openCashier();
        }
    }

    /** Opens the responsible gaming page of the authorized user, closing the slider first. */
    public void openRGURL() {
        SliderAuthorize authorize = PGConnectionUtils.INSTANCE.getSliderAuthorize();
        // Does nothing without an authorization or without its responsible gaming URL.
        if (authorize != null && authorize.getResponsibleGamingURL() != null) {
            closeSliderGame();
            openUrl(authorize.getResponsibleGamingURL());
        }
    }

    /**
     * The game server ended the session (e.g. the same game opened elsewhere): the slider is closed,
     * the authorization dropped and the slider hidden.
     */
    public void onLogOut() {
        // The order matters. Clearing the authorization before recomputing makes the check in
        // updateSliderVisibility fail, so even a displayable that asks to show ends up hidden.
        closeSliderGame();
        PGConnectionUtils.INSTANCE.setSliderAuthorize(null);
        updateSliderVisibility();
    }

    private Side getSide() {
        Point point = SliderGamePref.INSTANCE.fetchHandlerPosition();
        // Any x above 0 means RIGHT, and 0 or less means LEFT; for example, a saved x of 0 gives
        // LEFT.
        return point.x > 0 ? Side.RIGHT : Side.LEFT;
    }

    private void initPrompter() {
        prompter.setActionListener(new PrompterView.ActionListener() {
            @Override
            public void onOpen() {
                openSliderGame();
            }

            @Override
            public void onClose() {
                closeSliderGame();
            }

            @Override
            public void onUpdateVisibility(boolean visible) {
                // INVISIBLE keeps the pager's layout space, unlike GONE. The finish hook fires
                // only when the pager is hidden.
                sliderPager.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                if (!visible) {
                    onSliderPromotionFinish();
                }
            }
        });
    }
}
