/*
 * An immutable result built through one of three constructors, each shorter one filling the
 * missing trailing fields with null; callers such as NevadaCcbHandler read success, result and
 * beaconData to report a location check.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

import com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress.LocationAddress;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Position;

/** Outcome of asking for a position on file: whether one is there, why not, and the position/address found. */
public class PositionOnFileRequiredResponse {
    private final boolean success;
    private final PositionOnFileRequiredResult result;
    private final LocationException locationException;
    private final Position positionInfo;
    private final LocationAddress addressInfo;
    private final String beaconData;

    /**
     * Simplest form: new PositionOnFileRequiredResponse(false, TimedOut) carries only those two
     * values, with exception, position, address and beacon data all null.
     */
    public PositionOnFileRequiredResponse(boolean success, PositionOnFileRequiredResult result) {
        this(success, result, null, null, null);
    }

    /**
     * Chains on with beaconData null; getBeaconData then returns null and NevadaCcbHandler leaves
     * beaconData out of its SellBet event.
     */
    public PositionOnFileRequiredResponse(boolean success, PositionOnFileRequiredResult result,
                                          LocationException locationException, Position positionInfo, LocationAddress addressInfo) {
        this(success, result, locationException, positionInfo, addressInfo, null);
    }

    /** With the geolocation package a beacon request returned. */
    public PositionOnFileRequiredResponse(boolean success, PositionOnFileRequiredResult result,
                                          LocationException locationException, Position positionInfo, LocationAddress addressInfo,
                                          String beaconData) {
        // All fields are final and set only here; nothing is copied, so a passed Position or
        // LocationAddress stays shared with the caller.
        this.success = success;
        this.result = result;
        this.locationException = locationException;
        this.positionInfo = positionInfo;
        this.addressInfo = addressInfo;
        this.beaconData = beaconData;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getBeaconData() {
        return beaconData;
    }

    public PositionOnFileRequiredResult getResult() {
        return result;
    }

    public Position getPositionInfo() {
        return positionInfo;
    }

    public LocationAddress getAddressInfo() {
        return addressInfo;
    }
}
