/*
 * Holds one pick's odd, id and tax rate in boxed fields. Both constructors set them from
 * primitives, so the getters never return null for objects built here.
 */
package com.dalmenia.betdroid_lib.betslip.betprotector;

public class PickInfo {

    private Double mOdd;
    private Integer mId;
    private Double mTaxRate;

    public PickInfo(double pickOdd, int pickId, double tax) {
        mOdd = pickOdd;
        mId = pickId;
        mTaxRate = tax;
    }

    public PickInfo(PickInfo pick) {
        // Unboxes the source's values, so the copy holds its own boxed objects with equal values.
        this(pick.getOdd(), pick.getId(), pick.getTaxRate());
    }

    public Double getOdd() {
        return mOdd;
    }

    public Integer getId() {
        return mId;
    }

    public Double getTaxRate() {
        return mTaxRate;
    }
}
