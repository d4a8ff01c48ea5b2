/*
 * Two constants, RIGHT and LEFT, for choosing a side.
 */
package com.ralvetro.slidergame.model.slidemenu

enum class Side {
    RIGHT,

    LEFT
}
