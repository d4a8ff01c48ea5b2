/*
 * Tests the slider-game library under Robolectric with the connector shadowed by
 * ShadowCocosConnector. Each test starts with a recording listener registered on CocosConnector
 * and a Reset game state already delivered. It then drives SliderGameManager, SliderParser or the
 * connector directly. It checks either the JSON strings collected in Cocos2dxEngine.received(),
 * whose last entry is the newest message, or the event strings the listener wrote into the shared
 * events list.
 */
package com.dalmenia.slidergamelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.ralvetro.slidergame.model.slidemenu.Side;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCocosConnector.class)
public class SliderGameTest {

    /**
     * Each recorded callback appends one "kind value" string, so a whole sequence of callbacks can
     * be compared with a single assertEquals; JUnit builds a new test instance per test, so the
     * list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();
    // held here: CocosConnector keeps its listener only weakly
    private GameEventListener listener;

    @Before
    public void setUp() {
        // Gives the library's Utils the Robolectric application before any manager or preference
        // call in the tests.
        Utils.setContext(RuntimeEnvironment.getApplication());
        // Only these four callbacks are recorded; any other callback keeps NullGameEventListener's
        // behaviour and leaves no trace in events.
        listener = new NullGameEventListener() {
            @Override
            public void onUpdateBalance(int balance, int gameType) {
                events.add("balance " + balance + " game " + gameType);
            }

            @Override
            public void onOpenUrl(String url, int gameType) {
                events.add("url " + url);
            }

            @Override
            public void onGameChanged(int activeGameType) {
                events.add("game " + activeGameType);
            }

            @Override
            public void onError(int errorCode, int gameType) {
                events.add("error " + errorCode);
            }
        };
        // The listener is registered before the Reset message below, so anything the connector
        // reports in response is already captured.
        CocosConnector.setEventListener(listener);
        // the engine has started: the connector may send
        CocosConnector.messageToHost("{\"GameState\":\"Reset\"}");
    }

    @Test
    public void loginAndOpeningSendTheGameListToTheEngine() throws Exception {
        SliderGameManager.login(new SliderAuthorize.Builder()
                .currencyCode("EUR").countryCode("AT").ipCountryCode("AT").authToken("sso-1")
                .brand("BWINCOM").language("en").ipAddress("127.0.0.1").baseUrl("http://127.0.0.1/games")
                .gameTypes(new int[]{SliderConstants.GameType.MINI_ROULETTE, SliderConstants.GameType.EURO_ROULETTE})
                .defaultGameType(SliderConstants.GameType.EURO_ROULETTE)
                .build());
        SliderGameManager.onOpened(Side.RIGHT, 40);

        // The newest message sent to the engine carries the whole state after login plus onOpened.
        JSONObject sent = new JSONObject(last(Cocos2dxEngine.received()));
        // The two requested games arrive as their numeric ids in the order given, and GameType is
        // EURO_ROULETTE's id, 20112, from defaultGameType.
        assertEquals("[20108,20112]", sent.getJSONObject("AppInfo").getJSONArray("SliderGames").toString());
        assertEquals(20112, sent.getJSONObject("GameState").getInt("GameType"));
        // Side.RIGHT becomes the string "ShowRight", the token passed as authToken comes back as
        // HostLogin.SSO, and the 40 given to onOpened becomes Score.Height.
        assertEquals("ShowRight", sent.getJSONObject("GameState").getString("Visible"));
        assertEquals("sso-1", sent.getJSONObject("HostLogin").getString("SSO"));
        assertEquals(40, sent.getJSONObject("Score").getInt("Height"));
    }

    @Test
    public void aSavedGameMissingFromTheNewListFallsBackToTheFirstGame() {
        // BLACK_JACK is saved but missing from the new list, and the LIVE_ROULETTE default is
        // missing too, so exactly one change event for the list's first entry, MINI_ROULETTE
        // (20108), is expected.
        SliderPreferences.saveGameType(RuntimeEnvironment.getApplication(), SliderConstants.GameType.BLACK_JACK);

        SliderGameManager.updateGameTypes(new int[]{SliderConstants.GameType.MINI_ROULETTE,
                SliderConstants.GameType.EURO_ROULETTE}, SliderConstants.GameType.LIVE_ROULETTE);

        assertEquals(List.of("game 20108"), events);
    }

    @Test
    public void convertKeepsAMessageWithoutAGameList() throws Exception {
        // No game list is set on this message; convert must still produce JSON, and the int id 7
        // comes out as the string "7".
        SliderMessage message = new SliderMessage();
        message.setMessageId(7);
        assertEquals("7", new JSONObject(SliderParser.convert(message)).getString("MsgID"));
    }

    @Test
    public void engineMessageReachesTheHostListener() {
        // One engine message with a game type, a balance and a host action yields two callbacks in
        // this order: balance with its game, then the URL; the currency is not passed to the
        // listener.
        CocosConnector.messageToHost("{\"GameType\":20108,\"Balance\":{\"Value\":1250,\"Currency\":\"EUR\"},"
                + "\"RequestHostAction\":[{\"Type\":\"OpenUrl\",\"Params\":{\"URL\":\"http://127.0.0.1/help\"}}]}");

        assertEquals(List.of("balance 1250 game 20108", "url http://127.0.0.1/help"), events);
    }

    @Test
    public void errorReplyToTheLastRequestResendsItWithoutState() throws Exception {
        // onClosed sends a request; its MsgID and the count of sent messages are kept so the reply
        // can be matched and the resend counted.
        SliderGameManager.onClosed();
        JSONObject request = new JSONObject(last(Cocos2dxEngine.received()));
        int sentBefore = Cocos2dxEngine.received().size();

        // An error reply carrying the same MsgID should cause exactly one more message, the same
        // request resent with no GameState.State, and one onError call with code 4 taken from the
        // Code string.
        CocosConnector.messageToHost("{\"MsgID\":\"" + request.getString("MsgID") + "\",\"Error\":{\"Code\":\"E_ERROR:4\"}}");

        assertEquals(sentBefore + 1, Cocos2dxEngine.received().size());
        assertFalse(new JSONObject(last(Cocos2dxEngine.received())).getJSONObject("GameState").has("State"));
        assertEquals(List.of("error 4"), events);
    }

    @Test
    public void aMessageWithoutAScoreKeepsTheHiddenScore() throws Exception {
        // A score with Show false is pushed into the connector first; the later onClosed message
        // must keep it, serialised as the string "False".
        SliderMessage hidden = new SliderMessage();
        hidden.getScore().setShow(false);
        CocosConnector.updateData(hidden);

        SliderGameManager.onClosed();

        assertEquals("False", new JSONObject(last(Cocos2dxEngine.received())).getJSONObject("Score").getString("Show"));
    }

    /**
     * Expects a non-empty list; if the engine received nothing, get(-1) throws.
     */
    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }
}
