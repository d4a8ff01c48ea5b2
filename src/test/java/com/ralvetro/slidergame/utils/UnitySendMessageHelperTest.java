/*
 * Checks that UnitySendMessageHelper sends to Unity only once the process-wide slider
 * authorization is set with the slider on. It also checks that the message reaches GameManager's
 * messageFromNative unchanged. Delivery is awaited by polling UnityPlayer's recorded messages, and
 * clear resets both the authorization and that record after each test.
 */
package com.ralvetro.slidergame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnitySendMessageHelperTest {

    @After
    public void clear() {
        PGConnectionUtils.INSTANCE.setSliderAuthorize(null);
        UnityPlayer.clearSentMessages();
    }

    private static void waitForMessages(int count) throws InterruptedException {
        // Polls every 20 ms up to 100 times, about 2 s, and returns without failing, leaving the
        // size check to the caller.
        for (int i = 0; i < 100 && UnityPlayer.sentMessages().size() < count; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void messagesReachTheGameSceneOnlyWhileTheSliderIsOn() throws InterruptedException {
        UnitySendMessageHelper.INSTANCE.sendMessageToUnity("{\"type\":\"ignored\"}");
        // A fixed 200 ms wait, so the empty check only shows that nothing arrived within that
        // time.
        Thread.sleep(200);
        assertTrue("not authorized: nothing sent", UnityPlayer.sentMessages().isEmpty());

        PGConnectionUtils.INSTANCE.setSliderAuthorize(new SliderAuthorize.Builder().setSliderEnable(true).build());
        UnitySendMessageHelper.INSTANCE.sendMessageToUnity("{\"type\":\"localizationInfo\"}");
        waitForMessages(1);

        assertEquals(1, UnityPlayer.sentMessages().size());
        UnityPlayer.SentMessage sent = UnityPlayer.sentMessages().get(0);
        assertEquals("GameManager", sent.gameObject);
        assertEquals("messageFromNative", sent.method);
        assertEquals("{\"type\":\"localizationInfo\"}", sent.message);
    }
}
