/*
 * Holds the same game-in-tournament settings as TrnyGameProps, under the message name
 * TrnyGamePropsToGame. These are positional parameters, four CurrencyAmount bet bounds, a currency
 * flag and details, the game name, play type, start time, a multiplier flag, the tournament name
 * and a default bet index. A sender fills it through one of two constructors or through setters
 * after the empty one, and toString prints the values as a pipe-delimited line. No method checks
 * or derives anything, so the getters return exactly what was stored. The two classes share fields
 * but not a type, so values move between them field by field, through getters and a constructor or
 * setters.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

public class TrnyGamePropsToGame
    extends Message {

  private static final String MESSAGE_NAME = "TrnyGamePropsToGame";

  /**
   * Stored as passed; within this class its contents are read only by toString.
   */
  private PositionalParameters positionalParameters;
  /**
   * No relation between the min and max bounds is enforced here; minBet above maxBet, or a null
   * bound, is kept unchanged.
   */
  private CurrencyAmount minBet;
  private CurrencyAmount maxBet;
  private CurrencyAmount minSideBet;
  private CurrencyAmount maxSideBet;
  private boolean gameInAccountCurrency;
  private String gameName;
  private int gamePlayType;
  private long gameStartTime;
  private boolean multiplierEnabled;
  private StringEx trnyName;
  /**
   * Kept alongside the gameInAccountCurrency flag; neither is checked against the other.
   */
  private CurrencyDetails currencyDetails;
  private int defaultBetIndex;

  /**
   * Object fields start null, numbers 0 and flags false.
   */
  public TrnyGamePropsToGame(){}

  /**
   * Argument order mirrors the field declarations. With four CurrencyAmount parameters in a row, a
   * swapped min and max still compiles.
   */
  public TrnyGamePropsToGame(PositionalParameters positionalParameters,
    CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet,
    CurrencyAmount maxSideBet, boolean gameInAccountCurrency, String gameName,
    int gamePlayType, long gameStartTime, boolean multiplierEnabled,
    StringEx trnyName, CurrencyDetails currencyDetails, int defaultBetIndex) {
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
   * Passes _msgNum to the Message constructor, then makes the same assignments as the constructor
   * above.
   */
  public TrnyGamePropsToGame(int _msgNum, PositionalParameters
    positionalParameters, CurrencyAmount minBet, CurrencyAmount maxBet,
    CurrencyAmount minSideBet, CurrencyAmount maxSideBet, boolean
    gameInAccountCurrency, String gameName, int gamePlayType, long
    gameStartTime, boolean multiplierEnabled, StringEx trnyName,
    CurrencyDetails currencyDetails, int defaultBetIndex) {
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

  public boolean getGameInAccountCurrency() {
    return gameInAccountCurrency;
  }

  public String getGameName() {
    return gameName;
  }

  public int getGamePlayType() {
    return gamePlayType;
  }

  /**
   * Returns the raw long as stored; no unit conversion happens here.
   */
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

  /**
   * Replaces the reference outright; the previous object is left untouched.
   */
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
   * Values appear in declaration order. For instance, a gamePlayType of 4 and a defaultBetIndex of
   * 1 give |gPT-4 and |dBI-1, and an unset trnyName gives |tN-null.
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
