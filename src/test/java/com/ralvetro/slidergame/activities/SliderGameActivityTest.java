/*
 * Starts a slider API with one game and one player, and a game server with one account, then
 * installs matching settings and a one-game supported list. It then launches SliderGameActivity
 * and waits for its pager. Next it takes the activity-scoped view model, signals login through
 * getPostLoginEventData, waits for the games list and checks the ezNav option types in it. stop
 * tears everything down and nulls the process-wide holders, including the cached
 * GameListResponseObj, so no state carries into other test classes.
 */
package com.ralvetro.slidergame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.dalmenia.stubs.gameserver.CasinoGameServerStandIn;
import com.dalmenia.stubs.sliderapi.SliderApiStandIn;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.fragments.SliderGameFragment;
import com.ralvetro.slidergame.model.gamelist.GameListResponseObj;
import com.ralvetro.slidergame.model.gamelist.GameMetaData;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * This brand doesn't support slider games (so its home never opens one): the slider runs in its own host. It asks the slider API stand-in
 * (named in the slider settings) for the lobby feed and, once that has come, builds the pager with the game view. On the user's
 * login the game view fetches the lobby feed and shows its ezNav menu options (in the bold font of the app's assets) beside the games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SliderGameActivityTest {

    private SliderApiStandIn sliderApi;
    private CasinoGameServerStandIn gameServer;
    private SliderGameFragmentViewModel viewModel;

    @After
    public void stop() throws Exception {
        // Ends the app's connector before closing the server it talks to.
        viewModel.getGameServerRepository().terminateConnector();
        gameServer.close();
        PGConnectionUtils.INSTANCE.setSliderAuthorize(null);
        PGConnectionUtils.INSTANCE.setDynaconSupportedGamesList(null);
        GameListResponseObj.getInstance().setsGameListResponseObj(null);
        sliderApi.close();
        UnityPlayer.clearSentMessages();
    }

    @Test
    public void hostBuildsTheSliderFromTheLobbyFeed() throws Exception {
        // the app's HTTP client reads the platform trust store, which a run points at the game-server stand-in's
        System.setProperty("javax.net.ssl.trustStore", CasinoGameServerStandIn.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", CasinoGameServerStandIn.trustStorePassword());
        // Both servers are started before the settings are built, since the slider API's base URL
        // and the game server's host and port go into them.
        sliderApi = SliderApiStandIn.start(0);
        sliderApi.addGame("ivymgmgrandmillions", "Grand Millions", "INHOUSE");
        sliderApi.addPlayer("sso-alice", "GB", 60);
        gameServer = CasinoGameServerStandIn.start(0, 35);
        gameServer.addAccount("alice", "sso-alice", "GBP", 5_000);
        PGConnectionUtils.INSTANCE.setSliderAuthorize(new SliderAuthorize.Builder()
                .accountName("alice").ssoSecureToken("sso-alice").brand("BWINCOM").gameChannel("AN")
                .invokerProduct("BETTING").frontEndId("bz").productId("CASINO").launchType("EL")
                .language("en").appVersion("1").setLobbyType("instantCasino").setSliderEnable(true)
                .sliderGameServerIP(gameServer.host()).sliderGameServerPort(String.valueOf(gameServer.port()))
                .sliderGamesListBaseURL(sliderApi.baseUrl()).build());
        PGConnectionUtils.INSTANCE.setDynaconSupportedGamesList(new ArrayList<>(List.of("ivymgmgrandmillions")));

        SliderGameActivity activity = Robolectric.buildActivity(SliderGameActivity.class).setup().get();
        // This await returns quietly on timeout, so a pager that never appears shows up as a
        // failure in the next line.
        await(() -> SliderGameActivity.getSliderPager(activity) != null);

        assertNotNull(SliderGameActivity.getSliderPager(activity).getAdapter());
        // Idling runs the pending fragment work, so the slider fragment has its view by the check
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SliderGameFragment && f.getView() != null));

        // the user's login, as a host hands it on (UnitySliderGameActivity.onUserLoginReady)
        viewModel = new ViewModelProvider(activity).get(SliderGameFragmentViewModel.class);
        // Setting this to true is all the test does to signal the user's login; the games list is
        // then fetched in response.
        viewModel.getPostLoginEventData().setValue(true);
        await(() -> viewModel.getGamesList().getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();

        // Only the ezNav header entries are kept, in list order, and each is reduced to its option
        // type; the expected pair must match exactly, in that order.
        List<Integer> menuOptions = viewModel.getGamesList().getValue().stream()
                .filter(GameMetaData::isEzNavHeader).map(GameMetaData::getEzNavOptionType).collect(Collectors.toList());
        assertEquals(List.of(102, 101), menuOptions);
    }

    /**
     * Advances the main looper 20 ms and sleeps 10 ms of real time per pass until the condition
     * holds or 20 s pass; it never fails by itself.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
