/*
 * Loads the logged-in user's settings while an activity is active and pushes any saved favourites
 * into the search manager on the way. It returns null when no activity is active or nobody is
 * logged in.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.settings.UserSettings;

import java.util.List;

public class UserSettingsUpdateTask extends LoadTask<UserSettingsInfo> {

    @Override
    protected UserSettingsInfo requestData() throws Exception {
        UserSettingsInfo r;

        if (AppState.appHasActiveActivity.get() && Authorize.instance().isLoggedIn()) {

            final UserSettings userSettings = PosManager.instance().getUserSettings();

            final List<UFSportsListMember> favouritesData = userSettings.getUserFavouritesList();

            if (!UserFavourites.isEmptyFavourites(favouritesData)) {
                SearchManager.instance().setFavouritesOverviewData(favouritesData);
            }

            r = new UserSettingsInfo(userSettings);

        } else {

            r = null;

        }

        return r;
    }
}
