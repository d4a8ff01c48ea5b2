/*
 * Keeps a stack of navigable fragments in step with the views a FragmentsController shows over the
 * home content. Only the top fragment and the one under it keep their views. Each request goes
 * through executeApplicationFragmentTask, which queues it while a transition animates. The
 * controller's open and closed callbacks then drain the queue in order. Close callbacks also give
 * the fragment now second from the top its view back and report the visible fragment to the home
 * activity.
 */
package com.dalmenia.betdroid_lib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.MyAlertsFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.navigation.FragmentsController;
import com.dalmenia.betdroid_lib.ui.navigation.StackWrapper;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.Stack;

/**
 * The stack of application fragments (login, account, my bets, alerts ...) shown over the content
 * of the home screen. Each added fragment gets its own container above the previous one; back
 * removes the top one with its exit animation. Requests that come while a transition runs wait
 * until it has finished.
 */
class ApplicationFragmentManager implements FragmentsController.Listener {

    private final HomeActivity mHomeActivity;
    private final FragmentsController mFragmentsController;
    /**
     * The fragment order as the user sees it, top last; index size - 2 is the only lower entry
     * whose view is kept.
     */
    private final StackWrapper<NavigableFragment> mStack = new StackWrapper<>(new Stack<NavigableFragment>());
    /**
     * FIFO queue of requests that arrived during an animation; drained by runPendingTasks from the
     * controller callbacks.
     */
    private final Queue<Runnable> mPendingTasks = new ArrayDeque<>();
    private final MyAlertsComponent mMyAlertsComponent;

    ApplicationFragmentManager(HomeActivity homeActivity, ViewGroup container, Handler handler) {
        mHomeActivity = homeActivity;
        // This manager is the controller's listener, so it receives the open and closed callbacks
        // that drain the queue.
        mFragmentsController = new FragmentsController(handler, homeActivity, container, this);
        mMyAlertsComponent = new MyAlertsComponent(homeActivity.getBetdroidApplication(), homeActivity);
    }

    void setOnStackChangeListener(StackWrapper.OnStackChangeListener listener) {
        // Handed to the StackWrapper, which owns how stack changes are reported.
        mStack.setListener(listener);
    }

    MyAlertsComponent getMyAlertsComponent() {
        return mMyAlertsComponent;
    }

    boolean isEmptyStack() {
        return mStack.isEmpty();
    }

    /** The top application fragment, or null when none is open. */
    NavigableFragment peekApplicationStackFragment() {
        return mStack.isEmpty() ? null : mStack.peek();
    }

    /** Runs the task now, or once the running transition has finished. */
    void executeApplicationFragmentTask(Runnable task) {
        // Queued tasks keep their order; they run only when a later open or closed callback fires,
        // so a transition must end in one of them.
        if (mFragmentsController.isAnimationExecuting()) {
            mPendingTasks.add(task);
        } else {
            task.run();
        }
    }

    void addApplicationFragment(final NavigableFragment fragment, final boolean animated) {
        executeApplicationFragmentTask(new Runnable() {
            @Override
            public void run() {
                // Read before the push so it is the fragment being covered, not the new one.
                NavigableFragment covered = peekApplicationStackFragment();
                // Only the top fragment and the one under it keep their views.
                if (mStack.size() >= 2) {
                    // Example: stack [A, B, C] with D added removes B's view, leaving views only
                    // for C and D.
                    mFragmentsController.removePreviousFragment(mStack.get(mStack.size() - 2));
                }
                mStack.push(fragment);
                if (covered != null) {
                    // The covered fragment is told before the new one is added above it.
                    covered.onCover(fragment);
                }
                mFragmentsController.addFragmentAbove(fragment, animated);
            }
        });
    }

    /** Closes the top fragment with its exit animation, uncovering the one below. */
    void handleBackForApplicationFragment() {
        executeApplicationFragmentTask(new Runnable() {
            @Override
            public void run() {
                if (mStack.isEmpty()) {
                    return;
                }
                // Popped before the controller call, so the peek below and onFragmentClosed
                // already see the new top.
                NavigableFragment current = mStack.pop();
                NavigableFragment previous = peekApplicationStackFragment();
                mFragmentsController.removeCurrentFragment(current, previous);
            }
        });
    }

