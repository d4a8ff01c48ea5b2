/*
 * A ScrollView that can be locked so it neither intercepts nor handles touches, and that treats a
 * short tap near its top as a command: it scrolls back to the top and notifies the registered
 * listener.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class LockedScrollView extends ScrollView {
    private OnTapInTapZoneListener mListener;
    private boolean mLocked;
    private int mTouchSlop;
    private float mTouchDownY;
    private int mTouchableWidth;

    public LockedScrollView(final Context context) {
        super(context);
    }

    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // While locked, touches go to the children and can never start a scroll.
        return !mLocked && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both thresholds are set only here, so before the first size change they are zero and no
        // tap can qualify.
        mTouchableWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, this.getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    public boolean onTouchEvent(final MotionEvent motionEvent) {
        if (!mLocked) {
            switch (motionEvent.getAction()) {
                default: {
                    return super.onTouchEvent(motionEvent);
                }
                case MotionEvent.ACTION_DOWN: {
                    mTouchDownY = motionEvent.getY();
                    return super.onTouchEvent(motionEvent);
                }
                case MotionEvent.ACTION_UP: {
                    // A tap counts when it lifts within 100dp of the view's top and its vertical
                    // travel since ACTION_DOWN is below the touch slop; movement between down and
                    // up is not checked. The listener must be set before such a tap arrives.
                    if (motionEvent.getY() < mTouchableWidth && Math.abs(motionEvent.getY() - mTouchDownY) < mTouchSlop) {
                        this.scrollTo(0, 0);
                        mListener.doAction();
                        return true;
                    }
                    return super.onTouchEvent(motionEvent);
                }
            }
        }
        // While locked, every event is reported as not handled.
        return false;
    }

    public void setListener(final OnTapInTapZoneListener onTapInTapZoneListener) {
        mListener = onTapInTapZoneListener;
    }

    public void setLocked(final boolean mLocked) {
        this.mLocked = mLocked;
    }

    public interface OnTapInTapZoneListener
    {
        void doAction();
    }
}
