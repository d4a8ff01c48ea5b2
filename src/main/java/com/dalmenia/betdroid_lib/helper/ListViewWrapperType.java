package com.dalmenia.betdroid_lib.helper;

/**
 * Type of helper which is used by list view. It need be used for using appropriate layout.
 */
public enum ListViewWrapperType {
    /**
     * Each value selects one wrapper class in ListViewWrapperFactory, and that class determines
     * the layout.
     */
    event_list, full_list, pull_to_load_list, windowed_list, watchlist
}
