package com.dalmenia.betdroid;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import java.lang.reflect.Field;

import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.InitializeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J2: when the config says the app is under maintenance, the home shows the app's own maintenance gate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartGateTest.UnderMaintenance.class)
public class StartGateTest {

    /** InitializeManager.DIALOG_MAINTENANCE_MESSAGE. */
    private static final int MAINTENANCE = 24;

    public static class UnderMaintenance extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            posApi.setConfigValue("SW:1", "SWGeneral", "enableMaintenance", true);
        }
    }

    @After
    public void endMaintenance() {
        StandInApplication.posApi.setConfigValue("SW:1", "SWGeneral", "enableMaintenance", false);
    }

    @Test
    public void maintenanceShowsTheGate() throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        // The config an earlier test loaded may still be in AppConfig: wait for this start's own load to raise the gate.
        Field onScreen = InitializeManager.class.getDeclaredField("mDialogIdOnScreen");
        onScreen.setAccessible(true);
        for (int i = 0; i < 600 && (int) onScreen.get(InitializeManager.getInstance()) != MAINTENANCE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(MAINTENANCE, onScreen.get(InitializeManager.getInstance()));
        // Robolectric's Activity.showDialog calls only onCreateDialog(int), not the app's onCreateDialog(int, Bundle): build it here.
        Dialog gate = home.onCreateDialog(MAINTENANCE, null);
        gate.show();
        assertEquals(home.getString(R.string.maintenance_message),
                ((TextView) gate.findViewById(R.id.maintenance_desc)).getText().toString());
    }
}
