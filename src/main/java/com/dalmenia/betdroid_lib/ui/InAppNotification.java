/*
 * Describes one in-app notification: its view, content layout id, show time (used as a millisecond
 * delay), optional sound and user actions.
 */
package com.dalmenia.betdroid_lib.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

public interface InAppNotification {
    int DEFAULT_NOTIFICATION_SHOW_TIME = 7000;

    int NOTIFICATION_ICON_SIZE_DP = 30;

    int getContentLayoutId();

    View getNotificationView(Context context);

    int getShowTime();

    @Nullable
    Uri getSoundUri();

    void onAdditionalAction(Context context);

    void onCloseAction(Context context);

    void onContentAction(Context context);
}
