/*
 * Holds a chat message body and a one-byte type in a named Message, with getters, setters and
 * tag-value text. Neither field is checked, so an empty or null body is stored as given.
 */
package messages;

import common.Message;

public class CasinoChatRequest extends Message
{
  private static final String MESSAGE_NAME="CasinoChatRequest";
  private String messageBody;
  /**
   * Being a byte, this holds only -128 to 127; an int must be cast to fit, and the cast keeps just
   * its low eight bits.
   */
  private byte msgType;

  public CasinoChatRequest()
  {
  }

  /**
   * Forwards msgNumber to Message; the two-argument form keeps Message's default number.
   */
  public CasinoChatRequest(int msgNumber,String messageBody,byte msgType)
  {
    super(msgNumber);
    this.messageBody = messageBody;
    this.msgType = msgType;
  }

  public CasinoChatRequest(String messageBody,byte msgType)
  {
    this.messageBody = messageBody;
    this.msgType = msgType;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public String getMessageBody()
  {
    return messageBody;
  }

  public byte getMsgType()
  {
    return msgType;
  }

  public void setMessageBody(String messageBody)
  {
    this.messageBody = messageBody;
  }

  public void setMsgType(byte msgType)
  {
    this.msgType = msgType;
  }

  /**
   * The byte widens to int when appended, so it prints as a signed decimal. For example, number 2,
   * body "hi" and type 3 give "|MN-CasinoChatRequest|mN-2|mB-hi|mT-3".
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
                             .append("mB")
                             .append("-")
                             .append(messageBody)
                             .append("|")
                             .append("mT")
                             .append("-")
                             .append(msgType)
                             .toString()
                      ;
  }
}
