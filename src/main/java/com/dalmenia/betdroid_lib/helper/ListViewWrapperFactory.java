package com.dalmenia.betdroid_lib.helper;

/**
 * Factory which returns implementation of list view helper which must be used by {@link BwinDataListFragment} and other items which
 * used IBwinDataDescription schema
 */
public class ListViewWrapperFactory {
    /**
     * Lazy singleton without synchronization, so first access must not race across threads.
     */
    private static ListViewWrapperFactory mInstance;

    public static ListViewWrapperFactory getInstance() {
        if (mInstance == null) {
            mInstance = new ListViewWrapperFactory();
        }
        return mInstance;
    }

    /**
     * Each current enum value has a case. A new enum value without a case makes this return null.
     */
    public ListViewWrapper getListViewWrapper(ListViewWrapperType type) {
        ListViewWrapper result = null;
        switch (type) {
            case event_list:
                result = new EventListViewWrapper();
                break;
            case full_list:
                result = new ListViewWrapper();
                break;
            case pull_to_load_list:
                result = new PullToLoadListWrapper();
                break;
            case windowed_list:
                result = new WindowedListWrapper();
                break;
            case watchlist:
                result = new WatchlistListViewWrapper();
                break;
        }
        return result;
    }
}
