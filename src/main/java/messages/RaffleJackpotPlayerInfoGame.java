/*
 * Carries a ticket count for one jackpot instance as a Message, keyed by jackpot id and instance
 * id. Fields come from a constructor or from setters after the empty constructor, and toString
 * writes them in a fixed pipe-delimited order.
 */
package messages;

import common.Message;

public class RaffleJackpotPlayerInfoGame
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotPlayerInfoGame";
  private int jackpotId;
  private int instanceId;
  private long ticketCount;
  
  public RaffleJackpotPlayerInfoGame() {}
  
  public RaffleJackpotPlayerInfoGame(int messageNumber, int jackpotId, int instanceId, long ticketCount)
  {
    super(messageNumber);
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.ticketCount = ticketCount;
  }
  
  /**
   * Passes no number to Message, so msgNumber comes from Message's no-argument constructor.
   */
  public RaffleJackpotPlayerInfoGame(int jackpotId, int instanceId, long ticketCount)
  {
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.ticketCount = ticketCount;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotPlayerInfoGame";
  }
  
  public int getInstanceId()
  {
    return this.instanceId;
  }
  
  public int getJackpotId()
  {
    return this.jackpotId;
  }
  
  public long getTicketCount()
  {
    return this.ticketCount;
  }
  
  public void setInstanceId(int i_InstanceId)
  {
    this.instanceId = i_InstanceId;
  }
  
  public void setJackpotId(int i_JackpotId)
  {
    this.jackpotId = i_JackpotId;
  }
  
  public void setTicketCount(long i_TicketCount)
  {
    this.ticketCount = i_TicketCount;
  }
  
  public String toString()
  {
    // Example: number 4, jackpot 7, instance 3, 25 tickets gives
    // |MN-RaffleJackpotPlayerInfoGame|mN-4|jI-7|iI-3|tC-25.
    return new StringBuffer().append("|MN-").append("RaffleJackpotPlayerInfoGame").append("|mN-").append(this.msgNumber).append("|jI-").append(this.jackpotId).append("|iI-").append(this.instanceId).append("|tC-").append(this.ticketCount).toString();
  }
}
