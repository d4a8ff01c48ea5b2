/*
 * Carries one jackpot instance's prize state as a Message: jackpot and instance ids, a
 * CurrencyAmount pool, an int state code and a Vector of prizes. The pool and the Vector are held
 * by reference, so the sender and this message share them. toString writes every field in fixed
 * order, using the pool's and the list's own toString.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

import java.util.Vector;

public class RaffleJackpotPrizeInfoGame
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotPrizeInfoGame";
  private int jackpotId;
  private int instanceId;
  private CurrencyAmount poolAmount;
  private int jackpotState;
  /**
   * A raw Vector, so the compiler does not check its elements; readers must cast them to whatever
   * type the sender stored.
   */
  private Vector prizesList;
  
  /**
   * Leaves the pool and the list null and the ids and state zero until the setters run.
   */
  public RaffleJackpotPrizeInfoGame() {}
  
  public RaffleJackpotPrizeInfoGame(int messageNumber, int jackpotId, int instanceId, CurrencyAmount poolAmount, int jackpotState, Vector prizesList)
  {
    super(messageNumber);
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.poolAmount = poolAmount;
    this.jackpotState = jackpotState;
    // Keeps the caller's Vector itself, so changes made to it after construction still show
    // through this message.
    this.prizesList = prizesList;
  }
  
  public RaffleJackpotPrizeInfoGame(int jackpotId, int instanceId, CurrencyAmount poolAmount, int jackpotState, Vector prizesList)
  {
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.poolAmount = poolAmount;
    this.jackpotState = jackpotState;
    this.prizesList = prizesList;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotPrizeInfoGame";
  }
  
  public int getInstanceId()
  {
    return this.instanceId;
  }
  
  public int getJackpotId()
  {
    return this.jackpotId;
  }
  
  public int getJackpotState()
  {
    return this.jackpotState;
  }
  
  public CurrencyAmount getPoolAmount()
  {
    return this.poolAmount;
  }
  
  public Vector getPrizesList()
  {
    return this.prizesList;
  }
  
  public void setInstanceId(int i_InstanceId)
  {
    this.instanceId = i_InstanceId;
  }
  
  public void setJackpotId(int i_JackpotId)
  {
    this.jackpotId = i_JackpotId;
  }
  
  public void setJackpotState(int i_JackpotState)
  {
    this.jackpotState = i_JackpotState;
  }
  
  public void setPoolAmount(CurrencyAmount i_PoolAmount)
  {
    this.poolAmount = i_PoolAmount;
  }
  
  public void setPrizesList(Vector i_PrizesList)
  {
    this.prizesList = i_PrizesList;
  }
  
  public String toString()
  {
    // A null pool or list is written as null, and a Vector prints its elements in square brackets,
    // for example |pL-[a, b].
    return new StringBuffer().append("|MN-").append("RaffleJackpotPrizeInfoGame").append("|mN-").append(this.msgNumber).append("|jI-").append(this.jackpotId).append("|iI-").append(this.instanceId).append("|pA-").append(this.poolAmount).append("|jS-").append(this.jackpotState).append("|pL-").append(this.prizesList).toString();
  }
}
