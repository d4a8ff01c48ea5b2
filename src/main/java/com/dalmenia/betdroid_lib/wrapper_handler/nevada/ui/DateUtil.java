/*
 * Re-formats the contest server's date-time strings into display patterns, falling back to the raw
 * string when it cannot be read.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats the contest API's date-times ("yyyy-MM-dd'T'HH:mm:ss") for the contest screens. */
public class DateUtil {
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private static String format(String serverDate, String pattern) {
        // Null or empty input gives "", and unreadable input is returned unchanged.
        if (serverDate == null || serverDate.isEmpty()) return "";
        try {
            // Parsing and formatting both use the device zone, so the wall-clock time is kept;
            // parse ignores trailing text such as ".123".
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(serverDate);
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /** E.g. "Sun, Sep 8 1:00 PM". */
    public static String toFriendlyString(String serverDate) {
        // "2024-09-08T13:00:00" gives "Sun, Sep 8 1:00 PM".
        return format(serverDate, "EEE, MMM d h:mm a");
    }

    /** The game date heading, e.g. "Sunday, September 8, 2024". */
    public static String getFormattedDate(String serverDate) {
        return format(serverDate, "EEEE, MMMM d, yyyy");
    }

    /** When picks were submitted, e.g. "09/08/2024 1:00 PM". */
    public static String getFormattedSubmitString(String serverDate) {
        return format(serverDate, "MM/dd/yyyy h:mm a");
    }
}
