/*
 * Lifecycle contract for a connection manager: start connections from parameters, create and close
 * gaming and non-gaming connections, log out, resume, and take a message factory registration and
 * a delegate. closeConnection is the only method that may throw IOException.
 */
package com.pg.client.connection;

import java.io.IOException;
import java.util.Hashtable;

public interface IPGConnectionManager {
	
	String getSessionKey();

	void initiateConnectionWithParams(Hashtable<String, String> params);
	
	void createNonGamingConnection();
	
	void sendClientLogout();
	
	void closePlayConnection();
	
	void closeAllConnections();
	
	void closeNonGamingConnection();

	void closeConnection(int connId) throws IOException;
	
	void resumeAllConnections();
	
	void setMessageFactoryRegistration(PGMessageFactoryRegistration registration);
	
	void setDelegate(IPGConnectorDelegate delegate);

}
