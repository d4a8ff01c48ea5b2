/*
 * Keeps the chosen market template as an int id. The default methods convert between that id and a
 * MarketFilters value, so an implementer only stores the int.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.adapters.MarketFilters;

/**
 * A content description whose events can be shown for one market template.
 */
public interface FilterableByMarkets {

    int getMarketFilterId();

    void setMarketFilterId(int marketFilterId);

    default void setMarketFilter(MarketFilters filter) {
        // A null filter throws NullPointerException here, before anything is stored.
        setMarketFilterId(filter.getId());
    }

    default MarketFilters getMarketFilter() {
        // Looks the filter up again from the stored id on every call.
        return MarketFilters.withId(getMarketFilterId());
    }
}
