/*
 * Lobby carousel page that fills the inherited content list with a GeneralListDataAdapter, enables
 * swipe-to-refresh, and forwards the screen-lock show and hide calls to the list wrapper.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.IProgressSpinable;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.GeneralListDataAdapter;

public class LobbyPageFragment extends ContentFragment implements IProgressSpinable {

    @Override
    protected BwinDataAbstractListAdapter<?> getDataAdapter() {
        // Each call creates a new adapter.
        return new GeneralListDataAdapter();
    }

    @Override
    public CarouselType getCarouselType() {
        return CarouselType.LOBBY;
    }

    @Override
    public void onShowScreenLock() {
        mListViewWrapper.onShowScreenLock();
    }

    @Override
    public void onHideScreenLock() {
        mListViewWrapper.onHideScreenLock();
    }

    @Override
    protected boolean isEnabledSwipeToRefresh() {
        return true;
    }
}
