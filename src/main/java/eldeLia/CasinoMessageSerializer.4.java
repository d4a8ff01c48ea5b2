package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;

import java.io.IOException;
import messages.BonusSpinInfo;
import messages.BuyOutPopUpMsg;
import messages.CPNewGameReq;
import messages.CWNewGameReq;
import messages.CashTransfer;
import messages.CashTransferResponse;
import messages.CasinoChatRequest;
import messages.CasinoCompositeGameMessage;
import messages.CasinoCompositeLobbyMessage;
import messages.CasinoNewSlotGameRequest;
import messages.CasinoRequest;
import messages.CasinoRequestForServer;
import messages.CasinoResponse;
import messages.CasinoResponseForServer;
import messages.ChangeLevel;
import messages.Chat;
import messages.CloseTable;
import messages.ColouredNumberBall;
import messages.CommonCountInfo;
import messages.CommonCountsInfo;
import messages.CommunityCard;
import messages.CompleteOddsData;
import messages.ConsolidatedGameResult;
import messages.CrapsBetInfo;
import messages.CrapsBetLimit;
import messages.CrapsGameResultInfo;
import messages.CrapsNewGameRequest;
import messages.CrapsPostGameInitResponse;
import messages.CurrencyDetails;
import messages.CurrentFreeSpin;
import messages.CurrentHandIndex;
import messages.CurrentSeatNumber;
import messages.DealerBetNotify;
import messages.DiceFeatureResult;
import messages.DiceValue;
import messages.DiceValues;
import messages.DisabledGames;
import messages.EnableAutoPlay;

/**
 * Message serializer for Casino products.
 * This class is responsible for serializing / de-serializing messages.
 * 
 * All the message serializer SHOULD BE LISTED in alphabetical order as per the message class name.
 * 
 */
public class CasinoMessageSerializer extends PGMessageFactory
{
	/**
	 * Only a write exists for BonusSpinInfo here, so whatever reads it must consume the fields in
	 * exactly this order: message number, spin id, total and available spins, bet per line as an
	 * internal object, currency, expiry, name, total win, then the attribute table.
	 */
	public void write(IMessageOutputStream os, BonusSpinInfo bonusSpinInfo)throws IOException
	{
		os.put(bonusSpinInfo.getMsgNumber());
		os.put(bonusSpinInfo.getUserBonusSpinId());
		os.put(bonusSpinInfo.getTotalSpins());
		os.put(bonusSpinInfo.getAvailableSpins());
		put(bonusSpinInfo.getBetPerLine(), os);
		os.put(bonusSpinInfo.getAccountCurrency());
		os.put(bonusSpinInfo.getExpiryDate());
		os.put(bonusSpinInfo.getBonusSpinName());
		os.put(bonusSpinInfo.getTotalWin());
		// The extended attributes go through the overload taking a true flag, while CashTransfer
		// writes its table without the flag; the reader on the other side must match whichever
		// form each message uses.
		put(bonusSpinInfo.getExtendedAttributes(), true, os);
	}
	
	/**
	 * Each read must pull fields in the same order and with the same widths as the matching write,
	 * because the stream carries no field names; a mismatch shifts every later field.
	 */
	public void read(IMessageInputStream is, BuyOutPopUpMsg buyOutPopUpMsg)throws IOException
	{
		buyOutPopUpMsg.setMsgNumber(is.getInt());
		// Both balances come back through getInternalObject and are cast to CurrencyAmount, so the
		// sender must have written a CurrencyAmount in each slot or the cast fails with a
		// ClassCastException.
		buyOutPopUpMsg.setTableBalanceInAccountCurrency((CurrencyAmount)getInternalObject(is));
		buyOutPopUpMsg.setTableBalanceInGameCurrency((CurrencyAmount)getInternalObject(is));
	}
	
