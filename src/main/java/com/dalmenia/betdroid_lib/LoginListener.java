package com.dalmenia.betdroid_lib;

/**
 * Told by Authorize about the outcome of a login attempt and about logouts.
 */
public interface LoginListener {

    void receiveLoginMessage();

    void receiveLoginFailMessage();

    void receiveLogoutMessage();
}
