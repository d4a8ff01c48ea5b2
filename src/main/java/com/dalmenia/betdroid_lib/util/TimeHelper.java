/*
 * Reads .NET JSON dates into epoch milliseconds or UTC Time objects, compares dates with today by
 * calendar day, labels bet dates Today, Yesterday or Tomorrow, and measures whole days or seconds
 * between a date and now. Every method is static and keeps no state besides the compiled pattern,
 * so calls may come in any order.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date and time helpers: .NET JSON dates ("/Date(ms+zone)/"), day comparisons and formatting.
 */
public final class TimeHelper {

    /**
     * Group 1 is the signed millisecond count and group 2 the optional four-digit offset; find()
     * takes the first match anywhere, so the "/Date(" wrapper needs no matching.
     */
    private static final Pattern DOT_NET_DATE = Pattern.compile("(-?\\d+)([+-]\\d{4})?");

    private TimeHelper() {
    }

    /** Seconds since the epoch. */
    public static long currentUnixTimeStamp() {
        return System.currentTimeMillis() / 1000L;
    }

    /** The UTC milliseconds of a .NET JSON date such as "/Date(1418210400000+0100)/"; 0 if none. */
    public static long decodeDotNetDateToUtcMiliseconds(String dotNetDate) {
        if (dotNetDate == null) {
            return 0;
        }
        Matcher matcher = DOT_NET_DATE.matcher(dotNetDate);
        // The offset is matched but never added: "/Date(1418210400000+0100)/" gives 1418210400000.
        // A string with no digits gives 0.
        return matcher.find() ? Long.parseLong(matcher.group(1)) : 0;
    }

    public static Time decodeDotNetDateToTimeObject(String dotNetDate) {
        // A null or unreadable date gives the epoch, because the decoder returns 0 for it.
        Time time = new Time(Time.TIMEZONE_UTC);
        time.set(decodeDotNetDateToUtcMiliseconds(dotNetDate));
        return time;
    }

    /** "Today", "Yesterday", "Tomorrow" or the date in the device's date format. */
    public static String formatBetDate(Context context, Date date) {
        // Each check compares calendar days only, so a date at 23:59 today still reads "Today".
        if (isToday(date)) {
            return "Today";
        }
        if (isYesterday(date)) {
            return "Yesterday";
        }
        if (isTomorrow(date)) {
            return "Tomorrow";
        }
        return android.text.format.DateFormat.getDateFormat(context).format(date);
    }

    public static String getCurrentDateAndTimeInFormat(String pattern) {
        // Locale.US keeps digits and month names independent of the device language.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Whole days from the given date (written in pattern) until now; 0 if it cannot be read. */
    public static long getDifferenceInDays(String pattern, String date) {
        try {
            Date then = new SimpleDateFormat(pattern, Locale.US).parse(date);
            // toDays truncates, so 36 hours ago gives 1 and a time later today gives 0; future
            // dates give zero or negative values.
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - then.getTime());
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** True when at least the given number of days passed since the date (written in pattern). */
    public static boolean isDifferenceInDays(String pattern, String date, long days) {
        // An unreadable date gives 0, so it counts as passed whenever days is 0 or less.
        return getDifferenceInDays(pattern, date) >= days;
    }

    /** Parser for the GMT time stamps of the config service, e.g. "2016-03-01T10:00:00+0000". */
    public static DateFormat getGmtDateFormatter() {
        // A new formatter on each call keeps one SimpleDateFormat from being shared between
        // threads; "Z" reads offsets written as +0000.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /** Seconds until the given start; negative once it has passed. */
    public static long getSecondsToStart(Date start) {
        // Integer division truncates toward zero: 1500 ms left gives 1, and 1500 ms past gives -1.
        return (start.getTime() - System.currentTimeMillis()) / 1000L;
    }

    public static boolean isTheSameDayDates(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        // Both calendars use the device's default time zone, so one instant can fall on different
        // days in different zones.
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return isTheSameDayDates(date, dayFromToday(0));
    }

    public static boolean isTomorrow(Date date) {
        return isTheSameDayDates(date, dayFromToday(1));
    }

    public static boolean isYesterday(Date date) {
        return isTheSameDayDates(date, dayFromToday(-1));
    }

    private static Date dayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        // add() carries into the year, so -1 on 1 January gives 31 December; the time of day
        // stays, but only the day is compared.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }
}
