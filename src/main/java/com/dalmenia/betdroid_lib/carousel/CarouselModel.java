/*
 * Keeps the ordered set of carousel tabs for a view pager, saves it to Prefs and builds the tab
 * views. mItemsOrder holds every type, including disabled ones, and per-ordinal enabled flags
 * select which of them appear. updateItems or updateOrder derive the visible list mItems and the
 * position map from these, and every enable or disable call runs updateItems. Top-sport slots are
 * refilled through CarouselMerger and tournament slots from a tournament list, with the attached
 * holder told of changes. initialize(Context) must run before getInstance returns anything and
 * before views are created, since ctx is static.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.IViewPagerItems;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

public class CarouselModel implements IViewPagerItems<CarouselType> {

	/**
	 * Written as the first element of the saved JSON. initialize ignores any save whose first
	 * element differs and keeps CarouselType declaration order.
	 */
	private static final int SAVE_VERSION = 21;

	/**
	 * Set by initialize(Context) and used for Prefs access and icon view creation.
	 */
	protected static Context ctx;

	private static final CarouselType DEFAULT_CAROUSEL_TYPE = CarouselType.LOBBY;

	private final CarouselType mItemsMap[] = CarouselType.values();
	/**
	 * Indexed by CarouselType ordinal; true when the type may appear in mItems.
	 */
	private final boolean mItemsEnabledStateMap[] = new boolean[mItemsMap.length];
	/**
	 * Indexed by ordinal: the type's position in mItems, or -1 when disabled.
	 */
	private final int mItemsPositionMap[] = new int[mItemsMap.length];
	/**
	 * Visible tabs in display order: mItemsOrder filtered by the enabled flags.
	 */
	private ArrayList<CarouselType> mItems = new ArrayList<CarouselType>(mItemsMap.length);
	private CarouselType mCurrentItem = DEFAULT_CAROUSEL_TYPE;
	/**
	 * Covers disabled types too, so a type keeps its place when it is enabled again.
	 */
	private CarouselType mItemsOrder[];

	private CarouselHolder mHolder;
	/**
	 * While true, updateTournaments and updateTopSports return at once; their updates are dropped,
	 * not queued.
	 */
	private boolean stateLocked;
	/**
	 * Starts true and is set again whenever the tab structure changes without the holder applying
	 * it directly.
	 */
	private boolean mRebuildCarousel = true;

	/**
	 * Read once at class load, so BetdroidApplication.instance() must already exist when this
	 * class is first used.
	 */
	private static final float ITEM_PADDING = BetdroidApplication.instance().getResources()
			.getDimension(R.dimen.carousel_item_padding);

	private static CarouselModel instance;

	public static CarouselModel getInstance() {
		return instance;
	}

	/**
	 * Replaces any earlier instance. The context is stored before initialize() because restoring
	 * from Prefs needs it.
	 */
	public static void initialize(Context context) {
		instance = new CarouselModel();
		ctx = context;
		instance.initialize();
	}

	public List<CarouselType> getItems() {
		return mItems;
	}

	@Override
	public int size() {
		return mItems.size();
	}

	@Override
	public CarouselType getItem(int position) {
		// A position outside mItems yields null instead of throwing.
		return (position >= 0 && position < mItems.size()) ? mItems.get(position) : null;
	}

	public int getItemPosition(CarouselType item) {
		// Gives -1 for a disabled type.
		return mItemsPositionMap[item.ordinal()];
	}

	public CarouselType getCurrentItem() {
		return mCurrentItem;
	}

	/**
	 * A disabled target falls back to LOBBY.
	 */
	public void setCurrentItem(CarouselType value) {
		if (mItemsPositionMap[value.ordinal()] < 0) { // DISABLED
			mCurrentItem = DEFAULT_CAROUSEL_TYPE; // select lobby as fallback
		} else {
			mCurrentItem = value;
		}
	}

	public int getCurrentItemPosition() {
		return mItemsPositionMap[mCurrentItem.ordinal()];
	}

	public void setCurrentItemPosition(int currentItemPosition) {
		// Unlike getItem, an out-of-range position throws here.
		setCurrentItem(mItems.get(currentItemPosition));
	}

	private void initialize() {
		CarouselType savedOrder[] = CarouselType.values();
		try {
			String saves = Prefs.getCarouselOrder(ctx);
			// The expected layout is [version, current ordinal, order array, top sports], as
			// written by saveCarouselOrder. Element 1 is not read here; the current tab comes from
			// getLastHomeTabType instead.
			if (saves.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(saves);
				if (jsonArray.length() == 4) {
					int saveVersion = jsonArray.getInt(0);
					if (SAVE_VERSION == saveVersion) {
						String savedOrderStr = jsonArray.getJSONArray(2).toString();
						JSONArray topSports = jsonArray.getJSONArray(3);
						// The order array's JSON text has its brackets stripped, so "[3,0,1]"
						// becomes "3,0,1".
						savedOrder = restoreCarouselOrder(savedOrderStr.substring(1, savedOrderStr.length() - 1));
						int i = 0;
						// Top sports are stored as flat id/text pairs, one pair per slot in
						// SPECIAL_TOP_SPORTS order. A null or "null" id leaves the slot without a
						// sport.
						for (CarouselType item : CarouselType.SPECIAL_TOP_SPORTS) {
							Long sportId = null;
							String val = topSports.getString(i++);
							if (val != null && !"null".equals(val)) {
								sportId = Long.valueOf(val);
							}
							String text = topSports.getString(i++);
							CarouselType.addTopSportItem(item, sportId, text);
						}
					}
				}
			}
		} catch (Exception e) {
		}
		// Any parse failure is swallowed. The order already restored before the failure is kept,
		// or else the declaration order.
		mItemsOrder = savedOrder;
		CarouselType savedCurrentItem;
		int savedCurrentItemOrdinal = Prefs.getLastHomeTabType(ctx);
		// A stored ordinal outside 1 to values().length - 1, including 0, falls back to LOBBY.
		if (savedCurrentItemOrdinal > 0 && savedCurrentItemOrdinal < CarouselType.values().length) {
			savedCurrentItem = CarouselType.values()[savedCurrentItemOrdinal];
		} else {
			savedCurrentItem = DEFAULT_CAROUSEL_TYPE;
		}

		// a fallback if the CASINO carousel has been saved somehow
		if (savedCurrentItem == CarouselType.CASINO) {
			savedCurrentItem = DEFAULT_CAROUSEL_TYPE;
		}

		// All types start enabled, then the tournament slots are disabled until updateTournaments
		// finds tournaments.
		Arrays.fill(mItemsEnabledStateMap, true);
		disableItems(CarouselType.SPECIAL_TOURNAMENTS);

		// A top-sport slot is shown only if a sport id was restored for it.
		for (CarouselType item : CarouselType.SPECIAL_TOP_SPORTS) {
			if (item.getSportId() != null) {
				mItemsEnabledStateMap[item.ordinal()] = true;
			} else {
				mItemsEnabledStateMap[item.ordinal()] = false;
			}
		}

		mItemsEnabledStateMap[CarouselType.CASINO.ordinal()] = true;
		mItemsEnabledStateMap[CarouselType.EDIT.ordinal()] = false;

		updateItems();
		// Runs after updateItems so the position map is current; a disabled saved tab falls back
		// to LOBBY.
		setCurrentItem(savedCurrentItem);
	}

	private void disableItems(CarouselType items[]) {
		for (CarouselType item : items) {
			mItemsEnabledStateMap[item.ordinal()] = false;
		}
		updateItems();
	}

	public boolean isItemEnabled(CarouselType item) {
		return mItemsEnabledStateMap[item.ordinal()];
	}

	public void setEnabledState(CarouselType item, boolean state) {
		mItemsEnabledStateMap[item.ordinal()] = state;
		updateItems();
	}

	public void disableItem(CarouselType item) {
		mItemsEnabledStateMap[item.ordinal()] = false;
		updateItems();
	}

	public void enableItem(CarouselType item) {
		mItemsEnabledStateMap[item.ordinal()] = true;
		updateItems();
	}

	/**
	 * If the current tab became disabled, the first visible tab becomes current; this throws when
	 * no tab is enabled.
	 */
	public void updateItems() {
		mItems.clear();
		for (int i = 0; i < mItemsOrder.length; i++) {
			CarouselType item = mItemsOrder[i];
			if (mItemsEnabledStateMap[item.ordinal()]) {
				mItemsPositionMap[item.ordinal()] = mItems.size();
				mItems.add(item);
			} else {
				mItemsPositionMap[item.ordinal()] = -1; // disabled items have value -1
			}
		}
		if (mItemsPositionMap[mCurrentItem.ordinal()] < 0) {
			mCurrentItem = mItems.get(0);
		}
	}

	/**
	 * Expects orderListNew to hold the enabled tabs in their new order. Enabled slots of
	 * mItemsOrder are refilled in sequence from that list, skipping disabled entries, while
	 * disabled types keep their slots. For example, order [A, B(disabled), C, D] with list [D, A,
	 * C] becomes [D, B, A, C].
	 */
	public void updateOrder(List<CarouselType> orderListNew) {
		int sizeOfOrderListNew = orderListNew.size();
		int newOrderIndex = 0;

		mItems.clear();

		CarouselType newItemsOrder[] = new CarouselType[mItemsOrder.length];

		for (int i = 0; i < mItemsOrder.length; i++) {
			if (mItemsEnabledStateMap[mItemsOrder[i].ordinal()]) {
				while (newOrderIndex < sizeOfOrderListNew
						&& !mItemsEnabledStateMap[orderListNew.get(newOrderIndex).ordinal()]) {
					newOrderIndex++;
				}

				CarouselType item = orderListNew.get(newOrderIndex);
				if (mItemsEnabledStateMap[item.ordinal()] && newOrderIndex < sizeOfOrderListNew) {
					mItemsPositionMap[item.ordinal()] = mItems.size();
					mItems.add(item);
					newOrderIndex++;
					newItemsOrder[i] = item;
				} else {
					// Reached when the list holds fewer enabled entries than mItemsOrder has
					// enabled slots.
					throw new RuntimeException("impossible situation (item=" + item + " sizeOfOrderListNew="
							+ sizeOfOrderListNew + " newOrderIndex=" + newOrderIndex + ")");
				}
			} else {
				newItemsOrder[i] = mItemsOrder[i];
			}
		}

		mItemsOrder = newItemsOrder;
	}

	/**
	 * Maps comma-separated ordinals to types. Null input, a bad number or an out-of-range ordinal
	 * yields the declaration order.
	 */
	private static CarouselType[] restoreCarouselOrder(String source) {
		CarouselType carouselOrder[];
		if (source != null) {
			try {
				String order[] = source.split(",");
				carouselOrder = new CarouselType[order.length];
				for (int i = 0; i < order.length; i++) {
					carouselOrder[i] = CarouselType.values()[Integer.parseInt(order[i])];
				}
			} catch (Exception e) {
				carouselOrder = CarouselType.values();
			}
		} else {
			carouselOrder = CarouselType.values();
		}
		return carouselOrder;
	}

	/**
	 * Writes [SAVE_VERSION, current ordinal, [order ordinals], [id, text, ...]], the layout
	 * initialize parses. The order ordinals are built by hand, while the top sports go through
	 * JSONArray so names are escaped.
	 */
	public void saveCarouselOrder() {
		StringBuilder res = new StringBuilder(64);

		StringBuilder sbItemsOrder = new StringBuilder(mItemsOrder.length * 2);

		sbItemsOrder.append('[');
		sbItemsOrder.append(mItemsOrder[0].ordinal());
		for (int i = 1; i < mItemsOrder.length; i++) {
			sbItemsOrder.append(',');
			sbItemsOrder.append(mItemsOrder[i].ordinal());
		}
		sbItemsOrder.append(']');

		JSONArray jsonArrayTopSports = new JSONArray();

		for (int i = 0; i < CarouselType.SPECIAL_TOP_SPORTS.length; i++) {
			jsonArrayTopSports.put(CarouselType.SPECIAL_TOP_SPORTS[i].getSportId());
			jsonArrayTopSports.put(CarouselType.SPECIAL_TOP_SPORTS[i].getText());
		}

		res.append('[');
		res.append(SAVE_VERSION);
		res.append(',');
		res.append(mCurrentItem.ordinal());
		res.append(',');
		res.append(sbItemsOrder.toString());
		res.append(',');
		res.append(jsonArrayTopSports.toString());
		res.append(']');
		Prefs.setCarouselOrder(ctx, res.toString());
	}

	/**
	 * Also stores the current tab separately; that value, not the one in the order JSON, is what
	 * initialize restores.
	 */
	public void save() {
		saveCarouselOrder();
		Prefs.setLastHomeTabType(ctx, mCurrentItem.ordinal());
	}

	@SuppressLint("InflateParams")
	public static CarouselView createCarouselView(final CarouselType type, LayoutInflater inflater) {
		CarouselView view = (CarouselView) inflater.inflate(R.layout.carousel_view, null);
		view.setType(type);

		FrameLayout iconContainer = (FrameLayout) view.findViewById(R.id.item_icon_container);
		final CarouselIcon icon = getCarouselIcon(type);
		icon.setIconResource(type.getIconID());
		iconContainer.addView((View) icon);
		view.setIconView(icon);

		final TextView label = (TextView) view.findViewById(R.id.item_text);
		label.setText(type.getText());
		view.setLabelView(label);
		// scale font size if the container is too small
		label.post(new Runnable() {

			@Override
			public void run() {
				// Runs after layout, when the label width is known. The cast binds before the
				// multiplication, so padding is truncated then doubled: 8.5 gives 16.
				UiHelper.adjustTextSizeToWidth(label, label.getWidth() - (int) ITEM_PADDING * 2);
			}
		});
		return view;
	}

	/**
	 * Uses the static ctx, so initialize(Context) must have run first.
	 */
	private static CarouselIcon getCarouselIcon(CarouselType type) {
		CarouselIcon icon;

		switch (type) {
		case TODAY:
			icon = new TodayIconView(ctx);
			break;
		case SPECIAL_TOURNAMENT_01:
		case SPECIAL_TOURNAMENT_02:
			icon = new TournamentIconView(ctx);
			break;
		default:
			icon = new FontIconView(ctx);
			break;
		}

		return icon;
	}

	public void setCarouselHolder(CarouselHolder holder) {
		mHolder = holder;
	}

	/**
	 * An enabled item becomes current and is passed to the holder by position, and a null item
	 * clears every tab's active state. Tracking runs in all cases, even with no holder or a
	 * disabled item.
	 */
	public void setCarouselItemActive(CarouselType item, boolean makeScrollAdjust) {
		if (item != null && mHolder != null) {
			int index = getItemPosition(item);
			if (index > -1) {
				mCurrentItem = item;
				mHolder.setCurrentCarouselItem(index, makeScrollAdjust);
			}
		} else if (mHolder != null) {
			mHolder.setAllCarouselItemsActiveState(false);
		}
		CapptainSdkTracker.handleHomeTabSwitch(BetdroidApplication.getCurrentActivity(), item);
	}

	/**
	 * Tournament slot i shows the i-th tournament if the list has one; otherwise it is hidden.
	 */
	public void updateTournaments(final List<TournamentData> list) {
		// enable special tournament items on demand
		if (!stateLocked) {
			final int listSize = list.size();
			for (int i = 0; i < CarouselType.SPECIAL_TOURNAMENTS.length; i++) {
				enableTournamnetItem(CarouselType.SPECIAL_TOURNAMENTS[i], list, listSize, i);
			}
		}
	}

	/**
	 * With a holder attached, the holder is asked to add or remove the tab and no flag is changed
	 * here. Without one, the flag is changed here and a rebuild is marked. Tournament data and
	 * title are refreshed even when the slot is already shown.
	 */
	private void enableTournamnetItem(CarouselType type, final List<TournamentData> list, final int listSize,
			final int index) {
		if (listSize > index) { // activate
			boolean enable = !isItemEnabled(type);

			TournamentData tournament = list.get(index);
			type.setTournament(tournament);
			type.setText(tournament.getShortTournamentTitle());

			if (enable) {
				if (mHolder != null) {
					mHolder.addCarouselItem(type);
				} else {
					enableItem(type);
					setRebuildCarousel(true);
				}
			}
		} else { // hide
			boolean disable = isItemEnabled(type);
			type.setTournament(null);
			if (disable) {
				if (mHolder != null) {
					mHolder.removeCarouselItem(type);
				} else {
					disableItem(type);
					setRebuildCarousel(true);
				}
			}
		}
	}

	/**
	 * Snapshots the visible top-sport tabs, merges them with the new ranking and applies the
	 * result. The custom-order pref decides whether dropped slots are moved.
	 */
	public void updateTopSports(List<Sport> list) {
		if (!stateLocked) {
			List<CarouselMergerItem> currentCarouselItems = getTopSportCarouselItems();
			List<CarouselMergerItem> mergedCarouselItems = CarouselMerger.merge(currentCarouselItems, list);
			boolean customOrder = Prefs.isCusromTopSportsOrderInCarousel();
			applyNewCarouselStructure(currentCarouselItems, mergedCarouselItems, customOrder);
		}
	}

	/**
	 * Only visible tabs are scanned, so hidden slots never enter the merge. "First" means position
	 * 0 of the whole carousel, not first among top sports.
	 */
	private List<CarouselMergerItem> getTopSportCarouselItems() {
		List<CarouselMergerItem> result = new ArrayList<CarouselMergerItem>();
		CarouselType currentItem = getCurrentItem();
		for (int i = 0; i < mItems.size(); i++) {
			CarouselType carouselType = mItems.get(i);
			if (CarouselType.isTopSportType(carouselType)) {
				CarouselMergerItem item = new CarouselMergerItem(carouselType, carouselType.getSportId(),
						carouselType.getText());
				item.setFirstInCarousel(i == 0);
				item.setSelected(currentItem == carouselType);
				result.add(item);
			}
		}
		return result;
	}

	private void applyNewCarouselStructure(List<CarouselMergerItem> currentItems, List<CarouselMergerItem> newItems,
			boolean customOrder) {

		// Reordering must run before the hide/show steps, because updateOrder needs the enabled
		// set to still match the copy of mItems it receives.
		if (customOrder) {
			reorderCarouselItems(currentItems, newItems);
		}

		// Every slot is cleared first and only merged items are shown again, so slots dropped by
		// the merge stay disabled.
		for (int i = 0; i < CarouselType.SPECIAL_TOP_SPORTS.length; i++) {
			hideTopSportItem(CarouselType.SPECIAL_TOP_SPORTS[i]);
		}

		for (CarouselMergerItem item : newItems) {
			showTopSportItem(item.getCarouselType(), item.getSport());
			// Hiding can move the current tab to the first visible one, so the selected top sport
			// is made current again.
			if (item.isSelected()) {
				setCurrentItem(item.getCarouselType());
			}
		}

		setRebuildCarousel(true);
		if (mHolder != null) {
			mHolder.resetCarousel();
		}
	}

	/**
	 * Slots whose sport is missing from the merged list move after the last slot that survives
	 * (selected, first or still present), or after CASINO if none does. For example, slots [a:5,
	 * b:7, c:9] merged to sports 5, 9 and 11 give anchor c, so b moves after it: a, c, b.
	 */
	private void reorderCarouselItems(List<CarouselMergerItem> currentItems, List<CarouselMergerItem> newItems) {
		List<CarouselType> items = new ArrayList<CarouselType>(mItems);
		List<CarouselType> itemsForMove = new ArrayList<CarouselType>();
		CarouselType insertAnchor = null;

		for (int i = currentItems.size() - 1; i >= 0; i--) {
			CarouselMergerItem currentItem = currentItems.get(i);
			boolean isSportExistInNewItems = CarouselMerger.isExistItemWithSportId(currentItem.getSport().getId(),
					newItems);

			if (currentItem.isSelected() || currentItem.isFirstInCarousel() || isSportExistInNewItems) {
				insertAnchor = currentItem.getCarouselType();
				break;
			}
		}

		for (int i = 0; i < currentItems.size(); i++) {
			CarouselMergerItem item = currentItems.get(i);
			if (!CarouselMerger.isExistItemWithSportId(item.getSport().getId(), newItems)) {
				itemsForMove.add(item.getCarouselType());
			}
		}

		moveItemAfterAnchor(items, itemsForMove, insertAnchor);
		updateOrder(items);
	}

	private void moveItemAfterAnchor(List<CarouselType> items, List<CarouselType> itemsForMove, CarouselType anchor) {
		for (CarouselType item : itemsForMove) {
			items.remove(item);
		}

		int anchorIndex;

		if (anchor == null) {
			// If CASINO is not visible, indexOf returns -1 and the moved items go to the start.
			anchorIndex = items.indexOf(CarouselType.CASINO) + 1;
		} else {
			anchorIndex = items.indexOf(anchor) + 1;
		}

		// Moved slots keep ascending ordinal order among themselves.
		sortTopSportCarouselTypes(itemsForMove);

		for (CarouselType item : itemsForMove) {
			items.add(anchorIndex++, item);
		}
	}

	private void sortTopSportCarouselTypes(List<CarouselType> items) {
		Collections.sort(items, new Comparator<CarouselType>() {
			@Override
			public int compare(CarouselType lhs, CarouselType rhs) {
				// Ordinals are small and non-negative, so the subtraction cannot overflow.
				return lhs.ordinal() - rhs.ordinal();
			}
		});
	}

	/**
	 * Updates the slot's sport data, then enables it, which runs updateItems.
	 */
	public void showTopSportItem(CarouselType type, Sport sport) {
		CarouselType.addTopSportItem(type, sport.getId(), sport.getName());
		enableItem(type);
	}

	/**
	 * Clears the slot's sport data, then disables it, which runs updateItems.
	 */
	public void hideTopSportItem(CarouselType type) {
		CarouselType.removeTopSportItem(type);
		disableItem(type);
	}

	/**
	 * Blocks later tournament and top-sport updates until unlockState.
	 */
	public void lockState() {
		stateLocked = true;
	}

	public void unlockState() {
		stateLocked = false;
	}

	public boolean isRebuildCarousel() {
		return mRebuildCarousel;
	}

	public void setRebuildCarousel(boolean rebuild) {
		mRebuildCarousel = rebuild;
	}
}
