/*
 * Singleton countdown that, when the idle limit from SliderGameUtils runs out, stops
 * GameFragment's elapsed timer and marks itself idle. Callers read the state field to know whether
 * a countdown is active. Every getInstance call replaces the shared context, so startRCPUTimer
 * reads the limit using the context passed most recently.
 */
package com.ralvetro.timer;

import android.content.Context;
import android.os.CountDownTimer;

import com.ralvetro.slidergame.fragments.GameFragment;
import com.ralvetro.slidergame.utils.SliderGameUtils;

public class RCPUIdleTimeTask {

    private static RCPUIdleTimeTask instance = null;
    private CountDownTimer mCountDownTimer;
    private static Context mContext;
    // 1 while a countdown runs, 2 otherwise
    private int rcpuIdleTimerState = 2;

    /**
     * The context is replaced on every call, even when the instance already exists.
     */
    public static RCPUIdleTimeTask getInstance(Context context){
        mContext = context;
        if(instance == null){
            instance = new RCPUIdleTimeTask();
        }
        return instance;
    }

    private void startTimer(final long seconds){
        try {
            // A new start cancels any earlier timer, so only the latest countdown can finish and
            // reset the state to 2.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            setRcpuIdleTimerState(1);
            // CountDownTimer treats its first argument as milliseconds, so a limit of 5000
            // finishes after about five seconds; onTick runs each second and does nothing.
            mCountDownTimer = new CountDownTimer(seconds, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Runs only if the countdown was not cancelled first.
                    GameFragment.getInstance().stopElapsedTimer();
                    setRcpuIdleTimerState(2);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public int getRcpuIdleTimerState() {
        return rcpuIdleTimerState;
    }
    public void setRcpuIdleTimerState(int rcpuIdleTimerState) {
        this.rcpuIdleTimerState = rcpuIdleTimerState;
    }

    public void startRCPUTimer() {
        long timeLimitSeconds = SliderGameUtils.getRCPUIdleTimer(mContext);
        startTimer(timeLimitSeconds);
    }
    /**
     * Cancelling stops onFinish from running, so the elapsed timer in GameFragment is not stopped
     * on this path.
     */
    public void stopRCPUTimer() {
        try {
            setRcpuIdleTimerState(2);
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
