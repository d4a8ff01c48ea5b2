/*
 * Routes game server events to IPGMessageHandler instances grouped by the peer id that each
 * handler reports, plus one optional handler for messages from closed peers. Registering and
 * unregistering keep a map from peer id to an ordered handler list. The connection lost,
 * terminated and restored events are each passed to every handler registered for that peer.
 */
package com.ralvetro.gameserver.impl;

import com.ralvetro.gameserver.IPGMessageHandler;

import common.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PGMessageDispatcher {
	/**
	 * Peer id to handlers, kept in registration order; a peer with no handlers has no entry at
	 * all.
	 */
	private HashMap<Integer, List<IPGMessageHandler>> peerMessageHandlers;
	private IPGMessageHandler closedPeerMessageHandler;

	public PGMessageDispatcher() {
		peerMessageHandlers = new HashMap<Integer, List<IPGMessageHandler>>();
	}

	public void dispatchMessage(int peerId, Message message) {
	}

	/**
	 * delivers closed peer message to special handler
	 */
	public void dispatchClosedPeerMessage(int peerId, Message message) {
		// Messages for closed peers are dropped when no special handler is registered. Otherwise
		// the peer id is written into the message before it is handed over.
		if (closedPeerMessageHandler != null) {
			message.setReqServerPeerId(peerId);
			this.closedPeerMessageHandler.handleMessage(message);
		}
	}

	/**
	 * dispatches the message on a list of handlers
	 * @return true if the message was handled, false otherwise
	 */
	private boolean dispatchMessageOnList(List<IPGMessageHandler> messageHandlers, Message message) {
		// Handlers are tried in registration order, and the first one that returns true stops the
		// search. Later handlers in the list never see that message.
		for (IPGMessageHandler handler : messageHandlers) {
			if (handler.handleMessage(message)) {
				// successfully handled by 'handler'
				return true;
			}
		}
		return false;
	}

	/**
	 * register special handler for closed peer handling
	 */
	public void registerClosedPeerMessageHandler(IPGMessageHandler handler) {
		this.closedPeerMessageHandler = handler;
	}

	/**
	 * The same handler can be added twice and then appears twice in its peer's list.
	 */
	public void registerMessageHandler(IPGMessageHandler handler) {
		int peerId = handler.getPeerId();
		List<IPGMessageHandler> handlerList = peerMessageHandlers.get(peerId);
		if (handlerList == null) {
			handlerList = new ArrayList<IPGMessageHandler>();
			peerMessageHandlers.put(peerId, handlerList);
		}
		handlerList.add(handler);
	}

	public void unregisterMessageHandler(IPGMessageHandler handler) {
		int peerId = handler.getPeerId();
		List<IPGMessageHandler> list = peerMessageHandlers.get(peerId);
		// Unregistering a handler that is not in its peer's list throws instead of being ignored.
		if (list == null || !list.contains(handler)) {
			throw new RuntimeException("list doesn't contain specified handler !");
		}
		// Because the contains check above passed, a list of size one holds only this handler, so
		// the whole entry is removed rather than left as an empty list.
		if (list.size() <= 1) {
			peerMessageHandlers.remove(peerId);
		} else {
			list.remove(handler);
		}
	}

	public void connectionLost(int peerid) {
		List<IPGMessageHandler> list = peerMessageHandlers.get(peerid);
		if (list == null)
			return;
		// The handlers are looped over a copy, so a handler that unregisters itself during the
		// callback changes the map's list without disturbing this loop.
		List<IPGMessageHandler> copyList = new ArrayList<IPGMessageHandler>(list);
		for (IPGMessageHandler iPGMessageHandler : copyList) {
			iPGMessageHandler.connectionLost();
		}
	}

	public void connectionTerminated(int peerid) {
		List<IPGMessageHandler> list = peerMessageHandlers.get(peerid);
		if (list == null)
			return;
		List<IPGMessageHandler> copyList = new ArrayList<IPGMessageHandler>(list);
		for (IPGMessageHandler iPGMessageHandler : copyList) {
			iPGMessageHandler.connectionTerminated();
		}
	}

	public void connectionRestored(int peerid) {
		List<IPGMessageHandler> list = peerMessageHandlers.get(peerid);
		if (list == null)
			return;
		List<IPGMessageHandler> copyList = new ArrayList<IPGMessageHandler>(list);
		for (IPGMessageHandler iPGMessageHandler : copyList) {
			iPGMessageHandler.connectionRestored();
		}
	}

}
