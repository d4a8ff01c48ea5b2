/*
 * Pages between a HandlerFragment and SliderGameFragment.instance in a two-page pager, holding
 * both fragments in an array created on the first getItem call. toLeft and toRight swap the two
 * entries when needed and report the new side to the game fragment. The swap relies on
 * getItemPosition returning each fragment's new index, so the pager moves the existing fragments
 * instead of recreating them. Handler-related calls are passed on to the handler fragment once it
 * exists. State saving and restoring are turned off, so the array is the only record of the page
 * order.
 */
package com.ralvetro.slidergame.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralvetro.slidergame.fragments.HandlerFragment
import com.ralvetro.slidergame.fragments.SliderGameFragment
import com.ralvetro.slidergame.model.slidemenu.Side

/**
 * behavior is accepted but not passed on; the single-argument superclass constructor is used
 * instead.
 */
class SliderAdapter(fm: FragmentManager?, behavior: Int) :
    FragmentStatePagerAdapter(fm!!) {
    private var mItems: Array<Fragment?>? = null
    private var handler: HandlerFragment? = null
    private var game: SliderGameFragment? = null
    private var isSideInitialized = false

    /**
     * Returns 0 when no entry matches or before the array exists, and callers cannot tell that
     * apart from a real match at index 0.
     */
    private fun getClassIndex(clazz: Class<*>): Int {
        var i = 0
        if (mItems != null) {
            val size = mItems!!.size
            while (i < size) {
                if (clazz.isInstance(mItems!![i])) {
                    return i
                }
                i++
            }
        }
        return 0
    }

    private fun notifySliderGameHandlerChanged(side: Side) {
        if (game != null) {
            game!!.changeHandlerSide(side)
        }
    }

    private fun replaceSides() {
        if (mItems != null) {
            if (mItems!!.size > 1) {
                val tmp = mItems!![0]
                mItems!![0] = mItems!![1]
                mItems!![1] = tmp
                notifyDataSetChanged()
            }
        }
    }

    fun changeHandlerState(isCollapsed: Boolean) {
        if (handler != null) {
            handler!!.changeHandlerState(isCollapsed)
        }
    }

    override fun getCount(): Int {
        return FRAGMENTS_COUNT
    }

    val gamePosition: Int
        get() = getClassIndex(SliderGameFragment::class.java)

    /**
     * The first call creates both fragments whatever i is; after that, i must be 0 or 1.
     */
    override fun getItem(i: Int): Fragment {
        if (mItems == null) {
            handler = HandlerFragment()
            game = SliderGameFragment.instance
            mItems = arrayOfNulls(FRAGMENTS_COUNT)
            mItems!![0] = handler
            mItems!![1] = game
        }
        return mItems!![i]!!
    }

    /**
     * Returning the current index for known fragments, and POSITION_NONE for any other, lets
     * notifyDataSetChanged after a swap keep both fragments and only move them.
     */
    override fun getItemPosition(obj: Any): Int {
        if (mItems != null) {
            val size = mItems!!.size
            for (i in 0 until size) {
                if (mItems!![i] === obj) {
                    return i
                }
            }
        }
        return POSITION_NONE
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Trace: the handler starts at index 0, so toLeft sees handlerPosition 0 and swaps, putting
     * the handler at 1 and the game at 0, then tells the game fragment LEFT. A second toLeft sees
     * 1 and only marks the side as set.
     */
    fun toLeft() {
        if (handlerPosition != 1) {
            replaceSides()
            notifySliderGameHandlerChanged(Side.LEFT)
        }
        isSideInitialized = true
    }

    fun toRight() {
        if (handlerPosition != 0) {
            replaceSides()
            notifySliderGameHandlerChanged(Side.RIGHT)
        }
        isSideInitialized = true
    }

    val handlerFragment: HandlerFragment?
        get() = handler

    fun updateConstraintsForHandler() {
        if (handler != null) {
            handler!!.updateConstraints()
        }
    }

    fun updateHandlerImage(gameType: String?) {
        if (gameType != null) {
            if (handler != null) {
                handler!!.updateHandlerLook(gameType)
            }
        }
    }

    fun updateHandlerBackGround(color: Int) {
        if (handler != null) {
            handler!!.updateHandlerBackground(color)
        }
    }

    /**
     * Falls back to LEFT until the handler fragment exists.
     */
    val side: Side?
        get() = if (handler != null) handler!!.side else Side.LEFT

    val handlerPosition: Int
        get() = getClassIndex(HandlerFragment::class.java)

    val isHandlerCollapsed: Boolean
        get() = handler != null && handler!!.isHandlerCollapsed

    /**
     * Returns false until toLeft or toRight has run at least once, even when the position is the
     * game's index.
     */
    fun isSliderGamePage(position: Int): Boolean {
        return isSideInitialized && position == getClassIndex(SliderGameFragment::class.java)
    }

    companion object {
        private const val FRAGMENTS_COUNT = 2
    }
}
