package com.dalmenia.betdroid_lib.betslip;

import java.util.List;

/**
 * Listener for max bet check operation callback
 */
public interface IOnCheckMaxBetListener {
    /**
     * The argument is the list of bet requests that passed the check.
     */
    void onCheckSuccess(List<MS2BetRequestInfo> betRequestInfos);

    /**
     * The stake that was checked, reported as within range.
     */
    void onCheckStakeInRange(final double stake);

    void onUnexpectedError();
}
