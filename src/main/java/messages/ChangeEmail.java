/*
 * Holds a new e-mail address and a long conversation id in a named Message, and reports itself as
 * privileged through isPrivileged. Both fields are plain storage set by a constructor or setter,
 * and neither is checked.
 */
package messages;

import common.Message;

public class ChangeEmail extends Message
{
  private static final String MESSAGE_NAME="ChangeEmail";
  private String newEmail;
  private long conversationId;

  public ChangeEmail()
  {
  }

  /**
   * Forwards msgNumber to Message; the two-argument form keeps Message's default number.
   */
  public ChangeEmail(int msgNumber,String newEmail,long conversationId)
  {
    super(msgNumber);
    this.newEmail = newEmail;
    this.conversationId = conversationId;
  }

  public ChangeEmail(String newEmail,long conversationId)
  {
    this.newEmail = newEmail;
    this.conversationId = conversationId;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public long getConversationId()
  {
    return conversationId;
  }

  public String getNewEmail()
  {
    return newEmail;
  }

  /**
   * Returns true for every instance, whatever the field values hold.
   */
  public boolean isPrivileged()
  {
    return true;
  }

  public void setConversationId(long conversationId)
  {
    this.conversationId = conversationId;
  }

  public void setNewEmail(String newEmail)
  {
    this.newEmail = newEmail;
  }

  /**
   * The address is printed in full, not masked. For example, number 2, no address and conversation
   * 40 give "|MN-ChangeEmail|mN-2|nE-null|cI-40".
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
                             .append("nE")
                             .append("-")
                             .append(newEmail)
                             .append("|")
                             .append("cI")
                             .append("-")
                             .append(conversationId)
                             .toString()
                      ;
  }
}
