/*
 * Binds a single title string into a lobby header row. onCreateViewHolder inflates the header
 * layout with the parent's layout params but does not add it to the parent. onBindViewHolder only
 * sets the text, so a reused holder simply shows the current title.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

public class LobbyHeaderListItem extends BaseGeneralListItem<LobbyHeaderListItem.Holder> {
    private static final int VIEW_RESOURCE = R.layout.list_item_lobby_header;

    private String mTitle;

    public LobbyHeaderListItem(String title) {
        super(Holder.class);
        mTitle = title;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.HEADER_LOBBY;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(VIEW_RESOURCE, parent, false);
        return new Holder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean isLastVisibleItem) {
        holder.title.setText(mTitle);
    }

    public static class Holder extends ListItemHolder {
        public TextView title;

        public Holder(View rootView) {
            // The title view is looked up once here, so binding does no view search.
            super(rootView);
            title = (TextView)rootView.findViewById(R.id.list_item_lobby_header_title);
        }
    }
}
