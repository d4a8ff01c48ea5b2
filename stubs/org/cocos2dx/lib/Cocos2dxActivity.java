// Stand-in for the Cocos2d-x Java runtime's activity (org.cocos2dx.lib.Cocos2dxActivity, in the modified build the
// app was made with: it loads the engine on demand and calls onCocosLoaded), not the real thing; Cocos2d-x is not
// served. It draws nothing and starts no native engine: loadCocos() gives the game an empty FrameLayout
// (mFrameLayout, hidden until the app shows it) and calls onCocosLoaded() once; runOnGLThread runs tasks in order on
// one worker thread in place of the GL thread. What the app sends the engine is kept by Cocos2dxEngine.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Cocos2dxActivity extends FragmentActivity {

    private static Context sContext;

    protected FrameLayout mFrameLayout;

    private ExecutorService glThread;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public void loadCocos() {
        if (mFrameLayout == null) {
            mFrameLayout = new FrameLayout(this);
            mFrameLayout.setVisibility(View.INVISIBLE);
            onCocosLoaded();
        }
    }

    public boolean isCocosInitialized() {
        return mFrameLayout != null;
    }

    protected void onCocosLoaded() {
    }

    /**
     * Cocos2d-x proper passes the task to its GLSurfaceView's queueEvent, so it runs with a GL
     * context current; here it runs on a daemon thread, made on first call, with no GL context.
     */
    public synchronized void runOnGLThread(Runnable task) {
        if (glThread == null) {
            glThread = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "GLThread");
                t.setDaemon(true);
                return t;
            });
        }
        glThread.execute(task);
    }
}
