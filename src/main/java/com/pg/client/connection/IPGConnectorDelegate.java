/*
 * Callbacks from the connector back into the application: incoming messages tagged with their
 * domain, domain lookup from parameters, handshake result, connection status, server connection
 * success, and logging with or without a Throwable.
 */
package com.pg.client.connection;

import common.Message;

import java.util.Map;

public interface IPGConnectorDelegate {
	
	public void handleMessage(Message message, int domain);


	public Map<String, String> getDomainsFromApp(Map<String, String> params);


	public void handshakeResponseStatus(boolean errorDuringHandshake,
			int clientDomain);

	public void updateConnectionStatus(int domain, int clientServerConnId);


	public void connectionSuccessforServer(String urlForWeb,
			String sessionToken);
	
	public void log(String msg);

	public void log(String msg, Throwable t);


	

}
