/*
 * Opens the Today page from a deep link, optionally narrowed to one sport and a region.
 * doInBackground parses numeric sport and region ids from fixed path positions. onPostExecute
 * always navigates, starting from the TODAY carousel's content description and tightening its
 * click type as ids are present.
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

import java.util.List;

/**
 * Represents 'today' action used in deep linking.
 * DL scheme: {deeplinkDomain}/Today/SportID/{id}/RegionID/{id}
 *
 */
class TodayAction implements DeepLinkAction {

    private Uri uri;

    /**
     * The value -1 means absent or not a number, and openTodayPage tests for it.
     */
    private long sportId = -1L;
    private long regionId = -1L;

    public TodayAction(Uri uri) {
        this.uri = uri;
    }

    /**
     * Valid: {deeplinkDomain}/Today
     * Valid: {deeplinkDomain}/Today/SportID/{id}/RegionID/{id}
     */
    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri)
                || DeepLinkUriValidator.matchSegmentParameters(uri, new String[]{"SportID", "RegionID"});
    }

    @Override
    public void doInBackground() {
        List<String> segments = this.uri.getPathSegments();

        // E.g. Today/SportID
        if (segments.size() >= 2) {
            try {
                // Index 1 is the sport id and index 3 the region id. A non-numeric segment leaves
                // its field at -1.
                sportId = Long.valueOf(segments.get(1));
            } catch (NumberFormatException e) {
            }
        }
        // E.g. Today/SportID/RegionID
        if (segments.size() >= 4) {
            try {
                regionId = Long.valueOf(segments.get(3));
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        // Navigates unconditionally, so a link with no ids still opens the plain Today page.
        openTodayPage(activity, sportId, regionId);
    }

    private void openTodayPage(Context context, long sportId, long regionId) {
        // The cast relies on toContentDescription returning a ContentDescMS2BetSearch for
        // CarouselType.TODAY.
        ContentDescMS2BetSearch cd = (ContentDescMS2BetSearch) CarouselType
                .toContentDescription(CarouselType.TODAY);

        cd.setFullBreadcrumb(true);

        // A region is applied only together with a sport. For sportId -1 and regionId 4, the
        // region is dropped and the plain Today page opens.
        if (sportId != -1L) {
            cd.setSportId(sportId);
            cd.setClickType(BetSearchTypeClick.Sports);

            if (regionId != -1L) {
                cd.setRegionId(regionId);
                cd.setClickType(BetSearchTypeClick.Regions);
            }
        }

        Intent todayIntent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        Parcelable parcelable = NavigationActions.serialize(new BreadcrumbNavigationAction(cd));
        todayIntent.putExtra("navigation_action_extra", parcelable);

        context.startActivity(todayIntent);
    }
}
