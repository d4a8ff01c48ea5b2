/*
 * An immutable Info result whose offer is fixed at construction.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.pos.CrossSaleOfferData;

/**
 * Result of a cross-sale offer load: the offer, or null when there is none.
 */
public class CrossSaleOfferInfo extends Info {

    private final CrossSaleOfferData crossSaleOffer;

    public CrossSaleOfferInfo(CrossSaleOfferData crossSaleOffer) {
        this.crossSaleOffer = crossSaleOffer;
    }

    /**
     * True exactly when a non-null offer was passed to the constructor. Check it before calling
     * getCrossSaleOffer(), which otherwise returns null.
     */
    public boolean hasData() {
        return crossSaleOffer != null;
    }

    public CrossSaleOfferData getCrossSaleOffer() {
        return crossSaleOffer;
    }
}
