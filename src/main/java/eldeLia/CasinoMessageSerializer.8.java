package eldeLia;

import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;

import java.io.IOException;
import messages.CurrencyDetails;
import messages.MTTLeaderBoradUpdatesToGame;
import messages.MTTLobbyData;
import messages.MTTLobbyStatusRes;
import messages.MTTLobbyUpdateRequest;
import messages.MTTLobbyUpdateResponse;
import messages.MTTNextTrnyDetails;
import messages.MTTPayoutDetails;
import messages.MTTPlayerCountUpdate;
import messages.MTTPlayerRegistered;
import messages.MTTReBuy;
import messages.MTTRegResponse;
import messages.MTTResultToGame;
import messages.MTTResumeTable;
import messages.MTTSetLastGameToGame;
import messages.MTTUnRegResponseToGame;
import messages.MTTUnRegister;
import messages.MTTrnyStatusChange;
import messages.MaxBuyIn;
import messages.MorePlayMoneyResponseToGame;
import messages.MsgTrafficStats;
import messages.MultiBetNewGameRequest;
import messages.MultiHandVPNewGameReq;
import messages.MultiUserGameInfo;
import messages.NewGameResponse;
import messages.VPBetInfo;

// Paired read and write methods that move tournament, lobby, table and game-info
// message types between a message input/output stream and their message objects.
public class CasinoMessageSerializer extends PGMessageFactory
{
	/**
	 * Each read must consume fields in exactly the order and width its matching write produces.
	 * There is no field tag on the stream, so swapping two lines or changing an int to a long
	 * shifts every later field.
	 */
	public void read( IMessageInputStream r, MTTLeaderBoradUpdatesToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setLeaderBoard(getVector(r));
		o.setMtstId(r.getLong());
		o.setTrnyGrpId(r.getLong());
	}

	/**
	 * Mirrors the read above field for field. Edit both methods together.
	 */
	public void write( IMessageOutputStream w, MTTLeaderBoradUpdatesToGame o) throws IOException {
		w.put(o.getMsgNumber());
		// Vectors go through the inherited put with the flag set to true, and come back through
		// getVector. Keep that pairing when adding a vector field.
		put(o.getLeaderBoard(), true, w);
		w.put(o.getMtstId());
		w.put(o.getTrnyGrpId());
	}

	/**
	 * This is the longest tournament layout. Fields are in alphabetical order of their setters, so
	 * a new field belongs at its sorted place in both read and write.
	 */
	public void read( IMessageInputStream r, MTTLobbyData o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setAllowRealPlayer(r.getInt());
		o.setAverageTopPrize(r.getLong());
		// Nested message objects are read with getInternalObject and then cast. The cast fails if
		// the stream holds a different object type at this point.
		o.setGameCurrencyDetails((CurrencyDetails)getInternalObject(r));
		o.setGameEndTime(r.getLong());
		o.setGameLength(r.getLong());
		o.setGamePlayType(r.getInt());
		o.setGameStartTime(r.getLong());
		o.setIntervalLength(r.getLong());
		o.setIsLastGame(r.getBoolean());
		o.setLeaderBoard(getVector(r));
		// Plain strings use getString here and w.put on write, while descriptive text below uses
		// getStringEx with the inherited put. The two encodings are not interchangeable, so a
		// field must keep its pair.
		o.setMarkUpType(r.getString());
		o.setPayoutPercentage(getVector(r));
		o.setPlayersInCurrentGame(r.getInt());
		o.setPlayersInPrevGame(r.getInt());
		o.setPrizeInfo(getVector(r));
		o.setPrizePool((CurrencyAmount)getInternalObject(r));
		o.setPrizePoolAmount(r.getLong());
		o.setTableTypeId(r.getInt());
		o.setTrnyBuyIn(r.getLong());
		// Read with getStringEx. The matching write uses the inherited put(String, stream), not
		// w.put.
		o.setTrnyDesc(getStringEx(r));
		o.setTrnyFee(r.getLong());
		o.setTrnyGameName(r.getString());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
		o.setTrnyMode(r.getInt());
		o.setTrnyName(getStringEx(r));
		o.setTrnyStatus(r.getInt());
		o.setTrnyToRegister(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTLobbyData o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getAllowRealPlayer());
		w.put(o.getAverageTopPrize());
		// Written through the inherited put so that getInternalObject on the reading side can
		// rebuild the CurrencyDetails object.
		put(o.getGameCurrencyDetails(), w);
		w.put(o.getGameEndTime());
		w.put(o.getGameLength());
		w.put(o.getGamePlayType());
		w.put(o.getGameStartTime());
		w.put(o.getIntervalLength());
		w.put(o.getIsLastGame());
		put(o.getLeaderBoard(), true, w);
		w.put(o.getMarkUpType());
		put(o.getPayoutPercentage(), true, w);
		w.put(o.getPlayersInCurrentGame());
		w.put(o.getPlayersInPrevGame());
		put(o.getPrizeInfo(), true, w);
		put(o.getPrizePool(), w);
		w.put(o.getPrizePoolAmount());
		w.put(o.getTableTypeId());
		w.put(o.getTrnyBuyIn());
		put(o.getTrnyDesc(), w);
		w.put(o.getTrnyFee());
		w.put(o.getTrnyGameName());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
		w.put(o.getTrnyMode());
		put(o.getTrnyName(), w);
		w.put(o.getTrnyStatus());
		w.put(o.getTrnyToRegister());
	}

