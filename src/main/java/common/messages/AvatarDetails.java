/*
 * Carries an avatar's status byte together with its image name and image path as a message. The
 * two filled constructors differ only in whether a message number is handed to the Message
 * superclass. toString gives a pipe-separated debug line with short keys.
 */
package common.messages;

import common.Message;

public class AvatarDetails extends Message {
    private static final String MESSAGE_NAME = "AvatarDetails";

    /* Properties */
    private String avatarImageName;
    private String avatarImagePath;

    private byte avatarStatus;

    /**
     * Creates a new AvatarDetails object.
     */
    public AvatarDetails() {
    }

    /**
     * Creates a new AvatarDetails object.
     */
    public AvatarDetails(int mNumber, byte aStatus, String aImageName,
        String aImagePath) {
        // Stores the message number in the superclass, where toString reads it as msgNumber.
        super(mNumber);
        this.avatarStatus = aStatus;
        this.avatarImageName = aImageName;
        this.avatarImagePath = aImagePath;
    }

    /**
     * Creates a new AvatarDetails object.
     */
    public AvatarDetails(byte aStatus, String aImageName, String aImagePath) {
        // No message number is passed here, so msgNumber keeps whatever the superclass's
        // no-argument constructor leaves.
        this.avatarStatus = aStatus;
        this.avatarImageName = aImageName;
        this.avatarImagePath = aImagePath;
    }

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getAvatarImageName() {
        return avatarImageName;
    }

    public String getAvatarImagePath() {
        return avatarImagePath;
    }

    public byte getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarImageName(String name) {
        avatarImageName = name;
    }

    public void setAvatarImagePath(String path) {
        avatarImagePath = path;
    }

    public void setAvatarStatus(byte status) {
        avatarStatus = status;
    }

    @Override
    public String toString() {
        // For message number 3, status 1, name "a" and path "p" this gives
        // "|MN-AvatarDetails|mN-3|aS-1|aIN-a|aIP-p"; null strings appear as "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
                                 .append("|mN-").append(msgNumber)
                                 .append("|aS-").append(avatarStatus)
                                 .append("|aIN-").append(avatarImageName)
                                 .append("|aIP-").append(avatarImagePath)
                                 .toString();
    }
}
