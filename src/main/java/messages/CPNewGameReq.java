/*
 * Holds a bet and a side bet as long values in a named Message, set through a constructor or
 * setters and read back through getters or toString. No range checks are made, so zero or negative
 * amounts pass through unchanged.
 */
package messages;

import common.Message;

public class CPNewGameReq extends Message
{
  private static final String MESSAGE_NAME="CPNewGameReq";
  private long bet;
  private long sideBet;

  public CPNewGameReq()
  {
  }

  /**
   * Only this constructor forwards msgNumber to Message; the two-argument one leaves it at
   * Message's default.
   */
  public CPNewGameReq(int msgNumber,long bet,long sideBet)
  {
    super(msgNumber);
    this.bet = bet;
    this.sideBet = sideBet;
  }

  public CPNewGameReq(long bet,long sideBet)
  {
    this.bet = bet;
    this.sideBet = sideBet;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public long getBet()
  {
    return bet;
  }

  public long getSideBet()
  {
    return sideBet;
  }

  public void setBet(long bet)
  {
    this.bet = bet;
  }

  public void setSideBet(long sideBet)
  {
    this.sideBet = sideBet;
  }

  /**
   * Example: number 7, bet 100 and side bet 0 give "|MN-CPNewGameReq|mN-7|b-100|sB-0", with no
   * trailing pipe.
   */
  public String toString()
  {
    return new StringBuffer().append("|")
                             .append("MN")
                             .append("-")
                             .append(MESSAGE_NAME)
                             .append("|")
                             .append("mN")
                             .append("-")
                             .append(msgNumber)
                             .append("|")
                             .append("b")
                             .append("-")
                             .append(bet)
                             .append("|")
                             .append("sB")
                             .append("-")
                             .append(sideBet)
                             .toString()
                      ;
  }
}
