package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;

import java.io.IOException;
import messages.RaffleJackpotsInfoGame;
import messages.RaffleJackpotsInfoLobby;
import messages.RaffleJackpotsPlayerInfoGame;
import messages.RaffleJackpotsPlayerInfoLobby;
import messages.RaffleJackpotsPrizeInfoGame;
import messages.RaffleJackpotsPrizeInfoLobby;
import messages.RafflePrizeDetailGame;
import messages.RafflePrizeDetailLobby;
import messages.RaffleTicketCountRequest;
import messages.RaffleWinnerDetailGame;
import messages.RaffleWinnerDetailLobby;
import messages.ReBuy;
import messages.ReelSet;
import messages.ReelSetInfo;
import messages.ReelStopPositions;
import messages.ReorganizeReels;
import messages.ResumeUnfinishedTable;
import messages.ResumeUnfinishedTableRes;
import messages.RouletteGameResponse;
import messages.RouletteNewGameReq;
import messages.RouletteQuestionInfo;
import messages.RouletteQuestionInfos;
import messages.SHFreeGameAwardFeature;
import messages.ScatterDetails;
import messages.ScratchNewGameReq;
import messages.SeatedPlayerData;
import messages.SeatedPlayerList;
import messages.SendUnfinishedReq;
import messages.SessionData;
import messages.SetBaccaratBet;
import messages.SetBet;
import messages.SetCards;
import messages.SetExtendedCards;
import messages.SetHands;
import messages.SetHeldCards;
import messages.SetWildCards;
import messages.ShowCongratsForWin;
import messages.ShowCongratsForWinToLobby;
import messages.SideBetResult;

/**
 * Serializer for the casino message types. Each read method consumes fields in exactly the order
 * its matching write method emits them, and every message starts with its message number.
 * Changing, adding or reordering a field on one side only shifts every later field on the other
 * side, so both methods of a pair must change together.
 */
