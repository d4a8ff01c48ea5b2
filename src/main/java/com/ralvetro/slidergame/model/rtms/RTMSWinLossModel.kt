/*
 * Holds one win/loss message as nullable fields so Android can pass it between components in a
 * Parcel. The Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * handle all eight fields in the same order, and CREATOR is what rebuilds instances.
 */
package com.ralvetro.slidergame.model.rtms

import android.os.Parcel
import android.os.Parcelable

class RTMSWinLossModel : Parcelable {
    var accountCurrency: String? = null
    var brandId: String? = null
    var channelId: String? = null
    var gameSessProfitLossAmt: Any? = null
    var gameVarName: String? = null
    var messageType: String? = null
    var productId: String? = null
    var startRCPTimer: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two lines would shift
     * every later value into the wrong field.
     */
    constructor(`in`: Parcel) {
        accountCurrency = `in`.readString()
        brandId = `in`.readString()
        channelId = `in`.readString()
        // The amount has no fixed type, so it is read with readValue and this class's loader and
        // comes back as whatever type was written.
        gameSessProfitLossAmt = `in`.readValue(RTMSWinLossModel::class.java.classLoader)
        gameVarName = `in`.readString()
        messageType = `in`.readString()
        productId = `in`.readString()
        startRCPTimer = `in`.readString()
    }


    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * String fields are written with writeString and the profit/loss amount with writeValue,
     * so null values pass through as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountCurrency)
        dest.writeString(brandId)
        dest.writeString(channelId)
        dest.writeValue(gameSessProfitLossAmt)
        dest.writeString(gameVarName)
        dest.writeString(messageType)
        dest.writeString(productId)
        dest.writeString(startRCPTimer)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RTMSWinLossModel?> =
            object : Parcelable.Creator<RTMSWinLossModel?> {
                override fun createFromParcel(`in`: Parcel): RTMSWinLossModel {
                    return RTMSWinLossModel(`in`)
                }

                override fun newArray(size: Int): Array<RTMSWinLossModel?> {
                    return arrayOfNulls<RTMSWinLossModel>(size)
                }
            }
    }
}
