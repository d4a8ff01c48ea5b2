/*
 * Connects to a PG game server and to RTMS notification servers using the SliderAuthorize details
 * in sliderAuthorize, and republishes what arrives as LiveData. connectToGameServer creates the
 * connector, starts the connection and then opens RTMS. A successful handshake triggers a one-time
 * login, after which server messages flow through handleMessage into gameServerMessage. RTMS
 * notifications flow into getRTMSNotification. sliderAuthorize must be set before connecting,
 * because the params, the login and the RTMS connect all read its current value and skip their
 * work or yield null when it is empty.
 */
package com.ralvetro.slidergame.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import quateZa.ARAMessageFactory

import eldeLia.CasinoMessageSerializer

import com.ralvetro.gameserver.impl.PGConnectorDelegateProxy
import com.ralvetro.kibana.KibanaSliderLogger
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.dalmenia.betdroid_lib.util.LocaleHelper
import com.brabelio.rtms.client.CloseReason
import com.brabelio.rtms.client.LogEntry
import com.brabelio.rtms.client.Notification
import com.brabelio.rtms.client.RTMClient
import com.brabelio.rtms.client.RTMClientListener
import com.brabelio.rtms.client.RTMOptions
import com.pg.client.connection.IPGConnector
import com.pg.client.connection.IPGConnectorDelegate
import com.pg.client.connection.PGConnector

import common.Message
import common.messages.LoginRequest

import java.util.Hashtable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.logging.AppLogger

open class GameServerRepository : IPGConnectorDelegate, RTMClientListener {
    /**
     * Read at connect, login and RTMS time, so it must be filled before connectToGameServer is
     * called.
     */
    val sliderAuthorize: MutableLiveData<SliderAuthorize> = MutableLiveData()
    private val _gameServerMessage: MutableLiveData<Message> = MutableLiveData()
    private val isRTMSServerConnected = MutableLiveData<Boolean>()
    private val _rtmsNotification: MutableLiveData<Notification> = MutableLiveData()
    /**
     * The status that updateConnectionStatus treats as a lost socket.
     */
    private val NO_CONNECTION = -1
    val loginRequestSent = MutableLiveData<Boolean>(false)
    /**
     * Main RTMS client, replaced on every connectRTMSServer call and also settable through
     * setRtmClient.
     */
    internal var rtmClient: RTMClient? = null

    private var rtmsPlayBreakClient: RTMClient? = null
    private var delegateForwarder: PGConnectorDelegateProxy? = null
    private var pgConnector: IPGConnector? = null

