/*
 * Connects the game server link to the embedded game client. Server messages enter through
 * handleGameServerMessage and client messages through handleUnityMessage. Each is dispatched by
 * type to a handler that either answers the other side or posts a LiveData event for the UI layer.
 * A game load runs as a chain: the client reports gameAvailable, a GameAvailabilityReq goes out
 * with an error timer armed, and the GameAvailabilityRes is stored and either resumes an
 * unfinished game or triggers a GameInitReq, whose GameInitResponse registers the game peer and
 * tells the client to loadGame. The shared peerID addresses every outgoing server message; it is
 * cleared before each availability request and set again from the init response or from unfinished
 * game info.
 */
package com.ralvetro.slidergame.repository

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.logging.AppLogger
import com.ralvetro.bridge.NotificationMessageCenter
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageArgs
import com.ralvetro.gameserver.GeMessages.GEMessageData
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.ralvetro.gameserver.GeMessages.SliderEnums.GEMessageType
import com.ralvetro.gameserver.GeMessages.SliderEnums.UnfinishedGameStatus
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.gameserver.servererror.ServerError
import com.ralvetro.kibana.KibanaSliderLogger
import com.ralvetro.slidergame.model.kpitracking.KPIReqModel
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.SliderGameConstants
import com.ralvetro.slidergame.utils.UnitySendMessageHelper
import com.google.gson.Gson
import com.pg.client.connection.IPGConnector
import com.pg.client.connection.PGConnector
import common.Message
import common.messages.CurrencyAmount
import common.messages.RequestTerminateLoggedOnOtherMachine
import java.util.Hashtable
import java.util.Vector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messages.BalanceDetailReq
import messages.BalanceDetailRes
import messages.CasinoCompositeGameMessage
import messages.CasinoCompositeLobbyMessage
import messages.CasinoResponse
import messages.ErrorResponse
import messages.ErrorResponseToLobby
import messages.GameAvailabilityReq
import messages.GameAvailabilityRes
import messages.GameInitReq
import messages.GameInitResponse
import messages.PositionalParameter
import messages.SendUnfinishedReq
import messages.UnfinishedGameInfo

/**
 * The authorization held in userSliderAuthorize feeds most outgoing payloads, and the availability
 * and init request senders send nothing while it is empty.
 */
class GameMessagesRepositoryImpl : GameMessagesRepository {
    /**
     * One connector both carries outgoing messages and registers or drops the game peer they are
     * addressed to.
     */
    var pgConnector: IPGConnector = PGConnector.getInstance()
    /**
     * Wall-clock milliseconds of the latest availability request; sendKPIGameLoadDetails subtracts
     * it from the load time and then resets it to 0.
     */
    private var gameAvailableTimeStamp: Long = 0
    val userSliderAuthorize = MutableLiveData<SliderAuthorize>()
    /**
     * Latest availability response. handleGameInitResponse reads the balance, default bet index,
     * attributes and positional parameters from it, so it must be stored before the matching init
     * response arrives.
     */
    var gameAvailabilityRes = MutableLiveData<GameAvailabilityRes?>()
    /**
     * Unfinished games reported in lobby composite messages, limited to supported games. A name
     * can appear more than once, and lookups use findLast, so the entry added most recently wins.
     */
    var mUnfinishedGameList: MutableList<UnfinishedGameInfo> = ArrayList()
    /**
     * Ordered game names; a game's index in this list becomes its KPI position.
     */
    val dynconSupportedGamesList = MutableLiveData<List<String>>()
    val showSessionSettings = MutableLiveData<Boolean>()
    val showRGReminder = MutableLiveData<Boolean>()
    val showSessionBreakReminder = MutableLiveData<Vector<Any>>()
    val closeSessionOverlay = MutableLiveData<Boolean>()
    val updateCasinoSuccessResponse = MutableLiveData<Boolean>()
    val reloadOnSpainSessionError = MutableLiveData<Boolean>(false)
    val showGameLoaderView = MutableLiveData<Boolean>()
    val calGASpinEvent = MutableLiveData<String>()
    val unfinishedGameStatus = MutableLiveData<SliderEnums.UnfinishedGameStatus>()
    val showStakeLimitError = MutableLiveData<Boolean>(false)
    val showViolatingLawUsingWagerError = MutableLiveData<Boolean>(false)
    val currencySymbol = MutableLiveData<String>("")
    val gameNotAvailable = MutableLiveData<Boolean>(false)
    val showSessionLossLimitBreachedWarningPopup = MutableLiveData<Boolean>(false)
    /**
     * Kept as text, and set only from the first currency amount in the warning response.
     */
    val showSessionLossLimitBreachedWarningPopupAmount = MutableLiveData<String>("0")
    val showSessionAlreadyExistsPopup = MutableLiveData<Boolean>(false)
    val showSessionAlreadySetErrorPopup = MutableLiveData<Boolean>(false)

    /**
     * Read-only view of callKpiApi, so observers cannot post KPI requests themselves.
     */
    val callKpiApiEvent: LiveData<KPIReqModel> get() = callKpiApi
    private val callKpiApi = MutableLiveData<KPIReqModel>()