	public void write(IMessageOutputStream os, BuyOutPopUpMsg buyOutPopUpMsg)throws IOException
	{
		os.put(buyOutPopUpMsg.getMsgNumber());
		put(buyOutPopUpMsg.getTableBalanceInAccountCurrency(), os);
		put(buyOutPopUpMsg.getTableBalanceInGameCurrency(), os);
	}
	
	/**
	 * Bet and side bet are read as longs, so the writer must send eight-byte values for both;
	 * sending an int would misalign the stream.
	 */
	public void read(IMessageInputStream is, CPNewGameReq cp)throws IOException
	{
		cp.setMsgNumber(is.getInt());
		cp.setBet(is.getLong());
		cp.setSideBet(is.getLong());
	}
	
	public void write(IMessageOutputStream os, CPNewGameReq cp)throws IOException
	{
		os.put(cp.getMsgNumber());
		os.put(cp.getBet());
		os.put(cp.getSideBet());
	}
	
	public void read(IMessageInputStream is, CWNewGameReq cw)throws IOException
	{
		cw.setMsgNumber(is.getInt());
		cw.setBet(is.getLong());
		cw.setTieBet(is.getLong());
	}
	
	public void write(IMessageOutputStream os, CWNewGameReq cw)throws IOException
	{
		os.put(cw.getMsgNumber());
		os.put(cw.getBet());
		os.put(cw.getTieBet());
	}
	
	/**
	 * The attribute table is read before the amount and type, mirroring the write order below;
	 * moving either side alone corrupts the message.
	 */
	public void read(IMessageInputStream is, CashTransfer cashTransfer)throws IOException
	{
		cashTransfer.setMsgNumber(is.getInt());
		cashTransfer.setExtendedAttributes(getHashtable(is));
		cashTransfer.setTransferAmount(is.getLong());
		cashTransfer.setTransferType(is.getInt());
	}
	
	/**
	 * The table is written without the flag that CasinoNewSlotGameRequest and BonusSpinInfo pass,
	 * which must agree with how getHashtable reads it on the other side.
	 */
	public void write(IMessageOutputStream os, CashTransfer cashTransfer)throws IOException
	{
		os.put(cashTransfer.getMsgNumber());
		put(cashTransfer.getExtendedAttributes(), os);
		os.put(cashTransfer.getTransferAmount());
		os.put(cashTransfer.getTransferType());
	}
	
	/**
	 * The boolean success flag sits between the casino balance and the message text, so any new
	 * field must be added to both read and write at the same position.
	 */
	public void read(IMessageInputStream is, CashTransferResponse cashTransferResponse)throws IOException
	{
		cashTransferResponse.setMsgNumber(is.getInt());
		cashTransferResponse.setCasinoBalance(is.getLong());
		cashTransferResponse.setIsSuccessful(is.getBoolean());
		cashTransferResponse.setMessage(is.getString());
		cashTransferResponse.setTableBalance(is.getLong());
	}
	
	public void write(IMessageOutputStream os, CashTransferResponse cashTransferResponse)throws IOException
	{
		os.put(cashTransferResponse.getMsgNumber());
		os.put(cashTransferResponse.getCasinoBalance());
		os.put(cashTransferResponse.getIsSuccessful());
		os.put(cashTransferResponse.getMessage());
		os.put(cashTransferResponse.getTableBalance());
	}
	
	/**
	 * The message type is one byte, read last; it must be written with the byte overload or the
	 * reader will take too few bytes.
	 */
	public void read(IMessageInputStream is, CasinoChatRequest casinoChatRequest)throws IOException
	{
		casinoChatRequest.setMsgNumber(is.getInt());
		casinoChatRequest.setMessageBody(is.getString());
		casinoChatRequest.setMsgType(is.getByte());
	}
	
	public void write(IMessageOutputStream os, CasinoChatRequest casinoChatRequest)throws IOException
	{
		os.put(casinoChatRequest.getMsgNumber());
		os.put(casinoChatRequest.getMessageBody());
		os.put(casinoChatRequest.getMsgType());
	}
	
