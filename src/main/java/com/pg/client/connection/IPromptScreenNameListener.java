/*
 * Callback that asks for a screen name, given an error text and message type.
 */
package com.pg.client.connection;

public interface IPromptScreenNameListener {
	public void invokeScreenNameDialog(String errorMsg, int msgType);
}
