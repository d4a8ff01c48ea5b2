/*
 * Carries a win amount, a balance, two int identifiers and a StringEx result under the fixed name
 * OptionalGameResult. Values pass through the constructors and setters unchanged and are read back
 * by getters or flattened by toString into a tagged, pipe-delimited line. No method relates win to
 * balance, so keeping them consistent is left to whoever sets them.
 */
package messages;

import common.Message;
import common.StringEx;

public class OptionalGameResult extends Message
{
  private static final String MESSAGE_NAME = "OptionalGameResult";

  private long win;
  private long balance;
  private int resultIdentifier;
  private int optionIdentifier;
  private StringEx result;

  public OptionalGameResult()
  {

  }

  /**
   * Only this overload forwards a message number to Message; the five-argument overload leaves
   * msgNumber to Message's no-argument constructor.
   */
  public OptionalGameResult(int msgNum, long win, long balance, int resultIdentifier, int optionIdentifier, StringEx result)
  {
    super(msgNum);
    this.win = win;
    this.balance = balance;
    this.resultIdentifier = resultIdentifier;
    this.optionIdentifier = optionIdentifier;
    this.result = result;
  }


  public OptionalGameResult(long win, long balance, int resultIdentifier, int optionIdentifier, StringEx result)
  {

    this.win = win;
    this.balance = balance;
    this.resultIdentifier = resultIdentifier;
    this.optionIdentifier = optionIdentifier;
    this.result = result;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public long getBalance()
  {
    return (this.balance);
  }

  public int getOptionIdentifier()
  {
    return (this.optionIdentifier);
  }

  public StringEx getResult()
  {
    return (this.result);
  }

  public int getResultIdentifier()
  {
    return (this.resultIdentifier);
  }

  public long getWin()
  {
    return (this.win);
  }

  public void setBalance(long balance)
  {
    this.balance = balance;
  }

  public void setOptionIdentifier(int optionIdentifier)
  {
    this.optionIdentifier = optionIdentifier;
  }

  public void setResult(StringEx result)
  {
    this.result = result;
  }

  public void setResultIdentifier(int resultIdentifier)
  {
    this.resultIdentifier = resultIdentifier;
  }

  public void setWin(long win)
  {
    this.win = win;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // A null result is appended as the text null; otherwise the result's own toString follows the
    // |r- tag, e.g. |MN-OptionalGameResult|mN-1|w-50|b-950|rI-2|oI-1|r- and then that text.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append(
      "|w-").append(win).append("|b-").append(balance).append("|rI-").append(resultIdentifier).append(
      "|oI-").append(optionIdentifier).append("|r-").append(result);

    return (messageBuffer.toString());
  }

}
