/*
 * Serves an in-memory list of alerts for one level to the list framework without any network
 * loading. The list adapter is built once from the values given to the constructor. Every load
 * finishes at once with a cached success. Later data changes are stored here and passed on to the
 * list adapter if it already exists.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.app.Activity;
import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.adapters.MyAlertsListAdapter;
import com.dalmenia.betdroid_lib.data.BwinDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.live_alerts.MyAlert;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;

import java.util.List;

public class MyAlertsDataAdapter extends BwinDataListAdapter<ListItemsInfo<MyAlert>, MyAlert> {
    private Context mContext;
    private MyAlertsListAdapter mListAdapter;
    private List<MyAlert> mAlerts;
    private MyAlert mAlert;
    private MyAlertsComponent.MyAlertsDelegate mAlertDelegate;
    private String mType;

    public MyAlertsDataAdapter(final Context context,
                               final MyAlertsComponent.MyAlertsDelegate alertDelegate,
                               final String type,
                               final MyAlert alert,
                               final List<MyAlert> alerts) {
        mContext = context;
        mAlertDelegate = alertDelegate;
        mType = type;
        mAlert = alert;
        mAlerts = alerts;
    }

    @Override
    public boolean containsFavourites() {
        return false;
    }

    @Override
    public void doStartUpdate() {
        // nothing to update
    }

    /**
     * Redraws the rows from the current alerts after the base resume. mListAdapter must already
     * exist, so createListAdapter has to have run before this.
     */
    @Override
    public void onActivityResume(Activity activity, boolean updateSvg) {
        super.onActivityResume(activity, updateSvg);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void startLoad(Info info) {
        // the content is already present, only report the end of the load
        onEndContentLoad(null, PeriodicalDataLoadTask.RequestResult.SUCCESS_CACHE);
    }

    /**
     * The context argument is ignored in favour of the one given to the constructor. The instance
     * is built once and then reused, so updateContentData reaches the adapter the list view is
     * bound to.
     */
    @Override
    public IReferencedItemsDataListAdapter createListAdapter(Context context) {
        if (mListAdapter == null) {
            mListAdapter = new MyAlertsListAdapter(mContext, mAlertDelegate, mType, mAlert, mAlerts);
        }
        return mListAdapter;
    }

    /**
     * The values are stored first so that an adapter created later still starts from the latest
     * type and alerts. An adapter that already exists gets them passed on directly.
     */
    public void updateContentData(final String type,
                                  final List<MyAlert> alerts) {
        mType = type;
        mAlerts = alerts;

        if (mListAdapter != null) {
            mListAdapter.updateContentData(type, alerts);
        }
    }

}
