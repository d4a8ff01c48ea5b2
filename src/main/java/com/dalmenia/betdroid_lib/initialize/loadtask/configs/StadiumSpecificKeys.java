package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * The stadium-specific keys of the unified config for one app version, read with Gson. The app
 * keeps them per version; no key is read from them yet.
 */
public class StadiumSpecificKeys {
}
