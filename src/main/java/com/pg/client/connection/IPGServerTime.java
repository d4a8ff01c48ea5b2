/*
 * Returns a long time value for a given peer id.
 */
package com.pg.client.connection;

public interface IPGServerTime {

	public long getTimeForPeer(int peerId);

}
