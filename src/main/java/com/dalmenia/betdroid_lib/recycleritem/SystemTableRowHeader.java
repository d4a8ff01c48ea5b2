package com.dalmenia.betdroid_lib.recycleritem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

/**
 * Header of the system bet table. It shows one column per bet, up to the number of bets given.
 */
public class SystemTableRowHeader implements RecyclerItem<SystemTableRowHeader.Holder, Object> {

    private int mBetsCount;

    public SystemTableRowHeader(int betsCount) {
        mBetsCount = betsCount;
    }

    @Override
    public int getId() {
        // Every header returns 0, so all instances share the same id.
        return 0;
    }

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.SYSTEM_TABLE_HEADER;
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
        // Shows the first mBetsCount children and hides the rest. With 5 children and a count of
        // 3, children 0 to 2 show and 3 to 4 are gone. A count of 0 hides them all.
        for (int i = 0; i < holder.betsContainer.getChildCount(); i++) {
            holder.betsContainer.getChildAt(i).setVisibility(i < mBetsCount ? View.VISIBLE : View.GONE);
        }
        holder.cardShapeView.setBackgroundResource(R.drawable.card_top_shape);
        // Uppercasing already uppercased text changes nothing, so repeated binds are harmless.
        holder.oddsTitle.setText(holder.oddsTitle.getText().toString().toUpperCase());
        holder.winTitle.setText(holder.winTitle.getText().toString().toUpperCase());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ViewGroup betsContainer;
        View cardShapeView;
        TextView oddsTitle;
        TextView winTitle;

        public Holder(View v) {
            super(v);
            betsContainer = (ViewGroup) v.findViewById(R.id.my_bet_system_header_bets);
            cardShapeView = v.findViewById(R.id.system_table_header_card_shape);
            oddsTitle = (TextView) v.findViewById(R.id.my_bet_system_odds);
            winTitle = (TextView) v.findViewById(R.id.my_bet_system_winnings);
        }
    }
}
