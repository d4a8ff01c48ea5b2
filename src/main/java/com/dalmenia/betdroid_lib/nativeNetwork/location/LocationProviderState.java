/*
 * States a location provider moves between, from NotTracking to Error.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public enum LocationProviderState {
    NotTracking, InitialFix, Tracking, PreemptiveFix, RequiredFix, Paused, Stopped, TimedOut, Disabled, Error;
}
