package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;

import java.io.IOException;
import messages.ScatterDetails;
import messages.SideBetResults;
import messages.Sit;
import messages.SitStandUpNotify;
import messages.SlotGameResult;
import messages.SlotNewGameReq;
import messages.SlotSessionRequest;
import messages.SlotView;
import messages.SlotsInReel;
import messages.SoccerEvent;
import messages.SoccerGameResult;
import messages.SoccerMatchSummary;
import messages.SoccerNewGameRequest;
import messages.StringVectorHolder;
import messages.TCPNewGameReq;
import messages.TPTGameMessage;
import messages.TabConfigText;
import messages.TableDetailsList;
import messages.TableGameBetLimitMessage;
import messages.TableGameBetLimitResponse;
import messages.TableInfoDetailsList;
import messages.TexasCardsInfo;
import messages.TexasDealResults;
import messages.TexasGameBetInfo;
import messages.TexasNewGameReq;
import messages.TexasSeatDealResult;
import messages.TexasSeatResult;
import messages.TexasSeatResults;
import messages.TexasTableBalanceInfo;
import messages.ThirdPartyGameAvailabilityRes;
import messages.ThirdPartyUnfinishedGameInfo;
import messages.TimeSyncMessage;
import messages.TimerResponse;
import messages.TopTrumpsCardData;
import messages.TopTrumpsCardProperty;
import messages.TopTrumpsCardsData;

/**
 * Paired read and write methods that convert casino game messages, such as
 * side bets, slots, soccer, Texas hold'em and top trumps data, to and from
 * their streams.
 */
public class CasinoMessageSerializer extends PGMessageFactory
{
	// Game messages
	//**************
    public void read(IMessageInputStream stream, SideBetResults object)throws IOException
    {
		// Every message except StringVectorHolder begins with its int message number, and every
		// writer puts that number first.
		object.setMsgNumber(stream.getInt());
		// The side bet results are read as a vector through the inherited getVector helper. The
		// writer below sends them with the plain put, without the flag.
		object.setSideBetResults(getVector(stream));
	}

