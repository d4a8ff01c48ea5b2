/*
 * Forwards each IPGConnectorDelegate callback to a replaceable destination delegate, holding one
 * private lock around every forward and around the swap in replaceDestination. Because each
 * forward runs inside the lock, replaceDestination waits until a callback already in progress
 * returns, and callbacks that start after the swap reach the new delegate.
 */
package com.ralvetro.gameserver.impl

import com.pg.client.connection.IPGConnectorDelegate
import common.Message
import app.logging.AppLogger

class PGConnectorDelegateProxy(destination: IPGConnectorDelegate?) : IPGConnectorDelegate {

    var destination: IPGConnectorDelegate? = null
    private val lock = Any()

    init {
        synchronized(lock) {
            this.destination = destination
        }
    }

    override fun log(logMessage: String) {
        // The logging check runs before the lock is taken, so when logging is disabled the call
        // neither locks nor forwards.
        if (AppLogger.isLoggingEnabled()) {
            synchronized(lock) {
                destination?.log(logMessage)
            }
        }
    }

    override fun log(logMessage: String, throwable: Throwable) {
        if (AppLogger.isLoggingEnabled()) {
            synchronized(lock) {
                destination?.log(logMessage, throwable)
            }
        }
    }

    override fun connectionSuccessforServer(serverIP: String, port: String) {
        synchronized(lock) {
            destination?.connectionSuccessforServer(serverIP, port)
        }
    }

    override fun getDomainsFromApp(pgDomains: Map<String, String>): Map<String, String> {
        synchronized(lock) {
            // Unlike the other forwards, this one must return a result, so a null destination
            // throws NullPointerException here instead of being skipped.
            return destination!!.getDomainsFromApp(pgDomains)
        }
    }

    override fun handleMessage(message: Message, peerID: Int) {
        synchronized(lock) {
            destination?.handleMessage(message, peerID)
        }
    }

    override fun handshakeResponseStatus(success: Boolean, domain: Int) {
        synchronized(lock) {
            destination?.handshakeResponseStatus(success, domain)
        }
    }

    override fun updateConnectionStatus(peerID: Int, status: Int) {
        synchronized(lock) {
            destination?.updateConnectionStatus(peerID, status)
        }
    }

    fun replaceDestination(destination: IPGConnectorDelegate?) {
        synchronized(lock) {
            this.destination = destination
        }
    }
}
