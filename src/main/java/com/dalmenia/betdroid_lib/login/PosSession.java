/*
 * Keeps the session and user PosTokens of one login plus the SSO string. The methods are
 * synchronized so refreshes and reads from different threads see a consistent pair. updateTokens
 * replaces both tokens after a login, updateSessionToken renews only the session token, and clear
 * invalidates them in place. getPosTokens hands out a read-only wrapper around the current token
 * objects.
 */
package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid_lib.pos.IPosSession;
import com.dalmenia.betdroid_lib.pos.PosToken;
import com.pos.gvc.gvclibrary.model.PosApiData;
import com.pos.gvc.gvclibrary.model.PosApiLoginResponse;

/**
 * The POS tokens of one login: session token, user token and the SSO token string.
 */
public class PosSession implements IPosSession {
    /**
     * Lifetime of a token in minutes; Session refreshes the session token every five minutes.
     */
    private static final int TOKEN_VALIDITY_MINUTES = 30;

    private PosToken sessionToken;
    private PosToken userToken;
    private String ssoTokenString;

    public PosSession() {
    }

    /**
     * Builds new PosToken objects from the other session's tokens, leaves a missing token null and
     * shares the SSO string.
     */
    public PosSession(PosSession other) {
        if (other.sessionToken != null) {
            sessionToken = new PosToken(other.sessionToken);
        }
        if (other.userToken != null) {
            userToken = new PosToken(other.userToken);
        }
        ssoTokenString = other.ssoTokenString;
    }

    /**
     * The session of the current login.
     */
    public static PosSession getInstance() {
        return Session.instance().getPosSession();
    }

    /**
     * The reply of the last login through the POS API library.
     */
    public PosApiLoginResponse getLoginData() {
        return PosApiData.getInstance().getPosApiLoginReponse();
    }

    /**
     * A registration starts without the data of an earlier login.
     */
    public synchronized void startRegistration() {
        clear();
    }

    /**
     * Invalidates the existing token objects instead of dropping them, so holders of those same
     * objects, such as a ReadOnlyPosSession, see the change too.
     */
    public synchronized void clear() {
        if (sessionToken != null) {
            sessionToken.invalidate();
        }
        if (userToken != null) {
            userToken.invalidate();
        }
        ssoTokenString = null;
    }

    public synchronized void updateTokens(String sessionTokenValue, String userTokenValue) {
        // Both tokens get new objects with a TOKEN_VALIDITY_MINUTES lifetime; a ReadOnlyPosSession
        // made earlier keeps the old objects.
        sessionToken = new PosToken(sessionTokenValue, TOKEN_VALIDITY_MINUTES);
        userToken = new PosToken(userTokenValue, TOKEN_VALIDITY_MINUTES);
    }

    @Override
    public synchronized void updateSessionToken(String newSession) {
        // Before any login the session token is created here; after that, the existing object is
        // updated in place, so wrappers that share it see the new value.
        if (sessionToken == null) {
            sessionToken = new PosToken(newSession, TOKEN_VALIDITY_MINUTES);
        } else {
            sessionToken.update(newSession);
        }
    }

    public synchronized ReadOnlyPosSession getPosTokens() {
        return new ReadOnlyPosSession(sessionToken, userToken);
    }

    public synchronized String getSsoTokenString() {
        return ssoTokenString;
    }

    public synchronized void setSsoTokenString(String ssoTokenString) {
        this.ssoTokenString = ssoTokenString;
    }

    @Override
    public synchronized boolean isValidUserToken() {
        return userToken != null && userToken.isValid();
    }

    @Override
    public synchronized boolean isValidSessionToken() {
        return sessionToken != null && sessionToken.isValid();
    }

    @Override
    public synchronized boolean isValid() {
        // Both tokens must exist and be valid; a missing user token makes the session invalid even
        // when the session token is fresh.
        return isValidSessionToken() && isValidUserToken();
    }

    @Override
    public synchronized PosToken getUserToken() {
        return userToken;
    }

    @Override
    public synchronized PosToken getSessionToken() {
        return sessionToken;
    }
}
