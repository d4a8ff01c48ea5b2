/*
 * Shows one in-app notification at a time over HomeActivity. The view slides and fades in, and a
 * hide is scheduled on a main-looper Handler after the notification's show time. A tap runs the
 * content action and hides it, while a fling only hides it. Display is allowed only while the
 * activity is marked resumed and the current fragment permits notifications. A newer notification
 * first hides the one displayed. All pending timers share the single Handler and are cancelled
 * together. Registered listeners hear each show and each hide.
 */
package com.dalmenia.betdroid_lib.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.ContentFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.kibana.model.KibanaAppNotification;
import com.dalmenia.kibana.model.KibanaEventTracker;

import java.util.Collection;
import java.util.HashSet;

public class InAppNotificationManager {
    private HomeActivity ownerActivity;
    /**
     * Runs the delayed hides; every removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private Handler handler;
    private View displayedNotificationView;
    private InAppNotification displayedNotification;
    private Collection<NotificationStateListener> stateListeners;

    /**
     * Starts false, so nothing is shown until onActivityResume has been called.
     */
    private boolean isOwnerActivityActive;
    private boolean isNotificationShowingEnabled = true;

    private int notificationHeight;
    private AnimatorSet mAnimSlideDown;

    /**
     * Built anew for each notification in showNotification and started by hideInAppNotification,
     * so a hide always uses the most recently built slide-up.
     */
    private AnimatorSet mAnimSlideUp;

    // whether a notification is currently shown
    private boolean mIsVisible = false;

    public InAppNotificationManager(HomeActivity owner) {
        ownerActivity = owner;
        handler = new Handler(Looper.getMainLooper());
        // A set, so adding the same listener twice registers it once.
        stateListeners = new HashSet<>();
    }

    public void addStateListener(NotificationStateListener stateListener) {
        stateListeners.add(stateListener);
    }

    public void onActivityPause() {
        isOwnerActivityActive = false;
    }

    public void onActivityResume() {
        isOwnerActivityActive = true;
    }

    public void onCurrentFragmentChanged(NavigableFragment fragment) {
        boolean showNotificationsOnCurrentFragment = true;

//        - all notifications are disabled on betslip, freebets overview and login page
//        - all other fragments are allowed by default to show notifications
//        - all content fragments are allowed to show notifications
        if (!(fragment instanceof ContentFragment)) {
            if (fragment.getType() == CarouselType.BETSLIP ||
                    fragment.getType() == CarouselType.FREEBET_OVERVIEW ||
                    fragment.getType() == CarouselType.LOGIN) {
                showNotificationsOnCurrentFragment = false;
            }
        }

        setNotificationShowingEnabled(showNotificationsOnCurrentFragment);
    }

    public void removeStateListener(NotificationStateListener stateListener) {
        stateListeners.remove(stateListener);
    }

    public void setNotificationShowingEnabled(boolean notificationShowingEnabled) {
        isNotificationShowingEnabled = notificationShowingEnabled;
    }

