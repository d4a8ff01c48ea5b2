/*
 * Relays messages between the Unity game engine and the game server. Unity messages come in
 * through messageFromUnity and are dispatched by their type string; server messages come in
 * through messageFromGameServer and are dispatched by their exact class. The launch path runs like
 * this: Unity reports gameAvailable, the handler either loads an unfinished game stored from the
 * last lobby message or sends an availability request guarded by a 15-second timer, the
 * availability reply triggers a game init request, and the init reply becomes a loadGame message
 * for Unity that is also cached under the game name. The state shared along this path is the last
 * availability reply, the unfinished-game list, the cached load messages and the launch timestamp
 * used for the load-time KPI.
 */
package com.ralvetro.bridge;

import app.logging.AppLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ralvetro.gameserver.GeMessages.GEGameArgs;
import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.ralvetro.gameserver.GeMessages.GEMessageArgs;
import com.ralvetro.gameserver.GeMessages.GEMessageData;
import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.gameserver.MessageServices.BaseMessageService;
import com.ralvetro.gameserver.impl.PGConnectionOpener;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.gameserver.servererror.ServerError;
import com.ralvetro.kibana.KibanaSliderLogger;
import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.databases.SliderPreferences;
import com.ralvetro.slidergame.fragments.GameFragment;
import com.ralvetro.slidergame.model.kpitracking.KPIReqModel;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.network.PosSliderImpl;
import com.ralvetro.slidergame.utils.SliderGameConstants;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.brabelio.rtms.client.Notification;
import com.unity3d.player.UnityPlayer;

import common.Message;
import common.messages.RequestTerminateLoggedOnOtherMachine;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import messages.BalanceDetailReq;
import messages.BalanceDetailRes;
import messages.CasinoCompositeGameMessage;
import messages.CasinoCompositeLobbyMessage;
import messages.ErrorResponse;
import messages.ErrorResponseToLobby;
import messages.GameAvailabilityReq;
import messages.GameAvailabilityRes;
import messages.GameInitReq;
import messages.GameInitResponse;
import messages.PositionalParameter;
import messages.SendUnfinishedReq;
import messages.UnfinishedGameInfo;

/**
 * Registered with NotificationMessageCenter as a listener; both flushPGConnectionData and
 * terminateConnection remove this instance as an observer there when the connection is torn down.
 */
public class MessageHandler extends BaseMessageService implements NotificationMessageListener {

    /**
     * Used for preferences, localized strings, connection utilities and local broadcasts, and kept
     * for the lifetime of the handler.
     */
    private Context mContext;
    /**
     * Raised just before each availability request and cleared when a reply arrives; the
     * 15-second timer reads it to decide whether to show the error.
     */
    private boolean isGameAvailableResFailed = false;
    /**
     * Last availability reply from the server. sendGameInitReq reads the requested game name from
     * it, and setLoadGameArgs reads the balance, default bet index, positional parameters and
     * extended attributes, so an init reply is turned into a load message only after this field
     * has been set.
     */
    private GameAvailabilityRes gameAvailabilityRes;
    /**
     * Replaced with a new list on each composite lobby message that carries unfinished games, and
     * holds every unfinished game of that message.
     */
    private ArrayList<UnfinishedGameInfo> mUnfinishedGameList;
    /**
     * Handler and runnable of the pending availability timer. Each new request replaces both, and
     * stopGameAvailabilityTimer sets both back to null.
     */
    private Handler gameAvailabilityHandler;
    private Runnable gameAvailabilityRunnable;
    /**
     * Holds, per game name, the last loadGame message built from a normal init reply. When the
     * same game is reported available again, this message can go to Unity at once while a fresh
     * availability request is sent.
     */
    private HashMap<String, GEMessage> preSavedDataMap;
    /**
     * Milliseconds at which Unity last reported a game available. sendKPIGameLoadDetails subtracts
     * it from the load time and then resets it to 0. For example, a value of 1000 and a load at
     * 4500 give 3500 ms. If it is still 0, the measured time equals the full current clock value.
     */
    private long gameAvailableTimeStamp = 0;

    /**
     * Starts with an empty list and an empty map, so lookups made before the first lobby message
     * or init reply find nothing instead of failing.
     */
    public MessageHandler(Context context) {
        mContext = context;
        mUnfinishedGameList = new ArrayList<>();
        preSavedDataMap = new HashMap<>();
    }

