/*
 * A notification delivered to the listener, whose payload is the received payload re-encoded as
 * JSON text.
 */
package com.brabelio.rtms.client

interface Notification {
    val eventId: String
    val type: String
    val payload: String
}
