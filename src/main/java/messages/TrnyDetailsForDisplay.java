/*
 * Bundles eight scoring and state values as a Message: score multiplier, total score, rank, time,
 * status, current round score, line win and scatter win. Each has a plain getter and setter with
 * no checks, so any combination of values can be stored. toString emits them in constructor
 * argument order, behind the message name and msgNumber.
 */
package messages;

import common.Message;

public class TrnyDetailsForDisplay
    extends Message {

  private static final String MESSAGE_NAME = "TrnyDetailsForDisplay";

  private int trnyScoreMultiplier;
  private long trnyScore;
  private int rank;
  private long time;
  private int status;
  private long trnyCurrentRoundScore;
  private long lineWin;
  private long scatterWin;

  /**
   * Leaves all eight values at 0.
   */
  public TrnyDetailsForDisplay(){}

  /**
   * Most arguments are long, with ints mixed between them, so swapping two same-typed values such
   * as lineWin and scatterWin still compiles. The caller's order must match the parameter list
   * exactly.
   */
  public TrnyDetailsForDisplay(int trnyScoreMultiplier, long trnyScore, int
    rank, long time, int status, long trnyCurrentRoundScore, long lineWin,
    long scatterWin) {
    this.trnyScoreMultiplier = trnyScoreMultiplier;
    this.trnyScore = trnyScore;
    this.rank = rank;
    this.time = time;
    this.status = status;
    this.trnyCurrentRoundScore = trnyCurrentRoundScore;
    this.lineWin = lineWin;
    this.scatterWin = scatterWin;
  }

  /**
   * Passes _msgNum to the Message constructor, then makes the same eight assignments as the
   * constructor above.
   */
  public TrnyDetailsForDisplay(int _msgNum, int trnyScoreMultiplier, long
    trnyScore, int rank, long time, int status, long trnyCurrentRoundScore,
    long lineWin, long scatterWin) {
    super(_msgNum);
    this.trnyScoreMultiplier = trnyScoreMultiplier;
    this.trnyScore = trnyScore;
    this.rank = rank;
    this.time = time;
    this.status = status;
    this.trnyCurrentRoundScore = trnyCurrentRoundScore;
    this.lineWin = lineWin;
    this.scatterWin = scatterWin;
  }

  public long getLineWin() {
    return lineWin;
  }

  public int getRank() {
    return rank;
  }

  public long getScatterWin() {
    return scatterWin;
  }

  public int getStatus() {
    return status;
  }

  public long getTime() {
    return time;
  }

  public long getTrnyCurrentRoundScore() {
    return trnyCurrentRoundScore;
  }

  public long getTrnyScore() {
    return trnyScore;
  }

  public int getTrnyScoreMultiplier() {
    return trnyScoreMultiplier;
  }

  public void setLineWin(long lineWin) {
    this.lineWin = lineWin;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setScatterWin(long scatterWin) {
    this.scatterWin = scatterWin;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setTrnyCurrentRoundScore(long trnyCurrentRoundScore) {
    this.trnyCurrentRoundScore = trnyCurrentRoundScore;
  }

  public void setTrnyScore(long trnyScore) {
    this.trnyScore = trnyScore;
  }

  public void setTrnyScoreMultiplier(int trnyScoreMultiplier) {
    this.trnyScoreMultiplier = trnyScoreMultiplier;
  }

  public final String _getMessageName(){
    return MESSAGE_NAME;
  }

  /**
   * Tag order matches the constructor's argument order: tSM, tS, r, t, s, tCRS, lW, sW. A
   * multiplier of 2 and a score of 150 therefore start the values with |tSM-2|tS-150.
   */
  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
        "|mN-").append(msgNumber).append(
        "|tSM-").append(trnyScoreMultiplier).append(
        "|tS-").append(trnyScore).append(
        "|r-").append(rank).append(
        "|t-").append(time).append(
        "|s-").append(status).append(
        "|tCRS-").append(trnyCurrentRoundScore).append(
        "|lW-").append(lineWin).append(
        "|sW-").append(scatterWin).toString();
  }
}
