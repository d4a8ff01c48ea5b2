package messages;

import common.Message;

import java.util.Map;

/**
 * Class is used to notify server of which properties user wants to be modified. to modify following
 * values user if using this message String email_preferences --> boolean display_name -->
 * String display_picture --> String first_name --> boolean last_name --> boolean location -->
 * boolean full_location --> boolean facebook_friends_share --> boolean is_marketing -->
 * boolean nickname -->
 */
public class UpdateUserPropSettings extends Message {
  /**
   * Returned by _getMessageName and printed in toString; the name string that identifies this
   * message type.
   */
  private static final String MESSAGE_NAME = "UpdateUserPropSettings";
  /**
   * Raw Map, so neither keys nor values are type-checked; the property names and value types must
   * be agreed with the server.
   */
  private Map propertySettings;

  public UpdateUserPropSettings() {}

  /**
   * @param msgNumber Message reference number, is used as the same value will be sent in response.
   * @param propertySettings Map containing attributes to be modified.
   */
  public UpdateUserPropSettings(int msgNumber, Map propertySettings) {
    // The message number is stored by the superclass so the response can carry the same value
    // back.
    super(msgNumber);
    this.propertySettings = propertySettings;
  }

  /**
   * @param propertySettings Map containing attributes to be modified.
   */
  public UpdateUserPropSettings(Map propertySettings) {
    // No message number is passed here, so msgNumber keeps whatever the superclass default is.
    this.propertySettings = propertySettings;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * @return Map containing attributes to be modified.
   */
  public Map getPropertySettings() {
    return propertySettings;
  }

  public void setPropertySettings(Map propertySettings) {
    this.propertySettings = propertySettings;
  }

  public String toString() {
    // The map is printed with its own toString, so every key and value ends up in the log line.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|pS-" + propertySettings;
  }
}
