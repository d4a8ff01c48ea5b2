/*
 * Base deep-link action with these defaults: no background work, no in-app handling, validity only
 * when the Uri has no path segments, and a request to wait for config loading before running.
 * Subclasses override only what they need.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.net.Uri;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * This class represents abstract action.
 * All action handlers should be defined in the subclass. This class does nothing.
 */
abstract class AbstractAction implements DeepLinkAction {
    protected Uri mUri;

    public AbstractAction(Uri uri) {
        this.mUri = uri;
    }

    @Override
    public void doInBackground() {
        // Do nothing
    }

    @Override
    public boolean isValidActionUri() {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(mUri);
    }

    @Override
    public void runInternalDeeplink(HomeActivity activity) {
        // Do nothing
    }

    @Override
    public boolean waitConfigLoading() {
        return true;
    }
}
