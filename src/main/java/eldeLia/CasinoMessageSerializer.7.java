package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;

import java.io.IOException;
import messages.LeaveTable;
import messages.LobbyDeltaUpdate;
import messages.LobbyElement;
import messages.LobbyElementsList;
import messages.LobbyJPTicker;
import messages.LobbyTableDataChange;
import messages.LobbyTableOccupancyChange;
import messages.LobbyUpdateRequest;
import messages.LossLimitErrorRes;
import messages.LossLimitErrorResponse;
import messages.MHBJJackpotGameBetInfo;
import messages.MHBJJackpotNewGameReq;
import messages.MHGNewGameReq;
import messages.MHGameBetInfo;
import messages.MHPremiumBJGameBetInfo;
import messages.MHPremiumBJNewGameReq;
import messages.MPBJCurrentPlayerHandData;
import messages.MPBJGameResult;
import messages.MPBJGameStatus;
import messages.MPBJHandData;
import messages.MPBJHandResultData;
import messages.MPBJInsuranceReq;
import messages.MPBJInsuranceResponse;
import messages.MPBJNewGameReq;
import messages.MPBJPlayerGameData;
import messages.MPBJPlayerHandResultData;
import messages.MPGameOption;
import messages.MTSTRegister;
import messages.MTTAllPayoutDetails;
import messages.MTTDeltaUpdates;
import messages.MTTDynaLiteralUpdate;
import messages.MTTLeaderBoardUpdates;

/**
 * Reads and writes each casino message field by field. Each read must take the fields in exactly
 * the order, and with exactly the same types, that the matching write puts them. Nothing in the
 * stream names or tags a field, so one swapped or missing step moves every later field. Reading an
 * int where a long was written, for example, puts the remaining bytes of that long into the next
 * field.
 */
public class CasinoMessageSerializer extends PGMessageFactory
{
    /**
     * Only the message number is written, and this class has no matching read. Any field added to
     * LeaveTable stays off the wire until it is written here, and a read added later must take
     * only this int.
     */
    public void write(IMessageOutputStream ostream,LeaveTable message)throws IOException
    {
        ostream.put(message.getMsgNumber());
    }

    /**
     * The delta events are an opaque byte array, stored as read. The update id and tab number
     * follow it as ints.
     */
    public void read(IMessageInputStream istream, LobbyDeltaUpdate message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setLobbyDeltaEvents(istream.getBytes());
        message.setLobbyUpdateId(istream.getInt());
        message.setTabNumber(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,LobbyDeltaUpdate message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getLobbyDeltaEvents());
        ostream.put(message.getLobbyUpdateId());
        ostream.put(message.getTabNumber());
    }

