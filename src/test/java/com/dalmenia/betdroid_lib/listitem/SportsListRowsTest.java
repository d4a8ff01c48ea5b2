package com.dalmenia.betdroid_lib.listitem;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.search.League;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Rows of the sports lists: a league group keeps the list where the user scrolled it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class SportsListRowsTest {

    @Test
    public void bindingACollapsedLeagueGroupKeepsTheScrollPosition() throws Exception {
        AppStartTest.awaitConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] rows = new String[60];
        Arrays.fill(rows, "row");
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        list.setSelection(40);
        ShadowLooper.idleMainLooper();
        League league = new League();
        league.setId(102);
        league.setSportId(4);
        league.setName("Premier League");
        league.setNumberOfEvents(3);

        // the group's row is bound as it scrolls into view, in its default (collapsed) state
        new LeaguesGroupListItem(Collections.singletonList(league)).getView(null, list, false);
        ShadowLooper.idleMainLooper();

        assertEquals(40, list.getFirstVisiblePosition());
    }
}
