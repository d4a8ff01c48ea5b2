/*
 * Turns navigation requests into FragmentManager transactions, each placed in its own container
 * view from FragmentContainer. Each transaction is committed with state loss allowed and executed
 * at once, so the fragment and its view exist when the call returns. The isTransitioning flag lets
 * only one add or remove run at a time, and every public add or remove throws RuntimeException
 * while it is set. Animated opens and closes finish through a Handler post that clears the flag
 * and reports to the Listener in the order onFragmentOpen then onFragmentOpened, or
 * onFragmentClose then onFragmentClosed. addFragmentBelow and removePreviousFragment run
 * synchronously, with no animation and no listener calls.
 */
package com.dalmenia.betdroid_lib.ui.navigation;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.view.SwipedFragmentContainer;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.UiHelper;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class FragmentsController {

    private static final Logger.Type LOG_TYPE = Logger.Type.Navigation;
    private static final String TAG = FragmentsController.class.getSimpleName();

    private HomeActivity mHomeActivity;
    private FragmentManager mFragmentManager;
    private FragmentContainer mFragmentContainer;
    /**
     * The flag is set at the start of each add or remove. It is cleared within the same call on
     * the synchronous paths, and in a posted Runnable once an animation ends.
     */
    private boolean isTransitioning;
    private Listener mListener;
    /**
     * The handler is used only to post the completion steps after an animation ends, so they run
     * after the animator's callback returns.
     */
    private Handler mHandler;

    /**
     * Constructor FragmentsController.
     *
     * @param handler          - handler used to post actions after animations.
     * @param activity         - activity instance.
     * @param contentRootView  - parent ViewGroup container for each fragment.
     * @param listener         - callback to listen events of adding/removing/other actions of fragments.
     */
    public FragmentsController(Handler handler, HomeActivity activity, ViewGroup contentRootView, Listener listener) {
        this.mHandler = handler;
        this.mHomeActivity = activity;
        this.mFragmentManager = activity.getSupportFragmentManager();
        this.mFragmentContainer = new FragmentContainer(contentRootView);
        this.mListener = listener;
    }

    private void addFragment(Fragment fragment, int containerId, String tag) {
        // With a destroyed activity no transaction is started, so the fragment is never attached.
        if(mHomeActivity.isActivityDestroyed())
            return;
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, fragment, tag);
        // commitAllowingStateLoss still commits after the activity has saved its state, where
        // commit() would throw; executePendingTransactions then runs it right away, so the
        // fragment is attached before this method returns.
        fragmentTransaction.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }

    /**
     * The order matters: the fragment goes first, then its container view, and the flag is cleared
     * before onFragmentClosed, so the listener may start the next transition.
     */
    private void instantlyRemoveCurrentFragment(NavigableFragment currentFragment) {
        removeFragment((Fragment) currentFragment);
        mFragmentContainer.removeCurrentFragmentContainer();
        isTransitioning = false;
        mListener.onFragmentClosed(currentFragment);
    }

    private void removeFragment(Fragment fragment) {
        if(mHomeActivity.isActivityDestroyed())
            return;

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }

    private void replaceFragment(Fragment fragment, int containerId, String tag) {
        if(mHomeActivity.isActivityDestroyed())
            return;

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }

    /**
     * These static accessors are what the anonymous animation callbacks use to reach the
     * controller's private state.
     */
    public static void setTransitioning(FragmentsController controller, boolean isTransitioning) {
        controller.isTransitioning = isTransitioning;
    }

    public static void removeCurrentFragmentInstantly(FragmentsController controller, NavigableFragment currentFragment) {
        controller.instantlyRemoveCurrentFragment(currentFragment);
    }

    public static Handler getHandler(FragmentsController controller) {
        return controller.mHandler;
    }

    public static Listener getListener(FragmentsController controller) {
        return controller.mListener;
    }

    /**
     * Method addFragmentAbove.
     * Adds fragment to the top of the container of back stack.
     *
     * @param fragment         - NavigableFragment fragment instance to link to.
     * @param animationEnabled - boolean used to enable animation of fragment.
     */
    public void addFragmentAbove(final NavigableFragment fragment, boolean animationEnabled) {
        // Calls are rejected rather than queued, so callers can check isAnimationExecuting first.
        if (isTransitioning) {
            throw new RuntimeException("Cannot perform addFragmentAbove cause some another " +
                    "action is executing at this time!");
        }
        // Returning before the flag is set leaves the controller free for later calls.
        if (mHomeActivity.isActivityDestroyed())
            return;
        isTransitioning = true;

        Fragment applicationFragment = (Fragment) fragment;
        // The layer follows the fragment type: a TutorialFragment gets a FULLSCREEN container, a
        // LoginFragment gets a LOGIN one with a top margin, and any other gets BELOW_HEADER. The
        // new container is inserted one position above the previous one.
        SwipedFragmentContainer fragmentContainer = mFragmentContainer.addFragmentContainer(
                FragmentContainer.getFragmentLayerType((NavigableFragment) applicationFragment)
        );
        fragmentContainer.setNavigableFragment((NavigableFragment) applicationFragment);
        // Every fragment added by this class uses the same tag, so the tag does not identify one
        // fragment.
        replaceFragment(applicationFragment, fragmentContainer.getId(), "current_application_fragment");
        // onStartEnter and onFragmentOpen run before any animation. Without animation, the flag is
        // cleared and onEndEnter and onFragmentOpened follow in this same call.
        fragment.onStartEnter(animationEnabled);
        mListener.onFragmentOpen(fragment, animationEnabled);
        if (!animationEnabled) {
            isTransitioning = false;
            fragment.onEndEnter();
            mListener.onFragmentOpened(fragment);
            return;
        }

        // Wait when fragment layout will be completely ready and after that start enter animation!
        final View fragmentView = applicationFragment.getView();
        // getView returns the view here only because replaceFragment executed the transaction
        // synchronously. The listener waits for the first layout so getEnterAnimation gets the
        // real width and height, and it removes itself at once so a later relayout starts no
        // second animation.
        fragmentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                fragmentView.removeOnLayoutChangeListener(this);
                Animator enterAnim = fragment.getEnterAnimation(fragmentView.getWidth(), fragmentView.getHeight());
                enterAnim.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
                enterAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Completion is posted to the handler rather than run inside the animator
                        // callback.
                        FragmentsController.getHandler(FragmentsController.this).post(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is cleared before onEndEnter and onFragmentOpened, so
                                // those callbacks may already start another transition.
                                FragmentsController.setTransitioning(FragmentsController.this, false);
                                fragment.onEndEnter();
                                FragmentsController.getListener(FragmentsController.this).onFragmentOpened(fragment);
                            }
                        });
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                });
                enterAnim.start();
            }
        });
    }

    /**
     * Method addFragmentBelow.
     * Adds fragment in a container below the current one.
     *
     * @param fragment - NavigableFragment fragment instance to link to.
     */

    public void addFragmentBelow(final NavigableFragment fragment) {
        if (isTransitioning) {
            throw new RuntimeException("Cannot perform addFragmentBelow cause some another " +
                    "action is executing at this time!");
        }

        // The container is inserted under the current one and the fragment is added without
        // animation or listener calls, so the flag is set and cleared within this call.
        isTransitioning = true;
        Fragment applicationFragment = (Fragment) fragment;

        SwipedFragmentContainer fragmentContainer = mFragmentContainer.addFragmentContainerBelowCurrent(
                FragmentContainer.getFragmentLayerType((NavigableFragment) applicationFragment)
        );
        fragmentContainer.setNavigableFragment((NavigableFragment) applicationFragment);
        addFragment(applicationFragment, fragmentContainer.getId(), "current_application_fragment");

        isTransitioning = false;
    }

    /**
     * This returns true from the start of an add or remove until it completes, including the
     * animation and the posted completion step.
     */
    public boolean isAnimationExecuting() {
        return isTransitioning;
    }

    /**
     * Method removeCurrentFragment.
     * Removes fragment from the top of the container of back stack.
     *
     * @param currentFragment  - NavigableFragment instance to remove.
     * @param previousFragment - NavigableFragment instance which was in container before the
     *                         currentFragment was added.
     */
    public void removeCurrentFragment(final NavigableFragment currentFragment, final NavigableFragment previousFragment) {
        if (isTransitioning) {
            throw new RuntimeException("Cannot perform removeCurrentFragment cause some another " +
                    "action is executing at this time!");
        }

        isTransitioning = true;
        // A content fragment hidden under the current one is shown again before the exit animation
        // starts, so it is visible while the top animates out.
        if (previousFragment != null && previousFragment.isContent() && previousFragment.getInstance().isHidden()) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.show((Fragment) previousFragment);
            ft.commitAllowingStateLoss();
            mFragmentManager.executePendingTransactions();
        }

        currentFragment.onStartExit(previousFragment);
        // The view is captured now so the posted Runnable can still clear its animation.
        final View fragmentView = ((Fragment) currentFragment).getView();
        Animator exitAnim = currentFragment.getExitAnimation();
        exitAnim.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        exitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Listeners are dropped once the animation ends, so this adapter cannot fire again
                // for the same animator.
                animation.removeAllListeners();
                FragmentsController.getHandler(FragmentsController.this).post(new Runnable() {
                    @Override
                    public void run() {
                        fragmentView.clearAnimation();
                        // This completes the close: it removes the fragment and its container
                        // view, clears the flag and calls onFragmentClosed.
                        FragmentsController.removeCurrentFragmentInstantly(FragmentsController.this, currentFragment);
                    }
                });
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // onFragmentClose fires when the exit animation starts, while the fragment is
                // still attached.
                FragmentsController.getListener(FragmentsController.this).onFragmentClose(currentFragment);
            }
        });
        exitAnim.start();
    }

    /**
     * Method removePreviousFragment.
     * Removes fragment from the bottom of the container of back stack.
     *
     * @param previousFragment - NavigableFragment instance to remove.
     */
    public void removePreviousFragment(NavigableFragment previousFragment) {
        if (isTransitioning) {
            throw new RuntimeException("Cannot perform removePreviousFragment cause some another " +
                    "action is executing at this time!");
        }

        isTransitioning = true;
        removeFragment((Fragment) previousFragment);
        // The container removed is the one directly under the current container, at position
        // mContainerPosition - 1.
        mFragmentContainer.removePreviousFragmentContainer();
        isTransitioning = false;
    }

    /**
     * Listener interface to get callback on the events of adding/removing fragment from/to a stack.
     */
    public interface Listener {

        /**
         * Called after the fragment is committed and onStartEnter has run, before any enter
         * animation.
         */
        void onFragmentOpen(NavigableFragment fragment, boolean animated);

        /**
         * Called once the enter has finished, right away when not animated, with the transition
         * flag already cleared.
         */
        void onFragmentOpened(NavigableFragment fragment);

        /**
         * Called when the exit animation starts, before the fragment is removed.
         */
        void onFragmentClose(NavigableFragment fragment);

        /**
         * Called after the fragment and its container view are removed and the transition flag is
         * cleared.
         */
        void onFragmentClosed(NavigableFragment fragment);
    }
}
