package messages;

import common.Message;

/**
 * registration profile message.
 */
public class RegProfile extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "RegProfile";
    
    /** profile. */
    private byte[] profile;
    
    /**
     * constructor for clone.
     */
    public RegProfile() {
    }
    
    /**
     * RegProfile.
     * @param msgNumber     number of message.
     * @param profile       profile.
     */
    public RegProfile(int msgNumber, byte[] profile) {
        // The byte array is stored without copying, so changes the caller makes to it afterwards
        // show up here.
        super(msgNumber);
        this.profile = profile;
    }
    
    /**
     * RegProfile.
     * @param profile   profile.
     */
    public RegProfile(byte[] profile) {
        // The message number is left at Message's default in this form.
        this.profile = profile;
    }
    
    /**
     * @return the name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    /**
     * get profile.
     * @return profile.
     */
    public byte[] getProfile() {
        return profile;
    }

    /**
     * set profile.
     * @param profile profile to be set.
     */
    public void setProfile(byte[] profile) {
        this.profile = profile;
    }
    
    /**
     * @see java.lang.Object#toString().
     */
    public String toString() {
        // Concatenating a byte array prints its type and identity hash, not its contents, so the
        // profile bytes never show in logs.
        return "|MN-" + MESSAGE_NAME
               + "|mN-" + msgNumber
               + "|p-" + profile;
    }
}
