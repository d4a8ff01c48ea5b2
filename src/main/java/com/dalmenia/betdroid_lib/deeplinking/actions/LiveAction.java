/*
 * Turns a live deep link into a breadcrumb navigation action on the home activity. Three URI
 * shapes pass validation: the domain alone, a single video segment, or sport and region segments.
 * doInBackground sets either playVideo or the sport and region ids. onPostExecute then opens the
 * video page, or the live page narrowed by whichever ids were parsed.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationActions;
import com.dalmenia.betdroid_lib.listitem.VideoListItem;

import java.util.List;

/**
 * Opens the live page, optionally narrowed to a sport (path segment 1) and a region
 * (path segment 3), or the live video page when the only path segment is "video".
 */
class LiveAction implements DeepLinkAction {

    /**
     * -1 means the id was not given, and the live page is not narrowed at that level.
     */
    private long sportId = -1;
    private long regionId = -1;
    private Uri uri;

    boolean playVideo = false;

    public LiveAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri)
                || DeepLinkUriValidator.matchSegmentParameters(uri, new String[]{"Video"})
                || DeepLinkUriValidator.matchSegmentParameters(uri, new String[]{"SportID", "RegionID"});
    }

    @Override
    public void doInBackground() {
        List<String> segments = uri.getPathSegments();
        // Only a path of exactly one segment can switch to video, such as /VIDEO in any letter
        // case. /video/1 is treated as a sport link with sport 1.
        if (segments.size() == 1) { // video-only url
            String videoStr = segments.get(0);
            if ("video".equalsIgnoreCase(videoStr)) {
                playVideo = true;
            }
        }

        // A non-numeric id is ignored and keeps -1, so /x/abc opens the whole live page instead of
        // failing.
        if (segments.size() >= 2) {
            try {
                sportId = Long.valueOf(segments.get(1));
            } catch (NumberFormatException e) {
                // bad scheme
            }
        }

        if (segments.size() >= 4) {
            try {
                regionId = Long.valueOf(segments.get(3));
            } catch (NumberFormatException e) {
                // bad scheme
            }
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        // The video branch ignores any sport or region ids that were parsed.
        if (playVideo) {
            openLiveVideoPage(activity);
        }
        else {
            openLivePage(activity, sportId, regionId);
        }
    }

    private void openLiveVideoPage(Context context) {
        Intent homeIntent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());

        // The content description of the video list is reused as the breadcrumb target.
        ContentDescMS2BetSearch contentDescMS2BetSearch = VideoListItem.buildContentDescription();
        contentDescMS2BetSearch.setFullBreadcrumb(true);
        Parcelable deserialized = NavigationActions.serialize(new BreadcrumbNavigationAction(contentDescMS2BetSearch));
        homeIntent.putExtra("navigation_action_extra", deserialized);

        context.startActivity(homeIntent);
    }

    private void openLivePage(Context context, long sportId, long regionId) {
        // The cast throws if CarouselType does not return a ContentDescMS2BetSearch for LIVE.
        ContentDescMS2BetSearch contentDescMS2BetSearch = (ContentDescMS2BetSearch) CarouselType.toContentDescription(CarouselType.LIVE);
        contentDescMS2BetSearch.setFullBreadcrumb(true);

        // A region is applied only together with a sport, and it then replaces the click type.
        // Sport 4 with region 12 sets both ids and the Regions click type; a parsed region with
        // sport -1 is dropped.
        if (sportId != -1) {
            contentDescMS2BetSearch.setSportId(sportId);
            contentDescMS2BetSearch.setClickType(BetSearchTypeClick.Sports);

            if (regionId != -1L) {
                contentDescMS2BetSearch.setRegionId(regionId);
                contentDescMS2BetSearch.setClickType(BetSearchTypeClick.Regions);
            }
        }

        Intent homeIntent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        Parcelable deserialized = NavigationActions.serialize(new BreadcrumbNavigationAction(contentDescMS2BetSearch));
        homeIntent.putExtra("navigation_action_extra", deserialized);

        context.startActivity(homeIntent);
    }
}
