/*
 * Shows a single informational message row. The text is fixed at construction and the holder looks
 * up the message and icon views once, so each bind only sets the icon glyph and the message text.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

public class InfoMessageListItem extends BaseGeneralListItem<InfoMessageListItem.Holder> {

    private String mInfoText;

    public InfoMessageListItem(String infoMessage) {
        super(Holder.class);

        mInfoText = infoMessage;
    }

    @Override
    protected InfoMessageListItem.Holder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with the parent so its layout params apply, but not attached, because the
        // returned row is added to the list by the caller.
        View v = inflater.inflate(R.layout.info_message_area, parent, false);

        return new InfoMessageListItem.Holder(v);
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent, InfoMessageListItem.Holder holder, boolean showDivider) {

        // The icon glyph is the same for every message.
        holder.mIcon.setText("\ue673");

        holder.mTitle.setText(mInfoText);

    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.INFO_MESSAGE;
    }

    static class Holder extends ListItemHolder {
        private TextView mTitle;
        private FontIconTextView mIcon;

        public Holder(View v) {
            super(v);
            mTitle = (TextView) v.findViewById(R.id.info_message);
            mIcon = (FontIconTextView) v.findViewById(R.id.info_symbol);
        }
    }
}
