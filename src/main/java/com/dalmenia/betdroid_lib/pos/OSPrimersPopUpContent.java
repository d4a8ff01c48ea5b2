/*
 * Reads the item's "strings" field once, in the constructor, and keeps the resulting name-to-text
 * map; every later read returns that same map.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Strings of the OS primer popup from Sitecore, keyed by name.
 */
public class OSPrimersPopUpContent {
    private HashMap<String,String> parameters = new HashMap<>();

    public OSPrimersPopUpContent(JSONObject siteCoreItem) {
        try {
            // On a JSONException the stack trace is printed and the empty map from the field
            // initializer stays in place.
            parameters = SitecoreUtil.getAllKeysInParameters(new SitecoreFields(siteCoreItem).getFieldContent("strings"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map, so a caller's changes are seen by later readers.
     */
    public HashMap<String,String> getParameters() {
        return parameters;
    }
}
