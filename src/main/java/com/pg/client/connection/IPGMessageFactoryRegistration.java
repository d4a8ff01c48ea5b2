/*
 * Accepts a message factory so the connector can build messages with it.
 */
package com.pg.client.connection;

import common.interfaces.IPGMessageFactory;

public interface IPGMessageFactoryRegistration {

	public void registerFactory(IPGMessageFactory factory);

}
