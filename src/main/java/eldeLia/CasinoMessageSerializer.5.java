package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.io.IOException;
import messages.EnableGameControls;
import messages.EnabledAccCurrencyDetails;
import messages.ErrorResponse;
import messages.ErrorResponseToLobby;
import messages.ExtendedBJSideBetResult;
import messages.ExtendedCard;
import messages.ExtendedGameResult;
import messages.ExtendedPickResult;
import messages.ExtendedWinningLines;
import messages.FDrakeFreeGameAwardFeature;
import messages.FeatureCurrentRound;
import messages.FeatureStatusRes;
import messages.FeatureTrigger;
import messages.FeatureType;
import messages.FirstAndLastPlayerInfo;
import messages.FlashClientDetails;
import messages.FlashClientDetailsToLobby;
import messages.FreeChipsBJGameBetInfo;
import messages.FreeChipsBJNewGameReq;
import messages.FtueDisplayed;
import messages.GambleDetails;
import messages.GambleRequest;
import messages.GambleResponse;
import messages.GameAvailabilityReq;
import messages.GameAvailabilityRes;
import messages.GameBasedJPWinnerInfo;
import messages.GameDetailMsg;
import messages.GameDetailsMsg;
import messages.PositionalParameters;

// Paired read and write methods that move each message type between a message input or
// output stream and the message object's fields.
public class CasinoMessageSerializer extends PGMessageFactory
{
	/**
	 * Each read method takes fields in the exact order its paired write method puts them, starting
	 * with the message number; the stream carries no field names, so position alone identifies
	 * each value.
	 */
	public void read(IMessageInputStream msgInputStream, EnableGameControls msg) throws IOException {

		// The message number is always the first field of every message in this serializer.
		msg.setMsgNumber(msgInputStream.getInt());
		msg.setEnabaledOptionIds(getVector(msgInputStream));
		msg.setEnableGameOptions(msgInputStream.getBoolean());
		msg.setGameStatus(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, EnableGameControls msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		// The option ids vector is written with the true variant of put while read uses plain
		// getVector; both sides need changing together if the flag or the collection type changes.
		put(msg.getEnabaledOptionIds(),true, msgOutputStream);
		msgOutputStream.put(msg.getEnableGameOptions());
		msgOutputStream.put(msg.getGameStatus());
		return;
	}

	/**
	 * All five identifiers are plain strings read with getString, matching msgOutputStream.put in
	 * write, not the getStringEx and put pairing used elsewhere.
	 */
	public void read(IMessageInputStream msgInputStream, EnabledAccCurrencyDetails msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setFEid(msgInputStream.getString());
		msg.setAccountCurrency(msgInputStream.getString());
		msg.setBrandId(msgInputStream.getString());
		msg.setChannelId(msgInputStream.getString());
		msg.setProductId(msgInputStream.getString());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, EnabledAccCurrencyDetails msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getFEid());
		msgOutputStream.put(msg.getAccountCurrency());
		msgOutputStream.put(msg.getBrandId());
		msgOutputStream.put(msg.getChannelId());
		msgOutputStream.put(msg.getProductId());
		return;
	}

	/**
	 * The body and header are read with getStringEx and the dynamic body with getHashtable,
	 * matching the inherited put calls in write rather than the stream's own getString and put.
	 */
	public void read(IMessageInputStream msgInputStream, ErrorResponse msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setErrorBody(getStringEx(msgInputStream));
		msg.setErrorDynamicBody(getHashtable(msgInputStream));
		msg.setErrorHeader(getStringEx(msgInputStream));
		msg.setErrorType(msgInputStream.getInt());
		msg.setNextActionType(msgInputStream.getInt());
		return;
	}

