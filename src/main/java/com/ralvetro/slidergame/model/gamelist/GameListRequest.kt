/*
 * Plain mutable holder for the parameters of a game list request, with a toString that prints
 * every field.
 */
package com.ralvetro.slidergame.model.gamelist

class GameListRequest {
    var brandId: String? = null
    var invokerProduct: String? = null
    var channelId: String? = null
    var lang: String? = null
    var lobbyType: String? = null
    var userIp: String? = null
    /**
     * The only non-null field; it stays false unless a caller sets it.
     */
    var isObject = false
    var accountName: String? = null
    var sourceSessionKey: String? = null

    /**
     * String fields are wrapped in single quotes, so a null value prints as 'null', because
     * concatenation turns null into that text.
     */
    override fun toString(): String {
        return "GameListRequest{" +
                "brandId='" + brandId + '\'' +
                ", invokerProduct='" + invokerProduct + '\'' +
                ", channelId='" + channelId + '\'' +
                ", lang='" + lang + '\'' +
                ", lobbyType='" + lobbyType + '\'' +
                ", userIp='" + userIp + '\'' +
                ", isObject=" + isObject +
                ", accountName='" + accountName + '\'' +
                ", sourceSessionKey='" + sourceSessionKey + '\'' +
                '}'
    }
}
