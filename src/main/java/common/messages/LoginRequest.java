package common.messages;

import common.Message;

/**
 * Login request carrying the SSO key and the login id of the client.
 */
public class LoginRequest extends Message {
    private static final String MESSAGE_NAME = "LoginRequest";

    /* Properties */
    private String ssoKey;
    private String loginId;

    /**
     * Creates a new LoginRequest object.
     */
    public LoginRequest() {
    }

    /**
     * Creates a new LoginRequest object.
     */
    public LoginRequest(int mNumber, String ssoKey, String loginId) {
        super(mNumber);
        this.ssoKey = ssoKey;
        this.loginId = loginId;
    }

    /**
     * Creates a new LoginRequest object.
     */
    public LoginRequest(String ssoKey, String loginId) {
        this.ssoKey = ssoKey;
        this.loginId = loginId;
    }

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getSsoKey() {
        return ssoKey;
    }

    /**
     * Always true for this message type; how the flag is used is decided by callers of
     * Message.isPrivileged.
     */
    @Override
    public boolean isPrivileged() {
        return true;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setSsoKey(String ssoKey) {
        this.ssoKey = ssoKey;
    }

    @Override
    public String toString() {
        // The SSO key is printed in full, so anything logging this object records the key.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
                                 .append("|mN-").append(msgNumber)
                                 .append("|sK-").append(ssoKey).append("|lI-")
                                 .append(loginId).toString();
    }
}
