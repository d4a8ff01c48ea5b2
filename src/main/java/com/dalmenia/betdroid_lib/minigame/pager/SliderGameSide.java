/*
 * Side value handed to the slider game fragment when the pager swaps its pages.
 */
package com.dalmenia.betdroid_lib.minigame.pager;

public enum SliderGameSide {
	RIGHT,
	LEFT
}
