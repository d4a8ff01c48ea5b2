/*
 * Holds an avatar id and a custom-avatar flag in a named Message. The two are plain values with no
 * cross-check, so any id can pair with either flag, and zero or negative ids are stored as given.
 */
package messages;

import common.Message;

public class ChangeAvatar extends Message
{
  private static final String MESSAGE_NAME="ChangeAvatar";
  private int avatarId;
  private boolean isCustomAvatar;

  public ChangeAvatar()
  {
  }

  /**
   * Only this constructor forwards msgNumber to Message; the two-argument form keeps Message's
   * default.
   */
  public ChangeAvatar(int msgNumber,int avatarId,boolean isCustomAvatar)
  {
    super(msgNumber);
    this.avatarId = avatarId;
    this.isCustomAvatar = isCustomAvatar;
  }

  public ChangeAvatar(int avatarId,boolean isCustomAvatar)
  {
    this.avatarId = avatarId;
    this.isCustomAvatar = isCustomAvatar;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public int getAvatarId()
  {
    return avatarId;
  }

  public boolean getIsCustomAvatar()
  {
    return isCustomAvatar;
  }

  public void setAvatarId(int avatarId)
  {
    this.avatarId = avatarId;
  }

  public void setIsCustomAvatar(boolean isCustomAvatar)
  {
    this.isCustomAvatar = isCustomAvatar;
  }

  /**
   * Example: number 1, avatar 12 and a false flag give "|MN-ChangeAvatar|mN-1|aI-12|iCA-false".
   */
  public String toString()
  {
    return new StringBuffer().append("|")
                             .append("MN")
                             .append("-")
                             .append(MESSAGE_NAME)
                             .append("|")
                             .append("mN")
                             .append("-")
                             .append(msgNumber)
                             .append("|")
                             .append("aI")
                             .append("-")
                             .append(avatarId)
                             .append("|")
                             .append("iCA")
                             .append("-")
                             .append(isCustomAvatar)
                             .toString()
                      ;
  }
}
