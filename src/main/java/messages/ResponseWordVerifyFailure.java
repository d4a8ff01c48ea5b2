/*
 * Pairs one StringEx description with the inherited message number; it is settable at construction
 * or via setDesc and shown in toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseWordVerifyFailure extends Message
{
	private static final String MESSAGE_NAME = "ResponseWordVerifyFailure";

	private StringEx desc;

	public ResponseWordVerifyFailure()
	{
		super();
	}

	public ResponseWordVerifyFailure(int msgNumber, StringEx desc)
	{
		super(msgNumber);
		this.desc = desc;
	}

	/**
	 * There is no explicit super call, so msgNumber keeps what the no-argument Message constructor
	 * sets.
	 */
	public ResponseWordVerifyFailure(StringEx desc)
	{

		this.desc = desc;
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public StringEx getDesc()
	{
		return desc;
	}

	public void setDesc(StringEx desc)
	{
		this.desc = desc;
	}

	public String toString()
	{
		// A null description prints as null after |d-.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber+"|d-"+desc;
	}
}
