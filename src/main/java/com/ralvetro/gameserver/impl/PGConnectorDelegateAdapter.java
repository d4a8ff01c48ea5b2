/*
 * Default IPGConnectorDelegate whose callbacks all do nothing, so a subclass overrides only the
 * ones it needs. The one exception is getDomainsFromApp, which throws, so a subclass that can
 * receive that call must supply its own domain map.
 */
package com.ralvetro.gameserver.impl;

import com.pg.client.connection.IPGConnectorDelegate;

import common.Message;

import java.util.Map;

class PGConnectorDelegateAdapter implements IPGConnectorDelegate {

    public PGConnectorDelegateAdapter() {
    }

	@Override
	public Map<String, String> getDomainsFromApp(Map<String, String> domains) {
		// Throwing here makes any connector that asks for domains fail unless the subclass
		// overrides this method.
		throw new RuntimeException("Unhandled domain map, app should take decision here ");
	}

    @Override
    public void handleMessage(Message message, int peerid) {
    }

    @Override
    public void updateConnectionStatus(int peerid, int status) {
    }

    @Override
    public void handshakeResponseStatus(boolean status, int peerid) {
    }

    @Override
    public void log(String logstring) {

    }

    @Override
    public void log(String logstring, Throwable throwable) {
    }

	@Override
	public void connectionSuccessforServer(String mRuleId, String hashstring) {

	}

}
