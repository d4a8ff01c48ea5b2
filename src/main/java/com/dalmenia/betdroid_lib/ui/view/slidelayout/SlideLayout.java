/*
 * Hosts two children, a static view at index 0 and a slidable view at index 1, and moves the
 * slidable view vertically between a collapsed top, where only the hangout size of its bottom
 * shows, and an expanded top of 0. A ViewDragHelper, fed from the touch methods, moves the view,
 * and the inner callback records its top, tints the static child by slide progress and tells the
 * listener. onLayout recomputes the range on each pass and re-applies the stored left and top, so
 * those fields are updated whenever the child comes to rest. Touches over the handler view drive
 * drags or a tap toggle, and a press outside the slidable view while expanded collapses it.
 */
package com.dalmenia.betdroid_lib.ui.view.slidelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.Preconditions;

public class SlideLayout extends FrameLayout {

    /**
     * Bridges ViewDragHelper events to the layout's state through the static accessors; only the
     * vertical axis is clamped here.
     */
    public class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the top within start and end; with start -300 and end 0, a requested 50 gives
            // 0 and -400 gives -300. If the child is shorter than the hangout, start exceeds end
            // and every top clamps to end.
            return Math.min(Math.max(top, SlideLayout.getVerticalDragRangeStart(SlideLayout.this)), SlideLayout.getVerticalDragRangeEnd(SlideLayout.this));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return SlideLayout.getVerticalDragRange(SlideLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Repeated reports of the same state are ignored so the transition check below runs
            // once per change.
            if (state == SlideLayout.getDraggingState(SlideLayout.this)) {
                return;
            }

            // From dragging (1) or settling (2) to idle (0)
            if ((SlideLayout.getDraggingState(SlideLayout.this) == 1 || SlideLayout.getDraggingState(SlideLayout.this) == 2)
                    && state == 0) {
                // When movement stops exactly at an end, the expanded flag and the stored left and
                // top are synced to that end so the next onLayout re-applies it; a stop between
                // the ends changes neither.
                if (SlideLayout.getDraggedViewTop(SlideLayout.this) == SlideLayout.getVerticalDragRangeStart(SlideLayout.this)) {
                    if (SlideLayout.isExpanded(SlideLayout.this)) {
                        SlideLayout.setExpanded(SlideLayout.this, false);
                        SlideLayout.notifyCollapse(SlideLayout.this);
                    }
                    View slideContent = SlideLayout.this.getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
                    SlideLayout.setSlideContentViewLeft(SlideLayout.this, slideContent.getLeft());
                    SlideLayout.setSlideContentViewTop(SlideLayout.this, SlideLayout.getVerticalDragRangeStart(SlideLayout.this));
                } else if (SlideLayout.getDraggedViewTop(SlideLayout.this) == SlideLayout.getVerticalDragRangeEnd(SlideLayout.this)) {
                    if (!SlideLayout.isExpanded(SlideLayout.this)) {
                        SlideLayout.setExpanded(SlideLayout.this, true);
                        SlideLayout.notifyExpand(SlideLayout.this);
                    }
                    View slideContent = SlideLayout.this.getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
                    SlideLayout.setSlideContentViewLeft(SlideLayout.this, slideContent.getLeft());
                    SlideLayout.setSlideContentViewTop(SlideLayout.this, SlideLayout.getVerticalDragRangeEnd(SlideLayout.this));
                }
                SlideLayout.refreshStaticContentTint(SlideLayout.this);
                SlideLayout.notifySlide(SlideLayout.this);
                SlideLayout.this.invalidate();
            }
            // Stored only after the check above, because that check compares against the previous
            // state.
            SlideLayout.setDraggingState(SlideLayout.this, state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The live top feeds getSlideProgress, so tint and listener progress follow the
            // finger.
            SlideLayout.setDraggedViewTop(SlideLayout.this, top);
            SlideLayout.refreshStaticContentTint(SlideLayout.this);
            SlideLayout.notifySlide(SlideLayout.this);
            SlideLayout.this.invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // If the release happens exactly at an end, no settle is needed and the flag is synced
            // here, with the listener told when the state changes.
            if (SlideLayout.getDraggedViewTop(SlideLayout.this) == SlideLayout.getVerticalDragRangeStart(SlideLayout.this)) {
                if (SlideLayout.isExpanded(SlideLayout.this)) {
                    SlideLayout.setExpanded(SlideLayout.this, false);
                    SlideLayout.notifyCollapse(SlideLayout.this);
                }
                return;
            } else if (SlideLayout.getDraggedViewTop(SlideLayout.this) == SlideLayout.getVerticalDragRangeEnd(SlideLayout.this)) {
                if (!SlideLayout.isExpanded(SlideLayout.this)) {
                    SlideLayout.setExpanded(SlideLayout.this, true);
                    SlideLayout.notifyExpand(SlideLayout.this);
                }
                return;
            }

            // Progress runs from 0 at the collapsed top to 1 at the expanded top.
            float progress = SlideLayout.readSlideProgress(SlideLayout.this);

            int finalTop;
            // A downward fling above 800 px/s expands and an upward one below -800 collapses;
            // otherwise progress decides, so yvel 0 with progress 0.6 expands, while yvel -900
            // with progress 0.9 collapses.
            if (yvel > AUTO_OPEN_SPEED_LIMIT || (yvel < -AUTO_OPEN_SPEED_LIMIT ? false : progress > 0.5f)) {
                // Restore to fully expanded
                finalTop = getVerticalDragRangeEnd(SlideLayout.this);
            } else {
                // Restore to fully collapsed
                finalTop = getVerticalDragRangeStart(SlideLayout.this);
            }

            // The settle is advanced frame by frame in computeScroll; the flag is updated in
            // onViewDragStateChanged once it goes idle at the end.
            SlideLayout.getDragHelper(SlideLayout.this).settleCapturedViewAt(0, finalTop);
            SlideLayout.this.invalidate();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the slidable child can be captured, so drags that start on the static child are
            // ignored by the helper.
            return child == SlideLayout.this.getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
        }
    }

