/*
 * Phases of Client's connection; HANDSHAKE means the server answered "connect".
 */
package com.brabelio.rtms.client

internal enum class ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED, HANDSHAKE, LOGOUT,
}
