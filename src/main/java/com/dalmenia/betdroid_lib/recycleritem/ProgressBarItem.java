package com.dalmenia.betdroid_lib.recycleritem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

/**
 * Row holding a progress indicator that stays in the list and collapses to zero height when
 * hidden.
 */
public class ProgressBarItem implements RecyclerItem<ProgressBarItem.Holder, Object> {

    private boolean isVisible;

    @Override
    public int getId() {
        return hashCode();
    }

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.PROGRESSBAR_ITEM;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public boolean isValidHolder(@Nullable Object holder) {
        return holder instanceof Holder;
    }

    /**
     * Takes effect only on the next bind, so the adapter has to rebind this row.
     */
    public void setVisible(boolean visible) {
        this.isVisible = visible;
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
        // Zero height hides the row without removing it. The item view must already have layout
        // params.
        holder.itemView.getLayoutParams().height = isVisible ?
                LinearLayout.LayoutParams.WRAP_CONTENT
                : 0;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View v) {
            super(v);
        }
    }
}
