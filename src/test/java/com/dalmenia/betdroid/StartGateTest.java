package com.dalmenia.betdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.UpdateStatus;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.fragment.UpgradeDialogFragment_US;
import com.dalmenia.stubs.posapi.PosApiStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start-up gates: maintenance, a required update, and a config host that does not answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartGateTest.UnderMaintenance.class)
public class StartGateTest {

    /** InitializeManager.DIALOG_MAINTENANCE_MESSAGE, DIALOG_UPDATE_REQUIRED. */
    private static final int MAINTENANCE = 24, UPDATE_REQUIRED = 1;

    public static class UnderMaintenance extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            posApi.setConfigValue("SW:1", "SWGeneral", "enableMaintenance", true);
        }
    }

    /** Under maintenance, with an upgrade-popup style guide that gives only the button colour. */
    public static class UnderMaintenanceStyled extends UnderMaintenance {
        @Override
        protected void beforeAppStart() {
            super.beforeAppStart();
            posApi.setConfigValue("SW:1", "SWPlayMarket", "upgradePopupStyleGuide", "{\"upgrade_update_now_bg_color\":\"#FFCC00\"}");
        }
    }

    /** The config's oldest supported version is newer than this build. */
    public static class UpdateRequired extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            int current = ActivityHelper.versionCode(this);
            posApi.setConfigValue("SW:1", "SWGeneral", "latestVersion", current + 2);
            posApi.setConfigValue("SW:1", "SWGeneral", "lastSupportedVersion", current + 1);
        }
    }

    /** The config-host settings (and the fallback-domain base URL) name a loopback port where nothing listens. */
    public static class HostUnreachable extends StandInApplication {
        static int port;

        @Override
        protected void beforeAppStart() {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Prefs.setLastAvailableInitConfigHost(this, "http://127.0.0.1:" + port);
            Prefs.setLastAvailableConfigHost(this, "http://127.0.0.1:" + port);
            Prefs.setAntiEvasionBaseUrl(this, "http://127.0.0.1:" + port);
        }
    }

    private PosApiStandIn hostBack;

    @After
    public void stopHost() {
        if (hostBack != null) {
            hostBack.close();
        }
    }

    /** The config an earlier test loaded may still be in AppConfig: waits for this start's own load to raise the gate. */
    private static void awaitDialogOnScreen(int id) throws Exception {
        Field onScreen = InitializeManager.class.getDeclaredField("mDialogIdOnScreen");
        onScreen.setAccessible(true);
        for (int i = 0; i < 600 && (int) onScreen.get(InitializeManager.getInstance()) != id; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(id, onScreen.get(InitializeManager.getInstance()));
    }

    @Test
    public void maintenanceShowsTheGate() throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        awaitDialogOnScreen(MAINTENANCE);
        // Robolectric's Activity.showDialog calls only onCreateDialog(int), not the app's onCreateDialog(int, Bundle): build it here.
        Dialog gate = home.onCreateDialog(MAINTENANCE, null);
        gate.show();
        assertEquals(home.getString(R.string.maintenance_message),
                ((TextView) gate.findViewById(R.id.maintenance_desc)).getText().toString());
    }

    /** Colours the style guide leaves out keep the layout's own. */
    @Test
    @Config(application = UnderMaintenanceStyled.class)
    public void maintenanceGateTakesAStyleGuideWithoutEveryColour() throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        awaitDialogOnScreen(MAINTENANCE);
        Dialog gate = home.onCreateDialog(MAINTENANCE, null);
        gate.show();
        assertTrue(gate.isShowing());
    }

    /** The home shows the app's forced-update dialog (UpgradeDialogFragment, not showDialog), which can't be left. */
    @Test
    @Config(application = UpdateRequired.class)
    public void requiredUpdateShowsTheForcedUpdateDialog() throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        awaitDialogOnScreen(UPDATE_REQUIRED);
        ShadowLooper.idleMainLooper();
        DialogFragment upgrade = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UpgradeDialog_Playstore");
        assertTrue(upgrade.getDialog().isShowing());
        assertFalse(shadowOf(upgrade.getDialog()).isCancelable());
        assertEquals(View.GONE, upgrade.getDialog().findViewById(R.id.upgrade_later).getVisibility());
        assertEquals(home.getString(R.string.upgrade_positive_btn_text),
                ((TextView) upgrade.getDialog().findViewById(R.id.upgrade_update_now)).getText().toString());
        assertEquals(UpdateStatus.required, BetdroidApplication.instance().getUpdateStatus());
    }

    /** The served update-prompt texts of the US prompt with a title colour that is no colour: the prompt still shows. */
    @Test
    @Config(application = StandInApplication.class)
    public void usUpdatePromptTakesAServedTitleColourThatIsNoColour() throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        for (int i = 0; i < 200 && BetdroidApplication.instance().getSiteCoreData() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        BetdroidApplication.instance().getSiteCoreData().setUpdatePopUpContent(new UpdatePopUpContent(new JSONObject(
                "{\"Fields\":[{\"Key\":\"strings\",\"Content\":\"upgrade_title_content=Update&upgrade_title_color=ocean\"}]}")));
        UpgradeDialogFragment_US prompt = new UpgradeDialogFragment_US(home, true);
        prompt.show(home);
        ShadowLooper.idleMainLooper();
        assertTrue(prompt.getDialog().isShowing());
        assertEquals("Update", ((TextView) prompt.getDialog().findViewById(R.id.upgrade_title)).getText().toString());
    }

    /**
     * No config host answers: the start neither gets its config nor shows a failure screen; the loader keeps trying the
     * host, and goes on once it answers. (AppConfig is process-wide, so this start's own load is read from its Prefs:
     * the loader saves the config's POS API hosts when it gets one.)
     */
    @Test
    @Config(application = HostUnreachable.class)
    public void unreachableConfigHostKeepsTheStartWaiting() throws Exception {
        BetdroidApplication app = BetdroidApplication.instance();
        try {
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertTrue(Prefs.getDynamicConfigHosts(app).isEmpty());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            hostBack = PosApiStandIn.start(HostUnreachable.port, 60_000);
        }
        for (int i = 0; i < 200 && Prefs.getDynamicConfigHosts(app).isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(List.of(hostBack.baseUrl()), Prefs.getDynamicConfigHosts(app));
        assertEquals("http://127.0.0.1:" + HostUnreachable.port, Prefs.getLastAvailableConfigHost(app));
    }
}
