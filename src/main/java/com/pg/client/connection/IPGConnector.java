/*
 * Facade a client application uses to drive connections, send messages and manage peers. It
 * declares the same signatures as IPGMessageSender, IPGPeerManager, IPGServerTime and
 * IPGMessageFactoryRegistration without extending them, so an implementation of it is not one of
 * those types by itself.
 */
package com.pg.client.connection;

import common.Message;
import common.interfaces.IPGMessageFactory;

import java.util.Hashtable;

public interface IPGConnector {
	
		
	
	public void setLogLevel(int level);

    public void initiateConnectionWithParams(Hashtable<String, String> parameters);
    
	public void connectToNonGamingDomain();
    
    public void registerFactory(IPGMessageFactory factory);
	
	public void sendMessageOnDomain(Message message, int appDomainId);
	
	public void sendMessageToServer(Message message,int serverDomain);

	public void clientLoggedOut();

	public void closePlayConnection();

	public void closeAllConnections();
	
	public void closeNonGamingConnection();
	
	public void resumeAllConnections();
	
	public long getTimeForPeer(int peerId);
	
	public void setDelegate(IPGConnectorDelegate delegate);
	
	public void addPeer(int domain, int peerId);
	
	public void removePeer(int domain, int peerId);
}
