/*
 * Keeps one OkHttp WebSocket to options.url open and moves through ConnectionState: DISCONNECTED,
 * then CONNECTING, then CONNECTED once the socket opens and the connect request is sent, then
 * HANDSHAKE once the server answers "connect". Incoming JSON text is parsed into RTMessage and
 * dispatched by its method. Notifications are filtered through EventHistory, acknowledged when
 * privileged and forwarded to the listener on a coroutine. The "connect" reply starts the health
 * check and resends the stored tags. Close codes up to 4000 schedule a reopen after one second,
 * while higher codes become a CloseReason for the listener. The state, the socket, the timers and
 * the tags are shared between OkHttp callbacks, timer threads and callers.
 */
package com.brabelio.rtms.client

import app.logging.AppLogger
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class Client(private val options: RTMOptions, private val listener: RTMClientListener) : RTMClient,
    WebSocketListener() {

    /**
     * One client is reused for every reopen, so all sockets share its connection settings.
     */
    private val client = OkHttpClient()
    private var webSocket: WebSocket? = null
    /**
     * Holds the map last passed to connect; it is sent again on every open, including automatic
     * reconnects.
     */
    private var params: Map<String, Any> = mutableMapOf()

    private var state = ConnectionState.DISCONNECTED
    private var healthCheckTimer: Timer? = null
    private var reconnectTimer: Timer? = null

    /**
     * Remembers the 50 most recent eventIds, so a notification delivered twice within that window
     * is dropped.
     */
    private var history: EventHistory = EventHistory(50)
    /**
     * Holds the full set of subscribed tags; the whole set is resent after each "connect" reply,
     * which restores subscriptions after a reconnect.
     */
    private var tags: MutableSet<String> = mutableSetOf()

    /**
     * Updated only by non-empty incoming messages and compared with the current time by
     * onHealthCheck; both values are in milliseconds.
     */
    private var lastMessageReceivedTime: Long = 0

    /**
     * Listener callbacks run on GlobalScope coroutines, so they do not block the socket or timer
     * thread, and they may run in a different order from the events that caused them.
     */
    private fun fireClosedEventAync(reason: CloseReason) {
        GlobalScope.launch {
            listener.onClosed(this@Client, reason)
        }
    }

    private fun fireConnectedEventAync(sessionId: String) {
        GlobalScope.launch {
            listener.onConnected(this@Client, sessionId)
            AppLogger.log("rtms","connected client url" + options.url)
        }
    }

    private fun fireLogEventAsync(logEntry: LogEntry) {
        GlobalScope.launch {
            listener.onLog(this@Client, logEntry)
        }
    }

    private fun fireNotificationEventAsync(notification: Notification) {
        GlobalScope.launch {
            AppLogger.log("rtms", "" + notification)
            listener.onNotification(this@Client, notification)
        }
    }

    /**
     * Runs every 5 s. For example, with inactivityThreshold 30000 and healthCheckInterval 10000,
     * 12000 ms of silence sends a ping and 31000 ms closes the socket. The threshold is checked
     * first, so it wins when both limits are passed.
     */
    private fun onHealthCheck() {

        val inactivity =
            System.currentTimeMillis() - lastMessageReceivedTime

        if (inactivity.toDouble() >= options.inactivityThreshold) {
            AppLogger.log("debug", "RTM connection is inactive for $inactivity ms, initiating reconnect.")
            // Code 1000 falls within the reconnect range in onClosed, so a reopen is scheduled
            // once the close completes.
            webSocket!!.close(1000, "Health Check Failure")
        } else if (inactivity.toDouble() >= options.healthCheckInterval) {
            AppLogger.log("debug", "RTM connection is inactive for $inactivity ms, sending a ping.")
            sendPingMessage()
        }

    }

    /**
     * newWebSocket returns at once, and the outcome arrives later through onOpen or onFailure on
     * this same listener. The old socket reference is overwritten.
     */
    private fun openSocket() {
        AppLogger.log("rtms", "Opening RTM Connection to : " + options.url)
        state = ConnectionState.CONNECTING;
        val request: Request = Request.Builder()
            .url(options.url)
            .build()
        webSocket = client.newWebSocket(request, this);
    }

    private fun reconnect(){
        AppLogger.log("rtms", "RTM Client attempting to Reconnect")
        openSocket()
    }

    /**
     * Sent only for notifications whose "privileged" flag is true, and only the first time that
     * eventId is seen.
     */
    private fun sendAckMessage(eventId: String) {
        val msg = RTMessage(
            method = "acknowledge",
            params = mutableMapOf<String,Any>(
                "eventId" to eventId,
            )
        )
        sendMessage(msg)
    }

    /**
     * Called from onOpen, and from connect when the handshake has already completed, so the server
     * can receive the params again.
     */
    private fun sendConnectMessage() {

        val msg = RTMessage(
            method = "connect",
            params = params
        )

        sendMessage(msg)
    }

    private fun sendMessage(msg: RTMessage) {
        val jsonMsg = msg.toJsonString()
        AppLogger.log("debug", "Sending message : " + jsonMsg)
        // Throws if no socket has been opened yet.
        webSocket!!.send(jsonMsg)
    }

    private fun sendPingMessage(){

        // The "ping" branch of onMessage reads a timestamp in the same millisecond unit to log the
        // latency.
        val msg = RTMessage(
            method = "ping",
            params = mutableMapOf("timestamp" to System.currentTimeMillis() as Any)
        )

        sendMessage(msg)
    }

    private fun sendSubscribeMessage(tags: Iterable<String>) {

        val msg = RTMessage(
            method = "subscribe",
            params = mutableMapOf("tags" to tags as Any)
        )

        sendMessage(msg)
    }

    private fun sendUnsubscribeMessage(tags: Iterable<String>) {

        val msg = RTMessage(
            method = "unsubscribe",
            params = mutableMapOf("tags" to tags as Any)
        )

        sendMessage(msg)
    }

    /**
     * The first check runs 5 s after the start and then every 5 s on a dedicated timer thread. The
     * timer is cancelled by stopHealthCheckTimer when the socket closes.
     */
    private fun startHealthCheckTimer() {
        healthCheckTimer = Timer("rtm-health-timer")
        healthCheckTimer!!.schedule(object : TimerTask() {
            override fun run() {
                onHealthCheck()
            }
        }, 5000L, 5000L)
    }

    private fun stopHealthCheckTimer() {
        if (healthCheckTimer != null) {
            healthCheckTimer!!.cancel()
            healthCheckTimer = null
        }
    }

    /**
     * The pending reopen is cancelled before closing, so no scheduled reconnect reopens the
     * socket. Code 4004 sends onClosed into LOGOUT, where connect can reopen it.
     */
    override fun close() {
        AppLogger.log("rtms", "Manually closing RTM Connection")
        reconnectTimer?.cancel()
        reconnectTimer = null
        webSocket?.close(4004, "Connection suspended from client")
    }

    /**
     * The params are stored in every state. In CONNECTING they go out when onOpen sends the
     * connect request. In CONNECTED that request has already been sent, so the new params wait for
     * the next open. LOGOUT reopens the socket.
     */
    override fun connect(params: Map<String, Any>) {

        this.params = params
        when (state) {
            ConnectionState.DISCONNECTED -> {
                openSocket()
            }
            ConnectionState.HANDSHAKE -> {
                sendConnectMessage()
            }
            ConnectionState.LOGOUT -> {
                this.reconnect()
            }
            else ->
            {
                // do nothing
            }
        }

    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        stopHealthCheckTimer()
        state = ConnectionState.DISCONNECTED
        // For example, 1000, or a failure routed here, reopens after one second without notifying
        // the listener. 4001, 4003 and 4004 map to specific reasons. 4002 or anything above 4004
        // reports REASON_UNKNOWN.
        if (code <= 4000) { // if error code less than or equal to 4000 attempt to reconnect.
            val reconnectwaitTime: Long = 1_000
            AppLogger.log("rtms", "Will attempt to reconnect in " + reconnectwaitTime + " ms")
            // Each reconnect creates a new timer thread; a later close() cancels a reopen that is
            // still scheduled.
            reconnectTimer?.cancel()
            reconnectTimer = Timer("rtm-reconnect-timer")
            reconnectTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    reconnect()
                }
            }, reconnectwaitTime)
        } else if (code == 4001) {
            val closeReason = CloseReason.REASON_MALFORMED_MESSAGE
            AppLogger.log("rtms", closeReason.description)
            fireClosedEventAync(closeReason)
        } else if (code == 4003) {
            val closeReason = CloseReason.REASON_AUTH_FAILURE
            AppLogger.log("rtms", closeReason.description)
            fireClosedEventAync(closeReason)
        } else if (code == 4004) {
            // LOGOUT is what lets a later connect call reopen the socket.
            state = ConnectionState.LOGOUT
            // The reason is the text from the close frame received here. A non-empty reason is
            // reported as a server logout.
            if (reason.isNotEmpty()) {
                val closeReason = CloseReason.REASON_SERVER_LOGOUT
                AppLogger.log("rtms", closeReason.description)
                fireClosedEventAync(closeReason)
            } else {
                val closeReason = CloseReason.REASON_CLIENT_LOGOUT
                AppLogger.log("rtms", closeReason.description)
                fireClosedEventAync(closeReason)
            }
        } else {
            AppLogger.log("rtms", "Unknown error code = $code, reason = $reason")
            fireClosedEventAync(CloseReason.REASON_UNKNOWN)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        AppLogger.log("rtms", "localisationmsg" + t.localizedMessage)
        // Code 1000 sends every failure down the reconnect path in onClosed.
        this.onClosed(webSocket, 1000, "Failure");
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // An empty text is ignored and does not count as activity for the health check.
        if (text.isNotEmpty()) {

            lastMessageReceivedTime = System.currentTimeMillis();

            AppLogger.log("rtms", "Received message : " + text)
            val msg: RTMessage = RTMessage.fromJson(text)!!

            when (msg.method){
                "notify" -> {
                    AppLogger.log("rtms", "RTM Notification received")
                    // push returns false for an eventId already in the history, so a duplicate is
                    // neither acknowledged nor delivered.
                    if (history.push(msg.params!!["eventId"] as String)) {
                        if (msg.params!!["privileged"] as Boolean) {
                            sendAckMessage(msg.params!!["eventId"] as String)
                        }
                        // Each getter reads msg.params when it is accessed, and payload is
                        // serialized to a JSON string again on every access.
                        val notification = object : Notification {
                            override val eventId: String
                                get() = msg.params!!["eventId"] as String
                            override val type: String
                                get() = msg.params!!["type"] as String
                            override val payload: String
                                get() = JsonUtil.toJSON(msg.params!!["payload"] as Any)
                        }
                        fireNotificationEventAsync(notification)
                    }
                }
                "connect" -> {
                    state = ConnectionState.HANDSHAKE
                    startHealthCheckTimer()
                    //Here send pending subscribe data to server
                    if(tags.isNotEmpty()){
                        sendSubscribeMessage(tags) //if already has subscribe data
                    }
                    val sessionId = msg.params!!["session"] as String
                    fireConnectedEventAync(sessionId)
                }
                "ping" -> {
                    val timestamp = msg.params!!["timestamp"]
                    val latency = System.currentTimeMillis().toDouble() - timestamp as Double
                    AppLogger.log("rtms", "RTM ping received with latency $latency ms")
                }
                else -> {
                    AppLogger.log("rtms", "RTM client received unknown message type : " +msg.method)
                }
            }

    }

    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        AppLogger.log("rtms", "RTM Connection is opened, sending connect request")
        state = ConnectionState.CONNECTED
        sendConnectMessage()
    }

    /**
     * For example, subscribe("a","b","a") with {"b"} already stored sends only ["a"]. Outside
     * HANDSHAKE the tag is only stored and goes out with the next "connect" reply.
     */
    override fun subscribe(vararg tags: String) {

        val uniqueTags = tags.toSet()
        val newTags = uniqueTags.filter {
            !this.tags.contains(it)
        }
        this.tags.addAll(newTags)

        if (state == ConnectionState.HANDSHAKE) {
            sendSubscribeMessage(newTags.toList());
        }

    }

    /**
     * Only tags currently stored are removed and sent. Outside HANDSHAKE, removing them locally is
     * enough because the next "connect" reply resends only the remaining tags.
     */
    override fun unsubscribe(vararg tags: String) {

        val uniqueTags = tags.toSet()
        val tagsToRemove = uniqueTags.filter {
            this.tags.contains(it)
        }


        this.tags.removeAll(tagsToRemove)
        if (state == ConnectionState.HANDSHAKE) {
            sendUnsubscribeMessage(tagsToRemove.toList())
        }
    }
}
