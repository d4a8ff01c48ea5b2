/*
 * Callbacks a draggable handle uses to report touch start and end, drag movement and which edge to
 * snap to.
 */
package com.ralvetro.slidergame.view

import android.view.View

interface DraggableListener {
    fun onDraggableViewMoved(isMoving: Boolean)
    fun removeTouchEvents(flag: Boolean)
    fun onPositionChanged(view: View, moveToTop: Boolean)
}
