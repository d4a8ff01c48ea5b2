package com.dalmenia.betdroid_lib.carousel;

/**
 * Callers use this to drive the carousel from outside the view layer; CarouselManager is the
 * implementation shown here.
 */
public interface CarouselHolder {

    /** Rebuilds the carousel item collection. */
    void resetCarousel();

    /**
     * Implementation should mark current carousel item as active. Note that only one carousel item
     * view must be marked active at a time.
     *
     * @param index           index of carousel item to be activated.
     * @param makeScrollAdjust carousel should make horizontal scrolling to make selected icon
     *                        visible.
     */
    void setCurrentCarouselItem(int index, boolean makeScrollAdjust);

    /**
     * Switch active state of all carousel items.
     *
     * @param active new active state
     */
    void setAllCarouselItemsActiveState(boolean active);

    /**
     * Add corresponded type to carousel item collection.
     */
    void addCarouselItem(CarouselType carouselType);

    /**
     * Remove corresponded type from carousel item collection.
     */
    void removeCarouselItem(CarouselType carouselType);
}
