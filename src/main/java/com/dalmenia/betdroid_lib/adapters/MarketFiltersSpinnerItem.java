/*
 * Wraps a market filter as a spinner item whose text is the filter's localized name, and keeps the
 * filter for callers to read back.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.content.Context;

import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseItem;

public class MarketFiltersSpinnerItem extends BaseItem
{
    private Context context;
    private MarketFilters marketFilter;

    @Override
    public String getItemText() {
        // Resolves the name through the given context on each call, so the text follows that
        // context's resources.
        return context.getString(marketFilter.nameStringId);
    }

    public MarketFilters getWrappedMarketFilter() {
        return marketFilter;
    }

    public MarketFiltersSpinnerItem(Context context,MarketFilters marketFilter){
        super();
        this.context = context;
        this.marketFilter = marketFilter;
    }
}
