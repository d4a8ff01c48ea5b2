/*
 * Carries one jackpot's draw timing as a Message: a jackpot id, an instance id, a draw time and a
 * colour-change time, both times as longs. It holds the same fields as RaffleJackpotInfoGame under
 * its own message name, is filled by a constructor or by setters after the empty constructor, and
 * toString writes every field in a fixed pipe-delimited order.
 */
package messages;

import common.Message;

public class RaffleJackpotInfoLobby
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotInfoLobby";
  private int jackpotId;
  private int instanceId;
  private long drawTime;
  private long colorChangeTime;
  
  /**
   * Leaves both ids and both times at zero until the setters run.
   */
  public RaffleJackpotInfoLobby() {}
  
  public RaffleJackpotInfoLobby(int messageNumber, int jackpotId, int instanceId, long drawTime, long colorChangeTime)
  {
    super(messageNumber);
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.drawTime = drawTime;
    this.colorChangeTime = colorChangeTime;
  }
  
  /**
   * Passes no number to Message, so msgNumber is whatever Message's no-argument constructor
   * leaves.
   */
  public RaffleJackpotInfoLobby(int jackpotId, int instanceId, long drawTime, long colorChangeTime)
  {
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.drawTime = drawTime;
    this.colorChangeTime = colorChangeTime;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotInfoLobby";
  }
  
  public long getColorChangeTime()
  {
    return this.colorChangeTime;
  }
  
  public long getDrawTime()
  {
    return this.drawTime;
  }
  
  public int getInstanceId()
  {
    return this.instanceId;
  }
  
  public int getJackpotId()
  {
    return this.jackpotId;
  }
  
  public void setColorChangeTime(long i_ColorChangeTime)
  {
    this.colorChangeTime = i_ColorChangeTime;
  }
  
  public void setDrawTime(long i_DrawTime)
  {
    this.drawTime = i_DrawTime;
  }
  
  public void setInstanceId(int i_InstanceId)
  {
    this.instanceId = i_InstanceId;
  }
  
  public void setJackpotId(int i_JackpotId)
  {
    this.jackpotId = i_JackpotId;
  }
  
  public String toString()
  {
    // Example: number 12, jackpot 7, instance 3, draw 1000, colour change 500 gives
    // |MN-RaffleJackpotInfoLobby|mN-12|jI-7|iI-3|dT-1000|cCT-500.
    return new StringBuffer().append("|MN-").append("RaffleJackpotInfoLobby").append("|mN-").append(this.msgNumber).append("|jI-").append(this.jackpotId).append("|iI-").append(this.instanceId).append("|dT-").append(this.drawTime).append("|cCT-").append(this.colorChangeTime).toString();
  }
}
