/*
 * Implements the WebContainer listener interface and keeps the HomeActivityWrapper passed to its
 * constructor in a public final field, without overriding anything in its own body.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import app.webview.WebContainer;

public final class HomeWrapperCallback implements WebContainer.Listener  {

    public final HomeActivityWrapper homeActivityWrapper;

    public HomeWrapperCallback(HomeActivityWrapper homeActivityWrapper) {
        this.homeActivityWrapper = homeActivityWrapper;
    }

}
