/*
 * Renders a horizontal row of sport filter tiles inside a list, one tile per CarouselType.
 * FiltersHolder walks the inflated layout once and keeps each tile's container, icon and title
 * views in three lists that share the same index. onBindViewHolder pairs the i-th filter with the
 * i-th tile, fills the tile from CarouselProvider, hides unused tiles, and sets a click that asks
 * HomeActivity's home manager to open that carousel item. The row is then centered when three or
 * fewer tiles show and left-aligned with edge margins otherwise.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The list reference is stored without copying and read by position at bind time, so its order is
 * the on-screen order.
 */
public class AZSportFiltersItem extends BaseGeneralListItem<AZSportFiltersItem.FiltersHolder> {
	private final List<CarouselType> mFilters;

	/**
	 * Expects the layout to nest as root, then a horizontal container, then tiles, with each
	 * tile's icon TextView at child 0 and its title at child 1; any other shape fails the casts.
	 * The tile count comes from the layout, not from the filter list.
	 */
	public static class FiltersHolder extends ListItemHolder {
		List<ViewGroup> mContainers = new ArrayList<ViewGroup>();
		List<TextView> mIcons = new ArrayList<TextView>();
		List<TextView> mTitles = new ArrayList<TextView>();

		public FiltersHolder(View v) {
			super(v);

			// v is a container
			ViewGroup filtersContainer = (ViewGroup) ((ViewGroup) v).getChildAt(0); // a horizontal layout inside. one item per filter
			for (int i = 0; i < filtersContainer.getChildCount(); i++) {
				ViewGroup itemContainer = (ViewGroup) filtersContainer.getChildAt(i);
				mContainers.add(itemContainer);
				mIcons.add((TextView) itemContainer.getChildAt(0));
				mTitles.add((TextView) itemContainer.getChildAt(1));
			}
		}
	}

	public AZSportFiltersItem(List<CarouselType> mFilters) {
		super(FiltersHolder.class);
		this.mFilters = mFilters;
	}

	@Override
	public void onBindViewHolder(ViewGroup parent, FiltersHolder holder, boolean displayAsLast) {
		ArrayList<ViewGroup> visibleItems = new ArrayList<ViewGroup>();
		for (int i = 0; i < holder.mContainers.size(); i++) {
			ViewGroup item = holder.mContainers.get(i);
			// Tiles past the end of the filter list get null and are hidden. Filters past the tile
			// count are never shown because the loop runs over tiles. For example, 4 tiles and 2
			// filters leave tiles 2 and 3 GONE.
			final CarouselType carouselType = mFilters.size() > i ? mFilters.get(i) : null;
			if (carouselType == null) {
				item.setVisibility(View.GONE);
				continue;
			} else {
				item.setVisibility(View.VISIBLE);
				visibleItems.add(item);
			}

			// Display data is looked up on every bind, so the icon and name follow whatever
			// CarouselProvider holds at that moment.
			final CarouselItem carouselItem = CarouselProvider.instance().getItemByType(carouselType);
			holder.mIcons.get(i).setText(carouselItem.getIcon());
			holder.mTitles.get(i).setText(carouselItem.getName());
			// The listener is replaced on every bind, so a recycled tile opens its current filter.
			// The cast requires the view's context to be a HomeActivity.
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((HomeActivity) v.getContext()).getHomeFManager().onRequestEntity(carouselItem);
				}
			});
		}

		// change item alignment
		if (visibleItems.size() > 0) {
			ViewGroup view = (ViewGroup) holder.rootView;
			LinearLayout filtersContainer = (LinearLayout) view.getChildAt(0); // a horizontal layout inside. one item per filter
			FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) filtersContainer.getLayoutParams();
			// Three or fewer visible tiles are centered with 0dp edge margins; four or more are
			// left-aligned with 10dp before the first and after the last. Comparing against the
			// current gravity skips the update when the row is already in the wanted mode.
			if (visibleItems.size() <= 3) {
				if (flp.gravity != Gravity.CENTER) {
					changeGravity(visibleItems, filtersContainer, flp, Gravity.CENTER, 0, 0);
				}
			} else {
				if (flp.gravity != Gravity.LEFT) {
					changeGravity(visibleItems, filtersContainer, flp, Gravity.LEFT, 10, 10);
				}
			}
		}
	}

	/**
	 * Applies the gravity to the row's FrameLayout params, then converts the dp margins to pixels
	 * for the first and last visible tiles only. With a single visible tile, both margins land on
	 * the same view. visibleItems must be non-empty, which the caller checks before calling.
	 */
	private void changeGravity(ArrayList<ViewGroup> visibleItems, LinearLayout filtersContainer, FrameLayout.LayoutParams flp, int gravityCenter, int leftMarginForFirst, int rightMarginForLast) {
		flp.gravity = gravityCenter;
		filtersContainer.setLayoutParams(flp);

		ViewGroup first = visibleItems.get(0);
		LinearLayout.LayoutParams firstLP = (LinearLayout.LayoutParams)first.getLayoutParams();
		firstLP.leftMargin =  UiHelper.getPixelForDp(first.getContext(), leftMarginForFirst);
		first.setLayoutParams(firstLP);
		ViewGroup last = visibleItems.get(visibleItems.size() - 1);
		LinearLayout.LayoutParams lastLP = (LinearLayout.LayoutParams)last.getLayoutParams();
		lastLP.rightMargin = UiHelper.getPixelForDp(last.getContext(), rightMarginForLast);
	}

	@Override
	public ListItemViewType getViewType() {
		return ListItemViewType.AZ_SPORT_FILTERS;
	}

	@Override
	public FiltersHolder onCreateViewHolder(ViewGroup parent) {
		// The view is inflated without a parent, so the holder reads the tile structure directly
		// from the layout resource.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.az_sports_filters_item, null);
		return new FiltersHolder(v);
	}
}
