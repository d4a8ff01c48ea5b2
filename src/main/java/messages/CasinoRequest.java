/*
 * Carries a single int request id in a named Message, with a getter, a setter and tag-value text.
 */
package messages;

import common.Message;

public class CasinoRequest extends Message
{
  private static final String MESSAGE_NAME="CasinoRequest";
  private int requestId;

  public CasinoRequest()
  {
  }

  /**
   * A call with one int picks this constructor, so that value becomes requestId, not msgNumber;
   * pass two ints to set both.
   */
  public CasinoRequest(int requestId)
  {
    this.requestId = requestId;
  }

  public CasinoRequest(int msgNumber,int requestId)
  {
    super(msgNumber);
    this.requestId = requestId;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public int getRequestId()
  {
    return requestId;
  }

  public void setRequestId(int requestId)
  {
    this.requestId = requestId;
  }

  /**
   * Example: new CasinoRequest(3, 5) prints "|MN-CasinoRequest|mN-3|rI-5".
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
                             .append("rI")
                             .append("-")
                             .append(requestId)
                             .toString()
                      ;
  }
}
