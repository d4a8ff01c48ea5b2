/*
 * Wraps a single raw Vector in a Message, set by either constructor or the setter. toString
 * appends the Vector's text after the name and number, for example |jPI-[a, b].
 */
package messages;

import common.Message;

import java.util.Vector;

public class RaffleJackpotsPrizeInfoGame
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotsPrizeInfoGame";
  private Vector jackpotsPrizeInfo;
  
  public RaffleJackpotsPrizeInfoGame() {}
  
  public RaffleJackpotsPrizeInfoGame(int messageNumber, Vector jackpotsPrizeInfo)
  {
    super(messageNumber);
    this.jackpotsPrizeInfo = jackpotsPrizeInfo;
  }
  
  /**
   * Passes no number to Message, so msgNumber comes from Message's no-argument constructor. The
   * Vector is kept by reference, not copied.
   */
  public RaffleJackpotsPrizeInfoGame(Vector jackpotsPrizeInfo)
  {
    this.jackpotsPrizeInfo = jackpotsPrizeInfo;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotsPrizeInfoGame";
  }
  
  public Vector getJackpotsPrizeInfo()
  {
    return this.jackpotsPrizeInfo;
  }
  
  public void setJackpotsPrizeInfo(Vector i_JackpotsPrizeInfo)
  {
    this.jackpotsPrizeInfo = i_JackpotsPrizeInfo;
  }
  
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RaffleJackpotsPrizeInfoGame").append("|mN-").append(this.msgNumber).append("|jPI-").append(this.jackpotsPrizeInfo).toString();
  }
}
