/*
 * Pairs a byte panelArea with a text message under the name PanelMessage, storing both without
 * checks and exposing them through getters, setters and toString.
 */
package messages;

import common.Message;

public class PanelMessage extends Message
{
  private static final String MESSAGE_NAME = "PanelMessage";

  private byte panelArea;
  private String message;

  public PanelMessage()
  {

  }

  /**
   * panelArea is a byte, so an int literal needs a cast, as in new PanelMessage((byte) 2, text).
   */
  public PanelMessage(byte panelArea, String message)
  {

    this.panelArea = panelArea;
    this.message = message;
  }

  /**
   * The parameter msgNumber hides the inherited field of the same name, so super receives the
   * argument, not the field.
   */
  public PanelMessage(int msgNumber, byte panelArea, String message)
  {
    super(msgNumber);
    this.panelArea = panelArea;
    this.message = message;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public String getMessage()
  {
    return (this.message);
  }

  public byte getPanelArea()
  {
    return (this.panelArea);
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setPanelArea(byte panelArea)
  {
    this.panelArea = panelArea;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|pA-").append(panelArea).append("|m-").append(message);
    return (messageBuffer.toString());
  }

}
