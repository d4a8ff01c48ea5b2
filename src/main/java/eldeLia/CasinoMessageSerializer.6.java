package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;

import java.io.IOException;
import messages.CurrencyDetails;
import messages.GameInitReq;
import messages.GameInitResponse;
import messages.GameOption;
import messages.GameOver;
import messages.GameResult;
import messages.GameTableDetails;
import messages.GenCurrency;
import messages.GenInfoCasino;
import messages.GeoBlockedGames;
import messages.GetLobbyUpdate;
import messages.GetTableDetails;
import messages.GiveTourneyChips;
import messages.GlobalJPMsgData;
import messages.GlobalJPSubscribeMsg;
import messages.HandPlayInfo;
import messages.HiLoNewGameReq;
import messages.JPCompletionInfo;
import messages.JPPoolInfo;
import messages.JPWinnerInfo;
import messages.JackpotBJSideBetResult;
import messages.JackpotHitRawData;
import messages.JackpotInfo;
import messages.JackpotInfoByGroup;
import messages.JoinTable;
import messages.JoinTableResponse;
import messages.KenoGameResult;
import messages.KenoView;
import messages.KookaKenoCurrentRound;
import messages.KookaKenoEggFeature;
import messages.KookaKenoFeature;
import messages.KookaKenoFeatureInvoker;
import messages.KookaKenoFeatureResult;
import messages.LIRNewGameReq;
import messages.LeaveSeat;
import messages.LeaveTable;
import messages.PicksInfo;
import messages.PositionalParameters;
import messages.SetCards;

// Read and write pairs that move casino game messages between message objects
// and the message streams.
public class CasinoMessageSerializer extends PGMessageFactory {
    /**
     * Every reader here consumes fields in exactly the order its matching write method emits them,
     * starting with the message number. The stream carries no field names, so reordering, adding
     * or removing a field on one side only shifts every later value.
     */
    public void read(IMessageInputStream imis, GameInitReq obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setExtendedAttributes(getHashtable(imis));
        obj.setGameName(imis.getString());
        obj.setGameType(imis.getString());
        obj.setInvokerBrand(imis.getString());
        obj.setInvokerProduct(imis.getString());
        obj.setIsReal(imis.getBoolean());
        obj.setSnapshotId(imis.getLong());
    }

