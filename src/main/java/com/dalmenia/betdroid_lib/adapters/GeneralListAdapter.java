/*
 * Adapts a list of GeneralListItem objects to an Android list view, letting each item build its
 * own row and wrapping some view types in one shared card-shadow decorator. updateData swaps in
 * the backing list, turning null into an empty list, and updateDataAndNotifyDataSetChanged also
 * refreshes the view. For each row, getView works out where the row sits relative to the list ends
 * and to section-divider items, and passes those flags to the decorator. Item states live in a
 * separate string-keyed map that data updates never clear.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemState;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.listitem.decorator.CardShadowDecorator;
import com.dalmenia.betdroid_lib.listitem.decorator.ListItemViewDecorator;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralListAdapter extends AbstractListAdapter implements IReferencedItemsDataListAdapter<GeneralListItem> {

    private List<GeneralListItem> items;

    private Map<String, ListItemState> itemStates = new HashMap<String, ListItemState>();

    private CardShadowDecorator defaultCardShadowDecorator;

    public GeneralListAdapter(Context context) {
        super(context);

        int bottomLine = R.drawable.square_card_bottom_part;
        int bottomBackgroundColor = Color.WHITE;
        // The minimum shadow height is 2dp converted to pixels for the current screen density.
        int minShadowHeight = UiHelper.getPixelForDp(BetdroidApplication.instance(), 2.0F);
        // The same drawable is passed for both line arguments, so first and last cards get the
        // same bottom part.
        defaultCardShadowDecorator = new CardShadowDecorator(bottomBackgroundColor, bottomLine, bottomLine,
                minShadowHeight);
    }

    private boolean isFirstItemInList(int pos) {
        return pos == 0;
    }

    /*
     * the condition to check if the list item is the first in the section assumes that there is a section divider
     * before the grouped items
     */
    private boolean isFirstItemInListSection(int pos) {
        // Position 0 never counts as first in a section, because no item comes before it; getView
        // also checks first-in-list before calling this.
        return pos > 0 && getItem(pos - 1).isSectionDivider();
    }

    private boolean isLastItemInList(int pos) {
        return pos == getCount() - 1;
    }

    private boolean isLastItemInListSection(int pos) {
        // The last item returns false here; getView covers it with its own last-in-list check.
        return (pos < getCount() - 1) && getItem(pos + 1).isSectionDivider();
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public GeneralListItem getItem(int position) {
        // Expects updateData to have been called first, because items is only set there.
        return items.get(position);
    }

    public ListItemViewDecorator getDecoratorForViewType(ListItemViewType viewType) {
        // Every listed type shares the one decorator instance; any other type gets null, and
        // getView then returns the item's view undecorated.
        switch (viewType) {
        case LEAGUE:
        case SPORT:
        case REGION:
        case ITEMS_GROUP:
        case FILTER:
        case VIDEO:
        case EMPTY_BETSLIP:
        case SEARCH_HISTORY:
        case TOURNAMENT_LEAGUE:
            return defaultCardShadowDecorator;
        default:
            return null;
        }
    }

    public int getItemIndexById(int id) {
        // -1 is treated as "no id" and never matched; otherwise the index of the first item with
        // that id is returned.
        if (id == -1 || items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); ++i) {
            GeneralListItem item = items.get(i);

            if (item != null && item.getId() == id) {
                return i;
            }
        }

        return -1;
    }

    public ListItemState getItemState(String key) {
        return itemStates.get(key);
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end returns INVALID_POSITION instead of throwing; otherwise the enum
        // ordinal is returned, which always lies below getViewTypeCount.
        if (position >= items.size()) {
            return AdapterView.INVALID_POSITION;
        }
        return items.get(position).getViewType().ordinal();
    }

    public List<GeneralListItem> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GeneralListItem item = getItem(position);

        boolean first = isFirstItemInList(position);
        boolean firstInSection = !first && isFirstItemInListSection(position);
        boolean last = isLastItemInList(position);
        // Example: for items [divider, A, B, divider, C], B at position 2 is last in its section
        // because position 3 is a divider, so its own divider line is hidden; C is last in the
        // list, so it is hidden as well.
        boolean lastInSection = last || isLastItemInListSection(position);

        boolean dividerVisible = !lastInSection;

        ListItemViewDecorator decorator = getDecoratorForViewType(item.getViewType());

        if (decorator == null) {
            return item.getView(convertView, parent, dividerVisible);
        } else {
            // A recycled view may still carry the previous row's decoration, so it is stripped
            // before the item reuses it and then added again with this row's position flags.
            convertView = decorator.removeDecoration(convertView);
            View itemView = item.getView(convertView, parent, dividerVisible);
            return decorator.addDecoration(itemView, first, firstInSection, last, lastInSection);
        }
    }

    /**
     * @see android.widget.Adapter#getViewTypeCount()
     */
    @Override
    public int getViewTypeCount() {
        // One view type per enum constant, matching the ordinals that getItemViewType returns.
        return ListItemViewType.values().length;
    }

    @Override
    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    public void putItemState(String key, ListItemState state) {
        itemStates.put(key, state);
    }

    @Override
    public void updateData(List<GeneralListItem> data) {
        if (data == null) {
            this.items = Collections.emptyList();
        } else {
            this.items = data;
        }
    }

    @Override
    public void updateDataAndNotifyDataSetChanged(List<GeneralListItem> data) {
        updateData(data);
        notifyDataSetChanged();
    }

}
