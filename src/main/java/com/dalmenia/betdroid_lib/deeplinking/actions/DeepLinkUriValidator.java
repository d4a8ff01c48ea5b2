/*
 * Static checks on a deep-link Uri's path: it has no segments, exactly one segment, or
 * even-indexed segments that match expected names.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.net.Uri;

import com.dalmenia.betdroid_lib.util.StringHelper;

class DeepLinkUriValidator {

    public DeepLinkUriValidator() {}

    public static boolean isValidDomainOnlyActionUri(Uri uri) {
        return uri != null && uri.getPathSegments() != null && uri.getPathSegments().size() == 0;
    }

    public static boolean isValidOneSegmentActionUri(Uri uri) {
        return uri != null && uri.getPathSegments() != null && uri.getPathSegments().size() == 1;
    }

    /**
     * @param segments expected names of the even-indexed path segments (compared ignoring case)
     */
    public static boolean matchSegmentParameters(Uri uri, String[] segments) {
        // More segments than twice the number of names fails, while fewer is allowed and only the
        // positions present are compared. For example, with names {"a","b"}, /a/1/b checks indexes
        // 0 and 2 and passes, but /a/1/b/2/c fails on length.
        if (uri == null || uri.getPathSegments() == null || uri.getPathSegments().size() > segments.length * 2) {
            return false;
        }

        for (int i = 0; i < segments.length; i++) {
            int position = i * 2;
            if (position >= uri.getPathSegments().size()) {
                break;
            }

            String segment = segments[i];
            if (!StringHelper.isEqualsIgnoreCase(uri.getPathSegments().get(position), segment)) {
                return false;
            }
        }

        return true;
    }
}
