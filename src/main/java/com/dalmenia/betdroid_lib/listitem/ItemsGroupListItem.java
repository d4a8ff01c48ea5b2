/*
 * Groups several tournament rows into one list row, with a button that collapses the group to its
 * first few entries or expands it again. createFor builds one TournamentListItem per tournament.
 * Bind rebuilds the child views inside the holder's container and then applies the collapsed or
 * expanded state. That state is kept as a Boolean in the tag of the parent ViewGroup, so every
 * group bound into the same parent shares it, and it counts as collapsed until a Boolean has been
 * stored.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Tournament;

import java.util.ArrayList;
import java.util.List;

public class ItemsGroupListItem extends BaseGeneralListItem<ItemsGroupListItem.Holder> {
    /**
     * With more than five children the button is shown and the collapsed state shows four of them;
     * with five or fewer there is no button and all children stay visible.
     */
    private static final int MAX_ITEMS_COUNT_WITHOUT_COLLAPSE_BUTTON = 5;
    private static final int ITEMS_COUNT_IN_COLLAPSED_STATE = 4;
    public List<League> leagues;
    private List<GeneralListItem> listItems;
    private int moreItemsTextResId;
    private int lessItemsTextResId;

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean showDividerIfPossible) {
        updateItemsView(holder);
        if (isRequireToShowCollapseButton()) {
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setOnClickListener(getCollapseButtonClickListener(parent, holder));
        } else {
            holder.button.setVisibility(View.GONE);
            holder.button.setOnClickListener(null);
        }

        if (isCollapsed(parent)) {
            collapseItems(parent, holder);
        } else {
            uncollapseItems(parent, holder);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_group_list_item, null);
        return new Holder(view);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.ITEMS_GROUP;
    }

    /**
     * Only createFor calls this, and createFor fills listItems, which bind depends on; the sport
     * supplies the string resources for the button's more and less labels.
     */
    private ItemsGroupListItem(Long sportId) {
        super(Holder.class);

        Sports sport = Sports.getSportByID(sportId);
        moreItemsTextResId = sport.measures.getMoreStringID();
        lessItemsTextResId = sport.measures.getLessStringID();

    }

    public static void collapseItemsOf(ItemsGroupListItem item, ViewGroup parent, Holder holder) {
        item.collapseItems(parent, holder);
    }

    public static boolean isCollapsedOf(ItemsGroupListItem item, ViewGroup parent) {
        return item.isCollapsed(parent);
    }

    public static void uncollapseItemsOf(ItemsGroupListItem item, ViewGroup parent, Holder holder) {
        item.uncollapseItems(parent, holder);
    }

    private void collapseItems(ViewGroup parent, Holder holder) {
        // Example: eight tournaments leave four children visible and hide four; three tournaments
        // use the limit of five, so all three stay visible.
        int itemsCountInCollapsedState = isRequireToShowCollapseButton() ? ITEMS_COUNT_IN_COLLAPSED_STATE : MAX_ITEMS_COUNT_WITHOUT_COLLAPSE_BUTTON;
        for (int i = 0; i < holder.itemsContainer.getChildCount(); i++) {
            View view = holder.itemsContainer.getChildAt(i);
            view.setVisibility((i < itemsCountInCollapsedState) ? View.VISIBLE : View.GONE);
        }
        holder.button.setText(moreItemsTextResId);
        boolean wasCollapsed = isCollapsed(parent);
        setCollapsed(parent, Boolean.TRUE);
        // The list moves to the first item after its header views only on a change from expanded
        // to collapsed, so rebinding an already collapsed group keeps the scroll position; this
        // cast requires the parent to be a ListView.
        if (!wasCollapsed) {
            ((ListView) parent).setSelectionAfterHeaderView();
        }
    }

    /**
     * Each tournament row receives the result of searchParams.clone() rather than the caller's
     * object.
     */
    public static ItemsGroupListItem createFor(Long sportId, List<Tournament> tournaments, ContentDescMS2BetSearch searchParams) {
        ItemsGroupListItem group = new ItemsGroupListItem(sportId);
        group.listItems = new ArrayList<>(tournaments.size());
        for (Tournament tournament : tournaments) {
            TournamentListItem listItem = new TournamentListItem(tournament, searchParams.clone());
            group.listItems.add(listItem);
        }
        return group;
    }

    private View.OnClickListener getCollapseButtonClickListener(final ViewGroup parent, final Holder holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The toggle reads the state stored in the parent when it runs, 64 ms after the
                 // click, and flips it.
                 v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isCollapsedOf(ItemsGroupListItem.this, parent)) {
                            uncollapseItemsOf(ItemsGroupListItem.this, parent, holder);
                        } else {
                            collapseItemsOf(ItemsGroupListItem.this, parent, holder);
                        }
                    }
                }, 64);
            }
        };
    }

    private boolean isCollapsed(ViewGroup parent) {
        if (parent.getTag() instanceof Boolean) {
            return (Boolean) parent.getTag();
        } else {
            return Boolean.TRUE;
        }
    }

    private void setCollapsed(ViewGroup parent, Boolean value) {
        parent.setTag(value);
    }

    private void uncollapseItems(ViewGroup parent, Holder holder) {
        for (int i = 0; i < holder.itemsContainer.getChildCount(); i++) {
            View view = holder.itemsContainer.getChildAt(i);
            view.setVisibility(View.VISIBLE);
        }
        holder.button.setText(lessItemsTextResId);
        setCollapsed(parent, Boolean.FALSE);
    }


    /**
     * Each existing child at index i is removed and passed to the item's getView as the view to
     * reuse, and the returned view goes back at the same index; children past the item count are
     * removed afterwards. Every item draws its divider except the last one when no button follows
     * it.
     */
    private void updateItemsView(Holder holder) {
        for (int i = 0; i < listItems.size(); i++) {
            View lastChild = holder.itemsContainer.getChildAt(i);
            if (lastChild != null) {
                holder.itemsContainer.removeViewAt(i);
            }
            GeneralListItem listItem = listItems.get(i);
            View newChild = listItem.getView(lastChild, holder.itemsContainer, ((i < listItems.size() - 1) || isRequireToShowCollapseButton()));
            holder.itemsContainer.addView(newChild, i);
        }
        for (int i = holder.itemsContainer.getChildCount() - 1; i >= listItems.size(); i--) {
            holder.itemsContainer.removeViewAt(i);
        }
    }

    public boolean isRequireToShowCollapseButton() {
        return (listItems.size() > MAX_ITEMS_COUNT_WITHOUT_COLLAPSE_BUTTON);
    }

    public List<League> getLeagues() {
        return leagues;
    }

    public static class Holder extends ListItemHolder {

        public ViewGroup itemsContainer;
        public Button button;

        public Holder(View view) {
            super(view);
            itemsContainer = (ViewGroup) view.findViewById(R.id.items_group_items_container);
            button = (Button) view.findViewById(R.id.items_group_collapse_button);
        }
    }
}
