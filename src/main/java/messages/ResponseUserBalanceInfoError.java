package messages;

import common.Message;

/**
 * Reports an integer error code together with the inherited message number, under a constant
 * message name.
 */
public class ResponseUserBalanceInfoError extends Message
{
	private static final String MESSAGE_NAME = "ResponseUserBalanceInfoError";
	/**
	 * Defaults to 0 when no constructor argument sets it.
	 */
	private int errorCode;

	public ResponseUserBalanceInfoError()
	{
		super();
	}

	/**
	 * The single int here is the error code, not the message number; use the two-argument form to
	 * set both.
	 */
	public ResponseUserBalanceInfoError(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public ResponseUserBalanceInfoError(int msgNumber, int errorCode)
	{
		super(msgNumber);
		this.errorCode = errorCode;
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public String toString()
	{
		// For msgNumber 4 and errorCode 12 this yields
		// |MN-ResponseUserBalanceInfoError|mN-4|eC-12.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber+"|eC-"+errorCode;
	}
}
