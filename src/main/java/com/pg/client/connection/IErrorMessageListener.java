/*
 * Callback that receives an error text to show in a dialog.
 */
package com.pg.client.connection;

public interface IErrorMessageListener {
	public void invokeErrorMessageDialog(String errorMsg);
}
