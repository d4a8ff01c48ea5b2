/*
 * Carries an already decoded deep-link URL and passes it to the home activity under the DEEP_LINK
 * extra key. DeepLinkActionActivity launches it directly from onCreate. It always reports itself
 * valid, and the base Uri is empty because the URL is held in deepLinkUrl.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public class WrapperAction extends AbstractAction {

    public static String DEEP_LINK = "deplinkurl";

    private String deepLinkUrl;

    public WrapperAction(String deepLinkUrl) {
        super(Uri.parse(""));
        this.deepLinkUrl = deepLinkUrl;
    }

    @Override
    public boolean isValidActionUri() {
        return true;
    }

    @Override
    public void runExternalDeeplink(Activity activity) {
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        homeIntent.putExtra(DEEP_LINK, deepLinkUrl);
        activity.startActivity(homeIntent);
    }

    @Override
    public void runInternalDeeplink(HomeActivity activity) {
        // nothing to do
    }
}