	public void write(IMessageOutputStream stream, SideBetResults object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getSideBetResults(),stream);
	}
	
	public void read(IMessageInputStream stream, Sit object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setInvokerBrand(stream.getString());
		object.setInvokerProduct(stream.getString());
		object.setSeatNo(stream.getInt());
		// The table balance is carried as a long. The writer must send it through the long
		// overload of stream.put, or the field widths will no longer match.
		object.setTableBalance(stream.getLong());
	}

	public void write(IMessageOutputStream stream, Sit object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getInvokerBrand());
		stream.put(object.getInvokerProduct());
		stream.put(object.getSeatNo());
		stream.put(object.getTableBalance());
	}
	
	public void read(IMessageInputStream stream, SitStandUpNotify object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The boolean is read before the player name. The writer follows the same order.
		object.setIsSeatedPlayer(stream.getBoolean());
		object.setPlayerName(stream.getString());
		object.setReqType(stream.getInt());
		object.setSeatNo(stream.getInt());
	}

	public void write(IMessageOutputStream stream, SitStandUpNotify object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getIsSeatedPlayer());
		stream.put(object.getPlayerName());
		stream.put(object.getReqType());
		stream.put(object.getSeatNo());
	}
		
	/**
	 * The reader and writer for each message must handle the same fields in the same order and at
	 * the same widths. A swap here, or an int read where a long was written, shifts every later
	 * field with no error raised.
	 */
	public void read(IMessageInputStream stream, SlotGameResult object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The nested ScatterDetails is read through getInternalObject and written through the
		// inherited put(object, stream), so the two calls stay paired. The cast must match the
		// type the writer sent, or a ClassCastException is thrown here.
		object.setScatterDetails((ScatterDetails)getInternalObject(stream));
		object.setTableBalance(stream.getLong());
		object.setTotalSlotWinAmount(stream.getLong());
		object.setWinningLines(getVector(stream));
	}

	public void write(IMessageOutputStream stream, SlotGameResult object)throws IOException
    {
		stream.put(object.getMsgNumber());
		put(object.getScatterDetails(),stream);
		stream.put(object.getTableBalance());
		stream.put(object.getTotalSlotWinAmount());
        put(object.getWinningLines(),stream);
	}
	
	public void read(IMessageInputStream stream, SlotNewGameReq object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The bet per line is a long and the number of lines is an int. Both writer overloads
		// depend on the getter return types staying the same.
		object.setBetPerLine(stream.getLong());
		object.setIsAutoSpin(stream.getBoolean());
		object.setNoOfLines(stream.getInt());
	}

	public void write(IMessageOutputStream stream, SlotNewGameReq object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getBetPerLine());
		stream.put(object.getIsAutoSpin());
		stream.put(object.getNoOfLines());
	}
	
	public void read(IMessageInputStream stream, SlotSessionRequest object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// All four session values are longs, read in the order loss limit, session time limit,
		// remainder time, then break time.
		object.setLossLimitCents(stream.getLong());
		object.setSessionTimeLimitSec(stream.getLong());
		object.setRemainderTimeSec(stream.getLong());
		object.setBreakTimeSec(stream.getLong());
	}

	public void write(IMessageOutputStream stream, SlotSessionRequest object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getLossLimitCents());
		stream.put(object.getSessionTimeLimitSec());
		stream.put(object.getRemainderTimeSec());
		stream.put(object.getBreakTimeSec());
	}
	
	public void read(IMessageInputStream stream, SlotView object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The slots are read as a vector written with the plain put.
		object.setSlots(getVector(stream));
	}

	public void write(IMessageOutputStream stream, SlotView object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getSlots(),stream);
	}
	
	public void read(IMessageInputStream stream, SlotsInReel object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setReelNo(stream.getInt());
		// The reel number comes before the reel vector. That vector is written with the flagged
		// put variant.
		object.setReel(getVector(stream));
	}

	public void write(IMessageOutputStream stream, SlotsInReel object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getReelNo());
        // This writer passes the extra true flag to put, while the reader still calls the plain
        // getVector. Any change to the flag must keep the bytes readable by getVector in the
        // matching read method.
        put(object.getReel(),true,stream);
	}
	
	public void read(IMessageInputStream stream, SoccerEvent object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setEventId(stream.getInt());
		object.setTeamId(stream.getInt());
		object.setTime(stream.getInt());
		object.setValue(stream.getInt());
	}

	public void write(IMessageOutputStream stream, SoccerEvent object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getEventId());
		stream.put(object.getTeamId());
		stream.put(object.getTime());
		stream.put(object.getValue());
	}
	
	public void read(IMessageInputStream stream, SoccerGameResult object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The events vector is read before the match summary object, which is the same order the
		// writer uses.
		object.setEvents(getVector(stream));
		object.setMatchSummary((SoccerMatchSummary)getInternalObject(stream));
		object.setTableBalance(stream.getLong());
		object.setWinAmount(stream.getLong());
	}

	public void write(IMessageOutputStream stream, SoccerGameResult object)throws IOException
    {
		stream.put(object.getMsgNumber());
        // Events go out through the flagged put variant, but the match summary after them goes out
        // through the plain object put. Keep this split in step with the reader, which uses
        // getVector and then getInternalObject.
        put(object.getEvents(),true,stream);
		put(object.getMatchSummary(),stream);
		stream.put(object.getTableBalance());
		stream.put(object.getWinAmount());
	}
	
	public void read(IMessageInputStream stream, SoccerMatchSummary object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAwayTeamId(stream.getInt());
		// Three vectors are read in this message: bet amounts, bet ids and win amounts. Plain ints
		// sit between them, so each vector must stay in its place.
		object.setBetAmount(getVector(stream));
		object.setBetId(getVector(stream));
		object.setFinalScore(stream.getString());
		object.setHomeTeamID(stream.getInt());
		object.setWinAmount(getVector(stream));
		object.setWinningTeam(stream.getInt());
	}

	public void write(IMessageOutputStream stream, SoccerMatchSummary object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAwayTeamId());
        put(object.getBetAmount(),stream);
        put(object.getBetId(),stream);
		stream.put(object.getFinalScore());
		stream.put(object.getHomeTeamID());
        put(object.getWinAmount(),stream);
		stream.put(object.getWinningTeam());
	}
	
	public void read(IMessageInputStream stream, SoccerNewGameRequest object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAwayTeamId(stream.getInt());
		// The bet amounts come before the bet ids, and both come before the home team id and the
		// two booleans.
		object.setBetAmounts(getVector(stream));
		object.setBetId(getVector(stream));
		object.setHomeTeamId(stream.getInt());
		object.setIsAutoSpin(stream.getBoolean());
		object.setIsTurboMode(stream.getBoolean());
	}

	public void write(IMessageOutputStream stream, SoccerNewGameRequest object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAwayTeamId());
        put(object.getBetAmounts(),stream);
        put(object.getBetId(),stream);
		stream.put(object.getHomeTeamId());
		stream.put(object.getIsAutoSpin());
		stream.put(object.getIsTurboMode());
	}
	
	/**
	 * This holder carries no message number, so its bytes begin directly with the vector. This is
	 * unlike every other message in this class.
	 */
	public void read(IMessageInputStream stream, StringVectorHolder object)throws IOException
    {
		object.setStringVector(getVector(stream));
	}

	public void write(IMessageOutputStream stream, StringVectorHolder object)throws IOException
    {
		// Only the vector is written, with no message number in front of it, to match the reader
		// above.
		put(object.getStringVector(),stream);
	}
	
	public void read(IMessageInputStream stream, TCPNewGameReq object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The ante is read before the pair plus value, and both are longs.
		object.setAnte(stream.getLong());
		object.setPairplus(stream.getLong());
	}

	public void write(IMessageOutputStream stream, TCPNewGameReq object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAnte());
		stream.put(object.getPairplus());
	}
	
	public void read(IMessageInputStream stream, TPTGameMessage object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The message text is read with the plain getString, not getStringEx, and the writer uses
		// stream.put to match.
		object.setMessage(stream.getString());
		object.setMessageType(stream.getInt());
	}

	public void write(IMessageOutputStream stream, TPTGameMessage object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getMessage());
		stream.put(object.getMessageType());
	}
	
	public void read(IMessageInputStream stream, TabConfigText object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setText(stream.getString());
		object.setVersion(stream.getString());
	}

	public void write(IMessageOutputStream stream, TabConfigText object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getText());
		stream.put(object.getVersion());
	}
	
	public void read(IMessageInputStream stream, TableDetailsList object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// Two booleans come first, then the update id, the tab number, the table list vector and
		// the traffic message. The writer keeps this exact order.
		object.setIsRealServer(stream.getBoolean());
		object.setIsSnapShot(stream.getBoolean());
		object.setLobbyUpdateId(stream.getInt());
		object.setTabNumber(stream.getString());
		object.setTablesList(getVector(stream));
		object.setTrafficMessage(stream.getString());
	}

	public void write(IMessageOutputStream stream, TableDetailsList object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getIsRealServer());
		stream.put(object.getIsSnapShot());
		stream.put(object.getLobbyUpdateId());
		stream.put(object.getTabNumber());
        put(object.getTablesList(),stream);
		stream.put(object.getTrafficMessage());
	}
	
	public void read(IMessageInputStream stream, TableGameBetLimitMessage object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setBetType(stream.getString());
		object.setBetId(stream.getInt());
		object.setMinBet(stream.getLong());
		object.setMaxBet(stream.getLong());
		// The bets array is the last field in this message. The writer sends it through the
		// flagged put variant.
		object.setBetsArray(getVector(stream));
	}

	public void write(IMessageOutputStream stream, TableGameBetLimitMessage object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getBetType());
		stream.put(object.getBetId());
		stream.put(object.getMinBet());
		stream.put(object.getMaxBet());
        put(object.getBetsArray(),true,stream);
	}
	
	public void read(IMessageInputStream stream, TableGameBetLimitResponse object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The bet limits vector is written with the flagged put variant. It is read back here with
		// the plain getVector.
		object.setBetLimits(getVector(stream));
	}

	public void write(IMessageOutputStream stream, TableGameBetLimitResponse object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getBetLimits(),true,stream);
	}
	
	public void read(IMessageInputStream stream, TableInfoDetailsList object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setIsSnapShot(stream.getBoolean());
		// The details vector follows the snapshot boolean, and the writer sends it with the
		// flagged put variant.
		object.setTableInfoDetailsList(getVector(stream));
	}

	public void write(IMessageOutputStream stream, TableInfoDetailsList object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getIsSnapShot());
        put(object.getTableInfoDetailsList(),true,stream);
	}
	
	public void read(IMessageInputStream stream, TexasCardsInfo object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setActionId(stream.getInt());
		object.setCards(getVector(stream));
		object.setCardsKind(stream.getInt());
		// Hand info is read with getStringEx, not stream.getString. That pairs it with the
		// inherited put(value, stream) in the writer, not stream.put. Mixing the two string
		// encodings breaks the fields that follow.
		object.setHandInfo(getStringEx(stream));
		object.setSeatNo(stream.getInt());
	}

	public void write(IMessageOutputStream stream, TexasCardsInfo object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getActionId());
        put(object.getCards(),stream);
		stream.put(object.getCardsKind());
		put(object.getHandInfo(),stream);
		stream.put(object.getSeatNo());
	}
	
	public void read(IMessageInputStream stream, TexasDealResults object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setDealResults(getVector(stream));
	}

	public void write(IMessageOutputStream stream, TexasDealResults object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getDealResults(),stream);
	}
	
	public void read(IMessageInputStream stream, TexasGameBetInfo object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setBet(stream.getLong());
		object.setSeatNo(stream.getInt());
		object.setSideBet(stream.getLong());
	}

	public void write(IMessageOutputStream stream, TexasGameBetInfo object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getBet());
		stream.put(object.getSeatNo());
		stream.put(object.getSideBet());
	}
	
	public void read(IMessageInputStream stream, TexasNewGameReq object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setBetInfo(getVector(stream));
	}

	public void write(IMessageOutputStream stream, TexasNewGameReq object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getBetInfo(),stream);
	}
	
	public void read(IMessageInputStream stream, TexasSeatDealResult object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The card info is a nested TexasCardsInfo read through getInternalObject. The cast must
		// match the object the writer sent.
		object.setCardInfo((TexasCardsInfo)getInternalObject(stream));
		object.setHighRule(stream.getInt());
	}

	public void write(IMessageOutputStream stream, TexasSeatDealResult object)throws IOException
    {
		stream.put(object.getMsgNumber());
		put(object.getCardInfo(),stream);
		stream.put(object.getHighRule());
	}
	
	public void read(IMessageInputStream stream, TexasSeatResult object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// Three vectors come first, then the getStringEx hand info, then three ints and two longs.
		// Each one must keep its place and width.
		object.setAllBets(getVector(stream));
		object.setAllWins(getVector(stream));
		object.setBestCardCombination(getVector(stream));
		object.setHandInfo(getStringEx(stream));
		object.setRank(stream.getInt());
		object.setSeatNo(stream.getInt());
		object.setStatus(stream.getInt());
		object.setTotalBet(stream.getLong());
		object.setTotalWin(stream.getLong());
	}

	public void write(IMessageOutputStream stream, TexasSeatResult object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getAllBets(),stream);
        put(object.getAllWins(),stream);
        put(object.getBestCardCombination(),stream);
        put(object.getHandInfo(),stream);
		stream.put(object.getRank());
		stream.put(object.getSeatNo());
		stream.put(object.getStatus());
		stream.put(object.getTotalBet());
		stream.put(object.getTotalWin());
	}
	
	public void read(IMessageInputStream stream, TexasSeatResults object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setPlayerSeatResults(getVector(stream));
	}

	public void write(IMessageOutputStream stream, TexasSeatResults object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getPlayerSeatResults(),stream);
	}
	
	public void read(IMessageInputStream stream, TexasTableBalanceInfo object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The table balance, total bet and total win are all longs, read in that order.
		object.setTableBalance(stream.getLong());
		object.setTotalBet(stream.getLong());
		object.setTotalWin(stream.getLong());
	}

	public void write(IMessageOutputStream stream, TexasTableBalanceInfo object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getTableBalance());
		stream.put(object.getTotalBet());
		stream.put(object.getTotalWin());
	}
	
	public void read(IMessageInputStream stream, ThirdPartyGameAvailabilityRes object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAction(stream.getInt());
		object.setCustomURLParams(stream.getString());
		object.setGameLaunchURL(stream.getString());
		object.setIsRealModeRequested(stream.getBoolean());
		// The maximum bet is read before the minimum bet. The writer must keep that same order,
		// because both fields are CurrencyAmount objects and a swap would go unnoticed at read
		// time.
		object.setMaxBet((CurrencyAmount)getInternalObject(stream));
		object.setMinBet((CurrencyAmount)getInternalObject(stream));
		object.setMsgToGame(getStringEx(stream));
		object.setPlayableGameName(stream.getString());
		object.setRequestedGameName(stream.getString());
	}

	public void write(IMessageOutputStream stream, ThirdPartyGameAvailabilityRes object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAction());
		stream.put(object.getCustomURLParams());
		stream.put(object.getGameLaunchURL());
		stream.put(object.getIsRealModeRequested());
		put(object.getMaxBet(),stream);
		put(object.getMinBet(),stream);
		put(object.getMsgToGame(),stream);
		stream.put(object.getPlayableGameName());
		stream.put(object.getRequestedGameName());
	}
	
	public void read(IMessageInputStream stream, ThirdPartyUnfinishedGameInfo object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAction(stream.getInt());
		object.setCustomURLParams(stream.getString());
		object.setGameLaunchURL(stream.getString());
		object.setGameName(stream.getString());
		object.setIsReal(stream.getBoolean());
		// The maximum and minimum bets follow the same rule as in ThirdPartyGameAvailabilityRes:
		// maximum first, each one a nested CurrencyAmount read through getInternalObject.
		object.setMaxBet((CurrencyAmount)getInternalObject(stream));
		object.setMinBet((CurrencyAmount)getInternalObject(stream));
		// The message to the game uses the getStringEx encoding, and the writer pairs it with
		// put(value, stream).
		object.setMsgToGame(getStringEx(stream));
	}

	public void write(IMessageOutputStream stream, ThirdPartyUnfinishedGameInfo object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAction());
		stream.put(object.getCustomURLParams());
		stream.put(object.getGameLaunchURL());
		stream.put(object.getGameName());
		stream.put(object.getIsReal());
		put(object.getMaxBet(),stream);
		put(object.getMinBet(),stream);
		put(object.getMsgToGame(),stream);
	}
	
	public void read(IMessageInputStream stream, TimeSyncMessage object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setReqCooloffPeriod(stream.getInt());
		// The processing time is a long that sits between two ints. The writer must use the long
		// overload of stream.put at this position.
		object.setServerTimeReqProcessing(stream.getLong());
		object.setTimeoutType(stream.getInt());
	}

	public void write(IMessageOutputStream stream, TimeSyncMessage object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getReqCooloffPeriod());
		stream.put(object.getServerTimeReqProcessing());
		stream.put(object.getTimeoutType());
	}
	
	public void read(IMessageInputStream stream, TimerResponse object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setClientTimeOutPeriod(stream.getInt());
		object.setSeatNo(stream.getInt());
		// The action start time is a long that sits between three ints, so the write order and the
		// widths must match.
		object.setServerTimeAtActionStart(stream.getLong());
		object.setTimeoutType(stream.getInt());
	}

	public void write(IMessageOutputStream stream, TimerResponse object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getClientTimeOutPeriod());
		stream.put(object.getSeatNo());
		stream.put(object.getServerTimeAtActionStart());
		stream.put(object.getTimeoutType());
	}
	
	public void read(IMessageInputStream stream, TopTrumpsCardData object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setCardId(stream.getInt());
		// The properties vector is read last, after the card id. The writer sends it with the
		// plain put.
		object.setProperties(getVector(stream));
	}

	public void write(IMessageOutputStream stream, TopTrumpsCardData object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getCardId());
		put(object.getProperties(),stream);
	}
	
	public void read(IMessageInputStream stream, TopTrumpsCardProperty object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setPropertyId(stream.getInt());
		// The property value is a long, not an int.
		object.setValue(stream.getLong());
	}

	public void write(IMessageOutputStream stream, TopTrumpsCardProperty object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getPropertyId());
		stream.put(object.getValue());
	}
	
	public void read(IMessageInputStream stream, TopTrumpsCardsData object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		// The cards data vector follows the message number, and the writer sends it with the plain
		// put.
		object.setCardsData(getVector(stream));
	}

	public void write(IMessageOutputStream stream, TopTrumpsCardsData object)throws IOException
    {
		stream.put(object.getMsgNumber());
		put(object.getCardsData(),stream);
	}
}
