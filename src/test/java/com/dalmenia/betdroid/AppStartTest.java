package com.dalmenia.betdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.DeviceKeyStore;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.prefs.PrefsSubActivity;
import com.dalmenia.betdroid_lib.ui.fragment.AppMenuFragment;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment;
import com.dalmenia.betdroid_lib.wrapper_handler.WebHomeScreensTest;

import app.webview.WebContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app starts from its manifest against the config stand-in, loads its config, and shows its first screen
 * (printed). The same home goes on with the web lobby and a bridge message, the side menu's Settings and
 * Help, rate the app after placed bets, the idle time-out, the biometric fast login and the log in and log out
 * from the side menu, after each of which the menu lists the other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class AppStartTest {

    /** Runs the main looper until this app has obtained its remote config (the load runs on a background thread). */
    public static void awaitConfig() throws InterruptedException {
        for (int i = 0; i < 600 && (!BetdroidApplication.instance().isdynconAPIDone()
                || BetdroidApplication.instance().getCasinoController() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsAgainstTheStandInAndLoadsItsConfig() throws Exception {
        awaitConfig();
        assertEquals(StandInApplication.posApi.baseUrl(), AppConfig.instance().getPosApiUrl());
        assertTrue(AppConfig.instance().getGeneralConfig().isEnableApp());
    }

    @Test
    public void showsHome() throws Exception {
        awaitConfig();
        ActivityController<HomeActivityCOM> home = Robolectric.buildActivity(HomeActivityCOM.class).setup();
        ShadowLooper.idleMainLooper();
        View root = home.get().getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        print(root, "", screen);
        System.out.println("HomeActivityCOM shows:\n" + screen);
        assertTrue(root.isShown());

        // The web lobby of the config's SWPortal.newWebUrl; a page's bridge message reaches the app's handler.
        HomeActivityCOM activity = home.get();
        String loaded = shadowOf(activity.webContainer.getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(StandInApplication.posApi.baseUrl() + "/lobby?lang="));
        Userdata user = new Userdata();
        BetdroidApplication.instance().setUserData(user);
        WebContainer.NativeBridge page = (WebContainer.NativeBridge) shadowOf(activity.webContainer.getWebView()).getJavascriptInterface("JsNativeBridge");
        page.sendMessageToNative("{\"eventName\":\"UserBalance\",\"parameters\":{\"amount\":\"12.5\",\"currencyCode\":\"GBP\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals(12.5, user.getBalance().getAmount(), 0.001);
        assertEquals("GBP", user.getBalance().getCurrency());

        // The side menu's Settings starts the settings screen.
        tapMenuItem(activity, AppMenuFragment.MenuType.Settings);
        Intent started = shadowOf(BetdroidApplication.instance()).getNextStartedActivity();
        assertEquals(Prefs.class.getName(), started.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(Prefs.class, started).setup().get().getWindow().getDecorView().isShown());

        // The side menu's Help opens the general help (PrefsSubActivity.showGeneralHelp), which lists its entries.
        tapMenuItem(activity, AppMenuFragment.MenuType.Help);
        started = shadowOf(BetdroidApplication.instance()).getNextStartedActivity();
        ListAdapter entries = Robolectric.buildActivity(PrefsSubActivity.class, started).setup().get().getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < entries.getCount(); i++) {
            titles.add(String.valueOf(((Preference) entries.getItem(i)).getTitle()));
        }
        assertTrue(titles.toString(), titles.containsAll(List.of("General betting remarks", "Special sports rules", "Imprint", "Contact", "About")));

        // The user logs in on the page; the config's second placed bet brings up the rate-the-app sheet, whose
        // "rate" answer opens the app's store page (installed from the store the config names).
        WebHomeScreensTest.webLogIn(activity.webContainer);
        String betPlaced = "{\"eventName\":\"BETPLACED\",\"parameters\":{\"isSuccessful\":true}}";
        String sheetTag = RateTheAppBottomSheetDialogFragment.class.getCanonicalName();
        page.sendMessageToNative(betPlaced);
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(sheetTag));
        page.sendMessageToNative(betPlaced);
        ShadowLooper.idleMainLooper();
        RateTheAppBottomSheetDialogFragment sheet = (RateTheAppBottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(sheetTag);
        assertTrue(sheet.getDialog().isShowing());
        activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), "com.android.vending");
        sheet.binding.rtaEntryScreenPositiveBtn.performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(BetdroidApplication.instance()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(Prefs.isRatingGiven(activity));

        // A device with a finger enrolled; a web login, after which the user opts in to fast login (the opt-in dialog).
        DeviceKeyStore.install();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(activity.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ReflectionHelpers.setStaticField(Fingerprint.class, "instance", null); // made at the home's start, without a sensor
        WebHomeScreensTest.webLogIn(activity.webContainer);
        ShadowLooper.idleMainLooper();
        DialogFragment optIn = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fast_dialog_fragment");
        optIn.getDialog().findViewById(R.id.use_fast_login_btn).performClick();
        assertTrue(Prefs.isFingerprintLogin(activity));
        // The new UI's "got it" screen follows; its close icon leaves the opt-in on.
        assertEquals(View.VISIBLE, optIn.getDialog().findViewById(R.id.got_it_btn).getVisibility());
        optIn.getDialog().findViewById(R.id.close).performClick();
        assertTrue(Prefs.isFingerprintLogin(activity));

        // Idle time-out: the home's idle task warns, then at the config's limit asks to log out.
        int idle = AppConfig.instance().getFeaturesConfig().getIdleTimeout();
        int warn = AppConfig.instance().getFeaturesConfig().getIdleTimeoutWarnBefore();
        ShadowLooper.idleMainLooper(idle - warn, TimeUnit.SECONDS);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing() && warning != activity.getIdleTimeOutDialog());
        ShadowLooper.idleMainLooper(warn, TimeUnit.SECONDS);
        assertTrue(activity.getIdleTimeOutDialog().isShowing() && !warning.isShowing());
        activity.getIdleTimeOutDialog().findViewById(R.id.positive_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isSessionLoggedOut());
        String sent = shadowOf(activity.webContainer.getWebView()).getLastLoadedUrl();
        assertTrue(sent, sent.contains("LOGOUT"));

        // Fast login: the web's login screen brings the biometric prompt, and an accepted finger sends the
        // credentials the app kept from the login to the page.
        page.sendMessageToNative("{\"eventName\":\"Login_Screen_Active\"}");
        ShadowLooper.idleMainLooper();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        sent = shadowOf(activity.webContainer.getWebView()).getLastLoadedUrl();
        assertTrue(sent, sent.contains("\"LOGIN\"") && sent.contains("alice-pass-1"));

        // Logged out, the side menu's Log in opens the native login screen with its form.
        tapMenuItem(activity, AppMenuFragment.MenuType.LogIn);
        View login = ((LoginFragment) activity.getCurrentApplicationFragment()).getView();
        assertTrue(login.findViewById(R.id.login_username_value).isShown() && login.findViewById(R.id.login_password_value).isShown()
                && login.findViewById(R.id.login_login_button).isShown());

        // Its log in fills the bottom bar's two free slots with the config's SiteCore items (the casino serves the
        // caller's region), and the same home's side menu then offers Log out, whose tap brings Log in back.
        ((TextView) login.findViewById(R.id.login_username_value)).setText("carol");
        ((TextView) login.findViewById(R.id.login_password_value)).setText("carol-pass-3");
        awaitBottomBarAnswerTo(() -> login.findViewById(R.id.login_login_button).performClick());
        assertTrue(Authorize.instance().isLoggedIn());
        List<String> served = new ArrayList<>();
        CarouselProvider.instance().getBottomNavigationItems().subList(3, 5).forEach(item -> served.add(item.getName()));
        assertEquals(List.of("Slots", "Roulette"), served);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the login form's exit animation
        List<AppMenuFragment.MenuType> listed = openMenu(activity);
        assertTrue(listed.contains(AppMenuFragment.MenuType.LogOut) && !listed.contains(AppMenuFragment.MenuType.LogIn));
        activity.toggleAppMenu(false);
        awaitBottomBarAnswerTo(() -> tapMenuItem(activity, AppMenuFragment.MenuType.LogOut));
        assertFalse(Authorize.instance().isLoggedIn());
        listed = openMenu(activity);
        assertTrue(listed.contains(AppMenuFragment.MenuType.LogIn) && !listed.contains(AppMenuFragment.MenuType.LogOut));
    }

    /** The config asks for the fourth rate-the-app sheet and gives no style guide for it. */
    public static class RateAppVersion4 extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            posApi.setConfigValue("SW:1", "SWFeatures", "rateMyAppVersion", 4);
        }
    }

    @Test
    @Config(application = RateAppVersion4.class)
    public void rateSheetOfVersion4ShowsWithoutStyleGuide() throws Exception {
        awaitConfig();
        HomeActivityCOM activity = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        ShadowLooper.idleMainLooper();
        WebHomeScreensTest.webLogIn(activity.webContainer);
        WebContainer.NativeBridge page = (WebContainer.NativeBridge) shadowOf(activity.webContainer.getWebView()).getJavascriptInterface("JsNativeBridge");
        for (int bets = 0; bets < 2; bets++) {
            page.sendMessageToNative("{\"eventName\":\"BETPLACED\",\"parameters\":{\"isSuccessful\":true}}");
            ShadowLooper.idleMainLooper();
        }
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RateTheAppBottomSheetDialogFragment.class.getCanonicalName());
        assertTrue(sheet.getDialog().isShowing());
    }

    /** Does a log in / log out and runs the main looper until the bottom bar's first free slot gets a new item (its answer). */
    private static void awaitBottomBarAnswerTo(Runnable logInOrOut) throws InterruptedException {
        CarouselItem before = CarouselProvider.instance().getBottomNavigationItems().get(3);
        logInOrOut.run();
        for (int i = 0; i < 200 && CarouselProvider.instance().getBottomNavigationItems().get(3) == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotSame(before, CarouselProvider.instance().getBottomNavigationItems().get(3));
    }

    /** Opens the home's side menu and gives the types of the items it lists. */
    private static List<AppMenuFragment.MenuType> openMenu(HomeActivityCOM activity) {
        activity.toggleAppMenu(false);
        assertTrue(activity.isMenuShowing());
        ListAdapter items = ((ListView) activity.findViewById(R.id.app_menu_list)).getAdapter();
        List<AppMenuFragment.MenuType> types = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            types.add(((AppMenuFragment.MenuItem) items.getItem(i)).getMenuType());
        }
        return types;
    }

    /** Opens the home's side menu and taps the item of the given type (which it must list). */
    private static void tapMenuItem(HomeActivityCOM activity, AppMenuFragment.MenuType type) {
        ListView menu = activity.findViewById(R.id.app_menu_list);
        menu.getAdapter().getView(openMenu(activity).indexOf(type), null, menu).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
