/*
 * A data-free message type whose only data is the inherited message number, under a constant name.
 */
package messages;

import common.Message;

public class ResponseTellaFriendNotLoggedIn extends Message
{
	private static final String MESSAGE_NAME = "ResponseTellaFriendNotLoggedIn";

	public ResponseTellaFriendNotLoggedIn()
	{
		super();
	}

	public ResponseTellaFriendNotLoggedIn(int msgNumber)
	{
		super(msgNumber);
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}


	public String toString()
	{
		// For msgNumber 1 this gives |MN-ResponseTellaFriendNotLoggedIn|mN-1.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber;
	}
}