    /**
     * Compared directly against release velocity in pixels per second, without density scaling.
     */
    private static final float AUTO_OPEN_SPEED_LIMIT = 800.0f;
    /**
     * Multiplied by screen density in onFinishInflate to give the helper's minimum fling velocity
     * in pixels.
     */
    private static final int MIN_FLING_VELOCITY_DP_RER_SECOND = 400;
    private static final int SLIDABLE_CONTENT_VIEW_INDEX = 1;
    private static final int STATIC_CONTENT_VIEW_INDEX = 0;
    /**
     * May be null; each dispatch method checks it before calling.
     */
    private SlideLayoutListener layoutListener;
    /**
     * Press position in this view's coordinates, compared with the release position to spot a tap.
     */
    private int mActionDownEventX;
    private int mActionDownEventY;
    /**
     * Read from the collapsedHangoutSize attribute, 100 px when absent.
     */
    private int mCollapsedStateHangoutSize; // Area to show in collapsed state.
    private ViewDragHelper mDragHelper;
    private int mDraggedViewTop; // Top offset of dragged view
    /**
     * Mirrors the helper's states: 0 idle, 1 dragging, 2 settling.
     */
    private int mDraggingState;
    /**
     * Found by id after inflation; the touch methods use it without a null check.
     */
    private View mHandlerView;
    /**
     * Changes only when the child comes to rest at an end, or on a non-animated expand or
     * collapse.
     */
    private boolean mIsExpanded;
    /**
     * Last measured height of the slidable child; a change forces onLayout to reset the stored
     * position even mid-move.
     */
    private int mSlidableContentViewHeight;
    /**
     * Stored left and top are re-applied to the child on every layout pass.
     */
    private int mSlideContentViewLeft;
    private int mSlideContentViewTop;

