package messages;

import common.Message;
import common.messages.UserProfile;

/**
 * registration message.
 */
public class Registration extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "Registration";
    
    /** profile. */
    private UserProfile profile;
    
    /** password. */
    private String password;
    
    /** is e-mail optin. */
    private boolean isEmailOptin;
    
    /** is first request. */
    private boolean isFirstRequest;
    
    
    /**
     * constructor for clone.
     */
    public Registration() {
    }
    
    /**
     * Registration.
     * @param msgNumber         number of message.
     * @param profile           profile.
     * @param password          password.
     * @param isEmailOptin      is e-mail optin.
     * @param isFirstRequest    is first request.
     */
    public Registration(int msgNumber, UserProfile profile, String password, boolean isEmailOptin, boolean isFirstRequest) {
        // The password is stored as a plain String; only toString masks it.
        super(msgNumber);
        this.profile = profile;
        this.password = password;
        this.isEmailOptin = isEmailOptin;
        this.isFirstRequest = isFirstRequest;
    }
    
    /**
     * Registration.
     * @param profile           profile.
     * @param password          password.
     * @param isEmailOptin      is e-mail optin.
     * @param isFirstRequest    is first request.
     */
    public Registration(UserProfile profile, String password, boolean isEmailOptin, boolean isFirstRequest) {
        // The message number is left at Message's default in this form.
        this.profile = profile;
        this.password = password;
        this.isEmailOptin = isEmailOptin;
        this.isFirstRequest = isFirstRequest;
    }
    
    /**
     * @return the name of this massage.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    /**
     * get is e-mail optin.
     * @return is e-mail optin.
     */
    public boolean getIsEmailOptin() {
        return isEmailOptin;
    }

    /**
     * get is first request
     * @return is first request
     */
    public boolean getIsFirstRequest() {
        return isFirstRequest;
    }

    /**
     * get password.
     * @return password.
     */
    public String getPassword() {
        return password;
    }

    /**
     * get profile.
     * @return profile.
     */
    public UserProfile getProfile() {
        return profile;
    }
    
    /**
     * @return true.
     */
    public boolean isPrivileged() {
        // This always returns true, marking every Registration as privileged whatever its fields
        // hold.
        return true;
    }    

    /**
     * set is e-mail optin.
     * @param isEmailOptin is e-mail optin to be set.
     */
    public void setIsEmailOptin(boolean isEmailOptin) {
        this.isEmailOptin = isEmailOptin;
    }

    /**
     * set is first request.
     * @param isFirstRequest is first request to be set.
     */
    public void setIsFirstRequest(boolean isFirstRequest) {
        this.isFirstRequest = isFirstRequest;
    }
    
    /**
     * set password.
     * @param password password to be set.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * set profile.
     * @param profile profile to be set.
     */
    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // the password is masked so it never ends up in logs
        return "|MN-" + MESSAGE_NAME
               + "|mN-" + msgNumber
               + "|p-" + profile
               + "|p-" + (password == null ? null : "****")
               + "|iEO-" + isEmailOptin
               + "|iFR-" + isFirstRequest;
    }
}
