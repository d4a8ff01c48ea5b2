/*
 * Renders the market filter spinner: makeView draws the closed header row with a down arrow, and
 * makeDropDownView draws the rows of the open list. Both reuse a passed-in row when one is
 * present, inflate a layout otherwise, and set the item's text on each call.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.cspinner.AutoArrangeAdapter;
import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseItem;

import java.util.List;

public class MarketFiltersSpinnerAdapter extends AutoArrangeAdapter<BaseItem> {

	private LayoutInflater inflater;

	public MarketFiltersSpinnerAdapter(Context context, List<BaseItem> objects) {
		super(context, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View makeView(int position, View convertView, BaseItem item) {
		// The header layout is inflated only when no row is passed in; the text and the arrow are
		// set on every call.
		View row = convertView;
		if (row == null)
			row = inflater.inflate(R.layout.cspinner_market_filters_item_header, null);
		// Text
		TextView tvBookmakerName = (TextView) row.findViewById(R.id.cspinner_item_text);
		tvBookmakerName.setText(item.getItemText());

        ImageView iv = (ImageView) row.findViewById(R.id.cspinner_item_arrow);

        iv.setImageResource(R.drawable.arrow_down);
		return row;
	}

    @Override
    public View makeDropDownView(int position, View convertView, BaseItem item)
    {
        View row = convertView;
        if(row == null) {
            row = inflater.inflate(R.layout.cspinner_market_filters_item, null);
            // Padding is cleared only on fresh inflation; recycled rows keep whatever padding they
            // already have.
            row.setPadding(0, 0, 0, 0);
        }

        TextView tvBookmakerName = (TextView) row.findViewById(R.id.cspinner_item_text);
        tvBookmakerName.setText(item.getItemText());

        // Only the first drop-down row gets the top-item background; for other positions this
        // method makes no background call.
        if(position == 0) {
            row.setBackgroundColor(context.getResources().getColor(R.color.market_filters_spinner_top_item_back));
        }

        ImageView iv = (ImageView) row.findViewById(R.id.cspinner_item_arrow);

        iv.setImageResource(R.drawable.arrow_up);
        // The up arrow is visible only on the first row.
        iv.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

        View lastDivider = row.findViewById(R.id.cpinner_item_bottom_divider);
        // The bottom divider is hidden on the last row; with 4 items, position 3 hides it and
        // positions 0 to 2 show it.
        lastDivider.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Drop-down rows carry their item as the tag; header rows from makeView are not tagged.
        row.setTag(item);
        return row;
    }
	
}
