/*
 * Routes connection-state changes, game-server messages, RTMS notifications and Unity messages to
 * listeners through one shared singleton. Connection listeners and message listeners sit in two
 * separate lists, and each dispatch method calls every listener in its list in the order it was
 * added. Unity text takes its own path: it is parsed from JSON and sent only to the single
 * UnityMessageListener, not to the message-listener list.
 */
package com.ralvetro.bridge

import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.google.gson.Gson
import app.logging.AppLogger
import android.content.Context
import com.brabelio.rtms.client.Notification
import com.ralvetro.gameserver.impl.PGConnectionOpener
import common.Message
import java.util.concurrent.CopyOnWriteArrayList

object NotificationMessageCenter : Observable {
    @JvmField
    var dummyGamesLoadedCount: Int = 0

    @JvmField
    var totalDummyGamesCount: Int = 0

    /**
     * Copy-on-write lists let a listener register or unregister during a dispatch, because forEach
     * walks a snapshot; such a change applies from the next dispatch.
     */
    private val connectionStateListeners = CopyOnWriteArrayList<ConnectionStateListener>()
    private val notificationMessageListeners = CopyOnWriteArrayList<NotificationMessageListener>()

    /**
     * The context argument is ignored, and every call returns the same object.
     */
    @JvmStatic
    fun getInstance(context: Context?): NotificationMessageCenter = this

    override fun addObserver(observer: ConnectionStateListener) {
        // addIfAbsent stops an observer from being added twice, so it is called at most once per
        // event.
        connectionStateListeners.addIfAbsent(observer)
    }

    override fun addObserver(observer: NotificationMessageListener) {
        notificationMessageListeners.addIfAbsent(observer)
    }

    override fun removeObserver(observer: ConnectionStateListener) {
        connectionStateListeners.remove(observer)
    }

    override fun removeObserver(observer: NotificationMessageListener) {
        notificationMessageListeners.remove(observer)
    }

    fun connectionStateChanged(connectionState: PGConnectionOpener.ConnectionState) {
        connectionStateListeners.forEach { it.connectionStateChanged(connectionState) }
    }

    fun messageFromGameServer(message: Message, domain: Int) {
        notificationMessageListeners.forEach { it.messageFromGameServer(message, domain) }
    }

    fun messageFromRTMS(notification: Notification) {
        notificationMessageListeners.forEach { it.messageFromRTMS(notification) }
    }

    /**
     * Hands a GE message to every registered observer, as if it had come from Unity.
     */
    fun messageFromUnity(message: GEMessage) {
        notificationMessageListeners.forEach { it.messageFromUnity(message) }
    }
    var appName: String? = null

    var isUSLabel: Boolean = false
        private set

    var currentStateName: String? = null

    var currentStateCode: String? = null
        private set

    private var sUnityMessageListener: UnityMessageListener? = null

    fun setIsUSLabel(usLabel: Boolean) {
        isUSLabel = usLabel
    }

    /**
     * Sets currentStateCode, whose setter is otherwise private, and leaves currentStateName
     * unchanged.
     */
    fun setCurrentState(state: String?) {
        currentStateCode = state
    }

    //region Unity Messages
    /**
     * Invoked in unityPlayer to pass messages back to android.
     *
     * @param message
     * the message
     * @return the string
     */
    @JvmStatic
    fun messageFromUnity(message: String): String {
        AppLogger.log("##SG from unity", message)
        handleUnityMessage(message)
        return message
    }
    //endregion

    //region Unity Message Listener
    /**
     * Sets the unity message listener.
     *
     * @param unityMessageListener
     * the new unity message listener
     */
    fun addMessageListener(unityMessageListener: UnityMessageListener?) {
        // Only one Unity listener is held: each call replaces the previous one, and passing null
        // stops forwarding.
        sUnityMessageListener = unityMessageListener
    }
    //endregion

    /**
     * Handles incoming event from unity.
     *
     * @param message
     * JSON presentation of `GEMessage` .
     */
    fun handleUnityMessage(message: String) {
        val gson = Gson()
        val gEMessage = gson.fromJson(message, GEMessage::class.java)
        // A message whose type is initialised, in any letter case, is dropped; any other type
        // reaches the listener if one is set.
        if (!gEMessage.type.equals(SliderEnums.GEMessageType.initialised.toString(), ignoreCase = true)) {
            if (sUnityMessageListener != null) {
                sUnityMessageListener!!.messageFromUnity(gEMessage)
            }
        }
    }
}
