package messages;

import common.Message;

/**
 * After Facebook account gets validated , server validates new or previously provided email with
 * code which was sent via email asynchronized and allows client to send
 * Message if not set up facebook not authorized messagename accounts
 */
public class ValidateEmail extends Message {
  private static final String MESSAGE_NAME = "ValidateEmail";
  /**
   * The validation code is kept as given, with no trimming or format check.
   */
  private String code;

  public ValidateEmail() {}

  /**
   * @param msgNumber
   * @param code * mail code which was sent to the player provided mail address for account
   *        validation
   */
  public ValidateEmail(int msgNumber, String code) {
    super(msgNumber);
    this.code = code;
  }

  /**
   * 
   * @param code * mail code which was sent to the player provided mail address for account
   *        validation
   */
  public ValidateEmail(String code) {
    this.code = code;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * 
   * @return mail code which was sent to the player provided mail address for account validation
   */
  public String getCode() {
    return code;
  }

  /**
   * Always true, so this message is marked privileged for any check that calls isPrivileged.
   */
  public boolean isPrivileged() {
    return true;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String toString() {
    // The code is printed in plain text, so it appears in any log of this message.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|c-" + code;
  }
}
