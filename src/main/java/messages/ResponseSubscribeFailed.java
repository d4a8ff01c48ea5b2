/*
 * A data-free message type that holds only the inherited message number and a fixed name.
 */
package messages;

import common.Message;

public class ResponseSubscribeFailed extends Message
{
	private static final String MESSAGE_NAME = "ResponseSubscribeFailed";

	public ResponseSubscribeFailed()
	{
		super();
	}

	public ResponseSubscribeFailed(int msgNumber)
	{
		super(msgNumber);
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}


	public String toString()
	{
		// For msgNumber 2 this gives |MN-ResponseSubscribeFailed|mN-2.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber;
	}
}
