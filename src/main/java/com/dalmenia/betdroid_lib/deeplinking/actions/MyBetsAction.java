/*
 * Opens the my-bets list fragment on the home activity, with an optional status filter taken from
 * the filter query parameter. doInBackground maps the parameter to a filter, and onPostExecute
 * packs it into the fragment's argument bundle. The page opens whether or not a filter was found.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.pos.MyBetsStatusFilter;
import com.dalmenia.betdroid_lib.ui.fragment.MybetListFragment;

/**
 * Opens my bets, optionally filtered by the "filter" query parameter
 * (won, lost or others).
 */
class MyBetsAction implements DeepLinkAction {

    private Uri uri;
    private MyBetsStatusFilter statusFilter;

    public MyBetsAction(Uri uri) {
        this.uri = uri;
    }


    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {
        String statusFilterName = uri.getQueryParameter("filter");
        statusFilter = getMyBetsStatusFilterWithName(statusFilterName);
    }


    /**
     * Names match in any letter case, and "others" selects CANCELLED. A missing or unknown name
     * returns null, which means no filter.
     */
    private MyBetsStatusFilter getMyBetsStatusFilterWithName(String statusFilterName) {
        if ("won".equalsIgnoreCase(statusFilterName)) {
            return MyBetsStatusFilter.WON;
        }
        else if ("lost".equalsIgnoreCase(statusFilterName)) {
            return MyBetsStatusFilter.LOST;
        }
        else if ("others".equalsIgnoreCase(statusFilterName)) {
            return MyBetsStatusFilter.CANCELLED;
        }
        else {
            return null;
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        homeIntent.putExtra("required_fragment", MybetListFragment.class.getName());
        homeIntent.putExtra("required_fragment_arguments", buildMyBetsFragmentArguments(statusFilter));
        activity.startActivity(homeIntent);
    }


    private Bundle buildMyBetsFragmentArguments(MyBetsStatusFilter statusFilter) {
        final Bundle args = new Bundle();

        // With no filter, an empty bundle is still sent.
        if (statusFilter != null) {
            // The filter is sent as its enum ordinal, so reordering MyBetsStatusFilter changes
            // which filter a given number stands for.
            args.putInt("intent.extra.mybets_status_filter", statusFilter.ordinal());
        }

        return args;
    }
}