    private int mVerticalDragRange; // Dist from collapsed to expanded state.
    private int mVerticalDragRangeEnd; // Top offset of dragged view in expanded state
    private int mVerticalDragRangeStart; // Top offset of dragged view in collapsed state

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * These static accessors are how the inner callback reads and writes the layout's private
     * state and calls its private methods.
     */
    public static ViewDragHelper getDragHelper(SlideLayout layout) {
        return layout.mDragHelper;
    }

    public static int getDraggedViewTop(SlideLayout layout) {
        return layout.mDraggedViewTop;
    }

    public static int getDraggingState(SlideLayout layout) {
        return layout.mDraggingState;
    }

    public static boolean isExpanded(SlideLayout layout) {
        return layout.mIsExpanded;
    }

    public static void setExpanded(SlideLayout layout, boolean expanded) {
        layout.mIsExpanded = expanded;
    }

    public static void setDraggingState(SlideLayout layout, int draggingState) {
        layout.mDraggingState = draggingState;
    }

    public static void setDraggedViewTop(SlideLayout layout, int draggedViewTop) {
        layout.mDraggedViewTop = draggedViewTop;
    }

    public static void setSlideContentViewLeft(SlideLayout layout, int left) {
        layout.mSlideContentViewLeft = left;
    }

    public static void setSlideContentViewTop(SlideLayout layout, int top) {
        layout.mSlideContentViewTop = top;
    }

    public static void notifyCollapse(SlideLayout layout) {
        layout.dispatchCollapseEvent();
    }

    public static void notifyExpand(SlideLayout layout) {
        layout.dispatchExpandEvent();
    }

    public static void notifySlide(SlideLayout layout) {
        layout.dispatchSlideEvent();
    }

    public static int getVerticalDragRange(SlideLayout layout) {
        return layout.mVerticalDragRange;
    }

    public static int getVerticalDragRangeStart(SlideLayout layout) {
        return layout.mVerticalDragRangeStart;
    }

    public static int getVerticalDragRangeEnd(SlideLayout layout) {
        return layout.mVerticalDragRangeEnd;
    }

    public static float readSlideProgress(SlideLayout layout) {
        return layout.getSlideProgress();
    }

    public static void refreshStaticContentTint(SlideLayout layout) {
        layout.updateStaticContentTint();
    }

    private void detectCollapseGesture(MotionEvent event) {
        // Masking with 255 keeps the action code, and 0 is a press.
        int actionCode = event.getAction() & 255;
        if (actionCode == 0) {
            View slideContent = getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
            // Only a press outside the slidable child while expanded triggers an animated
            // collapse.
            if (!mIsExpanded || isMotionEventOverView(event, slideContent)) {
                return;
            }
            collapse(true);
        }
    }

