/*
 * Extends ViewPager with two additions. Layout and size changes are passed on to a
 * CompatOnViewNotifier. Touch handling is filtered: paging can be switched off with
 * setSwipeEnable, and a gesture that starts over one of several listed views is not taken by the
 * pager, so those views keep their own touches. The same test gates both onInterceptTouchEvent and
 * onTouchEvent.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.compat.Compat;
import com.dalmenia.betdroid_lib.ui.compat.CompatOnViewNotifier;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class EventFragmentViewPager extends ViewPager implements Compat.CompatView {
    /**
     * IDs of views that block paging when an ACTION_DOWN lands over one of them while it is
     * visible. Each ID is looked up anew on every test.
     */
    private final int[] TOUCH_HOOK_VIEW_IDS = {
            R.id.scoreboard,
            R.id.scoreboard_ticker_container,
            R.id.tickers_list_container,
            R.id.live_stats_page_content,
            R.id.match_statictic_content,
            R.id.video_view_container
    };
    /**
     * Receives the layout and size callbacks, each forwarded after the superclass has handled it.
     */
    private final CompatOnViewNotifier mCompatNotifier = new CompatOnViewNotifier();
    private boolean isSwipeEnable = true;

    public EventFragmentViewPager(Context context) {
        super(context);
    }

    public EventFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CompatOnViewNotifier getCompatNotifier() {
        return mCompatNotifier;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        mCompatNotifier.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mCompatNotifier.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean onEventReadyToInterceptByViewPager = false;

        // Only ACTION_DOWN is tested against the blocking areas; other events go straight to the
        // superclass while swiping is enabled. An exception from the superclass is treated as "do
        // not intercept".
        if (this.isSwipeEnable && (ev.getActionMasked() != MotionEvent.ACTION_DOWN || isMotionEventOverTouchPassArea(ev))) {
            try {
                onEventReadyToInterceptByViewPager = super.onInterceptTouchEvent(ev);
            } catch (Exception ex) {
            }
        }


        return onEventReadyToInterceptByViewPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean onEventReadyToInterceptByViewPager = false;

        // Same gate as onInterceptTouchEvent. If swiping is disabled, or a down lands in a blocked
        // area, the event is reported as not consumed.
        if (this.isSwipeEnable && (ev.getActionMasked() != MotionEvent.ACTION_DOWN || isMotionEventOverTouchPassArea(ev))) {
            try {
                onEventReadyToInterceptByViewPager = super.onTouchEvent(ev);
            } catch (Exception ex) {
            }
        }
        return onEventReadyToInterceptByViewPager;
    }

    public void setSwipeEnable(boolean isSwipeEnable) {
        this.isSwipeEnable = isSwipeEnable;
    }

    /**
     * Returns true only when a pager child lies under the touch and no visible listed view
     * contains it. A touch over no child at all also blocks paging.
     */
    private boolean isMotionEventOverTouchPassArea(MotionEvent ev) {
        boolean lockSwipe = false;

        View pagerView = UiHelper.findChildUnderMotionEvent(EventFragmentViewPager.this, ev);

        if (null != pagerView) {
            for (int id : TOUCH_HOOK_VIEW_IDS) {
                View touchHookView = EventFragmentViewPager.this.findViewById(id);
                if (null != touchHookView && touchHookView.getVisibility() == View.VISIBLE && UiHelper.isMotionEventOverView(ev, touchHookView)) {
                    lockSwipe = true;
                    break;
                }
            }
        } else {
            lockSwipe = true;
        }
        return !lockSwipe;
    }
}
