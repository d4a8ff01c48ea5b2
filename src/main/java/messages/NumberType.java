package messages;

import common.Message;

/**
 * Message carrying a number with its type, subtype and action. Every field is a primitive, so a
 * default-constructed instance holds zeros rather than nulls.
 */
public class NumberType extends Message
{
  private static final String MESSAGE_NAME = "NumberType";

  private int numberType;
  private int numberSubType;
  /**
   * Held as a long, unlike the int type fields, so values beyond the int range survive a round
   * trip through the setter and getter.
   */
  private long number;
  private int action;

  /**
   * Default Constructor
   */
  public NumberType()
  {

  }

  /**
   * constructor
   * @param msgNum msgNum :  U ID of the Message
   * @param numberType numberType
   * @param numberSubType numberSubType
   * @param number number
   * @param action action
   */
  public NumberType(int msgNum, int numberType, int numberSubType, long number, int action)
  {
    super(msgNum);
    this.numberType = numberType;
    this.numberSubType = numberSubType;
    this.number = number;
    this.action = action;
  }

  /**
   * Constructor without msgNum
   * @param numberType numberType
   * @param numberSubType numberSubType
   * @param number number
   * @param action action
   */
  public NumberType(int numberType, int numberSubType, long number, int action)
  {

    // This constructor never calls super(msgNum), so the message number is whatever the
    // no-argument Message constructor leaves it as.
    this.numberType = numberType;
    this.numberSubType = numberSubType;
    this.number = number;
    this.action = action;
  }

  /**
   * Returns the name of the message
   * @return String
   */
  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  /**
   * Retrieves the action
   * @return action
   */
  public int getAction()
  {
    return (this.action);
  }

  /**
   * Retrieves the number
   * @return number
   */
  public long getNumber()
  {
    return (this.number);
  }

  /**
   * Retrieves the numberSubType
   * @return numberSubType
   */
  public int getNumberSubType()
  {
    return (this.numberSubType);
  }

  /**
   * Retrieves the numberType
   * @return numberType
   */
  public int getNumberType()
  {
    return (this.numberType);
  }

  /**
   * Sets the action
   * @param action
   */
  public void setAction(int action)
  {
    this.action = action;
  }

  /**
   * Sets the number
   * @param number
   */
  public void setNumber(long number)
  {
    this.number = number;
  }

  /**
   * Sets the numberSubType
   * @param numberSubType
   */
  public void setNumberSubType(int numberSubType)
  {
    this.numberSubType = numberSubType;
  }

  /**
   * Sets the numberType
   * @param numberType
   */
  public void setNumberType(int numberType)
  {
    this.numberType = numberType;
  }

  /**
   * Returns the String of the values of the object's members
   * @return String
   */
  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // Keys are abbreviated field names, each preceded by a pipe; keep this order if anything
    // parses or compares the log output.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|nT-").append(numberType).append("|nST-").append(numberSubType).
      append("|n-").append(number).append("|a-").append(action);

    return (messageBuffer.toString());
  }

}
