/*
 * Holds a main bet and a tie bet as long values in a named Message, with getters, setters and
 * tag-value text. Neither amount is checked or related to the other, so any pair, including zero
 * or negative, is kept as given.
 */
package messages;

import common.Message;

public class CWNewGameReq extends Message
{
  private static final String MESSAGE_NAME="CWNewGameReq";
  private long bet;
  private long tieBet;

  public CWNewGameReq()
  {
  }

  /**
   * Forwards msgNumber to Message; the two-argument form skips this and keeps Message's default
   * number.
   */
  public CWNewGameReq(int msgNumber,long bet,long tieBet)
  {
    super(msgNumber);
    this.bet = bet;
    this.tieBet = tieBet;
  }

  public CWNewGameReq(long bet,long tieBet)
  {
    this.bet = bet;
    this.tieBet = tieBet;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public long getBet()
  {
    return bet;
  }

  public long getTieBet()
  {
    return tieBet;
  }

  public void setBet(long bet)
  {
    this.bet = bet;
  }

  public void setTieBet(long tieBet)
  {
    this.tieBet = tieBet;
  }

  /**
   * Example: number 3, bet 50 and tie bet 10 give "|MN-CWNewGameReq|mN-3|b-50|tB-10".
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
                             .append("tB")
                             .append("-")
                             .append(tieBet)
                             .toString()
                      ;
  }
}
