/*
 * Contract for an offer that reports its carousel tab type and content description.
 */
package com.dalmenia.betdroid_lib.carousel;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;

public interface CarouselOffer {

	public CarouselType getCarouselType();

	public ContentDescription getContentDescription();
}
