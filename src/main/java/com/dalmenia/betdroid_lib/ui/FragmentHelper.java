/*
 * Plays an exit animation on a fragment's view and, once the animation ends, asks the hosting
 * activity's home fragment manager to finish removing that fragment. The removal request is posted
 * to the view's message queue instead of running inside the end callback. If the fragment has no
 * view, nothing is animated and no removal is requested.
 */
package com.dalmenia.betdroid_lib.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;

public class FragmentHelper {

    public static void removeFragmentItself(@NonNull final Fragment fragment, @NonNull final Animation removeAnimation) {
        final View view = fragment.getView();
        if (view != null) {
            // The activity is read now, while the fragment is still attached, because getActivity
            // can return null after detach; the posted task casts it to HomeActivity, so the host
            // must be one.
            final FragmentActivity fragmentActivity = fragment.getActivity();
            // setAnimationListener replaces any listener already set on this animation object.
            removeAnimation.setAnimationListener(new LockAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The base listener's end handling runs before the removal is scheduled.
                    super.onAnimationEnd(animation);
                    // Posted so the removal runs after the animation has fully finished
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            ((HomeActivity) fragmentActivity).getHomeFManager().onEndRemovingAnimationFragment(fragment);
                        }
                    });
                }
            });
            view.startAnimation(removeAnimation);
        }
    }
}
