/*
 * A data-free message type that carries only the inherited message number and reports a fixed
 * name.
 */
package messages;

import common.Message;

public class ResponseRegistrationIDNotAvailable extends Message
{
	private static final String MESSAGE_NAME = "ResponseRegistrationIDNotAvailable";

	public ResponseRegistrationIDNotAvailable()
	{
		super();
	}

	public ResponseRegistrationIDNotAvailable(int msgNumber)
	{
		super(msgNumber);
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}


	public String toString()
	{
		// For msgNumber 2 this gives |MN-ResponseRegistrationIDNotAvailable|mN-2.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber;
	}
}
