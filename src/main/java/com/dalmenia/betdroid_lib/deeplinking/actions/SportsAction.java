/*
 * Turns a Sports deep link into either the sports carousel or a single sport page. doInBackground
 * parses numeric sport, region and league ids from fixed path positions and reads an optional
 * "type" query parameter into a FilterType. When a sport id was parsed, it also resolves the
 * sport's name through SearchManager. onPostExecute then picks the page from these fields. On the
 * sport page, the content, content type and initial click type all follow the filter type, and a
 * region or league id narrows the click type further.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationActions;
import com.dalmenia.betdroid_lib.search.AbstractContent;
import com.dalmenia.betdroid_lib.search.CountriesContent;
import com.dalmenia.betdroid_lib.search.LiveContent;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.search.SoonContent;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.search.TodayContent;
import com.dalmenia.betdroid_lib.search.TopEventsContent;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.List;

/**
 * Represents 'sport' action used in deep linking.
 * DL scheme: {deeplinkDomain}/Sports/SportID/{id}/RegionID/{id}/League/{id}
 *
 */
class SportsAction implements DeepLinkAction {

    private Uri uri;

    /**
     * The value -1 means absent or not a number, and both onPostExecute and the page builder test
     * the id fields against it.
     */
    private long sportId = -1L;

    private long regionId = -1L;

    private long leagueId = -1L;

    /**
     * Stays null unless a sport id was parsed, and the sport page will not open without it.
     */
    private String sportName;

    /**
     * Null when the "type" query is missing or names no constant.
     */
    private FilterType filterType;

    public SportsAction(Uri uri) {
        this.uri = uri;
    }

