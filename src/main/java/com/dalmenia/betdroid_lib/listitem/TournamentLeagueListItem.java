/*
 * Renders one league row inside a tournament listing: the title, the event count, country flags,
 * participant names joined by commas, and a favourite star for leagues that are not live. getView
 * reuses a recycled row whose tag is a LeagueItemViewHolder or inflates a new one. It then resets
 * the flag and participant sections and shows them again only when there is participant text.
 * Favourite state and star clicks are delegated to UserFavourites. A tap builds a
 * ContentDescMS2BetSearch from the league and the tournament key, and it sets the full breadcrumb
 * only when the first entry of the home activity's content stack description has a tournament
 * carousel.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ViewHolder;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.ui.view.FavouriteIconView;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.FlagsHelper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;

public class TournamentLeagueListItem implements GeneralListItem {

    private String title;
    /**
     * Must not be null, because both getParticipantsString and fillFlags iterate it on every bind.
     */
    private List<TournamentParticipant> participants;
    private League league;
    /**
     * Copied unchanged into the click description's tournament key.
     */
    private String tournamentsKey;

    public TournamentLeagueListItem(String title, League league, List<TournamentParticipant> participants, String tournamentsKey) {
        this.title = title;
        this.league = league;
        this.participants = participants;
        this.tournamentsKey = tournamentsKey;
    }

    @Override
    public int getId() {
        // Every instance reports -1, so rows of this type carry no distinct id.
        return -1;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.TOURNAMENT_LEAGUE;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        LeagueItemViewHolder holder;
        Context context = parent.getContext();
        // The tag check makes a recycled row of another item type get freshly inflated instead of
        // cast wrongly.
        if (convertView != null && convertView.getTag() instanceof LeagueItemViewHolder) {
            holder = (LeagueItemViewHolder) convertView.getTag();
        } else {
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(R.layout.extended_league_list_item, null);
            holder = new LeagueItemViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.text.setText(title);
        // String concatenation turns the count into text, so 7 events becomes "7".
        holder.numEvents.setText("" + this.league.getNumberOfEvents());
        holder.glyph.setVisibility(View.VISIBLE);
        // The flags must be removed here because fillFlags adds images only to an empty container.
        // Without this, a recycled row would keep the previous league's flags and fillFlags would
        // skip adding the new ones.
        holder.flagsContainer.removeAllViews();
        holder.flagsContainer.setVisibility(View.GONE);
        holder.participants.setVisibility(View.GONE);
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        // Titles "A" and "B" give "A, B". An empty list gives an empty string, so the flag and
        // participant sections stay hidden.
        String participantsStr = getParticipantsString(participants);
        if (!StringHelper.isEmptyString(participantsStr)) {
            // The container is made visible even when no participant is of country type, in which
            // case it stays empty.
            holder.flagsContainer.setVisibility(View.VISIBLE);
            fillFlags(holder.flagsContainer, participants);
            holder.participants.setText(participantsStr);
            holder.participants.setVisibility(View.VISIBLE);
        }

        // The star is bound only for leagues that are not live. For a live league the star and
        // its progress are hidden and the star's click listener is cleared.
        if (!this.league.isLive()) {
            holder.star.setVisibility(View.VISIBLE);
            setItemToFavourite(convertView, holder, this.league);
        } else {
            holder.star.setOnClickListener(null);
            holder.star.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row never keeps another league's
        // listener.
        convertView.setOnClickListener(getOnClickListener());
        return convertView;
    }

    /**
     * Adds flags only when the list is non-empty and the container has no children. Each
     * participant of country type gets a 20dp circular image with a 4dp right margin, and other
     * participants are skipped. For example, three participants of which two are countries give
     * two flags.
     */
    private void fillFlags(LinearLayout flagsContainer, List<TournamentParticipant> flags) {
        if (!flags.isEmpty() && flagsContainer.getChildCount() == 0) {
            // Both sizes are converted from dp to pixels for the container's context, so flags
            // keep the same physical size across screen densities.
            int pixelForDp = UiHelper.getPixelForDp(flagsContainer.getContext(), 20.0F);
            int rightMargin = UiHelper.getPixelForDp(flagsContainer.getContext(), 4.0F);
            // A single LayoutParams instance is shared by every flag image added in this pass.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pixelForDp, pixelForDp);
            layoutParams.rightMargin = rightMargin;

            for (TournamentParticipant flag : flags) {
                if (flag.isTypeCountry()) {
                    CircularImageView imageView = new CircularImageView(flagsContainer.getContext());
                    imageView.setLayoutParams(layoutParams);
                    // The drawable is chosen by FlagsHelper from the participant's region id.
                    imageView.setImageResource(FlagsHelper.getFlagResourceId(flag.getRegionId()));
                    flagsContainer.addView(imageView);
                }
            }
            flagsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's child views once per inflated row. The glyph text is fixed, so it is set in
     * the constructor rather than on each bind.
     */
    public static class LeagueItemViewHolder extends ViewHolder {
        public TextView text;
        public TextView numEvents;
        public FavouriteIconView star;
        public ProgressBar progress;
        public FontIconTextView glyph;
        public LinearLayout flagsContainer;
        public TextView participants;
        public View divider;

        public LeagueItemViewHolder(View v) {
            super(v);
            this.text = (TextView) v.findViewById(R.id.label);
            this.numEvents = (TextView) v.findViewById(R.id.count);
            this.star = (FavouriteIconView) v.findViewById(R.id.list_item_star);
            this.progress = (ProgressBar) v.findViewById(R.id.list_item_progress);
            this.glyph = (FontIconTextView) v.findViewById(R.id.list_item_glyph);
            this.flagsContainer = (LinearLayout) v.findViewById(R.id.flags_container);
            this.participants = (TextView) v.findViewById(R.id.participants);
            this.divider = v.findViewById(R.id.list_item_divider);
            this.glyph.setText("\ue98c");
        }
    }

    /**
     * Static accessor that the anonymous click listener uses to read the league.
     */
    public static League getLeague(TournamentLeagueListItem tournamentLeagueListItem) {
        return tournamentLeagueListItem.league;
    }

    /**
     * Static accessor that the anonymous click listener uses to read the tournament key.
     */
    public static String getTournamentsKey(TournamentLeagueListItem tournamentLeagueListItem) {
        return tournamentLeagueListItem.tournamentsKey;
    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's context must be a HomeActivity, or the cast throws.
                ContentDescription[] contentStackDescription = ((HomeActivity) v.getContext()).getHomeFManager().peekContentStackDescription();
                // isFromTournament is true only when the array is non-null, non-empty and its
                // first element's carousel type is TOURNAMENT. A null or empty array gives false.
                boolean isFromTournament = contentStackDescription != null && contentStackDescription.length > 0 ?
                        contentStackDescription[0].getCarouselType() == CarouselType.TOURNAMENT : false;
                // Each league field is read again through getLeague at click time, so the values
                // reflect the league this item holds at that moment.
                ContentDescMS2BetSearch contentDescMS2BetSearch = new ContentDescMS2BetSearch(getLeague(TournamentLeagueListItem.this));
                contentDescMS2BetSearch.setBetSearchContentType(BetSearchContentType.AZSports);
                contentDescMS2BetSearch.setClickType(BetSearchTypeClick.TournamentLeagues);
                contentDescMS2BetSearch.setSportId(getLeague(TournamentLeagueListItem.this).getSportId());
                contentDescMS2BetSearch.setRegionId(getLeague(TournamentLeagueListItem.this).getRegionId());
                contentDescMS2BetSearch.setLeagueId(getLeague(TournamentLeagueListItem.this).getId());
                contentDescMS2BetSearch.setLeagueGroupId(getLeague(TournamentLeagueListItem.this).getGroupId());
                contentDescMS2BetSearch.setLeagueName(getLeague(TournamentLeagueListItem.this).getName());
                contentDescMS2BetSearch.setPlayableCount(getLeague(TournamentLeagueListItem.this).getPlayableCount());
                contentDescMS2BetSearch.setSportoverview(false);
                contentDescMS2BetSearch.setUseSmartNavigation(true);
                contentDescMS2BetSearch.setTournamentContent(true);
                // The full breadcrumb is set only when the content stack's first entry is a
                // tournament carousel.
                contentDescMS2BetSearch.setFullBreadcrumb(isFromTournament);
                contentDescMS2BetSearch.setTournamentKey(getTournamentsKey(TournamentLeagueListItem.this));
            }
        };
    }

    /**
     * Joins the participant titles with ", " and puts no separator after the last one. The i !=
     * size - 1 check handles that, so one participant yields just its title.
     */
    private String getParticipantsString(List<TournamentParticipant> participants) {
        StringBuilder participantsStr = new StringBuilder();
        for (int i = 0; i < participants.size(); i++) {
            participantsStr.append(participants.get(i).getTitle());
            if (i != participants.size() - 1) {
                participantsStr.append(", ");
            }
        }
        return participantsStr.toString();
    }

    /**
     * Builds a Favourite from the league id (narrowed with intValue), the sport id as a long and
     * the name. UserFavourites then sets the star and progress state and supplies the star's click
     * listener. The passed view is returned unchanged.
     */
    private View setItemToFavourite(View view, LeagueItemViewHolder holder, League league) {
        Favourite favourite = new Favourite(league.getId().intValue(), league.getSportId().longValue(), league.getName());

        UserFavourites.setStarState(favourite, holder.star, holder.progress);

        holder.star.setOnClickListener(UserFavourites.getOnClickListener());

        return view;
    }
}
