/*
 * Callbacks a client uses to report logs, its session id on connect, closure reasons and
 * notifications.
 */
package com.brabelio.rtms.client

interface RTMClientListener {

    fun onLog(client: RTMClient, logEntry: LogEntry)

    fun onConnected(client: RTMClient, sessionId: String)

    fun onClosed(client: RTMClient,reason: CloseReason)

    fun onNotification(client: RTMClient, notification: Notification)
}
