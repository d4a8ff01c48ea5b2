/*
 * Loads cross-sale offer data only when the brand config enables it, and wraps the data in a
 * CrossSaleOfferInfo.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.pos.CrossSaleOfferData;
import com.dalmenia.betdroid_lib.pos.PosManager;

/**
 * Performs load operation for CrossSaleOfferInfo
 * 
 */
public class CrossSaleOfferUpdateTask extends LoadTask<CrossSaleOfferInfo> {
  @Override
  protected CrossSaleOfferInfo requestData() {
    // Returns null both when the feature is off and when any exception is thrown while loading.
    try {
    	if (BetdroidApplication.instance().getBrandConfig().isCrossSaleOfferEnabled()) {
			CrossSaleOfferData crossSaleOfferData = PosManager.instance().getCrossSaleOfferSiteCoreData();
			return new CrossSaleOfferInfo(crossSaleOfferData);
    	}
		return null;
    } catch (Exception ignore) {}
    return null;
  }
}
