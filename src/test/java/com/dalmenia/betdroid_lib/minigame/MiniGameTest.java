/*
 * Robolectric test that showing the slider mini-game sends the engine a JSON message listing only
 * the games offered in the user's country. It runs with a minimal App that sets only the brand
 * config and the static instance, and with ShadowMinigameCocosConnector registered as a shadow.
 * Cocos2dxEngine.received gives the messages the engine got; the last one is parsed and checked
 * for the games, the default game type, visibility, state and login state.
 */
package com.dalmenia.betdroid_lib.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.minigame.pager.SliderGameSide;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiniGameTest.App.class, shadows = ShadowMinigameCocosConnector.class)
public class MiniGameTest {

    /**
     * Until the app's whole start runs under Robolectric, only what the game reads is set up as
     * BetdroidApplication.onCreate does it: the published instance and the brand config.
     */
    public static class App extends BetdroidApplication {
        @Override
        public void onCreate() {
            // super.onCreate is not called, so the private mBrandConfig field and the static
            // instance that BetdroidApplication.instance() returns are set by reflection.
            ReflectionHelpers.setField(this, "mBrandConfig", new BrandConfig());
            ReflectionHelpers.setStaticField(BetdroidApplication.class, "instance", this);
        }
    }

    @Test
    public void openingTheGameSendsTheCountrysGamesToTheEngine() throws Exception {
        BetdroidApplication app = BetdroidApplication.instance();
        // With country AT, 20108 (AT, DE) and 20112 (AT) match while 20110 (GB only) does not, so
        // the expected set is {20108, 20112}, with 20112 as the default type.
        Prefs.setCountry(app, "AT");
        SliderGameConfigData games = app.getBrandConfig().getSliderGameData();
        games.add("20108", new String[]{"AT", "DE"});
        games.add("20112", new String[]{"AT"});
        games.add("20110", new String[]{"GB"});
        games.setDefaultGameType(20112);

        // the engine has started: the connector may send
        CocosConnector.messageToHost("{\"GameState\":\"Reset\"}");
        // Showing the game on the right side is what makes the connector send the AppInfo and
        // GameState message checked below.
        SliderGame.onShowGame(SliderGameSide.RIGHT);

        // Only the last message is read, because earlier ones may belong to the engine start sent
        // just above.
        List<String> received = Cocos2dxEngine.received();
        JSONObject sent = new JSONObject(received.get(received.size() - 1));
        JSONArray shown = sent.getJSONObject("AppInfo").getJSONArray("SliderGames");
        Set<Integer> shownGames = new TreeSet<>();
        for (int i = 0; i < shown.length(); i++) {
            shownGames.add(shown.getInt(i));
        }
        // A TreeSet makes the comparison independent of the order in the JSON array.
        assertEquals(Set.of(20108, 20112), shownGames);
        JSONObject state = sent.getJSONObject("GameState");
        assertEquals(20112, state.getInt("GameType"));
        assertEquals("ShowRight", state.getString("Visible"));
        assertEquals("Init", state.getString("State"));
        assertEquals("Login", sent.getJSONObject("HostLogin").getString("State"));
        // nothing set a score: the message carries none
        assertFalse(sent.has("Score"));
    }
}
