/*
 * Builds the row that shows the selected market template for a sport and lets the user pick
 * another one. The static addMarketFilterItem works out which template applies, adds a row for it
 * to the caller's item list when there are events, and returns that template so the caller can
 * filter by it. On bind the row fills in the sport icon, template name and up to three option
 * labels. A click opens MarketTemplateDialog, and the dialog's choice goes to the listener set by
 * setListener. The same row can also serve as a sticky header through createHeaderView.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.pos.OptionTemplate;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.MarketTemplateDialog;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.MarketTemplatesViewContainer;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

import java.util.Collections;
import java.util.List;

public class GridMarketFilterListItem extends BaseGeneralListItem<GridMarketFilterListItem.Holder> implements StickyHeaderListItem {

    private List<MarketTemplate> mMarketTemplates;
    private MarketTemplate mCurrentTemplate;
    private int mSportId;
    private MarketTemplatesViewContainer.Listener mListener;
    private boolean mShowSportIcon;

    /**
     * Picks the template whose id equals currentTemplate, and because the loop does not stop at a
     * match, the last matching entry wins. When nothing matches, including an empty list, a new
     * template carrying the TOP_RESULTS name and id is created, so mCurrentTemplate is set once
     * construction ends.
     */
    public GridMarketFilterListItem(List<MarketTemplate> marketTemplates, int currentTemplate, int sportId, boolean showSportIcon) {
        super(Holder.class);
        mMarketTemplates = marketTemplates;
        for (MarketTemplate marketTemplate : marketTemplates) {
            if (marketTemplate.getId() == currentTemplate) {
                mCurrentTemplate = marketTemplate;
            }
        }

        if(mCurrentTemplate==null){
            mCurrentTemplate = new MarketTemplate();
            mCurrentTemplate.setName(MarketFilters.TOP_RESULTS.getName());
            mCurrentTemplate.setId(MarketFilters.TOP_RESULTS.getId());
        }

        mSportId = sportId;
        mShowSportIcon = showSportIcon;
    }

    /**
     * Resolution order: a TOP_RESULTS request with a non-empty list becomes the first template;
     * otherwise MarketTemplate.find looks up the requested id; if that yields null the first
     * template is used, and an empty list gets a newly built TOP_RESULTS template. For example,
     * templates with ids 7 and 9 and a TOP_RESULTS request resolve to 7. The row is appended to
     * itemsToAdd only when eventsWithFilteringBy is non-empty, and the resolved template is
     * returned either way.
     */
    public static MarketTemplate addMarketFilterItem(List<MarketTemplate> marketTemplates, List<GeneralListItem> itemsToAdd, List<Event> eventsWithFilteringBy, int sportId, int currentTemplate, boolean showSportIcon, MarketTemplatesViewContainer.Listener listener, boolean onlyFilterWithEvents) {
        MarketTemplate filterToApply = null;
        if (currentTemplate == MarketFilters.TOP_RESULTS.getId() && !marketTemplates.isEmpty()) {
            filterToApply = marketTemplates.get(0);
            currentTemplate = filterToApply.getId();
        }
        if (filterToApply == null && !marketTemplates.isEmpty()) {
            filterToApply = MarketTemplate.find(marketTemplates, currentTemplate);
        }
        if (filterToApply == null) {
            if (!marketTemplates.isEmpty()) {
                filterToApply = marketTemplates.get(0);
            } else {
                filterToApply = new MarketTemplate();
                filterToApply.setName(MarketFilters.withId(MarketFilters.TOP_RESULTS.getId()).getName());
                filterToApply.setId(MarketFilters.TOP_RESULTS.getId());
            }
        }
        if (!eventsWithFilteringBy.isEmpty()) {
            // Passing the resolved id rather than the caller's makes the row show the same
            // template this method returns.
            GridMarketFilterListItem marketItem = new GridMarketFilterListItem(marketTemplates, filterToApply.getId(), sportId, showSportIcon);
            marketItem.setListener(listener);
            itemsToAdd.add(marketItem);
            if (!onlyFilterWithEvents || filterToApply.getId() == MarketFilters.TOP_RESULTS.getId()) {
                return filterToApply;
            }

            boolean atLeastOneGame = false;
            for (Event event : eventsWithFilteringBy) {
                if (event.getGameByTemplateId(filterToApply.getId()) != null){
                    atLeastOneGame = true;
                    break;
                }
            }
            if (atLeastOneGame) return filterToApply;
        }
        return filterToApply;
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        // Builds the header through the base class getView with no view to reuse and the divider
        // flag off.
        return getView(null, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean showDividerIfPossible) {
        bindSelectedMarketLine(holder);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog needs at least two templates to choose from; with fewer the click
                // does nothing.
                if(mCurrentTemplate == null || mMarketTemplates.size()<2) return;
                MarketTemplateDialog dialog = MarketTemplateDialog.instantiate(mSportId, mMarketTemplates, mCurrentTemplate.getId());
                dialog.setMarketClickListener(new MarketTemplateDialog.Listener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onMarketTemplateClick(int position, MarketTemplate template) {
                        // mListener is assigned only through setListener, so a row must have one
                        // set before a template is picked here.
                        mListener.onMarketTemplateClick(position, template);
                    }
                });
                ((HomeActivity)v.getContext()).getHomeFManager().showDialogFragment(dialog);

            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coupon_current_market, parent, false);
        return new Holder(layout);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.GRID_MARKET_FILTER;
    }

    @Override
    public boolean isSectionDivider() {
        return true;
    }

    public void setListener(MarketTemplatesViewContainer.Listener mListener) {
        this.mListener = mListener;
    }

    private void bindSelectedMarketLine(Holder firstRowHolder) {
        final TextView sportIcon = (TextView) firstRowHolder.rootView.findViewById(R.id.coupon_market_sport_icon);
        final TextView marketName = (TextView) firstRowHolder.rootView.findViewById(R.id.coupon_market_name);
        final TextView showMoreArrow = (FontIconTextView) firstRowHolder.rootView.findViewById(R.id.coupon_market_arrow);

        final TextView[] resultsViews = new TextView[]{
                (TextView) firstRowHolder.rootView.findViewById(R.id.coupon_market_result1),
                (TextView) firstRowHolder.rootView.findViewById(R.id.coupon_market_result2),
                (TextView) firstRowHolder.rootView.findViewById(R.id.coupon_market_result3)};

        // The arrow glyph appears only when there is more than one template, the same condition
        // under which a click opens the dialog.
        final boolean hasTemplates = mMarketTemplates.size() > 1;
        final boolean noResults = mCurrentTemplate == null;

        sportIcon.setText((FontIconSelector.getSportCharAsString(mSportId)));
        sportIcon.setVisibility(mShowSportIcon ? View.VISIBLE : View.GONE);
        marketName.setText(noResults ? firstRowHolder.rootView.getContext().getString(R.string.string_empty) : mCurrentTemplate.getName());
        showMoreArrow.setText((hasTemplates) ? "\ue967" : "");

        // Option labels appear only when the template has at most three option templates; with
        // more, or none, all three result views are hidden. For example, two options show result1
        // and result2 and hide result3, while four options hide all three.
        List<OptionTemplate> options = Collections.emptyList();
        if (mCurrentTemplate != null && mCurrentTemplate.getOptionTemplates() != null && mCurrentTemplate.getOptionTemplates().size() <= 3)
            options = mCurrentTemplate.getOptionTemplates();

        for (int i = 0; i < 3; i++) {
            final boolean hasOption = options != null && i < options.size() ? true : false;
            resultsViews[i].setVisibility(hasOption ? View.VISIBLE : View.GONE);
            resultsViews[i].setText(hasOption ? options.get(i).getName() : "");
        }
    }

    public static class Holder extends ListItemHolder {

        private Holder(View view) {
            super(view);
        }
    }
}
