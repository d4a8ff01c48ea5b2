/*
 * Message carrying a game launch URL and a Hashtable of extra attributes. Constructors and setters
 * store both references as given, and toString renders them after the name and msgNumber in the
 * same pipe-delimited form as the other messages.
 */
package messages;

import common.Message;

import java.util.Hashtable;

/**
 * This message will be sent from vendor ( manager ) to player , to initialize these game
 */
public class VendorGameInit extends Message {
  private static final String MESSAGE_NAME = "VendorGameInit";
  private String gameLaunchURL;
  private Hashtable extendedAttributes;

  public VendorGameInit() {}

  /**
   * Only this form passes a msgNumber up to Message. The two-argument form leaves that number to
   * whatever Message's no-argument constructor sets.
   */
  public VendorGameInit(int msgNumber, String gameLaunchURL, Hashtable extendedAttributes) {
    super(msgNumber);
    this.gameLaunchURL = gameLaunchURL;
    this.extendedAttributes = extendedAttributes;
  }

  public VendorGameInit(String gameLaunchURL, Hashtable extendedAttributes) {
    this.gameLaunchURL = gameLaunchURL;
    this.extendedAttributes = extendedAttributes;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public Hashtable getExtendedAttributes() {
    return extendedAttributes;
  }

  public String getGameLaunchURL() {
    return gameLaunchURL;
  }

  public void setExtendedAttributes(Hashtable extendedAttributes) {
    this.extendedAttributes = extendedAttributes;
  }

  public void setGameLaunchURL(String gameLaunchURL) {
    this.gameLaunchURL = gameLaunchURL;
  }

  public String toString() {
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|gLURL-" + gameLaunchURL + "|eA-"
        + extendedAttributes;
  }
}
