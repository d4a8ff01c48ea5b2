/*
 * Declares one callback that hands an RTMS notification onward.
 */
package com.ralvetro.slidergame.repository

import com.brabelio.rtms.client.Notification

interface RTMSMessageRepository {
    fun messageFromRTMS(notification: Notification)
}
