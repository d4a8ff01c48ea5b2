package com.dalmenia.betdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J1: the app starts from its manifest against the config stand-in, loads its config, and shows its first screen (printed). */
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
