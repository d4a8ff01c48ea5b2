/*
 * Static helpers: a screen-space hit test for touch events, and parsers for comma-separated
 * boolean and int lists.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.view.MotionEvent;
import android.view.View;

class Utils {

	public Utils() {}

	public static boolean isMotionEventInViewArea(MotionEvent event, View view) {
		int[] viewLocation = new int[2];
		view.getLocationOnScreen(viewLocation);
		int viewLeft = viewLocation[0];
		int viewRight = viewLeft + view.getMeasuredWidth();
		int viewTop = viewLocation[1];
		int viewBottom = viewTop + view.getMeasuredHeight();
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		// Strict comparisons exclude points on the view's edges; raw coordinates are in the same
		// screen space as getLocationOnScreen.
		return x > viewLeft && x < viewRight && y > viewTop && y < viewBottom;
	}

	/**
	 * Boolean.parseBoolean yields true only for "true" in any case, so " true" with a space
	 * becomes false; split drops trailing empty items.
	 */
	public static boolean[] parseBooleanArray(String text) {
		String[] stringValues = text.split("\\,");
		boolean[] result = new boolean[stringValues.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = Boolean.parseBoolean(stringValues[i]);
		}
		return result;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for spaced or non-numeric items, as in "1, 2".
	 */
	public static int[] parseIntArray(String text) {
		String[] stringValues = text.split("\\,");
		int[] result = new int[stringValues.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = Integer.parseInt(stringValues[i]);
		}
		return result;
	}
}
