/*
 * A data-free message type that carries only the inherited message number and a constant name.
 */
package messages;

import common.Message;

public class ResponseValidationCodeSendSuccess extends Message
{
	private static final String MESSAGE_NAME = "ResponseValidationCodeSendSuccess";

	public ResponseValidationCodeSendSuccess()
	{
		super();
	}

	public ResponseValidationCodeSendSuccess(int msgNumber)
	{
		super(msgNumber);
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}


	public String toString()
	{
		// For msgNumber 2 this gives |MN-ResponseValidationCodeSendSuccess|mN-2.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber;
	}
}
