/*
 * Which provider a fix came from: GPS or the network.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public enum LocationSource {
    Gps, Network;
}