	/**
	 * The nested messages are carried as a vector read by getVector, so each element must itself
	 * be a type this factory can serialize.
	 */
	public void read(IMessageInputStream is, CasinoCompositeGameMessage casinoCompositeGameMessage)throws IOException
	{
		casinoCompositeGameMessage.setMsgNumber(is.getInt());
		casinoCompositeGameMessage.setMsgsVector(getVector(is));
	}
	
	public void write(IMessageOutputStream os, CasinoCompositeGameMessage casinoCompositeGameMessage)throws IOException
	{
		os.put(casinoCompositeGameMessage.getMsgNumber());
		put(casinoCompositeGameMessage.getMsgsVector(), os);
	}
	
	public void read(IMessageInputStream is, CasinoCompositeLobbyMessage casinoCompositeLobbyMessage)throws IOException
	{
		casinoCompositeLobbyMessage.setMsgNumber(is.getInt());
		casinoCompositeLobbyMessage.setMsgsVector(getVector(is));
	}
	
	public void write(IMessageOutputStream os, CasinoCompositeLobbyMessage casinoCompositeLobbyMessage)throws IOException
	{
		os.put(casinoCompositeLobbyMessage.getMsgNumber());
		put(casinoCompositeLobbyMessage.getMsgsVector(), os);
	}
	
	/**
	 * The attribute table is last in the wire order here, unlike CashTransfer where it follows the
	 * message number.
	 */
	public void read(IMessageInputStream is, CasinoNewSlotGameRequest casinoNewSlotGameRequest)throws IOException
	{
		casinoNewSlotGameRequest.setMsgNumber(is.getInt());
		casinoNewSlotGameRequest.setBetPerLine(is.getLong());
		casinoNewSlotGameRequest.setIsAutoSpin(is.getBoolean());
		casinoNewSlotGameRequest.setNoOfLines(is.getInt());
		casinoNewSlotGameRequest.setExtendedAttributes(getHashtable(is));
	}
	
	public void write(IMessageOutputStream os, CasinoNewSlotGameRequest casinoNewSlotGameRequest)throws IOException
	{
		os.put(casinoNewSlotGameRequest.getMsgNumber());
		os.put(casinoNewSlotGameRequest.getBetPerLine());
		os.put(casinoNewSlotGameRequest.getIsAutoSpin());
		os.put(casinoNewSlotGameRequest.getNoOfLines());
		put(casinoNewSlotGameRequest.getExtendedAttributes(), true, os);
	}
	
