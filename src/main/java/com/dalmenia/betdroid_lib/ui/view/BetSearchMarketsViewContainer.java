/*
 * Builds a two-column grid of tappable market filter cells and tracks which one is selected.
 * initializeMarkets must run before anything else: it stores the context, inflater and listener,
 * then lays out white rows of two cells with a 1dp grey divider between cells and a horizontal
 * divider between rows. Each cell is tagged with its MarketFilters value. A tap reports that value
 * to the listener and then highlights the cell through setSelectedMarketFilter, which compares
 * tags.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class BetSearchMarketsViewContainer extends LinearLayout {

    public interface OnMarketFilterClickListener {
        void onMarketFilterClick(MarketFilters marketFilter);
    }

    /**
     * Every cell created, in array order, without dividers; null until initializeMarkets runs.
     */
    private List<View> mMarketViews;
    private MarketFilters[] mMarkets;
    private OnMarketFilterClickListener mClickListener;
    private Context mContext;
    private LayoutInflater mInflater;

    public BetSearchMarketsViewContainer(Context context) {
        super(context);
    }

    public BetSearchMarketsViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void initializeMarkets(final MarketFilters[] markets,
            OnMarketFilterClickListener clickListener) {

        mContext = getContext();
        mInflater = LayoutInflater.from(mContext);
        mClickListener = clickListener;

        mMarkets = markets;
        mMarketViews = new ArrayList<View>();

        final int columns = 2;
        // Each pass builds one visual row from indexes visualRowCounter and visualRowCounter + 1.
        // For 5 markets the rows start at 0, 2 and 4, and the last row holds a single cell.
        for (int visualRowCounter = 0; visualRowCounter < mMarkets.length; visualRowCounter += columns) {

            // Create horizontal container to hold items in one row.
            LinearLayout itemsHorizontalContainer = createItemsHorizontalContainer(columns);
            itemsHorizontalContainer.setBackgroundColor(Color.WHITE);

            for (int column = 0; column < columns && visualRowCounter + column < mMarkets.length; ++column) {
                final MarketFilters market = mMarkets[visualRowCounter + column];
                // A null entry leaves its slot empty: no cell or divider is added for it, so that
                // row holds fewer views.
                if(market == null) {
                    continue;
                }
                View marketView = createMarketView(market);
                marketView.setTag(market);
                itemsHorizontalContainer.addView(marketView);
                mMarketViews.add(marketView);

                // Only column 0 gets a divider after it, and it gets one even when it is the only
                // cell in the last row.
                if (column < columns - 1) {
                    // Skip if the last item added to row.
                    // Add vertical divider between the items horizontally.
                    itemsHorizontalContainer.addView(createVerticalDivider());
                }
            }

            addView(itemsHorizontalContainer);

            // skip it for the last row because need only dividers between
            // rows.
            if (visualRowCounter < mMarkets.length - columns) {
                // Add gray horizontal divider.
                addHorizontalDivider();
            }
        }
    }

    public void setSelectedMarketFilter(MarketFilters filter) {
        // Needs initializeMarkets to have run, since mMarketViews is null before that. Passing
        // null or a filter with no cell deselects every cell.
        for (View view : mMarketViews) {
            Object tag = view.getTag();
            view.setSelected(tag instanceof MarketFilters && tag.equals(filter));
        }
    }

    private LinearLayout createItemsHorizontalContainer(int columnsNumber) {
        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(HORIZONTAL);
        // The weight sum equals the column count and each cell has weight 1 at width 0, so a cell
        // always takes half of the space the 1dp dividers leave, even when it is alone in its row.
        layout.setWeightSum(columnsNumber);
        return layout;
    }

    private View createMarketView(final MarketFilters market) {
        // Inflated without a parent, so the cell's LayoutParams are set here rather than taken
        // from the layout file.
        final View marketView = mInflater.inflate(R.layout.market_filter, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
        params.weight = 1;
        marketView.setLayoutParams(params);
        TextView title = (TextView) marketView.findViewById(R.id.market_filter_title);
        title.setText(mContext.getString(market.nameStringId));
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        marketView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the selection still updates when it is null.
                if (mClickListener != null) {
                    mClickListener.onMarketFilterClick(market);
                }
                // update selection.
                setSelectedMarketFilter(market);
            }
        });

        return marketView;
    }

    private void addHorizontalDivider() {
        FrameLayout divider = new FrameLayout(mContext);

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiHelper.getPixelForDp(mContext, 1.0F));
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundResource(R.drawable.market_filter_items_horizontal_divider);
        addView(divider);
    }

    private View createVerticalDivider() {
        final View verticalDivider = new View(mContext);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                UiHelper.getPixelForDp(mContext, 1.0F),
                ViewGroup.LayoutParams.MATCH_PARENT);
        verticalDivider.setLayoutParams(layoutParams);

        verticalDivider.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
        return verticalDivider;
    }
}
