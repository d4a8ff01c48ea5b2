/*
 * Static helpers that mostly take null or malformed input without throwing and return a neutral
 * value (false, 0, "" or null) instead. Number parsing accepts both comma and dot, while
 * formatting follows the default locale. Both query lookups compare parameter names
 * case-insensitively; one returns decoded values and the other returns raw values.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.net.Uri;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers: emptiness and comparison checks, number parsing and formatting,
 * query-parameter lookups.
 */
public final class StringHelper {

    /**
     * Matches four dot-separated groups of one to three digits; group 1 holds the address without
     * surrounding text.
     */
    private static final Pattern IP_ADDRESS = Pattern.compile("\\b(\\d{1,3}(?:\\.\\d{1,3}){3})\\b");

    private StringHelper() {
    }

    /** True for null, "" and strings of white space only. */
    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEqualsIgnoreCase(String first, String second) {
        // Two nulls count as equal; a null and a non-null never do.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static boolean arrayContainsString(String[] array, String value, boolean ignoreCase) {
        if (array == null || value == null) {
            return false;
        }
        for (String item : array) {
            // value is not null here, so a null item simply fails to match.
            if (ignoreCase ? value.equalsIgnoreCase(item) : value.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** "&" written as its ASCII character reference, so it survives being sent as a value. */
    public static String encodeAmpersandToASCII(String value) {
        // Example: "A&B" becomes "A&#38;B".
        return value == null ? null : value.replace("&", "&#38;");
    }

    /** Index of the n-th (1-based) occurrence of part in value, or -1 when there are fewer. */
    public static int findNthIndexOf(String value, String part, int n) {
        int index = -1;
        for (int i = 0; i < n; i++) {
            // Each search starts just after the previous hit, so overlaps count: "aaa" with "aa"
            // and n = 2 gives 1. An n of 0 or less returns -1.
            index = value.indexOf(part, index + 1);
            if (index < 0) {
                return -1;
            }
        }
        return index;
    }

    /** A stake without decimals when it is whole, otherwise with two, using the locale's separator. */
    public static String formatStakeValue(double stake) {
        // rint separates whole values from the rest: 5.0 gives "5", and 5.5 gives "5.50".
        DecimalFormat format = new DecimalFormat(stake == Math.rint(stake) ? "0" : "0.00");
        return format.format(stake);
    }

    public static String getDecimalSeparator() {
        // Depends on the default locale at call time, for example "," for German.
        return String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
    }

    /** Cache key of an item that is unique only within its partner: "partnerId_id". */
    public static String getCacheID(String partnerId, String id) {
        // Example: "7" and "42" give "7_42"; a null part appears as "null".
        return partnerId + "_" + id;
    }

    /** Footer text of a stake split in columns: the value of one column with the currency. */
    public static String getColumnsInfo(Context context, BigDecimal columnSize, String currency) {
        // stripTrailingZeros with toPlainString turns 2.50 into "2.5" and 100 into "100" rather
        // than "1E+2".
        String size = columnSize == null ? "0" : columnSize.stripTrailingZeros().toPlainString();
        return "1 column = " + size + (isEmptyString(currency) ? "" : " " + currency);
    }

    /** The first IPv4 address written in the message, or "" if there is none. */
    public static String getIpaddress(String message) {
        if (message == null) {
            return "";
        }
        Matcher matcher = IP_ADDRESS.matcher(message);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** The decoded value of the first query parameter whose name matches, ignoring case. */
    public static String getQueryParameterIgnoreCase(Uri uri, String name) {
        // getQueryParameterNames gives each decoded name once; getQueryParameter then returns the
        // first value for that exact name.
        for (String key : uri.getQueryParameterNames()) {
            if (key.equalsIgnoreCase(name)) {
                return uri.getQueryParameter(key);
            }
        }
        return null;
    }

    /** Like getQueryParameterIgnoreCase, but the value as it stands in the URL (still encoded). */
    public static String getQueryEncodingParameterIgnoreCase(Uri uri, String name) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }
        // Names are decoded before comparing but values are not. A pair without "=" yields "", so
        // "Flag&x=1" looked up as "flag" gives "".
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (Uri.decode(key).equalsIgnoreCase(name)) {
                return eq < 0 ? "" : pair.substring(eq + 1);
            }
        }
        return null;
    }

    /** Parses a number written with either "." or "," as decimal separator; 0 if it is no number. */
    public static double safeConvertToDouble(String value) {
        if (isEmptyString(value)) {
            return 0;
        }
        try {
            // Example: " 3,5 " gives 3.5, but "1.234,5" becomes "1.234.5" and yields 0.
            return Double.parseDouble(value.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long safeConvertToLong(String value) {
        if (isEmptyString(value)) {
            return 0;
        }
        try {
            // There is no decimal handling, so "12.0" or a value beyond the long range gives 0.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
