/*
 * Schedules a one-time prompt that nudges a logged-in user toward the slider game, using two
 * chained runnables on a Handler bound to the looper of the thread that creates this object.
 * onLoggedIn enables the prompt and starts the long timer. When the long timer fires it starts the
 * short timer, and user interaction restarts the short one, so the prompt waits for a quiet spell.
 * When the short timer fires, it prompts only if the slider has never been opened, the current
 * fragment allows it and no RTC is active; otherwise it re-arms itself. onPause cancels both
 * timers and onResume restarts the long one.
 */
package com.dalmenia.betdroid_lib.slidergame;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.ralvetro.slidergame.model.slidemenu.SliderGameDisplayable;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.BwinProvider;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;

import java.lang.ref.WeakReference;

public class SliderPromotion {

    /**
     * Held weakly so that a pending runnable does not keep a finished activity reachable.
     */
    private WeakReference<UnitySliderGameActivity> sliderActivity;
    private boolean isEnabled;
    private Handler mHandler = new Handler();
    private Runnable mLong;
    private Runnable mShort;
    /**
     * Set when the short timer is armed and cleared when it fires; user interactions only push the
     * timer back while it is set.
     */
    private boolean isShortRunning = false;
    /**
     * Starts true, so the prompt is allowed until a fragment change is reported.
     */
    private boolean allowedFragment = true;

    public SliderPromotion(UnitySliderGameActivity activity) {
        this.sliderActivity = new WeakReference<>(activity);
    }

    /**
     * Any pending long run is removed before reposting, so repeated calls keep one pending run,
     * delayed by the integer resource in postDelayed milliseconds.
     */
    private void resetLongPrompterTimer() {
        mHandler.removeCallbacks(mLong);
        int longTimerMin = BetdroidApplication.instance().getResources().getInteger(R.integer.slider_prompter_long_interval);
        mHandler.postDelayed(mLong, longTimerMin);
    }

    private void resetShortPrompterTimer() {
        isShortRunning = true;
        mHandler.removeCallbacks(mShort);
        int shortTimerMin = BetdroidApplication.instance().getResources().getInteger(R.integer.slider_prompter_short_interval);
        mHandler.postDelayed(mShort, shortTimerMin);
    }

    private void stopPrompterTimer() {
        if (isEnabled) {
            mHandler.removeCallbacks(mShort);
            mHandler.removeCallbacks(mLong);
        }
    }

    /**
     * Only a SliderGameDisplayable that asks for the slider game allows the prompt; any other
     * fragment, or null, blocks it.
     */
    public void onFragmentChanged(Fragment fragment) {
        allowedFragment = fragment instanceof SliderGameDisplayable && ((SliderGameDisplayable) fragment).isShowSliderGame();
    }


    /**
     * init() creates fresh runnables on each qualifying login, because a finished prompt nulls
     * them.
     */
    public void onLoggedIn() {
        if (InitializeManager.isNeedToShowSliderGamePrompter()) {
            isEnabled = true;
            init();
            resetLongPrompterTimer();
        }
    }

    public void onPause() {
        stopPrompterTimer();
    }

    public void onResume() {
        if (isEnabled) {
            resetLongPrompterTimer();
        }
    }

    /**
     * Each interaction restarts the full short interval. With an interval N, a tap at time t moves
     * the firing to t + N.
     */
    public void onUserInteraction() {
        if (isShortRunning && isEnabled) {
            resetShortPrompterTimer();
        }
    }

    private void init() {
        mLong = new Runnable() {
            @Override
            public void run() {
                resetShortPrompterTimer();
            }
        };
        mShort = new Runnable() {
            @Override
            public void run() {
                isShortRunning = false;
                if (sliderActivity.get() != null) {
                    // The prompt is blocked if the user has already tried opening the slider (set
                    // by SliderScrollListener), if the fragment disallows it, or if an RTC is
                    // active.
                    if (!Prefs.isUserHadTriedOpenSliderGame(sliderActivity.get()) &&  allowedFragment && !sliderActivity.get().isActiveRTC()) {
                        // Disabling here stops onResume and onUserInteraction from scheduling
                        // again.
                        isEnabled = false;
                        // The Prefs flag limits the animation and the local DB refresh to once
                        // across sessions, while the prompter version below is recorded each time
                        // this branch runs.
                        if (!Prefs.isSliderAnimated(sliderActivity.get())) {
                            Prefs.setSliderAnimated(sliderActivity.get(), true);
                            sliderActivity.get().prompt();
                            if (BwinProvider.getInstance() != null)
                                BwinProvider.getInstance().refreshLocalDB(sliderActivity.get());
                        }
                        Prefs.setLastShownSliderGamePrompterVersion(sliderActivity.get(), ActivityHelper.versionName(sliderActivity.get()));
                        // Dropping both runnables ends the chain; only a later onLoggedIn can
                        // rebuild it.
                        mShort = null;
                        mLong = null;
                    } else {
                        // While blocked, the check repeats at every short interval.
                        resetShortPrompterTimer();
                    }
                }
            }
        };
    }
}
