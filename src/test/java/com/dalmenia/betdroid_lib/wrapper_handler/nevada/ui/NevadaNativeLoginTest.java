package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.RuntimeEnvironment;

import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.databinding.NativeLoginNevadaBinding;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.StadiumStateConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.ccb.NevadaCcbHandler;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetActiveEntries;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.DepositFragment;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.NevadaPaymentActivity;
import com.dalmenia.betdroid_lib.ui.fragment.KYCPenidngDialogFragment;
import com.dalmenia.betdroid_lib.wrapper_handler.WebHome;
import com.dalmenia.stubs.mobileservice.MobileServiceStandIn;
import com.google.gson.JsonObject;
import com.norvomex.bwinwebviewengine.BWinWebView;
import com.squareup.picasso.PicassoProvider;

import app.webview.WebContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import retrofit2.Response;

/** J26-J30 (Nevada): sign-in, location check, contests, cashier options and the KYC gate, against the mobile-service stand-in;
 * the page's deposit and contests screens through their navigation graphs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class NevadaNativeLoginTest {
    private MobileServiceStandIn standIn;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        standIn = MobileServiceStandIn.start(0);
        // the device is online: its active network has internet
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), internet);
        Robolectric.setupContentProvider(PicassoProvider.class); // as the library's manifest entry does on a device
        // the app keeps these as process-wide singletons; each test starts from none
        SingleInitConfig.setInstance(new SingleInitConfig());
        java.lang.reflect.Field field = ResponseHanlderService.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        field.set(null, null);
        StadiumStateConfig nv = new StadiumStateConfig();
        nv.setLaunchApiUrl(standIn.launchUrl());
        nv.setVersion("1.0");
        nv.setEnv("Test");
        nv.setEnablePublicPinning(false);
        nv.setStadiumSpecificKeysMap(Collections.emptyMap());
        SingleInitConfig.instance().getUnifiedDataConfig().setStadiumStateConfigMap(Collections.singletonMap("NV", nv));
        Prefs.setLastStateCode(RuntimeEnvironment.getApplication(), "NV");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Response> done = new AtomicReference<>();
        ResponseHanlderService service = ResponseHanlderService.getInstance(host);
        service.initNetWorkService(true);
        service.initLocatorApi(callback(done));
        await(() -> done.get() != null);
        assertTrue(done.get().isSuccessful());
    }

    @After
    public void tearDown() {
        standIn.close();
    }

    private static NetWorkCallBacks callback(AtomicReference<Response> into) {
        return new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) { into.set(response); }

            @Override
            public void onFailure(Object error) { throw new AssertionError("call failed: " + error); }
        };
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NevadaNativeLoginActvity login(String account, String pin) throws Exception {
        NevadaNativeLoginActvity screen = Robolectric.buildActivity(NevadaNativeLoginActvity.class).setup().get();
        java.lang.reflect.Field field = NevadaNativeLoginActvity.class.getDeclaredField("dataBinding");
        field.setAccessible(true);
        NativeLoginNevadaBinding form = (NativeLoginNevadaBinding) field.get(screen);
        form.edtUserName.setText(account);
        form.edtPassword.setText(pin);
        screen.doLogin(null);
        return screen;
    }

    @Test
    public void wrongPinShowsTheAppsErrorAndGoodOneSignsIn() throws Exception {
        NevadaNativeLoginActvity screen = login("100200", "999999");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The account number or PIN you entered is incorrect.", shadowOf(error).getMessage().toString());
        assertFalse(SingleInitConfig.instance().isLoggedIn());

        NevadaNativeLoginActvity again = login("100200", "246810");
        await(again::isFinishing);
        assertTrue(SingleInitConfig.instance().isLoggedIn());
        assertEquals(120.0, SingleInitConfig.instance().getPlayerLoginResponse().getBalance().getBalance(), 0.001);
    }

    @Test
    public void pendingIdentityCheckKeepsThePlayerOnTheKycDialog() throws Exception {
        NevadaNativeLoginActvity screen = login("100300", "135790");
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(KYCPenidngDialogFragment.class.getName()) != null);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(KYCPenidngDialogFragment.class.getName()));
        assertFalse(SingleInitConfig.instance().isLoggedIn());
    }

    @Test
    public void contestsLocationAndCashierComeFromTheService() throws Exception {
        await(login("100200", "246810")::isFinishing);

        AtomicReference<Response> entries = new AtomicReference<>();
        NetWorkService.getInstance(host).GetActiveEntries(callback(entries));
        await(() -> entries.get() != null);
        assertEquals("Weekend Pick'em", ((GetActiveEntries) entries.get().body()).getEntryGroups().get(0).getContestName());

        AtomicReference<Response> inside = new AtomicReference<>(), outside = new AtomicReference<>();
        NetWorkService.getInstance(host).ValidatePosition(position(36.1150, -115.1730), callback(inside));
        NetWorkService.getInstance(host).ValidatePosition(position(36.2000, -115.1730), callback(outside));
        await(() -> inside.get() != null && outside.get() != null);
        assertTrue(((ValidatePositionResponse) inside.get().body()).getValidation().isIsValid());
        assertFalse(((ValidatePositionResponse) outside.get().body()).getValidation().isIsValid());

        ResponseHanlderService.getInstance(host).getDepositOptions();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(NevadaPaymentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        GetDepositWithDrawInfo options = SingleInitConfig.instance().getDepositInfo();
        assertTrue(options.getIsSightlineEnabled());
        assertFalse(options.getIsPXPPaypalEnabled());
    }

    /** J28/J29: the signed-in player's page sends eventName to the home's Nevada bridge; answers the screen the app opens for it. */
    private Intent fromPage(String eventName, Class<?> screen) throws Exception {
        await(login("100200", "246810")::isFinishing);
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        WebContainer page = new WebContainer(home, new BWinWebView(home));
        page.addHandler(new NevadaCcbHandler(home), true); // as HomeActivityWrapper.addObserversForNevada registers it
        page.onMessageFromWeb("{\"eventName\":\"" + eventName + "\"}");
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
        return shadowOf(home).getNextStartedActivity();
    }

    private static NavHostFragment host(AppCompatActivity screen, int container) {
        return (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void pagesDepositShowsThePaymentOptionsAndTheVisaTapOpensItsScreen() throws Exception {
        NevadaPaymentActivity payment = Robolectric.buildActivity(NevadaPaymentActivity.class, fromPage("PAYPLUSDEPOSIT", NevadaPaymentActivity.class)).setup().get();
        NavHostFragment graph = host(payment, R.id.fragment_container_view);
        assertEquals(R.id.paymentOptionsFragment, graph.getNavController().getCurrentDestination().getId());
        PaymentView visa = (PaymentView) ((ViewGroup) graph.getChildFragmentManager().getPrimaryNavigationFragment().requireView()).getChildAt(2);
        assertEquals(PaymentView.PaymentType.VisaCard, visa.getPaymentType());
        assertTrue(visa.isShown());
        visa.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.depositAndWithdrawalFrag, graph.getNavController().getCurrentDestination().getId());
        assertTrue(graph.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DepositFragment);
    }

    @Test
    public void pagesOpenContestsShowsThePlayersEntries() throws Exception {
        ContestActivity contests = Robolectric.buildActivity(ContestActivity.class, fromPage("OpenContests", ContestActivity.class)).setup().get();
        assertEquals(R.id.contestMyEntriesFragment, host(contests, R.id.fragment_contest_container_view).getNavController().getCurrentDestination().getId());
        ExpandableListView entries = contests.findViewById(R.id.expandable_ListView);
        await(() -> entries.getChildCount() > 0);
        assertEquals("Weekend Pick'em", ((TextView) entries.getChildAt(0).findViewById(R.id.contest_standing_results_child_title)).getText().toString());
    }

    private static JsonObject position(double latitude, double longitude) {
        JsonObject position = new JsonObject();
        position.addProperty("Latitude", latitude);
        position.addProperty("Longitude", longitude);
        position.addProperty("Accuracy", 20);
        JsonObject body = new JsonObject();
        body.add("Position", position);
        return body;
    }
}
