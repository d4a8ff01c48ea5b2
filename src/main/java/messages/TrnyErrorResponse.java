/*
 * Carries an int response id and a StringEx description as a Message, readable and replaceable
 * through getters and setters and printed by toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class TrnyErrorResponse
    extends Message {

  private static final String MESSAGE_NAME = "TrnyErrorResponse";

  private int responseId;
  /**
   * Held by reference exactly as passed; no constructor or setter checks it, so null is stored as
   * given.
   */
  private StringEx desc;

  public TrnyErrorResponse(){}

  public TrnyErrorResponse(int responseId, StringEx desc) {
    this.responseId = responseId;
    this.desc = desc;
  }

  public TrnyErrorResponse(int _msgNum, int responseId, StringEx desc) {
    super(_msgNum);
    this.responseId = responseId;
    this.desc = desc;
  }

  public StringEx getDesc() {
    return desc;
  }

  public int getResponseId() {
    return responseId;
  }

  public void setDesc(StringEx desc) {
    this.desc = desc;
  }

  public void setResponseId(int responseId) {
    this.responseId = responseId;
  }

  public final String _getMessageName(){
    return MESSAGE_NAME;
  }

  /**
   * The description appends through its own toString; when desc is null, the tail reads |d-null.
   */
  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
        "|mN-").append(msgNumber).append("|rI-").append(responseId).append(
        "|d-").append(desc).toString();
  }
}
