/*
 * Called after every periodic load, so implementations must handle a null argument for the
 * no-offer case.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.pos.CrossSaleOfferData;

/**
 * Told when a periodic cross-sale offer load finished; the data is null when there is no offer.
 */
public interface CrossSaleOfferObtainListener {
    void onDataLoaded(CrossSaleOfferData crossSaleOfferData);
}
