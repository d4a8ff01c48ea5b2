/*
 * Fallback action for unrecognised or invalid deep links. It opens the home activity on the lobby
 * carousel with a flag marking the URL scheme as wrong. It always reports itself valid, so the
 * async task never replaces it.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationActions;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class UnknownAction extends AbstractAction {

    public UnknownAction() {
        // It carries an empty Uri because it has no link of its own; isValidActionUri is
        // overridden, so the base path check never looks at it.
        super(Uri.parse(""));
    }

    @Override
    public boolean isValidActionUri() {
        return true;
    }

    @Override
    public void runExternalDeeplink(Activity activity) {
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        homeIntent.putExtra("navigation_action_extra", NavigationActions.serialize(new CarouselNavigationAction(CarouselType.LOBBY)));
        homeIntent.putExtra("wrong_url_schema", true);
        homeIntent.putExtra("close_left_side_menu", true);
        activity.startActivity(homeIntent);
    }

    @Override
    public void runInternalDeeplink(HomeActivity activity) {
        // When handled inside the home activity, it goes back to home first and then shows the
        // unknown-scheme dialog.
        activity.getHomeFManager().onHomeClick();

        UiHelper.showInfoDialogWithOkButton(activity, activity.getString(R.string.unknown_url_scheme_dialog_message));
    }
}
