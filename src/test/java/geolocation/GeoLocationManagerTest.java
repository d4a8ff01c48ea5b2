/*
 * Runs GeoLocationManager end to end for two web logins. check starts a POS server through
 * WebLoginTest and logs the user in. It puts the returned session and user tokens into the shared
 * Session, builds a WebHome activity and starts a geolocation session on it. It then reads the
 * outcome from the slider's view model. Each test leaves a running POS server in pos, which the
 * @After method closes.
 */
package geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.wrapper_handler.WebHome;
import com.dalmenia.betdroid_lib.wrapper_handler.WebLoginTest;
import com.dalmenia.stubs.posapi.PosApiStandIn;
import com.google.gson.JsonObject;
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The geolocation check against the POS stand-in's GeoLocation.svc. Play goes on where the
 * account's country is where the caller is; elsewhere the server asks the device to locate itself,
 * the location SDK refuses its licence, and real-money play stays locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class GeoLocationManagerTest {
    private PosApiStandIn pos;

    @After
    public void stop() {
        // pos is only assigned inside check, so a test that never calls check would reach this
        // with pos still null.
        pos.close();
    }

    /** Starts the app's check for a web login of the user; answers the slider's location-success flag after ~3 s. */
    private Boolean check(String user, String password, GeoLocationManager[] manager) throws Exception {
        pos = WebLoginTest.startPos();
        JsonObject login = WebLoginTest.webLogin(pos, user, password);
        // startSession below is given this same shared POS session, so the tokens must be in it
        // before that call.
        Session.instance().getPosSession().updateTokens(login.get("sessionToken").getAsString(), login.get("userToken").getAsString());
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        // A one-element array hands the manager back to the caller alongside the Boolean result.
        manager[0] = new GeoLocationManager(home);
        manager[0].startSession(Session.instance().getPosSession());
        // Thirty rounds of a 100 ms real sleep plus 100 ms of main-looper time, about 3 s in all.
        // The sleep lets work on other threads progress, while idleFor runs whatever those threads
        // posted to Robolectric's paused main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A null here means the flag was never set within the wait, and both tests' assertEquals
        // then fail.
        return new ViewModelProvider(home).get(SliderGameFragmentViewModel.class).getVelveTecSuccess().getValue();
    }

    @Test
    public void allowedLocationLetsPlayGoOn() throws Exception {
        assertEquals(Boolean.TRUE, check("alice", "alice-pass-1", new GeoLocationManager[1]));
    }

    @Test
    public void blockedLocationAsksTheDeviceWhoseLicenceIsRefused() throws Exception {
        GeoLocationManager[] manager = new GeoLocationManager[1];
        assertEquals(Boolean.FALSE, check("carol", "carol-pass-3", manager));
        // FetchLocation reached the location SDK with the server's one-time key; its licence check refused.
        assertNotNull(manager[0].getVelveTecClient().getCustomFields().get("session_key"));
    }
}
