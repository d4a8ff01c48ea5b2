/*
 * Robolectric tests run a small activity built on UnitySliderGameActivity through its lifecycle.
 * They check three things: how the slider's visibility follows the authorization held on the
 * shared PGConnectionUtils singleton, how logging out clears that authorization, and how slider
 * callbacks reach the app. Host installs a SliderGameView and a Recorder listener in onCreate.
 * Recorder appends one short label per callback to the host's events list, so tests can assert
 * both the order and the absence of calls by comparing whole lists. The authorization sits on a
 * singleton, so the @After hook resets it to keep one test's state out of the next.
 */
package com.ralvetro.slidergame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.dalmenia.betdroid_lib.slidergame.SliderGameLanguageUpdatedDialog;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.model.slidemenu.SliderEventListener;
import com.ralvetro.slidergame.model.slidemenu.SliderGameAvailability;
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent;
import com.ralvetro.slidergame.view.SliderGameView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnitySliderGameActivityTest {

    /** A host screen as the app's activities use the base: a slider view, always available. */
    public static class Host extends UnitySliderGameActivity {
        /**
         * The view passed to initSliderGame; tests read its visibility to see what the base
         * activity decided.
         */
        SliderGameView sliderView;
        /**
         * Ordered labels written by Recorder, one per callback; most labels are fixed text, so
         * repeated calls show up as repeated entries.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Bundle from the latest trackQuickGamesEvents call only; each call overwrites it.
         */
        Bundle lastEventData;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is already in place when the base class
            // and the slider view build their views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            sliderView = new SliderGameView(this);
            setContentView(sliderView);
            // Availability always answers true and game-request enabling always answers false, so
            // visibility here depends only on the authorization and the page predicate.
            initSliderGame(sliderView, new SliderGameAvailability() {
                @Override
                public boolean isAvailable() {
                    return true;
                }

                @Override
                public boolean isSliderEnabledForGameRequest() {
                    return false;
                }
            }, new Recorder(this));
        }
    }

    /** Records what the slider tells the app. */
    private static class Recorder implements SliderEventListener {
        /**
         * Each Recorder writes into the fields of the one host it was built with.
         */
        private final Host host;

        Recorder(Host host) {
            this.host = host;
        }

        @Override public void onRegulatoryLoaded() { host.events.add("regulatory"); }
        @Override public void onScreenNameMissed() { host.events.add("screenName"); }
        @Override public void onGameLoaded(String gameType) { host.events.add("loaded"); }
        /**
         * The message is kept in the label so different init errors stay distinguishable in the
         * list.
         */
        @Override public void onGameInitResponseError(String message) { host.events.add("initError " + message); }
        @Override public void trackQuickGamesEvents(String eventName, Bundle eventData) {
            host.events.add("track " + eventName);
            host.lastEventData = eventData;
        }
        @Override public void openCashier() { host.events.add("cashier"); }
        @Override public void loadHistory(String url) { host.events.add("open " + url); }
        @Override public void showKYCVerificationPendingDialog() { host.events.add("kyc"); }
        @Override public void onLowBalance() { host.events.add("lowBalance"); }
        @Override public void onUpdateQuickGame() { host.events.add("quickGame"); }
        @Override public void onUpdateBalance() { host.events.add("balance"); }
        @Override public void updateLiveStreamPlayStatus(String script) { host.events.add("liveStream"); }
        @Override public void onRcpuContinue() { host.events.add("rcpuContinue"); }
        @Override public void onRcpuQuit() { host.events.add("rcpuQuit"); }
        @Override public void trackGameLoaded(String gameName) { host.events.add("trackLoaded"); }
    }

    /**
     * Clears the singleton authorization after each test, since every Host reads the same
     * instance.
     */
    @After
    public void clearAuthorization() {
        PGConnectionUtils.INSTANCE.setSliderAuthorize(null);
    }

    /**
     * Builds an authorization with the slider flag and a responsible-gaming URL; openRGURL is
     * expected to pass that URL to loadHistory, which yields the "open <url>" label.
     */
    private static SliderAuthorize authorize(boolean sliderEnabled) {
        SliderAuthorize authorize = new SliderAuthorize.Builder().setSliderEnable(sliderEnabled).build();
        authorize.setResponsibleGamingURL("https://rg.example/page");
        return authorize;
    }

    @Test
    public void sliderShowsOnlyForAnAuthorizedUserWithTheSliderOn() {
        // create/start/resume runs Host.onCreate, so initSliderGame has already wired the view and
        // listener.
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().get();

        // With no authorization stored, a page that wants the slider still leaves it hidden.
        host.updateSliderVisibility(() -> true);
        assertFalse("no authorization", host.sliderView.getVisibility() == View.VISIBLE);

        PGConnectionUtils.INSTANCE.setSliderAuthorize(authorize(false));
        host.updateSliderVisibility();
        assertFalse("slider switched off", host.sliderView.getVisibility() == View.VISIBLE);

        // Only when the authorization's slider flag is on does the view become visible, and the
        // last displayable state records that it shows.
        PGConnectionUtils.INSTANCE.setSliderAuthorize(authorize(true));
        host.updateSliderVisibility();
        assertEquals(View.VISIBLE, host.sliderView.getVisibility());
        assertTrue(host.getLastDisplayable().isShowSliderGame());

        // A page predicate of false hides the slider even though the authorization allows it.
        host.updateSliderVisibility(() -> false);
        assertFalse("page hides it", host.sliderView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void logOutDropsTheAuthorizationAndHidesTheSlider() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().get();
        PGConnectionUtils.INSTANCE.setSliderAuthorize(authorize(true));
        host.updateSliderVisibility(() -> true);

        // onLogOut is expected to both null the singleton authorization and hide the view.
        host.onLogOut();

        assertEquals(null, PGConnectionUtils.INSTANCE.getSliderAuthorize());
        assertFalse(host.sliderView.getVisibility() == View.VISIBLE);
        // With the authorization gone there is no URL to open, so no "open" label may appear.
        host.openRGURL();
        assertFalse("no page without authorization", host.events.contains("open https://rg.example/page"));
    }

    @Test
    public void gameEventsReachTheAppAsTrackingDataAndPages() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().get();
        PGConnectionUtils.INSTANCE.setSliderAuthorize(authorize(true));

        // Several constructor arguments are null; the assertions below expect the fifth argument
        // to land under event_details and the eighth under user_id, and expect null fields to be
        // left out of the bundle rather than stored as null keys.
        host.trackQuickGamesEvents("quick_games_navigation",
                new QuickGamesEvent("unity quick games", "click", "overlay navigation", "sports",
                        "roulette", "2", null, "user-1", null, null, null));
        host.openRGURL();
        host.onLowBalance();

        // Comparing the whole list proves the three calls arrived in this order and nothing else
        // was reported.
        assertEquals(List.of("track quick_games_navigation", "open https://rg.example/page", "lowBalance"), host.events);
        assertEquals("roulette", host.lastEventData.getString("event_details"));
        assertEquals("user-1", host.lastEventData.getString("user_id"));
        assertFalse("absent fields are left out", host.lastEventData.containsKey("bigwin_id"));
    }

    @Test
    public void languageUpdatedDialogShowsOnTheHostThatAsksAfterTheFirstHostIsGone() {
        // The first host requests the dialog instance and is then finished and destroyed, so any
        // reference the dialog kept would point at a dead activity.
        ActivityController<Host> first = Robolectric.buildActivity(Host.class).create().start().resume();
        SliderGameLanguageUpdatedDialog.getInstance(first.get());
        first.get().finish();
        first.pause().stop().destroy();
        // visible() attaches the second host's window, which a dialog needs in order to show.
        Host second = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();

        SliderGameLanguageUpdatedDialog.getInstance(second).show();

        assertNotNull("the dialog shows on the new host", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
