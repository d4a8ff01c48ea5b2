/*
 * Runs the slider view model and its repositories end to end against a game server and a slider
 * API started in-process. The Unity side is played by feeding GEMessage JSON to handleUnityMessage
 * and reading what the app sent through UnityPlayer.sentMessages(). The first connect starts both
 * servers, builds the SliderAuthorize settings, wires the view model, fetches the game list and
 * waits for game-server login. Later tests reuse that static connection and only restore the
 * process-wide settings that signOut cleared. Server replies come on other threads while LiveData
 * runs on the Robolectric main looper, so every wait goes through await. Tests share one account,
 * so each reads the balance fresh before betting.
 */
package com.ralvetro.slidergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.dalmenia.stubs.gameserver.CasinoGameServerStandIn;
import com.dalmenia.stubs.sliderapi.SliderApiStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pg.client.connection.ConnectionHandlerContext;
import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.pref.SliderGamePref;
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import messages.NotifyPlayerProfile;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The slider's view model and repositories play against the game-server and slider-API
 * stand-ins, which the app reaches through its slider settings (SliderAuthorize). One connection
 * serves the class: the app's PG connector is a process-wide singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SliderGameServerJobTest {

    private static final String LOGIN = "alice";
    private static final String SSO = "sso-alice";
    private static final String SLOT = "ivymgmgrandmillions";
    private static final String ROULETTE = "ivyslidereuroroulette";
    /**
     * Reality-check interval given to the slider API for this player; the reality-check test uses
     * it to bound how many polls can fit in the time that passed.
     */
    private static final int REALITY_CHECK_SECONDS = 1;
    /** How far each wait step moves the main looper's clock. */
    private static final long AWAIT_STEP_MS = 20;

    private static CasinoGameServerStandIn gameServer;
    private static SliderApiStandIn sliderApi;
    private static SliderGameFragmentViewModel viewModel;
    private static SliderAuthorize settings;
    /**
     * Handed to the app only as new ArrayList copies, so this fixed-size list is never the app's
     * own.
     */
    private static final List<String> SUPPORTED = Arrays.asList(SLOT, ROULETTE);

    @Before
    public void connect() throws Exception {
        SliderGamePref.INSTANCE.init(RuntimeEnvironment.getApplication());
        // A non-null viewModel means an earlier test already connected; only the holder settings
        // that signOut cleared need restoring.
        if (viewModel != null) {
            PGConnectionUtils.INSTANCE.setSliderAuthorize(settings);
            PGConnectionUtils.INSTANCE.setDynaconSupportedGamesList(new ArrayList<>(SUPPORTED));
            return;
        }
        // The account starts with 5_000 GBP; the server's real host and port are read back below
        // when the settings are built.
        gameServer = CasinoGameServerStandIn.start(0, 35);
        gameServer.addAccount(LOGIN, SSO, "GBP", 5_000);
        // Points the JVM default trust store at the game server's store before any connection
        // opens, so the app's TLS connection to it can be verified.
        System.setProperty("javax.net.ssl.trustStore", CasinoGameServerStandIn.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", CasinoGameServerStandIn.trustStorePassword());
        sliderApi = SliderApiStandIn.start(0);
        sliderApi.addGame(SLOT, "Grand Millions", "INHOUSE");
        sliderApi.addGame(ROULETTE, "European Roulette", "INHOUSE");
        sliderApi.addPlayer(SSO, "GB", REALITY_CHECK_SECONDS);

        // Server address, port and games-list base URL all point at the two local servers; the UK
        // country list holds "GB", the country given to the player above.
        settings = new SliderAuthorize.Builder()
                .accountName(LOGIN).ssoSecureToken(SSO).brand("BWINCOM").gameChannel("AN")
                .invokerProduct("BETTING").frontEndId("bz").productId("CASINO").launchType("EL")
                .language("en").appVersion("1").setLobbyType("instantCasino").setSliderEnable(true)
                .ukCountryList(new ArrayList<>(List.of("GB")))
                .sliderGameServerIP(gameServer.host())
                .sliderGameServerPort(String.valueOf(gameServer.port()))
                .sliderGamesListBaseURL(sliderApi.baseUrl())
                .build();
        List<String> supported = new ArrayList<>(SUPPORTED);
        PGConnectionUtils.INSTANCE.setSliderAuthorize(settings);
        PGConnectionUtils.INSTANCE.setDynaconSupportedGamesList(supported);

        // wired as SliderGameFragment wires it
        viewModel = new SliderGameFragmentViewModel();
        // The settings and the supported list must be on every repository before getLMTGameList
        // runs; observeForever routes server messages to the view model with no lifecycle owner.
        viewModel.getGameServerRepository().getSliderAuthorize().setValue(settings);
        viewModel.getSliderGameMessagesRepository().getUserSliderAuthorize().setValue(settings);
        viewModel.getSliderGameMessagesRepository().getDynconSupportedGamesList().setValue(supported);
        viewModel.getSliderAuthorize().setValue(settings);
        viewModel.getDynconSupportedGamesList().setValue(supported);
        viewModel.getGameServerRepository().getGameServerMessage().observeForever(viewModel::handleGameServerMessage);

        // The game list is fetched and compared with the supported list, and only then is login
        // success awaited.
        viewModel.getLMTGameList();
        await(() -> viewModel.getLmtGameMetaDataEvent().getValue());
        viewModel.compareGamesListWithDynaconGames(viewModel.getLmtGameMetaDataEvent().getValue());
        // await treats null as not ready, so a login value that is still false or unset is mapped
        // to null to keep waiting.
        await(() -> Boolean.TRUE.equals(viewModel.getGameServerLoginSuccess().getValue()) ? true : null);
    }

    /** The slider settings holder and Unity's inbox are process-wide: other tests start without them. */
    @After
    public void signOut() {
        // Clearing these between tests means any test that runs without connect sees no slider
        // settings.
        PGConnectionUtils.INSTANCE.setSliderAuthorize(null);
        PGConnectionUtils.INSTANCE.setDynaconSupportedGamesList(null);
        UnityPlayer.clearSentMessages();
    }

    @AfterClass
    public static void disconnect() throws Exception {
        viewModel.getGameServerRepository().terminateConnector();
        gameServer.close();
        sliderApi.close();
    }

    @Test
    public void slotAndRouletteRoundsMoveTheBalanceByStakeAndWin() {
        // The slot stake is 100 per line times 3 lines, 300, so the reported table balance must be
        // before − 300 + totalWin.
        long before = gameServer.balanceOf(LOGIN);
        load(SLOT);
        fromUnity("{'type':'gameLoaded','args':{'gameName':'" + SLOT + "'}}");
        fromUnity("{'type':'message','args':{'messageType':'NewSpinRequest','data':{'betPerLine':100,'noOfLines':3}}}");
        JsonObject spin = toUnity("NewGameResponse").getAsJsonObject("data");
        long slotWin = spin.getAsJsonObject("GameOver").get("totalWin").getAsLong();
        assertTrue(slotWin > 0);
        assertEquals(before - 300 + slotWin, spin.getAsJsonObject("GameOver").get("tableBalance").getAsLong());

        before = gameServer.balanceOf(LOGIN);
        load(ROULETTE);
        // Two roulette bets of 100 and 50 make a stake of 150; the balance is then checked both in
        // the app's reply and on the server.
        fromUnity("{'type':'message','args':{'messageType':'RouletteNewGameRequest','data':{'betDetails':{'37':'100','17':'50'}}}}");
        JsonObject round = toUnity("RouletteNewGameResponse").getAsJsonObject("data");
        long rouletteWin = round.get("totalWin").getAsLong();
        assertTrue(rouletteWin > 0);
        assertEquals(before - 150 + rouletteWin, round.get("tableBalance").getAsLong());
        assertEquals(before - 150 + rouletteWin, gameServer.balanceOf(LOGIN));
    }

    @Test
    public void stakeOverTheBalanceEndsInTheAppsErrorMessage() {
        long balance = gameServer.balanceOf(LOGIN);
        load(ROULETTE);
        // The stake is the whole balance plus 100, so the round must be refused before any money
        // moves.
        fromUnity("{'type':'message','args':{'messageType':'RouletteNewGameRequest','data':{'betDetails':{'37':'"
                + (balance + 100) + "'}}}}");
        JsonObject error = toUnity("error").getAsJsonObject("data");
        assertEquals("insufficient_balance_to_play_game_40381", error.get("message").getAsString());
        // After the error the loader view is hidden and the server balance is unchanged.
        assertEquals(Boolean.FALSE, viewModel.getSliderGameMessagesRepository().getShowGameLoaderView().getValue());
        assertEquals(balance, gameServer.balanceOf(LOGIN));
    }

    @Test
    public void messageForAConnectionWhoseHandlerIsNotUpYetWaitsForIt() {
        // the handshake queue was processed while the connection had no handler (its flag is set anyway)
        ConnectionHandlerContext context = new ConnectionHandlerContext();
        context.processMessagesWaitingForHandshake();
        NotifyPlayerProfile message = new NotifyPlayerProfile();
        // The handshake flag is already set, but the message must still wait in the queue rather
        // than be delivered or dropped.
        context.enqueueOrRecieve(message);
        assertEquals(Arrays.asList(message), context.getMessagesWaitingForHandshake());
    }

    @Test
    public void realityCheckComesAfterItsIntervalAndTheAnswersReachTheServer() throws Exception {
        // The window is marked with status 1 and the dialog is hidden before the first keepPlaying
        // answer; the wait ends when the status message becomes "Active".
        viewModel.getSliderWindowStatus().setValue(1);
        viewModel.getShowRCPUDialog().setValue(false);
        viewModel.getRCPUState("keepPlaying");
        await(() -> "Active".equals(status()) ? true : null);
        assertEquals(Boolean.FALSE, viewModel.getShowRCPUDialog().getValue());
        // SystemClock follows the looper clock that await advances, so the elapsed time measured
        // from here is virtual, not wall time.
        long activeAt = SystemClock.uptimeMillis();

        // the app polls until the server's period is over, each poll the server's interval (1 s here) after the last
        await(() -> Boolean.TRUE.equals(viewModel.getShowRCPUDialog().getValue()) ? true : null);
        // Each poll comes at least one interval after the previous one, so 3 polls need at least
        // 3000 ms elapsed; one await step (20 ms) of slack covers the last clock advance.
        long polls = sliderApi.realityCheckOperations(SSO).stream().filter("getRcpState"::equals).count();
        assertTrue(polls > 0 && polls * REALITY_CHECK_SECONDS * 1000 <= SystemClock.uptimeMillis() - activeAt + AWAIT_STEP_MS);

        viewModel.getRCPUState("keepPlaying");
        // By now the answers are keepPlaying from the start and keepPlaying from just above;
        // closeGame is third and must close the slider window.
        await(() -> answers().size() == 2 ? true : null);
        viewModel.getRCPUState("closeGame");
        await(() -> Boolean.TRUE.equals(viewModel.getCloseSliderGameWindowEvent().getValue()) ? true : null);
        assertEquals(Arrays.asList("keepPlaying", "keepPlaying", "closeGame"), answers());
    }

    /** The continue / quit answers the slider API received. */
    private static List<String> answers() {
        // Copied because removeIf mutates the list; the server's record mixes polls with answers,
        // and only the answers are kept.
        List<String> answers = new ArrayList<>(sliderApi.realityCheckOperations(SSO));
        answers.removeIf("getRcpState"::equals);
        return answers;
    }

    private String status() {
        // Returns null until a reality-check response exists, so await keeps waiting.
        return viewModel.getRcpuResponseData().getValue() == null ? null : viewModel.getRcpuResponseData().getValue().getStatusMsg();
    }

    /** Switches the slider to a game and answers as Unity does until the game server has opened a table for it. */
    private void load(String game) {
        // Earlier messages are cleared so that toUnity, which returns the first match, cannot pick
        // up one left from the previous game.
        UnityPlayer.clearSentMessages();
        viewModel.switchGame(game);
        // The app asks whether the game is available; the test answers true and then waits for the
        // app's loadGame request.
        toUnity(null, "gameAvailable");
        fromUnity("{'type':'gameAvailable','args':{'gameName':'" + game + "','status':true}}");
        toUnity(null, "loadGame");
    }

    private void fromUnity(String json) {
        // The test JSON uses single quotes so it can sit inline; every apostrophe becomes a double
        // quote before Gson parses it.
        viewModel.handleUnityMessage(new Gson().fromJson(json.replace('\'', '"'), GEMessage.class));
    }

    private JsonObject toUnity(String messageType) {
        return toUnity(messageType, "message");
    }

    /** Waits for the first message to Unity of this type (and args.messageType) and returns its args. */
    private JsonObject toUnity(String messageType, String type) {
        // Every poll scans all sent messages from the oldest, so an older message of the same type
        // wins over a newer one.
        return await(() -> {
            for (UnityPlayer.SentMessage sent : UnityPlayer.sentMessages()) {
                JsonObject m = JsonParser.parseString(sent.message).getAsJsonObject();
                JsonObject args = m.getAsJsonObject("args");
                // The outer type must match; a null messageType accepts any args, otherwise
                // args.messageType must be present and equal.
                if (type.equals(m.get("type").getAsString()) && (messageType == null
                        || args.has("messageType") && messageType.equals(args.get("messageType").getAsString()))) {
                    return args;
                }
            }
            return null;
        });
    }

    /** Runs the main looper (and its clock) until the value is there; the servers answer on their own threads. */
    private static <T> T await(Supplier<T> value) {
        // A 20-second wall-clock deadline; past it the test fails.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // Advancing the main looper by one step runs posted tasks and timers, which is how the
            // 1-second reality-check polls happen without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AWAIT_STEP_MS));
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                // A short real sleep gives the server threads time to answer before the next
                // check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
        // fail always throws; this return only satisfies the declared result type.
        return null;
    }
}
