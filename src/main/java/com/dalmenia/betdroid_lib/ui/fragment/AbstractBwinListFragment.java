/*
 * Base for list screens in which a subclass supplies a BwinDataAdapter whose list adapter backs a
 * sticky-header ListView held by a ListViewWrapper, with an optional header, footer and
 * swipe-to-refresh. The breadcrumb array from the arguments selects the content description handed
 * to the adapter and which list item views are built ahead of time. Lifecycle callbacks come in
 * pairs: onStart registers the refresh listener and the event bus, and onStop removes both. Pause,
 * stop, cover and edit mode detach the wrapper and the fragment from the adapter and pause its
 * loading. Load-end callbacks clear the refresh spinner, and bus events or site core data make the
 * list redraw.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.AbstractListAdapter;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.data.BwinDataAdapter;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.eventbus.ListUpdateEvent;
import com.dalmenia.betdroid_lib.eventbus.ListUpdateListener;
import com.dalmenia.betdroid_lib.listitem.GameListItem;
import com.dalmenia.betdroid_lib.listitem.GameResultsListItem;
import com.dalmenia.betdroid_lib.listitem.GridEventListItem;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.eventpager.EventPagerAdapter;
import com.dalmenia.betdroid_lib.listitem.eventpager.EventPagerListItem;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.ListViewWrapper;
import com.dalmenia.betdroid_lib.ui.view.StickyHeaderListView;
import com.dalmenia.betdroid_lib.ui.view.SwipeRefreshLayoutEx;
import com.dalmenia.betdroid_lib.util.UiHelper;

public abstract class AbstractBwinListFragment extends AbstractNavigableFragment implements
        IBwinDataLoadListener, SwipeRefreshLayout.OnRefreshListener, ListUpdateListener {

    //------------------------- attributes -------------------------
    protected ContentDescription[] mBreadCrumbData;

    protected BwinDataAdapter<?> mBwinDataAdapter;

    protected ListViewWrapper     mListViewWrapper;
    protected SwipeRefreshLayoutEx mSwipeToRefreshLayout;

    protected View        mRootView;
    private UpdateDataListener<SiteCoreData> mSiteCoreDataListener;

    /**
     * Read from "breadCrumbReplaceAll"; stays true when that argument or the whole arguments
     * bundle is missing.
     */
    protected boolean replaceAllBreadCrumb = true;



    {
        // Runs during construction, before the subclass's own field initializers, so
        // getDataAdapter implementations cannot rely on subclass fields.
        mBwinDataAdapter = getDataAdapter();
        mListViewWrapper = new ListViewWrapper();
    }

    //-------------------------   methods -------------------------

    @Override
    public boolean isSwipeable() {
        return true;
    }

    protected abstract BwinDataAdapter<?> getDataAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments the method returns before the adapter is given a content description.
        if (arguments == null) {
            return;
        }

        replaceAllBreadCrumb = arguments.getBoolean("breadCrumbReplaceAll", true);

        ContentDescription contentDescription = null;
        if (arguments.containsKey("breadCrumbData")) {
            mBreadCrumbData = (ContentDescription[]) getArguments().getParcelableArray("breadCrumbData");
            contentDescription = mBreadCrumbData[mBreadCrumbData.length - 1];
        }



        if (mBreadCrumbData != null && mBreadCrumbData.length > 0) {
            generateViewsForList(mBreadCrumbData[mBreadCrumbData.length - 1]);
        }

        mBwinDataAdapter.setContentDescription(contentDescription);
    }


    /**
     * Builds item views or holders into stacks before the list first displays, with counts chosen
     * per page type: a lobby page gets 4 event cards, 2 pagers, 6 pager pages and 30 grid holders.
     * Types not listed build nothing.
     */
    private void generateViewsForList(ContentDescription contentDescription) {
        switch (contentDescription.type) {
            case lobby_page: {
            EventCardListItem.generateViewsInStack(mHomeActivity, 4);
            EventPagerListItem.generateViewsInStack(mHomeActivity, 2);
            EventPagerAdapter.generateViewsInStack(mHomeActivity, 6);
            GridEventListItem.preCacheHolders(mHomeActivity, 30);
            }
            break;

            case event_detail:
                GameResultsListItem.generateViewsInStack(mHomeActivity, 5);
                GameListItem.generateViewsInStack(mHomeActivity, 3);
                break;

            case special_tournament_page:
            case favorites_events_list:
            GridEventListItem.preCacheHolders(mHomeActivity, 6);
                break;

            case bet_search_common: {
                // The count depends on a BetSearchItemsInfo already held in DataCache; when the
                // cache holds no info of that type, no holders are built.
                Info info = DataCache.get(contentDescription);
                if (info instanceof BetSearchItemsInfo) {
                    BetSearchItemsInfo betSearchInfo = (BetSearchItemsInfo) info;
                    switch (betSearchInfo.getBetSearchListType()) {
                        case Events:
                        GridEventListItem.preCacheHolders(mHomeActivity, 6);
                            break;
                        case Sport:
                        case Leagues:
                        GridEventListItem.preCacheHolders(mHomeActivity, 2);
                            break;
                    }
                }

                break;
            }

            case empty_bet_slip:
            EventCardListItem.generateViewsInStack(mHomeActivity, 1);
                break;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The wrapper and the fragment listen only while init() runs, so they receive the load
        // callbacks it fires and are detached right after.
        mBwinDataAdapter.addDataLoadListener(mListViewWrapper);
        mBwinDataAdapter.addDataLoadListener(this);
        mBwinDataAdapter.init();
        mBwinDataAdapter.removeDataLoadListener(mListViewWrapper);
        mBwinDataAdapter.removeDataLoadListener(this);

        // Tells the activity's dispatcher which ListView is current; onUncover repeats this when
        // the fragment is shown again.
        mHomeActivity.getListViewCallbackDispatcher().onListViewChanged(mListViewWrapper.getListView());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop clears the refresh listener, so it is set again here; the same check guards the
        // call because the layout field stays null when swipe-to-refresh is off.
        if(isEnabledSwipeToRefresh()) {
            mSwipeToRefreshLayout.setOnRefreshListener(this);
        }
        // Paired with unregister in onStop; while registered, onEventMainThread receives
        // ListUpdateEvent.
        mApplication.getEventBus().register(this);
    }

    @Nullable
    public View getListViewHeader() {
        return null;
    }

    public ListView getListView() { return mListViewWrapper.getListView(); }

    @Nullable
    public View getListViewFooter() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        UiHelper.setClickListenerMock(mRootView);

        // The swipe layout is looked up only when a subclass turns it on through
        // isEnabledSwipeToRefresh; its strategy comes from getSwipeRefreshStrategy, which returns
        // null by default.
        if(isEnabledSwipeToRefresh()) {
            mSwipeToRefreshLayout = (SwipeRefreshLayoutEx) mRootView.findViewById(R.id.swipe_refresh_layout);
            mSwipeToRefreshLayout.setEnabled(true);
            mSwipeToRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
            mSwipeToRefreshLayout.setSwipeRefreshStrategy(getSwipeRefreshStrategy());
            mSwipeToRefreshLayout.setOnRefreshListener(this);
        }
        mListViewWrapper.onCreateView(mRootView);
        mListViewWrapper.setEmptyHeaderTitle(getEmptyDataMessage());

        final StickyHeaderListView listView = (StickyHeaderListView) mListViewWrapper.getListView();

        listView.setCacheColorHint(mContext.getResources().getColor(R.color.normal));

        listView.setHeaderContainer((ViewGroup) mRootView.findViewById(R.id.sticky_header_container));

        View listViewHeader = getListViewHeader();

        if(listViewHeader != null) {
            listView.addHeaderView(listViewHeader);
        }

        // The activity supplies the footer container; a subclass footer is placed inside it, and
        // the container is always added as a list footer, even when it is empty.
        ViewGroup erroContainer = mHomeActivity.getListViewFooterContainer();

        View listViewFooter = getListViewFooter();

        if(listViewFooter != null) {
            erroContainer.addView(listViewFooter);
        }

        listView.addFooterView(erroContainer);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.setAdapter(mBwinDataAdapter.getListAdapter(mContext));

        return mRootView;
    }

    protected String getEmptyDataMessage() {
        return mContext.getString(R.string.string_empty);
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();

    }

    public void addOnDataLoadedListener(IBwinDataLoadListener listener) {
        mBwinDataAdapter.addDataLoadListener(listener);
    }

    public void removeOnDataListener(IBwinDataLoadListener listener) {
        mBwinDataAdapter.removeDataLoadListener(listener);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        deactivateUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(isEnabledSwipeToRefresh()) {
            mSwipeToRefreshLayout.setOnRefreshListener(null);
        }
        // Detaches the list view from touch-mode-change callbacks before the fragment stops.
        ViewTreeObserver vto = getListView().getViewTreeObserver();
        vto.removeOnTouchModeChangeListener(getListView());
        mApplication.getEventBus().unregister(this);
        deactivateUpdate();
    }


    /**
     * Subclasses that override must call super so the swipe spinner stops when loading ends; the
     * null check covers a layout that was never looked up in onCreateView.
     */
    @CallSuper
    @Override
    public void onEndContentLoad(final Info info, final PeriodicalDataLoadTask.RequestResult requestResult) {
        IBwinDataLoadListener.super.onEndContentLoad(info, requestResult);
        if(isEnabledSwipeToRefresh() && mSwipeToRefreshLayout != null) {
            mSwipeToRefreshLayout.setRefreshing(false);
        }
    }

    @CallSuper
    @Override
    public void onStartContentLoad() {
        // Nothing to implement
    }

    private void activateUpdate() {
        // No-op
    }

    /**
     * Resumes the adapter with the user's auto-refresh preference, attaches the wrapper and the
     * fragment as load listeners, waits for site core data if it is not there yet, then starts
     * loading.
     */
    private void activateUpdate(String requestId) {
        mBwinDataAdapter.onActivityResume(mHomeActivity, Prefs.getAutoRefresh(mContext));
        mBwinDataAdapter.addDataLoadListener(mListViewWrapper);
        mBwinDataAdapter.addDataLoadListener(this);

        // When site core data has not arrived yet, a listener makes the list redraw once it does.
        if (mApplication.getSiteCoreData() == null) {
            mSiteCoreDataListener = getSiteCoreDataListener();
            InitializeManager.getInstance().addSiteCoreListener(mSiteCoreDataListener);
        }

        mBwinDataAdapter.startLoad();
    }


    /**
     * Removes the site core listener if one was created, detaches the wrapper and the fragment
     * from the adapter, and pauses its loading. Pause, stop, cover and edit mode all call it, so
     * it can run more than once.
     */
    private void deactivateUpdate() {
        if(mSiteCoreDataListener != null) {
            InitializeManager.getInstance().removeSiteCoreListener(mSiteCoreDataListener);
        }

        mBwinDataAdapter.removeDataLoadListener(mListViewWrapper);
        mBwinDataAdapter.removeDataLoadListener(this);
        mBwinDataAdapter.onActivityPause();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Returns early whenever the activity is detached, so the adapter refresh runs only while
        // mHomeActivity is set.
        if(mHomeActivity == null){
            return;
        }
        mBwinDataAdapter.refresh();
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // Cancels the adapter's pending update task after the base class stops refreshing.
        mBwinDataAdapter.cancelUpdateTask();
    }

    protected boolean isEnabledSwipeToRefresh() {
        return false;
    }

    protected SwipeRefreshLayoutEx.SwipeRefreshStrategy getSwipeRefreshStrategy() {
        return null;
    }

    public boolean isFavouritePage() {
        // Only the last breadcrumb counts: a trail ending in favorites_events_list returns true,
        // and a null or empty trail returns false.
        if(mBreadCrumbData == null || mBreadCrumbData.length <= 0) {
            return false;
        }
        final ContentDescription contentDescription = mBreadCrumbData[mBreadCrumbData.length -1];
        return ContentDescriptionType.favorites_events_list.equals(contentDescription.type);
    }

    public boolean isBetSearchContentOverviewPage() {
        // True for any trail with two or more entries, or for a single entry whose carousel type
        // is TOP_SPORT; a null or empty trail gives false.
        return mBreadCrumbData != null &&
                (mBreadCrumbData.length > 1 ||
                        (mBreadCrumbData.length == 1 && CarouselType.TOP_SPORT.equals(mBreadCrumbData[0].getCarouselType())));
    }

    @Override
    public void onUncover() {
        super.onUncover();
        mHomeActivity.getListViewCallbackDispatcher().onListViewChanged(getListView());
        activateUpdate();
    }

    @Override
    public void onEndEnter() {
        super.onEndEnter();
        activateUpdate();
    }


    @Override
    public void onCover(NavigableFragment toFragment) {
        super.onCover(toFragment);
        deactivateUpdate();
    }

    @Override
    public void onEditModeEnabled() {
        super.onEditModeEnabled();
        // The update state changes only when isSettled() holds; otherwise toggling edit mode
        // leaves loading as it is.
        if (isSettled()) {
            deactivateUpdate();
        }
    }

    @Override
    public void onEditModeDisabled() {
        super.onEditModeDisabled();
        if (isSettled()) {
            activateUpdate();
        }
    }

    @Override
    public ContentDescription getContentDescription() {
        return mBwinDataAdapter.getContentDescription();
    }

    public UpdateDataListener<SiteCoreData> getSiteCoreDataListener() {
        // Creates a new listener on each call; it ignores the received data and only makes the
        // list adapter rebind its rows.
        return new UpdateDataListener<SiteCoreData>() {
            @Override
            public void onDataReceived(final SiteCoreData siteCoreData) {
                mBwinDataAdapter.getListAdapter(mHomeActivity).notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onEventMainThread(ListUpdateEvent listUpdateEvent) {
        ListAdapter listAdapter = this.getListView().getAdapter();
        // Only an AbstractListAdapter is notified; any other adapter the list returns is left
        // untouched.
        if(listAdapter instanceof AbstractListAdapter) {
            ((AbstractListAdapter)listAdapter).notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture goes through refresh, so the same mHomeActivity check applies.
        refresh();
    }

    @Override
    public int getContentLayoutID() {
        return mListViewWrapper.getLayoutId();
    }

}
