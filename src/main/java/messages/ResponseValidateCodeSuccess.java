/*
 * Carries one StringEx text alongside the inherited message number; it is set through a
 * constructor or setMsg and included in toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseValidateCodeSuccess extends Message
{
	private static final String MESSAGE_NAME = "ResponseValidateCodeSuccess";

	private StringEx msg;

	public ResponseValidateCodeSuccess()
	{
		super();
	}

	public ResponseValidateCodeSuccess(int msgNumber, StringEx msg)
	{
		super(msgNumber);
		this.msg = msg;
	}

	/**
	 * The implicit super() leaves msgNumber as the no-argument Message constructor sets it.
	 */
	public ResponseValidateCodeSuccess(StringEx msg)
	{

		this.msg = msg;
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public StringEx getMsg()
	{
		return msg;
	}

	public void setMsg(StringEx msg)
	{
		this.msg = msg;
	}

	public String toString()
	{
		// A null msg prints as null after |m-.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber+"|m-"+msg;
	}
}
