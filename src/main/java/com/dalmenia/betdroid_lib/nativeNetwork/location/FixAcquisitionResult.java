/*
 * Outcomes of trying to get a location fix, from Success to reduced accuracy.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public enum FixAcquisitionResult {
    Success, TimedOut, Error, NoProvidersAvailable, NoPermission, ReducedAccuracy;
}
