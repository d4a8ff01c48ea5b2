/*
 * Shows sport tabs, a single pager page with the selected tab's events, and an optional
 * total-count row as one row of a ListView. The selected tab and market template live in an
 * EventPagerItemState that the list adapter keeps under this item's id, so the selection survives
 * rebinding. A tab or template click writes to that state and calls notifyDataSetChanged. The
 * rebind that follows builds a new pager adapter and height for the new selection. Touches on the
 * tabs and the pager set a flag that isTouched reports.
 */
package com.dalmenia.betdroid_lib.listitem.eventpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.listitem.BaseGeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemHolder;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.search.SportTab;
import com.dalmenia.betdroid_lib.ui.ViewCache;
import com.dalmenia.betdroid_lib.ui.dialog.MarketTemplateDialog;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.pager.ViewPagerTouchDispatchable;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class EventPagerListItem extends BaseGeneralListItem<EventPagerListItem.Holder> {
	
	private static final int VIEW_RESOURCE = R.layout.list_item_event_pager;

	/**
	 * Key under which the adapter stores this item's EventPagerItemState; items with the same id
	 * share one selection.
	 */
	private String mId;
	private List<SportTab> mSportTabs;
	private TotalCountData mTotalCountData;
	private EventPagerItemState mItemState;
	private boolean mIsTouched;
    private MarketTemplateDialog.Listener mMarketTemplatesListener;

	public static class Holder extends ListItemHolder {
		EventPagerTabsContainer tabsContainer;
		ViewPagerTouchDispatchable viewPager;
		View totalCountContainer;
		TextView totalCountTitle;
		TextView totalCountValue;
		FontIconTextView totalCountArrow;
		View totalCountDivider;

		public Holder(View v) {
			super(v);
			this.tabsContainer = (EventPagerTabsContainer) v.findViewById(R.id.event_pager_tabs_container);
			this.viewPager = (ViewPagerTouchDispatchable) v.findViewById(R.id.event_pager);
			this.totalCountContainer = v.findViewById(R.id.event_pager_total_count_container);
			this.totalCountTitle = (TextView) v.findViewById(R.id.event_pager_total_count_title);
			this.totalCountValue = (TextView) v.findViewById(R.id.event_pager_total_count_value);
			this.totalCountArrow = (FontIconTextView) v.findViewById(R.id.event_pager_total_count_arrow);
			this.totalCountDivider = v.findViewById(R.id.event_pager_total_count_divider);
		}
	}

	/**
	 * Returns the state stored for mId, creating and storing a fresh one on first bind, so later
	 * binds and click handlers see the same object.
	 */
	private EventPagerItemState getItemState(GeneralListAdapter adapter) {
		EventPagerItemState itemState = (EventPagerItemState) adapter.getItemState(this.mId);
		if (itemState == null) {
			itemState = new EventPagerItemState();
			adapter.putItemState(this.mId, itemState);
		}
		return itemState;
	}

	@Override
	public void onBindViewHolder(final ViewGroup parent, final Holder holder, boolean isHeader) {
		// State must be loaded first, because the three binders and the click listeners they
		// install all read mItemState.
		this.mItemState = getItemState(getListAdapter(parent));
		bindViewPager(parent, holder);
		bindTabs(parent, holder);
		bindTotalCount(holder);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent) {
		// A null from the cache falls back to inflating; generateViewsInStack fills this cache
		// ahead of time.
		View view = ViewCache.eventPagerViewHolders.pop();
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(VIEW_RESOURCE, parent, false);
		}
		return new Holder(view);
	}

    public EventPagerItemState getItemState() {
        return mItemState;
    }

	public EventPagerListItem(String id, List<SportTab> tabs, TotalCountData totalCountData) {
		super(Holder.class);
		this.mId = id;
		this.mSportTabs = tabs;
		this.mTotalCountData = totalCountData;
	}

	private void bindTabs(final ViewGroup parent, final Holder holder) {
		// A single tab hides the strip, but the pager still shows that tab.
		holder.tabsContainer.setVisibility(mSportTabs.size() == 1 ? View.GONE : View.VISIBLE);
        holder.tabsContainer.setListener(new EventPagerTabsContainer.Listener() {
            @Override
            public void onEventPagerTabClicked(int position) {
                // The new id is stored before notifying, so the rebind that notifyDataSetChanged
                // triggers builds the pager for this tab.
                mItemState.setSelectedTabId(mSportTabs.get(position).getId());
                holder.tabsContainer.onActiveItemChanged(position, true);
                getListAdapter(parent).notifyDataSetChanged();
            }
        });
        holder.tabsContainer.setDispatchTouchListener(getDispatchTouchListener());
        // A null or stale selected id matches no tab, so the first tab is selected and written
        // back. This branch and the get(0) calls need at least one tab, or they throw
        // IndexOutOfBoundsException.
        if (findTabPosition(mItemState.getSelectedTabId()) == -1) {
            holder.tabsContainer.update(mSportTabs, mSportTabs.get(0).getId());
            mItemState.setSelectedTabId(mSportTabs.get(0).getId());
		} else {
            holder.tabsContainer.update(mSportTabs, mItemState.getSelectedTabId());
		}
	}

	private void bindTotalCount(final Holder holder) {
		// Without count data, both the row and its divider are hidden.
		if (mTotalCountData != null) {
			holder.totalCountTitle.setText(mTotalCountData.getTitle());
			holder.totalCountValue.setText(String.valueOf(mTotalCountData.getCount()));
			holder.totalCountArrow.setText("\uE98C");
			holder.totalCountContainer.setOnClickListener(mTotalCountData.getOnClickListener());

			holder.totalCountContainer.setVisibility(View.VISIBLE);
			holder.totalCountDivider.setVisibility(View.VISIBLE);
		} else {
			holder.totalCountContainer.setVisibility(View.GONE);
			holder.totalCountDivider.setVisibility(View.GONE);
		}
	}

	private void bindViewPager(final ViewGroup parent, Holder holder) {
		Context context = holder.rootView.getContext();
		ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
		// Sets the height on the pager's current params so it fits the market row and every event
		// row of the selected tab.
		layoutParams.height = calcViewPagerHeight(context);
		ArrayList<SportTab> sportTabs = new ArrayList<>();
        // The adapter gets a one-element list, so the pager has a single page holding only the
        // selected tab. getSportTabById falls back to the first tab when the stored id matches
        // none.
        sportTabs.add(getSportTabById(mItemState.getSelectedTabId()));
        EventPagerAdapter eventPagerAdapter = new EventPagerAdapter(sportTabs,
                mItemState, true, new MarketTemplateDialog.Listener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onMarketTemplateClick(int sportId, MarketTemplate marketTemplate) {
                        // The template is saved per sport id before the rebind, and the outer
                        // listener is told afterwards. That field is read at click time, so
                        // setMarketTemplatesListener takes effect even after binding.
                        mItemState.setSelectedMarketTemplate(sportId, marketTemplate.getId());
                        getListAdapter(parent).notifyDataSetChanged();
                        if (mMarketTemplatesListener != null) {
                            mMarketTemplatesListener.onMarketTemplateClick(sportId, marketTemplate);
                        }
                    }
                });
        holder.viewPager.setAdapter(eventPagerAdapter);
		holder.viewPager.setDispatchTouchListener(getDispatchTouchListener());
	}

	private int calcViewPagerHeight(Context context) {
		float marketHeight = context.getResources().getDimension(R.dimen.coupons_current_market_height);
		float defaultEventListItemHeight = context.getResources().getDimension(R.dimen.event_grid_list_item_size);
		float dividerSize = UiHelper.getPixelForDp(context, 1);
		// Adds the market row, one 1dp divider, and for each event its row height plus a 1dp
		// divider, then truncates to int. Example: a 48px market row, 60px event rows, a 2px
		// divider at density 2 and three events give 48 + 2 + 3 * (60 + 2) = 236.
		return (int) (marketHeight + dividerSize + (defaultEventListItemHeight + dividerSize) * getSportTabById(mItemState.getSelectedTabId()).getEvents().size());
	}

	/**
	 * The parent must be a ListView or the cast throws. When headers or footers wrap its adapter
	 * in a HeaderViewListAdapter, the wrapped GeneralListAdapter is returned instead.
	 */
	private GeneralListAdapter getListAdapter(ViewGroup parent) {
		ListView listView = (ListView) parent;
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter instanceof HeaderViewListAdapter) {
			listAdapter = (GeneralListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
		}
		return (GeneralListAdapter) listAdapter;
	}

	/**
	 * Linear search that compares Long values; a null or unknown id gives -1.
	 */
	private int findTabPosition(Long id) {
		for (int i = 0; i < mSportTabs.size(); i++) {
			if (mSportTabs.get(i).getId().equals(id)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Pre-inflates count rows with no parent and stacks them for onCreateViewHolder to pop.
	 */
	public static void generateViewsInStack(Context context, int count) {
		for (int i = 0; i < count; i++) {
			View view = LayoutInflater.from(context).inflate(VIEW_RESOURCE, null);
			ViewCache.eventPagerViewHolders.push(view);
		}
	}

	/**
	 * An unknown or null id yields the first tab, so a non-empty list always gives a tab.
	 */
	private SportTab getSportTabById(Long id) {
		int pos = findTabPosition(id);
		if (pos == -1) {
			return mSportTabs.get(0);
		} else {
			return mSportTabs.get(pos);
		}
	}

	/**
	 * Records whether the user is touching the pager or tabs and always returns false so the event
	 * still reaches the views. ACTION_UP and ACTION_CANCEL clear the flag.
	 */
	private View.OnTouchListener getDispatchTouchListener() {
		return new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						mIsTouched = true;
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						mIsTouched = false;
					default:
				}
				return false;
			}
		};
	}

	@Override
	public ListItemViewType getViewType() {
		return ListItemViewType.EVENT_PAGER;
	}

	/**
	 * Stays true from a DOWN or MOVE until an UP or CANCEL reaches the tabs or the pager, because
	 * both share one dispatch listener.
	 */
	public boolean isTouched() {
		return mIsTouched;
	}

    public void setMarketTemplatesListener(MarketTemplateDialog.Listener mMarketTemplatesListener) {
        this.mMarketTemplatesListener = mMarketTemplatesListener;
    }
}