    /**
     * Mirror of the GameInitReq reader. The extended attributes go second here, right after the
     * message number, so any change must be made in both methods.
     */
    public void write(IMessageOutputStream imos, GameInitReq obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getExtendedAttributes(), imos);
        imos.put(obj.getGameName());
        imos.put(obj.getGameType());
        imos.put(obj.getInvokerBrand());
        imos.put(obj.getInvokerProduct());
        imos.put(obj.getIsReal());
        imos.put(obj.getSnapshotId());
    }

    /**
     * Nested values come back through getInternalObject and are cast to the setter's type. A
     * differently typed object in that slot fails here with a ClassCastException instead of being
     * ignored.
     */
    public void read(IMessageInputStream imis, GameInitResponse obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setGameCurrencyDetails((CurrencyDetails)getInternalObject(imis));
        obj.setGameName(imis.getString());
        obj.setGamePeerId(imis.getString());
        obj.setMaxBet((CurrencyAmount)getInternalObject(imis));
        obj.setMaxSideBet((CurrencyAmount)getInternalObject(imis));
        obj.setMinBet((CurrencyAmount)getInternalObject(imis));
        obj.setMinSideBet((CurrencyAmount)getInternalObject(imis));
    }

    /**
     * Nested objects are written with the factory's put rather than imos.put, so the reader must
     * use getInternalObject for the same slots.
     */
    public void write(IMessageOutputStream imos, GameInitResponse obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getGameCurrencyDetails(), imos);
        imos.put(obj.getGameName());
        imos.put(obj.getGamePeerId());
        put(obj.getMaxBet(), imos);
        put(obj.getMaxSideBet(), imos);
        put(obj.getMinBet(), imos);
        put(obj.getMinSideBet(), imos);
    }

    public void read(IMessageInputStream imis, GameOption obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setActionId(imis.getInt());
        obj.setOptionIds(getVector(imis));
    }

    public void write(IMessageOutputStream imos, GameOption obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getActionId());
        put(obj.getOptionIds(), imos);
    }

    public void read(IMessageInputStream imis, GameOver obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTableBalance(imis.getLong());
        obj.setTotalWin(imis.getLong());
    }

    public void write(IMessageOutputStream imos, GameOver obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTableBalance());
        imos.put(obj.getTotalWin());
    }

    /**
     * The result text is read with getStringEx, not getString, because the writer emits it through
     * the factory's put. The two string forms must stay paired per field.
     */
    public void read(IMessageInputStream imis, GameResult obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBalance(imis.getLong());
        obj.setBonusWin(imis.getLong());
        obj.setResult(getStringEx(imis));
        obj.setWin(imis.getLong());
    }

    public void write(IMessageOutputStream imos, GameResult obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getBalance());
        imos.put(obj.getBonusWin());
        put(obj.getResult(), imos);
        imos.put(obj.getWin());
    }

    /**
     * This is the longest layout in the file, with twenty-four fields after the message number.
     * Every int, long, boolean and string slot must match the writer one for one, since a type
     * mismatch misreads all the bytes that follow.
     */
    public void read(IMessageInputStream imis, GameTableDetails obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setAvgBet(imis.getLong());
        obj.setGameClassName(imis.getString());
        obj.setGameCurrencyDetails((CurrencyDetails)getInternalObject(imis));
        obj.setGameState(imis.getInt());
        obj.setHandsPerHour(imis.getInt());
        obj.setMaxBet(imis.getLong());
        obj.setMaxNoOfSeats(imis.getInt());
        obj.setMinBet(imis.getLong());
        obj.setPlayerCount(imis.getInt());
        obj.setSeatsPerUser(imis.getInt());
        obj.setServerPeerId(imis.getString());
        obj.setShutdownType(imis.getInt());
        obj.setShuttingDown(imis.getBoolean());
        obj.setTabNumber(imis.getString());
        obj.setTableCategory(imis.getInt());
        obj.setTableClosed(imis.getBoolean());
        obj.setTableId(imis.getString());
        obj.setTableName(imis.getString());
        obj.setTableTypeId(imis.getString());
        obj.setTournamentId(imis.getString());
        obj.setTourneyBuyIn(imis.getInt());
        obj.setTourneyGameStatus(imis.getInt());
        obj.setWatcherCount(imis.getInt());
    }

    /**
     * The order must match the GameTableDetails reader exactly. This message is also nested inside
     * JoinTableResponse, so changing it changes that message's layout too.
     */
    public void write(IMessageOutputStream imos, GameTableDetails obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getAvgBet());
        imos.put(obj.getGameClassName());
        put(obj.getGameCurrencyDetails(), imos);
        imos.put(obj.getGameState());
        imos.put(obj.getHandsPerHour());
        imos.put(obj.getMaxBet());
        imos.put(obj.getMaxNoOfSeats());
        imos.put(obj.getMinBet());
        imos.put(obj.getPlayerCount());
        imos.put(obj.getSeatsPerUser());
        imos.put(obj.getServerPeerId());
        imos.put(obj.getShutdownType());
        imos.put(obj.getShuttingDown());
        imos.put(obj.getTabNumber());
        imos.put(obj.getTableCategory());
        imos.put(obj.getTableClosed());
        imos.put(obj.getTableId());
        imos.put(obj.getTableName());
        imos.put(obj.getTableTypeId());
        imos.put(obj.getTournamentId());
        imos.put(obj.getTourneyBuyIn());
        imos.put(obj.getTourneyGameStatus());
        imos.put(obj.getWatcherCount());
    }

    public void read(IMessageInputStream imis, GenCurrency obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setAmountInCurrency((CurrencyAmount)getInternalObject(imis));
        obj.setType(imis.getInt());
    }

    public void write(IMessageOutputStream imos, GenCurrency obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getAmountInCurrency(), imos);
        imos.put(obj.getType());
    }

    /**
     * Reads the list with plain getVector even though the writer uses the three-argument put. The
     * flag passed on write must be one that getVector can still read back.
     */
    public void read(IMessageInputStream imis, GenInfoCasino obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setInfo(getVector(imis));
        obj.setTypeOfInfo(imis.getInt());
    }

    public void write(IMessageOutputStream imos, GenInfoCasino obj) throws IOException {
        imos.put(obj.getMsgNumber());
        // Uses the put overload with a true flag, unlike most vector fields in this file. Keep the
        // flag as is unless the reader changes with it.
        put(obj.getInfo(), true, imos);
        imos.put(obj.getTypeOfInfo());
    }

    public void read(IMessageInputStream imis, GeoBlockedGames obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBlockedGames(getVector(imis));
    }

    public void write(IMessageOutputStream imos, GeoBlockedGames obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getBlockedGames(), imos);
    }

    public void read(IMessageInputStream imis, GetLobbyUpdate obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTypeId(imis.getString());
    }

    public void write(IMessageOutputStream imos, GetLobbyUpdate obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTypeId());
    }

    public void read(IMessageInputStream imis, GetTableDetails obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTableId(imis.getString());
    }

    public void write(IMessageOutputStream imos, GetTableDetails obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTableId());
    }

    public void read(IMessageInputStream imis, GiveTourneyChips obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTourneyChips(imis.getLong());
    }

    public void write(IMessageOutputStream imos, GiveTourneyChips obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTourneyChips());
    }

    public void read(IMessageInputStream imis, GlobalJPMsgData obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setMsgType(imis.getInt());
        obj.setGlobalJPInfo(imis.getString());
    }

    public void write(IMessageOutputStream imos, GlobalJPMsgData obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getMsgType());
        imos.put(obj.getGlobalJPInfo());
    }

    public void read(IMessageInputStream imis, GlobalJPSubscribeMsg obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setGlobalJPInfo(imis.getString());
    }

    public void write(IMessageOutputStream imos, GlobalJPSubscribeMsg obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getGlobalJPInfo());
    }

    public void read(IMessageInputStream imis, HandPlayInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setCardsSet((SetCards)getInternalObject(imis));
        obj.setPayOff(imis.getLong());
        obj.setWinLine(imis.getInt());
    }

    public void write(IMessageOutputStream imos, HandPlayInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getCardsSet(), imos);
        imos.put(obj.getPayOff());
        imos.put(obj.getWinLine());
    }

    public void read(IMessageInputStream imis, HiLoNewGameReq obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBet(imis.getLong());
    }

    public void write(IMessageOutputStream imos, HiLoNewGameReq obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getBet());
    }

    /**
     * Bet and win amount are nested objects and the message is an extended string, while the names
     * are plain strings. Each slot's read call must match the form used by the writer.
     */
    public void read(IMessageInputStream imis, JPCompletionInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBet((CurrencyAmount)getInternalObject(imis));
        obj.setGameName(imis.getString());
        obj.setJackpotInstanceId(imis.getInt());
        obj.setJackpotLevel(imis.getInt());
        obj.setJackpotName(imis.getString());
        obj.setMessage(getStringEx(imis));
        obj.setWinAmount((CurrencyAmount)getInternalObject(imis));
    }

    public void write(IMessageOutputStream imos, JPCompletionInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getBet(), imos);
        imos.put(obj.getGameName());
        imos.put(obj.getJackpotInstanceId());
        imos.put(obj.getJackpotLevel());
        imos.put(obj.getJackpotName());
        put(obj.getMessage(), imos);
        put(obj.getWinAmount(), imos);
    }

    public void read(IMessageInputStream imis, JPPoolInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setJackpotName(imis.getString());
        obj.setPoolAmount((CurrencyAmount)getInternalObject(imis));
        obj.setPayoffPercentage(imis.getInt());
    }

    public void write(IMessageOutputStream imos, JPPoolInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getJackpotName());
        put(obj.getPoolAmount(), imos);
        imos.put(obj.getPayoffPercentage());
    }

    public void read(IMessageInputStream imis, JPWinnerInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setGameName(imis.getString());
        obj.setJackpotInstanceId(imis.getInt());
        obj.setJackpotLevel(imis.getInt());
        obj.setMessage(getStringEx(imis));
        obj.setWinAmount((CurrencyAmount)getInternalObject(imis));
    }

    public void write(IMessageOutputStream imos, JPWinnerInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getGameName());
        imos.put(obj.getJackpotInstanceId());
        imos.put(obj.getJackpotLevel());
        put(obj.getMessage(), imos);
        put(obj.getWinAmount(), imos);
    }

    /**
     * The win amounts are longs and the result identifiers are ints. Swapping one for the other in
     * either method shifts every field after it.
     */
    public void read(IMessageInputStream imis, JackpotBJSideBetResult obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setSeatNo(imis.getInt());
        obj.setDealerPairWinAmount(imis.getLong());
        obj.setPlayerPairWinAmount(imis.getLong());
        obj.setPlusThreeWinAmount(imis.getLong());
        obj.setPairSideBetResultIdentifier(imis.getInt());
        obj.setPlusThreeSideBetResultIdentifier(imis.getInt());
        // The side-bet type is an extended string, matching the factory put in the writer.
        obj.setTypeOfSideBetPlaced(getStringEx(imis));
        obj.setBalance(imis.getLong());
        obj.setJackpotSideBetWinAmount(imis.getLong());
    }

    public void write(IMessageOutputStream imos, JackpotBJSideBetResult obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getSeatNo());
        imos.put(obj.getDealerPairWinAmount());
        imos.put(obj.getPlayerPairWinAmount());
        imos.put(obj.getPlusThreeWinAmount());
        imos.put(obj.getPairSideBetResultIdentifier());
        imos.put(obj.getPlusThreeSideBetResultIdentifier());
        put(obj.getTypeOfSideBetPlaced(), imos);
        imos.put(obj.getBalance());
        imos.put(obj.getJackpotSideBetWinAmount());
    }

    public void read(IMessageInputStream imis, JackpotHitRawData obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setPlayerName(imis.getString());
        obj.setJackpotName(imis.getString());
        obj.setGameName(imis.getString());
        obj.setWinAmount((CurrencyAmount)getInternalObject(imis));
    }

    public void write(IMessageOutputStream imos, JackpotHitRawData obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getPlayerName());
        imos.put(obj.getJackpotName());
        imos.put(obj.getGameName());
        put(obj.getWinAmount(), imos);
    }

    public void read(IMessageInputStream imis, JackpotInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setJpPoolInfos(getVector(imis));
    }

    public void write(IMessageOutputStream imos, JackpotInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getJpPoolInfos(), imos);
    }

    /**
     * The pool list is written with the flagged vector put but read with plain getVector, as in
     * GenInfoCasino.
     */
    public void read(IMessageInputStream imis, JackpotInfoByGroup obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setJPPoolInfoByGroup(getVector(imis));
    }

    public void write(IMessageOutputStream imos, JackpotInfoByGroup obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getJPPoolInfoByGroup(), true, imos);
    }

    public void read(IMessageInputStream imis, JoinTable obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setIsReal(imis.getBoolean());
        obj.setRegainPlayer(imis.getBoolean());
        obj.setTableId(imis.getString());
    }

    public void write(IMessageOutputStream imos, JoinTable obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getIsReal());
        imos.put(obj.getRegainPlayer());
        imos.put(obj.getTableId());
    }

    /**
     * Here the extended attributes come last, unlike GameInitReq where they come second. Each
     * message keeps its own order.
     */
    public void read(IMessageInputStream imis, JoinTableResponse obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setIsReal(imis.getBoolean());
        obj.setMessageToShow(getStringEx(imis));
        obj.setPositionalParameters((PositionalParameters)getInternalObject(imis));
        obj.setResponseId(imis.getInt());
        // The table details arrive as a nested GameTableDetails, so their layout follows that
        // message's reader and writer.
        obj.setTableDetails((GameTableDetails)getInternalObject(imis));
        obj.setTableId(imis.getString());
        obj.setExtendedAttributes(getHashtable(imis));
    }

    /**
     * Must match the JoinTableResponse reader field for field. The embedded table details are
     * written as a nested object through put.
     */
    public void write(IMessageOutputStream imos, JoinTableResponse obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getIsReal());
        put(obj.getMessageToShow(), imos);
        put(obj.getPositionalParameters(), imos);
        imos.put(obj.getResponseId());
        put(obj.getTableDetails(), imos);
        imos.put(obj.getTableId());
        put(obj.getExtendedAttributes(), imos);
    }

    /**
     * Keno results and system picks are lists written with the flagged put and read with
     * getVector.
     */
    public void read(IMessageInputStream imis, KenoGameResult obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTableBalance(imis.getLong());
        obj.setWinAmount(imis.getLong());
        obj.setWinningCombination(getVector(imis));
    }

    public void write(IMessageOutputStream imos, KenoGameResult obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTableBalance());
        imos.put(obj.getWinAmount());
        put(obj.getWinningCombination(), true, imos);
    }

    public void read(IMessageInputStream imis, KenoView obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setSystemPicks(getVector(imis));
    }

    public void write(IMessageOutputStream imos, KenoView obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getSystemPicks(), true, imos);
    }

    public void read(IMessageInputStream imis, KookaKenoCurrentRound obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setCurrentRound(imis.getInt());
        obj.setTotalRounds(imis.getInt());
    }

    public void write(IMessageOutputStream imos, KookaKenoCurrentRound obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getCurrentRound());
        imos.put(obj.getTotalRounds());
    }

    public void read(IMessageInputStream imis, KookaKenoEggFeature obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setPickResult(getVector(imis));
    }

    public void write(IMessageOutputStream imos, KookaKenoEggFeature obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getPickResult(), imos);
    }

    /**
     * This message carries only the message number, so its reader and writer consume and emit a
     * single int.
     */
    public void read(IMessageInputStream imis, KookaKenoFeature obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
    }

    public void write(IMessageOutputStream imos, KookaKenoFeature obj) throws IOException {
        imos.put(obj.getMsgNumber());
    }

    public void read(IMessageInputStream imis, KookaKenoFeatureInvoker obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setPicksInfo((PicksInfo)getInternalObject(imis));
    }

    public void write(IMessageOutputStream imos, KookaKenoFeatureInvoker obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getPicksInfo(), imos);
    }

    public void read(IMessageInputStream imis, KookaKenoFeatureResult obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setRoundWin(imis.getLong());
        obj.setTableBalance(imis.getLong());
    }

    public void write(IMessageOutputStream imos, KookaKenoFeatureResult obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getRoundWin());
        imos.put(obj.getTableBalance());
    }

    /**
     * Both bets are longs and are read in the same order they are written: bet first, then bonus
     * bet.
     */
    public void read(IMessageInputStream imis, LIRNewGameReq obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBet(imis.getLong());
        obj.setBonusBet(imis.getLong());
    }

    public void write(IMessageOutputStream imos, LIRNewGameReq obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getBet());
        imos.put(obj.getBonusBet());
    }

    /**
     * The boolean idle flag comes before the seat number and type. Keep the same order in the
     * writer.
     */
    public void read(IMessageInputStream imis, LeaveSeat obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setIdleStandup(imis.getBoolean());
        obj.setSeatNo(imis.getInt());
        obj.setType(imis.getInt());
    }

    public void write(IMessageOutputStream imos, LeaveSeat obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getIdleStandup());
        imos.put(obj.getSeatNo());
        imos.put(obj.getType());
    }

    /**
     * Only the message number is read for LeaveTable.
     */
    public void read(IMessageInputStream imis, LeaveTable obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
    }
}
