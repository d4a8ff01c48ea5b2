/*
 * Looks up insurance data for a set of picks in the background and hands it, with the stake, to a
 * BetPlacementLogic. dataLoading fills mInsuranceInfo from PosManager and onDataLoaded reads it,
 * so the two must run in that order.
 */
package com.dalmenia.betdroid_lib.data.loadtask;

import android.os.Handler;
import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.betslip.BetPlacementLogic;
import com.dalmenia.betdroid_lib.betslip.betprotector.InsuranceInfo;
import com.dalmenia.betdroid_lib.betslip.betprotector.PickInfo;
import com.dalmenia.betdroid_lib.pos.PosManager;

public class ProtectorPreloadTask extends PreloadTask {

    private final BetPlacementLogic mComponent;
    private final PickInfo[] mPickInfo;
    private final double mStake;

    /**
     * Not final because it is written by dataLoading after construction.
     */
    private InsuranceInfo mInsuranceInfo;

    public ProtectorPreloadTask(@NonNull Handler handler, @NonNull PerformingTaskListener dataListener, BetPlacementLogic component, PickInfo[] pickInfo, double stake) {
        super(handler, dataListener);
        mComponent = component;
        mPickInfo = pickInfo;
        mStake = stake;
    }

    @Override
    protected void dataLoading() {
        mInsuranceInfo = PosManager.instance().getProtectionInfo(mPickInfo);
    }

    @Override
    protected void onDataLoaded() {
        // A null lookup result is dropped without notifying the component; the stake is passed
        // through unchanged.
        if (mInsuranceInfo != null) {
            mComponent.onDataLoaded(mInsuranceInfo, mStake);
        }
    }
}
