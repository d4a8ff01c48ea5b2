/*
 * Turns the game groups of a loaded event into list rows for a list adapter that is created on
 * first request. When a content load ends, onEndContentLoad rebuilds the rows from the EventInfo,
 * pushes them into the adapter and only then passes the result to the base class. Main groups are
 * dropped, and the groups with ID 0 and ID -1 are moved to the end in that order. A row is marked
 * selected when its ID equals the initial market group ID of the content description.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.adapters.IListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.data.info.EventInfo;
import com.dalmenia.betdroid_lib.listitem.GameGroupsListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.GameGroup;

import java.util.ArrayList;
import java.util.List;

public class GameGroupsAdapter extends BaseEventAdapter {

    private static final long GROUP_ID_ALL = -1L;
    private static final long GROUP_ID_OTHER = 0L;

    private IReferencedItemsDataListAdapter<GeneralListItem> mListAdapter = null;

    @Override
    public IListAdapter getListAdapter(Context context) {
        // The adapter is created once and reused; onEndContentLoad writes to this field, so
        // getListAdapter must have run before a load ends.
        if (mListAdapter == null) {
            mListAdapter = createListAdapter(context);
        }
        return mListAdapter;
    }

    /**
     * Hook for subclasses to supply another adapter; it is called only from getListAdapter.
     */
    protected IReferencedItemsDataListAdapter<GeneralListItem> createListAdapter(Context context) {
        return new GeneralListAdapter(context);
    }


    @Override
    protected void onEndContentLoad(EventInfo eventInfo, PeriodicalDataLoadTask.RequestResult resultState) {
        List<GeneralListItem> itemsList = buildGameGroupsList(eventInfo);
        // Rows are updated before calling super, so the adapter already holds the new list when
        // the base class handles the result.
        mListAdapter.updateDataAndNotifyDataSetChanged(itemsList);
        super.onEndContentLoad(eventInfo, resultState);
    }

    private List<GeneralListItem> buildGameGroupsList(EventInfo eventInfo) {
        List<GeneralListItem> listItems = new ArrayList<GeneralListItem>();

        // A null info or event yields an empty list, which clears the adapter.
        if (eventInfo != null && eventInfo.getEvent() != null) {
            List<GameGroup> gameGroups = eventInfo.getEvent().getGameGroups();

            GameGroup gameGroupOther = null;
            GameGroup gameGroupAll = null;

            for (GameGroup group : gameGroups) {
                if (isGroupIgnored(group)) {
                    continue;
                }

                // If several groups share a special ID, only the last one is kept, because later
                // matches overwrite the variable.
                if (group.getGroupID().equals(GROUP_ID_OTHER)) {
                    gameGroupOther = group;
                } else if (group.getGroupID().equals(GROUP_ID_ALL)) {
                    gameGroupAll = group;
                } else {
                    listItems.add(new GameGroupsListItem(group, isMarketGroupSelected(group.getGroupID())));
                }
            }

            // Appending after the loop puts Other and then All below the regular groups, e.g. IDs
            // [-1, 5, 0, 7] give rows 5, 7, 0, -1.
            if (gameGroupOther != null) {
                listItems.add(new GameGroupsListItem(gameGroupOther, isMarketGroupSelected(gameGroupOther.getGroupID())));
            }
            if (gameGroupAll != null) {
                listItems.add(new GameGroupsListItem(gameGroupAll, isMarketGroupSelected(gameGroupAll.getGroupID())));
            }
        }

        return listItems;
    }

    private boolean isMarketGroupSelected(long gameGroupId) {
        // The content description is cast without a check, so it must be a ContentDescEventDetail
        // or a ClassCastException is thrown.
        ContentDescEventDetail contentDescription = (ContentDescEventDetail) getContentDescription();
        if (gameGroupId == contentDescription.initialMarketGroupId) {
            return true;
        }
        return false;
    }

    private boolean isGroupIgnored(GameGroup gameGroup) {
        return gameGroup.isMainGroup();
    }

}
