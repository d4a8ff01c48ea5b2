package com.pg.client.utils;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    private StringUtils() {
    }

    public static String[] split(String s, String delimiter) {
        // An empty or null input string throws here, not only a multi-character delimiter. Only
        // the first occurrence of the delimiter is used, and null is returned if there is none.
        // For example, "a=b=c" gives "a" and "b=c".
        if (delimiter.length() != 1) {
            throw new IllegalArgumentException("Delimiter can only be one character in length");
        }

        int index = s.indexOf(delimiter);
        if (index < 0) {
            return null;
        }

        return new String[] { s.substring(0, index), s.substring(index + 1) };

    }

    /**
     * Splits the provided text into an array, using the given separator. <br>
     * <p>
     * The separator is not included in the returned String array.
     * </p>
     * <p>
     * We will never return empty tokens in between two commans.
     * </p>
     * <p>
     * We will not look for separators within the quotes.
     * </p>
     * <p>
     * A <code>null</code> input String returns <code>null</code>. A zero length input String returns an empty array result.
     * </p>
     * 
     * @param text
     *        the String to parse, may be <code>null</code>
     * @param separator
     *        the character used as the delimiter
     * @return an array of parsed Strings, <code>null</code> if null String input
     */
    public static String[] splitIgnoringQuotes(String text, char separator) {
        if (text == null) {
            return null;
        }
        int len = text.length();
        if (len == 0) {
            return EMPTY_STRING_ARRAY;
        }
        List list = new ArrayList();
        int i = 0;
        int start = 0;
        boolean match = false;
        while (i < len) {
            // Quote characters are kept in the token. An unclosed quote takes the rest of the
            // text, so a separator after it does not split.
            if (text.charAt(i) == '"') {
                // skip to the closing quote, if any
                i++;
                while (i < len) {
                    if (text.charAt(i) == '"') {
                        break;
                    }
                    i++;
                }
                match = true;
                if (i < len) {
                    i++;
                }
            } else if (text.charAt(i) == separator) {
                // Tokens that would be empty are dropped, so "a,,b" gives two elements and ",,"
                // gives an empty array.
                if (match) {
                    list.add(text.substring(start, i));
                    match = false;
                }
                start = ++i;
            } else {
                match = true;
                i++;
            }
        }
        if (match) {
            list.add(text.substring(start, i));
        }
        return (String[]) list.toArray(new String[list.size()]);

    }

    public static String substringAfterLast(String str, String searchArg) {
        if ((str == null) || (str.length() == 0)) {
            return str;
        }
        if ((searchArg == null) || (searchArg.length() == 0)) {
            return "";
        }
        int pos = str.lastIndexOf(searchArg);
        // This returns an empty string both when searchArg is absent and when it ends str. For
        // example, ("a.b.", ".") gives "".
        if ((pos == -1) || (pos == (str.length() - searchArg.length()))) {
            return "";
        }
        return str.substring(pos + searchArg.length());
    }

    /**
     * A substring method that finds the last occurence of searchArg and returns the original string up to that point.
     * 
     * @param str
     *        The target
     * @param searchArg
     *        The search substring
     * @return sub-string of str before last occurrence of searchArg
     */
    public static String substringBeforeLast(String str, String searchArg) {
        if ((str == null) || (searchArg == null) || (str.length() == 0) || (searchArg.length() == 0)) {
            return str;
        }
        int pos = str.lastIndexOf(searchArg);
        // Unlike substringAfterLast, a missing searchArg returns the whole input, not "".
        if (pos == -1) {
            return str;
        }
        return str.substring(0, pos);
    }
}
