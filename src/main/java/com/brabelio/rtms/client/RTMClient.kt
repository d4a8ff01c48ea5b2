/*
 * Contract for a real-time messaging client that connects, subscribes or unsubscribes by tag, and
 * closes; create builds a Client.
 */
package com.brabelio.rtms.client

interface RTMClient {

    fun connect(params: Map<String, Any>)

    fun close()

    fun subscribe(vararg tags: String)

    fun unsubscribe(vararg tags: String)

    companion object CREATOR {
        fun create(options: RTMOptions, listener: RTMClientListener): RTMClient {
            return Client(options, listener)
        }
    }
}
