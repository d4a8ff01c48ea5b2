/*
 * Mutable icon position made of an x side string, a y integer and a force-update flag.
 */
package com.ralvetro.slidergame.model.slidemenu

data class SliderIconPositionConfig(var xSide: String,
                                    var yValue: Int,
                                    var forceUpdate: Boolean)
