/*
 * Write-only body wrapping one Position under the Position key; Position's own annotations name
 * the nested keys.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.request;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Position;
import com.google.gson.annotations.SerializedName;

/** Body of ValidatePosition. */
public class ValidPositionReq {
    @SerializedName("Position")
    private Position position;

    public void setPosition(Position position) {
        this.position = position;
    }
}
