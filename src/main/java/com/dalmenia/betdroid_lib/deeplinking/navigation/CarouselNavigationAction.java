/*
 * Navigation action tied to a carousel type. perform applies the same fragment-stack preparation
 * as the breadcrumb action, but takes the login state from the activity itself.
 */
package com.dalmenia.betdroid_lib.deeplinking.navigation;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.TutorialFragment;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CarouselNavigationAction implements NavigationAction {
    CarouselType carouselType;

    public CarouselNavigationAction(CarouselType carouselType) {
        this.carouselType = carouselType;
    }

    /**
     * Used by read to build an empty instance before carouselType is set.
     */
    @ParcelConstructor
    public CarouselNavigationAction() {
    }

    @Override
    public void perform(Context context) {
        // The context must be a HomeActivity with a BetdroidApplication, or the casts fail.
        BetdroidApplication application = (BetdroidApplication)context.getApplicationContext();
        HomeActivity activity = (HomeActivity)context;
        HomeFragmentManager fragmentManager = activity.getHomeFManager();
        // Removal is flagged when login is optional or the activity reports a logged-in user. On
        // the tutorial screen the stack is cleared at once, except the current fragment, and the
        // flag is turned off.
        fragmentManager.setNeedToRemoveAppFragments(!application.getBrandConfig().isLoginRequired() || activity.isLoggedIn());
        if (activity.getCurrentApplicationFragment() instanceof TutorialFragment) {
            fragmentManager.clearAppFragmentsStackExceptCurrent();
            fragmentManager.setNeedToRemoveAppFragments(false);
        }
        // A logged-out user gets an intent extra so app fragments are cleared after logging in.
        if (!activity.isLoggedIn()) {
            activity.getIntent().putExtra("post_login_clear_app_fragments", true);
        }
    }
}
