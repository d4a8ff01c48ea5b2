package com.dalmenia.betdroid_lib.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base implementation for list views with different views and clickable items.
 * Also serves corresponding ItemHolder for each item.
 */
public abstract class SmartItemsListAdapter<E extends ISmartItem, H extends ItemHolder>
        extends AbstractListAdapter implements IReferencedItemsDataListAdapter<E> {

    private final int[] mViewTypes;

    /**
     * Never null: updateData swaps a null list for an empty one, so getCount and isEmpty need no
     * null check.
     */
    private List<E> items = new ArrayList<E>(0);

    /**
     * Each item's getViewType is used as an index into viewTypes, so it must lie in
     * 0..viewTypes.length-1.
     */
    public SmartItemsListAdapter(Context context, int[] viewTypes) {
        super(context);
        mViewTypes = viewTypes;
    }

    public SmartItemsListAdapter(Context context, int viewType) {
        super(context);
        mViewTypes = new int[] { viewType };
    }

    @Override
    public void updateData(List<E> newItems) {
        if(newItems != null)
            items = newItems;
        else
            items =new ArrayList<E>(0);
    }

    @Override
    public void updateDataAndNotifyDataSetChanged(List<E> newItems){
        updateData(newItems);
        notifyDataSetChanged();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position){
        // Must return a value below getViewTypeCount, or the list view's recycler will fail.
        return items.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount(){
        return mViewTypes.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        E itemData = items.get(position);
        H holder;
        if (convertView == null) {
            // Inflated with no parent, so the layout's root layout params are not applied.
            convertView = mInflater.inflate(mViewTypes[itemData.getViewType()], null, false);
            holder = newItemHolder(convertView, itemData, mOnItemClickInternalListener);
            convertView.setTag(holder);
        } else {
            // A recycled view keeps the holder it was created with; only its position is rewritten
            // below.
            holder = (H) convertView.getTag();
        }
        holder.position = position;
        setContentOfItemToView(convertView, itemData, holder);

        return convertView;
    }

    @Override
    public boolean isEmpty(){
        return items.size()<=0;
    }

    /**
     * The shared click listener is set only when the view is first inflated, so recycled views
     * keep it.
     */
    public H newItemHolder(View view, E data, View.OnClickListener listener){
        if(listener != null)
            view.setOnClickListener(listener);
        return (H) new ItemHolder();
    }

    /**
     * Inflate data from item into layout view.
     * @param v view for item.
     * @param itemData data for filling view.
     * @param holder holder with references for items from view.
     */
    public abstract void setContentOfItemToView(View v, E itemData, H holder);

    public abstract void onListItemClick(final View view, final E itemData, final H holder);

    /**
     * On click listener which internally process ListView item click event
     * and dispatch item click by call {@link SmartItemsListAdapter#onListItemClick(View, ISmartItem, ItemHolder)}
     */
    private View.OnClickListener mOnItemClickInternalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is read from the holder at click time because the view may have been
            // recycled for another row.
            ItemHolder holder = ItemHolder.findItemHolder(v);
            if (holder != null) {
                int Position = holder.position;
                // Ignores clicks on rows whose position no longer exists after the data shrank.
                if (Position >= 0 && Position < getCount()) {
                    onListItemClick(v, items.get(Position), (H) holder);
                }
            }
        }
    };
}
