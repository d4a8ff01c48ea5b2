package messages;

import common.Message;
import common.StringEx;

/**
 * Upgrade notice with a type, a download URL, prompt text and a minor build number.
 */
public class OldUpgradeInfo extends Message
{
  private static final String MESSAGE_NAME = "OldUpgradeInfo";

  private int upgradeType;         //type of upgrade
  private String upgradeURL;       // URL from which the upgrade has to be downloaded
  /**
   * Prompt text is a StringEx rather than a String, and toString prints it through StringEx's own
   * toString.
   */
  private StringEx upgradeMsg;     // Message to be shown in the upgrade prompt
  /**
   * Zero unless set by a constructor or setter, because int fields default to zero.
   */
  private int minorBuildNumber;

  /**
   * Default Constructor
   */
  public OldUpgradeInfo()
  {

  }
  /**
   * Constructor to initialise all members of Message
   *
   * @param msgNum U ID of the message
   * @param upgradeType type of upgrade
   * @param upgradeURL The URL from where the upgrade has to be downloaded
   * @param upgradeMsg the information instructions to be shown in the upgrade prompt
   * @param minorBuildNumber the minor build version number
   */
  public OldUpgradeInfo(int msgNum, int upgradeType, String upgradeURL,
    StringEx upgradeMsg, int minorBuildNumber)
  {
    super(msgNum);

    this.upgradeType = upgradeType;
    this.upgradeURL = upgradeURL;
    this.upgradeMsg = upgradeMsg;
    this.minorBuildNumber = minorBuildNumber;
  }


  /**
   * constructor with  no msgNum
   *
   * @param upgradeType type of upgrade
   * @param upgradeURL The URL from where the upgrade has to be downloaded
   * @param upgradeMsg the information instructions to be shown in the upgrade prompt
   * @param minorBuildNumber the minor build version number
   */

  public OldUpgradeInfo(int upgradeType, String upgradeURL,
    StringEx upgradeMsg, int minorBuildNumber)
  {
    // This constructor does not call super(msgNum), so the message number is left at Message's
    // default.
    this.upgradeType = upgradeType;
    this.upgradeURL = upgradeURL;
    this.upgradeMsg = upgradeMsg;
    this.minorBuildNumber = minorBuildNumber;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public int getMinorBuildNumber()
  {
    return (this.minorBuildNumber);
  }

  public StringEx getUpgradeMsg()
  {
    return (this.upgradeMsg);
  }

  public int getUpgradeType()
  {
    return (this.upgradeType);
  }

  public String getUpgradeURL()
  {
    return (this.upgradeURL);
  }

  public void setMinorBuildNumber(int minorBuildNumber)
  {
    this.minorBuildNumber = minorBuildNumber;
  }

  public void setUpgradeMsg(StringEx upgradeMsg)
  {
    this.upgradeMsg = upgradeMsg;
  }

  public void setUpgradeType(int upgradeType)
  {
    this.upgradeType = upgradeType;
  }

  public void setUpgradeURL(String upgradeURL)
  {
    this.upgradeURL = upgradeURL;
  }

    public String toString() {
    StringBuffer messageBuffer = new StringBuffer();
    // A null URL or prompt text is appended as the literal "null" and does not throw.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
      msgNumber).append("|uT-").append(upgradeType).append("|uURL-").append(
      upgradeURL).append("|uM-").append(upgradeMsg).append("|mBN-").append(
          minorBuildNumber);

    return (messageBuffer.toString());
  }

}
