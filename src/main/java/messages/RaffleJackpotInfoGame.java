/*
 * Carries one jackpot's draw timing as a Message: a jackpot id, an instance id, a draw time and a
 * colour-change time, both times as longs. It is filled either by a constructor or by the setters
 * after the empty constructor, and toString writes every field in a fixed pipe-delimited order.
 */
package messages;

import common.Message;

public class RaffleJackpotInfoGame
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotInfoGame";
  private int jackpotId;
  private int instanceId;
  private long drawTime;
  private long colorChangeTime;
  
  /**
   * Leaves both ids and both times at zero until the setters run.
   */
  public RaffleJackpotInfoGame() {}
  
  public RaffleJackpotInfoGame(int messageNumber, int jackpotId, int instanceId, long drawTime, long colorChangeTime)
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
  public RaffleJackpotInfoGame(int jackpotId, int instanceId, long drawTime, long colorChangeTime)
  {
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.drawTime = drawTime;
    this.colorChangeTime = colorChangeTime;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotInfoGame";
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
    // |MN-RaffleJackpotInfoGame|mN-12|jI-7|iI-3|dT-1000|cCT-500.
    return new StringBuffer().append("|MN-").append("RaffleJackpotInfoGame").append("|mN-").append(this.msgNumber).append("|jI-").append(this.jackpotId).append("|iI-").append(this.instanceId).append("|dT-").append(this.drawTime).append("|cCT-").append(this.colorChangeTime).toString();
  }
}
