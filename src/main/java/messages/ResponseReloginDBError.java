/*
 * A data-free message type that carries only the inherited message number under a fixed name.
 */
package messages;

import common.Message;

public class ResponseReloginDBError extends Message
{
	private static final String MESSAGE_NAME = "ResponseReloginDBError";

	public ResponseReloginDBError()
	{
		super();
	}

	public ResponseReloginDBError(int msgNumber)
	{
		super(msgNumber);
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}


	public String toString()
	{
		// For msgNumber 4 this produces |MN-ResponseReloginDBError|mN-4.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber;
	}
}
