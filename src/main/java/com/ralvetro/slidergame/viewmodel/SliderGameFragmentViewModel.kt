/*
 * Holds the state of a slider game window as LiveData and routes traffic between the game server,
 * Unity, RTMS notifications and several HTTP endpoints. getLMTGameList fetches the lobby feed.
 * compareGamesListWithDynaconGames keeps the games that dynconSupportedGamesList names, picks and
 * stores LAST_PLAYED_GAME, requests game init, connects to the game server and publishes the list.
 * The game init result in gameInitAPIData drives isUKUser and isRCPUOpted, which gate the idle and
 * one-hour RCPU timers and polling. Network calls run on the injected dispatcher, and their
 * results are handled on the main thread. brandDNS and sliderAuthorize must be set before those
 * calls, or the calls silently do nothing.
 */
package com.ralvetro.slidergame.viewmodel

import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageArgs
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.kibana.KibanaSliderLogger
import com.ralvetro.slidergame.api.SliderGamesAPI
import com.ralvetro.slidergame.model.EnableDisableSliderFeaturesConfig
import com.ralvetro.slidergame.model.gamelist.GameListRequest
import com.ralvetro.slidergame.model.gamelist.GameMetaData
import com.ralvetro.slidergame.model.kpitracking.KPIReqModel
import com.ralvetro.slidergame.model.rcpu.RCPUGameInitResponse
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.repository.BlackJackGameMessageRepositoryImpl
import com.ralvetro.slidergame.repository.GameMessagesRepositoryImpl
import com.ralvetro.slidergame.repository.GameServerRepository
import com.ralvetro.slidergame.repository.RTMSMessageRepositoryImpl
import com.ralvetro.slidergame.repository.RouletteGameMessageRepositoryImpl
import com.ralvetro.slidergame.repository.SliderGameAPIRepository
import com.ralvetro.slidergame.repository.SlotGameMessageRepositoryImpl
import com.ralvetro.slidergame.utils.UnitySendMessageHelper
import com.google.gson.Gson
import com.brabelio.rtms.client.Notification
import common.Message
import common.messages.LoginSuccessResponse
import java.util.Vector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messages.LoginFailureResponse

/**
 * dispatcher is the context every network coroutine launches on; it defaults to Dispatchers.IO,
 * and results are always switched back to Dispatchers.Main before they are handled.
 */
