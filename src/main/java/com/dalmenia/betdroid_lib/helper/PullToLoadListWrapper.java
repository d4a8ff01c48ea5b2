package com.dalmenia.betdroid_lib.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.data.BwinDataAdapter;
import com.dalmenia.betdroid_lib.data.BwinDataPullToLoadListAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * List of content helper which allow pull data from server and load content to start or end depending on which
 * position is available from adapter {@link BwinDataAdapter}.
 * <br />
 * The adapter which allow pull load data must be extended from {@link BwinDataPullToLoadListAdapter}. The reason is because
 * list need know if data is available by both directions
 */
public class PullToLoadListWrapper extends ListViewWrapper implements PullToRefreshBase.OnRefreshListener<ListView>{
    private PullToRefreshListView mPullToRefreshListView;

    private BwinDataPullToLoadListAdapter<?,?> mBwinDataAdapter;

    @Override
    public void init(BwinDataAdapter<?> adapter) {
        // The adapter must be a BwinDataPullToLoadListAdapter, or this cast throws
        // ClassCastException.
        mBwinDataAdapter = (BwinDataPullToLoadListAdapter<?,?>)adapter;
    }

    @Override
    public void onCreateView(View container, Context context) {
        super.onCreateView(container, context);
        // super has already bound its views to this ListView. It is then swapped for a
        // PullToRefreshListView at the same child index with the same layout params, so its
        // position in the layout is unchanged.
        ListView lv = (ListView) container.findViewById(android.R.id.list);
        ViewGroup parent = (ViewGroup)lv.getParent();
        int lvIndex = parent.indexOfChild(lv);
        parent.removeViewAt(lvIndex);
        // Starts with pulling disabled. onEndContentLoad enables it only when the adapter reports
        // more content.
        mPullToRefreshListView = new PullToRefreshListView(context, PullToRefreshBase.Mode.DISABLED, PullToRefreshBase.AnimationStyle.FLIP);
        parent.addView(mPullToRefreshListView, lvIndex, lv.getLayoutParams());
        //noinspection ConstantConditions
        setListView(mPullToRefreshListView.getRefreshableView());
        mPullToRefreshListView.setOnRefreshListener(this);
        // The new inner list does not inherit the divider setting the base class applied to the
        // removed list.
        getListView().setDivider(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        mBwinDataAdapter.onPullToLoad();
    }

    @Override
    public void onEndContentLoad(GettingDataResult resultState) {
        super.onEndContentLoad(resultState);
        // Ends any running refresh indicator before the mode is recalculated for the next pull.
        mPullToRefreshListView.onRefreshComplete();
        if (mBwinDataAdapter.hasAdditionalContent()) {
            // Only pulling from the end is offered, which loads further content after the current
            // items.
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }
}
