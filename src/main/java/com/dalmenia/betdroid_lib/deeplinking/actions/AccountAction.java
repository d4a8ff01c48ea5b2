/*
 * Deep-link action that opens the home activity and names the account info fragment, by class
 * name, as the fragment to show. It accepts only URIs that pass the domain-only check, and it
 * loads nothing in the background.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.ui.fragment.AccountInfoFragment;

class AccountAction implements DeepLinkAction {
    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {
    }

    @Override
    public void onPostExecute(Activity activity) {
        Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        intent.putExtra("required_fragment", AccountInfoFragment.class.getName());
        activity.startActivity(intent);
    }
}
