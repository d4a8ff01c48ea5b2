/*
 * Builds the watchlist list. It asks the watchlist facade for an update and blocks the calling
 * thread until the update's callback fires. It then reads the watched event ids, looks them up,
 * and turns each returned event into an event card. The lock object is shared by the callback and
 * the waiting loop, and serves as both the monitor and the completion flag.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.WatchlistFullListItem;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.util.multithreading.Lock;
import com.dalmenia.betdroid_lib.util.multithreading.SimpleLock;
import com.dalmenia.betdroid_lib.watchlist.OperationCallback;
import com.dalmenia.betdroid_lib.watchlist.WatchlistFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WatchlistSearchTask extends SearchTask<ListItemsInfo<GeneralListItem>> {

    @Override
    protected ListItemsInfo<GeneralListItem> requestData() {
        ListItemsInfo<GeneralListItem> result;

        WatchlistFacade watchlistFacade = BetdroidApplication.instance().getWatchlistFacade();
        final Lock lock = new SimpleLock();

        watchlistFacade.requestUpdate(false, new OperationCallback() {
            @Override
            public void onComplete(boolean successffully) {
                synchronized (lock) {
                    // The flag is set whatever the success argument says, so the list is built
                    // from whatever ids the facade holds afterwards.
                    lock.setUnlockConditionPerformed(true);
                    lock.notifyAll();
                }
            }
        });
        // The flag and notifyAll run under the same monitor as this loop, so a completion that
        // arrives before waiting starts is still caught by the loop check.
        synchronized (lock) {
            // wait until the update completes, rechecking every 250 ms or on notifyAll()
            while (!lock.isUnlockConditionPerformed()) {
                try {
                    lock.wait(250);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps waiting for the flag.
                    e.printStackTrace();
                }
            }
        }

        String[] eventIds = watchlistFacade.getEventsIds();

        // When there are no ids, no search is made and the list is empty.
        if (eventIds.length == 0) {
            List<GeneralListItem> resultList = Collections.emptyList();
            result = new ListItemsInfo<GeneralListItem>(resultList);
        } else {
            List<Event> eventsList = SearchManager.instance().getEventsByIdForWatchlist(eventIds);
            List<GeneralListItem> resultList = new ArrayList<>();

            for (Event currentEvent : eventsList) {
                EventCardListItem itemWatchlist = new EventCardListItem(currentEvent);
                resultList.add(itemWatchlist);
            }

            // At 30 or more events, a watchlist-full item is appended after the cards, so 30
            // events give 31 items.
            if (eventsList != null && eventsList.size() >= 30) {
                resultList.add(new WatchlistFullListItem());
            }

            result = new ListItemsInfo<GeneralListItem>(resultList);
        }


        return result;
    }
}
