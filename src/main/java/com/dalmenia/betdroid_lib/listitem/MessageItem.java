/*
 * A fixed info row: the holder is built from the inflated message layout, and every bind writes
 * the same icon and empty-event text into it, whatever the divider flag.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

/**
 * "No events" message row, added to a page that would otherwise show only its teasers.
 */
public class MessageItem extends BaseGeneralListItem<MessageItem.Holder> {

    public MessageItem() {
        super(Holder.class);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        // Inflated against the parent so it gets fitting layout params, but not attached, because
        // the list adds the returned view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_message_area, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean showDivider) {
        holder.icon.setText("\ue673");
        holder.title.setText(R.string.event_message_empty);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.INFO_MESSAGE;
    }

    /**
     * Looks up the title and icon views once per inflated row, so a rebind only sets their text.
     */
    static class Holder extends ListItemHolder {
        private final TextView title;
        private final FontIconTextView icon;

        Holder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.info_message);
            icon = (FontIconTextView) v.findViewById(R.id.info_symbol);
        }
    }
}
