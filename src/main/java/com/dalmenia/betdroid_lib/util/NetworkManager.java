/*
 * Tracks whether the device has a usable network connection and reacts to each change.
 * Connectivity broadcasts and every activity resume both run checkConnection. That method sets
 * mConnected, records the result on the application object and notifies every registered
 * ConnectionListener. It then either finishes an open AlertActivity or starts one to tell the
 * user. The lifecycle callbacks keep mActivity set only between an activity's resume and its
 * pause, and the failure alert needs it set. isAlertActive is set when the alert is started and
 * cleared when the alert pauses, which stops a second alert starting on top of the first.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.AlertActivity;

import java.util.HashSet;
import java.util.Set;

import app.logging.AppLogger;

/**
 * The {@code NetworkManager} class listens for network changes and updates
 * the connection state.
 */
public class NetworkManager extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    /**
     * Last result of checkConnection, read by isConnected and notifyConnectionListeners; nothing
     * refreshes it between checks.
     */
    private boolean mConnected;
    /**
     * The most recently resumed activity, or null after it pauses; reportConnectionFail does
     * nothing while it is null, and closeAlertDialog acts only when it is an AlertActivity.
     */
    private Activity mActivity;
    /**
     * True from the moment the alert activity is started until an AlertActivity pauses, so
     * duplicate alerts are blocked in between.
     */
    private boolean isAlertActive = false;

    /**
     * A hash set, so a listener added twice is held once, and callbacks run in no fixed order.
     */
    private final Set<ConnectionListener> mListeners = new HashSet<>();

    /**
     * A callback interface that attached on connectivity listeners.
     */
    public interface ConnectionListener {
        /**
         * This method is called when the network is connected.
         */
        void onConnected();

        /**
         * This method is called when the network is disconnected.
         */
        void onDisconnected();
    }

    /**
     * Instantiates a new {@code NetworkManager}.
     *
     * @param application The parent application for this instance.
     */
    public NetworkManager(@NonNull Application application) {
        // Connectivity broadcasts arrive in onReceive; RECEIVER_NOT_EXPORTED limits the receiver
        // to the system and this app.
        application.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
        // Every activity's resume and pause now reach this object, which keeps mActivity current.
        application.registerActivityLifecycleCallbacks(this);
        // Sets the initial state at once; the set is still empty and no activity has resumed, so
        // this first check only sets mConnected and the launch flag.
        checkConnection(application.getApplicationContext());
    }

    /**
     * Checks the application connection.
     *
     * @param context The parent context for this instance.
     */
    private void checkConnection(@NonNull Context context) {
        printDebugLogMessage("inside-checkConnection");

        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        printDebugLogMessage("after-checkConnection");

        // Two stages: the active network must report connected, and then its capabilities must
        // include validated or internet access; failing either stage leaves mConnected false.
        mConnected = info != null && info.isConnected();
        if (mConnected) {
            printDebugLogMessage("before-capabilities");
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            printDebugLogMessage("after-capabilities");
            // A null capability set counts as disconnected, as does a network that has neither
            // capability.
            mConnected = nc != null && (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) || nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            printDebugLogMessage("final-capabilities");

            if (mConnected) {
                // The flag is rewritten on every check, not only at launch, and listeners are
                // called on every check, including each resume, so they must tolerate repeated
                // onConnected calls.
                BetdroidApplication.instance().setNetworkAvlOnLaunch(true);
                for (ConnectionListener listener : mListeners) {
                    listener.onConnected();
                }
                printDebugLogMessage("Network is available.");
                // If the resumed activity is the connection alert, it is finished now that the
                // network is back.
                closeAlertDialog();
            } else {
                BetdroidApplication.instance().setNetworkAvlOnLaunch(false);
                for (ConnectionListener listener : mListeners) {
                    listener.onDisconnected();
                }
                printDebugLogMessage("Network is unavailable.");
                // Both failure branches try to raise the alert; whether it really starts depends
                // on the guards in reportConnectionFail.
                reportConnectionFail();
            }
        } else {
            BetdroidApplication.instance().setNetworkAvlOnLaunch(false);
            for (ConnectionListener listener : mListeners) {
                listener.onDisconnected();
            }
            printDebugLogMessage("Network is unavailable.");
            reportConnectionFail();
        }
    }

    /**
     * Closes the alert dialog.
     */
    private void closeAlertDialog() {
        // Finishes the alert only when it is the resumed activity; an alert behind another
        // activity stays open.
        if (mActivity instanceof AlertActivity) {
            mActivity.finish();
        }
    }

    /** The application's network manager, to register connection listeners with. */
    public static NetworkManager getConnectionObserver() {
        return BetdroidApplication.instance().getNetworkManager();
    }

    /**
     * Gets the information of network.
     *
     * @return the network information string.
     */
    public static String getNetWorkInfo() {
        // Result is "<subtype>-<type>" built from the NetworkInfo names for a Wi-Fi or mobile
        // connection, "nointernet" when there is no connected active network, and "ex" when any
        // exception is thrown.
        String NetworkInfo = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) BetdroidApplication.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                NetworkInfo networkInfo = null;
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                }
                // For a connected type other than Wi-Fi or mobile, networkInfo is still null here;
                // the resulting exception is caught and gives "ex".
                NetworkInfo = networkInfo.getSubtypeName() + "-" + networkInfo.getTypeName();
            } else {
                NetworkInfo = "nointernet";
            }
        } catch (Exception ex) {
            NetworkInfo = "ex";
        }
        return NetworkInfo;
    }

    /**
     * checks the internet connection.
     *
     * @return true if the application has internet connection, otherwise false
     */
    private boolean internetCheck() {
        boolean Connected;

        // Same two-stage test as checkConnection, but it only returns the result: mConnected, the
        // listeners and the alert are left untouched.
        final ConnectivityManager connectivityManager = (ConnectivityManager) BetdroidApplication.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        printDebugLogMessage("after-checkConnection");

        Connected = info != null && info.isConnected();
        if (Connected) {
            printDebugLogMessage("before-capabilities");
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            printDebugLogMessage("after-capabilities");
            Connected = nc != null && (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) || nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            printDebugLogMessage("final-capabilities");
        }
        return Connected;
    }

    /**
     * Notifies all the connection listeners regarding the application connection state.
     */
    private void notifyConnectionListeners() {
        // Reports the stored mConnected without checking the network again.
        if (mConnected) {
            for (ConnectionListener listener : mListeners) {
                listener.onConnected();
            }
        } else {
            for (ConnectionListener listener : mListeners) {
                listener.onDisconnected();
            }
        }
    }

    /**
     * Prints the debug log message.
     *
     * @param message the log message
     */
    private void printDebugLogMessage(String message) {
        AppLogger.debug(NetworkManager.class.getName(), message);
    }

    /**
     * Prints the error log message.
     *
     * @param message the log message
     * @param error   the Throwable instance
     */
    private static void printErrorLogMessage(String message, Throwable error) {
        // With a non-null error only the stack trace is logged and message is not; message is
        // logged only when error is null.
        if (error != null) {
            String t = Log.getStackTraceString(error);
            AppLogger.errorWithCause(NetworkManager.class.getName(), t, error);
        } else {
            AppLogger.error(NetworkManager.class.getName(), message);
        }
    }

    /**
     * Reports connection failure to the application user (via UI)
     */
    private void reportConnectionFail() {
        // Each guard skips the alert: no resumed activity, no application, an alert already
        // started, or the alert itself in front; a false AppState flag also leaves it unstarted.
        if (mActivity == null) {
            return;
        } else if (BetdroidApplication.instance() == null) {
            return;
        } else if (isAlertActive) {
            return;
        } else if (mActivity instanceof AlertActivity) {
            return;
        } else if (AppState.appHasActiveActivity.get()) {
            // start dialog
            Intent start = new Intent(BetdroidApplication.instance(), AlertActivity.class);
            // NEW_TASK is required because the start comes from the application context rather
            // than an activity; REORDER_TO_FRONT brings an existing alert instance forward instead
            // of stacking another.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            start.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Both extras are string resource ids (ints), so the alert must read them as ints and
            // resolve them.
            start.putExtra("error_message", R.string.connection_failed_activity_message);
            start.putExtra("error_button_text", R.string.connection_retry_button);
            BetdroidApplication.instance().startActivity(start);
            // Cleared again only in onActivityPaused, when the paused activity is an
            // AlertActivity.
            isAlertActive = true;
        }
    }

    /**
     * Returns true if the application is connected.
     *
     * @return true if the application is connected
     */
    public final boolean isConnected() {
        return mConnected;
    }

    /**
     * Registers the connection listener.
     *
     * @param listener The instance of the {@code ConnectionListener}.
     * @return true if successfully registered, otherwise false.
     */
    public final boolean registerConnectionListener(ConnectionListener listener) {
        // Returns false for null, for a listener already in the set, or when add throws; an
        // exception is logged, not rethrown.
        boolean result = false;

        if (null != listener) {
            try {
                if (mListeners.add(listener)) {
                    result = true;
                }
            } catch (final UnsupportedOperationException e) {
                printErrorLogMessage(getClass().getName().concat(".registerConnectionListener()"), e);
            } catch (final Exception e) {
                printErrorLogMessage(getClass().getName().concat(".registerConnectionListener()"), e);
            }
        }

        return result;
    }

    /**
     * Un-registers the connection listener.
     *
     * @param listener The instance of the {@code ConnectionListener}.
     * @return true if successfully un-registered, otherwise false.
     */
    public final boolean unregisterConnectionListener(ConnectionListener listener) {
        // Returns false for null, for a listener not in the set, or when remove throws, which is
        // logged.
        boolean result = false;

        if (null != listener) {
            try {
                if (mListeners.remove(listener)) {
                    result = true;
                }
            } catch (final UnsupportedOperationException e) {
                printErrorLogMessage(getClass().getName().concat(".unregisterConnectionListener()"), e);
            } catch (final ClassCastException cce) {
                printErrorLogMessage(getClass().getName().concat(".unregisterConnectionListener()"), cce);
            } catch (final IllegalArgumentException e) {
                printErrorLogMessage(getClass().getName().concat(".unregisterConnectionListener()"), e);
            } catch (final Exception e) {
                printErrorLogMessage(getClass().getName().concat(".unregisterConnectionListener()"), e);
            }
        }

        return result;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        printDebugLogMessage("network-resumelifecycle");
        // Each resume runs the full check, so listeners hear the current state whenever any
        // activity comes to the front, and an alert can open over it.
        mActivity = activity;
        checkConnection(activity.getApplicationContext());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Android pauses the current activity before the next one resumes, so mActivity here is
        // the activity being paused.
        if (mActivity instanceof AlertActivity) {
            isAlertActive = false;
        }
        // Until the next resume reportConnectionFail does nothing, so a broadcast while the app is
        // in the background raises no alert.
        mActivity = null;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        printDebugLogMessage("Network connectivity state changed.");
        // The first broadcast seen while isAppLaunch is false only sets that flag; each later one
        // also marks the network as changed.
        if (BetdroidApplication.instance().isAppLaunch()) {
            BetdroidApplication.instance().setNetworkChanged(true);
        }
        BetdroidApplication.instance().setAppLaunch(true);
        // The intent's contents are ignored; the state is read again from ConnectivityManager.
        checkConnection(context);
    }
}
