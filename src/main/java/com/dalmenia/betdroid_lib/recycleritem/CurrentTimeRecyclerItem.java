package com.dalmenia.betdroid_lib.recycleritem;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;
import com.dalmenia.betdroid_lib.ui.view.CurrentTimeBinder;

/**
 * Row that shows the current time. It has no item state.
 */
public class CurrentTimeRecyclerItem implements RecyclerItem<CurrentTimeRecyclerItem.Holder, Object> {

    @Override
    public int getId() {
        return hashCode();
    }

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.CURRENT_TIME;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public boolean isValidHolder(@Nullable Object holder) {
        return holder instanceof Holder;
    }

    @Override
    public Object onCreateItemState() {
        return null;
    }

    @Override
    public void onBindViewHolder(Holder holder,
                                 Object state,
                                 AdapterCallback callback,
                                 boolean isMyBetsFiltersSet,
                                 boolean isNextSectionDivider) {
        // The item view must implement CurrentTimeBinder.TimeView, or this cast throws.
        CurrentTimeBinder.bind((CurrentTimeBinder.TimeView) holder.itemView);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View v) {
            super(v);
        }
    }
}
