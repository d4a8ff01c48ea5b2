/*
 * Pairs an int response id with a StringEx description in a named Message. The description is
 * stored as given, and toString prints it through that object's own toString, or as "null" when
 * unset.
 */
package messages;

import common.Message;
import common.StringEx;

public class CasinoResponse extends Message
{
  private static final String MESSAGE_NAME="CasinoResponse";
  private int responseId;
  private StringEx desc;

  public CasinoResponse()
  {
  }

  /**
   * Forwards msgNumber to Message; the two-argument form keeps Message's default number.
   */
  public CasinoResponse(int msgNumber,int responseId,StringEx desc)
  {
    super(msgNumber);
    this.responseId = responseId;
    this.desc = desc;
  }

  public CasinoResponse(int responseId,StringEx desc)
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
   * Example: number 4, id 12 and a null description give "|MN-CasinoResponse|mN-4|rI-12|d-null".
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
