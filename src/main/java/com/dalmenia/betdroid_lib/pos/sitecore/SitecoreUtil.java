/*
 * Turns raw Sitecore field values into usable strings and maps, with static methods and no state.
 * Name-value lists are parsed by putting a '?' in front and letting Android's Uri read the text as
 * a query. Image and link fields are parsed as JSON objects. Image URLs get a width parameter
 * taken from the system display metrics. The JSON helpers throw JSONException when the field is
 * not a JSON object or, for src and url, lacks that key.
 */
package com.dalmenia.betdroid_lib.pos.sitecore;

import android.content.res.Resources;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Reads the raw values of Sitecore fields: name-value lists ("key=value&key2=value2", URL
 * encoded), image fields ({"src": ..}) and link fields ({"url": .., "class": ..}).
 */
public final class SitecoreUtil {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private SitecoreUtil() {
    }

    /**
     * The pairs of a name-value list field; empty for a null or empty value.
     */
    public static HashMap<String, String> getAllKeysInParameters(String nameValueList) {
        HashMap<String, String> result = new HashMap<>();
        if (nameValueList == null || nameValueList.isEmpty()) {
            return result;
        }
        // The leading '?' makes the whole list the query part, so "a=1&b=x%20y" gives a mapped to
        // "1" and b mapped to the decoded "x y".
        Uri uri = Uri.parse("?" + nameValueList);
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            // A null value is stored as an empty string; for a repeated key getQueryParameter
            // returns only its first value.
            result.put(key, value == null ? "" : value);
        }
        return result;
    }

    public static String getStringImgURL(String imageField) throws JSONException {
        return new JSONObject(imageField).getString("src");
    }

    public static String getTitleUrl(String linkField) throws JSONException {
        return new JSONObject(linkField).getString("url");
    }

    /**
     * The icon of a link field is its css class; empty when the link has none.
     */
    public static String getIconName(String linkField) throws JSONException {
        return new JSONObject(linkField).optString("class", "");
    }

    /**
     * Asks the media server for an image as wide as the screen.
     */
    public static String getImageUrlWithSizeParam(String imageUrl) {
        // Width in pixels from the system-wide resources, which is appended as parameter w to any
        // existing query.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        return Uri.parse(imageUrl).buildUpon().appendQueryParameter("w", String.valueOf(width)).build().toString();
    }
}
