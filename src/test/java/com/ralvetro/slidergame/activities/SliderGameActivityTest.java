package com.ralvetro.slidergame.activities;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalmenia.stubs.gameserver.CasinoGameServerStandIn;
import com.dalmenia.stubs.sliderapi.SliderApiStandIn;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.fragments.SliderGameFragment;
import com.ralvetro.slidergame.model.gamelist.GameListResponseObj;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * This brand doesn't support slider games (so its home never opens one): the slider runs in its own host. It asks the slider API stand-in
 * (named in the slider settings) for the lobby feed and, once that has come, builds the pager with the game view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SliderGameActivityTest {

    private SliderApiStandIn sliderApi;

    @After
    public void stop() {
        PGConnectionUtils.INSTANCE.setSliderAuthorize(null);
        GameListResponseObj.getInstance().setsGameListResponseObj(null);
        sliderApi.close();
    }

    @Test
    public void hostBuildsTheSliderFromTheLobbyFeed() throws Exception {
        // the app's HTTP client reads the platform trust store, which a run points at the game-server stand-in's
        System.setProperty("javax.net.ssl.trustStore", CasinoGameServerStandIn.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", CasinoGameServerStandIn.trustStorePassword());
        sliderApi = SliderApiStandIn.start(0);
        sliderApi.addGame("ivymgmgrandmillions", "Grand Millions", "INHOUSE");
        PGConnectionUtils.INSTANCE.setSliderAuthorize(new SliderAuthorize.Builder()
                .sliderGamesListBaseURL(sliderApi.baseUrl()).build());

        SliderGameActivity activity = Robolectric.buildActivity(SliderGameActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20_000;
        while (SliderGameActivity.getSliderPager(activity) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }

        assertNotNull(SliderGameActivity.getSliderPager(activity).getAdapter());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SliderGameFragment && f.getView() != null));
    }
}
