/*
 * Holds a map of text keys to display strings for a popup, filled from a caller's map, from
 * Sitecore JSON content, or from local string resources for the location-permission prompts.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStorePopUpContent {

    /**
     * Starts as an empty map, so the JSON constructor still leaves a non-null map when parsing
     * fails.
     */
    private HashMap<String, String> parameters = new HashMap<>();

    public PlayStorePopUpContent(HashMap<String, String> parameters) {
        // Keeps the caller's map itself rather than a copy, so later changes on either side are
        // shared, and a null argument leaves parameters null.
        this.parameters = parameters;
    }

    public PlayStorePopUpContent(JSONObject siteCoreData) {
        try {
            // The map is parsed from the "strings" field; on JSONException the stack trace is
            // printed and parameters stays the empty map.
            SitecoreFields sitecoreFields = new SitecoreFields(siteCoreData);
            String fields = sitecoreFields.getFieldContent("strings");
            parameters = SitecoreUtil.getAllKeysInParameters(fields);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map, so a caller's edits change this object's content.
     */
    public HashMap<String, String> getParameters() {
        return parameters;
    }

    /**
     * Builds a new map on each call, looking up each value in the string resources service under
     * the same key, except the two title keys set to empty strings.
     */
    public static HashMap<String, String> getLocationParametersForNevada() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("educational_popup_description", StringResourcesService.getInstance().getString("educational_popup_description"));
        hashMap.put("educational_popup_ok_button_text", StringResourcesService.getInstance().getString("educational_popup_ok_button_text"));
        hashMap.put("educational_popup_title", StringResourcesService.getInstance().getString("educational_popup_title"));
        hashMap.put("location_app_perm_block_popup_desc", StringResourcesService.getInstance().getString("location_app_perm_block_popup_desc"));
        hashMap.put("location_app_perm_block_popup_title", StringResourcesService.getInstance().getString("location_app_perm_block_popup_title"));
        hashMap.put("location_app_perm_desc", StringResourcesService.getInstance().getString("location_app_perm_desc"));
        hashMap.put("location_app_perm_title", "");
        hashMap.put("location_service_block_popup_desc", StringResourcesService.getInstance().getString("location_service_block_popup_desc"));
        hashMap.put("location_service_block_popup_title", StringResourcesService.getInstance().getString("location_service_block_popup_title"));
        hashMap.put("location_service_popup_desc", StringResourcesService.getInstance().getString("location_service_popup_desc"));
        hashMap.put("location_service_popup_title", "");

        return hashMap;
    }
}