	public void read(IMessageInputStream is, CasinoRequest casinoRequest)throws IOException
	{
		casinoRequest.setMsgNumber(is.getInt());
		casinoRequest.setRequestId(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CasinoRequest casinoRequest)throws IOException
	{
		os.put(casinoRequest.getMsgNumber());
		os.put(casinoRequest.getRequestId());
	}
	
	public void read(IMessageInputStream is, CasinoRequestForServer casinoRequestForServer)throws IOException
	{
		casinoRequestForServer.setMsgNumber(is.getInt());
		casinoRequestForServer.setRequestId(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CasinoRequestForServer casinoRequestForServer)throws IOException
	{
		os.put(casinoRequestForServer.getMsgNumber());
		os.put(casinoRequestForServer.getRequestId());
	}
	
	/**
	 * The description is read with getStringEx and written with the inherited put rather than
	 * os.put, so both sides must use this pair; mixing it with getString and os.put would read a
	 * different layout.
	 */
	public void read(IMessageInputStream is, CasinoResponse casinoResponse)throws IOException
	{
		casinoResponse.setMsgNumber(is.getInt());
		casinoResponse.setDesc(getStringEx(is));
		casinoResponse.setResponseId(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CasinoResponse casinoResponse)throws IOException
	{
		os.put(casinoResponse.getMsgNumber());
		put(casinoResponse.getDesc(), os);
		os.put(casinoResponse.getResponseId());
	}
	
	/**
	 * Same layout as CasinoResponse; the two are kept separate types, but their field order must
	 * stay identical only if code relies on reading one as the other.
	 */
	public void read(IMessageInputStream is, CasinoResponseForServer casinoResponseForServer)throws IOException
	{
		casinoResponseForServer.setMsgNumber(is.getInt());
		casinoResponseForServer.setDesc(getStringEx(is));
		casinoResponseForServer.setResponseId(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CasinoResponseForServer casinoResponseForServer)throws IOException
	{
		os.put(casinoResponseForServer.getMsgNumber());
		put(casinoResponseForServer.getDesc(), os);
		os.put(casinoResponseForServer.getResponseId());
	}
	
	public void read(IMessageInputStream is, ChangeLevel changeLevel)throws IOException
	{
		changeLevel.setMsgNumber(is.getInt());
		changeLevel.setLevel(is.getInt());
		changeLevel.setLowerBetLimit(is.getLong());
		changeLevel.setUpperBetLimit(is.getLong());
	}
	
	public void write(IMessageOutputStream os, ChangeLevel changeLevel)throws IOException
	{
		os.put(changeLevel.getMsgNumber());
		os.put(changeLevel.getLevel());
		os.put(changeLevel.getLowerBetLimit());
		os.put(changeLevel.getUpperBetLimit());
	}
	
	/**
	 * The chat lines are a vector written with the flagged overload; the sender string and the int
	 * type follow it.
	 */
	public void read(IMessageInputStream is, Chat chat)throws IOException
	{
		chat.setMsgNumber(is.getInt());
		chat.setMessages(getVector(is));
		chat.setSender(is.getString());
		chat.setType(is.getInt());
	}
	
	public void write(IMessageOutputStream os, Chat chat)throws IOException
	{
		os.put(chat.getMsgNumber());
		put(chat.getMessages(), true, os);
		os.put(chat.getSender());
		os.put(chat.getType());
	}
	
	/**
	 * CloseTable carries only the message number, so its type alone conveys the meaning.
	 */
	public void read(IMessageInputStream is, CloseTable closeTable)throws IOException
	{
		closeTable.setMsgNumber(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CloseTable closeTable)throws IOException
	{
		os.put(closeTable.getMsgNumber());
	}
	
	public void read(IMessageInputStream is, ColouredNumberBall colouredNumberBall)throws IOException
	{
		colouredNumberBall.setMsgNumber(is.getInt());
		colouredNumberBall.setBallColour(is.getInt());
		colouredNumberBall.setBallNumber(is.getInt());
	}
	
	public void write(IMessageOutputStream os, ColouredNumberBall colouredNumberBall)throws IOException
	{
		os.put(colouredNumberBall.getMsgNumber());
		os.put(colouredNumberBall.getBallColour());
		os.put(colouredNumberBall.getBallNumber());
	}
	
	public void read(IMessageInputStream is, CommonCountInfo commonCountInfo)throws IOException
	{
		commonCountInfo.setMsgNumber(is.getInt());
		commonCountInfo.setCommonPicksCount(is.getInt());
		commonCountInfo.setGameNumber(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CommonCountInfo commonCountInfo)throws IOException
	{
		os.put(commonCountInfo.getMsgNumber());
		os.put(commonCountInfo.getCommonPicksCount());
		os.put(commonCountInfo.getGameNumber());
	}
	
	public void read(IMessageInputStream is, CommonCountsInfo commonCountsInfo)throws IOException
	{
		commonCountsInfo.setMsgNumber(is.getInt());
		commonCountsInfo.setCommonCountsInfo(getVector(is));
	}
	
	public void write(IMessageOutputStream os, CommonCountsInfo commonCountsInfo)throws IOException
	{
		os.put(commonCountsInfo.getMsgNumber());
		put(commonCountsInfo.getCommonCountsInfo(), os);
	}
	
	/**
	 * The flop cards travel as a vector, while river and turn are single ints; river is sent
	 * before turn, contrary to dealing order, and both sides must keep that order.
	 */
	public void read(IMessageInputStream is, CommunityCard communityCard)throws IOException
	{
		communityCard.setMsgNumber(is.getInt());
		communityCard.setFlopCard(getVector(is));
		communityCard.setRiverCard(is.getInt());
		communityCard.setTurnCard(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CommunityCard communityCard)throws IOException
	{
		os.put(communityCard.getMsgNumber());
		put(communityCard.getFlopCard(), os);
		os.put(communityCard.getRiverCard());
		os.put(communityCard.getTurnCard());
	}
	
	public void read(IMessageInputStream is, CompleteOddsData completeOddsData)throws IOException
	{
		completeOddsData.setMsgNumber(is.getInt());
		completeOddsData.setOddsData(getVector(is));
		completeOddsData.setType(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CompleteOddsData completeOddsData)throws IOException
	{
		os.put(completeOddsData.getMsgNumber());
		put(completeOddsData.getOddsData(), os);
		os.put(completeOddsData.getType());
	}
	
	public void read(IMessageInputStream is, ConsolidatedGameResult consolidatedGameResult)throws IOException
	{
		consolidatedGameResult.setMsgNumber(is.getInt());
		consolidatedGameResult.setExtendedGameResult(getVector(is));
		consolidatedGameResult.setIdentifier(is.getInt());
	}
	
	public void write(IMessageOutputStream os, ConsolidatedGameResult consolidatedGameResult)throws IOException
	{
		os.put(consolidatedGameResult.getMsgNumber());
		put(consolidatedGameResult.getExtendedGameResult(), os);
		os.put(consolidatedGameResult.getIdentifier());
	}
	
	/**
	 * Two vectors frame the bet id: amounts first, then the id, then the result types.
	 */
	public void read(IMessageInputStream is, CrapsBetInfo crapsBetInfo)throws IOException
	{
		crapsBetInfo.setMsgNumber(is.getInt());
		crapsBetInfo.setAmount(getVector(is));
		crapsBetInfo.setBetId(is.getInt());
		crapsBetInfo.setResultType(getVector(is));
	}
	
	public void write(IMessageOutputStream os, CrapsBetInfo crapsBetInfo)throws IOException
	{
		os.put(crapsBetInfo.getMsgNumber());
		put(crapsBetInfo.getAmount(), true, os);
		os.put(crapsBetInfo.getBetId());
		put(crapsBetInfo.getResultType(), true, os);
	}
	
	/**
	 * Max bet is sent before min bet; swapping the setters on one side alone would silently
	 * exchange the limits rather than fail.
	 */
	public void read(IMessageInputStream is, CrapsBetLimit crapsBetLimit)throws IOException
	{
		crapsBetLimit.setMsgNumber(is.getInt());
		crapsBetLimit.setBetId(is.getInt());
		crapsBetLimit.setMaxBet(is.getLong());
		crapsBetLimit.setMinBet(is.getLong());
	}
	
	public void write(IMessageOutputStream os, CrapsBetLimit crapsBetLimit)throws IOException
	{
		os.put(crapsBetLimit.getMsgNumber());
		os.put(crapsBetLimit.getBetId());
		os.put(crapsBetLimit.getMaxBet());
		os.put(crapsBetLimit.getMinBet());
	}
	
	/**
	 * Nine fields in fixed order: five vectors, marker position, table balance, the bet snapshot
	 * vector, then total win. Each vector is written with the flagged overload below.
	 */
	public void read(IMessageInputStream is, CrapsGameResultInfo crapsGameResultInfo)throws IOException
	{
		crapsGameResultInfo.setMsgNumber(is.getInt());
		crapsGameResultInfo.setAvailableBets(getVector(is));
		crapsGameResultInfo.setBetInfo(getVector(is));
		crapsGameResultInfo.setClearableBets(getVector(is));
		crapsGameResultInfo.setDiceOutComes(getVector(is));
		crapsGameResultInfo.setGameOptions(getVector(is));
		crapsGameResultInfo.setMarkerPosition(is.getInt());
		crapsGameResultInfo.setTableBalance(is.getLong());
		crapsGameResultInfo.setTableBetsSnapShot(getVector(is));
		crapsGameResultInfo.setTotalWin(is.getLong());
	}
	
	public void write(IMessageOutputStream os, CrapsGameResultInfo crapsGameResultInfo)throws IOException
	{
		os.put(crapsGameResultInfo.getMsgNumber());
		put(crapsGameResultInfo.getAvailableBets(), true, os);
		put(crapsGameResultInfo.getBetInfo(), true, os);
		put(crapsGameResultInfo.getClearableBets(), true, os);
		put(crapsGameResultInfo.getDiceOutComes(), true, os);
		put(crapsGameResultInfo.getGameOptions(), true, os);
		os.put(crapsGameResultInfo.getMarkerPosition());
		os.put(crapsGameResultInfo.getTableBalance());
		put(crapsGameResultInfo.getTableBetsSnapShot(), true, os);
		os.put(crapsGameResultInfo.getTotalWin());
	}
	
	/**
	 * Two vectors, the auto-spin flag, an extended attributes vector, then two tables; unlike the
	 * slot request, the extended attributes here are a vector, not a table.
	 */
	public void read(IMessageInputStream is, CrapsNewGameRequest crapsNewGameRequest)throws IOException
	{
		crapsNewGameRequest.setMsgNumber(is.getInt());
		crapsNewGameRequest.setBetsVect(getVector(is));
		crapsNewGameRequest.setLinesVect(getVector(is));
		crapsNewGameRequest.setIsAutoSpin(is.getBoolean());
		crapsNewGameRequest.setExtendedAttributes(getVector(is));
		crapsNewGameRequest.setButtonMap(getHashtable(is));
		crapsNewGameRequest.setOffBetMap(getHashtable(is));
	}
	
	public void write(IMessageOutputStream os, CrapsNewGameRequest crapsNewGameRequest)throws IOException
	{
		os.put(crapsNewGameRequest.getMsgNumber());
		put(crapsNewGameRequest.getBetsVect(), true, os);
		put(crapsNewGameRequest.getLinesVect(), true, os);
		os.put(crapsNewGameRequest.getIsAutoSpin());
		put(crapsNewGameRequest.getExtendedAttributes(), true, os);
		put(crapsNewGameRequest.getButtonMap(), true, os);
		put(crapsNewGameRequest.getOffBetMap(), true, os);
	}
	
	/**
	 * Marker position is the only scalar and sits between the game options and the max limits
	 * vectors.
	 */
	public void read(IMessageInputStream is, CrapsPostGameInitResponse crapsPostGameInitResponse)throws IOException
	{
		crapsPostGameInitResponse.setMsgNumber(is.getInt());
		crapsPostGameInitResponse.setAvailableBets(getVector(is));
		crapsPostGameInitResponse.setBetLimits(getVector(is));
		crapsPostGameInitResponse.setGameOptions(getVector(is));
		crapsPostGameInitResponse.setMarkerPosition(is.getInt());
		crapsPostGameInitResponse.setMaxLimits(getVector(is));
	}
	
	public void write(IMessageOutputStream os, CrapsPostGameInitResponse crapsPostGameInitResponse)throws IOException
	{
		os.put(crapsPostGameInitResponse.getMsgNumber());
		put(crapsPostGameInitResponse.getAvailableBets(), true, os);
		put(crapsPostGameInitResponse.getBetLimits(), true, os);
		put(crapsPostGameInitResponse.getGameOptions(), true, os);
		os.put(crapsPostGameInitResponse.getMarkerPosition());
		put(crapsPostGameInitResponse.getMaxLimits(), true, os);
	}
	
	/**
	 * CurrencyDetails has no message number on the wire, unlike every other type here, so it can
	 * only be read where the reader already expects it, such as inside another message.
	 */
	public void read(IMessageInputStream is, CurrencyDetails currencyDetails)throws IOException
	{
		currencyDetails.setCode(is.getString());
		currencyDetails.setDefaultFractionDigits(is.getInt());
		currencyDetails.setName(is.getString());
		currencyDetails.setSymbol(is.getString());
	}
	
	public void write(IMessageOutputStream os, CurrencyDetails currencyDetails)throws IOException
	{
		os.put(currencyDetails.getCode());
		os.put(currencyDetails.getDefaultFractionDigits());
		os.put(currencyDetails.getName());
		os.put(currencyDetails.getSymbol());
	}
	
	public void read(IMessageInputStream is, CurrentFreeSpin currentFreeSpin)throws IOException
	{
		currentFreeSpin.setMsgNumber(is.getInt());
		currentFreeSpin.setCurrentFreeSpin(is.getInt());
		currentFreeSpin.setTotalFreeSpins(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CurrentFreeSpin currentFreeSpin)throws IOException
	{
		os.put(currentFreeSpin.getMsgNumber());
		os.put(currentFreeSpin.getCurrentFreeSpin());
		os.put(currentFreeSpin.getTotalFreeSpins());
	}
	
	public void read(IMessageInputStream is, CurrentHandIndex currentHandIndex)throws IOException
	{
		currentHandIndex.setMsgNumber(is.getInt());
		currentHandIndex.setCurrentHandIndex(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CurrentHandIndex currentHandIndex)throws IOException
	{
		os.put(currentHandIndex.getMsgNumber());
		os.put(currentHandIndex.getCurrentHandIndex());
	}
	
	public void read(IMessageInputStream is, CurrentSeatNumber currentSeatNumber)throws IOException
	{
		currentSeatNumber.setMsgNumber(is.getInt());
		currentSeatNumber.setCurrentSeatNumber(is.getInt());
	}
	
	public void write(IMessageOutputStream os, CurrentSeatNumber currentSeatNumber)throws IOException
	{
		os.put(currentSeatNumber.getMsgNumber());
		os.put(currentSeatNumber.getCurrentSeatNumber());
	}
	
	public void read(IMessageInputStream is, DealerBetNotify dealerBetNotify)throws IOException
	{
		dealerBetNotify.setMsgNumber(is.getInt());
		dealerBetNotify.setBetType(is.getInt());
		dealerBetNotify.setDealerSideBet(is.getLong());
	}
	
	public void write(IMessageOutputStream os, DealerBetNotify dealerBetNotify)throws IOException
	{
		os.put(dealerBetNotify.getMsgNumber());
		os.put(dealerBetNotify.getBetType());
		os.put(dealerBetNotify.getDealerSideBet());
	}
	
	/**
	 * Dice values travel as a vector written without the flag, while DiceValues below writes its
	 * vector with the flag; the two paths are not interchangeable.
	 */
	public void read(IMessageInputStream is, DiceFeatureResult diceFeatureResult)throws IOException
	{
		diceFeatureResult.setMsgNumber(is.getInt());
		diceFeatureResult.setDiceValues(getVector(is));
		diceFeatureResult.setPrizeMultiplier(is.getInt());
		diceFeatureResult.setRoundWin(is.getLong());
		diceFeatureResult.setTableBalance(is.getLong());
		diceFeatureResult.setTotalFeatureWin(is.getLong());
	}
	
	public void write(IMessageOutputStream os, DiceFeatureResult diceFeatureResult)throws IOException
	{
		os.put(diceFeatureResult.getMsgNumber());
		put(diceFeatureResult.getDiceValues(), os);
		os.put(diceFeatureResult.getPrizeMultiplier());
		os.put(diceFeatureResult.getRoundWin());
		os.put(diceFeatureResult.getTableBalance());
		os.put(diceFeatureResult.getTotalFeatureWin());
	}
	
	public void read(IMessageInputStream is, DiceValue diceValue)throws IOException
	{
		diceValue.setMsgNumber(is.getInt());
		diceValue.setDiceValue(is.getInt());
		diceValue.setSymbolPosition(is.getInt());
	}
	
	public void write(IMessageOutputStream os, DiceValue diceValue)throws IOException
	{
		os.put(diceValue.getMsgNumber());
		os.put(diceValue.getDiceValue());
		os.put(diceValue.getSymbolPosition());
	}
	
	public void read(IMessageInputStream is, DiceValues diceValues)throws IOException
	{
		diceValues.setMsgNumber(is.getInt());
		diceValues.setDiceValues(getVector(is));
	}
	
	public void write(IMessageOutputStream os, DiceValues diceValues)throws IOException
	{
		os.put(diceValues.getMsgNumber());
		put(diceValues.getDiceValues(), true, os);
	}
	
	public void read(IMessageInputStream is, DisabledGames disabledGames)throws IOException
	{
		disabledGames.setMsgNumber(is.getInt());
		disabledGames.setDisabledGames(getVector(is));
	}
	
	public void write(IMessageOutputStream os, DisabledGames disabledGames)throws IOException
	{
		os.put(disabledGames.getMsgNumber());
		put(disabledGames.getDisabledGames(), true, os);
	}
	
	/**
	 * Twelve fields in fixed order mixing longs, ints and booleans; the win target, loss limit and
	 * play-till-jackpot come after the older fields, so new fields belong at the end on both
	 * sides.
	 */
	public void read(IMessageInputStream is, EnableAutoPlay enableAutoPlay)throws IOException
	{
		enableAutoPlay.setMsgNumber(is.getInt());
		enableAutoPlay.setBetPerLine(is.getLong());
		enableAutoPlay.setEnableAutoPlay(is.getBoolean());
		enableAutoPlay.setMaxBalanceTarget(is.getLong());
		enableAutoPlay.setMinBalanceTarget(is.getLong());
		enableAutoPlay.setNoOfGames(is.getInt());
		enableAutoPlay.setNoOfLines(is.getInt());
		enableAutoPlay.setPlayTillAnyWin(is.getBoolean());
		enableAutoPlay.setPlayTillFeature(is.getBoolean());
		enableAutoPlay.setWinTarget(is.getLong());
		enableAutoPlay.setLossLimitTarget(is.getLong());
		enableAutoPlay.setPlayTillJackpot(is.getBoolean());
	}
	
	/**
	 * Must stay field-for-field in step with the read above; each getter's return type selects the
	 * os.put overload, so changing a field's type changes its width on the wire.
	 */
	public void write(IMessageOutputStream os, EnableAutoPlay enableAutoPlay)throws IOException
	{
		os.put(enableAutoPlay.getMsgNumber());
		os.put(enableAutoPlay.getBetPerLine());
		os.put(enableAutoPlay.getEnableAutoPlay());
		os.put(enableAutoPlay.getMaxBalanceTarget());
		os.put(enableAutoPlay.getMinBalanceTarget());
		os.put(enableAutoPlay.getNoOfGames());
		os.put(enableAutoPlay.getNoOfLines());
		os.put(enableAutoPlay.getPlayTillAnyWin());
		os.put(enableAutoPlay.getPlayTillFeature());
		os.put(enableAutoPlay.getWinTarget());
		os.put(enableAutoPlay.getLossLimitTarget());
		os.put(enableAutoPlay.getPlayTillJackpot());
	}
}
