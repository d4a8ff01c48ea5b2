// Stand-in for the SlidingMenu library (com.slidingmenu.lib.SlidingMenu, not served by any
// registry in this package); not the real library. Only the members the app calls: a container
// with a menu view behind a content view, where toggle() slides the content aside to show the
// menu and back, telling the open/close listeners.
package com.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private static final long ANIMATION_DURATION_MS = 250;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mMode = LEFT;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private int mTouchModeBehind = TOUCHMODE_MARGIN;
    private int mBehindWidth = -1;
    private int mShadowWidth;
    private float mBehindScrollScale;
    private float mFadeDegree;
    private boolean mSlidingEnabled = true;
    private boolean mMenuShowing;
    private OnOpenListener mOpenListener;
    private OnOpenedListener mOpenedListener;
    private OnCloseListener mCloseListener;
    private OnClosedListener mClosedListener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBehind.setVisibility(INVISIBLE);
    }

    public void setContent(int layoutResId) {
        setContent(LayoutInflater.from(getContext()).inflate(layoutResId, mAbove, false));
    }

    public void setContent(View content) {
        mAbove.removeAllViews();
        mAbove.addView(content);
    }

    public void setMenu(int layoutResId) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutResId, mBehind, false));
    }

    public void setMenu(View menu) {
        mBehind.removeAllViews();
        mBehind.addView(menu);
    }

    public void setMode(int mode) {
        if (mode != LEFT && mode != RIGHT) {
            throw new IllegalStateException("SlidingMenu mode must be LEFT or RIGHT");
        }
        mMode = mode;
        ((LayoutParams) mBehind.getLayoutParams()).gravity = mode == LEFT ? Gravity.LEFT : Gravity.RIGHT;
        mBehind.requestLayout();
    }

    /**
     * Touch modes are only stored and this stub handles no drags, so the menu opens only through
     * toggle or showMenu, unlike the library, where a drag from the margin or across the screen
     * slides it open.
     */
    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    public void setTouchModeBehind(int touchMode) {
        mTouchModeBehind = touchMode;
    }

    /** Width of the menu when shown; by default the whole width. */
    public void setBehindWidth(int width) {
        mBehindWidth = width;
        mBehind.getLayoutParams().width = width;
        mBehind.requestLayout();
    }

    public int getBehindWidth() {
        return mBehindWidth > 0 ? mBehindWidth : getWidth();
    }

    /**
     * Only stored; no shadow is drawn, unlike the library, which draws a shadow of this width
     * beside the content.
     */
    public void setShadowWidth(int width) {
        mShadowWidth = width;
    }

    /**
     * Only stored; the menu does not scroll along with the content, unlike the library, which
     * moves it by this share of the slide.
     */
    public void setBehindScrollScale(float scale) {
        mBehindScrollScale = scale;
    }

    /** How much the menu is darkened while it is being covered, 0 to 1. */
    public void setFadeDegree(float degree) {
        // The range check matches the library, but this stub never darkens the menu, while the
        // library fades it by this degree.
        if (degree < 0 || degree > 1) {
            throw new IllegalStateException("The FadeDegree must be between 0.0f and 1.0f");
        }
        mFadeDegree = degree;
    }

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return mSlidingEnabled;
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        mOpenListener = listener;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        mOpenedListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mCloseListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mClosedListener = listener;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        if (mMenuShowing) {
            showContent(animate);
        } else {
            showMenu(animate);
        }
    }

    public void showMenu(boolean animate) {
        mMenuShowing = true;
        if (mOpenListener != null) {
            mOpenListener.onOpen();
        }
        mBehind.setVisibility(VISIBLE);
        float target = mMode == LEFT ? getBehindWidth() : -getBehindWidth();
        slideContentTo(target, animate, new Runnable() {
            @Override
            public void run() {
                if (mOpenedListener != null) {
                    mOpenedListener.onOpened();
                }
            }
        });
    }

    public void showContent(boolean animate) {
        mMenuShowing = false;
        if (mCloseListener != null) {
            mCloseListener.onClose();
        }
        slideContentTo(0, animate, new Runnable() {
            @Override
            public void run() {
                mBehind.setVisibility(INVISIBLE);
                if (mClosedListener != null) {
                    mClosedListener.onClosed();
                }
            }
        });
    }

    private void slideContentTo(float translationX, boolean animate, Runnable end) {
        mAbove.animate().cancel();
        if (animate) {
            mAbove.animate().translationX(translationX).setDuration(ANIMATION_DURATION_MS).withEndAction(end).start();
        } else {
            mAbove.setTranslationX(translationX);
            end.run();
        }
    }
}
