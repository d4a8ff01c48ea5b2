package messages;

import common.Message;

import java.util.Vector;

/**
 * Message carrying a typed Vector of data. The Vector is untyped, so nothing here checks what its
 * elements are.
 */
public class NumericArray extends Message
{
  private static final String MESSAGE_NAME = "NumericArray";

  private int arrayType;
  /**
   * The caller's Vector is stored by reference; later changes the caller makes to it show up in
   * this message.
   */
  private Vector data;
  /**
   * Default Constructor
   */
  public NumericArray()
  {

  }

  /**
   * constructor
   * @param msgNum msgNum :  U ID of the Message
   * @param arrayType arrayType
   * @param data data
   */
  public NumericArray(int msgNum, int arrayType, Vector data)
  {
    super(msgNum);
    this.arrayType = arrayType;
    this.data = data;
  }

  /**
   * Constructor without msgNum
   * @param arrayType arrayType
   * @param data data
   */
  public NumericArray(int arrayType, Vector data)
  {

    // No super(msgNum) call here, so the message number keeps its default from Message.
    this.arrayType = arrayType;
    this.data = data;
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
   * Retrieves the arrayType
   * @return arrayType
   */
  public int getArrayType()
  {
    return (this.arrayType);
  }

  /**
   * Retrieves the data
   * @return data
   */
  public Vector getData()
  {
    return (this.data);
  }

  /**
   * Sets the arrayType
   * @param  arrayType
   */
  public void setArrayType(int arrayType)
  {
    this.arrayType = arrayType;
  }

  /**
   * Sets the data
   * @param  data
   */
  public void setData(Vector data)
  {
    this.data = data;
  }

  /**
   * Returns the String of the values of the object's members
   * @return String
   */
  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // A null data Vector prints as "null"; otherwise the output is the Vector's own toString of
    // its elements.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|aT-").append(arrayType).append("|d-").append(data);

    return (messageBuffer.toString());
  }

}
