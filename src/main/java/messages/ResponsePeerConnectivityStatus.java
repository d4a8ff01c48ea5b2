/*
 * Carries a raw, untyped map of peer connectivity status under a constant message name; the map is
 * stored and returned by reference and is never copied.
 */
package messages;

import common.Message;

import java.util.Map;

public class ResponsePeerConnectivityStatus extends Message
{
	private static final String MESSAGE_NAME = "ResponsePeerConnectivityStatus";

	private Map peerConnStatus;

	public ResponsePeerConnectivityStatus()
	{
		super();
	}

	public ResponsePeerConnectivityStatus(int msgNumber, Map peerConnStatus)
	{
		super(msgNumber);
		this.peerConnStatus = peerConnStatus;
	}

	/**
	 * There is no explicit super call, so Message's no-argument constructor runs and msgNumber
	 * keeps whatever value that constructor leaves.
	 */
	public ResponsePeerConnectivityStatus(Map peerConnStatus)
	{

		this.peerConnStatus = peerConnStatus;
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Map getPeerConnStatus()
	{
		return peerConnStatus;
	}

	public void setPeerConnStatus(Map peerConnStatus)
	{
		this.peerConnStatus = peerConnStatus;
	}

	public String toString()
	{
		// A null map prints as null; for example, msgNumber 3 gives
		// |MN-ResponsePeerConnectivityStatus|mN-3|pCS-null.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber+"|pCS-"+peerConnStatus;
	}
}
