/*
 * Chains its default methods so an action that overrides only the oldest hooks still works.
 * Internal runs fall back to external runs, and external runs fall back to onPostExecute. The uri
 * check falls back to the no-argument check, which returns false unless overridden.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.net.Uri;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * A deep link: validated, prepared off the main thread, then run from outside the app or inside the
 * home screen. The older actions validate a given uri and run in onPostExecute; the defaults
 * route the newer calls to those.
 */
public interface DeepLinkAction {
    void doInBackground();

    default boolean isValidActionUri() {
        return false;
    }

    default boolean isValidActionUri(Uri uri) {
        return isValidActionUri();
    }

    default void onPostExecute(Activity activity) {
    }

    default void runExternalDeeplink(Activity activity) {
        onPostExecute(activity);
    }

    default void runInternalDeeplink(HomeActivity activity) {
        runExternalDeeplink(activity);
    }

    default boolean waitConfigLoading() {
        return true;
    }
}
