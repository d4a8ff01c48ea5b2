/*
 * Shows one tournament as a row, reusing the sport row layout. The constructor configures the
 * ContentDescMS2BetSearch it is given for tournament navigation. It also precomputes the sport
 * icon glyph and the event count text once. onBindViewHolder copies those precomputed values and
 * the tournament name into the Holder and attaches a click listener. The description must already
 * carry a sport id when the item is built, because the icon is derived from it.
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
import com.dalmenia.betdroid_lib.search.Tournament;
import com.dalmenia.betdroid_lib.search.TournamentContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

public class TournamentListItem extends BaseGeneralListItem<TournamentListItem.Holder> {

    /**
     * Held by reference and changed by the constructor, so the caller's description object carries
     * the tournament settings afterwards.
     */
    private final ContentDescMS2BetSearch contentDescription;
    private final Tournament tournament;
    private final String sportIcon;
    private final String countOfEvents;

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean showDivider) {
        // The icon and the count come from fields fixed at construction, so binds do no lookups.
        holder.sportIconView.setText(sportIcon);
        holder.tournamentName.setText(tournament.getName());
        holder.eventsCount.setText(countOfEvents);
        holder.rightSideArrow.setVisibility(View.VISIBLE);
        holder.rightSideArrow.setText("\ue98c");
        // The bottom divider is shown only when showDivider is true.
        holder.bottomDivider.setVisibility(!showDivider ? View.GONE : View.VISIBLE);
        // rootView comes from the ListItemHolder base. Its listener is replaced on each bind so a
        // recycled row never keeps another tournament's listener.
        holder.rootView.setOnClickListener(getOnTournamentClickListener());

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This uses the same layout as SportListItem, which is why Holder looks up the same view
        // ids.
        View view = inflater.inflate(R.layout.list_item_sport, parent, false);
        return new Holder(view);
    }

    public TournamentListItem(Tournament tournament, ContentDescMS2BetSearch contentDescription) {
        super(TournamentListItem.Holder.class);
        this.contentDescription = contentDescription;
        // Sets the abstract content, click type, content type, tournament id and navigation flags
        // on the caller's description before any field of this item is read.
        contentDescription.setAbstractContent(new TournamentContent(tournament.getName()));
        contentDescription.setClickType(BetSearchTypeClick.Tournaments);
        contentDescription.setBetSearchContentType(BetSearchContentType.AZSports);
        contentDescription.setTournamentId(tournament.getId());
        contentDescription.setSportoverview(false);
        contentDescription.setUseSmartNavigation(true);
        contentDescription.setFullBreadcrumb(true);
        this.tournament = tournament;
        // The glyph comes from the description's sport id. A null sport id throws a
        // NullPointerException.
        sportIcon = FontIconSelector.getSportCharAsString(contentDescription.getSportId().intValue());
        // The count is stored as decimal text, so 5 events becomes "5".
        countOfEvents = Integer.toString(tournament.getCountOfEvents());
    }

    private View.OnClickListener getOnTournamentClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the clicked view's context to be a HomeActivity.
                HomeActivity activity = (HomeActivity) v.getContext();
            }
        };
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.TOURNAMENT;
    }

    /**
     * Caches the sport row layout's child views under tournament-specific names, looked up once
     * per inflated row.
     */
    public static class Holder extends ListItemHolder {
        TextView sportIconView;
        TextView tournamentName;
        TextView eventsCount;
        TextView rightSideArrow;
        View bottomDivider;

        public Holder(View itemView) {
            super(itemView);
            sportIconView = (TextView) itemView.findViewById(R.id.list_item_icon);
            tournamentName = (TextView) itemView.findViewById(R.id.label);
            eventsCount = (TextView) itemView.findViewById(R.id.count);
            rightSideArrow = (TextView) itemView.findViewById(R.id.list_item_glyph);
            bottomDivider = itemView.findViewById(R.id.list_item_divider);
        }
    }

}
