/*
 * Wraps the token objects that PosSession hands out and exposes only validity and the token
 * strings. It holds the same PosToken instances, so later changes to them show here.
 */
package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid_lib.pos.PosToken;

/**
 * Read-only view of the POS tokens of a session, as token strings.
 */
public class ReadOnlyPosSession {
    private final PosToken sessionToken;
    private final PosToken userToken;

    ReadOnlyPosSession(PosToken sessionToken, PosToken userToken) {
        this.sessionToken = sessionToken;
        this.userToken = userToken;
    }

    /**
     * Needs both tokens present and valid, the same rule as PosSession.isValid.
     */
    public boolean isValid() {
        return sessionToken != null && sessionToken.isValid() && userToken != null && userToken.isValid();
    }

    public String getSessionToken() {
        return sessionToken == null ? null : sessionToken.getValue();
    }

    public String getUserToken() {
        return userToken == null ? null : userToken.getValue();
    }
}
