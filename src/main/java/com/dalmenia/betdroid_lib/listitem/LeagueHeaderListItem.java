/*
 * Every field is final and set in the constructor, so getView can rebind a recycled header any
 * number of times with the same text. Each tap builds a fresh ContentDescMS2BetSearch from these
 * fields and hands it to HomeActivity's fragment manager. As a section divider with id -1 and
 * HEADER view type, the header closes the card section above it.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.StringHelper;

/**
 * Section header naming the league (optionally "region - league") of the events below it; when the
 * league has playable matches a tap opens the league page.
 */
public class LeagueHeaderListItem implements GeneralListItem {

    /** Joins region and league names in a header title. */
    public static final String REGION_SPLIT = " - ";

    private final String title;
    private final boolean isLive;
    private final Long sportId;
    private final Long leagueId;
    private final Long leagueGroupId;
    private final boolean containsPlayableMatches;

    public LeagueHeaderListItem(String title, boolean isLive, Long sportId, Long leagueId, Long leagueGroupId,
                                boolean containsPlayableMatches) {
        this.title = title;
        this.isLive = isLive;
        this.sportId = sportId;
        this.leagueId = leagueId;
        this.leagueGroupId = leagueGroupId;
        this.containsPlayableMatches = containsPlayableMatches;
    }

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        TextView label;
        // A header view stores its TextView as its tag; a convertView with any other tag, or a
        // null convertView, gets a newly inflated layout instead.
        if (convertView != null && convertView.getTag() instanceof TextView) {
            label = (TextView) convertView.getTag();
        } else {
            // attachToRoot is false because the list adds the returned view to parent itself;
            // passing parent still applies its layout params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sectionheader, parent, false);
            label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(label);
        }
        // toUpperCase() uses the device's default locale, so a Turkish locale, for example, turns
        // i into İ.
        label.setText(StringHelper.isEmptyString(title) ? "" : title.toUpperCase());
        // The listener is always reassigned, to null when there are no playable matches, so a
        // recycled header never keeps the previous league's click.
        convertView.setOnClickListener(containsPlayableMatches ? new View.OnClickListener() {
            // The view's context must be a HomeActivity, or the cast throws ClassCastException on
            // tap.
            @Override
            public void onClick(View v) {
                ((HomeActivity) v.getContext()).getHomeFManager().openApplicationFragment(buildContentDescription(), SlideDirection.RIGHT);
            }
        } : null);
        return convertView;
    }

    ContentDescMS2BetSearch buildContentDescription() {
        ContentDescMS2BetSearch desc = new ContentDescMS2BetSearch();
        desc.setItemName(title);
        desc.setSportId(sportId);
        desc.setLeagueId(leagueId);
        desc.setLeagueGroupId(leagueGroupId);
        desc.setClickType(BetSearchTypeClick.Leagues);
        // Live headers open the Live content type; all others, where isLive is false, open
        // AZSports.
        desc.setBetSearchContentType(isLive ? BetSearchContentType.Live : BetSearchContentType.AZSports);
        desc.setSportoverview(false);
        desc.setFullBreadcrumb(true);
        return desc;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.HEADER;
    }

    @Override
    public boolean isSectionDivider() {
        return true;
    }

    @Override
    public int getId() {
        return -1;
    }
}
