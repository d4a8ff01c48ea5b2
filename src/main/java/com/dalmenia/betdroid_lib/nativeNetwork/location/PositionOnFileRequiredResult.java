/*
 * Outcomes of a position-on-file request: beacon package results, permission, provider, Wi-Fi and
 * timeout failures, or a valid or new position.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public enum PositionOnFileRequiredResult {
    BeaconPackageFailed, BeaconPackageSuccess, Canceled, CustomMessageForLocationFetchingFailure, Error, NewPositionAcquired, NoPermission, NoProviderAvailable, NotAllowedByPreference, NotConnectedToPremiseWiFi, PositionInvalid, PositionInvalidRetry, ReducedAccuracy, TimedOut, TimedOutWifiEnabled, ValidPositionOnFile, WifiDisabled, CustomMessageForMacAddressVerifyFailure;
}
