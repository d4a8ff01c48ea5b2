package com.brabelio.rtms.client

import com.google.gson.Gson

/**
 * JSON text for the RTM messages (missing from the tree; written from its callers in Client and
 * RTMessage). Gson reads JSON numbers into Map values as Double.
 */
internal object JsonUtil {
    private val gson = Gson()

    fun toJSON(value: Any): String = gson.toJson(value)

    fun fromJSON(json: String, type: Class<*>): Any? = gson.fromJson(json, type)
}
