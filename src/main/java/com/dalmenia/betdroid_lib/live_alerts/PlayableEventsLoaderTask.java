/*
 * Fetches the events of one league off the main thread through SearchManager, then hands the list
 * to a listener on the main thread unless the task was cancelled.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import android.os.AsyncTask;

import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.SearchManager;

import java.util.List;

public class PlayableEventsLoaderTask extends AsyncTask<Void, Void, List<Event>> {
	private Long mLeagueId;
	private OnDataLoadedListener mListener;

	public PlayableEventsLoaderTask(Long leagueId, OnDataLoadedListener listener) {

		mLeagueId = leagueId;
		mListener = listener;
	}

	public interface OnDataLoadedListener {
		public void onDataLoaded(List<Event> events);
	}

	@Override
	public List<Event> doInBackground(Void... params) {

		// Any exception during the lookup makes the task return null, so the listener must accept
		// a null list as well as an empty one.
		List<Event> events = null;
		try {
			events = SearchManager.instance().getEventsNameByLeagueId(mLeagueId.toString());
		} catch (Exception e) {
			return null;
		}
		return events;

	}

	@Override
	public void onPostExecute(List<Event> retValue) {
		// A cancelled task delivers nothing to the listener.
		if (!isCancelled()) {
			mListener.onDataLoaded(retValue);
		}
	}
}
