/*
 * After a background fetch, turns the loaded info into a breadcrumb array, caches the info under
 * the breadcrumb's last element and in the carousel cache, and asks the fragment manager to
 * replace the breadcrumb fragment. The breadcrumb is a copy of the requested description with
 * smart navigation disabled, which is either replaced by or prefixed to the info's own breadcrumb.
 * Nothing is cached or shown when the job reported an error or the info is not a ListItemsInfo.
 */
package com.dalmenia.betdroid_lib.data.loadtask;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.background_job.IBackgroundJob;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;

public class BreadcrumbPreloadTask extends InfoLoadTask {
    /**
     * Passed unchanged to replaceBreadCrumbFragment.
     */
    private boolean isReplaceAll;

    public BreadcrumbPreloadTask(@NonNull Handler handler, @NonNull PerformingTaskListener listener,
                                 HomeFragmentManager component, ContentDescription contentDescription,
                                 SlideDirection direction, boolean replaceAll) {
        super(handler, listener, component, contentDescription, direction);
        isReplaceAll = replaceAll;
    }

    @Override
    public void onDataLoaded() {
        ContentDescription[] breadCrumb = prepareBreadCrumbData(mContentDescription, mSearchTask);
        if (breadCrumb == null) {
            return;
        }

        // The last crumb is the page being opened, so the cache entry is keyed by it rather than
        // by the requested description.
        ContentDescription key = breadCrumb[breadCrumb.length - 1];

        ContentDescription keySport = breadCrumb[0];

        Info info = mSearchTask.getInfo();

        // For a league request with a sport id, the first crumb becomes SPORTS only when the
        // request came from the sports carousel; any other carousel type becomes TOP_SPORT.
        if (isLeague(mContentDescription)) {
            if (((ContentDescMS2BetSearch) mContentDescription).getSportId() != null) {
                if (mContentDescription.getCarouselType().equals(CarouselType.SPORTS)) {
                    keySport.setCarouselType(CarouselType.SPORTS);
                } else {
                    keySport.setCarouselType(CarouselType.TOP_SPORT);
                }
            }
        }

        if (info != null) {
            DataCache.put(key, info);
            DataCache.putCarouselCacheContent(mContentDescription, info);
        }

        // prepareBreadCrumbData returns non-null only for a ListItemsInfo, so this cast holds. A
        // favourites page replaces the user's favourites list with its items.
        if (breadCrumb[breadCrumb.length - 1].isFavorites()) {
            UserFavourites.setList(((ListItemsInfo) info).getItems());
        }
        mComponent.replaceBreadCrumbFragment(breadCrumb, mDirection, isReplaceAll);
    }

    /**
     * Returns null on a job error, which makes onDataLoaded stop before caching or navigating.
     */
    private static ContentDescription[] prepareBreadCrumbData(ContentDescription contentDescription,
                                                              IBackgroundJob searchTask) {
        if (!searchTask.hasError()) {
            return prepareBreadCrumbData(contentDescription, searchTask.getInfo());
        }
        return null;
    }

    /**
     * Example: a plain search whose info breadcrumb is [S, L] gives [copy, S, L]. A league
     * request, a tournament, or an info whose first crumb is a full breadcrumb gives [S, L]. An
     * empty info breadcrumb leaves just [copy].
     */
    public static ContentDescription[] prepareBreadCrumbData(ContentDescription contentDescription,
                                                             Info info) {
        if (info instanceof ListItemsInfo) {
            ListItemsInfo listInfo = (ListItemsInfo) info;
            ContentDescription[] breadCrumb = new ContentDescription[1];
            breadCrumb[0] = contentDescription.clone();
            breadCrumb[0].disableSmartNavigation();
            ContentDescription[] infoCrumb = listInfo.getBreadCrumb();
            if (infoCrumb.length > 0) {
                ContentDescription sportWithLiveEvents = infoCrumb[0];
                // leagues, full breadcrumbs and tournaments take the info's breadcrumb as is
                if (isLeague(contentDescription) || sportWithLiveEvents.isFullBreadcrumb()
                        || (contentDescription instanceof ContentDescTournament)) {
                    breadCrumb = infoCrumb;
                } else {
                    breadCrumb = ContentDescription.getConcatenatedArray(breadCrumb, infoCrumb);
                }
            }
            if (breadCrumb.length > 0) {
                return breadCrumb;
            }
        }
        return null;
    }

    /**
     * True only for an MS2 bet-search description whose click type is Leagues.
     */
    public static boolean isLeague(ContentDescription contentDescription) {
        if (contentDescription instanceof ContentDescMS2BetSearch) {
            ContentDescMS2BetSearch contentDescSearch = (ContentDescMS2BetSearch) contentDescription;
            return BetSearchTypeClick.Leagues.equals(contentDescSearch.getClickType());
        }
        return false;
    }
}
