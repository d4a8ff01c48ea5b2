/*
 * Runs a deep-link action's validity check and doInBackground on a worker thread. onPostExecute
 * then launches the action's external deep link and always finishes the activity. The fields are
 * volatile because the worker thread writes them and the main thread reads them.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.net.Uri;

import app.logging.AsyncTask2;

public class DeepLinkActionAsyncTask extends AsyncTask2<Void, Void, Void> {

    private final Activity mActivity;

    private volatile Uri mDeepLinkActionUri;
    private volatile DeepLinkAction mDeepLinkAction;
    private volatile boolean mExceptionWasOcccured;

    public DeepLinkActionAsyncTask(Activity activity, Uri uri, DeepLinkAction deepLinkAction) {
        mActivity = activity;
        mDeepLinkActionUri = uri;
        mDeepLinkAction = deepLinkAction;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            // Invalid action URI: fall back to the mock action.
            if (!mDeepLinkAction.isValidActionUri()) {
                mDeepLinkAction = DeepLinkActionFactory.invalidActionMock();
            }
            mDeepLinkAction.doInBackground();
        } catch (Exception e) {
            // Any exception, including a null action, means the navigation is skipped;
            // onPostExecute still finishes the activity.
            mExceptionWasOcccured = true;
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (!mExceptionWasOcccured) { // If the background work finished without errors
            mDeepLinkAction.runExternalDeeplink(mActivity);
            // Passing 0 for both animations suppresses the transition.
            mActivity.overridePendingTransition(0, 0);
        }
        mActivity.finish();
    }
}
