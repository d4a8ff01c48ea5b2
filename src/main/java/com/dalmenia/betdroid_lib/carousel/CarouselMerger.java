/*
 * Merges the top-sport tabs now in the carousel with a fresh ranked sport list, giving at most one
 * item per top-sport slot. merge keeps old items that are first in the carousel or selected. It
 * then fills the remaining slots with new sports in list order, skipping sports already present
 * and giving each the lowest-indexed free slot type. The find and exists helpers scan linearly and
 * return the first match.
 */
package com.dalmenia.betdroid_lib.carousel;

import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.ArrayList;
import java.util.List;

public class CarouselMerger {

	/**
	 * Example with 3 slots, one kept old item in the first slot holding sport 5, and topSports ids
	 * [5, 7, 9, 11]: sportsCount is 3, so two items are added. Sport 5 is skipped as present, 7
	 * takes the second slot and 9 the third, and 11 is never reached.
	 */
	public static List<CarouselMergerItem> merge(List<CarouselMergerItem> oldItems, List<Sport> topSports) {
		List<CarouselMergerItem> mergeResult = new ArrayList<CarouselMergerItem>();

		int topSportsCount = topSports.size();
		int maxSportsCount = CarouselType.SPECIAL_TOP_SPORTS.length;
		// The target size is the smaller of the slot count and the offered sport count. Kept old
		// items count toward it, so if they already reach it nothing is added.
		int sportsCount = (topSportsCount < maxSportsCount) ? topSportsCount : maxSportsCount;

		for (CarouselMergerItem item : oldItems) {
			if (item.isFirstInCarousel() || item.isSelected()) {
				mergeResult.add(item);
			}
		}

		int countOfSavedOldItems = mergeResult.size();

		int countOfItemsForAdd = sportsCount - countOfSavedOldItems;

		for (int i = 0; countOfItemsForAdd > 0 && i < topSports.size(); i++) {
			CarouselType currentFreeCellType = getFirstFreeTopSportCellFromStart(mergeResult);
			Sport currentSport = topSports.get(i);
			if (isExistItemWithSportId(currentSport.getId(), mergeResult)) {
				continue;
			}

			CarouselMergerItem newTopSportItem = new CarouselMergerItem(currentFreeCellType, currentSport.getId(),
					currentSport.getName());

			mergeResult.add(newTopSportItem);

			countOfItemsForAdd--;
		}
		return mergeResult;
	}

	/**
	 * Walks SPECIAL_TOP_SPORTS in order and returns the first slot type that no item uses, or null
	 * when every slot is taken.
	 */
	private static CarouselType getFirstFreeTopSportCellFromStart(List<CarouselMergerItem> items) {
		for (int i = 0; i < CarouselType.SPECIAL_TOP_SPORTS.length; i++) {
			if (!isExistItemWithCarouselType(CarouselType.SPECIAL_TOP_SPORTS[i], items)) {
				return CarouselType.SPECIAL_TOP_SPORTS[i];
			}
		}

		return null;
	}

	public static boolean isExistItemWithSportId(Long sportId, List<CarouselMergerItem> items) {
		return findItemWithSportId(sportId, items) != null;
	}

	public static CarouselMergerItem findItemWithSportId(Long sportId, List<CarouselMergerItem> items) {
		for (CarouselMergerItem item : items) {
			Long currentSportId = item.getSport().getId();
			// Sport ids are boxed Long values, so they are compared through SystemHelper.isEquals
			// instead of by reference.
			if (SystemHelper.isEquals(currentSportId, sportId)) {
				return item;
			}
		}

		return null;
	}

	public static boolean isExistItemWithCarouselType(CarouselType type, List<CarouselMergerItem> items) {
		return findItemWithCarouselType(type, items) != null;
	}

	public static CarouselMergerItem findItemWithCarouselType(CarouselType type, List<CarouselMergerItem> items) {
		for (CarouselMergerItem item : items) {
			if (item.getCarouselType() == type) {
				return item;
			}
		}

		return null;
	}
}
