/*
 * Lets the user reorder this LinearLayout's children by long-press drag along its orientation.
 * While no drag is active, each touch records which child lies under the finger; a long press on
 * that child enters edit mode, locks the CarouselModel state, and lifts the child with a short
 * offset animation. Moves lay the dragged child out under the finger, auto-scroll the attached
 * DragDropScroll near its edges on a timer, and otherwise swap with a neighbour, which only
 * animates the neighbour and updates a slot-to-child map. The dragged child is moved in the child
 * list only on release. stopEditMode must be called separately to leave edit mode and unlock the
 * model.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import android.os.CountDownTimer;

/**
 * Sample LinearLayout class, that provides functionality for direction based Drag&Drop.
 *
 * Swapping occurs on View with opposite direction.
 *
 * Scrolling occurs when highlighted View crosses scroll border.
 *
 * Every class, which needs to receive events, should implement the Scroll interface.
 */
public class DragDropLayout extends LinearLayout implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {

    /**
     * Maps each logical slot to the index of the child currently shown in it, because children are
     * not reordered until the drop; startEditMode fills it with identity entries, and
     * SparseIntArray returns 0 for any key that was never put.
     */
    private SparseIntArray positions;
    protected View currentDraggingView;
    /**
     * The logical slot the dragged child now occupies; each swap moves it by one.
     */
    protected int draggingItemPosition;
    /**
     * The child index last found under the finger while not dragging; it stays fixed during a drag
     * and identifies the child removed on drop.
     */
    protected int selectedItemPosition = 0;
    protected DragDropScroll scrollView;
    private OnDraggingListener onDraggingListener;
    private AdapterView.OnItemClickListener onItemClickListener;
    private CountDownTimer scrollTimer;

    private boolean editMode = false;
    private boolean draggingMode = false;
    private boolean scrollingMode = false;
    /**
     * Reference edge of the dragged child's current slot, set from its left and top on long press
     * and moved by one child size after each swap.
     */
    private int initialDraggingX;
    private int initialDraggingY;
    private Animation startDraggingAnimation;
    private Rect outRect;

    /**
     * Auto-scroll step in pixels per tick, and the tick interval in milliseconds used by the
     * scroll timer.
     */
    private final static int scrollValue = 15;
    private final static int updateScroll = 10;

    /**
     * Last finger coordinates during a drag; the auto-scroll shifts them so the dragged child
     * keeps moving with the content.
     */
    private int draggingItemX;
    private int draggingItemY;

    public DragDropLayout(Context context) {
        super(context);
        init();
    }

    public DragDropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        positions = new SparseIntArray();
        // The lift animation is built once, using the orientation current at construction; a later
        // orientation change does not rebuild it.
        startDraggingAnimation = getDraggingViewAnimation();
        outRect = new Rect();
        super.setOnClickListener(this);
        super.setOnLongClickListener(this);
        setOnTouchListener(this);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setScrollView(DragDropScroll view) {
        this.scrollView = view;
    }

    public void setOnDraggingListener(OnDraggingListener listener) {
        this.onDraggingListener = listener;
    }

    public boolean isEditMode(){
        return editMode;
    }

    public boolean isDraggingMode(){
        return draggingMode;
    }

    /**
     * Overridable hooks for the auto-scroll step size and tick interval.
     */
    protected int getScroolValue() {
        return scrollValue;
    }

    protected int getUpdateScrollValue() {
        return updateScroll;
    }

    /**
     * After long click View will be highlighted.
     */
    @Override
    public boolean onLongClick(View v) {
        // A drag starts only when no drag is running, the hook allows it, and the last touch found
        // a real child; a touch past the last child yields an index equal to the child count, and
        // getChildAt returns null for it.
        if (!draggingMode && enableEditModeByLongClick() && getChildAt(selectedItemPosition) != null) {
            currentDraggingView = getChildAt(selectedItemPosition);
            draggingItemPosition = selectedItemPosition;

            initialDraggingX = currentDraggingView.getLeft();
            initialDraggingY = currentDraggingView.getTop();
            // Edit mode must begin before any swap, because swapItems reads the slot map that
            // startEditMode fills.
            startEditMode();
            draggingMode = true;
            if (onDraggingListener != null) {
                onDraggingListener.onStartDragging(currentDraggingView, selectedItemPosition);
            }
            prepareDraggingView();
            currentDraggingView.startAnimation(startDraggingAnimation);
        }
        // Returns false, leaving the long press unconsumed; onClick's editMode check keeps an item
        // click from firing afterwards.
        return false;
    }

    /**
     * Overridable hooks: subclasses can block starting a drag by long press, prepare the view
     * before it lifts, or react to down and up events.
     */
    protected boolean enableEditModeByLongClick() {
        return true;
    }

