/*
 * Adds or removes connection-state and notification listeners; the argument's type selects the
 * overload.
 */
package com.ralvetro.bridge;

public interface Observable {

    void addObserver(ConnectionStateListener observer);

    void addObserver(NotificationMessageListener observer);

    void removeObserver(ConnectionStateListener observer);

    void removeObserver(NotificationMessageListener observer);

}
