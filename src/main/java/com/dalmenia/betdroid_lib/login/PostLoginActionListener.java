/*
 * Callback pair for post-login actions; each call receives the action itself, so one listener can
 * follow several actions.
 */
package com.dalmenia.betdroid_lib.login;

/**
 * Told when a post-login action starts and when it has finished.
 */
public interface PostLoginActionListener {
    void onActionStarted(AuthorizePostLoginManager.AbstractPostLoginAction action);

    void onActionFinished(AuthorizePostLoginManager.AbstractPostLoginAction action);
}
