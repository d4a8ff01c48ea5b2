/*
 * Helpers for a state switch and for telling the web that the app is in the foreground. resetFlags
 * clears the stored deep-link hosts. initiateCCB sends IS_LOGGED_IN and then APP_FOREGRND to the
 * web container, leaving out IS_LOGGED_IN while the fast-login preference is on. When the vanilla
 * check is enabled, both messages are skipped if AppHelper.isVanillaBlocked rejects the WebView's
 * current URL.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Context;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import app.webview.WebContainer;

public class StateSwitchUtil {
    /**
     * Called by StateSwitcherHandler during a state switch.
     */
    public static void resetFlags(Context context) {
        Prefs.clearDeepLinkHosts(context);
    }

    /**
     * A null container sends nothing. Both branches send the same messages in the same order and
     * differ only in the URL check.
     */
    public static void initiateCCB(WebContainer webContainer) {
        if (webContainer!=null) {
            if(AppConfig.instance().getGeneralConfig().isEnableVanillaCheck()) {
                String vanillaURL = webContainer.getWebView().getUrl();
                if(!AppHelper.isVanillaBlocked(vanillaURL)) {
                    if(!Prefs.isEnableFastLoginBugFix(BetdroidApplication.instance())) {
                        webContainer.sendToWeb(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));
                    }
                    webContainer.sendToWeb(CCBConstants.getFormattedCCBJson("APP_FOREGRND", null));
                }
            } else {
                if(!Prefs.isEnableFastLoginBugFix(BetdroidApplication.instance())) {
                    webContainer.sendToWeb(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));
                }
                webContainer.sendToWeb(CCBConstants.getFormattedCCBJson("APP_FOREGRND", null));
            }
        }
    }
}
