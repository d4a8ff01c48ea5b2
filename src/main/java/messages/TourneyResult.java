/*
 * Holds a final rank and win amount as a Message, set through either constructor or the setters
 * and rendered by toString as pipe-delimited tags.
 */
package messages;

import common.Message;

public class TourneyResult
    extends Message {

  private static final String MESSAGE_NAME = "TourneyResult";

  private int rank;
  private long winAmount;

  /**
   * Without arguments, rank and winAmount both stay 0.
   */
  public TourneyResult(){}

  public TourneyResult(int rank, long winAmount) {
    this.rank = rank;
    this.winAmount = winAmount;
  }

  public TourneyResult(int _msgNum, int rank, long winAmount) {
    super(_msgNum);
    this.rank = rank;
    this.winAmount = winAmount;
  }

  public int getRank() {
    return rank;
  }

  public long getWinAmount() {
    return winAmount;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setWinAmount(long winAmount) {
    this.winAmount = winAmount;
  }

  public final String _getMessageName(){
    return MESSAGE_NAME;
  }

  /**
   * A rank of 3 with a winAmount of 500 ends the line with |r-3|wA-500, after the message name and
   * msgNumber.
   */
  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
        "|mN-").append(msgNumber).append("|r-").append(rank).append(
        "|wA-").append(winAmount).toString();
  }
}
