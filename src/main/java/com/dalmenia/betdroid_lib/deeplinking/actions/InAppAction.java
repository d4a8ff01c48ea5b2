/*
 * Reads the link query parameter and opens it in the internal browser when it is present and not
 * empty. A link without the parameter leaves the field null, so onPostExecute does nothing.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.net.Uri;

import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;


/**
 * Opens the url-encoded "link" query parameter in the internal browser.
 */
class InAppAction implements DeepLinkAction {

    private Uri uri;
    private String link;

    public InAppAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {
        // Android's getQueryParameter already returns the decoded value, so no further decoding
        // happens here.
        String encodedLink = uri.getQueryParameter("link");
        if (encodedLink != null) {
            link = encodedLink;
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        if (!StringHelper.isEmptyString(link)) {
            SystemHelper.openUrlInInternalBrowser(activity, link);
        }
    }
}
