/*
 * Shows bet search results in a list beneath a sliding market-filter panel, with a blank spacer
 * view as the list header so the first rows start below the panel's handler. Scrolling the list
 * moves the panel up in step with the spacer, and on older platforms shows or hides it instead.
 * Each finished data load decides whether filters exist, then resizes the spacer and sets the
 * panel's visibility. Choosing a filter goes to the data adapter with a refresh. While resumed,
 * the fragment listens for live-alert changes and redraws the rows.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.AbstractListAdapter;
import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.data.BetSearchListDataAdapter;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.ui.view.BetSearchMarketsViewContainer;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.SwipeRefreshLayoutEx;
import com.dalmenia.betdroid_lib.ui.view.slidelayout.SlideLayout;
import com.dalmenia.betdroid_lib.ui.view.slidelayout.SlideLayoutListener;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class BetSearchListFragment extends ContentFragment implements LiveAlertsManager.OnLiveAlertsChangedListener {

    private SwipeRefreshLayoutEx mSwipeRefreshLayout;

    private View slidableView;
    private SlideLayout slideLayout;
    private FontIconTextView filtersButtonArrow;
    private TextView filtersButtonText;

    private View listViewHeader;
    private boolean hasMarketFilters;
    /**
     * Starts true so that on older platforms the first scroll event that moves the spacer past its
     * height hides the panel.
     */
    private boolean marketFiltersVisible = true;

    @Override
    protected BwinDataAbstractListAdapter<?> getDataAdapter() {
        // setMarketFilter and getMarketFilter cast the fragment's data adapter to this type, so
        // they depend on this factory returning it.
        return new BetSearchListDataAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initSwipeRefreshLayout(v);
        initMarketFilters(v);
        initListView(v);
        return v;
    }

    private void initSwipeRefreshLayout(View v) {
        mSwipeRefreshLayout = (SwipeRefreshLayoutEx) v.findViewById(R.id.swipe_refresh_layout);
        // Uses the handler height as both offsets, so the refresh spinner starts above the top
        // edge and settles below the filter handler instead of under it.
        int progressViewOffset = getMarketFilterHandlerHeight(v.getContext());
        mSwipeRefreshLayout.setProgressViewOffset(false, -progressViewOffset, progressViewOffset);
    }

    private void initMarketFilters(View root) {

        slideLayout = (SlideLayout) root.findViewById(R.id.market_filters_slide_layout);
        slidableView = root.findViewById(R.id.market_filters_slidable_content);
        final BetSearchMarketsViewContainer filtersContainer = (BetSearchMarketsViewContainer) root.findViewById(R.id.market_filters_container);
        filtersButtonText = (TextView) root.findViewById(R.id.slide_layout_handler_text);
        filtersButtonArrow = (FontIconTextView) root.findViewById(R.id.slide_layout_handler_arrow);

        // Every MarketFilters value becomes a choice; picking one updates the handler label,
        // applies the filter with a data refresh and collapses the panel with animation.
        filtersContainer.initializeMarkets(MarketFilters.values(), new BetSearchMarketsViewContainer.OnMarketFilterClickListener() {
            @Override
            public void onMarketFilterClick(MarketFilters marketFilter) {
                filtersButtonText.setText(getTextResIdForMarketFilter(marketFilter));
                setMarketFilter(marketFilter, true);
                slideLayout.collapse(true);
            }
        });

        // Marks the adapter's current filter as selected, so the panel and the label below start
        // in step with the loaded data.
        filtersContainer.setSelectedMarketFilter(getMarketFilter());
        slideLayout.setSlideLayoutListener(new SlideLayoutListener() {
            @Override
            public void onExpand() {}

            @Override
            public void onCollapse() {}

            @Override
            public void onSlide(float offset) {
                // Maps the slide offset onto a half turn; for example an offset of 0.5 rotates the
                // handler arrow by 90 degrees.
                float angle = 180 * offset;
                filtersButtonArrow.setRotationAngle(angle);
            }
        });

        filtersButtonText.setText(getTextResIdForMarketFilter(getMarketFilter()));
        filtersButtonArrow.setText("\ue676");
    }

    private void initListView(View root) {
        // Both callbacks run the same handler, so the panel follows the list during scrolling and
        // also when the scroll state settles.
        mListViewWrapper.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                handleListViewScrollEvents(view);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                handleListViewScrollEvents(view);
            }
        });
    }

    /**
     * Needs listViewHeader to exist, which happens in getListViewHeader.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void handleListViewScrollEvents(AbsListView view) {
        Point listViewLocation = UiHelper.getLocationOnScreen(view);
        Point listHeaderLocation = UiHelper.getLocationOnScreen(listViewHeader);

        // The gap is how far the spacer header has scrolled above the list's top edge, capped at
        // the handler height; for example, with a 48 px handler, a 20 px scroll moves the panel up
        // 20 px and a 100 px scroll moves it up only 48 px, fully hidden.
        int translationY = Math.min(
                listViewLocation.y - listHeaderLocation.y,
                getMarketFilterHandlerHeight(view.getContext())
        );

        // setTranslationY exists only from API 11, so older devices switch the panel between
        // visible and invisible instead of moving it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            slidableView.setTranslationY(-translationY);
        } else {
            // for older API
            boolean needToShow = !marketFiltersVisible && translationY < listViewHeader.getHeight();
            boolean needToHide = marketFiltersVisible && translationY >= listViewHeader.getHeight();
            if (needToShow) {
                marketFiltersVisible = true;
                updateMarketFilterSlidingPanelVisibility(hasMarketFilters, marketFiltersVisible);
            } else if (needToHide) {
                marketFiltersVisible = false;
                updateMarketFilterSlidingPanelVisibility(hasMarketFilters, marketFiltersVisible);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name; every caller passes those fields.
     */
    private void updateMarketFilterSlidingPanelVisibility(boolean hasMarketFilters, boolean marketFiltersVisible) {
        boolean isVisible = hasMarketFilters && marketFiltersVisible;
        // INVISIBLE keeps the panel's layout space, so the list does not jump when the panel
        // disappears.
        int newVisibility = isVisible ? View.VISIBLE : View.INVISIBLE;

        if (slidableView.getVisibility() != newVisibility) {
            slidableView.setVisibility(newVisibility);
        }

        // Disabling the slide layout while hidden keeps the user from dragging open a panel they
        // cannot see.
        slideLayout.setEnabled(isVisible);
    }

    public int getTextResIdForMarketFilter(MarketFilters marketFilter) {
        // TOP_RESULTS shows the generic "filter by market" prompt instead of its own name, while
        // each other filter shows the string its enum carries.
        return (marketFilter == MarketFilters.TOP_RESULTS) ? R.string.filter_by_market : marketFilter.nameStringId;
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.betsearch_list;
    }

    @Override
    protected View getListViewHeader(Context context) {
        // The header is an empty view of handler height that reserves space for the overlaid
        // filter handler; it is kept in a field so scrolling and data loads can measure and resize
        // it.
        listViewHeader = new View(context);
        int headerHeight = getMarketFilterHandlerHeight(context);
        listViewHeader.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        headerHeight
                )
        );
        return listViewHeader;
    }

    private int getMarketFilterHandlerHeight(Context context) {
        return (int) context.getResources().getDimension(R.dimen.market_filter_slide_button_height);
    }

    @Override
    protected boolean isEnabledSwipeToRefresh() {
        return true;
    }

    protected void setMarketFilter(MarketFilters marketFilter, boolean needRefresh) {
        ((BetSearchListDataAdapter) mBwinDataAdapter).setMarketFilter(marketFilter, needRefresh);
    }

    protected MarketFilters getMarketFilter() {
        return ((BetSearchListDataAdapter) mBwinDataAdapter).getMarketFilter();
    }

    @Override
    protected void onDataLoadComplete(ListItemsInfo<?> itemsInfo) {
        super.onDataLoadComplete(itemsInfo);
        // Other result types leave the filter state and the spacer unchanged.
        if (itemsInfo instanceof BetSearchItemsInfo) {
            BetSearchItemsInfo betsearchItemsInfo = (BetSearchItemsInfo)itemsInfo;
            if (betsearchItemsInfo.hasMarketFilters()) {
                hasMarketFilters = true;
                // The spacer takes the handler height only when the results offer market filters,
                // and collapses to zero otherwise, so the list does not leave a gap above the
                // first row.
                showListViewHeaderMock();
                updateMarketFilterSlidingPanelVisibility(hasMarketFilters, marketFiltersVisible);
            } else {
                hasMarketFilters = false;
                hideListViewHeaderMock();
                updateMarketFilterSlidingPanelVisibility(hasMarketFilters, marketFiltersVisible);
            }
        }
    }

    private void showListViewHeaderMock() {
        // Changes the existing layout params in place, so requestLayout is needed for the new
        // height to take effect.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) listViewHeader.getLayoutParams();
        layoutParams.height = getMarketFilterHandlerHeight(slidableView.getContext());
        listViewHeader.requestLayout();
    }

    private void hideListViewHeaderMock() {
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) listViewHeader.getLayoutParams();
        layoutParams.height = 0;
        listViewHeader.requestLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the shared manager from
        // calling a fragment that is no longer in the foreground.
        LiveAlertsManager.instance().registerAlertsChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LiveAlertsManager.instance().unregisterAlertsChangedListener(this);
    }

    @Override
    public void onLiveAlertsChanged() {
        // Rows are redrawn only when the list's adapter is an AbstractListAdapter; with any other
        // adapter the change is ignored.
        ListAdapter adapter = getListView().getAdapter();
        if (adapter instanceof AbstractListAdapter) {
            ((AbstractListAdapter) adapter).notifyDataSetChanged();
        }
    }
}
