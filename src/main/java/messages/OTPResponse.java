package messages;

import common.Message;

/**
 * Response holding a response id and the trailing digits of a mobile number, both as ints.
 */
public class OTPResponse extends Message
{
  private static final String MESSAGE_NAME = "OTPResponse";

  private int responseId;
  /**
   * Stored as an int, so leading zeros are lost: trailing digits "0427" are held and printed as
   * 427.
   */
  private int lastDigitsOfMobile;

  /**
   * Default Constructor
   */
  public OTPResponse()
  {

  }

  /**
   * constructor
   *
   * @param responseId       stores the responseId
   * @param lastDigitsOfMobile     stores the int format of last digits of mobile number
   */
  public OTPResponse(int responseId, int lastDigitsOfMobile)
  {
    // Unlike the other messages, the constructor without msgNum comes first here; it skips super,
    // so the message number keeps its default.
    this.responseId = responseId;
    this.lastDigitsOfMobile = lastDigitsOfMobile;
  }

  /**
   * Constructor #2
   *
   * @param msgNum            U ID of the Message
   * @param responseId       stores the responseId
   * @param lastDigitsOfMobile     stores the int format of last digits of mobile number
   */
  public OTPResponse(int msgNum, int responseId, int lastDigitsOfMobile)
  {
    super(msgNum);
    this.responseId = responseId;
    this.lastDigitsOfMobile = lastDigitsOfMobile;
  }

  /**
   * Returns the name of the message
   *
   * @return String
   */
  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  /**
   * Returns the last digits of mobile number
   *
   * @return lastDigitsOfMobile returns the last digits of the mobile number(int Format)
   */
  public int getLastDigitsOfMobile()
  {
    return (lastDigitsOfMobile);
  }

  /**
   * Returns the responseId
   *
   * @return responseId
   */
  public int getResponseId()
  {
    return (this.responseId);
  }

  /**
   * Sets the last digits of mobile number
   *
   * @param lastDigitsOfMobile sets the int value of the last digits of mobile no.
   */
  public void setLastDigitsOfMobile(int lastDigitsOfMobile)
  {
    this.lastDigitsOfMobile = lastDigitsOfMobile;
  }

  /**
   * Sets the responseId
   *
   * @param responseId stores the responseId
   */
  public void setResponseId(int responseId)
  {
    this.responseId = responseId;
  }


  /**
   * Returns the String of the values of the object's members
   *
   * @return String
   */
  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // The blank line inside this chained expression is only layout; the appends still run in order
    // as one statement.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).

      append("|rI-").append(responseId).
      append("|lDOM-").append(lastDigitsOfMobile);

    return (messageBuffer.toString());
  }

}
