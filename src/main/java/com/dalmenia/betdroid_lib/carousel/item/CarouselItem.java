/*
 * Describes one carousel entry: implementations give its type, display name, icon string and the
 * description of the page it opens, and serialise themselves to a JSON string.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;

/**
 * An entry of the navigation carousel (bottom bar): its kind, title, icon, the page it opens and
 * its JSON form for storing the user's carousel.
 */
public interface CarouselItem {

    CarouselType getType();

    String getName();

    String getIcon();

    ContentDescription getContentDescription();

    String getJsonString();
}
