/*
 * Holds a base cost and a number of insured picks, fixed at construction; the copy constructor
 * copies another fee field by field, which InsuranceInfo uses for deep copies.
 */
package com.dalmenia.betdroid_lib.betslip.betprotector;

public class InsuranceFee {

    private double mInsuranceBaseCost;
    private int mNumberOfInsuredPicks;

    public InsuranceFee(double insuranceBaseCost, int numberOfInsuredPicks) {
        mInsuranceBaseCost = insuranceBaseCost;
        mNumberOfInsuredPicks = numberOfInsuredPicks;
    }

    public InsuranceFee(InsuranceFee info) {
        mInsuranceBaseCost = info.getInsuranceBaseCost();
        mNumberOfInsuredPicks = info.getNumberOfInsuredPicks();
    }

    public double getInsuranceBaseCost() {
        return mInsuranceBaseCost;
    }

    public int getNumberOfInsuredPicks() {
        return mNumberOfInsuredPicks;
    }
}
