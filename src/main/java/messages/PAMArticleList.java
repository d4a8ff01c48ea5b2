/*
 * Wraps a single Vector under the fixed message name PAMArticleList. The reference passed to a
 * constructor or setter is stored as is, so later changes made through it show in getAttributeList
 * and toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class PAMArticleList extends Message
{
  private static final String MESSAGE_NAME = "PAMArticleList";

  private Vector attributeList;

  public PAMArticleList()
  {

  }

 public PAMArticleList(Vector attributeList)
  {

    this.attributeList = attributeList;
  }

  public PAMArticleList(int msgNum, Vector attributeList)
  {
    super(msgNum);
    this.attributeList = attributeList;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public Vector getAttributeList()
  {
    return (this.attributeList);
  }

  public void setAttributeList(Vector attributeList)
  {
    this.attributeList = attributeList;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // The Vector prints through its own toString, e.g. [a, b], or as null if never set.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|aL-").append(attributeList);
    return (messageBuffer.toString());
  }

}
