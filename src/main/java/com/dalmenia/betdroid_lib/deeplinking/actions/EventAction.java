/*
 * Turns an event deep link into a launch of the home activity that shows the event fragment.
 * doInBackground parses the ids into fields and onPostExecute reads them, so both must run in that
 * order on the same instance. If they do not, eventId stays -1 and nothing opens. An id that is
 * missing or not numeric keeps its default value and does not fail the whole link.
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
 * Opens the event page. The event, market group and market template ids are read
 * from path segments 1, 3 and 5, video playback from the "playvideo" query parameter.
 */
class EventAction implements DeepLinkAction {

    private Uri uri;
    /**
     * -1 means no event was parsed, and onPostExecute then starts nothing.
     */
    private long eventId = -1;
    private long marketGroupId = BwinConstants.MG_MAIN_ID;
    private int marketTamplate = -1;
    private boolean playVideo = false;

    public EventAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.matchSegmentParameters(uri,
                new String[]{"EventID", "MarketGroupID", "MarketTemplateID"});
    }

    @Override
    public void doInBackground() {
        // Ids sit at odd indexes and the even segments are never read: /a/42/b/7/c/3 gives event
        // 42, market group 7 and template 3.
        List<String> segments = uri.getPathSegments();
        if (segments != null) {
            if (segments.size() >= 2) {
                try {
                    eventId = Long.valueOf(segments.get(1));
                } catch (NumberFormatException e) {
                    // bad scheme
                }
            }

            if (segments.size() >= 4) {
                try {
                    marketGroupId = Long.valueOf(segments.get(3));
                } catch (NumberFormatException e) {
                    // bad scheme
                }
            }

            if (segments.size() >= 6) {
                try {
                    marketTamplate = Integer.valueOf(segments.get(5));
                } catch (NumberFormatException e) {
                    // bad scheme
                }
            }

            try {
                // Boolean.valueOf is true only for "true" in any letter case, and a missing
                // parameter gives null, which becomes false.
                playVideo = Boolean.valueOf(uri.getQueryParameter("playvideo"));
            } catch (Exception e) {
                // bad scheme
            }
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        if (eventId != -1) {
            // Home Activity
            Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
            homeIntent.putExtra("required_fragment", EventFragment.class.getName());

            EventFragmentArguments eventFragmentArgs = new EventFragmentArguments(eventId, marketGroupId, marketTamplate, playVideo);

            // Prevent marketgroup auto switch
            eventFragmentArgs.denyMarketGroupAutoSwitch = marketGroupId != -1;
            // The flag that requests playback also makes the fragment require a login for the
            // video.
            eventFragmentArgs.requireLoginForVideo = playVideo;

            // Parcels.wrap turns the arguments object into a Parcelable so the intent can carry
            // it.
            homeIntent.putExtra("required_fragment_arguments", Parcels.wrap(eventFragmentArgs));

            activity.startActivity(homeIntent);
        }
    }
}
