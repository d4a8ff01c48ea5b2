/*
 * List adapter for bet search results that shows them through a GeneralListAdapter and reads or
 * changes the market filter kept in its content description. Both filter methods do nothing, or
 * return null, when the description does not implement FilterableByMarkets.
 */
package com.dalmenia.betdroid_lib.data;

import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.content_description.FilterableByMarkets;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;

public class BetSearchListDataAdapter extends BwinDataListAdapter<BetSearchItemsInfo, GeneralListItem> {

    @Override
    protected IReferencedItemsDataListAdapter<GeneralListItem> createListAdapter(Context context)
    {
        return new GeneralListAdapter(context);
    }

    public void setMarketFilter(MarketFilters filter, boolean updadeData)
    {
        if(mContentDescription instanceof FilterableByMarkets) {
            ((FilterableByMarkets) mContentDescription).setMarketFilter(filter);
            // The filter is stored before refresh so the reload sees it. With updadeData false the
            // new filter only takes effect on a later load.
            if(updadeData) this.refresh();
        }
    }

    public MarketFilters getMarketFilter()
    {
        if(mContentDescription instanceof FilterableByMarkets)
            return ((FilterableByMarkets) mContentDescription).getMarketFilter();
        else
            return null;
    }

}
