/*
 * Holds the current and the new password strings in a named Message and reports itself as
 * privileged. The getters return the plain strings, and only the toString text hides them. The two
 * passwords are never compared, so equal or empty values are accepted.
 */
package messages;

import common.Message;

public class ChangePassword extends Message
{
  private static final String MESSAGE_NAME="ChangePassword";
  private String currentPassword;
  private String newPassword;

  public ChangePassword()
  {
  }

  /**
   * Forwards msgNumber to Message; the two-argument form keeps Message's default number.
   */
  public ChangePassword(int msgNumber,String currentPassword,String newPassword)
  {
    super(msgNumber);
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
  }

  public ChangePassword(String currentPassword,String newPassword)
  {
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public String getCurrentPassword()
  {
    return currentPassword;
  }

  public String getNewPassword()
  {
    return newPassword;
  }

  /**
   * True for every instance, regardless of the stored passwords.
   */
  public boolean isPrivileged()
  {
    return true;
  }

  public void setCurrentPassword(String currentPassword)
  {
    this.currentPassword = currentPassword;
  }

  public void setNewPassword(String newPassword)
  {
    this.newPassword = newPassword;
  }

  /**
   * Both password fields are masked in the text. A null one prints as "null".
   */
  public String toString()
  {
    // The mask is always the fixed "****", so the text does not show a password's length. For
    // example, number 3 with both passwords set gives "|MN-ChangePassword|mN-3|cP-****|nP-****".
    return new StringBuffer().append("|")
                             .append("MN")
                             .append("-")
                             .append(MESSAGE_NAME)
                             .append("|")
                             .append("mN")
                             .append("-")
                             .append(msgNumber)
                             .append("|")
                             .append("cP")
                             .append("-")
                             .append(currentPassword == null ? null : "****")
                             .append("|")
                             .append("nP")
                             .append("-")
                             .append(newPassword == null ? null : "****")
                             .toString()
                      ;
  }
}
