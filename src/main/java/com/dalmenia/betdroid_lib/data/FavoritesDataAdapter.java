/*
 * List adapter for the user's favourites. Alongside the base list adapter it keeps a typed
 * FavoritesListAdapter reference, so activity resume and pause can be passed on to it. Each load
 * that returns info also publishes the items to UserFavourites before the parent handles the
 * result.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

import android.app.Activity;
import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.FavoritesListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;

public class FavoritesDataAdapter extends BwinDataListAdapter<ListItemsInfo<UFSportsListMember>, UFSportsListMember>
{

    private FavoritesListAdapter mAdapter;

    @Override
    protected IReferencedItemsDataListAdapter<UFSportsListMember> createListAdapter(Context context)
    {
        mAdapter = new FavoritesListAdapter(context);
        return mAdapter;

    }

    @Override
    public void onActivityResume(Activity context, boolean usesAdiConfiguration)
    {
        super.onActivityResume(context, usesAdiConfiguration);
        if (mListAdapter != null)
        {
            // Redraws the rows after the parent's resume handling.
            mListAdapter.notifyDataSetChanged();
        }
        if (mAdapter != null)
        {
            mAdapter.onActivityResume(context);
        }
    }

    @Override
    public void onActivityPause()
    {
        super.onActivityPause();
        // This call has no null check, so onActivityPause requires createListAdapter to have run
        // first.
        mAdapter.onActivityPause();
    }

    @Override
    protected void onEndContentLoad(ListItemsInfo<UFSportsListMember> info, PeriodicalDataLoadTask.RequestResult gettingDataResult)
    {
        if (info != null)
        {
            // A null info leaves the stored favourites unchanged.
            UserFavourites.setList(info.getItems());
        }

        super.onEndContentLoad(info, gettingDataResult);
    }
}
