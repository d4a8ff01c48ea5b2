/*
 * Bridges a blackjack table between the game server and the Unity game engine. Server messages
 * enter through messageFromGameServer and are kept only for the four blackjack game types named by
 * the saved game type. processBlackjackProGameServerMessage then dispatches each one by exact
 * class. Each handler copies the fields into a fresh GEMessageData, wraps it in a GEMessageArgs
 * and a GEMessage of type message, and passes it to sendMessagesToUnity. Unity messages enter
 * through messageFromUnity, where deal, game option and insurance requests are rebuilt as server
 * messages and sent with sendMessageToGameServer. A unityClose message detaches this service from
 * the NotificationMessageCenter.
 */
package com.ralvetro.gameserver.MessageServices;

import android.content.Context;

import com.ralvetro.bridge.NotificationMessageCenter;
import com.ralvetro.bridge.NotificationMessageListener;
import com.ralvetro.gameserver.GeMessages.BlackJackPlayerInfoGEMessage;
import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.ralvetro.gameserver.GeMessages.GEMessageArgs;
import com.ralvetro.gameserver.GeMessages.GEMessageData;
import com.ralvetro.gameserver.GeMessages.SliderEnums.GEArgsMessageType;
import com.ralvetro.gameserver.GeMessages.SliderEnums.GEMessageType;
import com.ralvetro.gameserver.GeMessages.SliderEnums.GameType;
import com.ralvetro.kibana.KibanaSliderLogger;
import com.brabelio.rtms.client.Notification;

import common.Message;

import java.util.ArrayList;
import java.util.Vector;

import messages.BJSetCards;
import messages.BJSideBetResults;
import messages.BetNotify;
import messages.CasinoCompositeGameMessage;
import messages.CurrentHandIndex;
import messages.CurrentSeatNumber;
import messages.DealerBetNotify;
import messages.GameOver;
import messages.MHGNewGameReq;
import messages.MHGameBetInfo;
import messages.MHPremiumBJGameBetInfo;
import messages.MHPremiumBJNewGameReq;
import messages.MPBJCurrentPlayerHandData;
import messages.MPBJGameResult;
import messages.MPBJGameStatus;
import messages.MPBJInsuranceReq;
import messages.MPBJInsuranceResponse;
import messages.MPGameOption;
import messages.NewGameResponse;
import messages.PlayerBetNotify;
import messages.SetBet;

public class BlackjackProMessageService extends BaseMessageService implements NotificationMessageListener {

    /**
     * Used only to read the saved game type and to look up the NotificationMessageCenter.
     */
    private Context mContext;


    public BlackjackProMessageService(Context context) {
        this.mContext = context;
    }

    /**
     * The game type is read from storage on every call rather than cached. A saved name that
     * matches no GameType constant makes valueOf throw IllegalArgumentException, which is not
     * caught here. Types outside the four blackjack cases leave the switch with no action.
     */
    @Override
    public void messageFromGameServer(Message gameServerMessage,
                                      int messageNumber) {
        if (getCurrentGameName(mContext) != null) {
            GameType mGameType = GameType.valueOf(getCurrentGameName(mContext));
            switch (mGameType) {

                // All four blackjack variants share the same server-message handling; only the
                // deal request later differs between them.
                case ivymhpremiumblackjack:
                case ivymhperfectblackjackpro:
                case ivysliderblackjack:
                case ivysliderperfectblackjackpro:
                    processBlackjackProGameServerMessage(gameServerMessage);
                    break;


            }


        }


    }

    @Override
    public void messageFromRTMS(Notification notification) {

    }

    /**
     * Passes through the same game-type filter as server messages. Inside it, GeMessage.getType()
     * must name a GEMessageType constant, or valueOf throws.
     */
    @Override
    public void messageFromUnity(GEMessage GeMessage) {
        if (getCurrentGameName(mContext) != null) {
            GameType mGameType = GameType.valueOf(getCurrentGameName(mContext));
            switch (mGameType) {

                case ivymhpremiumblackjack:
                case ivymhperfectblackjackpro:
                case ivysliderblackjack:
                case ivysliderperfectblackjackpro:
                    GEMessageType mGEMessageType = GEMessageType.valueOf(GeMessage.getType());
                    switch (mGEMessageType) {
                        case message:
                            processBlackjackProGEArgs(GeMessage.getArgs());
                            break;
                        case unityClose:
                            // Removes this listener from the center for mContext, so its callbacks
                            // are no longer registered there.
                            NotificationMessageCenter.getInstance(mContext).removeObserver(this);
                            break;
                    }

                    break;


            }


        }


    }


