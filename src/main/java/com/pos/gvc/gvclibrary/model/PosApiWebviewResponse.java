/*
 * Immutable pair of an SSO token and a user name, fixed when the object is constructed and exposed
 * only through getters.
 */
package com.pos.gvc.gvclibrary.model;

public class PosApiWebviewResponse {

    private final String ssoToken;
    private final String userName;

    public PosApiWebviewResponse(final String ssoToken, final String userName) {
        this.ssoToken = ssoToken;
        this.userName = userName;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public String getUserName() {
        return userName;
    }
}
