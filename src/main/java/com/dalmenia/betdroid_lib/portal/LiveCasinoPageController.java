/*
 * Live casino variant of the casino lobby that keeps the casino web view handling but restores the
 * base navigation: it returns the array passed to the constructor and, on opening, tells the home
 * fragment manager to enter the fragment with it.
 */
package com.dalmenia.betdroid_lib.portal;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

public class LiveCasinoPageController extends CasinoLobbyPageController {


    public LiveCasinoPageController(HomeActivityWrapper mHomeActivity,
                                    ContentDescription[] mNavigationDescription) {
        super(mHomeActivity, mNavigationDescription);
    }

    @Override
    public int getActiveIndex() {
        return 0;
    }

    @Override
    public ContentDescription[] getNavigationDescription() {
        return mNavigationDescription;
    }

    @Override
    public void onOpening(boolean isSelectedPage) {
        mHomeActivity.getHomeFManager().onStartEnterFragment(
                getNavigationDescription(), isSelectedPage, true,
                getActiveIndex());
    }
}
