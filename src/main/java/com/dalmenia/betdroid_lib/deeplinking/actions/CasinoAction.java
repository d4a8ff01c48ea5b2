/*
 * Deep-link action that opens the home activity with a serialized carousel navigation action
 * targeting the casino carousel. It is valid only when casino is enabled and the URI passes the
 * domain-only check.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.casino.Casino;
import com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationActions;

class CasinoAction implements DeepLinkAction {
    private Uri uri;

    public CasinoAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return Casino.isCasinoEnabled() && DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {

    }

	@Override
	public void onPostExecute(Activity activity) {
        // The enabled state is read again when the action runs, separately from validation. When
        // casino is disabled, no activity is started.
        if (Casino.isCasinoEnabled()) {
            Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
            Parcelable navigationAction = NavigationActions.serialize(new CarouselNavigationAction(CarouselType.CASINO));
            intent.putExtra("navigation_action_extra", navigationAction);
            activity.startActivity(intent);
        }
	}
}
