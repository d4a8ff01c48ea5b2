/*
 * A base PagerAdapter that reuses page views through holder objects. Subclasses create holders,
 * bind them from getItem and supply the items. instantiateItem takes a holder from a small stack
 * of released ones or creates one, binds it and adds its root view; destroyItem detaches the
 * holder and later returns it to the stack. attachedViewHolders tracks the holders currently in
 * the container, so rebindItems can refresh them in place.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalmenia.betdroid_lib.util.LimitedSizeStack;

import java.util.ArrayList;
import java.util.List;

/**
 * To recycle view and manipulate with items
 */
public abstract class RecyclablePagerAdapter<T, H extends RecyclablePagerAdapter.Holder> extends PagerAdapter {

    /**
     * Capacity passed to the LimitedSizeStack of released holders.
     */
    private static final int RECYCLABLE_VIEW_COUNT = 3;
    private H primaryItemHolder = null;
    private List<H> attachedViewHolders = new ArrayList<H>();
    private LimitedSizeStack<H> recyclableViewHolders = new LimitedSizeStack<H>(RECYCLABLE_VIEW_COUNT);

    public RecyclablePagerAdapter() {
        super();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object ViewPager keeps for each page is the holder returned by instantiateItem.
        return view == ((Holder) object).rootView;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, int position) {

        H holder;
        holder = recyclableViewHolders.pop();
        // A null pop means no released holder is waiting, so a new one is created.
        if (holder == null) {
            holder = createViewHolder(container);
        }

        holder.position = position;

        bindViewHolder(holder, container, getItem(position));

        onItemInstantiated(holder);

        container.addView(holder.rootView, 0);

        return holder;
    }

    public View getPrimaryItemView() {
        return (primaryItemHolder == null) ? null : primaryItemHolder.rootView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primaryItemHolder = (H) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Subclasses overriding this or onItemDestroyed should call super; otherwise rebindItems and
     * getAttachedViewHolders miss holders.
     */
    public void onItemInstantiated(H holder) {
        attachedViewHolders.add(holder);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

        final H holder = (H) object;
        // -1 marks the holder as showing no item while it waits for reuse.
        holder.position = -1;

        container.removeView(holder.rootView);

        // The push runs on a later turn of the view's message queue, so an instantiateItem in the
        // same update pass cannot pick up the holder just removed.
        container.post(new Runnable() {
            @Override
            public void run() {
                recyclableViewHolders.push(holder);
            }
        });

        onItemDestroyed(holder);
    }

    public void onItemDestroyed(H holder) {
        attachedViewHolders.remove(holder);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
        // which rebinds them all through the holder cycle.
        return POSITION_NONE;
    }

    public abstract H createViewHolder(ViewGroup container);

    public abstract void bindViewHolder(H holder, ViewGroup container, T type);

    public abstract T getItem(int position);

    public static class Holder {

        public final View rootView;

        public int position = -1;

        public Holder(View rootView) {
            super();
            this.rootView = rootView;
        }
    }
    
    /**
     * For situation when items were changed(for child, we need to set new data)
     */
    public void rebindItems() {
        // Each holder in this list is attached, so it has a valid position and a parent container.
        for(int i = 0; i < attachedViewHolders.size(); i++) {
            H holder = attachedViewHolders.get(i);
            T item = getItem(holder.position);
            bindViewHolder(holder, (ViewGroup) holder.rootView.getParent(), item);
        }
    }
    
    public List<H> getAttachedViewHolders() {
        return attachedViewHolders;
    }
}