    private void detectToggleGesture(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.mActionDownEventX = (int) event.getX();
                this.mActionDownEventY = (int) event.getY();
                return;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - ((float) this.mActionDownEventX);
                float dy = event.getY() - ((float) this.mActionDownEventY);
                float touchSlop = (float) this.mDragHelper.getTouchSlop();
                // A tap is a release within touch slop of the press and over the handler; with
                // slop 8, moving 3 by 4 gives 25 below 64, so it toggles. Squared values avoid a
                // square root.
                if ((dx * dx) + (dy * dy) < touchSlop * touchSlop && isMotionEventOverView(event, this.mHandlerView)) {
                    toggle();
                }
                return;
            default:
                return;
        }
    }

    private void dispatchCollapseEvent() {
        if (this.layoutListener != null) {
            this.layoutListener.onCollapse();
        }
    }

    private void dispatchExpandEvent() {
        if (this.layoutListener != null) {
            this.layoutListener.onExpand();
        }
    }

    private void dispatchSlideEvent() {
        if (this.layoutListener != null) {
            this.layoutListener.onSlide(getSlideProgress());
        }
    }

    private float getSlideProgress() {
        // Fraction of the way from the collapsed top to the expanded one; with start -300 and top
        // -150 this is 150 / 300 = 0.5.
        return ((float) Math.abs(this.mVerticalDragRangeStart - this.mDraggedViewTop)) / ((float) Math.abs(this.mVerticalDragRangeStart - this.mVerticalDragRangeEnd));
    }

    /**
     * Compares screen coordinates on both sides, using the view's location on screen and the
     * event's raw position, with measured size.
     */
    private static boolean isMotionEventOverView(MotionEvent event, View view) {
        int[] viewLeftTop = new int[2];
        view.getLocationOnScreen(viewLeftTop);
        int viewLeft = viewLeftTop[0];
        int viewRight = viewLeft + view.getMeasuredWidth();
        int viewTop = viewLeftTop[1];
        int viewBottom = viewTop + view.getMeasuredHeight();
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        // Edges are exclusive, so a point exactly on the border counts as outside.
        if (eventX <= viewLeft || eventX >= viewRight || eventY <= viewTop || eventY >= viewBottom) {
            return false;
        }
        return true;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in the finally block even if reading the dimension throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlideLayout, 0, 0);
        try {
            this.mCollapsedStateHangoutSize = attributes.getDimensionPixelSize(R.styleable.SlideLayout_collapsedHangoutSize, 100);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Tints only when the static child implements TintableView; a hidden slidable child resets the
     * tint to 0, otherwise it follows slide progress.
     */
    private void updateStaticContentTint() {
        boolean mNeedChangeTint = true;
        View staticContent = getChildAt(STATIC_CONTENT_VIEW_INDEX);
        View slideContent = getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
        if (!(staticContent instanceof TintableView)) {
            return;
        }
        if (slideContent.getVisibility() != View.VISIBLE) {
            mNeedChangeTint = false;
        }
        ((TintableView) staticContent).setTintIntensity(mNeedChangeTint ? getSlideProgress() : 0.0f);
    }

    public void collapse(boolean animate) {
        if (this.mIsExpanded) {
            if (animate) {
                View child = getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
                // smoothSlideViewTo returns true when movement is needed, and the posted
                // invalidate drives computeScroll; the flag is cleared later by the callback when
                // the child stops at the start.
                if (this.mDragHelper.smoothSlideViewTo(child, child.getLeft(), this.mVerticalDragRangeStart)) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                return;
            }
            // Without animation the flag changes at once and requestLayout lets onLayout move the
            // child to the collapsed top, as long as no drag or settle is active.
            this.mIsExpanded = false;
            requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        // Keeps the settle running one frame at a time; once it ends, the child's final position
        // is copied into the stored fields so later layouts keep it there.
        if (this.mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        View slidableContent = getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
        this.mSlideContentViewTop = slidableContent.getTop();
        this.mSlideContentViewLeft = slidableContent.getLeft();
    }

    public void expand(boolean animate) {
        if (!this.mIsExpanded) {
            if (animate) {
                View child = getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
                // Mirrors collapse, sliding to the expanded top of 0.
                if (this.mDragHelper.smoothSlideViewTo(child, child.getLeft(), this.mVerticalDragRangeEnd)) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                return;
            }
            this.mIsExpanded = true;
            requestLayout();
        }
    }

    public void hideSlidedContent() {
        // GONE removes the child from view, and the tint is reset to 0 to match.
        getChildAt(SLIDABLE_CONTENT_VIEW_INDEX).setVisibility(View.GONE);
        updateStaticContentTint();
    }

    public boolean isMoving() {
        return this.mDraggingState == 1 || this.mDraggingState == 2;
    }

    @Override
    public void onFinishInflate() {
        // Sensitivity 0.5 widens the touch slop the helper uses; the helper is created here, so
        // touch and layout code depend on inflation having finished.
        this.mDragHelper = ViewDragHelper.create(this, 0.5f, new DragHelperCallback());
        this.mDragHelper.setMinVelocity(((float) MIN_FLING_VELOCITY_DP_RER_SECOND) * getContext().getResources().getDisplayMetrics().density);
        this.mHandlerView = findViewById(R.id.slide_layout_handler);
        Preconditions.checkNotNull(this.mHandlerView);
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View slideContent = getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
        if (!isEnabled() || !slideContent.isEnabled()) {
            return false;
        }
        int action = MotionEventCompat.getActionMasked(event);
        // On release (1) or cancel (3) any drag in progress is dropped and the gesture is not
        // intercepted.
        if (action == 3 || action == 1) {
            this.mDragHelper.cancel();
            return false;
        }
        boolean overHandler = isMotionEventOverView(event, this.mHandlerView);
        boolean isTouchDown = overHandler && action == 0;
        // While expanded or moving, touches outside the slidable child are intercepted so
        // onTouchEvent can collapse it; touches inside it stay with the children.
        boolean overChild = this.mIsExpanded || isMoving();
        if (overChild && isMotionEventOverView(event, slideContent)) {
            overChild = false;
        }
        // Intercepts when the helper wants a drag over the handler, on any press over the handler,
        // or for the outside-touch case above.
        return (overHandler && this.mDragHelper.shouldInterceptTouchEvent(event)) || isTouchDown || overChild;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() != 2) {
            // Index 0 and index 1 are both read unguarded elsewhere, so exactly two children are
            // required.
            throw new IllegalStateException(getClass().getName() + " must have 2 child view");
        }
        View childSlideContentView = getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
        // With a hangout of 100 and a child height of 400, start is -300, end 0 and range 300.
        this.mVerticalDragRangeStart = this.mCollapsedStateHangoutSize - childSlideContentView.getMeasuredHeight();
        this.mVerticalDragRangeEnd = 0;
        this.mVerticalDragRange = Math.abs(this.mVerticalDragRangeStart);
        // The stored position is reset to the end matching the flag unless a drag or settle is
        // active with an unchanged height, so a relayout mid-move does not snap the child back.
        if (!isMoving() || childSlideContentView.getMeasuredHeight() != this.mSlidableContentViewHeight) {
            this.mSlidableContentViewHeight = childSlideContentView.getMeasuredHeight();
            this.mSlideContentViewLeft = childSlideContentView.getLeft();
            int mVerticalDragRangeStart = this.mIsExpanded ? this.mVerticalDragRangeEnd : this.mVerticalDragRangeStart;
            this.mSlideContentViewTop = mVerticalDragRangeStart;
            this.mDraggedViewTop = mVerticalDragRangeStart;
        }
        // Left is offset by the difference from its current position, but top is offset by the
        // stored top itself, which lands the child at that top only when the frame placed it at 0.
        childSlideContentView.offsetLeftAndRight(this.mSlideContentViewLeft - childSlideContentView.getLeft());
        childSlideContentView.offsetTopAndBottom(this.mSlideContentViewTop);
        updateStaticContentTint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View slideContent = getChildAt(SLIDABLE_CONTENT_VIEW_INDEX);
        if (!isEnabled() || !slideContent.isEnabled()) {
            return false;
        }
        // Both gesture detectors see every event before the drag helper does.
        detectToggleGesture(event);
        detectCollapseGesture(event);
        // Events off the handler with no drag or settle under way get the frame's default
        // handling; otherwise the helper consumes them.
        if (!isMotionEventOverView(event, this.mHandlerView) && !isMoving()) {
            return super.onTouchEvent(event);
        }
        this.mDragHelper.processTouchEvent(event);
        return true;
    }

    public void setSlideLayoutListener(SlideLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void showSlidedContent() {
        getChildAt(SLIDABLE_CONTENT_VIEW_INDEX).setVisibility(View.VISIBLE);
        updateStaticContentTint();
    }

    public void toggle() {
        // Both directions animate, so the flag changes only once the slide settles.
        if (this.mIsExpanded) {
            collapse(true);
        } else {
            expand(true);
        }
    }
}
