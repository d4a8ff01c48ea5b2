/*
 * Drives the app's home screen in Robolectric the way a finger would, from the lobby web page
 * through the side menu's login, Settings and Help to the rate-the-app sheet. Each step finds a
 * control and calls tap, which first uses assertVisible to check that the control has a size and
 * lies at least half on the screen, then sends a down and an up touch through the root view and
 * lets the main looper run. menuRow opens the side menu when needed and maps a menu type to its
 * shown row. All steps share one HomeActivityCOM and the app's login state, so they must run in
 * the written order.
 */
package com.dalmenia.betdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.prefs.PrefsSubActivity;
import com.dalmenia.betdroid_lib.ui.fragment.AppMenuFragment;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment;
import com.dalmenia.betdroid_lib.wrapper_handler.WebHomeScreensTest;

import app.webview.WebContainer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A walk by touch from the first screen on a phone of 360 by 740 dp, drawn with native graphics: each control
 * the walk touches has a size, lies on the screen, and takes the touch (what it does follows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @Test
    public void walksFromTheHomeByTouch() throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        // Runs the tasks that setup left on the main looper, so the views are laid out before
        // their sizes are checked.
        ShadowLooper.idleMainLooper();

        // The lobby page takes the home (Robolectric lays a web view out at no size, so its measure tells), and
        // the bottom bar's items lie on the screen.
        View lobby = home.webContainer.getWebView();
        // Integer halving means a root 740 high needs a page more than 370 high.
        assertTrue(lobby.isShown() && lobby.getMeasuredWidth() == lobby.getRootView().getWidth()
                && lobby.getMeasuredHeight() > lobby.getRootView().getHeight() / 2);
        ViewGroup bar = home.getBottomNavLayout().getBarLayout();
        for (int i = 0; i < bar.getChildCount(); i++) {
            assertVisible(bar.getChildAt(i));
        }

        // The side menu (the code opens it; nothing on the home does by touch) takes a touch on Log in, which
        // opens the login form; its fields take the typing and its button logs in.
        tap(menuRow(home, AppMenuFragment.MenuType.LogIn));
        // The cast fails the test with a ClassCastException if the Log in tap did not make
        // LoginFragment the current fragment.
        View login = ((LoginFragment) home.getCurrentApplicationFragment()).getView();
        TextView user = login.findViewById(R.id.login_username_value);
        TextView password = login.findViewById(R.id.login_password_value);
        tap(user);
        assertTrue(user.hasFocus());
        // Typing is simulated with setText once the tap has given the field focus; no key events
        // are sent.
        user.setText("carol");
        tap(password);
        assertTrue(password.hasFocus());
        password.setText("carol-pass-3");
        tap(login.findViewById(R.id.login_login_button));
        // Polls at most 200 times with a 50 ms sleep, about ten seconds, and idles the looper each
        // time so that callbacks posted to the main thread run. The loop can end by count, so the
        // assert below still decides.
        for (int i = 0; i < 200 && !Authorize.instance().isLoggedIn(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(Authorize.instance().isLoggedIn());

        // The side menu's Settings and Help open their screens; Help's entries lie on the screen, and the first opens its text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The one-second idle before this advances the looper clock, so delayed tasks left from
        // the login have run before the menu opens again.
        tap(menuRow(home, AppMenuFragment.MenuType.Settings));
        // Each call takes the oldest recorded start off the queue, so the call after the Help tap
        // sees Help's intent, not this one.
        Intent started = shadowOf(BetdroidApplication.instance()).getNextStartedActivity();
        assertEquals(Prefs.class.getName(), started.getComponent().getClassName());
        tap(menuRow(home, AppMenuFragment.MenuType.Help));
        started = shadowOf(BetdroidApplication.instance()).getNextStartedActivity();
        // The intent Help started is used to build a real PrefsSubActivity, so that its list rows
        // can be measured and tapped.
        ListView entries = Robolectric.buildActivity(PrefsSubActivity.class, started).setup().get().getListView();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < entries.getChildCount(); i++) {
            assertVisible(entries.getChildAt(i));
        }
        // An empty list makes getChildAt return null here, and assertVisible then fails.
        tap(entries.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After the page's own log in, two placed bets bring up the rate-the-app sheet, whose "rate" button opens the store page.
        WebHomeScreensTest.webLogIn(home.webContainer);
        // Fetches the object that the activity registered on the web view under this name, so the
        // test calls it as the page's script would.
        WebContainer.NativeBridge page = (WebContainer.NativeBridge) shadowOf(home.webContainer.getWebView()).getJavascriptInterface("JsNativeBridge");
        for (int bets = 0; bets < 2; bets++) {
            page.sendMessageToNative("{\"eventName\":\"BETPLACED\",\"parameters\":{\"isSuccessful\":true}}");
            ShadowLooper.idleMainLooper();
        }
        // The sheet is looked up by its class's canonical name used as the tag; if the bets did
        // not show it, this is null and the tap below fails.
        RateTheAppBottomSheetDialogFragment sheet = (RateTheAppBottomSheetDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(RateTheAppBottomSheetDialogFragment.class.getCanonicalName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Records the Play Store package as the installer before the tap, so the button runs with
        // that installer in place.
        home.getPackageManager().setInstallerPackageName(home.getPackageName(), "com.android.vending");
        tap(sheet.binding.rtaEntryScreenPositiveBtn);
        assertTrue(Prefs.isRatingGiven(home));
    }

    /** Opens the home's side menu and gives its row of the given type. */
    private static View menuRow(HomeActivityCOM home, AppMenuFragment.MenuType type) {
        // Toggles only when the menu is closed, because a toggle would close a menu that is
        // already open.
        if (!home.isMenuShowing()) home.toggleAppMenu(false);
        ShadowLooper.idleMainLooper();
        ListView menu = home.findViewById(R.id.app_menu_list);
        for (int i = 0; i < menu.getCount(); i++) {
            if (((AppMenuFragment.MenuItem) menu.getItemAtPosition(i)).getMenuType() == type) {
                // getChildAt counts only the rows on screen, so the adapter position is offset by
                // the first visible one: item 5 with position 2 shown first is child 3. A row
                // scrolled out gives null.
                return menu.getChildAt(i - menu.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("the menu lists no " + type);
    }

    /** Asserts that the view has a size and that at least half of it lies on the screen, not cut off by its parents. */
    private static Rect assertVisible(View view) {
        Rect shown = new Rect();
        // Views without an id are named by toString so that the failure messages still identify
        // them.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " has no size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // getGlobalVisibleRect is false when nothing of the view shows. A view 100 wide passes
        // with a shown part 50 wide, because 50 times 2 is at least 100.
        assertTrue(name + " is off the screen", view.getGlobalVisibleRect(shown)
                && shown.width() * 2 >= view.getWidth() && shown.height() * 2 >= view.getHeight());
        return shown;
    }

    /** Touches the middle of the view's shown part through its window, as a finger does. */
    private static void tap(View view) {
        Rect shown = assertVisible(view);
        View root = view.getRootView();
        int[] window = new int[2];
        // The root gets touches in window coordinates, so the window's screen offset is
        // subtracted: a centre at (180, 400) with the window at (0, 24) is sent as (180, 376).
        root.getLocationOnScreen(window);
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one point, so no movement or long press is seen and the
        // pair counts as a click.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, shown.centerX() - window[0], shown.centerY() - window[1], 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS); // a list clicks its row after the pressed look
    }
}