public class CasinoMessageSerializer  extends PGMessageFactory
{
	/**
	 * Jackpot info payloads are a single vector after the message number. The write side passes
	 * true to put, and the same overload must be kept for the reader to stay aligned.
	 */
	public void read(IMessageInputStream is,RaffleJackpotsInfoGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsInfoGame(getVector(is));
	}
	public void write(IMessageOutputStream os,RaffleJackpotsInfoGame o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsInfoGame(), true, os);
	}
	public void read(IMessageInputStream is,RaffleJackpotsInfoLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsInfoLobby(getVector(is));
	}
	public void write(IMessageOutputStream os,RaffleJackpotsInfoLobby o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsInfoLobby(), true, os);
	}
    public void read(IMessageInputStream is,RaffleJackpotsPlayerInfoGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsPlayerInfo(getVector(is));
	}
	public void write(IMessageOutputStream os,RaffleJackpotsPlayerInfoGame o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsPlayerInfo(), true, os);
	}
	public void read(IMessageInputStream is,RaffleJackpotsPlayerInfoLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsPlayerInfo(getVector(is));
	}
	public void write(IMessageOutputStream os,RaffleJackpotsPlayerInfoLobby o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsPlayerInfo(), true, os);
	}
    public void read(IMessageInputStream is,RaffleJackpotsPrizeInfoGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsPrizeInfo(getVector(is));
	}
	public void write(IMessageOutputStream os,RaffleJackpotsPrizeInfoGame o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsPrizeInfo(), true, os);
	}
	public void read(IMessageInputStream is,RaffleJackpotsPrizeInfoLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsPrizeInfo(getVector(is));
	}
	public void write(IMessageOutputStream os,RaffleJackpotsPrizeInfoLobby o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsPrizeInfo(), true, os);
	}

    /**
     * The prize amount is read back as a generic internal object and cast to CurrencyAmount. A
     * stream that holds some other object type at this position fails here with a
     * ClassCastException rather than an IOException.
     */
    public void read(IMessageInputStream is,RafflePrizeDetailGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPrizeAmount((CurrencyAmount)getInternalObject(is));
		o.setPrizeNumber(is.getInt());
	}
	public void write(IMessageOutputStream os,RafflePrizeDetailGame o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getPrizeAmount(), os);
		os.put(o.getPrizeNumber());
	}
	public void read(IMessageInputStream is,RafflePrizeDetailLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPrizeAmount((CurrencyAmount)getInternalObject(is));
		o.setPrizeNumber(is.getInt());
	}
	public void write(IMessageOutputStream os,RafflePrizeDetailLobby o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getPrizeAmount(), os);
		os.put(o.getPrizeNumber());
	}
    /**
     * The jackpot id is a single int following the message number.
     */
    public void read(IMessageInputStream is,RaffleTicketCountRequest o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotId(is.getInt());
	}
	public void write(IMessageOutputStream os,RaffleTicketCountRequest o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getJackpotId());
	}
    /**
     * In the winner detail messages the prize number comes before the amount, the reverse of
     * RafflePrizeDetail, where the amount comes first. The two layouts are not interchangeable.
     */
    public void read(IMessageInputStream is,RaffleWinnerDetailGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPrizeNumber(is.getInt());
		o.setWinAmount((CurrencyAmount)getInternalObject(is));
		o.setWinnerName(is.getString());
	}
	public void write(IMessageOutputStream os,RaffleWinnerDetailGame o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getPrizeNumber());
		put(o.getWinAmount(), os);
		os.put(o.getWinnerName());
	}
	public void read(IMessageInputStream is,RaffleWinnerDetailLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPrizeNumber(is.getInt());
		o.setWinAmount((CurrencyAmount)getInternalObject(is));
		o.setWinnerName(is.getString());
	}
	public void write(IMessageOutputStream os,RaffleWinnerDetailLobby o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getPrizeNumber());
		put(o.getWinAmount(), os);
		os.put(o.getWinnerName());
	}
    /**
     * The transfer amount travels as a long, read with getLong to match the long written by
     * os.put.
     */
    public void read(IMessageInputStream is,ReBuy o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setTransferAmount(is.getLong());
	}
	public void write(IMessageOutputStream os,ReBuy o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getTransferAmount());
	}
    public void read(IMessageInputStream is,ReelSet o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setReelSetNo(is.getInt());
		o.setReelSetIdentifier(is.getString());
		o.setReelSet(getVector(is));
	}
	public void write(IMessageOutputStream os,ReelSet o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getReelSetNo());
		os.put(o.getReelSetIdentifier());
		put(o.getReelSet(), true, os);
	}
    /**
     * The extended reel attributes are a hashtable that follows the reel data vector. getHashtable
     * must be called after getVector here, in the same order the write side emits them.
     */
    public void read(IMessageInputStream is,ReelSetInfo o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setIdentifier(is.getInt());
		o.setReelsData(getVector(is));
		o.setExtendedReelAttributes(getHashtable(is));
	}
	public void write(IMessageOutputStream os,ReelSetInfo o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getIdentifier());
		put(o.getReelsData(), true, os);
		put(o.getExtendedReelAttributes(),os);
	}
	/**
	 * The set number, then the identifier string, then the stop vector, then the attribute table.
	 * This matches ReelSet's header layout with a trailing hashtable added.
	 */
	public void read(IMessageInputStream is,ReelStopPositions o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setReelSetNo(is.getInt());
		o.setReelSetIdentifier(is.getString());
		o.setReelStopPos(getVector(is));
		o.setExtendedReelAttributes(getHashtable(is));
	}
	public void write(IMessageOutputStream os,ReelStopPositions o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getReelSetNo());
		os.put(o.getReelSetIdentifier());
		put(o.getReelStopPos(), true, os);
		put(o.getExtendedReelAttributes(),os);
	}
	/**
	 * The count and reel number are written as separate ints ahead of the slot vector. Readers get
	 * them in that order, not derived from the vector's size.
	 */
	public void read(IMessageInputStream is,ReorganizeReels o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setCount(is.getInt());
		o.setReelNumber(is.getInt());
		o.setSlots(getVector(is));
	}
	public void write(IMessageOutputStream os,ReorganizeReels o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getCount());
		os.put(o.getReelNumber());
		put(o.getSlots(),os);
	}
    /**
     * The request and its response share the same layout, a message number followed by the table
     * id.
     */
    public void read(IMessageInputStream is,ResumeUnfinishedTable o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setTableId(is.getInt());
	}
	public void write(IMessageOutputStream os,ResumeUnfinishedTable o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getTableId());
	}
	public void read(IMessageInputStream is,ResumeUnfinishedTableRes o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setTableId(is.getInt());
	}
	public void write(IMessageOutputStream os,ResumeUnfinishedTableRes o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getTableId());
	}
	/**
	 * The win message is read with getStringEx and written with the overloaded put rather than
	 * getString and os.put. The two helpers must stay paired, because mixing getString with put,
	 * or getStringEx with os.put, would read a different encoding than was written.
	 */
	public void read(IMessageInputStream is,RouletteGameResponse o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setSpinResult(is.getInt());
		o.setTotalWin(is.getLong());
		o.setWinMessage(getStringEx(is));
	}
	public void write(IMessageOutputStream os,RouletteGameResponse o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getSpinResult());
		os.put(o.getTotalWin());
		put(o.getWinMessage(),os);
	}
	/**
	 * Bet details arrive as a hashtable with no separate count field. getHashtable consumes
	 * whatever the put overload wrote.
	 */
	public void read(IMessageInputStream is,RouletteNewGameReq o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setBetDetails(getHashtable(is));
	}
	public void write(IMessageOutputStream os,RouletteNewGameReq o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getBetDetails(),os);
	}

	/**
	 * The question header, odds and option lists are followed by six more longs. Read and write
	 * must agree field by field. Reading one long too few or too many misaligns every later
	 * message on the stream.
	 */
	public void read(IMessageInputStream is,RouletteQuestionInfo o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setQuestionId(is.getInt());
		o.setQuestionHeader(is.getString());
		o.setCumQuesId(is.getInt());
		o.setTrueOdds(is.getLong());
		o.setFalseOdds(is.getLong());
		o.setYesOptionInfo(getVector(is));
		o.setNoOptionInfo(getVector(is));
		o.setTrueOddsN(is.getLong());
		o.setTrueOddsD(is.getLong());
		o.setFalseOddsN(is.getLong());
		o.setFalseOddsD(is.getLong());
		o.setTrueOddsML(is.getLong());
		o.setFalseOddsML(is.getLong());
	}
	/**
	 * Keep this order identical to the read above. The two option vectors sit between the plain
	 * odds and the numerator and denominator pairs, so moving either vector changes which longs
	 * land in which odds fields.
	 */
	public void write(IMessageOutputStream os,RouletteQuestionInfo o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getQuestionId());
		os.put(o.getQuestionHeader());
		os.put(o.getCumQuesId());
		os.put(o.getTrueOdds());
		os.put(o.getFalseOdds());
		put(o.getYesOptionInfo(),true,os);
		put(o.getNoOptionInfo(),true,os);
		os.put(o.getTrueOddsN());
		os.put(o.getTrueOddsD());
		os.put(o.getFalseOddsN());
		os.put(o.getFalseOddsD());
		os.put(o.getTrueOddsML());
		os.put(o.getFalseOddsML());
	}

	public void read(IMessageInputStream is,RouletteQuestionInfos o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setRouletteQuestionInfos(getVector(is));
	}
	/**
	 * This vector is written through the two-argument put, unlike the other list-carrying messages
	 * that pass true. The reading side gets it back with the same getVector call, so which
	 * overload is used here must stay as it is, or the bytes on the wire change.
	 */
	public void write(IMessageOutputStream os,RouletteQuestionInfos o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getRouletteQuestionInfos(),os);		
	}
	/**
	 * The boolean flag precedes the pick results vector, and it is written with os.put so that it
	 * is read back by getBoolean.
	 */
	public void read(IMessageInputStream is,SHFreeGameAwardFeature o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setIsHualFeature(is.getBoolean());
		o.setPickResults(getVector(is));
	}
	public void write(IMessageOutputStream os,SHFreeGameAwardFeature o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getIsHualFeature());
		put(o.getPickResults(),os);	
	}
	/**
	 * The scatter combination vector is followed by the win amount as a long. The long is only
	 * read after the whole vector has been consumed.
	 */
	public void read(IMessageInputStream is,ScatterDetails o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setScatterCombination(getVector(is));
		o.setScatterWinAmount(is.getLong());
	}
	public void write(IMessageOutputStream os,ScatterDetails o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getScatterCombination(),os);
		os.put(o.getScatterWinAmount());	
	}
	/**
	 * The bet is a long that immediately follows the message number.
	 */
	public void read(IMessageInputStream is,ScratchNewGameReq o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setBet(is.getLong());
	}
	public void write(IMessageOutputStream os,ScratchNewGameReq o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getBet());	
	}
	/**
	 * The player name string precedes the seat number.
	 */
	public void read(IMessageInputStream is,SeatedPlayerData o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPlayerName(is.getString());
		o.setSeatNo(is.getInt());
	}
	public void write(IMessageOutputStream os,SeatedPlayerData o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getPlayerName());
		os.put(o.getSeatNo());
	}
	/**
	 * The player list is written with the two-argument put.
	 */
	public void read(IMessageInputStream is,SeatedPlayerList o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPlayerList(getVector(is));
	}
	public void write(IMessageOutputStream os,SeatedPlayerList o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getPlayerList(),os);
	}
	/**
	 * This message carries only its message number and has no payload.
	 */
	public void read(IMessageInputStream is,SendUnfinishedReq o) throws IOException{
		o.setMsgNumber(is.getInt());		
	}
	public void write(IMessageOutputStream os,SendUnfinishedReq o) throws IOException{
		os.put(o.getMsgNumber());
	}
	/**
	 * Three CurrencyAmount objects follow in the fixed order total bet, total win, balance. Each
	 * cast assumes the writer put a CurrencyAmount in that slot.
	 */
	public void read(IMessageInputStream is,SessionData o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setTotalBet((CurrencyAmount)getInternalObject(is));
		o.setTotalWin((CurrencyAmount)getInternalObject(is));
		o.setBalance((CurrencyAmount)getInternalObject(is));
	}
	public void write(IMessageOutputStream os,SessionData o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getTotalBet(),os);
		put(o.getTotalWin(),os);
		put(o.getBalance(),os);
	}
	/**
	 * The banker, player and tie amounts are three longs with no tag, so the reader matches them
	 * by position only.
	 */
	public void read(IMessageInputStream is,SetBaccaratBet o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setBankerBetAmount(is.getLong());
		o.setPlayerBetAmount(is.getLong());
		o.setTieBetAmount(is.getLong());		
	}
	public void write(IMessageOutputStream os,SetBaccaratBet o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getBankerBetAmount());
		os.put(o.getPlayerBetAmount());
		os.put(o.getTieBetAmount());		
	}
	/**
	 * The balance precedes the bet and the bonus bet. All three are longs read positionally after
	 * the action id.
	 */
	public void read(IMessageInputStream is,SetBet o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setActionId(is.getInt());
		o.setBalance(is.getLong());
		o.setBet(is.getLong());
		o.setBonusBet(is.getLong());
	}
	public void write(IMessageOutputStream os,SetBet o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getActionId());
		os.put(o.getBalance());
		os.put(o.getBet());
		os.put(o.getBonusBet());
	}
	/**
	 * The hand info uses the getStringEx and put pairing, while SetExtendedCards below uses plain
	 * getString and os.put for the same-named field. Each message keeps its own pairing, so
	 * copying code between them must bring the matching helper along.
	 */
	public void read(IMessageInputStream is,SetCards o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setActionId(is.getInt());
		o.setCards(getVector(is));
		o.setDealerOrPlayer(is.getInt());
		o.setHandInfo(getStringEx(is));
	}
	public void write(IMessageOutputStream os,SetCards o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getActionId());
		put(o.getCards(),os);
		os.put(o.getDealerOrPlayer());
		put(o.getHandInfo(), os);
	}
	public void read(IMessageInputStream is,SetExtendedCards o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setActionId(is.getInt());
		o.setCardType(is.getInt());
		o.setCards(getVector(is));
		o.setHandInfo(is.getString());
		o.setRankIdentifier(is.getInt());
	}
	public void write(IMessageOutputStream os,SetExtendedCards o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getActionId());
		os.put(o.getCardType());
		put(o.getCards(),os);
		os.put(o.getHandInfo());
		os.put(o.getRankIdentifier());
	}
	/**
	 * The hand list is a single vector written without the true flag.
	 */
	public void read(IMessageInputStream is,SetHands o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setSetCards(getVector(is));
	}
	public void write(IMessageOutputStream os,SetHands o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getSetCards(),os);
	}
	/**
	 * Held cards put the index vector before the dealer-or-player int. SetWildCards below uses the
	 * reverse order, so the two must not be unified without changing both ends.
	 */
	public void read(IMessageInputStream is,SetHeldCards o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setCardIndices(getVector(is));
		o.setDealerOrPlayer(is.getInt());
	}
	public void write(IMessageOutputStream os,SetHeldCards o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getCardIndices(),os);
		os.put(o.getDealerOrPlayer());
	}
	/**
	 * The dealer-or-player int comes first here, then the wild card index vector.
	 */
	public void read(IMessageInputStream is,SetWildCards o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setDealerOrPlayer(is.getInt());
		o.setWildCardIndices(getVector(is));
	}
	public void write(IMessageOutputStream os,SetWildCards o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getDealerOrPlayer());
		put(o.getWildCardIndices(),os);
	}
	/**
	 * The congrats type, then the description through the getStringEx pairing, then the boolean
	 * winner flag last. The lobby variant below uses the same layout.
	 */
	public void read(IMessageInputStream is,ShowCongratsForWin o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setCongratsType(is.getInt());
		o.setDesc(getStringEx(is));
		o.setWinner(is.getBoolean());
	}
	public void write(IMessageOutputStream os,ShowCongratsForWin o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getCongratsType());
		put(o.getDesc(),os);
		os.put(o.getWinner());
	}
	public void read(IMessageInputStream is,ShowCongratsForWinToLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setCongratsType(is.getInt());
		o.setDesc(getStringEx(is));
		o.setWinner(is.getBoolean());
	}
	public void write(IMessageOutputStream os,ShowCongratsForWinToLobby o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getCongratsType());
		put(o.getDesc(),os);
		os.put(o.getWinner());
	}
	/**
	 * The seat number, the win amount as a long, then the win rule int.
	 */
	public void read(IMessageInputStream is,SideBetResult o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setSeatNo(is.getInt());
		o.setWinAmount(is.getLong());
		o.setWinRule(is.getInt());
	}
	public void write(IMessageOutputStream os,SideBetResult o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getSeatNo());
		os.put(o.getWinAmount());
		os.put(o.getWinRule());
	}


}
