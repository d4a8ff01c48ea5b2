/*
 * Holds a tournament id, a tournament group id and an integer request type as a Message, exposed
 * through getters, setters and a tagged toString.
 */
package messages;

import common.Message;

public class TrnyPostInitializationReq extends Message
{

	private static final String MESSAGE_NAME = "TrnyPostInitializationReq";

	public TrnyPostInitializationReq(int msgNumber, long trnyId, long trnyGrpId, int reqType)
	{
		super(msgNumber);
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.reqType = reqType;
	}

	/**
	 * Unlike the first constructor, this one takes no msgNumber, so that field keeps whatever
	 * Message's implicit no-argument constructor sets.
	 */
	public TrnyPostInitializationReq(long trnyId, long trnyGrpId, int reqType)
	{
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.reqType = reqType;
	}

	public TrnyPostInitializationReq()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public int getReqType()
	{
		return reqType;
	}

	public long getTrnyGrpId()
	{
		return trnyGrpId;
	}

	public long getTrnyId()
	{
		return trnyId;
	}

	public void setReqType(int reqType)
	{
		this.reqType = reqType;
	}

	public void setTrnyGrpId(long trnyGrpId)
	{
		this.trnyGrpId = trnyGrpId;
	}

	public void setTrnyId(long trnyId)
	{
		this.trnyId = trnyId;
	}

	/**
	 * For msgNumber 5, trnyId 7, trnyGrpId 3 and reqType 1 this gives
	 * |MN-TrnyPostInitializationReq|mN-5|tI-7|tGI-3|rT-1, with the tournament id ahead of the
	 * group id.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(trnyId).append("|tGI-").append(trnyGrpId).append("|rT-").append(reqType).toString();
	}

	private long trnyId;
	private long trnyGrpId;
	private int reqType;
}
