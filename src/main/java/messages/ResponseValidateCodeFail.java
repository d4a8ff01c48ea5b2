/*
 * Carries one StringEx text next to the inherited message number; the text is given at
 * construction or through setMsg and is printed by toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseValidateCodeFail extends Message
{
	private static final String MESSAGE_NAME = "ResponseValidateCodeFail";

	private StringEx msg;

	public ResponseValidateCodeFail()
	{
		super();
	}

	public ResponseValidateCodeFail(int msgNumber, StringEx msg)
	{
		super(msgNumber);
		this.msg = msg;
	}

	/**
	 * There is no explicit super call, so msgNumber is left as the no-argument Message constructor
	 * sets it.
	 */
	public ResponseValidateCodeFail(StringEx msg)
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
