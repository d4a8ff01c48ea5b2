/*
 * Outcomes of a position request; like PositionOnFileRequiredResult but with no beacon package
 * results.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public enum PositionRequiredResult {
    CustomMessageForLocationFetchingFailure, CustomMessageForMacAddressVerifyFailure, Error, NewPositionAcquired, NoPermission, NoProviderAvailable, NotAllowedByPreference, NotConnectedToPremiseWiFi, ReducedAccuracy, TimedOut, TimedOutWifiEnabled, ValidPositionOnFile, WifiDisabled, Canceled, PositionInvalid, PositionInvalidRetry;
}
