package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.io.IOException;
import messages.NewGameResponse;
import messages.NextRaffleInfo;
import messages.NumberType;
import messages.NumericArray;
import messages.OddsData;
import messages.OptionalGameResult;
import messages.PPDoneReq;
import messages.PPNewGameReq;
import messages.PartnerLoginRequest;
import messages.PickActionReq;
import messages.PickFeatureResult;
import messages.PickResult;
import messages.PickResults;
import messages.PickWinDetail;
import messages.PicksInfo;
import messages.PlayerBalance;
import messages.PlayerBetNotify;
import messages.PlayerInfoForLobby;
import messages.PlayerList;
import messages.PlayerListRequest;
import messages.PlayerTrnyRegValidity;
import messages.PlayerTrnyRegValidityRes;
import messages.PositionalParameter;
import messages.PositionalParameters;
import messages.PostGameInitResponse;
import messages.RDNewGameReq;
import messages.RaffleJackpotInfoGame;
import messages.RaffleJackpotInfoLobby;
import messages.RaffleJackpotPlayerInfoGame;
import messages.RaffleJackpotPlayerInfoLobby;
import messages.RaffleJackpotPrizeInfoGame;
import messages.RaffleJackpotPrizeInfoLobby;
import messages.RaffleJackpotWinnersInfoGame;
import messages.RaffleJackpotWinnersInfoLobby;
import messages.TrnyGameProps;

/**
 * Converts game and lobby messages to and from their wire form.
 */
public class CasinoMessageSerializer extends PGMessageFactory
{
	/**
	 * Only the message number and the game sequence id are written. Any reader for this message
	 * must consume just these two values, in this order.
	 */
	public void write(IMessageOutputStream _os, NewGameResponse data) throws IOException {
				_os.put(data.getMsgNumber());
				_os.put(data.getGameSequenceId());

	}
	
	/**
	 * Every read method mirrors its write method field for field. The int message number comes
	 * first, then the fields in a fixed order. Nothing on the wire names a field, so position
	 * alone identifies it.
	 */
	public void read(IMessageInputStream _is, NextRaffleInfo data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setActionId(_is.getInt());
					// Free-text fields go through getStringEx and put(String, os), while
					// identifiers use the stream's own getString and put. The two string encodings
					// are not interchangeable. Moving a field from one to the other changes the
					// bytes on the wire and breaks peers that still use the old form.
					data.setMsgToPlayer(getStringEx(_is));

	}

