/*
 * Holds four login-related strings as a Message subclass: an ssoKey, the invoker's product id, the
 * invoker's session key and a login id. Fields are set by constructor or setter without checks. It
 * is the only class in this set that defines isPrivileged, and that method returns a fixed value.
 */
package messages;

import common.Message;

public class AutoLoginRequest extends Message {
    private final static String MESSAGE_NAME = "AutoLoginRequest";
    private String ssoKey;
    private String invokerProductId;
    private String invokerSessionKey;
    private String loginId;

    public AutoLoginRequest(int msgNo, String ssoKey, String invokerProductId,
        String invokerSessionKey, String loginId) {
        super(msgNo);
        this.ssoKey = ssoKey;
        this.invokerProductId = invokerProductId;
        this.invokerSessionKey = invokerSessionKey;
        this.loginId = loginId;
    }

    public AutoLoginRequest(String ssoKey, String invokerProductId,
        String invokerSessionKey, String loginId) {
        super();
        this.ssoKey = ssoKey;
        this.invokerProductId = invokerProductId;
        this.invokerSessionKey = invokerSessionKey;
        this.loginId = loginId;
    }

    public AutoLoginRequest() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getInvokerProductId() {
        return invokerProductId;
    }

    public String getInvokerSessionKey() {
        return invokerSessionKey;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getSsoKey() {
        return ssoKey;
    }

    /**
     * Returns true for every instance, so no field value affects the result.
     */
    public boolean isPrivileged() {
        return true;
    }

    public void setInvokerProductId(String invokerProductId) {
        this.invokerProductId = invokerProductId;
    }

    public void setInvokerSessionKey(String invokerSessionKey) {
        this.invokerSessionKey = invokerSessionKey;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setSsoKey(String ssoKey) {
        this.ssoKey = ssoKey;
    }

    /**
     * All four strings are written in full, in constructor order after the message number, for
     * example |MN-AutoLoginRequest|mN-2|sK-k|iPI-p|iSK-s|lI-u. Any unset string prints as null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|sK-");
        sb.append(ssoKey);
        sb.append("|iPI-");
        sb.append(invokerProductId);
        sb.append("|iSK-");
        sb.append(invokerSessionKey);
        sb.append("|lI-");
        sb.append(loginId);

        return sb.toString();
    }
}
