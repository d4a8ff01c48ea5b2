/*
 * Starts the home activity with no extras. It reads nothing from the link and accepts it only when
 * the domain-only check passes.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.AppHelper;

/**
 *  Opens the home activity.
 */
class OpenApplicationAction implements DeepLinkAction {

    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {
    }

    @Override
    public void onPostExecute(Activity activity) {
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        activity.startActivity(homeIntent);
    }
}
