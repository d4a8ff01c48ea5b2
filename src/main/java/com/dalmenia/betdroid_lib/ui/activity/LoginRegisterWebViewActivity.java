/*
 * A web view screen that picks either the plain portal registration page or a campaign bonus
 * registration page.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.brandconfig.AppUrls;

/** Opens the portal's registration page; with a "wm" extra, the registration bonus page of that campaign, from the login screen. */
public class LoginRegisterWebViewActivity extends CommonWebViewActivity {

    @Override
    public String getURL() {
        String wm = getIntent().getStringExtra("wm");
        // Any "wm" value that is present, whatever it holds, selects the bonus page; without the
        // extra, the plain page is used.
        return wm != null ? AppUrls.portal().getRegistrationBonus(wm) : AppUrls.portal().getRegistration();
    }
}
