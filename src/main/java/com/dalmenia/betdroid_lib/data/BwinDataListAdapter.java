package com.dalmenia.betdroid_lib.data;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BwinDataListAdapter<T extends ListItemsInfo<E>, E> extends BwinDataAdapter<T> {
    protected final Resources appResources = BetdroidApplication.instance().getResources();


    protected IReferencedItemsDataListAdapter<E> mListAdapter;
    protected T mInfo;

    protected Set<Long> mCollapsedLeagues = new HashSet<Long>();
    private UserFavourites.FavouritesListener mFavouritesListener;

    @Override
    protected boolean isCorrectInfo(T info) {
        return info != null && info.getItems() != null;
    }

    @Override
    protected void onEndContentLoad(T entity, PeriodicalDataLoadTask.RequestResult contentProvideResult) {
        updateInfo(entity);
        super.onEndContentLoad(entity, contentProvideResult);
    }

    public boolean containsFavourites() {
        return true;
    }

    public BwinDataListAdapter() {
        super();
        if (containsFavourites()) {
            mFavouritesListener = new UserFavourites.SimpleFavouritesListener() {
                @Override
                public void onFavouritesListChanged() {
                    getListAdapter(mActivity).notifyDataSetChanged();
                }
            };
        }
    }

    protected abstract IReferencedItemsDataListAdapter<E> createListAdapter(Context context);

    @Override
    public IReferencedItemsDataListAdapter<E> getListAdapter(Context context) {

        if (mListAdapter == null) {
            mListAdapter = createListAdapter(context);
            if(mInfo != null) {
                updateList(prepareItems(this.mInfo.getItems()));
            }
        }
        return mListAdapter;
    }
    
    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (containsFavourites()){
            UserFavourites.unregisterListener(mFavouritesListener);
        }  
    }

    @Override
    public void onActivityResume(Activity activity, boolean isLoading) {
        super.onActivityResume(activity, isLoading);
        if (containsFavourites()){
            UserFavourites.registerListener(mFavouritesListener);
        }
    }

    public List<E> prepareItems(List<E> items)
    {
        return items;
    }

    /**
     * Stores the given information and refreshes the list adapter if it exists
     *
     * @param info new information, ignored when null
     */
    public void updateInfo(T info) {

        if (info != null) {
            mInfo = info;

            if (mListAdapter != null) {
                updateList(prepareItems(mInfo.getItems()));
                mListAdapter.notifyDataSetChanged();
            }
            if (mDataAdapterListener != null) {
                mDataAdapterListener.onDataLoadComplete(info);
            }
        }
    }

    /** Told each time new data has been taken over by the adapter. */
    public interface DataAdapterListener<I> {
        void onDataLoadComplete(I info);
    }

    private DataAdapterListener<? super T> mDataAdapterListener;

    public void setDataAdapterListener(DataAdapterListener<? super T> listener) {
        mDataAdapterListener = listener;
    }

    /**
     * Passes the given items to the list adapter
     *
     * @param items list of new items
     */
    public void updateList(List<E> items) {
        mListAdapter.updateData(items);
    }
}
