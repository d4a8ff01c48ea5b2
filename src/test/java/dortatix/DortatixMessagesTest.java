/*
 * Checks, under Robolectric with a plain Application, how DortatixMessages.getInstance().toBundle
 * turns a push's data entries into a Bundle. Title and body come through under their own keys.
 * notificationType is set to "iol" when the push carries none, and kept as sent when it does.
 */
package dortatix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DortatixMessagesTest {

    @Test
    public void untypedPushBecomesMarketingMessageWithItsData() {
        RemoteMessage message = new RemoteMessage.Builder("app@fcm")
                .addData("title", "Cup final").addData("body", "Odds boosted").build();

        Bundle extras = DortatixMessages.getInstance().toBundle(message);

        assertEquals("Cup final", extras.getString("title"));
        assertEquals("Odds boosted", extras.getString("body"));
        // The data has no notificationType, so this value can only come from the default.
        assertEquals("iol", extras.getString("notificationType"));
    }

    @Test
    public void typeGivenByThePushIsKept() {
        RemoteMessage message = new RemoteMessage.Builder("app@fcm").addData("notificationType", "betResult").build();

        assertEquals("betResult", DortatixMessages.getInstance().toBundle(message).getString("notificationType"));
    }
}
