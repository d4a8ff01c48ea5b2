/*
 * Full-screen activity that plays a Lottie animation from a downloaded file once, then closes
 * without a transition. Every failure path simply finishes.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmenia.betdroid_lib.BetdroidApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Plays the downloaded splash animation once over the starting home screen and closes. Leaving it
 * with back answers RESULT_OK, on which the home screen finishes as well; without a downloaded
 * animation it closes at once.
 */
public class LottieSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File splashFile = BetdroidApplication.instance().getLottieSplashFile();
        // Without a downloaded file there is nothing to show, so the activity ends before any view
        // is set.
        if (!splashFile.exists()) {
            finish();
            return;
        }
        LottieAnimationView animationView = new LottieAnimationView(this);
        setContentView(animationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            // The absolute path serves as Lottie's cache key for this animation.
            animationView.setAnimation(new FileInputStream(splashFile), splashFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            // The file can vanish between the exists check and opening it; the activity then
            // closes, as in the missing-file case.
            finish();
            return;
        }
        // A repeat count of 0 plays the animation exactly once, so the end listener fires once.
        animationView.setRepeatCount(0);
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // Zero transitions make the splash disappear at once instead of animating out.
                overridePendingTransition(0, 0);
            }
        });
        animationView.playAnimation();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity; every other exit leaves the
        // default RESULT_CANCELED.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
