/*
 * Forwards peer additions and removals to a connection manager. The no-argument constructor leaves
 * that manager null, so later calls would throw.
 */
package com.pg.client.connection;

public class PGPeerManager implements IPGPeerManager {
    
    private ConnectionManager connMgr;

    public PGPeerManager() {

    }
    
    public PGPeerManager(ConnectionManager connectionManager) {
        connMgr = connectionManager;
    }

    public void addPeer(int domain, int peerId) {
        connMgr.addPeer(domain, peerId);
    }

    public void removePeer(int domain, int peerId) {
        connMgr.removePeer(domain, peerId);
    }

}
