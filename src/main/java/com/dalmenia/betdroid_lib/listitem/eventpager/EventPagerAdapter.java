/*
 * Supplies pager pages, one per sport tab in the list it was given. Each page is a container
 * filled with the rows that GridMarketFilterListItem.addMarketFilterItem adds, followed by one
 * grid row per event. Page views are taken from a shared view cache before inflation is tried.
 * When a page is destroyed, its event grid rows are pushed into another cache. The market template
 * chosen for a sport is read from the shared EventPagerItemState, so a choice saved there changes
 * which game each row shows on the next bind.
 */
package com.dalmenia.betdroid_lib.listitem.eventpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.GridEventListItem;
import com.dalmenia.betdroid_lib.listitem.GridMarketFilterListItem;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.LiveData;
import com.dalmenia.betdroid_lib.search.SportTab;
import com.dalmenia.betdroid_lib.ui.ViewCache;
import com.dalmenia.betdroid_lib.ui.dialog.MarketTemplateDialog;
import com.dalmenia.betdroid_lib.ui.view.pager.RecyclablePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EventPagerAdapter extends RecyclablePagerAdapter<SportTab, EventPagerAdapter.Holder> {

	private static final int VIEW_RESOURCE = R.layout.event_pager_item;

    /**
     * Kept as passed in, not copied; getCount and getItem read it directly.
     */
    private List<SportTab> mSportTabs;
    private EventPagerItemState mEventPagerItemState;
    private boolean mShowSportsIcons;
    private MarketTemplateDialog.Listener mMarketTemplatesListener;

	public static class Holder extends RecyclablePagerAdapter.Holder {
		ViewGroup container;

		public Holder(View v) {
			super(v);
			this.container = (ViewGroup) v;
		}
	}

	@Override
	public void bindViewHolder(Holder holder, ViewGroup parent, SportTab tab) {
        // Rows are appended to the container's current children in list order: filter rows first,
        // then events.
        List<? extends GeneralListItem> listItems = generateListItems(tab);
		for (GeneralListItem listItem : listItems) {
			holder.container.addView(listItem.getView(null, holder.container, false));
		}
	}

	@Override
	public Holder createViewHolder(ViewGroup parent) {
		// A null from the cache falls back to inflating into the pager's parent without attaching.
		// generateViewsInStack fills this cache ahead of time.
		View view = ViewCache.eventPagerViewPageHolders.pop();
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(VIEW_RESOURCE, parent, false);
		}
		return new Holder(view);
	}

    @Override
    public SportTab getItem(int position) {
        return mSportTabs.get(position);
    }

    @Override
	public void onItemDestroyed(Holder holder) {
		super.onItemDestroyed(holder);
		// Walks from the last child down so that removing a child does not shift the indices still
		// to visit. Only children whose id is event_grid_list_item go back to couponViewHolders;
		// any other child is just dropped.
		for (int i = holder.container.getChildCount() - 1; i >= 0; i--) {
			View child = holder.container.getChildAt(i);
			holder.container.removeView(child);
			if (child.getId() == R.id.event_grid_list_item) {
				ViewCache.couponViewHolders.push(child);
			}
		}
	}

	public EventPagerAdapter(List<SportTab> sportTabs, EventPagerItemState eventPagerItemState,
                             boolean showSportsIcons,
                             MarketTemplateDialog.Listener marketTemplatesListener) {
        this.mSportTabs = sportTabs;
        this.mEventPagerItemState = eventPagerItemState;
        this.mShowSportsIcons = showSportsIcons;
        this.mMarketTemplatesListener = marketTemplatesListener;
	}

	private List<GeneralListItem> generateListItems(SportTab sportTab) {
		List<GeneralListItem> listItems = new ArrayList<>();
		List<Event> events = sportTab.getEvents();
		// Starts from the top-results filter and switches to the template saved for this sport id,
		// if any. With nothing saved, the top-results id is used.
		int marketFilterId = MarketFilters.TOP_RESULTS.getId();
		Integer selectedMarketTemplate = mEventPagerItemState.getSelectedMarketTemplate(sportTab.getId().intValue());
		if (selectedMarketTemplate != null && marketFilterId == MarketFilters.TOP_RESULTS.getId()) {
			marketFilterId = selectedMarketTemplate.intValue();
		}
		List<MarketTemplate> marketTemplates = sportTab.getMarketTemplates();
		// A missing template list becomes an empty one, so addMarketFilterItem always receives a
		// list.
		if (marketTemplates == null) {
			marketTemplates = new ArrayList<>();
		}
		// The returned template decides which game each event row shows, via its id.
		MarketTemplate baseMarketTemplate = GridMarketFilterListItem.addMarketFilterItem(
                marketTemplates, listItems, LiveData.getSportEvents(sportTab.getId(), events),
				sportTab.getId().intValue(), marketFilterId, mShowSportsIcons, mMarketTemplatesListener, false);
		for (int j = 0; j < events.size(); ++j) {
			Event event = events.get(j);
			Game game = event.getGameByTemplateId(baseMarketTemplate.getId());
			GridEventListItem listItem = new GridEventListItem(event, game, baseMarketTemplate);
			// Only the last event drops its dividers. With three events, indices 0 and 1 keep them
			// and index 2 does not; an empty event list adds no rows.
			if (j == events.size() - 1) {
				listItem.setShowDividers(false);
			}
			listItems.add(listItem);
		}
		return listItems;
	}

	/**
	 * Pre-inflates count pages with no parent and stacks them for createViewHolder to pop.
	 */
	public static void generateViewsInStack(Context context, int count) {
		for (int i = 0; i < count; i++) {
			View view = LayoutInflater.from(context).inflate(VIEW_RESOURCE, null);
			ViewCache.eventPagerViewPageHolders.push(view);
		}
	}

    @Override
    public int getCount() {
        return mSportTabs.size();
    }
}
