/*
 * Shared base for list adapters: it keeps a context and an inflater for subclasses to build rows
 * with, numbers rows by their position, and after each data-set notification calls one optional
 * callback.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * Base of the app's list adapters: keeps the context and an inflater, and tells a registered
 * callback (the sticky header list) whenever the data set changes.
 */
public abstract class AbstractListAdapter extends BaseAdapter {

    /** Told after every notifyDataSetChanged. */
    public interface NotifyDataSetChangedCallback {
        void onNotifyDataSetChangedCalled();
    }

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    private NotifyDataSetChangedCallback mNotifyCallback;

    public AbstractListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** Rows are identified by their position. */
    @Override
    public long getItemId(int position) {
        // A row's id changes whenever the row moves to another position.
        return position;
    }

    /**
     * Holds a single callback: a later call replaces it, and passing null removes it.
     */
    public void setmNotifyCallback(NotifyDataSetChangedCallback notifyCallback) {
        mNotifyCallback = notifyCallback;
    }

    @Override
    public void notifyDataSetChanged() {
        // The adapter's own observers are told first, so the callback runs only after the list has
        // been notified.
        super.notifyDataSetChanged();
        if (mNotifyCallback != null) {
            mNotifyCallback.onNotifyDataSetChangedCalled();
        }
    }
}
