/*
 * A data-free message type that holds nothing beyond the inherited message number and a constant
 * name.
 */
package messages;

import common.Message;

public class ResponseRegistrationMultiBrandChkFailed extends Message
{
	private static final String MESSAGE_NAME = "ResponseRegistrationMultiBrandChkFailed";

	public ResponseRegistrationMultiBrandChkFailed()
	{
		super();
	}

	public ResponseRegistrationMultiBrandChkFailed(int msgNumber)
	{
		super(msgNumber);

	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}


	public String toString()
	{
		// For msgNumber 9 this yields |MN-ResponseRegistrationMultiBrandChkFailed|mN-9.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber;
	}
}
