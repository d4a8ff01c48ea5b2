/*
 * Announces a seat's bet as a message carrying a bet type code and four long amounts: totalBet,
 * bet, playerSideBet and plusThreeBet. Each amount is stored on its own; nothing here derives
 * totalBet from the others or checks that they agree, so a sender must fill every field it wants
 * reported. toString lists the fields in the same order as the constructor parameters.
 */
package messages;

import common.Message;

public class PlayerBetNotify extends Message 

{
  private final static String MESSAGE_NAME = "PlayerBetNotify";
    
  private int seatNo;
  private int betType;
  private long totalBet;
  private long bet;
  private long playerSideBet;
  private long plusThreeBet;

  public PlayerBetNotify() { 
    super();
  }
  /**
   * Six values follow messageNumber, four of them longs in a row; swapping two of those still
   * compiles, so callers must keep the order totalBet, bet, playerSideBet, plusThreeBet.
   */
  public PlayerBetNotify(int messageNumber, int seatNo, int betType, long totalBet, long bet, long playerSideBet, long plusThreeBet){
    super(messageNumber);
    
    this.seatNo = seatNo;
    this.betType = betType;
    this.totalBet = totalBet;
    this.bet = bet;
    this.playerSideBet = playerSideBet;
    this.plusThreeBet = plusThreeBet;
  }
  public PlayerBetNotify(int seatNo, int betType, long totalBet, long bet, long playerSideBet, long plusThreeBet){
    super();
    
    this.seatNo = seatNo;
    this.betType = betType;
    this.totalBet = totalBet;
    this.bet = bet;
    this.playerSideBet = playerSideBet;
    this.plusThreeBet = plusThreeBet;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public long getBet() {
    return bet;
  }
  public int getBetType() {
    return betType;
  }
  public long getPlayerSideBet() {
    return playerSideBet;
  }
  public long getPlusThreeBet() {
    return plusThreeBet;
  }
  public int getSeatNo() {
    return seatNo;
  }
  public long getTotalBet() {
    return totalBet;
  }
  public void setBet(long bet) {
    this.bet = bet;
  }
  public void setBetType(int betType) {
    this.betType = betType;
  }
  public void setPlayerSideBet(long playerSideBet) {
    this.playerSideBet = playerSideBet;
  }
  public void setPlusThreeBet(long plusThreeBet) {
    this.plusThreeBet = plusThreeBet;
  }
  public void setSeatNo(int seatNo) {
    this.seatNo = seatNo;
  }
  public void setTotalBet(long totalBet) {
    this.totalBet = totalBet;
  }

    /**
     * Seat 1, type 0, total 300, bet 200, side bet 50 and plus-three bet 50 print
     * |sN-1|bT-0|tB-300|b-200|pSB-50|pTB-50.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|sN-") .append(seatNo)
                 .append("|bT-") .append(betType)
                 .append("|tB-") .append(totalBet)
                 .append("|b-") .append(bet)
                 .append("|pSB-") .append(playerSideBet)
                 .append("|pTB-") .append(plusThreeBet)
                  .toString();
    }

}
