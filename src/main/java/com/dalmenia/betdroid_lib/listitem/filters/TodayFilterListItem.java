/*
 * A filter row that sets its content description up for today's events page; on tap it opens that
 * description through the home fragment manager, sliding in from the right.
 */
package com.dalmenia.betdroid_lib.listitem.filters;

import android.view.View;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.TodayContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;

/**
 * Filter row of a sport overview that opens the sport's events of today.
 */
public class TodayFilterListItem extends FilterListItem {

    private final ContentDescMS2BetSearch contentDescription;

    /** The description is the caller's own copy and is set up here for the filter page. */
    public TodayFilterListItem(ContentDescMS2BetSearch contentDescription, String label, int count) {
        // Passes true as the third argument, where every other filter row here passes false.
        super(label, count, true);
        this.contentDescription = contentDescription;
        // The caller's object is changed in place, so a description shared with another filter row
        // keeps whichever settings were applied last.
        contentDescription.setAbstractContent(new TodayContent());
        contentDescription.setBetSearchContentType(BetSearchContentType.Today);
        contentDescription.setClickType(BetSearchTypeClick.FilterToday);
        contentDescription.setSportoverview(false);
        contentDescription.setFullBreadcrumb(true);
    }

    @Override
    public String getIconString() {
        return CarouselType.TODAY.getIconCode();
    }

    @Override
    public View.OnClickListener getClickListener() {
        // A new listener on each call, bound to the description this row has already configured.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row sits inside a HomeActivity; any other context throws ClassCastException.
                ((HomeActivity) v.getContext()).getHomeFManager().openApplicationFragment(contentDescription, SlideDirection.RIGHT);
            }
        };
    }
}
