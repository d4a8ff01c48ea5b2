/*
 * Contract for a connection's liveness checks: a missed-heartbeat counter, stale, speed and state
 * checks, and an untyped pinger object with its id.
 */
package com.pg.client.connection;

public interface ConnectionState {
	public abstract int getHeartBeatsMissed();

	public abstract void setHeartBeatsMissed(int heartBeatsMissed);
	public abstract void notifyStaleConnection();

	public abstract boolean keepPinging();

	public abstract void checkConnectionSpeed();

	public abstract void checkConnectionState();

	public abstract void setPinger(Object pinger);
	public abstract Object getCurrentPinger();
	public abstract int getPingerId();
}
