package com.dalmenia.betdroid_lib.settings;

/**
 * Constants of the betting settings.
 */
public interface Constants {
    /**
     * Minimum stake per bet of a system bet.
     */
    double MIN_STAKE_SYSTEM = 0.1;
}
