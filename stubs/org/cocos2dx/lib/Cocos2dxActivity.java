// Stand-in for the (modified) Cocos2d-x runtime's Cocos2dxActivity (not on Maven); not the real thing: no native
// engine and no GL surface, only the activity side the slider-game activities build on.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public abstract class Cocos2dxActivity extends FragmentActivity {
    private static Context sContext;

    /** The engine's view container; the subclasses place it in their own layouts. */
    protected FrameLayout mFrameLayout;
    private boolean cocosInitialized;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /** Sets up the engine once; when it is ready onCocosLoaded() follows (here: on the next main-loop turn). */
    public void loadCocos() {
        if (cocosInitialized) return;
        mFrameLayout = new FrameLayout(this);
        cocosInitialized = true;
        getWindow().getDecorView().post(this::onCocosLoaded);
    }

    public boolean isCocosInitialized() {
        return cocosInitialized;
    }

    /** The engine is ready: subclasses add their game views. */
    protected void onCocosLoaded() {
    }

    /** Runs the task on the engine's thread; without an engine, on the main thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
