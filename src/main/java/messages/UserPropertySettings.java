package messages;

import common.Message;

import java.util.Hashtable;

/**
 * A Message sent by server in response to the request of sending the user property settings.
 * UserPropertySettings is a map which contains following key/value pairs String email_preferences
 * --> boolean display_name --> String display_picture --> String first_name --> boolean last_name
 * --> boolean location --> boolean full_location --> boolean facebook_friends_share --> boolean
 * is_marketing --> boolean nickname --> boolean
 */
public class UserPropertySettings extends Message {
  private static final String MESSAGE_NAME = "UserPropertySettings";
  /**
   * Raw Hashtable, so no key or value may be null; values are a mix of String and boolean entries.
   */
  private Hashtable propertySettings;

  public UserPropertySettings() {}

  public UserPropertySettings(int msgNumber, Hashtable propertySettings) {
    super(msgNumber);
    // The table is stored by reference, so later changes by the caller show up in this message.
    this.propertySettings = propertySettings;
  }

  public UserPropertySettings(Hashtable propertySettings) {
    this.propertySettings = propertySettings;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public Hashtable getPropertySettings() {
    return propertySettings;
  }

  public void setPropertySettings(Hashtable propertySettings) {
    this.propertySettings = propertySettings;
  }

  public String toString() {
    // Prints every property key and value through Hashtable.toString.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|pS-" + propertySettings;
  }
}