	public void read( IMessageInputStream r, MTTLobbyStatusRes o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setRegistered(r.getBoolean());
		o.setTrnyGrpID(r.getLong());
		o.setTrnyID(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTLobbyStatusRes o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getRegistered());
		w.put(o.getTrnyGrpID());
		w.put(o.getTrnyID());
	}

	public void read( IMessageInputStream r, MTTLobbyUpdateRequest o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setIsMttLobbyActive(r.getBoolean());
		o.setLastUpdateId(r.getLong());
		o.setTrnyGrpIds(getVector(r));
	}

	public void write( IMessageOutputStream w, MTTLobbyUpdateRequest o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getIsMttLobbyActive());
		w.put(o.getLastUpdateId());
		put(o.getTrnyGrpIds(), true, w);
	}

	public void read( IMessageInputStream r, MTTLobbyUpdateResponse o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setLastUpdateId(r.getLong());
		o.setLobbyData(getVector(r));
	}

	public void write( IMessageOutputStream w, MTTLobbyUpdateResponse o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getLastUpdateId());
		put(o.getLobbyData(), true, w);
	}

	public void read( IMessageInputStream r, MTTNextTrnyDetails o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setCurrentTrnyId(r.getLong());
		o.setGrpId(r.getLong());
		o.setNextBuyInTime(r.getLong());
		o.setNextTrnyId(r.getLong());
		o.setNextTrnyTime(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTNextTrnyDetails o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getCurrentTrnyId());
		w.put(o.getGrpId());
		w.put(o.getNextBuyInTime());
		w.put(o.getNextTrnyId());
		w.put(o.getNextTrnyTime());
	}

	public void read( IMessageInputStream r, MTTPayoutDetails o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setChance(r.getInt());
		o.setCurrencyAmount((CurrencyAmount)getInternalObject(r));
		o.setPayoutPercentage(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTPayoutDetails o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getChance());
		put(o.getCurrencyAmount(), w);
		w.put(o.getPayoutPercentage());
	}

	public void read( IMessageInputStream r, MTTPlayerCountUpdate o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setPlayerCount(r.getLong());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTPlayerCountUpdate o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getPlayerCount());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	/**
	 * Same wire layout as MTTPlayerCountUpdate, but it is a separate type. Changing one does not
	 * change the other.
	 */
	public void read( IMessageInputStream r, MTTPlayerRegistered o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setPlayerCount(r.getLong());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTPlayerRegistered o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getPlayerCount());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	public void read( IMessageInputStream r, MTTReBuy o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setInvokerBrand(r.getString());
		o.setInvokerProduct(r.getString());
		o.setTransferAmount(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTReBuy o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getInvokerBrand());
		w.put(o.getInvokerProduct());
		w.put(o.getTransferAmount());
	}

	/**
	 * Field for field, this layout is identical to MTTUnRegResponseToGame's. If one changes, the
	 * other has to be checked as well.
	 */
	public void read( IMessageInputStream r, MTTRegResponse o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setGameVariant(r.getString());
		o.setGameVariantId(r.getInt());
		o.setMessageToShow(getStringEx(r));
		o.setNextTrnyId(r.getLong());
		o.setResponseId(r.getInt());
		o.setSnapShotId(r.getLong());
		o.setStepId(r.getLong());
		o.setTableBalance((CurrencyAmount)getInternalObject(r));
		o.setTableId(r.getInt());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTRegResponse o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getGameVariant());
		w.put(o.getGameVariantId());
		put(o.getMessageToShow(), w);
		w.put(o.getNextTrnyId());
		w.put(o.getResponseId());
		w.put(o.getSnapShotId());
		w.put(o.getStepId());
		put(o.getTableBalance(), w);
		w.put(o.getTableId());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	public void read( IMessageInputStream r, MTTResultToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setPayoutPercentage(r.getLong());
		o.setPlayerResultList(getVector(r));
		o.setTotalWinAmount(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTResultToGame o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getPayoutPercentage());
		put(o.getPlayerResultList(), true, w);
		w.put(o.getTotalWinAmount());
	}

	public void read( IMessageInputStream r, MTTResumeTable o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setInvokerBrand(r.getString());
		o.setInvokerProduct(r.getString());
		o.setMtTrnyId(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTResumeTable o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getInvokerBrand());
		w.put(o.getInvokerProduct());
		w.put(o.getMtTrnyId());
	}

	public void read( IMessageInputStream r, MTTSetLastGameToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setLastGame(r.getBoolean());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTSetLastGameToGame o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getLastGame());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	/**
	 * Uses the same layout as MTTRegResponse, including the getStringEx message text and the
	 * CurrencyAmount table balance.
	 */
	public void read( IMessageInputStream r, MTTUnRegResponseToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setGameVariant(r.getString());
		o.setGameVariantId(r.getInt());
		o.setMessageToShow(getStringEx(r));
		o.setNextTrnyId(r.getLong());
		o.setResponseId(r.getInt());
		o.setSnapShotId(r.getLong());
		o.setStepId(r.getLong());
		o.setTableBalance((CurrencyAmount)getInternalObject(r));
		o.setTableId(r.getInt());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTUnRegResponseToGame o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getGameVariant());
		w.put(o.getGameVariantId());
		put(o.getMessageToShow(), w);
		w.put(o.getNextTrnyId());
		w.put(o.getResponseId());
		w.put(o.getSnapShotId());
		w.put(o.getStepId());
		put(o.getTableBalance(), w);
		w.put(o.getTableId());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	public void read( IMessageInputStream r, MTTUnRegister o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setInvokerBrand(r.getString());
		o.setInvokerProduct(r.getString());
		o.setMtstId(r.getLong());
		o.setSnapshotId(r.getLong());
		// Here the table balance is a bare long, unlike the CurrencyAmount object used in the
		// registration responses.
		o.setTableBalance(r.getLong());
		o.setTransferType(r.getInt());
	}

	public void write( IMessageOutputStream w, MTTUnRegister o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getInvokerBrand());
		w.put(o.getInvokerProduct());
		w.put(o.getMtstId());
		w.put(o.getSnapshotId());
		w.put(o.getTableBalance());
		w.put(o.getTransferType());
	}

	public void read( IMessageInputStream r, MTTrnyStatusChange o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setRemoveTable(r.getBoolean());
		o.setSendToClient(r.getBoolean());
		o.setStatus(r.getInt());
		o.setTrnyId(r.getLong());
	}

	public void write( IMessageOutputStream w, MTTrnyStatusChange o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getRemoveTable());
		w.put(o.getSendToClient());
		w.put(o.getStatus());
		w.put(o.getTrnyId());
	}

	public void read( IMessageInputStream r, MaxBuyIn o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setMaxBuyInAmount(r.getLong());
	}

	public void write( IMessageOutputStream w, MaxBuyIn o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getMaxBuyInAmount());
	}

	public void read( IMessageInputStream r, MorePlayMoneyResponseToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setResponseId(r.getInt());
		o.setUpdatedPlayMoney(r.getLong());
	}

	public void write( IMessageOutputStream w, MorePlayMoneyResponseToGame o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getResponseId());
		w.put(o.getUpdatedPlayMoney());
	}

	public void read( IMessageInputStream r, MsgTrafficStats o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setTrafficStats(getStringEx(r));
	}

	public void write( IMessageOutputStream w, MsgTrafficStats o) throws IOException {
		w.put(o.getMsgNumber());
		put(o.getTrafficStats(), w);
	}

	/**
	 * Three vectors surround a single boolean. The boolean's position between the extended
	 * attributes and the lines is part of the layout.
	 */
	public void read( IMessageInputStream r, MultiBetNewGameRequest o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setBetsVect(getVector(r));
		o.setExtendedAttributes(getVector(r));
		o.setIsAutoSpin(r.getBoolean());
		o.setLinesVect(getVector(r));
	}

	public void write( IMessageOutputStream w, MultiBetNewGameRequest o) throws IOException {
		w.put(o.getMsgNumber());
		put(o.getBetsVect(), true, w);
		put(o.getExtendedAttributes(), true, w);
		w.put(o.getIsAutoSpin());
		put(o.getLinesVect(), true, w);
	}

	public void read( IMessageInputStream r, MultiHandVPNewGameReq o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setVpBetInfo((VPBetInfo)getInternalObject(r));
	}

	public void write( IMessageOutputStream w, MultiHandVPNewGameReq o) throws IOException {
		w.put(o.getMsgNumber());
		put(o.getVpBetInfo(), w);
	}

	/**
	 * Timeouts, limits and buy-ins are ints here, while the bring-in amount and tourney chips are
	 * longs. The write must use getters of the same widths.
	 */
	public void read( IMessageInputStream r, MultiUserGameInfo o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setActionTimeoutPeriod(r.getInt());
		o.setActionTimeoutPeriodBuffer(r.getInt());
		o.setBetTimeoutPeriod(r.getInt());
		o.setBetTimeoutPeriodBuffer(r.getInt());
		o.setBringInAmount(r.getLong());
		o.setColor(r.getString());
		o.setEmptyTables(r.getInt());
		o.setEnabledAccountCurrencies(getVector(r));
		o.setFontName(r.getString());
		o.setFontSizeNumber(r.getInt());
		o.setGameCurrencyDetails((CurrencyDetails)getInternalObject(r));
		o.setInsuranceTimeoutPeriod(r.getInt());
		o.setInsuranceTimeoutPeriodBuffer(r.getInt());
		// The bold, italic and underline styles travel as strings, not booleans.
		o.setIsBold(r.getString());
		o.setIsItalic(r.getString());
		o.setIsUnderline(r.getString());
		o.setLevelInfo(getVector(r));
		o.setLevelStructId(r.getInt());
		o.setMarkUpType(r.getString());
		o.setMaxBet(r.getInt());
		o.setMaxBuyIn(r.getInt());
		o.setMaxSeats(r.getInt());
		o.setMaxSeatsPerUser(r.getInt());
		o.setMaxTablesAllowed(r.getInt());
		o.setMinBet(r.getInt());
		o.setMinBuyIn(r.getInt());
		o.setPrizeInfo(getVector(r));
		o.setPrizeStructId(r.getInt());
		o.setTabNumber(r.getInt());
		o.setTableCategory(r.getInt());
		o.setTableCategoryId(r.getInt());
		o.setTableGroupId(r.getInt());
		o.setTableInfoId(r.getInt());
		o.setTableNamePrefix(r.getString());
		o.setTableTypeId(r.getInt());
		o.setTourneyBuyIn(r.getInt());
		o.setTourneyChips(r.getLong());
		o.setTourneyFee(r.getInt());
	}

	public void write( IMessageOutputStream w, MultiUserGameInfo o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getActionTimeoutPeriod());
		w.put(o.getActionTimeoutPeriodBuffer());
		w.put(o.getBetTimeoutPeriod());
		w.put(o.getBetTimeoutPeriodBuffer());
		w.put(o.getBringInAmount());
		w.put(o.getColor());
		w.put(o.getEmptyTables());
		// In this write, vectors go through the two-argument put, while getVector reads them on
		// the other side.
		put(o.getEnabledAccountCurrencies(), w);
		w.put(o.getFontName());
		w.put(o.getFontSizeNumber());
		put(o.getGameCurrencyDetails(), w);
		w.put(o.getInsuranceTimeoutPeriod());
		w.put(o.getInsuranceTimeoutPeriodBuffer());
		w.put(o.getIsBold());
		w.put(o.getIsItalic());
		w.put(o.getIsUnderline());
		put(o.getLevelInfo(), w);
		w.put(o.getLevelStructId());
		w.put(o.getMarkUpType());
		w.put(o.getMaxBet());
		w.put(o.getMaxBuyIn());
		w.put(o.getMaxSeats());
		w.put(o.getMaxSeatsPerUser());
		w.put(o.getMaxTablesAllowed());
		w.put(o.getMinBet());
		w.put(o.getMinBuyIn());
		put(o.getPrizeInfo(), w);
		w.put(o.getPrizeStructId());
		w.put(o.getTabNumber());
		w.put(o.getTableCategory());
		w.put(o.getTableCategoryId());
		w.put(o.getTableGroupId());
		w.put(o.getTableInfoId());
		w.put(o.getTableNamePrefix());
		w.put(o.getTableTypeId());
		w.put(o.getTourneyBuyIn());
		w.put(o.getTourneyChips());
		w.put(o.getTourneyFee());
	}

	/**
	 * Only the message number and the game sequence id are read for this type.
	 */
	public void read( IMessageInputStream r, NewGameResponse o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setGameSequenceId(r.getString());
	}

}
