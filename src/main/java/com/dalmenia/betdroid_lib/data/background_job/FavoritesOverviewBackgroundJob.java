/*
 * A background job that runs the favourites overview request on the held list and returns that
 * same list wrapped as a ListItemsInfo. Its result never depends on whether the request ran.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.search.SearchManager;

import java.util.List;

/**
 * Fills the favourites with event counts, live flags and names from the overview request.
 */
public class FavoritesOverviewBackgroundJob extends BackgroundJob<ListItemsInfo<UFSportsListMember>> {

    /**
     * Held and returned as given; this class does not copy it.
     */
    private final List<UFSportsListMember> favourites;

    public FavoritesOverviewBackgroundJob(List<UFSportsListMember> favourites) {
        this.favourites = favourites;
    }

    @Override
    public ListItemsInfo<UFSportsListMember> requestData() {
        // Empty favourites skip the request, and the list is still returned wrapped.
        if (!UserFavourites.isEmptyFavourites(favourites)) {
            SearchManager.instance().setFavouritesOverviewData(favourites);
        }
        return new ListItemsInfo<>(favourites);
    }
}
