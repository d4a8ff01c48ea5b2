/*
 * Checks that a JSON message posted through the JsNativeBridge object WebContainer registers on
 * its WebView reaches an added handler, and stops reaching it once that handler is removed.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norvomex.bwinwebviewengine.BWinWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebContainerTest {

    @Test
    public void pageMessageReachesRegisteredHandlerUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        BWinWebView webView = new BWinWebView(app);
        WebContainer container = new WebContainer(app, webView);
        List<String> seen = new ArrayList<>();
        WebMessageHandler handler = new WebMessageHandler() {
            @Override
            public void messageFromWeb(JSONObject message) {
                seen.add(message.optString("eventName"));
            }
        };
        container.addHandler(handler, true);
        // Robolectric's shadow returns the object registered under that name, so the test calls it
        // as page script would.
        WebContainer.NativeBridge bridge =
                (WebContainer.NativeBridge) shadowOf(webView).getJavascriptInterface("JsNativeBridge");

        bridge.sendMessageToNative("{\"eventName\":\"CCB_INITIALIZED\"}");
        // Drains any delivery work that was posted before the removal, so the first message is
        // handled while the handler is still added.
        shadowOf(Looper.getMainLooper()).idle();
        container.removeMessageHandler(handler);
        bridge.sendMessageToNative("{\"eventName\":\"LOGOUT\"}");
        shadowOf(Looper.getMainLooper()).idle();

        // LOGOUT went out after the removal, so only the first event name may appear.
        assertEquals(List.of("CCB_INITIALIZED"), seen);
    }
}