    /**
     * Matching uses getClass() equality, so a subclass of a listed message does not match. Any
     * class not listed is ignored. GameOver carries nothing to copy, so only its arrival is
     * relayed.
     */
    private void processBlackjackProGameServerMessage(Message gameServerMessage) {
        if (gameServerMessage.getClass() == PlayerBetNotify.class)
            sendPlayerBetNotify((PlayerBetNotify) gameServerMessage);
        else if (gameServerMessage.getClass() == DealerBetNotify.class)
            sendDealerBetNotify((DealerBetNotify) gameServerMessage);
        else if (gameServerMessage.getClass() == CasinoCompositeGameMessage.class)
            handleCasinoCompositeGame((CasinoCompositeGameMessage) gameServerMessage);
        else if (gameServerMessage.getClass() == MPBJInsuranceResponse.class)
            sendMPBJInsuranceResponse((MPBJInsuranceResponse) gameServerMessage);
        else if (gameServerMessage.getClass() == BetNotify.class)
            sendBetNotify((BetNotify) gameServerMessage);
        else if (gameServerMessage.getClass() == MPGameOption.class)
            sendMPGameOptionToGE((MPGameOption) gameServerMessage);
        else if (gameServerMessage.getClass() == CurrentSeatNumber.class)
            sendCurrentSeatNumber((CurrentSeatNumber) gameServerMessage);
        else if (gameServerMessage.getClass() == BJSetCards.class)
            sendBJSetCards((BJSetCards) gameServerMessage);
        else if (gameServerMessage.getClass() == MPBJGameResult.class)
            sendMPBJGameResult((MPBJGameResult) gameServerMessage);
        else if (gameServerMessage.getClass() == SetBet.class)
            sendSetBet((SetBet) gameServerMessage);
        else if (gameServerMessage.getClass() == BJSideBetResults.class)
            sendBJSideBetResults((BJSideBetResults) gameServerMessage);
        else if (gameServerMessage.getClass() == GameOver.class)
            sendGameOverReqToGE();
    }


    /**
     * The message type string must name a GEArgsMessageType constant, or valueOf throws. Only
     * deal, MPGameOption and MPGameInsurance produce a server request; other types are ignored.
     */
    private void processBlackjackProGEArgs(GEMessageArgs arg) {

        GEArgsMessageType mGEArgsMessageType = GEArgsMessageType.valueOf(arg.getMessageType());
        switch (mGEArgsMessageType) {
            case deal:
                sendDealReq(arg.getData());
                break;
            case MPGameOption:
                sendMPGameOptions(arg.getData());
                break;
            case MPGameInsurance:
                sendMPBJInsuranceReq(arg.getData());
                break;
        }

    }

    // Only the slider blackjack uses the slider request; every other game sends the premium request.
    private void sendDealReq(GEMessageData data) {
        if (getCurrentGameName(mContext) != null) {
            GameType mGameType = GameType.valueOf(getCurrentGameName(mContext));
            switch (mGameType) {
                case ivysliderblackjack:
                    sendSliderBJDealReq(data);
                    break;
                default:
                    sendRegularBJDealReq(data);
                    break;

            }


        }

    }


