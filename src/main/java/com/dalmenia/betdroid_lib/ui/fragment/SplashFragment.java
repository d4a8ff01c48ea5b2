/*
 * Static instantiate decides whether a splash is needed and adds it over android.R.id.content.
 * While resumed, the fragment listens to AppConfig. When the configuration arrives, the callback
 * hops to the UI thread, removes the fragment and calls onCloseSplash if the activity implements
 * it. The listener is registered only between onResume and onPause, so this fragment hears nothing
 * while paused.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

/**
 * Covers the home screen with the brand colour and a progress spinner until the dynacon
 * configuration is there, then removes itself and tells the activity to reveal its content.
 */
public class SplashFragment extends Fragment implements AppConfig.ConfigListener {

    /** The screen under the splash: told once the splash has gone. */
    public interface SplashCallbackListener {
        void onCloseSplash();
    }

    public static final String TAG = "splash_fragment";

    /**
     * Shows the splash over the activity's content while no configuration is loaded. Returns true
     * when a splash shows (the activity then waits for onCloseSplash), false when the content can
     * show at once.
     */
    public static boolean instantiate(FragmentActivity activity) {
        // A configuration already in a valid state means no splash, and the caller may show its
        // content at once.
        if (AppConfig.instance().isValidState()) {
            return false;
        }
        // The tag lookup stops a second splash from being added when instantiate runs again, for
        // example after the activity is recreated with the fragment restored. It still returns
        // true, so the caller keeps waiting.
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            // Committing with state loss allowed avoids an exception if the activity has already
            // saved its state.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SplashFragment(), TAG)
                    .commitAllowingStateLoss();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.splash_background_color));
        // Clickable, so touches stop here instead of reaching the content underneath.
        root.setClickable(true);
        ProgressBar progress = new ProgressBar(inflater.getContext());
        progress.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(
                ContextCompat.getColor(inflater.getContext(), R.color.splash_progress_color)));
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.instance().addConfigListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.instance().removeConfigListener(this);
    }

    @Override
    public void onConfigObtained(AppConfig config) {
        // A null activity means the fragment is detached; there is nothing to remove or notify.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The configuration callback is posted to the UI thread because fragment transactions and
        // view changes belong there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fragment may already be removed by the time the runnable runs. This check
                // stops a second removal and a second onCloseSplash.
                if (!isAdded()) {
                    return;
                }
                activity.getSupportFragmentManager().beginTransaction().remove(SplashFragment.this)
                        .commitAllowingStateLoss();
                // Activities that do not implement the interface are not told; the splash still
                // goes away.
                if (activity instanceof SplashCallbackListener) {
                    ((SplashCallbackListener) activity).onCloseSplash();
                }
            }
        });
    }
}
