/*
 * Mutable record pairing a carousel slot type with the sport shown in it, plus flags for whether
 * the tab is first in the carousel and whether it is selected. CarouselMerger keeps old items that
 * have either flag set.
 */
package com.dalmenia.betdroid_lib.carousel;

import com.dalmenia.betdroid_lib.search.Sport;

public class CarouselMergerItem {

	private CarouselType carouselType;
	private Sport sport;
	private boolean isFirstInCarousel;
	private boolean isSelected;

	/**
	 * Builds a new Sport from the id and name; both flags start false.
	 */
	public CarouselMergerItem(CarouselType carouselType, Long sportId, String sportName) {
		this.carouselType = carouselType;
		this.sport = new Sport(sportId, sportName);
	}

	public CarouselType getCarouselType() {
		return carouselType;
	}

	public void setCarouselType(CarouselType carouselType) {
		this.carouselType = carouselType;
	}

	public Sport getSport() {
		return sport;
	}

	public boolean isFirstInCarousel() {
		return isFirstInCarousel;
	}

	public void setFirstInCarousel(boolean isFirstInCarousel) {
		this.isFirstInCarousel = isFirstInCarousel;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
