/*
 * A FrameLayout that shows its first child as content and an optional second child as a handler.
 * It draws the content clipped to a current size that moves between a collapsed size and the full
 * size measured at the first layout. Touches flow through dispatchTouchEvent, where a tap on the
 * handler toggles; onInterceptTouchEvent, which decides when a drag starts; and onTouchEvent,
 * which resizes while dragging and then settles by fling velocity or by whether the drag passed
 * half the range. Settling runs a ValueAnimator whose update listener writes the current size,
 * moves the handler and reports progress. The layout registers itself as a listener, so its own
 * onCollapsed and onExpanded reset the shared state when a change ends. init must run first, and
 * postInit needs a finished layout pass.
 */
package com.dalmenia.betdroid_lib.ui.view.expandable;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.R;

import java.util.ArrayList;
import java.util.List;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import com.nineoldandroids.view.ViewHelper;

/**
 *
 * View to show and expand/collapse content 'swiping' by view.
 *
 * See attrs to understand usage of view and change behaviour
 * CollapsedValue - size in collapsed state, default 0
 * SwipeDirection - direction of sliding, default - top;
 * isCollapsed - collapse instantly once laid out, default - false
 * isSwipeOnlyOnHandler - start swiping only from the handler view, default - true
 *
 * Listeners can be added to react on state changes.
 *
 */
public class ExpandableLayout extends FrameLayout implements ExpandableLayoutListener {
  /**
   * Default animation length in milliseconds; toogle and handleHalfScreen restore it, while
   * handleVelocity replaces mAnimationDuration with a computed value.
   */
  private static  int EXPAND_COLLAPSE_DURATION = 300;
  /**
   * Upper bound and velocity-free base, in milliseconds, for computeAxisDuration.
   */
  private static final int MAX_SETTLE_DURATION = 400;
  private static final int BASE_SETTLE_DURATION = 256;
  private int mAnimationDuration = EXPAND_COLLAPSE_DURATION;
  /**
   * Size in pixels along the swipe axis when collapsed, read from collapsedSize and 0 by default.
   */
  private int mCollapsedValue;
  private View mContentView, mHandlerView;
  private List<ExpandableLayoutListener> mListeners = new ArrayList<ExpandableLayoutListener>();
  /**
   * isAnimated makes expand and collapse return early and disables touch handling until
   * onCollapsed or onExpanded clears it.
   */
  private boolean isCollapsed, isAnimated;
  private SwipeDirection mSwipeDirection = SwipeDirection.top;
  /**
   * Reused scratch rectangle filled by getGlobalVisibleRect in isMotionEventOverView.
   */
  private Rect mDraggableRect = new Rect();
  private boolean isSwipeOnlyOnHandler = true;

  private VelocityTracker vTracker = null;
  /**
   * Fling threshold in pixels per second, matching computeCurrentVelocity(1000) in
   * handleDraggingEvent.
   */
  private static final float MIN_SWIPE_VELOCITY = 800;
  private float mMaxVelocity;
  private float mMinVelocity;
  private float mTouchSlop;
  private boolean isDragging;
  private boolean isCollapsedOnStart;

  /**
   * mFirstDown* is the start point of the gesture or drag in this view's coordinates; mLastDown*
   * is the latest point seen while dragging.
   */
  private float mFirstDownX, mFirstDownY, mLastDownX, mLastDownY;
  /**
   * mFirst* is the full size from the first layout, mInitial* is the size a drag starts from, and
   * mCurrent* is the size currently drawn; only the axis of the swipe direction changes.
   */
  private int mCurrentWidth, mInitialWidth, mFirstWidth;
  private int mCurrentHeight, mInitialHeight, mFirstHeight;
  /**
   * Extra Y offset added to the handler position, applied only for top and bottom directions.
   */
  private int handlerAdditionalTranslationY;
  private boolean isSwipeAvailable = true;
  /**
   * Records whether the last ACTION_DOWN passed the handler-only check; while it is false, moves
   * never start a drag.
   */
  private boolean firstTouchOnHandler = false;

