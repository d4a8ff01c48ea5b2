/*
 * Drives a RecyclerView from a list of RecyclerItem objects; each item creates and binds its own
 * view holder for its type. The adapter keeps a state map keyed by a long built from item type and
 * id, so state survives data set updates. ExpandableItemState entries report changes through a
 * shared ItemStateObserver, which calls onItemStateChanged here. That call recomputes whether any
 * item is expanded and rebinds everything on the main thread.
 */
package com.dalmenia.betdroid_lib.recyclerview;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;
import com.dalmenia.betdroid_lib.recycleritem.RecyclerItemType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ItemStateChangeListener, AdapterCallback {

    /**
     * True when any stored ExpandableItemState is expanded; passed to every item's bind as the
     * expand argument.
     */
    private boolean mHasExpandedItem;

    /**
     * Field initializers run before this body, so itemStateObserver already exists when the
     * adapter registers itself as its listener.
     */
    public BaseRecyclerAdapter(){

        this.itemStateObserver.addStateChangeListener(this);
    }

    private List<RecyclerItem> mItems = Collections.emptyList();
    /**
     * Entries are added for new ids but never removed, so a state outlives its item and is reused
     * if the same type and id return.
     */
    private Map<Long, Object> mItemStates = new HashMap<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ItemStateObserver itemStateObserver = new ItemStateObserver();

    public RecyclerItem getItem(int position){
        return mItems.get(position);
    }

    public int getItemPosition(RecyclerItemType itemType, int id) {
        int cnt = getItemCount();

        for (int i = 0; i < cnt; i++) {
            RecyclerItem item = getItem(i);
            if (item.getType() == itemType && item.getId() == id) {
                return i;
            }
        }

        return -1;
    }

    public int getItemPosition(RecyclerItem item) {
        return getItemPosition(item.getType(), item.getId());
    }



    public void notifyAllItemsUpdate(){
        notifyItemRangeChanged(0, getItemCount());
    }

    public void updateDataSet(List<RecyclerItem> items){
        // Must be computed before mItems is replaced, since it compares the old and new type
        // sequences.
        boolean sameItemTypeSequence = RecyclerAdapterHelper.isItemTypeSequenceEquals(this.mItems, items);

        this.mItems = items;
        // States are created before the expanded flag is recomputed, so new expandable states take
        // the flag from the previous data.
        checkItemStates();

        mHasExpandedItem = containsExpandedItem(mItemStates.values());

        // An unchanged type order lets existing holders be rebound in place; otherwise the whole
        // set is rebuilt.
        if(sameItemTypeSequence){
            notifyItemRangeChanged(0, getItemCount());
        }else{
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        RecyclerItem item = getItem(position);
        return externalItemIdOf(item);
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerItem item = getItem(position);
        return item.getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        RecyclerItemType itemType = RecyclerItemType.values()[itemViewType];
        return itemType.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerItem item = getItem(position);
        long id = externalItemIdOf(item);
        Object itemState = mItemStates.get(id);
        item.onBindViewHolder(viewHolder, itemState, this, mHasExpandedItem, false);
    }

    // Item type ordinal in the upper 32 bits, item id in the lower ones.
    public long externalItemIdOf(RecyclerItem item) {
        long itemTypeOrdinal = (long) (item.getType().ordinal());
        // Example: ordinal 3 and id 7 give (3 << 32) | 7 = 12884901895.
        return  (itemTypeOrdinal << 32) | item.getId();

    }

    /**
     * Uses the overridable getItemCount and getItem, so subclasses that add items get states for
     * them too. New expandable states take the current flag without notifying, then get the
     * observer so later changes report back.
     */
    private void checkItemStates() {
        for (int i = 0; i < getItemCount(); i++) {
            RecyclerItem item = getItem(i);
            long id = externalItemIdOf(item);

            if (!mItemStates.containsKey(id)) {
                Object state = item.onCreateItemState();
                mItemStates.put(id, state);

                if (state instanceof ExpandableItemState) {
                    ((ExpandableItemState)state).setExpanded(mHasExpandedItem, false);
                    ((ExpandableItemState)state).setObserver(itemStateObserver);
                }
            }
        }
    }

    private static boolean containsExpandedItem(Collection<Object> states) {
        for (Object state : states) {
            if (state instanceof ExpandableItemState) {
                if (((ExpandableItemState)state).isExpanded()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called synchronously from a state's setExpanded when it changes with notification on. The
     * rebind is posted, so it runs after the current call returns.
     */
    @Override
    public void onItemStateChanged() {
        mHasExpandedItem = containsExpandedItem(mItemStates.values());
        postNotifyAllItemsUpdate();
    }

    private void postNotifyAllItemsUpdate() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyAllItemsUpdate();
            }
        });
    }

    /**
     * Passes doNotify false so no per-state callback fires; the callers notify once afterwards.
     */
    private static void setExpandedForAll(Collection<Object> states, boolean expanded) {
        for (Object state : states) {
            if (state instanceof ExpandableItemState) {
                ((ExpandableItemState)state).setExpanded(expanded, false);
            }
        }
    }

    @Override
    public void expandAllItems() {
        mHasExpandedItem = true;
        setExpandedForAll(mItemStates.values(), true);
        notifyAllItemsUpdate();
    }

    @Override
    public void collapseAllItems() {
        mHasExpandedItem = false;
        setExpandedForAll(mItemStates.values(), false);
        notifyAllItemsUpdate();
    }
}
