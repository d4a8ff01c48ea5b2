package com.dalmenia.betdroid_lib.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The favourites list is kept in the preferences that readers off the main thread use (getListCopy). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class UserFavouritesTest {

    @Test
    public void listKeptAtPauseAndClearedListAreWhatThePreferencesHold() throws Exception {
        AppStartTest.awaitConfig();
        // the login's user settings: the fifteen favourite slots, the first one filled
        JSONArray settings = new JSONArray();
        for (int i = 1; i <= UserFavourites.MAX_FAVOURITES; i++) {
            settings.put(new JSONObject().put("key", String.format("favourite%02d", i)).put("value", i == 1 ? "L,1,4,102,Premier League" : ""));
        }
        UserFavourites.setList(UserFavourites.parseFavouritesList(new JSONObject().put("UserSettings", settings)));

        UserFavourites.updatePreferences(); // what each activity does at pause
        UFArrayList stored = UserFavourites.getListFromPrefs();
        assertEquals(1, stored.getValidNumItems());
        assertEquals("Premier League", stored.getValidItem(0).getName());

        UserFavourites.clearFavourites();
        assertTrue(UserFavourites.isEmptyFavourites(UserFavourites.getListFromPrefs()));
    }
}