class SliderGameFragmentViewModel(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {

    /**
     * The repositories are public vars, so a caller can replace any of them after construction;
     * every message and API path below goes through whichever instance is stored at call time.
     */
    var sliderGameAPIRepository: SliderGameAPIRepository = SliderGameAPIRepository(SliderGamesAPI.getInstance())
    var sliderGameMessagesRepository: GameMessagesRepositoryImpl = GameMessagesRepositoryImpl()
    var gameServerRepository: GameServerRepository = GameServerRepository()
    var rouletteGameMessageRepository: RouletteGameMessageRepositoryImpl = RouletteGameMessageRepositoryImpl()
    var blackJackGameMessageRepository: BlackJackGameMessageRepositoryImpl = BlackJackGameMessageRepositoryImpl()
    var slotGameMessageRepository: SlotGameMessageRepositoryImpl = SlotGameMessageRepositoryImpl()
    var rtmsMessageRepository: RTMSMessageRepositoryImpl = RTMSMessageRepositoryImpl()

    /**
     * Every launch overwrites this reference, so it only ever points at the most recently started
     * request, and onCleared cancels just that one.
     */
    var job: Job? = null
    /**
     * Set by startRCPUNextPollTimer; onCleared removes its pending poll callbacks.
     */
    var handler: Handler? = null
    var gameLoadedTracker: MutableLiveData<String> = MutableLiveData()
    /**
     * Created at most once by initRCPUIdleTimer; every start, stop and cancel checks isInitialized
     * first, because touching it earlier throws.
     */
    private lateinit var rcpuIdleTimer: CountDownTimer
    internal lateinit var rcpuOneHourTimer: CountDownTimer
    /**
     * Base URL for the game init and RCPU state requests; while it is null, both requests are
     * skipped.
     */
    internal val brandDNS = MutableLiveData<String>()
    internal val lmtGameMetaData = MutableLiveData<List<GameMetaData>>()
    val sliderAuthorize = MutableLiveData<SliderAuthorize>()
    val dynconSupportedGamesList = MutableLiveData<List<String>>()
    val _gamesListData = MutableLiveData<ArrayList<GameMetaData>>()
    val gameInitAPIData = MutableLiveData<RCPUGameInitResponse>()
    val rcpuResponseData = MutableLiveData<RCPUResponseObj>()
    val _isSliderVisible = MutableLiveData(false)
    val gameServerLoginSuccess = MutableLiveData(false)
    val requestForGameAvailabilitySuccess = MutableLiveData(false)
    val showGameLoaderView = MutableLiveData(false)
    val loadedGameName = MutableLiveData<String>()
    val ezNavClickEvent = MutableLiveData<Int>()
    val postLoginEventData = MutableLiveData<Boolean>()
    /**
     * Read as 1 or 2 by handleOrientation, and only status 1 lets RCPU polling schedule itself;
     * backgroundPageTouch writes it.
     */
    val sliderWindowStatus = MutableLiveData<Int>()
    val showRCPUDialog = MutableLiveData<Boolean>()
    val enableQuickGameOnAddBtn = MutableLiveData(false)
    val resetElapsedTime = MutableLiveData<Boolean>()
    val closeSliderGameWindow = MutableLiveData<Boolean>()
    val showRCPUOneHourDialog = MutableLiveData<Boolean>()
    val gameProgressStatus = MutableLiveData<Int>()
    val velveTecSuccess = MutableLiveData(false)
    /**
     * Reset to UnfinishedGameNone by every reloadGame call.
     */
    val unfinishedGameStatus = MutableLiveData<SliderEnums.UnfinishedGameStatus>()
    val unfinishedGameLaunchPopup = MutableLiveData<Boolean>()
    /**
     * Keyed by game name; a true entry sends reloadGame and switchGame through the reconnect path
     * instead of a direct load.
     */
    val unfinishedStatusGameWise = HashMap<String, Boolean>()
    /**
     * While true, the next LoginSuccessResponse reloads LAST_PLAYED_GAME instead of reporting a
     * fresh login, and the flag is then cleared.
     */
    val reconnectServer = MutableLiveData<Boolean>()
    val updateHandlerViewForQuickGamesUI = MutableLiveData(false)
    val updateSitecoreData = MutableLiveData<Boolean>()
    val rcpContinueCall = MutableLiveData<Boolean>()
    val rcpQuitCall = MutableLiveData<Boolean>()
    val sessionClickableEvent = MutableLiveData<Boolean>()

    // timer states: 2 = ready, 1 = running
    internal var rcpuOneHourTimerState = 2
    /**
     * Start only moves a state from 2 to 1 and stop only from 1 to 2, so a repeated start or stop
     * is ignored; onCleared cancels the timers without resetting these states.
     */
    internal var rcpuIdleTimerState = 2

    /**
     * Copies brand, invoker product, channel, language and lobby type from the authorization model
     * and sets userIp, accountName and sourceSessionKey to empty strings, with isObject true.
     */
    private fun createLMTFeedReqObj(sliderAuthorize: SliderAuthorize): GameListRequest {
        val request = GameListRequest()
        request.brandId = sliderAuthorize.brand
        request.invokerProduct = sliderAuthorize.invokerProduct
        request.channelId = sliderAuthorize.gameChannel
        request.lang = sliderAuthorize.language
        request.lobbyType = sliderAuthorize.lobbyType
        request.userIp = ""
        request.isObject = true
        request.accountName = ""
        request.sourceSessionKey = ""
        return request
    }

    /**
     * For example, a hint of "30" with the window at status 1 runs getRCPUState about 30000 ms
     * later; at any other status nothing is scheduled and the polling chain stops.
     */
    private fun startRCPUNextPollTimer(nextPollIntervalInSecs: String, operationType: String) {

        if (sliderWindowStatus.value?.equals(1) == true) {
            handler = Handler(Looper.getMainLooper())
            // The string is parsed with toLong as seconds and converted to the postDelayed delay in
            // milliseconds; a non-numeric value throws on the main thread. Each call replaces the
            // stored handler, so only the newest one is kept.
            handler?.postDelayed({
                // validateRCPUResponse always passes "getRcpState" here, so the chain repeats as
                // long as each response carries a nextPollIntervalInSecs.
                getRCPUState(operationType)
            }, nextPollIntervalInSecs.toLong() * 1000)
        }

    }

    /**
     * Does nothing unless both brandDNS and sliderAuthorize hold values. path() replaces any path
     * on the base URL, while langId is fixed to en_US and mode to real whatever the user's
     * language is.
     */
    private fun getGameInitAPI(gameName: String) {
        val brandDNSLocal: String? = brandDNS.value
        brandDNSLocal?.let { baseUrl ->
            val sliderAuthorizeLocal: SliderAuthorize? = sliderAuthorize.value
            sliderAuthorizeLocal?.let { authModel ->
                val gameInitURL = Uri.parse(baseUrl).buildUpon()
                    .path("/GameInitEmbeddedLaunch.action")
                    .appendQueryParameter("gameVariantName", gameName)
                    .appendQueryParameter("langId", "en_US")
                    .appendQueryParameter("channelId", authModel.gameChannel)
                    .appendQueryParameter("mode", "real")
                    .appendQueryParameter("invokerProduct", authModel.invokerProduct)
                    .appendQueryParameter("ssoKey", authModel.ssoSecureToken)
                    .appendQueryParameter("isRCPUElapsedTimeReq", "true")
                    .appendQueryParameter("additionalParamsServed", "true")
                    .build()
                // Runs in a fresh scope that is not tied to the view model's lifecycle; if
                // getGameInit throws, exceptionHandler swallows the error and
                // handleGameInitResponse is never called.
                job = CoroutineScope(dispatcher + exceptionHandler).launch {
                    val gameInitresponse = sliderGameAPIRepository.getGameInit(gameInitURL.toString())
                    withContext(Dispatchers.Main) {
                        handleGameInitResponse(gameInitresponse)
                    }
                }
            }
        }
    }

    /**
     * The endpoint is plain string concatenation onto sliderGamesListBaseURL, so a trailing slash
     * in that base gives a double slash; with no sliderAuthorize value nothing is requested.
     */
    private fun getLMTFeedList() {
        val sliderAuthorizeLocal: SliderAuthorize? = sliderAuthorize.value
        sliderAuthorizeLocal?.let { authModel ->
            val LMTFeedBaseURL = authModel.sliderGamesListBaseURL.plus(
               "/api/rest/casino/v1/feeds/lobby/fetchGenericLobbyData")
            job = CoroutineScope(dispatcher + exceptionHandler).launch {
                val lmtFeedResponse = sliderGameAPIRepository.getLMTFeedList(LMTFeedBaseURL, createLMTFeedReqObj(authModel))
                withContext(Dispatchers.Main) {
                    handleLmtFeedListResponse(lmtFeedResponse)
                }
            }
        }
    }

    // failures of the launched calls are swallowed here
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
    }

    /**
     * Public entry point that starts the lobby feed request.
     */
    fun getLMTGameList() {
        getLMTFeedList()
    }

    /**
     * Dispatches on the exact runtime class, so a subclass of either login response falls through
     * to the else branch and goes to the game repositories.
     */
    fun handleGameServerMessage(message: Message) {
        when (message.javaClass) {
            LoginSuccessResponse::class.java -> {
                if (reconnectServer.value == true) {
                    // we have received a login success response after clicking on the reconnect server
                    // we will reload the game
                    val game = SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String
                    sendGameAvailableToUnity(game)
                    reconnectServer.postValue(false)
                } else {
                    gameServerLoginSuccess.postValue(true)
                }

                // Logged in both branches, whether the login was a reconnect or a first login.
                KibanaSliderLogger.logLoginSuccess()
            }
            LoginFailureResponse::class.java -> {
                // A failure always leaves gameServerLoginSuccess false, including during a
                // reconnect; reconnectServer is not cleared here.
                gameServerLoginSuccess.postValue(false)
                KibanaSliderLogger.logLoginFailure()
            }
            else -> {
                // Every other server message is offered to all four game repositories in this
                // order, and each one decides whether the message concerns it.
                sliderGameMessagesRepository.handleGameServerMessage(message)
                rouletteGameMessageRepository.handleGameServerMessage(message)
                blackJackGameMessageRepository.handleGameServerMessage(message)
                slotGameMessageRepository.handleGameServerMessage(message)
            }
        }
    }

    /**
     * The type string is mapped with valueOf, so an unknown name throws IllegalArgumentException,
     * which the catch below logs; the four repositories are then skipped too. A null type reaches
     * the else branch, and the repositories still receive the message.
     */
    fun handleUnityMessage(geMessage: GEMessage) {
        try {
            when (geMessage.type?.let { SliderEnums.GEMessageType.valueOf(it) }) {
                SliderEnums.GEMessageType.gameLoaded -> {
                    KibanaSliderLogger.logGameMessage("gameLoaded")
                    val gameName = geMessage.args?.gameName
                    handleOrientation()
                    gameLoadedTracker.postValue(geMessage.args?.gameName)
                    showGameLoaderView.postValue(false)
                    // The popup flag is posted true only when it is currently null or false, so it
                    // is set once per session rather than on every load.
                    val unfinishedPopup: Boolean = unfinishedGameLaunchPopup.value ?: false
                    if (!unfinishedPopup) {
                        unfinishedGameLaunchPopup.postValue(true)
                    }
                }
                // Shows the loader and marks progress 1 before reloadGame decides between a plain
                // reload and a reconnect.
                SliderEnums.GEMessageType.reloadGame -> {
                    showGameLoaderView.postValue(true)
                    gameProgressStatus.postValue(1)
                    reloadGame()
                }
                SliderEnums.GEMessageType.requestForGameAvailability -> {
                    requestForGameAvailabilitySuccess.postValue(true)
                }
                // Reloads the last game before the close event is posted, so the window closes
                // with the game state already reset.
                SliderEnums.GEMessageType.closeSliderWindow -> {
                    reloadGame()
                    closeSliderGameWindow.postValue(true)
                }
                else -> {}
            }
            // Every message, including the types handled above, is also forwarded to each
            // repository.
            sliderGameMessagesRepository.handleUnityMessage(geMessage)
            rouletteGameMessageRepository.handleUnityMessage(geMessage)
            blackJackGameMessageRepository.handleUnityMessage(geMessage)
            slotGameMessageRepository.handleUnityMessage(geMessage)
        } catch (e: Exception) {
            KibanaSliderLogger.logUnityError(e.localizedMessage)
        }
    }

    /**
     * RTMS notifications go only to the RTMS repository and are never seen by the game
     * repositories.
     */
    fun handleRTMSMessage(notification: Notification) {
        rtmsMessageRepository.messageFromRTMS(notification)
    }

    fun getGamesList(): LiveData<ArrayList<GameMetaData>> = _gamesListData

    /**
     * Everything is gated on a UK user who has not opted in, both read from gameInitAPIData, so
     * calling this before the game init response arrives does nothing.
     */
    fun initTimers() {
        if (isUKUser() && !isRCPUOpted()) {
            // when the site is UK & RCPU is turned off then we can try to initialise timers
            // to check for RCPU popup.

            val isRTMSServerConnected: Boolean? = gameServerRepository.isRTMSServerConnectedEvent().value
            // A null connection state counts as unknown, so no connect attempt is made; only an
            // explicit false triggers one.
            if (isRTMSServerConnected!= null && !isRTMSServerConnected) {
                // we will try to connect RTMS server only when it's found to be disconnected(for any reason)
                gameServerRepository.connectRTMSServer()
            }

            // initialise the 'One Hour timer' for RCPU popup timer to appear
            initRCPUOneHourTimer()

            // initialise the 'Idle timer'
            initRCPUIdleTimer()
        }
    }

    /**
     * Uses postValue, so observers receive the name, the loader and progress 1 on a later
     * main-thread pass, in posting order per LiveData.
     */
    fun sendGameAvailableToUnity(gameName: String) {
        loadedGameName.postValue(gameName)
        showGameLoaderView.postValue(true)
        sliderGameMessagesRepository.sendGameAvailableToUnity(gameName)
        gameProgressStatus.postValue(1)
    }

    fun getCurrentGameName(): LiveData<String> = loadedGameName

    fun getBrandDNSLiveData(): MutableLiveData<String> {
        return brandDNS
    }

    fun getEzNavClickEventAction(): LiveData<Int> = ezNavClickEvent

    fun getCloseSliderGameWindowEvent(): LiveData<Boolean> = closeSliderGameWindow

    fun getLmtGameMetaDataEvent(): MutableLiveData<List<GameMetaData>> = lmtGameMetaData

    /**
     * Matches the game id case-insensitively and returns that entry's display name; for example
     * "Roulette" finds an entry whose game is "roulette". A null game, an empty or unset list, or
     * no match returns an empty string, never null.
     */
    fun getGameName(game: String?): String? {
        getGamesList().value?.forEach {gameItem ->
            if (game != null && gameItem.game.equals(game, ignoreCase = true)) return gameItem.name
        }
        return ""
    }

    /**
     * These getters throw UninitializedPropertyAccessException before the timers are created;
     * check getRcpuIdleTimerIsInitialised or getRcpuOneHourTimerIsInitialised first.
     */
    val getRcpuIdleTimer: CountDownTimer
        get() = rcpuIdleTimer

    val getRcpuIdleTimerState: Int
        get() = rcpuIdleTimerState

    val getRcpuOneHourTimer: CountDownTimer
        get() = rcpuOneHourTimer

    val getRcpuOneHourTimerState: Int
        get() = rcpuOneHourTimerState

    /**
     * Requests FetchRegulatoryInfo with feature RCP for the given operation type; the response
     * goes to handleRcpuStateResponse on the main thread, and nothing is sent without brandDNS and
     * sliderAuthorize.
     */
    fun getRCPUState(operationType: String) {
        val brandDNSLocal: String? = brandDNS.value
        brandDNSLocal?.let { baseUrl ->
            val sliderAuthorizeLocal: SliderAuthorize? = sliderAuthorize.value
            sliderAuthorizeLocal?.let { authModel ->
                val RCPUUrl = Uri.parse(baseUrl).buildUpon()
                    .path("/FetchRegulatoryInfo.action")
                    .appendQueryParameter("operationType", operationType)
                    .appendQueryParameter("feature", "RCP")
                    .appendQueryParameter("invokerProduct", authModel.invokerProduct)
                    .appendQueryParameter("ssoKey", authModel.ssoSecureToken)
                    .build()
                job = CoroutineScope(dispatcher + exceptionHandler).launch {
                    val RCPUresponse = sliderGameAPIRepository.getRCPUState(RCPUUrl.toString())
                    withContext(Dispatchers.Main) {
                        handleRcpuStateResponse(RCPUresponse)
                    }
                }
            }
        }
    }

    fun getRcpuIdleTimerIsInitialised(): Boolean = ::rcpuIdleTimer.isInitialized

    /**
     * Creates the idle timer only once, so a later change to idleTimeForOneHourPopup has no
     * effect; for example, 20 minutes gives 20 * 60000 = 1200000 ms. The view model is passed to
     * the timer.
     */
    fun initRCPUIdleTimer() {
        val sliderAuthorizeLocal: SliderAuthorize? = sliderAuthorize.value
        sliderAuthorizeLocal?.let { authModel ->
            if (!::rcpuIdleTimer.isInitialized) {
                // will initialise the [rcpuIdleTimer] if it is still 'uninitialised'
                val time = authModel.idleTimeForOneHourPopup * 60000 // 'x' minutes() ==> converted to milliSeconds
                rcpuIdleTimer = RcpuIdleTimer(time.toLong(), this)
            }
        }
    }

    /**
     * Same pattern as the idle timer, using sessionTimeForOneHourPopup; for example, 60 minutes
     * gives 3600000 ms.
     */
    fun initRCPUOneHourTimer() {
        val sliderAuthorizeLocal: SliderAuthorize? = sliderAuthorize.value
        sliderAuthorizeLocal?.let { authModel ->
            if (!::rcpuOneHourTimer.isInitialized) {
                // will initialise the [rcpuOneHourTimer] if it is still 'uninitialised'
                val time = authModel.sessionTimeForOneHourPopup * 60000 // 'x' minutes() ==> converted to milliSeconds
                rcpuOneHourTimer = RcpuOneHourTimer(time.toLong(), this)
            }
        }
    }

    /**
     * equals with false means ignoreCase is off, so only an exact "success" counts; a null
     * statusMsg or any other operation type posts nothing.
     */
    internal fun validateRCPUResponse(obj: RCPUResponseObj) {
        when (obj.operationType) {
            "closeGame" -> {
                if (obj.statusMsg.equals("success", false)) {
                    closeSliderGameWindow.postValue(true)
                }
            }
            "getRcpState", "keepPlaying" -> {
                if (obj.statusMsg.equals("success", false)) {
                    showRCPUDialog.postValue(true)
                }
                // Polling continues only while a response carries an interval, and it always
                // resumes as getRcpState, even after keepPlaying.
                obj.pollingHints?.nextPollIntervalInSecs?.let {
                    startRCPUNextPollTimer(it, "getRcpState")
                }
            }
        }
    }

    fun resetElapsedTimer() {
        //by resetting the timer , we are making the LiveData 'resetElapsedTime' to be 'true'
        resetElapsedTime.postValue(true)
    }


    fun getResetElapsedTimeEvent(): LiveData<Boolean> = resetElapsedTime

    /**
     * Checks the UK and opt-in state again on every call, then starts only an initialized timer
     * that is in the ready state.
     */
    fun startRCPUIdleTimer() {
        if (isUKUser() && !isRCPUOpted()) {
            if (::rcpuIdleTimer.isInitialized && rcpuIdleTimerState == 2) {
                // timer can be started only when the rcpuIdleTimer is in Ready state
                rcpuIdleTimerState = 1
                rcpuIdleTimer.start()
            }
        }
    }

    fun startRCPUOneHourTimer() {
        if (isUKUser() && !isRCPUOpted()) {
            if (::rcpuOneHourTimer.isInitialized && rcpuOneHourTimerState == 2) {
                // timer can be started only when the rcpuOneHourTimer is in Ready state
                rcpuOneHourTimerState = 1
                rcpuOneHourTimer.start()
            }
        }
    }

    /**
     * Cancelling returns the timer to ready; the next start runs the countdown again from its full
     * duration, because CountDownTimer.start restarts from the beginning.
     */
    fun stopRCPUIdleTimer() {
        if (isUKUser() && !isRCPUOpted()) {
            if (::rcpuIdleTimer.isInitialized && rcpuIdleTimerState == 1) {
                // timer can be stopped only when the rcpuIdleTimer is in Running state
                rcpuIdleTimerState = 2
                rcpuIdleTimer.cancel()
            }
        }
    }

    fun stopRCPUOneHourTimer() {
        if (isUKUser() && !isRCPUOpted()) {
            if (::rcpuOneHourTimer.isInitialized && rcpuOneHourTimerState == 1) {
                // timer can be stopped only when the rcpuOneHourTimer is in Running state
                rcpuOneHourTimerState = 2
                rcpuOneHourTimer.cancel()
            }
        }
    }


    fun getShowRCPUDialogEvent(): LiveData<Boolean> = showRCPUDialog

    /**
     * Sends the message to Unity as an object tagged with the last played game, whereas
     * handleOrientation sends a Gson JSON string.
     */
    fun UpdateUnityBalance(balance: String) {
        val gameMessage = GEMessage()
        gameMessage.type = "UpdateUnityBalance"
        val args = GEMessageArgs()
        args.gameName =  SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String
        args.balance = balance
        gameMessage.args = args
        UnitySendMessageHelper.sendMessageToUnity(gameMessage)
    }

    /**
     * Does nothing when unauthorized; otherwise it delegates to the two-argument callKpiDetailsApi
     * overload on the dispatcher, and exceptionHandler swallows any failure.
     */
    fun callKpiDetailsApi(kpiReqModel: KPIReqModel) {
        val sliderAuthorizeLocal: SliderAuthorize? = sliderAuthorize.value
        sliderAuthorizeLocal?.let { authModel ->
            job = CoroutineScope(dispatcher + exceptionHandler).launch {
                callKpiDetailsApi(authModel, kpiReqModel)
            }
        }
    }

    fun getRcpuOneHourTimerIsInitialised(): Boolean {
        return ::rcpuOneHourTimer.isInitialized
    }


    /**
     * The result follows the order of the dynacon list, not the feed. For example, supported ["a",
     * "b"] against feed games ["B", "A", "C"] gives [A, B]. A duplicate supported name adds the
     * game twice, and a null dynacon list or no matches does nothing at all.
     */
    fun compareGamesListWithDynaconGames(list: List<GameMetaData>) {
        dynconSupportedGamesList.value?.let { supportedGames ->
            val initListOfGames = ArrayList<GameMetaData>()

            supportedGames.forEach { supportedGame ->
                list.forEach { game ->
                    if (supportedGame.equals(game.game, ignoreCase = true)) {
                        initListOfGames.add(game)
                    }
                }
            }


            if (initListOfGames.isNotEmpty()) {
                KibanaSliderLogger.logGameList(initListOfGames)

                var loadGame = ""
                    //if the last game is in the list then it should serve as default game
                initListOfGames.forEach {
                    // This default check is case-sensitive, unlike the filter above, so a stored
                    // "Roulette" does not select a game listed as "roulette".
                    if (it.game != null && it.game.equals(SliderGamePref.preferences?.getString(
                            "LAST_PLAYED_GAME", "") as String, ignoreCase = false)) {
                        loadGame = it.game!!
                    }

                }
                // An entry only joins the list when its game equals a supported name, so its game
                // is non-null here, and the first entry becomes the fallback.
                if (loadGame.isEmpty() && initListOfGames[0].game != null) {
                    // default game where
                    // 1. last played game is not available in the list
                    // 2. first game id is not null
                    loadGame = initListOfGames[0].game!!
                }
                // Stored before game init so that reloadGame, switchGame and UpdateUnityBalance
                // read the chosen game.
                SliderGamePref.set("LAST_PLAYED_GAME", loadGame)
                KibanaSliderLogger.logLastLoadedGame(loadGame)
                // Game init, the server connection and then the list publication are started in
                // this order; the list reaches observers through postValue.
                getGameInitAPI(loadGame)
                gameServerRepository.connectToGameServer()
                _gamesListData.postValue(initListOfGames)
            }
        }

    }

    /**
     * An empty LAST_PLAYED_GAME only resets the unfinished status. Otherwise the reconnect path is
     * used when socketConnectAndReconnectForAllGames is on, or when the game is marked unfinished;
     * any other case is a plain reload with progress 1.
     */
    fun reloadGame() {
        unfinishedGameStatus.postValue(SliderEnums.UnfinishedGameStatus.UnfinishedGameNone)
        val game = SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String
        if (game.isNotEmpty()) {
            val auth: EnableDisableSliderFeaturesConfig? = sliderAuthorize.value?.enableDisableSliderFeaturesConfig
            if (auth == null || !auth.socketConnectAndReconnectForAllGames) {
                val gameIsUnfinished: Boolean? = unfinishedStatusGameWise[game]
                if (unfinishedStatusGameWise.containsKey(game) && gameIsUnfinished == true) {
                    sliderGameMessagesRepository.checkUnloadGame(game)
                    loadedGameName.postValue(game)
                    showGameLoaderView.postValue(true)
                    // Setting reconnectServer makes the next LoginSuccessResponse send the game to
                    // Unity instead of reporting a first login.
                    reconnectServer.postValue(true)
                } else {
                    showGameLoaderView.postValue(true)
                    sliderGameMessagesRepository.reloadGame()
                    gameProgressStatus.postValue(1)
                }
            } else {
                sliderGameMessagesRepository.checkUnloadGame(game)
                loadedGameName.postValue(game)
                showGameLoaderView.postValue(true)
                reconnectServer.postValue(true)
            }

        }
    }

    fun getShowRCPUOneHourDialogEvent(): LiveData<Boolean> = showRCPUOneHourDialog

    fun getSliderVisible(): MutableLiveData<Boolean> = _isSliderVisible

    /**
     * Window status 1 sends orientation 1 and status 2 sends orientation 3; any other status or
     * null sends nothing.
     */
    fun handleOrientation() {

        val value =
            when (sliderWindowStatus.value) {
                1 -> 1
                2 -> 3
                else -> null
            }
        if (value != null) {
            val args = GEMessageArgs()
            args.orientation = value
            var gameRequest: GEMessage? = GEMessage(
                "setAndroidOrientation",
                args
            )
            var request = Gson().toJson(gameRequest)
            UnitySendMessageHelper.sendMessageToUnity(request)
        }

    }

    fun getSliderWindowStatusLD(): LiveData<Int> = sliderWindowStatus

    /**
     * The preference is updated before branching, so a later reconnect login reloads this game.
     * The reconnect path is taken when the all-games flag is on or this game is marked unfinished;
     * otherwise the game is sent to Unity directly.
     */
    fun switchGame(gameName: String) {
        sliderGameMessagesRepository.checkUnloadGame(gameName)
        SliderGamePref.set("LAST_PLAYED_GAME", gameName)
        val auth: EnableDisableSliderFeaturesConfig? = sliderAuthorize.value?.enableDisableSliderFeaturesConfig
        val gameIsUnfinished: Boolean? = unfinishedStatusGameWise[gameName]
        if (auth?.socketConnectAndReconnectForAllGames == true
            || (unfinishedStatusGameWise.containsKey(gameName)
                    && gameIsUnfinished == true)
        ) {
            loadedGameName.postValue(gameName)
            showGameLoaderView.postValue(true)
            reconnectServer.postValue(true)
        } else {
            sendGameAvailableToUnity(gameName)
        }
    }

    /**
     * Compares bIO_COUNTRY with each entry of ukCountryList using ==, which is case-sensitive;
     * return@loop leaves the run block at the first match. Missing init data, country or list
     * gives false.
     */
    fun isUKUser(): Boolean  {

        var isUK = false
        val userCountryDetails = this.gameInitAPIData.value
        userCountryDetails?.let { countryDetails ->
            countryDetails.bIO_COUNTRY?.let { userCountry ->
                sliderAuthorize.value?.ukCountryList?.let { ukCountriesList ->
                    run loop@{
                        ukCountriesList.forEach { country ->
                            if (country == userCountry) {
                                isUK = true
                                return@loop
                            }
                        }
                    }
                }
            }
        }
        return isUK
    }

    /**
     * Defaults to true, meaning opted in, when any data is missing. A String counts as opted out
     * only if it is "false" in any case, so "FALSE" gives false but "no" gives true. A Boolean is
     * used as it is.
     */
    fun isRCPUOpted(): Boolean {

        var isOpted = true
        val userRcpuOptInStatus = this.gameInitAPIData.value
        userRcpuOptInStatus?.let { optInDetails ->
            optInDetails.optInStatus?.let { optedStatus ->

                // checking the type of optInStatus since it can be String or Boolean
                if (optedStatus is String) {

                    if (optedStatus.equals("false", ignoreCase = true)) {

                        // if the optInStatus is 'false' means the user is an 'opted out user'
                        isOpted = false
                    }
                } else if (optedStatus is Boolean){

                    isOpted = optedStatus as Boolean
                }
            }
        }

        return isOpted
    }

    /**
     * Same lookup as isUKUser against canadaCountryList; it returns false whenever any input is
     * missing.
     */
    fun isCanadaUser(): Boolean {
        var isCanada = false
        val userCountryDetails = this.gameInitAPIData.value
        userCountryDetails?.let { countryDetails ->
            countryDetails.bIO_COUNTRY?.let { userCountry ->
                sliderAuthorize.value?.canadaCountryList?.let { canadaCountryList ->
                    run loop@{
                        canadaCountryList.forEach { country ->
                            if (country == userCountry) {
                                isCanada = true
                                return@loop
                            }
                        }
                    }
                }
            }
        }
        return isCanada
    }

    /**
     * Reports the repository's record of whether a game server login was sent.
     */
    fun isGameServerLoginSent(): Boolean {
        return gameServerRepository.getIsGameServerLoginSend()
    }

    fun isPostLoginEvent(): LiveData<Boolean> = postLoginEventData

    /** The type of the session popup on screen (one of the fragment's SESSION_* / STAKE_* constants). */
    val popUpMessageData = MutableLiveData<String>()

    /** True while a session overlay covers the game. */
    var isShowingOverlay = false

    /** Which set of Spanish session texts the next popup uses (a SPANISH_*_JSON key). */
    var spanishMessagesKey: String? = null

    /** Whether Unity should be asked again for the game state. */
    val requestUnityFlag = MutableLiveData<Boolean>()

    /** The user plays from Spain (the authorized country code). */
    val isEsMarket: Boolean
        get() = sliderAuthorize.value?.countryCode.equals("ES", ignoreCase = true)

    fun setSpanishMessagesMap(key: String) {
        spanishMessagesKey = key
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun postRequestUnityFlag(flag: Boolean) {
        requestUnityFlag.postValue(flag)
    }

    /** Spain with the session settings page on: the Spanish session limits apply. */
    fun isSpainRegulatedMarket(): Boolean =
        isEsMarket && PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableSessionSettingPage == true

    /** The quick games container is used instead of the ez nav header. */
    fun isQuickGameScreen(): Boolean =
        PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableQuickGamesContainerView == true

    /** A touch on the page behind the game opens (0x01) or leaves (0x00) the slider window. */
    fun backgroundPageTouch(windowStatus: Int) {
        sliderWindowStatus.postValue(windowStatus)
    }

    /**
     * The parameters of a session event text such as "[showSessionBreakWarningMessage, 10:00, 10:30]",
     * without the brackets and the event name.
     */
    fun trimJsEventUri(eventText: String): Vector<Any?> {
        // Values stay as trimmed strings, and a comma inside a value splits it. "[x]" or an empty
        // text gives an empty vector, because drop(1) removes the only piece.
        val values = Vector<Any?>()
        eventText.trim().removePrefix("[").removeSuffix("]").split(",").map { it.trim() }.drop(1)
            .forEach { values.add(it) }
        return values
    }

    /**
     * Cancels only the last stored job, any pending poll callbacks and whichever timers were
     * created; the timer states are left as they were.
     */
    public override fun onCleared() {
        super.onCleared()
        job?.cancel()
        handler?.removeCallbacksAndMessages(null)
        if (::rcpuIdleTimer.isInitialized) rcpuIdleTimer.cancel()
        if (::rcpuOneHourTimer.isInitialized) rcpuOneHourTimer.cancel()
    }
}