    /**
     * Last status reported through updateConnectionStatus, starting at 0.
     */
    private var connectionStatus = 0
    /**
     * Guards handshakeResponseStatus so the login goes out only once until it is reset through
     * setIsGameServerLoginSend.
     */
    private var isGameSeverLoginSend: Boolean = false

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        e.stackTrace
    }

    override fun log(logMessage: String?) {
        AppLogger.debug("##LOG", logMessage)
    }

    override fun log(message: String?, cause: Throwable?) {
        AppLogger.logThrowable("##LOG", message, cause)
    }

    /**
     * Returns null when no authorization is stored, and that null is passed straight to
     * initiateConnectionWithParams. BW_COMPATIBILITY is always sent as true.
     */
    private fun getPGConnectionParams(): Hashtable<String, String>? {
        val authDetails = sliderAuthorize.value
        return if (authDetails != null) {
            Hashtable<String, String>().apply {
                put("SERVER_IP", authDetails.sliderGameServerIP)
                put("SERVER_PORT", authDetails.sliderGameServerPort)
                put("FRONTEND_ID", authDetails.frontEndId)
                put("PRODUCT_ID", authDetails.productId)
                put("INVOKER_PRODUCT", authDetails.invokerProduct)
                put("CID", authDetails.gameChannel)
                put("BRAND_ID", authDetails.brand)
                put("SL", authDetails.language)
                put("LAUNCH_TYPE", authDetails.launchType)
                put("BW_COMPATIBILITY", "true")
                put("APP_VERSION", authDetails.appVersion)
            }
        } else null

    }

    /**
     * Sends CloudFront details and the current locale first, then a LoginRequest carrying the SSO
     * token and account name on peer 0. Does nothing when authorization details are missing.
     */
    private fun loginToGameServer() {
        val authDetails = sliderAuthorize.value
        if (authDetails != null) {
            SliderGameUtils.sendCloudFrontDetails()
            SliderGameUtils.updateSliderGameLocale(LocaleHelper.getCurrentLanguage(), false)
            LoginRequest().apply {
                ssoKey = authDetails.ssoSecureToken
                loginId = authDetails.accountName
                setDebug(false)
            }.also { sendMessageToGameServer(it, 0) }
        }
    }

    /**
     * The message is dropped when no connector has been created yet.
     */
    private fun sendMessageToGameServer(message: Message, peerID: Int) {
        pgConnector?.sendMessageToServer(message, peerID)
    }

    /**
     * Creates a client for each RTMS URL that is non-null and connects both with the same map of
     * user, SSO, product, channel, brand and frontend. An exception from the first connect is
     * logged and also skips the second connect.
     */
    fun connectRTMSServer() {
        val authDetails = sliderAuthorize.value
        if (authDetails != null) {
            rtmClient = authDetails.rtmsServerURL?.let { RTMOptions(it) }
                ?.let { RTMClient.create(it, this) }

            rtmsPlayBreakClient =
                authDetails.rtmsPlayBreakServerURL?.let { RTMOptions(it) }
                    ?.let { RTMClient.create(it, this) }

            try {
                val connectParams = hashMapOf("user" to authDetails.nameIdentifier, "sso" to authDetails.ssoSecureToken, "product" to authDetails.rtmsInvokerProduct, "channel" to authDetails.gameChannel, "brand" to authDetails.brand,"frontend" to authDetails.frontEndId)
                rtmClient?.connect(connectParams as MutableMap<String, String>)
                rtmsPlayBreakClient?.connect(connectParams as MutableMap<String, String>)
            } catch (e: Exception) {
                AppLogger.log("##SG", "" + (e.message))
            }

        }
    }

    /**
     * The connector must exist before the connection is initiated. RTMS connects right away,
     * without waiting for the game-server handshake.
     */
    fun connectToGameServer() {
        createPGConnectorInstance()
        pgConnector?.initiateConnectionWithParams(getPGConnectionParams())
        connectRTMSServer()
    }

    override fun connectionSuccessforServer(serverIP: String?, port: String?) {

    }

    /**
     * Builds a new proxy on every call, but only the first call fetches the PGConnector singleton,
     * registers both factories and sets the delegate. Later proxies are stored here but never
     * handed to the connector.
     */
    fun createPGConnectorInstance() {
        delegateForwarder = PGConnectorDelegateProxy(this)
        if (null == pgConnector) {
            pgConnector = PGConnector.getInstance()
            pgConnector?.registerFactory(ARAMessageFactory())
            pgConnector?.registerFactory(CasinoMessageSerializer())
            pgConnector?.setDelegate(delegateForwarder)
            pgConnector?.setLogLevel(2)
        }
    }

    fun getConnectionStatus(): Int {
        return connectionStatus
    }

    fun setConnectionStatus(status: Int) {
        connectionStatus = status
    }

    /**
     * Returns the supplied domain map unchanged.
     */
    override fun getDomainsFromApp(gsDomains: MutableMap<String, String>): MutableMap<String, String> {
        return gsDomains
    }

    val gameServerMessage: LiveData<Message> = _gameServerMessage
    val getRTMSNotification: LiveData<Notification> = _rtmsNotification

    fun getIsGameServerLoginSend(): Boolean {
        return isGameSeverLoginSend
    }

    fun setIsGameServerLoginSend(value: Boolean) {
        isGameSeverLoginSend = value
    }

    fun getNO_CONNECTION(): Int {
        return NO_CONNECTION
    }

    fun setRtmClient(client: RTMClient?) {
        rtmClient = client
    }

    fun getRtmClient(): RTMClient? {
        return rtmClient
    }
    fun setRtmsPlayBreakClient(client: RTMClient?) {
        rtmsPlayBreakClient = client
    }

    fun getRtmsPlayBreakClient(): RTMClient?{
          return rtmsPlayBreakClient
    }
    override fun handleMessage(
        message: Message,
        peerID: Int,
    ) {
        AppLogger.log("##SG from gameserver", "Message" + message)

        // Server callbacks may run off the main thread, and assigning LiveData.value needs the
        // main thread, so the assignment is done in a Main-dispatcher coroutine.
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            _gameServerMessage.value = message
        }
    }

    /**
     * Only a successful handshake while no login has been sent starts the login. The flag is set
     * first, so a repeated handshake does not send a second LoginRequest.
     */
    override fun handshakeResponseStatus(status: Boolean, domain: Int) {
        if (status && !isGameSeverLoginSend) {
            isGameSeverLoginSend = true
            KibanaSliderLogger.logPGConnectionSocketStatus(true)
            loginToGameServer()
            loginRequestSent.postValue(true)
        }
    }

    fun isRTMSServerConnectedEvent(): LiveData<Boolean> {
        return isRTMSServerConnected
    }

    override fun onClosed(client: RTMClient, reason: CloseReason) {
    }

    /**
     * Called for either RTMS client, because both register this object as their listener.
     */
    override fun onConnected(client: RTMClient, sessionId: String) {
        AppLogger.log(
            "##SG",
            "RTMClient connected"
        )
        isRTMSServerConnected.postValue(true)
    }

    override fun onLog(client: RTMClient, logEntry: LogEntry) {
    }

    /**
     * Both clients feed the same LiveData, and postValue can coalesce rapid notifications so that
     * observers see only the latest one.
     */
    override fun onNotification(client: RTMClient, notification: Notification) {
        _rtmsNotification.postValue(notification)
    }

    /**
     * Keeps the pgConnector reference, so a later createPGConnectorInstance reuses the same
     * connector.
     */
    fun terminateConnector() {
        pgConnector?.closeAllConnections()
    }

    /**
     * For example, a status of -1 logs a failed socket to Kibana, and the status is stored in
     * either case.
     */
    override fun updateConnectionStatus(peerID: Int, status: Int) {
        if (status == NO_CONNECTION)
            KibanaSliderLogger.logPGConnectionSocketStatus(isSuccess = false)

        setConnectionStatus(status)
    }
}
