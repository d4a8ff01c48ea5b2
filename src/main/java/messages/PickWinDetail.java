/*
 * Describes a pick win as a message holding the winning pick, how many times it counted and the
 * amount won, each set by constructor or setter and read back unchanged. Without a messageNumber
 * argument the no-argument Message constructor is used, and toString prints every field.
 */
package messages;

import common.Message;

public class PickWinDetail extends Message 

{
  private final static String MESSAGE_NAME = "PickWinDetail";
    
  private int winningPick;	
  private int winningPickCount;   
  private long winAmount;

  /**
   * Leaves winningPick, winningPickCount and winAmount at 0 until the setters are called.
   */
  public PickWinDetail() { 
    super();
  }
  public PickWinDetail(int messageNumber, int winningPick, int winningPickCount, long winAmount){
    super(messageNumber);
    
    this.winningPick = winningPick;
    this.winningPickCount = winningPickCount;
    this.winAmount = winAmount;
  }
  public PickWinDetail(int winningPick, int winningPickCount, long winAmount){
    super();
    
    this.winningPick = winningPick;
    this.winningPickCount = winningPickCount;
    this.winAmount = winAmount;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public long getWinAmount() {
    return winAmount;
  }
  public int getWinningPick() {
    return winningPick;
  }
  public int getWinningPickCount() {
    return winningPickCount;
  }
  public void setWinAmount(long winAmount) {
    this.winAmount = winAmount;
  }
  public void setWinningPick(int winningPick) {
    this.winningPick = winningPick;
  }
  public void setWinningPickCount(int winningPickCount) {
    this.winningPickCount = winningPickCount;
  }

    /**
     * For winningPick 4, count 2 and amount 500 the output ends |wP-4|wPC-2|wA-500 after the name
     * and message number.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|wP-") .append(winningPick)
                 .append("|wPC-") .append(winningPickCount)
                 .append("|wA-") .append(winAmount)
                  .toString();
    }

}
