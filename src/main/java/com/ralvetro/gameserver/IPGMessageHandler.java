package com.ralvetro.gameserver;

import common.Message;

public interface IPGMessageHandler {

	public IPGPokerBackend.Domain getPeerDomain();

	public int getPeerId();

	public IPGPokerBackend getBackend();

	public void connectionTerminated(); // permanently disconnected

	public void connectionLost();

	public void connectionRestored(); // successfully reconnected

	/**
	 * @return true if the message was handled, false otherwise
	 */
	public boolean handleMessage(Message msg);

	/**
	 * Called when the handler is bound to a backend, which getBackend then returns.
	 */
	public void attachedToBackend(IPGPokerBackend backend);
}
