/*
 * Groups several league rows in one list row and lets a button hide all but the first few. Each
 * bind rebuilds the child rows in the holder's container, reusing existing children as recycled
 * views, then shows the button only when there are more than five leagues and applies the
 * collapsed or expanded state. That state is a Boolean kept in the tag of the parent list view,
 * not on the item, so all groups bound into the same list share one flag.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.SportMeasures;

import java.util.ArrayList;
import java.util.List;

/**
 * Item that should contain LeagueListItems and dynamically hide some of them if they over limit
 */

public class LeaguesGroupListItem extends BaseGeneralListItem<LeaguesGroupListItem.Holder> {

    /**
     * Up to five leagues fit without a button. With six or more, the collapsed state shows only
     * four; for example, seven leagues show four rows plus the button.
     */
    private static final int MAX_LEAGUES_COUNT_WITHOUT_COLLAPSE_BUTTON = 5;
    private static final int LEAGUES_COUNT_IN_COLLAPSED_STATE = MAX_LEAGUES_COUNT_WITHOUT_COLLAPSE_BUTTON - 1;

    /**
     * The full league list is used only to pick the sport for the button labels; the rows come
     * from leaguesListItems.
     */
    private List<League> leagues;
    private List<LeagueListItem> leaguesListItems;

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.LEAGUES_GROUP;
    }

    @Override
    protected Holder onCreateViewHolder(final ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.league_group_list_item, null);
        return new Holder(v);
    }

    @Override
    protected void onBindViewHolder(final ViewGroup parent, final Holder holder, final boolean showDivider) {
        updateLeaguesView(holder);
        // The button's listener is cleared when the button is hidden, so a recycled holder keeps
        // no toggle left over from a larger group.
        if (isRequireToShowCollapseButton()) {
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setOnClickListener(getCollapseButtonClickListener(parent, holder));
        } else {
            holder.button.setVisibility(View.GONE);
            holder.button.setOnClickListener(null);
        }
        if (isCollapsed(parent)) {
            collapseLeagues(parent, holder);
        } else {
            uncollapseLeagues(parent, holder);
        }
    }

    private void updateLeaguesView(final Holder holder) {
        for (int i = 0; i < leaguesListItems.size(); i++) {
            // The child at index i, if present, is detached and passed in as the recycled view,
            // and the returned view is re-added at the same index, so child order matches list
            // order.
            View convertView = holder.itemsContainer.getChildAt(i);
            if (convertView != null) {
                holder.itemsContainer.removeViewAt(i);
            }
            LeagueListItem leagueListItem = leaguesListItems.get(i);
            View view = leagueListItem.getView(convertView, holder.itemsContainer,
                    i < leaguesListItems.size() - 1 || isRequireToShowCollapseButton());
            holder.itemsContainer.addView(view, i);
        }

        // Children left over from a larger group bound earlier are removed from the end backwards,
        // so the indexes stay valid while removing.
        for (int i = holder.itemsContainer.getChildCount() - 1; i >= leaguesListItems.size(); i--) {
            holder.itemsContainer.removeViewAt(i);
        }
    }

    private View.OnClickListener getCollapseButtonClickListener(final ViewGroup parent, final Holder holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The toggle runs 64 ms after the click, posted on the button's message queue, and
                // reads the shared flag only at that moment.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isCollapsed(parent)) {
                            uncollapseLeagues(parent, holder);
                        } else {
                            collapseLeagues(parent, holder);
                        }
                    }
                }, 64);
            }
        };
    }

    private void collapseLeagues(final ViewGroup parent, final Holder holder) {
        // Without a button at most five children exist, so a limit of five leaves them all
        // visible; with a button only the first four stay visible.
        final int countOfVisibleLeagues = isRequireToShowCollapseButton() ? LEAGUES_COUNT_IN_COLLAPSED_STATE :
                MAX_LEAGUES_COUNT_WITHOUT_COLLAPSE_BUTTON;
        // Only a group that was open scrolls the list back to the top; a bind of a group that is
        // already collapsed keeps the scroll position.
        final boolean wasCollapsed = isCollapsed(parent);
        for (int i = 0; i < holder.itemsContainer.getChildCount(); i++) {
            View view = holder.itemsContainer.getChildAt(i);
            view.setVisibility(i < countOfVisibleLeagues ? View.VISIBLE : View.GONE);
        }
        holder.button.setText(getMoreLeaguesText(parent.getContext()));
        setCollapsed(parent, true);
        // Only the change from expanded to collapsed scrolls the list back to its first item after
        // the header; the cast requires the parent to be a ListView.
        if (!wasCollapsed) {
            ((ListView) parent).setSelectionAfterHeaderView();
        }
    }

    private void uncollapseLeagues(final ViewGroup parent, final Holder holder) {
        for (int i = 0; i < holder.itemsContainer.getChildCount(); i++) {
            View view = holder.itemsContainer.getChildAt(i);
            view.setVisibility(View.VISIBLE);
        }
        holder.button.setText(getLessLeaguesText(parent.getContext()));
        setCollapsed(parent, false);
    }

    private boolean isRequireToShowCollapseButton() {
        return leaguesListItems.size() > MAX_LEAGUES_COUNT_WITHOUT_COLLAPSE_BUTTON;
    }

    /**
     * @param view view whose tag holds the collapsed state
     * @return true if Leagues group was collapsed
     */
    private boolean isCollapsed(final ViewGroup view) {
        // A tag that holds no Boolean counts as collapsed, so the first bind in a list shows the
        // short form.
        boolean collapsed = true;
        if (view.getTag() instanceof Boolean) {
            collapsed = (Boolean) view.getTag();
        }
        return collapsed;
    }

    private void setCollapsed(final ViewGroup view, Boolean collapsed) {
        view.setTag(collapsed);
    }

    private String getMoreLeaguesText(final Context context) {
        String buttonText;
        // With no rows the generic more-leagues string is used; otherwise the sport of the first
        // league picks a sport-specific string.
        if (leaguesListItems.isEmpty()) {
            buttonText = context.getString(R.string.leagues_group_button_more_leagues);
        } else {
            SportMeasures sportMeasures = Sports.getSportByID(leagues.get(0).getSportId()).measures;
            buttonText = context.getString(sportMeasures.getMoreStringID());
        }
        return buttonText;
    }

    private String getLessLeaguesText(final Context context) {
        String buttonText;
        if (leagues.isEmpty()) {
            buttonText = context.getString(R.string.leagues_group_button_less_leagues);
        } else {
            SportMeasures sportMeasures = Sports.getSportByID(leagues.get(0).getSportId()).measures;
            buttonText = context.getString(sportMeasures.getLessStringID());
        }
        return buttonText;
    }

    public LeaguesGroupListItem(final List<League> leagues) {
        super(Holder.class);
        this.leagues = leagues;

        leaguesListItems = new ArrayList<>(leagues.size());
        for (final League league : leagues) {
            // Leagues with no events get no row but stay in the league list; for example, six
            // leagues with one of them empty give five rows and no button.
            if (league.getNumberOfEvents() > 0) {
                leaguesListItems.add(new LeagueListItem(league, false));
            }
        }
    }

    static class Holder extends ListItemHolder {
        public ViewGroup itemsContainer;
        public Button button;

        public Holder(final View v) {
            super(v);

            itemsContainer = (ViewGroup) v.findViewById(R.id.league_group_items_container);
            button = (Button) v.findViewById(R.id.league_group_collapse_button);
        }
    }
}
