/*
 * Pairs an int parameterType with a raw Vector of parameters; the Vector is kept and returned by
 * reference, with no processing of its entries.
 */
package messages;

import common.Message;

import java.util.Vector;

//generic message for sending the dynamic parameters
//which uniquely identifies the position of an item
//[ [1, Value1], [2, Value2] .....]
public class PositionalParameters extends Message
{
	private static final String MESSAGE_NAME = "PositionalParameters";

	private int parameterType;

	/**
	 * Raw Vector whose element type this class does not fix; nothing here builds or checks its
	 * entries, and the caller's Vector is stored rather than copied.
	 */
	private Vector parameters;
	
	public PositionalParameters()
	{
	}
	
	public PositionalParameters(int messageNumber, int parameterType, Vector parameters)
	{
		super(messageNumber);
		this.parameterType = parameterType;
		this.parameters = parameters;
	}

	public PositionalParameters(int parameterType, Vector parameters)
	{
		this.parameterType = parameterType;
		this.parameters = parameters;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public int getParameterType()
	{
		return parameterType;
	}

	public Vector getParameters()
	{
		return parameters;
	}

	public void setParameterType(int parameterType)
	{
		this.parameterType = parameterType;
	}

	public void setParameters(Vector parameters)
	{
		this.parameters = parameters;
	}

	/**
	 * The Vector prints through its own toString, for example [x, y] for two elements, or as null
	 * if it was never set.
	 */
	@Override
	public String toString()
	{
		StringBuffer a_StringBuffer = new StringBuffer();

		a_StringBuffer.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|pT-").append(parameterType)
		.append("|p-").append(parameters);


		return a_StringBuffer.toString();
	}
}
