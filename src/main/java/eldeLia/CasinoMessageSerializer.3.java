package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.io.IOException;

import messages.AAMSSessionDetails;
import messages.ActionTimeout;
import messages.AllHandsInfo;
import messages.AutoBetOptions;
import messages.AutoPlayAllowed;
import messages.AutoStand;
import messages.AwayPlayerStatus;
import messages.BJCurrentHandIndex;
import messages.BJGameAlert;
import messages.BJGameOptionReq;
import messages.BJGameResult;
import messages.BJHandResult;
import messages.BJInsuranceReq;
import messages.BJNewGameReq;
import messages.BJSetCards;
import messages.BJSideBetResult;
import messages.BJSideBetResults;
import messages.BJUnfGameInfo;
import messages.BaccaratNewGameReq;
import messages.BalanceDetailReq;
import messages.BalanceDetailReqToLobby;
import messages.BalanceDetailRes;
import messages.BalanceDetailResToLobby;
import messages.BallsOfFireGameResult;
import messages.BallsOfFireGameResults;
import messages.BetLimitMessage;
import messages.BetLimitResponse;
import messages.BetNotify;
import messages.BigWinNotification;
import messages.BlockSeat;
import messages.BlockSeatCancel;
import messages.BlockSeatResponse;
import messages.BonusSpinDetails;
import messages.BonusSpinInfo;

/**
 * Serializer for casino messages. Each read method must consume fields in exactly the order and
 * with exactly the widths that its matching write method emits. The stream carries no field names,
 * so swapping two puts, or changing an int to a long, shifts every later field for the reader.
 */
public class CasinoMessageSerializer extends PGMessageFactory {

  /**
   * Reads a CurrencyAmount as a long amount followed by a string currency code. This must mirror
   * write(IMessageOutputStream, CurrencyAmount) field for field.
   */
  public void read(IMessageInputStream inputstream, CurrencyAmount amount) throws IOException {

    // read amount
    amount.setAmount(inputstream.getLong());

    // read currency code
    amount.setCurrencyCode(inputstream.getString());
  }

  /**
   * Writes the amount before the currency code. The reader above expects this order, and nested
   * CurrencyAmount fields in other messages rely on it too.
   */
  public void write(IMessageOutputStream outputStream, CurrencyAmount amount) throws IOException {

    // write amount
    outputStream.put(amount.getAmount());

    // write currency code
    outputStream.put(amount.getCurrencyCode());
  }

  /**
   * Reads FXRateDetails. After msgNumber the fields run in alphabetical order by name, not by
   * meaning. A new field must go into the same slot in both read and write. Appending it only on
   * one side desynchronises every message that embeds these details.
   */
  public void read(IMessageInputStream inputstream, FXRateDetails details) throws IOException {

    // msgNumber
    details.setMsgNumber(inputstream.getInt());

    // conversionFactor4Client
    details.setConversionFactor4Client(inputstream.getLong());

    // fromCurrencyCode
    details.setFromCurrencyCode(inputstream.getString());

    // markupType
    details.setMarkupType(inputstream.getString());

    // reverseConversionFactor4Client
    details.setReverseConversionFactor4Client(inputstream.getLong());

    // snapshotId
    details.setSnapshotId(inputstream.getLong());

    // toCurrencyCode
    details.setToCurrencyCode(inputstream.getString());
  }

  /**
   * Writes FXRateDetails in the same alphabetical order the reader uses. Both conversion factors
   * go out as longs and the currency codes and markup type as strings.
   */
  public void write(IMessageOutputStream outputStream, FXRateDetails details) throws IOException {

    // msgNumber
    outputStream.put(details.getMsgNumber());

    // conversionFactor4Client
    outputStream.put(details.getConversionFactor4Client());

    // fromCurrencyCode
    outputStream.put(details.getFromCurrencyCode());

    // markupType
    outputStream.put(details.getMarkupType());

    // reverseConversionFactor4Client
    outputStream.put(details.getReverseConversionFactor4Client());

    // snapshotId
    outputStream.put(details.getSnapshotId());

    // toCurrencyCode
    outputStream.put(details.getToCurrencyCode());
  }

  /**
   * Reads AAMSSessionDetails as msgNumber followed by two strings, participationId then sessionId.
   */
  public void read(IMessageInputStream inputstream, AAMSSessionDetails details) throws IOException {

    // msgNumber
    details.setMsgNumber(inputstream.getInt());

    // participationId
    details.setParticipationId(inputstream.getString());

    // sessionId
    details.setSessionId(inputstream.getString());
  }

