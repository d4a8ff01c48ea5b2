package com.dalmenia.betdroid_lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.fragment.AppMenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J15: the home's side menu opens and its Settings item starts the settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class AppMenuSettingsTest {

    @Test
    public void settingsFromTheSideMenuStartsTheSettingsScreen() throws Exception {
        WebLobbyTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.toggleAppMenu(false);
        assertTrue(home.isMenuShowing());

        ListView menu = home.findViewById(R.id.app_menu_list);
        ListAdapter items = menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (((AppMenuFragment.MenuItem) items.getItem(i)).getMenuType() == AppMenuFragment.MenuType.Settings) {
                items.getView(i, null, menu).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(BetdroidApplication.instance()).getNextStartedActivity();
        assertEquals(Prefs.class.getName(), started.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(Prefs.class, started).setup().get().getWindow().getDecorView().isShown());
    }
}