    /**
     * Returns whether the notification was actually shown, which requires an active owner activity
     * and showing enabled for the current fragment.
     */
    public boolean showNotification(final InAppNotification notification) {
        boolean isPossibleToDisplayNotificationNow = isPossibleToDisplayNotificationNow();

        if (isPossibleToDisplayNotificationNow) {

            if (displayedNotification != null && displayedNotificationView != null) {
                // Hides the old notification and cancels its timer. Otherwise the old timer would
                // find the shared visible flag set for the new one and start the new slide-up.
                hideInAppNotification(displayedNotification, displayedNotificationView, true);
                handler.removeCallbacksAndMessages(null);
            }

            final View notificationView = notification.getNotificationView(ownerActivity);
            // Read before showing, because the slide-down and slide-up both move the view by this
            // height.
            notificationHeight = notificationView.getHeight();
            showInAppNotification(notification, notificationView);

            Uri notificationSoundUri = notification.getSoundUri();
            if (notificationSoundUri != null) {
                SystemHelper.playNotificationRingtoneUri(ownerActivity, notificationSoundUri);
            }

            // Slide-up fades alpha from 1 to 0 while moving the view up by its height, over 250
            // ms.
            mAnimSlideUp = new AnimatorSet();

                Animator alpha = ObjectAnimator.ofFloat(notificationView, "alpha", 1, 0.0f);
                ObjectAnimator translationY = ObjectAnimator.ofFloat(notificationView, "translationY", 0, -notificationHeight);
                alpha.setInterpolator(new AccelerateDecelerateInterpolator());
                mAnimSlideUp.playTogether(translationY, alpha);
                mAnimSlideUp.setDuration(250);

            // Auto-hide after getShowTime milliseconds; for example, a notification returning
            // DEFAULT_NOTIFICATION_SHOW_TIME stays for 7000 ms unless tapped or flung.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInAppNotification(notification, notificationView, false);
                }
            }, notification.getShowTime());

            final GestureDetector mDetector = new GestureDetector(ownerActivity, new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Cancels the auto-hide first, then logs the open, runs the content action and
                    // hides the view.
                    handler.removeCallbacksAndMessages(null);
                    logKibanaNotificationDetails();
                    notification.onContentAction(notificationView.getContext());
                    hideInAppNotification(notification, notificationView, false);
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    hideInAppNotification(notification, notificationView, false);
                    handler.removeCallbacksAndMessages(null);
                    return true;
                }
            });

            // Every touch event is forwarded to the detector, and returning true consumes the
            // whole gesture so taps and flings are recognized on this view.
            notificationView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mDetector.onTouchEvent(event);
                    return true;
                }
            });
        }

        return isPossibleToDisplayNotificationNow;
    }

    private void hideInAppNotification(InAppNotification notification, final View notificationView, boolean continueAnimation) {

        // References are cleared even when the view is already hidden, so a later showNotification
        // will not try to hide it again.
        displayedNotification = null;
        displayedNotificationView = null;

        // notification is already hidden
        if (!mIsVisible) {
            return;
        }

        mAnimSlideUp.start();
        mIsVisible = false;

        //sync with the UI thread before removing the view
        notificationView.post(new Runnable() {
            @Override
            public void run() {
                if (notificationView.getParent() != null) {
                    ((ViewGroup) notificationView.getParent()).removeView(notificationView);
                    for (NotificationStateListener stateListener : stateListeners) {
                        stateListener.onHideNotification();
                    }
                }
            }
        });

        // disable the content view of the hidden notification
        notificationView.findViewById(notification.getContentLayoutId()).setEnabled(false);
    }

    private boolean isPossibleToDisplayNotificationNow() {
        return isOwnerActivityActive && isNotificationShowingEnabled;
    }

    private void logKibanaNotificationDetails() {
        // Failures while logging are printed and swallowed, so the tap still runs the content
        // action and hides the view.
        try {
            KibanaAppNotification model = KibanaAppNotification.getInstance();
            model.setOpen("true");
            model.setInAPP("true");
            KibanaEventTracker.getInstance().logPushNotificationMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInAppNotification(InAppNotification notification, View notificationView) {
        // Listeners are told before the view is added and before the displayed references are set.
        for (NotificationStateListener stateListener : stateListeners) {
            stateListener.onShowNotification();
        }

        displayedNotification = notification;
        displayedNotificationView = notificationView;

        ownerActivity.addInAppNotificationView(displayedNotificationView);

        mAnimSlideDown = new AnimatorSet();
        // Slide-down is the mirror of slide-up: alpha goes from 0 to 1 and the view moves from
        // minus its height to 0, over 250 ms.
        Animator alpha = ObjectAnimator.ofFloat(notificationView, "alpha", 0, 1);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(notificationView, "translationY", -notificationHeight, 0);
        translationY.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimSlideDown.playTogether(translationY, alpha);

        mAnimSlideDown.setDuration(250);
        mAnimSlideDown.start();


        // Marks the view visible so that the first hide request for it proceeds, and any later
        // ones return early.
        mIsVisible = true;
        KibanaAppNotification model = KibanaAppNotification.getInstance();
        model.setInAPP("true");
        KibanaEventTracker.getInstance().logPushNotificationMessage();
    }


    /**
     * Callbacks fired when a notification view is shown and when its view is removed from its
     * parent.
     */
    public interface NotificationStateListener {
        void onShowNotification();

        void onHideNotification();
    }
}