    protected void prepareDraggingView() {

    }

    /**
     * The map is rebuilt from the current child order on every entry, discarding any earlier slot
     * data.
     */
    public void startEditMode() {
        CarouselModel.getInstance().lockState();
        for (int i = 0; i < getChildCount(); i++) {
            positions.put(i,i);
        }
        editMode = true;
    }

    @Override
    public void onClick(View v) {
        // Reports the last touched child and its index; the parent argument is null and the id is
        // always 0.
        if (onItemClickListener!= null && !editMode) {
            onItemClickListener.onItemClick(null, getChildAt(selectedItemPosition), selectedItemPosition, 0);
        }
    }

    /**
     * Define current touched View and Drag&Drop start moments.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // Outside a drag, every touch only updates the selected index and returns false, so the
        // layout's own click and long-click handling still sees the events.
        if (!draggingMode) {
            determineSelectedItemPosition(event.getX(), event.getY());
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    result = onTouchDown();
                    break;
                case MotionEvent.ACTION_MOVE:
                    result = moveEventHandle(event.getX(), event.getY());
                    break;
                // Any action other than down and move, including cancel, ends the drag.
                default:
                    result = onTouchUp();
                    break;
            }
        }
        return result;
    }

    protected boolean onTouchDown() {
        return false;
    }

    protected boolean onTouchUp() {
        return endMovingHandle();
    }

    /**
     * Walks children from the left (or top), summing their sizes from 0 and ignoring padding and
     * margins. Example: three 100 px wide children and x = 250: 100 < 250 gives 1, 200 < 250 gives
     * 2, 300 stops, so index 2.
     */
    private void determineSelectedItemPosition(float x, float y) {
        if (getChildCount() != 0) {
            int dX = getChildAt(0).getWidth();
            int dY = getChildAt(0).getHeight();
            int count = 0;
            if (getOrientation() == HORIZONTAL) {
                while (dX < x && count < getChildCount()) {
                    count += 1;
                    dX += count < getChildCount() ? getChildAt(count).getWidth() : 0;
                }
            } else {
                while (dY < y && count < getChildCount()) {
                    count += 1;
                    dY += count < getChildCount() ? getChildAt(count).getHeight() : 0;
                }
            }
            selectedItemPosition = count;
        }
    }

    private boolean moveEventHandle(float x, float y) {
        if (draggingMode) {
            if (scrollView != null) {
                // The scroll view's own touch scrolling is disabled for the rest of the drag so
                // finger moves only reposition the dragged child.
                scrollView.setScrollTouchEnabled(false);
            }
            draggingItemX = (int) x;
            draggingItemY = (int) y;
            repaintView(currentDraggingView, x, y);
            if (scrollView != null) {
                checkForScrolling();
            }
            // During timer scrolling, swaps are checked by makeScrolling on each tick instead.
            if (!scrollingMode) {
                checkForSwapping();
            }
        }
        return false;
    }

    private void checkForSwapping() {
        if (getOrientation() == HORIZONTAL) {
            checkForHorizontalSwapping();
        } else {
            checkForVerticalSwapping();
        }
    }

    private void checkForHorizontalSwapping() {
        // The thresholds are asymmetric, with the finger compared to the slot's leading edge.
        // Example with 100 px items and a slot at 200: the finger below 175 swaps with the
        // previous slot and the edge becomes 100, while the finger above 300 swaps with the next
        // slot and the edge becomes 300.
        if (draggingItemX < initialDraggingX - currentDraggingView.getWidth() / 4) {// check previous if draggingView moved to left
            if (draggingItemPosition != 0) {
                swapItems(draggingItemPosition - 1);
                initialDraggingX -= currentDraggingView.getWidth();
            }
        } else if (draggingItemX > initialDraggingX + currentDraggingView.getWidth() * 1) {// check next if draggingView moved to right
            if (draggingItemPosition != getChildCount()-1) {
                swapItems(draggingItemPosition + 1);
                initialDraggingX += currentDraggingView.getWidth();
            }
        }
    }

    /**
     * Same rule as the horizontal check, using heights and the top edge.
     */
    private void checkForVerticalSwapping() {
        if (draggingItemY < initialDraggingY - currentDraggingView.getHeight() / 4) {// check previous if draggingView moved to top
            if (draggingItemPosition != 0) {
                swapItems(draggingItemPosition - 1);
                initialDraggingY -= currentDraggingView.getHeight();
            }
        } else if (draggingItemY > initialDraggingY + currentDraggingView.getHeight() * 1) {// check next if draggingView moved to bottom
            if (draggingItemPosition != getChildCount()-1) {
                swapItems(draggingItemPosition + 1);
                initialDraggingY += currentDraggingView.getHeight();
            }
        }
    }

