/*
 * Opens the search fragment on the home activity and pre-fills the query from the q parameter when
 * it is not empty. doInBackground keeps the value, and onPostExecute builds the fragment's
 * argument bundle. The search page opens even without a query.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.ui.fragment.SearchFragment;
import com.dalmenia.betdroid_lib.util.StringHelper;


/**
 *  Opens the search page, optionally with the url-encoded "q" query parameter.
 */
class SearchAction implements DeepLinkAction {

    private Uri uri;
    private String query;

    public SearchAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {
        // Android's getQueryParameter decodes the value, so q=real%20madrid gives "real madrid".
        String queryValue = uri.getQueryParameter("q");
        if (!StringHelper.isEmptyString(queryValue)) {
            query = queryValue;
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        homeIntent.putExtra("required_fragment", SearchFragment.class.getName());
        homeIntent.putExtra("required_fragment_arguments", buildSearchFragmentArguments(query));
        activity.startActivity(homeIntent);
    }

    private Bundle buildSearchFragmentArguments(String queryValue) {
        Bundle arguments = new Bundle();

        // An empty query adds no extra, so the fragment receives an empty bundle.
        if (!StringHelper.isEmptyString(queryValue)) {
            arguments.putString("extra_search_query", queryValue);
        }

        return arguments;
    }
}
