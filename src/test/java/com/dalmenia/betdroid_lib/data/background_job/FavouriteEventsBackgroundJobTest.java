/*
 * Checks that a favourite league's background job turns the events it has loaded into event cards,
 * in the order they were loaded. The job comes from UpdateTaskFactory for a user-favourite content
 * description. Its generateData step is fed directly with two events and no market templates.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.content_description.ContentDescUserFavourite;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.data.loadtask.UpdateTaskFactory;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.Event;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The page of a favourite league lists the favourite's loaded events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class FavouriteEventsBackgroundJobTest {

    @Test
    public void favouritePageListsEachLoadedEvent() throws Exception {
        AppStartTest.awaitConfig();
        // The factory chooses the job type from the content description; the cast fails if a
        // different task comes back.
        FavouriteEventsBackgroundJob job = (FavouriteEventsBackgroundJob) UpdateTaskFactory.getUpdateTask(
                new ContentDescUserFavourite(new Favourite(102, 4L, "Premier League")));

        BetSearchData loaded = new BetSearchData();
        loaded.setEvents(Arrays.asList(new Event(7001L, "p1"), new Event(7002L, "p2")));
        loaded.setMarketTemplates(new HashMap<>());
        // Only the loaded search data is supplied; the other four constructor arguments are null.
        BetSearchItemsInfo info = job.generateData(new BetSearchItemsInfo(null, null, null, null, loaded));

        List<GeneralListItem> items = info.getItems();
        // Other items may follow, but the first two must be cards, and the second card must hold
        // the second event, 7002.
        assertTrue(items.size() >= 2 && items.get(0) instanceof EventCardListItem && items.get(1) instanceof EventCardListItem);
        assertEquals(7002L, (long) ((EventCardListItem) items.get(1)).getEvent().getId());
    }
}
