/*
 * Base type for protocol messages that carry the requesting server peer id and a message number.
 * The no-argument constructor draws message numbers from one class-wide counter shared by every
 * instance.
 */
package common;

public abstract class Message
{
  public static String[] excludeFields = { "debug" };
  private static int currentMessageNumber = 0;
  protected int reqServerPeerId;
  protected int msgNumber;
  protected boolean debug = true;

  public Message()
  {
    if(currentMessageNumber >= Integer.MAX_VALUE) currentMessageNumber = 0;
    // The counter steps by two, so successive messages get 2, 4, 6 and so on.
    msgNumber = (currentMessageNumber += 2);
  }

  public Message(int reqServerPeerId)
  {
    this();
    this.reqServerPeerId = reqServerPeerId;
  }

  /**
   * Does not touch the shared counter, so the caller's number is kept exactly.
   */
  public Message(int msgNumber, int reqServerPeerId)
  {
    this.msgNumber = msgNumber;
    this.reqServerPeerId = reqServerPeerId;
  }

  /**
   * Returns this same instance, not a copy.
   */
  public Message cloneWithModification() {
    return this;
  }

  public boolean isPrivileged() { return false; }

  public boolean canDebug()
  {
    return debug;
  }

  public void setReqServerPeerId(int id) { this.reqServerPeerId = id; }

  public int getReqServerPeerId() { return this.reqServerPeerId; }

  public void setMsgNumber(int no) { this.msgNumber = no; }

  public int getMsgNumber() { return this.msgNumber; }

  public void setDebug(boolean debug) { this.debug = debug; }

  public abstract String _getMessageName();
}
