package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress.ValidateLocationCheckType;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Position;
import com.google.gson.annotations.SerializedName;

/** Answer of ValidateLocationAddress: whether the Wi-Fi address belongs to a venue, and the venue position. */
public class ValidateLocationAddressResponse {
    @SerializedName("IsValid")
    private boolean isValid;
    @SerializedName("Address")
    private String address;
    @SerializedName("CheckType")
    private ValidateLocationCheckType checkType;
    @SerializedName("Position")
    private Position position;

    public boolean getIsValid() {
        return isValid;
    }

    public String getAddress() {
        return address;
    }

    public ValidateLocationCheckType getCheckType() {
        return checkType;
    }

    public Position getPosition() {
        return position;
    }
}
