/*
 * Holds an int chat type, a sender name and a List of messages in a named Message. The List is
 * kept by reference under the field name messages, though the constructors and setter call their
 * parameter messageList. toString prints the List in its own formatting.
 */
package messages;

import common.Message;

import java.util.List;

public class Chat extends Message
{
  private static final String MESSAGE_NAME="Chat";
  private int type;
  private String sender;
  /**
   * Null after the no-argument constructor. No copy is taken, so the caller's list and this field
   * are the same object.
   */
  private List messages;

  public Chat()
  {
  }

  /**
   * Forwards msgNumber to Message; the three-argument form keeps Message's default number.
   */
  public Chat(int msgNumber,int type,String sender,List messageList)
  {
    super(msgNumber);
    this.type = type;
    this.sender = sender;
    this.messages = messageList;;
  }

  public Chat(int type,String sender,List messageList)
  {
    this.type = type;
    this.sender = sender;
    this.messages = messageList;;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public List getMessages()
  {
    return messages;
  }

  public String getSender()
  {
    return sender;
  }

  public int getType()
  {
    return type;
  }

  public void setMessages(List messageList)
  {
    this.messages = messageList;;
  }

  public void setSender(String sender)
  {
    this.sender = sender;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  /**
   * Example: number 8, type 1, no sender and an empty list give "|MN-Chat|mN-8|t-1|s-null|m-[]".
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
                             .append("t")
                             .append("-")
                             .append(type)
                             .append("|")
                             .append("s")
                             .append("-")
                             .append(sender)
                             .append("|")
                             .append("m")
                             .append("-")
                             .append(messages)
                             .toString()
                      ;
  }
}
