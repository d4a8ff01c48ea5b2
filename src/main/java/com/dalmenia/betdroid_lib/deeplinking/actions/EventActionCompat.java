/*
 * Handles the browser link form in which path segment 0 is the event id and the optional segment 1
 * is the market group id, then opens the event fragment on the home activity. doInBackground must
 * fill the fields before onPostExecute reads them. An unparsed event id stays -1, and then no
 * activity starts.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.ui.fragment.arguments.EventFragmentArguments;
import com.dalmenia.betdroid_lib.ui.fragment.event.EventFragment;

import java.util.List;

import org.parceler.Parcels;

/**
 * Compatible scheme for browser links: the event id and the optional market group id
 * are the first path segments.
 */
class EventActionCompat implements DeepLinkAction {

    private Uri uri;
    private long eventId = -1;
    private long marketGroupId = BwinConstants.MG_MAIN_ID;

    public EventActionCompat(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return true; // all cases have same handling
    }

    @Override
    public void doInBackground() {
        List<String> eventAndMarketGroupId = EventActionCompat.getEventAndMarketGroupId(uri);
        try {
            // One try block covers both ids, so a bad market group also throws away a good event
            // id. For /123/abc, eventId is first set to 123, the second parse throws, and eventId
            // is reset to -1, so nothing opens.
            eventId = eventAndMarketGroupId.size() >= 1 ? Long.valueOf(eventAndMarketGroupId.get(0)) : -1;
            marketGroupId = eventAndMarketGroupId.size() >= 2 ? Long.valueOf(eventAndMarketGroupId.get(1)) : BwinConstants.MG_MAIN_ID;
        } catch (NumberFormatException e) {
            eventId = -1;
            marketGroupId = BwinConstants.MG_MAIN_ID;
        }
    }

    /**
     * Returns every path segment, not just the first two; only indexes 0 and 1 are used.
     */
    public static List<String> getEventAndMarketGroupId(Uri uri) {
        return uri.getPathSegments();
    }

    @Override
    public void onPostExecute(Activity activity) {
        if (eventId != -1) {
            // Home Activity
            Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
            homeIntent.putExtra("required_fragment", EventFragment.class.getName());

            // This link form carries no market template and no video, so -1 and false are passed.
            EventFragmentArguments eventFragmentArgs = new EventFragmentArguments(eventId, marketGroupId, -1, false);

            // Prevent marketgroup auto switch
            eventFragmentArgs.denyMarketGroupAutoSwitch = marketGroupId != BwinConstants.MG_MAIN_ID;

            homeIntent.putExtra("required_fragment_arguments", Parcels.wrap(eventFragmentArgs));

            activity.startActivity(homeIntent);
        }
    }
}
