/*
 * Lazily creates one shared instance and records each added activity's decor view with its class
 * name.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Register of the app's windows for the view hierarchy debugging tools. It keeps the decor views
 * of the added activities (weakly, so they can be collected); no debug socket is opened.
 */
public class ViewServer {

    private static ViewServer instance;

    /**
     * Weak keys let a destroyed activity's views be collected; the synchronized wrapper allows
     * adds from any thread.
     */
    private final Map<View, String> windows = Collections.synchronizedMap(new WeakHashMap<View, String>());

    /**
     * The context is not used; the lock on the class keeps two threads from creating two
     * instances.
     */
    public static synchronized ViewServer get(Context context) {
        if (instance == null) {
            instance = new ViewServer();
        }
        return instance;
    }

    public void addWindow(Activity activity) {
        windows.put(activity.getWindow().getDecorView(), activity.getClass().getName());
    }
}
