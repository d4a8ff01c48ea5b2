package common.messages;

import common.Message;

/**
 * This is a wrapper that carries the userProfile of the user
 * after a successful login.
 */
public class LoginSuccessUserProfile extends Message {
    /**
     * Wraps the UserProfile sent after a successful login.
     */
    private static final String MESSAGE_NAME = "LoginSuccessUserProfile";

    /* Properties */
    private UserProfile userProfile;

    /**
     * This is required for the serialization and de-serialization of
     * this message.
     */
    public LoginSuccessUserProfile() {
    }

    /**
     * @param mNumber The int id that represents the message number.
     * @param up The userProfile.
     */
    public LoginSuccessUserProfile(int mNumber, UserProfile up) {
        super(mNumber);

        this.userProfile = up;
    }

    /**
     * @param up The userProfile.
     */
    public LoginSuccessUserProfile(UserProfile up) {
        this.userProfile = up;
    }

    /**
     * Method to get the string representing the message name of this object.
     *
     * @return String this is the message name of this object.
     */
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Method to get the UserProfile associated with this message.
     *
     * @return UserProfile this is the field that is obtained.
     */
    public UserProfile getUserProfile() {
        // Returns the held reference; null after the no-argument constructor until set.
        return userProfile;
    }

    /**
     * This is the accessor method to set the
     * userProfile.
     *
     * @param up is the userProfile value.
     */
    public void setUserProfile(UserProfile up) {
        this.userProfile = up;
    }

    /**
     * Method to obtain the string representation of this object.
     *
     * @return a String representing the messageName, messageNumber and the user Profile.
     */
    @Override
    public String toString() {
        // Appends userProfile.toString(), so everything that method prints, or "null", ends up
        // here.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|uP-").append(userProfile)
                                 .toString();
    }
}
