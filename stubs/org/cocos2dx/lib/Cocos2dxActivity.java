// Stand-in for the (modified) Cocos2d-x runtime's Cocos2dxActivity (not on Maven); not the real thing: no native
// engine and no GL view, only the activity lifecycle the slider-game activities build on.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class Cocos2dxActivity extends FragmentActivity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        // The real runtime reports this once its native library has loaded; here nothing is loaded.
        getWindow().getDecorView().post(this::onCocosLoaded);
    }

    /** The engine is ready: subclasses add their game views. */
    protected void onCocosLoaded() {
    }

    /** Runs the task on the engine's thread; without an engine, on the main thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
