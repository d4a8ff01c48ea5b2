/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ralvetro.slidergame.view;

public abstract class SliderEventMarker {
}
