/*
 * Sends messages through whichever connection manager the connector holds at the time of each
 * call, either by domain or to a given peer.
 */
package com.pg.client.connection;

import common.Message;

public class PGMessageSender implements IPGMessageSender {

    private PGConnector connector = null;
    public PGMessageSender(PGConnector connector) {
        this.connector = connector;
    }

    public void sendMessageOnDomain(Message message, int domain) {
        connector.getConnectionManager().sendMessageOnDomain(message, domain);
    }

    public void sendMessageToServer(Message message,int peerID) {
        connector.getConnectionManager().sendMessageToServer(message, peerID);
    }

}
