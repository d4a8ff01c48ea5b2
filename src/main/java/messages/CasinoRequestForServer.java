/*
 * Carries one int request id in a named Message under its own fixed name, with a getter, a setter
 * and tag-value text.
 */
package messages;

import common.Message;

public class CasinoRequestForServer extends Message
{
  private static final String MESSAGE_NAME="CasinoRequestForServer";
  private int requestId;

  public CasinoRequestForServer()
  {
  }

  /**
   * A single int goes to requestId; msgNumber then keeps Message's default, and only the two-int
   * form sets it.
   */
  public CasinoRequestForServer(int requestId)
  {
    this.requestId = requestId;
  }

  public CasinoRequestForServer(int msgNumber,int requestId)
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
   * Example: new CasinoRequestForServer(3, 5) prints "|MN-CasinoRequestForServer|mN-3|rI-5".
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
