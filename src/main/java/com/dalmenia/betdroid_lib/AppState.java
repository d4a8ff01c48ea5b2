package com.dalmenia.betdroid_lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide state flags of the app, shared by activities, background tasks and the login flow.
 */
public final class AppState {

    /** True while at least one activity of the app is in the foreground. */
    public static final AtomicBoolean appHasActiveActivity = new AtomicBoolean(false);

    /** False while the app's activities are stopped; periodic timers check it. */
    public static final AtomicBoolean applicationAlive = new AtomicBoolean(true);

    public static final AtomicBoolean isAllowedEarlyPayout = new AtomicBoolean(false);

    public static final AtomicBoolean isBetPlacementEnabled = new AtomicBoolean(false);

    /** Set when the user left the app on purpose; the next resume closes it. */
    public static volatile boolean isForceExitFromApp = false;

    public static volatile boolean isLandscapeOrientationEnabled = false;

    /** Set on a successful login, cleared on logout. */
    public static final AtomicBoolean wasLoggedIn = new AtomicBoolean(false);

    private AppState() {
    }
}
