/*
 * Builds the my-bets list screen with two filter spinners, one for bet status and one for date
 * range, both feeding a shared MyBetsWindowedListDataAdapter. onCreateView fills both spinners and
 * picks the starting filters from stored preferences, which fragment arguments can override, and
 * pushes them into the adapter. A spinner selection that differs from the adapter's current filter
 * stores the new choice, writes it back into the arguments when they already carry that key, sets
 * it on the adapter and reloads from the first item. Choosing a status also relabels the date
 * spinner's "all" entry and the empty-list title.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.MyBetsWindowedListDataAdapter;
import com.dalmenia.betdroid_lib.pos.MyBetsDateFilter;
import com.dalmenia.betdroid_lib.pos.MyBetsStatusFilter;
import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseItem;
import com.dalmenia.betdroid_lib.ui.view.cspinner.CSpinner;
import com.dalmenia.betdroid_lib.ui.view.cspinner.OnItemSelectListener;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;

import java.util.ArrayList;
import java.util.List;

public class MybetListFragment extends ApplicationFragment {

	private CSpinner dateFilterSpinner;
	private CSpinner statusFilterSpinner;
	/**
	 * Cast view of the inherited data adapter, through which every filter read and write in this
	 * class goes.
	 */
	private MyBetsWindowedListDataAdapter dataAdapter = (MyBetsWindowedListDataAdapter) mBwinDataAdapter;
	private String mEmptyMessageTitle;

	@Override
	public BwinDataAbstractListAdapter<?> getDataAdapter() {
		return new MyBetsWindowedListDataAdapter();
	}

	@Override
	protected String getEmptyDataMessage() {
		return mContext.getString(R.string.mybets_message_empty);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);

		mEmptyMessageTitle = getString(R.string.mybets_message_empty);

		dateFilterSpinner = (CSpinner) v.findViewById(R.id.data_filter_spinner);
		List<BaseItem> dateFilterList = new ArrayList<BaseItem>();
		// Starts with empty text because updateDateFilterItem gives it a status-dependent label
		// before the spinner is drawn.
		final SpinnerDateFilterItem myBetsDateFilterAll = new SpinnerDateFilterItem("", MyBetsDateFilter.ALL);
		dateFilterList.add(myBetsDateFilterAll);
		dateFilterList.add(new SpinnerDateFilterItem(getString(R.string.mybets_date_filter_today_items), MyBetsDateFilter.TODAY));
		dateFilterList.add(new SpinnerDateFilterItem(getString(R.string.mybets_date_filter_yesterday_items), MyBetsDateFilter.YESTERDAY));		
		final FilterSpinnerAdapter dateFilterSpinnerAdapter = new FilterSpinnerAdapter(getActivity(), dateFilterList, getString(R.string.mybets_filter_type_date_prefix));
		dateFilterSpinner.setAdapter(dateFilterSpinnerAdapter);
		dateFilterSpinner.setOnItemSelectListener(new OnItemSelectListener() {			
			@Override
			public void onItemSelect(View clickedView) {
				SpinnerDateFilterItem item  = (SpinnerDateFilterItem) clickedView.getTag();
				// Picking the entry that is already active does nothing, so no reload is
				// triggered.
				if(item.getDateFilter() != dataAdapter.getMyBetsDateFilter()) {
					onDateFilterSelect(item);
				}				
			}
		});		

		statusFilterSpinner = (CSpinner) v.findViewById(R.id.status_filter_spinner);
		List<BaseItem> statusFilterList = new ArrayList<BaseItem>();
		statusFilterList.add(new SpinnerStatusFilterItem(getString(R.string.mybets_status_filter_all_items), MyBetsStatusFilter.ALL));
		statusFilterList.add(new SpinnerStatusFilterItem(getString(R.string.mybets_status_filter_open_items), MyBetsStatusFilter.OPEN));
		statusFilterList.add(new SpinnerStatusFilterItem(getString(R.string.mybets_status_filter_won_items), MyBetsStatusFilter.WON));
		statusFilterList.add(new SpinnerStatusFilterItem(getString(R.string.mybets_status_filter_lost_items), MyBetsStatusFilter.LOST));
		statusFilterList.add(new SpinnerStatusFilterItem(getString(R.string.mybets_status_filter_canceled_items), MyBetsStatusFilter.CANCELLED));
		final FilterSpinnerAdapter statusFilterSpinnerAdapter = new FilterSpinnerAdapter(getActivity(), statusFilterList, getString(R.string.mybets_filter_type_status_prefix));
		statusFilterSpinner.setAdapter(statusFilterSpinnerAdapter);
		statusFilterSpinner.setOnItemSelectListener(new OnItemSelectListener() {			
			@Override
			public void onItemSelect(View clickedView) {
				SpinnerStatusFilterItem item  = (SpinnerStatusFilterItem) clickedView.getTag();
				if(item.getStatusFilter() != dataAdapter.getMyBetsStatusFilter()) {
					// The empty-list title is a template whose "%s" is replaced by the chosen
					// status label.
					mListViewWrapper.setEmptyHeaderTitle(mEmptyMessageTitle.replace("%s", item.getItemText()));
					// The "all" date entry is relabelled to match the new status, and the notify
					// call that follows makes the date spinner redraw that text.
					updateDateFilterItem(item.getStatusFilter(), myBetsDateFilterAll);
					dateFilterSpinnerAdapter.notifyDataSetChanged();
					onStatusFilterSelect(item);
				}				
			}
		});	

		// Stored preference ordinals are the defaults, and an argument key that is present
		// replaces them.
		int statusFilterEnumIndex = Prefs.getMyBetsStatusFilter(getActivity());
		int dateFilterEnumIndex = Prefs.getMyBetsDateFilter(getActivity());
		if(getArguments() != null && !getArguments().isEmpty()) {
			if(getArguments().keySet().contains("intent.extra.mybets_status_filter")) {
				statusFilterEnumIndex = getArguments().getInt("intent.extra.mybets_status_filter");
			}
			if(getArguments().keySet().contains("intent.extra.mybets_date_filter")) {
				dateFilterEnumIndex = getArguments().getInt("intent.extra.mybets_date_filter");
			} 
		}
		// The same integer serves as the spinner position and the enum ordinal, so each spinner
		// list must be built in enum order; an index past the enum length throws
		// ArrayIndexOutOfBoundsException on values().
		statusFilterSpinner.setCurrentItemIndex(statusFilterEnumIndex);
		MyBetsStatusFilter statusFilter = MyBetsStatusFilter.values()[statusFilterEnumIndex];
		dataAdapter.setMyBetsStatusFilter(statusFilter);
		// The "all" date label is set here, before the date spinner selects its index, so the
		// first draw already shows the right text.
		updateDateFilterItem(statusFilter, myBetsDateFilterAll);
		dateFilterSpinner.setCurrentItemIndex(dateFilterEnumIndex);
		dataAdapter.setMyBetsDateFilter(MyBetsDateFilter.values()[dateFilterEnumIndex]);
		// Unlike the selection handler, which uses the spinner item's text, the initial title
		// comes from the enum's own filter text.
		String filterName = MyBetsStatusFilter.getFilterTextByTitle(dataAdapter.getMyBetsStatusFilter());
		mListViewWrapper.setEmptyHeaderTitle(mEmptyMessageTitle.replace("%s", filterName));
		statusFilterSpinnerAdapter.notifyDataSetChanged();
		dateFilterSpinnerAdapter.notifyDataSetChanged();	
		return v;
	}

	private void onStatusFilterSelect(SpinnerStatusFilterItem item) {		
		// Persisting the ordinal means a new fragment without arguments reopens on this status.
		Prefs.setMyBetsStatusFilter(getActivity(), item.getStatusFilter().ordinal());
		// Arguments are only rewritten when they already carry the key; otherwise a recreated
		// fragment would restore the old argument value over the saved preference.
		if(getArguments() != null && getArguments().keySet().contains("intent.extra.mybets_status_filter")) {
			getArguments().putInt("intent.extra.mybets_status_filter", item.getStatusFilter().ordinal());
		}
		dataAdapter.setMyBetsStatusFilter(item.getStatusFilter());
		// Changing the filter alone does not refetch; loadFirstItems restarts the windowed list
		// from its first page.
		dataAdapter.loadFirstItems();
	}

	private void onDateFilterSelect(SpinnerDateFilterItem item) {
		Prefs.setMyBetsDateFilter(getActivity(), item.getDateFilter().ordinal());
		if(getArguments() != null && getArguments().keySet().contains("intent.extra.mybets_date_filter")) {
			getArguments().putInt("intent.extra.mybets_date_filter", item.getDateFilter().ordinal());
		}
		dataAdapter.setMyBetsDateFilter(item.getDateFilter());
		dataAdapter.loadFirstItems();
	}	

	private void updateDateFilterItem(MyBetsStatusFilter currentStatusFilter, SpinnerDateFilterItem spinnerItem) {
		// Only OPEN labels the date entry as all items; every other status uses the 90-day label.
		if(currentStatusFilter == MyBetsStatusFilter.OPEN) {
			spinnerItem.setItemText(getString(R.string.mybets_date_filter_all_items));
		} else {
			spinnerItem.setItemText(getString(R.string.mybets_date_filter_90_days));
		}
	}

	@Override
	public void onStartContentLoad() {
		// Open drop-downs are closed before a load so they don't sit over the list being
		// refreshed.
		statusFilterSpinner.collapseDropDownList();		
		dateFilterSpinner.collapseDropDownList();
		super.onStartContentLoad();
	}

	@Override
	public Animation getRemovingAnimation() {
		// Loaded from the application's base context rather than the activity.
		return AnimationUtils.loadAnimation(BetdroidApplication.instance().getBaseContext(), R.anim.frag_slide_down_out);
	}

	@Override
	public boolean isLoginRelatedFragment() {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		CapptainSdkTracker.handleMyBetsActivityStart(getActivity(), dataAdapter.getMyBetsStatusFilter(), dataAdapter.getMyBetsDateFilter());
		// Marks this adapter's info type for forced update in the shared DataCache each time the
		// screen resumes.
		DataCache.getInstance().setForceUpdate(dataAdapter.getInfoType());
	}
}
