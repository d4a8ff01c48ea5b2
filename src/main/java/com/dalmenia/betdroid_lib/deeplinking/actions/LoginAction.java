/*
 * Opens the login fragment on the home activity when no user is logged in. When a user is logged
 * in, the link is accepted but nothing happens. Nothing is read from the URI, so the constructor
 * drops its argument and doInBackground is empty.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;

/**
 *  Shows the login fragment if the user is not logged in.
 */
class LoginAction implements DeepLinkAction {

    public LoginAction(Uri uri) {
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {
        // no parameters to parse
    }

    @Override
    public void onPostExecute(Activity activity) {
        // The login state is checked when onPostExecute runs, not when the link is parsed.
        if (!Authorize.instance().isLoggedIn()) {
            Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
            homeIntent.putExtra("required_fragment", LoginFragment.class.getName());
            activity.startActivity(homeIntent);
        }
    }
}
