/*
 * Starts the background auto-login at most once, when the home activity has been created and
 * background initialization has finished, in whichever order those two notifications arrive. Both
 * notifications and the check share one lock.
 */
package com.dalmenia.betdroid_lib.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public class AutoLoginTrigger {

    /**
     * Java monitors are reentrant, so the nested synchronized blocks in the private methods do not
     * deadlock.
     */
    private final Object mLock = new Object();

    @Nullable
    private HomeActivity mHomeActivity;

    private boolean mIsBackgroundInitializationCompleted = false;

    private boolean mIsAutoLoginEventTriggered = false;

    public AutoLoginTrigger() {

    }

    public void notifyHomeActivityCreated(@NonNull HomeActivity homeActivity) {
        synchronized(mLock) {
            mHomeActivity = homeActivity;
            checkTriggerCondition();
        }
    }

    public void notifyBackgroundInitializationCompleted() {
        synchronized(mLock) {
            mIsBackgroundInitializationCompleted = true;
            checkTriggerCondition();
        }
    }

    public boolean isAutologinEventTriggered() {
        return mIsAutoLoginEventTriggered;
    }

    private void checkTriggerCondition() {
        /*
            We can trigger only when both conditions completed:
            - app background init completed
            - HomeActivity got created
         */
        synchronized(mLock) {
            if (!mIsAutoLoginEventTriggered && mIsBackgroundInitializationCompleted && mHomeActivity != null) {
                mIsAutoLoginEventTriggered = true;
                triggerAutologinEvent();
            }
        }
    }

    private void triggerAutologinEvent() {
        synchronized(mLock) {
            AutoLoginHelper.getInstance().startTryBackgroundLogin(mHomeActivity, false);
            // The activity reference is dropped after triggering. Because the flag is already set,
            // later notifications cannot trigger again.
            mHomeActivity = null;
        }
    }
}
