/*
 * Pages through the user's bets, one page per search task, filtered by a status filter and a date
 * filter. Changing either filter drops the current info, so the page number read from it falls
 * back to 0, and each page request builds a MyBetsSearchTask with both filters and the target
 * page. After a SERVICE_UNAVAILABLE result, every later result other than SUCCESS_NETWORK clears
 * the info, the cache entry and the list rows, and a separate refresh interval resource is used.
 * Cached data is keyed by the info type plus both filter names.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.MyBetsInfo;
import com.dalmenia.betdroid_lib.data.searchtask.ISearchTask;
import com.dalmenia.betdroid_lib.data.searchtask.MyBetsSearchTask;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.pos.MyBetsDateFilter;
import com.dalmenia.betdroid_lib.pos.MyBetsStatusFilter;

public class MyBetsWindowedListDataAdapter extends BwinDataWindowedListAdapter<MyBetsInfo, GeneralListItem> {

    private MyBetsStatusFilter statusFilter = MyBetsStatusFilter.ALL;
    private MyBetsDateFilter dateFilter = MyBetsDateFilter.ALL;

    /**
     * Assigned in createListAdapter; onEndContentLoad uses it, so the adapter must exist before a
     * load ends.
     */
    private IReferencedItemsDataListAdapter<GeneralListItem> mListAdapter;

    /**
     * Set by a SERVICE_UNAVAILABLE result and cleared only by SUCCESS_NETWORK; it selects the
     * update interval.
     */
    private boolean isServiceStillUnavailable = false;

    @Override
    public String getTitle() {
        return appResources.getString(R.string.mybets_title);
    }

    @Override
    protected long getUpdateDelay() {
        return appResources.getInteger(R.integer.mybets_update_delay);
    }

    @Override
    protected long getUpdateInterval() {
        return isServiceStillUnavailable ? appResources.getInteger(R.integer.mybets_update_interval_on_service_unavailable)
                : appResources.getInteger(R.integer.mybets_update_interval);
    }

    @Override
    public InfoType getInfoType() {
        return InfoType.mybets_list;
    }

    @Override
    protected boolean isCorrectInfo(MyBetsInfo info) {
        // Info without an items list is treated as unusable.
        return info != null && info.getItems() != null;
    }

    public MyBetsStatusFilter getMyBetsStatusFilter() {
        return statusFilter;
    }

    public void setMyBetsStatusFilter(MyBetsStatusFilter statusFilter) {
        // Only a real change clears mInfo, so the next load starts again from page 0 with the new
        // filter; setting the same value keeps the loaded page.
        if (this.statusFilter != statusFilter) {
            this.statusFilter = statusFilter;
            mInfo = null;
        }
    }

    public MyBetsDateFilter getMyBetsDateFilter() {
        return dateFilter;
    }

    public void setMyBetsDateFilter(MyBetsDateFilter dateFilter) {
        if (this.dateFilter != dateFilter) {
            this.dateFilter = dateFilter;
            mInfo = null;
        }
    }

    @Override
    public ISearchTask getSearchTask() {
        return new MyBetsSearchTask(statusFilter, dateFilter, getPageNum());
    }

    @Override
    public boolean hasAdditionalContentPrev() {
        // Previous content exists when the current page index is above 0; with no info there is
        // none.
        return mInfo != null ? mInfo.getCurrentPage() > 0 : false;
    }

    @Override
    public boolean hasAdditionalContentNext() {
        return !wasLastWindowOfListReceived;
    }

    @Override
    public CharSequence getPageNumText() {
        // Pages are 0-based internally and shown 1-based, e.g. page index 2 is displayed as 3.
        return appResources.getString(R.string.mybets_page, getPageNum()+1);
    }

    private int getPageNum() {
        return mInfo != null ? mInfo.getCurrentPage() : 0;
    }

    @Override
    protected boolean detectIsLastWindowOfList(MyBetsInfo info) {
        // A page is the last one when it is empty or holds fewer items than the maximum, e.g. 7
        // items with a maximum of 10. A full page counts as not last, so one further, empty page
        // may be fetched.
        return info.getItems().size() == 0 || info.getItems().size() < info.getMaxItems();
    }

    @Override
    public void loadFirstItems() {
        startLoadDataInternal(new MyBetsSearchTask(statusFilter, dateFilter, 0));
    }

    @Override
    public void loadPrevItems() {
        // Clamped at 0, so a request made on the first page reloads page 0.
        int prevPage = getPageNum() - 1;
        if (prevPage < 0) {
            prevPage = 0;
        }

        startLoadDataInternal(new MyBetsSearchTask(statusFilter, dateFilter, prevPage));
    }

    @Override
    public void loadNextItems() {
        startLoadDataInternal(new MyBetsSearchTask(statusFilter, dateFilter, getPageNum() + 1));
    }

    @Override
    protected void onEndContentLoad(MyBetsInfo info, PeriodicalDataLoadTask.RequestResult resultState) {
        // Order matters: the flag is cleared first, so a network success ends the unavailable
        // state; any other result after an outage still takes the clearing branch.
        if (resultState == PeriodicalDataLoadTask.RequestResult.SUCCESS_NETWORK) { // service became available
            isServiceStillUnavailable = false;
        }
        if (resultState == PeriodicalDataLoadTask.RequestResult.SERVICE_UNAVAILABLE || isServiceStillUnavailable) {
            isServiceStillUnavailable = true;
            // Info, cached data and rows are cleared, then the base class gets a null info
            // together with the original result.
            mInfo = null;
            clearDataFromCache();
            mListAdapter.updateDataAndNotifyDataSetChanged(null);
            super.onEndContentLoad(null, resultState);
        }
        else {
            super.onEndContentLoad(info, resultState);
        }
    }

    private void clearDataFromCache() {
        // hasInfoStableId returns true in this class, so the entry for the current filter key is
        // removed; otherwise the single entry for the info type would be set to null.
        if (hasInfoStableId()) {
            DataCache.getInstance().remove(getInfoType(), getInfoStableId());
        }
        else {
            DataCache.getInstance().put(getInfoType(), null);
        }
    }

    @Override
    protected WindowDirection detectDirection(MyBetsInfo newInfo, MyBetsInfo oldInfo) {
        // Compares window indexes: a higher index means moving toward the end, a lower one toward
        // the start, and an equal one means unchanged.
        return newInfo.getIndex() > oldInfo.getIndex() ? WindowDirection.to_end :
                newInfo.getIndex() < oldInfo.getIndex() ? WindowDirection.to_start :
                        WindowDirection.unchanged;
    }

    @Override
    protected IReferencedItemsDataListAdapter<GeneralListItem> createListAdapter(Context context) {
        mListAdapter = new GeneralListAdapter(context);
        return mListAdapter;
    }

    @Override
    protected boolean hasInfoStableId() {
        return true;
    }

    @Override
    protected String getInfoStableId() {
        // With the default filters the key is mybets_list_ALL_ALL, so each filter pair gets its
        // own cache entry.
        return getInfoType().name() + "_" + statusFilter.name() + "_" + dateFilter.name();
    }
}
