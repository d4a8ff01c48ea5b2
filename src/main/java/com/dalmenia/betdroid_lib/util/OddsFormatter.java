/*
 * Turns decimal odds into the user's display format, read from preferences on each call.
 * formatOdds picks the path: fractional through getFormattedOddsUK, American through getUSOdds,
 * otherwise plain decimal text, with null odds giving an empty string.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class OddsFormatter {

    /** Odds format names, as stored in the settings and sent to the betting API. */
    public static final String EU_ODDS = "EU";
    public static final String UK_ODDS = "UK";
    public static final String US_ODDS = "US";

    /** Decimal odds written in the user's odds format: decimal (EU), fractional (UK) or American (US). */
    public static String formatOdds(Context context, Double odds) {
        if (odds == null) {
            return "";
        }
        String format = Prefs.getOddsFormat(context);
        if (UK_ODDS.equals(format)) {
            return getFormattedOddsUK(odds);
        }
        if (US_ODDS.equals(format)) {
            return getUSOdds(odds);
        }
        // Any stored value other than UK or US falls back to decimal text.
        return UiHelper.doubleToStringFormatter().format(odds);
    }

    public static String getCurrentOddsFormatName() {
        return Prefs.getOddsFormat(BetdroidApplication.instance().getApplicationContext());
    }

    public static String getUSOdds(double odds) {

        // Odds of 1 mean zero profit, which would make the divisor below zero and throw, so a
        // placeholder is returned instead.
        if (odds == 1) {
            return "---";
        }

        String usOdds;
        // Building the BigDecimal from the double's string keeps the digits as written, e.g. 2.1
        // minus 1 is exactly 1.1.
        BigDecimal formattedOdds = new BigDecimal(Double.toString(odds)).subtract(new BigDecimal("1"));
        // At 2.0 or more the result is the profit on a 100 stake, e.g. 2.5 gives 150; below 2.0 it
        // is the negative stake needed to win 100, e.g. 1.5 gives -100 / 0.5 = -200.00.
        if (Double.compare(odds, 2.0) >= 0) {
            formattedOdds = new BigDecimal("100").multiply(formattedOdds);
        } else {
            formattedOdds = new BigDecimal("-100").divide(formattedOdds, 2, RoundingMode.HALF_UP);
        }
        usOdds = UiHelper.DOUBLE_HALF_FORMATTER.format(formattedOdds.doubleValue());

        // Only a positive value gets a "+" prefix.
        if (formattedOdds.doubleValue() > 0.0) {
            usOdds = "+" + usOdds;
        }
        return usOdds;
    }

    public static String getFormattedOddsUK(double odds) {
        String formattedOdds;

        formattedOdds = UiHelper.doubleToStringFormatter().format(odds);

        // Drops one trailing zero, e.g. "2.50" becomes "2.5", so the denominator below is 10
        // rather than 100; the gcd reduction gives the same fraction either way.
        if (formattedOdds.endsWith("0")) {
            formattedOdds = formattedOdds.substring(0, formattedOdds.length() - 1);
        }
        /**
         * special case when number is integral
         * numerator equals the odd, denominator equals 1
         */
        long n;
        long d;

        int index = formattedOdds.indexOf(".");

        if (-1 == index) {
            //number is integral
            d = (long) 1;
            n = (long) (int) odds;
        } else {
            // Example 2.5: d = 10, n = 25, and gcd 5 reduces them to 5 and 2.
            d = (long) (int) Math.pow(10, formattedOdds.substring(index + 1).length());
            n = (long) (int) Math.round(odds * d);
            BigInteger biN = BigInteger.valueOf(n);
            BigInteger gcd = biN.gcd(BigInteger.valueOf(d));
            n = biN.intValue();
            n = n / gcd.intValue();
            d = d / gcd.intValue();
        }
        // Fractional odds are profit over stake, so the numerator becomes n - d and is reduced
        // again: 2.5 gives (5 - 2)/2 = 3/2, and odds of 3 give 2/1.
        long gcdNum = BigInteger.valueOf(n + d * -1).gcd(BigInteger.valueOf(d)).intValue();

        return "" + ((n + d * -1) / gcdNum) + "/" + (d / gcdNum);
    }
}
