/*
 * Offers three constructors that build the same row list with different extras. The first takes
 * rows only, the second rows plus a breadcrumb converted from BreadCrumbItem, and the third rows
 * plus a ready breadcrumb, list type, description and source data. Only the third sets the list
 * type and keeps the search data, and it derives market-filter support from the type. The first
 * two leave the type None and those references null, and they take market-filter support as an
 * argument.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.breadcrumb.BreadCrumbItem;
import com.dalmenia.betdroid_lib.content_description.BetSearchListType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.BetSearchData;

import java.util.List;

/**
 * Rows of a bet search page with its breadcrumb, the page's description, the kind of list shown
 * and the search data it was built from (kept to rebuild the rows without reloading).
 */
public class BetSearchItemsInfo extends ListItemsInfo<GeneralListItem> {

    /**
     * Final and set by every constructor; the third constructor derives it from the list type.
     */
    private final boolean hasMarketFilters;
    /**
     * Stays None unless the full constructor sets a type.
     */
    private BetSearchListType betSearchListType = BetSearchListType.None;
    private ContentDescription contentDescription;
    /**
     * Null when either of the first two constructors built this object, so rebuilding rows from it
     * needs a null check.
     */
    private BetSearchData betSearchData;

    public BetSearchItemsInfo(List<GeneralListItem> items, boolean hasMarketFilters) {
        super(items);
        this.hasMarketFilters = hasMarketFilters;
    }

    public BetSearchItemsInfo(List<GeneralListItem> items, BreadCrumbItem[] breadCrumbItems, boolean hasMarketFilters) {
        super(items, toDescriptions(breadCrumbItems));
        this.hasMarketFilters = hasMarketFilters;
    }

    /** Event lists offer market filters; other lists do not. */
    public BetSearchItemsInfo(List<GeneralListItem> items, ContentDescription[] breadCrumb, BetSearchListType type,
                              ContentDescription contentDescription, BetSearchData betSearchData) {
        super(items, breadCrumb);
        this.betSearchListType = type;
        this.contentDescription = contentDescription;
        this.betSearchData = betSearchData;
        // Example: type Leagues gives false, and type Events gives true.
        this.hasMarketFilters = type == BetSearchListType.Events;
    }

    /**
     * Keeps breadcrumb order with one description per item. An empty array gives an empty array,
     * and a null array throws NullPointerException.
     */
    private static ContentDescription[] toDescriptions(BreadCrumbItem[] breadCrumbItems) {
        ContentDescription[] descriptions = new ContentDescription[breadCrumbItems.length];
        for (int i = 0; i < breadCrumbItems.length; i++) {
            descriptions[i] = breadCrumbItems[i].getContentDescription();
        }
        return descriptions;
    }

    public boolean hasMarketFilters() { return hasMarketFilters; }

    public BetSearchListType getBetSearchListType() { return betSearchListType; }

    public ContentDescription getContentDescription() { return contentDescription; }

    public BetSearchData getBetSearchData() { return betSearchData; }
}
