/*
 * Every LayoutParams this manager creates, by default, from XML attributes or from other params,
 * passes through spanLayoutSize. That method sizes each item along the scroll axis to an equal
 * share of the list's inner length.
 */
package com.ralvetro.slidergame.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose items share the list's length equally (the session setting
 * choices fill one row without scrolling).
 */
class SpanningLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: android.util.AttributeSet): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(lp))

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean = super.checkLayoutParams(lp)

    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Integer division: a 1080 px wide list with 20 px padding on each side and 4 items gives
        // (1080 - 40) / 4 = 260 px per item, and any remainder stays unused. With no items the
        // params are left as they are, which also avoids dividing by zero.
        if (itemCount > 0) {
            if (orientation == HORIZONTAL) {
                layoutParams.width = (width - paddingLeft - paddingRight) / itemCount
            } else {
                layoutParams.height = (height - paddingTop - paddingBottom) / itemCount
            }
        }
        return layoutParams
    }
}
