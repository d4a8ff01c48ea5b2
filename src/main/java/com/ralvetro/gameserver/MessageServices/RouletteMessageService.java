/*
 * Connects the Unity game engine with the game server for four roulette game types, and ignores
 * traffic for any other game. A Unity "message" carrying RouletteNewGameRequest becomes a
 * RouletteNewGameReq sent to the server. A server GameInitResponse registers the game peer and
 * sends a CasinoRequest. Each CasinoCompositeGameMessage is split up: bet limits go to Unity at
 * once and are cached per game type, and the remaining parts are merged into a single
 * RouletteNewGameResponse. The cached limits are sent again when Unity reports gameLoaded or
 * customLoadBetLimits.
 */
package com.ralvetro.gameserver.MessageServices;

import app.logging.AppLogger;

import android.content.Context;

import com.ralvetro.bridge.NotificationMessageCenter;
import com.ralvetro.bridge.NotificationMessageListener;
import com.ralvetro.gameserver.GeMessages.GEBetLimitMessage;
import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.ralvetro.gameserver.GeMessages.GEMessageArgs;
import com.ralvetro.gameserver.GeMessages.GEMessageData;
import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.kibana.KibanaSliderLogger;
import com.ralvetro.slidergame.databases.SliderPreferences;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.brabelio.rtms.client.Notification;

import common.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import messages.BetLimitMessage;
import messages.BetLimitResponse;
import messages.CasinoCompositeGameMessage;
import messages.CasinoRequest;
import messages.GameInitResponse;
import messages.GameOver;
import messages.NewGameResponse;
import messages.RouletteGameResponse;
import messages.RouletteNewGameReq;
import messages.SetBet;

public class RouletteMessageService extends BaseMessageService implements NotificationMessageListener {
    private Context mContext;
    /**
     * Holds the last bet-limit message built for each game type, keyed by
     * SliderPreferences.fetchGameType; a newer response for the same game replaces the older
     * entry.
     */
    private HashMap<String,GEMessage>preSavedBetLimits;
    public RouletteMessageService(Context context) {
        mContext = context;
        preSavedBetLimits = new HashMap<>();
    }

    private void processRouletteGEArgs(GEMessageArgs args) {
        // valueOf throws IllegalArgumentException for a type name that is not an enum constant, so
        // an unknown type fails here rather than reaching the default branch.
        SliderEnums.GEArgsMessageType messageType = SliderEnums.GEArgsMessageType.valueOf(args.getMessageType());
        switch (messageType){
            // Only new-game requests are acted on; every other Unity message type is dropped.
            case RouletteNewGameRequest:
                spin(args.getData());
                break;
            default:
                break;
        }
    }

    private void processRouletteGameServerMessage(Message message) {
        // The classes are compared exactly, so a subclass of GameInitResponse or
        // CasinoCompositeGameMessage would not match either branch.
        if(message.getClass() == GameInitResponse.class){
            GameInitResponse gameInitResponse = (GameInitResponse) message;
            sendCasinoRequest(gameInitResponse);
        }
        else if (message.getClass() == CasinoCompositeGameMessage.class){
            CasinoCompositeGameMessage roulCompositeMsg = (CasinoCompositeGameMessage) message;
            Vector messageVector = roulCompositeMsg.getMsgsVector();
            // One data object gathers fields from every part of the composite; if the same part
            // type appears twice, the later one overwrites the earlier values.
            GEMessageData geMessageData = new GEMessageData();
            for(int i=0;i<messageVector.size();i++){
                // Bet limits are sent to Unity on their own as soon as they are seen, not folded
                // into the game response being built.
                if(messageVector.get(i) instanceof BetLimitResponse){
                    BetLimitResponse betLimitResponse = (BetLimitResponse) messageVector.get(i);
                    AppLogger.i("BetLimit","--->" + String.valueOf(betLimitResponse.getBetLimits()));
                    sendBetLimitResToGE(betLimitResponse);
                }
                else if (messageVector.get(i) instanceof NewGameResponse){
                    NewGameResponse newGameResponse = (NewGameResponse) messageVector.get(i);
                    geMessageData.setGameSequenceId(newGameResponse.getGameSequenceId());
                }
                else if (messageVector.get(i) instanceof SetBet){
                    SetBet setBet = (SetBet) messageVector.get(i);
                    geMessageData.setActionId(setBet.getActionId());
                    geMessageData.setBet(setBet.getBet());
                    geMessageData.setBonusBet(setBet.getBonusBet());
                }
                else if (messageVector.get(i) instanceof RouletteGameResponse){
                    RouletteGameResponse rouletteGameResponse = (RouletteGameResponse) messageVector.get(i);
                    geMessageData.setSpinResult(rouletteGameResponse.getSpinResult());
                }
                else if (messageVector.get(i) instanceof GameOver){
                    GameOver gameOver = (GameOver) messageVector.get(i);
                    geMessageData.setTotalWin(gameOver.getTotalWin());
                    geMessageData.setTableBalance(gameOver.getTableBalance());
                }
            }
            // The game response is sent only when a NewGameResponse supplied a non-null sequence
            // id; a composite that holds only bet limits produces just the bet-limit message.
            if(geMessageData.getGameSequenceId() != null){
                GEMessageArgs geMessageArgs = new GEMessageArgs();
                geMessageArgs.setMessageType(SliderEnums.GEArgsMessageType.RouletteNewGameResponse.name());
                geMessageArgs.setData(geMessageData);
                GEMessage geMessage = new GEMessage(SliderEnums.GEMessageType.message.name(), geMessageArgs);
                sendMessagesToUnity(geMessage);
            }
        }
    }

