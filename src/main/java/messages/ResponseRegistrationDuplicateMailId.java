/*
 * A data-free message type whose only content is the inherited message number, identified by a
 * fixed name constant.
 */
package messages;

import common.Message;

public class ResponseRegistrationDuplicateMailId extends Message
{
	private static final String MESSAGE_NAME = "ResponseRegistrationDuplicateMailId";

	public ResponseRegistrationDuplicateMailId()
	{
		super();
	}

	public ResponseRegistrationDuplicateMailId(int msgNumber)
	{
		super(msgNumber);


	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}


	public String toString()
	{
		// For msgNumber 5 this yields |MN-ResponseRegistrationDuplicateMailId|mN-5.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber;
	}
}
