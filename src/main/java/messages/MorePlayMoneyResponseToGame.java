/*
 * Answers a request for more play money with a response code and the updated play-money balance as
 * a long. Values arrive through a constructor or the setters and are only stored and read back,
 * and toString prints both after the name and message number.
 */
package messages;

import common.Message;

public class MorePlayMoneyResponseToGame extends Message {

  private static final String MESSAGE_NAME = "MorePlayMoneyResponseToGame";

  private int                 responseId;
  private long                updatedPlayMoney;

  public MorePlayMoneyResponseToGame() {
    super();
  }

  /**
   * Assigns through this. because the parameter names shadow the fields; the overload below avoids
   * that with new-prefixed names.
   */
  public MorePlayMoneyResponseToGame(int msgNumber, int responseId, long updatedPlayMoney) {
    super(msgNumber);
    this.responseId = responseId;
    this.updatedPlayMoney = updatedPlayMoney;
  }

  public MorePlayMoneyResponseToGame(int newResponseId, long newUpdatedPlayMoney) {
    super();
    responseId = newResponseId;
    updatedPlayMoney = newUpdatedPlayMoney;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public int getResponseId() {
    return responseId;
  }

  public long getUpdatedPlayMoney() {
    return updatedPlayMoney;
  }

  public void setResponseId(int newResponseId) {
    responseId = newResponseId;
  }

  public void setUpdatedPlayMoney(long newUpdatedPlayMoney) {
    updatedPlayMoney = newUpdatedPlayMoney;
  }

  /**
   * With message number 5, response 1 and balance 10000 this yields
   * |MN-MorePlayMoneyResponseToGame|mN-5|rI-1|uPM-10000.
   */
  public String toString() {
    return  new StringBuffer()
                 .append("|MN-")
                 .append(MESSAGE_NAME)
                 .append("|mN-")
                 .append(msgNumber)
                 .append("|rI-")
                 .append(responseId)
                 .append("|uPM-")
                 .append(updatedPlayMoney).toString();
  }
  
}
