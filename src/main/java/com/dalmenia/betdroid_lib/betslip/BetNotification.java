/*
 * Describes one bet-slip message as a type plus text, where each type fixes a priority and each
 * priority fixes a colour resource. Notifications sort first by priority, then by type, then by
 * text. They are equal when type and text match, so a sorted collection groups them by severity.
 */
package com.dalmenia.betdroid_lib.betslip;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.R;

public class BetNotification implements Comparable<BetNotification> {

    /**
     * Declaration order sets the rank used by comparePriority: INFO is 0, WARNING 1 and ERROR 2,
     * so an ascending sort puts INFO first and ERROR last.
     */
    public enum NotificationPriority {
        INFO(R.color.light_blue),
        WARNING(R.color.orange),
        ERROR(R.color.dark_red);

        public final int colorId;

        NotificationPriority(int colorId) {
            this.colorId = colorId;
        }
    }

    /**
     * Declaration order breaks ties within one priority; for example ODDS_CHANGED (ordinal 0)
     * sorts before EVENT_LOCKED (ordinal 4), though both are WARNING.
     */
    public enum NotificationType {
        ODDS_CHANGED(NotificationPriority.WARNING),
        ERROR_PREVENTION(NotificationPriority.ERROR),
        BET_PLACEMENT_ERROR(NotificationPriority.ERROR),
        EVENT_FINISHED(NotificationPriority.ERROR),
        EVENT_LOCKED(NotificationPriority.WARNING),
        GENERAL_INFO(NotificationPriority.INFO),
        GENERAL_WARNING(NotificationPriority.WARNING),
        GENERAL_ERROR(NotificationPriority.ERROR);

        public final NotificationPriority priority;

        NotificationType(NotificationPriority priority) {
            this.priority = priority;
        }
    }

    private NotificationType notificationType;
    private String notificationText;

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public void setText(String text) {
        this.notificationText = text;
    }

    public String getText() {
        return notificationText;
    }

    public BetNotification(NotificationType notificationType, String notificationText) {
        this.notificationType = notificationType;
        this.notificationText = notificationText;
    }

    /**
     * Chains three comparisons, and each one is consulted only when the previous one returns 0;
     * text decides only between two notifications of the same type.
     */
    @Override
    public int compareTo(@NonNull BetNotification otherNotification) {
        int result = comparePriority(otherNotification);
        if (result == 0) {
            result = compareType(otherNotification);
            if (result == 0) {
                result = compareText(otherNotification);
            }
        }
        return result;
    }

    private int comparePriority(BetNotification otherNotification) {
        int priorityOrder = this.notificationType.priority.ordinal();
        int otherPriorityOrder = otherNotification.getNotificationType().priority.ordinal();
        // Priority ordinals run from 0 to 2, so the subtraction cannot overflow; a WARNING
        // compared against an ERROR gives 1 - 2 = -1.
        return priorityOrder - otherPriorityOrder;
    }

    private int compareType(BetNotification otherNotification) {
        int typeOrder = this.notificationType.ordinal();
        int otherTypeOrder = otherNotification.getNotificationType().ordinal();
        return typeOrder - otherTypeOrder;
    }

    private int compareText(BetNotification otherNotification) {
        // Uses lexicographic String order and expects non-null text on both sides.
        return this.notificationText.compareTo(otherNotification.getText());
    }

    @Override
    public boolean equals(Object objectToCompare) {
        boolean result = false;
        if (objectToCompare != null && objectToCompare instanceof BetNotification) {
            BetNotification otherNotification = (BetNotification) objectToCompare;
            // The type fixes the priority, so type and text are enough for equality; this object's
            // text must be non-null.
            result = this.notificationType == otherNotification.getNotificationType() &&
                     this.notificationText.equals(otherNotification.getText());
        }
        return result;
    }
}
