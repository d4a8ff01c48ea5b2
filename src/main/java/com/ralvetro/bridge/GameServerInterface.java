/*
 * Empty abstract base that subclasses extend to implement NotificationMessageListener.
 */
package com.ralvetro.bridge;

public abstract class GameServerInterface implements NotificationMessageListener {
}
