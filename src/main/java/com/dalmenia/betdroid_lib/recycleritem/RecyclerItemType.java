/*
 * Maps each kind of list row to a factory for its RecyclerView.ViewHolder. Every constant except
 * CURRENT_TIME inflates a layout resource through viewFromResource. CURRENT_TIME builds its view
 * in code with CurrentTimeBinder.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.CurrentTimeBinder;

public enum RecyclerItemType {

	//myBets
	CASH_OUT_DISCLAIMER {
		@Override
		public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
			return new CashOutDisclaimerItem.Holder(viewFromResource(R.layout.cash_out_disclaimer, parent));
		}
	},
	MY_BETS_FILTERS_HANDLER_MOCK {
		@Override
		public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
			return new MyBetsFiltersHandlerMock.Holder(viewFromResource(R.layout.my_bets_filters_handler_mock, parent));
		}
	},

	//systemBetInfoPage
	SYSTEM_TABLE_ROW {
		@Override
		public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
			return new SystemTableRowItem.Holder(viewFromResource(R.layout.my_bet_system_row, parent));
		}
	},
	SYSTEM_TABLE_HEADER {
		@Override
		public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
			return new SystemTableRowHeader.Holder(viewFromResource(R.layout.my_bet_system_header, parent));
		}
	},

	//for multi types lists
	PROGRESSBAR_ITEM {
		@Override
		public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
			return new ProgressBarItem.Holder(viewFromResource(R.layout.progressbar_item, parent));
		}
	},
	INFO_MESSAGE {
		@Override
		public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
			return new InfoMessageItem.Holder(viewFromResource(R.layout.info_message_area, parent));
		}
	},
	CURRENT_TIME {
		@Override
		public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
			// This row has no layout file; its view comes from CurrentTimeBinder using the
			// parent's context.
			return new CurrentTimeRecyclerItem.Holder(CurrentTimeBinder.createView(parent.getContext()));
		}
	};

	/**
	 * Each call returns a new holder whose view is not yet attached to parent.
	 */
	public abstract RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent);

	private static View viewFromResource(@LayoutRes int layoutResId, ViewGroup parent) {
		// attachToRoot is false because the RecyclerView attaches item views itself. Passing
		// parent still lets the layout's root layout params be resolved against it.
		return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
	}
}
