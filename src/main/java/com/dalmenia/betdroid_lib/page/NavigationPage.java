package com.dalmenia.betdroid_lib.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Base for a page that slides in from the right and out to the right over the pages below it;
 * listeners learn when a slide has finished.
 */
public abstract class NavigationPage {

    private Animator mOpenAnimator;
    private Animator mCloseAnimator;

    private List<Listener> mListeners = new ArrayList<Listener>();

    protected ViewGroup mView;
    protected Context mContext;

    public NavigationPage(Context context) {
        mContext = context;
    }

    // this method is kept private!
    private void initAnimations() {
        mOpenAnimator = getOpenAnimator();
        mCloseAnimator = getCloseAnimator();
    }

    /**
     * Can be overridden in order to show/hide some view elements before the closing animation starts
     */
    public void onClosing() {};

    /**
     * Can be overridden inside in order to show/hide some view elements after the closing animation ends
     */
    public abstract void onClosed();

    /**
     * Clearing both animators makes the next open() or close() rebuild them from the view's
     * current width.
     */
    public void onDestroy() {
        // on onDestroy we should dispose the animations; They are going to be renewed when the size of the page is right
        mOpenAnimator = null;
        mCloseAnimator = null;
    }

    /**
     * Called after the opening animation ends
     */
    public abstract void onOpened();

    /**
     * Can be overridden; called when another page starts opening on top of this one
     */
    public
    void onOverlapping() {};

    public abstract void onOverlapped();

    public abstract void onPause();

    /**
     * Can be overridden; called when the page on top of this one starts closing
     */
    public
    void onReleasing() {};

    public abstract void onReleased();

    public abstract void onResume();

    public abstract void initViews();

    public final void createView(View view) {
        mView = (ViewGroup) view;

        initViews();
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    public void registerListener(Listener listener) {
        mListeners.add(listener);
    }

    /**
     * Opens the current page from a view that is off-screen
     */
    public void open() {
        mView.setVisibility(View.VISIBLE);
        // A view that has not been laid out yet has zero width, so an animator built now would
        // slide from 0 to 0 and show no movement.
        if (mView.getWidth() == 0 || mView.getHeight() == 0) {
            // wait for the layout so the animations use the real width
            mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so the layout pass that follows the re-entered
                    // open() does not trigger it again.
                    mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    initAnimationsOf(NavigationPage.this);
                    open();
                }
            });
            return;
        }

        // Both animators are rebuilt together even if only one is null, so the two always share
        // the same width.
        if (mOpenAnimator == null || mCloseAnimator == null) {
            initAnimations();
        }
        mOpenAnimator.start();
    }

    private static void initAnimationsOf(NavigationPage target) {
        target.initAnimations();
    }

    /**
     * Skips onOpened() on the page itself; only listeners are told, unlike the animated path.
     */
    public void openInstantly() {
        mView.setVisibility(View.VISIBLE);
        for (Listener listener : new ArrayList<Listener>(mListeners)) {
            listener.onOpened(NavigationPage.this);
        }
    }

    /**
     * Closes the current page slides it to the off-screen
     */
    public void close() {
        // close() can be called on a page never opened with animation, so the animators may not
        // exist yet.
        if (mOpenAnimator == null || mCloseAnimator == null) {
            initAnimations();
        }
        onClosing();
        mCloseAnimator.start();
    }
    /**
     * Also run at the end of the close animation, so onClosing() fires twice on an animated close:
     * once before and once after the slide.
     */
    public void closeInstantly() {
        mView.setVisibility(View.GONE);
        onClosing();
        for (Listener listener : new ArrayList<Listener>(mListeners)) {
            listener.onClosed(NavigationPage.this);
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public
    Animator getOpenAnimator() {
        // Slides from one full view width to the right (off-screen) to 0; the width is read when
        // this is called, so with a width of 1080 the start value stays 1080 until the animators
        // are rebuilt.
        Animator translateAnimation =
                ObjectAnimator.ofFloat(mView, "translationX", mView.getWidth(),
                        0.0f);

        translateAnimation.setDuration(320);
        translateAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onOpened();
                for (Listener listener : new ArrayList<Listener>(mListeners)) {
                    listener.onOpened(NavigationPage.this);
                }
            }
        });
        return translateAnimation;
    }

    public
    Animator getCloseAnimator() {
        Animator translateAnimation =
                ObjectAnimator.ofFloat(mView, "translationX", 0.0f,
                        mView.getWidth());
        translateAnimation.setDuration(320);

        translateAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Listeners are told before the page's own onClosed() runs.
                closeInstantly();
                onClosed();

            }
        });
        return translateAnimation;
    }

    public View getView() {
        return mView;
    }

    public interface Listener {
        void onOpened(NavigationPage navigationPage);
        void onClosed(NavigationPage navigationPage);
    }
}
