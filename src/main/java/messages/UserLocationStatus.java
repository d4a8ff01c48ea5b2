package messages;

import common.Message;

/**
 * Message sent by client to notify server that the game is ready to start, after all location
 * update. See LocationConstants for possible values
 */
public class UserLocationStatus extends Message {

  /**
   * Returned by _getMessageName and printed in toString to identify the message type.
   */
  private static final String MESSAGE_NAME = "UserLocationStatus";
  /**
   * A raw byte with no range check; valid values are the ones defined in LocationConstants.
   */
  private byte locationStatus;

  /**
   * No Param Constructor : to create Message on server side
   */
  public UserLocationStatus() {}

  /**
   * @param locationStatus byte value representing status of the location of the user
   */
  public UserLocationStatus(byte locationStatus) {
    // Leaves the message number unset, unlike the two-argument constructor.
    this.locationStatus = locationStatus;
  }

  /**
   * To create Message on Client side for Request
   * 
   * @param msgNumber Message reference number, is used as the same value will be sent in response.
   * @param locationStatus byte value representing status of the location of the user
   */
  public UserLocationStatus(int msgNumber, byte locationStatus) {
    super(msgNumber);
    this.locationStatus = locationStatus;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * @return byte value representing the current status of user location, defined in
   *         LocationConstants
   */
  public byte getLocationStatus() {
    return locationStatus;
  }

  public void setLocationStatus(byte locationStatus) {
    this.locationStatus = locationStatus;
  }

  public String toString() {
    // A byte prints as its signed decimal value, so values above 127 appear negative.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|lS-" + locationStatus;
  }
}