    /**
     * Swapping items animation.
     */
    private void swapItems(int positionToSwap) {
        int direction = ((draggingItemPosition > positionToSwap) ? 1 : -1);
        int swapViewPosition = positions.get(positionToSwap);
        int draggingViewPosition = positions.get(draggingItemPosition);
        View swapView = getChildAt(swapViewPosition);
        int realX = currentDraggingView.getWidth() * positionToSwap - currentDraggingView.getWidth() * swapViewPosition;
        int realY = currentDraggingView.getHeight() * positionToSwap - currentDraggingView.getHeight() * swapViewPosition;
        startSwapAnimation(swapView, direction, realX, realY);
        positions.put(draggingItemPosition,swapViewPosition);
        positions.put(positionToSwap,draggingViewPosition);
        draggingItemPosition -= direction;
    }

    /**
     * Choice horizontal/vertical scrolling
     */
    private void checkForScrolling() {
        if (getOrientation() == HORIZONTAL) {
            checkForHorizontalScrolling();
        } else {
            checkForVerticalScrolling();
        }
    }

    /**
     * Scrolling occurs when highlighted element crosses scroll border.
     */
    private void checkForHorizontalScrolling() {
        scrollView.getLocalVisibleRect(outRect);
        if ((draggingItemX < (outRect.left + currentDraggingView.getWidth() * 0.5)) && (outRect.left != 0)) {
            if (!scrollingMode) {
                scrollingMode = true;
                startScrolling(-1);
            }
        } else if ((draggingItemX + currentDraggingView.getWidth() * 0.5 > outRect.right) && (outRect.right < getChildAt(getChildCount() - 1).getRight())) {
            if (!scrollingMode) {
                scrollingMode = true;
                startScrolling(+1);
            }
        } else if (scrollingMode) {
            stopScrolling();
        }
    }

    /**
     * Uses the drawing rect, and its conditions differ from the horizontal check: the top zone
     * also requires a slot before the current one, and the bottom zone uses the child's full
     * height.
     */
    private void checkForVerticalScrolling() {
        scrollView.getDrawingRect(outRect);
        if ((draggingItemY < (outRect.top + currentDraggingView.getHeight() * 0.5)) && (draggingItemPosition > 0)) {
            if (!scrollingMode) {
                scrollingMode = true;
                startScrolling(-1);
            }
        } else if ((draggingItemY + currentDraggingView.getHeight() > outRect.bottom) && (outRect.bottom != getHeight()) && (draggingItemPosition < (getChildCount() - 1))) {
            if (!scrollingMode) {
                scrollingMode = true;
                startScrolling(+1);
            }
        } else if (scrollingMode) {
            stopScrolling();
        }

    }

    private boolean endMovingHandle() {
        // Clearing the fill-after swap and lift animations first ensures the children draw at
        // their laid-out places once the real order is restored.
        clearAnimations();
        draggingMode = false;
        if (scrollView != null) {
            scrollView.setScrollTouchEnabled(true);
            stopScrolling();
        }
        // Removing the child at its original index and re-adding it at the final slot shifts the
        // children in between, so the real order then matches the slot map.
        removeViewAt(selectedItemPosition);
        if (currentDraggingView.getParent() == null) {
            addView(currentDraggingView, draggingItemPosition);
        }
        requestLayout();
        if (onDraggingListener != null) {
            onDraggingListener.onEndDragging(currentDraggingView, draggingItemPosition);
        }
        stopDraggingMode();
        return false;
    }

    protected void stopDraggingMode() {

    }

    /**
     * Notifies onEndDragging again with the last dragged child and slot; if edit mode was started
     * by calling startEditMode directly, with no drag, that child is still null.
     */
    public void stopEditMode() {
        editMode = false;
        if (onDraggingListener != null) {
            onDraggingListener.onEndDragging(currentDraggingView, draggingItemPosition);
        }
        CarouselModel.getInstance().unlockState();
    }

    /**
     * Safe translate of currentDraggingView.
     */
    private void repaintView(View view, float x, float y) {
        int new_x = (int) x - view.getWidth() / 2;
        int new_y = (int) y - view.getHeight() / 2;
        if (new_x < 0) new_x = 0;
        if (new_x > getWidth() - view.getWidth()) new_x = getWidth() - view.getWidth();
        if (new_y < 0) new_y = 0;
        if (new_y > getHeight() - view.getHeight()) new_y = getHeight() - view.getHeight();
        if (getOrientation() == HORIZONTAL) {
            view.layout(new_x, getPaddingTop(), new_x + view.getMeasuredWidth(), getPaddingTop() + view.getMeasuredHeight());
        } else {
            view.layout(0, new_y, 0 + view.getMeasuredWidth(), new_y + view.getMeasuredHeight());
        }
    }

