/*
 * Singleton countdown that, once the session time from SliderGameUtils has passed, marks itself
 * idle and asks GameFragment to show the one-hour time-limit dialog. Every getInstance call
 * replaces the shared context, which startRCPUTimer uses to read the limit.
 */
package com.ralvetro.timer;

import android.content.Context;
import android.os.CountDownTimer;

import com.ralvetro.slidergame.fragments.GameFragment;
import com.ralvetro.slidergame.utils.SliderGameUtils;

public class RCPUTimerTask {

    private static RCPUTimerTask instance = null;
    private CountDownTimer mCountDownTimer;
    private static Context mContext;
    // 1 while a countdown runs, 2 otherwise
    private int rcpuTimerState = 2;

    /**
     * The context is replaced on every call, even when the instance already exists.
     */
    public static RCPUTimerTask getInstance(Context context){
        mContext = context;
        if(instance == null){
            instance = new RCPUTimerTask();
        }
        return instance;
    }

    private void startTimer(final long seconds){
        try {
            setRcpuTimerState(1);
            // CountDownTimer reads the first argument as milliseconds; for example, 3600000
            // finishes after about one hour. onTick runs each second and does nothing.
            mCountDownTimer = new CountDownTimer(seconds, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The state is set to 2 before the dialog is shown, so code run from the
                    // dialog already sees the countdown as finished.
                    setRcpuTimerState(2);
                    GameFragment.getInstance().displayRCPUOneHourTimeLimitDialog();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public int getRcpuTimerState() {
        return rcpuTimerState;
    }
    public void setRcpuTimerState(int rcpuTimerState) {
        this.rcpuTimerState = rcpuTimerState;
    }

    public void startRCPUTimer() {
        long timeLimitSeconds = SliderGameUtils.getRCPUSessionTimeForOneHourPopup(mContext);
        startTimer(timeLimitSeconds);
    }
    /**
     * A cancelled CountDownTimer never calls onFinish, so stopping here means the dialog is not
     * shown.
     */
    public void stopRCPUTimer() {
        try {
            setRcpuTimerState(2);
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
