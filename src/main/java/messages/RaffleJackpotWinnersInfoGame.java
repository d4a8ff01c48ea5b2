/*
 * Carries one jackpot instance's winner data as a Message: jackpot and instance ids, a
 * CurrencyAmount pool, an int state code and a Vector of winners. The pool and the Vector are held
 * by reference, so the sender and this message share them. toString writes every field in fixed
 * order, using the pool's and the list's own toString.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

import java.util.Vector;

public class RaffleJackpotWinnersInfoGame
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotWinnersInfoGame";
  private int jackpotId;
  private int instanceId;
  private CurrencyAmount poolAmount;
  private int jackpotState;
  /**
   * A raw Vector, so the compiler does not check its elements; readers must cast them to whatever
   * type the sender stored.
   */
  private Vector winnersList;
  
  /**
   * Leaves the pool and the list null and the ids and state zero until the setters run.
   */
  public RaffleJackpotWinnersInfoGame() {}
  
  public RaffleJackpotWinnersInfoGame(int messageNumber, int jackpotId, int instanceId, CurrencyAmount poolAmount, int jackpotState, Vector winnersList)
  {
    super(messageNumber);
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.poolAmount = poolAmount;
    this.jackpotState = jackpotState;
    // Keeps the caller's Vector itself, so changes made to it after construction still show
    // through this message.
    this.winnersList = winnersList;
  }
  
  public RaffleJackpotWinnersInfoGame(int jackpotId, int instanceId, CurrencyAmount poolAmount, int jackpotState, Vector winnersList)
  {
    this.jackpotId = jackpotId;
    this.instanceId = instanceId;
    this.poolAmount = poolAmount;
    this.jackpotState = jackpotState;
    this.winnersList = winnersList;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotWinnersInfoGame";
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
  
  public Vector getWinnersList()
  {
    return this.winnersList;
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
  
  public void setWinnersList(Vector i_WinnersList)
  {
    this.winnersList = i_WinnersList;
  }
  
  public String toString()
  {
    // A null pool or list is written as null, and a Vector prints its elements in square brackets,
    // for example |wL-[a, b].
    return new StringBuffer().append("|MN-").append("RaffleJackpotWinnersInfoGame").append("|mN-").append(this.msgNumber).append("|jI-").append(this.jackpotId).append("|iI-").append(this.instanceId).append("|pA-").append(this.poolAmount).append("|jS-").append(this.jackpotState).append("|wL-").append(this.winnersList).toString();
  }
}
