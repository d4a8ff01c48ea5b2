/*
 * Declares an empty abstract type; SliderAnimation's public constructor accepts one and ignores
 * it.
 */
package com.ralvetro.slidergame.view;

public abstract class SliderAccessMarker {
}
