/*
 * Base activity that keeps lifecycle flags (created or destroyed, started or stopped, resumed or
 * paused) and the user's login state, and passes user interactions and refresh requests on to
 * others. onCreate registers the activity with Authorize and AutoLoginHelper and reads the current
 * login state, and onDestroy unregisters it from both. Login callbacks run on the UI thread,
 * update mLoggedIn first and then call the empty handle* hooks that subclasses override. refresh
 * and stopRefresh forward to the added fragments that implement Refreshable, and orientation
 * changes are sent to overridable hooks.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.ui.Refreshable;
import com.dalmenia.betdroid_lib.util.ActivityResultHelper;
import com.dalmenia.betdroid_lib.util.Tuple;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractActivity extends UnitySliderGameActivity implements Refreshable,
        LoginListener, AutoLoginHelper.Listener {

    /**
     * Called from onUserInteraction with this activity as argument, in registration order.
     */
    public interface UserInteractionListener {

        void onUserInteraction(@NonNull AbstractActivity activity);

    }

    private ViewGroup mRootViewGroup;

    private Handler mTaskHandler;

    /**
     * An ArrayList allows the same listener to be added twice, and removal drops only its first
     * occurrence.
     */
    private List<UserInteractionListener> mUserInteractionListeners = new ArrayList<>();

    private boolean mLoggedIn;
    /**
     * The stopped and destroyed flags start true and active starts false, so the activity reads as
     * not running until onCreate, onStart and onResume change them.
     */
    private boolean mStopped = true;
    private boolean mActive = false;
    private boolean mDestroyed = true;

    /**
     * The three handle hooks are empty here and run on the UI thread after the matching receive
     * method has already updated mLoggedIn.
     */
    public void handleLoginMessage() {
    }

    public void handleLoginFailMessage() {
    }

    public void handleLogoutMessage() {
    }

    public final boolean addUserInteractionListener(@NonNull UserInteractionListener l) {
        // ArrayList.add always returns true.
        return mUserInteractionListeners.add(l);
    }

    @Nullable
    public final Fragment findFragmentByTag(@NonNull String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Builds a new list without null entries or fragments that are not added, so refresh and
     * stopRefresh only reach attached fragments.
     */
    public final List<Fragment> getActiveFragments() {
        List<Fragment> list = new ArrayList<Fragment>();
        final java.util.List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                list.add(fragment);
            }
        }
        return list;
    }

    public final BetdroidApplication getBetdroidApplication() {
        return (BetdroidApplication) getApplication();
    }

    /**
     * Converts dp to pixels using the screen density and truncates toward zero; for example, 7 dp
     * at density 1.5 gives 10.5, which becomes 10.
     */
    public final int getPixelForDP(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public final ViewGroup getRootViewGroup() {
        return mRootViewGroup;
    }

    public final Handler getTaskHandler() {
        return mTaskHandler;
    }

    public final boolean isActive() {
        return mActive;
    }

    public final boolean isActivityDestroyed() {
        return mDestroyed;
    }

    public final boolean isLoggedIn() {
        return mLoggedIn;
    }

    public final boolean isStopped() {
        return mStopped;
    }

    /**
     * Pins the screen to its current orientation, allowing the sensor to flip it 180 degrees, only
     * when landscape support is enabled in AppState; otherwise nothing happens.
     */
    public final void lockRotate() {
        if (!AppState.isLandscapeOrientationEnabled) {
            return;
        }
        final Configuration config = getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The shared helper receives every result before the superclass dispatches it.
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The autologin callbacks write mLoggedIn directly without posting to the UI thread: false
     * when autologin starts or fails, true when it succeeds.
     */
    @Override
    public void onAutologinFail() {
        mLoggedIn = false;
    }

    @Override
    public void onAutologinStarted() {
        mLoggedIn = false;
    }

    @Override
    public void onAutologinSuccess() {
        mLoggedIn = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any other orientation value reaches none of the hooks.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                onOrientationLandscape();
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                onOrientationPortrait();
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                onOrientationUndefined();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyed = false;
        // Keeps the platform content container so subclasses can reach the root view through
        // getRootViewGroup.
        mRootViewGroup = findViewById(android.R.id.content);
        // The listeners are registered before the login state is read, so a change after the read
        // still arrives through receive* or the autologin callbacks.
        Authorize.instance().addLoginListener(this);
        AutoLoginHelper.getInstance().registerListener(this);
        mLoggedIn = Authorize.instance().isLoggedIn();
        // The Handler is created on the UI thread in onCreate, so it is bound to the main looper.
        mTaskHandler = new Handler();
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        return InitializeManager.getInstance().onCreateDialog(this, id, args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering undoes the registration in onCreate, so the Authorize and AutoLoginHelper
        // singletons do not keep calling a destroyed activity.
        Authorize.instance().removeLoginListener(this);
        AutoLoginHelper.getInstance().unregisterListener(this);
        mDestroyed = true;
    }

    @Override
    public void onFingerprintAuthenticationSuccess(Tuple.AB<String, String> credentials) {
        // default - noop
    }

    @Override
    public void onFingerprintAuthenticationFail() {
        // default - noop
    }

    @Override
    public void onFingerprintDialogResumed() {
        // default - noop
    }

    public void onOrientationLandscape() {
    }

    public void onOrientationPortrait() {
    }

    public void onOrientationUndefined() {
    }

    @Override
    public void onPause() {
        super.onPause();
        mActive = false;
        // On every pause the activity is marked inactive, favourites are written to preferences
        // and the application is marked as not alive.
        UserFavourites.updatePreferences();
        AppState.applicationAlive.set(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ignore resumes caused by the native state switcher
        if (HomeActivityWrapper.isFromNativeStateSwitcher) {
            return;
        }
        mActive = true;
        mDestroyed = false;
        AppState.applicationAlive.set(true);
        InitializeManager.getInstance().resetReminderDialog();
        // Login state is read again from Authorize on each resume that gets past the early return.
        mLoggedIn = Authorize.instance().isLoggedIn();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mStopped = true;
    }

    @CallSuper
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The list is iterated directly, so a listener must not add or remove listeners inside its
        // callback.
        for (UserInteractionListener l : mUserInteractionListeners) {
            l.onUserInteraction(this);
        }
    }

    /**
     * LoginListener implementation
     */
    @Override
    public final void receiveLoginFailMessage() {
        // runOnUiThread runs at once when called on the UI thread and posts otherwise, so the flag
        // and the hook always change on the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoggedIn = false;
                handleLoginFailMessage();
            }
        });
    }

    @Override
    public final void receiveLoginMessage() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoggedIn = true;
                handleLoginMessage();
            }
        });
    }

    @Override
    public final void receiveLogoutMessage() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoggedIn = false;
                handleLogoutMessage();
            }
        });
    }

    @Override
    public final void refresh() {
        for (Fragment f : getActiveFragments()) {
            // Only fragments whose view exists are refreshed, while stopRefresh reaches every
            // added Refreshable whether or not it has a view.
            if (f instanceof Refreshable && f.getView() != null) {
                ((Refreshable) f).refresh();
            }
        }
    }

    public final boolean removeUserInteractionListener(@NonNull UserInteractionListener l) {
        return mUserInteractionListeners.remove(l);
    }

    @Override
    public final void stopRefresh() {
        for (Fragment f : getActiveFragments()) {
            if (f instanceof Refreshable) {
                ((Refreshable) f).stopRefresh();
            }
        }
    }

    public final void unlockRotate() {
        if (!AppState.isLandscapeOrientationEnabled) {
            return;
        }
        // Undoes lockRotate, under the same AppState check.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

}
