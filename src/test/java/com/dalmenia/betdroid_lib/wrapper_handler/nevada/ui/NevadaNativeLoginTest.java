/*
 * Runs the Nevada native flows end to end against a MobileServiceStandIn. These are native sign-in
 * with its wrong-PIN and pending-identity outcomes, the contest, position and cashier calls, the
 * payment screens the web page's bridge events open, and the contest entry and standings screens.
 * setUp resets the process-wide singletons and points the NV state config at the server, then
 * waits for the locator API call to succeed before each test. Replies arrive off the main thread,
 * so tests poll with await, which idles the main looper between short sleeps until a condition
 * holds. Payment tests sign in through fromPage, let the page's event open the payment screen, tap
 * an option by its index and read the account balance back from the server; they start from the
 * balance of 120.0 seen after sign-in.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.databinding.FragmentDepositBinding;
import com.dalmenia.betdroid_lib.databinding.FragmentWithdrawalBinding;
import com.dalmenia.betdroid_lib.databinding.NativeLoginNevadaBinding;
import com.dalmenia.betdroid_lib.databinding.SightlineDepositFragmentBinding;
import com.dalmenia.betdroid_lib.databinding.SightlineWithdrawalFragmentBinding;
import com.dalmenia.betdroid_lib.databinding.VipEnrollBinding;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.StadiumStateConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.ccb.NevadaCcbHandler;
import com.dalmenia.betdroid_lib.nativeNetwork.location.FixAcquisitionResult;
import com.dalmenia.betdroid_lib.nativeNetwork.location.NevadaLocationService;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.NevadaWebViewActivity;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Balance;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetActiveEntries;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.DepositFragment;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.NevadaPaymentActivity;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.SightlIneDepositFragment;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.SightlIneWithdrawalFragment;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.VipEnrollmentFragment;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.cashier.WithdrawalFragment;
import com.dalmenia.betdroid_lib.ui.fragment.KYCPenidngDialogFragment;
import com.dalmenia.betdroid_lib.wrapper_handler.WebHome;
import com.dalmenia.stubs.mobileservice.MobileServiceStandIn;
import com.google.gson.JsonObject;
import com.norvomex.bwinwebviewengine.BWinWebView;
import com.squareup.picasso.PicassoProvider;

import de.greenrobot.event.EventBus;

import app.webview.WebContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import retrofit2.Response;

/** Nevada: sign-in, location check, contests, cashier options and the KYC gate, against the mobile-service stand-in;
 * the page's deposit and contests screens through their navigation graphs, and the payments (card, PayNearMe then PayPal deposit, Play+, PayPal withdrawal,
 * VIP Preferred enrolment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class NevadaNativeLoginTest {
    /**
     * A fresh server per test, closed in tearDown; its launch URL is what the NV state config
     * points at.
     */
    private MobileServiceStandIn standIn;
    /**
     * A plain, set-up activity that serves as the context for the app's network singletons and as
     * the activity the cashier options screen is started from.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        standIn = MobileServiceStandIn.start(0);
        // the device is online: its active network has internet
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The capabilities are attached to the current active network, so the app's connectivity
        // check sees internet on it.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), internet);
        Robolectric.setupContentProvider(PicassoProvider.class); // as the library's manifest entry does on a device
        // the app keeps these as process-wide singletons; each test starts from none
        SingleInitConfig.setInstance(new SingleInitConfig());
        // Clearing the private static mInstance makes the getInstance call below build a new
        // service bound to this test's host instead of one left by an earlier test.
        java.lang.reflect.Field field = ResponseHanlderService.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        field.set(null, null);
        // NV is the only entry in the state map, and Prefs names NV as the last state, so the app
        // resolves this config.
        StadiumStateConfig nv = new StadiumStateConfig();
        nv.setLaunchApiUrl(standIn.launchUrl());
        nv.setVersion("1.0");
        nv.setEnv("Test");
        nv.setEnablePublicPinning(false);
        nv.setStadiumSpecificKeysMap(Collections.emptyMap());
        SingleInitConfig.instance().getUnifiedDataConfig().setStadiumStateConfigMap(Collections.singletonMap("NV", nv));
        // The last state code must be stored before the host activity and services are built.
        Prefs.setLastStateCode(RuntimeEnvironment.getApplication(), "NV");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback fills this from whatever thread the reply arrives on; AtomicReference makes
        // that value visible to the test thread polling it.
        AtomicReference<Response> done = new AtomicReference<>();
        ResponseHanlderService service = ResponseHanlderService.getInstance(host);
        // The network service is set up before initLocatorApi, which makes its call through it.
        service.initNetWorkService(true);
        service.initLocatorApi(callback(done));
        // await gives up quietly after its rounds, so a missing reply shows up when the next line
        // reads done.get().
        await(() -> done.get() != null);
        assertTrue(done.get().isSuccessful());
    }

    @After
    public void tearDown() {
        // Closing the server lets the next test start its own with empty state.
        standIn.close();
    }

    /**
     * onFailure throws an AssertionError on the thread that reported the failure, so a failed call
     * may show in the test only as the reference staying null after await.
     */
    private static NetWorkCallBacks callback(AtomicReference<Response> into) {
        return new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) { into.set(response); }

            @Override
            public void onFailure(Object error) { throw new AssertionError("call failed: " + error); }
        };
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, so about five seconds
        // plus idle time; work that replies post to the main looper only runs while it is idled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop, so work posted by the very reply that ended the wait also
        // runs, even when the condition already held at the first check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NevadaNativeLoginActvity login(String account, String pin) throws Exception {
        // A fully set-up login screen is built on each call, so the two attempts in one test never
        // share a screen.
        NevadaNativeLoginActvity screen = Robolectric.buildActivity(NevadaNativeLoginActvity.class).setup().get();
        // The form binding is a private field, read by reflection to fill the account and PIN
        // fields.
        java.lang.reflect.Field field = NevadaNativeLoginActvity.class.getDeclaredField("dataBinding");
        field.setAccessible(true);
        NativeLoginNevadaBinding form = (NativeLoginNevadaBinding) field.get(screen);
        form.edtUserName.setText(account);
        form.edtPassword.setText(pin);
        // Called directly with a null view in place of the button's click; the outcome arrives
        // later, so callers await on it.
        screen.doLogin(null);
        return screen;
    }

    @Test
    public void wrongPinShowsTheAppsErrorAndGoodOneSignsIn() throws Exception {
        // The wrong PIN is rejected by the server, and the app shows its own message for that
        // case.
        NevadaNativeLoginActvity screen = login("100200", "999999");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The account number or PIN you entered is incorrect.", shadowOf(error).getMessage().toString());
        assertFalse(SingleInitConfig.instance().isLoggedIn());

        // With the right PIN the screen finishes on success, which is what the await waits for.
        NevadaNativeLoginActvity again = login("100200", "246810");
        await(again::isFinishing);
        assertTrue(SingleInitConfig.instance().isLoggedIn());
        // 120.0 is the starting balance that the later money tests build on.
        assertEquals(120.0, SingleInitConfig.instance().getPlayerLoginResponse().getBalance().getBalance(), 0.001);
    }

    @Test
    public void pendingIdentityCheckKeepsThePlayerOnTheKycDialog() throws Exception {
        NevadaNativeLoginActvity screen = login("100300", "135790");
        // Account 100300 comes back with a pending identity check; its dialog is found by the
        // dialog class name used as the fragment tag.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(KYCPenidngDialogFragment.class.getName()) != null);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(KYCPenidngDialogFragment.class.getName()));
        assertFalse(SingleInitConfig.instance().isLoggedIn());
    }

    @Test
    public void registerGoesOnOnceTheCameraIsAllowedAtThePrompt() {
        NevadaNativeLoginActvity screen = Robolectric.buildActivity(NevadaNativeLoginActvity.class).setup().get();
        // With no camera permission held yet, registerPlayer asks for it instead of going on.
        screen.registerPlayer(null);
        ShadowActivity.PermissionsRequest prompt = shadowOf(screen).getLastRequestedPermission();
        // The grant is recorded on the application and the result callback is delivered, as the
        // system would do when the user accepts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(prompt.requestedPermissions);
        screen.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Finishing the login screen is taken as the sign that registration went on past the
        // prompt.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contestsLocationAndCashierComeFromTheService() throws Exception {
        // Sign-in must succeed first; the method reference is bound to the new screen built by
        // login.
        await(login("100200", "246810")::isFinishing);

        AtomicReference<Response> entries = new AtomicReference<>();
        // The reply comes through the callback; the body is cast to the model the call returns.
        NetWorkService.getInstance(host).GetActiveEntries(callback(entries));
        await(() -> entries.get() != null);
        assertEquals("Weekend Pick'em", ((GetActiveEntries) entries.get().body()).getEntryGroups().get(0).getContestName());

        AtomicReference<Response> inside = new AtomicReference<>(), outside = new AtomicReference<>();
        // Two positions that differ only in latitude: 36.1150 passes the server's check and
        // 36.2000 fails it.
        NetWorkService.getInstance(host).ValidatePosition(position(36.1150, -115.1730), callback(inside));
        NetWorkService.getInstance(host).ValidatePosition(position(36.2000, -115.1730), callback(outside));
        await(() -> inside.get() != null && outside.get() != null);
        assertTrue(((ValidatePositionResponse) inside.get().body()).getValidation().isIsValid());
        assertFalse(((ValidatePositionResponse) outside.get().body()).getValidation().isIsValid());

        // getDepositOptions reports by starting an activity rather than through a callback, so the
        // test waits for that start on host and then reads the options it stored in
        // SingleInitConfig.
        ResponseHanlderService.getInstance(host).getDepositOptions();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(NevadaPaymentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        GetDepositWithDrawInfo options = SingleInitConfig.instance().getDepositInfo();
        assertTrue(options.getIsSightlineEnabled());
        assertTrue(options.getIsPXPPaypalEnabled());
    }

    /** The signed-in player's page sends eventName to the home's Nevada bridge; answers the screen the app opens for it. */
    private Intent fromPage(String eventName, Class<?> screen) throws Exception {
        // Signs in anew on each call, so the page's event runs with a fresh valid session.
        await(login("100200", "246810")::isFinishing);
        // The home is only created; a new WebContainer on it gets just the Nevada handler.
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        WebContainer page = new WebContainer(home, new BWinWebView(home));
        page.addHandler(new NevadaCcbHandler(home), true); // as HomeActivityWrapper.addObserversForNevada registers it
        // The event is sent with no parameters object.
        page.onMessageFromWeb("{\"eventName\":\"" + eventName + "\"}");
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // peek leaves the start in place for the get below; get removes it, so a later wait sees
        // only newer starts.
        assertEquals(screen.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The fragment in the container id is cast, so that container must hold a NavHostFragment.
     */
    private static NavHostFragment host(AppCompatActivity screen, int container) {
        return (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void pagesDepositShowsThePaymentOptionsAndTheVisaTapOpensItsScreen() throws Exception {
        // The intent the home started is handed to the payment screen, so it opens as the page's
        // event asked.
        NevadaPaymentActivity payment = Robolectric.buildActivity(NevadaPaymentActivity.class, fromPage("PAYPLUSDEPOSIT", NevadaPaymentActivity.class)).setup().get();
        NavHostFragment graph = host(payment, R.id.fragment_container_view);
        // The payment graph starts on the options list.
        assertEquals(R.id.paymentOptionsFragment, graph.getNavController().getCurrentDestination().getId());
        // The option views are direct children of the options fragment's root view; index 2 is the
        // card option, and its first child is the one that takes the tap.
        PaymentView visa = (PaymentView) ((ViewGroup) graph.getChildFragmentManager().getPrimaryNavigationFragment().requireView()).getChildAt(2);
        assertEquals(PaymentView.PaymentType.VisaCard, visa.getPaymentType());
        assertTrue(visa.isShown());
        visa.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap navigates to the shared deposit and withdrawal destination, whose fragment here
        // is DepositFragment.
        assertEquals(R.id.depositAndWithdrawalFrag, graph.getNavController().getCurrentDestination().getId());
        assertTrue(graph.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DepositFragment);
    }

    /** The page's eventName opens the payment options; taps the option at index (1 Play+, 2 Visa ... 6 PayNearMe) and answers its screen. */
    private Fragment paymentOption(String eventName, int index) throws Exception {
        // Opens the screen from the page's event, then taps the requested option on its graph.
        NevadaPaymentActivity payment = Robolectric.buildActivity(NevadaPaymentActivity.class, fromPage(eventName, NevadaPaymentActivity.class)).setup().get();
        return option(host(payment, R.id.fragment_container_view), index);
    }

    /** Taps the option at index on the payment options that graph shows; answers its screen. */
    private static Fragment option(NavHostFragment graph, int index) throws InterruptedException {
        // Kept so the navigation can be detected: the primary fragment changes once the tap has
        // been handled.
        Fragment options = graph.getChildFragmentManager().getPrimaryNavigationFragment();
        ((ViewGroup) ((ViewGroup) options.requireView()).getChildAt(index)).getChildAt(0).performClick();
        // If the tap never navigates, await simply runs out and the options fragment itself is
        // returned, so the caller's cast fails.
        await(() -> graph.getChildFragmentManager().getPrimaryNavigationFragment() != options);
        return graph.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private double balance() throws Exception {
        AtomicReference<Response> balance = new AtomicReference<>();
        // Asks the server for the current balance, so money checks see what the server actually
        // booked.
        NetWorkService.getInstance(host).getBalance(callback(balance));
        await(() -> balance.get() != null);
        return ((Balance) balance.get().body()).getBalance();
    }

    /** Answers the confirmation dialog with its "Yes" (the dialog's negative button); waits for the success dialog. */
    private static void confirm() throws InterruptedException {
        // The latest dialog must be the confirmation at this point; its success dialog replaces it
        // as latest once the server replies.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Polls the latest dialog's title, while await's idling lets the reply open the success
        // dialog.
        await(() -> "Success".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    /** Deposits amount on the deposit screen: its web screen posts the page (Robolectric's WebView fetches nothing, so post it as it
     * would), the page's redirect reaches the web view's client, and the web screen's result goes back to the payment screen;
     * answers the result banner's text. */
    private String deposit(DepositFragment screen, String amount) throws Exception {
        // The binding is recovered from the fragment's view, since the fragment does not expose
        // it.
        FragmentDepositBinding form = DataBindingUtil.getBinding(screen.requireView());
        form.depositAmount.setText(amount);
        form.proceedPayment.performClick();
        // The payment screen is the activity that starts the web screen and later receives its
        // result.
        Activity payment = screen.requireActivity();
        // the list also holds the payment screen's own start (an activity's startActivity records one), so wait for the web screen's
        await(() -> shadowOf(payment).peekNextStartedActivityForResult() != null && NevadaWebViewActivity.class.getName()
                .equals(shadowOf(payment).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // Removing the entry here means the next deposit's wait can only find that deposit's own
        // start.
        Intent redirect = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(NevadaWebViewActivity.class.getName(), redirect.getComponent().getClassName());
        // The web screen is built from the same redirect intent, so it reads the same extras.
        NevadaWebViewActivity web = Robolectric.buildActivity(NevadaWebViewActivity.class, redirect).setup().get();
        // The cashier URL and the form body both come from the intent's extras, and the body is
        // posted as the page's form would post it.
        HttpURLConnection page = (HttpURLConnection) new URL(redirect.getStringExtra("cashisr_url")).openConnection();
        // Redirects are not followed, so the 303 and its Location header can be read.
        page.setInstanceFollowRedirects(false);
        page.setDoOutput(true);
        try (OutputStream out = page.getOutputStream()) {
            out.write(redirect.getStringExtra("RedirectValue").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(303, page.getResponseCode());
        // The screen's private webView field is read to reach the client it installed.
        WebView view = ReflectionHelpers.getField(web, "webView");
        Uri next = Uri.parse(page.getHeaderField("Location"));
        // The request describes a main-frame redirect GET to the Location URL; the assert requires
        // the client to handle it itself rather than let the view load it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return next; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        // Each round advances the main looper's clock by one second, so work the web screen
        // schedules with a delay before finishing gets to run.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return web.isFinishing();
        });
        // The web screen's result goes to the payment screen under the same intent it was started
        // with.
        shadowOf(payment).receiveResult(redirect, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment graph = host((AppCompatActivity) payment, R.id.fragment_container_view);
        // The banner is read from whatever destination is primary after the result; its
        // error_description view carries the outcome text.
        return ((TextView) graph.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.error_description)).getText().toString();
    }

    @Test
    public void cardDepositGoesToTheStandInsPageWhichCreditsTheBalance() throws Exception {
        // Index 2 is the card option.
        DepositFragment card = (DepositFragment) paymentOption("PAYPLUSDEPOSIT", 2);
        NavHostFragment graph = (NavHostFragment) card.getParentFragment();
        assertEquals("Your card deposit of 87.45 has been processed.", deposit(card, "87.45"));
        // a second one shows its own status, not the first one's
        assertEquals("Your card deposit of 20.25 has been processed.", deposit((DepositFragment) option(graph, 2), "20.25"));
        // 120.00 + 87.45 + 20.25 = 227.70, so both card deposits were credited.
        assertEquals(227.70, balance(), 0.001);
    }

    @Test
    public void payPalDepositAfterAPayNearMeOneShowsItsOwnResult() throws Exception {
        // Index 6 is the store payment slip option; index 5, used next on the same graph, is the
        // wallet deposit.
        DepositFragment payNearMe = (DepositFragment) paymentOption("PAYPLUSDEPOSIT", 6);
        NavHostFragment graph = (NavHostFragment) payNearMe.getParentFragment();
        assertEquals("Your PayNearMe payment slip is ready. Pay it at a participating store to fund your account.", deposit(payNearMe, "40"));
        assertEquals("Your PayPal deposit of 55.25 has been processed.", deposit((DepositFragment) option(graph, 5), "55.25"));
        // Only the 55.25 is credited: 120.00 + 55.25 = 175.25, while the slip of 40 stays unpaid.
        assertEquals(175.25, balance(), 0.001);
    }

    @Test
    public void depositAmountHeldIsTheAmountShown() throws Exception {
        DepositFragment visa = (DepositFragment) paymentOption("PAYPLUSDEPOSIT", 2);
        FragmentDepositBinding form = DataBindingUtil.getBinding(visa.requireView());
        // Six digits are typed, but the field keeps only the first four, so 123456 reads as 1234.
        form.depositAmount.setText("123456");
        assertEquals("1234", form.depositAmount.getText().toString());
        // The cut-down amount shows no error and leaves the proceed button enabled.
        assertEquals(View.GONE, form.depositErrorLayout.getVisibility());
        assertTrue(form.proceedPayment.isEnabled());
    }

    @Test
    public void playPlusDepositMovesMoneyFromTheCardToTheBalance() throws Exception {
        // Index 1 opens SightlIneDepositFragment, whose form takes an amount and a value in its
        // SSN field.
        SightlIneDepositFragment playPlus = (SightlIneDepositFragment) paymentOption("PAYPLUSDEPOSIT", 1);
        SightlineDepositFragmentBinding form = DataBindingUtil.getBinding(playPlus.requireView());
        form.edtDepositAmount.setText("50");
        form.edtSsnNumber.setText("4321");
        form.btnDeposit.performClick();
        confirm();
        assertEquals("50 was deposited from Play+.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The card's own balance drops by the 50 deposited; 250.0 after means it held 300.0
        // before.
        assertEquals("250.0", form.sightlineBalance.getText().toString());
        // 120 + 50 = 170 on the account.
        assertEquals(170.0, balance(), 0.001);
    }

    @Test
    public void playPlusWithdrawalMovesMoneyFromTheBalanceToTheCard() throws Exception {
        // PAYPLUSWITHDRAWL is the event name exactly as the page sends it; index 1 on the
        // withdrawal options is SightlIneWithdrawalFragment.
        SightlIneWithdrawalFragment playPlus = (SightlIneWithdrawalFragment) paymentOption("PAYPLUSWITHDRAWL", 1);
        SightlineWithdrawalFragmentBinding form = DataBindingUtil.getBinding(playPlus.requireView());
        form.edtWithdrawAmount.setText("20");
        form.btnWithdraw.performClick();
        confirm();
        // The card goes from 300.0 to 320.0 and the account from 120 to 100, both by the 20
        // withdrawn.
        assertEquals("320.0", form.sightlineBalance.getText().toString());
        assertEquals(100.0, balance(), 0.001);
    }

    @Test
    public void payPalWithdrawalGoesToThePlayersPayPalAccount() throws Exception {
        WithdrawalFragment payPal = (WithdrawalFragment) paymentOption("PAYPLUSWITHDRAWL", 5);
        NavHostFragment graph = (NavHostFragment) payPal.getParentFragment();
        FragmentWithdrawalBinding form = DataBindingUtil.getBinding(payPal.requireView());
        // The payout account is already filled in before the player enters anything.
        assertEquals("player100200@paypal.invalid", form.paypalAccountId.getText().toString());
        form.withdrawalAmount.setText("30.125"); // the field keeps two decimals, and the amount sent is the one it shows
        assertEquals("30.12", form.withdrawalAmount.getText().toString());
        form.proceedPayment.performClick();
        // On success the graph returns to the options, whose banner then carries the server's
        // message.
        await(() -> graph.getNavController().getCurrentDestination().getId() == R.id.paymentOptionsFragment);
        assertEquals(R.id.paymentOptionsFragment, graph.getNavController().getCurrentDestination().getId());
        TextView result = graph.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.error_description);
        assertEquals("Your withdrawal is requested. Your funds will be with you in 2 hours.", result.getText().toString());
        // 120.00 − 30.12 = 89.88, so the trimmed amount, not 30.125, was debited.
        assertEquals(89.88, balance(), 0.0001);
    }

    @Test
    public void playerNotInVipPreferredEnrolsAndReachesTheVipDeposit() throws Exception {
        // Index 4 leads to enrolment because this player is not enrolled yet.
        VipEnrollmentFragment enrolment = (VipEnrollmentFragment) paymentOption("PAYPLUSDEPOSIT", 4);
        VipEnrollBinding form = DataBindingUtil.getBinding(enrolment.requireView());
        assertEquals("Enrol to deposit from and withdraw to your bank account by e-check.", form.tvVipPrefferedInfo.getText().toString());
        form.edtDrivingLicense.setText("NV1234567");
        form.edtRoutingNumber.setText("021000021");
        form.edtVerifyRoutingNumber.setText("021000021");
        form.edtAccountNumber.setText("12345678");
        form.edtVerifyAccountNumber.setText("12345678");
        // Every field is filled, but the button stays disabled until the terms box is ticked.
        assertFalse(form.btnVipEnroll.isEnabled());
        form.depositEnrollTermsCheckbox.setChecked(true);
        form.btnVipEnroll.performClick();
        NavHostFragment graph = (NavHostFragment) enrolment.getParentFragment();
        // Enrolling moves the graph on to the VIP deposit and withdrawal destination.
        await(() -> graph.getNavController().getCurrentDestination().getId() == R.id.vipDepositWithdrawalFragment);
        assertEquals(R.id.vipDepositWithdrawalFragment, graph.getNavController().getCurrentDestination().getId());
        TextView amountText = graph.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.vip_amount_text);
        // The deposit limit text is read from the screen reached after enrolment.
        assertEquals("You can Deposit up to USD 1500.0", amountText.getText().toString());
    }

    @Test
    public void pagesOpenContestsShowsThePlayersEntries() throws Exception {
        // The page's OpenContests event opens ContestActivity, whose graph starts on the player's
        // entries.
        ContestActivity contests = Robolectric.buildActivity(ContestActivity.class, fromPage("OpenContests", ContestActivity.class)).setup().get();
        assertEquals(R.id.contestMyEntriesFragment, host(contests, R.id.fragment_contest_container_view).getNavController().getCurrentDestination().getId());
        ExpandableListView entries = contests.findViewById(R.id.expandable_ListView);
        // Entries load asynchronously, so the list only gets rows once the reply is bound.
        await(() -> entries.getChildCount() > 0);
        assertEquals("Weekend Pick'em", ((TextView) entries.getChildAt(0).findViewById(R.id.contest_standing_results_child_title)).getText().toString());
    }

    /** The open contest's entry from its details through the pay slip's picks, their confirmation and submission back
     * to the entries and the submitted picks; then the standings of the closed contest. */
    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for the slip's games under their headers
    public void pagesOpenContestsSubmitsAnEntrysPicksAndShowsTheOtherContestsStandings() throws Exception {
        // the device: location allowed, its GPS receiver reporting fixes on the sportsbook floor
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The network provider is turned off, so the app's fixes can only come from the simulated
        // GPS receiver.
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // A separate thread reports a fresh fix every 20 ms, so one is at hand whenever the app
        // asks; it is shut down once the picks are submitted.
        ScheduledExecutorService gps = Executors.newSingleThreadScheduledExecutor();
        gps.scheduleAtFixedRate(() -> shadowOf(locations).simulateLocation(fix(36.1149, -115.1729)), 0, 20, TimeUnit.MILLISECONDS);
        // Clears any sticky NevadaEvent left by an earlier test, so the one read at the end can
        // only come from this submission.
        EventBus.getDefault().removeStickyEvent(NevadaEvent.class);
        ContestActivity contests = Robolectric.buildActivity(ContestActivity.class, fromPage("OpenContests", ContestActivity.class)).setup().get();
        NevadaLocationService.getInstance(contests).appStart(); // as the home does once the service's texts are in
        NavController nav = host(contests, R.id.fragment_contest_container_view).getNavController();
        // tapEntry expands the first contest and opens its first entry.
        tapEntry(contests);
        assertEquals(R.id.contestEntryDetailsFragment, nav.getCurrentDestination().getId());
        RecyclerView legs = contests.findViewById(R.id.entry_details_recyclerView);
        await(() -> legs.getChildCount() > 0);
        // The details row shows the entry's pick count and its cutoff time.
        assertEquals("0 of 2 picks submitted\nPick cutoff Sun, Sep 8 5:00 PM", text(legs.getChildAt(0), R.id.entry_details_description));
        tap(legs.getChildAt(0).findViewById(R.id.entry_details_make_picks_button));
        assertEquals(R.id.contestPaySlipFragment, nav.getCurrentDestination().getId());

        ExpandableListView slip = contests.findViewById(R.id.contest_slip_expandable_ListView);
        await(() -> slip.getExpandableListAdapter() != null);
        // Expanding group 0 shows its game row, giving three visible rows; expanding the row at
        // position 2 next gives four.
        slip.performItemClick(slip.getChildAt(0), 0, 0); // each game under its league and date
        await(() -> slip.getChildCount() == 3);
        slip.performItemClick(slip.getChildAt(2), 2, 0);
        await(() -> slip.getChildCount() == 4);
        tap(slip.getChildAt(1).findViewById(R.id.contest_slip_pair1_left_item)); // 5. DENVER BRONCOS +3
        tap(slip.getChildAt(3).findViewById(R.id.contest_slip_pair2_left_item)); // 11 OVER 41
        // Continue is tapped with exactly two picks made.
        tap(contests.findViewById(R.id.contest_slip_continue_button));
        await(() -> nav.getCurrentDestination().getId() == R.id.contestConfirmPicksFragment);
        assertEquals(R.id.contestConfirmPicksFragment, nav.getCurrentDestination().getId());
        RecyclerView picks = contests.findViewById(R.id.contest_confirm_picks_recyclerView);
        // One confirmation row per pick, so two rows.
        await(() -> picks.getChildCount() == 2);
        assertEquals("5. DENVER BRONCOS 3.0", text(picks.getChildAt(0), R.id.contest_confirm_picks_list_item_title));
        tap(contests.findViewById(R.id.contest_submit_OK_button));
        // Advances the looper 300 ms so the submission can get past its wait for a fix while the
        // GPS thread keeps reporting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the submission waits for a new fix
        await(() -> nav.getCurrentDestination().getId() == R.id.contestSubmitPicksFragment);
        // No more fixes are needed once the submitted-picks screen is reached.
        gps.shutdownNow();
        assertEquals(R.id.contestSubmitPicksFragment, nav.getCurrentDestination().getId());
        assertEquals("Ticket No. 31-71-000901", ((TextView) contests.findViewById(R.id.contest_submitted_picks_ticket_no)).getText().toString());
        // The latest dialog is null, so no dialog at all opened during the flow.
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no error dialog
        // the player may rate the app (Player/CanRateApp): the home is asked to open the rate-the-app dialog
        assertEquals(NevadaEvent.EventType.OPEN_RATE_MYAPP, EventBus.getDefault().getStickyEvent(NevadaEvent.class).getType());

        // OK on the submitted screen returns to the entries.
        tap(contests.findViewById(R.id.contest_submit_OK_button)); // back on the entries, the entry's picks are in
        assertEquals(R.id.contestMyEntriesFragment, nav.getCurrentDestination().getId());
        tapEntry(contests);
        RecyclerView submitted = contests.findViewById(R.id.entry_details_recyclerView);
        await(() -> submitted.getChildCount() > 0);
        // Both picks are now counted as submitted.
        assertEquals("2 of 2 picks submitted", text(submitted.getChildAt(0), R.id.entry_details_description));
        tap(submitted.getChildAt(0));
        assertEquals(R.id.contestPicksFragment, nav.getCurrentDestination().getId());
        RecyclerView legPicks = contests.findViewById(R.id.contest_picks_recyclerView);
        await(() -> legPicks.getChildCount() == 2);
        assertEquals("11. DALLAS COWBOYS OV 41.0", text(legPicks.getChildAt(1), R.id.contest_picks_item_description));
        assertEquals("Pending", text(legPicks.getChildAt(1), R.id.contest_picks_item_description1));

        // the closed contest's standings: its pool, the player's entry tied for second
        nav.navigate(R.id.contestStandingResultsFragment);
        // Idling lets the standings destination build and load after the direct navigation.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView pools = contests.findViewById(R.id.expandable_ListView);
        // Waits for both top-level rows of the standings list.
        await(() -> pools.getChildCount() == 2);
        assertEquals("Survivor Classic", text(pools.getChildAt(0), R.id.contest_standing_results_header_title));
        // Clicking the row at position 1 expands it and shows its pool results.
        pools.performItemClick(pools.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView places = contests.findViewById(R.id.contest_pool_results_recyclerView);
        await(() -> places.getChildCount() == 4);
        assertEquals("Status: Official", ((TextView) contests.findViewById(R.id.contest_pool_results_description1)).getText().toString());
        // The second row reads place 2, entry 100200-1 and 18.0 points.
        assertEquals("2 100200-1 18.0", text(places.getChildAt(1), R.id.contest_pool_results_list_item_place) + " "
                + text(places.getChildAt(1), R.id.contest_pool_results_list_item_entry) + " " + text(places.getChildAt(1), R.id.contest_pool_results_list_item_points));
        assertEquals("4", text(places.getChildAt(3), R.id.contest_pool_results_list_item_place));
    }

    /** Indoors no fix comes: the first fix gives up after the service's location timeout, by GPS and by network alike. */
    @Test
    public void initialFixWithoutAnyFixTimesOut() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Must be in the map before the constructor runs; it is removed right after so it does not
        // reach later code.
        StringResourcesService.stringResourcesMap.put("Network.LocationTimeOut", "1"); // seconds, read as the service is made
        NevadaLocationService service = new NevadaLocationService(host);
        StringResourcesService.stringResourcesMap.remove("Network.LocationTimeOut");
        // getInitialFix blocks, so it runs on its own thread while the test thread waits up to 10
        // seconds; the one-second timeout should end it well within that.
        ExecutorService caller = Executors.newSingleThreadExecutor();
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is on but no fix is ever reported, so the call ends TimedOut.
        assertEquals(FixAcquisitionResult.TimedOut, caller.submit(() -> service.getInitialFix(0, true)).get(10, TimeUnit.SECONDS).getResult());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Only the network provider is on for the second call.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertEquals(FixAcquisitionResult.TimedOut, caller.submit(() -> service.getInitialFix(0, false)).get(10, TimeUnit.SECONDS).getResult());
        caller.shutdownNow();
    }

    /** The GPS receiver's last fix is an hour old, past the ten minutes a cached first fix may be: it is not used. */
    @Test
    public void initialFixSkipsAnHourOldCachedFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Only GPS is on, and its last known location is the old fix set below.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location old = fix(36.1149, -115.1729);
        // The fix is stamped one hour in the past.
        old.setTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1));
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, old);
        StringResourcesService.stringResourcesMap.put("Network.LocationTimeOut", "1"); // seconds, read as the service is made
        NevadaLocationService service = new NevadaLocationService(host);
        StringResourcesService.stringResourcesMap.remove("Network.LocationTimeOut");
        ExecutorService caller = Executors.newSingleThreadExecutor();
        AtomicReference<FixAcquisitionResult> result = new AtomicReference<>();
        // Here the callback form of getInitialFix is used; submit's get waits for the call itself,
        // and the callback's result is read afterwards.
        caller.submit(() -> service.getInitialFix(f -> result.set(f.getResult()))).get(10, TimeUnit.SECONDS);
        caller.shutdownNow();
        assertEquals(FixAcquisitionResult.TimedOut, result.get()); // no live fix comes in its place
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(15);
        // Each fix is stamped with the current time and accuracy 15; the hour-old test overwrites
        // the time afterwards.
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static void tapEntry(ContestActivity contests) throws InterruptedException {
        // Rows are counted as the list's visible child views.
        ExpandableListView entries = contests.findViewById(R.id.expandable_ListView);
        await(() -> entries.getChildCount() > 0);
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        // The first group's child row appears once it has been expanded.
        await(() -> entries.getChildCount() > 1);
        // Position 1 is that child row, which opens the entry's details.
        entries.performItemClick(entries.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(android.view.View view) {
        // Clicks, then runs posted work, so any navigation started by the click has happened when
        // it returns.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.view.View row, int id) {
        // The view with that id must be a TextView inside the row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JsonObject position(double latitude, double longitude) {
        // The body ValidatePosition takes: a Position object holding latitude, longitude and an
        // accuracy of 20.
        JsonObject position = new JsonObject();
        position.addProperty("Latitude", latitude);
        position.addProperty("Longitude", longitude);
        position.addProperty("Accuracy", 20);
        JsonObject body = new JsonObject();
        body.add("Position", position);
        return body;
    }
}
