/*
 * Lets tests build HomeActivityWrapper through Robolectric while addObservers registers nothing on
 * the web container.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebContainer;

/** The app's web home (HomeActivityWrapper) with no brand observers, built by the tests without its start-up. */
public class WebHome extends HomeActivityWrapper {
    @Override
    public void addObservers(WebContainer webContainer) {
    }
}
