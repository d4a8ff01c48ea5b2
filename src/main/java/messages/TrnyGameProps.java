/*
 * Gathers the settings of one game inside a tournament as a Message. It holds positional
 * parameters, bet and side-bet bounds as CurrencyAmount values, a currency flag and details, the
 * game name, play type, start time, a multiplier flag, the tournament name and a default bet
 * index. Values are set all at once through a constructor, or one by one after the empty
 * constructor, with no checks or defaults beyond Java's. toString flattens them into one
 * pipe-delimited line. Fields, constructors and string layout match TrnyGamePropsToGame; only the
 * name returned by _getMessageName differs.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

public class TrnyGameProps
    extends Message {

  private static final String MESSAGE_NAME = "TrnyGameProps";

  private PositionalParameters positionalParameters;
  /**
   * The four bet bounds are plain references. Nothing here compares minBet with maxBet or
   * minSideBet with maxSideBet, so any ordering, or null, is stored as given.
   */
  private CurrencyAmount minBet;
  private CurrencyAmount maxBet;
  private CurrencyAmount minSideBet;
  private CurrencyAmount maxSideBet;
  /**
   * This flag is false after the empty constructor, as is multiplierEnabled.
   */
  private boolean gameInAccountCurrency;
  private String gameName;
  private int gamePlayType;
  private long gameStartTime;
  private boolean multiplierEnabled;
  private StringEx trnyName;
  private CurrencyDetails currencyDetails;
  /**
   * An int with no range check; after the empty constructor it is 0.
   */
  private int defaultBetIndex;

  /**
   * Leaves every object field null, every int and long 0 and both booleans false until the setters
   * run.
   */
  public TrnyGameProps(){}

  /**
   * Thirteen arguments, several sharing the CurrencyAmount or int type, so the four bet bounds or
   * the int values can be swapped without a compile error. Keep the caller's argument order in
   * step with the parameter list.
   */
  public TrnyGameProps(PositionalParameters positionalParameters, CurrencyAmount
    minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet, CurrencyAmount
    maxSideBet, boolean gameInAccountCurrency, String gameName, int
    gamePlayType, long gameStartTime, boolean multiplierEnabled, StringEx
    trnyName, CurrencyDetails currencyDetails, int defaultBetIndex) {
    this.positionalParameters = positionalParameters;
    this.minBet = minBet;
    this.maxBet = maxBet;
    this.minSideBet = minSideBet;
    this.maxSideBet = maxSideBet;
    this.gameInAccountCurrency = gameInAccountCurrency;
    this.gameName = gameName;
    this.gamePlayType = gamePlayType;
    this.gameStartTime = gameStartTime;
    this.multiplierEnabled = multiplierEnabled;
    this.trnyName = trnyName;
    this.currencyDetails = currencyDetails;
    this.defaultBetIndex = defaultBetIndex;
  }

  /**
   * Same thirteen assignments, preceded by handing _msgNum to the Message constructor.
   */
  public TrnyGameProps(int _msgNum, PositionalParameters positionalParameters,
    CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet,
    CurrencyAmount maxSideBet, boolean gameInAccountCurrency, String gameName,
    int gamePlayType, long gameStartTime, boolean multiplierEnabled,
    StringEx trnyName, CurrencyDetails currencyDetails, int defaultBetIndex) {
    super(_msgNum);
    this.positionalParameters = positionalParameters;
    this.minBet = minBet;
    this.maxBet = maxBet;
    this.minSideBet = minSideBet;
    this.maxSideBet = maxSideBet;
    this.gameInAccountCurrency = gameInAccountCurrency;
    this.gameName = gameName;
    this.gamePlayType = gamePlayType;
    this.gameStartTime = gameStartTime;
    this.multiplierEnabled = multiplierEnabled;
    this.trnyName = trnyName;
    this.currencyDetails = currencyDetails;
    this.defaultBetIndex = defaultBetIndex;
  }

  public CurrencyDetails getCurrencyDetails() {
    return currencyDetails;
  }

  public int getDefaultBetIndex() {
    return defaultBetIndex;
  }

  /**
   * Boolean getters here use the get prefix rather than is.
   */
  public boolean getGameInAccountCurrency() {
    return gameInAccountCurrency;
  }

  public String getGameName() {
    return gameName;
  }

  public int getGamePlayType() {
    return gamePlayType;
  }

  public long getGameStartTime() {
    return gameStartTime;
  }

  public CurrencyAmount getMaxBet() {
    return maxBet;
  }

  public CurrencyAmount getMaxSideBet() {
    return maxSideBet;
  }

  public CurrencyAmount getMinBet() {
    return minBet;
  }

  public CurrencyAmount getMinSideBet() {
    return minSideBet;
  }

  public boolean getMultiplierEnabled() {
    return multiplierEnabled;
  }

  public PositionalParameters getPositionalParameters() {
    return positionalParameters;
  }

  public StringEx getTrnyName() {
    return trnyName;
  }

  public void setCurrencyDetails(CurrencyDetails currencyDetails) {
    this.currencyDetails = currencyDetails;
  }

  public void setDefaultBetIndex(int defaultBetIndex) {
    this.defaultBetIndex = defaultBetIndex;
  }

  public void setGameInAccountCurrency(boolean gameInAccountCurrency) {
    this.gameInAccountCurrency = gameInAccountCurrency;
  }

  public void setGameName(String gameName) {
    this.gameName = gameName;
  }

  public void setGamePlayType(int gamePlayType) {
    this.gamePlayType = gamePlayType;
  }

  public void setGameStartTime(long gameStartTime) {
    this.gameStartTime = gameStartTime;
  }

  public void setMaxBet(CurrencyAmount maxBet) {
    this.maxBet = maxBet;
  }

  public void setMaxSideBet(CurrencyAmount maxSideBet) {
    this.maxSideBet = maxSideBet;
  }

  public void setMinBet(CurrencyAmount minBet) {
    this.minBet = minBet;
  }

  public void setMinSideBet(CurrencyAmount minSideBet) {
    this.minSideBet = minSideBet;
  }

  public void setMultiplierEnabled(boolean multiplierEnabled) {
    this.multiplierEnabled = multiplierEnabled;
  }

  public void setPositionalParameters(PositionalParameters positionalParameters) {
    this.positionalParameters = positionalParameters;
  }

  public void setTrnyName(StringEx trnyName) {
    this.trnyName = trnyName;
  }

  public final String _getMessageName(){
    return MESSAGE_NAME;
  }

  /**
   * Entries follow declaration order, and each object field appends through its own toString, or
   * as null when unset. An instance from the empty constructor therefore prints gIAC-false, gPT-0
   * and mE-false among null entries.
   */
  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
        "|mN-").append(msgNumber).append(
        "|pP-").append(positionalParameters).append(
        "|mB-").append(minBet).append(
        "|mB-").append(maxBet).append(
        "|mSB-").append(minSideBet).append(
        "|mSB-").append(maxSideBet).append(
        "|gIAC-").append(gameInAccountCurrency).append(
        "|gN-").append(gameName).append(
        "|gPT-").append(gamePlayType).append(
        "|gST-").append(gameStartTime).append(
        "|mE-").append(multiplierEnabled).append(
        "|tN-").append(trnyName).append(
        "|cD-").append(currencyDetails).append(
        "|dBI-").append(defaultBetIndex).toString();
  }


}
