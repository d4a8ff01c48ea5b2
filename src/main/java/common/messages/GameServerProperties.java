/*
 * Carries a peer id together with the IP address string and port number of a game server as a
 * message. One filled constructor also passes a message number to the Message superclass; the
 * other leaves it unset. toString gives a pipe-separated debug line with short keys.
 */
package common.messages;

import common.Message;

public class GameServerProperties extends Message {
    private static final String MESSAGE_NAME = "GameServerProperties";

    /* Properties */
    private String ipAddress;
    private int peerId;
    private int portNumber;

    /**
     * Creates a new GameServerProperties object.
     */
    public GameServerProperties() {
    }

    /**
     * Creates a new GameServerProperties object.
     */
    public GameServerProperties(int mNumber, int pId, String ipAddr, int portNo) {
        // Stores the message number in the superclass, where toString reads it as msgNumber.
        super(mNumber);

        this.peerId = pId;
        this.ipAddress = ipAddr;
        this.portNumber = portNo;
    }

    /**
     * Creates a new GameServerProperties object.
     */
    public GameServerProperties(int pId, String ipAddr, int portNo) {
        this.peerId = pId;
        this.ipAddress = ipAddr;
        this.portNumber = portNo;
    }

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPeerId() {
        return peerId;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setPeerId(int peerId) {
        this.peerId = peerId;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    @Override
    public String toString() {
        // For message number 2, peer 7, address "h" and port 80 this gives
        // "|MN-GameServerProperties|mN-2|pI-7|iA-h|pN-80"; a null address appears as "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
                                 .append("|mN-").append(msgNumber)
                                 .append("|pI-").append(peerId).append("|iA-")
                                 .append(ipAddress).append("|pN-")
                                 .append(portNumber).toString();
    }
}