  public void write(IMessageOutputStream outputStream, AAMSSessionDetails details) throws IOException {

    // msgNumber
    outputStream.put(details.getMsgNumber());

    // participationId
    outputStream.put(details.getParticipationId());

    // sessionId
    outputStream.put(details.getSessionId());
  }

  /**
   * Reads ActionTimeout as three ints. Their order has to match the writer.
   */
  public void read(IMessageInputStream inputstream, ActionTimeout timeout) throws IOException {

    // msgNumber
    timeout.setMsgNumber(inputstream.getInt());

    // seatNo
    timeout.setSeatNo(inputstream.getInt());

    // timeoutType
    timeout.setTimeoutType(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, ActionTimeout timeout) throws IOException {

    // msgNumber
    outputStream.put(timeout.getMsgNumber());

    // seatNo
    outputStream.put(timeout.getSeatNo());

    // timeoutType
    outputStream.put(timeout.getTimeoutType());
  }

  /**
   * Reads AllHandsInfo. handInfo is a vector decoded by the inherited getVector, so its element
   * types come from the stream itself.
   */
  public void read(IMessageInputStream inputstream, AllHandsInfo info) throws IOException {

    // msgNumber
    info.setMsgNumber(inputstream.getInt());

    // handInfo
    info.setHandInfo(getVector(inputstream));
  }

  /**
   * Writes handInfo with the inherited put(vector) helper. This is the form getVector reads back
   * in the matching read method.
   */
  public void write(IMessageOutputStream outputStream, AllHandsInfo info) throws IOException {

    // msgNumber
    outputStream.put(info.getMsgNumber());

    // handInfo
    put(info.getHandInfo(), outputStream);
  }

  /**
   * Reads AutoBetOptions. The boolean isAutoBetOn sits between two ints and a long. Changing its
   * width or position misaligns lastBet and seatNo.
   */
  public void read(IMessageInputStream inputstream, AutoBetOptions options) throws IOException {

    // msgNumber
    options.setMsgNumber(inputstream.getInt());

    // betType
    options.setBetType(inputstream.getInt());

    // isAutoBetOn
    options.setIsAutoBetOn(inputstream.getBoolean());

    // lastBet
    options.setLastBet(inputstream.getLong());

    // seatNo
    options.setSeatNo(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, AutoBetOptions options) throws IOException {

    // msgNumber
    outputStream.put(options.getMsgNumber());

    // betType
    outputStream.put(options.getBetType());

    // isAutoBetOn
    outputStream.put(options.getIsAutoBetOn());

    // lastBet
    outputStream.put(options.getLastBet());

    // seatNo
    outputStream.put(options.getSeatNo());
  }

  /**
   * Reads AutoPlayAllowed as msgNumber, a boolean, then nextGameCounter.
   */
  public void read(IMessageInputStream inputstream, AutoPlayAllowed auto) throws IOException {

    // msgNumber
    auto.setMsgNumber(inputstream.getInt());

    // isAutoPlayAllowed
    auto.setIsAutoPlayAllowed(inputstream.getBoolean());

    // nextGameCounter
    auto.setNextGameCounter(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, AutoPlayAllowed auto) throws IOException {

    // msgNumber
    outputStream.put(auto.getMsgNumber());

    // isAutoPlayAllowed
    outputStream.put(auto.getIsAutoPlayAllowed());

    // nextGameCounter
    outputStream.put(auto.getNextGameCounter());
  }

  /**
   * Reads AutoStand as three ints: msgNumber, handIndex, seatNo.
   */
  public void read(IMessageInputStream inputstream, AutoStand autoStand) throws IOException {
    autoStand.setMsgNumber(inputstream.getInt());
    autoStand.setHandIndex(inputstream.getInt());
    autoStand.setSeatNo(inputstream.getInt());
  }

  /**
   * Writes the same three ints, in the order the reader above expects.
   */
  public void write(IMessageOutputStream outputStream, AutoStand autoStand) throws IOException {
    outputStream.put(autoStand.getMsgNumber());
    outputStream.put(autoStand.getHandIndex());
    outputStream.put(autoStand.getSeatNo());
  }

  public void read(IMessageInputStream inputstream, AwayPlayerStatus status) throws IOException {

    // msgNumber
    status.setMsgNumber(inputstream.getInt());

    // seatNo
    status.setSeatNo(inputstream.getInt());

    // status
    status.setStatus(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, AwayPlayerStatus status) throws IOException {

    // msgNumber
    outputStream.put(status.getMsgNumber());

    // seatNo
    outputStream.put(status.getSeatNo());

    // status
    outputStream.put(status.getStatus());
  }

  /**
   * Reads BJCurrentHandIndex as msgNumber followed by the current hand index.
   */
  public void read(IMessageInputStream inputstream, BJCurrentHandIndex handIndex) throws IOException {
    handIndex.setMsgNumber(inputstream.getInt());
    handIndex.setCurrentHandIndex(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BJCurrentHandIndex handIndex) throws IOException {
    outputStream.put(handIndex.getMsgNumber());
    outputStream.put(handIndex.getCurrentHandIndex());
  }

  public void read(IMessageInputStream inputstream, BJGameAlert bjGameAlert) throws IOException {

    // msgNumber
    bjGameAlert.setMsgNumber(inputstream.getInt());

    // alertId
    bjGameAlert.setAlertId(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BJGameAlert bjGameAlert) throws IOException {

    // msgNumber
    outputStream.put(bjGameAlert.getMsgNumber());

    // alertId
    outputStream.put(bjGameAlert.getAlertId());
  }

  /**
   * Reads BJGameOptionReq. currentHandIndex comes before optionId on the wire.
   */
  public void read(IMessageInputStream inputstream, BJGameOptionReq optionReq) throws IOException {
    optionReq.setMsgNumber(inputstream.getInt());
    optionReq.setCurrentHandIndex(inputstream.getInt());
    optionReq.setOptionId(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BJGameOptionReq optionReq) throws IOException {
    outputStream.put(optionReq.getMsgNumber());
    outputStream.put(optionReq.getCurrentHandIndex());
    outputStream.put(optionReq.getOptionId());
  }

  /**
   * Reads BJGameResult. The dealerBust boolean and the handResults vector both precede totalWin.
   * totalWin can only be read once the whole vector has been consumed.
   */
  public void read(IMessageInputStream inputstream, BJGameResult gameResult) throws IOException {
    gameResult.setMsgNumber(inputstream.getInt());
    gameResult.setDealerBust(inputstream.getBoolean());
    gameResult.setHandResults(getVector(inputstream));
    gameResult.setTotalWin(inputstream.getLong());
  }

  /**
   * Writes BJGameResult. The hand results vector is written between the boolean and the long
   * total, matching the reader.
   */
  public void write(IMessageOutputStream outputStream, BJGameResult gameResult) throws IOException {
    outputStream.put(gameResult.getMsgNumber());
    outputStream.put(gameResult.getDealerBust());

    put(gameResult.getHandResults(), outputStream);
    outputStream.put(gameResult.getTotalWin());
  }

  /**
   * Reads BJHandResult. The two long amounts, betOnHand and winOnHand, sit on either side of the
   * two int fields.
   */
  public void read(IMessageInputStream inputstream, BJHandResult handResult) throws IOException {
    handResult.setMsgNumber(inputstream.getInt());

    handResult.setBetOnHand(inputstream.getLong());

    // handIndex
    handResult.setHandIndex(inputstream.getInt());

    // handResult
    handResult.setHandResult(inputstream.getInt());

    handResult.setWinOnHand(inputstream.getLong());
  }

  /**
   * Writes BJHandResult in the reader's order: msgNumber, betOnHand, handIndex, handResult,
   * winOnHand.
   */
  public void write(IMessageOutputStream outputStream, BJHandResult handResult) throws IOException {
    outputStream.put(handResult.getMsgNumber());

    outputStream.put(handResult.getBetOnHand());

    // handIndex
    outputStream.put(handResult.getHandIndex());

    // handResult
    outputStream.put(handResult.getHandResult());

    outputStream.put(handResult.getWinOnHand());
  }

  public void read(IMessageInputStream inputstream, BJInsuranceReq insuranceReq) throws IOException {

    // msgNumber
    insuranceReq.setMsgNumber(inputstream.getInt());

    // insure
    insuranceReq.setInsure(inputstream.getBoolean());
  }

  public void write(IMessageOutputStream outputStream, BJInsuranceReq insuranceReq) throws IOException {

    // msgNumber
    outputStream.put(insuranceReq.getMsgNumber());

    // insure
    outputStream.put(insuranceReq.getInsure());
  }

  /**
   * Reads BJNewGameReq as msgNumber followed by two longs, bet then bpBet.
   */
  public void read(IMessageInputStream inputstream, BJNewGameReq newGameReq) throws IOException {

    // msgNumber
    newGameReq.setMsgNumber(inputstream.getInt());

    // bet
    newGameReq.setBet(inputstream.getLong());

    // bpBet
    newGameReq.setBpBet(inputstream.getLong());
  }

  public void write(IMessageOutputStream outputStream, BJNewGameReq newGameReq) throws IOException {

    // msgNumber
    outputStream.put(newGameReq.getMsgNumber());

    // bet
    outputStream.put(newGameReq.getBet());

    // bpBet
    outputStream.put(newGameReq.getBpBet());
  }

  /**
   * Reads BJSetCards. cardCount is sent as its own int, separate from the cards vector. Nothing
   * here checks that the two agree.
   */
  public void read(IMessageInputStream inputstream, BJSetCards setCards) throws IOException {
    setCards.setMsgNumber(inputstream.getInt());
    setCards.setBetOnHand(inputstream.getLong());
    setCards.setCardCount(inputstream.getInt());
    setCards.setCards(getVector(inputstream));
    setCards.setDealerOrPlayer(inputstream.getInt());
    setCards.setHandIndex(inputstream.getInt());
  }

  /**
   * Writes BJSetCards. The card vector sits between cardCount and dealerOrPlayer, so both sides
   * must keep it in that middle slot.
   */
  public void write(IMessageOutputStream outputStream, BJSetCards setCards) throws IOException {
    outputStream.put(setCards.getMsgNumber());
    outputStream.put(setCards.getBetOnHand());
    outputStream.put(setCards.getCardCount());
    put(setCards.getCards(), outputStream);
    outputStream.put(setCards.getDealerOrPlayer());
    outputStream.put(setCards.getHandIndex());
  }

  /**
   * Reads BJSideBetResult. The three win amounts are longs, the two result identifiers are ints,
   * and typeOfSideBetPlaced is read last with getStringEx.
   */
  public void read(IMessageInputStream inputstream, BJSideBetResult sideBetResult) throws IOException {

    // msgNumber
    sideBetResult.setMsgNumber(inputstream.getInt());

    // seatNo
    sideBetResult.setSeatNo(inputstream.getInt());

    sideBetResult.setDealerPairWinAmount(inputstream.getLong());
    sideBetResult.setPlayerPairWinAmount(inputstream.getLong());
    sideBetResult.setPlusThreeWinAmount(inputstream.getLong());

    sideBetResult.setPairSideBetResultIdentifier(inputstream.getInt());
    sideBetResult.setPlusThreeSideBetResultIdentifier(inputstream.getInt());

    // typeOfSideBetPlaced uses getStringEx rather than inputstream.getString. The writer sends it
    // through the inherited put helper, and the two forms must stay paired.
    sideBetResult.setTypeOfSideBetPlaced(getStringEx(inputstream));
  }

  public void write(IMessageOutputStream outputStream, BJSideBetResult sideBetResult) throws IOException {

    // msgNumber
    outputStream.put(sideBetResult.getMsgNumber());

    // seatNo
    outputStream.put(sideBetResult.getSeatNo());

    outputStream.put(sideBetResult.getDealerPairWinAmount());
    outputStream.put(sideBetResult.getPlayerPairWinAmount());
    outputStream.put(sideBetResult.getPlusThreeWinAmount());

    outputStream.put(sideBetResult.getPairSideBetResultIdentifier());
    outputStream.put(sideBetResult.getPlusThreeSideBetResultIdentifier());

    // Written with the inherited put helper so that getStringEx in the reader can decode it.
    put(sideBetResult.getTypeOfSideBetPlaced(), outputStream);
  }

  /**
   * Reads BJSideBetResults, a msgNumber plus a vector of side bet results.
   */
  public void read(IMessageInputStream inputstream, BJSideBetResults sideBetResults) throws IOException {

    // msgNumber
    sideBetResults.setMsgNumber(inputstream.getInt());

    // sideBetResult
    sideBetResults.setSideBetResult(getVector(inputstream));
  }

  public void write(IMessageOutputStream outputStream, BJSideBetResults sideBetResults) throws IOException {

    // msgNumber
    outputStream.put(sideBetResults.getMsgNumber());

    // sideBetResult
    put(sideBetResults.getSideBetResult(), outputStream);
  }

  /**
   * Reads BJUnfGameInfo. handCount and insuranceBet precede the playerHandInfo vector.
   */
  public void read(IMessageInputStream inputstream, BJUnfGameInfo unfGameInfo) throws IOException {
    unfGameInfo.setMsgNumber(inputstream.getInt());
    unfGameInfo.setHandCount(inputstream.getInt());
    unfGameInfo.setInsuranceBet(inputstream.getLong());
    unfGameInfo.setPlayerHandInfo(getVector(inputstream));
  }

  public void write(IMessageOutputStream outputStream, BJUnfGameInfo unfGameInfo) throws IOException {
    outputStream.put(unfGameInfo.getMsgNumber());
    outputStream.put(unfGameInfo.getHandCount());
    outputStream.put(unfGameInfo.getInsuranceBet());
    put(unfGameInfo.getPlayerHandInfo(), outputStream);
  }

  /**
   * Reads BaccaratNewGameReq as msgNumber followed by three long bet amounts: banker, player, tie.
   */
  public void read(IMessageInputStream inputstream, BaccaratNewGameReq baccaratNewGameReq) throws IOException {

    // msgNumber
    baccaratNewGameReq.setMsgNumber(inputstream.getInt());

    // bankerBetAmount
    baccaratNewGameReq.setBankerBetAmount(inputstream.getLong());

    // playerBetAmount
    baccaratNewGameReq.setPlayerBetAmount(inputstream.getLong());

    // tieBetAmount
    baccaratNewGameReq.setTieBetAmount(inputstream.getLong());
  }

  public void write(IMessageOutputStream outputStream, BaccaratNewGameReq baccaratNewGameReq) throws IOException {

    // msgNumber
    outputStream.put(baccaratNewGameReq.getMsgNumber());

    // bankerBetAmount
    outputStream.put(baccaratNewGameReq.getBankerBetAmount());

    // playerBetAmount
    outputStream.put(baccaratNewGameReq.getPlayerBetAmount());

    // tieBetAmount
    outputStream.put(baccaratNewGameReq.getTieBetAmount());
  }

  /**
   * BalanceDetailReq carries only its msgNumber.
   */
  public void read(IMessageInputStream inputstream, BalanceDetailReq balanceDetailReq) throws IOException {

    // msgNumber
    balanceDetailReq.setMsgNumber(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BalanceDetailReq balanceDetailReq) throws IOException {

    // msgNumber
    outputStream.put(balanceDetailReq.getMsgNumber());
  }

  /**
   * BalanceDetailReqToLobby also carries only its msgNumber.
   */
  public void read(IMessageInputStream inputstream, BalanceDetailReqToLobby balanceDetailReqToLobby) throws IOException {

    // msgNumber
    balanceDetailReqToLobby.setMsgNumber(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BalanceDetailReqToLobby balanceDetailReqToLobby) throws IOException {

    // msgNumber
    outputStream.put(balanceDetailReqToLobby.getMsgNumber());
  }

  /**
   * Reads BalanceDetailRes. Nested objects come back through getInternalObject and are cast to the
   * expected type. If the stream holds a different object at that position, the cast throws
   * ClassCastException.
   */
  public void read(IMessageInputStream inputstream, BalanceDetailRes balanceDetailRes) throws IOException {
    // msgNumber

    balanceDetailRes.setMsgNumber(inputstream.getInt());
    balanceDetailRes.setFXRateDetails((FXRateDetails) getInternalObject(inputstream));
    balanceDetailRes.setAccountCurrencyBalance((CurrencyAmount) getInternalObject(inputstream));
    // extendedAttributes is a hashtable read between the account and receiver balances. The writer
    // must emit it in this same slot.
    balanceDetailRes.setExtendedAttributes(getHashtable(inputstream));
    balanceDetailRes.setReceiverCurrencyBalance((CurrencyAmount) getInternalObject(inputstream));
  }

  /**
   * Writes BalanceDetailRes in the order read(IMessageInputStream, BalanceDetailRes) consumes it:
   * FX details, account balance, extended attributes, receiver balance.
   */
  public void write(IMessageOutputStream outputStream, BalanceDetailRes balanceDetailRes) throws IOException {
    // msgNumber
    outputStream.put(balanceDetailRes.getMsgNumber());

    put(balanceDetailRes.getFXRateDetails(), outputStream);
    put(balanceDetailRes.getAccountCurrencyBalance(), outputStream);
    // The hashtable is written with the flag variant of put. The reader decodes it with
    // getHashtable.
    put(balanceDetailRes.getExtendedAttributes(), true, outputStream);
    put(balanceDetailRes.getReceiverCurrencyBalance(), outputStream);
  }

  /**
   * Reads BalanceDetailResToLobby. Unlike BalanceDetailRes, it has no extendedAttributes. The
   * receiver balance follows the account balance directly.
   */
  public void read(IMessageInputStream inputstream, BalanceDetailResToLobby balanceDetailResToLobby) throws IOException {

    // msgNumber
    balanceDetailResToLobby.setMsgNumber(inputstream.getInt());

    balanceDetailResToLobby.setFXRateDetails((FXRateDetails) getInternalObject(inputstream));

    balanceDetailResToLobby.setAccountCurrencyBalance((CurrencyAmount) getInternalObject(inputstream));
    balanceDetailResToLobby.setReceiverCurrencyBalance((CurrencyAmount) getInternalObject(inputstream));
  }

  /**
   * Writes BalanceDetailResToLobby as three nested objects after msgNumber, with no hashtable
   * between them.
   */
  public void write(IMessageOutputStream outputStream, BalanceDetailResToLobby balanceDetailResToLobby) throws IOException {

    // msgNumber
    outputStream.put(balanceDetailResToLobby.getMsgNumber());

    put(balanceDetailResToLobby.getFXRateDetails(), outputStream);
    put(balanceDetailResToLobby.getAccountCurrencyBalance(), outputStream);
    put(balanceDetailResToLobby.getReceiverCurrencyBalance(), outputStream);
  }

  /**
   * Reads BallsOfFireGameResult. Three vectors sit among scalar fields: drawnBalls after drawId,
   * then gameResult and gameResultSelection after gameId. Each must be fully consumed before the
   * next scalar is read.
   */
  public void read(IMessageInputStream inputstream, BallsOfFireGameResult resultMessage) throws IOException {

    // msgNumber
    resultMessage.setMsgNumber(inputstream.getInt());

    // drawId
    resultMessage.setDrawId(inputstream.getLong());

    resultMessage.setDrawnBalls(getVector(inputstream));

    // gameId
    resultMessage.setGameId(inputstream.getInt());

    resultMessage.setGameResult(getVector(inputstream));

    resultMessage.setGameResultSelection(getVector(inputstream));

    // stake
    resultMessage.setStake(inputstream.getLong());

    resultMessage.setStatus(inputstream.getInt());

    // winAmount
    resultMessage.setWinAmount(inputstream.getLong());
  }

  /**
   * Writes BallsOfFireGameResult. drawnBalls uses the flag variant of put, while gameResult and
   * gameResultSelection use the plain one. The reader decodes all three with getVector.
   */
  public void write(IMessageOutputStream outputStream, BallsOfFireGameResult resultMessage) throws IOException {
    // msgNumber
    outputStream.put(resultMessage.getMsgNumber());

    // drawId
    outputStream.put(resultMessage.getDrawId());

    put(resultMessage.getDrawnBalls(), true, outputStream);

    // gameId
    outputStream.put(resultMessage.getGameId());

    put(resultMessage.getGameResult(), outputStream);

    put(resultMessage.getGameResultSelection(), outputStream);

    // stake
    outputStream.put(resultMessage.getStake());

    outputStream.put(resultMessage.getStatus());

    // winAmount
    outputStream.put(resultMessage.getWinAmount());
  }

  /**
   * Reads BallsOfFireGameResults. resultType follows the gameResults vector.
   */
  public void read(IMessageInputStream inputstream, BallsOfFireGameResults resultsMessage) throws IOException {
    // msgNumber
    resultsMessage.setMsgNumber(inputstream.getInt());

    // gameResults
    resultsMessage.setGameResults(getVector(inputstream));

    resultsMessage.setResultType(inputstream.getInt());
  }

  /**
   * gameResults is written with the flag variant of put. The reader decodes it with getVector.
   */
  public void write(IMessageOutputStream outputStream, BallsOfFireGameResults resultsMessage) throws IOException {
    // msgNumber
    outputStream.put(resultsMessage.getMsgNumber());

    put(resultsMessage.getGameResults(), true, outputStream);

    outputStream.put(resultsMessage.getResultType());
  }

  /**
   * Reads BetLimitMessage. maxBet is read before minBet, and parameters is a trailing vector.
   */
  public void read(IMessageInputStream inputstream, BetLimitMessage betLimitMessage) throws IOException {
    betLimitMessage.setMsgNumber(inputstream.getInt());
    betLimitMessage.setBetId(inputstream.getInt());
    betLimitMessage.setMaxBet(inputstream.getLong());
    betLimitMessage.setMinBet(inputstream.getLong());
    betLimitMessage.setParameters(getVector(inputstream));
  }

  /**
   * Writes maxBet before minBet to match the reader. Swapping them would exchange the limits
   * without any error.
   */
  public void write(IMessageOutputStream outputStream, BetLimitMessage betLimitMessage) throws IOException {
    outputStream.put(betLimitMessage.getMsgNumber());
    outputStream.put(betLimitMessage.getBetId());
    outputStream.put(betLimitMessage.getMaxBet());
    outputStream.put(betLimitMessage.getMinBet());
    put(betLimitMessage.getParameters(), true, outputStream);
  }

  /**
   * Reads BetLimitResponse as msgNumber plus a vector of bet limits.
   */
  public void read(IMessageInputStream inputstream, BetLimitResponse betLimitResponse) throws IOException {
    betLimitResponse.setMsgNumber(inputstream.getInt());
    betLimitResponse.setBetLimits(getVector(inputstream));
  }

  public void write(IMessageOutputStream outputStream, BetLimitResponse betLimitResponse) throws IOException {
    outputStream.put(betLimitResponse.getMsgNumber());
    put(betLimitResponse.getBetLimits(), true, outputStream);
  }

  /**
   * Reads BetNotify. The long bet comes before the two ints betType and seatNo.
   */
  public void read(IMessageInputStream inputstream, BetNotify betNotify) throws IOException {
    betNotify.setMsgNumber(inputstream.getInt());
    betNotify.setBet(inputstream.getLong());
    betNotify.setBetType(inputstream.getInt());
    betNotify.setSeatNo(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BetNotify betNotify) throws IOException {
    outputStream.put(betNotify.getMsgNumber());
    outputStream.put(betNotify.getBet());
    outputStream.put(betNotify.getBetType());
    outputStream.put(betNotify.getSeatNo());
  }

  /**
   * Reads BigWinNotification as msgNumber, two longs (bet, totalWin), then winType.
   */
  public void read(IMessageInputStream inputstream, BigWinNotification bigWinNotification) throws IOException {
    bigWinNotification.setMsgNumber(inputstream.getInt());
    // bet
    bigWinNotification.setBet(inputstream.getLong());

    // totalWin
    bigWinNotification.setTotalWin(inputstream.getLong());

    // winType
    bigWinNotification.setWinType(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BigWinNotification bigWinNotification) throws IOException {
    outputStream.put(bigWinNotification.getMsgNumber());
    // bet
    outputStream.put(bigWinNotification.getBet());

    // total win
    outputStream.put(bigWinNotification.getTotalWin());

    // win type
    outputStream.put(bigWinNotification.getWinType());
  }

  /**
   * Reads BlockSeat. invokerProduct is a string between two ints.
   */
  public void read(IMessageInputStream inputstream, BlockSeat blockSeat) throws IOException {

    // msgNumber
    blockSeat.setMsgNumber(inputstream.getInt());

    // invokerProduct
    blockSeat.setInvokerProduct(inputstream.getString());

    // seatNo
    blockSeat.setSeatNo(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BlockSeat blockSeat) throws IOException {

    // msgNumber
    outputStream.put(blockSeat.getMsgNumber());

    // invokerProduct
    outputStream.put(blockSeat.getInvokerProduct());

    // seatNo
    outputStream.put(blockSeat.getSeatNo());
  }

  /**
   * Reads BlockSeatCancel as msgNumber and seatNo.
   */
  public void read(IMessageInputStream inputstream, BlockSeatCancel blockSeatCancel) throws IOException {

    // msgNumber
    blockSeatCancel.setMsgNumber(inputstream.getInt());

    // seatNo
    blockSeatCancel.setSeatNo(inputstream.getInt());
  }

  public void write(IMessageOutputStream outputStream, BlockSeatCancel blockSeatCancel) throws IOException {

    // msgNumber
    outputStream.put(blockSeatCancel.getMsgNumber());

    // seatNo
    outputStream.put(blockSeatCancel.getSeatNo());
  }

  /**
   * Reads BlockSeatResponse. Three nested objects and a getStringEx string sit between the timeout
   * and seatNo. seatNo is therefore reachable only after all of them decode.
   */
  public void read(IMessageInputStream inputstream, BlockSeatResponse blockSeatResponse) throws IOException {

    // msgNumber
    blockSeatResponse.setMsgNumber(inputstream.getInt());

    // blockSeatStatus
    blockSeatResponse.setBlockSeatStatus(inputstream.getInt());

    // blockedSeatTimeoutAt
    blockSeatResponse.setBlockedSeatTimeOutAt(inputstream.getLong());

    // The cast requires the next internal object on the stream to be FXRateDetails. The writer
    // puts currencyDetails in this slot.
    blockSeatResponse.setCurrencyDetails((FXRateDetails) getInternalObject(inputstream));

    // messageToClient is read with getStringEx, pairing with the inherited put used by the writer.
    blockSeatResponse.setMessageToClient(getStringEx(inputstream));

    blockSeatResponse.setRequestedModeAccountBalance((CurrencyAmount) getInternalObject(inputstream));

    blockSeatResponse.setRequestedModeGameBalance((CurrencyAmount) getInternalObject(inputstream));

    // seatNo
    blockSeatResponse.setSeatNo(inputstream.getInt());
  }

  /**
   * Writes BlockSeatResponse in the reader's order: status, timeout, currency details, message,
   * account balance, game balance, seatNo.
   */
  public void write(IMessageOutputStream outputStream, BlockSeatResponse blockSeatResponse) throws IOException {

    // msgNumber
    outputStream.put(blockSeatResponse.getMsgNumber());

    // blockSeatStatus
    outputStream.put(blockSeatResponse.getBlockSeatStatus());

    // blockedSeatTimeoutAt
    outputStream.put(blockSeatResponse.getBlockedSeatTimeOutAt());

    put(blockSeatResponse.getCurrencyDetails(), outputStream);

    put(blockSeatResponse.getMessageToClient(), outputStream);

    put(blockSeatResponse.getRequestedModeAccountBalance(), outputStream);

    put(blockSeatResponse.getRequestedModeGameBalance(), outputStream);

    // seatNo
    outputStream.put(blockSeatResponse.getSeatNo());
  }

  /**
   * Reads BonusSpinDetails. Its order is not alphabetical: totalSpins comes before availableSpins,
   * and the unfinishedBFSGames vector comes last.
   */
  public void read(IMessageInputStream inputstream, BonusSpinDetails bonusSpinDetails) throws IOException {
    bonusSpinDetails.setMsgNumber(inputstream.getInt());
    bonusSpinDetails.setTotalSpins(inputstream.getInt());
    bonusSpinDetails.setAvailableSpins(inputstream.getInt());
    bonusSpinDetails.setTotalWin(inputstream.getLong());
    bonusSpinDetails.setAccountCurrency(inputstream.getString());
    bonusSpinDetails.setIsBonusSpinsCompleted(inputstream.getBoolean());
    bonusSpinDetails.setUserBonusSpinId(inputstream.getLong());
    bonusSpinDetails.setBonusSpinName(inputstream.getString());
    bonusSpinDetails.setUnfinishedBFSGames(getVector(inputstream));
  }

  /**
   * Writes BonusSpinDetails field for field as read above. The trailing vector uses the flag
   * variant of put.
   */
  public void write(IMessageOutputStream outputStream, BonusSpinDetails bonusSpinDetails) throws IOException {
    outputStream.put(bonusSpinDetails.getMsgNumber());
    outputStream.put(bonusSpinDetails.getTotalSpins());
    outputStream.put(bonusSpinDetails.getAvailableSpins());
    outputStream.put(bonusSpinDetails.getTotalWin());
    outputStream.put(bonusSpinDetails.getAccountCurrency());
    outputStream.put(bonusSpinDetails.getIsBonusSpinsCompleted());
    outputStream.put(bonusSpinDetails.getUserBonusSpinId());
    outputStream.put(bonusSpinDetails.getBonusSpinName());
    put(bonusSpinDetails.getUnfinishedBFSGames(), true, outputStream);
  }

  /**
   * Reads BonusSpinInfo. betPerLine is a nested CurrencyAmount read through getInternalObject.
   * extendedAttributes is a hashtable read last with getHashtable.
   */
  public void read(IMessageInputStream inputstream, BonusSpinInfo bonusSpinInfo) throws IOException {
    bonusSpinInfo.setMsgNumber(inputstream.getInt());
    bonusSpinInfo.setUserBonusSpinId(inputstream.getLong());
    bonusSpinInfo.setTotalSpins(inputstream.getInt());
    bonusSpinInfo.setAvailableSpins(inputstream.getInt());
    // The cast requires the next internal object to be a CurrencyAmount. Any other type throws
    // ClassCastException.
    bonusSpinInfo.setBetPerLine((CurrencyAmount) getInternalObject(inputstream));
    bonusSpinInfo.setAccountCurrency(inputstream.getString());
    bonusSpinInfo.setExpiryDate(inputstream.getLong());
    bonusSpinInfo.setBonusSpinName(inputstream.getString());
    bonusSpinInfo.setTotalWin(inputstream.getLong());
    bonusSpinInfo.setExtendedAttributes(getHashtable(inputstream));
  }

}
