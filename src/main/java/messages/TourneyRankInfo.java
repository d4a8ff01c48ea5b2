/*
 * Carries one player's standing as a Message: rank, player name, chip balance, seat number and win
 * amount. Each value can be read or replaced through its own getter and setter. Values arrive
 * either through a constructor or through setters after the empty constructor, and toString
 * renders them as a pipe-delimited line led by the message name and the inherited msgNumber.
 */
package messages;

import common.Message;

public class TourneyRankInfo
    extends Message {

  private static final String MESSAGE_NAME = "TourneyRankInfo";

  private int rank;
  private String playerName;
  private long chipBalance;
  private int seatNo;
  private long winAmt;

  /**
   * Leaves every field at its Java default: rank, seat and both amounts 0, playerName null.
   */
  public TourneyRankInfo(){}

  public TourneyRankInfo(int rank, String playerName, long chipBalance, int
    seatNo, long winAmt) {
    this.rank = rank;
    this.playerName = playerName;
    this.chipBalance = chipBalance;
    this.seatNo = seatNo;
    this.winAmt = winAmt;
  }

  /**
   * Makes the same assignments as the five-value constructor, after first handing _msgNum to the
   * Message constructor.
   */
  public TourneyRankInfo(int _msgNum, int rank, String playerName, long
    chipBalance, int seatNo, long winAmt) {
    super(_msgNum);
    this.rank = rank;
    this.playerName = playerName;
    this.chipBalance = chipBalance;
    this.seatNo = seatNo;
    this.winAmt = winAmt;
  }

  public long getChipBalance() {
    return chipBalance;
  }

  public String getPlayerName() {
    return playerName;
  }

  public int getRank() {
    return rank;
  }

  public int getSeatNo() {
    return seatNo;
  }

  public long getWinAmt() {
    return winAmt;
  }

  public void setChipBalance(long chipBalance) {
    this.chipBalance = chipBalance;
  }

  public void setPlayerName(String playerName) {
    this.playerName = playerName;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setSeatNo(int seatNo) {
    this.seatNo = seatNo;
  }

  public void setWinAmt(long winAmt) {
    this.winAmt = winAmt;
  }

  public final String _getMessageName(){
    return MESSAGE_NAME;
  }

  /**
   * Tags follow field order. A null playerName appends as the text null, and the long amounts
   * print in full, so a winAmt of 500 ends the line with |wA-500.
   */
  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
        "|mN-").append(msgNumber).append("|r-").append(rank).append(
        "|pN-").append(playerName).append(
        "|cB-").append(chipBalance).append(
        "|sN-").append(seatNo).append(
        "|wA-").append(winAmt).toString();
  }
}