    @Override
    public void messageFromGameServer(Message message, int sourceID) {
        AppLogger.debug("##SG from gameserver", "" + message.toString());
        handleGameServerMessage(message);
    }

    @Override
    public void messageFromRTMS(Notification notification) {

    }

    @Override
    public void messageFromUnity(GEMessage message) {
        handleGEMessage(message);
    }

    /**
     * valueOf throws IllegalArgumentException for a type string that is not a constant name. The
     * default branch therefore logs only constants that have no case here, and cases with an empty
     * body are accepted and ignored.
     */
    private void handleGEMessage(GEMessage message) {// from Unity
        SliderEnums.GEMessageType messageType = SliderEnums.GEMessageType.valueOf(message.getType());
        switch (messageType) {
            case initialised:
                break;
            case gameAvailable:
                /**
                 * send game availabilty req to GS
                 */
                handleGEAvailable(message);
                break;
            case message:
                /**
                 * for Some messages from GE to Native
                 */
                handleGEMessageArgs(message.getArgs());
                break;
            case gameIdle:
                break;
            case gameActive:
                break;
            case gameLoaded:
                handleGameLoaded(message);
                break;
            case initialiseGame:
                break;
            case gameLoading:
                break;
            case unityClose:
                // Unity closing tears down the game-server connection state.
                flushPGConnectionData();
                break;
            case gameUnloading:
                break;
            case gameUnloaded:
                break;
            case openDepositeUrl:
                openDepositURL();
                break;
            case updateAppBalance:
                updateAppBalance();
                break;
            case reloadGame:
                reloadCurrentGame();
                break;
            case unFinishedGameStart:
                sendUnfinishedReq();
                break;
            case unfinishedOkayButtonAction:
                removeUnfinishedGameFromList(message.getArgs());
                break;
            case customGameBalanceUpdated:
                handleCustomBalanceUpdated(message.getArgs());
                break;
            case GameState:
                handleGameState(message.getArgs());
                break;
            default:
                AppLogger.debug("handle GE default", "" + message.getType());
        }
    }

    /**
     * Clears the game list, drops the current peer id, clears the SSO token and the stored
     * authorization, closes any open connections and stops this handler receiving notifications.
     */
    private void flushPGConnectionData() {
        GameFragment.getInstance().clearGameList();
        removePeerID();
        PGConnectionUtils.getInstance(mContext).setSSOTokenNull();
        PGConnectionUtils.getInstance(mContext).setSliderAuthorize(null);
        if (PGConnectionOpener.pgConnector != null) {
            PGConnectionOpener.pgConnector.closeAllConnections();
        }
        NotificationMessageCenter.getInstance(mContext).removeObserver(this);
        // Resets the count of loaded dummy games to the total, the same reset that
        // terminateConnection performs.
        NotificationMessageCenter.dummyGamesLoadedCount = NotificationMessageCenter.totalDummyGamesCount;
    }


    /**
     * Only the balance args type leads to a request, matched case-insensitively against the enum
     * name; every other args type is ignored.
     */
    private void handleGEMessageArgs(GEMessageArgs args) {
        if (args.getMessageType().equalsIgnoreCase(SliderEnums.GEArgsMessageType.balance.name())) {
            sendBalanceDetailsReqToGS();
        }
    }