    /**
     * Carries an action string to observers; validateErrorResponseToLobby posts "keepPlaying"
     * here.
     */
    val callRCPUEvent: LiveData<String> get() = callRCPU
    private val callRCPU = MutableLiveData<String>()

    private val openCashierURL = MutableLiveData<Boolean>()

    val openCashierURLEventFromUnity: LiveData<Boolean> get() = openCashierURL

    private val updateAppBalance = MutableLiveData<Boolean>()

    val updateAppBalanceEventFromUnity: LiveData<Boolean> get() = updateAppBalance

    private val showSingleGameInstance = MutableLiveData<Boolean>()

    /**
     * Unlike the other event views, this one is exposed as MutableLiveData, so observers can also
     * write to it.
     */
    val showSingleGameInstanceEvent: MutableLiveData<Boolean> get() = showSingleGameInstance

    /**
     * 0 means no game peer is registered; removePeerID acts only on values above 0.
     */
    private var peerID: Int = 0

    private val updateGamePeerId = MutableLiveData<Int>()

    val updateGamePeerIdEvent: LiveData<Int> get() = updateGamePeerId
    private val logoutGS = MutableLiveData<Boolean>()

    val logoutGSEvent: LiveData<Boolean> get() = logoutGS
    private val gamePercentLoaded = MutableLiveData<Int>()

    val gamePercentLoadedEvent: LiveData<Int> get() = gamePercentLoaded
    private val showWinLossSummary = MutableLiveData<Boolean>()

    val showWinLossSummaryEvent: LiveData<Boolean> get() = showWinLossSummary
    private val winLossSummaryVisibility = MutableLiveData<Boolean>()

    val winLossSummaryVisibilityEvent: LiveData<Boolean> get() = winLossSummaryVisibility

    /**
     * Handler and runnable are kept as a pair so stopGameAvailabilityTimer can cancel the pending
     * error; both are null while no timer is armed.
     */
    private var gameAvailabilityHandler: Handler? = null
    private var gameAvailabilityRunnable: Runnable? = null

    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val peerId: Int get() = peerID

