/*
 * Stores an int response id and a StringEx description in a named Message under its own fixed
 * name. Both are returned unchanged by the getters, and the description appears in the text
 * through its own toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class CasinoResponseForServer extends Message
{
  private static final String MESSAGE_NAME="CasinoResponseForServer";
  private int responseId;
  private StringEx desc;

  public CasinoResponseForServer()
  {
  }

  /**
   * Forwards msgNumber to Message; the constructor taking only the id and description skips this.
   */
  public CasinoResponseForServer(int msgNumber,int responseId,StringEx desc)
  {
    super(msgNumber);
    this.responseId = responseId;
    this.desc = desc;
  }

  public CasinoResponseForServer(int responseId,StringEx desc)
  {
    this.responseId = responseId;
    this.desc = desc;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public StringEx getDesc()
  {
    return desc;
  }

  public int getResponseId()
  {
    return responseId;
  }

  public void setDesc(StringEx desc)
  {
    this.desc = desc;
  }

  public void setResponseId(int responseId)
  {
    this.responseId = responseId;
  }

  /**
   * Example: number 4, id 12 and no description give
   * "|MN-CasinoResponseForServer|mN-4|rI-12|d-null".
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
                             .append(responseId)
                             .append("|")
                             .append("d")
                             .append("-")
                             .append(desc)
                             .toString()
                      ;
  }
}