    private void sendBetLimitResToGE(BetLimitResponse betLimitResponse) {
        Vector vectorBetLimits = betLimitResponse.getBetLimits();
        // A null limits vector sends nothing and leaves the cache unchanged.
        if(vectorBetLimits != null) {
            ArrayList<GEBetLimitMessage> betLimitMessageList = new ArrayList<>();
            for (int i = 0; i < vectorBetLimits.size(); i++) {
                // Entries that are not BetLimitMessage are skipped, and an empty vector still
                // sends and caches an empty list.
                if (vectorBetLimits.get(i) instanceof BetLimitMessage) {
                    BetLimitMessage betLimitMessage = (BetLimitMessage) vectorBetLimits.get(i);
                    betLimitMessageList.add(new GEBetLimitMessage(betLimitMessage.getBetId(), betLimitMessage.getMinBet(), betLimitMessage.getMaxBet()));
                }
            }
            GEMessageData data = new GEMessageData();
            data.setBetLimits(betLimitMessageList);
            GEMessageArgs args = new GEMessageArgs();
            args.setMessageType(SliderEnums.GEArgsMessageType.BetLimitResponse.name());
            args.setData(data);
            GEMessage geMessage = new GEMessage(SliderEnums.GEMessageType.message.name(), args);
            // With no stored game type the message is still sent to Unity but not cached, so a
            // later replay finds nothing.
            String gameName = SliderPreferences.fetchGameType(mContext);
            if(gameName!=null){
                preSavedBetLimits.put(gameName,geMessage);
            }
            sendMessagesToUnity(geMessage);
        }
    }

    private void sendCasinoRequest(GameInitResponse gameInitResponse) {
        // Integer.parseInt throws NumberFormatException if the peer id string is not a decimal
        // integer, and in that case no CasinoRequest is sent.
        addPeerID(Integer.parseInt(gameInitResponse.getGamePeerId()));
        CasinoRequest casinoRequest = new CasinoRequest();
        casinoRequest.setRequestId(2012);
        sendMessageToGameServer(casinoRequest);
    }


    @Override
    public void messageFromRTMS(Notification notification) {
            //Not used for Roulette.
    }

    @Override
    public void messageFromUnity(GEMessage geMessage) {
        // valueOf throws for a non-null name that is not a GameType constant, so only known game
        // names reach the switch.
        if(getCurrentGameName(mContext) != null) {
            SliderEnums.GameType gameType = SliderEnums.GameType.valueOf(getCurrentGameName(mContext));
            switch (gameType) {
                case ivyslidereuroroulette:
                case ivyeuroroulettepro:
                case ivyblackandyellowroulette:
                case ivyminislidereuroroulette:
                    SliderEnums.GEMessageType messageType = SliderEnums.GEMessageType.valueOf(geMessage.getType());
                    switch (messageType) {
                        case message:
                            processRouletteGEArgs(geMessage.getArgs());
                            break;
                        // Both events replay the cached limits, so Unity still receives limits
                        // that arrived from the server before it was ready.
                        case gameLoaded:
                        case customLoadBetLimits:
                            sendPreSavedBteLimits();
                            break;
                        case unityClose:
                            // Removes this service from the notification center's observers when
                            // Unity closes.
                            NotificationMessageCenter.getInstance(mContext).removeObserver(this);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void sendPreSavedBteLimits() {
        String gameName = SliderPreferences.fetchGameType(mContext);
        // Nothing is sent until limits have been cached for the current game type.
        if(gameName != null && preSavedBetLimits.get(gameName) != null){
            sendMessagesToUnity(preSavedBetLimits.get(gameName));
        }
    }

    private void spin(GEMessageData data) {
        // The game is marked in progress before the spin request goes to the server.
        SliderGameUtils.updateGameProgressStatus(SliderEnums.GameProgressStatus.GameInProgress);
        RouletteNewGameReq spinReq = new RouletteNewGameReq();
        spinReq.setBetDetails(data.getBetDetails());
        sendMessageToGameServer(spinReq);
        KibanaSliderLogger.getInstance().logRouletteBetInfo(spinReq);
    }

    @Override
    public void messageFromGameServer(Message message, int peerId) {
        // Server messages for non-roulette games, or those arriving when no current game name is
        // set, are ignored.
        if(getCurrentGameName(mContext) != null) {
            SliderEnums.GameType gameType = SliderEnums.GameType.valueOf(getCurrentGameName(mContext));
            switch (gameType) {
                case ivyslidereuroroulette:
                case ivyeuroroulettepro:
                case ivyblackandyellowroulette:
                case ivyminislidereuroroulette:
                    processRouletteGameServerMessage(message);
                    AppLogger.i("RouletteMessageService", "" + message.toString());
                    break;
                default:
                    break;
            }
        }

    }
}