    /**
     * Drops the fragments under the top one that the filter selects (all when it is null); the top
     * stays shown and the new fragment under it gets its view back.
     */
    private void dropBelowTop(final boolean loginRequiredOnly) {
        executeApplicationFragmentTask(new Runnable() {
            @Override
            public void run() {
                if (mStack.size() < 2) {
                    return;
                }
                // The view of the current second-from-top goes first, because that entry may be
                // removed or replaced below.
                mFragmentsController.removePreviousFragment(mStack.get(mStack.size() - 2));
                // Walks down from index size - 2 so removing an entry never shifts indices not yet
                // visited. Example with the login filter: [A*, B, C*, T] (* = needs login) removes
                // C then A, leaving [B, T], and B gets its view back.
                for (int i = mStack.size() - 2; i >= 0; i--) {
                    if (!loginRequiredOnly || mStack.get(i).isLoggedInRequired()) {
                        mStack.remove(i);
                    }
                }
                if (mStack.size() >= 2) {
                    mFragmentsController.addFragmentBelow(mStack.get(mStack.size() - 2));
                }
            }
        });
    }

    /** Removes every fragment under the top one, which stays shown. */
    void clearAppFragmentsStackExceptCurrent() {
        dropBelowTop(false);
    }

    /** Removes the fragment directly under the top one. */
    void removePreviousFragment() {
        executeApplicationFragmentTask(new Runnable() {
            @Override
            public void run() {
                if (mStack.size() < 2) {
                    return;
                }
                // remove returns the removed fragment, whose view is then taken away.
                mFragmentsController.removePreviousFragment(mStack.remove(mStack.size() - 2));
                // The fragment that has moved up to second place gets its view back.
                if (mStack.size() >= 2) {
                    mFragmentsController.addFragmentBelow(mStack.get(mStack.size() - 2));
                }
            }
        });
    }

    /** Removes all application fragments at once, without animation. */
    void removeApplicationFragments() {
        // Two queued steps: first everything under the top is dropped, then the top itself is
        // popped without animation.
        dropBelowTop(false);
        executeApplicationFragmentTask(new Runnable() {
            @Override
            public void run() {
                if (!mStack.isEmpty()) {
                    // The pop happens even though the view removal is left to the static
                    // controller helper.
                    FragmentsController.removeCurrentFragmentInstantly(mFragmentsController, mStack.pop());
                }
            }
        });
    }

    /** Takes the top fragment away at once (it already played its own removal animation). */
    void removeCurrentFragmentInstantly() {
        executeApplicationFragmentTask(new Runnable() {
            @Override
            public void run() {
                if (!mStack.isEmpty()) {
                    FragmentsController.removeCurrentFragmentInstantly(mFragmentsController, mStack.pop());
                }
            }
        });
    }

    /** Removes the fragments that need a logged-in user from under the (login) fragment on top. */
    void removeLoginRelatedFragmentsFromStack() {
        dropBelowTop(true);
    }

    /** After a logout no fragment that needs a logged-in user stays open. */
    void receiveLogoutMessage() {
        // The first step clears login-bound fragments under the top; the queued check then closes
        // the top as well if it needs a login.
        removeLoginRelatedFragmentsFromStack();
        executeApplicationFragmentTask(new Runnable() {
            @Override
            public void run() {
                NavigableFragment top = peekApplicationStackFragment();
                if (top != null && top.isLoggedInRequired()) {
                    // Called from inside a task, so this back runs at once unless an animation has
                    // started since.
                    handleBackForApplicationFragment();
                }
            }
        });
    }

