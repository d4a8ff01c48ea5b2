/*
 * Computes the tax on bet winnings when a stake is split into columns of a fixed size. Each
 * column's net winnings are taxed by a progressive table of thresholds and ratios.
 * calculateColumnWinningsTax splits the stake into full columns and a leftover part, and passes
 * the net winnings of each to calculateColumnTax, which sums the tax band by band.
 */
package com.dalmenia.betdroid_lib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TaxationHelper {


    public static class ColumnWinningsTax {
        public BigDecimal totalTax;
        public BigDecimal colomnCount;

        public ColumnWinningsTax(BigDecimal totalTax, BigDecimal colomnCount) {
            this.totalTax = totalTax;
            this.colomnCount = colomnCount;
        }
    }

    /**
     * columnSize is the stake of one column. pageInfo lists the bands in ascending threshold
     * order, and each band's ratio applies from its threshold up to the next threshold.
     */
    public static class TaxRateInfo {
        public BigDecimal columnSize;
        public List<RangeInfoData> pageInfo;

        public TaxRateInfo(BigDecimal argColumnSize, List<RangeInfoData> argPageInfo) {
            columnSize = argColumnSize;
            pageInfo = argPageInfo;
        }
    }

    public static class RangeInfoData {
        public BigDecimal threshold;
        public BigDecimal effectiveRatio;

        public RangeInfoData(BigDecimal argThreshold, BigDecimal argEffectiveRatio) {
            threshold = argThreshold;
            effectiveRatio = argEffectiveRatio;
        }
    }

    /**
     * A zero stake gives zero tax and zero columns. Otherwise win/stake is rounded half-up to
     * win's scale, and each column's net winnings are its stake times that ratio minus one. For
     * example, stake 25, win 50 and columnSize 10 give a ratio of 2, two full columns winning 10
     * each, a leftover of 5 winning 5, and a column count of 2.50.
     */
    public static ColumnWinningsTax calculateColumnWinningsTax(final BigDecimal stake, final BigDecimal win, final TaxRateInfo rateInfo) {
        ColumnWinningsTax result;
        if (stake.compareTo(BigDecimal.ZERO) == 0) {
            result = new TaxationHelper.ColumnWinningsTax(BigDecimal.ZERO, BigDecimal.ZERO);
        } else {
            BigDecimal medium = win.divide(stake, RoundingMode.HALF_UP);
            BigDecimal fullColumnStake = (stake.compareTo(rateInfo.columnSize) >= 0) ? rateInfo.columnSize : BigDecimal.ZERO;
            BigDecimal partialColumnStake = stake.remainder(rateInfo.columnSize);
            Integer fullColumns = stake.subtract(partialColumnStake).divide(rateInfo.columnSize, RoundingMode.HALF_UP).setScale(0, RoundingMode.FLOOR).intValue();
            BigDecimal fullColumnWinning = fullColumnStake.multiply(medium.subtract(BigDecimal.ONE));
            BigDecimal partialColumnWinning = partialColumnStake.multiply(medium.subtract(BigDecimal.ONE));
            BigDecimal fullColumnTax = TaxationHelper.calculateColumnTax(fullColumnWinning, rateInfo.pageInfo);
            BigDecimal partialColumnTax = !partialColumnWinning.equals(BigDecimal.ZERO) ? TaxationHelper.calculateColumnTax(partialColumnWinning, rateInfo.pageInfo) : BigDecimal.ZERO;
            BigDecimal totalTax = (fullColumnTax.multiply(new BigDecimal(fullColumns.toString())).add(partialColumnTax));
            BigDecimal colomnCount = stake.divide(rateInfo.columnSize, 2, RoundingMode.HALF_UP);
            totalTax = totalTax.setScale(2, RoundingMode.HALF_UP);
            colomnCount = colomnCount.setScale(2, RoundingMode.HALF_UP);
            result = new TaxationHelper.ColumnWinningsTax(totalTax, colomnCount);
        }

        return result;
    }

    /**
     * Sums, for each band the winning exceeds, the ratio times the part of the winning inside that
     * band; nothing at or below the first threshold is taxed. With bands (5, 0.10) and (10, 0.20),
     * a winning of 12 gives 5×0.10 + 2×0.20 = 0.90.
     */
    public static BigDecimal calculateColumnTax(final BigDecimal colummnWinning, final List<RangeInfoData> pageInfo) {
        BigDecimal result = BigDecimal.ZERO;
        // The list is copied so the sentinel band added next does not change the caller's list.
        // The sentinel gives the last real band an upper bound.
        List<RangeInfoData> rangesInfo = new ArrayList<RangeInfoData>(pageInfo);
        rangesInfo.add(new RangeInfoData(new BigDecimal(Double.MAX_VALUE), BigDecimal.ZERO));
        int i = 0;
        while (i < rangesInfo.size() && (colummnWinning.compareTo(rangesInfo.get(i).threshold) > 0)) {
            RangeInfoData nextRange = rangesInfo.get(i + 1);
            BigDecimal rangeWinning = ((colummnWinning.compareTo(nextRange.threshold) == -1) ? colummnWinning : nextRange.threshold).subtract(rangesInfo.get(i).threshold);
            BigDecimal linearRangeTax = rangeWinning.multiply(rangesInfo.get(i).effectiveRatio);
            result = result.add(linearRangeTax);
            i++;
        }
        return result;
    }
}
