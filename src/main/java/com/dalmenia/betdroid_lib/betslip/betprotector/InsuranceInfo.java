/*
 * Holds insurance data: a list of fees, an enabled flag, the picks and an untyped set of excluded
 * ids. The copy constructor builds new InsuranceFee and PickInfo objects, so the copy's fee list
 * and pick array do not share entries with the source. The excluded-ids object is shared, not
 * copied.
 */
package com.dalmenia.betdroid_lib.betslip.betprotector;

import java.util.ArrayList;
import java.util.List;

public class InsuranceInfo {

    private List<InsuranceFee> mFees;
    private boolean isEnabled;
    /**
     * Kept as a plain Object and passed through unchanged; copies share the same instance.
     */
    private Object mExcludedGameTemplateIds;
    private PickInfo[] mPicks;


    public InsuranceInfo(List<InsuranceFee> fees, boolean isEnabled, PickInfo[] picks, Object excludedIds) {
        mFees = fees;
        this.isEnabled = isEnabled;
        mPicks = picks;
        mExcludedGameTemplateIds = excludedIds;

    }

    public InsuranceInfo(InsuranceInfo info) {
        this.isEnabled = info.isEnabled();
        this.mExcludedGameTemplateIds = info.getExcludedGameTemplateIds();
        mFees = new ArrayList<>();
        // The source must have non-null fees and picks; the new array has the same length and the
        // same order as the source.
        mPicks = new PickInfo[info.mPicks.length];
        for(InsuranceFee item : info.getFees()) {
            mFees.add(new InsuranceFee(item));
        }
        for(int i = 0; i < info.getPicks().length; i++) {
            mPicks[i] = new PickInfo(info.getPicks()[i]);
        }

    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public List<InsuranceFee> getFees() {
        return mFees;
    }

    public Object getExcludedGameTemplateIds() {
        return mExcludedGameTemplateIds;
    }

    public PickInfo[] getPicks() {
        return mPicks;
    }
}
