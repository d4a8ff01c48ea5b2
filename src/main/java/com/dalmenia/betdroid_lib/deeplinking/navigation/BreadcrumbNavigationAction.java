/*
 * Navigation action whose perform step prepares the home screen's fragment stack. It carries a
 * Parcelable contentDescription that is stored and parcelled but not read by perform.
 */
package com.dalmenia.betdroid_lib.deeplinking.navigation;

import android.content.Context;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.TutorialFragment;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BreadcrumbNavigationAction implements NavigationAction {
    Parcelable contentDescription;

    public BreadcrumbNavigationAction(Parcelable contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * No-argument constructor used when rebuilding from a parcel; the field is filled afterward.
     */
    @ParcelConstructor
    public BreadcrumbNavigationAction() {
    }

    @Override
    public void perform(Context context) {
        // The context must be a HomeActivity whose application is a BetdroidApplication, otherwise
        // the casts throw ClassCastException.
        BetdroidApplication application = (BetdroidApplication) context.getApplicationContext();
        HomeActivity activity = (HomeActivity) context;
        HomeFragmentManager fragmentManager = activity.getHomeFManager();
        // App fragments are flagged for removal when login is not required or the user is already
        // logged in.
        fragmentManager.setNeedToRemoveAppFragments(!application.getBrandConfig().isLoginRequired() || Authorize.instance().isLoggedIn());
        // On the tutorial screen the stack is cleared now, except the current fragment, and the
        // removal flag is reset so the removal does not happen a second time.
        if (activity.getCurrentApplicationFragment() instanceof TutorialFragment) {
            fragmentManager.clearAppFragmentsStackExceptCurrent();
            fragmentManager.setNeedToRemoveAppFragments(false);
        }
        // A logged-out user gets an intent extra marking that app fragments should be cleared
        // after login.
        if (!Authorize.instance().isLoggedIn()) {
            activity.getIntent().putExtra("post_login_clear_app_fragments", true);
        }
    }
}
