/*
 * Static message row for a full watchlist. It carries no data and only inflates the message
 * layout.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.R;

public class WatchlistFullListItem implements GeneralListItem {

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        // Inflates only when no recycled view is passed in; showDivider is ignored.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.full_watchlist_message, null);
        }
        
        return convertView;
    }

    @Override
    public int getId() {
        // Every instance reports the same id, -1.
        return -1;
    }
    
    @Override
    public boolean isSectionDivider() {
        return false;
    }
    
    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.WATCHLIST_FULL;
    }
}
