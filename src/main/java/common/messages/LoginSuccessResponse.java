package common.messages;

import common.Message;

/**
 * This is a wrapper for an SSO key provided to the client
 * upon successful login.
 */
public class LoginSuccessResponse extends Message {
    /**
     * Sent on successful login to hand the session its SSO key.
     */
    private static final String MESSAGE_NAME = "LoginSuccessResponse";

    /* Properties */
    private String ssoKey;

    /**
     * This is required by the serializers and de-serializers.
     */
    public LoginSuccessResponse() {
    }

    /**
     * @param mNumber The message number
     * @param ssoKey The sso key assigned to this client session
     */
    public LoginSuccessResponse(int mNumber, String ssoKey) {
        super(mNumber);
        this.ssoKey = ssoKey;
    }

    /**
     * @param ssoKey The sso key assigned to this client session
     */
    public LoginSuccessResponse(String ssoKey) {
        this.ssoKey = ssoKey;
    }

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return a String representing the sso key.
     */
    public String getSsoKey() {
        return ssoKey;
    }

    /**
     * This is the accessor method that is used to set the sso key.
     */
    public void setSsoKey(String ssoKey) {
        this.ssoKey = ssoKey;
    }

    /**
     * @return a String representing the object.
     */
    @Override
    public String toString() {
        // The SSO key appears in full in this string.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|sK-").append(ssoKey).toString();
    }
}
