/*
 * Builds the rate-my-app key/value parameters from the "strings" field of the given JSON object; a
 * JSONException is printed and leaves parameters as the empty map it starts with.
 */
package com.dalmenia.betdroid_lib.pos

import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class RateMyAppContent(jsonObject: JSONObject) {

    var parameters = HashMap<String, String>()
        private set

    init {
        try {
            val sfieldsStrings = SitecoreFields(jsonObject)
            parameters = SitecoreUtil.getAllKeysInParameters(sfieldsStrings.getFieldContent("strings"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
