/*
 * Pairs one StringEx description with the inherited message number; the description is set by a
 * constructor or setDesc and appears in toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseRegistrationSuccess extends Message
{
	private static final String MESSAGE_NAME = "ResponseRegistrationSuccess";

	private StringEx desc;

	public ResponseRegistrationSuccess()
	{
		super();
	}

	public ResponseRegistrationSuccess(int msgNumber, StringEx desc)
	{
		super(msgNumber);
		this.desc = desc;
	}

	/**
	 * There is no explicit super call, so the no-argument Message constructor runs and the message
	 * number is left as that constructor sets it.
	 */
	public ResponseRegistrationSuccess(StringEx desc)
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
