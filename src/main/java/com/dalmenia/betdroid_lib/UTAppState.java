/*
 * Process-wide test hooks: three atomic flags that any thread can read or flip, and getters for
 * the animation, preload and web page listeners. Every getter returns one of three shared
 * do-nothing instances whatever the flags hold, so callers can invoke the listener methods without
 * null checks. onFinishBackgroundInitialization sets the background start-up flag, and nothing in
 * this class clears it.
 */
package com.dalmenia.betdroid_lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State for UI (automation) test runs: the mode flags and the listeners through which the app
 * reports animations, preloading and web page loading. Outside test mode the listeners do nothing.
 */
public final class UTAppState {

    public interface AnimationListener {
        void beginAnimation();

        void endAnimation();
    }

    public interface PreloadStateListener {
        void startLoad();

        void stopLoad();

        void onDataLoaded();
    }

    public interface WebViewPageLoadStateListener {
        void onCreateWebViewClient();

        void onReceivedError(int errorCode, String description, String failingUrl);

        void onPageStarted(String url);

        void onPageFinished(String url);
    }

    /**
     * Starts false; nothing in this class reads it, so the listener getters do not depend on it.
     */
    public static final AtomicBoolean isAutomationTestsMode = new AtomicBoolean(false);

    /**
     * Starts true; like the other flags it is a shared AtomicBoolean, so reads and writes need no
     * extra locking.
     */
    public static final AtomicBoolean isSliderGamePrompterEnabled = new AtomicBoolean(true);

    /** Set once the background part of the start-up has finished. */
    public static final AtomicBoolean isBackgroundInitializationFinished = new AtomicBoolean(false);

    /**
     * Shared by all three animation getters, so the app menu, common and login listeners are the
     * same object.
     */
    private static final AnimationListener NO_ANIMATION = new AnimationListener() {
        @Override
        public void beginAnimation() {
        }

        @Override
        public void endAnimation() {
        }
    };

    private static final PreloadStateListener NO_PRELOAD = new PreloadStateListener() {
        @Override
        public void startLoad() {
        }

        @Override
        public void stopLoad() {
        }

        @Override
        public void onDataLoaded() {
        }
    };

    private static final WebViewPageLoadStateListener NO_PAGE_LOAD = new WebViewPageLoadStateListener() {
        @Override
        public void onCreateWebViewClient() {
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageStarted(String url) {
        }

        @Override
        public void onPageFinished(String url) {
        }
    };

    private UTAppState() {
    }

    /**
     * One-way: it sets the flag to true and leaves it there, even if called again.
     */
    public static void onFinishBackgroundInitialization() {
        isBackgroundInitializationFinished.set(true);
    }

    public static AnimationListener getAppMenuAnimationListener() {
        return NO_ANIMATION;
    }

    public static AnimationListener getCommonAnimationListener() {
        return NO_ANIMATION;
    }

    public static AnimationListener getLoginAnimationListener() {
        return NO_ANIMATION;
    }

    public static PreloadStateListener getPreloadStateListener() {
        return NO_PRELOAD;
    }

    public static WebViewPageLoadStateListener getWebViewPageLoadStateListener() {
        return NO_PAGE_LOAD;
    }
}
