package com.dalmenia.betdroid_lib.initialize;

/**
 * Outcome of the app version check against the configured latest and last supported versions.
 */
public enum UpdateStatus {
    /** The check is not applied (for example the config asked to skip it). */
    ignore,
    /** The installed version is the latest one. */
    not_required,
    /** A newer version exists; the installed one is still supported. */
    optional,
    /** The installed version is below the last supported one and must be updated. */
    required,
    /** This application is retired: it no longer runs and points to its successor. */
    applicationRetired
}
