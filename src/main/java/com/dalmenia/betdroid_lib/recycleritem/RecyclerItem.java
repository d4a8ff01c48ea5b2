package com.dalmenia.betdroid_lib.recycleritem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

/**
 * One row type in a recycler list, typed by its ViewHolder H and bind state S.
 */
public interface RecyclerItem<H extends RecyclerView.ViewHolder, S> {

    int getId();

    RecyclerItemType getType();

    boolean isSectionDivider();

    /**
     * Lets the adapter check a holder before casting it to H.
     */
    boolean isValidHolder(@Nullable Object holder);

    Object onCreateItemState();

    void onBindViewHolder(H holder,
                          S state,
                          AdapterCallback callback,
                          boolean isMyBetsFiltersSet,
                          boolean isNextSectionDivider);

}