	public void write(IMessageOutputStream _os, NextRaffleInfo data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getActionId());
					put(data.getMsgToPlayer(), _os);

	}
	
	public void read(IMessageInputStream _is, NumberType data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setAction(_is.getInt());
					// Widths matter as much as order. The number is a long, 8 bytes, while the
					// fields around it are ints, 4 bytes. Changing a getter's type from int to
					// long shifts every following field by 4 bytes for any peer built with the old
					// width.
					data.setNumber(_is.getLong());
					data.setNumberSubType(_is.getInt());
					data.setNumberType(_is.getInt());

	}

	public void write(IMessageOutputStream _os, NumberType data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getAction());
					_os.put(data.getNumber());
					_os.put(data.getNumberSubType());
					_os.put(data.getNumberType());

	}
	
	public void read(IMessageInputStream _is, NumericArray data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setArrayType(_is.getInt());
					// The vector holds whatever element objects the base class can decode. The
					// array type is read first but is not used to choose the decoder here.
					data.setData(getVector(_is));

	}

	public void write(IMessageOutputStream _os, NumericArray data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getArrayType());
					put(data.getData(), _os);

	}
	
	public void read(IMessageInputStream _is, OddsData data) throws IOException {
					data.setMsgNumber(_is.getInt());
					// The bet, bonus win and both odds are longs and the seed is an int. Reading a
					// long where an int was written consumes 4 extra bytes and misaligns the rest
					// of the message.
					data.setBet(_is.getLong());
					data.setBonusWin(_is.getLong());
					data.setHiOdds(_is.getLong());
					data.setLoOdds(_is.getLong());
					data.setSeedNumber(_is.getInt());

	}

	public void write(IMessageOutputStream _os, OddsData data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBet());
					_os.put(data.getBonusWin());
					_os.put(data.getHiOdds());
					_os.put(data.getLoOdds());
					_os.put(data.getSeedNumber());

	}
	
	public void read(IMessageInputStream _is, OptionalGameResult data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBalance(_is.getLong());
					data.setOptionIdentifier(_is.getInt());
					data.setResult(getStringEx(_is));
					data.setResultIdentifier(_is.getInt());
					data.setWin(_is.getLong());

	}

	public void write(IMessageOutputStream _os, OptionalGameResult data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBalance());
					_os.put(data.getOptionIdentifier());
					put(data.getResult(), _os);
					_os.put(data.getResultIdentifier());
					_os.put(data.getWin());

	}
	
	public void read(IMessageInputStream _is, PPDoneReq data) throws IOException {
					data.setMsgNumber(_is.getInt());
					// The lower hand indices travel as a vector. An empty vector still writes its
					// own header, so the read side always calls getVector, even when the list has
					// no elements.
					data.setLowerHandIndices(getVector(_is));

	}

	public void write(IMessageOutputStream _os, PPDoneReq data) throws IOException {
					_os.put(data.getMsgNumber());
					put(data.getLowerHandIndices(), _os);

	}
	
	public void read(IMessageInputStream _is, PPNewGameReq data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBetAmount(_is.getLong());
					data.setBonusBet(_is.getLong());

	}

	public void write(IMessageOutputStream _os, PPNewGameReq data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBetAmount());
					_os.put(data.getBonusBet());

	}
	
	/**
	 * The login id, token and brand id are read with the plain getString, and the trailing
	 * parameters come as a hashtable. Their write order below must match.
	 */
	public void read(IMessageInputStream _is, PartnerLoginRequest data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setLoginId(_is.getString());
					data.setBpToken(_is.getString());
					data.setBrandId(_is.getString());
					data.setPartnerLoginParams(getHashtable(_is));

	}

	public void write(IMessageOutputStream _os, PartnerLoginRequest data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getLoginId());
					_os.put(data.getBpToken());
					_os.put(data.getBrandId());
					// The true flag selects a variant of the hashtable writer. Whatever it changes
					// must still be readable by getHashtable in the read method above, so change
					// both sides together.
					put(data.getPartnerLoginParams(), true, _os);

	}
	
	public void read(IMessageInputStream _is, PickActionReq data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPickCellNumber(_is.getInt());

	}

	public void write(IMessageOutputStream _os, PickActionReq data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getPickCellNumber());

	}
	
	public void read(IMessageInputStream _is, PickFeatureResult data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPickWinDetails(getVector(_is));
					data.setRoundWin(_is.getLong());
					data.setTableBalance(_is.getLong());
					data.setTotalFeatureWin(_is.getLong());

	}

	public void write(IMessageOutputStream _os, PickFeatureResult data) throws IOException {
					_os.put(data.getMsgNumber());
					put(data.getPickWinDetails(), _os);
					_os.put(data.getRoundWin());
					_os.put(data.getTableBalance());
					_os.put(data.getTotalFeatureWin());

	}
	
	public void read(IMessageInputStream _is, PickResult data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setDisplayIdentifier(_is.getInt());
					data.setPickCellNumber(_is.getInt());
					data.setWinAmount(_is.getLong());

	}

	public void write(IMessageOutputStream _os, PickResult data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getDisplayIdentifier());
					_os.put(data.getPickCellNumber());
					_os.put(data.getWinAmount());

	}
	
	public void read(IMessageInputStream _is, PickResults data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPickResults(getVector(_is));

	}

	public void write(IMessageOutputStream _os, PickResults data) throws IOException {
					_os.put(data.getMsgNumber());
					put(data.getPickResults(), _os);

	}
	
	public void read(IMessageInputStream _is, PickWinDetail data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setWinAmount(_is.getLong());
					data.setWinningPick(_is.getInt());
					data.setWinningPickCount(_is.getInt());

	}

	public void write(IMessageOutputStream _os, PickWinDetail data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getWinAmount());
					_os.put(data.getWinningPick());
					_os.put(data.getWinningPickCount());

	}
	
	public void read(IMessageInputStream _is, PicksInfo data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPickType(_is.getInt());
					data.setPicks(getVector(_is));

	}

	public void write(IMessageOutputStream _os, PicksInfo data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getPickType());
					put(data.getPicks(), _os);

	}
	
	public void read(IMessageInputStream _is, PlayerBalance data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBalance(_is.getLong());
					data.setSeatNo(_is.getInt());

	}

	public void write(IMessageOutputStream _os, PlayerBalance data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBalance());
					_os.put(data.getSeatNo());

	}
	
	public void read(IMessageInputStream _is, PlayerBetNotify data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setSeatNo(_is.getInt());
					data.setBetType(_is.getInt());
					data.setTotalBet(_is.getLong());
					data.setBet(_is.getLong());
					data.setPlayerSideBet(_is.getLong());
					data.setPlusThreeBet(_is.getLong());

	}

	public void write(IMessageOutputStream _os, PlayerBetNotify data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getSeatNo());
					_os.put(data.getBetType());
					_os.put(data.getTotalBet());
					_os.put(data.getBet());
					_os.put(data.getPlayerSideBet());
					_os.put(data.getPlusThreeBet());

	}
	
	/**
	 * Unlike every other message here, this layout has no leading message number and starts
	 * directly with the balance. It is only ever embedded, for example in PlayerList's player
	 * vectors. Adding a msgNumber would shift every entry those vectors carry.
	 */
	public void read(IMessageInputStream _is, PlayerInfoForLobby data) throws IOException {
					data.setBalance(_is.getLong());
					data.setPlayerId(_is.getString());
					data.setSeatingPosition(_is.getInt());

	}

	public void write(IMessageOutputStream _os, PlayerInfoForLobby data) throws IOException {
					_os.put(data.getBalance());
					_os.put(data.getPlayerId());
					_os.put(data.getSeatingPosition());

	}
	
	/**
	 * Two vectors surround the table id. Each getVector call consumes its whole list before the
	 * next field is read, so an empty list still occupies its slot and the table id follows it.
	 */
	public void read(IMessageInputStream _is, PlayerList data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPlayers(getVector(_is));
					data.setTableId(_is.getString());
					data.setWaitingPlayers(getVector(_is));
					data.setWatchersCount(_is.getInt());

	}

	public void write(IMessageOutputStream _os, PlayerList data) throws IOException {
					_os.put(data.getMsgNumber());
					put(data.getPlayers(), _os);
					_os.put(data.getTableId());
					put(data.getWaitingPlayers(), _os);
					_os.put(data.getWatchersCount());

	}
	
	public void read(IMessageInputStream _is, PlayerListRequest data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setTableId(_is.getString());

	}

	public void write(IMessageOutputStream _os, PlayerListRequest data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getTableId());

	}
	
	public void read(IMessageInputStream _is, PlayerTrnyRegValidity data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInvokerBrand(_is.getString());
					data.setInvokerProduct(_is.getString());
					data.setMtTrnyId(_is.getLong());
					data.setTrnyGrpId(_is.getLong());

	}

	public void write(IMessageOutputStream _os, PlayerTrnyRegValidity data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInvokerBrand());
					_os.put(data.getInvokerProduct());
					_os.put(data.getMtTrnyId());
					_os.put(data.getTrnyGrpId());

	}
	
	/**
	 * Each of the four getInternalObject results is cast straight to the type the setter expects.
	 * If the stream holds a different object at that position, the read stops with a
	 * ClassCastException, and the message is left partly filled.
	 */
	public void read(IMessageInputStream _is, PlayerTrnyRegValidityRes data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setDomain(_is.getInt());
					data.setFxRateDetails((FXRateDetails)getInternalObject(_is));
					data.setGameProps((TrnyGameProps)getInternalObject(_is));
					data.setGrpId(_is.getLong());
					// The boolean uses the stream's own boolean encoding. Its put counterpart must
					// take the getter's boolean type and not an int.
					data.setIsRealMoney(_is.getBoolean());
					data.setMarkUpType(_is.getString());
					data.setMessageToShow(getStringEx(_is));
					data.setPort(_is.getInt());
					data.setRequestedModeAccountCurrencyBalance((CurrencyAmount)getInternalObject(_is));
					data.setRequestedModeGameCurrencyBalance((CurrencyAmount)getInternalObject(_is));
					data.setResponseId(_is.getInt());
					data.setTrnyBuyIn(_is.getLong());
					data.setTrnyFee(_is.getLong());
					data.setTrnyId(_is.getLong());
					data.setTrnyName(getStringEx(_is));
					data.setExtendedAttributes(getHashtable(_is));

	}

	/**
	 * This response is the longest layout in the class and mixes five encodings: plain ints, longs
	 * and strings, a boolean, getStringEx strings, nested objects through getInternalObject, and a
	 * trailing hashtable. The read method above must consume them in exactly this order. A swapped
	 * or dropped field will not fail at that field; every later value will simply be decoded from
	 * the wrong bytes.
	 */
	public void write(IMessageOutputStream _os, PlayerTrnyRegValidityRes data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getDomain());
					put(data.getFxRateDetails(), _os);
					put(data.getGameProps(), _os);
					_os.put(data.getGrpId());
					_os.put(data.getIsRealMoney());
					_os.put(data.getMarkUpType());
					put(data.getMessageToShow(), _os);
					_os.put(data.getPort());
					put(data.getRequestedModeAccountCurrencyBalance(), _os);
					put(data.getRequestedModeGameCurrencyBalance(), _os);
					_os.put(data.getResponseId());
					_os.put(data.getTrnyBuyIn());
					_os.put(data.getTrnyFee());
					_os.put(data.getTrnyId());
					put(data.getTrnyName(), _os);
					// The two-argument put is used here, while PartnerLoginRequest writes its
					// hashtable with the three-argument form ending in true. Both are read back
					// with getHashtable, so the form chosen here must stay the one the peer
					// expects for this message.
					put(data.getExtendedAttributes(), _os);

	}
	
	public void read(IMessageInputStream _is, PositionalParameter data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setParameter(_is.getLong());
					data.setPosition(_is.getInt());

	}

	public void write(IMessageOutputStream _os, PositionalParameter data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getParameter());
					_os.put(data.getPosition());

	}
	
	public void read(IMessageInputStream _is, PositionalParameters data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setParameterType(_is.getInt());
					data.setParameters(getVector(_is));

	}

	public void write(IMessageOutputStream _os, PositionalParameters data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getParameterType());
					put(data.getParameters(), _os);

	}
	
	public void read(IMessageInputStream _is, PostGameInitResponse data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setMaxBet(_is.getLong());
					data.setMinBet(_is.getLong());
					data.setResponseType(_is.getInt());

	}

	public void write(IMessageOutputStream _os, PostGameInitResponse data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getMaxBet());
					_os.put(data.getMinBet());
					_os.put(data.getResponseType());

	}
	
	public void read(IMessageInputStream _is, RDNewGameReq data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBet(_is.getLong());

	}

	public void write(IMessageOutputStream _os, RDNewGameReq data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBet());

	}
	
	/**
	 * The game and lobby variants of each raffle message share an identical layout. A field added
	 * to one should be mirrored in the other, otherwise code that treats the two alike will
	 * misread one of them.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotInfoGame data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setColorChangeTime(_is.getLong());
					data.setDrawTime(_is.getLong());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());

	}

	public void write(IMessageOutputStream _os, RaffleJackpotInfoGame data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getColorChangeTime());
					_os.put(data.getDrawTime());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());

	}
	
	public void read(IMessageInputStream _is, RaffleJackpotInfoLobby data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setColorChangeTime(_is.getLong());
					data.setDrawTime(_is.getLong());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());

	}

	public void write(IMessageOutputStream _os, RaffleJackpotInfoLobby data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getColorChangeTime());
					_os.put(data.getDrawTime());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());

	}
	
	public void read(IMessageInputStream _is, RaffleJackpotPlayerInfoGame data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setTicketCount(_is.getLong());

	}

	public void write(IMessageOutputStream _os, RaffleJackpotPlayerInfoGame data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getTicketCount());

	}
	
	public void read(IMessageInputStream _is, RaffleJackpotPlayerInfoLobby data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setTicketCount(_is.getLong());

	}

	public void write(IMessageOutputStream _os, RaffleJackpotPlayerInfoLobby data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getTicketCount());

	}
	
	public void read(IMessageInputStream _is, RaffleJackpotPrizeInfoGame data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setJackpotState(_is.getInt());
					// The pool amount is a nested CurrencyAmount, decoded by getInternalObject.
					// Its size on the wire depends on its own serializer, so the prize list that
					// follows starts wherever that object ends.
					data.setPoolAmount((CurrencyAmount)getInternalObject(_is));
					data.setPrizesList(getVector(_is));

	}

	public void write(IMessageOutputStream _os, RaffleJackpotPrizeInfoGame data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getJackpotState());
					put(data.getPoolAmount(), _os);
					// The prize list is written with the true flag but read with plain getVector.
					// The four raffle jackpot prize and winners writers all share this pairing, so
					// keep them consistent with each other and with the reader.
					put(data.getPrizesList(), true, _os);

	}
	
	public void read(IMessageInputStream _is, RaffleJackpotPrizeInfoLobby data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setJackpotState(_is.getInt());
					data.setPoolAmount((CurrencyAmount)getInternalObject(_is));
					data.setPrizesList(getVector(_is));

	}

	public void write(IMessageOutputStream _os, RaffleJackpotPrizeInfoLobby data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getJackpotState());
					put(data.getPoolAmount(), _os);
					put(data.getPrizesList(), true, _os);

	}
	
	public void read(IMessageInputStream _is, RaffleJackpotWinnersInfoGame data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setJackpotState(_is.getInt());
					data.setPoolAmount((CurrencyAmount)getInternalObject(_is));
					data.setWinnersList(getVector(_is));

	}

	public void write(IMessageOutputStream _os, RaffleJackpotWinnersInfoGame data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getJackpotState());
					put(data.getPoolAmount(), _os);
					put(data.getWinnersList(), true, _os);

	}
	
	public void read(IMessageInputStream _is, RaffleJackpotWinnersInfoLobby data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setJackpotState(_is.getInt());
					data.setPoolAmount((CurrencyAmount)getInternalObject(_is));
					data.setWinnersList(getVector(_is));

	}

	public void write(IMessageOutputStream _os, RaffleJackpotWinnersInfoLobby data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getJackpotState());
					put(data.getPoolAmount(), _os);
					put(data.getWinnersList(), true, _os);

	}
}
