/*
 * Root Gson model of the lobby feed, holding per-language content, categories and game entries;
 * each list stays null when its key is absent.
 */
package com.ralvetro.slidergame.model.gamelist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LobbyFeedObj {

    @SerializedName("languageContent")
    @Expose
    var languageContent: List<LanguageContent>? = null

    @SerializedName("categories")
    @Expose
    var categories: List<Category>? = null

    @SerializedName("gamemetadata")
    @Expose
    var gamemetadata: List<GameMetaData>? = null
}
