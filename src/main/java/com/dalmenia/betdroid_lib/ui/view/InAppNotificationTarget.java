/*
 * A single-method contract; a false return tells the caller the notification was not shown by this
 * target.
 */
package com.dalmenia.betdroid_lib.ui.view;

import com.dalmenia.betdroid_lib.ui.InAppNotification;

/** A screen that can show an in-app notification; it answers whether it showed it. */
public interface InAppNotificationTarget {

    boolean tryToShowInAppNotification(InAppNotification notification);
}