    /**
     * A custom balance update reuses the availability request. handleGameAvailabilityRes then uses
     * the game progress status to decide whether the reply only refreshes the balance.
     */
    private void handleCustomBalanceUpdated(GEMessageArgs args) {
        try {
            if (args.getGameName() != null) {
                sendGameAvailableToGS(args.getGameName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * In this message the game-name field carries the state string. When the status is true and
     * the state equals Ended ignoring case, the session win/loss summary is shown.
     */
    private void handleGameState(GEMessageArgs args) {
        if (args != null && args.getStatus()) {
            String gameState = args.getGameName();
            if (gameState != null)
                if (gameState.equalsIgnoreCase(SliderEnums.GEArgsMessageType.Ended.name())) {
                    GameFragment.getInstance().setSessionWinLossSummaryLayoutVisibility(true);
                }
        }
    }

    private void updateAppBalance() {
        GameFragment.getInstance().updateAppBalance();
    }

    private void openDepositURL() {
        GameFragment.getInstance().openDepositURL(null);
    }

    /**
     * Acts only when the args status is true. It records the launch time for the KPI, marks no
     * game as loaded, drops the previous game's peer id and saves the game type before deciding
     * how to load.
     */
    private void handleGEAvailable(GEMessage message) {
        if (message != null) {
            if (message.getArgs().getStatus()) {

                gameAvailableTimeStamp = System.currentTimeMillis();

                SliderGameUtils.isGameLoaded = false;

                /**
                 * Check If unfinished Game and send unfinished Req
                 * */
                removePeerID();
                String gameName = message.getArgs().getGameName();

                SliderPreferences.saveGameType(mContext, gameName);

                // When an unfinished game exists, the running game is unloaded and the unfinished
                // state is loaded instead; no availability request is sent on this branch.
                UnfinishedGameInfo unfinishedGameInfo = getUnfinishedGame(gameName);
                if (unfinishedGameInfo != null) {
                    unloadGame(gameName);
                    sendUnfinishedGameInfo(unfinishedGameInfo);
                } else {
                    // A cached load message goes to Unity first, followed by a bet-limit message.
                    // The availability request still goes out afterwards, so fresh data reaches
                    // Unity through the normal init path.
                    if (preSavedDataMap.get(gameName) != null) {
                        sendMessagesToUnity(preSavedDataMap.get(gameName));
                        sendCustomBetLimitMessage();
                    }
                    sendGameAvailableToGS(gameName);
                }
            }
        }
    }

    /**
     * Sent through NotificationMessageCenter as a Unity message rather than straight to Unity, so
     * it reaches whichever observers that center dispatches to.
     */
    private void sendCustomBetLimitMessage() {
        GEMessage message = new GEMessage();
        message.setType(SliderEnums.GEMessageType.customLoadBetLimits.name());
        NotificationMessageCenter.getInstance(mContext).messageFromUnity(message);
    }

    private void reloadCurrentGame() {
        SliderGameUtils.reloadCurrentGame();
    }

    /**
     * Removes the first entry whose name matches ignoring case. A null args, a null name, an empty
     * list or an unknown name leaves the list unchanged.
     */
    private void removeUnfinishedGameFromList(GEMessageArgs geMessageArgs) {
        if (geMessageArgs != null) {
            String gameName = geMessageArgs.getGameName();
            if (gameName != null) {
                if (mUnfinishedGameList != null && mUnfinishedGameList.size() > 0) {
                    UnfinishedGameInfo unfinishedGameInfo = getUnfinishedGameByGameName(gameName);
                    if (unfinishedGameInfo != null) {
                        mUnfinishedGameList.remove(unfinishedGameInfo);
                    }
                }
            }
        }
    }

    /**
     * Marks game progress completed, then sends Unity an error with a single OK action mapped to
     * RELOAD. The message key is passed as a raw string and only the title is localized. If
     * anything throws, the stack trace is printed and nothing is sent.
     */
    private void sendGameErrorMessageToUnity() {
        try {
            SliderGameUtils.setGameProgressStatusCompleted();
            GEMessageData data = new GEMessageData();
            Hashtable<String, Integer> actionsArray = new Hashtable<>();
            actionsArray.put(SliderEnums.ErrorActionTitle.OK.getTtitle(), SliderEnums.ErrorActionType.RELOAD.getErrorType());
            data.setActions(actionsArray);
            data.setMessage("error_technical_issue");
            data.setErrorTitle(LocaleHelper.getString(mContext, R.string.game_error_title));
            GEMessageArgs messageArgs = new GEMessageArgs(SliderEnums.GEArgsMessageType.error.name(), data);
            GEMessage message = new GEMessage();
            message.setArgs(messageArgs);
            message.setType(SliderEnums.GEMessageType.message.name());
            sendMessagesToUnity(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps run in this order: save the game type, dismiss the splash, set the loaded flag, update
     * the bubble, notify the fragment, then report load time, so the KPI is sent after the UI has
     * been updated.
     */
    private void handleGameLoaded(GEMessage message) {
        SliderPreferences.saveGameType(mContext, message.getArgs().getGameName());
        GameFragment.getInstance().dismissSplash();
        SliderGameUtils.isGameLoaded = true;
        GameFragment.getInstance().updateGameBubbleVisible();
        GameFragment.getInstance().onGameLoaded(message.getArgs().getGameName());
        sendKPIGameLoadDetails(message.getArgs().getGameName());
    }

    /**
     * Skipped when no authorization is stored. Fields with no value on this path are filled with
     * -1 or fixed strings, and the table id is the current peer id held by the base service. Any
     * exception is printed and the report is dropped.
     */
    private void sendKPIGameLoadDetails(String gameName) {
        try {
            if (getSliderAuthObj() != null) {
                long timeTaken = 0;
                // The elapsed time since gameAvailable is reported as the icon click time, and the
                // timestamp is cleared so that a later load with no new launch is measured from 0.
                timeTaken = (System.currentTimeMillis() - gameAvailableTimeStamp);
                gameAvailableTimeStamp = 0;
                SliderAuthorize authObj = getSliderAuthObj();
                KPIReqModel reqModel = new KPIReqModel();
                reqModel.setBrandId(authObj.getBrand());
                reqModel.setBrowser(-1);
                reqModel.setBrowserVersion(-1);
                reqModel.setCategory("Slider");
                reqModel.setChannelId(authObj.getGameChannel());
                reqModel.setClientVersion(-1);
                reqModel.setColNumber(1);
                reqModel.setDeviceMake(SliderGameConstants.KPI_DEVICE_MANUFACTURER);
                reqModel.setDeviceModel(SliderGameConstants.KPI_DEVICE_MODEL);
                reqModel.setGameIconClickTime((double) timeTaken);
                reqModel.setGamePosition(getGamePosition(gameName));
                reqModel.setGameVariantName(gameName);
                reqModel.setInvokerProductId(authObj.getInvokerProduct());
                reqModel.setIconSize(1);
                reqModel.setLobbyType("Native");
                reqModel.setMobile(String.valueOf(true));
                reqModel.setOperatingSystem("Android");
                reqModel.setOperatingSystemVersion(SliderGameConstants.KPI_DEVICE_OS_VERSION);
                reqModel.setRowNumber(-1);
                reqModel.setSecureToken(authObj.getSsoSecureToken());
                reqModel.setSubCategory(-1);
                reqModel.setTableId(mGamePeerID);
                reqModel.setUserAgent("");
                reqModel.setUserId(authObj.getAccountName());
                reqModel.setVendorId("INHOUSE");
                PosSliderImpl sliderImpl = new PosSliderImpl(mContext);
                sliderImpl.sendGameDetailsKPI(authObj.getGameLaunchKPIURL(), reqModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the game's index in the fragment's supported-games list. For a list [a, b, c] and
     * the name c, the result is 2. A name not in the list gives -1, and a null or empty list or a
     * thrown exception gives 0.
     */
    private int getGamePosition(String gameName) {
        try {
            List<String> gameList = GameFragment.getInstance().getDynaconSupportedCountryGamesList();
            if (gameList != null && gameList.size() > 0) {
                return gameList.indexOf(gameName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * The failure flag is raised and the timer started before the request is sent, so a request
     * that gets no reply shows the error after 15 seconds. When no authorization is stored,
     * nothing is sent and no timer starts.
     */
    private void sendGameAvailableToGS(String gameNameFromGE) {
        try {
            if (getSliderAuthObj() != null) {
                isGameAvailableResFailed = true;
                startGameAvailabilityTimer();
                GameAvailabilityReq gameAvailabilityReq = new GameAvailabilityReq((byte) 0xff, gameNameFromGE, getSliderAuthObj().getInvokerProduct(), getExtendedAttributes());
                AppLogger.debug("##SG to gameserver", "" + gameAvailabilityReq.toString());
                sendMessageToGameServer(gameAvailabilityReq);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * new Handler() binds to the looper of the calling thread. The runnable reads the flag only
     * when it fires, so a reply that arrived in the meantime suppresses the error even if the
     * callback is still posted.
     */
    private void startGameAvailabilityTimer() {
        try {
            gameAvailabilityHandler = new Handler();
            gameAvailabilityRunnable = () -> {
                if (isGameAvailableResFailed) {
                    // send error to Unity
                    sendGameErrorMessageToUnity();
                }
            };
            // Delay of 15000 ms, after which the error is shown unless a reply has cleared the
            // flag.
            gameAvailabilityHandler.postDelayed(gameAvailabilityRunnable, 15000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending check and drops both references; it does nothing when no timer is held.
     */
    private void stopGameAvailabilityTimer() {
        try {
            if (gameAvailabilityHandler != null) {
                gameAvailabilityHandler.removeCallbacks(gameAvailabilityRunnable);
                gameAvailabilityRunnable = null;
                gameAvailabilityHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendBalanceDetailsReqToGS() {
        BalanceDetailReq balanceDetailReq = new BalanceDetailReq();
        sendMessageToGameServer(balanceDetailReq);
    }

    private void sendUnfinishedReq() {
        SendUnfinishedReq sendUnfinishedReq = new SendUnfinishedReq();
        sendMessageToGameServer(sendUnfinishedReq);
    }


    /**
     * Scans the whole list and returns the last entry whose name matches ignoring case, or null
     * when none matches.
     */
    private UnfinishedGameInfo getUnfinishedGame(String gameName) {
        UnfinishedGameInfo unfinishedGameInfo = null;
        for (UnfinishedGameInfo gameInfo : mUnfinishedGameList) {
            if (gameInfo.getGameName().equalsIgnoreCase(gameName)) {
                unfinishedGameInfo = gameInfo;
            }
        }
        return unfinishedGameInfo;
    }

    /**
     * Unlike getUnfinishedGame, returns the first match ignoring case and stops scanning there.
     */
    private UnfinishedGameInfo getUnfinishedGameByGameName(String gameName) {
        for (UnfinishedGameInfo gameInfo : mUnfinishedGameList) {
            if (gameInfo.getGameName().equalsIgnoreCase(gameName)) {
                return gameInfo;
            }
        }
        return null;
    }

    /**
     * Tells Unity to unload the named game; a null name sends nothing.
     */
    private void unloadGame(String gameName) {
        if (gameName != null) {
            GEMessageArgs args = new GEMessageArgs();
            args.setGameName(gameName);
            GEMessage geMessage = new GEMessage(SliderEnums.GEMessageType.unloadGame.name(), args);
            sendMessagesToUnity(geMessage);
        }
    }


    /**
     * Compares exact classes, so a message whose class is a subclass of these types matches no
     * branch and is ignored.
     */
    private void handleGameServerMessage(Message message) {
        if (message.getClass() == GameAvailabilityRes.class) {
            handleGameAvailabilityRes((GameAvailabilityRes) message);
        } else if (message.getClass() == GameInitResponse.class) {
            handleGameInitRes((GameInitResponse) message);
        } else if (message.getClass() == BalanceDetailRes.class) {
            handleBalanceDetailRes((BalanceDetailRes) message);
        } else if (message.getClass() == ErrorResponse.class) {
            handleErrorRes((ErrorResponse) message);
        } else if (message.getClass() == ErrorResponseToLobby.class) {
            handleErrorResToLobby(message);
        } else if (message.getClass() == CasinoCompositeGameMessage.class) {
            handleCompositeGameMessage((CasinoCompositeGameMessage) message);
        } else if (message.getClass() == CasinoCompositeLobbyMessage.class) {
            handleCompositeLobbyMessage((CasinoCompositeLobbyMessage) message);
        } else if (message.getClass() == RequestTerminateLoggedOnOtherMachine.class) {
            // Being logged on elsewhere tears down the connection and then shows the
            // single-instance dialog.
            terminateConnection();
            GameFragment.getInstance().showSingleGameInstanceDialog();
        }
    }

    /**
     * Unlike flushPGConnectionData, this keeps the game list, token and authorization and calls
     * terminateConnector on the opener. Exceptions are printed, and any step that follows a
     * failure is skipped.
     */
    private void terminateConnection() {
        try {
            removePeerID();
            if (PGConnectionOpener.pgConnector != null)
                PGConnectionOpener.getInstance().terminateConnector();
            NotificationMessageCenter.getInstance(mContext).removeObserver(this);
            NotificationMessageCenter.dummyGamesLoadedCount = NotificationMessageCenter.totalDummyGamesCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only error type 11 is handled. It requests the keepPlaying message and then restarts the
     * last saved game by unloading it and reporting it available to Unity. Every other type is
     * ignored.
     */
    private void handleErrorResToLobby(Message message) {
        int errorType = ((ErrorResponseToLobby) message).getErrorType();
        if (errorType == 11) {
            new PosSliderImpl(mContext).getRCPUMessage("keepPlaying");
            String gameName = SliderGameUtils.getLastSavedGameType(mContext);
            if (gameName != null) {
                unloadGame(gameName);
                sendGameAvailableToUnity(gameName);
            }
        }
    }

    /**
     * Builds a gameAvailable message for Unity from just the game name.
     */
    private void sendGameAvailableToUnity(String game) {
        GEMessageArgs geMessageArgs = new GEMessageArgs(game);
        GEMessage message = new GEMessage(SliderEnums.GEMessageType.gameAvailable.name(), geMessageArgs);
        sendMessagesToUnity(message);
    }

    /**
     * Reads the authorization afresh on each call, so callers see whatever is stored at the time
     * of the call.
     */
    private SliderAuthorize getSliderAuthObj() {
        return PGConnectionUtils.getInstance(mContext).getSliderAuthorize();
    }


    /**
     * Builds fixed lobby attributes plus brand and secure token from the current authorization;
     * returns null when none is stored.
     */
    private Hashtable<String, String> getExtendedAttributes() {
        if (getSliderAuthObj() != null) {
            Hashtable<String, String> hash = new Hashtable<>();
            hash.put("lobbytype", "instantCasino");
            hash.put("lobbystate", "NORMAL");
            hash.put("invokerBrandId", getSliderAuthObj().getBrand());
            hash.put("secureToken", getSliderAuthObj().getSsoSecureToken());
            return hash;
        }
        return null;
    }

    /**
     * The reply is stored before branching because sendGameInitReq and later setLoadGameArgs read
     * it from the field.
     */
    private void handleGameAvailabilityRes(GameAvailabilityRes gameAvailabilityRes) {
        this.gameAvailabilityRes = gameAvailabilityRes;
        // In the balance-update flow the reply only refreshes the balance, after clearing the
        // failure flag and stopping the timer.
        if (SliderGameUtils.getGameProgressStatus().equalsIgnoreCase(SliderEnums.GameProgressStatus.GameBalanceUpdated.name())) {
            isGameAvailableResFailed = false;
            stopGameAvailabilityTimer();
            SliderGameUtils.sendUpdatedBalance(this.gameAvailabilityRes.getRequestedModeaccountCurrencyBalance().getAmount());
        } else {
            isGameAvailableResFailed = false;
            stopGameAvailabilityTimer();
            sendGameInitReq();
        }
    }

    /**
     * Sends the requested game name in both name positions of the init request; nothing is sent
     * when no authorization is stored.
     */
    private void sendGameInitReq() {
        try {
            if (getSliderAuthObj() != null) {
                GameInitReq gameInitReq = new GameInitReq(true, gameAvailabilityRes.getRequestedGameName(), gameAvailabilityRes.getRequestedGameName(), getSliderAuthObj().getInvokerProduct(), 0L, getSliderAuthObj().getBrand(), getExtendedAttributes());
                AppLogger.debug("##SG to gameserver", "" + gameInitReq.toString());
                sendMessageToGameServer(gameInitReq);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps only the account currency balance in a message-type GE message whose args type is
     * BalanceDetailRes.
     */
    private void sendBalanceDetailsResToGE(BalanceDetailRes balanceDetailRes) {
        GEMessageData geMessageData = new GEMessageData();
        geMessageData.setAccountCurrencyBalance(balanceDetailRes.getAccountCurrencyBalance());
        GEMessageArgs geMessageArgs = new GEMessageArgs(SliderEnums.GEArgsMessageType.BalanceDetailRes.name(), geMessageData);
        GEMessage geMessage = new GEMessage(SliderEnums.GEMessageType.message.name(), geMessageArgs);
        sendMessagesToUnity(geMessage);
    }

    /**
     * Merges the stored availability reply, which supplies balance, default bet index, positional
     * parameters and extended attributes, with the init reply, which supplies name, bet and
     * side-bet limits and currency details. Nothing is loaded when either is null.
     */
    private void setLoadGameArgs(GameInitResponse message) {
        if (gameAvailabilityRes != null && message != null) {
            GEGameArgs geGameArgs = new GEGameArgs();
            geGameArgs.setAccountBalance(gameAvailabilityRes.getRequestedModeaccountCurrencyBalance().getAmount());
            geGameArgs.setDefaultBetIndex(gameAvailabilityRes.getDefaultBetIndex());
            if (message.getGameName() != null) {
                geGameArgs.setGameName(message.getGameName());
            }
            geGameArgs.setHasUnfinishedGame(false);
            geGameArgs.setMaxBetAmount(message.getMaxBet().getAmount());
            geGameArgs.setMinBetAmount(message.getMinBet().getAmount());
            geGameArgs.setMaxSideBetAmount(message.getMaxSideBet().getAmount());
            geGameArgs.setMinSideBetAmount(message.getMinSideBet().getAmount());
            if (gameAvailabilityRes.getPositionalParameters() != null) {
                Vector param = gameAvailabilityRes.getPositionalParameters().getParameters();
                Vector posParam = new Vector();
                // Each positional parameter is converted to a Long, so parameters with values 5
                // and 10 become the vector [5, 10].
                for (int i = 0; i < param.size(); i++) {
                    posParam.add(Long.valueOf(((PositionalParameter) param.get(i)).getParameter()));
                }
                geGameArgs.setPositionalParamters(posParam);
            }
            geGameArgs.setGameCurrencyDetails(message.getGameCurrencyDetails());
            geGameArgs.setExtendedAttributes(gameAvailabilityRes.getExtendedAttributes());

            loadGame(geGameArgs);
        }
    }


    /**
     * Copies every GEGameArgs field into message args and sends loadGame. A null argument sends
     * nothing.
     */
    private void loadGame(GEGameArgs geGameArgs) {
        if (geGameArgs != null) {
            GEMessageArgs messageArgs = new GEMessageArgs();
            messageArgs.setAccountBalance(geGameArgs.getAccountBalance());
            messageArgs.setDefaultBetIndex(geGameArgs.getDefaultBetIndex());
            if (geGameArgs.getGameName() != null) {
                messageArgs.setGameName(geGameArgs.getGameName());
            }
            messageArgs.setHasUnfinishedGame(geGameArgs.isHasUnfinishedGame());
            messageArgs.setMaxBetAmount(geGameArgs.getMaxBetAmount());
            messageArgs.setMinBetAmount(geGameArgs.getMinBetAmount());
            messageArgs.setMaxSideBetAmount(geGameArgs.getMaxSideBetAmount());
            messageArgs.setMinSideBetAmount(geGameArgs.getMinSideBetAmount());
            messageArgs.setPositionalParamters(geGameArgs.getPositionalParamters());
            messageArgs.setGameCurrencyDetails(geGameArgs.getGameCurrencyDetails());
            messageArgs.setExtendedAttributes(geGameArgs.getExtendedAttributes());
            GEMessage geMessage = new GEMessage(SliderEnums.GEMessageType.loadGame.name(), messageArgs);

            // Only normal loads are cached, replacing any earlier entry for that name; unfinished
            // loads are not stored, so they are never replayed on a later launch.
            if (!geGameArgs.isHasUnfinishedGame()) { // need to save data to load game
                preSavedDataMap.put(geGameArgs.getGameName(), geMessage);
            }
            sendMessagesToUnity(geMessage);
        }
    }

    /**
     * The load message is sent before the peer id is registered. A non-numeric peer id is printed
     * and skipped, but the load has already gone to Unity.
     */
    private void handleGameInitRes(GameInitResponse message) {
        setLoadGameArgs(message);
        try {
            addPeerID(Integer.parseInt(message.getGamePeerId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void handleBalanceDetailRes(BalanceDetailRes message) {
        sendBalanceDetailsResToGE(message);
    }

    /**
     * Forwards each BalanceDetailRes in the composite, in order; entries of other types are
     * ignored.
     */
    private void handleCompositeGameMessage(CasinoCompositeGameMessage message) {
        Vector msgs = message.getMsgsVector();
        for (int i = 0; i < msgs.size(); i++) {
            if (msgs.get(i) instanceof BalanceDetailRes) {
                sendBalanceDetailsResToGE((BalanceDetailRes) msgs.get(i));
            }
        }
    }

    /**
     * The list is replaced only when the message holds at least one unfinished game, so a lobby
     * message with none keeps the previous list. For example, entries [X, G1, Y, G2] leave the
     * list as [G1, G2].
     */
    private void handleCompositeLobbyMessage(CasinoCompositeLobbyMessage message) {
        Vector msgs = message.getMsgsVector();
        boolean isListReset = false;
        for (int i = 0; i < msgs.size(); i++) {
            if (msgs.get(i) instanceof UnfinishedGameInfo) {
                /**
                 * unfinished game array
                 */
                if (!isListReset) {
                    mUnfinishedGameList = new ArrayList<>();
                    isListReset = true;
                }
                UnfinishedGameInfo games = (UnfinishedGameInfo) msgs.get(i);
                AppLogger.info("##SG from gameserver", "unfinished" + games.toString());
                mUnfinishedGameList.add(games);
            }
        }
    }

    /**
     * The error is shown to Unity first and progress is then marked completed; after that, the
     * template check may tear down the connection. A missing body gives an empty argument vector.
     */
    private void handleErrorRes(ErrorResponse message) {
        handleGameServerError(message.getErrorType(), message.getErrorBody() != null ? message.getErrorBody().getParameterValues() : new Vector());
        SliderGameUtils.setGameProgressStatusCompleted();
        validateErrorResponse(message);
    }

    /**
     * A missing header or body counts as template id 0. The connection is torn down and the
     * single-instance dialog is shown when the header id is 66820 or the body id is 66821.
     */
    private void validateErrorResponse(ErrorResponse errorResponse) {
        if (errorResponse != null) {
            int headerTemplateId = 0;
            int bodyTemplateId = 0;
            if (errorResponse.getErrorHeader() != null) {
                headerTemplateId = errorResponse.getErrorHeader().getTemplateID();
            }
            if (errorResponse.getErrorBody() != null) {
                bodyTemplateId = errorResponse.getErrorBody().getTemplateID();
            }
            if (headerTemplateId == 66820 || bodyTemplateId == 66821) {
                terminateConnection();
                GameFragment.getInstance().showSingleGameInstanceDialog();
            }
        }
    }

    /**
     * Registers the unfinished game's peer id before loading; a non-numeric id throws
     * NumberFormatException, which is not caught here. No account balance is set on this path.
     */
    private void sendUnfinishedGameInfo(UnfinishedGameInfo unfinishedGameInfo) {
        if (unfinishedGameInfo != null) {
            addPeerID(Integer.parseInt(unfinishedGameInfo.getGamePeerId()));
            GEGameArgs geGameArgs = new GEGameArgs();
            geGameArgs.setDefaultBetIndex(unfinishedGameInfo.getDefaultBetIndex());
            if (unfinishedGameInfo.getGameName() != null) {
                geGameArgs.setGameName(unfinishedGameInfo.getGameName());
            }
            geGameArgs.setHasUnfinishedGame(false);
            geGameArgs.setMaxBetAmount(unfinishedGameInfo.getMaxBet().getAmount());
            geGameArgs.setMinBetAmount(unfinishedGameInfo.getMinBet().getAmount());
            geGameArgs.setMaxSideBetAmount(unfinishedGameInfo.getMaxSideBet().getAmount());
            geGameArgs.setMinSideBetAmount(unfinishedGameInfo.getMinSideBet().getAmount());
            if (unfinishedGameInfo.getPositionalParameters() != null) {
                Vector param = unfinishedGameInfo.getPositionalParameters().getParameters();
                Vector posParam = new Vector();
                for (int i = 0; i < param.size(); i++) {
                    posParam.add(Long.valueOf(((PositionalParameter) param.get(i)).getParameter()));
                }
                geGameArgs.setPositionalParamters(posParam);
            }
            geGameArgs.setGameCurrencyDetails(unfinishedGameInfo.getGameCurrencyDetails());
            geGameArgs.setExtendedAttributes(unfinishedGameInfo.getExtendedAttributes());

            // The flag ends as true, so loadGame does not cache this message under the game name.
            geGameArgs.setHasUnfinishedGame(true);

            KibanaSliderLogger.getInstance().logUnfinishedGame(unfinishedGameInfo);
            loadGame(geGameArgs);

            // When a win/loss session is available, a local broadcast asks the UI to show the
            // win/loss summary.
            if (PGConnectionUtils.getInstance(mContext).isWinLossSessionAvailable()) {
                Intent intent = new Intent("BR_REGISTER_SHOW_WIN_LOSS_SUMMARY");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }

        }
    }

    /**
     * Dismisses the splash, turns the error type and arguments into a string through ServerError,
     * and sends that string to the messageFromNative method of the GameManager object in Unity.
     */
    private void handleGameServerError(Object objErrorType, Vector errorArguments) {
        GameFragment.getInstance().dismissSplash();
        ServerError serverError = ServerError.INSTANCE;
        String msg = serverError.getError(objErrorType, errorArguments);
        UnityPlayer.UnitySendMessage("GameManager", "messageFromNative", msg);
    }

}
