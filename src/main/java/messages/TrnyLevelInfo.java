/*
 * Describes one tournament level as a Message with six ints: level id, games count, duration, min
 * and max bet, and level structure id. The values pass unchanged through constructors, getters and
 * setters, and toString lists them in declaration order after the message name and msgNumber.
 */
package messages;

import common.Message;

public class TrnyLevelInfo
    extends Message {

  private static final String MESSAGE_NAME = "TrnyLevelInfo";

  private int levelId;
  private int gamesCount;
  private int duration;
  /**
   * Bets here are plain ints, unlike the CurrencyAmount bounds in TrnyGameProps, and no method
   * checks that minBet stays at or below maxBet.
   */
  private int minBet;
  private int maxBet;
  private int levelStructId;

  public TrnyLevelInfo(){}

  /**
   * All six parameters are int, so the compiler cannot catch two arguments given in the wrong
   * order.
   */
  public TrnyLevelInfo(int levelId, int gamesCount, int duration, int minBet,
    int maxBet, int levelStructId) {
    this.levelId = levelId;
    this.gamesCount = gamesCount;
    this.duration = duration;
    this.minBet = minBet;
    this.maxBet = maxBet;
    this.levelStructId = levelStructId;
  }

  public TrnyLevelInfo(int _msgNum, int levelId, int gamesCount, int duration,
    int minBet, int maxBet, int levelStructId) {
    super(_msgNum);
    this.levelId = levelId;
    this.gamesCount = gamesCount;
    this.duration = duration;
    this.minBet = minBet;
    this.maxBet = maxBet;
    this.levelStructId = levelStructId;
  }

  public int getDuration() {
    return duration;
  }

  public int getGamesCount() {
    return gamesCount;
  }

  public int getLevelId() {
    return levelId;
  }

  public int getLevelStructId() {
    return levelStructId;
  }

  public int getMaxBet() {
    return maxBet;
  }

  public int getMinBet() {
    return minBet;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setGamesCount(int gamesCount) {
    this.gamesCount = gamesCount;
  }

  public void setLevelId(int levelId) {
    this.levelId = levelId;
  }

  public void setLevelStructId(int levelStructId) {
    this.levelStructId = levelStructId;
  }

  public void setMaxBet(int maxBet) {
    this.maxBet = maxBet;
  }

  public void setMinBet(int minBet) {
    this.minBet = minBet;
  }

  public final String _getMessageName(){
    return MESSAGE_NAME;
  }

  /**
   * Level 3 with 10 games and a duration of 60 prints |lI-3|gC-10|d-60 before the bet and
   * structure tags.
   */
  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
        "|mN-").append(msgNumber).append("|lI-").append(levelId).append(
        "|gC-").append(gamesCount).append(
        "|d-").append(duration).append(
        "|mB-").append(minBet).append(
        "|mB-").append(maxBet).append(
        "|lSI-").append(levelStructId).toString();
  }
}
