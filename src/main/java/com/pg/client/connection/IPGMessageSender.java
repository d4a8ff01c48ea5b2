/*
 * Sends a message either on an application domain or to a server domain.
 */
package com.pg.client.connection;

import common.Message;

public interface IPGMessageSender {

	
	public void sendMessageOnDomain(Message message, int appDomainId);
	
	public void sendMessageToServer(Message message,int serverDomain);
	
}
