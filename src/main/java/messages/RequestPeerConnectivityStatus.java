/*
 * Carries a list of connected peers alongside the Message state. The list is stored and handed
 * back by reference, and toString appends it after the name and the number.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestPeerConnectivityStatus extends Message
  {
    private static final String MESSAGE_NAME = "RequestPeerConnectivityStatus";
    /**
     * Raw List with no checked element type; it stays null unless a constructor or the setter
     * supplies one.
     */
    private List peersConnected;

    public RequestPeerConnectivityStatus()
    {
        super();
    }

    public RequestPeerConnectivityStatus(int i, List peersConnected)
    {
        super(i);
        this.peersConnected = peersConnected;
    }

    public RequestPeerConnectivityStatus(List peersConnected)
    {
        super();
        this.peersConnected = peersConnected;
    }

    public final String _getMessageName()
    {
        return "RequestPeerConnectivityStatus";
    }

    public List getPeersConnected()
    {
        // Returns the stored reference itself, so changes made by the caller show up in this
        // message.
        return peersConnected;
    }

    public void setPeersConnected(List peersConnected)
    {
        this.peersConnected = peersConnected;
    }

    public String toString()
    {
        // With msgNumber 2 and a list of 3 and 5, this gives "...|mN-2|pC-[3, 5]"; a null list
        // prints as "null".
        return new StringBuffer().append("|MN-").append("RequestPeerConnectivityStatus").append("|mN-").append(msgNumber).append("|pC-").append(peersConnected).toString();
    }
  }