  /**
   * Turns each animated size into progress. For example, with full height 400, collapsed 100 and
   * animated value 250, progress is (250-100)/(400-100) = 0.5.
   */
  private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      float progress;
      if (isVerticalDirection()) {
        mCurrentHeight = (Integer) animation.getAnimatedValue();
        progress = ((float)(mCurrentHeight - mCollapsedValue)) / (mFirstHeight - mCollapsedValue);
      } else {
        mCurrentWidth = (Integer) animation.getAnimatedValue();
        progress = ((float)(mCurrentWidth - mCollapsedValue)) / (mFirstWidth - mCollapsedValue);
      }
      translateHandler();
      for (ExpandableLayoutListener listener : mListeners) {
        listener.onExpandingProgress(progress);
      }
      // Redraw so drawChild clips the content to the new current size.
      ExpandableLayout.this.invalidate();
    }
  };

  /**
   * Without attributes, the field defaults apply: top direction, collapsed size 0 and swiping only
   * on the handler.
   */
  public ExpandableLayout(Context context) {
    super(context);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Covers layouts built in code whose children were added before attach; the null check skips
    // this when onFinishInflate has already run init.
    if (mContentView == null && getChildCount() > 0) {
      init();
    }
  }

  public ExpandableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttributes(context, attrs);
  }

  /**
   * Validates the child count, reads the touch slop and fling limits, and picks the content and
   * handler views. With no children, getChildAt(0) returns null and triggers the second exception.
   */
  private void init() {
    if (getChildCount() > 2) {
      throw new RuntimeException("ExpandableViewLayout can contain only two childs - content and handler");
    }
    ViewConfiguration vConfig = ViewConfiguration.get(getContext());
    mTouchSlop = vConfig.getScaledTouchSlop();
    mMaxVelocity = (float) vConfig.getScaledMaximumFlingVelocity();
    mMinVelocity = (float) vConfig.getScaledMinimumFlingVelocity();
    mContentView = getChildAt(0);
    if (mContentView == null) {
      throw new RuntimeException("ExpandableViewLayout should contain one child!");
    }
    mHandlerView = (getChildCount() > 1) ? getChildAt(1) : null;
    if (mHandlerView != null) {
      // makes the handler clickable so it consumes clicks
      mHandlerView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

        }
      });
    }
    // The listener removes itself on its first call, so postInit runs once, after the content has
    // real measured dimensions.
    mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        postInit();
      }
    });
    // Self-registration is what routes onCollapsed, onExpanded and onStartDragging into this
    // layout's own state updates.
    addExpandableListener(this);
  }

  /**
   * Compares the raw screen position, rounded to the nearest pixel, with the view's visible screen
   * rectangle; returns false for a null view or one with no visible area.
   */
  private boolean isMotionEventOverView(MotionEvent event, View view){
    if (view == null) return  false;
    if (view.getGlobalVisibleRect(mDraggableRect)) {
      int x = (int) (event.getRawX() + 0.5f);
      int y = (int)(event.getRawY() + 0.5f);
      return mDraggableRect.contains(x,y);
    }
    return  false;
  }

  /**
   * Records the full size, then sets the current size on the swipe axis only; the other axis keeps
   * the full size so the clip never cuts across it.
   */
  private void postInit() {
    mFirstHeight = mContentView.getHeight();
    mFirstWidth = mContentView.getWidth();
    mInitialHeight = isCollapsed ? mCollapsedValue : mFirstHeight;
    mInitialWidth = isCollapsed ? mCollapsedValue : mFirstWidth;
    mCurrentWidth = isVerticalDirection() ? mFirstWidth : mInitialWidth;
    mCurrentHeight = isVerticalDirection() ? mInitialHeight : mFirstHeight;
    if (isCollapsedOnStart) {
      collapseInstantly();
    }
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableLayout,
            0, 0);
    try {
      mCollapsedValue = a.getDimensionPixelSize(R.styleable.ExpandableLayout_collapsedSize, 0);
      // swipe_direction is used as an index into SwipeDirection.values(), so the default 1 selects
      // top.
      mSwipeDirection = SwipeDirection.values()[a.getInt(R.styleable.ExpandableLayout_swipe_direction, 1)];
      isCollapsedOnStart = a.getBoolean(R.styleable.ExpandableLayout_isCollapsed, false);
      isSwipeOnlyOnHandler = a.getBoolean(R.styleable.ExpandableLayout_isSwipeOnlyOnHandler, true);
    } finally {
      a.recycle();
    }
  }

  /**
   * Zeroes magnitudes below absMin and caps those above absMax while keeping the sign. For
   * example, with min 50 and max 8000: 30 gives 0, -9000 gives -8000, and 400 stays 400.
   */
  private int clampMag(int value, int absMin, int absMax) {
    final int absValue = Math.abs(value);
    if (absValue < absMin) return 0;
    if (absValue > absMax) return value > 0 ? absMax : -absMax;
    return value;
  }

  /**
   * Estimates a settle time from the distance and velocity, using this view's width as the
   * reference even for vertical swipes. For example, width 1000 and delta 300 give ratio 0.3,
   * influence sin(-0.2*0.471) ≈ -0.094 and distance ≈ 453. At velocity 2000 this yields
   * 4*round(226.5) ≈ 904, capped at 400. At velocity 0 with a motion range of 600, the result is
   * (0.5+1)*256 = 384.
   */
  private int computeAxisDuration(int delta, int velocity, int motionRange) {
    if (delta == 0) {
      return 0;
    }

    final int width = getWidth();
    final int halfWidth = width / 2;
    final float distanceRatio = Math.min(1f, (float) Math.abs(delta) / width);
    final float distance = halfWidth + halfWidth * distanceInfluenceForSnapDuration(distanceRatio);

    int duration;
    velocity = Math.abs(velocity);
    if (velocity > 0) {
      duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
    } else {
      final float range = (float) Math.abs(delta) / motionRange;
      duration = (int) ((range + 1) * BASE_SETTLE_DURATION);
    }
    return Math.min(duration, MAX_SETTLE_DURATION);
  }

  /**
   * Blends per-axis durations, weighted by the velocity share, or by the distance share when that
   * axis has no velocity. Only the swipe axis gets a nonzero duration, so in a vertical layout any
   * horizontal velocity lowers yweight and shortens the result.
   */
  private int computeSettleDuration(
          int dx, int dy, int xvel, int yvel) {
    xvel = clampMag(xvel, (int) mMinVelocity, (int) mMaxVelocity);
    yvel = clampMag(yvel, (int) mMinVelocity, (int) mMaxVelocity);
    final int absDx = Math.abs(dx);
    final int absDy = Math.abs(dy);
    final int absXVel = Math.abs(xvel);
    final int absYVel = Math.abs(yvel);
    final int addedVel = absXVel + absYVel;
    final int addedDistance = absDx + absDy;

    final float xweight = xvel != 0 ? (float) absXVel / addedVel :
            (float) absDx / addedDistance;
    final float yweight = yvel != 0 ? (float) absYVel / addedVel :
            (float) absDy / addedDistance;

    int xduration = isVerticalDirection() ? 0 : computeAxisDuration(dx, xvel, mFirstWidth - mCollapsedValue);
    int yduration = isVerticalDirection() ? computeAxisDuration(dy, yvel, mFirstHeight - mCollapsedValue) : 0;

    return (int) (xduration * xweight + yduration * yweight);
  }

  /**
   * Maps a ratio in [0,1] to about [-0.233, 0.233], which scales the snap distance between roughly
   * 0.77 and 1.23 of half the width.
   */
  private float distanceInfluenceForSnapDuration(float f) {
    f -= 0.5f; // center the values about 0.
    f *= 0.3f * Math.PI / 2.0f;
    return (float) Math.sin(f);
  }

  public boolean isCollapsed() {
    return isCollapsed;
  }

  private boolean isVerticalDirection() {
    return mSwipeDirection == SwipeDirection.top || mSwipeDirection == SwipeDirection.bottom;
  }

  public void setSwipeAvailable(boolean swipeAvailable) {
    isSwipeAvailable = swipeAvailable;
  }

  /**
   * Positive when the finger moves in the expanding direction; for left, a finger at 170 after
   * starting at 50 gives +120. The vertical axis gives 0.
   */
  private float getXOffset(float xReal) {
    switch (mSwipeDirection) {
      case right:
        return mFirstDownX - xReal;
      case left:
        return -mFirstDownX + xReal;
      default:
        return 0;
    }
  }

  /**
   * For top, moving down grows the content, so a start at y=50 and a finger at y=170 give +120;
   * for bottom the sign is reversed. Horizontal directions give 0.
   */
  private float getYOffset(float yReal) {
    switch (mSwipeDirection) {
      case top:
        return -mFirstDownY + yReal;
      case bottom:
        return mFirstDownY - yReal;
      default:
        return 0;
    }
  }

  /**
   * Changes the content's real layout size, unlike the drawing clip; expanding restores the full
   * size first so there is content to reveal.
   */
  private void updateLayoutParams(int width, int height) {
    mContentView.getLayoutParams().width = width;
    mContentView.getLayoutParams().height = height;
    mContentView.requestLayout();
  }

  /**
   * Starts a drag only when movement along the swipe axis exceeds the touch slop while cross-axis
   * movement stays under it.
   */
  public boolean isTouchIntercepted(double xDiff, double yDiff) {
    if (isVerticalDirection()) {
      return yDiff > mTouchSlop && xDiff < mTouchSlop;
    } else {
      return xDiff > mTouchSlop && yDiff < mTouchSlop;
    }
  }

  /**
   * Add listener for changing size of ExpandableLayout.
   *
   * @param listener listener to notify
   */
  public void addExpandableListener(ExpandableLayoutListener listener) {
    mListeners.add(listener);
  }

  /**
   * Collapse with animation;
   */
  public void collapse() {
    // Ignored while another animation runs. The animation goes from the current size to the
    // collapsed size, with onCollapse sent at the start and onCollapsed at the end.
    if (isAnimated) return;
    ValueAnimator anim;
    if (isVerticalDirection()) {
      anim = ValueAnimator.ofInt(mCurrentHeight, mCollapsedValue);
    } else {
      anim = ValueAnimator.ofInt(mCurrentWidth, mCollapsedValue);
    }
    anim.addUpdateListener(mAnimatorUpdateListener);
    anim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        for (ExpandableLayoutListener listener : mListeners) {
          listener.onCollapsed();
        }
      }
    });
    anim.setInterpolator(new DecelerateInterpolator());
    anim.setDuration(mAnimationDuration);
    // Set before listeners are notified and before the start, so re-entrant expand or collapse
    // calls return early.
    isAnimated = true;
    for (ExpandableLayoutListener listener : mListeners) {
      listener.onCollapse();
    }
    anim.start();
  }

  /**
   * Collapse without animation;
   */
  public void collapseInstantly() {
    // isCollapsed itself is set later by this layout's onCollapsed, which runs through the
    // listener loop below.
    if (isCollapsed) return;
    if (isVerticalDirection()) {
      mCurrentHeight = mCollapsedValue;
    } else {
      mCurrentWidth = mCollapsedValue;
    }
    for (ExpandableLayoutListener listener : mListeners) {
      listener.onCollapse();
      listener.onCollapsed();
    }
    ExpandableLayout.this.invalidate();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Stores the down point for tap detection even when no drag will be intercepted.
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) { // for handling clicks
      mFirstDownX = ev.getX();
      mFirstDownY = ev.getY();
    }
    // The toggle happens before children see the event; super still dispatches it, so the
    // handler's click listener consumes the tap.
    if (detectToggleGesture(ev)) {
      toogle();
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * A tap is an ACTION_UP within touch slop of the down point and over the handler. For example,
   * with slop 16, a move of (10,10) gives 200 < 256 and counts. Drag state is reset so the tap
   * does not also settle a drag.
   */
  private boolean detectToggleGesture(MotionEvent ev) {
    int action = ev.getActionMasked();
    if (action == MotionEvent.ACTION_UP) {
      float dX = ev.getX() - mFirstDownX;
      float dY = ev.getY() - mFirstDownY;
      if (dX*dX + dY*dY < mTouchSlop*mTouchSlop) {
        if (isMotionEventOverView(ev, mHandlerView)) {
          isDragging = false;
          vTracker = null;
          return true;
        } else {
          return false;
        }
      }
    }
    return false;
  }

  /**
   * Always saves the canvas, but clips only the content. Top and left keep the top-left region;
   * bottom and right keep the bottom-right one. For example, with full height 400 and current 250,
   * top keeps y 0..250 and bottom keeps y 150..400.
   */
  private Canvas getCanvasForChild(Canvas canvas, View child) {
    canvas.save();
    if (child == mContentView) {
      switch (mSwipeDirection) {
        case top:
        case left:
          canvas.clipRect(0, 0, mCurrentWidth, mCurrentHeight);
          break;
        case bottom:
        case right:
          canvas.clipRect(mFirstWidth-mCurrentWidth, mFirstHeight-mCurrentHeight, mFirstWidth, mFirstHeight);
          break;
      }
    }
    return canvas;
  }

  @Override
  public boolean drawChild(Canvas canvas, View child, long drawingTime) {
    Canvas tempCanvas = getCanvasForChild(canvas, child);
    boolean toReturn = super.drawChild(tempCanvas, child, drawingTime);
    // Balances the save in getCanvasForChild, so each child starts from an unclipped canvas.
    tempCanvas.restore();
    return toReturn;
  }

  /**
   * Expand with animation;
   */
  public void expand() {
    // The layout size is restored before animating because onCollapsed shrinks the content's
    // layout params to the collapsed size.
    if (isAnimated) return;
    updateLayoutParams(mFirstWidth, mFirstHeight);
    ValueAnimator anim;
    if (isVerticalDirection()) {
      anim = ValueAnimator.ofInt(mCurrentHeight, mFirstHeight);
    } else {
      anim = ValueAnimator.ofInt(mCurrentWidth, mFirstWidth);
    }
    anim.addUpdateListener(mAnimatorUpdateListener);
    anim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        for (ExpandableLayoutListener listener : mListeners) {
          listener.onExpanded();
        }
      }
    });
    anim.setInterpolator(new DecelerateInterpolator());
    anim.setDuration(mAnimationDuration);
    isAnimated = true;
    for (ExpandableLayoutListener listener : mListeners) {
      listener.onExpand();
    }
    anim.start();
  }

  /**
   * Expand without animation;
   */
  public void expandInstantly() {
    // Returns early when already expanded; onExpanded, reached through the listener loop, clears
    // isCollapsed.
    if (!isCollapsed) return;
    updateLayoutParams(mFirstWidth, mFirstHeight);
    if (isVerticalDirection()) {
      mCurrentHeight = mFirstHeight;
    } else {
      mCurrentWidth = mFirstWidth;
    }
    for (ExpandableLayoutListener listener : mListeners) {
      listener.onExpand();
      listener.onExpanded();
    }
    invalidate();
  }

  /**
   * Resets the start point to the current position, so offsets count from where the drag begins,
   * not from ACTION_DOWN, and the slop distance is not applied.
   */
  private void startDragging(MotionEvent event) {
    mFirstDownX = event.getX();
    mFirstDownY = event.getY();
    ExpandableLayout.this.isDragging = true;
    for (ExpandableLayoutListener listener : mListeners) {
      listener.onStartDragging();
    }
  }

  @Override
  public void onCollapse() {
  }

  /**
   * Runs after an animated or instant collapse. Both initial sizes become the collapsed value, so
   * the next drag grows from there, and the layout params shrink to the current size.
   */
  @Override
  public void onCollapsed() {
    isAnimated = false;
    isCollapsed = true;
    mInitialWidth = mInitialHeight = mCollapsedValue;
    translateHandler();
    for (ExpandableLayoutListener listener : mListeners) {
      listener.onExpandingProgress(0);
    }
    updateLayoutParams(mCurrentWidth, mCurrentHeight);
  }

  @Override
  public void onExpand() {
  }

  /**
   * Sets the drag start size to full, so a following drag shrinks from the full size.
   */
  @Override
  public void onExpanded() {
    isAnimated = false;
    isCollapsed = false;
    mInitialHeight = mFirstHeight;
    mInitialWidth = mFirstWidth;
    translateHandler();
    for (ExpandableLayoutListener listener : mListeners) {
      listener.onExpandingProgress(1);
    }
  }

  @Override
  public void onExpandingProgress(float progress) {
  }

  @Override
  public void onFinishInflate() {
    // Children from XML exist here, so init can pick the content and the handler.
    init();
    super.onFinishInflate();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // During animation, events pass to children untouched; once dragging or when swiping is off,
    // FrameLayout's default applies.
    if (isAnimated)  return false;
    if (!isSwipeAvailable || isDragging) return super.onInterceptTouchEvent(ev);
    return  handleInterceptEvent(ev) || super.onInterceptTouchEvent(ev);
  }

  /**
   * On ACTION_DOWN, records the start and begins velocity tracking, unless swiping is limited to
   * the handler and the touch is elsewhere. On ACTION_MOVE, a drag starts at once over the
   * handler, otherwise only after the slop test. Returns isDragging, so interception happens only
   * after startDragging.
   */
  private  boolean handleInterceptEvent(MotionEvent ev) {
    int action = ev.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_MOVE: {
        if (!firstTouchOnHandler) return false;
        if (mHandlerView != null && isMotionEventOverView(ev, mHandlerView)) {
          startDragging(ev);
          return true;
        }
        if (isTouchIntercepted(Math.abs(ev.getX() - mFirstDownX), Math.abs(ev.getY() - mFirstDownY))) {
          startDragging(ev);
          return true;
        }
        // Movement that is not yet a drag discards the tracker; handleDraggingEvent obtains a new
        // one if a drag later begins.
        isDragging = false;
        vTracker = null;
        break;
      }
      case MotionEvent.ACTION_CANCEL:
        isDragging = false;
        vTracker = null;
        break;
      case MotionEvent.ACTION_UP:
        isDragging = false;
        vTracker = null;
        break;
      case MotionEvent.ACTION_DOWN:
        if (isSwipeOnlyOnHandler && mHandlerView != null && !isMotionEventOverView(ev, mHandlerView)) {
          firstTouchOnHandler = false;
          return false;
        }
        firstTouchOnHandler = true;
        mFirstDownX = ev.getX();
        mFirstDownY = ev.getY();
        if (vTracker == null) {
          vTracker = VelocityTracker.obtain();
        } else {
          vTracker.clear();
        }
        vTracker.addMovement(ev);
        break;
    }
    return isDragging;
  }

  /**
   * Ignores the first sizing (oldh 0) and shifts the full height by the change. Flipping
   * isCollapsed gets past the early return of the matching instant method, which then re-applies
   * the same state with the new height, and its callback restores the flag.
   */
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (oldh > 0) {
      mFirstHeight += h - oldh;
      if ((isCollapsed ^= true)) {
        expandInstantly();
      } else {
        collapseInstantly();
      }
    }
  }

  @Override
  public void onStartDragging() {
    if (isCollapsed) {
      updateLayoutParams(mFirstWidth, mFirstHeight);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // While animating, events are dropped; FrameLayout handles events only when no drag is active.
    if (isAnimated) return false;
    if (!isDragging) {
      return super.onTouchEvent(event);
    }
    return  handleDraggingEvent(event);
  }

  /**
   * ACTION_MOVE updates the velocity in pixels per second and resizes. ACTION_UP and ACTION_CANCEL
   * do a final resize, then settle by fling or else by the half-range rule. It always returns true
   * so the drag keeps receiving events.
   */
  private boolean handleDraggingEvent(MotionEvent event) {
    int action = event.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_MOVE:
        if (vTracker == null) vTracker = VelocityTracker.obtain();
        vTracker.addMovement(event);
        vTracker.computeCurrentVelocity(1000);
        resizeContentView(event.getX(), event.getY());
        translateHandler();
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        mLastDownX = event.getX();
        mLastDownY = event.getY();
        if (vTracker != null) {
          vTracker.addMovement(event);
        }
        resizeContentView(event.getX(), event.getY());
        translateHandler();
        if (!handleVelocity()) {
          handleHalfScreen();
        }
        isDragging = false;
        vTracker = null;
        break;
      default:
        break;
    }
    return  true;
  }

  /**
   * Read only in postInit, so it takes effect only if set before the first layout completes.
   */
  public void setIsCollapsedOnStart(boolean isCollapsedOnStart) {
    this.isCollapsedOnStart = isCollapsedOnStart;
  }

  /**
   * Velocity is computed only on ACTION_MOVE, so the value reflects the last move. Below ±800 on
   * the swipe axis it returns false and the half-range rule decides. For example, top with
   * yVelocity 1200 expands over dY = full minus current.
   */
  private boolean handleVelocity () {
    if (vTracker == null) return  false;
    float xVelocity = vTracker.getXVelocity();
    float yVelocity = vTracker.getYVelocity();
    if (isVerticalDirection()) {
      if (yVelocity > -MIN_SWIPE_VELOCITY && yVelocity < MIN_SWIPE_VELOCITY) return false;
    } else {
      if (xVelocity > -MIN_SWIPE_VELOCITY && xVelocity < MIN_SWIPE_VELOCITY) return false;
    }
    boolean isExpand = false;
    int dX = 0, dY = 0;
    switch (mSwipeDirection) {
      case right:
        isExpand = xVelocity < -MIN_SWIPE_VELOCITY;
        dX = isExpand ? (mFirstWidth - mCurrentWidth) : (mCurrentWidth - mCollapsedValue);
        break;
      case left:
        isExpand = xVelocity > MIN_SWIPE_VELOCITY;
        dX = isExpand ? (mFirstWidth - mCurrentWidth) : (mCurrentWidth - mCollapsedValue);
        break;
      case top:
        isExpand = yVelocity > MIN_SWIPE_VELOCITY;
        dY = isExpand ? (mFirstHeight - mCurrentHeight) : (mCurrentHeight - mCollapsedValue);
        break;
      case bottom:
        isExpand  = yVelocity < -MIN_SWIPE_VELOCITY;
        dY = isExpand ? (mFirstHeight - mCurrentHeight) : (mCurrentHeight - mCollapsedValue);
        break;
    }
    mAnimationDuration = computeSettleDuration(dX, dY, (int)xVelocity, (int)yVelocity);
    if (isExpand) {
      expand();
    } else {
      collapse();
    }
    return true;
  }

  /**
   * The drag must pass half of the motion range, measured from where the drag began; with integer
   * division, full 400 and collapsed 100 need more than 150 pixels.
   */
  private  void handleHalfScreen() {
    boolean isExpand = false;
    switch (mSwipeDirection) {
      case right:
        isExpand = mFirstDownX - mLastDownX > (mFirstWidth - mCollapsedValue) / 2;
        break;
      case left:
        isExpand = mLastDownX - mFirstDownX > (mFirstWidth - mCollapsedValue) / 2;
        break;
      case top:
        isExpand = mLastDownY - mFirstDownY > (mFirstHeight - mCollapsedValue) / 2;
        break;
      case bottom:
        isExpand = mFirstDownY - mLastDownY > (mFirstHeight - mCollapsedValue) / 2;
        break;
    }
    mAnimationDuration = EXPAND_COLLAPSE_DURATION;
    if (isExpand) {
      expand();
    } else {
      collapse();
    }
  }

  /**
   * Adds the drag offset to the start size, then clamps it between the collapsed and full sizes.
   * For example, top with initial 100 and offset 120 gives 220, which stays within [100,400], with
   * progress 0.4.
   */
  private  void resizeContentView(float xReal, float yReal) {
    int targetWidth = (int) (mInitialWidth + getXOffset(xReal));
    int targetHeight = (int) (mInitialHeight + getYOffset(yReal));
    float progress = 0;
    switch (mSwipeDirection) {
      case top:
      case bottom:
        targetHeight = targetHeight > mFirstHeight ? mFirstHeight : targetHeight;
        targetHeight = targetHeight < mCollapsedValue ? mCollapsedValue : targetHeight;
        mCurrentHeight = targetHeight;
        progress = ((float)(targetHeight-mCollapsedValue)) / (mFirstHeight - mCollapsedValue);
        break;
      case right:
      case left:
        targetWidth = targetWidth > mFirstWidth ? mFirstWidth : targetWidth;
        targetWidth = targetWidth < mCollapsedValue ? mCollapsedValue : targetWidth;
        mCurrentWidth = targetWidth;
        progress = ((float)(targetWidth-mCollapsedValue)) / (mFirstWidth - mCollapsedValue);
        break;
    }
    for (ExpandableLayoutListener listener : mListeners) {
      listener.onExpandingProgress(progress);
    }
    invalidate();
    mLastDownX = xReal;
    mLastDownY = yReal;
  }

  /**
   * Moves the handler by the clipped-off amount so it follows the content edge; for top, full 400
   * and current 250, it moves by -150 plus the extra offset.
   */
  private void translateHandler() {
    if (mHandlerView == null) return;
    switch (mSwipeDirection) {
      case top:
        ViewHelper.setTranslationY(mHandlerView, -mFirstHeight + mCurrentHeight + handlerAdditionalTranslationY);
        break;
      case bottom:
        ViewHelper.setTranslationY(mHandlerView, mFirstHeight - mCurrentHeight + handlerAdditionalTranslationY);
        break;
      case left:
        ViewHelper.setTranslationX(mHandlerView, -mFirstWidth + mCurrentWidth);
        break;
      case right:
        ViewHelper.setTranslationX(mHandlerView, mFirstWidth - mCurrentWidth);
        break;
    }
  }

  /**
   * Sets an additional Y translation for the handler and re-applies the handler translation.
   *
   * @param additionalTranslationY additional translation for Y axis
   */
  public void setHandlerAdditionalTranslationY(int additionalTranslationY) {
    this.handlerAdditionalTranslationY = additionalTranslationY;
    translateHandler();
  }


  private void translateHandlerOld() {
    switch (mSwipeDirection) {
      case top:
        ((FrameLayout.LayoutParams)mHandlerView.getLayoutParams()).bottomMargin = mFirstHeight - mCurrentHeight;
        break;
      case bottom:
        ((FrameLayout.LayoutParams)mHandlerView.getLayoutParams()).topMargin = mFirstHeight - mCurrentHeight;
        break;
      case left:
        ((FrameLayout.LayoutParams)mHandlerView.getLayoutParams()).leftMargin = -mFirstWidth + mCurrentWidth;
        break;
      case right:
        ((FrameLayout.LayoutParams)mHandlerView.getLayoutParams()).leftMargin = mFirstWidth - mCurrentWidth;
        break;
    }
    mHandlerView.requestLayout();
  }

  /**
   * Restores the default duration, which handleVelocity may have changed, then toggles based on
   * isCollapsed.
   */
  public void toogle() {
    mAnimationDuration = EXPAND_COLLAPSE_DURATION;
    if (isCollapsed) {
      expand();
    } else {
      collapse();
    }
  }

  /**
   * The declaration order matters because readAttributes selects a direction by its index in
   * values().
   */
  public enum SwipeDirection {
    left,
    top,
    right,
    bottom
  }

  /** An ExpandableLayoutListener that does nothing; subclasses override the events they need. */
  public static class SimpleExpandableLayoutListener implements ExpandableLayoutListener {

    @Override
    public void onStartDragging() {
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onExpanded() {
    }

    @Override
    public void onCollapse() {
    }

    @Override
    public void onCollapsed() {
    }

    @Override
    public void onExpandingProgress(float progress) {
    }
  }
}
