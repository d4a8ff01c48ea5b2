package com.dalmenia.betdroid_lib.data;

import android.os.AsyncTask;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.data.background_job.IBackgroundJob;
import com.dalmenia.betdroid_lib.data.searchtask.ISearchTask;
import com.dalmenia.betdroid_lib.helper.ListViewWrapperType;

/**
 * List adapter that appends more pages when the user pulls. At most one extra-page task runs at a
 * time, and never alongside a full load.
 */
public abstract class BwinDataPullToLoadListAdapter<T extends ListItemsInfo<E>, E> extends BwinDataListAdapter<T, E>
{
	protected T mAdditionalInfo;
	private AsyncTask<IBackgroundJob, Void, IBackgroundJob> mAdditionalAsyncTask;

	@Override
	public ListViewWrapperType getListViewWrapperType()
	{
		return ListViewWrapperType.pull_to_load_list;
	}

	/**
	 * Called when user pulls view to load.
	 */
	public void onPullToLoad()
	{
		// If getAdditionalSearchTask returns null, nothing is loaded.
		startLoadAdditionalDataInternal(getAdditionalSearchTask());
	}


	/**
	 * In this method we clear running additional task
	 */
	@Override
	protected void startLoadDataInternal(IBackgroundJob searchTask)
	{
		//Stop MoreDataTask before we start first one. There is no sense to load two parts together
		if (mAdditionalAsyncTask != null)
		{
			mAdditionalAsyncTask.cancel(true);
			mAdditionalAsyncTask = null;
		}
		super.startLoadDataInternal(searchTask);
	}

	private void startLoadAdditionalDataInternal(IBackgroundJob searchTask)
	{
		if (searchTask != null)
		{
			// Stops any main load so it cannot replace mInfo while the extra page is being merged.
			clearRunningTasks();
			if (mAdditionalAsyncTask != null)
			{
				mAdditionalAsyncTask.cancel(true);
			}
			mAdditionalAsyncTask = new AsyncTask<IBackgroundJob, Void, IBackgroundJob>()
			{
				@SuppressWarnings("unchecked")
				@Override
				protected IBackgroundJob doInBackground(IBackgroundJob... params)
				{
					IBackgroundJob searchTask = params[0];
					searchTask.doUpdate();
					return searchTask;
				}

				@Override
				protected void onPostExecute(IBackgroundJob result)
				{
					// On error, or when the result is not of type T, the load still ends with
					// null, so listeners always get an end callback.
					if (result.hasError())
					{
						result.getErrorInfo();
						BwinDataPullToLoadListAdapter.this.onEndAdditionalContentLoad(null);
					} else
					{
						Info resultInfo = result.getInfo();
						try
						{
							@SuppressWarnings("unchecked")
							T info = (T) resultInfo;
							BwinDataPullToLoadListAdapter.this.onEndAdditionalContentLoad(info);
						} catch (Exception ignored)
						{
							BwinDataPullToLoadListAdapter.this.onEndAdditionalContentLoad(null);
						}
					}
				}
			};
			executeTask(mAdditionalAsyncTask, searchTask);
		}
	}

	protected void onEndAdditionalContentLoad(T additionalInfo)
	{
		if (additionalInfo != null)
		{
			if (mInfo != null)
			{
				mAdditionalInfo = additionalInfo;
				addAdditionalContent(mInfo, mAdditionalInfo);
				if (hasInfoStableId())
				{
					DataCache.getInstance().put(getInfoType(), mInfo, getInfoStableId());
				} else
				{
					DataCache.getInstance().put(getInfoType(), mInfo);
				}
			}
		}
		// Always reports the current mInfo, whether the merge happened or not. An extra page is
		// dropped if no first page was loaded.
		super.onEndContentLoad(mInfo, null);
	}

	/**
	 * @return true if we have some data to load
	 */
	public abstract boolean hasAdditionalContent();

	/**
	 * This method is used to add loaded content to the existing info.
	 *
	 * @param info    previously loaded info
	 * @param addInfo new info that have to be added
	 */
	protected abstract void addAdditionalContent(T info, T addInfo);

	protected abstract ISearchTask getAdditionalSearchTask();
}