    /**
     * Simple highlight animation for draggingView
     */
    protected Animation getDraggingViewAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translation;
        if (getOrientation() == HORIZONTAL) {
            // For a horizontal layout the lift moves the child 10 px down, and for a vertical one
            // 10 px right; fill-after holds that offset until clearAnimations at drop.
            translation = new TranslateAnimation(0, 0, 0, 10);
        } else {
            translation = new TranslateAnimation(0, 10, 0, 0);
        }
        Interpolator interpolator = new AccelerateDecelerateInterpolator();
        translation.setInterpolator(interpolator);
        translation.setDuration(200);
        animationSet.addAnimation(translation);
        animationSet.setFillEnabled(true);
        animationSet.setFillAfter(true);
        return animationSet;
    }

    /**
     * One-directional scrolling method with repeats intervals.
     */
    private void startScrolling(final int direction) {
        // The timer ticks every 10 ms for up to 20 seconds; onFinish clears scrollingMode so the
        // next move can start a new timer, and each tick cancels it once scrollingMode is cleared
        // elsewhere.
        scrollTimer = new CountDownTimer(20000, getUpdateScrollValue()) {
            @Override
            public void onTick(long l) {
                makeScrolling(direction);
                if (!scrollingMode) {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                scrollingMode = false;
            }
        };
        scrollTimer.start();
    }

    /**
     * The mode flag is cleared only when a timer exists.
     */
    private void stopScrolling() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollingMode = false;
        }
    }

    /**
     * Scrolling with edit draggingViewPosition.
     */
    private void makeScrolling(int direction) {
        // The edge check uses the visible rect read before this tick's scroll, so the step that
        // reaches the edge still runs before scrolling stops.
        scrollView.getLocalVisibleRect(outRect);
        if (getOrientation() == HORIZONTAL) {
            scrollView.smoothScrollBy(getScroolValue() * direction, 0);
            if ((direction < 0 && outRect.left == 0) || (direction > 0 && outRect.right == getChildAt(getChildCount() - 1).getRight())) {
                stopScrolling();
            }
        } else {
            scrollView.smoothScrollBy(0, getScroolValue() * direction);
            if ((direction < 0 && outRect.top == 0) || (direction > 0 && outRect.bottom == getHeight())) {
                stopScrolling();
            }
        }
        // Both coordinates move by the step, but repaintView only uses the one along the
        // orientation; the swap check then lets swaps continue while the finger holds still.
        draggingItemX += getScroolValue() * direction;
        draggingItemY += getScroolValue() * direction;
        repaintView(currentDraggingView,draggingItemX ,draggingItemY);
        checkForSwapping();
    }

    /**
     * Simple translate animation after item swapping.
     */
    protected void startSwapAnimation(View view, int shifting, int initX, int initY) {
        TranslateAnimation animation;
        if (getOrientation() == HORIZONTAL) {
            animation = new TranslateAnimation(initX, initX + shifting * view.getWidth(), 0, 0);
        } else {
            animation = new TranslateAnimation(0, 0, initY, initY + shifting * view.getHeight());
        }
        Interpolator interpolator = new AccelerateDecelerateInterpolator();
        animation.setInterpolator(interpolator);
        animation.setDuration(200);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public void clearAnimations(){
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
    }

    /**
     * Apart from the two setters, the methods match ones View and HorizontalScrollView already
     * provide, so a scroll view subclass meets most of the interface by inheritance.
     */
    public interface DragDropScroll {
        void getDrawingRect(Rect outRect);

        boolean getLocalVisibleRect(Rect outRect);

        void smoothScrollBy(int dx, int dy);

        void smoothScrollTo(int x, int y);

        void setScrollTouchEnabled(boolean enable);

        void setScrollListener(OnScrollChangedListener scrollListener);

        void requestLayout();

        ViewGroup.LayoutParams getLayoutParams();

        int getScrollX();
    }

    /**
     * DragDropHorizontalScrollView passes the new x, new y, old x and old y in this parameter
     * order.
     */
    public interface OnScrollChangedListener {
        public void onScrollChanged(int deltaX, int deltaY, int l, int h);
    }

    /**
     * onStartDragging gets the child's original index on long press; onEndDragging gets the final
     * slot on drop and again from stopEditMode.
     */
    public interface OnDraggingListener {
        public void onEndDragging(View draggingView, int dragingPosition);

        public void onStartDragging(View draggingView, int draggingPosition);
    }

}
