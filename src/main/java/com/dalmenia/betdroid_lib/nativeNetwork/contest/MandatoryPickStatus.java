/*
 * Whether a pick is optional, mandatory, or mandatory and already selected.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public enum MandatoryPickStatus {
    Optional, Mandatory, MandatorySelected;
}
