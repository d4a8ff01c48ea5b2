/*
 * Renders a single live video row that shows a red icon, the video count and its label. getView
 * inflates and configures a row only when no convertView is given. A reused row is cast straight
 * to Holder from its tag, so convertView must come from this item type. buildContentDescription
 * separately produces a ContentDescMS2BetSearch for live video content.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.LiveVideoContent;

public class VideoListItem implements GeneralListItem {

    /**
     * The number shown in the count view on every bind.
     */
    private int count;

    public VideoListItem(int count) {
        this.count = count;
    }

    @Override
    public int getId() {
        // Every instance reports -1, so rows of this type carry no distinct id.
        return -1;
    }

    /**
     * Static, and each call returns a new description: live video content and click type, no sport
     * overview, smart navigation on and a full breadcrumb.
     */
    public static ContentDescMS2BetSearch buildContentDescription() {
        ContentDescMS2BetSearch descMS2BetSearch = new ContentDescMS2BetSearch();
        descMS2BetSearch.setAbstractContent(new LiveVideoContent());
        descMS2BetSearch.setClickType(BetSearchTypeClick.LiveVideo);
        descMS2BetSearch.setBetSearchContentType(BetSearchContentType.LiveVideo);
        descMS2BetSearch.setSportoverview(false);
        descMS2BetSearch.setUseSmartNavigation(true);
        descMS2BetSearch.setFullBreadcrumb(true);
        return descMS2BetSearch;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.VIDEO;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        Holder holder;
        Context context = parent.getContext();
        // Only null is checked here. Unlike the other items, a recycled view is not type-checked,
        // so its tag must be a Holder or the cast below throws.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, which is why the InflateParams lint warning is suppressed
            // on this method.
            convertView = inflater.inflate(R.layout.list_item, null);
            holder = new Holder(convertView);
            // This one-time setup colours the icon red, hides the status view and shows the count
            // and glyph. Reused rows skip it because every row of this type gets the same
            // settings.
            if (holder.icon != null) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            holder.status.setVisibility(View.GONE);
            holder.count.setVisibility(View.VISIBLE);
            holder.glyph.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The label text comes from the string_empty resource, not from any data on this item.
        holder.label.setText(context.getString(R.string.string_empty));
        // The count is shown as plain decimal text, so 3 becomes "3".
        holder.count.setText(String.valueOf(count));

        holder.icon.setText("\ue99c");
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, replacing whatever the recycled row held.
        convertView.setOnClickListener(getOnClickListener());
        return convertView;
    }

    private static View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
    }

    /**
     * Caches the list_item layout's child views once per inflated row. The glyph text never
     * changes, so it is set in the constructor.
     */
    public static class Holder {
        TextView status;
        TextView icon;
        TextView label;
        TextView count;
        TextView glyph;
        View divider;

        public Holder(View itemView) {
            status = (TextView) itemView.findViewById(R.id.subtext);
            icon = (TextView) itemView.findViewById(R.id.list_item_icon);
            label = (TextView) itemView.findViewById(R.id.label);
            count = (TextView) itemView.findViewById(R.id.count);
            glyph = (TextView) itemView.findViewById(R.id.list_item_glyph);
            divider = itemView.findViewById(R.id.list_item_divider);
            glyph.setText("\ue98c");
        }
    }

}
