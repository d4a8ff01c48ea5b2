/*
 * Loads a bet-search page and turns it into list items. requestData passes the description's ids
 * and options to its content type's request, and generateInfo builds breadcrumbs and items from
 * the returned BetSearchData. generateData repeats that build from the BetSearchData kept in an
 * existing info, without a new request. Only Sports pages produce items here, through
 * fillSportsContent.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.content_description.BetSearchListType;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.listitem.CurrentTimeListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.GridHeaderListItem;
import com.dalmenia.betdroid_lib.listitem.LoginDurationTimeListItem;
import com.dalmenia.betdroid_lib.listitem.SportListItem;
import com.dalmenia.betdroid_lib.listitem.VideoListItem;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.BreadcrumbBuilder;
import com.dalmenia.betdroid_lib.search.Sport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BetSearchBackgroundJob extends BackgroundJob<BetSearchItemsInfo> {
    protected final ContentDescMS2BetSearch mContentDescription;
    protected final Context context = BetdroidApplication.instance().getApplicationContext();

    public BetSearchBackgroundJob(ContentDescription contentDescription) {
        // Throws ClassCastException for any description that is not a ContentDescMS2BetSearch.
        mContentDescription = (ContentDescMS2BetSearch) contentDescription;
    }

    @Override
    public BetSearchItemsInfo requestData() throws Exception {
        // Ids are sent as strings, and a missing id is passed as null through longToString.
        BetSearchData betSearchData = mContentDescription.getBetSearchContentType()
                .requestData(
                        longToString(mContentDescription.getSportId()),
                        longToString(mContentDescription.getTournamentId()),
                        longToString(mContentDescription.getRegionId()),
                        longToString(mContentDescription.getLeagueId()),
                        mContentDescription.getSportoverview(),
                        mContentDescription.isUseSmartNavigation(),
                        mContentDescription.getClickType(),
                        mContentDescription.getMarketFilterId(),
                        mContentDescription.isFullBreadcrumb(),
                        mContentDescription.getTournamentKey()
                );
        return generateInfo(betSearchData);
    }

    @Nullable
    @Override
    public BetSearchItemsInfo generateData(BetSearchItemsInfo info) {
        return generateInfo(info.getBetSearchData());
    }

    private void fillSportsContent(BetSearchData betSearchData, List<GeneralListItem> items) {
        // The cast is unchecked; a Sports page's main data is taken to be a list of Sport.
        List<Sport> sports = (List<Sport>) betSearchData.getMainData();

        // A-to-Z pages split sports into a top group and an other group; top sports keep the order
        // they were received in.
        if (mContentDescription.isAZSports()) {
            List<Sport> topSports = new ArrayList<>();
            List<Sport> otherSports = new ArrayList<>();
            for (Sport sport : sports) {
                if (sport.isTop()) {
                    topSports.add(sport);
                } else {
                    otherSports.add(sport);
                }
            }

            // add Top Sports
            if (!topSports.isEmpty()) {
                // Each non-empty group gets a grid header built from the string_empty resource,
                // uppercased; an empty group gets neither header nor items.
                items.add(
                    new GridHeaderListItem(
                        BetdroidApplication.instance().getString(R.string.string_empty).toUpperCase()));

                for (Sport sport : topSports) {
                    items.add(new SportListItem(sport));
                }
            }

            // add other Sports
            if (!otherSports.isEmpty()) {
                items.add(
                    new GridHeaderListItem(
                        BetdroidApplication.instance().getString(R.string.string_empty).toUpperCase()));

                // sort elements by name
                Collections.sort(
                    otherSports,
                    new Comparator<Sport>() {
                        @Override
                        public int compare(Sport o1, Sport o2) {
                            // Case-sensitive compareTo, so with the names "Zorbing" and "archery",
                            // "Zorbing" sorts first because uppercase letters come before
                            // lowercase.
                            return o1.getName().compareTo(o2.getName());
                        }
                    });

                for (Sport sport : otherSports) {
                    items.add(new SportListItem(sport));
                }
            }
        } else if (betSearchData.getVideoCount() > 0) {
            items.add(new VideoListItem(betSearchData.getVideoCount()));
        }
    }

    private BetSearchItemsInfo generateInfo(BetSearchData betSearchData) {
        ContentDescription[] breadCrumb = betSearchData.getContentDescriptions();


        // The breadcrumb is rebuilt only for pages opened from A-to-Z sports, and only when it has
        // entries.
        if (mContentDescription.isFromAZSports() && breadCrumb.length > 0) {
            breadCrumb = BreadcrumbBuilder.buildBreadCrumbLeftPartForAZSports(breadCrumb);
        }

        List<GeneralListItem> items = new ArrayList<>();
        BetSearchListType type = betSearchData.getType();
        // Any type other than Sports leaves the item list empty.
        switch (type) {
            case Sports:
                fillSportsContent(betSearchData, items);
                break;
            default:
                break;
        }

        //add footer
        if (Session.instance().needLoginDurationTime()
            && type != BetSearchListType.Sports
            && type != BetSearchListType.Regions) {
            if (!items.isEmpty()) {
                items.add(new LoginDurationTimeListItem());
            }
        }

        if (AppConfig.instance().getFeaturesConfig().isEnableTimeInfo()
            && type != BetSearchListType.Sports
            && type != BetSearchListType.Regions) {
            if (!items.isEmpty()) {
                items.add(new CurrentTimeListItem());
            }
        }

        // The raw BetSearchData is stored in the info so that generateData can rebuild the items
        // later.
        return new BetSearchItemsInfo(items, breadCrumb, betSearchData.getType(), mContentDescription,
            betSearchData);
    }

    /**
     * For example 42L becomes "42", and null stays null.
     */
    private static String longToString(Long value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }
}
