/*
 * Renders one league as a list row with its name, event count, an optional region name and, for
 * non-live leagues, a favourite star. getView follows the view-holder pattern: it reuses a
 * recycled view whose tag is this class's holder and inflates a fresh row otherwise. A click on
 * the row builds a bet-search content description from the league and asks the home activity's
 * fragment manager to show that league's breadcrumb screen.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.favourites.OnFavouritesClickListener;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.view.FavouriteIconView;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.LockedClickListener;

public class LeagueListItem implements GeneralListItem {

    static class Holder extends ListItemHolder {

        private TextView text;
        private TextView numEvents;
        private TextView region;
        private ProgressBar progress;
        private FavouriteIconView icon;
        private FontIconTextView glyph;

        private View divider;

        public Holder(final View rootView) {
            super(rootView);
            text = (TextView) rootView.findViewById(R.id.label);

            numEvents = (TextView) rootView.findViewById(R.id.count);

            region = (TextView) rootView.findViewById(R.id.subtext);

            progress = (ProgressBar) rootView.findViewById(R.id.list_item_progress);
            icon = (FavouriteIconView) rootView.findViewById(R.id.list_item_star_icon);

            glyph = (FontIconTextView) rootView.findViewById(R.id.list_item_glyph);

            divider = rootView.findViewById(R.id.list_item_divider);

            // The glyph text is set once when the holder is built, so every reused row keeps the
            // same glyph.
            glyph.setText("\ue672");
        }
    }

    private final League league;

    private boolean showRegionName;

    public LeagueListItem(final League league, final boolean showRegionName) {
        this.league = league;
        this.showRegionName = showRegionName;
    }

    @Override
    public int getId() {
        // Every league row reports the same id, -1, so this id cannot tell leagues apart;
        // getLeagueId returns the league's own id.
        return -1;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.LEAGUE;
    }

    @Override
    public View getView(View convertView, final ViewGroup parent, final boolean showDivider) {
        Holder holder;

        final Context context = parent.getContext();
        // A recycled view is reused only if its tag is this item's holder type, so views from
        // other row types are inflated afresh rather than cast.
        if (convertView != null && convertView.getTag() instanceof Holder) {
            holder = (Holder) convertView.getTag();
        } else {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout params declared on the layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.list_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        holder.text.setText(league.getName());

        holder.numEvents.setText(String.valueOf(league.getNumberOfEvents()));

        holder.glyph.setVisibility(View.VISIBLE);

        // Region text and visibility are both set on every bind because the holder may come from a
        // row that showed a region.
        holder.region.setText(showRegionName ? league.getRegionName() : null);
        holder.region.setVisibility(showRegionName ? View.VISIBLE : View.GONE);

        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        // Live leagues get no favourite star setup, so their star and its progress are hidden and
        // the star's listener cleared.
        if (!league.isLive()) {
            holder.icon.setVisibility(View.VISIBLE);
            convertView = setItemToFavourite(convertView, holder);
        } else {
            holder.icon.setOnClickListener(null);
            holder.icon.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
        }

        // A new click listener is attached on every bind, replacing any listener left by the row's
        // previous league.
        convertView.setOnClickListener(getOnClickListener(league));

        return convertView;
    }

    /**
     * Static, so the listener holds only the league and not the item or its holder.
     */
    private static View.OnClickListener getOnClickListener(final League league) {

        return new LockedClickListener() {
            @Override
            public void onClickAction(final View sender) {

                final ContentDescMS2BetSearch cd = new ContentDescMS2BetSearch(league);
                cd.setBetSearchContentType(league.getContentType());
                cd.setClickType(BetSearchTypeClick.Leagues);
                cd.setCarouselType(CarouselType.getTopSport(league.getSportId()));

                cd.setSportId(league.getSportId());
                cd.setRegionId(league.getRegionId());
                cd.setLeagueId(league.getId());
                cd.setLeagueGroupId(league.getGroupId());
                cd.setLeagueName(league.getName());
                cd.setPlayableCount(league.getPlayableCount());

                cd.setSportoverview(false);
                cd.setUseSmartNavigation(true);
                cd.setFullBreadcrumb(false);

                // Navigation happens only when the current activity is the home activity; from any
                // other activity the built description is dropped.
                final Activity currentActivity = BetdroidApplication.getCurrentActivity();
                if (currentActivity instanceof HomeActivity) {
                    final HomeActivity homeActivity = (HomeActivity) currentActivity;

                    SlideDirection slideDirection = SlideDirection.RIGHT;
                    // With an application-stack fragment on top, the breadcrumb screen opens
                    // without a slide and the manager is told to remove those app fragments;
                    // otherwise the screen slides in from the right.
                    if (null != homeActivity.getHomeFManager().peekApplicationStackFragment()) {
                        slideDirection = SlideDirection.NONE;
                        homeActivity.getHomeFManager().setNeedToRemoveAppFragments(true);
                    }
                    homeActivity.getHomeFManager().showBreadCrumbFragment(cd, true, slideDirection);
                }
            }
        };
    }

    private View setItemToFavourite(View convertView, final Holder holder) {
        // The favourite key is built from the league id narrowed to int, the sport id and the
        // name, and the star and its progress view take their state from it.
        final Favourite uf = new Favourite(league.getId().intValue(), league.getSportId(),
                league.getName());
        UserFavourites.setStarState(uf, holder.icon, holder.progress);
        // A fresh favourites listener replaces the previous one on each bind; its onActionClick
        // only defers to the base behaviour.
        holder.icon.setOnClickListener(new OnFavouritesClickListener() {

            @Override
            protected void onActionClick() {
                super.onActionClick();
            }
        });
        return convertView;
    }

    public long getLeagueId() {
        return league.getId();
    }
}
