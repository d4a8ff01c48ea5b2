package com.dalmenia.betdroid_lib.util;

/**
 * Tracker of the app going to the background and coming back. The application keeps a reference
 * for it; nothing is recorded in this build.
 */
public class AppMinimizeRestoreTracker {
}
