/*
 * A LinearLayout whose children can be reordered by dragging after a long press. Until a drag
 * starts, touch events only record which child lies under the finger. A long click then enters
 * edit mode and picks up that child. Each later move event lays the child out under the finger,
 * asks the attached DragDropScroll to auto-scroll near an edge, and animates neighbours aside as
 * the child passes them. The positions map records the shuffled order during the drag. Any touch
 * action other than down or move ends the drag: the view is re-inserted at its new index and the
 * OnDraggingListener is told. Auto-scroll runs on a CountDownTimer whose ticks move the scroll
 * view and the dragged view together.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import android.os.CountDownTimer;

public class DragDropLayout extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	/**
	 * Tick interval, in milliseconds, of the auto-scroll timer.
	 */
	private static final int updateScroll = 10;
	/**
	 * Pixels moved on each auto-scroll tick.
	 */
	private static final int scrollValue = 15;

	/**
	 * Maps each slot index to the index of the child currently shown there; startEditMode fills it
	 * as identity and swapItems permutes it.
	 */
	private SparseIntArray positions = new SparseIntArray();

	private AdapterView.OnItemClickListener onItemClickListener;
	private OnDraggingListener onDraggingListener;

	/**
	 * Optional; while it is null, moves never auto-scroll and never disable the scroll view's
	 * touch handling.
	 */
	protected DragDropScroll scrollView;

	protected View currentDraggingView;
	/**
	 * Slot the dragged view will take when the drag ends; changes by one on each swap.
	 */
	protected int draggingItemPosition;
	/**
	 * Last finger coordinates in this layout's space; makeScrolling also advances them on each
	 * tick.
	 */
	private int draggingItemX;
	private int draggingItemY;
	/**
	 * Reference edge for the swap thresholds; it starts at the dragged view's left/top and moves
	 * one view size per swap.
	 */
	private int initialDraggingX;
	private int initialDraggingY;
	protected int selectedItemPosition = 0;
	private boolean editMode = false;
	private boolean draggingMode = false;
	private boolean scrollingMode = false;
	/**
	 * Shared scratch rect that receives the scroll view's visible or drawing area.
	 */
	private Rect outRect = new Rect();
	private CountDownTimer scrollTimer;

	public DragDropLayout(Context context) {
        super(context);
        init();
    }

    public DragDropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    /**
     * Starts a leftward scroll when the finger is within half a view width of the visible left
     * edge and content is already scrolled. Starts a rightward one when the finger passes the
     * right edge less half a width while the last child still extends beyond it; otherwise any
     * scroll stops. Example: with width 100 and visible left 300, x below 350 scrolls left. The
     * scrollingMode check keeps repeated moves from starting extra timers.
     */
    private void checkForHorizontalScrolling() {
    	scrollView.getLocalVisibleRect(outRect);	

    	if (draggingItemX < outRect.left + currentDraggingView.getWidth() * 0.5 && outRect.left != 0) {
    		if (!scrollingMode) {
    			scrollingMode = true;
    			startScrolling(-1);
    		}
    	}
    	else if (draggingItemX + currentDraggingView.getWidth() * 0.5 > outRect.right && outRect.right < getChildAt(getChildCount() - 1).getRight()) {
    		if (!scrollingMode) {
    			scrollingMode = true;
    			startScrolling(1);
    		}
    	}
    	else {
    		if (scrollingMode) {
    			stopScrolling();	
    		}
    	}
    }
    
    /**
     * Thresholds are asymmetric: a swap to the left needs a quarter width of travel, a swap to the
     * right a full width. After each swap the reference moves one width, so the next swap needs
     * the same travel again. Example: width 100 and reference 200; x below 175 swaps left and the
     * reference becomes 100.
     */
    private void checkForHorizontalSwapping() {
    	if (draggingItemPosition != 0 && draggingItemX < initialDraggingX - currentDraggingView.getWidth() / 4) {
			swapItems(draggingItemPosition - 1);
			initialDraggingX -= currentDraggingView.getWidth();
		}
		else if (draggingItemPosition != getChildCount() - 1 && draggingItemX > initialDraggingX + currentDraggingView.getWidth()) {
			swapItems(draggingItemPosition + 1);
			initialDraggingX += currentDraggingView.getWidth();
		}
    }
    
    private void checkForScrolling() {
    	if (getOrientation() == HORIZONTAL) {
    		checkForHorizontalScrolling();
    	}
    	else {
    		checkForVerticalScrolling();
    	}
    }
    
    private void checkForSwapping() {
    	if (getOrientation() == HORIZONTAL) {
    		checkForHorizontalSwapping();
    	}
    	else {
    		checkForVerticalSwapping();
    	}
    }
    
    /**
     * Uses the scroll view's drawing rect, which is its scrolled window. It scrolls up only if the
     * item is not first and y is within half a height of the top. It scrolls down only if the item
     * is not last, the view's bottom passes the window bottom, and that bottom is not equal to
     * this layout's height.
     */
    private void checkForVerticalScrolling() {
    	scrollView.getDrawingRect(outRect);	

    	if (draggingItemPosition > 0 && draggingItemY < outRect.top + currentDraggingView.getHeight() * 0.5) {
    		if (!scrollingMode) {
    			scrollingMode = true;
    			startScrolling(-1);
    		}
    	}
    	else if (draggingItemPosition < getChildCount() - 1 && draggingItemY + currentDraggingView.getHeight() > outRect.bottom && outRect.bottom != getHeight()) {
    		if (!scrollingMode) {
    			scrollingMode = true;
    			startScrolling(1);
    		}
    	}
    	else {
    		if (scrollingMode) {
    			stopScrolling();	
    		}
    	}
    }
    
    /**
     * Same asymmetric rule as the horizontal case: a quarter height to move up, a full height to
     * move down.
     */
    private void checkForVerticalSwapping() {
    	if (draggingItemPosition != 0 && draggingItemY < initialDraggingY - currentDraggingView.getHeight() / 4) {
			swapItems(draggingItemPosition - 1);
			initialDraggingY -= currentDraggingView.getHeight();
		}
		else if (draggingItemY > initialDraggingY + currentDraggingView.getHeight() && draggingItemPosition != getChildCount() - 1) {
			swapItems(draggingItemPosition + 1);
			initialDraggingY += currentDraggingView.getHeight();
		}
    }
    
    /**
     * Removes the fill-after translations left by the drag and swap animations, so children draw
     * at their laid-out positions again.
     */
    public void clearAnimations() {
    	for (int i = 0; i < getChildCount(); i++) {
    		getChildAt(i).clearAnimation();
    	}
    }

	/**
	 * Finds the child under the touch by summing child sizes; the running total starts at child
	 * 0's size and then adds each following child, stopping at the last child, so with 100px
	 * children a touch at x=150 gives i=1 (totals 100, 200).
	 */
	private void determineSelectedItemPosition(float x, float y) {
		// With no children, selectedItemPosition keeps its previous value.
		if (getChildCount() == 0) {
			return;
		}
		
		int i = 0;
		
		if (getOrientation() == HORIZONTAL) {
			int leftIndex = getChildAt(0).getWidth();
			
			while (leftIndex < x && i < getChildCount() - 1) {
				i++;
				leftIndex += getChildAt(i).getWidth();
			}
		}
		else {
			int topIndex = getChildAt(0).getHeight();
			
			while (topIndex < y && i < getChildCount() - 1) {
				i++;
				topIndex += getChildAt(i).getHeight();
			}
		}
		
		selectedItemPosition = i;	
	}
	
	/**
	 * Gate for long-press dragging; it returns true here, and a subclass can override it.
	 */
	public boolean enableEditModeByLongClick() {
		return true;
	}

	/**
	 * Runs for every action other than down or move once dragging has started, and returns false
	 * so the event is not consumed.
	 */
	private boolean endMovingHandle() {
		clearAnimations();

		draggingMode = false;

		if (scrollView != null) {
			scrollView.setScrollTouchEnabled(true);
			stopScrolling();
		}

		// Selection is not updated while dragging, so this index is still the one the drag started
		// from; removing it detaches the dragged view.
		removeViewAt(selectedItemPosition);

		if (currentDraggingView.getParent() == null) {
			// Re-adds the dragged view at the slot reached by the swaps; requestLayout then lays
			// out the new order.
			addView(currentDraggingView, draggingItemPosition);
		}

		requestLayout();

		if (onDraggingListener != null) {
			onDraggingListener.onEndDragging(currentDraggingView, draggingItemPosition);
		}
		
		stopDraggingMode();
		return false;
	}

	public int getScrollValue() {
		return scrollValue;
	}

	/**
	 * A 10px nudge across the layout axis (down in horizontal mode, right in vertical mode), held
	 * by fill-after until clearAnimations.
	 */
	public Animation getStartDraggingAnimation() {
		Animation animation;

		if (getOrientation() == HORIZONTAL) {
			animation = new TranslateAnimation(0, 0, 0, 10);
		}
		else {
			animation = new TranslateAnimation(0, 10, 0, 0);
		}

		animation.setInterpolator(BwinAnimationUtils.ACCELERATE_DECELERATE_INTERPOLATOR);
		animation.setDuration(200);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);

		return animation;
	}
	
	public int getUpdateScrollValue() {
		return updateScroll;
	}
	
	public boolean isDraggingMode() {
		return draggingMode;
	}
	
	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * The touch listener runs before the view's own click detection, so selectedItemPosition is
	 * set before onClick or onLongClick reads it.
	 */
	private void init() {
		super.setOnClickListener(this);
		super.setOnLongClickListener(this);
		setOnTouchListener(this);
	}

	@Override
	public void onClick(View view) {
		if (onItemClickListener != null && !editMode) {
			View child = getChildAt(selectedItemPosition);

			if (child != null) {
				// Passes null as the AdapterView and 0 as the id; clicks are ignored in edit mode.
				onItemClickListener.onItemClick(null, child, selectedItemPosition, 0);
			}
		}
	}

	//view is dragged
	@Override
	public boolean onLongClick(View v) {
		if (enableEditModeByLongClick() && !draggingMode) {
			currentDraggingView = getChildAt(selectedItemPosition);
			draggingItemPosition = selectedItemPosition;
			// The dragged child's layout origin becomes the first swap reference.
			initialDraggingX = currentDraggingView.getLeft();
			initialDraggingY = currentDraggingView.getTop();

			// Read before startEditMode sets the flag, so the listener learns whether edit mode
			// was already on.
			boolean isEdit = isEditMode();
			startEditMode();
			draggingMode = true;

			if (onDraggingListener != null) {
				onDraggingListener.onStartDragging(currentDraggingView, isEdit, selectedItemPosition);
			}

			prepareDraggingView();
		}

		return false;
	}

	/**
	 * Disables the scroll view's own touch scrolling so it does not take over the gesture. While
	 * auto-scroll runs, swaps are checked by makeScrolling instead of here.
	 */
	private boolean moveEventHandle(float x, float y) {
		if (!draggingMode) {
			return false;
		}

		if (scrollView != null) {
			scrollView.setScrollTouchEnabled(false);
		}

		draggingItemX = (int) x;
		draggingItemY = (int) y;

		repaintView(currentDraggingView, x, y);

		if (scrollView != null) {
			checkForScrolling();
		}

		if (!scrollingMode) { //swap only if dragged element placed on existing place
			checkForSwapping();
		}

		return false;
	}

	public boolean onTouchDown() {
		return false;
	}

	//
	//	DISPATCHING TOUCH EVENTS
	/////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Before a drag, each event only updates the selection and returns false, so normal click
		// and long-click detection keeps working.
		if (!draggingMode) {
			determineSelectedItemPosition(event.getX(), event.getY());
			return false;
		}

		// Because default is listed before MOVE, up, cancel and pointer actions all end the drag.
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				return onTouchDown();
			default:
				return onTouchUp();
			case MotionEvent.ACTION_MOVE:
				return moveEventHandle(event.getX(), event.getY());
		}
	}
	
	public boolean onTouchUp() {
		return endMovingHandle();
	}
	
	public void prepareDraggingView() {
		currentDraggingView.startAnimation(getStartDraggingAnimation());
	}
	
	/**
	 * Centres the view on the finger along the layout axis and clamps it to [0, parent size − view
	 * size], laying it out directly. Example: parent 500, view 100, x 480 gives left 430, clamped
	 * to 400.
	 */
	private void repaintView(View view, float x, float y) {
		int left;

		if (getOrientation() == HORIZONTAL) {
			left = (int) x - view.getWidth() / 2;

			if (left < 0) {
				left = 0;
			}

			if (left > getWidth() - view.getWidth()) {
				left = getWidth() - view.getWidth();
			}

			view.layout(left, getPaddingTop(), left + view.getMeasuredWidth(), getPaddingTop() + view.getMeasuredHeight());
		}
		else {
			int top = (int) y - view.getHeight() / 2;

			if (top < 0) {
				top = 0;
			}

			if (top > getHeight() - view.getHeight()) {
				top = getHeight() - view.getHeight();
			}

			view.layout(0, top, view.getMeasuredWidth(), top + view.getMeasuredHeight());
		}
	}

	public void setOnDraggingListener(OnDraggingListener onDraggingListener) {
		this.onDraggingListener = onDraggingListener;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}
    
    public void setScrollView(DragDropScroll scrollView) {
		this.scrollView = scrollView;
	}
    
    /**
     * A 20-second timer ticking every updateScroll ms; each tick scrolls one step. The timer
     * cancels itself once scrollingMode is cleared, and onFinish clears that flag when the 20
     * seconds run out.
     */
    private void startScrolling(final int positionSign) {
		(scrollTimer = new CountDownTimer(20000, getUpdateScrollValue()) {
			
			@Override
			public void onFinish() {
				setScrollingMode(DragDropLayout.this, false);
			}
			
			@Override
			public void onTick(long ms) {
				scrollStep(DragDropLayout.this, positionSign);
				
				if (!isScrollingMode(DragDropLayout.this)) {
					cancel();
				}
			}
		}).start();
    }
    
    /**
     * Translates the view by one view size in the given direction, starting from its current
     * offset, so a view swapped before continues from where its fill-after left it.
     */
    public void startSwapAnimation(View view, int direction, int coordinateOffsetX, int coordinateOffsetY) {
		Animation animation;

		if (getOrientation() == HORIZONTAL) { 
			animation = new TranslateAnimation(coordinateOffsetX, coordinateOffsetX + view.getWidth() * direction, 0, 0);
		}
		else {
			animation = new TranslateAnimation(0, 0, coordinateOffsetY, coordinateOffsetY + view.getHeight() * direction);
		}

		animation.setInterpolator(BwinAnimationUtils.ACCELERATE_DECELERATE_INTERPOLATOR);
		animation.setDuration(200);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		
		view.startAnimation(animation);
	}

	/**
	 * scrollingMode is cleared only when a timer has been created.
	 */
	private void stopScrolling() {
		if (scrollTimer != null) {
			scrollTimer.cancel();
			scrollingMode = false;
		}
	}

	public void startEditMode() {
		for (int i = 0; i < getChildCount(); i++) {
			positions.put(i, i);
		}

		editMode = true;
	}

	public void stopDraggingMode() {

	}

	public void stopEditMode() {
		editMode = false;

		if (onDraggingListener != null) {
			onDraggingListener.onEndDragging(currentDraggingView, draggingItemPosition);
		}
	}
    
    /**
     * direction is +1 when the neighbour slot comes before the dragged slot, so the neighbour
     * moves forward one slot. The child actually shown in that slot is positions.get(neighbour),
     * and its start offset is (slot − child index) × size. Example: dragged at slot 2, identity
     * map, neighbour 1: child 1 moves from 0 to +width, the map becomes {1:2, 2:1}, and the
     * dragged slot becomes 1.
     */
    private void swapItems(int neighborPosition) {
		int direction = (draggingItemPosition > neighborPosition) ? 1 : -1;

		int neighborDirection = positions.get(neighborPosition);
		int selectedDirection = positions.get(draggingItemPosition);

		int coordinateOffsetX = currentDraggingView.getWidth() * neighborPosition - currentDraggingView.getWidth() * neighborDirection;
		int coordinateOffsetY = currentDraggingView.getHeight() * neighborPosition - currentDraggingView.getHeight() * neighborDirection;

		startSwapAnimation(getChildAt(neighborDirection), direction, coordinateOffsetX, coordinateOffsetY);

		positions.put(draggingItemPosition, neighborDirection);
		positions.put(neighborPosition, selectedDirection);

		draggingItemPosition = draggingItemPosition - direction;
	}
	
	
	//
	// INTERFACES
	/////////////////////////////////////////////////////////////////////////////////////////
    
  	public interface DragDropScroll {
		/**
		 * These methods share the signatures of ScrollView methods, so a ScrollView subclass gets
		 * most of them through inheritance.
		 */
		boolean getLocalVisibleRect(Rect outRect);
		int getScrollX();
		void smoothScrollTo(int x, int y);
		void setScrollTouchEnabled(boolean isScrollTouchEnabled);
		void setScrollListener(OnScrollChangedListener listener);
		ViewGroup.LayoutParams getLayoutParams();
		void smoothScrollBy(int x, int y);
		void requestLayout();
		void getDrawingRect(Rect outRect);
	}
  	
	public interface OnDraggingListener {
		/**
		 * On start this is the slot the drag began at; on end it is the slot the view was placed
		 * in.
		 */
		void onEndDragging(View view, int firstPosition);
		void onStartDragging(View view, boolean isEditMode, int firstPosition);
	}
  	
	public interface OnScrollChangedListener {
		public void onScrollChanged(int l, int t, int oldl, int oldt);
		public void onScrollEnd();
		public void onScrollStart();
	}
	
	
	//
	// HELPERS FOR ACCESSING TO PRIVATE MEMBERS
	/////////////////////////////////////////////////////////////////////////////////////////

	public static boolean isScrollingMode(DragDropLayout v) {
		return v.scrollingMode;
	}

	public static void setScrollingMode(DragDropLayout v, boolean scrollingMode) {
		v.scrollingMode = scrollingMode;
	}

	public static void scrollStep(DragDropLayout v, int positionSign) {
		v.makeScrolling(positionSign);
	}
    
    /**
     * After scrolling one step it advances both stored coordinates by the step, lays the dragged
     * view out again and re-checks swapping, because content moved under a finger that stayed
     * still.
     */
    private void makeScrolling(int positionSign) {
		scrollView.getLocalVisibleRect(outRect);
		
		if (getOrientation() == HORIZONTAL) {
			scrollView.smoothScrollBy(getScrollValue() * positionSign, 0);
			
			// Auto-scroll stops at the end of content in the active direction.
			if ((positionSign < 0 && outRect.left == 0) || (positionSign > 0 && outRect.right == getChildAt(getChildCount() - 1).getRight())) {
				stopScrolling();
			}
		}
		else {
			scrollView.smoothScrollBy(0, getScrollValue() * positionSign);

			// Vertical scrolling stops once the window's top reaches 0 going up, or its bottom
			// equals this layout's height going down.
			if ((positionSign < 0 && outRect.top == 0) || (positionSign > 0 && outRect.bottom == getHeight())) {
				stopScrolling();
			}
		}
		
		draggingItemX += getScrollValue() * positionSign;
		draggingItemY += getScrollValue() * positionSign;
		
		repaintView(currentDraggingView, draggingItemX, draggingItemY);
		
		checkForSwapping();
	}
}
