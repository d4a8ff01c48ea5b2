/*
 * Lets a RecyclerView-style item be shown in a list that recycles views through convertView.
 * getView stores the item's RecyclerView.ViewHolder as the view's tag. When a recycled view comes
 * back, the item decides through isValidHolder whether that tag can be bound again; otherwise a
 * new holder is created from the item's type. The id and section-divider state come from the
 * wrapped item, while the view type is the one given at construction.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;

/**
 * Adapter for connecting {@link RecyclerView} item with a list view item.
 */
public class RecyclerToListItemAdapter implements GeneralListItem {
    private RecyclerItem<RecyclerView.ViewHolder, ?> recyclerItem;
    private ListItemViewType listItemViewType;

    /**
     * Instantiates a new connector Recycler->List item.
     *
     * @param recyclerItem    the Recycler item
     * @param listItemViewType the List item view type
     */
    public RecyclerToListItemAdapter(RecyclerItem<RecyclerView.ViewHolder, ?> recyclerItem, ListItemViewType listItemViewType) {
        this.recyclerItem = recyclerItem;
        this.listItemViewType = listItemViewType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() {
        return recyclerItem.getId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ListItemViewType getViewType() {
        return listItemViewType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(View convertView, ViewGroup parent, boolean showBottomDivider) {
        if (convertView != null) {
            Object holderObj = convertView.getTag();
            // A tag from another kind of item fails this check, and the recycled view is dropped
            // in favour of a fresh one.
            if (recyclerItem.isValidHolder(holderObj)) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) convertView.getTag();
                recyclerItem.onBindViewHolder(holder, null, null, false, showBottomDivider);
            } else {
                convertView = createViewAndBindHolder(parent, showBottomDivider);
            }
        } else {
            convertView = createViewAndBindHolder(parent, showBottomDivider);
        }
        return convertView;
    }

    private View createViewAndBindHolder(ViewGroup parent, boolean showBottomDivider) {
        RecyclerView.ViewHolder holder = recyclerItem.getType().createViewHolder(parent);
        recyclerItem.onBindViewHolder(holder, null, null, false, showBottomDivider);
        View convertView = holder.itemView;
        // Tagging the view with its holder is what lets the reuse branch above find it later.
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSectionDivider() {
        return recyclerItem.isSectionDivider();
    }
}
