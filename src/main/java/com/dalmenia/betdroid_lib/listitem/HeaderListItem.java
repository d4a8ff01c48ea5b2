/*
 * Renders a plain section header row with an upper-cased title and an optional icon, handling view
 * reuse itself instead of through the holder base class. getView reuses convertView only when its
 * tag is this file's Holder; otherwise it inflates a new layout and stores a fresh Holder in its
 * tag. The title and icon are then rebound on every call.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.FavouriteIconView;
import com.dalmenia.betdroid_lib.util.StringHelper;

public class HeaderListItem implements GeneralListItem {

    private String icon;

    private final String title;

    private boolean showIcon;

    public HeaderListItem(String title, String icon, boolean showIcon) {
        this.icon = icon;
        this.title = title;
        this.showIcon = showIcon;
    }

    @Override
    public int getId() {
        // Every header reports -1 as its id, so ids cannot tell headers apart.
        return -1;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDividerIfPossible) {
        Context context = parent.getContext();
        Holder holder;

        // The tag check keeps a convertView from another row type, whose tag holds a different
        // holder, from being cast here.
        if (convertView != null && convertView.getTag() instanceof Holder) {
            holder = (Holder) convertView.getTag();
        } else {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_sectionheader, null, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        // A null or empty title shows as blank text and never reaches toUpperCase.
        holder.label.setText(StringHelper.isEmptyString(title) ? "" : title.toUpperCase());

        // The icon shows only when showIcon is true and the icon text is non-empty; otherwise its
        // text is cleared and it is hidden, so a reused view never keeps an earlier icon.
        if (showIcon && !StringHelper.isEmptyString(icon)) {
            holder.icon.setText(icon);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setText(null);
            holder.icon.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.HEADER;
    }

    @Override
    public boolean isSectionDivider() {
        return true;
    }

    public static class Holder {
        public TextView label;
        public TextView icon;
        public FavouriteIconView star;
        public ProgressBar progress;
        public TextView alertsIcon;

        public Holder(View view) {
            label = (TextView) view.findViewById(R.id.label);
            icon = (TextView) view.findViewById(R.id.icon);
            star = (FavouriteIconView) view.findViewById(R.id.star);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            alertsIcon = (TextView) view.findViewById(R.id.league_live_alert_icon);
        }
    }
}
