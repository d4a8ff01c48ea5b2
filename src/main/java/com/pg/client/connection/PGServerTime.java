/*
 * Looks up a peer's time through the connector's current connection manager on every call.
 */
package com.pg.client.connection;

public class PGServerTime implements IPGServerTime {
    
    private PGConnector connector = null;

    public PGServerTime(PGConnector pgConnector) {
        connector = pgConnector;
    }

    public long getTimeForPeer(int peerID) {
        return connector.getConnectionManager().getTimeForPeer(peerID);
    }

}