    /**
     * Same pattern as every server-to-Unity sender below: copy the server fields into a new
     * GEMessageData, label it with a GEArgsMessageType name, and wrap it as a message-type
     * GEMessage.
     */
    private void sendBetNotify(BetNotify msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setBet(msg.getBet());
        mGEMessageData.setBetType(msg.getBetType());
        mGEMessageData.setSeatNo(msg.getSeatNo());
        mGEMessageData.setMsgNumber(msg.getMsgNumber());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.BetNotify.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));

    }

    /**
     * Both dealer and player card sets use this one message; getDealerOrPlayer carries the
     * distinction through to Unity.
     */
    private void sendBJSetCards(BJSetCards msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setBetOnHand(msg.getBetOnHand());
        mGEMessageData.setCardCount(msg.getCardCount());
        mGEMessageData.setCards(msg.getCards());
        mGEMessageData.setDealerOrPlayer(msg.getDealerOrPlayer());
        mGEMessageData.setHandIndex(msg.getHandIndex());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.BJSetCards.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));

    }

    /**
     * Builds the slider request, which holds only a bet and a seat per player. No side bets are
     * included, unlike the premium request.
     */
    private void sendSliderBJDealReq(GEMessageData data) {

        MHGNewGameReq gameMsg = new MHGNewGameReq();
        Vector ivyRequest_infos = new Vector();

        // Elements are cast to BlackJackPlayerInfoGEMessage, so any other element type throws
        // ClassCastException. An empty list sends a request with no bet entries.
        Vector msgList = data.getPlayersInfo();
        for (int i = 0; i < msgList.size(); i++) {
            BlackJackPlayerInfoGEMessage temp = (BlackJackPlayerInfoGEMessage) msgList.get(i);

            MHGameBetInfo info = new MHGameBetInfo();
            // The bet may arrive as a Long or a Double. A Double is turned into text, parsed, and
            // then cast to long, which truncates toward zero: 25.9 becomes 25. Any other type
            // leaves the bet unset.
            if (temp.getBet() instanceof Long)
                info.setBet((Long) temp.getBet());
            else if (temp.getBet() instanceof Double)
                info.setBet((long) Double.parseDouble("" + temp.getBet()));

            info.setSeatNo(temp.getSeatNo());
            ivyRequest_infos.add(info);

        }
        gameMsg.setBetInfo(ivyRequest_infos);
        sendMessageToGameServer(gameMsg);
        // The Kibana log receives the same request object after it has been handed to the
        // connector.
        KibanaSliderLogger.getInstance().logBlackJackBetInfo(gameMsg);


    }

    /**
     * Builds the premium request, which carries each player's bet, player side bet and plus-three
     * bet, plus one dealer side bet for the whole deal.
     */
    private void sendRegularBJDealReq(GEMessageData data) {

        MHPremiumBJNewGameReq gameMsg = new MHPremiumBJNewGameReq();
        Vector ivyRequest_infos = new Vector();

        Vector<BlackJackPlayerInfoGEMessage> msgList = data.getPlayersInfo();
        for (int i = 0; i < msgList.size(); i++) {
            BlackJackPlayerInfoGEMessage temp = msgList.get(i);

            MHPremiumBJGameBetInfo info = new MHPremiumBJGameBetInfo();
            if (temp.getBet() instanceof Long)
                info.setBet((Long) temp.getBet());
            else if (temp.getBet() instanceof Double)
                info.setBet((long) Double.parseDouble("" + temp.getBet()));

            // Side bets are cast to Number, so both Long and Double values work, and longValue
            // drops any fraction (7.5 becomes 7). A null or non-numeric value throws here. This
            // method has no catch, so the exception reaches messageFromUnity.
            info.setPlayerSideBet(((Number) temp.getPlayerSideBet()).longValue());
            info.setPlusThreeBet(((Number) temp.getPlusThreeBet()).longValue());
            info.setSeatNo(temp.getSeatNo());
            System.out.println("==>>" + info.toString());
            ivyRequest_infos.add(info);

        }
        gameMsg.setPlayerBetInfo(ivyRequest_infos);
        // The dealer side bet comes from the top-level data, not from any single player entry.
        gameMsg.setDealerSideBet(((Number) data.getDealerSideBet()).longValue());
        sendMessageToGameServer(gameMsg);
        KibanaSliderLogger.getInstance().logBlackJackPremiumBetInfo(gameMsg);
    }

    /**
     * The full vector is passed to sendNewGameResponse or sendCurrentHandData once for each
     * matching element. A composite holding two NewGameResponse entries therefore sends Unity the
     * same message twice. BJSideBetResults entries are also sent individually, on top of being
     * folded into a NewGameResponse message.
     */
    private void handleCasinoCompositeGame(CasinoCompositeGameMessage msg) {
        Vector msgtypes = msg.getMsgsVector();

        for (int i = 0; i < msgtypes.size(); i++) {
            Object m = msgtypes.get(i);
            if (m instanceof NewGameResponse)
                sendNewGameResponse(msgtypes);
            else if (m instanceof MPBJCurrentPlayerHandData)
                sendCurrentHandData(msgtypes);
            else if (m instanceof BJSideBetResults)
                sendBJSideBetResults((BJSideBetResults) m);

        }

    }

    private void sendSetBet(SetBet msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setBalance(msg.getBalance());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.SetBet.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));

    }

    private void sendBJSideBetResults(BJSideBetResults msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setSideBetResult(msg.getSideBetResult());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.BJSideBetResults.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));

    }

    /**
     * Folds the parts of one composite into a single GEMessageData; when a type appears more than
     * once, the later element overwrites the earlier one. For example, a composite of
     * NewGameResponse, MPBJGameStatus and CurrentSeatNumber yields one message with the sequence
     * ID, dealer card info and seat all set.
     */
    private void sendNewGameResponse(Vector msgtypes) {
        GEMessageData mGEMessageData = new GEMessageData();
        for (int i = 0; i < msgtypes.size(); i++) {
            Object m = msgtypes.get(i);
            if (m instanceof NewGameResponse)
                mGEMessageData.setGameSequenceId(((NewGameResponse) m).getGameSequenceId());
            else if (m instanceof MPBJGameStatus) {
                mGEMessageData.setGameData(((MPBJGameStatus) m).getGameData());
                mGEMessageData.setDealerCardInfo(((MPBJGameStatus) m).getDealerCardInfo());
                mGEMessageData.setDealerCardSum(((MPBJGameStatus) m).getDealerCardSum());
                mGEMessageData.setGameInit(((MPBJGameStatus) m).getGameInit());
                mGEMessageData.setDealerCardSumA(((MPBJGameStatus) m).getDealerCardSumA());
            } else if (m instanceof CurrentSeatNumber)
                mGEMessageData.setCurrentSeatNumber(((CurrentSeatNumber) m).getCurrentSeatNumber());
            else if (m instanceof CurrentHandIndex)
                mGEMessageData.setCurrentHandIndex(((CurrentHandIndex) m).getCurrentHandIndex());
            else if (m instanceof BJSideBetResults)
                mGEMessageData.setSideBetResult(((BJSideBetResults) m).getSideBetResult());

        }

        // Sending is skipped when no NewGameResponse was present or when its sequence ID was null.
        if (mGEMessageData.getGameSequenceId() != null) {
            GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.NewGameResponse.name(), mGEMessageData);
            sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));
        }
    }

    /**
     * Unlike sendNewGameResponse, this always sends. Any hand index, seat or hand data missing
     * from the composite is simply left unset.
     */
    private void sendCurrentHandData(Vector msgtypes) {
        GEMessageData mGEMessageData = new GEMessageData();
        for (int i = 0; i < msgtypes.size(); i++) {
            Object m = msgtypes.get(i);
            if (m instanceof CurrentHandIndex)
                mGEMessageData.setCurrentHandIndex(((CurrentHandIndex) m).getCurrentHandIndex());
            else if (m instanceof CurrentSeatNumber)
                mGEMessageData.setCurrentSeatNumber(((CurrentSeatNumber) m).getCurrentSeatNumber());
            else if (m instanceof MPBJCurrentPlayerHandData)
                mGEMessageData.setCurrentHandData(((MPBJCurrentPlayerHandData) m).getCurrentHandData());

        }
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.currentHandData.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));

    }

    private void sendPlayerBetNotify(PlayerBetNotify msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setSeatNo(msg.getSeatNo());
        mGEMessageData.setBetType(msg.getBetType());
        mGEMessageData.setTotalBet(msg.getTotalBet());
        mGEMessageData.setBet(msg.getBet());
        mGEMessageData.setPlayerSideBet(msg.getPlayerSideBet());
        mGEMessageData.setPlusThreeBet(msg.getPlusThreeBet());
        mGEMessageData.setMsgNumber(msg.getMsgNumber());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.PlayerBetNotify.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));


    }

    private void sendDealerBetNotify(DealerBetNotify msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setBetType(msg.getBetType());
        mGEMessageData.setDealerSideBet(msg.getDealerSideBet());
        mGEMessageData.setMsgNumber(msg.getMsgNumber());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.DealerBetNotify.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));
    }

    private void sendMPBJInsuranceResponse(MPBJInsuranceResponse msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setInsuranceValid(msg.getInsuranceValid());
        mGEMessageData.setOptionSetId(msg.getOptionSetId());
        mGEMessageData.setSeatNumber(msg.getSeatNumber());
        mGEMessageData.setMsgNumber(msg.getMsgNumber());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.MPBJInsuranceResponse.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));

    }

    /**
     * Each option ID is converted through toString and Integer.parseInt, so numeric elements
     * become Integers: an element printing as "3" gives 3. Text such as "3.0" throws
     * NumberFormatException, and a null vector throws at temp.size(). Neither is caught here.
     */
    private void sendMPGameOptionToGE(MPGameOption msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setCurrentHandIndex(msg.getCurrentHandIndex());
        mGEMessageData.setSeatNo(msg.getSeatNo());
        Vector temp = msg.getEnabaledOptionIds();
        ArrayList ar = new ArrayList();
        for (int i = 0; i < temp.size(); i++) {
            ar.add(Integer.parseInt(temp.get(i).toString()));
        }
        mGEMessageData.setEnabaledOptionIds(ar);
        mGEMessageData.setSelectedOptionId(msg.getSelectedOptionId());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.MPGameOption.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));

    }

    private void sendCurrentSeatNumber(CurrentSeatNumber msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setCurrentSeatNumber(msg.getCurrentSeatNumber());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.CurrentSeatNumber.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));

    }

    private void sendGameOverReqToGE() {

        // GameOver has no payload, so the args carry null data.
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.GameOver.name(), null);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));
    }

    /**
     * Any exception while reading the data or sending is printed and swallowed, and nothing is
     * sent back to Unity.
     */
    private void sendMPBJInsuranceReq(GEMessageData data) {
        try {
            MPBJInsuranceReq gameMsg = new MPBJInsuranceReq();
            gameMsg.setInsure(data.getInsure());
            gameMsg.setSeatNo(data.getSeatNo());
            gameMsg.setOptionSetId(data.getOptionSetId());
            gameMsg.setDisplayedOptionsForSecs(data.getDisplayedOptionsForSecs());
            gameMsg.setOptionSelectedAt(data.getOptionSelectedAt());
            sendMessageToGameServer(gameMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the same MPGameOption class that sendMPGameOptionToGE receives from the server, here
     * for the opposite direction.
     */
    private void sendMPGameOptions(GEMessageData data) {
        try {
            MPGameOption gameMsg = new MPGameOption();
            gameMsg.setSelectedOptionId(data.getSelectedOptionId());
            gameMsg.setCurrentHandIndex(data.getCurrentHandIndex());
            gameMsg.setSeatNo(data.getSeatNo());
            Vector temp = new Vector();
            // Each option ID is added as its own element, so the server gets one entry per ID.
            if (data.getEnabaledOptionIds() != null) {
                for (Object id : (Iterable) data.getEnabaledOptionIds()) {
                    // Each ID is cast to Number, so Integer, Long or Double entries are all
                    // accepted, and 2.0 becomes 2. A non-numeric entry throws ClassCastException,
                    // which the catch below handles, and nothing is sent.
                    temp.add(((Number) id).intValue());
                }
            }
            gameMsg.setEnabaledOptionIds(temp);
            sendMessageToGameServer(gameMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The payoff data is passed to Unity as received, with no conversion.
     */
    private void sendMPBJGameResult(MPBJGameResult msg) {
        GEMessageData mGEMessageData = new GEMessageData();
        mGEMessageData.setDealerBust(msg.getDealerBust());
        mGEMessageData.setResultType(msg.getResultType());
        mGEMessageData.setPlayerHandsPayoffData(msg.getPlayerHandsPayoffData());
        GEMessageArgs mGEMessageArgs = new GEMessageArgs(GEArgsMessageType.MPBJGameResult.name(), mGEMessageData);
        sendMessagesToUnity(new GEMessage(GEMessageType.message.name(), mGEMessageArgs));


    }
}
