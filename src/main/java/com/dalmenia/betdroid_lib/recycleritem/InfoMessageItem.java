package com.dalmenia.betdroid_lib.recycleritem;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

/**
 * Row showing an icon glyph and a text message.
 */
public class InfoMessageItem implements RecyclerItem<InfoMessageItem.Holder, Object> {

    private String mText;

    public InfoMessageItem(String text) {
        mText = text;
    }

    @Override
    public int getId() {
        return hashCode();
    }

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.INFO_MESSAGE;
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
        // Reset on every bind because the holder may be recycled from a row with another
        // background.
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        holder.icon.setText("\uEA4A");
        // The glyph can change the icon's size, so the layout is measured again.
        holder.icon.requestLayout();
        holder.message.setText(mText);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView icon;
        TextView message;

        public Holder(View v) {
            super(v);
            icon = (TextView) v.findViewById(R.id.info_symbol);
            message = (TextView) v.findViewById(R.id.info_message);
        }
    }
}
