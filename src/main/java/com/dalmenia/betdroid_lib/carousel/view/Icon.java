/*
 * Lets a carousel view set an icon's glyph code string and its colour as an int.
 */
package com.dalmenia.betdroid_lib.carousel.view;

/**
 * The icon of a carousel item: a glyph code and its colour.
 */
public interface Icon {

    void setIconCode(String code);

    void setTextColor(int color);
}
