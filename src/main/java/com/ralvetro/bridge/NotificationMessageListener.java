/*
 * Callback contract receiving game server messages with their domain number, Unity-side messages
 * and RTMS notifications.
 */
package com.ralvetro.bridge;

import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.brabelio.rtms.client.Notification;

import common.Message;

public interface NotificationMessageListener {

    void messageFromGameServer(Message message, int domain);

    void messageFromUnity(GEMessage message);

    void messageFromRTMS(Notification notification);
}
