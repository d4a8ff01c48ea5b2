/*
 * Base for data adapters shown as lists. By default it uses the full list wrapper and no title,
 * and it requires subclasses to supply the IListAdapter for a given context. It also holds a
 * listener for list item actions that the host sets. appResources is read from the application
 * singleton when the adapter is created.
 */
package com.dalmenia.betdroid_lib.data;

import android.content.Context;
import android.content.res.Resources;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.adapters.IListAdapter;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.helper.ListViewWrapperType;
import com.dalmenia.betdroid_lib.util.ListItemCallbackActionListener;

public abstract class BwinDataAbstractListAdapter<T extends Info> extends BwinDataAdapter<T>
{
    protected Resources appResources = BetdroidApplication.instance().getResources();

    public ListViewWrapperType getListViewWrapperType()
    {
        return ListViewWrapperType.full_list;
    }

    public String getTitle()
    {
        return null;
    }

    public abstract IListAdapter getListAdapter(Context context);

    protected ListItemCallbackActionListener mListItemCallbackActionListener;

    public void setListItemCallbackActionListener(ListItemCallbackActionListener listener)
    {
        mListItemCallbackActionListener = listener;
    }

}
