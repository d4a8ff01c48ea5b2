/*
 * Launches the home activity with a navigation action that points at the favourites carousel.
 * Nothing is read from the link, so doInBackground is empty. The link is accepted only when the
 * domain-only check in the validator passes.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationActions;

/**
 * Opens the favourites carousel.
 */
class FavouritesAction implements DeepLinkAction {

    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {
        // No operation
    }

    @Override
    public void onPostExecute(Activity activity) {
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        // The navigation action travels as a Parcelable, so it is serialized before it is put on
        // the intent.
        Parcelable deserialized = NavigationActions.serialize(new CarouselNavigationAction(CarouselType.FAVOURITES));
        homeIntent.putExtra("navigation_action_extra", deserialized);
        activity.startActivity(homeIntent);
    }
}
