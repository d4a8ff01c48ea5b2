/*
 * Contract for a POS session that holds a user token and a renewable session token.
 */
package com.dalmenia.betdroid_lib.pos;

public interface IPosSession {
	boolean isValidUserToken();
	boolean isValidSessionToken();
	boolean isValid();
	PosToken getUserToken();
	PosToken getSessionToken();
	void updateSessionToken(String newSession);
}
