/*
 * Gson model pairing a language key with its category names; stickers is List<Any>, so Gson fills
 * it with generic maps or primitives.
 */
package com.ralvetro.slidergame.model.gamelist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LanguageContent {

    @SerializedName("lang")
    @Expose
    var lang: String? = null

    @SerializedName("categories")
    @Expose
    var categories: List<String>? = null

    @SerializedName("stickers")
    @Expose
    var stickers: List<Any>? = null

}
