/*
 * Slides its last child up and down by setting the child's translationY from an offset between 0
 * and 1. Touches go to the children until a vertical move that began on the visible drag view
 * passes the touch slop. From then on this layout drags the pane, and on release settle snaps it
 * to 0 or 1. The listener is told only when the expanded state actually flipped.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout whose last child is a pane that slides up over the other children. Collapsed, only the
 * pane's drag view shows; dragging the drag view moves the pane, and on release it settles
 * expanded or collapsed, whichever is nearer.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    /**
     * Told when the pane settles: state 1 expanded, state 0 collapsed.
     */
    public interface SlidePaneStateListener {
        void stateChanged(int state);
    }

    private static final int STATE_COLLAPSED = 0;
    private static final int STATE_EXPANDED = 1;

    /**
     * Minimum finger travel, in pixels, before a move counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private View dragView;
    private boolean slidingEnabled = true;
    private SlidePaneStateListener paneStateListener;
    /** 0 collapsed .. 1 expanded. */
    private float slideOffset;
    /**
     * Finger y and offset at the press; each move is measured from these, not from the previous
     * move.
     */
    private float downY;
    private float downOffset;
    private boolean dragging;
    /** Whether the pane last settled expanded. */
    private boolean settledExpanded;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    public void setDragViewVisible(boolean visible) {
        if (dragView != null) {
            dragView.setVisibility(visible ? VISIBLE : GONE);
        }
        // The slide range depends on whether the drag view shows, so the pane is repositioned at
        // once; with the drag view hidden, a collapsed pane moves down by its full height.
        applyOffset();
    }

    public void setSlidingEnabled(boolean enabled) {
        this.slidingEnabled = enabled;
    }

    public void setPaneStateListener(SlidePaneStateListener listener) {
        this.paneStateListener = listener;
    }

    public boolean isExpanded() {
        return slideOffset >= 1f;
    }

    public boolean isNotFullyExpanded() {
        return slideOffset < 1f;
    }

    public void expandPane() {
        // Jumps straight to the end position without animation.
        settle(1f);
    }

    public void collapsePane() {
        settle(0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Heights are only known after layout, so the translation is recomputed from the new slide
        // range each time.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!slidingEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The press itself is never intercepted, so children still receive taps; only the
                // start point is recorded.
                dragging = false;
                downY = event.getY();
                downOffset = slideOffset;
                return false;
            case MotionEvent.ACTION_MOVE:
                // The start test pairs the press y with the current x, so a drag must begin on the
                // drag view but may drift sideways.
                if (!dragging && isOnDragView(event) && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slidingEnabled || getPane() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = slideOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int range = getSlideRange();
                if (range > 0) {
                    // Upward travel raises the offset. Example: with range 400 and press offset 0,
                    // a finger 100 px higher gives 0 + 100/400 = 0.25, clamped to 0..1; a range of
                    // 0 leaves the offset unchanged.
                    slideOffset = Math.max(0f, Math.min(1f, downOffset + (downY - event.getY()) / range));
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps to the nearer end: 0.5 or more expands, anything below collapses.
                settle(slideOffset >= 0.5f ? 1f : 0f);
                return true;
            default:
                return false;
        }
    }

    private void settle(float offset) {
        // The previously settled state, not the live offset, decides whether the listener hears. A
        // drag that returns to where it began tells nothing, and the first collapse from the
        // initial state is silent too.
        boolean wasExpanded = settledExpanded;
        slideOffset = offset;
        settledExpanded = isExpanded();
        applyOffset();
        if (paneStateListener != null && wasExpanded != isExpanded()) {
            paneStateListener.stateChanged(isExpanded() ? STATE_EXPANDED : STATE_COLLAPSED);
        }
    }

    private void applyOffset() {
        View pane = getPane();
        if (pane != null) {
            // The translation is the range times the hidden fraction. Example: a pane 500 high
            // with a 100 strip has range 400; offset 0 shifts it 400 down so only the strip shows,
            // and offset 1 shifts it 0.
            pane.setTranslationY(getSlideRange() * (1f - slideOffset));
        }
    }

    /** How far the pane moves: its height less the drag view strip that stays visible. */
    private int getSlideRange() {
        View pane = getPane();
        if (pane == null) {
            return 0;
        }
        int visibleStrip = (dragView != null && dragView.getVisibility() == VISIBLE) ? dragView.getHeight() : 0;
        // Clamped at 0, so a pane shorter than the strip never gets a negative range.
        return Math.max(0, pane.getHeight() - visibleStrip);
    }

    private View getPane() {
        // A FrameLayout draws its last child on top, so that child serves as the pane; with no
        // children there is no pane and no sliding.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private boolean isOnDragView(MotionEvent event) {
        if (dragView == null || dragView.getVisibility() != VISIBLE) {
            return false;
        }
        Rect bounds = new Rect();
        dragView.getDrawingRect(bounds);
        try {
            // Moves the drag view's bounds from its own coordinates into this layout's, which are
            // the coordinates the touch event uses.
            offsetDescendantRectToMyCoords(dragView, bounds);
        } catch (IllegalArgumentException notDescendant) {
            // A drag view outside this layout never starts a drag here.
            return false;
        }
        return bounds.contains((int) event.getX(), (int) downY);
    }
}
