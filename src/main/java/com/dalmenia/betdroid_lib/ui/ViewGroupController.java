/*
 * Base for controllers of one view group inside the home activity. The constructor caches the
 * activity, its application and its resources for subclasses. On resume the controller registers
 * its listeners and then refreshes the controls; on pause it unregisters them.
 */
package com.dalmenia.betdroid_lib.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * Drives one part of a screen's views (bet slip header, list, footer, settings): subclasses find
 * their views, make their listeners, and bring the views up to date. While the screen is resumed
 * the listeners are registered; a data change updates the views.
 */
public abstract class ViewGroupController {

    protected final HomeActivity mHomeActivity;
    protected final Context mContext;
    protected final BetdroidApplication mApplication;
    protected final Resources mResources;

    protected ViewGroupController(HomeActivity activity) {
        mHomeActivity = activity;
        // The activity doubles as the Context, so mContext lives exactly as long as the activity
        // does.
        mContext = activity;
        mApplication = activity.getBetdroidApplication();
        mResources = activity.getResources();
    }

    /** Creates the listeners the controls use. */
    protected abstract void initializeListeners();

    /** Finds the controls inside the given view. */
    protected abstract void initializeControls(View rootView);

    protected abstract void registerListeners();

    protected abstract void unregisterListeners();

    /** Shows the current data in the controls. */
    protected abstract void updateControls();

    /** The data behind the controls changed. */
    protected void notifyDataChanged() {
        // Redraws every control; a subclass that can update less overrides this.
        updateControls();
    }

    public void onActivityCreated(ProgressObserver progressObserver) {
    }

    public void onStart() {
    }

    public void onResume() {
        // Listeners are registered before the refresh, so a change that arrives during
        // updateControls triggers another update instead of being lost.
        registerListeners();
        updateControls();
    }

    public void onPause() {
        // No updates arrive while paused, which is why onResume refreshes the controls after
        // registering.
        unregisterListeners();
    }

    public void onStop() {
    }
}