    /**
     * All fifteen fields after the message number are strings, including height, width and
     * multiInstance. A numeric value has to be turned into text before it is written.
     */
    public void read(IMessageInputStream istream, LobbyElement message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setCommType(istream.getString());
        message.setControlName(istream.getString());
        message.setDisplayName(istream.getString());
        message.setDllName(istream.getString());
        message.setElementID(istream.getString());
        message.setFolderName(istream.getString());
        message.setGameFlashVersion(istream.getString());
        message.setGameRules(istream.getString());
        message.setGameType(istream.getString());
        message.setHeight(istream.getString());
        message.setLanguages(istream.getString());
        message.setMultiInstance(istream.getString());
        message.setName(istream.getString());
        message.setResourcePath(istream.getString());
        message.setWidth(istream.getString());
    }
    public void write(IMessageOutputStream ostream,LobbyElement message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getCommType());
        ostream.put(message.getControlName());
        ostream.put(message.getDisplayName());
        ostream.put(message.getDllName());
        ostream.put(message.getElementID());
        ostream.put(message.getFolderName());
        ostream.put(message.getGameFlashVersion());
        ostream.put(message.getGameRules());
        ostream.put(message.getGameType());
        ostream.put(message.getHeight());
        ostream.put(message.getLanguages());
        ostream.put(message.getMultiInstance());
        ostream.put(message.getName());
        ostream.put(message.getResourcePath());
        ostream.put(message.getWidth());
    }

    public void read(IMessageInputStream istream, LobbyElementsList message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setElements(getVector(istream));
    }
    /**
     * This uses the three-argument vector put with true, while many other messages here use the
     * two-argument form. Both are read back with the same getVector, so keep each message on the
     * overload it uses now. Switching one side changes what that message's readers see.
     */
    public void write(IMessageOutputStream ostream,LobbyElementsList message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getElements(),true,ostream);
    }

    /**
     * The winner info is carried as a single string, and this class does not parse it.
     */
    public void read(IMessageInputStream istream, LobbyJPTicker message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setIsJackpotTriggered(istream.getBoolean());
        message.setJpWinnerInfoJson(istream.getString());
    }
    public void write(IMessageOutputStream ostream,LobbyJPTicker message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getIsJackpotTriggered());
        ostream.put(message.getJpWinnerInfoJson());
    }

    /**
     * Wire widths differ by field: avgBet is a short, and the four counts and the status are
     * single bytes. A value must fit its width when written. For example, a short holds at most
     * 32767, and a signed byte at most 127.
     */
    public void read(IMessageInputStream istream, LobbyTableDataChange message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        // avgBet is read as a short, not an int. It occupies two bytes.
        message.setAvgBet(istream.getShort());
        message.setHandsPerHour(istream.getByte());
        message.setPlayerCount(istream.getByte());
        message.setTabNumber(istream.getString());
        message.setTableId(istream.getString());
        message.setTableTypeId(istream.getString());
        message.setTourneyGameStatus(istream.getByte());
        message.setWaitingCount(istream.getByte());
    }
    public void write(IMessageOutputStream ostream,LobbyTableDataChange message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getAvgBet());
        ostream.put(message.getHandsPerHour());
        ostream.put(message.getPlayerCount());
        ostream.put(message.getTabNumber());
        ostream.put(message.getTableId());
        ostream.put(message.getTableTypeId());
        ostream.put(message.getTourneyGameStatus());
        ostream.put(message.getWaitingCount());
    }

    /**
     * Balance is read as a long between two single-byte fields. addOrDelete, playerCount and
     * seatPosition are each one byte.
     */
    public void read(IMessageInputStream istream, LobbyTableOccupancyChange message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setAddOrDelete(istream.getByte());
        message.setBalance(istream.getLong());
        message.setPlayerCount(istream.getByte());
        message.setScreeName(istream.getString());
        message.setSeatPosition(istream.getByte());
        message.setTabNumber(istream.getString());
        message.setTableId(istream.getString());
        message.setTableTypeId(istream.getString());
    }
    public void write(IMessageOutputStream ostream,LobbyTableOccupancyChange message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getAddOrDelete());
        ostream.put(message.getBalance());
        ostream.put(message.getPlayerCount());
        ostream.put(message.getScreeName());
        ostream.put(message.getSeatPosition());
        ostream.put(message.getTabNumber());
        ostream.put(message.getTableId());
        ostream.put(message.getTableTypeId());
    }

    public void read(IMessageInputStream istream, LobbyUpdateRequest message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setActive(istream.getBoolean());
        message.setLastUpdateId(istream.getInt());
        message.setTabIds(getVector(istream));
        message.setTableId(istream.getString());
    }
    /**
     * The tab id vector is written with the true flag. The table id follows it, so the vector must
     * be fully written and read before the last string.
     */
    public void write(IMessageOutputStream ostream,LobbyUpdateRequest message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getActive());
        ostream.put(message.getLastUpdateId());
        put(message.getTabIds(),true,ostream);
        ostream.put(message.getTableId());
    }

    /**
     * The error text here uses the stream's plain string call in both directions, unlike
     * LossLimitErrorResponse.
     */
    public void read(IMessageInputStream istream, LossLimitErrorRes message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setAmountElegibleToTransfer(istream.getLong());
        message.setErrorDesc(istream.getString());
    }
    public void write(IMessageOutputStream ostream,LossLimitErrorRes message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getAmountElegibleToTransfer());
        ostream.put(message.getErrorDesc());
    }

    /**
     * This differs from LossLimitErrorRes only in the error text, which goes through getStringEx
     * and put(String, ostream) instead of the stream's own getString and put. The two messages
     * therefore do not share a byte layout for that field. Keep each message on its own string
     * call in both read and write.
     */
    public void read(IMessageInputStream istream, LossLimitErrorResponse message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setAmountElegibleToTransfer(istream.getLong());
        message.setErrorDesc(getStringEx(istream));
    }
    /**
     * The error text must go through the same factory string helper that read uses with
     * getStringEx. ostream.put would write a different layout for it.
     */
    public void write(IMessageOutputStream ostream,LossLimitErrorResponse message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getAmountElegibleToTransfer());
        put(message.getErrorDesc(),ostream);
    }

    /**
     * The four longs are bet, player side bet, plus-three bet and jackpot side bet, in that order.
     * All are written as longs.
     */
    public void read(IMessageInputStream istream, MHBJJackpotGameBetInfo message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setSeatNo(istream.getInt());
        message.setBet(istream.getLong());
        message.setPlayerSideBet(istream.getLong());
        message.setPlusThreeBet(istream.getLong());
        message.setJpSideBet(istream.getLong());
    }
    public void write(IMessageOutputStream ostream,MHBJJackpotGameBetInfo message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getSeatNo());
        ostream.put(message.getBet());
        ostream.put(message.getPlayerSideBet());
        ostream.put(message.getPlusThreeBet());
        ostream.put(message.getJpSideBet());
    }

    public void read(IMessageInputStream istream, MHBJJackpotNewGameReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setPlayerBetInfo(getVector(istream));
        // The player bets are a vector of MHBJJackpotGameBetInfo-style records followed by one
        // long. The dealer side bet is read only after the whole vector has been read.
        message.setDealerSideBet(istream.getLong());
    }
    public void write(IMessageOutputStream ostream,MHBJJackpotNewGameReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getPlayerBetInfo(),ostream);
        ostream.put(message.getDealerSideBet());
    }

    public void read(IMessageInputStream istream, MHGNewGameReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBetInfo(getVector(istream));
    }
    public void write(IMessageOutputStream ostream,MHGNewGameReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getBetInfo(),ostream);
    }

    /**
     * Bet comes before seatNo here, unlike the other bet info messages, where seatNo comes first.
     * Keep this order on both sides and do not bring it into line with the others.
     */
    public void read(IMessageInputStream istream, MHGameBetInfo message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBet(istream.getLong());
        message.setSeatNo(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MHGameBetInfo message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBet());
        ostream.put(message.getSeatNo());
    }

    /**
     * Same layout as MHBJJackpotGameBetInfo without the final jackpot side bet. The two must not
     * be read with each other's method.
     */
    public void read(IMessageInputStream istream, MHPremiumBJGameBetInfo message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setSeatNo(istream.getInt());
        message.setBet(istream.getLong());
        message.setPlayerSideBet(istream.getLong());
        message.setPlusThreeBet(istream.getLong());
    }
    public void write(IMessageOutputStream ostream,MHPremiumBJGameBetInfo message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getSeatNo());
        ostream.put(message.getBet());
        ostream.put(message.getPlayerSideBet());
        ostream.put(message.getPlusThreeBet());
    }

    public void read(IMessageInputStream istream, MHPremiumBJNewGameReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setPlayerBetInfo(getVector(istream));
        message.setDealerSideBet(istream.getLong());
    }
    public void write(IMessageOutputStream ostream,MHPremiumBJNewGameReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getPlayerBetInfo(),ostream);
        ostream.put(message.getDealerSideBet());
    }

    public void read(IMessageInputStream istream, MPBJCurrentPlayerHandData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setCurrentHandData(getVector(istream));
    }
    public void write(IMessageOutputStream ostream,MPBJCurrentPlayerHandData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getCurrentHandData(),ostream);
    }

    public void read(IMessageInputStream istream, MPBJGameResult message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setDealerBust(istream.getBoolean());
        message.setPlayerHandsPayoffData(getVector(istream));
        message.setResultType(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPBJGameResult message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getDealerBust());
        put(message.getPlayerHandsPayoffData(),ostream);
        ostream.put(message.getResultType());
    }

    /**
     * The message holds two vectors separated by an int. dealerCardSumA comes last, after
     * gameInit, and not next to dealerCardSum. Reordering it to match would break existing peers.
     */
    public void read(IMessageInputStream istream, MPBJGameStatus message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setDealerCardInfo(getVector(istream));
        message.setDealerCardSum(istream.getInt());
        message.setGameData(getVector(istream));
        message.setGameInit(istream.getBoolean());
        message.setDealerCardSumA(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPBJGameStatus message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getDealerCardInfo(),ostream);
        ostream.put(message.getDealerCardSum());
        put(message.getGameData(),ostream);
        ostream.put(message.getGameInit());
        ostream.put(message.getDealerCardSumA());
    }

    /**
     * cardSumAce1 is the last field, after payoff, and not beside cardSum. The cards vector sits
     * between cardSum and handIndex.
     */
    public void read(IMessageInputStream istream, MPBJHandData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBetOnHand(istream.getLong());
        message.setCardSum(istream.getInt());
        message.setCards(getVector(istream));
        message.setHandIndex(istream.getInt());
        message.setHandResult(istream.getInt());
        message.setInitialBetOnHand(istream.getLong());
        message.setInsuranceBet(istream.getLong());
        message.setPayoff(istream.getLong());
        message.setCardSumAce1(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPBJHandData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBetOnHand());
        ostream.put(message.getCardSum());
        put(message.getCards(),ostream);
        ostream.put(message.getHandIndex());
        ostream.put(message.getHandResult());
        ostream.put(message.getInitialBetOnHand());
        ostream.put(message.getInsuranceBet());
        ostream.put(message.getPayoff());
        ostream.put(message.getCardSumAce1());
    }

    public void read(IMessageInputStream istream, MPBJHandResultData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBetOnHand(istream.getLong());
        message.setHandIndex(istream.getInt());
        message.setHandResult(istream.getInt());
        message.setTotalWin(istream.getLong());
        message.setWinOnHand(istream.getLong());
    }
    public void write(IMessageOutputStream ostream,MPBJHandResultData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBetOnHand());
        ostream.put(message.getHandIndex());
        ostream.put(message.getHandResult());
        ostream.put(message.getTotalWin());
        ostream.put(message.getWinOnHand());
    }

    /**
     * Both time fields and the option set id are longs. The seat number is an int and comes last.
     */
    public void read(IMessageInputStream istream, MPBJInsuranceReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setDisplayedOptionsForSecs(istream.getLong());
        message.setInsure(istream.getBoolean());
        message.setOptionSelectedAt(istream.getLong());
        message.setOptionSetId(istream.getLong());
        message.setSeatNo(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPBJInsuranceReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getDisplayedOptionsForSecs());
        ostream.put(message.getInsure());
        ostream.put(message.getOptionSelectedAt());
        ostream.put(message.getOptionSetId());
        ostream.put(message.getSeatNo());
    }

    /**
     * The seat number is the final int, after the option set id long.
     */
    public void read(IMessageInputStream istream, MPBJInsuranceResponse message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setInsuranceValid(istream.getBoolean());
        message.setOptionSetId(istream.getLong());
        message.setSeatNumber(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPBJInsuranceResponse message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getInsuranceValid());
        ostream.put(message.getOptionSetId());
        ostream.put(message.getSeatNumber());
    }

    public void read(IMessageInputStream istream, MPBJNewGameReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBet(istream.getLong());
        message.setDisplayedOptionsForSecs(istream.getLong());
        message.setOptionSelectedAt(istream.getLong());
        message.setOptionSetId(istream.getLong());
        message.setSeatNo(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPBJNewGameReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBet());
        ostream.put(message.getDisplayedOptionsForSecs());
        ostream.put(message.getOptionSelectedAt());
        ostream.put(message.getOptionSetId());
        ostream.put(message.getSeatNo());
    }

    public void read(IMessageInputStream istream, MPBJPlayerGameData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setHandInfo(getVector(istream));
        message.setPlayerName(istream.getString());
        message.setSeatNo(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPBJPlayerGameData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getHandInfo(),ostream);
        ostream.put(message.getPlayerName());
        ostream.put(message.getSeatNo());
    }

    public void read(IMessageInputStream istream, MPBJPlayerHandResultData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setPlayerHandInfo(getVector(istream));
        message.setSeatNumber(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPBJPlayerHandResultData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getPlayerHandInfo(),ostream);
        ostream.put(message.getSeatNumber());
    }

    /**
     * selectedOptionId is read after seatNo at the very end. The enabled option id vector is read
     * between the two time longs.
     */
    public void read(IMessageInputStream istream, MPGameOption message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setCurrentHandIndex(istream.getInt());
        message.setDisplayedOptionsForSecs(istream.getLong());
        message.setEnabaledOptionIds(getVector(istream));
        message.setOptionSelectedAt(istream.getLong());
        message.setOptionSetId(istream.getLong());
        message.setSeatNo(istream.getInt());
        message.setSelectedOptionId(istream.getInt());
    }
    public void write(IMessageOutputStream ostream,MPGameOption message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getCurrentHandIndex());
        ostream.put(message.getDisplayedOptionsForSecs());
        put(message.getEnabaledOptionIds(),ostream);
        ostream.put(message.getOptionSelectedAt());
        ostream.put(message.getOptionSetId());
        ostream.put(message.getSeatNo());
        ostream.put(message.getSelectedOptionId());
    }

    /**
     * The two string fields come first, then five longs with one int, transferType, in the middle.
     * transferType is written as an int, not a long.
     */
    public void read(IMessageInputStream istream, MTSTRegister message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setInvokerBrand(istream.getString());
        message.setInvokerProduct(istream.getString());
        message.setMtstId(istream.getLong());
        message.setSnapshotId(istream.getLong());
        message.setTableBalance(istream.getLong());
        message.setTransferType(istream.getInt());
        message.setTrnyBuyin(istream.getLong());
        message.setTrnyFee(istream.getLong());
    }
    public void write(IMessageOutputStream ostream,MTSTRegister message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getInvokerBrand());
        ostream.put(message.getInvokerProduct());
        ostream.put(message.getMtstId());
        ostream.put(message.getSnapshotId());
        ostream.put(message.getTableBalance());
        ostream.put(message.getTransferType());
        ostream.put(message.getTrnyBuyin());
        ostream.put(message.getTrnyFee());
    }

    /**
     * Payout details use the vector put with the true flag, the same as the lobby element and
     * leaderboard lists.
     */
    public void read(IMessageInputStream istream, MTTAllPayoutDetails message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setPayoutDetails(getVector(istream));
    }
    public void write(IMessageOutputStream ostream,MTTAllPayoutDetails message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getPayoutDetails(),true,ostream);
    }

    /**
     * The update id is a long here, while LobbyDeltaUpdate carries its id as an int. The byte
     * array comes before the id.
     */
    public void read(IMessageInputStream istream, MTTDeltaUpdates message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBytes(istream.getBytes());
        message.setUpdateId(istream.getLong());
    }
    public void write(IMessageOutputStream ostream,MTTDeltaUpdates message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBytes());
        ostream.put(message.getUpdateId());
    }

    /**
     * The order is the reverse of MTTDeltaUpdates: the id long comes first, then the byte array.
     */
    public void read(IMessageInputStream istream, MTTDynaLiteralUpdate message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setDynaUpdateId(istream.getLong());
        message.setDynaUpdates(istream.getBytes());
    }
    public void write(IMessageOutputStream ostream,MTTDynaLiteralUpdate message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getDynaUpdateId());
        ostream.put(message.getDynaUpdates());
    }

    /**
     * The leaderboard vector is read first, before the two long ids, to match the write order
     * below.
     */
    public void read(IMessageInputStream istream, MTTLeaderBoardUpdates message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setLeaderBoard(getVector(istream));
        message.setMtstId(istream.getLong());
        message.setTrnyGrpId(istream.getLong());
    }
    public void write(IMessageOutputStream ostream,MTTLeaderBoardUpdates message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getLeaderBoard(),true,ostream);
        ostream.put(message.getMtstId());
        ostream.put(message.getTrnyGrpId());
    }
}