    private val exceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            throwable.stackTrace
        }

    /**
     * Stores the id that sendMessageToGameServer addresses from now on, and registers it with the
     * connector.
     */
    private fun addPeerID(peerIDVal: Int) {
        peerID = peerIDVal
        pgConnector.addPeer(peerIDVal, 0)
    }

    /**
     * Returns the index of the name in the supported games list, or 0 when the list is unset or
     * lacks the name. For example, ["a","b","c"] with "c" gives 2, but "x" gives 0, the same as
     * the first game.
     */
    private fun getGamePosition(gameName: String): Int {
        dynconSupportedGamesList.value?.let {
            if (it.contains(gameName)) {
                return it.indexOf(gameName)
            }
        }
        return 0
    }

    /**
     * Only BalanceDetailRes parts are forwarded to the client, each as its own balance message;
     * every other part is ignored.
     */
    private fun handleCasinoCompositeGameMessage(casinoCompositeGameMessage: CasinoCompositeGameMessage) {
        val msgsVector = casinoCompositeGameMessage.msgsVector
        for (msg in msgsVector) {
            if (msg is BalanceDetailRes) {
                sendBalanceDetailsToUnity(msg)
            }
        }
    }

    /**
     * Collects UnfinishedGameInfo parts whose game name is in the connection's supported list;
     * when that list is null nothing is added. The entries are not deduplicated.
     */
    private fun handleCasinoCompositeLobbyMessage(casinoCompositeLobbyMessage: CasinoCompositeLobbyMessage) {
        val msgsVector = casinoCompositeLobbyMessage.msgsVector
        msgsVector.forEach {
            if (it is UnfinishedGameInfo) {
                PGConnectionUtils.dynaconSupportedGamesList?.let { supportedGames ->
                    if (supportedGames.contains(it.gameName)) {
                        mUnfinishedGameList.add(it)
                    }
                }
            }
        }
    }

    /**
     * A null message type maps to null and falls into the empty branch. A string matching no enum
     * constant makes valueOf throw IllegalArgumentException.
     */
    private fun handleGEMessageArgs(geMessageArgs: GEMessageArgs) {
        val geArgsMessageType =
            geMessageArgs.messageType?.let { SliderEnums.GEArgsMessageType.valueOf(it) }
        when (geArgsMessageType) {
            SliderEnums.GEArgsMessageType.balance -> {
                // The BalanceDetailRes reply comes back through handleGameServerMessage and is
                // passed on to the client by sendBalanceDetailsToUnity.
                sendMessageToGameServer(BalanceDetailReq())
            }

            SliderEnums.GEArgsMessageType.BonusSpinInfo -> {
                geMessageArgs.data?.let {
                    // Bonus spin init is sent only when the isEnabledBFS flag is true; a missing
                    // config or a null flag counts as off.
                    if (userSliderAuthorize.value?.enableDisableSliderFeaturesConfig?.isEnabledBFS == true) {
                        sendGameInitRequestForBonusSpins(it)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Second step of a load. The response is stored for handleGameInitResponse, then a stored
     * unfinished game for the requested name is resumed; otherwise a fresh GameInitReq is sent.
     */
    private fun handleGameAvailableResFromGS(gameAvailabilityRes: GameAvailabilityRes) {
        // This uses setValue, which LiveData allows only on the main thread.
        this.gameAvailabilityRes.value = gameAvailabilityRes
        // Cancelling first keeps the 15-second error from firing after a response has arrived.
        stopGameAvailabilityTimer()
        val recentlyLoadedGame =
            mUnfinishedGameList.findLast { it.gameName == gameAvailabilityRes.requestedGameName }
        val gameName = gameAvailabilityRes.requestedGameName
        if (recentlyLoadedGame != null) {
            // Any copy of the game already in the client is unloaded before the unfinished game's
            // loadGame goes out.
            unloadGame(gameName)
            sendUnfinishedGameInfoToUnity(recentlyLoadedGame)
        } else {
            sendGameInitRequestToGameServer(gameName)
        }
    }

    /**
     * Final step of a fresh load. It registers the new game peer, then builds the client's
     * loadGame arguments from the stored availability response, the init response and the
     * authorization.
     */
    private fun handleGameInitResponse(gameInitResponse: GameInitResponse) {
        currencySymbol.postValue(gameInitResponse.gameCurrencyDetails.symbol)
        val gamePeerId = gameInitResponse.gamePeerId.toInt()
        // The peer is registered before loadGame, so the next server messages the client triggers
        // go to this game's peer.
        addPeerID(gamePeerId)
        // Without a stored availability response the peer is still registered, but no loadGame is
        // sent.
        gameAvailabilityRes.value?.let {
            val geMessageArgs = GEMessageArgs()
            geMessageArgs.accountBalance = it.requestedModeaccountCurrencyBalance.amount
            geMessageArgs.defaultBetIndex = it.defaultBetIndex
            geMessageArgs.gameName =
                gameInitResponse?.gameName ?: ""
            geMessageArgs.hasUnfinishedGame = false
            geMessageArgs.maxBetAmount = gameInitResponse?.maxBet?.amount ?: 0
            geMessageArgs.minBetAmount = gameInitResponse?.minBet?.amount ?: 0
            geMessageArgs.maxSideBetAmount = gameInitResponse?.maxSideBet?.amount ?: 0
            geMessageArgs.minSideBetAmount = gameInitResponse?.minSideBet?.amount ?: 0

            geMessageArgs.gameCurrencyDetails = gameInitResponse?.gameCurrencyDetails
            geMessageArgs.extendedAttributes = it.extendedAttributes
            // Positional parameters are flattened in order into a Vector of longs; for example,
            // entries holding 5 and 10 become [5, 10]. Each entry must be a PositionalParameter,
            // or the cast throws.
            it.positionalParameters?.let { parameters ->
                val paramVector = Vector<Long>()
                parameters.parameters.forEach { parameter ->
                    paramVector.add((parameter as PositionalParameter).parameter)
                }
                geMessageArgs.positionalParamters = paramVector
            }
            // The state code is added only under the US label; other labels leave stateName unset.
            if (NotificationMessageCenter.isUSLabel) {
                geMessageArgs.stateName = NotificationMessageCenter.currentStateCode
            }
            userSliderAuthorize.value?.lruGameBundleCount?.let {
                geMessageArgs.unityGameBundleCount_LRU = it.toInt()
            }
            userSliderAuthorize.value?.brand?.let {
                // Any brand containing the marker substring is collapsed to the marker alone;
                // other brands pass through unchanged.
                geMessageArgs.brandID = if (it.contains("BETMGM")) "BETMGM" else it
            }
            userSliderAuthorize.value?.appConfigBaseUrl?.let {
                geMessageArgs.baseURL = it
            }
            userSliderAuthorize.value?.let {
                geMessageArgs.hasSlotJackpotFeature = it.enableJackpotForSlotGames
            }
            userSliderAuthorize.value?.defaultErrorResponceTime?.let {
                geMessageArgs.defaultErrorResponceTime = it.toInt()
            }
            sendMessageToUnity(GEMessage("loadGame", geMessageArgs))
        }
    }

    /**
     * Hides the loader, then sends the client the error payload that ServerError builds from the
     * type and parameters.
     */
    private fun handleGameServerError(errorType: Any?, paramValues: Vector<*>) {
        showGameLoaderView.postValue(false)
        UnitySendMessageHelper.sendMessageToUnity(ServerError.getError(errorType, paramValues))
    }

    /**
     * Maps a client button state to an analytics label; for example, "Hit" posts "hit button".
     * States with no mapping, such as "GameOver", post nothing here.
     */
    private fun handleGameState(args: GEMessageArgs?) {
        val state = args?.state
        val event = state?.let {
            when (state) {
                "SpinStart" -> "spin button"
                "Hit" -> "hit button"
                "Stand" -> "stand button"
                "Surrender" -> "surrender button"
                "Deal" -> "deal button"
                "DoubleBetAndDeal" -> "double bet and deal button"
                "DoubleBet" -> "double bet button"
                "Rebet" -> "rebet button"
                "RebetAndDeal" -> "rebet and deal button"
                "RebetandSpin" -> "rebet and spin button"
                "Split" -> "split button"
                "AutoSpin" -> "auto spin button"
                "QuickSpin" -> "quick spin button"
                else -> {
                    null
                }
            }
        }
        event?.let {
            calGASpinEvent.postValue(it)
        }
        // Compared ignoring case, so "gameover" also opens the win/loss summary; a null args or
        // state is not equal.
        if (args?.state.equals("GameOver", true)) {
            showWinLossSummary.postValue(true)
        }
    }

    /**
     * Collects the CurrencyAmount values from the response description and publishes the first one
     * with the popup. The response must carry at least one currency amount.
     */
    private fun parseSessionLimitReachedWarningAmount(casinoResponse: CasinoResponse) {
        val amountVector = Vector<Long>()
        casinoResponse.desc.parameterValues.forEach {
            if (it is CurrencyAmount) {
                amountVector.add(it.amount)
            }
        }
        showSessionLossLimitBreachedWarningPopupAmount.postValue(amountVector[0].toString())
        showSessionLossLimitBreachedWarningPopup.postValue(true)
    }

    /**
     * Builds a generic technical error whose only action maps the OK title to the reload action
     * type. It is serialized with Gson and sent as a JSON string rather than as an object.
     */
    private fun sendGameErrorMessageToUnity() {
        try {
            val messageData = GEMessageData()
            val actionsHash = Hashtable<String, Int>()
            actionsHash[SliderEnums.ErrorActionTitle.OK.ttitle] =
                SliderEnums.ErrorActionType.RELOAD.errorType

            messageData.actions = actionsHash
            messageData.message = "error_technical_issue"
            val geMessageArgs = GEMessageArgs("error", messageData)
            val geMessage = GEMessage()
            geMessage.args = geMessageArgs
            geMessage.type = "message"
            val gson = Gson()
            val json = gson.toJson(geMessage)
            sendMessagesToUnity(json)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Posts one KPI record per load. Most fields are fixed values; only the brand, channel,
     * product, token, account, game position and current peer vary.
     */
    private fun sendKPIGameLoadDetails(gameName: String?) {
        try {
            val userSliderConfig = userSliderAuthorize.value
            // Load time is measured from the availability request; for example, a request stamped
            // at 1000 and a gameLoaded at 4500 give 3500 ms.
            val gameLoadTime = System.currentTimeMillis() - gameAvailableTimeStamp
            gameAvailableTimeStamp = 0L
            val kpiReqModel = KPIReqModel().apply {
                brandId = userSliderConfig?.brand
                browser = -1
                browserVersion = -1
                category = "Slider"
                channelId = userSliderConfig?.gameChannel
                clientVersion = -1
                colNumber = 1
                deviceMake = SliderGameConstants.KPI_DEVICE_MANUFACTURER
                deviceModel = SliderGameConstants.KPI_DEVICE_MODEL
                gameIconClickTime = gameLoadTime.toDouble()
                // Null when the client gave no game name; otherwise the name's index from
                // getGamePosition.
                gamePosition = gameName?.let { name -> getGamePosition(name) }
                gameVariantName = gameName
                invokerProductId = userSliderConfig?.invokerProduct
                iconSize = 1
                lobbyType = "Native"
                isMobile = "true"
                operatingSystem = "Android"
                operatingSystemVersion = SliderGameConstants.KPI_DEVICE_OS_VERSION
                rowNumber = -1
                secureToken = userSliderConfig?.ssoSecureToken
                subCategory = -1
                // The table id is whatever peer is registered at load time.
                tableId = peerID
                userAgent = ""
                userId = userSliderConfig?.accountName
                vendorId = "INHOUSE"
            }
            callKpiApi.postValue(kpiReqModel)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Armed by sendGameAvailableRequestToGameServer just before the request goes out, and
     * cancelled by handleGameAvailableResFromGS.
     */
    private fun startGameAvailabilityTimer() {
        try {
            gameAvailabilityHandler = Handler(Looper.getMainLooper())
            gameAvailabilityRunnable = Runnable {
                // The runnable checks the field, so one that runs after stopGameAvailabilityTimer
                // has cleared the handler does nothing.
                gameAvailabilityHandler?.let {
                    sendGameErrorMessageToUnity()
                }
            }
            // report a technical error if the game server does not answer within 15 seconds
            gameAvailabilityHandler?.postDelayed(
                gameAvailabilityRunnable!!,
                15000L
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Removes the pending runnable and clears both fields; with no timer armed it does nothing.
     */
    private fun stopGameAvailabilityTimer() {
        try {
            gameAvailabilityHandler?.let {
                gameAvailabilityRunnable?.let { runnable ->
                    gameAvailabilityHandler?.removeCallbacks(runnable)
                }
                gameAvailabilityRunnable = null
                gameAvailabilityHandler = null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Branches are tested in order and the first match wins. A header template id or one of two
     * body ids opens the single-instance event. The branches gated on enableSessionSettingPage
     * match only when that flag is true; otherwise, for example, body id 66139 with the flag off
     * falls through to the generic server error at the end.
     */
    private fun validateErrorResponse(errorResponse: ErrorResponse?) {
        errorResponse?.let {
            val enableEsp =
                userSliderAuthorize.value?.enableDisableSliderFeaturesConfig?.enableSessionSettingPage
            if (it.errorHeader?.templateID == 66820 || (it.errorBody?.templateID
                    ?: 0) == 66821
            ) {
                showSingleGameInstance.postValue(true)
            } else if ((it.errorBody?.templateID ?: 0) == 66139 && enableEsp == true) {
                reloadOnSpainSessionError.postValue(true)
                showSessionSettings.postValue(true)
            } else if ((it.errorBody?.templateID ?: 0) == 66162 && enableEsp == true) {
                reloadOnSpainSessionError.postValue(true)
                showRGReminder.postValue(true)
            } else if ((it.errorBody?.templateID ?: 0) == 66147 && enableEsp == true) {
                reloadOnSpainSessionError.postValue(true)
                showSessionBreakReminder.postValue(it.errorBody?.parameterValues)
            } else if ((it.errorBody?.templateID ?: 0) == 64707) {
                // Only CurrencyAmount values are kept as error parameters; all other parameter
                // values are dropped.
                val amountVector = Vector<Long>()
                it.errorBody?.parameterValues?.forEach {
                    if (it is CurrencyAmount) {
                        amountVector.add(it.amount)
                    }
                }
                handleGameServerError(it.errorBody?.templateID, amountVector)
            } else if ((it.errorBody?.templateID ?: 0) == 66151 && enableEsp == true) {
                showSessionAlreadyExistsPopup.postValue(true)
            } else {
                // Missing body parameters become an empty Vector, so ServerError always receives a
                // non-null list.
                handleGameServerError(it.errorBody?.templateID, it.errorBody?.parameterValues ?: Vector<Any>())
            }
        }
    }

    /**
     * The cast assumes the caller has already matched ErrorResponseToLobby, as
     * handleGameServerMessage does.
     */
    private fun validateErrorResponseToLobby(message: Message) {
        val enableEsp =
            userSliderAuthorize.value?.enableDisableSliderFeaturesConfig?.enableSessionSettingPage
        val errorResponse = message as ErrorResponseToLobby
        // errorType 11 tells observers to keep playing and then reloads the last played game.
        if (errorResponse.errorType == 11) {
            callRCPU.postValue("keepPlaying")
            reloadGame()
        } else if (errorResponse.errorBody != null && (errorResponse.errorBody.templateID == 64605 || errorResponse.errorBody.templateID == 64801 || errorResponse.errorBody.templateID == 66805)) {
            // This template needs the maxBetLimit entry from the dynamic body; it must be present
            // and a Long, or the cast throws.
            if (errorResponse.errorBody.templateID == 66805) {
                val maxBetLimit = Vector<Any>().apply {
                    add(errorResponse.errorDynamicBody["maxBetLimit"] as Long)
                }
                sendMessagesToUnity(
                    ServerError.getError(
                        errorResponse.errorBody.templateID,
                        maxBetLimit
                    )
                )
            } else
                if (errorResponse.errorBody.templateID == 64605) {
                    showStakeLimitError.postValue(true)
                } else {
                    sendMessagesToUnity(ServerError.getError(errorResponse.errorBody.templateID, null))
                }
        } else if (errorResponse.errorBody != null && (errorResponse.errorBody.templateID == 66822 || errorResponse.errorBody.templateID == 66823)) {
            sendMessagesToUnity(ServerError.getError(errorResponse.errorBody.templateID, null))
        } else if ((errorResponse.errorBody?.templateID ?: 0) == 66151 && enableEsp == true) {
            showSessionAlreadyExistsPopup.postValue(true)
        } else if (errorResponse.errorType == 23 && errorResponse.errorBody?.templateID == -1) {
            // this error needs no handling
        } else if (errorResponse.errorType == 65350 || errorResponse.errorBody?.templateID == 65350) {
            // This branch matches when the value appears either as the error type or as the body
            // template id.
            showViolatingLawUsingWagerError.postValue(true)
        } else {
            // Any other error reloads the game; for example, errorType 23 with body template 5
            // skips the silent branch and lands here.
            reloadGame()
        }
    }

    /**
     * Unloads the stored last played game when it differs, ignoring case, from the requested one.
     * A null request never matches, so the last game is unloaded.
     */
    fun checkUnloadGame(gameName: String?) {
        val lastPlayedGame = SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String
        if (!lastPlayedGame.equals(gameName, true)) {
            unloadGame(lastPlayedGame)
        }
    }

    /**
     * Reports false until an open-cashier event has been posted.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getOpenCashierURL(): Boolean {
        return openCashierURL.value ?: false
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getUpdateAppBalance(): Boolean? {
        return updateAppBalance.value ?: false
    }

    /**
     * Builds a new table on each call, so callers such as sendGameInitRequestForBonusSpins can add
     * keys without affecting other requests. Returns null without authorization. Hashtable rejects
     * null values, so lobbyType, brand and ssoSecureToken must be set.
     */
    override fun getExtendedAttributes(): Hashtable<String, String>? {
        return userSliderAuthorize.value?.let {
            val hashtable = Hashtable<String, String>()
            hashtable.put(
                "lobbytype",
                it.lobbyType
            )
            hashtable.put(
                "lobbystate",
                "NORMAL"
            )
            hashtable.put("invokerBrandId", it.brand)
            hashtable.put(
                "secureToken",
                it.ssoSecureToken
            )

            hashtable
        }
    }

    /**
     * Dispatch matches the exact runtime class, so a subclass of a listed message type matches no
     * branch and is ignored.
     */
    override fun handleGameServerMessage(message: Message) {
        when (message.javaClass) {
            GameAvailabilityRes::class.java -> {
                handleGameAvailableResFromGS(message as GameAvailabilityRes)
            }

            GameInitResponse::class.java -> {
                handleGameInitResponse(message as GameInitResponse)
            }

            BalanceDetailRes::class.java -> {
                sendBalanceDetailsToUnity(message as BalanceDetailRes)
            }

            CasinoCompositeGameMessage::class.java -> {
                handleCasinoCompositeGameMessage(message as CasinoCompositeGameMessage)
            }

            CasinoCompositeLobbyMessage::class.java -> {
                handleCasinoCompositeLobbyMessage(message as CasinoCompositeLobbyMessage)
            }

            ErrorResponse::class.java -> {
                // The error paths reset the unfinished game status before validating, so a failed
                // resume does not stay marked in progress.
                unfinishedGameStatus.postValue(UnfinishedGameStatus.UnfinishedGameNone)
                validateErrorResponse(message as ErrorResponse)
            }

            ErrorResponseToLobby::class.java -> {
                unfinishedGameStatus.postValue(UnfinishedGameStatus.UnfinishedGameNone)
                validateErrorResponseToLobby(message)
            }

            RequestTerminateLoggedOnOtherMachine::class.java -> {
                showSingleGameInstance.postValue(true)
            }

            CasinoResponse::class.java -> {
                unfinishedGameStatus.postValue(UnfinishedGameStatus.UnfinishedGameNone)
                message as CasinoResponse

                // Checked in order, and a response matching none of the branches posts only the
                // status reset. The template 66151 branch ignores responseId, while the others
                // need both ids to match; for example, responseId 2045 with template 66137
                // notifies the client and shows the loss limit popup.
                if (message.responseId == 2042 && message.desc.templateID == 0) {
                    updateCasinoSuccessResponse.postValue(true)
                    closeSessionOverlay.postValue(true)
                } else if (message.responseId == 2045 && message.desc.templateID == 66137) {
                    sendMessageToUnity(
                        GEMessage(
                            "lossLimitBreachedPopupHandled",
                            GEMessageArgs().apply {
                                // The client is told the last played game stored in preferences,
                                // not a name taken from the response.
                                gameName =
                                    SliderGamePref.preferences?.getString(
                                        "LAST_PLAYED_GAME",
                                        ""
                                    ) as String
                            })
                    )
                    parseSessionLimitReachedWarningAmount(message)
                } else if (message.desc.templateID == 66151) {
                    showSessionAlreadyExistsPopup.postValue(true)
                } else if (message.responseId == 2046 && message.desc.templateID == 66149) {
                    closeSessionOverlay.postValue(true)
                    showSessionAlreadySetErrorPopup.postValue(true)
                }
            }
        }
    }

    /**
     * Same enum lookup rule as handleGEMessageArgs: a null type does nothing, while an unknown
     * type string throws from valueOf.
     */
    override fun handleUnityMessage(geMessage: GEMessage) {
        val messageType = geMessage.type?.let {
            GEMessageType.valueOf(it)
        }
        when (messageType) {
            GEMessageType.BalanceDetailReq -> {
                sendMessageToGameServer(BalanceDetailReq())
            }

            GEMessageType.gameAvailable -> {
                // The client reports whether the game can load. Only status true with a name
                // starts the server request; false or null posts gameNotAvailable.
                if (geMessage.args?.status == true) {
                    val name = geMessage.args?.gameName
                    name?.let {
                        KibanaSliderLogger.logGameMessage("gameAvailable")
                        sendGameAvailableRequestToGameServer(it)
                    }
                } else {
                    gameNotAvailable.postValue(true)
                }
            }

            GEMessageType.gameLoaded -> {
                val gameName =
                    SliderGamePref.preferences?.getString(
                        "LAST_PLAYED_GAME", geMessage.args?.gameName ?: ""
                    ) as String
                // The KPI record uses the name the client reported.
                sendKPIGameLoadDetails(geMessage.args?.gameName)
            }

            // Updating the balance re-runs the availability request for the game, which also
            // re-arms the timer and re-registers the peer.
            GEMessageType.customGameBalanceUpdated -> {
                geMessage.args?.gameName?.let {
                    sendGameAvailableRequestToGameServer(it)
                }
            }
            

            GEMessageType.message -> {
                geMessage.args?.let {
                    handleGEMessageArgs(it)
                }
            }

            GEMessageType.openDepositeUrl -> openCashierURL.postValue(true)
            // Dropping the entry makes the next availability request for this game go through a
            // fresh init instead of resuming.
            GEMessageType.unfinishedOkayButtonAction -> {
                unfinishedGameStatus.postValue(UnfinishedGameStatus.UnfinishedGameInProgress)
                geMessage.args?.gameName?.let {
                    removeUnfinishedGame(it)
                }
            }

            GEMessageType.unityClose -> logoutGS.postValue(true)
            GEMessageType.unFinishedGameStart -> {
                unfinishedGameStatus.postValue(UnfinishedGameStatus.UnfinishedGameStarted)
                // Asks the server to resume the unfinished game on the current peer, which
                // sendUnfinishedGameInfoToUnity registered.
                sendUnfinishedReqToGameServer()
                val gameName =
                    SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String
                if ((gameName.equals("ivybisonfury") || gameName.equals(
                        "ivybisonfurypa"
                    ))
                ) {
                    // Only these two game names are dropped from the unfinished list when the game
                    // starts.
                    removeUnfinishedGame(gameName)
                }
            }

            GEMessageType.updateAppBalance -> {
                updateAppBalance.postValue(true)
            }

            GEMessageType.GameState -> {
                handleGameState(geMessage?.args)
            }

            GEMessageType.UnityGameBundleLoading -> {
                // The value is set inside a Main-dispatcher coroutine because setValue is allowed
                // only on the main thread.
                CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                    gamePercentLoaded.value = geMessage.args?.percent
                }
            }

            else -> {}
        }
    }

     /**
      * Unloads the last played game and offers it to the client again. The client's gameAvailable
      * reply then restarts the server load chain, so nothing is sent to the server here directly.
      * An empty stored name does nothing.
      */
     fun reloadGame() {
        val gameName = SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String
        if (gameName.length != 0) {
            unloadGame(gameName)
            sendGameAvailableToUnity(gameName)
        }
    }

    /**
     * Unregisters the current peer and resets the id, so later messages go out on peer 0 until a
     * new one is added.
     */
    fun removePeerID() {
        if (this.peerID > 0) {
            pgConnector.removePeer(this.peerID, 0)
            this.peerID = 0
        }
    }

    /**
     * Removes every entry with this name, including duplicates.
     */
    override fun removeUnfinishedGame(gameName: String) {
        mUnfinishedGameList.removeAll { it.gameName == gameName }
    }

    /**
     * Wraps the account currency balance in a "BalanceDetailRes" client message.
     */
    override fun sendBalanceDetailsToUnity(balanceDetailRes: BalanceDetailRes) {
        val gedata = GEMessageData()
        gedata.accountCurrencyBalance = balanceDetailRes.accountCurrencyBalance
        val arg = GEMessageArgs("BalanceDetailRes", gedata)
        sendMessageToUnity(GEMessage("message", arg))
    }

    /**
     * First server step of a load. It stamps the KPI start time and drops the old peer, then
     * either resumes a stored unfinished game or sends GameAvailabilityReq on peer 0. Without
     * authorization nothing is sent and no timer is armed.
     */
    override fun sendGameAvailableRequestToGameServer(gameName: String) {
        gameAvailableTimeStamp = System.currentTimeMillis()
        removePeerID()
        val recentlyLoadedGame =
            mUnfinishedGameList.findLast { it.gameName == gameName }
        if (recentlyLoadedGame != null) {
            unloadGame(gameName)
            sendUnfinishedGameInfoToUnity(recentlyLoadedGame)
        } else {
            userSliderAuthorize.value?.let {
                val gaReq = GameAvailabilityReq(
                    -1,
                    gameName,
                    it.invokerProduct,
                    getExtendedAttributes()
                )
                startGameAvailabilityTimer()
                sendMessageToGameServer(gaReq)
            }
        }
    }

    /**
     * Offers a game to the client with an asset base URL and brand taken from the authorization;
     * the client answers with gameAvailable.
     */
    override fun sendGameAvailableToUnity(gameName: String) {
        val geMessageArgs = GEMessageArgs()
        geMessageArgs.gameName = gameName
        if ("prodMarket".equals("prod", true) || "prodMarket".equals("prodMarket", true)) {
            geMessageArgs.cloudFrontBaseUrl =
                userSliderAuthorize.value?.prodSliderGamesCloudFrontUrl
        } else {
            geMessageArgs.cloudFrontBaseUrl =
                userSliderAuthorize.value?.betaSliderGamesCloudFrontUrl
        }
        userSliderAuthorize.value?.brand?.let {
            geMessageArgs.brandID = if (it.contains("BETMGM")) "BETMGM" else it
        }
        sendMessageToUnity(GEMessage("gameAvailable", geMessageArgs))
    }

    /**
     * Sends a GameInitReq for the last played game with two bonus spin keys added to the extended
     * attributes. Nothing is sent when no game name is stored or when there is no authorization.
     */
    override fun sendGameInitRequestForBonusSpins(geMessageData: GEMessageData) {
        val gameName = SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String
        if (gameName.isNotEmpty()) {
            val extendedAttributes = getExtendedAttributes()
            extendedAttributes?.let {
                it["IS_BONUS_SPIN"] =
                    "TRUE"
                it["BONUS_SPIN_ID"] =
                    geMessageData.userBonusSpinId.toString()
            }
            userSliderAuthorize.value?.let {
                val gameInitReq = GameInitReq(
                    true,
                    gameName,
                    gameName,
                    it.invokerProduct,
                    0,
                    it.brand,
                    extendedAttributes
                )
                sendMessageToGameServer(gameInitReq)
            }
        }
    }

    /**
     * Sends the standard init request, whose response is handled by handleGameInitResponse.
     */
    override fun sendGameInitRequestToGameServer(gameName: String) {
        userSliderAuthorize.value?.let {
            val gameInitReq = GameInitReq(
                true,
                gameName,
                gameName,
                it.invokerProduct,
                0,
                it.brand,
                getExtendedAttributes()
            )
            sendMessageToGameServer(gameInitReq)
        }
    }

    override fun sendMessageToGameServer(message: Message) {
        AppLogger.log("##SG to gameserver", message.toString())
        // Every server message is addressed to the current peerID, so the order of removePeerID
        // and addPeerID decides where a request goes.
        pgConnector.sendMessageToServer(message, this.peerID)
    }

    override fun sendMessageToUnity(geMessage: GEMessage) {
        UnitySendMessageHelper.sendMessageToUnity(geMessage)
    }

    /**
     * Used for payloads that are already serialized to JSON, as opposed to sendMessageToUnity,
     * which takes a GEMessage.
     */
    fun sendMessagesToUnity(geMessage: String) {
        UnitySendMessageHelper.sendMessageToUnity(geMessage)
    }

    /**
     * Resumes a stored unfinished game. It registers the stored peer, then sends the client
     * loadGame with hasUnfinishedGame true and the balance taken from the table balance.
     */
    override fun sendUnfinishedGameInfoToUnity(unfinishedGameInfo: UnfinishedGameInfo) {
        KibanaSliderLogger.logUnfinishedGame(unfinishedGameInfo)
        val gamePeerId = unfinishedGameInfo.gamePeerId.toInt()
        addPeerID(gamePeerId)
        // The peer id event is set on the main dispatcher because it uses setValue.
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            updateGamePeerId.value = unfinishedGameInfo.gamePeerId.toInt()
        }
        val geMessageArgs = GEMessageArgs()
        geMessageArgs.defaultBetIndex = unfinishedGameInfo.defaultBetIndex
        geMessageArgs.gameName = unfinishedGameInfo.gameName
        geMessageArgs.hasUnfinishedGame = true
        geMessageArgs.maxBetAmount = unfinishedGameInfo.maxBet?.amount ?: 0
        geMessageArgs.minBetAmount = unfinishedGameInfo.minBet?.amount ?: 0
        geMessageArgs.maxSideBetAmount = unfinishedGameInfo.maxSideBet?.amount ?: 0
        geMessageArgs.minSideBetAmount = unfinishedGameInfo.minSideBet?.amount ?: 0
        geMessageArgs.gameCurrencyDetails = unfinishedGameInfo.gameCurrencyDetails
        geMessageArgs.extendedAttributes = unfinishedGameInfo.extendedAttributes
        geMessageArgs.accountBalance = unfinishedGameInfo.tableBalance?.amount ?: 0
        geMessageArgs.isBonusSpinGame = unfinishedGameInfo.isBonusSpinGame
        geMessageArgs.userBonusSpinId = unfinishedGameInfo.userBonusSpinId
        unfinishedGameInfo.positionalParameters?.let {
            val paramVector = Vector<Long>()
            it.parameters.forEach { parameter ->
                paramVector.add((parameter as PositionalParameter).parameter)
            }
            geMessageArgs.positionalParamters = paramVector
        }
        if (NotificationMessageCenter.isUSLabel) {
            // In this path the state code is lowercased before it is sent.
            geMessageArgs.stateName = NotificationMessageCenter.currentStateCode?.lowercase()
        }
        userSliderAuthorize.value?.lruGameBundleCount?.let {
            geMessageArgs.unityGameBundleCount_LRU = it.toInt()
        }
        userSliderAuthorize.value?.brand?.let {
            geMessageArgs.brandID = if (it.contains("BETMGM")) "BETMGM" else it
        }
        userSliderAuthorize.value?.appConfigBaseUrl?.let {
            geMessageArgs.baseURL = it
        }
        userSliderAuthorize.value?.let {
            geMessageArgs.hasSlotJackpotFeature = it.enableJackpotForSlotGames
        }
        userSliderAuthorize.value?.defaultErrorResponceTime?.let {
            geMessageArgs.defaultErrorResponceTime = it.toInt()
        }
        sendMessageToUnity(GEMessage("loadGame", geMessageArgs))
        // The win/loss summary control is shown only when the connection reports a win/loss
        // session.
        if(PGConnectionUtils.isWinLossSessionAvailable){
            winLossSummaryVisibility.postValue(true)
        }
    }

    /**
     * The resume request goes to whatever peer is registered at the time of the call.
     */
    override fun sendUnfinishedReqToGameServer() {
        sendMessageToGameServer(SendUnfinishedReq())
    }

    /**
     * A null name sends nothing. The unload message is serialized with Gson and sent as a JSON
     * string.
     */
    fun unloadGame(gameName: String?) {
        gameName?.let {
            val geMessageArgs = GEMessageArgs()
            geMessageArgs.gameName = it
            val geMessage = GEMessage("unloadGame", geMessageArgs)
            val gson = Gson()
            val json = gson.toJson(geMessage)
            sendMessagesToUnity(json)
        }
    }

}
