/*
 * Robolectric tests drive two web container behaviours through the shadowed web view, with no real
 * page loaded. The first takes the JavaScript bridge registered as "JsNativeBridge" and sends JSON
 * strings through it, checking that a handler sees only messages sent before it is removed. The
 * second gives a camera permission request to the web view's chrome client and answers the
 * confirmation dialog, first refusing and then allowing.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;

import com.norvomex.bwinwebviewengine.BWinWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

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
        // The bridge object is fetched the way the page would reach it, by its registered name.
        WebContainer.NativeBridge bridge =
                (WebContainer.NativeBridge) shadowOf(webView).getJavascriptInterface("JsNativeBridge");

        bridge.sendMessageToNative("{\"eventName\":\"CCB_INITIALIZED\"}");
        // Runs work posted to the main thread, so the first message is handled while the handler
        // is still registered.
        shadowOf(Looper.getMainLooper()).idle();
        container.removeMessageHandler(handler);
        bridge.sendMessageToNative("{\"eventName\":\"LOGOUT\"}");
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first event name is expected, because LOGOUT is sent after the handler is
        // removed.
        assertEquals(List.of("CCB_INITIALIZED"), seen);
    }

    @Test
    public void pageGetsCameraOnlyWhenUserAllowsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BWinWebView webView = new BWinWebView(activity);
        // Constructed only for its effect on webView, whose chrome client the test then drives.
        new com.norvomex.bwinwebviewengine.WebContainer(activity, webView);
        List<String> answers = new ArrayList<>();
        PermissionRequest request = new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://sports.example"); }
            @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answers.add("grant " + resources[0]); }
            @Override public void deny() { answers.add("deny"); }
        };

        shadowOf(webView).getWebChromeClient().onPermissionRequest(request);
        // No answer is given until a dialog button is pressed.
        assertEquals(List.of(), answers);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(webView).getWebChromeClient().onPermissionRequest(request);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first request is denied; the second is granted with the one resource it asked for.
        assertEquals(List.of("deny", "grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE), answers);
    }
}