    /**
     * Valid: {deeplinkDomain}/Sports
     * Valid: {deeplinkDomain}/Sports/SportID/{id}/RegionID/{id}/League/{id}
     */
    @Override
    public boolean isValidActionUri(Uri uri) {
        // Accepts either the bare domain action or a path matching the SportID, RegionID and
        // League parameter names.
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri)
                || DeepLinkUriValidator.matchSegmentParameters(uri, new String[]{"SportID", "RegionID", "League"});
    }

    @Override
    public void doInBackground() {
        List<String> segments = this.uri.getPathSegments();

        if (segments != null) {
            if (segments.size() >= 2) {
                // E.g. Sports/SportID
                try {
                    // Ids are read by position: index 1 is the sport, index 3 the region and index
                    // 5 the league. Segments [s0, "12", s2, "34"] give sportId 12, regionId 34 and
                    // leagueId -1. A non-numeric segment leaves its field at -1.
                    sportId = Long.valueOf(segments.get(1));
                } catch (NumberFormatException e) {
                }
            }
            // E.g. Sports/SportID/RegionID
            if (segments.size() >= 4) {
                try {
                    regionId = Long.valueOf(segments.get(3));
                } catch (NumberFormatException e) {
                }
            }
            // E.g. Sports/SportID/RegionID/League
            if (segments.size() >= 6) {
                try {
                    leagueId = Long.valueOf(segments.get(5));
                } catch (NumberFormatException e) {
                }
            }

            String filterTypeForHomePageQuery = uri.getQueryParameter("type");
            // Matched ignoring case, so "live" or "LIVE" both give Live.
            filterType = FilterType.withName(filterTypeForHomePageQuery);

            if (sportId != -1L) {
                sportName = SearchManager.instance().getSportNameBySportId(sportId);
            }
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        // The carousel opens only when no id and no filter were given. A link with only ?type=live
        // and no sport id matches neither branch, so nothing opens. An unknown sport id whose name
        // lookup returns an empty string also opens nothing.
        if (sportId == -1L && regionId == -1L && leagueId == -1L && filterType == null) {
            openSportsPage(activity);
        } else if (sportId != -1L && !StringHelper.isEmptyString(sportName)) {
            openSportPage(activity);
        }
    }

    private void openSportsPage(Activity activity) {
        Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        Parcelable parcelable = NavigationActions.serialize(new CarouselNavigationAction(CarouselType.SPORTS));
        intent.putExtra("navigation_action_extra", parcelable);
        activity.startActivity(intent);
    }

    private void openSportPage(Activity activity) {
        Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        ContentDescription contentDescription = buildSportPageContentDescription();
        Parcelable parcelable = NavigationActions.serialize(new BreadcrumbNavigationAction(contentDescription));
        intent.putExtra("navigation_action_extra", parcelable);
        activity.startActivity(intent);
    }

    /**
     * The click type is overwritten in stages. For sportId 1, regionId 2, leagueId 3 and no type,
     * the result is Sport(1, name) with AZSports content and a Leagues click. A league id is
     * ignored when no region id is present.
     */
    private ContentDescMS2BetSearch buildSportPageContentDescription() {
        AbstractContent abstractContent = getAbstractContentForFilterType(this.filterType, this.sportId, this.sportName);
        ContentDescMS2BetSearch ms2BetSearch = new ContentDescMS2BetSearch(abstractContent);
        ms2BetSearch.setFullBreadcrumb(true);
        ms2BetSearch.setBetSearchContentType(getBetsearchContentTypeForFilterType(this.filterType));
        ms2BetSearch.setCarouselType(CarouselType.getTopSport(this.sportId));
        ms2BetSearch.setClickType(getBetSearchTypeClickForFilterType(this.filterType));
        ms2BetSearch.setSportId(this.sportId);
        ms2BetSearch.setSportoverview(false);
        ms2BetSearch.setUseSmartNavigation(true);

        if (this.regionId != -1L) {
            ms2BetSearch.setRegionId(this.regionId);
            ms2BetSearch.setClickType(BetSearchTypeClick.Regions);

            if (this.leagueId != -1L) {
                ms2BetSearch.setLeagueId(this.leagueId);
                ms2BetSearch.setClickType(BetSearchTypeClick.Leagues);
            }
        }
        return ms2BetSearch;
    }

    private static BetSearchContentType getBetsearchContentTypeForFilterType(FilterType type) {
        // Countries and a null filter both map to AZSports.
        return type == FilterType.Live ? BetSearchContentType.Live
                : type == FilterType.StartingSoon ? BetSearchContentType.Soon
                : type == FilterType.Today ? BetSearchContentType.Today
                : type == FilterType.Top ? BetSearchContentType.TopEvents
                : type == FilterType.Countries ? BetSearchContentType.AZSports
                : BetSearchContentType.AZSports;
    }

    private static AbstractContent getAbstractContentForFilterType(FilterType type, long sportId, String sportName) {
        // With no filter, the content is a Sport carrying the parsed id and resolved name. The
        // filter-specific contents take neither.
        return type == FilterType.Live ? new LiveContent()
                : type == FilterType.StartingSoon ? new SoonContent()
                : type == FilterType.Today ? new TodayContent()
                : type == FilterType.Top ? new TopEventsContent()
                : type == FilterType.Countries ? new CountriesContent()
                : new Sport(sportId, sportName);
    }

    private static BetSearchTypeClick getBetSearchTypeClickForFilterType(FilterType filterType) {
        // A null filter yields the plain Sports click.
        return filterType == FilterType.Live ? BetSearchTypeClick.FilterLive
                : filterType == FilterType.StartingSoon ? BetSearchTypeClick.FilterSoon
                : filterType == FilterType.Today ? BetSearchTypeClick.FilterToday
                : filterType == FilterType.Top ? BetSearchTypeClick.FilterTopEvents
                : filterType == FilterType.Countries ? BetSearchTypeClick.FilterAZCountries
                : BetSearchTypeClick.Sports;
    }

    enum FilterType {
        Live, StartingSoon, Today, Top, Countries;

        /**
         * Returns null for a null or unmatched name, because equalsIgnoreCase(null) is false.
         */
        public static FilterType withName(String name) {
            for (FilterType t : values())
                if (t.name().equalsIgnoreCase(name))
                    return t;
            return null;
        }
    }
}
