/*
 * Feeds the bet-slip list: init supplies the placement logic, an array of bet lists and the index
 * of the active list. createListAdapter then builds a BetSlipListAdapter from those values once
 * and reuses it. getSearchTask turns the bets of the active list into an id search. updateList
 * switches the active index in both this object and the list adapter.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.BwinDataListAdapter;
import com.dalmenia.betdroid_lib.data.InfoType;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.searchtask.BetSlipSearchTask;
import com.dalmenia.betdroid_lib.data.searchtask.ISearchTask;
import com.dalmenia.betdroid_lib.helper.ListViewWrapperType;

import java.util.ArrayList;
import java.util.List;

public class BetSlipDataAdapter extends BwinDataListAdapter<BetsInfo, BetWrapper> {
    private BetPlacementLogic mBetPlacementLogic;
    private List<BetWrapper>[] mBetsSet;
    private int mCurrentListIndex;
    private BetSlipListAdapter mBetSlipListAdapter;

    /**
     * Must run before createListAdapter or getSearchTask, which read these fields. The array is
     * stored by reference, so later changes by the caller show through.
     */
    public void init(BetPlacementLogic betPlacement, List<BetWrapper>[] betsSet, int currentListIndex) {
        mBetPlacementLogic = betPlacement;
        mBetsSet = betsSet;
        mCurrentListIndex = currentListIndex;
    }

    @Override
    public Info getCachedInfo() {
        // Returning null gives no cached info for this list.
        return null;
    }

    @Override
    public IReferencedItemsDataListAdapter<BetWrapper> createListAdapter(Context context) {
        // Built only once; later calls return the same adapter and ignore their context.
        if (mBetSlipListAdapter == null) {
            mBetSlipListAdapter = new BetSlipListAdapter(context, mBetPlacementLogic, mBetsSet, mCurrentListIndex);
        }
        return mBetSlipListAdapter;
    }

    @Override
    public InfoType getInfoType() {
        return InfoType.selected_bets_list;
    }

    @Override
    public ISearchTask getSearchTask() {
        List<Long> listIDs = new ArrayList<Long>();
        // Only the list at the current index is searched, so bets in other lists are not
        // refreshed.
        for (Bet b : mBetsSet[mCurrentListIndex]) {
            listIDs.add(b.getId().longValue());
        }
        return new BetSlipSearchTask(listIDs);
    }

    @Override
    public long getUpdateInterval() {
        // Refresh interval comes from the application's brand configuration.
        return BetdroidApplication.instance().getBrandConfig().getBetSlipUpdateInterval();
    }

    @Override
    public ListViewWrapperType getListViewWrapperType() {
        return ListViewWrapperType.full_list;
    }

    /**
     * Needs createListAdapter to have run first, because it forwards to the cached list adapter.
     */
    public void updateList(boolean showBetInputField, int listIndex) {
        mCurrentListIndex = listIndex;
        mBetSlipListAdapter.updateList(showBetInputField, listIndex);
    }
}
