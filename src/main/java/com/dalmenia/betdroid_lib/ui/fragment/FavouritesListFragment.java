/*
 * Configures ContentFragment as a swipe-refreshable list of favourites, supplying its adapter,
 * empty-list message, list layout and the FAVOURITES carousel type.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.FavoritesDataAdapter;

public class FavouritesListFragment extends ContentFragment {

    @Override
    protected BwinDataAbstractListAdapter<?> getDataAdapter() {
        // A new adapter instance is returned on every call.
        return new FavoritesDataAdapter();
    }

    @Override
    protected String getEmptyDataMessage() {
        // Uses mContext from the base class, so it must be set before this is called.
        return mContext.getString(R.string.favourites_message_empty);
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.template_list;
    }

    @Override
    public CarouselType getCarouselType() {
        return CarouselType.FAVOURITES;
    }

    @Override
    protected boolean isEnabledSwipeToRefresh() {
        return true;
    }

}