	/**
	 * ErrorResponse and ErrorResponseToLobby share this exact field layout; a change to one layout
	 * that is not made to the other makes the two messages decode differently.
	 */
	public void write(IMessageOutputStream msgOutputStream, ErrorResponse msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getErrorBody(),msgOutputStream);
		put(msg.getErrorDynamicBody(),msgOutputStream);
		put(msg.getErrorHeader(),msgOutputStream);
		msgOutputStream.put(msg.getErrorType());
		msgOutputStream.put(msg.getNextActionType());
		return;
	}

	public void read(IMessageInputStream msgInputStream, ErrorResponseToLobby msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setErrorBody(getStringEx(msgInputStream));
		msg.setErrorDynamicBody(getHashtable(msgInputStream));
		msg.setErrorHeader(getStringEx(msgInputStream));
		msg.setErrorType(msgInputStream.getInt());
		msg.setNextActionType(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, ErrorResponseToLobby msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getErrorBody(),msgOutputStream);
		put(msg.getErrorDynamicBody(),msgOutputStream);
		put(msg.getErrorHeader(),msgOutputStream);
		msgOutputStream.put(msg.getErrorType());
		msgOutputStream.put(msg.getNextActionType());
		return;
	}

	/**
	 * Win amounts and both balances are 64-bit longs while seat number and result identifiers are
	 * ints; changing a width on one side only shifts every following field.
	 */
	public void read(IMessageInputStream msgInputStream, ExtendedBJSideBetResult msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setSeatNo(msgInputStream.getInt());
		msg.setDealerPairWinAmount(msgInputStream.getLong());
		msg.setPlayerPairWinAmount(msgInputStream.getLong());
		msg.setPlusThreeWinAmount(msgInputStream.getLong());
		msg.setPairSideBetResultIdentifier(msgInputStream.getInt());
		msg.setPlusThreeSideBetResultIdentifier(msgInputStream.getInt());
		// The side bet type uses getStringEx, not getString, to pair with the inherited put used
		// in write.
		msg.setTypeOfSideBetPlaced(getStringEx(msgInputStream));
		msg.setBalance(msgInputStream.getLong());
		msg.setFreeChipBalance(msgInputStream.getLong());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, ExtendedBJSideBetResult msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getSeatNo());
		msgOutputStream.put(msg.getDealerPairWinAmount());
		msgOutputStream.put(msg.getPlayerPairWinAmount());
		msgOutputStream.put(msg.getPlusThreeWinAmount());
		msgOutputStream.put(msg.getPairSideBetResultIdentifier());
		msgOutputStream.put(msg.getPlusThreeSideBetResultIdentifier());
		put(msg.getTypeOfSideBetPlaced(),msgOutputStream);
		msgOutputStream.put(msg.getBalance());
		msgOutputStream.put(msg.getFreeChipBalance());
		return;
	}

	public void read(IMessageInputStream msgInputStream, ExtendedCard msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setCardId(msgInputStream.getInt());
		msg.setPosition(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, ExtendedCard msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getCardId());
		msgOutputStream.put(msg.getPosition());
		return;
	}

	/**
	 * Winning lines and reel order are vectors read with getVector and written with the
	 * two-argument put; the line and slot totals follow them as longs.
	 */
	public void read(IMessageInputStream msgInputStream, ExtendedGameResult msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setExtendedWinningLines(getVector(msgInputStream));
		msg.setReorganizeReels(getVector(msgInputStream));
		msg.setTableBalance(msgInputStream.getLong());
		msg.setTotalSlotWinAmount(msgInputStream.getLong());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, ExtendedGameResult msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getExtendedWinningLines(),msgOutputStream);
		put(msg.getReorganizeReels(),msgOutputStream);
		msgOutputStream.put(msg.getTableBalance());
		msgOutputStream.put(msg.getTotalSlotWinAmount());
		return;
	}

	public void read(IMessageInputStream msgInputStream, ExtendedPickResult msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setDisplayIdentifier(msgInputStream.getInt());
		msg.setExtendedDisplayIdentifier(msgInputStream.getInt());
		msg.setPickCellNumber(msgInputStream.getInt());
		msg.setWinAmount(msgInputStream.getLong());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, ExtendedPickResult msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getDisplayIdentifier());
		msgOutputStream.put(msg.getExtendedDisplayIdentifier());
		msgOutputStream.put(msg.getPickCellNumber());
		msgOutputStream.put(msg.getWinAmount());
		return;
	}

	/**
	 * The winning combination vector is the last field, after the fixed int and long fields.
	 */
	public void read(IMessageInputStream msgInputStream, ExtendedWinningLines msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setCount(msgInputStream.getInt());
		msg.setLineNumber(msgInputStream.getInt());
		msg.setLineWinAmount(msgInputStream.getLong());
		msg.setPayableSlot(msgInputStream.getInt());
		msg.setStartingPosition(msgInputStream.getInt());
		msg.setWinningCombination(getVector(msgInputStream));
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, ExtendedWinningLines msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getCount());
		msgOutputStream.put(msg.getLineNumber());
		msgOutputStream.put(msg.getLineWinAmount());
		msgOutputStream.put(msg.getPayableSlot());
		msgOutputStream.put(msg.getStartingPosition());
		put(msg.getWinningCombination(),msgOutputStream);
		return;
	}

	/**
	 * The pick results vector is the only field after the message number.
	 */
	public void read(IMessageInputStream msgInputStream, FDrakeFreeGameAwardFeature msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setPickResults(getVector(msgInputStream));
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FDrakeFreeGameAwardFeature msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getPickResults(),msgOutputStream);
		return;
	}

	public void read(IMessageInputStream msgInputStream, FeatureCurrentRound msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setCurrentRound(msgInputStream.getInt());
		msg.setTotalRounds(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FeatureCurrentRound msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getCurrentRound());
		msgOutputStream.put(msg.getTotalRounds());
		return;
	}

	/**
	 * Both vectors precede the trigger flag; the flag is last here but comes before the vector in
	 * FeatureTrigger.
	 */
	public void read(IMessageInputStream msgInputStream, FeatureStatusRes msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setFeatureDetails(getVector(msgInputStream));
		msg.setFeatureSymbols(getVector(msgInputStream));
		msg.setIsFeatureTriggered(msgInputStream.getBoolean());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FeatureStatusRes msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getFeatureDetails(),msgOutputStream);
		put(msg.getFeatureSymbols(),msgOutputStream);
		msgOutputStream.put(msg.getIsFeatureTriggered());
		return;
	}

	/**
	 * The trigger flag comes before the symbols vector, the reverse of FeatureStatusRes.
	 */
	public void read(IMessageInputStream msgInputStream, FeatureTrigger msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setIsFeatureTriggered(msgInputStream.getBoolean());
		msg.setTriggeringSymbols(getVector(msgInputStream));
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FeatureTrigger msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getIsFeatureTriggered());
		put(msg.getTriggeringSymbols(),msgOutputStream);
		return;
	}

	/**
	 * Current round comes first and total rounds last, with the sub type ahead of the type.
	 */
	public void read(IMessageInputStream msgInputStream, FeatureType msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setCurrentRound(msgInputStream.getInt());
		msg.setFeatureSubType(msgInputStream.getInt());
		msg.setFeatureType(msgInputStream.getInt());
		msg.setTotalRounds(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FeatureType msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getCurrentRound());
		msgOutputStream.put(msg.getFeatureSubType());
		msgOutputStream.put(msg.getFeatureType());
		msgOutputStream.put(msg.getTotalRounds());
		return;
	}

	public void read(IMessageInputStream msgInputStream, FirstAndLastPlayerInfo msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setFirstPlayerSeatNo(msgInputStream.getInt());
		msg.setLastPlayerSeatNo(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FirstAndLastPlayerInfo msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getFirstPlayerSeatNo());
		msgOutputStream.put(msg.getLastPlayerSeatNo());
		return;
	}

	/**
	 * FlashClientDetails and FlashClientDetailsToLobby share this layout of message number, client
	 * details table and type.
	 */
	public void read(IMessageInputStream msgInputStream, FlashClientDetails msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setClientDetails(getHashtable(msgInputStream));
		msg.setNType(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FlashClientDetails msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getClientDetails(),msgOutputStream);
		msgOutputStream.put(msg.getNType());
		return;
	}

	public void read(IMessageInputStream msgInputStream, FlashClientDetailsToLobby msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setClientDetails(getHashtable(msgInputStream));
		msg.setNType(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FlashClientDetailsToLobby msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getClientDetails(),msgOutputStream);
		msgOutputStream.put(msg.getNType());
		return;
	}

	/**
	 * The free chips table is written with the true variant of put while read uses plain
	 * getHashtable.
	 */
	public void read(IMessageInputStream msgInputStream, FreeChipsBJGameBetInfo msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setSeatNo(msgInputStream.getInt());
		msg.setBet(msgInputStream.getLong());
		msg.setPlayerSideBet(msgInputStream.getLong());
		msg.setPlusThreeBet(msgInputStream.getLong());
		msg.setFreeChipsDetails(getHashtable(msgInputStream));
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FreeChipsBJGameBetInfo msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getSeatNo());
		msgOutputStream.put(msg.getBet());
		msgOutputStream.put(msg.getPlayerSideBet());
		msgOutputStream.put(msg.getPlusThreeBet());
		// This is the only field of this message written with the three-argument put.
		put(msg.getFreeChipsDetails(),true, msgOutputStream);
		return;
	}

	/**
	 * The player bet info vector comes before the dealer side bet long.
	 */
	public void read(IMessageInputStream msgInputStream, FreeChipsBJNewGameReq msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setPlayerBetInfo(getVector(msgInputStream));
		msg.setDealerSideBet(msgInputStream.getLong());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FreeChipsBJNewGameReq msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getPlayerBetInfo(),msgOutputStream);
		msgOutputStream.put(msg.getDealerSideBet());
		return;
	}

	/**
	 * The game variant is a plain string read with getString.
	 */
	public void read(IMessageInputStream msgInputStream, FtueDisplayed msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setGameVariant(msgInputStream.getString());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, FtueDisplayed msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getGameVariant());
		return;
	}

	/**
	 * Slot win and gambled win are ints here, unlike the long win amounts in the blackjack and
	 * pick messages, so values above the int range cannot be carried.
	 */
	public void read(IMessageInputStream msgInputStream, GambleDetails msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setIsGambleEnabled(msgInputStream.getBoolean());
		msg.setSlotWin(msgInputStream.getInt());
		msg.setGambledWin(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, GambleDetails msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getIsGambleEnabled());
		msgOutputStream.put(msg.getSlotWin());
		msgOutputStream.put(msg.getGambledWin());
		return;
	}

	/**
	 * All five fields after the message number are ints.
	 */
	public void read(IMessageInputStream msgInputStream, GambleRequest msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setSelectedCard(msgInputStream.getInt());
		msg.setGambleAmount(msgInputStream.getInt());
		msg.setGambleIdentifier(msgInputStream.getInt());
		msg.setCollectIdentifier(msgInputStream.getInt());
		msg.setGambleRound(msgInputStream.getInt());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, GambleRequest msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getSelectedCard());
		msgOutputStream.put(msg.getGambleAmount());
		msgOutputStream.put(msg.getGambleIdentifier());
		msgOutputStream.put(msg.getCollectIdentifier());
		msgOutputStream.put(msg.getGambleRound());
		return;
	}

	/**
	 * Win and gamble amounts are ints; the previous cards vector sits between the result card and
	 * the round counters, and the extended attributes table is last.
	 */
	public void read(IMessageInputStream msgInputStream, GambleResponse msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setWinAmount(msgInputStream.getInt());
		msg.setGambleAmount(msgInputStream.getInt());
		msg.setResultCard(msgInputStream.getInt());
		msg.setPreviousCards(getVector(msgInputStream));
		msg.setCurrGambleRound(msgInputStream.getInt());
		msg.setNextGambleRound(msgInputStream.getInt());
		msg.setGambleStage(msgInputStream.getInt());
		msg.setIsPLayedByClient(msgInputStream.getBoolean());
		msg.setExtendedAttributes(getHashtable(msgInputStream));
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, GambleResponse msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getWinAmount());
		msgOutputStream.put(msg.getGambleAmount());
		msgOutputStream.put(msg.getResultCard());
		put(msg.getPreviousCards(),msgOutputStream);
		msgOutputStream.put(msg.getCurrGambleRound());
		msgOutputStream.put(msg.getNextGambleRound());
		msgOutputStream.put(msg.getGambleStage());
		msgOutputStream.put(msg.getIsPLayedByClient());
		// The extended attributes table is written with the true variant of put while read uses
		// plain getHashtable.
		put(msg.getExtendedAttributes(),true, msgOutputStream);
		return;
	}

	/**
	 * The mode is a single byte, read with getByte, and comes after the two strings; it must be
	 * written as a byte for the widths to stay aligned.
	 */
	public void read(IMessageInputStream msgInputStream, GameAvailabilityReq msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setExtendedAttributes(getHashtable(msgInputStream));
		msg.setGameName(msgInputStream.getString());
		msg.setInvokerProduct(msgInputStream.getString());
		msg.setMode(msgInputStream.getByte());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, GameAvailabilityReq msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getExtendedAttributes(),msgOutputStream);
		msgOutputStream.put(msg.getGameName());
		msgOutputStream.put(msg.getInvokerProduct());
		// The value returned by getMode is handed to put as is, so its declared type picks which
		// put overload runs and how many bytes are written.
		msgOutputStream.put(msg.getMode());
		return;
	}

	public void read(IMessageInputStream msgInputStream, GameAvailabilityRes msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		// Every object field in this message is read back through getInternalObject and cast to
		// the type the setter expects, so the object written at the matching position by write
		// must be of exactly that type, or the cast throws ClassCastException at read time.
		msg.setFXRateDetails((FXRateDetails)getInternalObject(msgInputStream));
		msg.setDefaultBetIndex(msgInputStream.getInt());
		msg.setDomain(msgInputStream.getInt());
		msg.setExtendedAttributes(getHashtable(msgInputStream));
		msg.setIsGameAvailable(msgInputStream.getBoolean());
		msg.setIsGameInAccountCurrency(msgInputStream.getBoolean());
		msg.setIsRealModeRequested(msgInputStream.getBoolean());
		msg.setMaxBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMaxSideBet((CurrencyAmount)getInternalObject(msgInputStream));
		// The user message is read with getStringEx, not getString, to pair with the inherited
		// put(value, stream) used in write; mixing the two string encodings between read and write
		// misaligns the stream.
		msg.setMessageToUser(getStringEx(msgInputStream));
		msg.setMinBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMinSideBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setPositionalParameters((PositionalParameters)getInternalObject(msgInputStream));
		msg.setRequestedGameName(msgInputStream.getString());
		msg.setRequestedModeaccountCurrencyBalance((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setRequestedModegameCurrencyBalance((CurrencyAmount)getInternalObject(msgInputStream));
		// The server port is an int read after both balance objects and before the bonus spin
		// vector.
		msg.setServerPort(msgInputStream.getInt());
		msg.setBonusSpinInfos(getVector(msgInputStream));
		return;
	}

	/**
	 * The write order here is the read order in the matching read method, field for field;
	 * inserting, dropping or swapping a field on one side only shifts every later field and breaks
	 * decoding of the rest of the message.
	 */
	public void write(IMessageOutputStream msgOutputStream, GameAvailabilityRes msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getFXRateDetails(),msgOutputStream);
		msgOutputStream.put(msg.getDefaultBetIndex());
		msgOutputStream.put(msg.getDomain());
		put(msg.getExtendedAttributes(),msgOutputStream);
		msgOutputStream.put(msg.getIsGameAvailable());
		msgOutputStream.put(msg.getIsGameInAccountCurrency());
		msgOutputStream.put(msg.getIsRealModeRequested());
		put(msg.getMaxBet(),msgOutputStream);
		put(msg.getMaxSideBet(),msgOutputStream);
		put(msg.getMessageToUser(),msgOutputStream);
		put(msg.getMinBet(),msgOutputStream);
		put(msg.getMinSideBet(),msgOutputStream);
		put(msg.getPositionalParameters(),msgOutputStream);
		msgOutputStream.put(msg.getRequestedGameName());
		put(msg.getRequestedModeaccountCurrencyBalance(),msgOutputStream);
		put(msg.getRequestedModegameCurrencyBalance(),msgOutputStream);
		msgOutputStream.put(msg.getServerPort());
		// The bonus spin vector is written through the three-argument put with true, while read
		// takes it with the plain getVector; any change to the flag has to be checked against what
		// getVector expects.
		put(msg.getBonusSpinInfos(),true, msgOutputStream);
		return;
	}

	/**
	 * The win amount is a CurrencyAmount read through getInternalObject, and the message text uses
	 * getStringEx, each pairing with the inherited put in write.
	 */
	public void read(IMessageInputStream msgInputStream, GameBasedJPWinnerInfo msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setGameName(msgInputStream.getString());
		msg.setJackpotInstanceId(msgInputStream.getInt());
		msg.setJackpotLevel(msgInputStream.getInt());
		msg.setMessage(getStringEx(msgInputStream));
		msg.setWinAmount((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setExtendedAttributes(getHashtable(msgInputStream));
		msg.setJackpotFeatureTriggered(msgInputStream.getBoolean());
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, GameBasedJPWinnerInfo msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getGameName());
		msgOutputStream.put(msg.getJackpotInstanceId());
		msgOutputStream.put(msg.getJackpotLevel());
		put(msg.getMessage(),msgOutputStream);
		put(msg.getWinAmount(),msgOutputStream);
		// The extended attributes table is written with the true variant of put while read uses
		// plain getHashtable, and the trigger flag follows it.
		put(msg.getExtendedAttributes(),true, msgOutputStream);
		msgOutputStream.put(msg.getJackpotFeatureTriggered());
		return;
	}

	/**
	 * The four bet limits and the positional parameters are read through getInternalObject and
	 * cast, so write must put objects of those exact types in the same order.
	 */
	public void read(IMessageInputStream msgInputStream, GameDetailMsg msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setGameName(msgInputStream.getString());
		msg.setMaxBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMaxSideBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMinBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMinSideBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setPositionalParameters((PositionalParameters)getInternalObject(msgInputStream));
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, GameDetailMsg msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getGameName());
		put(msg.getMaxBet(),msgOutputStream);
		put(msg.getMaxSideBet(),msgOutputStream);
		put(msg.getMinBet(),msgOutputStream);
		put(msg.getMinSideBet(),msgOutputStream);
		put(msg.getPositionalParameters(),msgOutputStream);
		return;
	}

	/**
	 * The game details vector is read with getVector and written with the two-argument put, which
	 * must stay paired.
	 */
	public void read(IMessageInputStream msgInputStream, GameDetailsMsg msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setGameDetails(getVector(msgInputStream));
		return;
	}

	public void write(IMessageOutputStream msgOutputStream, GameDetailsMsg msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getGameDetails(),msgOutputStream);
		return;
	}

}
