/*
 * Runs RTMClient against an RtmServerStandIn at its url(), with a listener that only queues
 * session ids and notifications for the tests to poll with time-outs. Server-side results such as
 * tags() and acks() are read through within, which retries until they match. Each test gets a
 * fresh server and client, and both are closed after it.
 */
package com.brabelio.rtms.client

import android.app.Application
import com.brabelio.rtms.server.RtmServerStandIn
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RTMClientTest {

    private lateinit var server: RtmServerStandIn
    private lateinit var client: RTMClient
    /**
     * Listener callbacks may come from a thread other than the test's, and blocking queues let
     * poll wait for them.
     */
    private val sessions = LinkedBlockingQueue<String>()
    private val notifications = LinkedBlockingQueue<Notification>()

    @Before
    fun setUp() {
        server = RtmServerStandIn()
        client = RTMClient.create(RTMOptions(server.url()), object : RTMClientListener {
            override fun onLog(client: RTMClient, logEntry: LogEntry) {}
            override fun onConnected(client: RTMClient, sessionId: String) { sessions.add(sessionId) }
            override fun onClosed(client: RTMClient, reason: CloseReason) {}
            override fun onNotification(client: RTMClient, notification: Notification) { notifications.add(notification) }
        })
    }

    @After
    fun tearDown() {
        client.close()
        server.close()
    }

    /**
     * Re-reads every 20 ms until the value equals expected or 5 seconds pass, then returns one
     * more read, so a time-out shows up as a failed assertEquals with the actual value.
     */
    private fun <T> within(expected: T, read: () -> T): T {
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        return read()
    }

    @Test
    fun tagsHeldBeforeHandshakeAreSentOnceTheServerAcceptsConnect() {
        client.subscribe("sports", "casino")      // DISCONNECTED: kept, nothing sent
        client.connect(mapOf("token" to "t1"))
        assertEquals("session-1", sessions.poll(5, TimeUnit.SECONDS))
        assertEquals(setOf("sports", "casino"), within(setOf("sports", "casino")) { server.tags() })

        // Removing an unheld tag together with a held one must leave just sports.
        client.unsubscribe("casino", "never-subscribed")
        assertEquals(setOf("sports"), within(setOf("sports")) { server.tags() })
    }

    @Test
    fun repeatedEventIsDeliveredAndAcknowledgedOnce() {
        client.connect(mapOf("token" to "t1"))
        sessions.poll(5, TimeUnit.SECONDS)
        server.notify("e1", "bigWin", mapOf("amount" to 5), true)
        server.notify("e1", "bigWin", mapOf("amount" to 5), true)
        server.notify("e2", "info", mapOf("text" to "hi"), false)

        val got = listOf(notifications.poll(5, TimeUnit.SECONDS), notifications.poll(5, TimeUnit.SECONDS))
        assertEquals(setOf("e1", "e2"), got.map { it!!.eventId }.toSet())
        // An empty 300 ms poll shows the second e1 gave no extra notification. acks() then holds
        // e1 once and nothing for e2, which was sent with false.
        assertNull(notifications.poll(300, TimeUnit.MILLISECONDS))
        assertEquals(listOf("e1"), within(listOf("e1")) { server.acks() })
    }
}
