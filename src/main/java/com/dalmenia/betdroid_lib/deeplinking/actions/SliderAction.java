/*
 * Opens a slider game from a one-segment deep link whose segment is the game id. When the home
 * screen is the current activity, the game opens there at once. Otherwise a new home activity is
 * started with the id as an extra. getGameId parses the id again on each call.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * Deep link "slider/{gameId}": opens the slider game with that id (after login when logged out).
 */
class SliderAction extends AbstractAction {

    SliderAction(Uri uri) {
        super(uri);
    }

    @Override
    public boolean isValidActionUri() {
        // The id check makes a non-numeric segment such as "abc" an invalid uri, so the intValue
        // call below does not meet null.
        return DeepLinkUriValidator.isValidOneSegmentActionUri(mUri) && getGameId() != null;
    }

    /**
     * Opens the game on the home screen when it is running; otherwise starts it with the game as
     * the one to open after login.
     */
    @Override
    public void runExternalDeeplink(Activity activity) {
        Activity contentActivity = AppHelper.getInstance().getCurrentContentActivity();
        if (contentActivity instanceof HomeActivity) {
            runInternalDeeplink((HomeActivity) contentActivity);
            return;
        }
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        homeIntent.putExtra("post_login_slider_game", getGameId().intValue());
        activity.startActivity(homeIntent);
    }

    @Override
    public void runInternalDeeplink(HomeActivity activity) {
        activity.getHomeFManager().openSliderGame(getGameId());
    }

    private Integer getGameId() {
        try {
            // NumberFormatException for a non-number and IndexOutOfBoundsException for no segments
            // are both RuntimeExceptions, so either one yields null.
            return Integer.valueOf(mUri.getPathSegments().get(0));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
