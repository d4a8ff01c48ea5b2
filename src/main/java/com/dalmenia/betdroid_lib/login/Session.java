/*
 * Holds process-wide login session state in one eagerly created singleton: the authorized flag,
 * the time of authorization and a PosSession carrying the tokens. Marking the session authorized
 * starts a Timer that asks PosManager to refresh the session token every five minutes. Resuming an
 * activity restarts that timer with no delay, and clear or expire cancel it. The synchronized
 * methods all share the singleton's lock.
 */
package com.dalmenia.betdroid_lib.login;

import android.app.Activity;
import android.os.SystemClock;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.DataPreloader;
import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.Timer;
import java.util.TimerTask;

public class Session {
    /**
     * 5 * 60 * 1000 = 300000 ms, the delay between token refresh attempts.
     */
    private static final int TIMER_INTERVAL = 5 * 60 * 1000; // ms
    /**
     * -1 marks no authorization time, and needLoginDurationTime only counts values above zero.
     */
    private long authorizedAtMilliSeconds = -1;
    private static Session instance = new Session();
    private PosSession posSession = new PosSession();
    private boolean isAuthorized;
    private Timer mSessionTimer;

    private Session() {
    }

    public static Session instance() {
        return instance;
    }


    private void startRefreshSTTimer(long delay) {
        // Cancelling any running timer first leaves at most one refresh timer alive.
        stopRefreshSTTimer();
        mSessionTimer = new Timer();
        mSessionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread. Each tick skips the refresh unless an
                // activity is active, the session is still valid and PosManager exists.
                if (AppState.appHasActiveActivity.get() && Session.instance().isValid() && PosManager.instance() != null) {
                    PosManager.instance().refreshSessionToken();
                }
            }
        }, delay, TIMER_INTERVAL);
    }

    private void stopRefreshSTTimer() {
        if (mSessionTimer != null) {
            mSessionTimer.cancel();
            mSessionTimer = null;
        }
    }

    public synchronized void clear() {
        authorizedAtMilliSeconds = -1;
        stopRefreshSTTimer();
        posSession.clear();
    }

    public synchronized void expire() {
        clear();
        final Activity activity = AppHelper.getInstance().getCurrentActivity();
        if (activity != null)
            DataPreloader.getInstance(activity).isPreloadData();
    }

    public synchronized long getAuthorizedAtMilliSeconds() {
        return authorizedAtMilliSeconds;
    }

    public synchronized PosSession getPosSession() {
        return posSession;
    }

    public synchronized String getSsoTokenString() {
        return posSession.getSsoTokenString();
    }

    public synchronized boolean isValid() {
        return isAuthorized && posSession.isValid();
    }

    public synchronized boolean isValidSessionToken() {
        return posSession.isValidSessionToken();
    }

    public synchronized boolean needLoginDurationTime() {
        return authorizedAtMilliSeconds > 0 && AppConfig.instance().getFeaturesConfig().isDisplayLoginDuration();
    }

    public void onResumeActivity() {
        if (isAuthorized) {
            // A delay of 0 refreshes the token at once on resume, then every 300000 ms after that.
            startRefreshSTTimer(0);
        }
    }

    public synchronized void setAuthorized(boolean authorized) {
        authorizedAtMilliSeconds = -1;
        if (authorized) {
            // After login, the first refresh waits a full interval of 300000 ms.
            startRefreshSTTimer(TIMER_INTERVAL);
            // elapsedRealtime counts from boot and ignores wall clock changes, so it suits
            // measuring how long the user has been logged in.
            authorizedAtMilliSeconds = SystemClock.elapsedRealtime();
        }
        isAuthorized = authorized;
    }

    public synchronized void setPosSession(PosSession posSession) {
        this.posSession = posSession;
    }

    public synchronized void setSsoTokenString(String ssoToken) {
        posSession.setSsoTokenString(ssoToken);
    }

    public synchronized void updateTokens(String accessToken, String refreshToken) {
        posSession.updateTokens(accessToken, refreshToken);
    }
}
