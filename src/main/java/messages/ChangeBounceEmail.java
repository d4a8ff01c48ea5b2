/*
 * Carries one new e-mail address string in a named Message. The address is neither trimmed nor
 * checked, so an empty or null value is stored and printed as given.
 */
package messages;

import common.Message;

public class ChangeBounceEmail extends Message
{
  private static final String MESSAGE_NAME="ChangeBounceEmail";
  private String newEmail;

  public ChangeBounceEmail()
  {
  }

  /**
   * Forwards msgNumber to Message; the single-string form keeps Message's default.
   */
  public ChangeBounceEmail(int msgNumber,String newEmail)
  {
    super(msgNumber);
    this.newEmail = newEmail;
  }

  public ChangeBounceEmail(String newEmail)
  {
    this.newEmail = newEmail;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public String getNewEmail()
  {
    return newEmail;
  }

  public void setNewEmail(String newEmail)
  {
    this.newEmail = newEmail;
  }

  /**
   * Example: number 6 with no address gives "|MN-ChangeBounceEmail|mN-6|nE-null".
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
                             .toString()
                      ;
  }
}
