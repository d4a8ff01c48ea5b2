/*
 * Drives a ListView and its empty view through the load cycle, switching between the list, a
 * progress spinner, empty title and subtitle texts, and an info header. onCreateView must run
 * first, because it binds every view the other methods use. onStartContentLoad shows the spinner
 * over an empty list, but only on the first load or when progress on updates is enabled.
 * onEndContentLoad then fills the empty texts according to the request result. The header title,
 * when set, replaces the empty title and subtitle.
 */
package com.dalmenia.betdroid_lib.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

public class ListViewWrapper implements IBwinDataLoadListener {

	/**
	 * Stays true until the first onEndContentLoad, so the spinner appears on the first load even
	 * when mShowProgressOnUpdates is false.
	 */
	private boolean mFirstLoad = true;

	private boolean mShowProgressOnUpdates;

	private View mEmptyViewProgress;
	private ViewGroup mEmptyHeader;
	/**
	 * Starts as empty text, which keeps the info header hidden; any non-empty value makes
	 * onEndContentLoad show the header instead of the empty title and subtitle.
	 */
	private CharSequence mEmptyHeaderTitle = "";

	private TextView mEmptyViewSubtitle;
	private CharSequence mEmptySubTitle;
	/**
	 * A subtitle set before onCreateView wins over the layout's text; it is only displayed for
	 * success, technical-error or NONE results.
	 */
	public void setEmptySubtitle(CharSequence subtitle) {
		mEmptySubTitle = subtitle;
	}

	private TextView mEmptyHeaderViewTitle;
	private TextView mEmptyViewTitle;
	private CharSequence mEmptyTitle;
	public void setEmptyTitle(CharSequence title) {
		mEmptyTitle = title;
	}

	private View mEmptyView;
	public View getEmptyView() {
		return mEmptyView;
	}
	private ListView mListView;
	public ListView getListView() {
		return mListView;
	}

	/**
	 * <p>Whether the progress view is also shown on later loads while the list is empty.</p>
	 * @param isShow true to show progress on every load
	 */
	public void setShowProgressOnUpdates(boolean isShow) {
		mShowProgressOnUpdates = isShow;
	}

	public int getLayoutId() {
		return R.layout.template_list_content;
	}

	/**
	 * Hides the whole empty view, not only the spinner, so the empty title and subtitle disappear
	 * too.
	 */
	public void hideProgressView() {
		mEmptyView.setVisibility(View.GONE);
		mEmptyViewProgress.setVisibility(View.GONE);
	}

	/**
	 * A list with no adapter yet counts as empty, so the empty view shows before any adapter is
	 * set.
	 */
	private boolean isEmpty() {
		return mListView.getAdapter() == null || mListView.getAdapter().isEmpty();
	}

	/**
	 * Binds all views by id, so the view passed in must contain the list, the empty view with its
	 * title, subtitle and progress children, and the info message area.
	 */
	public void onCreateView(View view) {
		mListView = (ListView) view.findViewById(android.R.id.list);

		mEmptyView = view.findViewById(android.R.id.empty);
		mEmptyViewTitle = (TextView)mEmptyView.findViewById(R.id.empty_title);
		mEmptyViewSubtitle = (TextView)mEmptyView.findViewById(R.id.empty_subtitle);
		mEmptyViewProgress = mEmptyView.findViewById(R.id.empty_progress);

		// The layout's text is used only when setEmptyTitle was not called earlier; calling it
		// later still replaces the value shown on the next end of load.
		if (mEmptyTitle == null)
			mEmptyTitle = mEmptyViewTitle.getText();

		if (mEmptySubTitle == null)
			mEmptySubTitle = mEmptyViewSubtitle.getText();

		mEmptyHeader = (ViewGroup) view.findViewById(R.id.info_message_area);
		mEmptyHeaderViewTitle = (TextView) mEmptyHeader.findViewById(R.id.info_message);
		
		TextView iconTextView = (TextView) mEmptyHeader.findViewById(R.id.info_symbol);	
		iconTextView.setText("\ue94c");
	}

	public void onEndContentLoad(Info info, PeriodicalDataLoadTask.RequestResult requestResult) {
		// After this, onStartContentLoad shows the spinner again only if mShowProgressOnUpdates is
		// set.
		mFirstLoad = false;
		mEmptyViewProgress.setVisibility(View.GONE);
		
		if (isEmpty()) {
			mListView.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
			
			// CONNECTION_ERROR clears both texts, SERVICE_UNAVAILABLE sets the string_empty
			// resource, and every other result shows the configured title and subtitle.
			switch (requestResult) {
				case CONNECTION_ERROR:
					mEmptyViewTitle.setText(null);
					mEmptyViewSubtitle.setText(null);
					break;

				case SUCCESS_NETWORK:
				case SUCCESS_CACHE:
				case TECHNICAL_ERROR:
				case NONE:
					mEmptyViewTitle.setText(mEmptyTitle);
					mEmptyViewSubtitle.setText(mEmptySubTitle);
					break;

				case SERVICE_UNAVAILABLE:
					mEmptyViewTitle.setText(R.string.string_empty);
					mEmptyViewSubtitle.setText(R.string.string_empty);
					break;
					
			}
			
		} else {
			mEmptyView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}
		
		// This runs whether or not the list is empty; for example, after setEmptyHeaderTitle("x")
		// with no rows, the empty view shows the header while the title and subtitle are hidden.
		if (mEmptyHeaderTitle.length() > 0) {
			mEmptyHeader.setVisibility(View.VISIBLE);
			mEmptyViewTitle.setVisibility(View.GONE);
			mEmptyViewSubtitle.setVisibility(View.GONE);
		} else {
			mEmptyHeader.setVisibility(View.GONE);
			mEmptyViewTitle.setVisibility(View.VISIBLE);
			mEmptyViewSubtitle.setVisibility(View.VISIBLE);
		}
	}

	public void onStartContentLoad() {

		if (isEmpty()) {
			mListView.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
		
			// Example: with mShowProgressOnUpdates false, a second load on an empty list leaves
			// the previous title and subtitle visible instead of showing the spinner.
			if (mFirstLoad || mShowProgressOnUpdates) {
				mEmptyViewTitle.setVisibility(View.GONE);
				mEmptyViewSubtitle.setVisibility(View.GONE);
				mEmptyHeader.setVisibility(View.GONE);
				mEmptyViewProgress.setVisibility(View.VISIBLE);
			}

		} else {
			mListView.setVisibility(View.VISIBLE);
			mEmptyView.setVisibility(View.GONE);
		}
	}

	public void showProgressView() {
		mEmptyView.setVisibility(View.VISIBLE);
		mEmptyViewProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * Needs onCreateView first because it writes into the header text view; the header's
	 * visibility changes only at the next onEndContentLoad.
	 */
	public void setEmptyHeaderTitle(String iHeaderTitle) {
		// A null title is kept as empty text, which hides the header.
		mEmptyHeaderTitle = iHeaderTitle == null ? "" : iHeaderTitle;
		mEmptyHeaderViewTitle.setText(mEmptyHeaderTitle);
	}

	/** A screen lock covers the list: the list takes no touches until the lock goes. */
	public void onShowScreenLock() {
		if (mListView != null) {
			mListView.setEnabled(false);
		}
	}

	/**
	 * The null check lets lock calls that arrive before onCreateView do nothing.
	 */
	public void onHideScreenLock() {
		if (mListView != null) {
			mListView.setEnabled(true);
		}
	}
}
