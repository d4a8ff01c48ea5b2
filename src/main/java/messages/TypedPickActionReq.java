/*
 * Requests a pick action as a Message carrying two ints, a pick type and a cell number, with
 * getters, setters and a tagged toString.
 */
package messages;

import common.Message;

public class TypedPickActionReq extends Message
{

	private static final String MESSAGE_NAME = "TypedPickActionReq";

	/**
	 * This constructor omits msgNumber, so Message's implicit no-argument constructor supplies its
	 * value. The next constructor passes msgNumber explicitly.
	 */
	public TypedPickActionReq(int pickType, int pickCellNumber)
	{
		this.pickType = pickType;
		this.pickCellNumber = pickCellNumber;
	}

	public TypedPickActionReq(int msgNumber, int pickType, int pickCellNumber)
	{
		super(msgNumber);
		this.pickType = pickType;
		this.pickCellNumber = pickCellNumber;
	}

	public TypedPickActionReq()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public int getPickCellNumber()
	{
		return pickCellNumber;
	}

	public int getPickType()
	{
		return pickType;
	}

	public void setPickCellNumber(int pickCellNumber)
	{
		this.pickCellNumber = pickCellNumber;
	}

	public void setPickType(int pickType)
	{
		this.pickType = pickType;
	}

	/**
	 * A pickType of 2 and a cell of 5 give |pT-2|pCN-5 after the name and number tags.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pT-").append(pickType).append("|pCN-").append(pickCellNumber).toString();
	}

	private int pickType;
	private int pickCellNumber;
}
