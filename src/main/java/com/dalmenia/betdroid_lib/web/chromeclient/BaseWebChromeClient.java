package com.dalmenia.betdroid_lib.web.chromeclient;

import android.webkit.WebChromeClient;

/** The app's base WebChromeClient; subclasses add progress display or pop-up window handling. */
public class BaseWebChromeClient extends WebChromeClient {
}
