/*
 * A WebView that follows connectivity changes from NetworkManager.ConnectionListener by calling
 * setNetworkAvailable, which updates the page's navigator.onLine. It installs the shared
 * JSInterface when attached to a window and removes it when detached. pause() and resume() share
 * one flag so that onPause and onResume run only on a real state change. destroy() stops any load
 * before the view is torn down.
 */
package com.dalmenia.betdroid_lib.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;

public class BaseWebView extends WebView implements NetworkManager.ConnectionListener {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    // interface NetworkManager.ConnectionListener
    @CallSuper
    @Override
    public void onConnected() {
        // @CallSuper requires subclass overrides to call this, so the page's online state still
        // follows connectivity.
        setNetworkAvailable(true);

        // override in sub-class
    }

    @CallSuper
    @Override
    public void onDisconnected() {
        // Pairs with onConnected: the page sees navigator.onLine as false until the next
        // onConnected.
        setNetworkAvailable(false);

        // override in sub-class
    }

    @Override
    public void destroy() {
        // Halts any load in progress before the superclass releases the view.
        stopLoading();
        super.destroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The interface is added on every attach and removed on every detach under the same name,
        // so repeated attach/detach cycles never leave it installed while detached.
        Logger.i(Logger.Type.Initialization, getClass().getName() + " attached to window.");

        // set JavaScript interface
        addJavascriptInterface(JSInterface.getInstance(), JSInterface.getName());
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // An IllegalArgumentException from the superclass is swallowed so that the log line
            // and the interface removal below still run.
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException ex) {
            // ignored
        }

        Logger.i(Logger.Type.Initialization, getClass().getName() + " detached from window.");

        // remove JavaScript interface
        removeJavascriptInterface(JSInterface.getName());
    }

    /**
     * Starts true, so pause() is a no-op until resume() has run once. Example: resume, pause,
     * pause calls onResume once and onPause once.
     */
    private boolean mPaused = true;

    public final void pause() {
        if (mPaused) {
            return;
        }

        mPaused = true;
        Logger.i(Logger.Type.Web, "Pause browser.");
        onPause();
    }

    public final void resume() {
        if (!mPaused) {
            return;
        }

        mPaused = false;
        Logger.i(Logger.Type.Web, "Resume browser.");
        onResume();
    }

    /**
     *  JavaScript interface installed into the web view to receive JS errors.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static class JSInterface {
        /**
         * getName() returns this value for both addJavascriptInterface and
         * removeJavascriptInterface, so the two calls always match.
         */
        private static final String NAME = "Java Script errors logger.";
        /**
         * Created eagerly as one instance shared by every BaseWebView.
         */
        private static final JSInterface INSTANCE = new JSInterface();

        private JSInterface() {}
        public static JSInterface getInstance() {
            return INSTANCE;
        }

        public static String getName() {
            return NAME;
        }

        @JavascriptInterface
        public void onError(String strErr) {}
    }
}
