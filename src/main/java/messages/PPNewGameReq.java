/*
 * Holds two long amounts, betAmount and bonusBet, under the message name PPNewGameReq, with
 * pass-through getters, setters and a tagged toString; no bound or sign check is made.
 */
package messages;

import common.Message;

public class PPNewGameReq extends Message
{
  private static final String MESSAGE_NAME = "PPNewGameReq";

  private long betAmount;
  private long bonusBet;

  public PPNewGameReq()
  {

  }

 public PPNewGameReq(long betAmount, long bonusBet)
  {

    this.betAmount = betAmount;
    this.bonusBet = bonusBet;
  }

  /**
   * The overloads differ by arity: two arguments go to betAmount and bonusBet, while three put the
   * int message number first.
   */
  public PPNewGameReq(int msgNum, long betAmount, long bonusBet)
  {
    super(msgNum);
    this.betAmount = betAmount;
    this.bonusBet = bonusBet;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public long getBetAmount()
  {
    return (this.betAmount);
  }

  public long getBonusBet()
  {
    return (this.bonusBet);
  }

  public void setBetAmount(long betAmount)
  {
    this.betAmount = betAmount;
  }

  public void setBonusBet(long bonusBet)
  {
    this.bonusBet = bonusBet;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|bA-").append(betAmount).append("|bB-").append(bonusBet);
    return (messageBuffer.toString());
  }

}
