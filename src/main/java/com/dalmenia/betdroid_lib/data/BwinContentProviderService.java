/*
 * Runs a started Android service that keeps itself in the foreground with a notification carrying
 * the data-migration text, and shuts down on request. Each onStartCommand either handles the STOP
 * action, leaving foreground state and stopping the service, or posts a foreground notification
 * with empty text and then replaces it under the same ID with the migration text. Binding is
 * refused.
 */
package com.dalmenia.betdroid_lib.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dalmenia.betdroid_lib.R;

import java.util.Objects;

import app.logging.AppLogger;

public class BwinContentProviderService extends Service {
    private static final int NOTIF_ID = 1;
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "STOP";
    public static final String TAG = "BWIN_SERVICE";

    public BwinContentProviderService(Context context) {
    }

    public BwinContentProviderService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Null tells the system that no client can bind, so the service is reached only through
        // start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppLogger.log("EXIT", "ondestroy!");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // A null intent, which a sticky restart delivers, or any action other than STOP falls to
        // the else branch and shows the notification again.
        if (intent != null &&
                (intent.getAction() != null &&
                        intent.getAction().equals(ACTION_STOP_FOREGROUND_SERVICE))) {
            try {
                // Passing true also removes the notification; errors from either call are logged
                // and not rethrown.
                stopForeground(true);
                stopSelf();
            } catch (Exception e) {
                AppLogger.logError(TAG, e.getMessage());
            }
        } else {
            showForegroundDownloadNotification();
            updateNotification();
        }

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // this method again with a null intent.
        return START_STICKY;
    }

    private Notification getMyActivityNotification(String text) {
        // The channel is registered on every call; registering an existing ID again does not
        // create a second channel.
        String CHANNEL_ID = "my_channel_01";
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "Channel1",
                NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(getSystemService(NOTIFICATION_SERVICE));
        notificationManager.createNotificationChannel(channel);

        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_small_icon)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text))
                .setContentText(text)
                .build();
    }

    private void updateNotification() {
        String contentText = getString(R.string.data_migration_notf_text);
        Notification notification = getMyActivityNotification(contentText);
        if (notification != null) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                // NOTIF_ID matches the ID given to startForeground, so this replaces the
                // empty-text foreground notification instead of adding another.
                mNotificationManager.notify(NOTIF_ID, notification);
            }
        }
    }

    public void showForegroundDownloadNotification() {
        try {
            // Empty text is enough to enter the foreground; updateNotification supplies the real
            // text right after.
            startForeground(NOTIF_ID, getMyActivityNotification(""));
        } catch (Exception e) {
            // Failures to start in the foreground are swallowed; security exceptions are logged
            if (e instanceof SecurityException) {
                AppLogger.logError(TAG, e.getMessage());
            }
        }
    }
}
