/*
 * Adds or removes a peer id on a given domain.
 */
package com.pg.client.connection;

public interface IPGPeerManager {

	public void addPeer(int domain, int peerId);

	public void removePeer(int domain, int peerId);

}
