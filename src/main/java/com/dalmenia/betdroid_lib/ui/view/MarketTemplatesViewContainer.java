/*
 * Builds a two-column grid of tappable market template cells inside this vertical layout and keeps
 * one cell marked selected. initializeMarkets must run first. It stores the sport id, listener and
 * templates, then adds one horizontal row for each pair of templates, with cells made by
 * createMarketView and sized by generateMarketViewLayoutParams. The cells are also kept in
 * mMarketViews, and each tap walks that list through setSelectedMarketFilter before the listener
 * hears of the click.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MarketTemplatesViewContainer extends LinearLayout {

    public interface Listener {
        void onMarketTemplateClick(int sportId, MarketTemplate marketTemplate);
    }

    /**
     * Six dp converted to pixels once, using the application instance, and used as every cell's
     * margin on all four sides.
     */
    private final static int MARGIN = UiHelper.getPixelForDp(BetdroidApplication.instance(), 6);

    private Context mContext;
    private LayoutInflater mInflater;
    private Listener mClickListener;
    private List<MarketTemplate> mMarketTemplates;
    private int mSportId;

    /**
     * Holds only real template cells, not row fillers. It stays null until initializeMarkets runs,
     * so setSelectedMarketFilter needs that call first.
     */
    private List<View> mMarketViews;

    public MarketTemplatesViewContainer(Context context) {
        super(context);
    }

    public MarketTemplatesViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call appends new rows and leaves existing children in place. A cell starts selected and
     * bold when its template id equals selectedTemplateId.
     */
    public void initializeMarkets(int sportId, List<MarketTemplate> marketTemplates, int selectedTemplateId,
            Listener clickListener) {
        mContext = getContext();
        mInflater = LayoutInflater.from(mContext);
        mClickListener = clickListener;
        mSportId = sportId;
        mMarketTemplates = marketTemplates;

        mMarketViews = new ArrayList<View>();

        // column per row
        int cpr = 2;

        // create LinearLayout rows
        for (int i = 0; i < mMarketTemplates.size(); i += cpr) {
            // Steps two templates at a time. With 5 templates, rows start at 0, 2 and 4, and the
            // last row holds template 4 plus one filler.
            LinearLayout row = createItemsHorizontalContainer(cpr);
            row.setBackgroundColor(Color.WHITE);

            for (int j = 0; j < cpr; j++) {
                // no more element for this row
                int position = i + j;
                if (position >= mMarketTemplates.size()) {
                    // An empty view with the same weight fills the missing column, so a lone last
                    // cell keeps half the width instead of stretching.
                    View view = new View(mContext);
                    view.setLayoutParams(generateMarketViewLayoutParams());
                    row.addView(view);
                    break;
                }

                MarketTemplate item = mMarketTemplates.get(position);
                // A null entry adds no cell and no filler.
                if (item != null) {
                    View marketView = createMarketView(item, item.getId() == selectedTemplateId);
                    marketView.setTag(item);
                    row.addView(marketView);
                    mMarketViews.add(marketView);
                }
            }
            addView(row);
        }
    }

    private LinearLayout createItemsHorizontalContainer(int weightSum) {
        LinearLayout llayout = new LinearLayout(mContext);
        llayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        llayout.setOrientation(LinearLayout.HORIZONTAL);
        llayout.setWeightSum(weightSum);
        return llayout;
    }

    private View createMarketView(final MarketTemplate marketTemplate, boolean isFirst) {
        // Inflated without a parent, so its layout params are set explicitly on the next line.
        View v = mInflater.inflate(R.layout.market_filter, null);
        v.setLayoutParams(generateMarketViewLayoutParams());
        TextView title = (TextView) v.findViewById(R.id.market_filter_title);
        title.setText(marketTemplate.getName());
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setSelected(isFirst);
        UiHelper.setTypeface(title, isFirst ? Typeface.BOLD : Typeface.NORMAL);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection moves across all cells before the listener is called, so the listener
                // runs after the tapped cell is already marked selected.
                setSelectedMarketFilter(marketTemplate);
                if (mClickListener != null) {
                    mClickListener.onMarketTemplateClick(mSportId, marketTemplate);
                }
            }
        });
        v.setSelected(isFirst);
        return v;
    }

    private LinearLayout.LayoutParams generateMarketViewLayoutParams() {
        // Zero width with weight 1, in a row whose weight sum is 2, splits each row into equal
        // halves after margins.
        LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.leftMargin = MARGIN;
        params.rightMargin = MARGIN;
        params.topMargin = MARGIN;
        params.bottomMargin = MARGIN;
        params.weight = 1;
        return params;
    }

    /**
     * Matches cells by equals against the template stored as each view's tag. Only the selected
     * state changes here; the bold typeface set at creation is left as it was.
     */
    public void setSelectedMarketFilter(MarketTemplate marketTemplate) {
        for (View marketView : mMarketViews) {
            Object tag = marketView.getTag();
            marketView.setSelected(tag instanceof MarketTemplate && tag.equals(marketTemplate));
        }
    }

}
