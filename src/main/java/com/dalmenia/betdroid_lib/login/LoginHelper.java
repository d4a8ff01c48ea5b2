/*
 * Static helper with no instances. It builds the login argument bundle and asks the home
 * activity's fragment manager to open the login screen sliding down.
 */
package com.dalmenia.betdroid_lib.login;

import android.app.Activity;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;

/**
 * Opens the login screen of the home activity with a user name and SSO token to fill in.
 */
public final class LoginHelper {

    private LoginHelper() {
    }

    /**
     * Does nothing outside the home activity; null values leave the login form empty.
     */
    public static void openLoginFragment(Activity activity, String username, String ssoToken, String source) {
        // Any other activity type returns silently, so callers get no sign that the screen did not
        // open.
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        final HomeActivity homeActivity = (HomeActivity) activity;
        final Bundle args = new Bundle();
        args.putString(LoginFragment.USERNAME_EXTRA, username);
        args.putString(LoginFragment.SSO_EXTRA, ssoToken);
        args.putString(LoginFragment.SOURCE_EXTRA, source);
        // The open is posted to the UI thread so callers on background threads can use this
        // helper; the final bundle is captured by the runnable.
        homeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeActivity.getHomeFManager().openLogin(SlideDirection.DOWN, false, false, args);
            }
        });
    }
}
