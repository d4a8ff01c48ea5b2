/*
 * Lets a handle view drag a target view inside the target's parent. The Builder collects the two
 * views and an optional listener, and building installs a touch listener on the handle right away.
 * While dragging, the target is clamped to the parent's size inset by the handle's margins. On
 * release the target's start y is restored, and its start x too when a snap is reported through
 * onPositionChanged.
 */
package com.ralvetro.slidergame.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableView<T : View> private constructor(
        private val targetView: T,
        private val draggableView: T,
        var listener: DraggableListener?
) {

    val view: T
        get() = targetView

    /**
     * Runs after the listener property is set, so the Builder's listener is the one captured;
     * assigning listener later does not reach the touch handler.
     */
    init {
        enableDrag()
    }

    /**
     * Called on the handle; margins are read once here and kept for every later touch.
     */
    @JvmOverloads
    internal fun View.setupDraggable(
            draggableListener: DraggableListener? = null,
            targetView: View
    ) {
        val startMargin = this.marginStart()
        val topMargin = this.marginTop()
        val endMargin = this.marginEnd()
        val bottomMargin = this.marginBottom()

        // dX and dY keep the finger's offset to the target's corner; lastAction and lastDY keep
        // the target's x and y at touch-down.
        var dX = 0F
        var dY = 0F
        var lastAction = 0F
        var lastDY = 0F

        //START: Set touch listener to enable dragging property on these view component.
        setOnTouchListener { _, motionEvent ->
            val parentHeight = (targetView.parent as View).height
            // Read on every event so the bounds follow the parent's current size; the parent must
            // be a View or the cast throws.
            val parentWidth = (targetView.parent as View).width
            val maxX = parentWidth - targetView.width - endMargin
            val maxY = parentHeight - targetView.height - bottomMargin
            // For example, a parent height of 1000 puts the split at 500, and this is compared
            // with the screen rawY on release.
            val middleArea = parentHeight / 2
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // For example, a target at x 100 touched at rawX 130 gives dX -30, so a move
                    // to rawX 180 puts it at 150.
                    dX = targetView.x - motionEvent.rawX
                    dY = targetView.y - motionEvent.rawY
                    lastAction = targetView.x
                    lastDY = targetView.y
                    draggableListener?.removeTouchEvents(true)
                }

                MotionEvent.ACTION_MOVE -> {

                    // For example, parent width 1080, target width 200 and end margin 20 give maxX
                    // 860.
                    targetView.x = min(maxX, max(startMargin, motionEvent.rawX + dX))

                    targetView.y = min(maxY, max(topMargin, motionEvent.rawY + dY))

                    // Only vertical drift past DRAG_TOLERANCE counts, so sideways motion alone
                    // never reports movement.
                    if (!(abs(targetView.y - lastDY) <= DRAG_TOLERANCE)) {
                        draggableListener?.onDraggableViewMoved(true)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    draggableListener?.removeTouchEvents(false)
                    // If the drag started at maxY, or at topMargin in the upper half, no snap is
                    // reported.
                    if (motionEvent.rawY >= middleArea && lastDY != maxY) {
                        targetView.x = lastAction
                        targetView.y = lastDY

                        draggableListener?.onDraggableViewMoved(false)
                        draggableListener?.onPositionChanged(targetView, false)
                    } else if (motionEvent.rawY < middleArea && lastDY != topMargin) {
                        targetView.x = lastAction
                        targetView.y = lastDY

                        draggableListener?.onDraggableViewMoved(false)
                        draggableListener?.onPositionChanged(targetView, true)
                    } else {
                        // The x stays where it was dragged, and only y is restored.
                        draggableListener?.onDraggableViewMoved(false)
                        targetView.y = lastDY
                    }
                }

                else -> return@setOnTouchListener false

            }
            // Consuming down, move and up keeps the rest of the gesture coming to this handler.
            true
        }
    }

    internal fun View.marginBottom(): Float {
        // Falls back to 0 when the layout params carry no margins.
        return (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.toFloat() ?: 0F
    }

    internal fun View.marginEnd(): Float {
        return (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd?.toFloat() ?: 0F
    }

    internal fun View.marginStart(): Float {
        return (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart?.toFloat() ?: 0F
    }

    internal fun View.marginTop(): Float {
        return (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0F
    }

    class Builder<VIEW : View>(
            private val targetView: VIEW,
            private val draggableView: VIEW
    ) {
        private var listener: DraggableListener? = null

        fun build(): DraggableView<VIEW> {
            return DraggableView(targetView, draggableView, listener)
        }

        fun setListener(listener: DraggableListener?): Builder<VIEW> {
            this.listener = listener
            return this
        }
    }

    fun enableDrag() {
        draggableView.setupDraggable(listener, targetView)
    }

    companion object {
        /**
         * Pixels of vertical distance from the touch-down y.
         */
        const val DRAG_TOLERANCE = 16
    }
}