    /** Toggles the alerts screen; without a logged-in user the login opens first. */
    void onMyAlertsClick() {
        // Pressing it with the alerts screen on top closes it.
        if (peekApplicationStackFragment() instanceof MyAlertsFragment) {
            handleBackForApplicationFragment();
        } else if (mHomeActivity.isLoggedIn()) {
            addApplicationFragment(new MyAlertsFragment(), true);
        } else {
            // Stores the alerts class name under POST_LOGIN_FRAGMENT in the activity's intent
            // before the login is opened.
            mHomeActivity.getIntent().putExtra(HomeActivity.POST_LOGIN_FRAGMENT, MyAlertsFragment.class.getName());
            addApplicationFragment(FragmentFactory.instantiateLoginFragment(mHomeActivity), true);
        }
    }

    /**
     * Opens the application fragment an intent asked for (extra "required_fragment" with the class
     * name, optional "required_fragment_arguments") and removes the request from the intent.
     */
    void openApplicationFragmentsFromIntent() {
        Intent intent = mHomeActivity.getIntent();
        String fragmentName = intent.getStringExtra(HomeActivity.REQUIRED_FRAGMENT);
        if (fragmentName == null) {
            return;
        }
        Bundle args = null;
        // getExtras() is not null here because the string extra above was found.
        Object extra = intent.getExtras().get(HomeActivity.REQUIRED_FRAGMENT_ARGUMENTS);
        if (extra instanceof Bundle) {
            args = (Bundle) extra;
        } else if (extra instanceof Parcelable) {
            args = new Bundle();
            args.putParcelable(HomeActivity.REQUIRED_FRAGMENT_ARGUMENTS, (Parcelable) extra);
        }
        // Both extras are removed before the fragment is made, so a later call does not open the
        // same request again.
        intent.removeExtra(HomeActivity.REQUIRED_FRAGMENT);
        intent.removeExtra(HomeActivity.REQUIRED_FRAGMENT_ARGUMENTS);

        NavigableFragment fragment = FragmentFactory.instantiateApplicationFragment(mHomeActivity, fragmentName, args);
        if (fragment == null) {
            // Falls back to making the class by name; a class that is not a NavigableFragment is
            // ignored.
            Fragment created = Fragment.instantiate(mHomeActivity, fragmentName, args);
            if (!(created instanceof NavigableFragment)) {
                return;
            }
            fragment = (NavigableFragment) created;
        }
        // A login requested while a login is already on top is dropped.
        if (fragment instanceof LoginFragment && peekApplicationStackFragment() instanceof LoginFragment) {
            return;
        }
        addApplicationFragment(fragment, true);
    }

    // ---- FragmentsController.Listener ---------------------------------------------------

    @Override
    public void onFragmentOpen(NavigableFragment fragment, boolean animated) {
    }

    @Override
    public void onFragmentOpened(NavigableFragment fragment) {
        // The activity is told about the opened fragment before queued requests run.
        mHomeActivity.onFragmentChanged(fragment);
        runPendingTasks();
    }

    @Override
    public void onFragmentClose(NavigableFragment fragment) {
    }

    @Override
    public void onFragmentClosed(NavigableFragment fragment) {
        // After the pop in handleBackForApplicationFragment this is the fragment now on top, or
        // null.
        NavigableFragment uncovered = peekApplicationStackFragment();
        // The fragment that is now second from the top gets its view back under the new top.
        if (mStack.size() >= 2 && !((Fragment) mStack.get(mStack.size() - 2)).isAdded()) {
            // The isAdded check keeps an already added fragment from being added twice.
            mFragmentsController.addFragmentBelow(mStack.get(mStack.size() - 2));
        }
        if (uncovered != null) {
            uncovered.onUncover();
            mHomeActivity.onFragmentChanged(uncovered);
        } else if (mHomeActivity.getCurrentContentFragment() instanceof NavigableFragment) {
            // With the stack empty, the home content fragment is the one reported.
            mHomeActivity.onFragmentChanged((NavigableFragment) mHomeActivity.getCurrentContentFragment());
        }
        // Queued requests run only after the activity has the new state.
        runPendingTasks();
    }

    private void runPendingTasks() {
        // Stops as soon as a task starts a new animation; the rest wait for that animation's
        // callback.
        while (!mPendingTasks.isEmpty() && !mFragmentsController.isAnimationExecuting()) {
            mPendingTasks.poll().run();
        }
    }
}
