/*
 * Paged free-text search list: getSearchTask fetches the current page and getAdditionalSearchTask
 * the next one. Both go through FinderSearchTask, share one page cache and use at most 50 items
 * per page. Changing the phrase resets to page 1, empties that cache, drops the cached result and
 * clears the list. Pull-to-load is offered while fewer events are loaded than the reported total.
 */
package com.dalmenia.betdroid_lib.data;

import android.content.Context;
import android.util.SparseArray;

import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.FinderListInfo;
import com.dalmenia.betdroid_lib.data.searchtask.FinderSearchTask;
import com.dalmenia.betdroid_lib.data.searchtask.ISearchTask;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.List;

public class FinderListDataAdapter extends BwinDataPullToLoadListAdapter<FinderListInfo, GeneralListItem>
{
    private String findPhrase;
	/**
	 * Shared with every FinderSearchTask this adapter creates; access here is synchronized on the
	 * array itself.
	 */
	private SparseArray<List<GeneralListItem>> pageCache = new SparseArray<List<GeneralListItem>>();

    private static final int INITIAL_PAGE = 1;
    private static final int MAX_PAGE_SIZE = 50;

    private int currentPage = INITIAL_PAGE;

    public String getFindPhrase()
    {
        return findPhrase;
    }

    public void setFindPhrase(String freeString)
    {
        // The comparison ignores case, so a change in letter case alone keeps the current page and
        // cache.
        if (!StringHelper.isEqualsIgnoreCase(findPhrase, freeString))
        {
            currentPage = INITIAL_PAGE;
            this.findPhrase = freeString;
			clearPageCache();
            DataCache.remove(mContentDescription);
            mListAdapter.updateDataAndNotifyDataSetChanged(null);
        }
    }

	private void clearPageCache()
	{
		synchronized (pageCache)
		{
			pageCache.clear();
		}
	}

	@Override
    public ISearchTask getSearchTask()
    {
        return new FinderSearchTask(pageCache, MAX_PAGE_SIZE, currentPage, findPhrase);
    }

    @Override
    protected ISearchTask getAdditionalSearchTask()
    {
        // Requests the next page; the page counter advances only once the page has been added.
        return new FinderSearchTask(pageCache, MAX_PAGE_SIZE, currentPage + 1, findPhrase);
    }

    @Override
    public boolean hasAdditionalContent()
    {
        if (mInfo == null)
        {
            return false;
        }

        int loadedEventsCount = mInfo.getLoadedEventsCount();
        int allEventsCount = mInfo.getAllEventsCount();
        // For example, 50 loaded of 120 in total allows another pull, while 120 of 120 does not.
        return loadedEventsCount < allEventsCount;
    }

    @Override
    protected void addAdditionalContent(FinderListInfo info, FinderListInfo addInfo)
    {
        // mInfo is replaced by the new reply, not merged. For example, after page 1 loads, a
        // successful pull moves currentPage to 2, so the next pull requests page 3.
        currentPage++;
        mInfo = addInfo;
    }

    @Override
    protected IReferencedItemsDataListAdapter<GeneralListItem> createListAdapter(Context context)
    {
        return new GeneralListAdapter(context);
    }
}
