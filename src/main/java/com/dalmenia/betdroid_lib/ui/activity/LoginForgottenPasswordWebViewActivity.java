/*
 * A web view screen that shows the portal's forgotten-password page.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.brandconfig.AppUrls;

/** Opens the portal's forgotten password page, from the login screen. */
public class LoginForgottenPasswordWebViewActivity extends CommonWebViewActivity {

    @Override
    public String getURL() {
        // The URL is read from the brand config on every call.
        return AppUrls.portal().getForgotPassword();
    }
}
