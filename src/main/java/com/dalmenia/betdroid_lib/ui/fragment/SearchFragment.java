/*
 * Runs an event search screen whose list switches between the saved search history and results
 * from a FinderListDataAdapter. Typing or tapping the search button passes a trimmed, lower-cased
 * phrase to the adapter, refreshes it and records the phrase at the front of a history capped at
 * ten entries. That history is kept as a JSON array string in the default SharedPreferences, so it
 * survives restarts. Tapping a history entry runs it as a search, while its remove action deletes
 * it. Clearing the field returns to the history view, and onResume either starts a pending search
 * from the arguments or decides whether to show the keyboard.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.FinderListDataAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.SearchHistoryListItem;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.EditTextClearable;
import com.dalmenia.betdroid_lib.ui.view.SwipeRefreshLayoutEx;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.OnPressedTouchListener;
import com.dalmenia.betdroid_lib.util.SearchActionListener;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchFragment extends ApplicationFragment {
	/**
	 * Argument key for a query to put in the field and search for as soon as the fragment resumes.
	 */
	public static final String EXTRA_SEARCH_QUERY = "extra_search_query";

	/**
	 * SharedPreferences key under which the history JSON array is stored.
	 */
	private static final String HISTORY_LIST_ID = "FREE_STRING_HISTORY_LIST";

	/**
	 * Upper bound enforced both when reading stored history and when adding a new entry.
	 */
	private static final int MAX_HISTORY_LIST_SIZE = 10;

	protected EditTextClearable mSearchField;
	private TextView searchButton;
	private SearchActionListener mSearchActionListener;

	protected ArrayList<String> mHistoryList;
	protected IReferencedItemsDataListAdapter<GeneralListItem> mHistoryListAdapter;
	/**
	 * True while the list shows search results, false while it shows history; only results mode
	 * allows swipe-to-refresh.
	 */
	private boolean isEventsListMode = true;

	private View mCancelButton;
	protected Activity mActivity;
	/**
	 * Running a history entry fills the field, switches to results mode, moves the entry to the
	 * top of the history, sets the phrase and refreshes.
	 */
	private SearchHistoryListItem.ActionListener<String> onItemSelectListener = new SearchHistoryListItem.ActionListener<String>() {
		@Override
		public void onItemAction(String item) {
			ActivityHelper.hideVirtualKeyboard(BetdroidApplication.instance(), mSearchField, 0);
			mSearchField.clearFocus();
			mSearchField.setText(item);
			selectEventsList();
			addRequestToHistory(item);
			setFreeString(getSearchText());
			mBwinDataAdapter.refresh();
		}
	};
	private SearchHistoryListItem.ActionListener<String> onItemRemoveListener = new SearchHistoryListItem.ActionListener<String>() {

		@Override
		public void onItemAction(String item) {
			// The history is persisted and the adapter rebuilt from the edited list, so the screen
			// and stored JSON stay in step.
			mHistoryList.remove(item);
			writeHistoryList(mContext, mHistoryList);
			mHistoryListAdapter.updateDataAndNotifyDataSetChanged(historyListToAdapterItems(mHistoryList));

			mBwinDataAdapter.refresh();
		}
	};

	/**
	 * Set when the arguments carry a query; consumed once in onResume.
	 */
	private boolean startSearchOnResume;

	@Override
	protected BwinDataAbstractListAdapter<?> getDataAdapter() {
		return new FinderListDataAdapter();
	}

	@Override
	protected boolean isEnabledSwipeToRefresh() {
		return true;
	}

	@Override
	protected SwipeRefreshLayoutEx.SwipeRefreshStrategy getSwipeRefreshStrategy() {
		return new SwipeRefreshLayoutEx.SwipeRefreshStrategy() {

			@Override
			public boolean triggerSwipeToRefresh() {
				// Refresh is offered only in results mode and only when the list is already
				// scrolled to the top.
				return isEventsListMode && !UiHelper.canViewScrollUp(getListView());
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		UiHelper.setClickListenerMock(view);

		prepareCancelButton(view);
		prepareSearchField(view);
		// Must follow prepareSearchField, which creates the mSearchActionListener that the button
		// reuses as its click listener.
		prepareSearchButton(view);

		// An argument query wins over the last typed text, and the search itself waits until
		// onResume.
		if (getArguments() != null && getArguments().containsKey(EXTRA_SEARCH_QUERY)) {
			mSearchField.setText(getArguments().getString(EXTRA_SEARCH_QUERY));
			startSearchOnResume = true;
		} else {
			if (!StringHelper.isEmptyString(mLastText)) {
				mSearchField.setText(mLastText);
			}
		}

		mHistoryList = readHistoryList(mContext);
		mHistoryListAdapter = createListAdapter(mContext);
		mHistoryListAdapter.updateData(historyListToAdapterItems(mHistoryList));

		// An empty field starts on the history list instead of results.
		if (getSearchText().isEmpty()) {
			selectHistoryList();
		}
		return view;
	}

	private List<GeneralListItem> historyListToAdapterItems(List<String> historyList) {
		ArrayList<GeneralListItem> items = new ArrayList<GeneralListItem>();
		for (String historyItem : historyList) {
			items.add(new SearchHistoryListItem(historyItem, onItemSelectListener, onItemRemoveListener));
		}
		return items;
	}

	/**
	 * Static, so the last typed text outlives this fragment instance and refills the field when
	 * the screen is rebuilt without a query argument.
	 */
	private static String mLastText;

	private void prepareSearchField(View view) {

		mSearchField = (EditTextClearable) view.findViewById(R.id.search_field);
		// Clearing the field shows history, drops the adapter's phrase and ends any loading
		// indicator with a NONE result.
		mSearchField.setOnEmptyTextListener(new EditTextClearable.OnEmptyTextListener() {
			@Override
			public void onEmptyText() {
				selectHistoryList();
				setFreeString("");
				mListViewWrapper.onEndContentLoad(GettingDataResult.NONE);
			}
		});

		mSearchActionListener = createSearchActionListener();
		mSearchField.setOnEditorActionListener(mSearchActionListener);
		mSearchField.setOnFocusChangeListener(mSearchActionListener);
		mSearchField.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, final int count, final int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				mLastText = s.toString();
			}
		});
	}

	private void prepareCancelButton(View view) {
		mCancelButton = view.findViewById(R.id.search_button_cancel);
		mCancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((HomeActivity) getActivity()).handleBackPressed();
			}
		});
		mCancelButton.setOnTouchListener(new OnPressedTouchListener());
	}

	private void prepareSearchButton(View view) {
		searchButton = (TextView) view.findViewById(R.id.search_button);
		searchButton.setText("\ue660");
		searchButton.setOnClickListener(mSearchActionListener);
	}

	private SearchActionListener createSearchActionListener() {
		return new SearchActionListener(mSearchField) {

			@Override
			protected void onSearchTextCanged() {
				// An empty or all-space query is not added to history or tracked, but still resets
				// the phrase and refreshes the adapter.
				String searchText = getSearchText().trim().toLowerCase(Locale.getDefault());
				if (!searchText.isEmpty()) {
					SearchFragment.this.addRequestToHistory(searchText);
					CapptainSdkTracker.handleFinderButtonClick(searchText);
				}

				setFreeString(searchText);
				mBwinDataAdapter.refresh();
				mSearchField.clearFocus();
				selectEventsList();
			}

			@Override
			protected void onSearchEditMode(boolean editMode) {
			}

			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		if (startSearchOnResume) {
			// The flag is cleared before clicking, so the argument query runs only on the first
			// resume.
			startSearchOnResume = false;
			searchButton.performClick();
		}
		((HomeActivity) getActivity()).getHomeFManager().executeFragmentTask(new Runnable() {

			@Override
			public void run() {
				// Queued on the home fragment manager instead of called directly, so it runs when
				// that manager executes its fragment tasks.
				toogleKeyboard();
			}
		});
	}

	private void toogleKeyboard() {
		// Show keyboard only if list is empty -
		// if list has items, don't have to search immediately
		if (mBwinDataAdapter.getListAdapter(mActivity).getCount() == 0 && mHistoryListAdapter.getCount() == 0) {
			mSearchField.requestFocus();
			mSearchField.selectAll();
			ActivityHelper.showVirtualKeyboard(mContext, 100);
		} else {
			ActivityHelper.hideKeyboard(getActivity());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public int getContentLayoutID() {
		return R.layout.finder_fragment;
	}

	@Override
	public Animation getRemovingAnimation() {
		Animation animation = AnimationUtils.loadAnimation(BetdroidApplication.instance().getBaseContext(), R.anim.frag_slide_right_out);
		// When the keyboard was open, the slide-out starts 200 ms later so the keyboard closes
		// first.
		if (ActivityHelper.hideKeyboard(getActivity())) {
			// hide keyboard before slide animation
			animation.setStartOffset(200);
		}
		return animation;
	}

	public IReferencedItemsDataListAdapter<GeneralListItem> createListAdapter(Context context) {
		return new GeneralListAdapter(context);
	}

	private String getSearchText() {
		// Gives an empty string before the field exists, so callers can call isEmpty or trim
		// without a null check.
		return mSearchField != null ? mSearchField.getText().toString() : "";
	}

	private void selectEventsList() {
		isEventsListMode = true;
		mListViewWrapper.setEmptyTitle(mApplication.getString(com.dalmenia.betdroid_lib.R.string.event_no_bets));
		String title = mApplication.getString(com.dalmenia.betdroid_lib.R.string.no_events_found_for, getSearchText());
		mListViewWrapper.setEmptySubtitle(title);
		// Puts the results adapter back onto the list that selectHistoryList pointed at the
		// history adapter.
		mListViewWrapper.getListView().setAdapter(mBwinDataAdapter.getListAdapter(mContext));
	}

	private void selectHistoryList() {
		isEventsListMode = false;
		mListViewWrapper.setEmptyTitle("");
		mListViewWrapper.setEmptySubtitle("");
		mListViewWrapper.getListView().setAdapter(mHistoryListAdapter);
	}

	/**
	 * Keeps most-recent-first order with no duplicates. Example: with ten entries and a new query
	 * "x", the last entry is dropped and "x" goes to position 0, leaving ten; if "x" was already
	 * listed, its removal leaves nine, so nothing else is dropped.
	 */
	private void addRequestToHistory(String searchRequest) {

		int index = mHistoryList.indexOf(searchRequest);

		if (index >= 0) {
			mHistoryList.remove(index);
		}

		if (mHistoryList.size() >= MAX_HISTORY_LIST_SIZE) {
			mHistoryList.remove(mHistoryList.size() - 1);
		}
		mHistoryList.add(0, searchRequest);
		writeHistoryList(mContext, mHistoryList);
		mHistoryListAdapter.updateDataAndNotifyDataSetChanged(historyListToAdapterItems(mHistoryList));
	}

	protected void setFreeString(String searchText) {
		((FinderListDataAdapter) mBwinDataAdapter).setFindPhrase(searchText);
		if (searchText.isEmpty()) {
			mListViewWrapper.setEmptyTitle("");
			mListViewWrapper.setEmptySubtitle("");
		} else {
			mListViewWrapper.setEmptyTitle(mApplication.getString(com.dalmenia.betdroid_lib.R.string.event_no_bets));
			mListViewWrapper.setEmptySubtitle(mApplication.getString(com.dalmenia.betdroid_lib.R.string.no_events_found_for, searchText));
		}
	}

	private static ArrayList<String> readHistoryList(Context context) {

		ArrayList<String> result = new ArrayList<String>(MAX_HISTORY_LIST_SIZE);
		try {
			String historyJsonString = PreferenceManager.getDefaultSharedPreferences(context)
					.getString(HISTORY_LIST_ID, null);

			if (historyJsonString != null) {
				// A malformed stored string throws JSONException in this constructor, and the
				// catch returns the empty list.
				JSONArray jsonArray = new JSONArray(historyJsonString);
				int jsonArrayLength = jsonArray.length();
				// Stored arrays longer than the cap are truncated to the first ten entries, which
				// are the newest.
				if (jsonArrayLength > MAX_HISTORY_LIST_SIZE) {
					jsonArrayLength = MAX_HISTORY_LIST_SIZE;
				}
				for (int i = 0; i < jsonArrayLength; i++) {
					result.add(jsonArray.get(i).toString());
				}
			}
		} catch (JSONException e) {
			// Do nothing
		}
		return result;
	}

	private static void writeHistoryList(Context context, ArrayList<String> historyList) {

		JSONArray jsonArray = new JSONArray();
		final int historyListLength = historyList.size();
		for (int i = 0; i < historyListLength; i++) {
			jsonArray.put(historyList.get(i));
		}

		// commit writes synchronously, so the history is on disk before the adapter is updated.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(HISTORY_LIST_ID, jsonArray.toString()).commit();
	}
}
