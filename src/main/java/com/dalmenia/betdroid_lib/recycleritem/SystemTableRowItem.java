/*
 * Binds one row of a system table inside a RecyclerView. The item holds a bet count and a divider
 * flag. onBindViewHolder uses them to reset the row's winnings text, icon and color, show one
 * stake view per bet, and pick a middle or bottom card background. Holder looks up the row's views
 * once, so binding only sets their properties.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

public class SystemTableRowItem implements RecyclerItem<SystemTableRowItem.Holder, Object> {

    private int mBetsCount;
    private boolean hasDivider;

    public SystemTableRowItem(int betsCount, boolean hasDivider) {
        mBetsCount = betsCount;
        this.hasDivider = hasDivider;
    }

    /**
     * Returns no state, so the adapter stores null for this item and passes null back into
     * onBindViewHolder.
     */
    @Override
    public Object onCreateItemState() {
        return null;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    /**
     * Every instance returns 0, so the adapter gives all rows of this type one external id and one
     * state entry. A position lookup by type and id therefore finds only the first such row.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean isValidHolder(@Nullable Object holder) {
        return holder instanceof Holder;
    }

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.SYSTEM_TABLE_ROW;
    }

    @Override
    public void onBindViewHolder(Holder holder, Object ignoreState, AdapterCallback cb, boolean expand,
                                 boolean last) {
        Context context = holder.itemView.getContext();
        int wonBetTextColor = context.getResources().getColor(R.color.system_table_won_bet_text_color);
        int lostBetTextColor = context.getResources().getColor(R.color.system_table_lost_bet_text_color);
        int openBetTextColor = context.getResources().getColor(R.color.system_table_open_bet_text_color);

        // Winnings are reset to a dash in the open-bet color, with a fixed icon glyph.
        holder.winnings.setText("-");
        holder.winnings.setTextColor(openBetTextColor);
        holder.winningsIcon.setText("\ue95e");

        // The divider and the space are mutually exclusive: exactly one of them is visible, chosen
        // by hasDivider.
        holder.divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
        holder.space.setVisibility(hasDivider ? View.GONE : View.VISIBLE);

        // Shows the first mBetsCount children and hides the rest. With 5 children and a count of
        // 3, children 0 to 2 are visible and 3 to 4 are gone. Every child must be a
        // FontIconTextView or the cast throws.
        for (int i = 0; i < holder.stakesContainer.getChildCount(); i++) {
            FontIconTextView view = (FontIconTextView) holder.stakesContainer.getChildAt(i);
            view.setVisibility(i < mBetsCount ? View.VISIBLE : View.GONE);
            view.setText("");
            view.setTextColor(Color.WHITE);
        }

        holder.cardShapeView.setBackgroundResource(hasDivider ? R.drawable.card_middle_shape : R.drawable.card_bottom_shape);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView odds;
        TextView winnings;
        TextView winningsIcon;
        ViewGroup stakesContainer;
        View divider;
        View space;
        View cardShapeView;

        public Holder(View itemView) {
            super(itemView);

            odds = (TextView) itemView.findViewById(R.id.my_bet_system_odds);
            winnings = (TextView) itemView.findViewById(R.id.my_bet_system_winnings);
            winningsIcon = (TextView) itemView.findViewById(R.id.my_bet_system_winnings_icon);
            stakesContainer = (ViewGroup) itemView.findViewById(R.id.system_table_stakes_container);
            divider = itemView.findViewById(R.id.dotted_divider);
            space = itemView.findViewById(R.id.space);
            cardShapeView = itemView.findViewById(R.id.system_table_header_card_shape);
        }
    }
}
