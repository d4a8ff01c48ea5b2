/*
 * Specialises BwinDataListAdapter for pages whose info is a ListItemsInfo of GeneralListItem rows,
 * and supplies GeneralListAdapter as the list adapter.
 */
package com.dalmenia.betdroid_lib.data;

import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;

/**
 * Data adapter of a page that is a plain list of rows (lobby, tournament, empty bet slip); the
 * page's description chooses the loading job.
 */
public class GeneralListDataAdapter extends BwinDataListAdapter<ListItemsInfo<GeneralListItem>, GeneralListItem> {

    @Override
    protected IReferencedItemsDataListAdapter<GeneralListItem> createListAdapter(Context context) {
        return new GeneralListAdapter(context);
    }
}
