/*
 * Renders filter choices for a custom spinner. The closed spinner shows "prefix: text" with a down
 * arrow. Drop-down rows show plain text, with the first row highlighted and carrying an up arrow,
 * and the last row without a bottom divider. Both views reuse one layout and may receive recycled
 * rows, so each branch resets every property it sets.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.cspinner.AutoArrangeAdapter;
import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseItem;

import java.util.List;

class FilterSpinnerAdapter extends AutoArrangeAdapter<BaseItem> {
    /**
     * Label put in front of the item text in the closed view only.
     */
    private String prefix;

    public FilterSpinnerAdapter(Context context, List<BaseItem> items, String itemPrefix) {
        super(context, items);

        prefix = itemPrefix;
    }

    @Override
    @SuppressLint("InflateParams")
    public View makeView(int position, View convertView, BaseItem item) {
        if (null == convertView) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so layout params from the layout's root are dropped;
            // the lint warning is suppressed for this.
            convertView = inflater.inflate(R.layout.cspinner_mybets_filter_item, null);
        }

        TextView itemText = (TextView) convertView.findViewById(R.id.cspinner_item_text);
        // For example, prefix "Status" and item text "Open" show as "Status: Open".
        itemText.setText(prefix + ": " + item.getItemText());

        ImageView itemArrow = (ImageView) convertView.findViewById(R.id.cspinner_item_arrow);
        itemArrow.setImageResource(R.drawable.arrow_down);

        return convertView;
    }

    @Override
    @SuppressLint("InflateParams")
    public View makeDropDownView(int position, View convertView, BaseItem item) {
        if (null == convertView) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.cspinner_mybets_filter_item, null);

            // Padding is cleared only on fresh inflation; a recycled row keeps whatever padding it
            // already has.
            convertView.setPadding(0, 0, 0, 0);
        }

        TextView itemText = (TextView) convertView.findViewById(R.id.cspinner_item_text);
        itemText.setText(item.getItemText());

        // Both branches set both backgrounds, so a recycled top row does not keep its highlight
        // when reused lower down.
        if (0 == position) {
            itemText.setBackgroundResource(R.color.cspinner_dropdown_text_back_top_item);
            convertView.setBackgroundResource(R.color.cspinner_dropdown_text_back_top_item);
        } else {
            itemText.setBackgroundResource(android.R.color.transparent);
            convertView.setBackgroundResource(R.drawable.cspinner_dropdown_item_back_selector);
        }

        ImageView itemArrow = (ImageView) convertView.findViewById(R.id.cspinner_item_arrow);
        itemArrow.setImageResource(R.drawable.arrow_up);
        // INVISIBLE rather than GONE keeps the arrow's space, so text lines up on every row.
        itemArrow.setVisibility(0 == position ? View.VISIBLE : View.INVISIBLE);

        // With getCount() of 3, only position 2 hides its divider; the else branch shows it again
        // on rows recycled from the bottom.
        if (position == getCount() - 1) {
            View bottomDivider = convertView.findViewById(R.id.cpinner_item_bottom_divider);
            bottomDivider.setVisibility(View.INVISIBLE);
        } else {
            View bottomDivider = convertView.findViewById(R.id.cpinner_item_bottom_divider);
            bottomDivider.setVisibility(View.VISIBLE);
        }

        // The item is stored on the row so code holding only the view can get it back.
        convertView.setTag(item);

        return convertView;
    }
}
