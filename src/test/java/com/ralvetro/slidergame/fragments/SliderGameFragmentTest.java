/*
 * Robolectric tests for SliderGameFragment hosted in a minimal activity. Each test gets the
 * SliderGameFragmentViewModel scoped to the host activity, pushes values into its LiveData, and
 * then idles the main looper so posted work and observers run. It then inspects either the
 * fragment's views or its child fragment manager, where dialogs are found by tag. Window status 0
 * keeps popups back and 1 lets them show, as the assertions show. Shared singletons
 * (PGConnectionUtils, SliderGamePref) are set inside try blocks and reset in finally, so a failed
 * assertion does not leak their values into later tests.
 */
package com.ralvetro.slidergame.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvetro.bridge.NotificationMessageCenter;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.ralvetro.slidergame.model.EnableDisableSliderFeaturesConfig;
import com.ralvetro.slidergame.model.gamelist.GameMetaData;
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj;
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.model.slidemenu.SliderGamesErrorMessages;
import com.ralvetro.slidergame.pref.SliderGamePref;
import com.ralvetro.slidergame.view.HandlerView;
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel;

import common.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SliderGameFragmentTest {

    /**
     * Unlike the activity test's host, this one supplies no slider view of its own; it only hosts
     * the fragment under test.
     */
    public static class Host extends UnitySliderGameActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The container needs an id because the add transaction places the fragment by
            // container id.
            container.setId(View.generateViewId());
            setContentView(container);
            // commitNow adds the fragment synchronously, so the fragment and its view exist as
            // soon as create() returns.
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new SliderGameFragment(), SliderGameFragment.TAG)
                    .commitNow();
        }
    }

    @Test
    public void unityLoadProgressShowsOnTheLoaderOnceTheUserIsLoggedIn() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        // ViewModelProvider(host) returns the activity-scoped instance, so values set here are
        // seen by the fragment's observers.
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        View root = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG).requireView();
        TextView percent = root.findViewById(R.id.percentLoaded);
        String loading = "{\"type\":\"UnityGameBundleLoading\",\"args\":{\"percent\":42}}";
        // The loader view is switched on first; otherwise the progress text would have nowhere to
        // appear.
        viewModel.getShowGameLoaderView().setValue(true);

        // The bundle-loading message goes through NotificationMessageCenter, and the looper idle
        // lets its delivery run.
        NotificationMessageCenter.messageFromUnity(loading);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("before the login event Unity's messages are dropped", View.GONE, percent.getVisibility());

        // Once the post-login flag is true, the same message is handled: a percent of 42 becomes
        // the visible text "42%".
        viewModel.getPostLoginEventData().setValue(true);
        NotificationMessageCenter.messageFromUnity(loading);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, percent.getVisibility());
        assertEquals("42%", percent.getText().toString());
    }

    @Test
    public void anExistingSlotSessionShowsTheSpainPopupInTheOpenSliderWindow() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        SliderGameFragment fragment = (SliderGameFragment) host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG);
        // Status 1 opens the slider window; with 0 the popup would be held back, as the
        // closed-window tests show.
        viewModel.getSliderWindowStatus().setValue(1);

        viewModel.getSliderGameMessagesRepository().getShowSessionAlreadyExistsPopup().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();

        // The popup content is recorded on popUpMessageData as the fragment's fixed warning
        // constant, and the dialog is added under its own tag.
        assertEquals(SliderGameFragment.SESSION_ALREADY_EXISTS_WARNING, viewModel.getPopUpMessageData().getValue());
        assertNotNull(fragment.getChildFragmentManager()
                .findFragmentByTag(SliderGameFragment.SPAIN_SESSION_ALREADY_EXISTS_POPUP_TAG));
    }

    @Test
    public void realityCheckDialogShowsItsMessage() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        // A default-constructed response is supplied; the test only requires the dialog's message
        // to be non-empty.
        viewModel.getRcpuResponseData().setValue(new RCPUResponseObj());
        viewModel.getSliderWindowStatus().setValue(1);

        viewModel.getShowRCPUDialog().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Reality-check dialogs are children of SliderGameFragment, so they are looked up in its
        // child fragment manager, not the activity's.
        TextView message = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG).getChildFragmentManager()
                .findFragmentByTag(RCPUDialogFragment.Companion.getTAG()).requireView().findViewById(R.id.rcpu_message_tv);
        assertFalse("the reality check shows its message", message.getText().toString().isEmpty());
    }

    @Test
    public void loginWithTheQuickGamesPopupDueWhileTheSliderIsHiddenStillHandsOnTheAuthorization() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        // Both quick-games switches are on, and no window status is set, so the slider window
        // stays unopened during login.
        EnableDisableSliderFeaturesConfig config = new EnableDisableSliderFeaturesConfig();
        config.setEnableQuickGamesContainerView(true);
        config.setEnableQuickGamesPopup(true);
        SliderAuthorize authorize = new SliderAuthorize.Builder().build();
        PGConnectionUtils.INSTANCE.setEnableDisableSliderFeaturesConfig(config);
        PGConnectionUtils.INSTANCE.setSliderAuthorize(authorize);
        try {
            // The post-login event must still copy the stored authorization into the view model;
            // assertSame checks it is the same object, not a copy.
            viewModel.getPostLoginEventData().setValue(true);
            shadowOf(Looper.getMainLooper()).idle();

            assertSame(authorize, viewModel.getSliderAuthorize().getValue());
        } finally {
            PGConnectionUtils.INSTANCE.setEnableDisableSliderFeaturesConfig(null);
            PGConnectionUtils.INSTANCE.setSliderAuthorize(null);
        }
    }

    @Test
    public void anEmptyGameListWithNoLastPlayedGameShowsOnlyTheEzNavOptions() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        // The preferences must be initialised before the game list arrives, since the list
        // handling reads them; a fresh store has no last-played game.
        SliderGamePref.INSTANCE.init(host);
        try {
            viewModel.get_gamesListData().setValue(new ArrayList<>());
            shadowOf(Looper.getMainLooper()).idle();

            // An empty list with no last-played game leaves only the two ez nav entries.
            assertEquals(2, ezNavGames(host).getAdapter().getItemCount());
        } finally {
            SliderGamePref.INSTANCE.setPreferences(null);
        }
    }

    @Test
    public void theGameListDeliveredAgainToARecreatedViewKeepsOneSetOfEzNavOptions() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG);
        GameMetaData roulette = new GameMetaData();
        roulette.setGame("roulette");
        ArrayList<GameMetaData> games = new ArrayList<>(List.of(roulette));
        SliderGamePref.INSTANCE.init(host);
        try {
            viewModel.get_gamesListData().setValue(games);
            // Detaching and reattaching destroys and recreates the fragment's view; the new view
            // observer gets the current list again from LiveData.
            host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idle();

            // One game plus two ez nav entries gives 3; a second delivery appending the entries
            // again would give 5.
            assertEquals("the game and the two ez nav options", 3, ezNavGames(host).getAdapter().getItemCount());
        } finally {
            SliderGamePref.INSTANCE.setPreferences(null);
        }
    }

    /**
     * Finds the RecyclerView nested inside the ez_nav layout of the fragment's current view.
     */
    private static RecyclerView ezNavGames(Host host) {
        View root = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG).requireView();
        return root.findViewById(R.id.ez_nav).findViewById(R.id.recycler_view);
    }

    @Test
    public void violationErrorWithATitleAndOneParagraphShowsBoth() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        SliderGamesErrorMessages messages = new SliderGamesErrorMessages();
        // The Java escape \\n puts a literal backslash followed by n into the text, not a newline;
        // the dialog is expected to split on that two-character marker, giving the title before it
        // and the paragraph after the blank line.
        messages.setViolationLawUsingWager65350("Not allowed\\n\\nWagering is not allowed here.");
        PGConnectionUtils.INSTANCE.setSliderGamesErrorMessages(messages);
        try {
            viewModel.getSliderWindowStatus().setValue(1);

            viewModel.getSliderGameMessagesRepository().getShowViolatingLawUsingWagerError().setValue(true);
            shadowOf(Looper.getMainLooper()).idle();

            // The violation dialog is looked up by the plain tag "ViolationError" in the
            // fragment's child manager.
            View dialog = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG).getChildFragmentManager()
                    .findFragmentByTag("ViolationError").requireView();
            assertEquals("Not allowed", ((TextView) dialog.findViewById(R.id.rcpu_title_tv)).getText().toString());
            assertEquals("Wagering is not allowed here.", ((TextView) dialog.findViewById(R.id.rcpu_message_tv)).getText().toString());
        } finally {
            PGConnectionUtils.INSTANCE.setSliderGamesErrorMessages(null);
        }
    }

    @Test
    public void oneHourReminderShowsTheDescriptionFromTheRegulatoryContent() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        // The 60 here is what replaces {mins} in the description, giving "You have played for 60
        // minutes".
        viewModel.getSliderAuthorize().setValue(new SliderAuthorize.Builder().setSessionTimeForOneHourPopup(60).build());
        // Of the nine strings, the assertions use the third as the title and the fourth as the
        // description template.
        PGConnectionUtils.INSTANCE.setSGRegulatoryPopupContent(new SGRegulatoryPopupContent(
                "", "", "Still playing?", "You have played for {mins} minutes", "", "", "", "", ""));
        try {
            viewModel.getSliderWindowStatus().setValue(1);

            viewModel.getShowRCPUOneHourDialog().setValue(true);
            shadowOf(Looper.getMainLooper()).idle();

            View dialog = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG).getChildFragmentManager()
                    .findFragmentByTag(RCPUOneHourDialogFragment.Companion.getTAG()).requireView();
            assertEquals("Still playing?", ((TextView) dialog.findViewById(R.id.rcpu_title_tv)).getText().toString());
            assertEquals("You have played for 60 minutes", ((TextView) dialog.findViewById(R.id.desc_tv)).getText().toString());
        } finally {
            PGConnectionUtils.INSTANCE.setSGRegulatoryPopupContent(null);
        }
    }

    @Test
    public void handleBackgroundChangeKeepsOneBackgroundAndOneCentredIcon() {
        // Only create() is needed, because the HandlerView is built directly and is never attached
        // to the screen.
        Host host = Robolectric.buildActivity(Host.class).create().get();
        HandlerView handle = new HandlerView(host);

        // A second background change must replace the first rather than stack views: after two
        // calls there are still two children, the background and an icon centred at index 1.
        handle.updateBackGround(R.drawable.quick_game_icon_bg_image);
        handle.updateBackGround(R.drawable.slider_game_handler_bg);

        assertEquals(2, handle.getChildCount());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) handle.getChildAt(1).getLayoutParams()).gravity);
    }

    @Test
    public void gameServerMessagesAreHandledWhileTheViewLivesAndNotAfter() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).create().start().resume().visible();
        Host host = controller.get();
        LiveData<Message> messages = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class)
                .getGameServerRepository().getGameServerMessage();
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG);

        // After detach destroys the view, the server-message LiveData must have no observers at
        // all, so messages are no longer handled for the dead view.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertFalse("the destroyed view no longer handles server messages", messages.hasObservers());

        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The view is recreated and then the activity is paused and stopped; an observer tied to a
        // started lifecycle would be inactive here, so the test expects observation that stays
        // active while stopped.
        controller.pause().stop();
        assertTrue("the recreated view handles them, also while stopped", messages.hasActiveObservers());
    }

    @Test
    public void aSessionLimitReminderThatCameWhileTheWindowWasClosedShowsWhenItOpens() {
        // Each closed-window case reuses the helper, passing only the event LiveData and the
        // dialog tag it should produce.
        assertShownOnceTheWindowOpens(viewModel -> viewModel.getRtmsMessageRepository().getShowSessionLimitEvent(),
                SliderGameFragment.SPAIN_SESSION_LIMIT_REMINDER_TAG);
    }

    @Test
    public void aSessionTerminationThatCameWhileTheWindowWasClosedShowsWhenItOpens() {
        assertShownOnceTheWindowOpens(viewModel -> viewModel.getRtmsMessageRepository().getShowSessionTerminationEvent(),
                SliderGameFragment.SPAIN_SESSION_LIMIT_TERMINATION_TAG);
    }

    @Test
    public void aResponsibleGamingReminderThatCameWhileTheWindowWasClosedShowsWhenItOpens() {
        assertShownOnceTheWindowOpens(viewModel -> viewModel.getSliderGameMessagesRepository().getShowRGReminder(),
                SliderGameFragment.SPAIN_SESSION_RG_REMINDER_TAG);
    }

    @Test
    public void aSessionWarningThatCameWhileTheWindowWasClosedDoesNotKeepTheNextOneFromShowing() {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        FragmentManager dialogs = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG).getChildFragmentManager();
        // The first warning arrives while the window is closed and is held back.
        viewModel.getSliderWindowStatus().setValue(0);
        viewModel.getSliderGameMessagesRepository().getShowSessionAlreadyExistsPopup().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Opening the window and sending the warning again must still leave the dialog present;
        // the pending first event must not block it.
        viewModel.getSliderWindowStatus().setValue(1);
        viewModel.getSliderGameMessagesRepository().getShowSessionAlreadyExistsPopup().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialogs.findFragmentByTag(SliderGameFragment.SPAIN_SESSION_ALREADY_EXISTS_POPUP_TAG));
    }

    /**
     * Shared check: the event fires with the window closed (0) and no dialog appears; opening the
     * window (1), without sending the event again, must then show the dialog under the given tag.
     */
    private static void assertShownOnceTheWindowOpens(
            Function<SliderGameFragmentViewModel, MutableLiveData<Boolean>> event, String tag) {
        Host host = Robolectric.buildActivity(Host.class).create().start().resume().visible().get();
        SliderGameFragmentViewModel viewModel = new ViewModelProvider(host).get(SliderGameFragmentViewModel.class);
        FragmentManager dialogs = host.getSupportFragmentManager().findFragmentByTag(SliderGameFragment.TAG).getChildFragmentManager();
        // The window is closed before the event fires, so the event is the only thing that can
        // later open the dialog.
        viewModel.getSliderWindowStatus().setValue(0);

        event.apply(viewModel).setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("nothing is shown while the window is closed", dialogs.findFragmentByTag(tag));

        viewModel.getSliderWindowStatus().setValue(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the popup shows once the window opens", dialogs.findFragmentByTag(tag));
    }
}
