/*
 * Hosts a fragment's views and detects a fast rightward horizontal fling, which it reports to the
 * attached NavigableFragment through onSwipe. dispatchTouchEvent passes every down, up and cancel
 * to that fragment before normal dispatch, and rearms detection on up or cancel.
 * onInterceptTouchEvent watches only while AppHelper allows swiping back and the fragment is set
 * and reports itself swipeable. Once a fling is detected, the container intercepts the rest of the
 * gesture, and onTouchEvent consumes everything that reaches it.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewConfigurationCompat;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class SwipedFragmentContainer extends FrameLayout {

  /**
   * Measured in pixels per second, matching the units passed to computeCurrentVelocity.
   */
  public static final float MIN_SWIPE_VELOCITY = 2000.0f;

  private NavigableFragment mSwipeable;

  private float mFirstDownX;
  private float mFirstDownY;

  private float mTouchSlop;

  private VelocityTracker vTracker = null;

  /**
   * Allows one onSwipe per gesture. It is cleared on detection and set again on up or cancel.
   */
  private AtomicBoolean isSwipeAvailable = new AtomicBoolean(true);

  public SwipedFragmentContainer(Context context) {
    super(context);
    init(context);
  }

  public SwipedFragmentContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SwipedFragmentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    final ViewConfiguration vc = ViewConfiguration.get(context);
    // The platform paging slop plus 10 pixels.
    mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc) + 10;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (mSwipeable != null) {
          mSwipeable.onTouchDown(ev, this);
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (mSwipeable != null) {
          mSwipeable.onTouchUp(ev, this);
        }
        isSwipeAvailable.set(true);
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (AppHelper.getInstance().isSwipeBackAvailable() && mSwipeable != null && mSwipeable.isSwipeable()) {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          // The down point is the origin for every later move's dx and dy.
          mFirstDownX = event.getX();
          mFirstDownY = event.getY();
          if (vTracker == null) {
            vTracker = VelocityTracker.obtain();
          } else {
            vTracker.clear();
          }
          vTracker.addMovement(event);
          break;
        case MotionEvent.ACTION_MOVE:
          vTracker.addMovement(event);
          // Units of 1000 give velocity in pixels per second.
          vTracker.computeCurrentVelocity(1000);

          float curX = event.getX();
          float curY = event.getY();

          float dx = curX - mFirstDownX;
          float dy = curY - mFirstDownY;

          //if swipe is vertical, not horizontal
          if (dy > dx) {
            break;
          }
          // Both checks use signed values, so any leftward move stops at the first test. The
          // second test needs dx to be at least twice |dy|: dx 120 with dy 30 passes, while dy 80
          // or -80 does not.
          if ((dy != 0.0f) && (Math.abs(dx / dy) < 2.0f)) {
            break;
          }
          // A positive x velocity means rightward, and both the speed and the distance must pass.
          boolean isHorizontalSwipeStarted = ((vTracker.getXVelocity() > MIN_SWIPE_VELOCITY) && (Math.abs(dx) > mTouchSlop));

          if (isSwipeAvailable.get() && isHorizontalSwipeStarted) {
            isSwipeAvailable.set(false);
            mSwipeable.onSwipe();
            // Returning true takes the gesture from the children, and later events go to
            // onTouchEvent.
            return true;
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          isSwipeAvailable.set(true);
          vTracker = null;
          break;
        default:
          break;
      }
    }
    return super.onInterceptTouchEvent(event);
  }

  /**
   * Returning true keeps the rest of any gesture that no child took or that was intercepted.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // consume all touches
    return true;
  }

  public void setNavigableFragment(NavigableFragment mSwipeable) {
    this.mSwipeable = mSwipeable;
  }

  /** A screen the container can swipe away: it says whether it may be swiped and hears the swipe's steps. */
  public interface Swipeable extends com.dalmenia.betdroid_lib.ui.fragment.OnNavigableTouchListener {

    boolean isSwipeable();

    void onSwipe();

    void onStartSwiping();

    void onSwipeCancelled();

    void onSwipeFinished();
  }
}
