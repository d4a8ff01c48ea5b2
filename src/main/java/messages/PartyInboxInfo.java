/*
 * Holds a boolean flag isPmcEnabled and an int mailCount under the name PartyInboxInfo. Values are
 * stored and returned unchanged, with no check that mailCount is non-negative.
 */
package messages;

import common.Message;

public class PartyInboxInfo extends Message
{
  private static final String MESSAGE_NAME = "PartyInboxInfo";

  private boolean isPmcEnabled;
  private int mailCount ;

  public PartyInboxInfo()
  {

  }

 /**
  * A boolean first argument selects this overload; an int first argument selects the one that also
  * forwards a message number to Message.
  */
 public PartyInboxInfo(boolean isPmcEnabled, int mailCount)
  {

    this.isPmcEnabled = isPmcEnabled;
    this.mailCount = mailCount;
  }

  public PartyInboxInfo(int msgNum, boolean isPmcEnabled, int mailCount)
  {
    super(msgNum);
    this.isPmcEnabled = isPmcEnabled;
    this.mailCount = mailCount;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public boolean getIsPmcEnabled()
  {
    return (this.isPmcEnabled);
  }

  public int getMailCount()
  {
    return (this.mailCount);
  }

  public void setIsPmcEnabled(boolean isPmcEnabled)
  {
    this.isPmcEnabled = isPmcEnabled;
  }

  public void setMailCount(int mailCount)
  {
    this.mailCount = mailCount;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // Prints as, for example, |MN-PartyInboxInfo|mN-3|iPE-true|mC-4.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|iPE-").append(isPmcEnabled).append("|mC-").append(mailCount);
    return (messageBuffer.toString());
  }

}
